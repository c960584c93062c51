/*
 * Robolectric test in which Dewi, once signed in, opens the friend list from the chat tab's add
 * button. Of the three members made, only Eko appears, and tapping Eko starts a chat. The intent
 * that follows is checked for the chat screen, its chat type and Eko's room name. The room's id
 * must also be the first conversation the data layer lists.
 */
package id.com.braretec.chatlist.ui.friendlist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import id.com.braretec.chatlist.ChatUsers;
import id.com.braretec.chatlist.R;
import id.com.braretec.chatlist.ui.chat.ChatActivity;
import id.com.braretec.chatlist.ui.chatlist.ChatListFragment;
import id.com.braretec.chatlist.ui.util.Constant;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 125: the Chat tab's add button lists the classmates of the member's major (others are left
 * out); tapping one starts a chat with them.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {

    @Test
    public void tappingAClassmateStartsAChat() {
        StandIns.start();
        ChatUsers dewi = ChatUsers.member("Dewi Anggraini", 3, 31, 2017);
        ChatUsers eko = ChatUsers.member("Eko Saputra", 3, 31, 2017);
        // Fina is made with different numbers from Dewi and Eko, so she must be left off the list.
        ChatUsers.member("Fina Rahayu", 1, 11, 2017);
        MainActivity_ main = StandIns.signIn(dewi.email, "password1");
        ChatUsers.fragment(main, ChatListFragment.class).getView().findViewById(R.id.btn_add_friend_list).performClick();
        FriendListActivity friends = StandIns.launch(StandIns.nextStarted(main));
        RecyclerView list = friends.findViewById(R.id.rv_friend_list);
        ChatUsers.row(list, eko.name).findViewById(R.id.friendlayout).performClick();
        // One row means both Dewi and Fina are left out and only Eko is shown.
        assertEquals(1, list.getAdapter().getItemCount());

        Intent chat = StandIns.nextStarted(friends);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Constant.CHAT_TYPE_SAME_GENERATION, chat.getIntExtra(Constant.CHAT_TYPE, 0));
        QiscusChatRoom room = chat.getParcelableExtra("chat_room_data");
        assertEquals(eko.name, room.getName());
        // Conversation ids are strings, so the int room id is joined to "" before comparing, and
        // page 1 must begin with this new room.
        assertEquals("" + room.getId(), ChatUsers.data().getConversationList(1).toBlocking().first().get(0).getId());
    }
}
