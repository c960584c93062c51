/*
 * Lists missed calls in a pull-to-refresh list and opens a consultant's profile when an entry is
 * tapped. A CallLogPresenter loads the MISSED log and calls back into showCallLog and the other
 * view methods. Loading is triggered by a swipe or by a delayed post on each resume. EventBus
 * delivers start-call and error events only between onResume and onPause. onDestroyView cancels
 * the pending load, detaches the presenter and unbinds the views.
 */
package com.evtetra.mentoring.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.CallLog;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.event.ErrorEvent;
import com.evtetra.mentoring.event.StartCallClickEvent;
import com.evtetra.mentoring.presenter.CallLogPresenter;
import com.evtetra.mentoring.ui.CallActivity;
import com.evtetra.mentoring.ui.ConsultantProfileActivity;
import com.evtetra.mentoring.ui.adapter.ConsultationLogAdapter;

import id.zelory.benih.ui.fragment.BenihFragment;
import id.zelory.benih.ui.view.BenihRecyclerView;
import id.zelory.benih.util.BenihScheduler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConsultationMissedFragment extends BenihFragment
    implements SwipeRefreshLayout.OnRefreshListener, CallLogPresenter.View {

  @BindView(R.id.empty_consultation)
  LinearLayout noResult;
  @BindView(R.id.recycler_view)
  BenihRecyclerView recyclerView;
  @BindView(R.id.swipe_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  private Unbinder unbinder;

  // [Presenter]*********************************************************************************************************
  private CallLogPresenter presenter;

  // [Adapter]***********************************************************************************************************
  private ConsultationLogAdapter adapter;

  private Handler handler = new Handler();
  /**
   * One Runnable instance is kept so that the object posted in onResume can be removed in
   * onDestroyView.
   */
  private Runnable loadData = this::onRefresh;

  @Override
  protected int getResourceLayout() {
    return R.layout.fragment_consultation_missed;
  }

  @Override
  protected void onViewReady(@Nullable Bundle savedInstanceState) {
    // Views are looked up under this fragment's own root view.
    unbinder = ButterKnife.bind(this, getView());
    swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
    swipeRefreshLayout.setOnRefreshListener(this);
    adapter = new ConsultationLogAdapter(getActivity());
    recyclerView.setUpAsList();
    recyclerView.setAdapter(adapter);
    // The position indexes the adapter's current data, so the tapped entry is the one last passed
    // to refreshWithData.
    adapter.setOnItemClickListener((view, position) -> onItemClicked(adapter.getData().get(position)));
    presenter = new CallLogPresenter(this);
  }

  /**
   * Only the first callee's id is used to fetch the consultant; the spinner stays on until the
   * request either opens the profile or shows an error.
   */
  private void onItemClicked(CallLog callLog) {
    showLoading();
    QonsumerApi.getInstance().getConsultant(callLog.getCallees().get(0).getId())
        .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
        .compose(bindToLifecycle())
        .subscribe((Consultant consultant) -> {
          startActivity(ConsultantProfileActivity.generateIntent(getActivity(), consultant));
          dismissLoading();
        }, throwable -> {
          throwable.printStackTrace();
          showError(throwable.getMessage());
          dismissLoading();
        });
  }

  @Override
  public void onResume() {
    super.onResume();
    // The load starts 400 ms after resume, and a swipe in the meantime triggers its own load.
    handler.postDelayed(loadData, 400);
    // EventBus rejects registering the same subscriber twice, so registration is guarded.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Events posted while the fragment is paused are not delivered to it.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onRefresh() {
    presenter.loadConsultationLog(CallLog.Type.MISSED);
  }

  @Subscribe
  public void startCall(StartCallClickEvent event) {
    startActivity(CallActivity.generateIntent(getActivity(), event.getCall()));
  }

  @Subscribe
  public void onErrorHappen(ErrorEvent errorEvent) {
    showError(errorEvent.getErrorMessage());
  }

  @Override
  public void showCallLog(List<CallLog> callLogList) {
    adapter.refreshWithData(callLogList);
    try {
      // The empty view shows only when both the adapter and the new list are empty; the catch logs
      // the failure if the views are already unbound.
      if (adapter.isEmpty() && callLogList.isEmpty()) {
        noResult.setVisibility(View.VISIBLE);
      } else {
        noResult.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showStatus(String message) {

  }

  @Override
  public void showError(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
  }

  @Override
  public void showLoading() {
    try {
      swipeRefreshLayout.setRefreshing(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void dismissLoading() {
    try {
      swipeRefreshLayout.setRefreshing(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops a load posted less than 400 ms ago from running after the views are gone.
    handler.removeCallbacks(loadData);
    presenter.detachView();
    presenter = null;
    unbinder.unbind();
  }
}
