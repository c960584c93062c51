/*
 * Robolectric tests of the toolbar's notification badge on the main screen and of
 * NotificationsActivity, the list its action opens. Another member comments through Member.api,
 * then the post's owner signs in, and the tests check the badge count, the row texts and colours,
 * and the detail screen a row opens. badge and openList are package-visible, so
 * NotificationActivityTest reuses them.
 */
package com.bi.cozer.upn.ui.notification;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.post.detail.DetailPostActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The notification badge and list (job 37). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The count the toolbar's notification badge shows. */
    static int badge(MainActivity_ main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The action's icon is a LayerDrawable, and the badge is its ic_badge layer.
        Drawable badge = ((LayerDrawable) toolbar.getMenu().findItem(R.id.action_notification).getIcon())
                .findDrawableByLayerId(R.id.ic_badge);
        // The count is read by reflection from the badge drawable's field named "count", which
        // holds text, so it is parsed. A renamed field or non-numeric text makes this throw.
        return Integer.parseInt(ReflectionHelpers.getField(badge, "count"));
    }

    /** Taps the main screen's notification action and returns the list it opens, once loaded. */
    static NotificationsActivity openList(MainActivity_ main) {
        main.findViewById(R.id.action_notification).performClick();
        // The toolbar action starts the list, and the started intent is launched as a real
        // activity.
        NotificationsActivity list = StandIns.launch(StandIns.nextStarted(main));
        RecyclerView rv = list.findViewById(R.id.rvContent);
        // Waits for adapter items and for laid-out children, since callers read getChildAt(0) at
        // once.
        StandIns.waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return list;
    }

    @Test
    public void aCommentOnMyPostShowsInTheBadgeAndTheListAndOpensThePost() {
        Member siti = Member.logIn("siti@alumni.test");
        String post = siti.postBy("Andi Pratama");
        siti.api("POST", "api/post/comment", "post_id", post, "comment", "Welcome, Andi!");

        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        StandIns.waitFor(() -> badge(main) >= 1);
        NotificationsActivity list = openList(main);
        assertEquals("Pemberitahuan", OnScreen.title(list));
        RecyclerView rv = list.findViewById(R.id.rvContent);
        assertEquals("Siti Rahma", ((TextView) rv.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("Mengomentari kiriman Anda", ((TextView) rv.getChildAt(0).findViewById(R.id.tvTypeNotification)).getText().toString());

        rv.getChildAt(0).performClick();
        Intent next = StandIns.nextStarted(list);
        assertEquals(DetailPostActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(post, next.getStringExtra("postId"));
    }

    @Test
    public void readingAnItemTakesItOffTheBadgeAndShowsItRead() {
        Member budi = Member.logIn("budi@alumni.test");
        budi.api("POST", "api/post/comment", "post_id", budi.postBy("Campus Admin"), "comment", "Interested!");
        MainActivity_ main = StandIns.signIn("admin@alumni.test", "password1");
        // Taken before reading so the later check can expect exactly one less; for example, 3
        // unread must become 2.
        int unread = badge(main);
        NotificationsActivity list = openList(main);
        View row = ((RecyclerView) list.findViewById(R.id.rvContent)).getChildAt(0);
        // An unread row has the gray background.
        assertEquals(ContextCompat.getColor(list, R.color.gray), background(row));

        row.performClick();
        // The detail screen is only taken off the started queue and is never launched; the tap
        // itself is what matters.
        StandIns.nextStarted(list);
        // A separate API login as admin polls the list until the newest notification reports
        // is_read, so the server has the read state before the restart.
        Member admin = Member.logIn("admin@alumni.test");
        StandIns.waitFor(() -> admin.api("GET", "api/notification/list").getAsJsonObject().getAsJsonArray("notification")
                .get(0).getAsJsonObject().get("is_read").getAsBoolean());
        // A fresh main screen from the splash loads the badge again instead of reusing the old
        // count.
        MainActivity_ again = StandIns.fromSplash();
        StandIns.waitFor(() -> badge(again) == unread - 1);
        View read = ((RecyclerView) openList(again).findViewById(R.id.rvContent)).getChildAt(0);
        // The first screen is still a valid context for looking up the colour; a read row is
        // white.
        assertEquals(ContextCompat.getColor(list, R.color.white), background(read));
    }

    private static int background(View row) {
        // The row's background must be a plain ColorDrawable, otherwise the cast throws.
        return ((ColorDrawable) row.findViewById(R.id.linBackgroundNotif).getBackground()).getColor();
    }
}
