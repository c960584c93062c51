/*
 * Hosts the explore list: a RecyclerView backed by ExploreAdapter, a pull-to-refresh, an
 * empty-state view and a spinner of news categories read from Realm. Loading is left to the
 * hosting MainActivity. A refresh calls initializeExplore, a category pick calls requestHotnews,
 * and scrolling toward the end calls nextPageExplore with the selected category's id. updateData
 * replaces both lists and rebuilds the adapter, while addAnotherPageData appends to the news list
 * the current adapter already holds. The Realm counter is raised in onCreate and lowered in
 * onDestroy.
 */
package com.bi.cozer.upn.ui.explore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.controller.RealmManager;
import com.bi.cozer.upn.model.realm.Headlines;
import com.bi.cozer.upn.model.realm.Hotnews;
import com.bi.cozer.upn.model.realm.NewsCategory;
import com.bi.cozer.upn.ui.connection.FilterShareSpinnerAdapter;
import com.bi.cozer.upn.ui.main.MainActivity;
import com.bi.cozer.upn.util.EndlessRecyclerViewScrollListener;
import com.bi.cozer.upn.util.Helper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_recycler_explore)
public class ExploreFragment extends Fragment {

    @ViewById
    RecyclerView rvItem;
    @ViewById
    SwipeRefreshLayout swipeRefresh;
    @ViewById
    TextView tvInfo;
    @ViewById
    RelativeLayout emptyView;
    @ViewById
    Spinner spFilterNews;

    private ArrayList<Hotnews> hotnews;
    private ArrayList<Headlines> headlines;
    private ExploreAdapter adapter;
    private boolean isFirstFilter;
    private Realm mRealm;
    private EndlessRecyclerViewScrollListener scrollListener;
    private Context context;

    public static ExploreFragment newInstance(Context context) {
        // ExploreFragment_ is the AndroidAnnotations subclass that inflates the layout and fills
        // the @ViewById fields.
        ExploreFragment hotNewsFragment = new ExploreFragment_();
        hotNewsFragment.context = context;
        return hotNewsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was not built through newInstance, the host activity stands in as the
        // context, so every MainActivity cast below still has a target.
        if (context == null) {
            context = getActivity();
        }
        // The count goes up before the Realm is taken, and the matching decrementCount happens in
        // onDestroy.
        RealmManager.incrementCount();
        mRealm = RealmManager.getRealm();
        // The first spinner callback finds this false and only arms the filter.
        isFirstFilter = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The spinner is filled before the list is set up, because onLoadMore and getFilterID read
        // its selected item.
        initializeFilterCategory();
        // Empty lists give an adapter with zero rows, so the empty view shows until updateData
        // delivers results.
        headlines = new ArrayList<>();
        hotnews = new ArrayList<>();
        swipeRefresh.setColorSchemeResources(R.color.light_green, R.color.orange, R.color.fb_blue);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MainActivity) context).initializeExplore();
            }
        });
        initializeFragment();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RealmManager.decrementCount();
    }

    public void initializeFragment() {
        adapter = new ExploreAdapter(getActivity(), hotnews, headlines);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvItem.setLayoutManager(linearLayoutManager);
        // The page request runs only while MainActivity reports pager index 1. It looks up the
        // category named by the spinner, so that name must exist in Realm or findFirst yields
        // nothing to call getId on.
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (((MainActivity) context).getIndexPager() == 1) {
                    ((MainActivity) context).nextPageExplore(page,
                            mRealm.where(
                                    NewsCategory.class)
                                    .equalTo("name", spFilterNews.getSelectedItem().toString())
                                    .findFirst()
                                    .getId());
                }
            }
        };
        rvItem.addOnScrollListener(scrollListener);
        rvItem.setAdapter(adapter);

        // With no headlines and no news the count is 0 and the empty view becomes visible; any row
        // at all hides it.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void scrollToTop() {
        rvItem.scrollToPosition(0);
    }

    public void endRefresh() {
        swipeRefresh.setRefreshing(false);
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A new adapter is built from these lists, so additionalItem is worked out again from the new
     * headlines.
     */
    public void updateData(ArrayList<Headlines> headlines, ArrayList<Hotnews> hotnews) {
        this.headlines = headlines;
        this.hotnews = hotnews;

        initializeFragment();

        // Stops the refresh spinner and re-evaluates the empty view against the new adapter.
        endRefresh();
    }

    public void addAnotherPageData(ArrayList<Hotnews> hotnews) {
        // Appends into the same list object the adapter was given, which is why a notify on the
        // existing adapter is enough. updateData or onActivityCreated must already have set the
        // list and adapter.
        this.hotnews.addAll(hotnews);
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the category id by the spinner's selected name, the same lookup the scroll and
     * filter paths use.
     */
    public int getFilterID() {
        return mRealm.where(NewsCategory.class)
                .equalTo("name", spFilterNews.getSelectedItem().toString())
                .findFirst()
                .getId();
    }

    public void initializeFilterCategory() {
        // Spinner entries follow the order of the Realm results, and each name is later matched
        // back to its category by an equality query.
        RealmResults<NewsCategory> newsCategories = mRealm.where(NewsCategory.class).findAll();
        ArrayList<String> share = new ArrayList<>();
        for (NewsCategory nc : newsCategories) {
            share.add(nc.getName());
        }
        FilterShareSpinnerAdapter adapters = new FilterShareSpinnerAdapter(getActivity(), share);
        spFilterNews.setAdapter(adapters);
        spFilterNews.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // the first selection comes from setting up the spinner and only arms the filter
                if (Helper.isNetworkAvailable(getActivity()) && ((MainActivity) context).getService() != null && isFirstFilter) {
                    ((MainActivity) context).requestHotnews(mRealm.where(NewsCategory.class)
                            .equalTo("name", spFilterNews.getSelectedItem().toString())
                            .findFirst()
                            .getId());
                } else {
                    // Any selection made while offline or without a service also lands here, so it
                    // only sets the flag and requests nothing.
                    isFirstFilter = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
