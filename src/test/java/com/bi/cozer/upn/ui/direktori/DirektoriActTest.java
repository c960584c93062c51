/*
 * Opens the directory from the Other tab's card for a signed-in member and walks its parts.
 * Members go from faculty to major to year, and on to a member's profile. A company shows its
 * alumni and about page, a business shows its details, and search spans its tabs. setUp gives
 * every test a fresh directory screen. tab selects a tab and idles the main looper so its list is
 * bound before OnScreen looks for text.
 */
package com.bi.cozer.upn.ui.direktori;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.bussiness.BussinessActivity;
import com.bi.cozer.upn.ui.company.CompanyActivity;
import com.bi.cozer.upn.ui.direktori.anggota.angkatan.AngkatanAct;
import com.bi.cozer.upn.ui.direktori.anggota.userangkatan.UserAngkatanAct;
import com.bi.cozer.upn.ui.direktori.search.SearchDirektoriAct;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The directory from the Other tab's card: members (job 56), companies (57), businesses (58), search (59). */
@RunWith(RobolectricTestRunner.class)
public class DirektoriActTest {
    private DirektoriAct directory;

    @Before
    public void setUp() {
        StandIns.start();
        // fromOther takes the signed-in main screen and opens the directory through the card with
        // id cvDirektori.
        directory = OnScreen.fromOther(StandIns.signIn("andi@alumni.test", "password1"), R.id.cvDirektori);
    }

    private void tab(int position) {
        ((TabLayout) directory.findViewById(R.id.tabLayout)).getTabAt(position).select();
        // Idling lets the tab switch and its list bind before the test looks for rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void membersByFacultyMajorAndYear() {
        // Checks that the faculty shows before a major listed under it is tapped.
        OnScreen.find(directory, "Faculty of Economics");
        OnScreen.tap(directory, "Informatics");
        AngkatanAct years = StandIns.launch(StandIns.nextStarted(directory));
        assertEquals("Informatics", OnScreen.title(years));
        OnScreen.tap(years, "2012");
        Intent next = StandIns.nextStarted(years);
        // The year screen passes major and year as one "majorName" extra, which the members screen
        // then shows as its title.
        assertEquals("Informatics 2012", next.getStringExtra("majorName"));
        UserAngkatanAct members = StandIns.launch(next);
        assertEquals("Informatics 2012", OnScreen.title(members));
        OnScreen.find(members, "Andi Pratama");
        OnScreen.tap(members, "Siti Rahma");
        Intent profile = StandIns.nextStarted(members);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The tapped member isn't the signed-in one, so the profile id differs from the saved
        // user's id.
        assertNotEquals(Preferences.getUserProfile().getId(), profile.getStringExtra("id"));
    }

    @Test
    public void aCompanyShowsItsAlumniAndProfile() {
        tab(1);
        OnScreen.tap(directory, "Sample Tech Ltd");
        CompanyActivity company = StandIns.launch(StandIns.nextStarted(directory));
        OnScreen.find(company, "Siti Rahma");
        RecyclerView alumni = company.findViewById(R.id.rvProfile);
        // The work count text is built from the number of alumni rows, e.g. 3 rows gives "3 Alumni
        // Bekerja disini".
        assertEquals(alumni.getAdapter().getItemCount() + " Alumni Bekerja disini", text(company, R.id.tvWork));
        // The about view shows the description and industry; the alumni button then switches back
        // to the list.
        company.findViewById(R.id.btnTentang).performClick();
        OnScreen.find(company, "A software company.");
        assertEquals("Information Technology", text(company, R.id.tvIndustri));
        company.findViewById(R.id.btnAlumni).performClick();
        OnScreen.tap(company, "Siti Rahma");
        assertEquals(OtherProfileActivity.class.getName(), StandIns.nextStarted(company).getComponent().getClassName());
    }

    @Test
    public void aBusinessOpensWithItsDetails() {
        tab(2);
        OnScreen.tap(directory, "Budi Coffee");
        BussinessActivity business = StandIns.launch(StandIns.nextStarted(directory));
        assertEquals("Budi Coffee", text(business, R.id.tvNameBisnis));
        // The category fills in after the name, so it is waited for.
        StandIns.waitFor(() -> "Education".equals(text(business, R.id.tvCategoryBisnis)));
        assertEquals("Bandung", text(business, R.id.tvLocation));
        assertEquals("A coffee shop.", text(business, R.id.tvDesc));
    }

    @Test
    public void searchFindsMembersWorkplacesAndBusinesses() {
        directory.findViewById(R.id.btnSearch).performClick();
        SearchDirektoriAct search = StandIns.launch(StandIns.nextStarted(directory));
        ((EditText) search.findViewById(R.id.etSearch)).setText("budi");
        // Typing runs the search; the first tab must show the member match.
        OnScreen.find(search, "Budi Santoso");
        ((TabLayout) search.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Tab 2 lists the business matches, and tapping one opens the business screen.
        OnScreen.tap(search, "Budi Coffee");
        assertEquals(BussinessActivity.class.getName(), StandIns.nextStarted(search).getComponent().getClassName());
    }
}
