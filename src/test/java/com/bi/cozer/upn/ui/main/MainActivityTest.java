/*
 * Robolectric tests of the main screen after StandIns.signIn: the drawer opened from the profile
 * image, the four pager tabs with their titles, logging out through a confirm dialog, and the
 * sign-out forced when a request is refused. Both sign-out tests expect the login screen to be
 * started and the main screen to be finishing. Between them, they check that the session is gone
 * from Preferences, StoragePreferences, the chat list's PreferencesHelper and RealmHelper, Realm's
 * Token and Profile rows, and Qiscus.
 */
package com.bi.cozer.upn.ui.main;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.connection.ConnectionFragment;
import com.bi.cozer.upn.ui.jelajah.JelajahFragment;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.other.OtherFragment_;
import com.qiscus.sdk.Qiscus;
import id.com.braretec.chatlist.ui.chatlist.ChatListFragment;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import io.realm.Realm;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main screen with its drawer and tabs, log out (job 16) and the sign-out forced by a 403. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void mainOpensWithTheDrawerAndFourTabs() {
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        main.findViewById(R.id.ivProfile).performClick();
        // The drawer opens with an animation, so the screen is settled before isDrawerOpen is
        // asked.
        StandIns.settle(main);
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(main.findViewById(R.id.linSlideMenu)));
        assertEquals("Andi Pratama", text(main, R.id.tvFullname));
        ViewPager pager = main.findViewById(R.id.viewPager);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Both arrays are indexed by tab position: entry i holds the page class and title that tab
        // i must show. Titles 0 and 1 come from resources, while 2 and 3 are literal text.
        Class<?>[] pages = {ConnectionFragment.class, JelajahFragment.class, ChatListFragment.class, OtherFragment_.class};
        String[] titles = {main.getString(R.string.timeline), main.getString(R.string.explore), "Pesan", "Lainnya"};
        // Going from the last tab down to the first makes each select a change of tab, tab 0
        // included after tab 1.
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            // Idling the main looper lets the pager switch pages and resume the fragment before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // isResumed holds only if getItem hands back the fragment the pager is showing, since
            // a freshly built fragment is never resumed.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.isResumed());
            assertEquals(titles[i], text(main, R.id.title));
        }
    }

    @Test
    public void logOutAfterConfirmingClearsTheSessionAndOpensLogin() {
        MainActivity_ main = StandIns.signIn("siti@alumni.test", "password1");
        main.findViewById(R.id.llLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());
        assertNotNull(Preferences.getToken());

        main.findViewById(R.id.llLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(BasicLoginActivity_.class.getName(), StandIns.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(Preferences.getToken());
        assertNull(Preferences.getUserProfile());
        StoragePreferences prefs = StoragePreferences.getInstance(RuntimeEnvironment.getApplication());
        // After logging out, first_open is true again and the stored token reads as an empty
        // string.
        assertTrue(prefs.getBoolean("first_open"));
        assertEquals("", prefs.getString("token"));
        assertEquals("", PreferencesHelper.getInstance().getTokenUser());
        assertTrue(RealmHelper.getInstance().getChatrooms().isEmpty());
        assertFalse(Qiscus.hasSetupUser());
        // Starting again from the splash leads to login, so the session does not survive a
        // restart.
        assertTrue(StandIns.fromSplash() instanceof BasicLoginActivity_);
    }

    @Test
    public void aRequestAnsweredWith403SignsOut() throws Exception {
        MainActivity_ main = StandIns.signIn("budi@alumni.test", "password1");
        Realm realm = Realm.getDefaultInstance();
        assertNotNull(realm.where(Token.class).findFirst());
        // The session ends at the server (signed out elsewhere); the next request is refused.
        HttpURLConnection end = (HttpURLConnection) new URL(System.getProperty("native-lib.getUrlLogout")).openConnection();
        end.setRequestMethod("POST");
        // The current token authorises the call, so it is this session that the server ends.
        end.setRequestProperty("Authorization", Preferences.getToken());
        assertEquals(200, end.getResponseCode());
        // The earlier dialog is kept so that the wait below can tell the new one apart by
        // identity.
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping the major row makes a request with the ended token, and the refusal brings up
        // the session-ended dialog.
        main.findViewById(R.id.linMajor).performClick();
        StandIns.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals("Your session has ended, please log in again", StandIns.dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(BasicLoginActivity_.class.getName(), StandIns.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The Realm instance opened before the sign-out now finds no Token or Profile row.
        assertNull(realm.where(Token.class).findFirst());
        assertNull(realm.where(Profile.class).findFirst());
        assertEquals("", PreferencesHelper.getInstance().getTokenUser());
        assertFalse(Qiscus.hasSetupUser());
    }
}
