/*
 * Stateless RxJava function that passes a Response to QonsumerApi.onTopUpCouponResponse and
 * returns that handler's result, using one shared instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class TopUpCouponFunc implements Func1<Response, Object> {

    private static final TopUpCouponFunc instance = new TopUpCouponFunc();

    private TopUpCouponFunc() {
    }

    public static TopUpCouponFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onTopUpCouponResponse(response);
    }

}
