/*
 * Binds a presenter and one Comment into an RxJava Action1, so an error delivered later is
 * reported together with the comment it belongs to.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;

import rx.functions.Action1;

final class DownloadFileError implements Action1 {
  private final ChatPresenter presenter;
  private final Comment comment;

  private DownloadFileError(ChatPresenter presenter, Comment comment) {
    this.presenter = presenter;
    this.comment = comment;
  }

  public static Action1 create(ChatPresenter presenter, Comment comment) {
    return new DownloadFileError(presenter, comment);
  }

  @Override public void call(Object throwable) {
    // A value that is not a Throwable fails this cast with a ClassCastException.
    presenter.onDownloadFailed(comment, (Throwable) throwable);
  }
}
