/*
 * Exercises the timeline tab against the server the tests post to. Posts are seeded through
 * Member.send on a route read from a system property, then a member signs in. Rows are read either
 * from the adapter's timelines list (posts) or by scrolling them into view (row, nested). reload
 * taps a control and waits for the list to get a new adapter, which lets a test check that a
 * change survives a fresh load. menu, entries and choose work the row's 3-dot dialog through the
 * latest AlertDialog. Where a tap sends a request, a timestamp taken before the tap is passed to
 * answeredSince, so the reload only starts after the server answered that request.
 */
package com.bi.cozer.upn.ui.connection;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.parcelable.Timeline;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.support.TimelineRows;
import com.bi.cozer.upn.ui.main.MainActivity_;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import com.bi.cozer.upn.ui.connection.post.EditTimelineAct;
import java.util.ArrayList;
import java.util.Arrays;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServers;

/** The timeline tab: browsing and paging (job 25), the audience filter (26), likes (27), the row menu (29-32). */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of the posts it seeds.
        StandIns.start();
    }

    /** A member posts a status at the stand-in (the TaskService babble route) for the given audience. */
    static void post(String email, String content, int shareType) {
        // Concatenating with the empty string turns the int into the form value, e.g. 4 becomes
        // post_share_type=4.
        post(email, "SaveBabble", "content", content, "post_share_type", "" + shareType);
    }

    static void post(String email, String route, String... form) {
        // The URL is the system property named "native-lib.getUrl" followed by the route, e.g.
        // native-lib.getUrlSaveBabble. form holds name and value in turn, and the member's token
        // goes with them.
        Member.send("POST", System.getProperty("native-lib.getUrl" + route), Member.token(email), form);
    }

    static List<Timeline> posts(RecyclerView rv) {
        // Reads the adapter's own timelines list, which holds posts only: in the paging test,
        // index 0 is the post shown at row 2, after the header and the vacancy list. The cast
        // requires the adapter to be a ConnectionAdapter.
        return ((ConnectionAdapter) rv.getAdapter()).timelines;
    }

    /** Scrolls the row at an adapter position into view and returns it. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Idling for 100 ms lets the scroll lay the row out; if it still isn't laid out,
        // findViewHolderForAdapterPosition returns null and the itemView access throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of items of a row's inner list (votings, events, jobs, hot news). */
    static int nested(View row) {
        // Counts the items of the inner RecyclerView with id rvItem inside the row; a row without
        // one makes this throw.
        return ((RecyclerView) row.findViewById(R.id.rvItem)).getAdapter().getItemCount();
    }

    @Test
    public void browseTheTimelineAndScrollToTheNextPage() throws Exception {
        // One vacancy and 18 notes are seeded, newest note last, so note 18 heads the timeline.
        post("budi@alumni.test", "SaveVacancy", "title", "Barista", "content", "Part time", "location", "Bandung", "post_share_type", "3");
        for (int i = 1; i <= 18; i++) post("budi@alumni.test", "Management note " + i, 3);
        MainActivity_ main = StandIns.signIn("budi@alumni.test", "password1");
        RecyclerView rv = TimelineRows.list(main);
        // The first page is 13 rows: the header at 0, the vacancy list at 1, notes 18 to 14 at
        // rows 2 to 6, an events section at 7 and notes from 13 at row 8 onward. That is 10 posts
        // and 3 other rows.
        StandIns.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        assertTrue(text(row(rv, 0), R.id.tvProfile).startsWith("Budi Santoso, "));
        assertEquals(1, nested(row(rv, 1)));
        assertEquals("Management note 18", text(row(rv, 2), R.id.tvBabbleContent));
        assertEquals("Event Terdekat", text(row(rv, 7), R.id.tvTitleSubAdapter));
        assertTrue(nested(row(rv, 7)) > 0);
        assertEquals("Management note 13", text(row(rv, 8), R.id.tvBabbleContent));

        // Scrolling far past the end makes the list load the next page; the count grows from 13 to
        // 25.
        rv.scrollBy(0, 100000);
        StandIns.waitFor(() -> rv.getAdapter().getItemCount() == 25);
        // Index 0 is still note 18 and index 10 is note 8, so the second page was appended after
        // note 9 without reordering the first ten posts.
        assertEquals("Management note 18", posts(rv).get(0).content);
        assertEquals("Management note 8", posts(rv).get(10).content);
        assertEquals("Loker & Magang", text(row(rv, 13), R.id.tvTitleSubAdapter));
        assertEquals(1, nested(row(rv, 13)));
        assertEquals("Hot News", text(row(rv, 19), R.id.tvTitleSubAdapter));
        assertEquals(12, nested(row(rv, 19)));
        // Paging must leave the main screen open.
        assertFalse(main.isFinishing());
    }

    /** Taps a view of the main screen (the drawer's items, the row controls) and waits for the timeline to be loaded anew. */
    static RecyclerView reload(MainActivity_ main, View tap) {
        // Keeps the current adapter so the wait can tell when the list has been given a different
        // one.
        RecyclerView.Adapter<?> before = TimelineRows.list(main).getAdapter();
        tap.performClick();
        // The wait ends only when the list holds a different adapter and
        // StandInServers.quietFor(200) also holds.
        StandIns.waitFor(() -> TimelineRows.list(main).getAdapter() != before && StandInServers.quietFor(200));
        return TimelineRows.list(main);
    }

    static boolean shows(RecyclerView rv, String author) {
        // Matches on the author's name through the Realm accessor realmGet$name; a post without an
        // author makes this throw.
        return posts(rv).stream().anyMatch(t -> t.author.realmGet$name().equals(author));
    }

    @Test
    public void filterTheTimelineByAudience() throws Exception {
        post("budi@alumni.test", "Hello from the economics faculty", 1);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        // The viewer isn't the poster, and the poster's post is visible before any filter is
        // chosen.
        assertTrue(shows(TimelineRows.list(main), "Budi Santoso"));
        // The drawer opened here holds the audience items; settle lets it finish opening.
        main.findViewById(R.id.ivProfile).performClick();
        StandIns.settle(main);

        RecyclerView rv = reload(main, main.findViewById(R.id.linYearFaculty));
        StandIns.settle(main);
        // Choosing an audience closes the drawer again.
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(main.findViewById(R.id.linSlideMenu)));
        // Under the year-and-faculty filter only the member's own posts of the three authors show.
        // The major filter then adds one author back, and the almamater filter brings back the
        // first poster.
        assertTrue(shows(rv, "Andi Pratama"));
        assertFalse(shows(rv, "Campus Admin"));
        assertFalse(shows(rv, "Budi Santoso"));

        rv = reload(main, main.findViewById(R.id.linMajor));
        assertTrue(shows(rv, "Campus Admin"));
        assertFalse(shows(rv, "Budi Santoso"));

        rv = reload(main, main.findViewById(R.id.linAlmamater));
        assertTrue(shows(rv, "Budi Santoso"));
    }

    @Test
    public void likeAndUnlikeAPost() throws Exception {
        post("siti@alumni.test", "Who is coming to the reunion?", 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        // Row 2 is the first post row, after the header and row 1.
        View row = row(TimelineRows.list(main), 2);
        assertEquals("Who is coming to the reunion?", text(row, R.id.tvBabbleContent));
        assertEquals("0 suka", text(row, R.id.tvLikes));

        // Taken before the tap, so answeredSince can tell the like request apart from earlier
        // server traffic.
        long liked = System.currentTimeMillis();
        row.findViewById(R.id.ivLike).performClick();
        // The count changes at once, before the server has answered.
        assertEquals("1 suka", text(row, R.id.tvLikes));
        // The row's post keeps the tap, for when the row is bound again.
        assertEquals(1, posts(TimelineRows.list(main)).get(0).like);
        assertEquals(1, posts(TimelineRows.list(main)).get(0).is_liked);
        // Waits until the server has answered the like before reloading, so the reload reads the
        // stored state.
        StandIns.waitFor(() -> StandInServers.answeredSince(liked) && StandInServers.quietFor(200));
        RecyclerView rv = reload(main, main.findViewById(R.id.linAlmamater));
        assertEquals(1, posts(rv).get(0).is_liked);
        assertEquals("1 suka", text(row(rv, 2), R.id.tvLikes));

        long unliked = System.currentTimeMillis();
        // The row is fetched again from the reloaded list; the earlier row view belongs to the old
        // adapter.
        row(rv, 2).findViewById(R.id.ivLike).performClick();
        assertEquals("0 suka", text(row(rv, 2), R.id.tvLikes));
        StandIns.waitFor(() -> StandInServers.answeredSince(unliked) && StandInServers.quietFor(200));
        rv = reload(main, main.findViewById(R.id.linAlmamater));
        assertEquals(0, posts(rv).get(0).is_liked);
        // Unliking brings both the flag and the count back to 0.
        assertEquals(0, posts(rv).get(0).like);
    }

    /** Taps a row's 3-dot button and returns the entries of the menu it opens. */
    static List<String> menu(View row) {
        // The button opens an AlertDialog list; entries reads it as the latest dialog.
        row.findViewById(R.id.ibReport).performClick();
        return entries();
    }

    static List<String> entries() {
        // Works on the latest dialog shown, so when a chosen entry opens a second list, the same
        // helper reads that second list.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> l = new ArrayList<>();
        // String.valueOf gives each adapter item's text, in order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) l.add(String.valueOf(list.getAdapter().getItem(i)));
        return l;
    }

    /** Taps the entry of the open menu dialog. */
    static void choose(String entry) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A missing entry gives -1 here, and getView then fails.
        int i = entries().indexOf(entry);
        // performItemClick goes through the list's item click listener as a tap would; it needs
        // the item view, built here from the adapter.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    @Test
    public void editMyPost() throws Exception {
        // The content is sent percent-encoded; the edit screen must show it decoded as "Meet at
        // the libary".
        post("andi@alumni.test", "Meet%20at%20the%20libary", 4); // encoded, as the post form sends it
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        menu(row(TimelineRows.list(main), 2));
        choose("Sunting postingan");
        EditTimelineAct edit = StandIns.launch(StandIns.nextStarted(main));
        EditText status = edit.findViewById(R.id.etStatus);
        assertEquals("Meet at the libary", status.getText().toString());
        // The new text holds a literal % to check that it survives sending and reloading
        // unchanged.
        status.setText("Meet at the library, 100% sure");
        edit.findViewById(R.id.btnKirim).performClick();
        // The edit screen finishes once the change is saved; only then is the toast checked.
        StandIns.waitFor(edit::isFinishing);
        assertEquals("Post changed", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = reload(main, main.findViewById(R.id.linAlmamater));
        assertEquals("Meet at the library, 100% sure", text(row(rv, 2), R.id.tvBabbleContent));
    }

    @Test
    public void deleteMyPost() throws Exception {
        post("andi@alumni.test", "Posted by mistake", 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        menu(row(TimelineRows.list(main), 2));
        choose("Hapus postingan");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yakin akan menghapus ?", StandIns.dialogMessage());
        // As in reload, the adapter before confirming is kept so the wait can see the list reload
        // after the delete.
        RecyclerView.Adapter<?> before = TimelineRows.list(main).getAdapter();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.waitFor(() -> TimelineRows.list(main).getAdapter() != before && StandInServers.quietFor(200));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(posts(TimelineRows.list(main)).stream().anyMatch(t -> "Posted by mistake".equals(t.content)));
    }

    @Test
    public void reportAPost() throws Exception {
        post("siti@alumni.test", "Buy cheap followers here", 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        View row = row(TimelineRows.list(main), 2);
        // The reported marker is hidden before the report.
        assertEquals(View.GONE, row.findViewById(R.id.ivReported).getVisibility());
        menu(row);
        choose("Laporkan postingan");
        // Choosing to report the post opens a second list of reasons, read from the newest dialog.
        assertEquals(Arrays.asList("Spam", "Inappropriate content", "False information"), entries());
        choose("Spam");
        StandIns.waitFor(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView rv = reload(main, main.findViewById(R.id.linAlmamater));
        // After a reload the reported marker shows on the row.
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.ivReported).getVisibility());
    }

    @Test
    public void reportAUser() throws Exception {
        post("siti@alumni.test", "Send me your password", 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        menu(row(TimelineRows.list(main), 2));
        choose("Laporkan pengguna");
        assertEquals(Arrays.asList("Fake account", "Harassment", "Spam"), entries());
        choose("Harassment");
        StandIns.waitFor(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlyMyOwnPostsOfferEditAndDelete() throws Exception {
        post("siti@alumni.test", "A post by a classmate", 4);
        post("andi@alumni.test", "A post of mine", 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        RecyclerView rv = TimelineRows.list(main);
        // Row 2 holds the member's own, newer post and offers all four entries; row 3 holds the
        // other member's post and offers only the first two.
        assertEquals(Arrays.asList("Laporkan pengguna", "Laporkan postingan", "Sunting postingan", "Hapus postingan"), menu(row(rv, 2)));
        // Closes the first menu before the second one opens.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(Arrays.asList("Laporkan pengguna", "Laporkan postingan"), menu(row(rv, 3)));
    }

    @Test
    public void theNextPagesKeepTheAudienceAndEndWithTheList() throws Exception {
        for (int i = 1; i <= 12; i++) post("siti@alumni.test", "Class of 2012 news " + i, 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        main.findViewById(R.id.ivProfile).performClick();
        RecyclerView rv = reload(main, main.findViewById(R.id.linYearFaculty));
        // With the year filter on, the first page is 13 rows.
        assertEquals(13, rv.getAdapter().getItemCount());
        int count;
        // Keeps scrolling to the end until a round adds no rows; each round waits for an answer to
        // a request made after its timestamp, then for 300 ms of quiet.
        do {
            count = rv.getAdapter().getItemCount();
            long asked = System.currentTimeMillis();
            rv.scrollBy(0, 100000);
            StandIns.waitFor(() -> StandInServers.answeredSince(asked) && StandInServers.quietFor(300));
        } while (rv.getAdapter().getItemCount() > count);
        List<Timeline> all = posts(rv);
        assertTrue(all.size() > 12);
        // Every post across all pages is by a 2012 member, so later pages keep the audience
        // filter.
        assertTrue(all.stream().allMatch(t -> t.author.realmGet$generation() == 2012));
        // As many distinct ids as posts: no post was loaded twice across pages.
        assertEquals(all.size(), all.stream().map(t -> t.id).distinct().count());
        // Index 11 is the oldest of the 12 seeded posts, so newest-first order holds across pages.
        assertEquals("Class of 2012 news 1", all.get(11).content);
    }

    @Test
    public void anEditWithoutTextIsNotSent() throws Exception {
        post("andi@alumni.test", "Keep this text", 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        menu(row(TimelineRows.list(main), 2));
        choose("Sunting postingan");
        EditTimelineAct edit = StandIns.launch(StandIns.nextStarted(main));
        ((EditText) edit.findViewById(R.id.etStatus)).setText("");
        edit.findViewById(R.id.btnKirim).performClick();
        // An empty status gets this message, no progress dialog shows and the edit screen stays
        // open.
        assertEquals("Isi field terlebih dahulu", StandIns.dialogMessage());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertFalse(edit.isFinishing());
        RecyclerView rv = reload(main, main.findViewById(R.id.linAlmamater));
        // The reload shows the post kept its old text.
        assertEquals("Keep this text", posts(rv).get(0).content);
    }

    @Test
    public void tappingTheLikeCountTogglesTheLikeToo() throws Exception {
        post("siti@alumni.test", "Count me in", 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        RecyclerView rv = TimelineRows.list(main);
        long liked = System.currentTimeMillis();
        // Tapping the count, not the heart icon, also toggles the like.
        row(rv, 2).findViewById(R.id.tvLikes).performClick();
        assertEquals("1 suka", text(row(rv, 2), R.id.tvLikes));
        StandIns.waitFor(() -> StandInServers.answeredSince(liked) && StandInServers.quietFor(200));
        long unliked = System.currentTimeMillis();
        row(rv, 2).findViewById(R.id.tvLikes).performClick();
        assertEquals("0 suka", text(row(rv, 2), R.id.tvLikes));
        StandIns.waitFor(() -> StandInServers.answeredSince(unliked) && StandInServers.quietFor(200));
        rv = reload(main, main.findViewById(R.id.linAlmamater));
        assertEquals(0, posts(rv).get(0).is_liked);
        assertEquals(0, posts(rv).get(0).like);
    }

    @Test
    public void editingAPostOfTheNextPageOpensThatPost() throws Exception {
        // The member's own post comes first and the 12 newer posts follow, so the own post falls
        // onto the next page, at index 12.
        post("andi@alumni.test", "An older post of mine", 4);
        for (int i = 1; i <= 12; i++) post("siti@alumni.test", "Newer post " + i, 4);
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        RecyclerView rv = TimelineRows.list(main);
        // Scrolling past the end loads the next page.
        rv.scrollBy(0, 100000);
        StandIns.waitFor(() -> posts(rv).size() > 12);
        assertEquals("An older post of mine", posts(rv).get(12).content);
        // TimelineRows.row scrolls through the rows to the one showing the text. The edit started
        // from its menu must carry that post's text as the "content" extra.
        menu(TimelineRows.row(rv, "An older post of mine").itemView);
        choose("Sunting postingan");
        assertEquals("An older post of mine", StandIns.nextStarted(main).getStringExtra("content"));
    }
}
