/*
 * Holds a presenter and the Comment being resent so that, when the RxJava stream reports an error,
 * onResendCommentFailed receives both that comment and the Throwable.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;

import rx.functions.Action1;

final class ResendCommentError implements Action1 {
  private final ChatPresenter presenter;
  private final Comment comment;

  private ResendCommentError(ChatPresenter presenter, Comment comment) {
    this.presenter = presenter;
    this.comment = comment;
  }

  public static Action1 create(ChatPresenter presenter, Comment comment) {
    return new ResendCommentError(presenter, comment);
  }

  @Override public void call(Object throwable) {
    presenter.onResendCommentFailed(comment, (Throwable) throwable);
  }
}
