/*
 * Serves the list's fragments to a view pager and looks up each tab title by index in a fixed
 * string array.
 */
package com.evtetra.mentoring.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.ui.fragment.BenihFragment;

import java.util.List;

/**
 * Pages of the consultation home, in the order given: find a mentor, history, balance. Each page
 * is titled by its position.
 */
public class ConsultationPagerAdapter extends FragmentPagerAdapter {
    /**
     * String ids by page index; the fragment list must hold no more entries than this array, or
     * getPageTitle goes out of bounds.
     */
    private static final int[] TITLES = {
            R.string.mentoring_tab_mentor, R.string.mentoring_tab_history, R.string.mentoring_tab_balance
    };

    private final List<BenihFragment> fragments;

    public ConsultationPagerAdapter(FragmentManager fragmentManager, List<BenihFragment> fragments) {
        super(fragmentManager);
        // The list is held by reference, so getCount follows later changes to it.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AndroidUtilities.getString(TITLES[position]);
    }
}
