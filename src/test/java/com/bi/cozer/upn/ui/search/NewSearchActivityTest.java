/*
 * Exercises the all-in-one search opened from the main screen's toolbar. A signed-in user types a
 * query, the test waits for one result section (a LinearLayout per kind of result) to become
 * visible and fill, then taps a row and checks which screen the started Intent targets before
 * launching it. The search() helper returns only once its section has at least one row, so callers
 * can read child 0 safely. A query matching nothing must show each section's no-data label and
 * hide every section.
 */
package com.bi.cozer.upn.ui.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.bussiness.BussinessActivity;
import com.bi.cozer.upn.ui.company.CompanyActivity;
import com.bi.cozer.upn.ui.event.detail.DetailEventAct;
import com.bi.cozer.upn.ui.jelajah.detail.DetailJelajahAct;
import com.bi.cozer.upn.ui.loker.detail.DetailLokerAct;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search everything from the main screen's toolbar (job 39). */
@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /**
     * The toolbar's search action starts the search screen; the started intent is launched and
     * returned as that activity.
     */
    private static NewSearchActivity open(MainActivity_ main) {
        main.findViewById(R.id.action_search).performClick();
        return StandIns.launch(StandIns.nextStarted(main));
    }

    /** Types the query and waits for the section to show its rows. */
    private static LinearLayout search(NewSearchActivity search, String query, int section) {
        ((EditText) search.findViewById(R.id.etSearch)).setText(query);
        LinearLayout rows = search.findViewById(section);
        // Both conditions are needed: a section can be visible while still empty, and rows can be
        // added before the section is shown.
        StandIns.waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void aNameFindsTheMemberWhoseProfileOpens() {
        MainActivity_ main = StandIns.signIn("siti@alumni.test", "password1");
        NewSearchActivity search = open(main);
        LinearLayout people = search(search, "Andi", R.id.linSearchOrang);
        // Exactly one member matches the name query.
        assertEquals(1, people.getChildCount());
        assertEquals("Andi Pratama", ((TextView) people.getChildAt(0).findViewById(R.id.tvUsername)).getText().toString());

        people.getChildAt(0).performClick();
        Intent next = StandIns.nextStarted(search);
        assertEquals(OtherProfileActivity.class.getName(), next.getComponent().getClassName());
        // Launching the target checks that the profile screen opens from this intent without
        // failing.
        StandIns.launch(next);
    }

    @Test
    public void eachKindOfResultOpensItsScreenAndNoMatchShowsNothing() {
        MainActivity_ main = StandIns.signIn("siti@alumni.test", "password1");
        NewSearchActivity search = open(main);
        View business = search(search, "Coffee", R.id.linSearchBisnis).getChildAt(0);
        assertEquals("Budi Coffee", ((TextView) business.findViewById(R.id.tvNameBisnis)).getText().toString());
        assertEquals("Education", ((TextView) business.findViewById(R.id.tvCategoryBisnis)).getText().toString());
        business.performClick();
        BussinessActivity shop = StandIns.launch(StandIns.nextStarted(search));
        StandIns.waitFor(() -> ((TextView) shop.findViewById(R.id.tvDesc)).getText().toString().equals("A coffee shop."));
        // Each row is {query, section id, expected screen}; the same search screen is reused and
        // each query replaces the previous text.
        Object[][] kinds = {{"Siti", R.id.linSearchOrang, UserProfileActivity_.class}, {"Seminar", R.id.linSearchEvent, DetailEventAct.class},
                {"Junior", R.id.linSearchLoker, DetailLokerAct.class}, {"Sample Bank", R.id.linSearchPerusahaan, CompanyActivity.class},
                {"news 12", R.id.linSearchArtikel, DetailJelajahAct.class}};
        for (Object[] kind : kinds) {
            search(search, (String) kind[0], (Integer) kind[1]).getChildAt(0).performClick();
            Intent next = StandIns.nextStarted(search);
            assertEquals(((Class<?>) kind[2]).getName(), next.getComponent().getClassName());
            StandIns.launch(next);
        }

        ((EditText) search.findViewById(R.id.etSearch)).setText("zzqx");
        int[] none = {R.id.tvNoDataOrang, R.id.tvNoDataEvent, R.id.tvNoDataLoker, R.id.tvNoDataPerusahaan, R.id.tvNoDataBisnis, R.id.tvNoDataArtikel};
        // The article no-data label is the signal that results have settled; all six labels and
        // sections are then checked without further waiting.
        StandIns.waitFor(() -> search.findViewById(R.id.tvNoDataArtikel).getVisibility() == View.VISIBLE);
        for (int id : none) {
            assertEquals(View.VISIBLE, search.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.linSearchOrang, R.id.linSearchEvent, R.id.linSearchLoker, R.id.linSearchPerusahaan, R.id.linSearchBisnis, R.id.linSearchArtikel}) {
            assertEquals(View.GONE, search.findViewById(id).getVisibility());
        }
    }
}
