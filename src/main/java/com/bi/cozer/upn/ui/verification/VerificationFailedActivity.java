/*
 * Shows the failed-verification screen, whose single retry button closes it.
 */
package com.bi.cozer.upn.ui.verification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;

public class VerificationFailedActivity extends BaseActivities {

    @BindView(R.id.btnTryAgain)
    Button btnTryAgain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_verification_failed);
        // Binding must follow setContentView, since views are found in the window's content, and
        // precede initClick, which uses btnTryAgain.
        ButterKnife.bind(this);
        initClick();
    }

    private void initClick() {
        btnTryAgain.setOnClickListener(v -> {
            // Only finishes this screen, returning to whatever activity lies beneath it in the
            // back stack.
            finish();
        });
    }
}
