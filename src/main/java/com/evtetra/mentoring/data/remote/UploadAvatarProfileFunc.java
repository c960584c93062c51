/*
 * Passes an AccountInfo to QonsumerApi.onUploadAvatarProfile and returns its result, so the chain
 * continues with it; one stateless instance is shared.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.model.AccountInfo;

import rx.functions.Func1;

final class UploadAvatarProfileFunc implements Func1<AccountInfo, Object> {

    private static final UploadAvatarProfileFunc instance = new UploadAvatarProfileFunc();

    private UploadAvatarProfileFunc() {
    }

    public static UploadAvatarProfileFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final AccountInfo info) {
        return QonsumerApi.onUploadAvatarProfile(info);
    }

}
