/*
 * Offers sign-up, login or cancel to a user who must be signed in, starting the chosen screen and
 * then closing itself.
 */
package com.evtetra.mentoring.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.ui.LoginActivity;
import com.evtetra.mentoring.ui.SignUpActivity;
import com.evtetra.mentoring.ui.VerifyPhoneActivity;

public class LoginNeededDialog extends CustomDialog {

    public static LoginNeededDialog newInstance() {
        return new LoginNeededDialog();
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.dialog_login_needed;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {
        // Allows the dialog to be cancelled, for example by the back key, as well as through the
        // cancel button.
        setCancelable(true);
    }

    @OnClick(R.id.tv_signup)
    public void openSignup() {
        startActivity(new Intent(getActivity(), SignUpActivity.class));
        dismiss();
    }

    @OnClick(R.id.tv_login)
    public void openLogin() {
        // A logged-in account that is not yet verified goes to phone verification, and any other
        // case, including not logged in, goes to the login screen; for example, logged in and
        // unverified opens VerifyPhoneActivity.
        if (LocalDataManager.getInstance().isLogged()
                && !LocalDataManager.getInstance().getAccountInfo().isVerified()) {
            startActivity(new Intent(getActivity(), VerifyPhoneActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        dismiss();
    }
}
