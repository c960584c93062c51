/*
 * Robolectric tests of the post screen opened by tapping a timeline row. Posts and comments are
 * made beforehand through Members, then open signs in, taps the row and waits for a known comment.
 * send types and taps the send button, which serves both new comments and edits, and menu picks an
 * item from a comment's menu dialog. One test comments, edits and deletes the member's own
 * comment. The other checks that only the member's own comments show the menu button and that an
 * empty comment is refused.
 */
package com.bi.cozer.upn.ui.post.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.support.TimelineRows;
import com.bi.cozer.upn.ui.main.MainActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** Job 33: a post opened from its timeline row, with its comments; comment, edit and delete mine. */
@RunWith(RobolectricTestRunner.class)
public class DetailPostActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Signs in, taps the timeline row of the post and returns the post screen once it shows the text. */
    private static DetailPostActivity_ open(String email, String post, String shown) {
        MainActivity_ main = StandIns.signIn(email, "password1");
        TimelineRows.row(main, post).itemView.performClick();
        DetailPostActivity_ detail = StandIns.launch(StandIns.nextStarted(main));
        // The returned row is not used; the lookup only holds open back until the comment is
        // listed.
        TimelineRows.row((RecyclerView) detail.findViewById(R.id.rvItem), shown);
        return detail;
    }

    private static void send(DetailPostActivity_ detail, String text) {
        ((TextView) detail.findViewById(R.id.etComment)).setText(text);
        detail.findViewById(R.id.btnComment).performClick();
    }

    /** Taps the comment's menu button and picks the item. */
    private static void menu(DetailPostActivity_ detail, String comment, int item) {
        // ibReport is each comment's menu button.
        TimelineRows.row((RecyclerView) detail.findViewById(R.id.rvItem), comment).itemView.findViewById(R.id.ibReport).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the item's view, so one is built from the dialog's adapter.
        // Position 0 starts an edit and position 1 deletes, as the tests use them.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    @Test
    public void commentThenEditAndDeleteMyComment() {
        String post = Members.status("andi@alumni.test", "Who joins the futsal match on Friday?");
        Members.comment("andi@alumni.test", post, "Field is booked at 7");
        DetailPostActivity_ detail = open("siti@alumni.test", "Who joins the futsal match on Friday?", "Field is booked at 7");
        RecyclerView list = detail.findViewById(R.id.rvItem);

        send(detail, "Count me in");
        TimelineRows.row(list, "Count me in");
        // After a comment is sent, the input box is empty again.
        assertEquals("", ((TextView) detail.findViewById(R.id.etComment)).getText().toString());
        // Without waiting, a late reload could land after the edit starts and undo what the edit
        // checks.
        OnScreen.quiet(); // the send reloads the post twice; both land before the edit

        menu(detail, "Count me in", 0);
        // The edit item loads the comment's text back into the input box, and the next send
        // replaces it.
        assertEquals("Count me in", ((TextView) detail.findViewById(R.id.etComment)).getText().toString());
        send(detail, "Count me in, I bring the ball");
        TimelineRows.row(list, "Count me in, I bring the ball");
        // find is used where a row must be absent: the edit replaced the comment instead of adding
        // one.
        assertNull(TimelineRows.find(list, "Count me in"));

        menu(detail, "Count me in, I bring the ball", 1);
        // Waits both for 300 ms without server traffic and for the deleted row to leave the list.
        StandIns.waitFor(() -> StandInServers.quietFor(300) && TimelineRows.find(list, "Count me in, I bring the ball") == null);
        // The other member's comment is still listed after the delete.
        TimelineRows.row(list, "Field is booked at 7");
    }

    @Test
    public void onlyMyOwnCommentsOfferEditAndDeleteAndAnEmptyCommentIsNotSent() {
        String post = Members.status("budi@alumni.test", "Selling my old calculus books");
        Members.comment("budi@alumni.test", post, "Still in good shape");
        Members.comment("andi@alumni.test", post, "How much for all?");
        DetailPostActivity_ detail = open("andi@alumni.test", "Selling my old calculus books", "Still in good shape");
        RecyclerView list = detail.findViewById(R.id.rvItem);
        // Budi owns the post, yet his comment shows no menu to Andi, so only the comment's author
        // gets the button.
        assertEquals(View.GONE, TimelineRows.row(list, "Still in good shape").itemView.findViewById(R.id.ibReport).getVisibility());
        assertEquals(View.VISIBLE, TimelineRows.row(list, "How much for all?").itemView.findViewById(R.id.ibReport).getVisibility());

        // The row count is kept to show afterwards that nothing was added.
        int rows = list.getAdapter().getItemCount();
        send(detail, "");
        OnScreen.quiet();
        // The refusal is an error set on the input field, taken from comment_error, and the
        // unchanged row count shows nothing was sent.
        assertEquals(detail.getString(R.string.comment_error), ((TextView) detail.findViewById(R.id.etComment)).getError().toString());
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
