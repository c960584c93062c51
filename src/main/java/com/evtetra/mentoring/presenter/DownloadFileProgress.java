/*
 * Implements the API's progress listener for one Comment, passing each percentage reading and that
 * comment to the static ChatPresenter.onDownloadProgress, so no presenter instance is held.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;
import com.evtetra.mentoring.data.remote.QonsumerApi;

final class DownloadFileProgress implements QonsumerApi.ProgressListener {
  private final Comment comment;

  private DownloadFileProgress(Comment comment) {
    this.comment = comment;
  }

  public static QonsumerApi.ProgressListener create(Comment comment) {
    return new DownloadFileProgress(comment);
  }

  @Override public void onProgress(long progressInPercent) {
    ChatPresenter.onDownloadProgress(comment, progressInPercent);
  }
}
