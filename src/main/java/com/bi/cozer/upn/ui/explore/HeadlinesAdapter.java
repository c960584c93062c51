/*
 * Supplies the headline carousel with one HeadlinesFragment per entry in sliders;
 * FragmentStatePagerAdapter builds each page on demand from its position.
 */
package com.bi.cozer.upn.ui.explore;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bi.cozer.upn.model.realm.Headlines;

import java.util.ArrayList;

public class HeadlinesAdapter extends FragmentStatePagerAdapter {

    ArrayList<Headlines> sliders;

    public HeadlinesAdapter(FragmentManager fm, ArrayList<Headlines> sliders) {
        super(fm);
        this.sliders = sliders;
    }

    @Override
    public Fragment getItem(int position) {
        return HeadlinesFragment.newInstance(sliders.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows the list size, which ExploreAdapter also uses as the offscreen
        // page limit.
        return sliders.size();
    }
}
