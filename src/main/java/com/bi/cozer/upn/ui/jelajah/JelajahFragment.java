/*
 * Shows a browsing screen with a pager of headline articles, one tab per news category and a paged
 * news list, all inside one scroll view. onCreateView wires the views and then requests headlines
 * and categories. Categories come from Preferences or, when none are stored, from
 * DataMasterPresenter; after that the tabs are built and page 1 of news is loaded. Tab changes and
 * pull-to-refresh reset page to 1, reaching the bottom of the scroll view requests the next page,
 * and isLoading stops scroll events from starting overlapping requests. All requests share the
 * subscriptions composite and the single refresh spinner, and onDestroyView releases the scroll
 * listener and the requests before the views are unbound.
 */
package com.bi.cozer.upn.ui.jelajah;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.jelajah.CategoryNews;
import com.bi.cozer.upn.model.response.jelajah.article.News;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.DataMasterPresenter;
import com.bi.cozer.upn.presenter.JelajahPresenter;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class JelajahFragment extends BaseFragment {

    /**
     * Horizontal shift in pixels given to every headline page while the pager shows its first
     * item; END_PADDING is the shift used on the last item.
     */
    private static final int INITIAL_PADDING = -48;
    private static final int END_PADDING = 48;
    /**
     * Side padding of the pager; with clipToPadding off, 80 pixels of the neighbouring pages stay
     * visible on each side.
     */
    private static final int LEFT_RIGHT_PADDING = 80;
    private static final int TOP_DOWN_PADDING = 32;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private Unbinder unbinder;
    /** The tab's requests, released with the views so no answer reaches them after that. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.vPager)
    ViewPager vPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;

    JelajahAdapter jelajahAdapter;
    Context mContext;
    List<CategoryNews> newsCategories;
    private List<News> headlineList = new ArrayList<>();
    private List<News> newsList = new ArrayList<>();
    private List<HeadlineFragment> headlineFragmentList = new ArrayList<>();
    /**
     * Category filter sent with each news request: "" until a tab or the category fetch sets it,
     * null for the first tab, otherwise a category id as text.
     */
    private String categoryId = "";
    /**
     * Next page to request, starting at 1 and raised by one after each successful news response
     * only.
     */
    private int page = 1;

    private int totalItemCount;
    private int lastVisibleItem;
    private int visibleThreshold = 0;

    private boolean isSwipeRefresh = false;
    /**
     * True from the start of getListNews until its request terminates, so the scroll listener
     * starts no second load meanwhile.
     */
    private boolean isLoading = false;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    @BindView(R.id.tvContent)
    TextView tvContent;

    public static JelajahFragment newInstance() {
        Bundle args = new Bundle();
        JelajahFragment fragment = new JelajahFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jelajah, null);
        unbinder = ButterKnife.bind(this, view);
        // The fragment can outlive its view, so leftover items are dropped before a new adapter is
        // built on this list.
        newsList.clear();
        // Pull-to-refresh reloads only the news for the current categoryId from page 1; it does
        // not refetch headlines or categories.
        swipeRefresh.setOnRefreshListener(()->{
            newsList.clear();
            page = 1;
            getListNews();
        });
        // The adapter must exist before the tab setup, because that setup can start a news request
        // whose result goes to jelajahAdapter.
        initAdapter();
        initTabLayout();
        getHeadline();

        return view;
    }

    public void scrollToTop() {
    }

    public NestedScrollView getScrollView() {
        return this.scrollView;
    }

    private void initTabLayout(){
        // With no stored categories, getListCategoryNews fetches and saves them and then calls
        // this method again, so the tabs are built from the stored list.
        if (Preferences.getMasterNewsCategory() == null){
            getListCategoryNews();
        }else {
            newsCategories = Preferences.getMasterNewsCategory();
            for (CategoryNews item: newsCategories){
                tabLayout.addTab(tabLayout.newTab().setText(item.getName()));
            }

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tabs mirror newsCategories by index, but the first tab sends null instead of
                    // its category's id; for example, tab 2 sends newsCategories.get(2).getId() as
                    // text.
                    if (tab.getPosition() == 0 ){
                        categoryId = null;
                    }else {
                        categoryId = "" + newsCategories.get(tabLayout.getSelectedTabPosition()).getId();
                    }
                    // With page back at 1, the response replaces the list rather than appending to
                    // it.
                    page = 1;
                    getListNews();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The first load uses whatever categoryId holds at this point: "" on a run with stored
            // categories, or the first category's id after a fetch.
            getListNews();
        }

    }

    private void initAdapter(){
        jelajahAdapter = new JelajahAdapter(mContext, newsList);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        rvContent.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls with the NestedScrollView, which is
        // why the bottom is detected on scrollView and not on rvContent.
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(jelajahAdapter);

        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // diff is 0 only when the last child's bottom sits exactly at the viewport's
                // bottom edge. For example, a child bottom of 2400, a height of 1800 and a scrollY
                // of 600 give 0. Such an event requests the next page unless one is already loading.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                if (diff == 0 && !isLoading) {
                    getListNews();
                }
            }
        };
        // The listener is kept in a field so onDestroyView can remove the same instance.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    private void initHeadline(){
        // A new adapter is built on every headline load, with the child fragment manager, because
        // its pages are fragments nested in this one.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        vPager.setAdapter(adapter);
        vPager.setClipToPadding(false);

        vPager.setPadding(LEFT_RIGHT_PADDING, TOP_DOWN_PADDING, LEFT_RIGHT_PADDING, TOP_DOWN_PADDING);
        vPager.setPageMargin(TOP_DOWN_PADDING);

        // The shift depends on the current item, not on the page's own position, so all pages move
        // together; with 5 headlines on item 4, every page is shifted 48 pixels to the right. With
        // a single headline, the first-item rule applies.
        vPager.setPageTransformer(false, (page, position) -> {
            if (vPager.getCurrentItem() == 0)
                page.setTranslationX(INITIAL_PADDING);
            else if (vPager.getCurrentItem() == adapter.getCount()-1)
                page.setTranslationX(END_PADDING);
            else
                page.setTranslationX(0);
        });
    }

    /**
     * Serves the headline pages straight from headlineFragmentList; returning POSITION_NONE makes
     * the pager rebuild every page when the data set changes.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return headlineFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return headlineFragmentList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private void getListCategoryNews(){
        // All three requests share this one spinner, and whichever request ends first hides it,
        // even if the others are still running.
        if (!swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(true);

        subscriptions.add(DataMasterPresenter.getMasterNewsCategory()
                .doOnTerminate(()-> getActivity().runOnUiThread(()->
                        swipeRefresh.setRefreshing(false)))
                .compose(RxUtils.applyApiCall())
                .subscribe(response ->
                        getActivity().runOnUiThread(()-> {
                            Preferences.saveMasterNewsCategory(response.getData());
                            // The first category becomes the active filter; an empty list leaves
                            // categoryId as it was.
                            if (response.getData().size()>0)
                                categoryId = response.getData().get(0).getId() + "";
                            initTabLayout();
                        }),
                        throwable -> Toast.makeText(mContext, ErrorHandler.handleError(throwable),
                                Toast.LENGTH_SHORT).show()));
    }

    private void getHeadline(){
        if (!swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(true);
        subscriptions.add(JelajahPresenter.getJelajahHeadline()
                .doOnTerminate(()-> getActivity().runOnUiThread(()->
                        swipeRefresh.setRefreshing(false)))
                .compose(RxUtils.applyApiCall())
                .subscribe(
                        response ->
                                getActivity().runOnUiThread(()-> {
                                    // Headlines are replaced, not merged, and each item gets its
                                    // own HeadlineFragment before the pager adapter is rebuilt.
                                    headlineList.clear();
                                    headlineList.addAll(response.getData());
                                    headlineFragmentList.clear();
                                    for (News item: headlineList)
                                        headlineFragmentList.add(HeadlineFragment.newInstance(item));
                                    initHeadline();
                                }),
                        throwable -> Toast.makeText(mContext, ErrorHandler.handleError(throwable),
                                Toast.LENGTH_SHORT).show()));
    }
    private void getListNews(){
        // The flag is set before anything else, so scroll events that arrive while this request is
        // running are ignored.
        isLoading = true;
        // Later pages show the footer progress bar, while page 1 uses the pull-to-refresh spinner.
        if (page>1)
            pbLoadMore.setVisibility(View.VISIBLE);
        else if (!swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(true);

        subscriptions.add(JelajahPresenter.getJelajahNews(page + "", categoryId)
                .doOnTerminate(()-> getActivity().runOnUiThread(()-> {
                    isLoading = false;
                    if (page > 1)
                        pbLoadMore.setVisibility(View.GONE);
                    else
                        swipeRefresh.setRefreshing(false);
                }))
                .compose(RxUtils.applyApiCall())
                .subscribe(response ->
                        getActivity().runOnUiThread(()-> {
                            // Page 1 replaces the list and later pages append to it; both branches
                            // below then hand the whole list to the adapter.
                            if (page==1)
                                newsList.clear();
                            swipeRefresh.setRefreshing(false);
                            isSwipeRefresh = false;

                            newsList.addAll(response.getData());
                            if (page>1)
                                jelajahAdapter.replaceItem(newsList);
                            else
                                jelajahAdapter.replaceItem(newsList);
                            // Only a success advances the page, so a failed page is requested
                            // again on the next scroll to the bottom; after two successful loads,
                            // page is 3.
                            page++;
                        }),
                        throwable -> Toast.makeText(mContext, ErrorHandler.handleError(throwable),
                        Toast.LENGTH_SHORT).show()));
    }

    /**
     * Removing the listener and cancelling requests come before unbind because both steps still
     * need scrollView, and clear leaves the composite usable for a recreated view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        subscriptions.clear();
        unbinder.unbind();
    }
}
