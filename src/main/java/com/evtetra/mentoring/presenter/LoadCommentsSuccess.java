/*
 * Action1 that casts each emitted value to a raw List and hands it to the presenter's
 * onCommentsLoaded; list elements are not type-checked at this point.
 */
package com.evtetra.mentoring.presenter;

import java.util.List;

import rx.functions.Action1;

final class LoadCommentsSuccess implements Action1 {
    private final ChatPresenter presenter;

    private LoadCommentsSuccess(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenter presenter) {
        return new LoadCommentsSuccess(presenter);
    }

    @Override public void call(Object comments) {
        presenter.onCommentsLoaded((List) comments);
    }
}
