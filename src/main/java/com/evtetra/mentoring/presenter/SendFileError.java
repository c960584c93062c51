/*
 * Error callback bound to one Comment: each received value is cast to Throwable and passed with
 * that comment to the presenter's onSendFileFailed.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;

import rx.functions.Action1;

final class SendFileError implements Action1 {
  private final ChatPresenter presenter;
  private final Comment comment;

  private SendFileError(ChatPresenter presenter, Comment comment) {
    this.presenter = presenter;
    this.comment = comment;
  }

  public static Action1 create(ChatPresenter presenter, Comment comment) {
    return new SendFileError(presenter, comment);
  }

  @Override public void call(Object throwable) {
    presenter.onSendFileFailed(comment, (Throwable) throwable);
  }
}
