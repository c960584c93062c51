/*
 * Stateless RxJava function that forwards a Response to QonsumerApi.onTransactionReportResponse
 * and returns whatever that static handler produces, through one shared instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class TransactionReportFunc implements Func1<Response, Object> {

    private static final TransactionReportFunc instance = new TransactionReportFunc();

    private TransactionReportFunc() {
    }

    public static TransactionReportFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onTransactionReportResponse(response);
    }

}
