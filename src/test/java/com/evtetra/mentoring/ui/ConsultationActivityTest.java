/*
 * Covers the module's entry. SplashActivity sends a start broadcast and, after a delay, starts
 * ConsultationActivity and finishes. The home shows three tabs, the last a custom view holding the
 * balance, and both its close button and back finish it. Each test builds its own activities, so
 * nothing passes between tests beyond what StandIns.start sets up.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;
import com.bi.cozer.upn.support.Mentoring;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 88 and 89: the module's own start (its splash) and its home with three tabs and the balance. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void theModulesSplashAnnouncesTheStartAndOpensTheHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the latest broadcast is checked, so earlier ones sent during setup don't matter.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.qiscus.consumer.liveadvisor.ACTION_START", sent.get(sent.size() - 1).getAction());
        // Moves the main looper's clock on by 1800 ms so the splash's delayed start of the home
        // has run before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertEquals(ConsultationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theHomeHasThreeTabsWithTheBalanceAndClosesBackToUpn() {
        ConsultationActivity home = Mentoring.open("andi@alumni.test");
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Mentor", tabs.getTabAt(0).getText().toString());
        assertEquals("History", tabs.getTabAt(1).getText().toString());
        // The third tab has no text of its own; its custom view is a TextView with the balance,
        // which is zero for this member.
        assertEquals("Rp 0", ((TextView) tabs.getTabAt(2).getCustomView()).getText().toString());
        home.findViewById(R.id.iv_clear).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesTheHome() {
        ConsultationActivity home = Mentoring.open("andi@alumni.test");
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
