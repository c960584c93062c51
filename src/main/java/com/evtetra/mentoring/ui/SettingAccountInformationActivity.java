/*
 * Shows the account balance and links to the top-up and transaction-history screens. The balance
 * is refreshed on every onResume: the locally cached value appears first, then the server value
 * replaces it on screen and in the cache. On a request error the cached figure stays shown and the
 * message appears as a toast.
 */
package com.evtetra.mentoring.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.util.CurrencyFormater;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

public class SettingAccountInformationActivity extends BenihActivity {

    @BindView(R.id.account_balance)
    TextView accountBalance;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_setting_account_information;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    /**
     * Showing the cached value first fills the label before the network answers; with no
     * connection it is all the user sees.
     */
    private void loadBalance() {
        // show the latest balance from LocalDataManager at first
        accountBalance.setText(CurrencyFormater.format(LocalDataManager.getInstance().getAccountBalance()));
        // then load account balance from server
        QonsumerApi.getInstance().getBalance()
                .compose(BenihScheduler.<JsonObject>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<JsonObject>bindToLifecycle())
                .subscribe(balanceMap -> {
                    // Reads the "balance" member of the response as a double; this value is both
                    // cached and shown.
                    Double balance = balanceMap.get("balance").getAsDouble();
                    // save the balance to LocalDataManager
                    LocalDataManager.getInstance().saveAccountBalance(balance);
                    // show the balance
                    accountBalance.setText(CurrencyFormater.format(balance.doubleValue()));
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(SettingAccountInformationActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onViewReady refreshes the figure after returning from top-up
        // or transactions.
        loadBalance();
    }

    @OnClick(R.id.layout_top_up)
    public void openWithdrawBalancePage() {
        // Opens TopUpActivity, whatever the method name suggests.
        startActivity(new Intent(this, TopUpActivity.class));
    }

    @OnClick(R.id.layout_transaction)
    public void openTransactionHistoryPage() {
        startActivity(new Intent(this, TransactionActivity.class));
    }
}
