/*
 * Tests the forgotten-password screen reached from the gate's log-in screen. A known email is
 * submitted and the screen finishes with a check-your-email toast. A malformed address only gets a
 * field error, and an unknown one gets the server's refusal.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 111: reset the mentoring password from the log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Before
    public void setUp() {
        Mentee.start();
    }

    /**
     * Both tests reach the screen as a user would, through the gate's log-in link and then the
     * forgot-password link.
     */
    private static ForgetPasswordActivity fromLogIn() {
        LoginActivity login = Mentee.fromGate(R.id.tv_login);
        return Mentee.tap(login, R.id.tv_forgot_password);
    }

    @Test
    public void aMemberAsksForAPasswordResetAndIsToldToCheckTheirEmail() {
        // A fresh account for each run gives the reset an address the server knows.
        String email = Mentee.account(Mentee.newPhone(), true);
        ForgetPasswordActivity forget = fromLogIn();
        ((TextView) forget.findViewById(R.id.et_email)).setText(email);
        forget.findViewById(R.id.btn_submit).performClick();
        StandIns.waitFor(forget::isFinishing);
        assertEquals(forget.getString(R.string.forget_password_check_email), ShadowToast.getTextOfLatestToast());
    }

    /** An invalid address is never sent; an address with no account is refused and the screen stays. */
    @Test
    public void anInvalidOrUnknownEmailIsRefused() {
        ForgetPasswordActivity forget = fromLogIn();
        ((TextView) forget.findViewById(R.id.et_email)).setText("not-an-email");
        forget.findViewById(R.id.btn_submit).performClick();
        assertNotNull(((TextView) forget.findViewById(R.id.et_email)).getError());
        // Idles the looper between the two submits so the first one's queued work is done.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) forget.findViewById(R.id.et_email)).setText("nobody" + System.nanoTime() + "@mentoring.test");
        forget.findViewById(R.id.btn_submit).performClick();
        StandIns.waitFor(() -> "Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        // The button is usable again after the refusal, so the member can retry.
        assertTrue(forget.findViewById(R.id.btn_submit).isEnabled());
    }
}
