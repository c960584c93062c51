/*
 * A chat room screen built on the Qiscus SDK's base chat activity, carrying the app's own ChatRoom
 * alongside the SDK room. generateIntent packs both rooms into the intent. onViewReady recovers
 * the app room and closes the screen if none is found; only then does it run the base setup, fill
 * the header and create the presenter. The voice call button sends a feature vote through the
 * presenter, and the video call button confirms the fee before starting CallActivity.
 */
package com.evtetra.mentoring.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import com.qiscus.sdk.ui.QiscusBaseChatActivity;
import com.qiscus.sdk.ui.fragment.QiscusBaseChatFragment;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.presenter.ChatQiscusPresenter;
import com.evtetra.mentoring.ui.dialog.SimpleDialog;
import com.evtetra.mentoring.ui.fragment.ChatroomQiscusFragment;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;

import java.util.Date;

import timber.log.Timber;

public class ChatroomQiscusActivity extends QiscusBaseChatActivity implements ChatQiscusPresenter.View {
    /**
     * Key for the app's ChatRoom, used for both the intent extra and the saved-state bundle.
     */
    private static final String QVC_CHAT_ROOM_DATA = "qvc_chat_room_data";

    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_rate) TextView tvRate;
    @BindView(R.id.iv_voice_call) ImageView ivVoiceCall;
    @BindView(R.id.iv_video_call) ImageView ivVideoCall;

    /**
     * Resolved in onViewReady; if neither the intent nor saved state holds it, it stays null and
     * the activity finishes.
     */
    private ChatRoom mChatRoom;
    /**
     * Set only when the vote button is pressed, so onSuccess depends on a vote having been started
     * first.
     */
    private SimpleDialog simpleDialog;
    /**
     * Created only after a chat room is resolved, so it stays null if onViewReady returned early.
     */
    private ChatQiscusPresenter presenter;

    public static Intent generateIntent(Context context, QiscusChatRoom qiscusChatRoom, ChatRoom chatRoom) {
        Intent intent = new Intent(context, ChatroomQiscusActivity.class);
        // The SDK room goes under its own literal key, separate from QVC_CHAT_ROOM_DATA.
        intent.putExtra("chat_room_data", qiscusChatRoom);

        if(chatRoom == null) {
            Timber.d("generate intent, chatroom null...");
        }

        // A null chatRoom is still stored, and the receiving activity then finishes in
        // resolveQvcChatRoom.
        intent.putExtra(QVC_CHAT_ROOM_DATA, chatRoom);
        return intent;
    }

    @Override
    protected int getResourceLayout() {
        Timber.d("get resource layout...");
        return R.layout.activity_chatroom_qiscus;
    }

    @Override
    protected void onLoadView() {
        Timber.d("on load view...");
        ButterKnife.bind(this);
    }

    @Override
    protected QiscusBaseChatFragment onCreateChatFragment() {
        Timber.d("on create chat fragment...");
        if(mChatRoom == null) {
            Timber.d("chatroom null...");
        }
        // A null mChatRoom is only logged here, so the fragment receives whatever value has been
        // resolved by the time this runs.
        return ChatroomQiscusFragment.newInstance(qiscusChatRoom, mChatRoom);
    }

    @Override
    public void onUserStatusChanged(String user, boolean online, Date lastActive) {
        Timber.d("on user status changed...");
    }

    @Override
    public void onUserTyping(String user, boolean typing) {
        Timber.d("on user typing...");
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        Timber.d("on view ready...");
        resolveQvcChatRoom(savedInstanceState);
        // Returning before super.onViewReady skips the base setup for a screen that finish() is
        // already closing.
        if (mChatRoom == null) {
            return;
        }
        super.onViewReady(savedInstanceState);
        tvName.setText(qiscusChatRoom.getName());
        // The rate is formatted as rupiah by CurrencyFormater and inserted into the per-minute
        // string resource.
        tvRate.setText(String.format(AndroidUtilities.getString(R.string.chat_activity_call_rate_per_minute), CurrencyFormater.formatRp(mChatRoom.getRate())));

        // Admin rooms hide the rate and both call buttons.
        if (mChatRoom.isAdmin()) {
            tvRate.setVisibility(android.view.View.GONE);
            ivVoiceCall.setVisibility(android.view.View.GONE);
            ivVideoCall.setVisibility(android.view.View.GONE);
        }

        presenter = new ChatQiscusPresenter(this);
    }

    private void resolveQvcChatRoom(Bundle savedInstanceState) {
        // The intent extra takes priority; saved state is read only when the extra is missing.
        mChatRoom = getIntent().getParcelableExtra(QVC_CHAT_ROOM_DATA);

        if (mChatRoom == null && savedInstanceState != null) {
            mChatRoom = savedInstanceState.getParcelable(QVC_CHAT_ROOM_DATA);
        }

        if (mChatRoom == null) {
            finish();
        }
    }

    // Voice call is not available yet; the dialog lets the user vote for the feature instead.
    @OnClick(R.id.iv_voice_call)
    public void startVoiceCall() {
        new SimpleDialog.Builder().setTitle("PERHATIAN!")
                .setMessage("Mohon maaf, fitur voice call saati ini belum tersedia. Beritahu kami jika Anda merasa fitur ini perlu dan penting!")
                .setPositiveButtonListener(dialog -> {
                    // Kept so onSuccess can dismiss this dialog once the vote request succeeds.
                    simpleDialog = dialog;
                    presenter.voteCallFeature();
                })
                .setNegativeButtonListener(dialog -> ((DialogFragment) dialog).dismiss())
                .setPositiveText("Beritahu")
                .build().show(getSupportFragmentManager(), "INITIATE_CALL");
    }

    @OnClick(R.id.iv_video_call)
    public void startVideoCall() {
        new SimpleDialog.Builder().setTitle("You are initiating a call.")
                .setMessage("Please note that you will incur the fee stated at the top of this chat room.")
                .setPositiveButtonListener(dialog -> {
                    // Builds an outgoing call from the other party's details and the room's rate.
                    Call call = Call.generateCallFromMe(mChatRoom.getInterlocutorId(), mChatRoom.getInterlocutorName(),
                            mChatRoom.getInterlocutorEmail(), mChatRoom.getInterlocutorAvatar(), mChatRoom.getRate(),
                            mChatRoom.getInterlocutorGender(), true, true);
                    startActivity(CallActivity.generateIntent(this, call));
                    dialog.dismiss();
                })
                .setNegativeButtonListener(dialog -> ((DialogFragment) dialog).dismiss())
                .setPositiveText("Call")
                .build().show(getSupportFragmentManager(), "INITIATE_CALL");
    }

    @Override
    public void onSuccess() {
        simpleDialog.dismiss();
        Toast.makeText(this, "Vote Berhasil Terkirim", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // presenter is null when onViewReady returned early, hence the check.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
