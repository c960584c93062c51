/*
 * Shows the stored user's activity list in a RecyclerView. onCreateView binds the views with
 * ButterKnife, sets up the list and starts one request through UserPresenter. Each response
 * switches between the list and the no-data layout. onDestroyView unbinds the views, and the
 * request callbacks check for those nulled views before touching them.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.model.response.user.UserAktifitas;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

public class AktifitasFragment extends BaseFragment{

    @BindView(R.id.rvProfile)
    RecyclerView rvProfile;

    @BindView(R.id.linNoData)
    LinearLayout linNoData;

    @BindView(R.id.linUnderDevelopment)
    LinearLayout linUnderDevelopment;

    /**
     * A single list that is cleared and refilled on each response, then handed to a new adapter.
     */
    private List<UserAktifitas> profileFeeds = new ArrayList<>();

    private AdapterUserActivity adapterUserActivity;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRecycler();
        return rootView;
    }

    /**
     * Shows the under-development layout and hides the other two.
     */
    private void initUnderDevelopment() {

        linNoData.setVisibility(View.GONE);
        linUnderDevelopment.setVisibility(View.VISIBLE);
        rvProfile.setVisibility(View.GONE);
    }

    private void initProfile() {


    }

    private void initRecycler() {
        // Nested scrolling is turned off, so the list scrolls with its parent.
        rvProfile.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProfile.setNestedScrollingEnabled(false);

        callUserActivities();
    }

    private void callUserActivities() {
        // This is the only request made here. The result is not paged further, and errors are
        // printed and show the no-data layout.
        UserPresenter.getUserActivities(Preferences.getUserProfile().getId(), "0", "10")
                .subscribe(response -> {
                    runOnUiThread(() -> {
                        // The views are null after onDestroyView unbinds, so a response that
                        // arrives later is dropped.
                        if (rvProfile == null || linNoData == null) return;
                        initActivities(response.getData());
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    runOnUiThread(() -> {
                        if (rvProfile == null || linNoData == null) return;
                        linNoData.setVisibility(View.VISIBLE);
                        rvProfile.setVisibility(View.GONE);
                    });
                });
    }

    private void initActivities(List<UserAktifitas> data) {
        // An empty list shows the no-data layout and hides the list.
        if (data.size() == 0){
            linNoData.setVisibility(View.VISIBLE);
            rvProfile.setVisibility(View.GONE);
        } else {
            linNoData.setVisibility(View.GONE);
            rvProfile.setVisibility(View.VISIBLE);

            profileFeeds.clear();
            profileFeeds.addAll(data);

            // A new adapter is made on each response and set before notifying, so the list always
            // shows the latest data.
            adapterUserActivity = new AdapterUserActivity(getActivity(), profileFeeds, AdapterUserActivity.FROM_USER);
            rvProfile.setAdapter(adapterUserActivity);
            adapterUserActivity.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the checks in the request callbacks depend
        // on.
        unbinder.unbind();
    }
}
