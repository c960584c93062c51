package com.evtetra.mentoring.presenter;

import rx.functions.Action1;

final class ShowStackTraceAction implements Action1 {
  /**
   * Holds no state, so every create call returns this same instance.
   */
  private static final ShowStackTraceAction instance = new ShowStackTraceAction();

  private ShowStackTraceAction() {
  }

  public static Action1 create() {
    return instance;
  }

  /**
   * Only prints the stack trace; nothing else handles the error here.
   */
  @Override public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }
}
