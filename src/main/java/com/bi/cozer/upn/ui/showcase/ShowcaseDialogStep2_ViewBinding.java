/*
 * Assigns ShowcaseDialogStep2's two button fields from views found by id in the dialog, and nulls
 * them on unbind. ButterKnife.bind(this, dialog) constructs this object.
 */
package com.bi.cozer.upn.ui.showcase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class ShowcaseDialogStep2_ViewBinding implements Unbinder {
  private ShowcaseDialogStep2 target;

  @UiThread
  public ShowcaseDialogStep2_ViewBinding(ShowcaseDialogStep2 target, View source) {
    this.target = target;

    // Lookup fails if the id is absent from the source or the view is not a TextView.
    target.btnMengerti = Utils.findRequiredViewAsType(source, R.id.btnMengerti, "field 'btnMengerti'", TextView.class);
    target.btnSelesai = Utils.findRequiredViewAsType(source, R.id.btnSelesai, "field 'btnSelesai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowcaseDialogStep2 target = this.target;
    // A second unbind is rejected, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMengerti = null;
    target.btnSelesai = null;
  }
}
