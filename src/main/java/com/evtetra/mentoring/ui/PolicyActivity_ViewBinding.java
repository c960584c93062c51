/*
 * Looks up PolicyActivity's one text view by id into its field and clears that field again on
 * unbind.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class PolicyActivity_ViewBinding implements Unbinder {
    private PolicyActivity target;

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target) {
        // Falls back to the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or is not a TextView.
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPolicy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPolicy = null;
    }
}
