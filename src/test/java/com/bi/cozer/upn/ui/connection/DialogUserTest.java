/*
 * Drives the author card of a timeline row from end to end. A member's status is seeded with
 * Members.status, a member signs in, and card() taps the row's author strip and returns the dialog
 * of the fragment tagged "Dialog". The tests then check the card's name and major and where its
 * chat and home buttons lead. When the poster is someone else, home leads to their profile; when
 * the poster is the signed-in member, it leads to their own profile.
 */
package com.bi.cozer.upn.ui.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Members;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.support.TimelineRows;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.profile.other.OtherProfileActivity;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import id.com.braretec.chatlist.ui.chat.ChatActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: a post author's card from the row's author strip; chat with them, or open their profile. */
@RunWith(RobolectricTestRunner.class)
public class DialogUserTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any seeding or sign-in the test does.
        StandIns.start();
    }

    private static Dialog card(MainActivity_ main, String post) {
        // TimelineRows.row waits until a row shows the post text and scrolls it into view;
        // clicking its author strip shows the card fragment.
        TimelineRows.row(main, post).itemView.findViewById(R.id.linUser).performClick();
        // Idling the main looper lets the pending fragment transaction run, so the tag lookup
        // below can find the card.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast requires the fragment tagged "Dialog" to be a DialogUser; getDialog gives the
        // Dialog it shows.
        return ((DialogUser) main.getSupportFragmentManager().findFragmentByTag("Dialog")).getDialog();
    }

    @Test
    public void theAuthorsCardOpensAChatWithThemAndTheirProfile() {
        Members.status("budi@alumni.test", "Anyone up for a campus run on Sunday?");
        MainActivity_ main = StandIns.signIn("siti@alumni.test", "password1");
        Dialog card = card(main, "Anyone up for a campus run on Sunday?");
        assertEquals("Budi Santoso", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Management", ((TextView) card.findViewById(R.id.tv_major)).getText().toString());

        card.findViewById(R.id.layout_chat).performClick();
        // nextStarted takes the next intent the main screen started; launching the chat from it
        // checks that the chat screen shows the author's name.
        Intent chat = StandIns.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Budi Santoso", ((TextView) StandIns.launch(chat).findViewById(R.id.tv_name)).getText().toString());

        // A new chat closes the card; the member taps the author again.
        card(main, "Anyone up for a campus run on Sunday?").findViewById(R.id.layout_home).performClick();
        Intent profile = StandIns.nextStarted(main);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the author's id as the "id" extra; only its presence is
        // checked, and launching proves the screen opens from this intent.
        assertNotNull(profile.getStringExtra("id"));
        StandIns.launch(profile);
    }

    @Test
    public void myOwnCardOpensMyProfile() {
        // The poster and the member who signs in are the same, so home must lead to the member's
        // own profile screen, not another member's.
        Members.status("andi@alumni.test", "Notes from today's alumni meeting");
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        card(main, "Notes from today's alumni meeting").findViewById(R.id.layout_home).performClick();
        assertEquals(UserProfileActivity_.class.getName(), StandIns.nextStarted(main).getComponent().getClassName());
    }
}
