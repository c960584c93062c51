/*
 * Checks the launcher's routing. Each test sets first_open, is_registered and a stored user
 * profile in some combination, builds SplashActivity_, and reads the class of the first activity
 * it starts. Without first_open it goes to the intro; with is_registered it goes to the
 * faculty/major step even when a profile is stored; with only a profile it goes to main; otherwise
 * it goes to login.
 */
package com.bi.cozer.upn.ui.splashscreen;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.intro.IntroAct_;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.register.facultymajor.RegisterFacultyMajorActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher routes to intro, unfinished registration, main or login, in that order. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Context app;
    private StoragePreferences prefs;

    @Before
    public void setUp() {
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
        prefs = StoragePreferences.getInstance(app);
    }

    /**
     * setup runs the full start-up lifecycle, so the splash has already started its next screen
     * when the intent is read.
     */
    private String routedTo() {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        return StandIns.nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheIntro() {
        // With no flags stored by the test, first_open is unset and the intro wins.
        assertEquals(IntroAct_.class.getName(), routedTo());
    }

    @Test
    public void returningUserWithoutProfileLogsIn() {
        prefs.storeBoolean("first_open", true);
        assertEquals(BasicLoginActivity_.class.getName(), routedTo());
    }

    @Test
    public void unfinishedRegistrationWinsOverAStoredProfile() {
        prefs.storeBoolean("first_open", true);
        prefs.storeBoolean("is_registered", true);
        // An empty UserProfile is enough, since these tests only need a stored profile to exist.
        Preferences.saveUserProfile(new UserProfile());
        assertEquals(RegisterFacultyMajorActivity_.class.getName(), routedTo());
    }

    @Test
    public void signedInUserGoesToMainAndCountsTheVisit() {
        prefs.storeBoolean("first_open", true);
        Preferences.saveUserProfile(new UserProfile());
        assertEquals(MainActivity_.class.getName(), routedTo());
        // One routed visit to main raises feedback_counter to 1.
        assertEquals(1, prefs.getFeedbackCounter("feedback_counter"));
    }
}
