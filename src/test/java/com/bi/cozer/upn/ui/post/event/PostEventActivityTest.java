/*
 * Checks that the event form, started directly, posts an event that the events screen then lists.
 * A signed-in member opens PostEventActivity_, picks a category, fills the text fields and a start
 * date, and posts from the menu. The same member then reaches the events screen through
 * Members.other, searches for the event's unique title and reads the day shown on the matching row
 * of the fifth tab.
 */
package com.bi.cozer.upn.ui.post.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.event.EventAct;
import com.bi.cozer.upn.ui.event.EventFragment;
import com.bi.cozer.upn.ui.main.MainActivity_;
import id.com.braretec.chatlist.ChatUsers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older event form (46), declared though its button is hidden: started, it posts an event the events screen lists. */
@RunWith(RobolectricTestRunner.class)
public class PostEventActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void job46_theOlderFormPostsAnEvent() {
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        PostEventActivity_ post = Robolectric.buildActivity(PostEventActivity_.class,
                new Intent(main, PostEventActivity_.class)).setup().get();
        Spinner category = post.findViewById(R.id.etEventType);
        // The category spinner fills after setup, so selecting index 3 (the last of four entries)
        // has to wait until the adapter reports exactly four.
        StandIns.waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() == 4);
        category.setSelection(3);
        // The nanoTime suffix makes the title unique, so the search below can match only the event
        // created here.
        String title = "Turnamen Futsal " + System.nanoTime();
        ((EditText) post.findViewById(R.id.etEventTitle)).setText(title);
        ((EditText) post.findViewById(R.id.etEventLocation)).setText("GOR Kampus");
        ((EditText) post.findViewById(R.id.etEventInfo)).setText("Antar angkatan");
        // Focusing the start-date field is what opens the DatePickerDialog, which getLatestDialog
        // then returns.
        post.findViewById(R.id.etEventStartDate).requestFocus();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based; only the day, 17, is checked at the end.
        picker.updateDate(2031, 7, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form settles before posting, so the date picked above is in place when the post is
        // sent.
        StandIns.settle(post);
        shadowOf(post).clickMenuItem(R.id.item_post);
        // A successful post finishes the activity, so isFinishing marks the end of the send.
        StandIns.waitFor(post::isFinishing);

        EventAct events = Members.other("andi@alumni.test", R.id.cvEvent);
        ViewPager pager = events.findViewById(R.id.vPager);
        // Page index 4 is read below, so the pager must first hold all five pages.
        StandIns.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        Members.type(events.findViewById(R.id.etSearch), title);
        // The test expects the posted event in page 4's rvContent list, which the search typed
        // above has filtered by title.
        RecyclerView sports = ((EventFragment) ((EventAct.EventAdapter) pager.getAdapter()).getItem(4)).getView()
                .findViewById(R.id.rvContent);
        // ChatUsers.row looks up the row by title, and its tvEventTanggal must show the day chosen
        // in the picker.
        assertEquals("17", ((android.widget.TextView) ChatUsers.row(sports, title).findViewById(R.id.tvEventTanggal))
                .getText().toString());
    }
}
