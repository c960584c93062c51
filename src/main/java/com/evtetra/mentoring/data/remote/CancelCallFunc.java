/*
 * Stateless RxJava function that forwards a cancel-call Response to
 * QonsumerApi.onCancelCallResponse and returns whatever it produces, through one shared instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class CancelCallFunc implements Func1<Response, Object> {

    private static final CancelCallFunc instance = new CancelCallFunc();

    private CancelCallFunc() {
    }

    public static CancelCallFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response reponse) {
        return QonsumerApi.onCancelCallResponse(reponse);
    }

}
