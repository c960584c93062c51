/*
 * Stateless RxJava function that passes a Response to QonsumerApi.onRegisterResponse and returns
 * that handler's result through one shared instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class RegisterResultFunc implements Func1<Response, Object> {

    private static final RegisterResultFunc instance = new RegisterResultFunc();

    private RegisterResultFunc() {
    }

    public static RegisterResultFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onRegisterResponse(response);
    }

}
