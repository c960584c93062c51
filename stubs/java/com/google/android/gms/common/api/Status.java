// Stand-in for Google Play services base 11.x's Status.
package com.google.android.gms.common.api;

/**
 * The status code of a finished call.
 */
public class Status {
    public static final int SUCCESS = 0;
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= SUCCESS;
    }
}
