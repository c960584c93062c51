package com.evtetra.mentoring.presenter;

import rx.functions.Action1;

final class MarkAsReadSuccess implements Action1 {
    /**
     * Holds no state, so lambdaFactory$ always returns this one shared instance.
     */
    private static final MarkAsReadSuccess instance = new MarkAsReadSuccess();

    private MarkAsReadSuccess() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override public void call(Object arg0) {
        ChatPresenter._lambda$markAsRead$17((Void) arg0);
    }
}
