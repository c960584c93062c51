/*
 * Action1 that casts each emitted value to a raw List and passes it to onOlderCommentsLoaded on
 * the presenter given to create; the cast fails if anything else is emitted.
 */
package com.evtetra.mentoring.presenter;

import java.util.List;

import rx.functions.Action1;

final class LoadOlderCommentsSuccess implements Action1 {
    private final ChatPresenter presenter;

    private LoadOlderCommentsSuccess(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenter presenter) {
        return new LoadOlderCommentsSuccess(presenter);
    }

    @Override public void call(Object comments) {
        presenter.onOlderCommentsLoaded((List) comments);
    }
}
