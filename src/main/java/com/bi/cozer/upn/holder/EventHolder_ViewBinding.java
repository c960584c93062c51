/*
 * Binds seven views of the source by id into the holder's fields in the constructor, and clears
 * them in unbind. The holder reference is kept only so those fields can be cleared later, and it
 * is dropped on unbind.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class EventHolder_ViewBinding implements Unbinder {
  private EventHolder target;

  @UiThread
  public EventHolder_ViewBinding(EventHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not the requested class.
    // One missing view therefore fails the whole binding, and the fields after it stay unset.
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
    target.tvEventTanggal = Utils.findRequiredViewAsType(source, R.id.tvEventTanggal, "field 'tvEventTanggal'", TextView.class);
    target.tvEventBulan = Utils.findRequiredViewAsType(source, R.id.tvEventBulan, "field 'tvEventBulan'", TextView.class);
    target.tvEventCategory = Utils.findRequiredViewAsType(source, R.id.tvEventCategory, "field 'tvEventCategory'", TextView.class);
    target.tvEventUser = Utils.findRequiredViewAsType(source, R.id.tvEventUser, "field 'tvEventUser'", TextView.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    target.tvIsFree = Utils.findRequiredViewAsType(source, R.id.tvIsFree, "field 'tvIsFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventHolder target = this.target;
    // A second unbind hits this check and throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventName = null;
    target.tvEventTanggal = null;
    target.tvEventBulan = null;
    target.tvEventCategory = null;
    target.tvEventUser = null;
    target.ivEvent = null;
    target.tvIsFree = null;
  }
}
