/*
 * One page of the event pager. It lists events for a single category, or for all categories when
 * the id is null, and reloads on resume, on pull-to-refresh and when the host activity sends a
 * keyword. getListEvent shows the refresh spinner, requests events for the category and keyword,
 * replaces the adapter contents on the UI thread, and stops the spinner when done. It also serves
 * as the EventMvpView for EvePresenter: tapping the header text asks to connect to a fixed room
 * and, on success, opens the viewer activity. Views, arguments and presenter are all set up in
 * onCreateView, so refreshData must only be called after that.
 */
package com.bi.cozer.upn.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.event.Event;
import com.bi.cozer.upn.presenter.EventPresenter;

import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;

import java.util.ArrayList;
import java.util.List;

import timeline.qiscus.com.streaming.ui.PreViewerActivity;

public class EventFragment extends BaseFragment implements EventMvpView{

    /**
     * Key for the category-id argument; a null value means the all-events tab.
     */
    private static final String CATEGORY_ID = "categoryId";

    private List<Event> eventList = new ArrayList<>();

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;

    EventAdapter eventAdapter;

    Context mContext;

    String idCategory;
    /**
     * Last search term, kept so that pull-to-refresh repeats the current search.
     */
    String keyword = "";

    private EvePresenter presenter;

    public static EventFragment newInstance(String categoryId) {

        Bundle args = new Bundle();

        EventFragment fragment = new EventFragment();
        fragment.setArguments(args);
        args.putString(CATEGORY_ID, categoryId);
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
        View view = inflater.inflate(R.layout.fragment_event, null);
        ButterKnife.bind(this, view);

        // Read here so it is set before onResume first calls getListEvent.
        idCategory = getArguments().getString(CATEGORY_ID);

        initAdapter();
        // Uses the stored keyword, so swiping keeps the current filter.
        swipeRefresh.setOnRefreshListener(() -> getListEvent(keyword));
        initPresenter();
        return view;
    }

    private void initPresenter() {
        // Each fragment builds its own DataManager and presenter.
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new EvePresenter(dataManager);
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume loads with an empty keyword. The stored keyword is left unchanged, so a
        // later pull-to-refresh still uses the last search term.
        getListEvent("");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvContent.setOnClickListener(v -> {
            // A fixed room id is sent; successConnected receives the same id back.
            presenter.connectWebBinar("90991");
        });
    }

    private void initAdapter() {
        eventAdapter = new EventAdapter(mContext, eventList);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(eventAdapter);
    }

    public void refreshData(String s) {
        // Stored before loading so that later refreshes repeat this term.
        keyword = s;
        getListEvent(s);
    }

    private void getListEvent(String s) {
        // When a swipe started the load, the layout is already refreshing, so the spinner is only
        // switched on for other triggers.
        if (!swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(true);
        }

        EventPresenter.getListEvent(idCategory,s, "10")
                .doOnTerminate(() -> runOnUiThread(() -> swipeRefresh.setRefreshing(false)))
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        eventList.clear();
                        eventList.addAll(response.getData());
                        // The adapter keeps its own copy of the list, so replaceItem is what makes
                        // the new results appear.
                        eventAdapter.replaceItem(eventList);
                    });
                },throwable -> {
                    // Failures are only printed, and the previous rows stay on screen.
                    throwable.printStackTrace();
                });
    }

    @Override
    public void successConnected(String roomId) {
        // Opens the viewer with the room id stored under the "roomId" extra.
        Intent intent = new Intent(getActivity(), PreViewerActivity.class);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
    }
}
