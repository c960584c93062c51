/*
 * Top-up menu screen that shows the user's balance and offers two paths: redeeming a coupon or
 * buying one. Every onResume calls loadBalance, which first shows the locally saved balance and
 * then fetches it from QonsumerApi on an IO thread. The fetched value is saved locally and the
 * text is redrawn, so returning from a coupon screen refreshes the figure.
 */
package com.evtetra.mentoring.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.JsonObject;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.util.CurrencyFormater;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

public class TopUpActivity extends BenihActivity {

    @BindView(R.id.desc_top_up) TextView descTopUp;

    @Override protected int getResourceLayout() {
        return R.layout.activity_top_up;
    }

    @Override protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    /**
     * The cached value is shown at once, so the text is not blank while the request runs; both
     * renderings go through R.string.desc_top_up with CurrencyFormater.format.
     */
    private void loadBalance() {
        descTopUp.setText(
                getString(R.string.desc_top_up, CurrencyFormater.format(LocalDataManager.getInstance().getAccountBalance())));
        QonsumerApi.getInstance()
                .getBalance()
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    JsonObject balanceMap = (JsonObject) o;
                    // The reply is read as a JSON object whose "balance" member is taken as a
                    // double before it is stored.
                    Double balance = balanceMap.get("balance").getAsDouble();
                    LocalDataManager.getInstance().saveAccountBalance(balance);
                    descTopUp.setText(getString(R.string.desc_top_up,
                            CurrencyFormater.format(LocalDataManager.getInstance().getAccountBalance())));
                }, throwable -> {
                    // On failure the cached balance stays on screen and the error message appears
                    // in a short toast.
                    ThrowableExtension.printStackTrace(throwable);
                    Toast.makeText(TopUpActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override protected void onResume() {
        super.onResume();
        loadBalance();
    }

    @OnClick(R.id.bt_use_coupon) public void useCoupon() {
        startActivity(new Intent(TopUpActivity.this, TopUpWithCouponActivity.class));
    }

    @OnClick(R.id.bt_buy_coupon) public void buyCoupon() {
        startActivity(new Intent(TopUpActivity.this, BuyCouponActivity.class));
    }
}
