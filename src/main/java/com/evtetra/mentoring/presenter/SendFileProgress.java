/*
 * Progress listener bound to one Comment; each percentage reading is passed with that comment to
 * the static ChatPresenter.onUploadProgress, so no presenter instance is kept.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.model.Comment;
import com.evtetra.mentoring.data.remote.QonsumerApi;

final class SendFileProgress implements QonsumerApi.ProgressListener {
  private final Comment comment;

  private SendFileProgress(Comment comment) {
    this.comment = comment;
  }

  public static QonsumerApi.ProgressListener create(Comment comment) {
    return new SendFileProgress(comment);
  }

  @Override public void onProgress(long progressInPercent) {
    ChatPresenter.onUploadProgress(comment, progressInPercent);
  }
}
