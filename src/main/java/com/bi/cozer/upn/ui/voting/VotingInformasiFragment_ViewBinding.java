/*
 * Attaches VotingInformasiFragment's five TextView fields to views found under a given root, and
 * clears them again on unbind, which can succeed only once.
 */
package com.bi.cozer.upn.ui.voting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class VotingInformasiFragment_ViewBinding implements Unbinder {
  private VotingInformasiFragment target;

  /**
   * There is no one-argument form, so the caller supplies the root view to search, such as the
   * fragment's inflated layout.
   */
  @UiThread
  public VotingInformasiFragment_ViewBinding(VotingInformasiFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is absent under source or
    // the view is not a TextView.
    target.tvTitleVoting = Utils.findRequiredViewAsType(source, R.id.tvTitleVoting, "field 'tvTitleVoting'", TextView.class);
    target.tvEnrollDate = Utils.findRequiredViewAsType(source, R.id.tvEnrollDate, "field 'tvEnrollDate'", TextView.class);
    target.tvVotingStart = Utils.findRequiredViewAsType(source, R.id.tvVotingStart, "field 'tvVotingStart'", TextView.class);
    target.tvVotingClosed = Utils.findRequiredViewAsType(source, R.id.tvVotingClosed, "field 'tvVotingClosed'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VotingInformasiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.tvTitleVoting = null;
    target.tvEnrollDate = null;
    target.tvVotingStart = null;
    target.tvVotingClosed = null;
    target.tvDesc = null;
  }
}
