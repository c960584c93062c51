/*
 * Shows an about screen that fills in the app version and reveals a staging marker when the
 * staging configuration is active.
 */
package com.evtetra.mentoring.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.ConfigManager;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.ui.BenihActivity;

public class AboutActivity extends BenihActivity {

    @BindView(R.id.tv_version)
    TextView version;
    @BindView(R.id.view_staging)
    View stagingMode;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The version is substituted into the about_version format string, so that string must
        // hold a matching placeholder.
        version.setText(String.format(AndroidUtilities.getString(R.string.about_version), AndroidUtilities.getAppsVersion()));
        // For any other config type the marker keeps the visibility set in the layout.
        if (ConfigManager.getInstance().getConfigType() == ConfigManager.Type.STAGING) {
            stagingMode.setVisibility(View.VISIBLE);
        }
    }
}
