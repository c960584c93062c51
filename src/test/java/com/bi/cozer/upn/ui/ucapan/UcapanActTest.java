/*
 * Drives the greeting-card flow under Robolectric. open() starts at the main screen's first
 * timeline row and goes through the post form and the category list into UcapanAct, then waits
 * until the cards have loaded. One test picks a card, writes a text, tags a friend through the
 * list dialog, and checks that the sent greeting goes back to MainActivity_ and appears as a
 * timeline row. The other checks what the send button refuses when no card is chosen and when the
 * text is blank. Each screen is reached by clicking and then launching the intent the previous
 * screen started.
 */
package com.bi.cozer.upn.ui.ucapan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.support.TimelineRows;
import com.bi.cozer.upn.ui.connection.post.PostTimelineAct;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.ucapan.category.CategoryUcapanAct;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServers;

/** Job 34: a greeting card from the post form's "Ucapan", with a friend tagged. */
@RunWith(RobolectricTestRunner.class)
public class UcapanActTest {

    @Before
    public void setUp() {
        // Called before each test; signIn and open() rely on whatever it prepares, so it must run
        // first.
        StandIns.start();
    }

    /** From the main screen: the header's post form, its "Ucapan", then the category. */
    private static UcapanAct open(MainActivity_ main, String category) {
        // Row 0 of the main timeline holds the post form header (cvPost). Each later step launches
        // the intent the previous activity started, so these clicks must happen in this order.
        TimelineRows.row(main, 0).itemView.findViewById(R.id.cvPost).performClick();
        PostTimelineAct post = StandIns.launch(StandIns.nextStarted(main));
        post.findViewById(R.id.llUcapan).performClick();
        CategoryUcapanAct categories = StandIns.launch(StandIns.nextStarted(post));
        // The category row is found by its text, such as "Birthday" or "Graduation", not by its
        // position.
        TimelineRows.row((RecyclerView) categories.findViewById(R.id.rvUcapan), category).itemView.performClick();
        UcapanAct ucapan = StandIns.launch(StandIns.nextStarted(categories));
        LinearLayout cards = ucapan.findViewById(R.id.linCards);
        // Cards arrive asynchronously, so this waits for at least one child and for
        // StandInServers.quietFor(300) to hold. Without it, the callers' getChildAt(0) or
        // getChildAt(1) could run against an empty layout.
        StandIns.waitFor(() -> cards.getChildCount() > 0 && StandInServers.quietFor(300));
        return ucapan;
    }

    @Test
    public void aGreetingWithATaggedFriendShowsOnTheTimeline() {
        // The test then picks the second card (index 1); that child exists only if open() saw at
        // least two cards load.
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        UcapanAct ucapan = open(main, "Birthday");
        ((LinearLayout) ucapan.findViewById(R.id.linCards)).getChildAt(1).performClick();
        ((TextView) ucapan.findViewById(R.id.etUtteranceDesc)).setText("Happy birthday, Budi!");

        // Tapping the tag field opens a list dialog. The loop clicks every adapter entry whose
        // text equals "Budi Santoso", so a name listed twice is clicked twice, and no match leaves
        // the field unchanged and fails the assertion below.
        ucapan.findViewById(R.id.tvTagFriends).performClick();
        AlertDialog friends = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView names = friends.getListView();
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            if ("Budi Santoso".equals(names.getAdapter().getItem(i).toString())) {
                names.performItemClick(names.getAdapter().getView(i, null, names), i, i);
            }
        }
        friends.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button before the field's
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Budi Santoso", ((TextView) ucapan.findViewById(R.id.tvTagFriends)).getText().toString());

        // Clearing the queue of started intents makes nextStarted return the intent caused by
        // Send, not one left over from the screens open() walked through.
        shadowOf(ucapan).clearNextStartedActivities();
        ucapan.findViewById(R.id.btnSend).performClick();
        Intent next = StandIns.nextStarted(ucapan);
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        MainActivity_ again = StandIns.launch(next);
        // The expected row text is built as greeting, then the R.string.with text, then the name
        // in bold, with Html.fromHtml dropping the tags. The row lookup is the check here; its
        // return value is not used.
        TimelineRows.row(again, Html.fromHtml("Happy birthday, Budi!" + again.getString(R.string.with) + "<b>Budi Santoso</b>").toString());
    }

    @Test
    public void aGreetingNeedsACardAndAText() {
        UcapanAct ucapan = open(StandIns.signIn("budi@alumni.test", "password1"), "Graduation");
        ((TextView) ucapan.findViewById(R.id.etUtteranceDesc)).setText("Congratulations, graduates!");
        // No card has been clicked yet, so Send must stop at the choose_card toast.
        ucapan.findViewById(R.id.btnSend).performClick();
        assertEquals(ucapan.getString(R.string.choose_card), ShadowToast.getTextOfLatestToast());

        ((LinearLayout) ucapan.findViewById(R.id.linCards)).getChildAt(0).performClick();
        ((TextView) ucapan.findViewById(R.id.etUtteranceDesc)).setText(" ");
        // With a card chosen, a text of one space must still be refused with the required error on
        // the field, so text that is only whitespace counts as empty.
        ucapan.findViewById(R.id.btnSend).performClick();
        assertEquals(ucapan.getString(R.string.required), ((TextView) ucapan.findViewById(R.id.etUtteranceDesc)).getError().toString());
        // After pending work has run, the screen must still be open, and every started intent must
        // lack a component, so neither refused send opened an explicit activity.
        OnScreen.quiet();
        assertFalse(ucapan.isFinishing());
        for (Intent started; (started = shadowOf(ucapan).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }
}
