/*
 * A stateless RxJava Func1 that passes each Response to
 * QonsumerApi._lambda$resendVerifyPhoneCode$38 and returns that result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class ResendVerifyPhoneCodeFunc implements Func1<Response, Object> {
    /**
     * The function keeps no state, so create returns this one instance.
     */
    private static final ResendVerifyPhoneCodeFunc instance = new ResendVerifyPhoneCodeFunc();

    private ResendVerifyPhoneCodeFunc() {}

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Response response) {
        return QonsumerApi._lambda$resendVerifyPhoneCode$38(response);
    }
}
