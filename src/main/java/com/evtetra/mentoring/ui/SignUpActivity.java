/*
 * Collects a new account's name and country-prefixed phone number, plus email and password in
 * email mode, checks them in a fixed order and hands them to RegisterPresenter, which answers
 * through the View callbacks. The country code comes from the launching intent, or else from the
 * device locale, and the list dialog can change it. It is joined to the typed number only at
 * submit. A referral code is kept only after ReferralCodeDialog reports success.
 */
package com.evtetra.mentoring.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.SignInMethod;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.model.AccountInfo;
import com.evtetra.mentoring.data.model.CountryCode;
import com.evtetra.mentoring.presenter.RegisterPresenter;
import com.evtetra.mentoring.ui.adapter.CountryCodeAdapter;
import com.evtetra.mentoring.ui.dialog.ListDialog;
import com.evtetra.mentoring.ui.dialog.ReferralCodeDialog;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.ui.BenihActivity;

import java.util.Locale;

/**
 * Sign-up for whichever sign-in method SpecificAppConfig.SIGN_IN_METHOD selects: name and phone
 * number, plus email and password in email mode. A checked referral code goes along when
 * ENABLE_REFERRAL shows its field.
 */
public class SignUpActivity extends BenihActivity implements RegisterPresenter.View {
    /**
     * Extra keys shared by generateIntent and onViewReady; both must use the same key, or the
     * prefill is lost.
     */
    private static final String KEY_COUNTRY_CODE = "extra_country_code";
    private static final String KEY_PHONE_NUMBER = "extra_phone_number";

    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.layout_email) View layoutEmail;
    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.et_password_confirmation) EditText etPasswordConfirmation;
    @BindView(R.id.tv_country_code) TextView tvCountryCode;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.tv_referral_code) TextView tvReferralCode;

    private RegisterPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Passed to both register calls, and null when no code was accepted.
     */
    private String referralCode;

    /**
     * Prefills the country code and the phone number typed on the login screen.
     */
    public static Intent generateIntent(Context context, CountryCode countryCode, String phoneNumber) {
        Intent intent = new Intent(context, SignUpActivity.class);
        // A null countryCode falls back to the locale lookup in onViewReady.
        intent.putExtra(KEY_COUNTRY_CODE, countryCode);
        intent.putExtra(KEY_PHONE_NUMBER, phoneNumber);
        return intent;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Without a code from the login screen, the device locale's country is preselected.
        CountryCode code = getIntent().getParcelableExtra(KEY_COUNTRY_CODE);
        if (code == null) {
            // If the locale's country has no entry, code stays null and the text falls back to the
            // literal below.
            code = CountryCode.getCode(Locale.getDefault().getCountry());
        }
        tvCountryCode.setText(code != null ? code.getCode() : "+62");
        etPhone.setText(getIntent().getStringExtra(KEY_PHONE_NUMBER));
        // In phone mode the email layout is hidden, and signUp ignores the email field's content.
        layoutEmail.setVisibility(SpecificAppConfig.SIGN_IN_METHOD == SignInMethod.EMAIL ? View.VISIBLE : View.GONE);
        tvReferralCode.setVisibility(SpecificAppConfig.ENABLE_REFERRAL ? View.VISIBLE : View.GONE);
        presenter = new RegisterPresenter(this);
    }

    @OnClick(R.id.tv_country_code)
    public void chooseCountryCode() {
        new ListDialog.Builder<CountryCode>()
                .setTitle("Choose Code")
                .setDataAdapter(new CountryCodeAdapter(this, CountryCode.generateCodes()))
                .setListener((ListDialog.Listener<CountryCode>) item -> tvCountryCode.setText(item.getCode()))
                .build()
                .show(getSupportFragmentManager(), "COUNTRY_CODE");
    }

    @OnClick(R.id.tv_referral_code)
    public void enterReferralCode() {
        ReferralCodeDialog.newInstance(new ReferralCodeDialog.Listener() {
            @Override
            public void onSuccess(String message, String code) {
                // Stored only on success, so an error leaves any earlier accepted code in place.
                referralCode = code;
                tvReferralCode.setText(code);
                // The success message goes through the same toast as errors.
                showError(message);
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        }).show(getSupportFragmentManager(), "REFERRAL_CODE");
    }

    /**
     * Only the first invalid field gets an error and focus; the request goes out when all pass.
     */
    @OnClick(R.id.bt_sign_up)
    public void signUp() {
        String name = etName.getText().toString().trim();
        // The code text is prefixed as it stands, so code "+62" and typed " 81234567 " give
        // "+6281234567", which must then match Patterns.PHONE.
        String phoneNumber = tvCountryCode.getText().toString() + etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // Passwords are not trimmed: the length rule below counts trimmed characters, but the
        // untrimmed value is what is compared and sent.
        String password = etPassword.getText().toString();
        String confirmation = etPasswordConfirmation.getText().toString();
        boolean emailMode = SpecificAppConfig.SIGN_IN_METHOD == SignInMethod.EMAIL;
        if (name.isEmpty()) {
            showFieldError(etName, R.string.edit_profile_insert_name);
        } else if (!Patterns.PHONE.matcher(phoneNumber).matches()) {
            showFieldError(etPhone, R.string.login_activity_insert_valid_phone_number);
        } else if (!emailMode) {
            presenter.registerPhoneNumber(phoneNumber, name, referralCode);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showFieldError(etEmail, R.string.login_activity_please_insert_a_valid_email);
        } else if (password.trim().length() < 8) {
            showFieldError(etPassword, R.string.error_password_minimum_chars);
        } else if (!password.equals(confirmation)) {
            showFieldError(etPasswordConfirmation, R.string.sign_up_password_not_match);
        } else {
            presenter.register(email, phoneNumber, password, confirmation, name, referralCode);
        }
    }

    private void showFieldError(EditText field, int message) {
        // Focus moves to the field, so the error popup appears next to the field the user must
        // fix.
        field.setError(AndroidUtilities.getString(message), null);
        field.requestFocus();
    }

    /**
     * Same routing as after login: an unverified account verifies its phone first.
     */
    @Override
    public void onRegisterSuccess(AccountInfo accountInfo) {
        // Clearing the task means Back cannot return to sign-up or login.
        Intent intent = new Intent(this, accountInfo.isVerified() ? ConsultationActivity.class : VerifyPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Created once on first use and reused for later requests; it is not cancelable, so the
        // user cannot dismiss it while a request runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(AndroidUtilities.getString(R.string.login_activity_please_wait));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity goes away would leak its window, so it is
        // dismissed before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        presenter.detachView();
    }
}
