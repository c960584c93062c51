/*
 * Fills the five view fields of a TransactionViewHolder from its row layout and clears them again
 * on unbind. It attaches no listeners; the holder sets its click handler later in bind.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

public class TransactionViewHolder_ViewBinding implements Unbinder {
  private TransactionViewHolder target;

  @UiThread
  public TransactionViewHolder_ViewBinding(TransactionViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks one of these ids, or holds a view of
    // another type, throws during construction.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.typeTransaction = Utils.findRequiredViewAsType(source, R.id.tv_type_transaction, "field 'typeTransaction'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'date'", TextView.class);
    target.nominal = Utils.findRequiredViewAsType(source, R.id.tv_nominal, "field 'nominal'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionViewHolder target = this.target;
    // A second call to unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.typeTransaction = null;
    target.date = null;
    target.nominal = null;
    target.llMain = null;
  }
}
