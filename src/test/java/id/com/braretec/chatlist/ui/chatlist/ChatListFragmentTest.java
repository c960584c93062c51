/*
 * Robolectric tests of the chat list fragment inside MainActivity_. Each test makes its members
 * and chats through ChatUsers, clears the chat account, then signs one member in and reads the
 * fragment's RecyclerView. tonoHasRinasChat fills the fields rina, roomId, main and list for the
 * first two tests; the scrolling test sets list itself and the empty-view test sets only main, so
 * any new test must fill a field before reading it. The checks cover the row count, the intent a
 * tap starts, paging while scrolling, and the empty view.
 */
package id.com.braretec.chatlist.ui.chatlist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import id.com.braretec.chatlist.ChatUsers;
import id.com.braretec.chatlist.R;
import id.com.braretec.chatlist.ui.chat.ChatActivity;
import id.com.braretec.chatlist.ui.chatlistcozer.Chatadapter;
import id.com.braretec.chatlist.ui.model.model.Room;
import id.com.braretec.chatlist.ui.util.Constant;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 123 and 124: the Chat tab lists the member's conversations, a page at a time, and opens the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {
    private ChatUsers rina;
    private int roomId;
    private MainActivity_ main;
    private RecyclerView list;

    @Before
    public void setUp() {
        // JUnit runs this before every test method, so StandIns.start() comes ahead of each test's
        // own set-up.
        StandIns.start();
    }

    /** Rina starts a chat with Tono as the friend list does; then Tono signs in on his own device. */
    private void tonoHasRinasChat() {
        rina = ChatUsers.member("Rina Lestari", 1, 11, 2016);
        ChatUsers tono = ChatUsers.member("Tono Wijaya", 1, 11, 2016);
        ChatUsers.logIn(rina.email);
        // The id chatFrom returns is kept so the tapping test can match it against the room the
        // intent carries.
        roomId = tono.chatFrom();
        // Rina's chat user is cleared before Tono logs in, so the screen launched next signs in
        // only Tono.
        Qiscus.clearUser();
        main = StandIns.launch(ChatUsers.logIn(tono.email));
        list = ChatUsers.fragment(main, ChatListFragment.class).getView().findViewById(R.id.rv_conversation_list);
    }

    @Test
    public void chatTabListsTheConversation() {
        tonoHasRinasChat();
        // The returned row is not used here; the count below requires exactly one conversation.
        ChatUsers.row(list, rina.name);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingAConversationOpensItsRoom() {
        tonoHasRinasChat();
        ChatUsers.row(list, rina.name).performClick();
        Intent chat = StandIns.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The room parcel must carry the same id that chatFrom gave in tonoHasRinasChat.
        assertEquals(roomId, chat.<QiscusChatRoom>getParcelableExtra("chat_room_data").getId());
        // 0 is only the default, so a missing CHAT_TYPE extra fails this check unless the constant
        // is itself 0.
        assertEquals(Constant.CHAT_TYPE_SAME_GENERATION, chat.getIntExtra(Constant.CHAT_TYPE, 0));
        ChatActivity screen = StandIns.launch(chat);
        // The opened chat screen shows the other member's name, Rina's, not the signed-in Tono's.
        assertEquals(rina.name, ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Lays the list out in a short window, as a phone shows it, and returns the rows it holds. */
    private int shown() {
        // Both specs are EXACTLY, at 1080 by 400 pixels, and layout uses the same bounds, so the
        // list lays rows out as a phone would; without this pass scrolling has nothing to move.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void scrollingAddsTheNextPageBelowAndAReloadRepeatsNone() {
        ChatUsers tono = ChatUsers.member("Tono Wijaya", 1, 11, 2016);
        ChatUsers.logIn(tono.email);
        // Twelve rooms, two more than the ten rows the first page shows, so one scroll must add a
        // second page of two.
        for (int i = 0; i < 12; i++) {
            ChatUsers.member("Rina Lestari", 1, 11, 2016).chatFrom();
        }
        Qiscus.clearUser();
        ActivityController<MainActivity_> screen = Robolectric.buildActivity(MainActivity_.class, ChatUsers.logIn(tono.email)).setup();
        list = ChatUsers.fragment(screen.get(), ChatListFragment.class).getView().findViewById(R.id.rv_conversation_list);
        // waitFor calls shown() again on each check, so layout is redone until the first page of
        // 10 arrives.
        StandIns.waitFor(() -> shown() == 10);
        list.scrollBy(0, 300);
        StandIns.waitFor(() -> shown() == 12);
        Chatadapter chats = (Chatadapter) list.getAdapter();
        // Kept so the wait below can tell when a reload has replaced the data: it ends once the
        // first item is a different object.
        Room first = chats.getData().get(0);
        // Pausing and resuming reloads the list; the count must stay 12, not 22, so reloaded rooms
        // replace the rows instead of adding to them.
        screen.pause().resume();
        StandIns.waitFor(() -> chats.getData().get(0) != first);
        assertEquals(12, shown());
    }

    @Test
    public void memberWithoutChatsSeesTheEmptyView() {
        // Umar starts no chat, so his list has nothing to show.
        main = StandIns.signIn(ChatUsers.member("Umar Said", 2, 22, 2011).email, "password1");
        View empty = ChatUsers.fragment(main, ChatListFragment.class).getView().findViewById(R.id.emptyView);
        StandIns.waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }
}
