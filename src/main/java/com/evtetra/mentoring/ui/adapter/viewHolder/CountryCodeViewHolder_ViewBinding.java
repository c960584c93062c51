/*
 * Looks up the country name and code text views under a row view, assigns them into a
 * CountryCodeViewHolder, and nulls them again on unbind.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class CountryCodeViewHolder_ViewBinding implements Unbinder {
    private CountryCodeViewHolder target;

    @UiThread
    public CountryCodeViewHolder_ViewBinding(CountryCodeViewHolder target, View source) {
        this.target = target;

        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'tvCountryName'", TextView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'tvCountryCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryCodeViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind finds null here and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountryName = null;
        target.tvCountryCode = null;
    }
}
