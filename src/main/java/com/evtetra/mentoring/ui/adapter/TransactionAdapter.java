/*
 * Shows transactions in item_transaction rows. A Transactionlistenner supplied at construction is
 * handed to every view holder alongside the base click listeners, so the holders can report a
 * chosen transaction back through it.
 */
package com.evtetra.mentoring.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Transaction;
import com.evtetra.mentoring.ui.adapter.viewHolder.TransactionViewHolder;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;

public class TransactionAdapter extends BenihRecyclerAdapter<Transaction, TransactionViewHolder>{

  /**
   * Shared by all view holders this adapter creates. It is fixed at construction, so it is in
   * place before any row exists.
   */
  Transactionlistenner transactionlistenner;


  public TransactionAdapter(Context context,Transactionlistenner transactionlistenner) {
    super(context);
    this.transactionlistenner=transactionlistenner;
  }

  @Override
  protected int getItemResourceLayout(int viewType) {
    return R.layout.item_transaction;
  }

  @Override public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new TransactionViewHolder(transactionlistenner,getView(parent, viewType), itemClickListener,
        longItemClickListener);
  }

  public interface Transactionlistenner {
    void onClick(Transaction transaction);
  }
}
