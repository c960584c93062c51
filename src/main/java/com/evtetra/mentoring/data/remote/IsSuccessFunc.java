/*
 * Boolean-valued RxJava function, the shape filter expects, that reports
 * GenericResponse.isSuccess() for the incoming response; one instance holds no state.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.GenericResponse;

import rx.functions.Func1;

final class IsSuccessFunc implements Func1<GenericResponse, Boolean> {

    private static final IsSuccessFunc instance = new IsSuccessFunc();

    private IsSuccessFunc() {
    }

    public static IsSuccessFunc getInstance() {
        return instance;
    }

    @Override
    public Boolean call(final GenericResponse response) {
        return response.isSuccess();
    }

}
