/*
 * Lets a user request a password reset by email. After the layout is bound, a submit click trims
 * and checks the address. An invalid address shows an inline error. A valid one shows a progress
 * dialog and sends the request on an IO scheduler. A true result shows a confirmation and closes
 * the screen, a false result only hides the dialog, and an error shows its message.
 */
package com.evtetra.mentoring.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.trello.rxlifecycle.android.ActivityEvent;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

public class ForgetPasswordActivity extends BenihActivity {

    @BindView(R.id.et_email)
    EditText etEmail;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        String email = etEmail.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Nothing is sent while the address fails the pattern, and an empty field fails it
            // too.
            etEmail.setError(AndroidUtilities.getString(R.string.forget_password_insert_valid_email));
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(AndroidUtilities.getString(R.string.forget_password_please_wait));
            progressDialog.show();

            QonsumerApi.getInstance()
                    .forgotPassword(email)
                    .compose(BenihScheduler.<Boolean>pluck().applySchedulers(BenihScheduler.Type.IO))
                    .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnUnsubscribe(progressDialog::dismiss)
                    .subscribe(
                            success -> {
                                if (success) {
                                    Toast.makeText(
                                            this,
                                            AndroidUtilities.getString(R.string.forget_password_check_email),
                                            Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                                // This line also runs for a false result, where the screen stays
                                // open so the user can try again.
                                progressDialog.dismiss();
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            });
        }
    }
}
