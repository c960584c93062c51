/*
 * Connects the update button of ForceUpdateActivity to goToPlayStore through a debounced click
 * listener, and removes that connection again. The constructor keeps the button view so unbind can
 * clear its listener later. unbind nulls the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class ForceUpdateActivity_ViewBinding implements Unbinder {

    private ForceUpdateActivity target;

    private View view2131492966;

    @UiThread
    public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target) {
        // Searches the whole window's view tree for the button, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForceUpdateActivity_ViewBinding(final ForceUpdateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_update_app, "method 'goToPlayStore'");
        view2131492966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToPlayStore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForceUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops the anonymous class, which holds a reference to the
        // activity.
        view2131492966.setOnClickListener(null);
        view2131492966 = null;
    }
}
