package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

/**
 * Binds the version text and the staging marker; unbind clears both.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
        // Any view type will do for the staging marker, so it is looked up without a cast.
        target.stagingMode = Utils.findRequiredView(source, R.id.view_staging, "field 'stagingMode'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.version = null;
        target.stagingMode = null;
    }
}
