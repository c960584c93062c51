/*
 * Exercises the chat room screen for a chat request across entry years and for the room's
 * notification menu. chatFromPost finds the author's post on the connection timeline and opens the
 * author's card dialog. It taps the card's chat button and launches the chat screen that the main
 * screen started. The first test has one new member request a chat and checks the stored type; it
 * then clears the chat user, logs the other member in and accepts the request from the chat list.
 * The second test opens a room directly and turns its notifications off, checking that the setting
 * is kept for that room id alone.
 */
package id.com.braretec.chatlist.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.connection.ConnectionFragment;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import id.com.braretec.chatlist.ChatUsers;
import id.com.braretec.chatlist.R;
import id.com.braretec.chatlist.ui.chatlist.ChatListFragment;
import id.com.braretec.chatlist.ui.model.local.ChatPreferencesHelper;
import id.com.braretec.chatlist.ui.model.model.Room;
import id.com.braretec.chatlist.ui.util.Constant;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 127 and 128 in the chat room screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Opens the chat with a post's author from the author's card (job 35), as the timeline does. */
    private static ChatActivity chatFromPost(MainActivity_ main, ChatUsers author) {
        // The timeline comes from the ConnectionFragment on the main screen; ChatUsers.fragment
        // returns null if that fragment is not shown.
        RecyclerView timeline = ChatUsers.fragment(main, ConnectionFragment.class).getView()
                .findViewById(com.bi.cozer.upn.R.id.rvItem);
        // The click goes to the row's linUser area, which opens the author's card.
        ChatUsers.row(timeline, author.name).findViewById(com.bi.cozer.upn.R.id.linUser).performClick();
        DialogFragment[] card = new DialogFragment[1];
        // The card is a DialogFragment tagged Dialog; the wait also requires its dialog, which may
        // not yet exist right after the fragment is found.
        StandIns.waitFor(() -> (card[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Dialog")) != null
                && card[0].getDialog() != null);
        card[0].getDialog().findViewById(com.bi.cozer.upn.R.id.layout_chat).performClick();
        // The main screen only records the started intent; launching it brings up the chat room.
        return StandIns.launch(StandIns.nextStarted(main));
    }

    /**
     * Job 127: Intan (2019) requests a chat with Joko (2012) from his post (her list then shows it as
     * a plain chat: only Joko may accept it); Joko accepts it.
     */
    @Test
    public void aChatAcrossGenerationsIsRequestedThenAccepted() {
        // Both members share faculty 1 and major 11 but entered in 2019 and 2012.
        ChatUsers intan = ChatUsers.member("Intan Sari", 1, 11, 2019);
        ChatUsers joko = ChatUsers.member("Joko Susilo", 1, 11, 2012);
        // Joko's post gives Intan a timeline row from which to open his card.
        joko.post("Reunion next month, who is coming?");
        ChatActivity chat = chatFromPost(StandIns.signIn(intan.email, "password1"), joko);
        Button action = chat.findViewById(R.id.btn_chat_action);
        assertEquals(chat.getString(R.string.chatlist_request_chat), action.getText().toString());
        action.performClick();
        // The button is disabled once the request has gone through.
        StandIns.waitFor(() -> !action.isEnabled());
        assertEquals(chat.getString(R.string.chatlist_waiting_approval), action.getText().toString());
        // The first conversation returned for Intan is the request, stored as a regular chat.
        Room asked = ChatUsers.data().getConversationList(1).toBlocking().first().get(0);
        assertEquals(Constant.CHAT_TYPE_REGULER, asked.getChatType().intValue());

        // The chat client's user is cleared, so Joko's login sets up his own chat session.
        Qiscus.clearUser();
        // logIn builds a new login screen and returns the main screen's intent, which is launched
        // here as Joko.
        MainActivity_ main = StandIns.launch(ChatUsers.logIn(joko.email));
        RecyclerView list = ChatUsers.fragment(main, ChatListFragment.class).getView().findViewById(R.id.rv_conversation_list);
        ChatUsers.row(list, intan.name).performClick();
        ChatActivity other = StandIns.launch(StandIns.nextStarted(main));
        // Joko's side opens the room as waiting for his approval.
        assertEquals(Constant.CHAT_TYPE_WAIT_FOR_APPROVAL, other.getIntent().getIntExtra(Constant.CHAT_TYPE, 0));
        Button accept = other.findViewById(R.id.btn_chat_action);
        assertEquals(other.getString(R.string.chatlist_accept_chat), accept.getText().toString());
        accept.performClick();
        // The action button is hidden once the chat has been accepted.
        StandIns.waitFor(() -> accept.getVisibility() == View.GONE);
    }

    /** Opens the room's menu and returns its dialog (a new one each time). */
    private static Dialog menu(ChatActivity chat) {
        chat.findViewById(R.id.btn_chat_menu).performClick();
        // The one-element array lets the wait lambda hand the dialog it finds back out.
        Dialog[] menu = new Dialog[1];
        StandIns.waitFor(() -> {
            DialogFragment f = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("chat_menu");
            // The fragment, its dialog and the dialog's showing state are all checked, because the
            // dialog exists only some time after the fragment is added.
            return f != null && (menu[0] = f.getDialog()) != null && menu[0].isShowing();
        });
        return menu[0];
    }

    /** Job 128: the room's menu turns its notifications off, and vibration with them; it is kept. */
    @Test
    public void roomMenuKeepsTheRoomsNotificationSetting() {
        ChatUsers kiki = ChatUsers.member("Kiki Amalia", 1, 12, 2016);
        // Only the login's effect is used; the returned intent is not launched, and the chat
        // screen is started directly below.
        ChatUsers.logIn(kiki.email);
        // A second new member gives Kiki a partner to build the room with.
        QiscusChatRoom room = Qiscus.buildChatRoomWith(ChatUsers.member("Lina Marlina", 1, 12, 2016).chatEmail())
                .build().toBlocking().first();
        // ChatActivity.generateIntent takes the room and two chat type constants, here same
        // generation and need to be confirmed.
        ChatActivity chat = StandIns.launch(ChatActivity.generateIntent(RuntimeEnvironment.getApplication(), room,
                Constant.CHAT_TYPE_SAME_GENERATION, Constant.CHAT_TYPE_NEED_TO_BE_CONFIRMED));
        Dialog menu = menu(chat);
        Switch vibrate = menu.findViewById(R.id.swVibrate);
        // Vibration starts on and enabled while notifications are on.
        assertTrue(vibrate.isEnabled() && vibrate.isChecked());
        ((Switch) menu.findViewById(R.id.swNotification)).setChecked(false);
        // Turning notifications off disables the vibration switch at once.
        assertFalse(vibrate.isEnabled());
        menu.dismiss();

        // Reopening the menu builds a new dialog, so its switches show the stored setting rather
        // than leftover view state.
        menu = menu(chat);
        assertFalse(((Switch) menu.findViewById(R.id.swNotification)).isChecked());
        assertFalse(((Switch) menu.findViewById(R.id.swVibrate)).isEnabled());
        // The setting is stored per room id; a different id still reads as enabled, so only this
        // room was changed.
        assertFalse(ChatPreferencesHelper.getInstance().isEnableNotification(room.getId()));
        assertTrue(ChatPreferencesHelper.getInstance().isEnableNotification(room.getId() + 1));
    }
}
