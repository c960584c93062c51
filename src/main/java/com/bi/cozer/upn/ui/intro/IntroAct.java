/*
 * Shows a three-page onboarding carousel and leads to registration. After the views are injected,
 * onViewInjected builds a pager adapter holding one IntroFragment for each index from 0 to 2. It
 * attaches that adapter to the ViewPager and links the TabLayout to it as a dot indicator. Tapping
 * the register control records the first-open flag in StoragePreferences, opens the register
 * screen and closes this one.
 */
package com.bi.cozer.upn.ui.intro;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.ui.BaseActivity;
import com.bi.cozer.upn.ui.register.RegisterActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_intro)
public class IntroAct extends BaseActivity {
    @ViewById
    ViewPager vPager;
    @ViewById
    TabLayout dotIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @AfterViews
    public void onViewInjected() {
        setUpPager();

    }

    @Override
    public void receive(int serviceType, boolean success, Bundle data) {

    }

    private void setUpPager() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Indexes 0, 1 and 2 are the only ones IntroFragment fills with content, so a higher loop
        // bound would add blank pages.
        for (int i = 0; i < 3; i++)
            pagerAdapter.addFragment(i);

        // All pages are added before the adapter is set. getCount reads the list size, so pages
        // added later would need notifyDataSetChanged.
        vPager.setAdapter(pagerAdapter);

        // Passing true makes the TabLayout rebuild its tabs whenever the adapter's data changes.
        // Because getPageTitle returns null, each tab has no label and serves only as a dot.
        dotIndicator.setupWithViewPager(vPager, true);

        // A limit of 3 is at least the page count minus one, so all three pages stay created while
        // the user swipes.
        vPager.setOffscreenPageLimit(3);
    }


    private class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> listFragment = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }

        public void addFragment(int data) {
            listFragment.add(IntroFragment.newInstance(data));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Click(R.id.llRegister)
    public void onRegister() {
        StoragePreferences.getInstance(this).storeBoolean("first_open", true);
        RegisterActivity_.intent(this).start();
        // Finishing removes the intro from the back stack, so Back on the register screen does not
        // return here.
        finish();
    }
}
