// Stand-in for Twitter Kit 2's AccountService (no call on it is made by the app).
package com.twitter.sdk.android.core.services;

/**
 * The account endpoints.
 */
public class AccountService {
}
