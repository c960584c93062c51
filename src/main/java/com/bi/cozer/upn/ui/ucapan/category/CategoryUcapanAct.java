/*
 * Shows the category picker. onCreate binds views, sets the toolbar with an up button and title,
 * and attaches a two-column grid whose adapter shares ucapanCategories, then requests categories
 * from the presenter. A loading indicator is shown before the request and dismissed on the UI
 * thread when it completes or fails. On success the shared list is replaced in place and the
 * adapter is notified. onDestroy cancels the subscription, so a late result does not touch a
 * destroyed activity.
 */
package com.bi.cozer.upn.ui.ucapan.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.realm.master.UtteranceCategory;
import com.bi.cozer.upn.presenter.UtterancePresenter;
import com.bi.cozer.upn.util.RxUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class CategoryUcapanAct extends BaseActivities {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvUcapan)
    RecyclerView rvUcapan;
    private AdapterCategoryUcapan adapter;
    /**
     * The adapter holds this same list, so it must be cleared and refilled rather than reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<UtteranceCategory> ucapanCategories = new ArrayList<>();
    private Subscription categorySubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_ucapan);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        if (categorySubscription != null) {
            categorySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pilih Kategori");
        initRecycler();
    }

    private void initRecycler() {
        adapter = new AdapterCategoryUcapan(ctx, ucapanCategories);
        rvUcapan.setLayoutManager(new GridLayoutManager(ctx, 2));
        rvUcapan.setAdapter(adapter);
        rvUcapan.setNestedScrollingEnabled(false);
        callApi();
    }

    private void callApi() {
        showLoading();
        categorySubscription = UtterancePresenter.getUtteranceCategory()
                .compose(RxUtils.applyApiCall())
                .doOnTerminate(() -> runOnUiThread(() -> dismissLoading()))
                .subscribe(res -> runOnUiThread(() -> {
                    ucapanCategories.clear();
                    ucapanCategories.addAll(res.getData());
                    adapter.notifyDataSetChanged();
                }), throwable -> throwable.printStackTrace());
    }
}
