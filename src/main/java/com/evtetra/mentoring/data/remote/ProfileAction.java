/*
 * RxJava side-effect action that passes each AccountInfo to QonsumerApi.onProfileLoaded; returning
 * nothing, it cannot replace the value.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.model.AccountInfo;

import rx.functions.Action1;

final class ProfileAction implements Action1<AccountInfo> {

    private static final ProfileAction instance = new ProfileAction();

    private ProfileAction() {
    }

    public static ProfileAction getInstance() {
        return instance;
    }

    @Override
    public void call(final AccountInfo account) {
        QonsumerApi.onProfileLoaded(account);
    }

}
