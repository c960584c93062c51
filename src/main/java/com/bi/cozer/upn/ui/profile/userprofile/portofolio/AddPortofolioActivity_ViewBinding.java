/*
 * Connects the views of the add-portfolio form to the fields of AddPortofolioActivity and
 * disconnects them again. The constructors find each view by id under a source view and assign it
 * to the matching field; unbind later sets all ten of those fields back to null.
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

public class AddPortofolioActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses null here to detect that the bindings were already cleared.
   */
  private AddPortofolioActivity target;

  @UiThread
  public AddPortofolioActivity_ViewBinding(AddPortofolioActivity target) {
    // With only the activity given, its window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPortofolioActivity_ViewBinding(AddPortofolioActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not of the given class,
    // naming the field in the message, so a layout lacking any of these views fails at bind time.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSimpan = Utils.findRequiredViewAsType(source, R.id.tvSimpan, "field 'tvSimpan'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etNamaProyek = Utils.findRequiredViewAsType(source, R.id.etNamaProyek, "field 'etNamaProyek'", EditText.class);
    target.etStartWork = Utils.findRequiredViewAsType(source, R.id.etStartWork, "field 'etStartWork'", EditText.class);
    target.etEndWork = Utils.findRequiredViewAsType(source, R.id.etEndWork, "field 'etEndWork'", EditText.class);
    target.swUntilNow = Utils.findRequiredViewAsType(source, R.id.swUntilNow, "field 'swUntilNow'", Switch.class);
    target.etLinkTerkait = Utils.findRequiredViewAsType(source, R.id.etLinkTerkait, "field 'etLinkTerkait'", AutoCompleteTextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.swPublic = Utils.findRequiredViewAsType(source, R.id.swPublic, "field 'swPublic'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPortofolioActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSimpan = null;
    target.toolbar = null;
    target.etNamaProyek = null;
    target.etStartWork = null;
    target.etEndWork = null;
    target.swUntilNow = null;
    target.etLinkTerkait = null;
    target.etDescription = null;
    target.swPublic = null;
  }
}
