/*
 * Looks up three views in the given tree, two image views and one text view, and stores them on
 * SplashActivity. No click listeners are attached, so unbind only clears the target and those
 * fields. The one-argument constructor searches the window's decor view, so it must run after the
 * content view exists, or a required lookup throws.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

/**
 * Binds the two logos and the text below them; unbind clears them.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.logoQiscus = Utils.findRequiredViewAsType(source, R.id.logo_qiscus, "field 'logoQiscus'", ImageView.class);
        target.logoDqs = Utils.findRequiredViewAsType(source, R.id.logo_dqs, "field 'logoDqs'", ImageView.class);
        target.tvPb = Utils.findRequiredViewAsType(source, R.id.tv_pb, "field 'tvPb'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for clearing its fields after this.target is
        // nulled.
        SplashActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoQiscus = null;
        target.logoDqs = null;
        target.tvPb = null;
    }
}
