/*
 * Redeems a coupon code to top up the account balance. onViewReady shows the locally saved
 * balance; tapping next checks that the code is not blank, shows a non-cancelable progress dialog
 * and sends the code to QonsumerApi. On success the new balance is stored locally and in the
 * AccountInfo, written to MentoringFragment's tab text when that exists, and SuccessTopUpActivity
 * opens while this screen closes. On failure the dialog is dismissed and the error appears either
 * on the coupon field or in a toast.
 */
package com.evtetra.mentoring.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.trello.rxlifecycle.android.ActivityEvent;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

public class TopUpWithCouponActivity extends BenihActivity {

    /**
     * Balance last known on this screen: set from local storage at start and from the server reply
     * after a redeem.
     */
    private double balanceNow;
    private ProgressDialog progressDialog;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.et_coupon) EditText etCoupon;
    @BindView(R.id.desc_coupon) TextView descCoupon;

    @Override protected int getResourceLayout() {
        return R.layout.activity_top_up_with_coupon;
    }

    @Override protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        balanceNow = LocalDataManager.getInstance().getAccountBalance();
        descCoupon.setText(
                String.format(AndroidUtilities.getString(R.string.top_up_with_coupon_activity_your_current_balance),
                        CurrencyFormater.formatRp(balanceNow)));
    }

    @OnClick(R.id.next) public void openSuccessPage() {

        String couponCode = etCoupon.getText().toString().trim();
        AccountInfo accountInfo = LocalDataManager.getInstance().getAccountInfo();
        // A code of only spaces, such as "   ", trims to "" and gets a field error with no request
        // sent; " AB12 " is sent as "AB12".
        if (couponCode.isEmpty()) {
            etCoupon.setError(
                    AndroidUtilities.getString(R.string.topup_with_coupon_error_insert_coupon_code));
        } else {
            // The dialog is shown before the request starts, so dismissLoading, which runs on
            // every result path, finds progressDialog set.
            showLoading();
            topUpBalance(accountInfo);
        }
    }

    private void topUpBalance(AccountInfo accountInfo) {
        QonsumerApi.getInstance()
                .topUpCoupon(etCoupon.getText().toString().trim())
                .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(accountInfo::setBalance)
                .subscribe(o -> {
                    Double balance = (Double) o;
                    LocalDataManager.getInstance().saveAccountBalance((balance));
                    // The tab text is a static reference and may be null when that fragment has no
                    // view, so it is updated only when present.
                    if (MentoringFragment.getTabText() != null) {
                        MentoringFragment.getTabText().setText(CurrencyFormater.formatRp(LocalDataManager.getInstance().getAccountBalance()));
                    }
                    balanceNow = balance;
                    startActivity(SuccessTopUpActivity.generateIntent(this, balance));
                    dismissLoading();
                    finish();
                }, throwable -> {
                    ThrowableExtension.printStackTrace(throwable);
                    // The null check comes first; any message containing "Not Found" is treated as
                    // an unknown coupon and shown on the coupon field, and every other failure
                    // goes to a toast.
                    if (throwable.getMessage() != null && throwable.getMessage().contains("Not Found")) {
                        etCoupon.setError(AndroidUtilities.getString(R.string.topup_with_coupon_coupon_not_found));
                        dismissLoading();
                    } else {
                        showError(throwable.getMessage());
                        dismissLoading();
                    }
                });
    }

    public void showError(String errorMessage) {
        Toast.makeText(TopUpWithCouponActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_back) public void onBackClicked() {
        finish();
    }

    public void showLoading() {
        // The dialog is built once and reused on later taps; only the show call repeats.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(TopUpWithCouponActivity.this);
            progressDialog.setMessage(
                    AndroidUtilities.getString(R.string.topup_with_coupon_please_wait));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still on screen as the activity ends, so it is not left
        // attached to a destroyed window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
