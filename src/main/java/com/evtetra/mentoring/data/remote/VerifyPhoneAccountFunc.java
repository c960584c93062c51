/*
 * A stateless RxJava Func1 that passes each AccountInfo to QonsumerApi._lambda$verifyPhone$37 and
 * returns that result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.model.AccountInfo;

import rx.functions.Func1;

final class VerifyPhoneAccountFunc implements Func1<AccountInfo, Object> {
    /**
     * The function keeps no state, so create returns this one instance.
     */
    private static final VerifyPhoneAccountFunc instance = new VerifyPhoneAccountFunc();

    private VerifyPhoneAccountFunc() {}

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(AccountInfo accountInfo) {
        return QonsumerApi._lambda$verifyPhone$37(accountInfo);
    }
}
