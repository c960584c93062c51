/*
 * An RxJava Func1 that keeps one AccountInfo and, for each QiscusAccount it receives, passes both
 * to QonsumerApi._lambda$null$36 and returns that result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.qiscus.sdk.data.model.QiscusAccount;
import com.evtetra.mentoring.data.model.AccountInfo;

import rx.functions.Func1;

final class AccountInfoQiscusFunc implements Func1<QiscusAccount, Object> {
    private final AccountInfo info;

    private AccountInfoQiscusFunc(AccountInfo info) {
        this.info = info;
    }

    /**
     * Each call builds a new function bound to the given info.
     */
    public static Func1 create(AccountInfo info) {
        return new AccountInfoQiscusFunc(info);
    }

    @Override
    public Object call(QiscusAccount qiscusAccount) {
        return QonsumerApi._lambda$null$36(info, qiscusAccount);
    }
}
