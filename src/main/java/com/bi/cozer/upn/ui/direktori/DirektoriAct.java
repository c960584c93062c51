/*
 * Shows a directory screen with three tabbed pages in a ViewPager, plus a close button and a
 * button that opens the directory search screen. onCreate sets the layout, binds the views, then
 * wires the clicks and the pager, in that order, because the last two steps use the bound fields.
 * The inner adapter does not build new pages. It hands the pager the three fragment objects that
 * are created as fields when the activity is constructed. The tab strip reads its labels from that
 * adapter.
 */
package com.bi.cozer.upn.ui.direktori;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.base.BaseActivities;
import com.bi.cozer.upn.base.BaseFragment;
import com.bi.cozer.upn.ui.direktori.anggota.AnggotaFragment;
import com.bi.cozer.upn.ui.direktori.bisnis.BisnisFragment;
import com.bi.cozer.upn.ui.direktori.perusahaan.PerusahaanFragment;
import com.bi.cozer.upn.ui.direktori.search.SearchDirektoriAct;

public class DirektoriAct extends BaseActivities {

    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.btnSearch)
    RelativeLayout btnSearch;
    @BindView(R.id.vPager)
    ViewPager vPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    DirektoriAdapter direktoriAdapter;
    /**
     * These fragments are built when the activity object is constructed, before onCreate runs.
     * getItem returns these same objects each time instead of creating new ones.
     */
    AnggotaFragment anggotaFragment = AnggotaFragment.newInstance();
    PerusahaanFragment perusahaanFragment = PerusahaanFragment.newInstance();
    BisnisFragment bisnisFragment = BisnisFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_direktori);

        // Binding must come after setContentView so the view lookups search the inflated layout.
        // It must come before the init methods, which dereference the bound fields.
        ButterKnife.bind(this);

        initOnClickView();

        initViewPager();
    }

    private void initOnClickView() {
        btnClose.setOnClickListener(v -> {
            onBackPressed();
        });

        btnSearch.setOnClickListener(v -> {
            startActivity(new Intent(this, SearchDirektoriAct.class));
        });
    }

    private void initViewPager() {
        direktoriAdapter = new DirektoriAdapter(getSupportFragmentManager());
        vPager.setAdapter(direktoriAdapter);
        // There are only three pages, so a limit of 3 on each side keeps every page attached once
        // it is loaded. Swiping between tabs then does not destroy and recreate them.
        vPager.setOffscreenPageLimit(3);

        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This builds one tab per adapter page and labels it from getPageTitle, so the tab text
        // comes from the title array.
        tabLayout.setupWithViewPager(vPager);
    }

    /**
     * The page count comes from the title array, so the array length must match the cases handled
     * in getItem.
     */
    public class DirektoriAdapter extends FragmentStatePagerAdapter{
        String[] title = new String[]{"Anggota", "Perusahaan", "Bisnis"};

        public DirektoriAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions 0, 1 and 2 map to the held fragments, and any other position returns null.
         * getCount is 3, so the pager only asks for 0 to 2.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position){
                case 0:
                    fragment = anggotaFragment;
                    break;
                case 1:
                    fragment = perusahaanFragment;
                    break;
                case 2:
                    fragment = bisnisFragment;
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position gives an empty label instead of an
            // ArrayIndexOutOfBoundsException.
            return position<title.length?title[position]:"";
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed whenever
            // notifyDataSetChanged is called, so all pages are rebuilt.
            return POSITION_NONE;
        }
    }
}
