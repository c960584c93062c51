// Stand-in for Benih's BenihUtils (id.zelory.benih): small Android helpers.
package id.zelory.benih.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Helpers the mentoring module calls.
 */
public final class BenihUtils {

    private BenihUtils() {
    }

    /**
     * True when a service of that class is running in this app.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
