/*
 * Tests LoginActivity reached from the mentoring gate: email and password log-in, Facebook log-in
 * for known and new accounts, the new-account dialog after a recreate, refusal of a wrong or empty
 * password, and phone-number sign-in that sends a code. SpecificAppConfig's sign-in method and
 * Facebook switch are static fields shared by every test, so tests that change them rely on
 * tearDown to set email sign-in and Facebook off again. Facebook is simulated by answering the
 * activity its button starts with a result intent carrying the token and, for a new account, the
 * email.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.SignInMethod;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.AccountInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 107: log in to the mentoring service from its log-in gate; job 108: register through Facebook. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Mentee.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so a changed switch can't leak into the next one.
        SpecificAppConfig.SIGN_IN_METHOD = SignInMethod.EMAIL;
        SpecificAppConfig.ENABLE_FACEBOOK_LOGIN = false;
    }

    private static String typeAndLogIn(LoginActivity login, String email, String password) {
        ((TextView) login.findViewById(R.id.et_login_email)).setText(email);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return email;
    }

    @Test
    public void aGuestLogsInWithEmailAndPasswordAndReachesTheMentoringHome() {
        // The log-in below relies on accounts from Mentee.account having the password secret123.
        String email = Mentee.account(Mentee.newPhone(), true);
        LoginActivity login = Mentee.fromGate(R.id.tv_login);
        typeAndLogIn(login, email, "secret123");
        Intent next = StandIns.nextStarted(login);
        assertEquals(ConsultationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, LocalDataManager.getInstance().getAccountInfo().getEmail());
    }

    @Test
    public void anUnknownFacebookAccountRegistersWithItsEmailAndAPhoneNumber() {
        SpecificAppConfig.ENABLE_FACEBOOK_LOGIN = true;
        LoginActivity login = Mentee.fromGate(R.id.tv_login);
        String email = "fb" + System.nanoTime() + "@mentoring.test";
        login.findViewById(R.id.fb_bt_login_alias).performClick();
        // Answers the started Facebook intent with a token, a user id and an email, as Facebook's
        // reply would carry them; nanoTime keeps the token new.
        shadowOf(login).receiveResult(StandIns.nextStarted(login), Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "fb" + System.nanoTime()).putExtra("user_id", "7").putExtra("email", email));
        // An account the server doesn't know gets the dialog with this tag; it arrives later, so
        // the tag is polled.
        StandIns.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("INSERT_EMAIL_PHONE_DIALOG") != null);
        View dialog = login.getSupportFragmentManager().findFragmentByTag("INSERT_EMAIL_PHONE_DIALOG").getView();
        assertEquals(email, ((TextView) dialog.findViewById(R.id.et_email)).getText().toString());
        // The email from Facebook is locked in the dialog; only the phone is typed.
        assertFalse(dialog.findViewById(R.id.et_email).isEnabled());
        ((TextView) dialog.findViewById(R.id.et_phone)).setText("8129" + String.valueOf(System.nanoTime()).substring(6, 12));
        dialog.findViewById(R.id.tv_submit).performClick();
        Intent next = StandIns.nextStarted(login);
        assertEquals(VerifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        AccountInfo account = LocalDataManager.getInstance().getAccountInfo();
        assertEquals(email, account.getEmail());
        // A Facebook sign-up is stored as a first log-in and goes on to phone verification instead
        // of the home.
        assertTrue(account.isFirstLogin() && account.isRegisteredFromFacebook());
    }

    /** The email dialog of a Facebook sign-up, rebuilt with its screen, closes instead of crashing. */
    @Test
    public void theFacebookEmailDialogRebuiltWithItsScreenCloses() {
        SpecificAppConfig.ENABLE_FACEBOOK_LOGIN = true;
        // The gate is tapped by hand here so LoginActivity can be kept as an ActivityController
        // and recreated later.
        ConsultationActivity home = Mentee.gate();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_login).performClick();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, StandIns.nextStarted(home)).setup();
        LoginActivity login = screen.get();
        login.findViewById(R.id.fb_bt_login_alias).performClick();
        shadowOf(login).receiveResult(StandIns.nextStarted(login), Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "fb" + System.nanoTime()).putExtra("user_id", "7").putExtra("email", "fb@mentoring.test"));
        StandIns.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("INSERT_EMAIL_PHONE_DIALOG") != null);
        // recreate rebuilds the activity from its saved state, which restores fragments; once the
        // looper has run, the rebuilt screen must hold no dialog.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("INSERT_EMAIL_PHONE_DIALOG"));
    }

    /** With Facebook log-in enabled, a known Facebook account logs in through the Facebook stand-in. */
    @Test
    public void aKnownFacebookAccountLogsInThroughFacebook() {
        SpecificAppConfig.ENABLE_FACEBOOK_LOGIN = true;
        // Mentee.facebookAccount ties the token to an account and returns its email; only that
        // token goes back in the result.
        String token = "fb" + System.nanoTime(), email = Mentee.facebookAccount(token);
        LoginActivity login = Mentee.fromGate(R.id.tv_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_fb_login).getVisibility());
        login.findViewById(R.id.fb_bt_login_alias).performClick();
        shadowOf(login).receiveResult(StandIns.nextStarted(login), Activity.RESULT_OK, new Intent().putExtra("access_token", token));
        assertEquals(ConsultationActivity.class.getName(), StandIns.nextStarted(login).getComponent().getClassName());
        assertEquals(email, LocalDataManager.getInstance().getAccountInfo().getEmail());
    }

    /** A wrong password is refused and a left-out password is never sent: nobody is logged in. */
    @Test
    public void aWrongOrMissingPasswordLogsNobodyIn() {
        String email = Mentee.account(Mentee.newPhone(), true);
        LoginActivity login = Mentee.fromGate(R.id.tv_login);
        typeAndLogIn(login, email, "wrong-password");
        // The server's refusal shows as a toast, which is polled because the request is answered
        // later.
        StandIns.waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        // An empty password is caught on the screen: the field gets an error, and idling the
        // looper ensures nothing queued goes on to start an activity.
        typeAndLogIn(login, email, "");
        assertEquals(login.getString(R.string.login_activity_please_insert_your_password),
                ((TextView) login.findViewById(R.id.et_login_password)).getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(LocalDataManager.getInstance().isLogged());
    }

    /** With SIGN_IN_METHOD set to the phone number, the number with its chosen country code logs in, and the code is sent to it. */
    @Test
    public void thePhoneSignInMethodLogsInWithTheCountryCodeAndNumber() {
        SpecificAppConfig.SIGN_IN_METHOD = SignInMethod.PHONE_NUMBER;
        String phone = Mentee.newPhone();
        String email = Mentee.account(phone, true);
        LoginActivity login = Mentee.fromGate(R.id.tv_login);
        // Phone sign-in hides the password field and takes a country code picked from a list plus
        // the rest of the number.
        assertEquals(View.GONE, login.findViewById(R.id.ti_login_password).getVisibility());
        Mentee.pickCountryCode(login, "+62");
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone.substring(3));
        // The code stored for the number before the tap is kept to show that a new one was sent.
        String before = Mentee.code(phone);
        login.findViewById(R.id.bt_login).performClick();
        Intent next = StandIns.nextStarted(login);
        assertEquals(VerifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, LocalDataManager.getInstance().getAccountInfo().getEmail());
        assertFalse(before.equals(Mentee.code(phone)));
    }
}
