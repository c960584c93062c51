/*
 * Stateless RxJava function that hands a hang-up Response to QonsumerApi.onHangupCallResponse and
 * returns that handler's result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class HangupCallFunc implements Func1<Response, Object> {

    private static final HangupCallFunc instance = new HangupCallFunc();

    private HangupCallFunc() {
    }

    public static HangupCallFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response reponse) {
        return QonsumerApi.onHangupCallResponse(reponse);
    }

}
