/*
 * Lets the user change their email. The field is prefilled from the "nowEmail" intent extra,
 * checked when the button is tapped, and sent through SettingPresenter.changeEmail. Success shows
 * the returned message and closes the screen; failure keeps the screen open and shows a toast.
 */
package com.bi.cozer.upn.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.presenter.SettingPresenter;
import com.bi.cozer.upn.util.ErrorHandler;
import com.bi.cozer.upn.util.RxUtils;
import com.bi.cozer.upn.util.Utils;

public class SettingEmailAct extends BaseActivities {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.etEmail)
    AutoCompleteTextView etEmail;
    @BindView(R.id.btnChangeEmail)
    Button btnChangeEmail;

    /**
     * Email passed in by the caller; it is only used to prefill the field.
     */
    String nowEmail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_email);
        ButterKnife.bind(this);

        init();
        initClickListener();
    }

    private void initClickListener() {
        btnChangeEmail.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etEmail.getText().toString())) {
                Utils.showMessageDialog(SettingEmailAct.this, "Field Email wajib diisi");
            } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
                Utils.showMessageDialog(SettingEmailAct.this, "Field Email tidak valid");
            } else {
                changeEmail();
            }
        });
    }

    private void changeEmail() {
        showLoading();
        // RxUtils.applyApiCall is composed onto the call before subscribing. Success is posted to
        // the UI thread, while the error callback dismisses loading and shows the
        // ErrorHandler.handleError text directly.
        SettingPresenter.changeEmail(etEmail.getText().toString())
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                            dismissLoading();
                            showToast(response.getMessage());
                            finish();
                        }),
                        throwable -> {
                            dismissLoading();
                            Toast.makeText(SettingEmailAct.this, ErrorHandler.handleError(throwable), Toast.LENGTH_SHORT).show();
                        });
    }

    private void init() {
        // A missing extra gives null, which leaves the field empty.
        nowEmail = getIntent().getStringExtra("nowEmail");
        etEmail.setText(nowEmail);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Alamat Email");
    }
}
