/*
 * Shows a paged, pull-to-refresh list of friends and opens a chat with the friend that is tapped.
 * FriendListPresenter delivers pages through showFriendList. An endless-scroll listener asks for
 * further pages, and onResume reloads page one. Tapping a friend reuses a Qiscus chat room from
 * the local store if one exists. Otherwise the room is built, the presenter registers the
 * conversation, and either successStartConversation or the room-already-exists failure opens
 * ChatActivity. The friend, room and action type are kept in fields between these asynchronous
 * steps.
 */
package id.com.braretec.chatlist.ui.friendlist;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;

import id.com.braretec.chatlist.ChatListApp;
import id.com.braretec.chatlist.R;
import id.com.braretec.chatlist.ui.adapter.FriendListAdapter;
import id.com.braretec.chatlist.ui.chat.ChatActivity;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.Friend;
import id.com.braretec.chatlist.ui.model.model.RoomInfo;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import id.com.braretec.chatlist.ui.util.DataUtil;
import id.com.braretec.chatlist.ui.util.EndlessRecylerOnScrollListener;

import java.util.List;

import android.widget.Toast;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendListActivity extends AppCompatActivity implements FriendListMvpView, FriendListAdapter.OnFriendListener {

    private ImageView backButton;
    private TextView tvMajor;
    private RecyclerView rvFriendList;
    private FriendListAdapter adapter;
    private FriendListPresenter presenter;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView ivSearch;
    private RelativeLayout badConnectionView;
    private Button btnReload;
    private Friend friend;
    /**
     * This is the room that ChatActivity opens after the conversation callback. It is set from the
     * local store or from a newly built room.
     */
    private QiscusChatRoom qiscusChatRoom;
    /**
     * Kept so onDestroy can cancel a room build that is still in progress.
     */
    private Subscription chatRoomSubscription;
    /**
     * Passed to ChatActivity and to startConversation. It starts at 1, and every item tap sets it
     * to 2; nothing here sets it back.
     */
    private int actionType = 1;
    private Long userGeneration;
    /**
     * Highest page applied so far. showFriendList ignores any page not above it unless that page
     * is 1.
     */
    private int pagenow = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend_list);

        // The listeners set in initView read the presenter field only when they fire, so they see
        // the presenter created in the next step.
        initView();

        initPresenter();
    }

    private void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new FriendListAdapter(this, this);
        rvFriendList = findViewById(R.id.rv_friend_list);
        backButton = findViewById(R.id.btn_back);
        tvMajor = findViewById(R.id.tv_major);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        badConnectionView = findViewById(R.id.badConnectionView);
        btnReload = findViewById(R.id.btn_reload);
        ivSearch = findViewById(R.id.ivSearch);
        // Reloading asks for page 1. When that page is shown, the list is reset and the
        // bad-connection view is hidden.
        btnReload.setOnClickListener(view -> presenter.showFriendList(1));
        rvFriendList.setLayoutManager(linearLayoutManager);
        rvFriendList.setAdapter(adapter);
        rvFriendList.addOnScrollListener(pager());
        swipeRefresh.setOnRefreshListener(() -> presenter.showFriendList(1));
        backButton.setOnClickListener(view -> onBackPressed());

        // The header is the major, then one space, then the entry year. The same string is handed
        // to the search screen.
        String yearEntri = PreferencesHelper.getInstance().getProfile().getYearEntri();
        String major = PreferencesHelper.getInstance().getProfile().getMajor();
        String userProfile = major + " " + yearEntri;
        tvMajor.setText(userProfile);
        ivSearch.setOnClickListener(view -> {
            ChatListApp.startSearch(this, userProfile);
        });
    }

    private void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new FriendListPresenter(dataManager);
        presenter.attachView(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resets the first-click flag each time the screen comes back to the foreground; the
        // room-build error path resets it too.
        PreferencesHelper.getInstance().setFirstClickChat(true);
        // Reloads page 1 on every resume. When the result arrives, the adapter is cleared and
        // paging restarts.
        presenter.showFriendList(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stays null until a friend with no stored room is tapped.
        if (chatRoomSubscription != null) {
            chatRoomSubscription.unsubscribe();
        }
        presenter.detachView();
    }

    /**
     * Returns a new listener each time, and onLoadMore forwards the page number that the listener
     * supplies. showFriendList installs a fresh listener on page 1 so this numbering starts over.
     */
    private EndlessRecylerOnScrollListener pager() {
        return new EndlessRecylerOnScrollListener((LinearLayoutManager) rvFriendList.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page) {
                presenter.showFriendList(current_page);
            }
        };
    }

    @Override
    public void showFriendList(List<Friend> friendList, int page, int total) {

        // page 1 replaces the list; other pages are applied only when newer than the last shown one
        if (pagenow < page || page == 1) {
            if (page == 1) {
                adapter.clear();
                // Dropping the old listener discards its page count, so endless scrolling after a
                // reload asks for page 2 again.
                rvFriendList.clearOnScrollListeners();
                rvFriendList.addOnScrollListener(pager());
            }
            // Worked case with total 25. Page 1 with 10 friends shows 10, page 2 with 10 shows 20,
            // and page 3 with 5 shows 25. A repeated page 3 fails the pagenow test, and any later
            // page adds nothing because the count is no longer below total.
            if (page == 1 && friendList.size() == 0) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            } else if (page == 1 && friendList.size() > 0 && adapter.getItemCount() < total) {
                adapter.add(friendList);
                adapter.notifyDataSetChanged();
            } else if (page > 1 && friendList.size() > 0 && adapter.getItemCount() < total) {
                adapter.add(friendList);
            }
            if (badConnectionView.getVisibility() == View.VISIBLE) {
                badConnectionView.setVisibility(View.GONE);
            }
            // Recorded even when nothing was added, so a lower page that arrives late is still
            // ignored.
            pagenow = page;
        }
    }

    @Override
    public void showEmptyFriendList() {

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
    public void showErrorFriendList(Throwable throwable) {
        throwable.printStackTrace();
        // Matches the fixed message of ErrorConnectionException's no-argument constructor. Other
        // errors are only printed and leave the reload view as it is.
        if ("No Connection, Please check your connection".equals(throwable.getMessage())) {
            badConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void successStartConversation(RoomInfo roomInfo) {
        // roomInfo is not read; the room stored by startChat's subscription is the one opened.
        if (qiscusChatRoom != null) {
            startActivity(ChatActivity.generateIntent(this,
                    qiscusChatRoom, friend.getChatType(), actionType));
        }
    }

    @Override
    public void onFailedStartConversation(Throwable throwable) {
        // If the server says the conversation already exists, this is handled as success and the
        // same room opens. Any other error is shown in a toast, which uses toString when the
        // message is null.
        if (throwable.getMessage() != null && throwable.getMessage().contains("room_id already exist")) {
            if (qiscusChatRoom != null) {
                startActivity(ChatActivity.generateIntent(this,
                        qiscusChatRoom, friend.getChatType(), actionType));
            }
        } else {
            throwable.printStackTrace();
            Toast.makeText(this, throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void successCheckUser() {
        if (friend != null) {
            // Opens the chat with status true when the friend's generation equals the user's, and
            // false otherwise.
            if (userGeneration.equals(friend.getGeneration())) {
                startChat(friend, true);
            } else {
                startChat(friend, false);
            }
        }
    }

    @Override
    public void onFailedCheckUser() {
    }

    /**
     * Stores the friend and sets actionType to 2 before opening, because later callbacks read both
     * fields.
     */
    @Override
    public void onItemClicked(Friend friend) {
        this.friend = friend;
        actionType = 2;
        startChat(friend, true);
    }

    private void startChat(Friend friend, boolean status) {
        // The room is looked up by the address DataUtil derives from the friend id, which is the
        // same key used to build a new room.
        QiscusChatRoom localRoom = Qiscus.getDataStore()
                .getChatRoom(DataUtil.generateEmailForJwtToken(friend.getId()));
        // A stored room is renamed to the friend's current name, saved, and opened at once without
        // contacting the presenter.
        if (localRoom != null) {
            qiscusChatRoom = localRoom;
            localRoom.setName(friend.getName());
            Qiscus.getDataStore().update(localRoom);
            startActivity(ChatActivity.generateIntent(this, qiscusChatRoom, friend.getChatType(), actionType));
        } else {
            // A new room is built on the IO scheduler and delivered on the main thread, and then
            // the presenter registers it. ChatActivity opens later, from successStartConversation
            // or from the already-exists failure.
            chatRoomSubscription = Qiscus.buildChatRoomWith(DataUtil.generateEmailForJwtToken(friend.getId()))
                    .withTitle(friend.getName() == null ? " " : friend.getName())
                    .build()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(qiscusChatRoom -> {
                                this.qiscusChatRoom = qiscusChatRoom;
                                presenter.sendStartConversation(String.valueOf(qiscusChatRoom.getId()),
                                        friend.getId(),
                                        DataUtil.generateEmailForJwtToken(friend.getId()),
                                        actionType);
                            }
                            , throwable -> {
                                // If the build fails, the first-click flag is reset as onResume
                                // does.
                                PreferencesHelper.getInstance().setFirstClickChat(true);
                                throwable.printStackTrace();
                            });
        }


    }
}
