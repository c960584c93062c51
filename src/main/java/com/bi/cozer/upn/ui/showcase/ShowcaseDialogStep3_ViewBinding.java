/*
 * Assigns ShowcaseDialogStep3's button and two image fields from views found by id in the dialog,
 * and nulls all three on unbind. ButterKnife.bind(this, dialog) constructs this object.
 */
package com.bi.cozer.upn.ui.showcase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class ShowcaseDialogStep3_ViewBinding implements Unbinder {
  private ShowcaseDialogStep3 target;

  @UiThread
  public ShowcaseDialogStep3_ViewBinding(ShowcaseDialogStep3 target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view has a different type than the one
    // requested.
    target.btnSelesai = Utils.findRequiredViewAsType(source, R.id.btnSelesai, "field 'btnSelesai'", TextView.class);
    target.ivAddOn = Utils.findRequiredViewAsType(source, R.id.ivAddOn, "field 'ivAddOn'", ImageView.class);
    target.ivAddOnWithVerivication = Utils.findRequiredViewAsType(source, R.id.ivAddOnWithVerivication, "field 'ivAddOnWithVerivication'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowcaseDialogStep3 target = this.target;
    // A second unbind is rejected, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelesai = null;
    target.ivAddOn = null;
    target.ivAddOnWithVerivication = null;
  }
}
