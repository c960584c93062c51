// Stand-in for Google Play services base 11.x's OptionalPendingResult.
package com.google.android.gms.common.api;

/**
 * A pending result that may already be done.
 */
public class OptionalPendingResult<R> extends PendingResult<R> {
    public OptionalPendingResult(R result) {
        super(result);
    }

    public boolean isDone() {
        return true;
    }

    public R get() {
        return result;
    }
}
