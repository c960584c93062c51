/*
 * Links each @BindView field of InformasiTambahanAct to the view with the matching id, and later
 * clears those links. The one-argument constructor uses the window's decor view as the root to
 * search. The two-argument constructor looks up every id under the given source view. unbind nulls
 * all the fields and may run only once per binding.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;
import com.nex3z.flowlayout.FlowLayout;

public class InformasiTambahanAct_ViewBinding implements Unbinder {
  private InformasiTambahanAct target;

  @UiThread
  public InformasiTambahanAct_ViewBinding(InformasiTambahanAct target) {
    // The decor view is the top of the window, so every view set by setContentView can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformasiTambahanAct_ViewBinding(InformasiTambahanAct target, View source) {
    this.target = target;

    // The quoted field description goes into the error thrown when the id is missing or the view
    // has another type, so a layout change fails here at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAddBahasa = Utils.findRequiredViewAsType(source, R.id.ivAddBahasa, "field 'ivAddBahasa'", ImageView.class);
    target.llBahasa = Utils.findRequiredViewAsType(source, R.id.llBahasa, "field 'llBahasa'", LinearLayout.class);
    target.ivAddMinat = Utils.findRequiredViewAsType(source, R.id.ivAddMinat, "field 'ivAddMinat'", ImageView.class);
    target.flMinat = Utils.findRequiredViewAsType(source, R.id.flMinat, "field 'flMinat'", FlowLayout.class);
    target.ivEditMinat = Utils.findRequiredViewAsType(source, R.id.ivEditMinat, "field 'ivEditMinat'", ImageView.class);
    target.cvMinat = Utils.findRequiredViewAsType(source, R.id.cvMinat, "field 'cvMinat'", CardView.class);
    target.ivAddHobi = Utils.findRequiredViewAsType(source, R.id.ivAddHobi, "field 'ivAddHobi'", ImageView.class);
    target.flHobi = Utils.findRequiredViewAsType(source, R.id.flHobi, "field 'flHobi'", FlowLayout.class);
    target.ivEdithobi = Utils.findRequiredViewAsType(source, R.id.ivEdithobi, "field 'ivEdithobi'", ImageView.class);
    target.cvHobi = Utils.findRequiredViewAsType(source, R.id.cvHobi, "field 'cvHobi'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformasiTambahanAct target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after the bindings are
    // cleared.
    target.title = null;
    target.toolbar = null;
    target.ivAddBahasa = null;
    target.llBahasa = null;
    target.ivAddMinat = null;
    target.flMinat = null;
    target.ivEditMinat = null;
    target.cvMinat = null;
    target.ivAddHobi = null;
    target.flHobi = null;
    target.ivEdithobi = null;
    target.cvHobi = null;
  }
}
