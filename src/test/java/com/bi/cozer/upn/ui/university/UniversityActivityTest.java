/*
 * Opens the signed-in member's university from the main screen's drawer and checks that screen.
 * fromDrawer taps the profile icon, lets the drawer settle, taps the university entry and finds
 * the "Alumni Seminar" activity row. The tests then read the profile fields and info pages, report
 * that row through two menu dialogs, and like it and reopen the screen to see the like kept.
 * inRow, like and choose are lookups shared by those tests; they work on the current screen's
 * views or on the latest dialog.
 */
package com.bi.cozer.upn.ui.university;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.event.detail.DetailEventIdAct;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.webview.WebViewActivity_;
import id.com.braretec.chatlist.ChatUsers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My university from the drawer (job 66): its profile, its info pages and its activity timeline. */
@RunWith(RobolectricTestRunner.class)
public class UniversityActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    private static UniversityActivity fromDrawer(MainActivity_ main) {
        main.findViewById(R.id.ivProfile).performClick();
        // The drawer must finish opening before llUniversity can take the click.
        StandIns.settle(main);
        main.findViewById(R.id.llUniversity).performClick();
        UniversityActivity university = StandIns.launch(StandIns.nextStarted(main));
        // Every caller relies on this row being present on the returned screen.
        OnScreen.find(university, "Alumni Seminar");
        return university;
    }

    @Test
    public void myUniversityShowsItsProfileActivityAndInfoPages() {
        UniversityActivity university = fromDrawer(StandIns.signIn("andi@alumni.test", "password1"));
        assertEquals("Sample University", text(university, R.id.tvName));
        assertEquals("1 Campus Road", text(university, R.id.tvPlace));
        // The timeline also lists the "Junior Software Engineer" entry; tapping "Alumni Seminar"
        // must start DetailEventIdAct.
        OnScreen.find(university, "Junior Software Engineer");
        OnScreen.tap(university, "Alumni Seminar");
        Intent event = StandIns.nextStarted(university);
        assertEquals(DetailEventIdAct.class.getName(), event.getComponent().getClassName());

        // The about tab must show the accreditation and the founding year; cvVisiMisi then opens
        // WebViewActivity_ with the page title and the exact URL expected below.
        university.findViewById(R.id.btnTentang).performClick();
        OnScreen.find(university, "Accredited");
        assertEquals("1960", text(university, R.id.tvFounded));
        university.findViewById(R.id.cvVisiMisi).performClick();
        WebViewActivity_ page = StandIns.launch(StandIns.nextStarted(university));
        assertEquals("Visi dan Misi", text(page, R.id.title));
        assertEquals("http://campus.example/web/detail_menu/28/visi-dan-misi",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Walks up from the view showing "Alumni Seminar" until an ancestor contains the wanted id,
     * which gives the view of that activity's row with its controls. The loop assumes such an
     * ancestor exists.
     */
    private static <T extends View> T inRow(UniversityActivity university, int id) {
        View row = OnScreen.find(university, "Alumni Seminar");
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static ImageView like(UniversityActivity university) {
        return inRow(university, R.id.ivLike);
    }

    /** Taps the entry at the position in the open menu dialog. */
    private static void choose(int i) {
        // Always works on the most recent dialog, so each call must come after the previous choice
        // has opened the next menu.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    @Test
    public void aPostOnTheTimelineIsReported() {
        UniversityActivity university = fromDrawer(StandIns.signIn("andi@alumni.test", "password1"));
        // Pending work is allowed to finish first so the report button is in its final row.
        OnScreen.quiet();
        inRow(university, R.id.ibReport).performClick();
        // Picks the second entry of the first menu, then the first entry of the dialog that opens
        // next. The test ends once the "Report sent" toast appears.
        choose(1);
        choose(0);
        StandIns.waitFor(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLikedActivityStaysLiked() {
        // A different member from the other tests signs in, and that member's like icon must start
        // as ic_activity_like.
        MainActivity_ main = StandIns.signIn(ChatUsers.member("Wulan Sari", 3, 31, 2016).email, "password1");
        UniversityActivity university = fromDrawer(main);
        assertEquals(R.drawable.ic_activity_like, shadowOf(like(university).getDrawable()).getCreatedFromResId());
        like(university).performClick();
        // The drawable's resource id is checked right after the click, with no wait in between.
        assertEquals(R.drawable.ic_activity_liked, shadowOf(like(university).getDrawable()).getCreatedFromResId());
        OnScreen.quiet();
        // Reopening from the drawer builds a new screen, so ic_activity_liked here shows the like
        // was kept, not only redrawn on the first screen.
        assertEquals(R.drawable.ic_activity_liked, shadowOf(like(fromDrawer(main)).getDrawable()).getCreatedFromResId());
    }
}
