/*
 * Fills the six view fields of an AdapterUserActivity.EventHolder from an inflated event row, and
 * nulls them again on unbind.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AdapterUserActivity$EventHolder_ViewBinding implements Unbinder {
  /**
   * Holder this binding writes into; it is kept until unbind releases it.
   */
  private AdapterUserActivity.EventHolder target;

  @UiThread
  public AdapterUserActivity$EventHolder_ViewBinding(AdapterUserActivity.EventHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, and the error names the quoted
    // field.
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
    target.tvEventTanggal = Utils.findRequiredViewAsType(source, R.id.tvEventTanggal, "field 'tvEventTanggal'", TextView.class);
    target.tvEventBulan = Utils.findRequiredViewAsType(source, R.id.tvEventBulan, "field 'tvEventBulan'", TextView.class);
    target.tvEventCategory = Utils.findRequiredViewAsType(source, R.id.tvEventCategory, "field 'tvEventCategory'", TextView.class);
    target.tvEventUser = Utils.findRequiredViewAsType(source, R.id.tvEventUser, "field 'tvEventUser'", TextView.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterUserActivity.EventHolder target = this.target;
    // A second unbind finds target already null and throws; subclasses that override unbind must
    // call this version, as @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventName = null;
    target.tvEventTanggal = null;
    target.tvEventBulan = null;
    target.tvEventCategory = null;
    target.tvEventUser = null;
    target.ivEvent = null;
  }
}
