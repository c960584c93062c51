// Stand-in for Facebook SDK 4's AppEventsLogger: no analytics are recorded or sent.
package com.facebook.appevents;

import android.content.Context;

/**
 * App event logging.
 */
public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
