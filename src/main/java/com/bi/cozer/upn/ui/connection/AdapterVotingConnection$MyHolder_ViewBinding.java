/*
 * Connects the six views of a voting card holder to an inflated card view and later disconnects
 * them. The constructor resolves each view by id and assigns it to the holder. unbind nulls every
 * field and the stored target, so calling it again throws instead of clearing twice.
 */
package com.bi.cozer.upn.ui.connection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterVotingConnection$MyHolder_ViewBinding implements Unbinder {
  private AdapterVotingConnection.MyHolder target;

  @UiThread
  public AdapterVotingConnection$MyHolder_ViewBinding(AdapterVotingConnection.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time when the id is missing from layout_voting_connection or the
    // view has another type, and the error names the field.
    target.ivVoting = Utils.findRequiredViewAsType(source, R.id.ivVoting, "field 'ivVoting'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.llCandidate = Utils.findRequiredViewAsType(source, R.id.llCandidate, "field 'llCandidate'", LinearLayout.class);
    target.btnVote = Utils.findRequiredViewAsType(source, R.id.btnVote, "field 'btnVote'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterVotingConnection.MyHolder target = this.target;
    // The first unbind nulled the target, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVoting = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.llCandidate = null;
    target.btnVote = null;
  }
}
