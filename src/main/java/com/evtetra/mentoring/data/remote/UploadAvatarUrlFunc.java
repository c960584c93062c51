/*
 * Takes an UploadResponse, not a plain Response, and passes it to QonsumerApi.onAvatarUploaded,
 * returning that handler's result through one stateless instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.UploadResponse;

import rx.functions.Func1;

final class UploadAvatarUrlFunc implements Func1<UploadResponse, Object> {

    private static final UploadAvatarUrlFunc instance = new UploadAvatarUrlFunc();

    private UploadAvatarUrlFunc() {
    }

    public static UploadAvatarUrlFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final UploadResponse response) {
        return QonsumerApi.onAvatarUploaded(response);
    }

}
