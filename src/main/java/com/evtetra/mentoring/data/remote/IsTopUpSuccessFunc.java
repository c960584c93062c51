/*
 * Returns GenericResponse.isSuccess() just as IsSuccessFunc does; it is a separate class with its
 * own singleton, and only the class name ties it to top-ups.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.GenericResponse;

import rx.functions.Func1;

final class IsTopUpSuccessFunc implements Func1<GenericResponse, Boolean> {

    private static final IsTopUpSuccessFunc instance = new IsTopUpSuccessFunc();

    private IsTopUpSuccessFunc() {
    }

    public static IsTopUpSuccessFunc getInstance() {
        return instance;
    }

    @Override
    public Boolean call(final GenericResponse response) {
        return response.isSuccess();
    }

}
