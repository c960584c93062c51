/*
 * Shows TransactionFragment in the home container of the consultation layout, swapping it in when
 * the view is ready.
 */
package com.evtetra.mentoring.ui;

import android.os.Bundle;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.fragment.TransactionFragment;

import id.zelory.benih.ui.BenihActivity;

/**
 * Hosts TransactionFragment: the balance summary and the transaction history.
 */
public class TransactionActivity extends BenihActivity {

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_consultation;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Uses replace rather than add, so any fragment already in the container is removed
        // instead of stacked under the new one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container_home, new TransactionFragment())
                .commit();
    }
}
