/*
 * Wires each @BindView field of PostTimelineAct to its view by id when constructed, and sets every
 * field back to null on unbind. The constructor and unbind list the same twenty fields, so a field
 * added to one list must be added to the other.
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

public class PostTimelineAct_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private PostTimelineAct target;

  @UiThread
  public PostTimelineAct_ViewBinding(PostTimelineAct target) {
    // With no explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostTimelineAct_ViewBinding(PostTimelineAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing from the layout or the view has a different type, so a layout change shows up at
    // bind time rather than later.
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
    target.llPost = Utils.findRequiredViewAsType(source, R.id.llPost, "field 'llPost'", LinearLayout.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
    target.llLowongan = Utils.findRequiredViewAsType(source, R.id.llLowongan, "field 'llLowongan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostTimelineAct target = this.target;
    // Unbinding twice is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling the fields lets the views be released; the activity must not touch them after this
    // point.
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
    target.llPost = null;
    target.llEvent = null;
    target.llLowongan = null;
  }
}
