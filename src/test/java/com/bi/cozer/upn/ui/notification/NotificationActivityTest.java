/*
 * Robolectric tests of NotificationActivity_, which is started directly with a "version" extra
 * because no screen opens it. Before signing in, another member comments through Member.api, so a
 * notification is waiting when the list loads. A version above the installed one brings an update
 * prompt that opens the store listing. A row tapped in the list opens its post, and opening the
 * list with the installed version clears the main screen's badge.
 */
package com.bi.cozer.upn.ui.notification;

import static com.bi.cozer.upn.support.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.post.detail.DetailPostActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** The older notification list with its update prompt (job 38); nothing in the tree opens it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /**
     * setup() runs the activity through create, start and resume, so the version check has already
     * shown any prompt by the time this returns.
     */
    private static NotificationActivity_ start(MainActivity_ main, String version) {
        return Robolectric.buildActivity(NotificationActivity_.class,
                new Intent(main, NotificationActivity_.class).putExtra("version", version)).setup().get();
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndTheListOpensTheCommentedPost() {
        Member budi = Member.logIn("budi@alumni.test");
        // post holds the id that the detail screen opened from the notification must receive.
        String post = budi.postBy("Andi Pratama");
        budi.api("POST", "api/post/comment", "post_id", post, "comment", "Nice to see you");
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");

        // "9.9" is above the installed version, so the update prompt shows right away.
        NotificationActivity_ list = start(main, "9.9");
        assertEquals(main.getString(R.string.message_new_update), StandIns.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = StandIns.nextStarted(list);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the store listing for the app's package through a market URI.
        assertEquals("market://details?id=com.bi.cozer.upn", store.getDataString());

        RecyclerView rv = list.findViewById(R.id.rvItem);
        // Rows arrive only after the list loads, so the checks wait for a first child.
        StandIns.waitFor(() -> rv.getChildCount() > 0);
        assertEquals("Budi Santoso", text(rv.getChildAt(0), R.id.tvUsername));
        assertEquals("commented on your post", text(rv.getChildAt(0), R.id.tvNotificationType));
        rv.getChildAt(0).performClick();
        Intent next = StandIns.nextStarted(list);
        assertEquals(DetailPostActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(post, next.getStringExtra("postId"));
    }

    @Test
    public void theInstalledVersionAsksNothingAndOpeningTheListClearsTheBadge() {
        Member siti = Member.logIn("siti@alumni.test");
        siti.api("POST", "api/post/comment", "post_id", siti.postBy("Campus Admin"), "comment", "Count me in");
        MainActivity_ main = StandIns.signIn("admin@alumni.test", "password1");
        // Uses the badge helper from NotificationsActivityTest; a count of at least one shows the
        // comment reached admin before the list opens.
        StandIns.waitFor(() -> NotificationsActivityTest.badge(main) >= 1);

        // Compared by identity below: the same latest dialog means "1.0" raised no prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        NotificationActivity_ list = start(main, "1.0");
        assertSame(before, ShadowDialog.getLatestDialog());
        RecyclerView rv = list.findViewById(R.id.rvItem);
        // quietFor(200) waits until the server sees no requests for a while, so whatever the list
        // sends on opening has completed before the restart.
        StandIns.waitFor(() -> rv.getChildCount() > 0 && StandInServers.quietFor(200));

        // A fresh main screen from the splash reads the count anew, so zero shows that opening the
        // list cleared it.
        MainActivity_ again = StandIns.fromSplash();
        StandIns.waitFor(() -> NotificationsActivityTest.badge(again) == 0);
    }
}
