/*
 * Generated Butterknife binder that looks up each required view of the job-detail screen and
 * stores it in the matching field of a DetailLokerAct, then clears all of them again on unbind.
 * The constructor must run after the activity's content view is set, because every lookup is
 * required and fails if its id is absent from the given root. unbind reverses the constructor
 * field by field and can be called only once per binder instance, so a second call is rejected
 * rather than silently ignored.
 */
package com.bi.cozer.upn.ui.loker.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

/**
 * Holds the activity between binding and unbinding; that reference is the only state, and it
 * doubles as the "still bound" flag checked in unbind.
 */
public class DetailLokerAct_ViewBinding implements Unbinder {
  private DetailLokerAct target;

  @UiThread
  public DetailLokerAct_ViewBinding(DetailLokerAct target) {
    // With no root given, searches the activity window's decor view, so the lookups cover the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailLokerAct_ViewBinding(DetailLokerAct target, View source) {
    // Kept so unbind can null the same fields later; the view fields themselves are written
    // directly on the target, which therefore must not be private.
    this.target = target;

    // Each lookup passes a description naming the field, which Butterknife puts in the error
    // raised when the id is missing or the found view is not of the requested class; a single bad
    // id therefore aborts the whole binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLoker = Utils.findRequiredViewAsType(source, R.id.ivLoker, "field 'ivLoker'", ImageView.class);
    target.tvTitleLoker = Utils.findRequiredViewAsType(source, R.id.tvTitleLoker, "field 'tvTitleLoker'", TextView.class);
    target.tvUserSource = Utils.findRequiredViewAsType(source, R.id.tvUserSource, "field 'tvUserSource'", TextView.class);
    target.tvTypeLoker = Utils.findRequiredViewAsType(source, R.id.tvTypeLoker, "field 'tvTypeLoker'", TextView.class);
    target.tvDivisionLoker = Utils.findRequiredViewAsType(source, R.id.tvDivisionLoker, "field 'tvDivisionLoker'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvDateLoker = Utils.findRequiredViewAsType(source, R.id.tvDateLoker, "field 'tvDateLoker'", TextView.class);
    target.tvSourceLoker = Utils.findRequiredViewAsType(source, R.id.tvSourceLoker, "field 'tvSourceLoker'", TextView.class);
    target.tvContentLoker = Utils.findRequiredViewAsType(source, R.id.tvContentLoker, "field 'tvContentLoker'", TextView.class);
    target.linDate = Utils.findRequiredViewAsType(source, R.id.linDate, "field 'linDate'", LinearLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
    target.linCommentLoker = Utils.findRequiredViewAsType(source, R.id.linCommentLoker, "field 'linCommentLoker'", LinearLayout.class);
    target.etCommentLoker = Utils.findRequiredViewAsType(source, R.id.etCommentLoker, "field 'etCommentLoker'", EditText.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", ImageView.class);
    target.btnLikeLoker = Utils.findRequiredViewAsType(source, R.id.btnLikeLoker, "field 'btnLikeLoker'", ImageView.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", ImageView.class);
    target.tvTitleLink = Utils.findRequiredViewAsType(source, R.id.tvTitleLink, "field 'tvTitleLink'", TextView.class);
    target.tvDescLink = Utils.findRequiredViewAsType(source, R.id.tvDescLink, "field 'tvDescLink'", TextView.class);
    target.cvLink = Utils.findRequiredViewAsType(source, R.id.cvLink, "field 'cvLink'", CardView.class);
    target.llUserSource = Utils.findRequiredViewAsType(source, R.id.llUserSource, "field 'llUserSource'", LinearLayout.class);
    target.llTypeLoker = Utils.findRequiredViewAsType(source, R.id.llTypeLoker, "field 'llTypeLoker'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailLokerAct target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binder no longer refers to the activity, even though the
    // local copy is used below.
    this.target = null;

    // Nulling every field lets the views be collected once the activity's layout is torn down;
    // fields are cleared in the same order they were bound.
    target.toolbar = null;
    target.ivLoker = null;
    target.tvTitleLoker = null;
    target.tvUserSource = null;
    target.tvTypeLoker = null;
    target.tvDivisionLoker = null;
    target.tvLocation = null;
    target.tvDateLoker = null;
    target.tvSourceLoker = null;
    target.tvContentLoker = null;
    target.linDate = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;
    target.linCommentLoker = null;
    target.etCommentLoker = null;
    target.btnSendComment = null;
    target.btnLikeLoker = null;
    target.ivLink = null;
    target.tvTitleLink = null;
    target.tvDescLink = null;
    target.cvLink = null;
    target.llUserSource = null;
    target.llTypeLoker = null;
  }
}
