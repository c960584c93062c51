/*
 * Renders one Transaction row. bind writes the full name, a type label, the unsigned amount
 * formatted by CurrencyFormater.formatRp and the timestamp. It also makes the main layout report
 * taps, with the bound transaction, to the listener handed in by the adapter.
 */
package com.evtetra.mentoring.ui.adapter.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Transaction;
import com.evtetra.mentoring.ui.adapter.TransactionAdapter;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.evtetra.mentoring.util.DateUtil;
import com.evtetra.mentoring.util.WordUtil;

import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.adapter.viewholder.BenihItemViewHolder;

public class TransactionViewHolder  extends BenihItemViewHolder<Transaction> {

  @BindView(R.id.tv_name) TextView name;
  @BindView(R.id.tv_type_transaction) TextView typeTransaction;
  @BindView(R.id.tv_time) TextView date;
  @BindView(R.id.tv_nominal) TextView nominal;
  @BindView(R.id.ll_main) LinearLayout llMain;

  private final TransactionAdapter.Transactionlistenner listener;


  public TransactionViewHolder(TransactionAdapter.Transactionlistenner transactionlistenner, View itemView, BenihRecyclerAdapter.OnItemClickListener itemClickListener,
      BenihRecyclerAdapter.OnLongItemClickListener longItemClickListener) {
    super(itemView, itemClickListener, longItemClickListener);
    ButterKnife.bind(this, itemView);
    listener = transactionlistenner;
  }

  @Override
  public void bind(Transaction transaction) {

    name.setText(transaction.getFullName());

    // Set again on every bind, so a recycled row reports the transaction it currently shows.
    llMain.setOnClickListener(view -> listener.onClick(transaction));

    // Matching ignores case: "Expense" or "EXPENSE" take the string resource, "prechat" shows
    // Chat, and any other type goes through WordUtil.capsFirstLetter. A null type throws here.
    typeTransaction.setText( transaction.getType().equalsIgnoreCase("expense") ? AndroidUtilities.getString(R.string.transaction_expense_lesson) :
        (transaction.getType().equalsIgnoreCase("prechat") ? "Chat" : WordUtil.capsFirstLetter(transaction.getType()) ));

    // Math.abs drops the sign, so amounts of -50000 and 50000 print the same and only the type
    // label tells them apart.
    nominal.setText(CurrencyFormater.formatRp(Math.abs(transaction.getAmount())));

    date.setText(String.format("- %s", DateUtil.toDateWithTime(transaction.getDatetime())));

  }
}
