/*
 * Fills and clears the five view fields of PreviewShareImageAct. The two-argument constructor
 * looks up ivClose, ivImage, header, ivShare and footer under the source view, and each must exist
 * with the expected type. unbind sets them all to null and detaches from the activity.
 */
package com.bi.cozer.upn.ui.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class PreviewShareImageAct_ViewBinding implements Unbinder {
  private PreviewShareImageAct target;

  @UiThread
  public PreviewShareImageAct_ViewBinding(PreviewShareImageAct target) {
    // With no explicit root, the lookups search the whole window through its decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewShareImageAct_ViewBinding(PreviewShareImageAct target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewShareImageAct target = this.target;
    // Clearing twice throws, because the first unbind already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivImage = null;
    target.header = null;
    target.ivShare = null;
    target.footer = null;
  }
}
