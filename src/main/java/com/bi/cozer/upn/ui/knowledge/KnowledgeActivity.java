/*
 * Lists shared knowledge posts in a vertical RecyclerView, loading ten at a time as the user
 * scrolls down and starting over on a pull to refresh. getListKnowledge sends the offset page *
 * LIMIT, appends the result to knowledgeList and hands the whole list to the adapter. The scroll
 * listener, the refresh listener and the request callbacks share page, canLoadMoreData and
 * onAPILoaded. onAPILoaded stops a second scroll load from starting while one runs, and an empty
 * page stops scroll loads until a refresh.
 */
package com.bi.cozer.upn.ui.knowledge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.knowledge.Knowledge;
import com.bi.cozer.upn.presenter.KnowledgePresenter;
import com.bi.cozer.upn.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeActivity extends BaseActivities {

    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.ivClose)
    ImageView ivClose;

    private KnowledgeAdapter knowledgeAdapter;

    /**
     * Page size. It is sent as the limit and turns page into an offset.
     */
    private int LIMIT = 10;

    /**
     * The same list object is passed to the adapter at creation and again to replaceItem.
     */
    List<Knowledge> knowledgeList = new ArrayList<>();

    LinearLayoutManager linearLayoutManager;
    int visibleItemCount;
    int totalItemCount = 1;
    int firstVisiblesItems = 0;
    /**
     * An empty page clears it; only a refresh sets it again.
     */
    boolean canLoadMoreData = true;
    /**
     * Index of the next page to fetch, advanced only after a non-empty response.
     */
    private int page = 0;
    /**
     * Stays false until a request ends, so scrolling cannot start a load before the first page
     * finishes.
     */
    private boolean onAPILoaded = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_knowledge);
        ButterKnife.bind(this);

        initAdapter();

        // A refresh starts over from page 0 and allows loading again. The list itself is cleared
        // only when the first page comes back non-empty.
        swipeRefresh.setOnRefreshListener(() -> {
            canLoadMoreData = true;
            page = 0;
            getListKnowledge();
        });

        ivClose.setOnClickListener(view -> onBackPressed());

        getListKnowledge();
    }

    private void initAdapter() {
        knowledgeAdapter = new KnowledgeAdapter(this, knowledgeList);
        rvContent.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(linearLayoutManager);

        rvContent.setAdapter(knowledgeAdapter);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls check for the end of the list.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (canLoadMoreData) {
                        // The end is reached when the first visible position plus the visible
                        // count covers the total: 6 + 5 >= 11 loads the next page.
                        if ((visibleItemCount + firstVisiblesItems) >= totalItemCount) {
                            if (onAPILoaded) {
                                // Cleared before the request so further scroll events cannot start
                                // another. The request's doOnTerminate sets it back.
                                onAPILoaded = false;
                                knowledgeAdapter.notifyItemDataInserted();
                                getListKnowledge();
                            }
                        }
                    }
                }
            }
        });
    }

    private void getListKnowledge() {
        // The spinner shows for every request, scroll loads included.
        if(!swipeRefresh.isRefreshing())swipeRefresh.setRefreshing(true);

        // Offset and limit are sent as strings: page 2 sends offset "20" and limit "10".
        KnowledgePresenter.getSharingKnowledge("" + (page * LIMIT), "" + LIMIT)
                .doOnTerminate(() -> runOnUiThread(() -> {
                    swipeRefresh.setRefreshing(false);
                    onAPILoaded = true;
                    knowledgeAdapter.notifyItemDataRemoved();
                }))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        // An empty response ends loading. page is not advanced.
                        if (response.getData().size() == 0) {
                            canLoadMoreData = false;
                        } else {
                            if (page == 0) knowledgeList.clear();
                            knowledgeList.addAll(response.getData());
                            knowledgeAdapter.replaceItem(knowledgeList);
                            page++;
                        }
                    });
                }, Throwable::printStackTrace);
    }

}
