/*
 * Unwraps a GenericResponse to its data payload, so the next RxJava step receives the payload
 * rather than the envelope.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.GenericResponse;

import rx.functions.Func1;

final class AccountDataFunc implements Func1<GenericResponse, Object> {

    /**
     * A single stateless instance serves all chains that need this unwrapping.
     */
    private static final AccountDataFunc instance = new AccountDataFunc();

    private AccountDataFunc() {
    }

    public static AccountDataFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final GenericResponse response) {
        return response.getData();
    }

}
