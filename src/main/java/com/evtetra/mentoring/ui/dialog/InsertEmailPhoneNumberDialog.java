/*
 * Collects an email address and a phone number with its country code. An email supplied by the
 * caller is shown locked. The country code defaults from the device locale and can be changed
 * through a list dialog. send validates both fields before passing them to the listener, and
 * cancel tells the listener and closes the dialog.
 */
package com.evtetra.mentoring.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.CountryCode;
import com.evtetra.mentoring.ui.adapter.CountryCodeAdapter;
import com.evtetra.mentoring.util.AndroidUtilities;

import java.util.Locale;

public class InsertEmailPhoneNumberDialog extends CustomDialog {

  @BindView(R.id.et_email) EditText etEmail;
  @BindView(R.id.tv_country_code) TextView tvCountryCode;
  @BindView(R.id.et_phone) EditText etPhone;

  public interface Listener {
    void onSent(String email, String phoneNumber, boolean isEmailFromFacebook);
    void onCancelled();
  }

  /**
   * email must not be null, because onViewReady calls isEmpty() on it. The context, listener and
   * email live only in fields, so a rebuilt dialog closes itself.
   */
  public static InsertEmailPhoneNumberDialog newInstance(Context context, Listener listener, String email) {
    InsertEmailPhoneNumberDialog dialog = new InsertEmailPhoneNumberDialog();
    dialog.context = context;
    dialog.listener = listener;
    dialog.email = email;
    dialog.setCancelable(false);
    return dialog;
  }

  public InsertEmailPhoneNumberDialog() {
  }

  private Context context;
  private Listener listener;
  private String email;
  /**
   * Becomes true only when a non-empty email was supplied, and it is passed along with the result
   * in onSent.
   */
  private boolean isEmailFromFacebook = false;

  @Override
  protected int getResourceLayout() {
    return R.layout.dialog_insert_email_phone_number;
  }

  @Override
  protected void onViewReady(@Nullable Bundle savedInstanceState) {
    // A dialog that the system rebuilt through the empty constructor has lost the caller's fields,
    // so it closes and the member starts the Facebook log-in again.
    if (listener == null) {
      dismiss();
      return;
    }
    etEmail.setText(email);

    // A supplied email is flagged as coming from Facebook and cannot be edited.
    if (!email.isEmpty()) {
      etEmail.setEnabled(false);
      isEmailFromFacebook = true;
    }

    // The code is looked up by the locale's country; when the lookup returns null, "+62" is shown.
    CountryCode countryCode = CountryCode.getCode(Locale.getDefault().getCountry());
    String code = "+62";
    if (countryCode != null) {
      code = countryCode.getCode();
    }

    tvCountryCode.setText(code);
  }

  @OnClick(R.id.country_code)
  public void chooseCountryCode() {
    // The adapter uses the context kept from newInstance; picking an item only replaces the code
    // text, which send reads later.
    new ListDialog.Builder<CountryCode>()
        .setTitle(AndroidUtilities.getString(R.string.insert_email_phone_number_dialog_choose_code))
        .setDataAdapter(new CountryCodeAdapter(context, CountryCode.generateCodes()))
        .setListener(new ListDialog.Listener<CountryCode>() {
          @Override
          public void onItemSelected(CountryCode item) {
            tvCountryCode.setText(item.getCode());
          }
        })
        .build()
        .show(getFragmentManager(), "COUNTRY_CODE");
  }

  @OnClick(R.id.tv_submit)
  public void send() {
    String email = etEmail.getText().toString().trim();
    String phone = etPhone.getText().toString().trim();
    String code = tvCountryCode.getText().toString();
    // The shown code is joined directly to the digits. For example, "+62" and "81234567890" give
    // "+6281234567890", which is the string the phone pattern checks and the listener receives.
    String phoneNumber = code + phone;

    // Email is checked first, so only one error shows at a time, and the dialog stays open until
    // both checks pass.
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      etEmail.setError(AndroidUtilities.getString(R.string.insert_email_phone_number_dialog_insert_valid_email));
      return;
    }

    if (!Patterns.PHONE.matcher(phoneNumber).matches()) {
      etPhone.setError(AndroidUtilities.getString(R.string.insert_email_phone_number_dialog_insert_valid_phone_number));
      return;
    }

    // The listener gets the result before the dialog closes.
    listener.onSent(email, phoneNumber, isEmailFromFacebook);
    dismiss();
  }

  @OnClick(R.id.tv_cancel)
  public void cancel() {
    listener.onCancelled();
    dismiss();
  }
}
