/*
 * Shows a one-line exchange rate for a currency and closes when OK is pressed. The rate and
 * currency come from newInstance and are read only once the layout is bound in onViewReady.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.util.CurrencyFormater;

public class TokenRateDialog extends CustomDialog {

  @BindView(R.id.tv_token_rate) TextView tvTokenRate;

  private double tokenRate;
  private String currency;

  /**
   * The values are written straight onto the new instance's fields, so the dialog must be created
   * through this method for its text to have a currency and a rate.
   */
  public static TokenRateDialog newInstance(double rate, String currency) {
    TokenRateDialog dialog = new TokenRateDialog();
    dialog.tokenRate = rate;
    dialog.currency = currency;
    return dialog;
  }

  @Override protected int getResourceLayout() {
    return R.layout.dialog_token_rate;
  }

  @Override protected void onViewReady(@Nullable Bundle savedInstanceState) {
    // The text is the symbol from CurrencyFormater.currency, then "1 ", the currency code, " = "
    // and the formatted rate.
    tvTokenRate.setText(CurrencyFormater.currency(currency) + "1 " + currency + " = " + CurrencyFormater.format(tokenRate));
  }

  @OnClick(R.id.button_ok) public void okayToDismissDialog() {
    dismiss();
  }
}
