/*
 * Loads text from SettingPresenter.getSyaratKetentuan and shows it as HTML under the toolbar.
 * onCreate binds the views, sets up the toolbar and starts the load with a loading indicator
 * shown. Both the success and the error callback hide the indicator on the UI thread.
 */
package com.bi.cozer.upn.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.presenter.SettingPresenter;

public class SyaratKetentuanAct extends BaseActivities {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSyaratketentuan)
    TextView tvSyaratketentuan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syarat_ketentuan);
        ButterKnife.bind(this);
        init();
        initClickListener();
        getSyaratKetentuan();
    }

    private void initClickListener() {

    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Syarat dan ketentuan");
    }

    private void getSyaratKetentuan() {
        showLoading();
        // Unlike the other screens, this call is not passed through RxUtils.applyApiCall, so each
        // callback uses runOnUiThread before touching views.
        SettingPresenter.getSyaratKetentuan()
                .subscribe(response -> runOnUiThread(() -> {
                    dismissLoading();
                    // The markup in response.getData().getValue() is parsed by Html.fromHtml into
                    // styled text for the TextView.
                    tvSyaratketentuan.setText(Html.fromHtml(response.getData().getValue()));
                }), throwable -> {
                    // On failure the trace is printed, the indicator is hidden and a short toast
                    // is shown. The TextView keeps its layout text.
                    throwable.printStackTrace();
                    runOnUiThread(() -> {
                        dismissLoading();
                        Toast.makeText(this, "Gagal memuat syarat dan ketentuan", Toast.LENGTH_SHORT).show();
                    });
                });
    }
}
