/*
 * Stateless RxJava function that hands a Response to QonsumerApi.onRegisterPhoneNumberResponse and
 * returns whatever that static handler produces, using one shared instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class RegisterPhoneNumberFunc implements Func1<Response, Object> {

    private static final RegisterPhoneNumberFunc instance = new RegisterPhoneNumberFunc();

    private RegisterPhoneNumberFunc() {
    }

    public static RegisterPhoneNumberFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onRegisterPhoneNumberResponse(response);
    }

}
