/*
 * Wires ForgetPasswordActivity to its layout: the constructor finds the email field and the submit
 * button in the given view tree, stores the field on the activity and routes button clicks to
 * submit(), and unbind undoes both. Construction must come after the activity's content view is
 * set, because a required lookup of a missing view throws.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

/**
 * Binds the email field and connects the submit button to submit().
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same button.
     */
    private View view2131492965;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Searches the whole window, since the decor view is the root above the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        view2131492965 = view;
        // Debounced, so a double tap sends one reset request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;

        view2131492965.setOnClickListener(null);
        view2131492965 = null;
    }
}
