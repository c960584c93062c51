/*
 * Captures a presenter, a Comment and a File when created; each emitted value is cast to Comment
 * and handed to onFileSent together with the stored comment and file.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;

import java.io.File;

import rx.functions.Action1;

final class SendFileComplete implements Action1 {
  private final ChatPresenter presenter;
  private final Comment comment;
  private final File file;

  private SendFileComplete(ChatPresenter presenter, Comment comment, File file) {
    this.presenter = presenter;
    this.comment = comment;
    this.file = file;
  }

  public static Action1 create(ChatPresenter presenter, Comment comment, File file) {
    return new SendFileComplete(presenter, comment, file);
  }

  @Override public void call(Object sent) {
    // Argument order is stored comment, stored file, then the received comment.
    presenter.onFileSent(comment, file, (Comment) sent);
  }
}
