/*
 * Drives the events screen under Robolectric: each test opens it through Members.other with the
 * event card id, then works it through the tab, search and rows helpers. tab waits until the
 * asked-for tab exists, selects it, idles the main looper and returns the list of the fragment at
 * the same index. rows lays a list out at a fixed size so its children exist, then counts the
 * children that show a given text. Titles carry System.nanoTime() so a search matches only the
 * rows made by this run.
 */
package com.bi.cozer.upn.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.event.post.PostEventAct;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import timeline.qiscus.com.streaming.ui.PreViewerActivity;

/** The events screen from the Other tab: browse and search by category (43), post an event (46), join the webinar (49). */
@RunWith(RobolectricTestRunner.class)
public class EventActTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Selects a tab once the categories have come and returns its list. */
    static RecyclerView tab(EventAct events, int i) {
        TabLayout tabs = events.findViewById(R.id.tabLayout);
        // getTabAt returns null for an index past the end, so the tab count must exceed i before
        // selecting; the tabs appear only once the categories arrive.
        StandIns.waitFor(() -> tabs.getTabCount() > i);
        tabs.getTabAt(i).select();
        // Idling the main looper runs the work the selection queued, so the fragment at i has a
        // view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // eventFragmentList is expected to follow the tab order, so index i gives the fragment
        // behind tab i.
        return events.eventFragmentList.get(i).getView().findViewById(R.id.rvContent);
    }

    /** Types into the search field and waits for every tab's answer. */
    static void search(EventAct events, String text) {
        Members.type(events.findViewById(R.id.etSearch), text);
    }

    /** The rows of a list that show the text. */
    static int rows(RecyclerView list, String text) {
        // A RecyclerView makes no child views until it is measured and laid out; an exact 1080 by
        // 5000 pixel box leaves room for the short lists these tests use, and rows outside it
        // would not be counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches without regard to case and on containment, so a longer
            // title that holds the text also counts.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // A child counts once however many of its views match.
            n += found.isEmpty() ? 0 : 1;
        }
        return n;
    }

    @Test
    public void job43_eventsByCategoryAndSearch() {
        EventAct events = Members.other("andi@alumni.test", R.id.cvEvent);
        TabLayout tabs = events.findViewById(R.id.tabLayout);
        StandIns.waitFor(() -> tabs.getTabCount() == 5);
        assertEquals("Semua", tabs.getTabAt(0).getText());
        assertEquals("Seminar", tabs.getTabAt(1).getText());
        // The lowercase query still finds "Alumni Seminar": it shows under tab 0 and tab 1 but not
        // under tab 2.
        search(events, "alumni seminar");
        assertEquals(1, rows(tab(events, 0), "Alumni Seminar"));
        assertEquals(1, rows(tab(events, 1), "Alumni Seminar"));
        assertEquals(0, rows(tab(events, 2), "Alumni Seminar"));
        search(events, "no such event");
        // The empty result is checked through the adapter's item count, which does not depend on
        // layout.
        assertEquals(0, tab(events, 0).getAdapter().getItemCount());
    }

    @Test
    public void job46_postAnEventAndFindItInItsCategory() {
        EventAct events = Members.other("siti@alumni.test", R.id.cvEvent);
        events.findViewById(R.id.btnTambahEvent).performClick();
        PostEventAct post = StandIns.launch(StandIns.nextStarted(events));
        Spinner category = post.findViewById(R.id.spCategory);
        // Selection 1 is only meaningful once all four categories have loaded into the spinner.
        StandIns.waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() == 4);
        // The event posted with spinner position 1 is expected under tab 2 and not tab 1, so
        // spinner positions and tab indexes differ by one.
        category.setSelection(1);
        String title = "Reuni Akbar " + System.nanoTime();
        ((EditText) post.findViewById(R.id.etNameEvent)).setText(title);
        post.findViewById(R.id.tvEventStart).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 5 is June; the list is expected to show the day as
        // "20".
        picker.updateDate(2031, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) post.findViewById(R.id.etLokasi)).setText("Gedung Alumni");
        ((EditText) post.findViewById(R.id.etRincian)).setText("Temu kangen angkatan");
        ((EditText) post.findViewById(R.id.etPhone)).setText("081234567890");
        StandIns.settle(post);
        post.findViewById(R.id.btnKirim).performClick();
        // The post screen finishing is taken as the event having been sent, before the search
        // runs.
        StandIns.waitFor(post::isFinishing);

        search(events, title);
        RecyclerView reunion = tab(events, 2);
        assertEquals(1, rows(reunion, title));
        // The unique title leaves a single row, so child 0 is the posted event.
        assertEquals("20", ((TextView) reunion.getChildAt(0).findViewById(R.id.tvEventTanggal)).getText().toString());
        assertEquals(0, rows(tab(events, 1), title));
    }

    @Test
    public void anEventNeedsItsNameAndTheListShowsTenAtMost() {
        String key = "Pelatihan" + System.nanoTime();
        // Twelve events share one key, two more than the list is expected to show.
        for (int i = 0; i < 12; i++) {
            // After the account and path, the arguments come as name and value pairs of the post
            // request.
            Members.post("admin@alumni.test", "api/user/event/post", "title", key + " " + i, "content", "Kelas",
                    "location", "Lab", "event_start", "2031-02-01", "category_id", "1", "phone", "0211", "post_share_type", "1");
        }
        EventAct events = Members.other("budi@alumni.test", R.id.cvEvent);
        search(events, key);
        // Twelve posted but ten listed: the first tab shows at most ten.
        assertEquals(10, tab(events, 0).getAdapter().getItemCount());

        events.findViewById(R.id.btnTambahEvent).performClick();
        PostEventAct post = StandIns.launch(StandIns.nextStarted(events));
        // Sending the empty form must be refused with the message below, leaving the post screen
        // open.
        post.findViewById(R.id.btnKirim).performClick();
        assertEquals("Field Nama event wajib diisi", StandIns.dialogMessage());
        assertTrue(!post.isFinishing());
    }

    @Test
    public void job49_theHeaderOpensTheWebinar() {
        EventAct events = Members.other("andi@alumni.test", R.id.cvEvent);
        // Selecting tab 0 makes sure fragment 0 exists and has a view before its tvContent is
        // tapped.
        tab(events, 0);
        events.eventFragmentList.get(0).tvContent.performClick();
        Intent viewer = StandIns.nextStarted(events);
        assertEquals(PreViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer is expected to get the room id "90991" as an extra.
        assertEquals("90991", viewer.getStringExtra("roomId"));
    }
}
