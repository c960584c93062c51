/*
 * An RxJava Func1 that keeps one AccountInfo and, for each QiscusAccount it receives, passes both
 * to QonsumerApi._lambda$null$25 and returns that method's result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.qiscus.sdk.data.model.QiscusAccount;
import com.evtetra.mentoring.data.model.AccountInfo;

import rx.functions.Func1;

final class AccountInfoQiscusSessionFunc implements Func1<QiscusAccount, Object> {
    private final AccountInfo info;

    private AccountInfoQiscusSessionFunc(AccountInfo info) {
        this.info = info;
    }

    /**
     * Returns a new function on each call, bound to the given info.
     */
    public static Func1 create(AccountInfo info) {
        return new AccountInfoQiscusSessionFunc(info);
    }

    @Override
    public Object call(QiscusAccount qiscusAccount) {
        return QonsumerApi._lambda$null$25(info, qiscusAccount);
    }
}
