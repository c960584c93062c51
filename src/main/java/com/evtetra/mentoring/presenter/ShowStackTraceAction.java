package com.evtetra.mentoring.presenter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import rx.functions.Action1;

final class ShowStackTraceAction implements Action1 {
  /**
   * Holds no state, so every lambdaFactory$ call returns this same instance.
   */
  private static final ShowStackTraceAction instance = new ShowStackTraceAction();

  private ShowStackTraceAction() {
  }

  public static Action1 lambdaFactory$() {
    return instance;
  }

  /**
   * Only prints the stack trace; nothing else handles the error here.
   */
  @Override public void call(Object arg0) {
    ThrowableExtension.printStackTrace((Throwable) arg0);
  }
}
