/*
 * Loads one user's activity entries from the server into a RecyclerView, or shows a no-data panel
 * when none come back. onCreateView inflates fragment_list, binds the views, then initRecycler
 * attaches an adapter over profileFeeds and starts the request. The response is moved onto the UI
 * thread and handed to initActivities, which switches visibility and refills the list. The user id
 * is read from the fragment's arguments under the key "id", so those must be set before the view
 * is created.
 */
package com.bi.cozer.upn.ui.profile.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.bi.cozer.upn.model.response.user.UserAktifitas;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.ui.profile.userprofile.AdapterUserActivity;

import java.util.ArrayList;
import java.util.List;

public class OtherAktifitasFragment extends Fragment {

    @BindView(R.id.rvProfile)
    RecyclerView rvProfile;
    @BindView(R.id.linNoData)
    LinearLayout linNoData;
    @BindView(R.id.linUnderDevelopment)
    LinearLayout linUnderDevelopment;

    private Unbinder unbinder;
    /**
     * Same list instance given to the adapter in initRecycler; initActivities refills it in place
     * rather than replacing it.
     */
    private List<UserAktifitas> profileFeeds = new ArrayList<>();
    private AdapterUserActivity adapterUserActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before initRecycler, which reads rvProfile; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        initRecycler();

        return rootView;
    }

    private void initUnderDevelopment() {
        linNoData.setVisibility(View.GONE);
        linUnderDevelopment.setVisibility(View.VISIBLE);
        rvProfile.setVisibility(View.GONE);
    }

    private void initRecycler() {

        adapterUserActivity = new AdapterUserActivity(getActivity(), profileFeeds, AdapterUserActivity.FROM_OTHER);
        rvProfile.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProfile.setAdapter(adapterUserActivity);

        callUserActivities();
    }

    private void callUserActivities() {
        UserPresenter.getUserActivities(getArguments().getString("id"), "0", "10")
                .subscribe(response -> {
                            FragmentActivity activity = getActivity();
                            // The activity is null once the fragment is detached, so a late
                            // response is dropped.
                            if (activity != null) {
                                activity.runOnUiThread(() -> {
                                    // unbind in onDestroyView sets rvProfile to null, so this
                                    // skips responses arriving after the view is gone.
                                    if (rvProfile != null) initActivities(response.getData());
                                });
                            }
                        },
                        Throwable::printStackTrace);
    }


    private void initActivities(List<UserAktifitas> data) {
        // An empty list only switches to the no-data panel; profileFeeds keeps whatever it held
        // before.
        if (data.size() == 0) {
            rvProfile.setVisibility(View.GONE);
            linNoData.setVisibility(View.VISIBLE);
        } else {
            linNoData.setVisibility(View.GONE);
            rvProfile.setVisibility(View.VISIBLE);
            profileFeeds.clear();
            profileFeeds.addAll(data);
            adapterUserActivity.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
