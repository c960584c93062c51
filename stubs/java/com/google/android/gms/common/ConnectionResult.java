// Stand-in for Google Play services base 11.x's ConnectionResult (the stand-in client never fails
// to connect, so none is made).
package com.google.android.gms.common;

/**
 * Why a connection to Play services failed.
 */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}
