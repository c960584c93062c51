/*
 * Loads faculties and their majors from the presenter and draws each faculty as an inflated row
 * holding a three-column grid of majors. Loading starts when the view is created and again on each
 * pull-to-refresh. The spinner is switched on before the request and off when it ends. A
 * successful response rebuilds all rows on the UI thread, and a failure shows a toast.
 */
package com.bi.cozer.upn.ui.direktori.anggota;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.holder.FacultyHolder;
import com.bi.cozer.upn.model.response.university.Faculty;
import com.bi.cozer.upn.model.response.university.Major;
import com.bi.cozer.upn.presenter.DirektoriPresenter;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class AnggotaFragment extends BaseFragment {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.linFaculty)
    LinearLayout linFaculty;

    /**
     * Set in onAttach and later cast to Activity to inflate rows, so the host must be an Activity.
     */
    Context mContext;

    /**
     * Arguments are an empty Bundle, so the fragment carries no parameters.
     */
    public static AnggotaFragment newInstance() {
        Bundle args = new Bundle();
        AnggotaFragment fragment = new AnggotaFragment();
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
        // The layout is inflated with a null parent, so root layout parameters from the container
        // are not applied.
        View view = inflater.inflate(R.layout.fragment_anggota, null);

        ButterKnife.bind(this, view);

        swipeRefresh.setOnRefreshListener(() -> getListFacultyMajor());

        getListFacultyMajor();

        return view;
    }

    private void initListFacultyMajor(List<Faculty> facultyList){
        // Existing rows are cleared first, so a reload replaces the list instead of appending
        // duplicates.
        linFaculty.removeAllViews();
        for(Faculty faculty : facultyList){
            View view = ((Activity)mContext).getLayoutInflater().inflate(R.layout.list_fakultas, null);

            FacultyHolder holder = new FacultyHolder(view);
            holder.tvFaculty.setText(faculty.getFacultyName());

            List<Major> majorList = new ArrayList<>();
            majorList.addAll(faculty.getFaculty_major());
            // Each grid gets a copy of its faculty's majors plus the faculty id. The adapter
            // passes that id on when a major is tapped.
            MajorAdapter majorAdapter = new MajorAdapter(mContext, majorList, faculty.getFacultyId());
            holder.gridMajor.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Nested scrolling is disabled so the grid does not scroll on its own inside the outer
            // scrolling layout.
            holder.gridMajor.setNestedScrollingEnabled(false);
            holder.gridMajor.setAdapter(majorAdapter);

            view.setTag(holder);
            linFaculty.addView(view);
        }
    }

    private void getListFacultyMajor(){
        // The check skips the call when a swipe gesture has already turned the spinner on.
        if(!swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(true);
        }

        DirektoriPresenter.getListFacultyMajor()
                .doOnTerminate(() -> {
                    runOnUiThread(() -> {
                        swipeRefresh.setRefreshing(false);
                    });
                })
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> {
                            runOnUiThread(() -> {
                                initListFacultyMajor(response.getData());
                            });
                        },
                        throwable -> {
                            // The toast shows the message that ErrorHandler derives from the
                            // throwable.
                            Toast.makeText(mContext, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                        });
    }
}
