/*
 * Reports uploadResponse.isSuccess() as a Boolean, identical in body to IsSuccessFunc but kept as
 * its own class with a shared stateless instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.GenericResponse;

import rx.functions.Func1;

final class IsUploadSuccessFunc implements Func1<GenericResponse, Boolean> {

    private static final IsUploadSuccessFunc instance = new IsUploadSuccessFunc();

    private IsUploadSuccessFunc() {
    }

    public static IsUploadSuccessFunc getInstance() {
        return instance;
    }

    @Override
    public Boolean call(final GenericResponse uploadResponse) {
        return uploadResponse.isSuccess();
    }

}
