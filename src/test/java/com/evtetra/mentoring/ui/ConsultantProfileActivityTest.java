package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.bi.cozer.upn.support.Mentoring;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 92: a mentor's profile, from the list's quick-profile dialog through the host's callback. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantProfileActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void theQuickProfilesButtonOpensTheMentorsProfile() {
        ConsultationActivity home = Mentoring.open("andi@alumni.test");
        Mentoring.quickProfile(Mentoring.mentors(home), "Rudi Hartono").findViewById(R.id.btnProflie).performClick();
        ConsultantProfileActivity profile = StandIns.launch(StandIns.nextStarted(home));
        assertEquals("Rudi Hartono", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Rp 7.500 / minute", ((TextView) profile.findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("Starting and running a business", ((TextView) profile.findViewById(R.id.tv_specialties)).getText().toString());
    }
}
