/*
 * Chat room screen on the Qiscus base activity: generateIntent packs the room, its chat type and
 * how the chat was started into extras, and onLoadView reads them back, attaches a ChatPresenter
 * and decides whether the single action button shows "accept", "request" or nothing. Accepting
 * goes to presenter.confirmChat; requesting first registers the room with the server through
 * DataManager.startConversation and only then calls presenter.requestChat. The ChatMvpView
 * callbacks update chatType and the button, and onDestroy detaches the presenter.
 */
package id.com.braretec.chatlist.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.data.model.QiscusRoomMember;
import com.qiscus.sdk.ui.QiscusBaseChatActivity;
import com.qiscus.sdk.ui.fragment.QiscusBaseChatFragment;
import com.qiscus.sdk.ui.fragment.QiscusChatFragment;

import id.com.braretec.chatlist.R;
import id.com.braretec.chatlist.ui.model.DataManager;
import id.com.braretec.chatlist.ui.model.local.PreferencesHelper;
import id.com.braretec.chatlist.ui.model.local.RealmHelper;
import id.com.braretec.chatlist.ui.model.model.RoomInfo;
import id.com.braretec.chatlist.ui.model.remote.RetrofitService;
import id.com.braretec.chatlist.ui.util.Constant;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A chat room. A room waiting for approval offers "accept"; a chat started with someone of another
 * generation offers "request" first. The menu sets the room's notifications.
 */
public class ChatActivity extends QiscusBaseChatActivity implements ChatMvpView {

    private int chatType;
    private int actionType;
    private ChatPresenter presenter;
    private DataManager dataManager;
    private Button btnChatAction;

    /**
     * chatType is the room's (Constant.CHAT_TYPE_REGULER ... CHAT_TYPE_WAIT_FOR_APPROVAL);
     * actionType is how the chat was started (Constant.CHAT_TYPE_DIFFERENT_GENERATION, ...).
     */
    public static Intent generateIntent(Context context, QiscusChatRoom qiscusChatRoom, int chatType, int actionType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(CHAT_ROOM_DATA, qiscusChatRoom);
        intent.putExtra(Constant.CHAT_TYPE, chatType);
        intent.putExtra(Constant.ACTION_TYPE_CHAT, actionType);
        return intent;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onLoadView() {
        chatType = getIntent().getIntExtra(Constant.CHAT_TYPE, 0);
        actionType = getIntent().getIntExtra(Constant.ACTION_TYPE_CHAT, 0);
        dataManager = new DataManager(RetrofitService.Creator.getInstance(),
                PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new ChatPresenter(dataManager);
        // Attached here and detached in onDestroy; the callbacks below are how the presenter
        // answers this screen.
        presenter.attachView(this);

        ((TextView) findViewById(R.id.tv_name)).setText(qiscusChatRoom.getName());
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_chat_menu).setOnClickListener(v -> {
            // The menu reads the room from here
            PreferencesHelper.getInstance().setChatMenuRoomId(qiscusChatRoom.getId());
            ChatMenuDialogFragment.newInstance().show(getSupportFragmentManager(), "chat_menu");
        });
        btnChatAction = findViewById(R.id.btn_chat_action);
        btnChatAction.setOnClickListener(v -> {
            String roomId = String.valueOf(qiscusChatRoom.getId());
            // chatType is read when the button is tapped, not when the listener is made, so after
            // a success callback changes it the next tap follows the new type.
            if (chatType == Constant.CHAT_TYPE_WAIT_FOR_APPROVAL) {
                presenter.confirmChat(roomId);
            } else {
                requestChat(roomId);
            }
        });
        // Example: a WAIT_FOR_APPROVAL room shows "accept"; a REGULER room opened with actionType
        // DIFFERENT_GENERATION shows "request"; a REGULER room started any other way, or a room of
        // any other type, hides the button with GONE.
        boolean accept = chatType == Constant.CHAT_TYPE_WAIT_FOR_APPROVAL;
        boolean request = chatType == Constant.CHAT_TYPE_REGULER
                && actionType == Constant.CHAT_TYPE_DIFFERENT_GENERATION;
        btnChatAction.setText(accept ? R.string.chatlist_accept_chat : R.string.chatlist_request_chat);
        btnChatAction.setVisibility(accept || request ? View.VISIBLE : View.GONE);
    }

    /**
     * A chat started from a post's author or a search (initiate_conversation) is known to the
     * server by its two members only, so the room id is given to it (start_conversation) first.
     */
    private void requestChat(String roomId) {
        String target = null;
        // Keeps the email of a member other than the signed-in Qiscus account; with several such
        // members, the last one in the member list wins.
        for (QiscusRoomMember member : qiscusChatRoom.getMember()) {
            if (!member.getEmail().equals(Qiscus.getQiscusAccount().getEmail())) {
                target = member.getEmail();
            }
        }
        // The target id is the email with Constant.QISCUS_EMAIL_FORMAT removed, the reverse of
        // DataUtil.generateEmailForJwtToken, so an email built as id plus that format gives back
        // the id. The call runs on the io scheduler, presenter.requestChat is called only after
        // the server answers, on the main thread, and a failure goes straight to
        // onFailedRequestChat.
        dataManager.startConversation(roomId, target.replace(Constant.QISCUS_EMAIL_FORMAT, ""), target, actionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomInfo -> presenter.requestChat(roomId), this::onFailedRequestChat);
    }

    @Override
    protected QiscusBaseChatFragment onCreateChatFragment() {
        QiscusChatFragment fragment = new QiscusChatFragment();
        Bundle args = new Bundle();
        // The chat fragment gets the room under the same CHAT_ROOM_DATA key that generateIntent
        // used for this activity.
        args.putParcelable(CHAT_ROOM_DATA, qiscusChatRoom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSuccessRequestChat(RoomInfo roomInfo) {
        chatType = roomInfo.getChatType();
        // Confirmed means nothing is left to do, so the button is hidden; otherwise it stays
        // visible but disabled with the waiting-approval text, so the request cannot be sent
        // again.
        if (roomInfo.isConfirmed()) {
            btnChatAction.setVisibility(View.GONE);
        } else {
            btnChatAction.setText(R.string.chatlist_waiting_approval);
            btnChatAction.setEnabled(false);
        }
    }

    @Override
    public void onFailedRequestChat(Throwable throwable) {
        // Also receives the errors of startConversation from requestChat, and shows the
        // throwable's message as it is.
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessConfirmChat(RoomInfo roomInfo) {
        chatType = roomInfo.getChatType();
        btnChatAction.setVisibility(View.GONE);
    }

    @Override
    public void onFailedConfirmChat(Throwable throwable) {
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only set in onLoadView, so this check keeps onDestroy from failing if that
        // never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
