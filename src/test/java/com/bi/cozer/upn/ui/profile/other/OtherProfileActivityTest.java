/*
 * Seeds a newly signed-up member through direct server calls with one hobby, one certificate, one
 * organization and one timeline post. Signed in as another member, the test finds that post's row
 * and opens the author card and the profile behind it. It checks the profile summary and each
 * detail screen opened from it: achievements, hobbies and education show the seeded rows with add
 * and edit controls hidden. The activity tab must hold the one post, and the photo must open
 * PreviewImageAct. Each screen is read only after waitFor conditions, because its content arrives
 * after setup.
 */
package com.bi.cozer.upn.ui.profile.other;

import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.support.TimelineRows;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.preview.PreviewImageAct;
import com.bi.cozer.upn.ui.profile.userprofile.MemberScreens;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** Another member's profile (job 81), reached from the author of a timeline post, and its read-only detail screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileActivityTest {
    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The timeline row of a post by the named author. */
    private static View postBy(MainActivity_ main, String author) {
        RecyclerView rv = TimelineRows.list(main);
        // The scan starts at position 1, skipping position 0. It scrolls and idles 100 ms so each
        // holder is bound, and returns the first row whose tvPostUsername matches. The null check
        // passes over rows without that view; no match ends in an AssertionError naming the
        // author.
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.tvPostUsername);
            if (name != null && author.contentEquals(name.getText())) return row;
        }
        throw new AssertionError("no post by " + author);
    }

    @Test
    public void seeAnotherMembersProfileFromAPostAuthor() throws Exception {
        String[] dewi = MemberScreens.signUp("Dewi Lestari");
        // The request base is the upn.api.url system property followed by "api/user/"; each
        // seeding call adds its own path to it.
        String api = System.getProperty("upn.api.url") + "api/user/";
        // The second element of the sign-up result is what Member.send uses to send each request
        // as the new member.
        Member.send("POST", api + "hobby/post", dewi[1], "hobby_name", "Hiking", "is_allowed_to_public", "1");
        Member.send("POST", api + "certificate/post", dewi[1], "title", "Best Speaker", "name", "speaker.jpg", "appreciator", "Debate Club",
                "description", "Regional debate", "is_allowed_to_public", "1");
        Member.send("POST", api + "organization/post", dewi[1], "organization_name", "Hiking Club", "as_role", "Member",
                "start_date", "2015", "end_date", "2018", "is_allowed_to_public", "1");
        // The timeline post goes to the URL held in the native-lib.getUrlSaveBabble property, so
        // the author's row can be found below.
        Member.send("POST", System.getProperty("native-lib.getUrlSaveBabble"), dewi[1], "content", "Hello from Dewi", "post_share_type", "1");

        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        postBy(main, "Dewi Lestari").findViewById(R.id.linUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("Dewi Lestari", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // layout_home on the author card starts the profile activity that open(main) then returns.
        card.findViewById(R.id.layout_home).performClick();
        Activity other = open(main).get();
        StandIns.waitFor(() -> text(other.getWindow().getDecorView(), R.id.tvName).equals("Dewi Lestari"));
        // btnAlumni must read "Mahasiswa" for this newly signed-up member.
        assertEquals("Mahasiswa", text(other.getWindow().getDecorView(), R.id.btnAlumni));

        ViewGroup hobbies = other.findViewById(R.id.flHobi), awards = other.findViewById(R.id.llPenghargaan), orgs = other.findViewById(R.id.llOrganisasi);
        // Each section must hold exactly one row, and StandInServers must be quiet for 200, so no
        // later response adds rows after the counts are checked.
        StandIns.waitFor(() -> hobbies.getChildCount() == 1 && awards.getChildCount() == 1 && orgs.getChildCount() == 1 && StandInServers.quietFor(200));
        // The organization row shows the start year followed by "hingga Sekarang", not the 2018
        // end date that was sent.
        assertEquals("2015 hingga Sekarang", text(orgs.getChildAt(0), R.id.tvDate));
        assertEquals("Hiking", text(hobbies.getChildAt(0), R.id.tvName));
        assertEquals("Best Speaker", text(awards.getChildAt(0), R.id.tvName));
        // No work experience was seeded, so its card is hidden.
        assertEquals(View.GONE, other.findViewById(R.id.cvPengalaman).getVisibility());

        other.findViewById(R.id.cvPenghargaan).performClick();
        Activity achievements = open(other).get();
        ViewGroup rows = achievements.findViewById(R.id.llPenghargaan);
        StandIns.waitFor(() -> rows.getChildCount() == 1);
        // tvDescription shows "speaker.jpg", the value sent as "name", not the description text.
        assertEquals("speaker.jpg", text(rows.getChildAt(0), R.id.tvDescription));
        // The achievements screen is read-only for another member: both the row's edit icon and
        // the add icon are gone.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ivEditPenghargaan).getVisibility());
        assertEquals(View.GONE, achievements.findViewById(R.id.ivAddPenghargaan).getVisibility());

        other.findViewById(R.id.cvHobi).performClick();
        Activity more = open(other).get();
        ViewGroup chips = more.findViewById(R.id.flHobi);
        StandIns.waitFor(() -> chips.getChildCount() == 1);
        assertEquals("Hiking", text(chips.getChildAt(0), R.id.tvName));
        assertEquals(View.GONE, more.findViewById(R.id.ivAddHobi).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.ivEdithobi).getVisibility());

        other.findViewById(R.id.cvPendidikan).performClick();
        Activity background = open(other).get();
        ViewGroup education = background.findViewById(R.id.llPendidikan);
        // The education list is read only after it has one row and the server has been quiet for
        // 200.
        StandIns.waitFor(() -> education.getChildCount() == 1 && StandInServers.quietFor(200));
        assertEquals(View.GONE, education.getChildAt(0).findViewById(R.id.ivEditEducation).getVisibility());
        assertEquals(View.GONE, background.findViewById(R.id.ivAddPendidikan).getVisibility());

        other.findViewById(R.id.btnAktifitas).performClick();
        ViewPager pages = other.findViewById(R.id.viewPager);
        // btnAktifitas switches the pager to page 1, and idling then lets that page build its view
        // before getView is called.
        assertEquals(1, pages.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView posts = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.rvProfile);
        // The activity page must list exactly one post, the one seeded above.
        StandIns.waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);

        other.findViewById(R.id.ivProfile).performClick();
        // Tapping the profile photo starts PreviewImageAct.
        assertEquals(PreviewImageAct.class.getName(), StandIns.nextStarted(other).getComponent().getClassName());
    }
}
