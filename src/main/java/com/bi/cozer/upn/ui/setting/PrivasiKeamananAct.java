/*
 * Shows the privacy and security text: once the toolbar is set up, the text is fetched through
 * SettingPresenter and rendered as HTML into tvPrivasiKeamanan.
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

public class PrivasiKeamananAct extends BaseActivities {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvPrivasiKeamanan)
    TextView tvPrivasiKeamanan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privasi_keamanan);
        ButterKnife.bind(this);

        init();
        initClickListener();
        getPrivasiKeamanan();
    }

    private void initClickListener() {

    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Privasi dan keamanan");
    }

    private void getPrivasiKeamanan() {
        // The loading indicator is shown before the request and dismissed on both outcomes. Both
        // callbacks post to the UI thread, because no scheduler is set on this observable here.
        showLoading();
        SettingPresenter.getPrivasiKeamanan()
                .subscribe(response -> runOnUiThread(() -> {
                    dismissLoading();
                    // The response value is parsed as HTML markup into styled text.
                    tvPrivasiKeamanan.setText(Html.fromHtml(response.getData().getValue()));
                }), throwable -> runOnUiThread(() -> {
                    throwable.printStackTrace();
                    dismissLoading();
                    // A failure is printed, and a short toast tells the user the text could not be
                    // loaded.
                    Toast.makeText(this, "Gagal memuat privasi dan keamanan", Toast.LENGTH_SHORT).show();
                }));
    }
}
