/*
 * Takes an AccountInfo, not a server response, and passes it to
 * QonsumerApi.onUpdateProfileAccount, returning that handler's result; one instance holds no
 * state.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.model.AccountInfo;

import rx.functions.Func1;

final class UpdateProfileAccountFunc implements Func1<AccountInfo, Object> {

    private static final UpdateProfileAccountFunc instance = new UpdateProfileAccountFunc();

    private UpdateProfileAccountFunc() {
    }

    public static UpdateProfileAccountFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final AccountInfo info) {
        return QonsumerApi.onUpdateProfileAccount(info);
    }

}
