/*
 * Captures a presenter, a Comment and a File at creation; each value that arrives is cast to
 * Comment and passed to onFileResent after those two, so the presenter gets the stored comment and
 * file plus the received comment.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;

import java.io.File;

import rx.functions.Action1;

final class ResendFileSuccess implements Action1 {
  private final ChatPresenter presenter;
  private final Comment comment;
  private final File file;

  private ResendFileSuccess(ChatPresenter presenter, Comment comment, File file) {
    this.presenter = presenter;
    this.comment = comment;
    this.file = file;
  }

  public static Action1 create(ChatPresenter presenter, Comment comment, File file) {
    return new ResendFileSuccess(presenter, comment, file);
  }

  @Override public void call(Object sent) {
    presenter.onFileResent(comment, file, (Comment) sent);
  }
}
