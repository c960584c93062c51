/*
 * Hosts a swipe-to-refresh list of Bisnis entries. onCreateView binds the views, builds the
 * adapter and then fetches the listing from DirektoriPresenter, and a pull-down gesture repeats
 * the same fetch. Each successful response replaces the whole list. The refresh spinner is turned
 * off whether the call succeeds or fails, and an error is shown as a short Toast.
 */
package com.bi.cozer.upn.ui.direktori.bisnis;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.bisnis.Bisnis;
import com.bi.cozer.upn.presenter.DirektoriPresenter;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class BisnisFragment extends BaseFragment {


    BisnisAdapter bisnisAdapter;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Set in onAttach, which runs before onCreateView, so the adapter and the Toast get a non-null
     * context.
     */
    Context mContext;
    /**
     * Fragment-side copy of the last response, which the adapter copies again in replaceItem.
     */
    private List<Bisnis> bisnisList = new ArrayList<>();

    public static BisnisFragment newInstance() {
        Bundle args = new Bundle();
        BisnisFragment fragment = new BisnisFragment();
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
        View view = inflater.inflate(R.layout.fragment_bisnis, null);
        ButterKnife.bind(this, view);

        // The adapter must exist before the first fetch, because the success handler calls
        // replaceItem on it.
        initAdapter();

        swipeRefresh.setOnRefreshListener(this::getListCompanyDirektori);

        getListCompanyDirektori();

        return view;
    }

    private void initAdapter() {
        bisnisAdapter = new BisnisAdapter(mContext, bisnisList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);

        rvContent.setLayoutManager(layoutManager1);
        rvContent.setNestedScrollingEnabled(false);

        rvContent.setAdapter(bisnisAdapter);
    }

    private void getListCompanyDirektori() {
        // Skips setting the spinner when the pull gesture has already shown it.
        if (!swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(true);

        DirektoriPresenter.getListBisnis("", "1", "20")
                .doOnTerminate(() -> runOnUiThread(() -> swipeRefresh.setRefreshing(false)))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // Clearing first means a refresh replaces the items rather than appending a
                    // second copy.
                    bisnisList.clear();
                    bisnisList.addAll(response.getData());
                    bisnisAdapter.replaceItem(bisnisList);
                }), throwable -> Toast.makeText(mContext, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show());
    }
}
