/*
 * Error callback that casts each received value to Throwable and passes it to
 * onLoadOlderCommentsFailed on the presenter supplied to create.
 */
package com.evtetra.mentoring.presenter;

import rx.functions.Action1;

final class LoadOlderCommentsError implements Action1 {
    private final ChatPresenter presenter;

    private LoadOlderCommentsError(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChatPresenter presenter) {
        return new LoadOlderCommentsError(presenter);
    }

    @Override public void call(Object throwable) {
        presenter.onLoadOlderCommentsFailed((Throwable)throwable);
    }
}
