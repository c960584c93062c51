/*
 * A stateless RxJava Func1 that hands each ListResponse to QonsumerApi._lambda$findConsultant$7
 * and returns its result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.ListResponse;

import rx.functions.Func1;

final class FindConsultantFunc implements Func1<ListResponse, Object> {
    /**
     * The function keeps no state, so create returns this one instance every time.
     */
    private static final FindConsultantFunc instance = new FindConsultantFunc();

    private FindConsultantFunc() {}

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(ListResponse listResponse) {
        return QonsumerApi._lambda$findConsultant$7(listResponse);
    }
}
