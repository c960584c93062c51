/*
 * Hosts three child fragments in a ViewPager with tabs and gives the third tab a custom view
 * showing the account balance, formatted by CurrencyFormater.formatRp. The balance label is kept
 * in a static field so other code can reach it through getTabText; onDestroyView sets it to null
 * and unbinds the views. A close icon finishes the host activity.
 */
package com.evtetra.mentoring.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.ui.adapter.ConsultationPagerAdapter;
import com.evtetra.mentoring.ui.fragment.ConsultationCurrentFragment;
import com.evtetra.mentoring.ui.fragment.HistoryListFragment;
import com.evtetra.mentoring.ui.fragment.TransactionFragment;
import com.evtetra.mentoring.util.CurrencyFormater;

import id.zelory.benih.ui.fragment.BenihFragment;

import java.util.Arrays;

public class MentoringFragment extends BenihFragment {
  private Unbinder unbinder;

  @BindView(R.id.view_pager) ViewPager viewPager;
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.iv_clear) ImageView iv_clear;
  /**
   * Static, so it outlives any single instance; it is set in setupTabIcons and reset to null in
   * onDestroyView.
   */
  private static TextView tabText;
  final int[] tabIcons = {
      R.drawable.cozerpay
  };

  public static MentoringFragment newInstance() {
    Bundle args = new Bundle();
    MentoringFragment fragment = new MentoringFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getResourceLayout() {
    return R.layout.fragment_mentoring;
  }

  @Override
  protected void onViewReady(@Nullable Bundle savedInstanceState) {
    // The binding root is the host activity rather than the fragment's own view, so ids are looked
    // up across the whole activity hierarchy.
    unbinder = ButterKnife.bind(this, getActivity());

    ConsultationPagerAdapter threePageAdapter = new ConsultationPagerAdapter(
        getChildFragmentManager(), Arrays.asList(new BenihFragment[]{new ConsultationCurrentFragment(), new HistoryListFragment(), new TransactionFragment()}));
    viewPager.setAdapter(threePageAdapter);
    // A limit of 3 covers every page, so none of the three fragments is destroyed when it goes off
    // screen.
    viewPager.setOffscreenPageLimit(3);
    // setupWithViewPager builds the tabs from the adapter, so it must run before setupTabIcons
    // asks for tab index 2.
    tabLayout.setupWithViewPager(viewPager);
    setupTabIcons();

    iv_clear.setOnClickListener(view -> {
      getActivity().finish();
    });
  }

  private void setupTabIcons() {
    // The layout is inflated without a parent, and only its inner TextView becomes the tab's
    // custom view.
    LinearLayout customTab = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);

    tabText = (TextView) customTab.findViewById(R.id.tabContent);
    tabText.setText(CurrencyFormater.formatRp(LocalDataManager.getInstance().getAccountBalance()));

    // Index 2 is the third adapter page, the TransactionFragment.
    tabLayout.getTabAt(2).setCustomView(tabText);
  }

  public static TextView getTabText() {
    return tabText;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    tabText = null;
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }
}
