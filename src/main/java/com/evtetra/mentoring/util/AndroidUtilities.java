/*
 * Static helpers that post Runnables to Consultation.applicationHandler and read the version name
 * and string resources through the application object.
 */
package com.evtetra.mentoring.util;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.config.SpecificAppConfig;

public class AndroidUtilities {

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        // A delay of 0 takes post, and any other delay goes to postDelayed in milliseconds.
        if (delay == 0) {
            Consultation.applicationHandler.post(runnable);
        } else {
            Consultation.applicationHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        // This removes only pending posts of this same Runnable instance. A run that has already
        // started is not stopped.
        Consultation.applicationHandler.removeCallbacks(runnable);
    }

    public static String getAppsVersion() {
        // Keeps the text before the first "-", so "1.4.2-debug" gives "1.4.2". A name with no "-"
        // ("1.0") is the version as it is.
        int end = SpecificAppConfig.APP_VERSION_NAME.indexOf("-");
        return end < 0 ? SpecificAppConfig.APP_VERSION_NAME : SpecificAppConfig.APP_VERSION_NAME.substring(0, end);
    }

    @NonNull
    public static String getString(@StringRes int id) {
        // This delegates to the application's resources, so an unknown id throws
        // Resources.NotFoundException.
        return Consultation.getmApplication().getString(id);
    }

    @NonNull
    public static String getString(@StringRes int id, Object... formatArgs) {
        // formatArgs fill the format specifiers of the resource string the way String.format does.
        return Consultation.getmApplication().getString(id, formatArgs);
    }
}
