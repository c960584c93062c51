/*
 * Connects JelajahFragment's view fields to an inflated layout and releases them again. The
 * constructor looks up each of seven ids in source and assigns the typed view to the matching
 * field. unbind sets the same seven fields to null and drops its reference to the fragment.
 */
package com.bi.cozer.upn.ui.jelajah;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class JelajahFragment_ViewBinding implements Unbinder {
  private JelajahFragment target;

  @UiThread
  public JelajahFragment_ViewBinding(JelajahFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source, casts it to the field's type and names the
    // field in the message used when the view cannot be bound.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JelajahFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.rvContent = null;
    target.vPager = null;
    target.tabLayout = null;
    target.pbLoadMore = null;
    target.tvContent = null;
    target.scrollView = null;
  }
}
