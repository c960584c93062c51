/*
 * Stateless RxJava function that forwards a profile Response to QonsumerApi.onProfileResponse and
 * returns the handler's result, shared through a single eager instance.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class ProfileResultFunc implements Func1<Response, Object> {

    private static final ProfileResultFunc instance = new ProfileResultFunc();

    private ProfileResultFunc() {
    }

    public static ProfileResultFunc getInstance() {
        return instance;
    }

    @Override
    public Object call(final Response profileResponse) {
        return QonsumerApi.onProfileResponse(profileResponse);
    }

}
