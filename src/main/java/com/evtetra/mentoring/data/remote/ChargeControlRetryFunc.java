/*
 * Forwards a Response to QonsumerApi.onChargeControlRetryResponse rather than
 * onChargeControlResponse, so this response reaches its own static handler; the single instance
 * holds no state.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class ChargeControlRetryFunc implements Func1<Response, Object> {

    private static final ChargeControlRetryFunc instance = new ChargeControlRetryFunc();

    private ChargeControlRetryFunc() {
    }

    public static ChargeControlRetryFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onChargeControlRetryResponse(response);
    }

}
