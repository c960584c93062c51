package com.evtetra.mentoring.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.SpecificAppConfig;

import id.zelory.benih.ui.BenihActivity;

public class SplashActivity extends BenihActivity {

    @BindView(R.id.logo_qiscus) ImageView logoQiscus;
    @BindView(R.id.logo_dqs) ImageView logoDqs;
    @BindView(R.id.tv_pb) TextView tvPb;

    @Override protected int getResourceLayout() {
        return R.layout.activity_splash;
    }

    @Override protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // The action string includes SpecificAppConfig.QVC_APP_NAME, so a receiver must register
        // for this exact name to get it.
        sendBroadcast(new Intent("com.qiscus.consumer." + SpecificAppConfig.QVC_APP_NAME + ".ACTION_START"));

        // Clear any leftover ongoing-call notification
        NotificationManagerCompat.from(this).cancel(CallActivity.ON_GOING_NOTIF_ID);

        // ConsultationActivity opens 1800 ms later and the splash ends, so Back from the home does
        // not return to it; the Handler uses the looper of the thread that runs onViewReady.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, ConsultationActivity.class));
            finish();
        }, 1800);
    }
}
