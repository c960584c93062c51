/*
 * Connects HeadlineFragment's four view fields to the views with matching ids in an inflated
 * layout, and clears them again. The constructor looks up each id as a required view of the given
 * type. unbind nulls the fields so the fragment stops referencing the views.
 */
package com.bi.cozer.upn.ui.jelajah;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class HeadlineFragment_ViewBinding implements Unbinder {
  private HeadlineFragment target;

  @UiThread
  public HeadlineFragment_ViewBinding(HeadlineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.ivImageHeadline = Utils.findRequiredViewAsType(source, R.id.ivImageHeadline, "field 'ivImageHeadline'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.tvTitleHeadline = Utils.findRequiredViewAsType(source, R.id.tvTitleHeadline, "field 'tvTitleHeadline'", TextView.class);
    target.rlHeadline = Utils.findRequiredViewAsType(source, R.id.rlHeadline, "field 'rlHeadline'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageHeadline = null;
    target.ivPlay = null;
    target.tvTitleHeadline = null;
    target.rlHeadline = null;
  }
}
