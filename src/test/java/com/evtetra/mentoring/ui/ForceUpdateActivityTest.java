/*
 * Follows the path from the main app into the mentoring module when the server requires a newer
 * version. The home gives way to ForceUpdateActivity, whose button opens the store page for this
 * package. Once the requirement drops, the same screen passes on to the home. The required version
 * is server state kept across tests, which is why tearDown sets it back to 1.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.evtetra.mentoring.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServers;

/** Job 106: when the server wants a newer version, the module's home gives way to the forced update, which opens the store; once updated, it lets the member through. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateActivityTest {
    private StandInServers servers;

    @Before
    public void setUp() {
        servers = StandIns.start();
    }

    @After
    public void tearDown() {
        // Runs even when the test fails, so later tests don't start with version 2 required.
        servers.mentoring.requireVersion(1);
    }

    @Test
    public void anOldVersionMustUpdate() {
        servers.mentoring.requireVersion(2);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        ((TabLayout) main.findViewById(com.bi.cozer.upn.R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(com.bi.cozer.upn.R.id.cvMentoring).performClick();
        // The home is started through the application, so its intent is read from the
        // application's shadow rather than the main activity's.
        ConsultationActivity home = StandIns.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ForceUpdateActivity update = StandIns.launch(StandIns.nextStarted(home));
        assertTrue(home.isFinishing());
        OnScreen.quiet();
        assertTrue(!update.isFinishing());
        update.findViewById(R.id.btn_update_app).performClick();
        Intent store = StandIns.nextStarted(update);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + update.getPackageName(), store.getDataString());
        // Updated, the app's next check lets the member through (and clears the kept status).
        servers.mentoring.requireVersion(1);
        // A fresh update screen is started to run the version check again.
        ForceUpdateActivity updated = StandIns.launch(new Intent(home, ForceUpdateActivity.class));
        assertEquals(ConsultationActivity.class.getName(), StandIns.nextStarted(updated).getComponent().getClassName());
    }
}
