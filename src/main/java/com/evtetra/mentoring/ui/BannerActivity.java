/*
 * Displays a banner passed in through an Intent extra, showing its image, text and button label.
 * The button acts by banner type, opening the top-up screen or a browser link, and then closes
 * this screen. Callers build the Intent with generateIntent so that the extra key matches what
 * getBannerData reads.
 */
package com.evtetra.mentoring.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Banner;

import id.zelory.benih.ui.BenihActivity;

public class BannerActivity extends BenihActivity {

    private static final String BANNER_DATA = "banner_data";
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_continue)
    Button btnContinue;

    private Banner banner;

    public static Intent generateIntent(Context from, Banner banner) {
        Intent intent = new Intent(from, BannerActivity.class);
        intent.putExtra(BANNER_DATA, banner);
        return intent;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_banner;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        getBannerData();
        // getBannerData has already called finish when the extra is missing, but finish does not
        // stop this method, so the early return keeps a null banner from being used.
        if (banner == null) return;
        Glide.with(this).load(banner.getBannerImageUrl()).into(ivBanner);
        tvContent.setText(banner.getTextContent());
        btnContinue.setText(banner.getButtonText());
    }

    private void getBannerData() {
        banner =  getIntent().getParcelableExtra(BANNER_DATA);
        if (banner == null) finish();
    }

    @OnClick(R.id.btn_continue)
    public void continueProcess() {

        // Types other than "topup" and "link" start nothing, and the screen still closes below.
        if (banner.getBannerType().equals("topup")) {
            startActivity(new Intent(this, BuyCouponActivity.class));
        } else if (banner.getBannerType().equals("link")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(banner.getButtonUrl()));
            startActivity(browserIntent);
        }
        // Finishing after starting the next activity means back from it skips the banner.
        finish();
    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }
}
