/*
 * Adapts a raw RxJava Action1 callback: each value it receives is cast to Comment and passed to
 * commentSuccess on the presenter given at creation.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;

import rx.functions.Action1;

final class CommentSuccess implements Action1 {
  private final ChatPresenter presenter;

  private CommentSuccess(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ChatPresenter presenter) {
    return new CommentSuccess(presenter);
  }

  @Override public void call(Object sent) {
    presenter.commentSuccess((Comment) sent);
  }
}
