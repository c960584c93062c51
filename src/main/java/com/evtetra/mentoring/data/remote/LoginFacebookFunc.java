/*
 * A stateless RxJava Func1 that passes each Response to QonsumerApi._lambda$loginFacebook$5 and
 * returns that result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class LoginFacebookFunc implements Func1<Response, Object> {
    /**
     * Shared instance returned by every create call.
     */
    private static final LoginFacebookFunc instance = new LoginFacebookFunc();

    private LoginFacebookFunc() {}

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Response response) {
        return QonsumerApi._lambda$loginFacebook$5(response);
    }
}
