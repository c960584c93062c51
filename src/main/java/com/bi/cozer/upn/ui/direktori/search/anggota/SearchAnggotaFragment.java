/*
 * Shows the UserProfile results of a directory search as a list, or a no-results panel when there
 * are none. The parent activity drives it: it calls updateListAdapter with each new list and
 * toggles the public swipeRefresh spinner. The context saved in onAttach is used by onCreateView
 * to build the adapter, so onAttach must run first.
 */
package com.bi.cozer.upn.ui.direktori.search.anggota;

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
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.ui.direktori.anggota.AnggotaAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchAnggotaFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.linNoSearches)
    LinearLayout linNoSearches;

    AnggotaAdapter anggotaAdapter;
    Context mContext;
    /**
     * Starting list for the adapter; later results reach the adapter through replaceItem, not
     * through this field.
     */
    private List<UserProfile> userProfileList = new ArrayList<>();

    public static SearchAnggotaFragment newInstance() {
        Bundle args = new Bundle();
        SearchAnggotaFragment fragment = new SearchAnggotaFragment();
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
        // Inflated with no parent, so the root element's layout params are not resolved against
        // the pager.
        View view = inflater.inflate(R.layout.fragment_perusahaan, null);
        ButterKnife.bind(this, view);

        // Starts in the empty state until the activity pushes a non-empty list.
        rvContent.setVisibility(View.GONE);
        linNoSearches.setVisibility(View.VISIBLE);

        initAdapter();

        tvContent.setVisibility(View.GONE);
        // Disabled so that the user cannot pull to refresh.
        swipeRefresh.setEnabled(false);

        return view;
    }

    private void initAdapter() {
        anggotaAdapter = new AnggotaAdapter(mContext, userProfileList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(anggotaAdapter);
    }

    public void updateListAdapter(List<UserProfile> userProfileList) {
        // An empty list only swaps visibility, leaving the adapter's old items hidden in place,
        // while a non-empty list replaces them. Needs onCreateView to have run first, since the
        // views and the adapter are set there.
        if (userProfileList.size() == 0) {
            rvContent.setVisibility(View.GONE);
            linNoSearches.setVisibility(View.VISIBLE);
        } else {
            rvContent.setVisibility(View.VISIBLE);
            linNoSearches.setVisibility(View.GONE);
            anggotaAdapter.replaceItem(userProfileList);
        }
    }
}
