/*
 * A stateless RxJava Func1 that casts each Response to GenericResponse and returns its data,
 * dropping the rest of the response.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.GenericResponse;
import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class GetDataFunc implements Func1<Response, Object> {
    private static final GetDataFunc instance = new GetDataFunc();

    private GetDataFunc() {}

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Response response) {
        // The cast throws ClassCastException for any Response that is not a GenericResponse.
        return ((GenericResponse) response).getData();
    }
}
