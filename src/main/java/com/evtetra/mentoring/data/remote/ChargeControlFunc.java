/*
 * Stateless RxJava function that hands a Response to QonsumerApi.onChargeControlResponse and
 * returns that handler's result, so the chain continues with it.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class ChargeControlFunc implements Func1<Response, Object> {

    private static final ChargeControlFunc instance = new ChargeControlFunc();

    private ChargeControlFunc() {
    }

    public static ChargeControlFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onChargeControlResponse(response);
    }

}
