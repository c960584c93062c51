/*
 * Error callback tied to one Comment: each Throwable received is passed with that comment to the
 * presenter's onSendCommentFailed, since the error value alone does not say which comment failed.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;

import rx.functions.Action1;

final class SendCommentError implements Action1 {
  private final ChatPresenter presenter;
  private final Comment comment;

  private SendCommentError(ChatPresenter presenter, Comment comment) {
    this.presenter = presenter;
    this.comment = comment;
  }

  public static Action1 create(ChatPresenter presenter, Comment comment) {
    return new SendCommentError(presenter, comment);
  }

  @Override public void call(Object throwable) {
    presenter.onSendCommentFailed(comment, (Throwable) throwable);
  }
}
