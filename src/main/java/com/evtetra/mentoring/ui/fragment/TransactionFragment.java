/*
 * Shows transaction history: a summary of totals, a paged list and buttons that open coupon
 * screens. The fragment is the view for TransactionHistoryPresenter. It requests page 1 shortly
 * after the view is ready and again on pull-to-refresh, and a scroll listener requests further
 * pages. The presenter calls showTransactions to replace the list, showLoadMoreTransactions to
 * append to it, showMetaTransactions to fill the summary, and the loading methods to toggle the
 * bottom progress bar.
 */
package com.evtetra.mentoring.ui.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Transaction;
import com.evtetra.mentoring.presenter.TransactionHistoryPresenter;
import com.evtetra.mentoring.ui.BuyCouponActivity;
import com.evtetra.mentoring.ui.DetailTransactionActivity;
import com.evtetra.mentoring.ui.TopUpWithCouponActivity;
import com.evtetra.mentoring.ui.adapter.TransactionAdapter;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.evtetra.mentoring.util.DateUtil;

import id.zelory.benih.ui.fragment.BenihFragment;
import id.zelory.benih.ui.view.BenihRecyclerListener;
import id.zelory.benih.ui.view.BenihRecyclerView;

import java.util.List;

public class TransactionFragment extends BenihFragment implements
    SwipeRefreshLayout.OnRefreshListener,
    TransactionHistoryPresenter.View,
    Animator.AnimatorListener,
    TransactionAdapter.Transactionlistenner{

  /**
   * Bound to the Looper of the thread that creates the fragment; used only to delay the first
   * load.
   */
  private Handler handler = new Handler();
  private TransactionHistoryPresenter presenter;
  private TransactionAdapter adapter;
  private BenihRecyclerListener recyclerListener;
  /**
   * The animation callbacks compare against these two to decide which visibility change to apply
   * to the summary.
   */
  private Animator hideAnimator;
  private Animator showAnimator;

  @BindView(R.id.no_result)
  LinearLayout noResult;

  @BindView(R.id.summary)
  View summary;

  @BindView(R.id.last_top_up)
  TextView lastTopUp;
  @BindView(R.id.current_balance)
  TextView currentBalance;
  @BindView(R.id.total_spent)
  TextView totalSpent;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.recycler_view)
  BenihRecyclerView recyclerView;

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Posted from onViewReady. It needs presenter to be set, which onViewReady does before posting
   * it.
   */
  private Runnable loadTransactions = () -> presenter.loadTransactions(1);

  @Override
  protected int getResourceLayout() {
    return R.layout.fragment_transaction;
  }

  @Override
  protected void onViewReady(@Nullable Bundle savedInstanceState) {
    ButterKnife.bind(this, getView());

    swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.accent);
    swipeRefreshLayout.setOnRefreshListener(this);

    // The fragment is passed as the adapter's Transactionlistenner, so the adapter's onClick
    // callback reaches onClick at the end of this class.
    adapter = new TransactionAdapter(getActivity(),this);

    recyclerView.setUpAsList();
    recyclerView.setAdapter(adapter);
    // The row is looked up in adapter.getData() at click time, so the position matches the data
    // after a refresh or an append.
    adapter.setOnItemClickListener((view, position) -> onItemClicked((Transaction) adapter.getData().get(position)));
    // Registers the paging listener before the first page is requested.
    refreshRecyclerViewListener();

    presenter = new TransactionHistoryPresenter(this);
    // Page 1 is requested 400 ms later, after presenter has been created above.
    handler.postDelayed(loadTransactions, 400);
  }

  @Override
  public void showError(String errorMessage) {

  }

  @Override
  public void showLoading() {
  }

  @Override
  public void dismissLoading() {
    // Hides only the bottom load-more bar; the swipe spinner is stopped in showTransactions.
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showMetaTransactions(Transaction.Meta meta) {
    totalSpent.setText(CurrencyFormater.format(meta.totalExpense));
    currentBalance.setText(CurrencyFormater.format(meta.currentBalance));
    // A null lastTopup shows "-"; otherwise DateUtil.toTodayOrDate formats the date.
    lastTopUp.setText(meta.lastTopup == null ? "-" : DateUtil.toTodayOrDate(meta.lastTopup));

  }

  @Override
  public void showTransactions(List<Transaction> transactions) {
    // Replaces the list contents and stops the swipe spinner started in onRefresh.
    adapter.refreshWithData(transactions);
    swipeRefreshLayout.setRefreshing(false);
    try {
      // The empty view is shown only when both the adapter's data and the delivered list are
      // empty. If this check throws, for example on a null list, the error is printed and
      // visibility stays as it was.
      if (adapter.getData().isEmpty() && transactions.isEmpty()){
        noResult.setVisibility(View.VISIBLE);
      }else {
        noResult.setVisibility(View.GONE);
      }
    }  catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void showLoadMoreTransactions(List<Transaction> transactions) {
    // Adds the next page's rows into the existing list and hides the bottom bar shown by
    // showLoadMoreLoading.
    adapter.addOrUpdate(transactions);
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void showLoadMoreLoading() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationStart(Animator animator) {
    // Show makes the summary visible at the start so it animates in. Hide sets INVISIBLE only at
    // the end, so the fade-out is seen and the summary keeps its space in the layout.
    if (animator.equals(showAnimator)) summary.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (animator.equals(hideAnimator)) summary.setVisibility(View.INVISIBLE);
  }
  @Override
  public void onAnimationCancel(Animator animator) {
    // Not Implemented
  }


  @OnClick(R.id.button_use_coupon)
  public void useCoupon(){
    Intent intent = new Intent(getActivity(), TopUpWithCouponActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.button_buy_coupon)
  public void buyCoupon(){
    Intent intent = new Intent(getActivity(), BuyCouponActivity.class);
    startActivity(intent);
  }


  @Override
  public void onRefresh() {

    // Set explicitly so the spinner also shows when this method is called directly.
    // showTransactions clears it.
    swipeRefreshLayout.setRefreshing(true);

    // Replaces the paging listener, so its page count restarts along with the reload of page 1.
    refreshRecyclerViewListener();

    presenter.loadTransactions(1);
  }

  @Override
  public void onAnimationRepeat(Animator animator) {
    // Not implemented
  }

  private void refreshRecyclerViewListener() {
    // The old listener is removed first, so only one listener ever requests pages.
    recyclerView.removeOnScrollListener(recyclerListener);
    recyclerListener = new BenihRecyclerListener(
        (LinearLayoutManager) recyclerView.getLayoutManager()) {
      @Override
      public void onLoadMore(int currentPage) {
        // Requests currentPage + 1, for example page 2 when the listener reports 1. The first page
        // is requested separately with 1.
        presenter.loadTransactions(currentPage+1);
      }
    };
    recyclerView.addOnScrollListener(recyclerListener);
  }

  private void onItemClicked(Transaction transaction){
    // Row clicks and the adapter's onClick callback both open the same detail screen for the
    // transaction.
    startActivity(DetailTransactionActivity.generateIntent(getContext(),transaction));
  }

  @Override
  public void onClick(Transaction transaction) {
    startActivity(DetailTransactionActivity.generateIntent(getContext(),transaction));
  }
}
