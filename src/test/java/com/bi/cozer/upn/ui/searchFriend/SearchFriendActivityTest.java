/*
 * Exercises the friend search reached from the chat list. setUp creates two members with the same
 * faculty and major but different entry years via ChatUsers.member, signs in as the first, and
 * goes from the chat list's add-friend button to the friend list and its search icon. It waits for
 * the unfiltered list, types the second member's name, waits until one row remains, and keeps the
 * search intent and the found row for both tests. One test checks the intent and the row's text;
 * the other taps the row and checks the chat intent it starts.
 */
package com.bi.cozer.upn.ui.searchFriend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import id.com.braretec.chatlist.ChatUsers;
import id.com.braretec.chatlist.ui.chat.ChatActivity;
import id.com.braretec.chatlist.ui.chatlist.ChatListFragment;
import id.com.braretec.chatlist.ui.friendlist.FriendListActivity;
import id.com.braretec.chatlist.ui.util.Constant;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 126: the friend list's search opens this screen, which finds people by name; job 129 (as
 * job 86): tapping one starts a conversation with them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendActivityTest {
    /**
     * The member searched for; its name is typed into the search and used to find the row.
     */
    private ChatUsers gita;
    /**
     * Intent that started the search screen, kept to check its target and extras.
     */
    private Intent search;
    /**
     * The single row left after filtering by name.
     */
    private View found;

    /**
     * Fajar (Management, 2015) opens the search from his friend list; once it lists everyone, he
     * types Gita's (2018) name.
     */
    @Before
    public void setUp() {
        StandIns.start();
        ChatUsers fajar = ChatUsers.member("Fajar Nugroho", 2, 21, 2015);
        gita = ChatUsers.member("Gita Permata", 2, 21, 2018);
        MainActivity_ main = StandIns.signIn(fajar.email, "password1");
        ChatUsers.fragment(main, ChatListFragment.class).getView()
                .findViewById(id.com.braretec.chatlist.R.id.btn_add_friend_list).performClick();
        FriendListActivity friends = StandIns.launch(StandIns.nextStarted(main));
        friends.findViewById(id.com.braretec.chatlist.R.id.ivSearch).performClick();
        search = StandIns.nextStarted(friends);
        SearchFriendActivity screen = StandIns.launch(search);
        RecyclerView list = screen.findViewById(R.id.rv_friend_list);
        // Waiting for more than one entry first makes sure the full list has loaded, so the later
        // count of one shows the filter worked rather than an unfinished load.
        StandIns.waitFor(() -> list.getAdapter().getItemCount() > 1);
        ((EditText) screen.findViewById(R.id.etText)).setText(gita.name);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == 1);
        found = ChatUsers.row(list, gita.name);
    }

    @Test
    public void friendListSearchFindsPeopleByName() {
        assertEquals(SearchFriendActivity.class.getName(), search.getComponent().getClassName());
        // The searching user's major and entry year are passed joined by a space under the "major"
        // extra.
        assertEquals("Management 2015", search.getStringExtra("major"));
        // Rows show the other member's major as their description.
        assertEquals("Management", ((TextView) found.findViewById(R.id.tv_title_desc)).getText().toString());
    }

    @Test
    public void tappingAPersonOpensAChatWithThem() {
        found.findViewById(R.id.friendlayout).performClick();
        // The row's context is the search activity, so it is cast back to read the intent that
        // activity started.
        Intent chat = StandIns.nextStarted((SearchFriendActivity) found.getContext());
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(gita.name, chat.<QiscusChatRoom>getParcelableExtra("chat_room_data").getName());
        assertEquals(Constant.CHAT_TYPE_REGULER, chat.getIntExtra(Constant.CHAT_TYPE, 0));
        // The two members have different entry years, and the chat is started as a
        // different-generation one; the default of 0 makes a missing extra fail the assertion.
        assertEquals(Constant.CHAT_TYPE_DIFFERENT_GENERATION, chat.getIntExtra(Constant.ACTION_TYPE_CHAT, 0));
    }
}
