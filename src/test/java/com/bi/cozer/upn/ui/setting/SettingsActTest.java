/*
 * Tests the settings screens reached from the main screen's drawer. settings() signs in and builds
 * SettingsAct from the intent the drawer item starts, and open() clicks a row and launches the
 * screen that row starts. Tests that change the account first register a new user with register(),
 * so the shared accounts keep their email and password. Each edit test checks a local refusal
 * shown as a dialog, then a server refusal shown as a toast while the screen stays open, then a
 * success that finishes the screen with a confirmation toast.
 */
package com.bi.cozer.upn.ui.setting;

import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.support.OnScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 18-23: settings from the drawer, change email and password, terms, privacy, version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Registers a new user at the stand-in (password "password1") and returns its email. */
    private static String register() {
        // nanoTime makes each registered address unique, so repeated runs never reuse an address
        // the server already knows.
        String email = "settings" + System.nanoTime() + "@alumni.test";
        // The register URL comes from a system property; the remaining arguments are alternating
        // field names and values, with matching password and confirmation.
        Member.send("POST", System.getProperty("native-lib.getUrlRegister"), null, "name", "Rina Setiawan", "faculty_id", "1",
                "major_id", "11", "year_entry", "2013", "status_education", "2", "password", "password1",
                "password_confirmation", "password1", "email", email);
        return email;
    }

    /** Signs in and opens settings from the drawer item with the numeric id the main screen binds. */
    private static ActivityController<SettingsAct> settings(String email) {
        MainActivity_ main = StandIns.signIn(email, "password1");
        main.findViewById(2131296408).performClick();
        // setup drives the activity through create, start and resume; the controller is returned
        // so a test can pause and resume the screen later.
        return Robolectric.buildActivity(SettingsAct.class, StandIns.nextStarted(main)).setup();
    }

    /**
     * T is inferred from the caller's variable; if the started screen is of another type, the
     * assignment throws ClassCastException.
     */
    private static <T extends Activity> T open(Activity from, int item) {
        from.findViewById(item).performClick();
        return StandIns.launch(StandIns.nextStarted(from));
    }

    @Test
    public void settingsShowTheAccountEmail() {
        assertEquals("andi@alumni.test", text(settings("andi@alumni.test").get(), R.id.tvEmail));
    }

    @Test
    public void changeEmailShowsTheServersRefusalThenTheNewAddress() throws Exception {
        // Prefixing the freshly registered address keeps the new one unique as well.
        String email = register(), fresh = "new-" + email;
        ActivityController<SettingsAct> settings = settings(email);
        SettingEmailAct edit = open(settings.get(), R.id.tvEmail);
        assertEquals(email, text(edit, R.id.etEmail));
        type(edit, R.id.etEmail, "not-an-email");
        edit.findViewById(R.id.btnChangeEmail).performClick();
        // A malformed address is refused locally with a dialog, before any request.
        assertEquals("Field Email tidak valid", StandIns.dialogMessage());
        // An address held by another account passes the local check but is refused by the server.
        type(edit, R.id.etEmail, "andi@alumni.test");
        edit.findViewById(R.id.btnChangeEmail).performClick();
        StandIns.waitFor(() -> "Email is not available".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the edit screen stays open so the user can try again.
        assertFalse(edit.isFinishing());
        type(edit, R.id.etEmail, fresh);
        edit.findViewById(R.id.btnChangeEmail).performClick();
        StandIns.waitFor(edit::isFinishing);
        assertEquals("Email changed", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes settings show the changed email; the wait covers a refresh
        // that may arrive later.
        settings.pause().resume();
        StandIns.waitFor(() -> fresh.equals(text(settings.get(), R.id.tvEmail)));
    }

    @Test
    public void changePasswordShowsTheServersRefusalThenSucceeds() throws Exception {
        SettingPasswordAct edit = open(settings(register()).get(), R.id.tvPassword);
        type(edit, R.id.etPasswordNow, "wrongpass1");
        type(edit, R.id.etPasswordNew, "password2");
        type(edit, R.id.etPasswordConfirmation, "password3");
        edit.findViewById(R.id.btnChangePassword).performClick();
        // Mismatched new password and confirmation are caught locally, before the server can check
        // the current password.
        assertEquals("Konfirmasi Password tidak sesuai", StandIns.dialogMessage());
        type(edit, R.id.etPasswordConfirmation, "password2");
        edit.findViewById(R.id.btnChangePassword).performClick();
        // With the confirmation fixed, only the wrong current password is left, and the server
        // refuses it.
        StandIns.waitFor(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        type(edit, R.id.etPasswordNow, "password1");
        edit.findViewById(R.id.btnChangePassword).performClick();
        StandIns.waitFor(edit::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsShowTheServersText() {
        SyaratKetentuanAct terms = open(settings("budi@alumni.test").get(), R.id.tvSyaratKetentuan);
        // The server's terms text is compared after trimming, so surrounding whitespace does not
        // affect the check.
        StandIns.waitFor(() -> text(terms, R.id.tvSyaratketentuan).trim().equals("Be kind and respectful."));
    }

    @Test
    public void privacyShowsTheServersText() {
        PrivasiKeamananAct privacy = open(settings("budi@alumni.test").get(), R.id.tvPrivasiKeamanan);
        StandIns.waitFor(() -> text(privacy, R.id.tvPrivasiKeamanan).trim().equals("Your data is kept private."));
    }

    @Test
    public void aboutShowsTheAppVersion() {
        AboutApplicationAct about = open(settings("siti@alumni.test").get(), R.id.tvTentangAplikasi);
        // The about screen shows the version as the fixed text "V.1.0".
        assertEquals("V.1.0", text(about, R.id.tvVersion));
    }
}
