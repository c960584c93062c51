/*
 * Tests shared knowledge items opened from the Other tab's card, signed in under different
 * accounts. Helpers sign in and open the list, tap an item by title and launch what it started,
 * and send a comment. Another helper waits for the last comment row to show a given text. The list
 * test forces layout in a fixed window so scrolling can load further pages. The item tests check
 * the watch counter, the like icon's resource, the video intent, comment edit and delete through
 * the row's dialog, and that another account's comment offers no ibReport button.
 */
package com.bi.cozer.upn.ui.knowledge;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared knowledge from the Other tab's card: the list (job 60), an item watched and liked (61),
 * commented on, the comment edited and deleted (62); the list's paging, and who may edit a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    private static KnowledgeActivity knowledge(String email) {
        // OnScreen.fromOther signs in with the given account and opens the screen behind the
        // cvKnowledge card.
        return OnScreen.fromOther(StandIns.signIn(email, "password1"), R.id.cvKnowledge);
    }

    private static DetailKnowledgeActivity open(KnowledgeActivity list, String title) {
        OnScreen.tap(list, title);
        // The tap by title starts the detail screen; its intent is launched so the test holds a
        // live activity.
        return StandIns.launch(StandIns.nextStarted(list));
    }

    /** Lays the list out in a short window, as a phone shows it, and returns the items it holds. */
    private static int shown(RecyclerView list) {
        // A RecyclerView binds rows and reacts to scrolling only once measured and laid out, which
        // Robolectric does not do for it here; 600 pixels of height leaves later items off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // Returns the adapter's item count, i.e. items loaded, not the rows laid out.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theListShowsTenItemsAndScrollingAddsTheRest() {
        RecyclerView list = knowledge("andi@alumni.test").findViewById(R.id.rvContent);
        StandIns.waitFor(() -> shown(list) == 10);
        // 20000 pixels is far past the ten items' height, so the scroll reaches the end and the
        // next page is asked for.
        list.scrollBy(0, 20000);
        StandIns.waitFor(() -> shown(list) == 12);
        // A second scroll at the end must not add items; after quiet the count is still 12.
        list.scrollBy(0, 20000);
        OnScreen.quiet();
        assertEquals(12, shown(list));
    }

    private static int icon(ImageView view) {
        // getCreatedFromResId gives the drawable resource the icon was set from, so like and liked
        // states compare as resource ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anItemIsWatchedAndLiked() {
        KnowledgeActivity list = knowledge("andi@alumni.test");
        DetailKnowledgeActivity item = open(list, "Career talk 2");
        View screen = item.getWindow().getDecorView();
        assertEquals("Sharing session 2", text(screen, R.id.tvContent));
        // Opening the item alone moves the watch counter to its first value.
        StandIns.waitFor(() -> text(screen, R.id.tvCountWatched).equals("1x ditonton"));
        ImageView like = item.findViewById(R.id.btnLikeLoker);
        assertEquals(R.drawable.ic_activity_like, icon(like));
        like.performClick();
        // Checked straight after the click without waiting, so the icon changes before any answer
        // arrives.
        assertEquals(R.drawable.ic_activity_liked, icon(like));
        OnScreen.quiet();

        item.findViewById(R.id.ivKnowledge).performClick();
        Intent video = StandIns.nextStarted(item);
        assertEquals(VideoViewAct.class.getName(), video.getComponent().getClassName());
        // The url extra carries the item's video address for VideoViewAct.
        assertEquals("https://www.youtube.com/watch?v=talk2", video.getStringExtra("url"));
        StandIns.launch(video);

        DetailKnowledgeActivity again = open(list, "Career talk 2");
        // After the video screen is launched and the item opened again, the counter reads 2x and
        // the liked icon is kept.
        StandIns.waitFor(() -> text(again.getWindow().getDecorView(), R.id.tvCountWatched).equals("2x ditonton"));
        assertEquals(R.drawable.ic_activity_liked, icon(again.findViewById(R.id.btnLikeLoker)));
    }

    private static View comment(DetailKnowledgeActivity item, String text) {
        LinearLayout comments = item.findViewById(R.id.linComment);
        // New comments are taken to be appended last, so only the final row is checked for the
        // text.
        StandIns.waitFor(() -> comments.getChildCount() > 0 && text(comments.getChildAt(comments.getChildCount() - 1), R.id.tvUserComment).equals(text));
        return comments.getChildAt(comments.getChildCount() - 1);
    }

    private static void send(DetailKnowledgeActivity item, String text) {
        ((EditText) item.findViewById(R.id.etComment)).setText(text);
        item.findViewById(R.id.btnSendComment).performClick();
    }

    @Test
    public void myCommentIsPostedEditedAndDeleted() {
        DetailKnowledgeActivity item = open(knowledge("siti@alumni.test"), "Career talk 3");
        send(item, "Very useful talk");
        View mine = comment(item, "Very useful talk");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ibReport).getVisibility());

        mine.findViewById(R.id.ibReport).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("Very useful talk", ((EditText) item.findViewById(R.id.etComment)).getText().toString());
        send(item, "Very useful talk, thanks");
        mine = comment(item, "Very useful talk, thanks");

        mine.findViewById(R.id.ibReport).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        LinearLayout comments = item.findViewById(R.id.linComment);
        // Zero rows assumes this item carries no other comments when the test runs.
        StandIns.waitFor(() -> comments.getChildCount() == 0);
    }

    @Test
    public void onlyMyOwnCommentsOfferEditAndDelete() {
        // One account comments, then the same item is opened under another account.
        send(open(knowledge("budi@alumni.test"), "Career talk 1"), "Greetings from Budi");
        // Lets the posted comment settle before the second sign-in reads the item.
        OnScreen.quiet();
        DetailKnowledgeActivity item = open(knowledge("andi@alumni.test"), "Career talk 1");
        View theirs = comment(item, "Greetings from Budi");
        assertEquals(View.GONE, theirs.findViewById(R.id.ibReport).getVisibility());
    }
}
