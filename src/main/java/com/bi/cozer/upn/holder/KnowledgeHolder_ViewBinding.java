/*
 * Looks up each of KnowledgeHolder's five views by id in the source view, checks its type and
 * stores it in the holder. Unbind reverses this by clearing the holder reference first and then
 * every field.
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

public class KnowledgeHolder_ViewBinding implements Unbinder {
  private KnowledgeHolder target;

  @UiThread
  public KnowledgeHolder_ViewBinding(KnowledgeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the named class; the
    // quoted field text only names the field in that error.
    target.tvTitleKnowledge = Utils.findRequiredViewAsType(source, R.id.tvTitleKnowledge, "field 'tvTitleKnowledge'", TextView.class);
    target.tvAuthorKnowledge = Utils.findRequiredViewAsType(source, R.id.tvAuthorKnowledge, "field 'tvAuthorKnowledge'", TextView.class);
    target.tvCountWatched = Utils.findRequiredViewAsType(source, R.id.tvCountWatched, "field 'tvCountWatched'", TextView.class);
    target.ivKnowledge = Utils.findRequiredViewAsType(source, R.id.ivKnowledge, "field 'ivKnowledge'", ImageView.class);
    target.ivImageKnowledge = Utils.findRequiredViewAsType(source, R.id.ivImageKnowledge, "field 'ivImageKnowledge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.tvTitleKnowledge = null;
    target.tvAuthorKnowledge = null;
    target.tvCountWatched = null;
    target.ivKnowledge = null;
    target.ivImageKnowledge = null;
  }
}
