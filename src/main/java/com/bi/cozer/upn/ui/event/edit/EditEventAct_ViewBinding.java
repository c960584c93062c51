/*
 * Binds EditEventAct's view fields to views found by id under a root view, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument constructor looks up each required view, fails if it is absent or of another type,
 * and assigns it to the matching field. unbind may run only once; it drops the stored activity and
 * sets each bound field back to null.
 */
package com.bi.cozer.upn.ui.event.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.view.CircleImageView;

/**
 * Holds the activity whose fields it fills until unbind clears the reference.
 */
public class EditEventAct_ViewBinding implements Unbinder {
  private EditEventAct target;

  @UiThread
  public EditEventAct_ViewBinding(EditEventAct target) {
    // Searching from the decor view covers the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEventAct_ViewBinding(EditEventAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field in the given
    // description when the id is missing or the view has the wrong type. The layout must therefore
    // contain every id below.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    target.etNameEvent = Utils.findRequiredViewAsType(source, R.id.etNameEvent, "field 'etNameEvent'", EditText.class);
    target.btnAddImage = Utils.findRequiredViewAsType(source, R.id.btnAddImage, "field 'btnAddImage'", ImageView.class);
    target.tvEventStart = Utils.findRequiredViewAsType(source, R.id.tvEventStart, "field 'tvEventStart'", TextView.class);
    target.tvEventEnd = Utils.findRequiredViewAsType(source, R.id.tvEventEnd, "field 'tvEventEnd'", TextView.class);
    target.etLokasi = Utils.findRequiredViewAsType(source, R.id.etLokasi, "field 'etLokasi'", EditText.class);
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.etRincian = Utils.findRequiredViewAsType(source, R.id.etRincian, "field 'etRincian'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.etLink, "field 'etLink'", EditText.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", ImageView.class);
    target.tvTitleLink = Utils.findRequiredViewAsType(source, R.id.tvTitleLink, "field 'tvTitleLink'", TextView.class);
    target.tvDescLink = Utils.findRequiredViewAsType(source, R.id.tvDescLink, "field 'tvDescLink'", TextView.class);
    target.tvCategoryLink = Utils.findRequiredViewAsType(source, R.id.tvCategoryLink, "field 'tvCategoryLink'", TextView.class);
    target.ivCloseLink = Utils.findRequiredViewAsType(source, R.id.ivCloseLink, "field 'ivCloseLink'", ImageView.class);
    target.cvLink = Utils.findRequiredViewAsType(source, R.id.cvLink, "field 'cvLink'", CardView.class);
    target.btnKirim = Utils.findRequiredViewAsType(source, R.id.btnKirim, "field 'btnKirim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEventAct target = this.target;
    // A second call finds target already null and throws, so unbinding works exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to these views after unbind.
    target.ivProfile = null;
    target.btnClose = null;
    target.ivEvent = null;
    target.etNameEvent = null;
    target.btnAddImage = null;
    target.tvEventStart = null;
    target.tvEventEnd = null;
    target.etLokasi = null;
    target.spCategory = null;
    target.etRincian = null;
    target.etPhone = null;
    target.etLink = null;
    target.ivLink = null;
    target.tvTitleLink = null;
    target.tvDescLink = null;
    target.tvCategoryLink = null;
    target.ivCloseLink = null;
    target.cvLink = null;
    target.btnKirim = null;
  }
}
