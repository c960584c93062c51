/*
 * Tests the older social sign-up path that follows a first Facebook log-in of an unknown account.
 * facebookNewcomer answers the login screen's Facebook request with a result carrying a token,
 * name and email. olderSignUp then launches the social sign-up screen, fills faculty, major and
 * entry year on the completion screen, and returns the intent the completion screen starts. The
 * tests check that this leads to the verification screen and sets is_registered, that verification
 * can share the app and retry into the main screen, and that cancelling clears the stored social
 * token and the Realm Token.
 */
package com.bi.cozer.upn.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.realm.Token;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.login.BasicLoginActivity;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.verification.RegisterVerificationActivity_;
import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 14 and 15, the older sign-up after a first social log-in: no screen starts them any more,
 * so they are started as the older log-in did, with the session a first Facebook log-in leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSocialRegisterTest {
    private StoragePreferences prefs;

    @Before
    public void setUp() {
        StandIns.start();
        prefs = StoragePreferences.getInstance(RuntimeEnvironment.getApplication());
        // Set before every test, ahead of the splash that facebookNewcomer starts from.
        prefs.storeBoolean("first_open", true);
    }

    /** A first Facebook log-in of an unknown account from the login screen the splash opens. */
    private static BasicLoginActivity facebookNewcomer(String email) {
        BasicLoginActivity login = StandIns.fromSplash();
        login.findViewById(R.id.btnfacebook).performClick();
        // The access token ends in System.nanoTime(), so each call sends a different token.
        shadowOf(login).receiveResult(StandIns.nextStarted(login), Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "fb" + System.nanoTime()).putExtra("user_id", "9")
                .putExtra("name", "Dewi Anggraini").putExtra("email", email).putExtra("picture", "http://127.0.0.1/img/d"));
        // Takes off the queue the activity that the log-in result started; callers launch the next
        // screens themselves.
        StandIns.nextStarted(login);
        return login;
    }

    /** The older sign-up screens after a first Facebook log-in: the intent the last one starts. */
    private static Intent olderSignUp(String email) {
        BasicLoginActivity login = facebookNewcomer(email);
        // Launched with the same name, email and picture the Facebook result carried.
        Activity social = StandIns.launch(MediaSocialRegisterActivity_.intent(login).fullName("Dewi Anggraini")
                .email(email).picture("http://127.0.0.1/img/d").loginFromType(0).get());
        social.findViewById(R.id.btn_register).performClick();
        Activity complete = StandIns.launch(StandIns.nextStarted(social));
        StandIns.pick(complete, R.id.etFaculty, "Faculty of Agriculture");
        StandIns.pick(complete, R.id.etMajor, "Agrotechnology");
        // The entry year tap opens a dialog, and its positive button accepts the preselected year.
        // Idling the main looper runs posted work before submit is tapped.
        complete.findViewById(R.id.tie_cmpl_register_entry_year).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        complete.findViewById(R.id.btn_cmpl_register_submit).performClick();
        return StandIns.nextStarted(complete);
    }

    private static String email() {
        // The nanoTime suffix makes each address new, so the log-in always treats it as an unknown
        // account.
        return "fb" + System.nanoTime() + "@alumni.test";
    }

    @Test
    public void socialSignUpChecksTheEmailThenCompletesWithFacultyMajorAndYear() {
        Intent waiting = olderSignUp(email());
        assertEquals(RegisterVerificationActivity_.class.getName(), waiting.getComponent().getClassName());
        assertTrue(prefs.getBoolean("is_registered"));
    }

    @Test
    public void activationScreenSharesTheAppThenRetriesLoginIntoMain() {
        Activity waiting = StandIns.launch(olderSignUp(email()));
        waiting.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_SEND, StandIns.nextStarted(waiting).getAction());
        waiting.findViewById(R.id.btnValidation).performClick();
        assertEquals(MainActivity_.class.getName(), StandIns.nextStarted(waiting).getComponent().getClassName());
        assertTrue(prefs.getBoolean("is_login"));
    }

    @Test
    public void cancellingTheActivationClearsTheSessionAndReturnsToLogin() {
        BasicLoginActivity login = facebookNewcomer(email());
        // Verification is launched straight after the Facebook log-in, without going through
        // sign-up, so cancel acts on that session alone.
        Activity waiting = StandIns.launch(RegisterVerificationActivity_.intent(login).get());
        waiting.findViewById(R.id.btnCancel).performClick();
        assertEquals(BasicLoginActivity_.class.getName(), StandIns.nextStarted(waiting).getComponent().getClassName());
        // Cancelling leaves socmed_token as an empty string and no Token in the default Realm.
        assertEquals("", prefs.getString("socmed_token"));
        assertNull(Realm.getDefaultInstance().where(Token.class).findFirst());
    }
}
