/*
 * Fragment that only inflates the home layout; onViewReady does nothing further, so the layout is
 * shown as inflated.
 */
package com.evtetra.mentoring.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evtetra.mentoring.R;

import id.zelory.benih.ui.fragment.BenihFragment;

public class HomeFragment extends BenihFragment {
    @Override
    protected int getResourceLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onViewReady(@Nullable Bundle bundle) {

    }
}
