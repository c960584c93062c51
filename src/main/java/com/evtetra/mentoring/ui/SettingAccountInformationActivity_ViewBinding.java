/*
 * Connects SettingAccountInformationActivity to its layout. The constructor stores the balance
 * text view on the activity and gives two rows click listeners that call the activity's
 * page-opening methods, and unbind clears the field and both listeners. The text view and both
 * rows must be present in the given tree, or the constructor throws.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

/**
 * Binds the balance text and connects the top-up and transaction rows to the pages they open.
 */
public class SettingAccountInformationActivity_ViewBinding implements Unbinder {
    private SettingAccountInformationActivity target;

    /**
     * Holds the row with id layout_top_up, whose clicks call openWithdrawBalancePage, so that
     * unbind can remove that listener.
     */
    private View view2131493275;
    private View view2131493276;

    @UiThread
    public SettingAccountInformationActivity_ViewBinding(SettingAccountInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingAccountInformationActivity_ViewBinding(final SettingAccountInformationActivity target, View source) {
        this.target = target;

        View view;
        target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_top_up, "method 'openWithdrawBalancePage'");
        view2131493275 = view;
        // Debounced, so a double tap opens one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openWithdrawBalancePage();
            }
        });
        // The same local variable is reused for each row, because the field assignment above has
        // already kept the previous row.
        view = Utils.findRequiredView(source, R.id.layout_transaction, "method 'openTransactionHistoryPage'");
        view2131493276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openTransactionHistoryPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAccountInformationActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the activity's views, so the binder counts as cleared even
        // if a step below fails.
        this.target = null;

        target.accountBalance = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the rows
        // no longer keep it reachable.
        view2131493275.setOnClickListener(null);
        view2131493275 = null;
        view2131493276.setOnClickListener(null);
        view2131493276 = null;
    }
}
