/*
 * Assigns EventAct's five view fields, either from the window's decor view or from a given root,
 * and nulls them on unbind. Each lookup throws if the id is absent or the view has the wrong type.
 * unbind clears its stored target first, so a repeated call throws IllegalStateException instead
 * of clearing the fields twice.
 */
package com.bi.cozer.upn.ui.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class EventAct_ViewBinding implements Unbinder {
  private EventAct target;

  @UiThread
  public EventAct_ViewBinding(EventAct target) {
    // The one-argument form searches the whole window, so it only finds views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventAct_ViewBinding(EventAct target, View source) {
    this.target = target;

    // The quoted text identifies the field in the error raised when the view is missing.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.btnTambahEvent = Utils.findRequiredViewAsType(source, R.id.btnTambahEvent, "field 'btnTambahEvent'", TextView.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAct target = this.target;
    // A null target means unbind was already called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnClose = null;
    target.btnTambahEvent = null;
    target.vPager = null;
    target.tabLayout = null;
  }
}
