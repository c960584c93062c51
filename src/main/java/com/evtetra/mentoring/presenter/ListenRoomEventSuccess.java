/*
 * Adapts an RxJava Action1 to the presenter: each emitted value is cast to the raw
 * android.util.Pair type and passed to onRoomEvent, leaving the pair's element types unchecked.
 */
package com.evtetra.mentoring.presenter;

import android.util.Pair;

import rx.functions.Action1;

final class ListenRoomEventSuccess implements Action1 {
    private final ChatPresenter presenter;

    private ListenRoomEventSuccess(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenter presenter) {
        return new ListenRoomEventSuccess(presenter);
    }

    @Override public void call(Object event) {
        presenter.onRoomEvent((Pair)event);
    }
}
