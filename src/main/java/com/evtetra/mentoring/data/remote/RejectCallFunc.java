/*
 * Stateless RxJava function that forwards a reject-call Response to
 * QonsumerApi.onRejectCallResponse and returns its result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class RejectCallFunc implements Func1<Response, Object> {

    private static final RejectCallFunc instance = new RejectCallFunc();

    private RejectCallFunc() {
    }

    public static RejectCallFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response reponse) {
        return QonsumerApi.onRejectCallResponse(reponse);
    }

}
