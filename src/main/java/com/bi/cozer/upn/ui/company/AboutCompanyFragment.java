/*
 * Shows the first company record of a CompanyDetail passed under the "companyDetail" argument,
 * filling five bound text views with its industry name, profile, employee count, founding year and
 * city. onCreateView inflates the layout, binds the views, reads the argument and only then fills
 * the views, so binding must happen before initView runs. onDestroyView releases the bindings.
 */
package com.bi.cozer.upn.ui.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.company.Company;
import com.bi.cozer.upn.model.response.company.CompanyDetail;

public class AboutCompanyFragment extends Fragment {
    private Unbinder unbinder;

    @BindView(R.id.tvIndustri)TextView tvIndustri;
    @BindView(R.id.tvEmployee)TextView tvEmployee;
    @BindView(R.id.tvFounded)TextView tvFounded;
    @BindView(R.id.tvLocation)TextView tvLocation;
    @BindView(R.id.tvDesc)TextView tvDesc;

    /**
     * Read from the arguments in onCreateView; CompanyActivity puts it there under the
     * "companyDetail" key.
     */
    private CompanyDetail companyDetail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_company, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must be non-null and hold a Parcelable under exactly this key, or
        // initView has no companyDetail to read.
        companyDetail = getArguments().getParcelable("companyDetail");
        initView();
        return view;
    }

    private void initView() {
        // Every line reads element 0 of the company list, so that list must hold at least one
        // entry. The numeric fields are joined with an empty string so setText receives text, e.g.
        // 250 becomes "250".
        tvIndustri.setText(((Company) companyDetail.getCompany().get(0)).getIndustry().getIndustry_name());
        tvDesc.setText(((Company) companyDetail.getCompany().get(0)).getProfile());
        tvEmployee.setText(((Company) companyDetail.getCompany().get(0)).getTotal_employee()+"");
        tvFounded.setText(((Company) companyDetail.getCompany().get(0)).getYear_founded()+"");
        tvLocation.setText(((Company) companyDetail.getCompany().get(0)).getCity());
    }

    private void callUserActivities(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; the next onCreateView binds again
        // and replaces unbinder.
        unbinder.unbind();
    }
}
