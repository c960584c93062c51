/*
 * Stateless RxJava function that forwards an update-profile Response to
 * QonsumerApi.onUpdateProfileResponse and returns that handler's result to the chain.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class UpdateProfileResultFunc implements Func1<Response, Object> {

    private static final UpdateProfileResultFunc instance = new UpdateProfileResultFunc();

    private UpdateProfileResultFunc() {
    }

    public static UpdateProfileResultFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onUpdateProfileResponse(response);
    }

}
