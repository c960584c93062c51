/*
 * ButterKnife binding for VotingPilihanFragment. The constructor looks up the title TextView and
 * the candidate LinearLayout by id and assigns them to the fragment. It fails if either view is
 * missing or of the wrong type. unbind nulls both fields and drops the target.
 */
package com.bi.cozer.upn.ui.voting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class VotingPilihanFragment_ViewBinding implements Unbinder {
  private VotingPilihanFragment target;

  @UiThread
  public VotingPilihanFragment_ViewBinding(VotingPilihanFragment target, View source) {
    this.target = target;

    target.tvTitleVoting = Utils.findRequiredViewAsType(source, R.id.tvTitleVoting, "field 'tvTitleVoting'", TextView.class);
    target.linCandidates = Utils.findRequiredViewAsType(source, R.id.linCandidates, "field 'linCandidates'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VotingPilihanFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleVoting = null;
    target.linCandidates = null;
  }
}
