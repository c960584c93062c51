/*
 * Fetches the privacy policy from the API once the view is ready and shows its HTML content as
 * formatted text. A non-cancelable progress dialog covers the request; the success and error
 * callbacks both close it, and an error shows the message as a toast. The subscription is tied to
 * the activity's lifecycle.
 */
package com.evtetra.mentoring.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Policy;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.util.BenihScheduler;

public class PolicyActivity extends BenihActivity {

    private ProgressDialog progressDialog;

    @BindView(R.id.tv_privacy_policy)
    TextView tvPolicy;

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_policy;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupPolicy();
    }

    /**
     * The dialog is shown before subscribing, so it is up for the whole request.
     */
    private void setupPolicy() {
        showLoading();
        QonsumerApi.getInstance().getPolicy()
                .compose(BenihScheduler.<Policy>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<Policy>bindToLifecycle())
                .subscribe(policy -> {
                    // The content is parsed as HTML, so tags in it appear as formatting rather
                    // than as literal text.
                    tvPolicy.setText(Html.fromHtml(policy.getContent()));
                    dismissLoading();
                }, throwable -> {
                    throwable.printStackTrace();
                    Toast.makeText(PolicyActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    dismissLoading();

                });
    }

    private void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(AndroidUtilities.getString(R.string.login_activity_please_wait));
        }
        // Not cancelable, so the user cannot dismiss the dialog with back while the policy is
        // still loading.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Closes a still-open dialog so its window is not left attached to a destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
