// Stand-in for Twitter Kit 2's TwitterApiClient.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

/**
 * The REST services of one session.
 */
public class TwitterApiClient {
    public TwitterApiClient(TwitterSession session) {
    }

    public AccountService getAccountService() {
        return new AccountService();
    }
}
