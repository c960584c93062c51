// Stand-in for Twitter Kit 2's Twitter kit entry points: no Twitter server is reached.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Twitter kit statics.
 */
public class Twitter {
    public static TwitterApiClient getApiClient(TwitterSession session) {
        return new TwitterApiClient(session);
    }

    public static void logOut() {
    }
}
