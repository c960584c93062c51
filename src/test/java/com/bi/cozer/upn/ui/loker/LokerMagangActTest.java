/*
 * Tests the jobs and internships screen opened from the Other tab: search, the internship and
 * full-time boxes, the members' and companies' lists, and the full list's paging. settled waits
 * for the screen's requests to finish before results are read. row and rows find list children
 * containing a text, and other job tests reuse them with search. The paging test posts 22 uniquely
 * titled jobs through the API. It checks that four show on this screen, that the members' more
 * button carries the keyword, and that the full list loads 20 and then 22 on scroll.
 */
package com.bi.cozer.upn.ui.loker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.loker.listloker.ListLokerAct;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** Jobs and internships from the Other tab (50): search, the type boxes, and the lists' paging. */
@RunWith(RobolectricTestRunner.class)
public class LokerMagangActTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Waits for the answers the screen asked for. */
    public static void settled() {
        // The time of the call, so at least 300 ms pass before quietness is judged, giving a
        // request the screen is about to send time to start.
        long asked = System.currentTimeMillis();
        // Also requires StandInServers.quietFor(500) before the main looper is drained, so answers
        // that arrived run their callbacks.
        StandIns.waitFor(() -> System.currentTimeMillis() - asked > 300 && StandInServers.quietFor(500));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void search(LokerMagangAct loker, String text) {
        Members.type(loker.findViewById(R.id.etSearch), text);
    }

    /** The first row of a list (members' or companies') that shows the text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static int rows(ViewGroup list, String text) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // Each row counts at most once, however many of its views match.
            n += found.isEmpty() ? 0 : 1;
        }
        return n;
    }

    @Test
    public void job50_browseJobsAndInternshipsBySearchAndType() {
        LokerMagangAct loker = Members.other("andi@alumni.test", R.id.btnLokerMagang);
        ViewGroup companies = loker.findViewById(R.id.linLokerPerusahaan);
        search(loker, "Junior Software");
        assertEquals(1, rows(companies, "Junior Software Engineer"));
        // tvNoDataTeman visible means the members' list has nothing for this search.
        assertEquals(View.VISIBLE, loker.findViewById(R.id.tvNoDataTeman).getVisibility());
        loker.findViewById(R.id.cbMagang).performClick();
        settled();
        assertEquals(1, rows(companies, "Junior Software Engineer"));
        loker.findViewById(R.id.cbMagang).performClick();
        settled();
        loker.findViewById(R.id.cbFullTime).performClick();
        settled();
        // With the internship box cleared and the full-time box ticked, the companies' list drops
        // the row.
        assertEquals(0, rows(companies, "Junior Software Engineer"));
        assertEquals(View.VISIBLE, loker.findViewById(R.id.tvNoDataPerusahaan).getVisibility());
    }

    /** Lays the list out in a phone's window and returns the rows it holds. */
    private static int shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void fourShowHereAndTheFullListGrowsByTwentyOnScroll() {
        // A nanoTime suffix makes the titles unique to this run, so only these 22 posts match the
        // search.
        String key = "Kasir" + System.nanoTime();
        for (int i = 0; i < 22; i++) {
            Members.post("budi@alumni.test", "api/post/job/save", "title", key + " " + i, "content", "Lowongan kasir",
                    "location", "Bandung", "industry_id", "1", "source_id", "1", "type", "[2]", "post_share_type", "1");
        }
        LokerMagangAct loker = Members.other("andi@alumni.test", R.id.btnLokerMagang);
        search(loker, key);
        // Only four of the 22 matches show in the members' list here, and the companies' more
        // button stays hidden since nothing matches there.
        assertEquals(4, rows(loker.findViewById(R.id.linLokerTeman), key));
        assertEquals(View.GONE, loker.findViewById(R.id.btnLainnyaPerusahaan).getVisibility());
        loker.findViewById(R.id.btnLainnyaTeman).performClick();
        Intent all = StandIns.nextStarted(loker);
        // The search text travels to the full list as the "keyword" extra.
        assertEquals(key, all.getStringExtra("keyword"));
        ListLokerAct list = StandIns.launch(all);
        assertEquals("Kiriman Teman", OnScreen.title(list));
        RecyclerView rows = list.findViewById(R.id.rvContent);
        // The full list's first page holds 20; scrolling to the end adds the other 2, giving 22.
        StandIns.waitFor(() -> shown(rows) == 20);
        rows.scrollBy(0, 20000);
        StandIns.waitFor(() -> shown(rows) == 22);
    }
}
