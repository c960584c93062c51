/*
 * Sends a vote for the call feature to the server after showing loading on the view. Work runs on
 * an IO scheduler and is tied to the view's lifecycle. The view receives onSuccess when the
 * request completes, or showError with the failure message.
 */
package com.evtetra.mentoring.presenter;

import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.presenter.BenihPresenter;
import id.zelory.benih.util.BenihScheduler;

public class ChatQiscusPresenter extends BenihPresenter<ChatQiscusPresenter.View> {

    public interface View extends BenihPresenter.View {
        void onSuccess();
    }

    public ChatQiscusPresenter(View view) {
        super(view);
    }


    public void voteCallFeature() {
        view.showLoading();
        QonsumerApi.getInstance()
                .voteCallFeature()
                .compose(BenihScheduler.<Void>pluck().applySchedulers(BenihScheduler.Type.IO))
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    // The value emitted is of type Void and is ignored. Only its arrival matters.
                    view.onSuccess();
                }, throwable -> {
                    throwable.printStackTrace();
                    view.showError(throwable.getMessage());
                });
    }


}
