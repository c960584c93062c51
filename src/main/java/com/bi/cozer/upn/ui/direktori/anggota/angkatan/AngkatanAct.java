/*
 * Shows a grid of years, each with a member total, for one major, and opens the member list of a
 * tapped year. The faculty id, major id and major name arrive as intent extras in onCreate and are
 * reused by every fetch and by the next screen. Each load goes through getListAngkatan, which
 * shows the spinner, asks DirektoriPresenter for the years in the given order and, on success,
 * refills both this activity's list and the adapter's copy. The sort dialog and pull-to-refresh
 * both reload with the field orderBy, so a chosen order stays in force until the user picks
 * another.
 */
package com.bi.cozer.upn.ui.direktori.anggota.angkatan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.listener.OnItemClickListener;
import com.bi.cozer.upn.model.response.direktori.Angkatan;
import com.bi.cozer.upn.presenter.DirektoriPresenter;
import com.bi.cozer.upn.ui.direktori.anggota.userangkatan.UserAngkatanAct;
import com.bi.cozer.upn.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class AngkatanAct extends BaseActivities implements OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvSort)
    TextView tvSort;


    String facultyId, idMajor, majorName;
    /**
     * Mirrors the adapter's list: both are cleared and refilled together on each successful load,
     * so a clicked position indexes the same item here as on screen.
     */
    List<Angkatan> angkatanList = new ArrayList<>();
    AngkatanAdapter angkatanAdapter;

    private String ORDER_ASC = "asc";
    private String ORDER_DESC = "desc";
    /**
     * Order sent on every reload; it starts as ascending and changes only through the sort dialog.
     */
    private String orderBy = ORDER_ASC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_angkatan);
        ButterKnife.bind(this);

        facultyId = getIntent().getStringExtra("facultyId");
        idMajor = getIntent().getStringExtra("majorId");
        majorName = getIntent().getStringExtra("majorName");

        setActionBar(toolbar);
        toolbar.setTitle(majorName);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        // The adapter must exist before the first load, because the success callback calls
        // replaceItem on it.
        initAdapter();
        getListAngkatan(ORDER_ASC);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the last chosen order instead of resetting to
                // ascending.
                getListAngkatan(orderBy);
            }
        });
        initClick();
    }

    private void initClick() {
        tvSort.setOnClickListener(v -> {
            final CharSequence[] items = {"Tahun terdahulu", "Tahun terbaru"};
            new AlertDialog.Builder(ctx).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Index 0 maps to ascending and 1 to descending; tvSort then shows the picked
                    // text and the list reloads with the new order.
                    switch (which) {
                        case 0:
                            orderBy = ORDER_ASC;
                            dialog.dismiss();
                            break;
                        case 1:
                            orderBy = ORDER_DESC;
                            dialog.dismiss();
                            break;
                    }
                    tvSort.setText(items[which]);
                    getListAngkatan(orderBy);
                }
            }).setCancelable(true).show();
        });
    }

    private void initAdapter() {
        angkatanAdapter = new AngkatanAdapter(this, angkatanList);
        // Three columns, so for example seven years fill two full rows and put one item on a
        // third.
        rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(angkatanAdapter);
    }

    private void getListAngkatan(String order_year) {
        // A swipe gesture has already turned the spinner on, so it is only set here when the load
        // starts from code.
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }

        // "84" is the university id, also passed on as "universityId"
        DirektoriPresenter.getListAngkatan("84", facultyId, idMajor,order_year)
                .doOnTerminate(() -> runOnUiThread(() -> {
                    // Reached through doOnTerminate after either success or error, so the spinner
                    // stops whatever the outcome.
                    swipeRefresh.setRefreshing(false);
                }))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // Clearing first makes a reload replace the items rather than append; the
                    // adapter then copies the same items in the same order.
                    angkatanList.clear();
                    angkatanList.addAll(response.getData());
                    angkatanAdapter.replaceItem(angkatanList);
                }), throwable -> {
                    // On failure the previous list stays on screen and a short toast reports the
                    // error.
                    throwable.printStackTrace();
                    runOnUiThread(() -> Toast.makeText(this, "Gagal memuat data", Toast.LENGTH_SHORT).show());
                });
    }

    @Override
    public void onItemClicked(int position) {
        // The year becomes a string extra, and the next title joins major name and year, e.g. name
        // "Teknik" with year 2016 gives "Teknik 2016"; universityId is the same fixed value used
        // for the fetch.
        startActivity(new Intent(this, UserAngkatanAct.class)
                .putExtra("facultyId", facultyId)
                .putExtra("universityId", "84")
                .putExtra("majorId", idMajor)
                .putExtra("year", angkatanList.get(position).getYear() + "")
                .putExtra("majorName", majorName + " " + angkatanList.get(position).getYear()));
    }
}
