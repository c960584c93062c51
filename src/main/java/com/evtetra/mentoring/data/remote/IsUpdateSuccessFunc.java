/*
 * Same check as IsSuccessFunc: the Boolean returned is updateResponse.isSuccess(), through a
 * separate stateless singleton that can be swapped without touching the others.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.GenericResponse;

import rx.functions.Func1;

final class IsUpdateSuccessFunc implements Func1<GenericResponse, Boolean> {

    private static final IsUpdateSuccessFunc instance = new IsUpdateSuccessFunc();

    private IsUpdateSuccessFunc() {
    }

    public static IsUpdateSuccessFunc getInstance() {
        return instance;
    }

    @Override
    public Boolean call(final GenericResponse updateResponse) {
        return updateResponse.isSuccess();
    }

}
