/*
 * Signs a member in, launches the activity that the signed-in screen starts next, and checks that
 * this BannerActivity shows the server's text and a top-up button. Tapping the button must start
 * BuyCouponActivity and finish the banner, so going back does not return to it.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 105: the first home of the app's run, signed in, shows the server's banner; its top-up button opens the payment page. */
@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void theBannerLeadsToBuyingACoupon() {
        // The banner is the next activity the signed-in screen starts, so launching that intent
        // gives the screen under test.
        BannerActivity banner = StandIns.launch(StandIns.nextStarted(MentoringSteps.loggedIn(MentoringSteps.member(0))));
        assertEquals("Top up your balance to start a session.", ((TextView) banner.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Top up", ((TextView) banner.findViewById(R.id.btn_continue)).getText().toString());
        banner.findViewById(R.id.btn_continue).performClick();
        Intent buy = StandIns.nextStarted(banner);
        assertEquals(BuyCouponActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(banner.isFinishing());
    }
}
