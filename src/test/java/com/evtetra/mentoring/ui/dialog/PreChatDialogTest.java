/*
 * Runs the pre-chat flow from the consultation home for members who are verified and unverified,
 * with and without balance. The start helper taps a mentor's start button in the home's mentor
 * list and idles the main looper so the pre-chat dialog shows; Mentoring.tap then presses a button
 * on that dialog. Each test asserts which activity the home starts next. The balance helper
 * launches a new home and reads its balance text, so a test can check what was charged.
 */
package com.evtetra.mentoring.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;
import com.bi.cozer.upn.support.Mentoring;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.other.MentoringSettingActivity;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.BuyCouponActivity;
import com.evtetra.mentoring.ui.ChatroomQiscusActivity;
import com.evtetra.mentoring.ui.BannerActivity;
import com.evtetra.mentoring.ui.ConsultationActivity;
import com.evtetra.mentoring.ui.SuccessTopUpActivity;
import com.evtetra.mentoring.ui.TopUpWithCouponActivity;
import com.evtetra.mentoring.ui.VerifyPhoneActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServers;

/**
 * Job 93: start a consultation (pre-chat), free or paid; then its gates: a guest is asked to log
 * in, an unverified member to verify the phone, and a paid pre-chat without the balance for it
 * asks for a top-up and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PreChatDialogTest {
    /**
     * Kept from setUp so the paid test can create a coupon on the mentoring server.
     */
    private StandInServers servers;

    @Before
    public void setUp() {
        servers = StandIns.start();
    }

    /** Taps the mentor's "Mulai Mentor" on the home's list. */
    private static void start(ConsultationActivity home, String mentor) {
        Mentoring.quickProfile(Mentoring.mentors(home), mentor).findViewById(R.id.btnMulaiMentor).performClick();
        // Lets the click's posted work run, so the pre-chat dialog is showing before the caller
        // taps one of its buttons.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home as it shows once more, its balance read from the server. */
    private static String balance() {
        // A new home is launched rather than the test's own, so the balance it shows is read again
        // after the chat started.
        ConsultationActivity home = StandIns.launch(new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class));
        TextView balance = home.findViewById(R.id.tv_balance);
        // Called before the text is read, so that the balance field has been filled.
        OnScreen.quiet();
        return balance.getText().toString();
    }

    @Test
    public void aMemberStartsAFreePreChatAndAPaidOneAfterTopUp() {
        ConsultationActivity home = (ConsultationActivity) Mentoring.signIn(Mentoring.open("andi@alumni.test"), "andi@alumni.test");
        // For this mentor the chat room starts without any confirm tap, which is the free case.
        start(home, "Maya Lestari");
        assertEquals(ChatroomQiscusActivity.class.getName(), StandIns.nextStarted(home).getComponent().getClassName());

        // A 20000 coupon gives the member enough to pay for the paid pre-chat later in this test.
        servers.mentoring.addCoupon("ALUMNI-20K", 20000);
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.et_voucher).performClick();
        TopUpWithCouponActivity coupon = StandIns.launch(StandIns.nextStarted(home));
        ((TextView) coupon.findViewById(R.id.et_coupon)).setText("ALUMNI-20K");
        coupon.findViewById(R.id.next).performClick();
        // Redeeming the coupon leads to the success screen, showing that the top-up went through.
        assertEquals(SuccessTopUpActivity.class.getName(), StandIns.nextStarted(coupon).getComponent().getClassName());

        start(home, "Rudi Hartono");
        // For the paid mentor the dialog needs tv_open to confirm before the chat room starts.
        Mentoring.tap(R.id.tv_open);
        assertEquals(ChatroomQiscusActivity.class.getName(), StandIns.nextStarted(home).getComponent().getClassName());
        // The same member reads Rp 0 before any top-up in the third test; 20000 topped up minus Rp
        // 12.500 left means the paid pre-chat took 7500.
        assertEquals("Balance: Rp 12.500", balance());
    }

    @Test
    public void anUnverifiedMemberIsSentToVerifyThePhone() {
        // signIn returns the screen that login lands on; for this member it is phone verification
        // rather than the home.
        Activity verify = Mentoring.signIn(Mentoring.open("siti@alumni.test"), "siti@alumni.test");
        assertTrue(verify instanceof VerifyPhoneActivity);
        ConsultationActivity home = StandIns.launch(new Intent(verify, ConsultationActivity.class));
        // Waiting for the mentor list to fill means the home has loaded before its started
        // activities are checked.
        StandIns.waitFor(() -> Mentoring.mentors(home).getAdapter().getItemCount() > 0);
        // The first home of the app's run shows the server's banner; the member closes it.
        assertEquals(BannerActivity.class.getName(), StandIns.nextStarted(home).getComponent().getClassName());
        start(home, "Maya Lestari");
        // For an unverified member the dialog offers tv_login, which leads to verification instead
        // of a chat.
        Mentoring.tap(R.id.tv_login);
        assertEquals(VerifyPhoneActivity.class.getName(), StandIns.nextStarted(home).getComponent().getClassName());
        // Nothing else was started, so no chat room opened.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aPaidPreChatWithoutBalanceAsksForATopUpAndOpensNothing() {
        ConsultationActivity home = (ConsultationActivity) Mentoring.signIn(Mentoring.open("andi@alumni.test"), "andi@alumni.test");
        start(home, "Rudi Hartono");
        // With a zero balance, confirming the paid pre-chat leads to a top-up prompt instead of
        // the chat room.
        Mentoring.tap(R.id.tv_open);
        OnScreen.quiet();
        Mentoring.tap(R.id.tv_topup);
        assertEquals(BuyCouponActivity.class.getName(), StandIns.nextStarted(home).getComponent().getClassName());
        // Only the coupon purchase screen was started; no chat room follows it.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // The balance is still zero, so nothing was charged.
        assertEquals("Balance: Rp 0", balance());
    }

    @Test
    public void cancellingAPaidPreChatOpensTheSettingsThroughTheHost() {
        ConsultationActivity home = (ConsultationActivity) Mentoring.signIn(Mentoring.open("andi@alumni.test"), "andi@alumni.test");
        start(home, "Rudi Hartono");
        // Cancelling the paid pre-chat calls back into the home, which starts the settings screen.
        Mentoring.tap(R.id.tv_cancel);
        MentoringSettingActivity settings = StandIns.launch(StandIns.nextStarted(home));
        TextView balance = settings.findViewById(R.id.tv_account_balance);
        OnScreen.quiet();
        // isShown holds only if the balance view and all its parents are visible on the launched
        // settings screen.
        assertTrue(balance.isShown());
    }
}
