/*
 * A stateless RxJava Func1 that passes each ListResponse to QonsumerApi._lambda$getCities$33 and
 * returns that result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.ListResponse;

import rx.functions.Func1;

final class GetCitiesFunc implements Func1<ListResponse, Object> {
    /**
     * Shared instance returned by every create call.
     */
    private static final GetCitiesFunc instance = new GetCitiesFunc();

    private GetCitiesFunc() {}

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(ListResponse listResponse) {
        return QonsumerApi._lambda$getCities$33(listResponse);
    }
}
