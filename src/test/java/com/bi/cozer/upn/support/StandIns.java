package com.bi.cozer.upn.support;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.service.TaskService;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.splashscreen.SplashActivity_;
import com.qiscus.sdk.Qiscus;
import id.com.braretec.chatlist.ui.model.local.ChatPreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import io.realm.Realm;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import stubs.server.StandInServers;

/**
 * Test support: starts the stand-in servers once for the JVM and points the app's settings at
 * them (before Constants, NetworkModule and RetrofitFactory first read them), then readies the
 * fresh Application of each test as a device would: TaskService bindable, permissions granted, a
 * device id, in-process stores empty, nothing left over from the test before; the servers start
 * each test from their seed, so no test sees what another made.
 */
public final class StandIns {
    private static StandInServers servers;

    private StandIns() {
    }

    public static synchronized StandInServers start() {
        if (servers != null) {
            // Answers to the test before, still on their way, would reach that test's screens through
            // the one main looper Robolectric keeps: let them land, then drop them, as a new process would.
            long end = System.currentTimeMillis() + 15000;
            while (!StandInServers.quietFor(200) && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            ((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).reset();
            servers.reset();
        } else {
            servers = StandInServers.start();
            servers.applySettings();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TaskService.class),
                Robolectric.setupService(TaskService.class).onBind(null));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1e7a0c9b3f2e41");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        Qiscus.clearUser();
        // A new process makes the chat module's preference helpers anew, on this Application's file.
        for (Class<?> helper : new Class<?>[] {PreferencesHelper.class, ChatPreferencesHelper.class}) {
            try {
                java.lang.reflect.Field instance = helper.getDeclaredField("INSTANCE");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // ... and the mentoring module's cache and message store on this Application's files.
        try {
            java.lang.reflect.Field cache = com.evtetra.mentoring.data.local.CacheManager.class.getDeclaredField("sharedPreferences");
            cache.setAccessible(true);
            cache.set(com.evtetra.mentoring.data.local.CacheManager.INSTANCE, app.getSharedPreferences("qonsumer.cache", 0));
            java.lang.reflect.Field store = com.evtetra.mentoring.data.local.DataBaseHelper.class.getDeclaredField("instance");
            store.setAccessible(true);
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A new process has a new event bus: screens of the tests before stay subscribed to the old one.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A new process has ButterKnife's tap debouncer on: a test that ends on a tap leaves it off.
        try {
            java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** Runs the launcher and returns the screen it routes to, built and shown. */
    public static <T extends Activity> T fromSplash() {
        return launch(nextStarted(Robolectric.buildActivity(SplashActivity_.class).setup().get()));
    }

    /** Picks an entry of a list the screen filled from the server, as a tap on its drop-down would. */
    public static void pick(Activity activity, int id, String name) {
        AutoCompleteTextView field = activity.findViewById(id);
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        field.setText(name, false);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** The message of the latest dialog shown (platform or support AlertDialog). */
    public static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Signs in as a returning, signed-out user does: the splash routes to login, which logs in at
     * the stand-in with the email and password; returns the main screen that login then opens, once
     * its first loads are done.
     */
    public static MainActivity_ signIn(String email, String password) {
        StoragePreferences.getInstance(RuntimeEnvironment.getApplication()).storeBoolean("first_open", true);
        Preferences.removeUserProfile();
        MainActivity_ main = launch(logIn(fromSplash(), email, password));
        OnScreen.quiet();
        return main;
    }

    /** Logs in on the login screen as a member types it; returns the intent that login then starts. */
    public static Intent logIn(Activity login, String email, String password) {
        ((TextView) login.findViewById(R.id.etEmail)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return nextStarted(login);
    }

    /** Draws frames for a second of the clock, so animations that run on drawing (a drawer's slide) end. */
    public static void settle(Activity activity) {
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(frame);
        }
    }
}
