/*
 * Binds a row holder of the category adapter to its views: the constructor finds the image and
 * text views by id in the row layout and stores them in the holder's fields, and unbind clears
 * them again.
 */
package com.bi.cozer.upn.ui.ucapan.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class AdapterCategoryUcapan$MyHolder_ViewBinding implements Unbinder {
  private AdapterCategoryUcapan.MyHolder target;

  @UiThread
  public AdapterCategoryUcapan$MyHolder_ViewBinding(AdapterCategoryUcapan.MyHolder target,
      View source) {
    this.target = target;

    target.ivUcapan = Utils.findRequiredViewAsType(source, R.id.ivUcapan, "field 'ivUcapan'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCategoryUcapan.MyHolder target = this.target;
    // Nulling target before the fields makes a second unbind fail loudly here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUcapan = null;
    target.tvCategory = null;
  }
}
