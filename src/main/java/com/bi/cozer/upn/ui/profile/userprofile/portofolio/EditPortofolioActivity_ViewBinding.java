/*
 * Connects the views of the shared portfolio form to the fields of EditPortofolioActivity and
 * disconnects them again. Each constructor finds the views by id under a source view and stores
 * them in the activity's fields; unbind sets all ten of those fields back to null.
 */
package com.bi.cozer.upn.ui.profile.userprofile.portofolio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class EditPortofolioActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private EditPortofolioActivity target;

  @UiThread
  public EditPortofolioActivity_ViewBinding(EditPortofolioActivity target) {
    // Searches the activity's window decor view when no other source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPortofolioActivity_ViewBinding(EditPortofolioActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the field, so a
    // form missing any of these views fails as soon as it is bound.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
    target.etNamaProyek = Utils.findRequiredViewAsType(source, R.id.etNamaProyek, "field 'etNamaProyek'", EditText.class);
    target.etStartWork = Utils.findRequiredViewAsType(source, R.id.etStartWork, "field 'etStartWork'", EditText.class);
    target.etEndWork = Utils.findRequiredViewAsType(source, R.id.etEndWork, "field 'etEndWork'", EditText.class);
    target.swUntilNow = Utils.findRequiredViewAsType(source, R.id.swUntilNow, "field 'swUntilNow'", Switch.class);
    target.etLinkTerkait = Utils.findRequiredViewAsType(source, R.id.etLinkTerkait, "field 'etLinkTerkait'", AutoCompleteTextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPortofolioActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSimpan = null;
    target.toolbar = null;
    target.swPublic = null;
    target.etNamaProyek = null;
    target.etStartWork = null;
    target.etEndWork = null;
    target.swUntilNow = null;
    target.etLinkTerkait = null;
    target.etDescription = null;
  }
}
