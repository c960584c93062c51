/*
 * Links the activity's annotated view fields to views looked up by ID under a root view, and sets
 * those fields back to null on unbind. The one-argument constructor uses the window's decor view
 * as the root. Every lookup is required to exist and to match the declared type, and unbind may
 * run only once.
 */
package com.bi.cozer.upn.ui.connection.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.view.CircleImageView;

public class EditTimelineAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private EditTimelineAct target;

  @UiThread
  public EditTimelineAct_ViewBinding(EditTimelineAct target) {
    // The decor view holds whatever setContentView installed, so the layout must be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTimelineAct_ViewBinding(EditTimelineAct target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the ID is missing from the layout or the
    // view has another type.
    target.ivPostFoto = Utils.findRequiredViewAsType(source, R.id.ivPostFoto, "field 'ivPostFoto'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
    target.etStatus = Utils.findRequiredViewAsType(source, R.id.etStatus, "field 'etStatus'", EditText.class);
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.llAddImage, "field 'llAddImage'", LinearLayout.class);
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.ivPost, "field 'ivPost'", ImageView.class);
    target.cvIvPost = Utils.findRequiredViewAsType(source, R.id.cvIvPost, "field 'cvIvPost'", CardView.class);
    target.llImageGallery = Utils.findRequiredViewAsType(source, R.id.llImageGallery, "field 'llImageGallery'", LinearLayout.class);
    target.btnKirim = Utils.findRequiredViewAsType(source, R.id.btnKirim, "field 'btnKirim'", TextView.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", ImageView.class);
    target.tvTitleLink = Utils.findRequiredViewAsType(source, R.id.tvTitleLink, "field 'tvTitleLink'", TextView.class);
    target.tvDescLink = Utils.findRequiredViewAsType(source, R.id.tvDescLink, "field 'tvDescLink'", TextView.class);
    target.tvCategoryLink = Utils.findRequiredViewAsType(source, R.id.tvCategoryLink, "field 'tvCategoryLink'", TextView.class);
    target.ivCloseLink = Utils.findRequiredViewAsType(source, R.id.ivCloseLink, "field 'ivCloseLink'", ImageView.class);
    target.cvLink = Utils.findRequiredViewAsType(source, R.id.cvLink, "field 'cvLink'", CardView.class);
    target.llUcapan = Utils.findRequiredViewAsType(source, R.id.llUcapan, "field 'llUcapan'", LinearLayout.class);
    target.linImage = Utils.findRequiredViewAsType(source, R.id.linImage, "field 'linImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTimelineAct target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before the fields are cleared.
    this.target = null;

    // After this the activity's view fields are null, so no code may touch them after unbinding.
    target.ivPostFoto = null;
    target.ivProfile = null;
    target.btnClose = null;
    target.etStatus = null;
    target.llAddImage = null;
    target.ivPost = null;
    target.cvIvPost = null;
    target.llImageGallery = null;
    target.btnKirim = null;
    target.ivLink = null;
    target.tvTitleLink = null;
    target.tvDescLink = null;
    target.tvCategoryLink = null;
    target.ivCloseLink = null;
    target.cvLink = null;
    target.llUcapan = null;
    target.linImage = null;
  }
}
