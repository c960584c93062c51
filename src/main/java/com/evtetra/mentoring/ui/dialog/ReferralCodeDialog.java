/*
 * Lets the user submit a referral code to be checked by QonsumerApi.checkReferralCode. On success
 * it passes the server message and the submitted code to the listener and closes the dialog. On
 * failure it passes the error message to the listener, hides the progress bar and keeps the dialog
 * open for another try.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.util.BenihScheduler;

public class ReferralCodeDialog extends CustomDialog {

    @BindView(R.id.tv_referral_code)
    TextView tvReferralCode;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Set by newInstance, and submit calls it in both outcomes.
     */
    private Listener listener;

    public static ReferralCodeDialog newInstance(Listener listener) {
        ReferralCodeDialog dialog = new ReferralCodeDialog();

        Bundle bundle = new Bundle();

        dialog.listener = listener;

        return dialog;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.dialog_referral_code;
    }

    @Override
    protected void onViewReady(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // The code is read once before the request, so the value passed to onSuccess is the one
        // that was checked, even if the text changes while the request runs.
        String referralCode = tvReferralCode.getText().toString();
        progressBar.setVisibility(View.VISIBLE);

        QonsumerApi.getInstance().checkReferralCode(referralCode)
                .compose(BenihScheduler.<String>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(message -> {
                    listener.onSuccess(message, referralCode);
                    dismiss();
                }, throwable -> {
                    listener.onError(throwable.getMessage());
                    progressBar.setVisibility(View.GONE);
                    throwable.printStackTrace();
                });

    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        dismiss();
    }

    public interface Listener {
        void onSuccess(String message, String referralCode);
        void onError(String message);
    }
}
