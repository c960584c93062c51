/*
 * A stateless RxJava Func1 that passes each Response to QonsumerApi._lambda$voteCallFeature$39 and
 * returns that result unchanged.
 */
package com.evtetra.mentoring.data.remote;

import com.evtetra.mentoring.data.remote.response.Response;

import rx.functions.Func1;

final class VoteCallFeatureFunc implements Func1<Response, Object> {
    /**
     * The function keeps no state, so create returns this one instance.
     */
    private static final VoteCallFeatureFunc instance = new VoteCallFeatureFunc();

    private VoteCallFeatureFunc() {}

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Response response) {
        return QonsumerApi._lambda$voteCallFeature$39(response);
    }
}
