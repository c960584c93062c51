/*
 * Extends the chat SDK's chat screen with an archived-room mode. An app ChatRoom read from the
 * arguments alongside the SDK room decides between two states: an archived banner with the input
 * box hidden, or a welcome empty state with the input box shown. onLoadView binds the views and
 * sets up the add-panel toggle. onCreateChatComponents uses those views, so it needs onLoadView to
 * have run first. openArchived and the top-up dialog can switch the mode later, and every switch
 * goes through mChatRoom.
 */
package com.evtetra.mentoring.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.ui.fragment.QiscusChatFragment;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.ui.TopUpActivity;
import com.evtetra.mentoring.ui.dialog.OpenArchivedMessageDialog;
import com.evtetra.mentoring.ui.dialog.TopUpNeededDialog;

import timber.log.Timber;

public class ChatroomQiscusFragment extends QiscusChatFragment {

    /**
     * Key for the app room; the SDK room goes under a separate key so both travel in one bundle.
     */
    private static final String QVC_CHAT_ROOM_DATA = "qvc_chat_room_data";
    @BindView(R.id.archived_text) LinearLayout archivedText;
    @BindView(R.id.box) LinearLayout inputBox;
    @BindView(R.id.empty_chat_icon) ImageView emptyChatIcon;
    @BindView(R.id.empty_chat_title) TextView emptyChatTitle;
    @BindView(R.id.empty_chat_desc) TextView emptyChatDesc;
    @BindView(R.id.button_add_panel) ImageView buttonAddPanel;
    @BindView(R.id.add_panel_costum) LinearLayout addPanelCostum;
    @BindView(R.id.button_send) ImageView buttonSend;
    @BindView(R.id.field_message) EditText fieldMessage;

    private ChatRoom mChatRoom;

    public static ChatroomQiscusFragment newInstance(QiscusChatRoom qiscusChatRoom, ChatRoom chatRoom) {
        ChatroomQiscusFragment fragment = new ChatroomQiscusFragment();
        Bundle args = new Bundle();
        args.putParcelable("chat_room_data", qiscusChatRoom);
        args.putParcelable(QVC_CHAT_ROOM_DATA, chatRoom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResourceLayout() {
        Timber.d("get resource layout...");
        return R.layout.fragment_chatroom_qiscus;
    }

    /**
     * Inject your layout component below
     *
     * @param view the view of current fragment
     */
    @Override
    protected void onLoadView(View view) {
        Timber.d("on load view...");
        super.onLoadView(view);
        // Must run before any bound field is used, including those in onCreateChatComponents.
        ButterKnife.bind(this, view);

        // Each tap flips the extra panel between shown and gone.
        buttonAddPanel.setOnClickListener(v -> {
            if (addPanelCostum.getVisibility() == View.VISIBLE) {
                addPanelCostum.setVisibility(View.GONE);
            } else {
                addPanelCostum.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * You can override this method to use custom message components
     */
    @Override
    protected void onCreateChatComponents(Bundle bundle) {
        Timber.d("on create chat components...");
        if (bundle == null) {
            Timber.d("bundle null...");
        }
        super.onCreateChatComponents(bundle);

        // A null bundle is only logged here.
        if (getArguments() == null) {
            Timber.d("arguments null...");
        }
        resolveQvcChatRoom(getArguments());
        setupArchivedOrNot();

        // Only an emptied field resets the send icon; typing text leaves it as it is.
        fieldMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    buttonSend.setImageDrawable(getResources().getDrawable(R.drawable.ic_send_empty));
                }
            }
        });

        // The send icon starts as the empty one, matching an empty field.
        buttonSend.setImageDrawable(getResources().getDrawable(R.drawable.ic_send_empty));
    }

    private void resolveQvcChatRoom(Bundle bundle) {
        mChatRoom = bundle.getParcelable(QVC_CHAT_ROOM_DATA);
    }

    /**
     * Every change to mChatRoom is followed by this call, keeping banner, empty state and input
     * box in step with the archived flag.
     */
    private void setupArchivedOrNot() {
        if (mChatRoom.isArchived()) {
            emptyChatIcon.setImageResource(R.drawable.ic_empty_message);
            emptyChatTitle.setText(R.string.chat_activity_empty_message);
            emptyChatDesc.setText(R.string.chat_activity_this_chat_room_didnt_have_any_message);
            archivedText.setVisibility(View.VISIBLE);
            inputBox.setVisibility(View.GONE);
        } else {
            emptyChatIcon.setImageResource(R.drawable.ic_chat_empty);
            emptyChatTitle.setText(R.string.chat_activity_welcome);
            emptyChatDesc.setText(R.string.chat_activity_lets_write_message_to_start_conversation);
            archivedText.setVisibility(View.GONE);
            inputBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog gets the interlocutor id. On success the returned ChatRoom replaces mChatRoom and
     * the mode is reapplied; on low balance the top-up prompt is shown.
     */
    @OnClick(R.id.bt_open_archived) public void openArchived() {
        OpenArchivedMessageDialog.newInstance(new OpenArchivedMessageDialog.Listener() {
            @Override
            public void archivedOpened(ChatRoom chatRoom) {
                mChatRoom = chatRoom;
                setupArchivedOrNot();
            }

            @Override
            public void onBalanceNotEnough() {
                showTopUpDialog();
            }
        }, mChatRoom.getInterlocutorId()).show(getFragmentManager(), "OPEN_ARCHIVED");
    }

    /**
     * Cancelling marks the room archived again and reapplies the mode; choosing top-up opens
     * TopUpActivity and leaves the mode as it is.
     */
    private void showTopUpDialog() {
        TopUpNeededDialog dialog = TopUpNeededDialog.newInstance(new TopUpNeededDialog.Listener() {
            @Override
            public void openTopUp() {
                startActivity(new Intent(getActivity(), TopUpActivity.class));
            }

            @Override
            public void onCancelled() {
                mChatRoom.setArchived(true);
                setupArchivedOrNot();
            }
        });
        dialog.show(getFragmentManager(), "TopUp Needed");
    }
}
