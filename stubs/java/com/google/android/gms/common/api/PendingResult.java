// Stand-in for Google Play services base 11.x's PendingResult: the stand-in calls finish at once,
// so the callback gets the result when it is set.
package com.google.android.gms.common.api;

/**
 * The result of a call.
 */
public class PendingResult<R> {
    protected final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
