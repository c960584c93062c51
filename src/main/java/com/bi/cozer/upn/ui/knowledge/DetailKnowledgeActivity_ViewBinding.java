/*
 * Binds DetailKnowledgeActivity's view fields to the views with matching ids and clears them again
 * on unbind. The class name follows ButterKnife's Target_ViewBinding pattern, which
 * ButterKnife.bind uses to locate it. Each lookup goes through findRequiredViewAsType, which fails
 * with the field name in its message when a view is missing or has the wrong type.
 */
package com.bi.cozer.upn.ui.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;
import com.google.android.youtube.player.YouTubePlayerView;

public class DetailKnowledgeActivity_ViewBinding implements Unbinder {
  private DetailKnowledgeActivity target;

  @UiThread
  public DetailKnowledgeActivity_ViewBinding(DetailKnowledgeActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailKnowledgeActivity_ViewBinding(DetailKnowledgeActivity target, View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", YouTubePlayerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ivBack'", ImageView.class);
    target.ivKnowledge = Utils.findRequiredViewAsType(source, R.id.ivKnowledge, "field 'ivKnowledge'", ImageView.class);
    target.tvTitleKnowledge = Utils.findRequiredViewAsType(source, R.id.tvTitleKnowledge, "field 'tvTitleKnowledge'", TextView.class);
    target.tvAuthorKnowledge = Utils.findRequiredViewAsType(source, R.id.tvAuthorKnowledge, "field 'tvAuthorKnowledge'", TextView.class);
    target.tvCountWatched = Utils.findRequiredViewAsType(source, R.id.tvCountWatched, "field 'tvCountWatched'", TextView.class);
    target.ivImageKnowledge = Utils.findRequiredViewAsType(source, R.id.ivImageKnowledge, "field 'ivImageKnowledge'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.linComment = Utils.findRequiredViewAsType(source, R.id.linComment, "field 'linComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btnSendComment, "field 'btnSendComment'", ImageView.class);
    target.btnLikeLoker = Utils.findRequiredViewAsType(source, R.id.btnLikeLoker, "field 'btnLikeLoker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailKnowledgeActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views.
    target.videoView = null;
    target.ivBack = null;
    target.ivKnowledge = null;
    target.tvTitleKnowledge = null;
    target.tvAuthorKnowledge = null;
    target.tvCountWatched = null;
    target.ivImageKnowledge = null;
    target.tvContent = null;
    target.linComment = null;
    target.etComment = null;
    target.btnSendComment = null;
    target.btnLikeLoker = null;
  }
}
