/*
 * A stateless RxJava Func1 that hands each JsonObject response to
 * QonsumerApi._lambda$checkReferralCode$6 and returns its result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.google.gson.JsonObject;

import rx.functions.Func1;

final class CheckReferralCodeFunc implements Func1<JsonObject, Object> {
    /**
     * The function keeps no state, so create returns this one instance every time.
     */
    private static final CheckReferralCodeFunc instance = new CheckReferralCodeFunc();

    private CheckReferralCodeFunc() {}

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(JsonObject jsonObjectResponse) {
        return QonsumerApi._lambda$checkReferralCode$6(jsonObjectResponse);
    }
}
