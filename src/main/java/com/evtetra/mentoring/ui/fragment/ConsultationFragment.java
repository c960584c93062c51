/*
 * Shows the consultation screen: a tabbed pager holding one ConsultationCurrentFragment, a staging
 * banner, and the user's balance with a top-up button. Views are bound once the view is ready. On
 * every resume the balance is drawn from the stored value and then from the server. The bindings
 * are released in onDestroyView.
 */
package com.evtetra.mentoring.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.ConfigManager;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.ui.TopUpActivity;
import com.evtetra.mentoring.ui.adapter.ConsultationPagerAdapter;
import com.evtetra.mentoring.ui.dialog.SimpleDialog;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;

import id.zelory.benih.ui.fragment.BenihFragment;
import id.zelory.benih.util.BenihScheduler;

import java.util.Arrays;

public class ConsultationFragment extends BenihFragment {

  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.staging_status)
  View stagingMode;
  private Unbinder unbinder;

  @Override
  protected int getResourceLayout() {
    return R.layout.fragment_consultation;
  }

  @Override
  protected void onViewReady(@Nullable Bundle savedInstanceState) {
    // Binds against the host activity's view tree rather than this fragment's root, so the ids
    // above are looked up in the whole activity window.
    unbinder = ButterKnife.bind(this, getActivity());
    // The pager holds a single page, so the tab layout set up next shows one tab.
    viewPager.setAdapter(new ConsultationPagerAdapter(getChildFragmentManager(),
        Arrays.<BenihFragment>asList(new ConsultationCurrentFragment())));
    tabLayout.setupWithViewPager(viewPager);
    // The banner stays hidden unless the stored config type is STAGING.
    if (ConfigManager.getInstance().getConfigType() == ConfigManager.Type.STAGING) {
      stagingMode.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on each resume, so the label is refreshed after returning from the top-up screen.
    showBalance();
  }

  @OnLongClick(R.id.tv_title)
  public boolean switchMode() {
    // Returning false leaves the long press unconsumed.
    return false;
  }

  /**
   * Stores the chosen config type, closes the dialog and asks the user by toast to restart the
   * app.
   */
  void selectMode(ConfigManager.Type type, SimpleDialog dialog) {
    ConfigManager.getInstance().setConfigType(type);
    dialog.dismiss();
    Toast.makeText(getActivity(), "Please kill the apps, and then open it again!!!", Toast.LENGTH_SHORT).show();
  }

  @OnClick(R.id.btn_top_up)
  public void goToTopUpBalance() {
    startActivity(new Intent(getActivity(), TopUpActivity.class));
  }

  private void showBalance() {
    if (LocalDataManager.getInstance().isLogged()) {
      tvBalance.setVisibility(View.VISIBLE);
      // The cached balance is shown at once, so the label is filled while the request below is in
      // flight.
      tvBalance.setText(String.format(AndroidUtilities.getString(R.string.consultation_fragment_current_balance),
          CurrencyFormater.format(LocalDataManager.getInstance().getAccountBalance())));
      // The request is tied to the fragment's lifecycle; on success the server value replaces the
      // cache and redraws the label.
      QonsumerApi.getInstance().getBalance()
          .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
          .compose(bindToLifecycle())
          .subscribe((JsonObject balanceMap) -> {
            Double balance = balanceMap.get("balance").getAsDouble();
            LocalDataManager.getInstance().saveAccountBalance(balance);
            tvBalance.setText(String.format(AndroidUtilities.getString(R.string.consultation_fragment_current_balance),
                CurrencyFormater.format(balance)));
          }, throwable -> {
            // On failure the cached value stays on screen and the error message appears as a
            // toast.
            throwable.printStackTrace();
            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
          });
    } else {
      tvBalance.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding twice throws, so this relies on onDestroyView running once per onViewReady.
    unbinder.unbind();
  }
}
