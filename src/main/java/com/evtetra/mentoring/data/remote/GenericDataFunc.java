/*
 * Returns the data payload of a GenericResponse, with the same body as AccountDataFunc; its one
 * stateless instance is shared by every chain that uses it.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.GenericResponse;

import rx.functions.Func1;

final class GenericDataFunc implements Func1<GenericResponse, Object> {

    private static final GenericDataFunc instance = new GenericDataFunc();

    private GenericDataFunc() {
    }

    public static GenericDataFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final GenericResponse initializeResponse) {
        return initializeResponse.getData();
    }

}
