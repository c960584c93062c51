/*
 * Robolectric test that signs in, moves the main screen to the Other tab at position 3 and taps
 * its mentoring card. It checks that the intent started targets ConsultationActivity with
 * FLAG_ACTIVITY_NEW_TASK set, then launches it and checks the home container holds a
 * MentoringFragment.
 */
package com.bi.cozer.upn.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.evtetra.mentoring.ui.ConsultationActivity;
import com.evtetra.mentoring.ui.MentoringFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 87: the Other tab's "Mentoring" card opens the mentoring module's home. */
@RunWith(RobolectricTestRunner.class)
public class OtherFragmentTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void theMentoringCardOpensTheMentoringHome() {
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Idling lets the tab switch attach the Other page, so cvMentoring can be found on the
        // main screen.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cvMentoring).performClick();
        // The intent is taken from the application's started queue instead of the main screen's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ConsultationActivity home = StandIns.launch(started);
        // Idling lets the consultation screen commit its fragment before the container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // The container id comes from the mentoring module's own R class, not the app's.
        assertTrue(home.getSupportFragmentManager().findFragmentById(com.evtetra.mentoring.R.id.fragment_container_home)
                instanceof MentoringFragment);
    }
}
