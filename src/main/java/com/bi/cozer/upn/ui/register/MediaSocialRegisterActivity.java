/*
 * This is the first step of a social-media sign-up. It shows the name and email passed in from the
 * login provider, locks the email field when one was supplied, and counts the characters left for
 * the name. After local validation, onRegister asks the server through checkEmail whether the
 * email is free. A successful check hands the details to CompleteRegisterActivity, and any failure
 * marks the email as taken and shows the server's message.
 */
package com.bi.cozer.upn.ui.register;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.util.Helper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_media_register)
public class MediaSocialRegisterActivity extends BaseActivity {
    private static final String TAG = MediaSocialRegisterActivity.class.getSimpleName();
    @ViewById
    Toolbar toolbar;
    @ViewById TextView title, tvCounter;
    @ViewById TextInputEditText etFullname, etEmail;
    /**
     * A non-null email locks the email field in onViewInjected. picture is passed through
     * unchanged to the next screen.
     */
    @Extra String fullName, email, picture;
    @Extra int loginFromType;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
    }

    @AfterViews public void onViewInjected(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText(R.string.register);
        // The email field is locked only when the provider supplied an address. Otherwise the user
        // types it, and validation checks its format.
        if(email != null){
            etEmail.setText(email);
            etEmail.setFocusable(false);
        }
        etFullname.setText(fullName);
        etFullname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCounter.setVisibility(View.VISIBLE);
                if (s.toString().length() == 0) {
                    tvCounter.setVisibility(View.INVISIBLE);
                } else {
                    tvCounter.setText(String.valueOf(getResources().getInteger(R.integer.max_name_character) - s.toString()
                            .length()));
                }
            }
        });
    }

    @Click(R.id.btn_register)
    public void onRegister(){
        // Only input that passes validation reaches the server, and the typed email is what gets
        // checked.
        if (validateRegister()) {
            getTaskService().checkEmail(etEmail.getText().toString());
        }
    }

    @SuppressWarnings("ConstantConditions")
    private boolean validateRegister() {
        boolean isValid = true;
        if (!Helper.isEmailValid(etEmail.getText().toString())) {
            etEmail.setError(getString(R.string.invalid_email_format));
            etEmail.requestFocus();
            isValid = false;
        }
        if (Helper.isEmptyEditor(etFullname)) {
            etFullname.setError(getString(R.string.register_empty_fullname));
            etFullname.requestFocus();
            isValid = false;
        }
        if (Helper.isEmptyEditor(etEmail)) {
            etEmail.setError(getString(R.string.empty_email));
            etEmail.requestFocus();
            isValid = false;
        }
        return isValid;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void receive(int requestType, boolean success, Bundle data) {
        progressDialog.dismiss();
        // Every failure sets the "email taken" error on the field, whatever the actual reason. The
        // server's own message is shown in the dialog.
        if (!success) {
            etEmail.setError(getString(R.string.email_taken));
            etEmail.requestFocus();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.text_failed)
                    .setMessage(data.getString("message"))
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            switch (requestType) {
                case TaskService.REQ_TYPE_CHECK_EMAIL:
                    // No password is passed, so CompleteRegisterActivity takes its social-media
                    // path and sends the stored socmed_token. finish drops this screen so back
                    // navigation skips it.
                    CompleteRegisterActivity_.intent(this)
                            .email(etEmail.getText().toString())
                            .name(etFullname.getText().toString())
                            .image(picture)
                            .loginFromType(loginFromType)
                            .start();
                    finish();
                    break;
            }
        }
    }
}
