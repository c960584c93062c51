/*
 * Looks up four child views of the source view by id, casts them to the holder's field types and
 * stores them in the holder. unbind then drops the holder reference and nulls those fields.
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

public class ArtikelHolder_ViewBinding implements Unbinder {
  private ArtikelHolder target;

  @UiThread
  public ArtikelHolder_ViewBinding(ArtikelHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, and the message
    // names the field.
    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tvArticleName, "field 'tvArticleName'", TextView.class);
    target.tvArticleCategory = Utils.findRequiredViewAsType(source, R.id.tvArticleCategory, "field 'tvArticleCategory'", TextView.class);
    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.ivArticle, "field 'ivArticle'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtikelHolder target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticleName = null;
    target.tvArticleCategory = null;
    target.ivArticle = null;
    target.ivPlay = null;
  }
}
