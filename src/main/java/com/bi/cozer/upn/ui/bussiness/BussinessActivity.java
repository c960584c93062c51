/*
 * Shows one business from the directory. The parcel in the intent fills the screen at once. When
 * that parcel carries a uuid, a detail request fetches the server copy and fills the same views
 * again through initData. Each pass overwrites the title and texts and rebuilds the picture strip,
 * so the second pass replaces the first. A failed request leaves the intent's data on screen and
 * only raises a toast.
 */
package com.bi.cozer.upn.ui.bussiness;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.model.response.bisnis.Bisnis;
import com.bi.cozer.upn.presenter.DirektoriPresenter;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bumptech.glide.Glide;

/**
 * One alumni business, passed as the "bisnis" extra: shown at once, then reloaded from the
 * directory by its id. Shows its name, industry, location, description and pictures.
 */
public class BussinessActivity extends BaseActivities {

    private LinearLayout linImages;
    private TextView tvNameBisnis;
    private TextView tvCategoryBisnis;
    private TextView tvLocation;
    private TextView tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness);
        Toolbar toolbar = findViewById(R.id.toolbar);
        linImages = findViewById(R.id.linImages);
        tvNameBisnis = findViewById(R.id.tvNameBisnis);
        tvCategoryBisnis = findViewById(R.id.tvCategoryBisnis);
        tvLocation = findViewById(R.id.tvLocation);
        tvDesc = findViewById(R.id.tvDesc);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getParcelableExtra gives null when the extra is absent, and the next line then throws,
        // so callers must always pass "bisnis".
        Bisnis bisnis = getIntent().getParcelableExtra("bisnis");
        initData(bisnis);
        // Without a uuid there is nothing to look the business up by, so the screen keeps only the
        // intent's copy.
        if (bisnis.getUuid() != null) {
            DirektoriPresenter.getDetailBisnis(bisnis.getUuid())
                    .compose(RxUtils.applyApiCall())
                    .subscribe(response -> initData(response.getData()),
                            throwable -> showToast(ErrorHandler.handleError(throwable)));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initData(Bisnis bisnis) {
        getSupportActionBar().setTitle(bisnis.getCompany_name());
        tvNameBisnis.setText(bisnis.getCompany_name());
        // A business with no industry shows an empty category instead of throwing.
        tvCategoryBisnis.setText(bisnis.getIndustry() == null ? "" : bisnis.getIndustry().getName());
        tvLocation.setText(bisnis.getLocation());
        tvDesc.setText(bisnis.getDescription());
        // Clearing first keeps the reload from adding a second copy of every picture. A null
        // attachment list leaves the strip empty.
        linImages.removeAllViews();
        if (bisnis.getAttachment() != null) {
            for (String image : bisnis.getAttachment()) {
                // adjustViewBounds lets each picture keep its aspect ratio inside the strip.
                ImageView imageView = new ImageView(ctx);
                imageView.setAdjustViewBounds(true);
                linImages.addView(imageView);
                // The placeholder also stands in when a load fails, so a broken link still takes
                // up a slot in the strip.
                Glide.with(getApplicationContext())
                        .load(image)
                        .placeholder(R.drawable.img_default_placeholder)
                        .error(R.drawable.img_default_placeholder)
                        .into(imageView);
            }
        }
    }
}
