package com.bi.cozer.upn.ui.other;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bi.cozer.upn.R;
import com.evtetra.mentoring.ui.fragment.SettingFragment;

/**
 * The host screen of the mentoring module's settings hub: the module's ConsultationCallback.openSetting
 * lands here, and the screen only holds the module's SettingFragment.
 */
public class MentoringSettingActivity extends AppCompatActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingFragment()).commit();
        }
    }
}
