/*
 * A stateless RxJava Func1 that passes each ListResponse to QonsumerApi._lambda$listSpecialty$32
 * and returns that result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.ListResponse;

import rx.functions.Func1;

final class ListSpecialtyFunc implements Func1<ListResponse, Object> {
    /**
     * The function keeps no state, so create returns this one instance.
     */
    private static final ListSpecialtyFunc instance = new ListSpecialtyFunc();

    private ListSpecialtyFunc() {}

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(ListResponse listResponse) {
        return QonsumerApi._lambda$listSpecialty$32(listResponse);
    }
}
