/*
 * Stateless RxJava function that hands an avatar-upload Response to
 * QonsumerApi.onUploadAvatarResponse and returns that handler's result through a single instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class UploadAvatarResultFunc implements Func1<Response, Object> {

    private static final UploadAvatarResultFunc instance = new UploadAvatarResultFunc();

    private UploadAvatarResultFunc() {
    }

    public static UploadAvatarResultFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response response) {
        return QonsumerApi.onUploadAvatarResponse(response);
    }

}
