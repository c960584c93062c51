/*
 * Lets the user search their chat friends and open a conversation with one. The query text goes
 * through SearchPresenter.postSearchUser on four triggers: screen start, every edit, a tap on the
 * search icon and pull-to-refresh. The result feeds either SearchFriendAdapter or a not-found
 * message. A tapped row comes back through onItemClicked, which stores the friend and an action
 * type and asks ChatValidatePresenter to initiate a conversation. On success, startChat reuses or
 * builds a Qiscus chat room and opens ChatActivity; userFriend and actionType carry the state from
 * the tap to that launch.
 */
package com.bi.cozer.upn.ui.searchFriend;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.user.UserFriend;
import com.bi.cozer.upn.presenter.SearchPresenter;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;

import id.com.braretec.chatlist.ui.chat.ChatActivity;
import id.com.braretec.chatlist.ui.chat.ChatValidateMvpView;
import id.com.braretec.chatlist.ui.chat.ChatValidatePresenter;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.TimelineRoomInfo;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import id.com.braretec.chatlist.ui.util.DataUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFriendActivity extends AppCompatActivity implements ChatValidateMvpView, SearchFriendAdapter.OnFriendListener{
    final Handler handler = new Handler();
    private ImageView ivSearch;
    private TextView tvNotFound;
    private ImageView btnClear;
    private RecyclerView rvFriendList;
    private EditText etText;
    private ChatValidatePresenter presenter;
    private SearchFriendAdapter adapter;
    /**
     * Room last opened or built by startChat, the one handed to ChatActivity.
     */
    private QiscusChatRoom qiscusChatRoom;
    /**
     * Friend from the latest tap; startChat reads it, and onItemClicked sets it before the
     * conversation request is sent.
     */
    private UserFriend userFriend;
    private TextView tv_major;
    private SwipeRefreshLayout swipe;

    // Strips both the first and the last character.
    private static String removeLastChar(String s) {
        return s.substring(1, s.length() - 1);

    }
    /**
     * Holds 2 when the tapped friend's generation equals the user's entry year, otherwise 1. The
     * same value goes to initiateConversation and to ChatActivity.
     */
    private int actionType = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friends);
        initPresenter();
        initView();
        // initProgress runs last, so mProgress stays null until it has run; showLoading and
        // dismissLoading depend on it.
        initProgress();
    }

    private void initPresenter() {
        DataManager mDataManager = new DataManager(
                RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(),
                RealmHelper.getInstance()
        );
        presenter = new ChatValidatePresenter(mDataManager);
        // Registers this activity as the view, so the loading, success and failure callbacks of
        // the presenter arrive here.
        presenter.attachView(this);
    }

    private void initView() {
        tv_major = findViewById(R.id.tv_major);
        tv_major.setText(getIntent().getStringExtra("major"));
        btnClear = findViewById(R.id.btnClear);
        etText = findViewById(R.id.etText);
        rvFriendList = findViewById(R.id.rv_friend_list);
        swipe = findViewById(R.id.swipe_refresh);
        ivSearch = findViewById(R.id.ivSearch);
        tvNotFound = findViewById(R.id.tvNotFound);

        this.adapter = new SearchFriendAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFriendList.setLayoutManager(layoutManager);
        rvFriendList.setAdapter(adapter);
        ivSearch.setOnClickListener(v -> searchFriend());
        // Runs a first search with the still-empty query text.
        searchFriend();

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change of the text sends its own search request.
                searchFriend();
            }
        });

        btnClear.setOnClickListener(v -> {
            // The clear button doubles as back: with an empty query it closes the screen.
            // Otherwise, clearing the text fires afterTextChanged and so a fresh search with the
            // empty query.
            if (etText.getText().toString().equals("")){
                finish();
            }else {
                etText.setText("");
            }
        });

        swipe.setOnRefreshListener(() -> searchFriend());
    }


    /**
     * Sends the current query and posts the outcome to the UI thread with runOnUiThread, because
     * no scheduler is set on this observable here. An empty data list hides the list and shows the
     * not-found text containing the query; otherwise the list is shown and the rows are handed to
     * the adapter. Errors are only printed.
     */
    private void searchFriend() {
        SearchPresenter.postSearchUser(etText.getText().toString())
                .subscribe(response ->
                        runOnUiThread(() -> {
                            swipe.setRefreshing(false);
                            if (response.getData().size() == 0){
                                rvFriendList.setVisibility(View.GONE);
                                tvNotFound.setVisibility(View.VISIBLE);
                                tvNotFound.setText("username '"+etText.getText().toString()+"' Tidak ditemukan dalam daftar teman obrolan Anda, cari di direktori kampus");
                            }else {
                                rvFriendList.setVisibility(View.VISIBLE);
                                tvNotFound.setVisibility(View.GONE);
                                adapter.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }),
                        Throwable::printStackTrace);
    }

    @Override
    public void onItemClicked(UserFriend userFriend) {
        this.userFriend = userFriend;
        // getYearEntri must return a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. Example: entry year "2019" with generation 2019 gives actionType
        // 2; generation 2018 gives 1.
        String yearEntryUser = PreferencesHelper.getInstance().getProfile().getYearEntri();
        int year = Integer.parseInt(yearEntryUser);
        if (year == userFriend.getGeneration()){
            actionType = 2;
        }else {
            actionType = 1;
        }
        // The id from DataUtil.generateEmailForJwtToken is also the key startChat looks up in the
        // Qiscus store, so both places must derive it the same way.
        presenter.initiateConversation(
                userFriend.getId(),
                DataUtil.generateEmailForJwtToken(userFriend.getId()),
                userFriend.getName(),
                actionType);
    }

    @Override
    public void onSuccessInitConversation(TimelineRoomInfo roomPageInfo) {
        // The room info passed in supplies the chat type that ChatActivity receives.
        startChat(roomPageInfo);
    }

    /**
     * Opens a chat with userFriend. If a room is already in the Qiscus data store under the
     * friend's generated id, it is renamed to the friend's current name, saved and opened at once.
     * Otherwise a new room is built on Schedulers.io and opened on the main thread once it
     * arrives.
     */
    private void startChat(TimelineRoomInfo chatRoom) {

        QiscusChatRoom savedChatRoom = Qiscus.getDataStore()
                .getChatRoom(DataUtil.generateEmailForJwtToken(userFriend.getId()));

        if (savedChatRoom != null) {
            qiscusChatRoom = savedChatRoom;
            savedChatRoom.setName(userFriend.getName());
            Qiscus.getDataStore().update(savedChatRoom);
            startActivity(ChatActivity.generateIntent(this, qiscusChatRoom, chatRoom.getChatType(), actionType));
        } else {
            Qiscus.buildChatRoomWith(DataUtil.generateEmailForJwtToken(userFriend.getId()))
                    .withTitle(userFriend.getName() == null ? " "
                            : userFriend.getName())
                    .build()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(qiscusChatRoom1 -> {
                        qiscusChatRoom = qiscusChatRoom1;

                        startActivity(ChatActivity.generateIntent(this,
                                qiscusChatRoom, chatRoom.getChatType(), actionType));
                    }, throwable -> {
                        // If building the room fails, the first-click-chat preference is set to
                        // true and no chat is opened.
                        PreferencesHelper.getInstance().setFirstClickChat(true);
                        throwable.printStackTrace();
                    });
        }
    }

    @Override
    public void onFailedInitConversation(Throwable throwable) {

    }

    /**
     * Loading dialog, created in initProgress and shown or dismissed through the
     * ChatValidateMvpView callbacks.
     */
    protected ProgressDialog mProgress;
    private void initProgress() {
        mProgress = new ProgressDialog(this);
        mProgress.setMessage("Loading...");
    }

    @Override
    public void dismissLoading() {
        mProgress.dismiss();
    }

    @Override
    public void showLoading() {
        mProgress.show();
    }
}
