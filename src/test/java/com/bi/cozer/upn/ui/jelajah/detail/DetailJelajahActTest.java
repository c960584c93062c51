/*
 * Tests the article screen reached from the explore tab's first row. openArticle reuses
 * JelajahFragmentTest.openExplore, taps that row, launches the intent it started, and waits for
 * the comment count text as the sign the article has loaded. The first test reads the article,
 * likes it and checks the count on a fresh launch. It then posts, edits and deletes a comment
 * through the dialog behind a row's ibReport button. The second test adds another member's comment
 * through the API first, then checks that only the signed-in member's rows show that button.
 */
package com.bi.cozer.upn.ui.jelajah.detail;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.jelajah.JelajahFragmentTest;
import com.bi.cozer.upn.ui.main.MainActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reading an article, liking it and commenting on it (job 42). */
@RunWith(RobolectricTestRunner.class)
public class DetailJelajahActTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Opens the first article of the explore tab. */
    static DetailJelajahAct openArticle(MainActivity_ main) {
        View explore = JelajahFragmentTest.openExplore(main);
        ((RecyclerView) explore.findViewById(R.id.rvContent)).getChildAt(0).performClick();
        DetailJelajahAct article = StandIns.launch(StandIns.nextStarted(main));
        // The comment count is empty until the article's details arrive, so a non-empty value
        // marks the screen as filled.
        StandIns.waitFor(() -> text(article.getWindow().getDecorView(), R.id.tvCommentCount).length() > 0);
        return article;
    }

    @Test
    public void readLikeCommentEditAndDeleteMyComment() {
        DetailJelajahAct article = openArticle(StandIns.signIn("siti@alumni.test", "password1"));
        View screen = article.getWindow().getDecorView();
        assertEquals("Campus news 1", text(screen, R.id.tvNewsTitle));
        // Compared after trimming, so whitespace around the rendered content does not fail the
        // check.
        assertEquals("Full article 1", text(screen, R.id.tvContent).trim());

        String likes = text(screen, R.id.tvLikeCount);
        screen.findViewById(R.id.btnLike).performClick();
        String liked = text(screen, R.id.tvLikeCount);
        // Only a change is asserted, not its direction or size, so the test holds whatever count
        // the article starts with.
        assertNotEquals(likes, liked);
        // The relaunch below is checked against the changed count, so the like's request has to
        // settle first; OnScreen.quiet sits between the two.
        OnScreen.quiet();
        // Opened again, the article shows the count the stand-in keeps (the extra still holds the old one).
        DetailJelajahAct again = StandIns.launch(article.getIntent());
        StandIns.waitFor(() -> liked.equals(text(again.getWindow().getDecorView(), R.id.tvLikeCount)));

        LinearLayout comments = article.findViewById(R.id.linComment);
        // Rows already present are counted so the new comment is expected at index before,
        // appended at the end; with 2 earlier rows it lands at index 2.
        int before = comments.getChildCount();
        ((TextView) article.findViewById(R.id.etComment)).setText("Great news & more");
        article.findViewById(R.id.btnSendComment).performClick();
        StandIns.waitFor(() -> comments.getChildCount() == before + 1);
        View mine = comments.getChildAt(before);
        assertEquals("Great news & more", text(mine, R.id.tvUserComment));

        mine.findViewById(R.id.ibReport).performClick();
        // List item 0 of the row's dialog is the edit choice; it copies the comment back into
        // etComment, as asserted next.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        assertEquals("Great news & more", text(screen, R.id.etComment));
        ((TextView) article.findViewById(R.id.etComment)).setText("Great news, edited");
        article.findViewById(R.id.btnSendComment).performClick();
        // The count stays at before + 1, so sending while editing replaces the row's text instead
        // of adding a row.
        StandIns.waitFor(() -> comments.getChildCount() == before + 1
                && "Great news, edited".equals(text(comments.getChildAt(before), R.id.tvUserComment)));

        comments.getChildAt(before).findViewById(R.id.ibReport).performClick();
        // List item 1 deletes, bringing the row count back to before.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        StandIns.waitFor(() -> comments.getChildCount() == before);
        // Drains work left queued by the delete so none of it runs after the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyMyOwnCommentsOfferEditAndDelete() {
        // Posts under another account straight through the API with news_id 1 before the screen
        // opens; the test relies on the explore tab's first row being that article.
        Member.logIn("andi@alumni.test").api("POST", "api/jelajah/post/comment", "news_id", "1", "comment", "From Andi");
        DetailJelajahAct article = openArticle(StandIns.signIn("budi@alumni.test", "password1"));
        LinearLayout comments = article.findViewById(R.id.linComment);
        ((TextView) article.findViewById(R.id.etComment)).setText("From Budi");
        // Counted after filling the field but before sending, so before + 1 is exactly the new
        // comment.
        int before = comments.getChildCount();
        article.findViewById(R.id.btnSendComment).performClick();
        StandIns.waitFor(() -> comments.getChildCount() == before + 1);
        for (int i = 0; i < comments.getChildCount(); i++) {
            View row = comments.getChildAt(i);
            // Ownership is judged by the author name on each row; that member's rows must show
            // ibReport and all others must hide it.
            boolean mine = text(row, R.id.tvUserName).equals("Budi Santoso");
            assertEquals(mine ? View.VISIBLE : View.GONE, row.findViewById(R.id.ibReport).getVisibility());
        }
        // The other account's comment sits just before the new one; index before - 1 is valid
        // because the comment posted above makes before at least 1.
        assertEquals("From Andi", text(comments.getChildAt(before - 1), R.id.tvUserComment));
    }
}
