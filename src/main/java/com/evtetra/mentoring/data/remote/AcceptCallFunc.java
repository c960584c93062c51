/*
 * Stateless RxJava function that passes an accepted-call Response to the static
 * QonsumerApi.onAcceptCallResponse handler and returns that handler's result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class AcceptCallFunc implements Func1<Response, Object> {

    /**
     * One eager instance is shared by every caller because the function keeps no fields.
     */
    private static final AcceptCallFunc instance = new AcceptCallFunc();

    private AcceptCallFunc() {
    }

    public static AcceptCallFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onAcceptCallResponse(response);
    }

}
