/*
 * Shows the user's chat rooms in a paged, pull-to-refresh list and opens a room when one is
 * tapped. onCreateView wires the views, builds the adapter and endless-scroll listener, then
 * creates a ChatListPresenter that calls back into showChatrooms with each fetched page. Every
 * resume reloads page 1 and re-arms a first-click preference flag, and a room tap only opens a
 * room while that flag is set. The presenter is attached in onCreateView and detached in
 * onDestroy, so its callbacks reach this fragment only between those two calls.
 */
package id.com.braretec.chatlist.ui.chatlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;

import id.com.braretec.chatlist.R;
import id.com.braretec.chatlist.ui.adapter.ConversationAdapter;
import id.com.braretec.chatlist.ui.chatlistcozer.Chatadapter;
import id.com.braretec.chatlist.ui.friendlist.FriendListActivity;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.Chatroom;
import id.com.braretec.chatlist.ui.model.model.Room;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import id.com.braretec.chatlist.ui.util.ChatRoomNavigator;
import id.com.braretec.chatlist.ui.util.EndlessRecylerOnScrollListener;

import java.util.Arrays;
import java.util.List;

public class ChatListFragment extends Fragment implements ConversationAdapter.OnConversationListener, ChatListMvpView , Chatadapter.onChatRoomListener {

    private FloatingActionButton btnAddChat;

    private Chatadapter adapter;
    private ChatListPresenter presenter;
    /**
     * Stays true until the first non-empty page 1 arrives; after that, a list only replaces the
     * adapter contents when its first room id differs.
     */
    private boolean firstInput = true;
    private RecyclerView rvConversationList;
    private RelativeLayout emptyViewLayout;
    private SwipeRefreshLayout swipeRefresh;

    public static ChatListFragment newInstance() {
        Bundle args = new Bundle();
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chats, container, false);
        btnAddChat = view.findViewById(R.id.btn_add_friend_list);
        rvConversationList = view.findViewById(R.id.rv_conversation_list);
        emptyViewLayout = view.findViewById(R.id.emptyView);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);

        // The add button leaves this screen for FriendListActivity and does not change the list
        // itself.
        btnAddChat.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FriendListActivity.class);
            startActivity(intent);
        });

        // A pull always reloads from page 1 through the online sync path; showChatrooms turns the
        // spinner off when the result arrives.
        swipeRefresh.setOnRefreshListener(() -> {
            presenter.showListConversationOnline(1);
        });
        // initView must run before initPresenter, because the presenter's results are delivered
        // into the adapter that initView creates.
        initView();
        initPresenter();

        return view;
    }

    //region INIT
    private void initView() {

        adapter = new Chatadapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvConversationList.setAdapter(adapter);
        rvConversationList.setLayoutManager(layoutManager);
        // The scroll listener passes its own page counter to the presenter, so scrolling past the
        // end requests page 2, then page 3, and so on.
        rvConversationList.addOnScrollListener(new EndlessRecylerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                presenter.showListConversationOnline(current_page);
            }
        });
    }

    private void initPresenter() {
        DataManager dataManager = new DataManager(
                RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(),
                RealmHelper.getInstance());
        presenter = new ChatListPresenter(dataManager);
        presenter.attachView(this);

    }

    //endregion

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading page 1 on every resume picks up rooms that changed while another screen was in
        // front.
        presenter.showListConversationOnline(1);
        // Re-arms the single-open gate, so one tap is allowed again after returning from a chat
        // room.
        PreferencesHelper.getInstance().setFirstClickChat(true);
    }


    @Override
    public void onItemConversationListener(Room room) {
        // The flag is cleared right after the room launches, so a quick second tap does nothing
        // until onResume or onFailedOpenChatRooms sets it back to true.
        if (PreferencesHelper.getInstance().getFistClickChat()){
            ChatRoomNavigator.openChatRoom(getActivity(), room, (room.getChatType()).intValue()).start();
            PreferencesHelper.getInstance().setFirstClickChat(false);
        }
    }


    @Override
    public void showChatrooms(List<Room> room, int page) {
        // An empty first page means the user has no rooms, so the empty view is shown instead of
        // the list; an empty later page leaves the current list as it is.
        if (room.isEmpty() && page == 1) {
            emptyViewLayout.setVisibility(View.VISIBLE);
            rvConversationList.setVisibility(View.GONE);
        } else {
            if (firstInput && !room.isEmpty() && page == 1) {
                adapter.refreshWithData(room);

                emptyViewLayout.setVisibility(View.GONE);
                rvConversationList.setVisibility(View.VISIBLE);
                firstInput = false;
            } else if (!room.isEmpty() && (adapter.getData().get(0).getId() != room.get(0).getId())) {
                emptyViewLayout.setVisibility(View.GONE);
                rvConversationList.setVisibility(View.VISIBLE);
                adapter.refreshWithData(room);
            }
        }
        // The refresh spinner is turned off on every path, including when the list is left
        // unchanged.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showEmptyChatroom() {
    }

    @Override
    public void updateChatroom(Chatroom chatroom) {
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void removeChatroom(Chatroom chatroom) {
    }

    @Override
    public void onSuccessOpenChatRoom(QiscusChatRoom qiscusChatRoom, long chatType) {
    }

    @Override
    public void onFailedOpenChatRooms(Throwable throwable) {
        // Re-arms the gate after a failed open, so the user can tap a room again without leaving
        // the screen.
        PreferencesHelper.getInstance().setFirstClickChat(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching drops the presenter's view reference and its subscriptions, so late network
        // results are not delivered to a destroyed fragment.
        presenter.detachView();
    }
    @Override
    public void onClick(Room room) {

        Qiscus.buildGroupChatRoom("GroupName", Arrays.asList("member-one@mail.example", "member-two@mail.example"))
                .withAvatar("")
                .build(new Qiscus.ChatBuilderListener() {
                    @Override
                    public void onSuccess(QiscusChatRoom qiscusChatRoom) {
                        qiscusChatRoom.getMember();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
        // Uses the same one-shot preference gate as onItemConversationListener.
        if (PreferencesHelper.getInstance().getFistClickChat()){
            ChatRoomNavigator.openChatRoom(getActivity(), room, (room.getChatType()).intValue()).start();
            PreferencesHelper.getInstance().setFirstClickChat(false);
        }
    }
}
