// Stand-in for Twitter Kit 2's TwitterAuthClient (no call on it is made by the app).
package com.twitter.sdk.android.core.identity;

/**
 * Twitter authorization.
 */
public class TwitterAuthClient {
}
