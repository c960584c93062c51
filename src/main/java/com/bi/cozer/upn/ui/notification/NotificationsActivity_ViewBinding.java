/*
 * Looks up by id the four views NotificationsActivity uses, writes them into its fields, and nulls
 * them again on unbind. One constructor searches the activity's decor view; the other takes any
 * root view.
 */
package com.bi.cozer.upn.ui.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

/**
 * Binds the toolbar, the empty-list text, the list and its pull-to-refresh wrapper.
 */
public class NotificationsActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks the binding as spent.
     */
    private NotificationsActivity target;

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target) {
        // Views are looked up in the window's decor view, so setContentView must run before
        // ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // without one of these views fails at bind time. The target's fields must stay non-private
        // with these names and types.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as spent even while they are being
        // nulled.
        this.target = null;

        // After unbind these four fields are null, and no code may touch them.
        target.toolbar = null;
        target.tvNoData = null;
        target.rvContent = null;
        target.swipeRefresh = null;
    }
}
