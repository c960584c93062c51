// Stand-in for Facebook SDK 4's FacebookSdk: keeps the application context; talks to no server.
package com.facebook;

import android.content.Context;

/**
 * SDK set-up.
 */
public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
