/*
 * Shows a read-only breakdown of one Transaction passed in through the launching Intent, and lets
 * the user report it. Callers build the Intent with generateIntent, which stores the Transaction
 * under KEY_TRANSACTION; onViewReady reads it back, and the transaction's type string picks which
 * labelled rows are appended to the FormLayout. The report button handler reuses the stored
 * transaction's id, so it relies on onViewReady having run first.
 */
package com.evtetra.mentoring.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Transaction;
import com.evtetra.mentoring.ui.dialog.ReportTransactionDialog;
import com.evtetra.mentoring.ui.view.FormLayout;
import com.evtetra.mentoring.ui.view.FormView;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.evtetra.mentoring.util.DateUtil;

import id.zelory.benih.ui.BenihActivity;

public class DetailTransactionActivity extends BenihActivity {
    /**
     * Extra key shared by generateIntent, which writes it, and onViewReady, which reads it; both
     * must use this same constant.
     */
    private static final String KEY_TRANSACTION = "extra_transaction";

    @BindView(R.id.form_layout)
    FormLayout formLayout;
    private Transaction transaction;

    /**
     * Because the reading side uses getParcelableExtra, the Transaction placed here must be
     * Parcelable.
     */
    public static Intent generateIntent(Context context, Transaction transaction){
        Intent intent = new Intent(context, DetailTransactionActivity.class);
        intent.putExtra(KEY_TRANSACTION, transaction);
        return intent;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_detail_transaction;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The activity must be started with this extra set, for example through generateIntent,
        // because every branch below dereferences transaction.
        transaction = getIntent().getParcelableExtra(KEY_TRANSACTION);

        // The type is matched case-insensitively with the literal first, so a null type is handled
        // without a call on it. A null or unrecognised type falls through every branch and leaves
        // the form empty. Rows appear in the order of the addFormView calls.
        if ("expense".equalsIgnoreCase(transaction.getType())){
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_expense_name),
                    transaction.getFullName()));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_expense_type),
                    getString(R.string.transaction_expense_lesson)));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_expense_call_date),
                    DateUtil.toTodayOrDate(transaction.getDatetime())));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_expense_duration),
                    DateUtil.formatDuration(transaction.getDuration())));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_expense_rate),
                    CurrencyFormater.formatRate(transaction.getRate())));
            // The amount is shown by its magnitude: a stored -15000 becomes 15000 before
            // formatting, so the spent value never shows a minus sign.
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_expense_spent),
                    CurrencyFormater.formatRp(Math.abs(transaction.getAmount()))));
        } else if ("topup".equalsIgnoreCase(transaction.getType())) {
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_topup_name),
                    transaction.getFullName()));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_topup_type),
                    getString(R.string.transaction_topup)));
            // Top-ups show the coupon code in place of the duration and rate rows, and list the
            // date last rather than third.
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_topup_coupon_number),
                    transaction.getCode()));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_topup_nominal),
                    CurrencyFormater.formatRp(Math.abs(transaction.getAmount()))));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_topup_date),
                    DateUtil.toTodayOrDate(transaction.getDatetime())));
        } else if ("prechat".equalsIgnoreCase(transaction.getType())){
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_prechat_name),
                    transaction.getFullName()));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_prechat_type),
                    getString(R.string.transaction_prechat_chat)));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_prechat_chat_date),
                    DateUtil.toTodayOrDate(transaction.getDatetime())));
            formLayout.addFormView(new FormView(this, getString(R.string.transaction_prechat_spent),
                    CurrencyFormater.formatRp(Math.abs(transaction.getAmount()))));
        }
    }

    /**
     * The lambda is the dialog's success callback, and it shows a short Snackbar anchored on
     * formLayout when invoked; the transaction id tells the dialog which record to report. The tag
     * names the dialog fragment in the support fragment manager.
     */
    @OnClick(R.id.bt_report)
    public void reportTransaction(){
        ReportTransactionDialog.newInstance(() ->
                Snackbar.make(formLayout, "Report success, we will review your report.",
                        Snackbar.LENGTH_SHORT).show(), transaction.getId())
                .show(getSupportFragmentManager(), "ReportTransaction");
    }
}
