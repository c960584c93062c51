/*
 * Binds a Call to an RxJava mapping step and passes it, together with the incoming Response, to
 * QonsumerApi.onInitializeCallResponse.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class InitializeCallFunc implements Func1<Response, Object> {

    private final Call call;

    private InitializeCallFunc(final Call call) {
        this.call = call;
    }

    /**
     * Creates a new object per call, unlike the nearby singletons, because each one holds a
     * different Call.
     */
    public static InitializeCallFunc getInstance(final Call call) {
        return new InitializeCallFunc(call);
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onInitializeCallResponse(call, response);
    }

}
