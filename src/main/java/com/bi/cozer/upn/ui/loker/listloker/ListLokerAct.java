/*
 * Shows one list of job posts in a RecyclerView, chosen by the "title", "keyword" and "type"
 * extras of the starting intent. onCreate binds views, builds the adapter and fires the first
 * fetch; both pull-to-refresh and scrolling to the bottom call the same fetch method again. The
 * fields limit and loading are shared between the fetch callback and the scroll listener: each
 * fetch asks for a growing page size from the start and replaces the whole list, and loading
 * decides whether another fetch at the bottom is allowed.
 */
package com.bi.cozer.upn.ui.loker.listloker;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.loker.Loker;
import com.bi.cozer.upn.presenter.LokerPresenter;
import com.bi.cozer.upn.ui.loker.LokerAdapter;
import com.bi.cozer.upn.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class ListLokerAct extends BaseActivities {

    //Declare Instance Component UI
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    //Declare Instance
    private LokerAdapter lokerAdapter;
    /**
     * Same list instance handed to the adapter; the fetch callback refills it in place instead of
     * assigning a new list.
     */
    List<Loker> lokerList = new ArrayList<>();
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisiblesItems;
    private int lastVisibleItem;
    /**
     * True only after a fetch returned a list of a different size than before, meaning more items
     * may exist; false blocks scroll-triggered fetches.
     */
    private boolean loading = false;
    /**
     * Page size of the next request; starts at 20 and grows by defaultLimit after every successful
     * response.
     */
    private int limit = 20;
    private int defaultLimit = 20;
    String search,title,type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_list_loker);
        ButterKnife.bind(this);
        // The title doubles as the selector between the friend-posted and admin-posted lists in
        // the fetch callback.
        title = getIntent().getStringExtra("title");
        search = getIntent().getStringExtra("keyword");
        type = getIntent().getStringExtra("type");
        setActionBar(toolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        initAdapter();
        getListLoker();

        // Refreshing reuses the paging fetch, so it also grows limit rather than resetting it.
        swipeRefresh.setOnRefreshListener(this::getListLoker);
    }

    private void initAdapter() {
        lokerAdapter = new LokerAdapter(ListLokerAct.this, lokerList);
        rvContent.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ListLokerAct.this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(lokerAdapter);
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list, so upward ones skip the
                // check.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // End reached when first visible position plus visible count covers all
                        // items, e.g. first at 14 with 6 visible out of 20 gives 20 >= 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Reset before fetching so further scroll events during the request do
                            // not start duplicate calls; the response sets it again.
                            loading = false;
                            getListLoker();
                        }
                    }
                }
            }
        });
    }

    private void getListLoker() {
        // Shows the spinner for scroll-triggered fetches too, where the layout did not start it
        // itself.
        if (!swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(true);

        // Always requests from "0" with the current limit, so each call re-fetches everything so
        // far, e.g. 20, then 40, then 60 items.
        LokerPresenter.getLoker("0",
                limit + "",
                "desc",
                "0",
                limit + "",
                "desc",
                search,type)
                .doOnTerminate(() -> {
                    // Runs on success and on error alike, so the spinner stops even when the
                    // request fails.
                    runOnUiThread(() -> swipeRefresh.setRefreshing(false));
                })
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // "kiriman teman" titles read the from_user list; any other title reads
                    // from_admin.
                    if(title.equalsIgnoreCase("kiriman teman")){
                        // An unchanged count is taken as "no more items": the list is left as is
                        // and further scroll fetches stop.
                        if(response.getData().getFrom_user().size() == lokerList.size()){
                            loading = false;
                        } else {
                            lokerList.clear();
                            lokerList.addAll(response.getData().getFrom_user());
                            loading = true;
                        }
                    } else {
                        if(response.getData().getFrom_admin().size() == lokerList.size()){
                            loading = false;
                        } else {
                            lokerList.clear();
                            lokerList.addAll(response.getData().getFrom_admin());
                            loading = true;
                        }
                    }

                    // Hands the refilled list to the adapter so the rows reflect the new contents.
                    lokerAdapter.replaceItem(lokerList);
                    // Grows even when the count was unchanged, so a later refresh asks for a
                    // larger page still.
                    limit += defaultLimit;
                }), Throwable::printStackTrace);
    }
}
