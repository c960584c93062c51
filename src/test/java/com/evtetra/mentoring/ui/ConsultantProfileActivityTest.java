/*
 * Checks that the profile button in a mentor's quick-profile dialog opens
 * ConsultantProfileActivity, both from the mentor tab of a fresh home and from the history tab
 * after an ended chat. Each profile is launched from the intent the home started, and its fields
 * are read back.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.support.Mentoring;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** Job 92: a mentor's profile, from the quick-profile dialog of the list and of the history, through the host's callback. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantProfileActivityTest {

    /**
     * Kept from StandIns.start so the history test can prepare an ended chat through
     * Mentoring.endedChat.
     */
    private StandInServers servers;

    @Before
    public void setUp() {
        servers = StandIns.start();
    }

    @Test
    public void theQuickProfilesButtonOpensTheMentorsProfile() {
        ConsultationActivity home = Mentoring.open("andi@alumni.test");
        Mentoring.quickProfile(Mentoring.mentors(home), "Rudi Hartono").findViewById(R.id.btnProflie).performClick();
        ConsultantProfileActivity profile = StandIns.launch(StandIns.nextStarted(home));
        assertEquals("Rudi Hartono", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        // The rate reads as a price with a dot as the thousands separator, followed by a
        // per-minute unit.
        assertEquals("Rp 7.500 / minute", ((TextView) profile.findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("Starting and running a business", ((TextView) profile.findViewById(R.id.tv_specialties)).getText().toString());
        // All four rows must be visible, not just filled in.
        for (int row : new int[]{R.id.layout_name, R.id.layout_rate, R.id.layout_specialties, R.id.layout_summary}) {
            assertEquals(View.VISIBLE, profile.findViewById(row).getVisibility());
        }
    }

    @Test
    public void aHistoryEntrysQuickProfileOpensTheMentorsProfile() {
        ConsultationActivity home = Mentoring.endedChat(servers);
        Mentoring.quickProfile(Mentoring.history(home), "Maya Lestari").findViewById(R.id.btnProflie).performClick();
        ConsultantProfileActivity profile = StandIns.launch(StandIns.nextStarted(home));
        assertEquals("Maya Lestari", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
    }
}
