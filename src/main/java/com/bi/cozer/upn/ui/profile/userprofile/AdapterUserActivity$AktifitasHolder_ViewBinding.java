/*
 * Binds the twelve views of an activity row into the fields of an
 * AdapterUserActivity.AktifitasHolder and later releases them. The constructor looks up each view
 * by id in the source view and casts it to the field's type. unbind hands the holder back by
 * nulling every field, and may run only once per binding.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterUserActivity$AktifitasHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private AdapterUserActivity.AktifitasHolder target;

  @UiThread
  public AdapterUserActivity$AktifitasHolder_ViewBinding(AdapterUserActivity.AktifitasHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the source layout or the view has
    // another type; the quoted text names the field in that error.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", CircleImageView.class);
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.ivActivity, "field 'ivActivity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFaculty = Utils.findRequiredViewAsType(source, R.id.tvFaculty, "field 'tvFaculty'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tvLikes, "field 'tvLikes'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.llProfileAktifitas = Utils.findRequiredViewAsType(source, R.id.llProfileAktifitas, "field 'llProfileAktifitas'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterUserActivity.AktifitasHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above and throws instead of nulling the
    // fields a second time.
    this.target = null;

    target.ivProfile = null;
    target.ivActivity = null;
    target.tvName = null;
    target.tvFaculty = null;
    target.tvDesc = null;
    target.tvLikes = null;
    target.tvCommentCount = null;
    target.tvTime = null;
    target.ivMore = null;
    target.ivComment = null;
    target.ivLike = null;
    target.llProfileAktifitas = null;
  }
}
