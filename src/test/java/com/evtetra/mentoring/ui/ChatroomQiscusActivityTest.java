/*
 * Exercises ChatroomQiscusActivity in three ways: sending a message in an open chat, voting for
 * voice calls from it, and reopening an archived chat from the history tab. Each test reaches the
 * chat by tapping the start button in a mentor's quick-profile dialog and launching the intent
 * that tap started on the home. For the archived case, Mentoring.endedChat first prepares an ended
 * chat on the servers kept from setUp.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.support.Mentoring;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StandInServers;

/** Jobs 94 and 95: chat with a mentor in the consultation room, reopen an archived chat, and vote for the voice-call feature. */
@RunWith(RobolectricTestRunner.class)
public class ChatroomQiscusActivityTest {

    /**
     * Kept from StandIns.start so a test can hand the servers to Mentoring.endedChat.
     */
    private StandInServers servers;

    @Before
    public void setUp() {
        servers = StandIns.start();
    }

    /**
     * Signs in from the home, opens the mentor's quick profile on the mentor tab and launches the
     * chat that the start button asked for.
     */
    private static ChatroomQiscusActivity chatWithMaya() {
        ConsultationActivity home = (ConsultationActivity) Mentoring.signIn(Mentoring.open("andi@alumni.test"), "andi@alumni.test");
        Mentoring.quickProfile(Mentoring.mentors(home), "Maya Lestari").findViewById(R.id.btnMulaiMentor).performClick();
        return StandIns.launch(StandIns.nextStarted(home));
    }

    @Test
    public void chatWithAMentorInTheConsultationRoom() {
        ChatroomQiscusActivity chat = chatWithMaya();
        assertEquals("Maya Lestari", ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Rp 5.000 / minute", ((TextView) chat.findViewById(R.id.tv_rate)).getText().toString());
        // An open chat shows the message box and hides the archived notice; the archived test
        // checks the reverse.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.box).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.archived_text).getVisibility());
        ((TextView) chat.findViewById(R.id.field_message)).setText("Hello, I need advice on my career");
        chat.findViewById(R.id.button_send).performClick();
        // An emptied field is the only sign of a sent message this test checks, and it is polled
        // because the send completes later.
        StandIns.waitFor(() -> ((TextView) chat.findViewById(R.id.field_message)).getText().length() == 0);
    }

    @Test
    public void voteForTheVoiceCallFeature() {
        ChatroomQiscusActivity chat = chatWithMaya();
        chat.findViewById(R.id.iv_voice_call).performClick();
        // Lets the dialog from the voice-call tap show before its OK button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Mentoring.tap(R.id.button_ok);
        StandIns.waitFor(() -> "Vote Berhasil Terkirim".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reopenAnArchivedChatFromTheHistory() {
        ConsultationActivity home = Mentoring.endedChat(servers);
        Mentoring.quickProfile(Mentoring.history(home), "Maya Lestari").findViewById(R.id.btnMulaiMentor).performClick();
        ChatroomQiscusActivity chat = StandIns.launch(StandIns.nextStarted(home));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.archived_text).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.box).getVisibility());
        chat.findViewById(R.id.bt_open_archived).performClick();
        // Reopening takes two taps, the archive button and then the open option, before the box
        // comes back.
        Mentoring.tap(R.id.tv_open);
        StandIns.waitFor(() -> chat.findViewById(R.id.box).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.archived_text).getVisibility());
    }
}
