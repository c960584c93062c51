/*
 * Runs a settings menu that shows the account balance and sends each menu row to its screen. On
 * every resume it first shows the locally cached balance. It then asks the API for fresh balance,
 * token rate and base currency, stores them in LocalDataManager, updates the text and reveals the
 * token-rate icon. The token-rate dialog reads the values saved by the last successful load. Click
 * handlers are attached when onViewReady binds the view.
 */
package com.evtetra.mentoring.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.ui.MyProfileActivity;
import com.evtetra.mentoring.ui.SettingAccountInformationActivity;
import com.evtetra.mentoring.ui.SettingGeneralActivity;
import com.evtetra.mentoring.ui.TopUpActivity;
import com.evtetra.mentoring.ui.TransactionActivity;
import com.evtetra.mentoring.ui.dialog.TokenRateDialog;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;

import id.zelory.benih.ui.fragment.BenihFragment;
import id.zelory.benih.util.BenihScheduler;

public class SettingFragment extends BenihFragment{

  private Unbinder unbinder;

  @BindView(R.id.iv_token_rate_info)
  ImageView ivTokenRateInfo;
  @BindView(R.id.tv_account_balance)
  TextView accountBalance;

  @Override
  protected int getResourceLayout() {
    return R.layout.fragment_setting;
  }

  @Override
  protected void onViewReady(Bundle savedInstanceState) {
    // Binds to the fragment's own root view, which also attaches the @OnClick handlers below. The
    // unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(this, getView());

  }

  @Override
  public void onResume() {
    super.onResume();

    // Reloads on every resume, not only on first display, so the balance is refreshed after
    // returning from the top-up or transaction screens.
    loadBalance();
  }

  @OnClick(R.id.iv_token_rate_info)
  public void openTokenRateDialog(){
    // Rate and currency come from LocalDataManager, as saved by loadBalance or earlier.
    TokenRateDialog.newInstance(LocalDataManager.getInstance().getTokenRate(),
        LocalDataManager.getInstance().getCurrency()).show(getFragmentManager(),
        "TOKEN_RATE_DIALOG");
  }

  @OnClick(R.id.menu_top_up_balance)
  public void openWithdrawBalancePage(){
    Intent intent = new Intent(getActivity(), TopUpActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.menu_transaction_history)
  public void openTransactionHistoryPage(){
    Intent intent = new Intent(getActivity(), TransactionActivity.class);
    startActivity(intent);

  }

  @OnClick(R.id.menu_profile)
  public void openProfilePage(){
    Intent intent = new Intent(getActivity(), MyProfileActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.menu_account_information)
  public void openForgotPasswordPage(){
    // Opens the account information settings screen.
    Intent intent = new Intent(getActivity(), SettingAccountInformationActivity.class);
    startActivity(intent);

  }

  @OnClick(R.id.menu_security_matters)
  public void openSecurityMattersPage(){
    // No screen is opened; the row only shows a short toast with the unavailable text.
    Toast.makeText(getActivity(), AndroidUtilities.getString(R.string.unavailable),
        Toast.LENGTH_SHORT).show();

  }

  @OnClick(R.id.menu_setting_general)
  public void openSettingGeneralPage() {
    Intent intent = new Intent(getActivity(), SettingGeneralActivity.class);
    startActivity(intent);

  }

  private void loadBalance(){
    // Shows the cached balance at once, so the field is filled before the network answers or if
    // the request fails.
    accountBalance.setText(CurrencyFormater.format(
        LocalDataManager.getInstance().getAccountBalance()));

    // applySchedulers(Type.IO) puts the request on the IO scheduler type. bindToLifecycle ends the
    // subscription at the event that matches onResume, so results are not delivered after the
    // fragment pauses.
    QonsumerApi.getInstance().getBalance()
        .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
        .compose(bindToLifecycle())
        .subscribe(balanceObject -> {
              // The response is read as a JsonObject with the keys balance, token_rate and
              // base_currency. If a key is missing, get returns null and the getAs call throws
              // inside this handler.
              JsonObject balanceMap = (JsonObject) balanceObject;
              Double balance = balanceMap.get("balance").getAsDouble();
              Double tokenRate = balanceMap.get("token_rate").getAsDouble();
              String baseCurrency = balanceMap.get("base_currency").getAsString();
              balanceMap.get("base_currency");

              // Values are saved before the view is updated, so the token-rate dialog and the next
              // resume see the same numbers.
              LocalDataManager.getInstance().saveAccountBalance(balance);
              LocalDataManager.getInstance().saveTokenRate(tokenRate);
              LocalDataManager.getInstance().saveCurrency(baseCurrency);
              accountBalance.setText(CurrencyFormater.format(balance));

              // The icon is shown only after a successful load, because the dialog depends on the
              // rate and currency stored just above.
              ivTokenRateInfo.setVisibility(View.VISIBLE);

            }, throwable -> {
              ((Throwable) throwable).printStackTrace();
              // On failure the cached balance stays on screen and the error message is shown in a
              // toast.
              Toast.makeText(getContext(), ((Throwable) throwable).getMessage(), Toast.LENGTH_SHORT).show();
            }
        );
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bound fields and the click listeners attached in onViewReady.
    unbinder.unbind();
  }
}
