/*
 * Takes a ListResponse, not a plain Response, and passes it to
 * QonsumerApi.onConsultationLogResponse, returning that handler's result through one shared
 * stateless instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.ListResponse;

import rx.functions.Func1;

final class ConsultationLogFunc implements Func1<ListResponse, Object> {

    private static final ConsultationLogFunc instance = new ConsultationLogFunc();

    private ConsultationLogFunc() {
    }

    public static ConsultationLogFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final ListResponse response) {
        return QonsumerApi.onConsultationLogResponse(response);
    }

}
