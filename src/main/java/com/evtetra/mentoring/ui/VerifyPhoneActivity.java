/*
 * Takes a verification code, checks that it isn't blank and passes it to VerifyPhonePresenter,
 * which also handles resending and logout and reports back through the View callbacks.
 * Verification success and logout both go through open, which starts a fresh task, while resend
 * success only shows a toast. The progress dialog is created lazily and shared by all requests.
 */
package com.evtetra.mentoring.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.presenter.VerifyPhonePresenter;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.ui.BenihActivity;

/**
 * Verifies the signed-in account's phone number with the code the server sent to it; the code can
 * be sent again, or the user can log out instead.
 */
public class VerifyPhoneActivity extends BenihActivity implements VerifyPhonePresenter.View {

    @BindView(R.id.et_code) EditText etCode;

    private VerifyPhonePresenter presenter;
    private ProgressDialog progressDialog;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        presenter = new VerifyPhonePresenter(this);
    }

    @OnClick(R.id.bt_verify)
    public void verify() {
        // Trimmed, so a code of only spaces counts as empty and is not sent.
        String code = etCode.getText().toString().trim();
        if (code.isEmpty()) {
            etCode.setError(AndroidUtilities.getString(R.string.verify_phone_insert_code), null);
            etCode.requestFocus();
        } else {
            // The trimmed code is sent, and the field keeps whatever the user typed.
            presenter.verify(code);
        }
    }

    @OnClick(R.id.tv_resend_code)
    public void resendCode() {
        presenter.resendCode();
    }

    @OnClick(R.id.tv_logout)
    public void logout() {
        presenter.logout();
    }

    @Override
    public void onPhoneVerified() {
        open(ConsultationActivity.class);
    }

    @Override
    public void onCodeResent() {
        // This success notice reuses showError, which only shows a toast.
        showError(AndroidUtilities.getString(R.string.verify_phone_code_resent));
    }

    @Override
    public void onSuccessLogout() {
        open(LoginActivity.class);
    }

    /**
     * Starts the screen as the only one in a new task, so Back does not return here.
     */
    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Built on the first request and reused after that; it is not cancelable, so Back cannot
        // hide it while a request runs.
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
        // Dismissed before super.onDestroy so that a dialog still on screen does not leak the
        // activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        presenter.detachView();
    }
}
