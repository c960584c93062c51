/*
 * Loads one page of the user's transaction history from the remote API and hands it to the View,
 * either as the first page or as a load-more page. loadTransactions picks a loading indicator by
 * page number, then runs an Rx pipeline. The pipeline fetches the response on the IO scheduler,
 * passes page-1 metadata to the View, and unwraps the "transactions" results. It then splits them
 * into single items, calls setUpField on each, and gathers them back into one list sorted by
 * datetime. Results and errors reach the View only while it is non-null.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Transaction;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.data.remote.response.MetaListResponse;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.BenihScheduler;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class TransactionHistoryPresenter extends BenihPresenter<TransactionHistoryPresenter.View> {
  public interface View extends BenihPresenter.View {
    void showTransactions(List<Transaction> transactions);

    void showLoadMoreTransactions(List<Transaction> transactions);

    void showLoadMoreLoading();

    void showMetaTransactions(Transaction.Meta meta);
  }

  public TransactionHistoryPresenter(View view) {
    super(view);
  }

  /**
   * Page 1 is treated as a fresh load and any higher page as an append; the same check is repeated
   * in the metadata and result steps.
   */
  public void loadTransactions(final int page) {
    if (page == 1) {
      view.showLoading();
    } else {
      view.showLoadMoreLoading();
    }
    // The response is plucked and scheduled on the IO scheduler, and the subscription is tied to
    // this presenter's lifecycle.
    QonsumerApi.getInstance()
        .getTransactions(page)
        .compose(BenihScheduler.<MetaListResponse<Transaction.Meta>>pluck().applySchedulers(
            BenihScheduler.Type.IO))
        .compose(this.<MetaListResponse<Transaction.Meta>>bindToLifecycle())
        .doOnNext(new Action1<MetaListResponse<Transaction.Meta>>() {
          @Override public void call(MetaListResponse<Transaction.Meta> metaListResponse) {
            // Metadata is sent only once per fresh load, so load-more pages never change it.
            if (page == 1) {
              view.showMetaTransactions(metaListResponse.getMeta());
            }
          }
        })
        .map(new Func1<MetaListResponse<Transaction.Meta>, List<Transaction>>() {
          @Override public List<Transaction> call(
              MetaListResponse<Transaction.Meta> metaListResponse) {
            return metaListResponse.getResults("transactions", Transaction.class);
          }
        })
        .flatMap(new Func1<List<Transaction>, Observable<? extends Transaction>>() {
          // The list is flattened into single emissions so each transaction can pass through
          // setUpField and then be regathered by toSortedList.
          @Override public Observable<? extends Transaction> call(List<Transaction> transactions) {
            return Observable.from(transactions);
          }
        })
        .map(new Func1<Transaction, Transaction>() {
          @Override public Transaction call(Transaction transaction) {
            transaction.setUpField();
            return transaction;
          }
        })
        // newest transactions first
        .toSortedList(new Func2<Transaction, Transaction, Integer>() {
          @Override public Integer call(Transaction lhs, Transaction rhs) {
            // If lhs has time 200 and rhs has 100, rhs < lhs returns -1 and lhs sorts first; equal
            // times return 0.
            return rhs.getDatetime().getTime() <
                lhs.getDatetime().getTime() ? -1 : lhs.getDatetime().getTime() ==
                rhs.getDatetime().getTime() ? 0 : 1;
          }
        })
        .subscribe(new Action1<List<Transaction>>() {
          @Override public void call(List<Transaction> transactions) {
            // The View may be gone by the time the result arrives, so nothing is shown unless it
            // is still attached.
            if (view != null) {
              if (page == 1) {
                view.showTransactions(transactions);
              } else {
                view.showLoadMoreTransactions(transactions);
              }
              view.dismissLoading();
            }
          }
        }, new Action1<Throwable>() {
          // Failures are printed and then passed to the View as a message, and loading is
          // dismissed in both the result and error paths.
          @Override public void call(Throwable throwable) {
            throwable.printStackTrace();
            if (view != null) {
              view.showError(throwable.getMessage());
              view.dismissLoading();
            }
          }
        });
  }
}
