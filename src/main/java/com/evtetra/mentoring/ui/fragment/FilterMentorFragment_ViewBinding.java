/*
 * Binds seven views of FilterMentorFragment's layout to its fields: two recycler lists, a swipe
 * layout for each, a text label, a detail container and an empty-state panel. The constructor
 * fills the fields from the inflated view, and unbind sets every one back to null. No click
 * listeners are attached here, so unbind has nothing else to release. The fragment must not read
 * these fields after unbind.
 */
package com.evtetra.mentoring.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

import id.zelory.benih.ui.view.BenihRecyclerView;

public class FilterMentorFragment_ViewBinding implements Unbinder {
    private FilterMentorFragment target;

    @UiThread
    public FilterMentorFragment_ViewBinding(FilterMentorFragment target, View source) {
        this.target = target;

        target.rvSpeciality = Utils.findRequiredViewAsType(source, R.id.rvSpeciality, "field 'rvSpeciality'", BenihRecyclerView.class);
        target.rvProfile = Utils.findRequiredViewAsType(source, R.id.rvProfile, "field 'rvProfile'", BenihRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.swipeLayoutProfile = Utils.findRequiredViewAsType(source, R.id.swipe_layout_profile, "field 'swipeLayoutProfile'", SwipeRefreshLayout.class);
        target.tvSpesialis = Utils.findRequiredViewAsType(source, R.id.tvSpesialis, "field 'tvSpesialis'", TextView.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
        // The empty panel is found under empty_lawyer and must be a RelativeLayout; a view of
        // another type there makes the cast fail at bind time.
        target.noResult = Utils.findRequiredViewAsType(source, R.id.empty_lawyer, "field 'noResult'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterMentorFragment target = this.target;
        // The first unbind drops the target reference, so a second call throws rather than
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSpeciality = null;
        target.rvProfile = null;
        target.swipeRefreshLayout = null;
        target.swipeLayoutProfile = null;
        target.tvSpesialis = null;
        target.llDetail = null;
        target.noResult = null;
    }
}
