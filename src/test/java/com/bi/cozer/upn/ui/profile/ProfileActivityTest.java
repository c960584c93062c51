/*
 * Checks the friend profile screen, started with a member's name and id the same way the search
 * and notification lists start it. For a member made with MemberScreens.signUp it must show the
 * name at once, then the profile and school data from the server, with every school field
 * disabled. For an id the server does not know, a "Not Found" dialog appears, the name stays blank
 * and the screen stays open.
 */
package com.bi.cozer.upn.ui.profile;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.MemberScreens;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older friend profile (job 82). Only the older search and notification lists open it, and
 * nothing shows them now: it is started here as they start it, with the member's name and id.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    private static ProfileActivity_ open(MainActivity_ main, String name, String id) {
        // The intent builder puts the name and id extras in place before setup runs the screen.
        return Robolectric.buildActivity(ProfileActivity_.class,
                ProfileActivity_.intent(main).profile_name(name).profile_id(id).get()).setup().get();
    }

    @Test
    public void aFriendsProfileShowsTheirSchoolDataReadOnly() throws Exception {
        // From the sign-up result, index 0 is the email the screen must show and index 2 is the id
        // it is opened with.
        String[] eko = MemberScreens.signUp("Eko Prasetyo");
        ProfileActivity_ friend = open(StandIns.signIn("andi@alumni.test", "password1"), "Eko Prasetyo", eko[2]);
        View page = friend.getWindow().getDecorView();
        // The title comes straight from the intent's name, while tvProfileName fills only after
        // the server answers, hence the wait.
        assertEquals("Eko Prasetyo", text(page, R.id.title));
        StandIns.waitFor(() -> text(page, R.id.tvProfileName).equals("Eko Prasetyo"));
        assertEquals(eko[0], text(page, R.id.tvProfileEmail));
        assertEquals("Sample University", text(page, R.id.etUniversity));
        assertEquals("Faculty of Engineering", text(page, R.id.etFaculty));
        assertEquals("Informatics", text(page, R.id.etMajor));
        assertEquals("2012", text(page, R.id.etEntryYear));
        // Every school field, graduation year and NIM included, must be disabled for someone
        // else's profile.
        for (int id : new int[] {R.id.etUniversity, R.id.etFaculty, R.id.etMajor, R.id.etEntryYear, R.id.etGraduateYear, R.id.etNIM})
            assertFalse(friend.findViewById(id).isEnabled());
    }

    @Test
    public void aMemberTheServerDoesNotKnowShowsItsMessage() throws Exception {
        // The id "0" is used for a member the server does not know.
        ProfileActivity_ friend = open(StandIns.signIn("andi@alumni.test", "password1"), "Nobody", "0");
        OnScreen.quiet();
        StandIns.waitFor(() -> "Not Found".equals(StandIns.dialogMessage()));
        // The name stays empty and the screen stays open: the failure is only reported in the
        // dialog.
        assertEquals("", text(friend.getWindow().getDecorView(), R.id.tvProfileName));
        assertFalse(friend.isFinishing());
    }
}
