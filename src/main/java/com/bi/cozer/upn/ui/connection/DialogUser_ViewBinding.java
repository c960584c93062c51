/*
 * Connects DialogUser's annotated view fields to the inflated layout. The constructor looks up
 * each view by id in source and assigns it to the target's package-private field, and unbind sets
 * every one of those fields back to null. A binding can be cleared only once.
 */
package com.bi.cozer.upn.ui.connection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;
import com.qiscus.sdk.ui.view.QiscusCircularImageView;

public class DialogUser_ViewBinding implements Unbinder {
  private DialogUser target;

  @UiThread
  public DialogUser_ViewBinding(DialogUser target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.llLayoutChat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'llLayoutChat'", LinearLayout.class);
    target.llLayoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'llLayoutHome'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", QiscusCircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUser target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayoutChat = null;
    target.llLayoutHome = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvMajor = null;
    target.tvPosition = null;
    target.tvPlace = null;
  }
}
