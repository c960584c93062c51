/*
 * Drives ChatActivity under Robolectric the way a notification opens it. A message is pushed into
 * the member's room, the room is fetched through QonsumerApi and opened over the home. A text and
 * a picked file are then sent, and the media list is opened. Sent messages are checked in
 * DataBaseHelper's stored comments for the room, so each step waits on the looper or on stored
 * state before the next one runs.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.DataBaseHelper;
import com.evtetra.mentoring.data.model.Comment;
import com.evtetra.mentoring.service.FirebaseServiceTest;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 122: the older chat, opened as a message's notification opens it: a text and a file are sent, the media list opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void aTextAndAFileAreSent() throws Exception {
        String email = MentoringSteps.member(0);
        // One room id links the push, the fetch and the database reads below.
        int room = FirebaseServiceTest.chatRoom(MentoringSteps.token(email));
        ConsultationActivity home = MentoringSteps.home(email);
        FirebaseServiceTest.push(room, "Shall we start at nine?");
        // The notification's receiver fetches the room and opens it over the home.
        ChatActivity chat = StandIns.launch(ChatActivity.generateIntent(home,
                com.evtetra.mentoring.data.remote.QonsumerApi.getInstance().getChatRoom(room).toBlocking().first()));
        assertEquals("Maya Lestari", ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
        // The member writes once the room's stored messages are shown.
        StandIns.waitFor(() -> chat.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        ((TextView) chat.findViewById(R.id.field_message)).setText("Good morning, nine is fine");
        chat.findViewById(R.id.button_send).performClick();
        // The file is written to the chat's cache directory so the Uri returned as the picker
        // result points at real content.
        File notes = new File(chat.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "my questions".getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.button_add_file).performClick();
        Intent pick = StandIns.nextStarted(chat);
        // Answers the picker intent that the attach tap started, as if the notes file had been
        // chosen.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // Waits until the second comment reaches STATE_SENT, not just until it exists, so the
        // assertions below read its final message.
        StandIns.waitFor(() -> DataBaseHelper.getInstance().getComments(room).size() == 2
                && DataBaseHelper.getInstance().getComments(room).get(1).getState() == Comment.STATE_SENT);
        List<Comment> sent = DataBaseHelper.getInstance().getComments(room);
        assertEquals("Good morning, nine is fine", sent.get(0).getMessage());
        // The pattern fixes only the file tags, the local address and the file name; any port and
        // any path prefix pass, and the message itself is the failure text.
        assertTrue(sent.get(1).getMessage(), sent.get(1).getMessage().matches("\\[file\\]http://127\\.0\\.0\\.1:\\d+/files/.*notes\\.txt\\[/file\\]"));
        StandIns.waitFor(() -> ((RecyclerView) chat.findViewById(R.id.list_message)).getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.iv_media).performClick();
        assertEquals(ChatMediaActivity.class.getName(), StandIns.nextStarted(chat).getComponent().getClassName());
    }
}
