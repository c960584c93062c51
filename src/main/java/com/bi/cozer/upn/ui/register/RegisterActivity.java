package com.bi.cozer.upn.ui.register;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.register.facultymajor.RegisterFacultyMajorActivity_;
import com.bi.cozer.upn.util.Helper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * First sign-up step by email. It checks name, email and password here, asks the server whether
 * the email is still free, and then hands all three to the faculty/major step. A non-null
 * password is what marks the later steps as an email sign-up.
 */
@EActivity(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {
    @ViewById Toolbar toolbar;
    @ViewById TextView title;
    @ViewById TextInputEditText etFullname, etEmail, etPassword;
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
        title.setText(R.string.register);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Click(R.id.btn_register)
    public void onRegister() {
        // The server check runs only after local validation passes.
        if (validateRegister()) {
            hideSoftKeyboard();
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            getTaskService().checkEmail(etEmail.getText().toString());
        }
    }

    /**
     * Every field is checked and marked; the last failing field keeps the focus. An empty email
     * ends with the "empty" message rather than the format one, and an empty password with the
     * "empty" message rather than the length one.
     */
    @SuppressWarnings("ConstantConditions")
    private boolean validateRegister() {
        boolean isValid = true;
        if (Helper.isEmptyEditor(etFullname)) {
            etFullname.setError(getString(R.string.register_empty_fullname));
            etFullname.requestFocus();
            isValid = false;
        } else if (etFullname.getText().toString().length() > getResources().getInteger(R.integer.max_name_character)) {
            etFullname.setError(getString(R.string.excess_edit_text));
            etFullname.requestFocus();
            isValid = false;
        }
        if (!Helper.isEmailValid(etEmail.getText().toString())) {
            etEmail.setError(getString(R.string.invalid_email_format));
            etEmail.requestFocus();
            isValid = false;
        }
        if (Helper.isEmptyEditor(etEmail)) {
            etEmail.setError(getString(R.string.empty_email));
            etEmail.requestFocus();
            isValid = false;
        }
        if (etPassword.getText().toString().isEmpty()) {
            etPassword.setError(getString(R.string.empty_password));
            etPassword.requestFocus();
            isValid = false;
        } else if (etPassword.getText().toString().length() < getResources().getInteger(R.integer.min_password_length)) {
            etPassword.setError(getString(R.string.error_password_limit));
            etPassword.requestFocus();
            isValid = false;
        }
        return isValid;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void receive(int requestType, boolean success, Bundle data) {
        progressDialog.dismiss();
        // Any failure is shown as a taken email, together with the server's message.
        if (!success) {
            etEmail.setError(getString(R.string.email_taken));
            etEmail.requestFocus();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(data.getString("message"))
                    .setNeutralButton(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
        } else if (requestType == TaskService.REQ_TYPE_CHECK_EMAIL) {
            // This screen stays, so Back from the next step returns here with the fields kept.
            RegisterFacultyMajorActivity_.intent(this)
                    .name(etFullname.getText().toString())
                    .email(etEmail.getText().toString())
                    .password(etPassword.getText().toString())
                    .start();
        }
    }
}
