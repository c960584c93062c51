/*
 * Shows company search results in a vertical list, switching between the list and a "no searches"
 * panel. onCreateView inflates the company layout, binds the views, shows the empty panel and
 * builds the adapter over an empty list. The host then delivers results through updateListAdapter.
 * The adapter is created with the context stored in onAttach, so results can only be pushed once
 * onCreateView has run.
 */
package com.bi.cozer.upn.ui.direktori.search.tmptkerja;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.ui.direktori.perusahaan.PerusahaanAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchTmptKerjaFragment extends BaseFragment {

    /**
     * Empty at start and only used to build the adapter; new results go through updateListAdapter
     * instead.
     */
    private List<Company> companyList = new ArrayList<>();

    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.linNoSearches)
    LinearLayout linNoSearches;

    PerusahaanAdapter perusahaanAdapter;
    Context mContext;

    /**
     * No parameters are needed, so the arguments bundle stays empty.
     */
    public static SearchTmptKerjaFragment newInstance() {

        Bundle args = new Bundle();

        SearchTmptKerjaFragment fragment = new SearchTmptKerjaFragment();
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
        View view = inflater.inflate(R.layout.fragment_perusahaan, null);
        ButterKnife.bind(this, view);

        // Before the first search, the list is hidden and the no-search panel is visible.
        rvContent.setVisibility(View.GONE);
        linNoSearches.setVisibility(View.VISIBLE);

        initAdapter();
        tvContent.setVisibility(View.GONE);
        // Refreshing is disabled because the caller supplies all results.
        swipeRefresh.setEnabled(false);
        return view;
    }

    private void initAdapter() {
        perusahaanAdapter = new PerusahaanAdapter(mContext, companyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(perusahaanAdapter);
    }

    /**
     * With zero companies, the list is only hidden and the adapter keeps its previous rows;
     * otherwise the rows are replaced and the list is shown. For example, 2 companies show two
     * rows, while an empty list shows the panel. A null list throws at size().
     */
    public void updateListAdapter(List<Company> companyList) {
        if (companyList.size() == 0) {
            rvContent.setVisibility(View.GONE);
            linNoSearches.setVisibility(View.VISIBLE);
        } else {
            rvContent.setVisibility(View.VISIBLE);
            linNoSearches.setVisibility(View.GONE);
            perusahaanAdapter.replaceItem(companyList);
        }
    }
}
