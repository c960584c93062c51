/*
 * Routes an RxJava error to the presenter: each received value is cast to Throwable and passed to
 * onLoadCommentsFailed on the presenter given to create.
 */
package com.evtetra.mentoring.presenter;

import rx.functions.Action1;

final class LoadCommentsError implements Action1 {
  private final ChatPresenter presenter;

  private LoadCommentsError(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ChatPresenter presenter) {
    return new LoadCommentsError(presenter);
  }

  @Override public void call(Object throwable) {
    presenter.onLoadCommentsFailed((Throwable) throwable);
  }
}
