/*
 * Sets the holder's three view fields from the source view by id when constructed, and resets them
 * to null on unbind. After that the binding cannot be reused.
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

public class BisnisHolder_ViewBinding implements Unbinder {
  private BisnisHolder target;

  @UiThread
  public BisnisHolder_ViewBinding(BisnisHolder target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes the lookup throw, which fails the binding.
    target.tvNameBisnis = Utils.findRequiredViewAsType(source, R.id.tvNameBisnis, "field 'tvNameBisnis'", TextView.class);
    target.tvCategoryBisnis = Utils.findRequiredViewAsType(source, R.id.tvCategoryBisnis, "field 'tvCategoryBisnis'", TextView.class);
    target.ivBisnis = Utils.findRequiredViewAsType(source, R.id.ivBisnis, "field 'ivBisnis'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BisnisHolder target = this.target;
    // Guards against a second unbind, which would find no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameBisnis = null;
    target.tvCategoryBisnis = null;
    target.ivBisnis = null;
  }
}
