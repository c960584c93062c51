/*
 * Wires ShowcaseDialogStep1's two button fields to views found by id in the dialog, and clears
 * them again on unbind. ButterKnife.bind(this, dialog) constructs this object.
 */
package com.bi.cozer.upn.ui.showcase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class ShowcaseDialogStep1_ViewBinding implements Unbinder {
  private ShowcaseDialogStep1 target;

  @UiThread
  public ShowcaseDialogStep1_ViewBinding(ShowcaseDialogStep1 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source or the view is not a
    // TextView.
    target.btnMengerti = Utils.findRequiredViewAsType(source, R.id.btnMengerti, "field 'btnMengerti'", TextView.class);
    target.btnSelesai = Utils.findRequiredViewAsType(source, R.id.btnSelesai, "field 'btnSelesai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowcaseDialogStep1 target = this.target;
    // Calling unbind a second time is rejected, because target was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMengerti = null;
    target.btnSelesai = null;
  }
}
