/*
 * Links MentoringFragment's view pager, tab layout and close icon to views found under the given
 * source view, and sets those fields back to null on unbind. No listeners are installed here; the
 * fragment sets the close icon's listener itself.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class MentoringFragment_ViewBinding implements Unbinder {
  private MentoringFragment target;

  @UiThread
  public MentoringFragment_ViewBinding(MentoringFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentoringFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.iv_clear = null;
  }
}
