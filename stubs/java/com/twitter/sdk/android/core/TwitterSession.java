// Stand-in for Twitter Kit 2's TwitterSession (the app only names the type).
package com.twitter.sdk.android.core;

/**
 * A signed-in Twitter user.
 */
public class TwitterSession {
}
