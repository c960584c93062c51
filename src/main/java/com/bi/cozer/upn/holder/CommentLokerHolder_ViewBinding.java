/*
 * Fills the holder's five view fields from child views of the source, looked up by id and
 * type-checked. On unbind it nulls them, so the holder no longer references those views.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class CommentLokerHolder_ViewBinding implements Unbinder {
  private CommentLokerHolder target;

  @UiThread
  public CommentLokerHolder_ViewBinding(CommentLokerHolder target, View source) {
    this.target = target;

    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserFaculty = Utils.findRequiredViewAsType(source, R.id.tvUserFaculty, "field 'tvUserFaculty'", TextView.class);
    target.tvUserComment = Utils.findRequiredViewAsType(source, R.id.tvUserComment, "field 'tvUserComment'", TextView.class);
    // ibReport is bound as an ImageView, so the view with this id must be an ImageView or a
    // subclass of it. Otherwise the lookup throws.
    target.ibReport = Utils.findRequiredViewAsType(source, R.id.ibReport, "field 'ibReport'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentLokerHolder target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvUserName = null;
    target.tvUserFaculty = null;
    target.tvUserComment = null;
    target.ibReport = null;
  }
}
