/*
 * Uses the search screen, opened from the home's search field, as a guest. It switches to the
 * specialty tab, types a letter and waits for the specialty list to fill. Then it picks one
 * specialty and checks the exact set of mentors, and that one mentor's quick profile shows.
 * Finally it switches to the name tab and checks that a full name leaves exactly one mentor.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import com.bi.cozer.upn.support.Mentoring;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** Job 91: search mentors by name, or browse them by specialty. */
@RunWith(RobolectricTestRunner.class)
public class SearchMentoringActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void searchByNameOrBrowseBySpecialty() {
        ConsultationActivity home = Mentoring.open("andi@alumni.test");
        home.findViewById(R.id.et_search).performClick();
        SearchMentoringActivity search = StandIns.launch(StandIns.nextStarted(home));
        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bySpecialty = search.findViewById(R.id.rvProfile);
        // A name typed while the specialties show finds mentors of every specialty first.
        ((EditText) search.findViewById(R.id.et_search)).setText("a");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the name tab's own search for "a" lands too
        // Every wait also needs 300 ms without server traffic. Without that, a late answer to an
        // earlier query could replace the list after the check had passed.
        StandIns.waitFor(() -> StandInServers.quietFor(300) && bySpecialty.getAdapter().getItemCount() > 4);
        Mentoring.row(search.findViewById(R.id.rvSpeciality), "Career").performClick();
        // The mentors are compared as sets, so the order the server returns them in does not
        // matter.
        StandIns.waitFor(() -> StandInServers.quietFor(300) && new HashSet<>(Mentoring.texts(bySpecialty, R.id.tv_name))
                .equals(new HashSet<>(Arrays.asList("Maya Lestari", "Agus Salim", "Lina Marlina", "Joko Susilo"))));
        assertTrue(Mentoring.quickProfile(bySpecialty, "Joko Susilo").isShowing());

        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(0).select();
        RecyclerView byName = search.findViewById(R.id.recycler_view);
        ((EditText) search.findViewById(R.id.et_search)).setText("maya");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // This is compared as a list, so exactly one row must remain.
        StandIns.waitFor(() -> StandInServers.quietFor(300) && Mentoring.texts(byName, R.id.tv_name).equals(Arrays.asList("Maya Lestari")));
    }
}
