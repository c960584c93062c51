/*
 * Wraps a presenter and a Comment as an RxJava Action1; each File it receives is cast and passed
 * with that comment to onFileDownloaded.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;

import java.io.File;

import rx.functions.Action1;

final class DownloadFileSaved implements Action1 {
  private final ChatPresenter presenter;
  private final Comment comment;

  private DownloadFileSaved(ChatPresenter presenter, Comment comment) {
    this.presenter = presenter;
    this.comment = comment;
  }

  public static Action1 create(ChatPresenter presenter, Comment comment) {
    return new DownloadFileSaved(presenter, comment);
  }

  @Override public void call(Object file) {
    // The comment comes from creation time, since the File value alone carries no link to it.
    presenter.onFileDownloaded(comment, (File) file);
  }
}
