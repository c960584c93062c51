/*
 * Settings menu screen that shows the user's email and opens the other setting screens. onCreate
 * binds the views, sets up the toolbar, fills the email from the profile cached in Preferences and
 * attaches one click listener per row. Each onResume fetches the profile again through
 * UserPresenter, stores it in Preferences and rewrites the email. As a result, a change made on
 * the email screen appears on return.
 */
package com.bi.cozer.upn.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.presenter.UserPresenter;
import com.bi.cozer.upn.util.RxUtils;

public class SettingsAct extends BaseActivities {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPassword)
    TextView tvPassword;
    @BindView(R.id.tvSyaratKetentuan)
    TextView tvSyaratKetentuan;
    @BindView(R.id.tvPrivasiKeamanan)
    TextView tvPrivasiKeamanan;
    @BindView(R.id.tvTentangAplikasi)
    TextView tvTentangAplikasi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        init();
        initEmail();
        initClickListener();
    }

    private void initEmail() {
        // This reads the cached profile, so an email appears straight away, before the refresh in
        // onResume finishes.
        tvEmail.setText(Preferences.getUserProfile().getEmail());
    }

    private void initClickListener() {
        tvEmail.setOnClickListener(v -> {
            // The email screen receives the currently displayed text under the extra key
            // "nowEmail".
            startActivity(new Intent(ctx, SettingEmailAct.class).putExtra("nowEmail", tvEmail.getText().toString()));
        });

        tvPassword.setOnClickListener(v -> {
            startActivity(new Intent(ctx, SettingPasswordAct.class));
        });

        tvSyaratKetentuan.setOnClickListener(v -> {
            startActivity(new Intent(ctx, SyaratKetentuanAct.class));
        });

        tvPrivasiKeamanan.setOnClickListener(v -> {
            startActivity(new Intent(ctx, PrivasiKeamananAct.class));
        });

        tvTentangAplikasi.setOnClickListener(v -> {
            startActivity(new Intent(ctx, AboutApplicationAct.class));
        });
    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pengaturan");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again each time the screen returns to the foreground,
        // so the refresh repeats on every return.
        getUserProfile();
    }

    private void getUserProfile() {
        UserPresenter.getUserProfile()
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // The profile is saved first because initEmail reads from Preferences, not
                    // from the response. On error the stack trace is printed and the cached email
                    // stays.
                    Preferences.saveUserProfile(response.getData());
                    initEmail();
                }), Throwable::printStackTrace);
    }
}
