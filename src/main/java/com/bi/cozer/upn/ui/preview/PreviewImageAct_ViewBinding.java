/*
 * Binds and releases the two ImageView fields of PreviewImageAct. The constructors look up ivClose
 * and ivImage by id under the given root view, which is the window's decor view by default, and
 * assign them into the activity; unbind clears them.
 */
package com.bi.cozer.upn.ui.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class PreviewImageAct_ViewBinding implements Unbinder {
  private PreviewImageAct target;

  @UiThread
  public PreviewImageAct_ViewBinding(PreviewImageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageAct_ViewBinding(PreviewImageAct target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageAct target = this.target;
    // A second unbind call throws here instead of doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivImage = null;
  }
}
