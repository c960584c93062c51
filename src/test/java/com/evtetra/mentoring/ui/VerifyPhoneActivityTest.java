/*
 * Tests the phone verification screen that opens when an unverified account logs in through the
 * gate. The helper makes an account with a fresh number at the server, fills the log-in form with
 * its e-mail and the password Mentee uses, and returns the screen the log-in starts. One test
 * resends the code and verifies with the new one. The other enters a wrong code and then logs out.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 110: verify the phone number with the code sent to it, have it sent again, or log out. */
@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneActivityTest {
    @Before
    public void setUp() {
        Mentee.start();
    }

    /** Logs in with an unverified account from the gate and returns the verification screen it opens. */
    private static VerifyPhoneActivity verification(String phone) {
        // The account is created unverified, so the log-in leads to verification rather than to
        // the home.
        String email = Mentee.account(phone, false);
        LoginActivity login = Mentee.fromGate(R.id.tv_login);
        ((TextView) login.findViewById(R.id.et_login_email)).setText(email);
        ((TextView) login.findViewById(R.id.et_login_password)).setText("secret123");
        return Mentee.tap(login, R.id.bt_login);
    }

    @Test
    public void theResentCodeVerifiesThePhoneAndOpensTheMentoringHome() {
        String phone = Mentee.newPhone();
        VerifyPhoneActivity verify = verification(phone);
        // The last code sent so far is kept to compare with the one sent after the resend tap.
        String first = Mentee.code(phone);
        verify.findViewById(R.id.tv_resend_code).performClick();
        // Waiting for the resent toast makes sure the new code exists at the server before it is
        // read.
        StandIns.waitFor(() -> verify.getString(R.string.verify_phone_code_resent).equals(ShadowToast.getTextOfLatestToast()));
        String resent = Mentee.code(phone);
        assertFalse(first.equals(resent));
        ((TextView) verify.findViewById(R.id.et_code)).setText(resent);
        verify.findViewById(R.id.bt_verify).performClick();
        Intent next = StandIns.nextStarted(verify);
        assertEquals(ConsultationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LocalDataManager.getInstance().getAccountInfo().isVerified());
    }

    /** A wrong code is refused and leaves the account unverified; logging out forgets it and goes back to log-in. */
    @Test
    public void aWrongCodeIsRefusedAndLoggingOutForgetsTheAccount() {
        String phone = Mentee.newPhone();
        VerifyPhoneActivity verify = verification(phone);
        String code = Mentee.code(phone);
        ((TextView) verify.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        verify.findViewById(R.id.bt_verify).performClick();
        StandIns.waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LocalDataManager.getInstance().getAccountInfo().isVerified());
        // Logging out here must clear the stored login and start the login screen, which the next
        // assertions check.
        verify.findViewById(R.id.tv_logout).performClick();
        Intent next = StandIns.nextStarted(verify);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LocalDataManager.getInstance().isLogged());
    }
}
