/*
 * Lists the users of a CompanyDetail, passed under the "companyDetail" argument, in a RecyclerView
 * through AdapterAlumniCompany. onCreateView binds the views, shows the list and hides the no-data
 * layout, then builds the adapter from the argument. onDestroyView releases the bindings.
 */
package com.bi.cozer.upn.ui.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.company.CompanyDetail;
import com.bi.cozer.upn.ui.company.adapter.AdapterAlumniCompany;

import java.util.ArrayList;
import java.util.List;

public class AlumniCompanyFragment extends Fragment {
    private AdapterAlumniCompany adapter;
    @BindView(R.id.rvProfile) RecyclerView rvProfile;
    @BindView(R.id.linNoData) LinearLayout linNoData;
    private Unbinder unbinder;
    /**
     * Both initial values are replaced in initRecycler by the argument object and its user list.
     */
    private CompanyDetail companyDetail = new CompanyDetail();
    private List<CompanyDetail.UsersBean> users = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The list is shown and the empty-state layout hidden regardless of how many users there
        // are, including zero.
        rvProfile.setVisibility(View.VISIBLE);
        linNoData.setVisibility(View.GONE);
        initRecycler();
        return view;
    }

    private void initRecycler() {
        // Needs the "companyDetail" Parcelable in the arguments; the list returned by getUsers is
        // handed straight to the adapter.
        companyDetail = getArguments().getParcelable("companyDetail");
        users = companyDetail.getUsers();
        adapter = new AdapterAlumniCompany(getActivity(), users);
        // A LinearLayoutManager built with only a context lays the items out vertically.
        rvProfile.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProfile.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
