// Stand-in for Facebook SDK 4's FacebookException.
package com.facebook;

/**
 * An SDK failure.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
