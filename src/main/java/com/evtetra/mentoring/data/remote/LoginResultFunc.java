/*
 * Stateless RxJava function that forwards a login Response to QonsumerApi.onLoginResponse and
 * returns that handler's result to the chain.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class LoginResultFunc implements Func1<Response, Object> {

    private static final LoginResultFunc instance = new LoginResultFunc();

    private LoginResultFunc() {
    }

    public static LoginResultFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onLoginResponse(response);
    }

}
