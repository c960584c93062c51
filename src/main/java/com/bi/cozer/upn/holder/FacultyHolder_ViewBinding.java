/*
 * Fills a FacultyHolder's two view fields from the given row view and later clears them. The
 * binding keeps the holder until unbind, so it must be built before the fields are read, and it
 * can be unbound only once.
 */
package com.bi.cozer.upn.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bi.cozer.upn.R;

public class FacultyHolder_ViewBinding implements Unbinder {
  private FacultyHolder target;

  @UiThread
  public FacultyHolder_ViewBinding(FacultyHolder target, View source) {
    this.target = target;

    target.tvFaculty = Utils.findRequiredViewAsType(source, R.id.tvFaculty, "field 'tvFaculty'", TextView.class);
    target.gridMajor = Utils.findRequiredViewAsType(source, R.id.gridMajor, "field 'gridMajor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaculty = null;
    target.gridMajor = null;
  }
}
