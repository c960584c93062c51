/*
 * Lists the member profiles for one major and year in a vertical list, with pull-to-refresh and a
 * button that opens the directory search. Faculty, university, major, year and title arrive as
 * intent extras, which AngkatanAct supplies, and stay fixed for the life of the screen.
 * getListUserAngkatan drives every load: it shows the spinner, asks DirektoriPresenter for users
 * matching those extras and, on success, swaps the contents of both the local list and the
 * adapter.
 */
package com.bi.cozer.upn.ui.direktori.anggota.userangkatan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.presenter.DirektoriPresenter;
import com.bi.cozer.upn.ui.direktori.anggota.AnggotaAdapter;
import com.bi.cozer.upn.ui.direktori.search.SearchDirektoriAct;
import com.bi.cozer.upn.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAngkatanAct extends BaseActivities {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnSearch)
    RelativeLayout btnSearch;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;


    String majorId, yearEntry, majorName, universityId, facultyId;
    /**
     * Kept in step with the adapter's data by clearing and refilling it on each successful load.
     */
    List<UserProfile> userProfileList = new ArrayList<>();
    AnggotaAdapter anggotaAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_angkatan);
        ButterKnife.bind(this);
        majorName = getIntent().getStringExtra("majorName");
        facultyId = getIntent().getStringExtra("facultyId");
        universityId = getIntent().getStringExtra("universityId");
        majorId = getIntent().getStringExtra("majorId");
        yearEntry = getIntent().getStringExtra("year");

        setActionBar(toolbar);
        toolbar.setTitle(majorName);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        initOnClickView();
        // initAdapter runs before the first fetch because the success callback calls replaceItem
        // on anggotaAdapter.
        initAdapter();
        getListUserAngkatan();
        // A refresh repeats exactly the same request, since none of its arguments change after
        // onCreate.
        swipeRefresh.setOnRefreshListener(this::getListUserAngkatan);
    }

    private void initOnClickView() {
        btnSearch.setOnClickListener(v -> {
            // Search opens with no extras, so it does not inherit this screen's major or year.
            startActivity(new Intent(this, SearchDirektoriAct.class));
        });
    }

    private void initAdapter() {
        anggotaAdapter = new AnggotaAdapter(this, userProfileList);
        rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(anggotaAdapter);
    }

    private void getListUserAngkatan() {
        // A swipe has already turned the spinner on, so it is only set when the load starts from
        // code.
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }

        // Apart from the fixed strings "0" and "99", which stay the same on every load and
        // refresh, all arguments come straight from the extras.
        DirektoriPresenter.getListUserAngkatan(facultyId,
                universityId, majorId, yearEntry, "0", "99")
                .doOnTerminate(() -> runOnUiThread(() -> {
                    // doOnTerminate runs after success or error, so the spinner stops after either
                    // outcome.
                    swipeRefresh.setRefreshing(false);
                }))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // On error only the stack trace is printed; the previous list stays and no
                    // message is shown.
                    userProfileList.clear();
                    userProfileList.addAll(response.getData());
                    anggotaAdapter.replaceItem(userProfileList);
                }), Throwable::printStackTrace);
    }
}
