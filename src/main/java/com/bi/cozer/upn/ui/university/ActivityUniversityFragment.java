/*
 * Lists the university's timeline entries. onCreateView binds the recycler view, then reads the
 * ProfileUniversity parcelable under the "timeline" argument. It hands that parcelable's timeline
 * list to UniversityTimelineAdapter and lays the rows out in a vertical linear list. The list
 * comes from the arguments, so the rows shown are set when the view is created.
 */
package com.bi.cozer.upn.ui.university;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.university.ProfileUniversity;

import java.util.ArrayList;
import java.util.List;

public class ActivityUniversityFragment extends Fragment {
    @BindView(R.id.rvTimelineUniversity)
    RecyclerView rvTimelineUniversity;
    private UniversityTimelineAdapter adapter;
    ProfileUniversity profileUniversity = new ProfileUniversity();
    private List<ProfileUniversity.TimelineBean> profileFeeds = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activity_university, container, false);
        ButterKnife.bind(this, rootView);
        initRecycler();
        return rootView;
    }

    private void initRecycler() {
        // Reads the same "timeline" key as AboutUniversityFragment; arguments must be set before
        // the view is created or this line throws.
        profileUniversity = (ProfileUniversity) getArguments().getParcelable("timeline");
        profileFeeds = profileUniversity.getTimeline();
        adapter = new UniversityTimelineAdapter(getActivity(), profileFeeds);
        rvTimelineUniversity.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTimelineUniversity.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
