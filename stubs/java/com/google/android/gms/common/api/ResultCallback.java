// Stand-in for Google Play services base 11.x's ResultCallback.
package com.google.android.gms.common.api;

/**
 * Receives the result of a pending call.
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
