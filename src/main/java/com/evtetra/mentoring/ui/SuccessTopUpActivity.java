/*
 * Shows the account balance after a coupon top-up and closes when the user taps done. Callers
 * build the launch intent with generateIntent, which stores the balance under one extra key;
 * onViewReady reads it back, falls back to the locally saved balance when the extra is missing,
 * and formats it as rupiah.
 */
package com.evtetra.mentoring.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.util.CurrencyFormater;

import id.zelory.benih.ui.BenihActivity;

public class SuccessTopUpActivity extends BenihActivity {

    /**
     * Extra key shared by generateIntent and onViewReady; if the two used different keys, the
     * fallback balance would be shown instead.
     */
    private static final String KEY_SUCCESS_TOPUP = "extra_success_topup";

    @BindView(R.id.tv_account_balance) TextView tvAccountBalance;

    public static Intent generateIntent(Context context, double balance) {
        Intent intent = new Intent(context, SuccessTopUpActivity.class);
        intent.putExtra(KEY_SUCCESS_TOPUP, balance);
        return intent;
    }

    @Override protected int getResourceLayout() {
        return R.layout.activity_success_top_up;
    }

    @Override protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // The default applies only when the intent lacks the extra; an intent from
        // generateIntent(ctx, 150000.0) shows formatRp(150000.0).
        double balance = getIntent().getDoubleExtra(KEY_SUCCESS_TOPUP,
                LocalDataManager.getInstance().getAccountBalance());

        tvAccountBalance.setText(CurrencyFormater.formatRp(balance));
    }

    @OnClick(R.id.done) public void openSettingAccountInfoPage() {
        finish();
    }
}
