/*
 * Connects a NotificationsHolder to its row view: the constructor stores the holder and fills its
 * eight fields by id, and unbind detaches the holder and sets those fields back to null. The
 * constructor is marked UiThread, and unbind works only once for each binding, because the second
 * call finds no target.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class NotificationsHolder_ViewBinding implements Unbinder {
  private NotificationsHolder target;

  @UiThread
  public NotificationsHolder_ViewBinding(NotificationsHolder target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it. A layout that lacks one of these ids, or uses
    // another widget class for it, makes construction fail with an exception that names the field.
    target.linBackgroundNotif = Utils.findRequiredViewAsType(source, R.id.linBackgroundNotif, "field 'linBackgroundNotif'", LinearLayout.class);
    target.tvApakahAndaKenal = Utils.findRequiredViewAsType(source, R.id.tvApakahAndaKenal, "field 'tvApakahAndaKenal'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTypeNotification = Utils.findRequiredViewAsType(source, R.id.tvTypeNotification, "field 'tvTypeNotification'", TextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tvTimestamp, "field 'tvTimestamp'", TextView.class);
    target.linNotification = Utils.findRequiredViewAsType(source, R.id.linNotification, "field 'linNotification'", LinearLayout.class);
    target.ivTypeNotification = Utils.findRequiredViewAsType(source, R.id.ivTypeNotification, "field 'ivTypeNotification'", ImageView.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the binding has let go of the holder.
    NotificationsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBackgroundNotif = null;
    target.tvApakahAndaKenal = null;
    target.tvUserName = null;
    target.tvTypeNotification = null;
    target.tvTimestamp = null;
    target.linNotification = null;
    target.ivTypeNotification = null;
    target.ivProfileImage = null;
  }
}
