/*
 * Collects one email, checks it locally, and starts a forgot-password request through the shared
 * task service; the reply comes back through receive. onCreate builds a blocking progress dialog
 * before the views are injected, and onViewInjected sets up the toolbar. onSend shows the dialog,
 * and receive dismisses it.
 */
package com.bi.cozer.upn.ui.forgotpassword;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.util.Helper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Asks the server to send a password reset to the given email. On success it is replaced by the
 * confirmation screen; on failure the server's message is shown and the email can be corrected.
 */
@EActivity(R.layout.activity_forgot_password)
public class ForgotPasswordActivity extends BaseActivity {
    @ViewById Toolbar toolbar;
    @ViewById TextView title;
    @ViewById TextInputEditText etEmail;
    /**
     * Created in onCreate and shared by onSend and receive. Because it is not cancelable, only
     * receive closes it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    @AfterViews public void onViewInjected() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(R.string.lbl_tv_forgot_password);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Click(R.id.btnSend)
    public void onSend() {
        String email = etEmail.getText().toString();
        // Emptiness is checked before format, so an empty field gets the "empty" message and not
        // the format one.
        if (Helper.isEmptyEditor(etEmail)) {
            etEmail.setError(getString(R.string.empty_email));
            etEmail.requestFocus();
        } else if (!Helper.isEmailValid(email)) {
            etEmail.setError(getString(R.string.invalid_email_format));
            etEmail.requestFocus();
        } else {
            hideSoftKeyboard();
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            // The answer is expected in receive. The dialog and the blocked screen stay until
            // then.
            getTaskService().forgotPassword(email);
        }
    }

    @Override
    public void receive(int requestType, boolean success, Bundle data) {
        // Dismissed first on every reply, success or not, so the screen is never left blocked.
        progressDialog.dismiss();
        // A failure shows the server's message whatever the request type, and the email stays in
        // the field to be corrected. A success for any other request type does nothing.
        if (!success) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(data.getString("message"))
                    .setNeutralButton(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
        } else if (requestType == TaskService.REQ_TYPE_FORGOT_PASS) {
            ForgotPasswordConfirmationActivity_.intent(this).start();
            // finish removes this form, so Back from the confirmation screen does not return to
            // it.
            finish();
        }
    }
}
