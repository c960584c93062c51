/*
 * RxJava Func1 that maps an emitted Uri to whatever the static ChatPresenter.withFileUrl returns
 * for the Comment given at creation and that Uri.
 */
package com.evtetra.mentoring.presenter;

import android.net.Uri;

import com.evtetra.mentoring.data.model.Comment;

import rx.functions.Func1;

final class SendFileUri implements Func1 {
  private final Comment comment;

  private SendFileUri(Comment comment) {
    this.comment = comment;
  }

  public static Func1 create(Comment comment) {
    return new SendFileUri(comment);
  }

  @Override public Object call(Object uri) {
    return ChatPresenter.withFileUrl(comment, (Uri) uri);
  }
}
