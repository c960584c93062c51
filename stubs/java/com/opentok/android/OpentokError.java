// Stand-in for OpenTok Android SDK 2.x's OpentokError.
package com.opentok.android;

/**
 * An OpenTok failure.
 */
public class OpentokError {
    private final String message;

    public OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
