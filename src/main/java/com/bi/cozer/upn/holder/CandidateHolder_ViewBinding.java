/*
 * Connects a holder to its layout. The constructor fetches eight child views of the source by id,
 * checks that each has the expected class, and writes it to the matching public field. unbind
 * reverses this by forgetting the holder and nulling all eight fields. The two steps must run in
 * that order, and unbind may run only once.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class CandidateHolder_ViewBinding implements Unbinder {
  private CandidateHolder target;

  @UiThread
  public CandidateHolder_ViewBinding(CandidateHolder target, View source) {
    this.target = target;

    // The string argument only describes the field in the error raised when the lookup fails. A
    // missing id or a wrong type throws, leaving later fields unset.
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.ivProfileImage, "field 'ivProfileImage'", ImageView.class);
    target.ivVoting = Utils.findRequiredViewAsType(source, R.id.ivVoting, "field 'ivVoting'", ImageView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tvMajor, "field 'tvMajor'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.linDescProfile = Utils.findRequiredViewAsType(source, R.id.linDescProfile, "field 'linDescProfile'", LinearLayout.class);
    target.tvDescriptionCandidate = Utils.findRequiredViewAsType(source, R.id.tvDescriptionCandidate, "field 'tvDescriptionCandidate'", TextView.class);
    target.btnLihatProfil = Utils.findRequiredViewAsType(source, R.id.btnLihatProfil, "field 'btnLihatProfil'", Button.class);
    target.btnVote = Utils.findRequiredViewAsType(source, R.id.btnVote, "field 'btnVote'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateHolder target = this.target;
    // Nulling this.target before the fields are cleared means a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileImage = null;
    target.ivVoting = null;
    target.tvMajor = null;
    target.tvUsername = null;
    target.linDescProfile = null;
    target.tvDescriptionCandidate = null;
    target.btnLihatProfil = null;
    target.btnVote = null;
  }
}
