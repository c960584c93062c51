package com.bi.cozer.upn.support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.bi.cozer.upn.service.TaskService;
import com.qiscus.sdk.Qiscus;
import io.realm.Realm;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServers;

/**
 * Test support: starts the stand-in servers once for the JVM and points the app's settings at
 * them (before Constants, NetworkModule and RetrofitFactory first read them), then readies the
 * fresh Application of each test as a device would: TaskService bindable, permissions granted,
 * in-process stores empty.
 */
public final class StandIns {
    private static StandInServers servers;

    private StandIns() {
    }

    public static synchronized StandInServers start() {
        if (servers == null) {
            servers = StandInServers.start();
            servers.applySettings();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TaskService.class),
                Robolectric.setupService(TaskService.class).onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        Qiscus.clearUser();
        return servers;
    }

    /** Runs the main looper until the condition holds: server answers arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds, shows and returns the activity that an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
