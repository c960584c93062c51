/*
 * Stateless Action1 shared as one instance by create; it casts each received value to File and
 * passes it to the static ChatPresenter.scanIntoMediaStore.
 */
package com.evtetra.mentoring.presenter;

import java.io.File;

import rx.functions.Action1;

final class DownloadFileSuccess implements Action1 {
  private static final DownloadFileSuccess instance = new DownloadFileSuccess();

  private DownloadFileSuccess() {
  }

  public static Action1 create() {
    return instance;
  }

  @Override public void call(Object file) {
    ChatPresenter.scanIntoMediaStore((File) file);
  }
}
