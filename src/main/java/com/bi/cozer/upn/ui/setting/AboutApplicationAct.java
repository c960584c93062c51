/*
 * Shows the About screen: a toolbar with a back arrow and title, plus the app's version name read
 * from PackageManager.
 */
package com.bi.cozer.upn.ui.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;

public class AboutApplicationAct extends BaseActivities {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvDeveloper)
    TextView tvDeveloper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tentang_aplikasi);
        // Views are bound before init, because init uses toolbar and tvVersion.
        ButterKnife.bind(this);

        init();
        initClickListener();
    }

    private void initClickListener() {

    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Tentang Aplikasi");

        initVersionName();
    }

    /**
     * Reads this package's versionName; for a versionName of "1.2.0" the label reads "V.1.2.0".
     * Any exception is printed and leaves the label as the layout set it.
     */
    private void initVersionName() {
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    ctx.getPackageName(), 0);
            String version = info.versionName;
            tvVersion.setText("V." + version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
