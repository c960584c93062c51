/*
 * Drives the sign-up screen reached through the log-in gate that a signed-in upn member without a
 * mentoring account meets. The tests change static switches on SpecificAppConfig, and tearDown
 * sets them back to referral off and e-mail sign-in. The three cases are a plain sign-up, an empty
 * name plus the referral dialog, and a phone log-in that falls through to sign-up with the number
 * carried over.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.config.SignInMethod;
import com.evtetra.mentoring.config.SpecificAppConfig;
import com.evtetra.mentoring.data.local.LocalDataManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 109: sign up to the mentoring service from its log-in gate, with the referral check as configured. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() {
        Mentee.start();
    }

    @After
    public void tearDown() {
        // These fields are static. Without this reset, a switch set in one test would carry into
        // later tests in the same run.
        SpecificAppConfig.ENABLE_REFERRAL = false;
        SpecificAppConfig.SIGN_IN_METHOD = SignInMethod.EMAIL;
    }

    /**
     * Fills every sign-up field. The phone is "8127" followed by characters 6 to 12 of
     * System.nanoTime, so each call types a different number.
     */
    private static void type(SignUpActivity signUp, String name, String email) {
        ((TextView) signUp.findViewById(R.id.et_name)).setText(name);
        ((TextView) signUp.findViewById(R.id.et_phone)).setText("8127" + String.valueOf(System.nanoTime()).substring(6, 12));
        ((TextView) signUp.findViewById(R.id.et_email)).setText(email);
        ((TextView) signUp.findViewById(R.id.et_password)).setText("secret123");
        ((TextView) signUp.findViewById(R.id.et_password_confirmation)).setText("secret123");
    }

    @Test
    public void aGuestSignsUpWithEmailAndPhoneAndIsAskedToVerifyThePhone() {
        SignUpActivity signUp = Mentee.fromGate(R.id.tv_signup);
        // This test does not set ENABLE_REFERRAL, so the referral row is expected to be gone.
        assertEquals(View.GONE, signUp.findViewById(R.id.tv_referral_code).getVisibility());
        String email = "new" + System.nanoTime() + "@mentoring.test";
        type(signUp, "Budi Santoso", email);
        signUp.findViewById(R.id.bt_sign_up).performClick();
        Intent next = StandIns.nextStarted(signUp);
        assertEquals(VerifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The new account is stored locally before verification, so its email is already saved
        // while it is still unverified.
        assertEquals(email, LocalDataManager.getInstance().getAccountInfo().getEmail());
        assertFalse(LocalDataManager.getInstance().getAccountInfo().isVerified());
    }

    /** A name left empty is never sent; with the referral check enabled an unknown code is refused and a member's code taken. */
    @Test
    public void anEmptyNameIsNotSentAndOnlyAKnownReferralCodeIsTaken() {
        SpecificAppConfig.ENABLE_REFERRAL = true;
        // A second account, made directly at the server, supplies a referral code the server
        // knows.
        String code = Mentee.consumer(Mentee.newPhone(), false).get("referral_code").getAsString();
        SignUpActivity signUp = Mentee.fromGate(R.id.tv_signup);
        // A name of a single space must count as empty: the field shows an error and nothing is
        // started.
        type(signUp, " ", "empty" + System.nanoTime() + "@mentoring.test");
        signUp.findViewById(R.id.bt_sign_up).performClick();
        assertNotNull(((TextView) signUp.findViewById(R.id.et_name)).getError());
        // Idling the main looper first lets posted work run, so the null check also catches a
        // screen that would start late.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(signUp).getNextStartedActivity());

        signUp.findViewById(R.id.tv_referral_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = signUp.getSupportFragmentManager().findFragmentByTag("REFERRAL_CODE");
        ((TextView) dialog.getView().findViewById(R.id.tv_referral_code)).setText("NOSUCH01");
        dialog.getView().findViewById(R.id.tv_submit).performClick();
        // The unknown code is refused with the server's "Not Found" toast, and the dialog must
        // still be there for another try.
        StandIns.waitFor(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(signUp.getSupportFragmentManager().findFragmentByTag("REFERRAL_CODE"));
        ((TextView) dialog.getView().findViewById(R.id.tv_referral_code)).setText(code);
        dialog.getView().findViewById(R.id.tv_submit).performClick();
        StandIns.waitFor(() -> "Referral code is valid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(code, ((TextView) signUp.findViewById(R.id.tv_referral_code)).getText().toString());
    }

    /** With SIGN_IN_METHOD set to the phone number, a number the log-in doesn't know signs up with its code and number carried over. */
    @Test
    public void thePhoneSignInMethodSignsUpAnUnknownNumberFromTheLogIn() {
        SpecificAppConfig.SIGN_IN_METHOD = SignInMethod.PHONE_NUMBER;
        String phone = Mentee.newPhone();
        LoginActivity login = Mentee.fromGate(R.id.tv_login);
        Mentee.pickCountryCode(login, "+62");
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone.substring(3));
        login.findViewById(R.id.bt_login).performClick();
        StandIns.waitFor(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        SignUpActivity signUp = Mentee.tap(login, R.id.btn_sign_up);
        // In phone mode the e-mail block is hidden, and the picked code and typed number arrive
        // already filled in, so only a name is typed.
        assertEquals(View.GONE, signUp.findViewById(R.id.layout_email).getVisibility());
        assertEquals("+62", ((TextView) signUp.findViewById(R.id.tv_country_code)).getText().toString());
        assertEquals(phone.substring(3), ((TextView) signUp.findViewById(R.id.et_phone)).getText().toString());
        ((TextView) signUp.findViewById(R.id.et_name)).setText("Siti Rahma");
        signUp.findViewById(R.id.bt_sign_up).performClick();
        assertEquals(VerifyPhoneActivity.class.getName(), StandIns.nextStarted(signUp).getComponent().getClassName());
        assertNotNull(Mentee.code(phone));
    }
}
