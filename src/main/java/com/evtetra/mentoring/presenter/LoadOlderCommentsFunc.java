/*
 * An RxJava Func1 mapping step: it takes a raw List of comments and returns whatever the
 * presenter's pageBefore yields for that list and the Comment fixed at creation.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;

import java.util.List;

import rx.functions.Func1;

final class LoadOlderCommentsFunc implements Func1 {
  private final ChatPresenter presenter;
  private final Comment comment;

  private LoadOlderCommentsFunc(ChatPresenter presenter, Comment comment) {
    this.presenter = presenter;
    this.comment = comment;
  }

  public static Func1 create(ChatPresenter presenter, Comment comment) {
    return new LoadOlderCommentsFunc(presenter, comment);
  }

  @Override public Object call(Object comments) {
    // The presenter's result is returned unchanged as the mapped value.
    return presenter.pageBefore(comment, (List) comments);
  }
}
