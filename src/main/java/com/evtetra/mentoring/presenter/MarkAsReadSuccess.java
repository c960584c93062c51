package com.evtetra.mentoring.presenter;

import rx.functions.Action1;

final class MarkAsReadSuccess implements Action1 {
    /**
     * Holds no state, so create always returns this one shared instance.
     */
    private static final MarkAsReadSuccess instance = new MarkAsReadSuccess();

    private MarkAsReadSuccess() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override public void call(Object ignored) {
        ChatPresenter.onMarkedAsRead((Void) ignored);
    }
}
