/*
 * Binds and releases the single tv_name text view of a FilterSearchViewHolder.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class FilterSearchViewHolder_ViewBinding implements Unbinder {
    private FilterSearchViewHolder target;

    @UiThread
    public FilterSearchViewHolder_ViewBinding(FilterSearchViewHolder target, View source) {
        this.target = target;

        // The field is assigned directly, so Name must stay non-private. A missing tv_name id, or
        // a view that is not a TextView, makes the lookup throw with the quoted field text.
        target.Name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'Name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterSearchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Name = null;
    }
}
