/*
 * Drives the mentor list on the consultation home's first tab through paging, sorting and
 * filtering. Names are read from the list through the Mentoring helpers. The order is changed with
 * the order dialog's radio buttons. The filter activity that the home starts for a result is
 * launched by hand, and its result intent is handed back to the home. After each change the test
 * waits until the server has been quiet for 300 ms and the list shows the expected names, since
 * the list reloads asynchronously.
 */
package com.evtetra.mentoring.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import com.bi.cozer.upn.support.Mentoring;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.ConsultationActivity;
import com.evtetra.mentoring.ui.FilterConsultantActivity;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** Job 90: find a mentor on the home's first tab: pages, sort by rate, filter by availability and specialty. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationCurrentFragmentTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void mentorsPageSortByRateAndFilter() {
        // Mentoring.open returns this member's home, whose first tab holds the mentor list.
        ConsultationActivity home = Mentoring.open("andi@alumni.test");
        RecyclerView list = Mentoring.mentors(home);
        // The first page holds the ten highest rates; the list shows the available ones and the
        // next page follows as the list is scrolled to its end.
        Mentoring.row(list, "Teguh Prakoso");
        assertEquals(Arrays.asList("Sari Puspita", "Hendra Gunawan", "Rudi Hartono", "Fitri Handayani", "Agus Salim",
                "Lina Marlina", "Maya Lestari", "Teguh Prakoso"), Mentoring.texts(list, R.id.tv_name));

        home.findViewById(R.id.iv_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) Mentoring.dialog().findViewById(R.id.lowest)).setChecked(true);
        Mentoring.tap(R.id.tv_done);
        // Both checks are needed: the quiet period lets the reload finish, and the first-name
        // check tells the new order from the old one, which began with Sari Puspita.
        StandIns.waitFor(() -> StandInServers.quietFor(300) && !Mentoring.texts(list, R.id.tv_name).isEmpty()
                && Mentoring.texts(list, R.id.tv_name).get(0).equals("Teguh Prakoso"));
        // Only the first six names are compared, since the reordered list may hold more rows than
        // these.
        assertEquals(Arrays.asList("Teguh Prakoso", "Maya Lestari", "Lina Marlina", "Agus Salim", "Fitri Handayani",
                "Rudi Hartono"), Mentoring.texts(list, R.id.tv_name).subList(0, 6));

        home.findViewById(R.id.iv_filter).performClick();
        // The filter screen is started for a result, so the test takes its intent and launches it
        // itself.
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        FilterConsultantActivity filter = StandIns.launch(asked);
        RecyclerView specialties = filter.findViewById(R.id.recycler_view);
        Mentoring.row(specialties, "Further study and scholarships").performClick();
        // The switch limits the filter to available mentors, on top of the chosen specialty.
        filter.findViewById(R.id.available_switch).performClick();
        filter.findViewById(R.id.fab_done).performClick();
        // Hands the filter's result to the home with RESULT_OK, as onActivityResult would receive
        // it.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Three names remain, the mentors that match both the specialty and availability.
        StandIns.waitFor(() -> StandInServers.quietFor(300)
                && Mentoring.texts(list, R.id.tv_name).equals(Arrays.asList("Teguh Prakoso", "Fitri Handayani", "Hendra Gunawan")));
    }
}
