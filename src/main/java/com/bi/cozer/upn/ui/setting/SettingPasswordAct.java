/*
 * Checks a password-change form and sends it to the server only when every check passes. onCreate
 * sets the layout, binds the views, sets up the toolbar and attaches the button listener. A click
 * runs the checks in a fixed order and shows a dialog for the first one that fails. Only when all
 * of them pass does changePassword show a loading indicator and send the three field values
 * through SettingPresenter.changePassword. On success it toasts the server's message and closes
 * the screen.
 */
package com.bi.cozer.upn.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.presenter.SettingPresenter;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;

public class SettingPasswordAct extends BaseActivities {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etPasswordNow)
    AutoCompleteTextView etPasswordNow;
    @BindView(R.id.etPasswordNew)
    AutoCompleteTextView etPasswordNew;
    @BindView(R.id.etPasswordConfirmation)
    AutoCompleteTextView etPasswordConfirmation;
    @BindView(R.id.btnChangePassword)
    Button btnChangePassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        // Binding has to come before init and initClickListener, because both use the bound view
        // fields, which are null until this call.
        ButterKnife.bind(this);
        init();
        initClickListener();
    }

    private void initClickListener() {
        // Each branch stops at the first failure: the three empty checks, then the match check,
        // then the three length checks. If the current password is empty and the other two differ,
        // only the first message appears.
        btnChangePassword.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etPasswordNow.getText().toString())) {
                Utils.showMessageDialog(this, "Field Password Sekarang wajib diisi");
            } else if (TextUtils.isEmpty(etPasswordNew.getText().toString())) {
                Utils.showMessageDialog(this, "Field Password Baru wajib diisi");
            } else if (TextUtils.isEmpty(etPasswordConfirmation.getText().toString())) {
                Utils.showMessageDialog(this, "Field Konfirmasi Password wajib diisi");
            } else if (!etPasswordConfirmation.getText().toString().equals(etPasswordNew.getText().toString())) {
                Utils.showMessageDialog(this, "Konfirmasi Password tidak sesuai");
            } else if (etPasswordNow.getText().toString().length() < getResources().getInteger(R.integer.min_password_length)) {
                Utils.showMessageDialog(this, getString(R.string.error_password_limit));
            } else if (etPasswordNew.getText().toString().length() < getResources().getInteger(R.integer.min_password_length)) {
                Utils.showMessageDialog(this, getString(R.string.error_password_limit));
            } else if (etPasswordConfirmation.getText().toString().length() < getResources().getInteger(R.integer.min_password_length)) {
                Utils.showMessageDialog(this, getString(R.string.error_password_limit));
            } else {
                changePassword();
            }
        });
    }

    private void changePassword() {
        // The loading indicator is shown before subscribing, and doOnTerminate hides it when the
        // call completes or errors, so both outcomes clear it.
        showLoading();
        SettingPresenter.changePassword(etPasswordNow.getText().toString(), etPasswordNew.getText().toString(), etPasswordConfirmation.getText().toString())
                .doOnTerminate(() -> dismissLoading())
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    showToast(response.getMessage());
                    finish();
                }), throwable -> showToast(ErrorHandler.handleError(throwable)));
    }

    private void init() {
        // getSupportActionBar only returns this toolbar after setSupportActionBar, so the next two
        // lines depend on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Password");
    }
}
