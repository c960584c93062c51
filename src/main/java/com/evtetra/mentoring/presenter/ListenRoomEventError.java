package com.evtetra.mentoring.presenter;

import rx.functions.Action1;

final class ListenRoomEventError implements Action1 {
  /**
   * Holds no state, so every create call returns this same instance.
   */
  private static final ListenRoomEventError instance = new ListenRoomEventError();

  private ListenRoomEventError() {
  }

  public static Action1 create() {
    return instance;
  }

  /**
   * Room event errors are only printed and never reach the presenter.
   */
  @Override public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
