/*
 * Names the two pages of the mentor search pager; holding the fragment list and paging through it
 * are left to the superclass, ConsultationPagerAdapter.
 */
package com.evtetra.mentoring.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.util.AndroidUtilities;

import id.zelory.benih.ui.fragment.BenihFragment;

import java.util.List;

/**
 * Pages of the mentor search: by name, then by specialty.
 */
public class MentoringSearchPagerAdapter extends ConsultationPagerAdapter {

    public MentoringSearchPagerAdapter(FragmentManager fragmentManager, List<BenihFragment> fragments) {
        super(fragmentManager, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets the mentor title; every other position is labelled as the specialty
        // page.
        return AndroidUtilities.getString(position == 0 ? R.string.mentoring_tab_mentor : R.string.mentoring_tab_specialty);
    }
}
