/*
 * Shows one chat room and turns taps into ChatPresenter calls, acting as its View. When ready, it
 * binds the views, reads the room from the intent, loads the newest page, subscribes to the room's
 * channel and marks the room read; a pull on the list asks for the page before the first message
 * shown. Local attachment files are kept only in the files map, which showFile fills, and that map
 * decides what a tap or a long press does. Voice notes keep their state in recorder and soundFile:
 * a set recorder means a recording is running, and a set soundFile with a null recorder means a
 * note is waiting to be played, sent or dropped.
 */
package com.evtetra.mentoring.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.model.Comment;
import com.evtetra.mentoring.data.model.Consultant;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.presenter.ChatPresenter;
import com.evtetra.mentoring.ui.adapter.viewHolder.MessageViewHolder;
import com.evtetra.mentoring.ui.dialog.OpenArchivedMessageDialog;
import com.evtetra.mentoring.ui.dialog.SoundDialog;
import com.evtetra.mentoring.ui.dialog.TopUpNeededDialog;
import com.evtetra.mentoring.util.AndroidUtilities;
import com.evtetra.mentoring.util.CurrencyFormater;
import com.evtetra.mentoring.util.FileUtil;
import com.evtetra.mentoring.util.ImageUtil;

import id.zelory.benih.ui.BenihActivity;
import id.zelory.benih.ui.adapter.BenihRecyclerAdapter;
import id.zelory.benih.ui.view.BenihRecyclerView;
import id.zelory.benih.util.BenihScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The consultation chat of one room (the target of message notifications): text, pictures, files
 * and voice notes, the mentor's profile, calls and the archived state. A voice note is recorded
 * with the mic button, tapped again to stop, then played back and sent or dropped. A tap on an
 * attachment downloads it, then plays it (voice note) or tells where it is; a long press on a
 * failed message sends it again.
 */
public class ChatActivity extends BenihActivity implements ChatPresenter.View {
    /**
     * Intent extra holding the parcelable room. generateIntent writes it and onViewReady reads it
     * back, so this screen must be started through generateIntent.
     */
    private static final String KEY_CHAT_ROOM = "extra_chat_room";
    /**
     * Request codes tell onActivityResult which picker answered. The camera's result is read
     * differently from the results of the two content pickers.
     */
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_FILE = 3;

    /**
     * ButterKnife.bind fills these fields in onViewReady; nothing may use them before that call.
     */
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_rate) TextView tvRate;
    @BindView(R.id.empty_chat) LinearLayout emptyChat;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list_message) BenihRecyclerView listMessage;
    @BindView(R.id.field_message) TextView fieldMessage;
    @BindView(R.id.button_send) ImageView buttonSend;
    @BindView(R.id.button_new_message) View buttonNewMessage;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.archived_text) LinearLayout archivedText;
    @BindView(R.id.box) LinearLayout inputBox;
    @BindView(R.id.empty_chat_icon) ImageView emptyChatIcon;
    @BindView(R.id.empty_chat_title) TextView emptyChatTitle;
    @BindView(R.id.empty_chat_desc) TextView emptyChatDesc;
    @BindView(R.id.iv_voice_call) ImageView ivVoiceCall;
    @BindView(R.id.iv_video_call) ImageView ivVideoCall;
    @BindView(R.id.chat_audio_cancel) ImageButton chatAudioCancel;
    @BindView(R.id.linItemSoundRec) LinearLayout linItemSoundRec;
    @BindView(R.id.button_add_sound) ImageView buttonAddSound;
    @BindView(R.id.layout_sound_dialog) LinearLayout layoutSoundDialog;
    @BindView(R.id.buttonPlay) ImageButton buttonPlay;
    @BindView(R.id.buttonPause) ImageButton buttonPause;
    @BindView(R.id.imageButtonClose) ImageButton imageButtonClose;
    @BindView(R.id.seekBarSound) SeekBar seekBarSound;
    @BindView(R.id.textViewSound) TextView textViewSound;
    @BindView(R.id.textViewCurrentPos) TextView textViewCurrentPos;
    @BindView(R.id.textViewStopPos) TextView textViewStopPos;

    /**
     * Read once from the intent; the presenter, the calls and the profile lookup all use this
     * room.
     */
    private ChatRoom chatRoom;
    private ChatPresenter presenter;
    private MessageAdapter adapter;
    /** The local file of each attachment sent or downloaded here, by comment id. */
    private final Map<String, File> files = new HashMap<>();
    /**
     * Non-null only while a recording runs; addSound tells recording from idle by this field.
     */
    private MediaRecorder recorder;
    /**
     * Target of the current or last recording. It is kept after the recording stops, until the
     * note is sent or dropped.
     */
    private File soundFile;
    /**
     * Plays back the stopped recording. It is created when recording stops and released on send,
     * on close and in onDestroy.
     */
    private SoundDialog.SoundPlayer soundPlayer;

    public static Intent generateIntent(Context context, ChatRoom chatRoom) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(KEY_CHAT_ROOM, chatRoom);
        return intent;
    }

    @Override
    protected int getResourceLayout() {
        return R.layout.activity_consultation_chat;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The parcelable extra written by generateIntent; every later line of setup reads this
        // room.
        chatRoom = getIntent().getParcelableExtra(KEY_CHAT_ROOM);
        tvName.setText(chatRoom.getInterlocutorName());
        // The room's rate, formatted by formatRp, fills the per-minute label.
        tvRate.setText(String.format(AndroidUtilities.getString(R.string.chat_activity_call_rate_per_minute),
                CurrencyFormater.formatRp(chatRoom.getRate())));
        // Admin rooms have no rate and no calls.
        if (chatRoom.isAdmin()) {
            tvRate.setVisibility(View.GONE);
            ivVoiceCall.setVisibility(View.GONE);
            ivVideoCall.setVisibility(View.GONE);
        }
        // An archived room is read-only until it is opened again.
        inputBox.setVisibility(chatRoom.isArchived() ? View.GONE : View.VISIBLE);
        archivedText.setVisibility(chatRoom.isArchived() ? View.VISIBLE : View.GONE);
        emptyChatTitle.setText(R.string.chat_activity_empty_message);
        // An archived room's empty state says it had no messages; an open room invites a first
        // message.
        emptyChatDesc.setText(chatRoom.isArchived() ? R.string.chat_activity_this_chat_room_didnt_have_any_message
                : R.string.chat_activity_lets_write_message_to_start_conversation);

        // The listeners look up the comment by adapter position when clicked, so they still match
        // after older comments are inserted at the top.
        adapter = new MessageAdapter(this, (view, position) -> onMessageClicked(adapter.getData().get(position)),
                (view, position) -> onMessageLongClicked(adapter.getData().get(position)));
        listMessage.setUpAsList();
        ((LinearLayoutManager) listMessage.getLayoutManager()).setStackFromEnd(true);
        listMessage.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // With nothing shown there is no anchor, so the spinner stops at once. Otherwise the
            // first comment shown, the oldest, is the anchor, and showOlderComments stops the
            // spinner.
            if (adapter.getData().isEmpty()) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                presenter.loadOlderCommentThan(adapter.getData().get(0));
            }
        });

        // Built after the adapter and the list are ready, because the presenter's first callbacks
        // fill them.
        presenter = new ChatPresenter(this, chatRoom);
        // The order is load, then listen, then mark read; comments arriving on the channel after
        // the load are added one at a time through showComment.
        presenter.loadComments();
        presenter.listenRoomEvent();
        presenter.markAsRead();
    }

    @Override
    public void showComments(List<Comment> comments) {
        // Replaces whatever was listed with the newest page.
        adapter.refreshWithData(comments);
        emptyChat.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        scrollToBottom();
    }

    @Override
    public void showOlderComments(List<Comment> comments) {
        // Older comments go in front of the existing data and only that range is announced, so the
        // rows already shown keep their content.
        adapter.getData().addAll(0, comments);
        adapter.notifyItemRangeInserted(0, comments.size());
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The list follows a new message when it shows the end already; otherwise the new message
     * button appears.
     */
    @Override
    public void showComment(Comment comment) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listMessage.getLayoutManager();
        // Measured before the insert: being on the last row before adding means the user was
        // following the end. With 10 items and the last visible position at 9, 9 >= 9 holds.
        boolean atBottom = layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
        // A one-item addOrUpdate covers both a new comment and a new state of one already listed.
        adapter.addOrUpdate(Collections.singletonList(comment));
        emptyChat.setVisibility(View.GONE);
        if (atBottom) {
            scrollToBottom();
        } else {
            buttonNewMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFile(Comment comment, File file) {
        // Keyed by comment id, which stays the same across sends, resends and updates of a
        // comment.
        files.put(comment.getId(), file);
        adapter.notifyItemChanged(adapter.getData().indexOf(comment));
    }

    private void onMessageClicked(Comment comment) {
        // Only messages that carry an attachment react to a tap.
        if (MessageViewHolder.fileUrl(comment) == null) {
            return;
        }
        File file = files.get(comment.getId());
        if (file == null) {
            // No local copy yet, so the file is downloaded; onFileDownloaded then calls showFile,
            // and the next tap opens the file.
            presenter.downloadFile(comment);
        } else if (file.getName().matches("(?i).*\\.(3gp|m4a|mp3|aac|amr|wav|ogg)")) {
            SoundDialog.newInstance(file.getPath()).show(getSupportFragmentManager(), "SOUND");
        } else {
            // Any other file only reports the path where it is saved.
            showError(AndroidUtilities.getString(R.string.chat_file_saved, file.getPath()));
        }
    }

    private void onMessageLongClicked(Comment comment) {
        // Only failed messages resend. A known local file means the message was an attachment, so
        // the upload runs again instead of the text send.
        if (comment.getState() == Comment.STATE_FAILED) {
            File file = files.get(comment.getId());
            if (file == null) {
                presenter.resendComment(comment);
            } else {
                presenter.resendFile(comment, file);
            }
        }
    }

    @OnTextChanged(R.id.field_message)
    void onFieldMessageChanged(CharSequence text) {
        // The mic button shows only while the text field is empty.
        buttonAddSound.setVisibility(text.length() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the recorded voice note when one is waiting, otherwise the typed text.
     */
    @OnClick(R.id.button_send)
    void sendMessage() {
        // A stopped recording takes precedence over the text. soundFile is cleared after sending
        // so the next tap sends text again. The file itself is not deleted, because the upload
        // reads it.
        if (soundFile != null && recorder == null) {
            presenter.sendFile(soundFile);
            soundPlayer.release();
            soundFile = null;
            layoutSoundDialog.setVisibility(View.GONE);
            return;
        }
        String message = fieldMessage.getText().toString().trim();
        // Text made only of whitespace counts as empty and is not sent.
        if (message.isEmpty()) {
            showError(AndroidUtilities.getString(R.string.message_cannot_empty));
        } else {
            presenter.sendComment(message);
            // The field is cleared only after the text has gone to the presenter.
            fieldMessage.setText("");
        }
    }

    @OnClick(R.id.button_new_message)
    void scrollToBottom() {
        buttonNewMessage.setVisibility(View.GONE);
        // An empty list has no last position to scroll to.
        if (adapter.getItemCount() > 0) {
            listMessage.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @OnClick(R.id.iv_voice_call)
    void startVoiceCall() {
        startCall(false);
    }

    @OnClick(R.id.iv_video_call)
    void startVideoCall() {
        startCall(true);
    }

    private void startCall(boolean video) {
        // Builds an outgoing call from this room's interlocutor and rate; video chooses between a
        // video call and a voice call.
        Call call = Call.generateCallFromMe(chatRoom.getInterlocutorId(), chatRoom.getInterlocutorName(),
                chatRoom.getInterlocutorEmail(), chatRoom.getInterlocutorAvatar(), chatRoom.getRate(),
                chatRoom.getInterlocutorGender(), true, video);
        startActivity(CallActivity.generateIntent(this, call));
    }

    /**
     * The first tap starts recording (asking for the microphone first if needed); the next one
     * stops it and shows the recording for playback.
     */
    @OnClick(R.id.button_add_sound)
    void addSound() {
        // Second tap: the recorder is stopped and released before playback reads the file, and
        // then the player panel is shown.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
            linItemSoundRec.setVisibility(View.GONE);
            soundPlayer = new SoundDialog.SoundPlayer(this, soundFile, buttonPlay, buttonPause, seekBarSound,
                    textViewSound, textViewCurrentPos, textViewStopPos);
            layoutSoundDialog.setVisibility(View.VISIBLE);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Without the microphone permission, requestAudioPermission is called and no recording
            // starts on this tap.
            requestAudioPermission();
        } else {
            // The current time in milliseconds names each new recording, so notes recorded one
            // after another get separate cache files.
            soundFile = new File(getCacheDir(), "sound_" + System.currentTimeMillis() + ".3gp");
            recorder = new MediaRecorder();
            // MediaRecorder requires the source, then the format, then the encoder, then the
            // output file, all before prepare.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(soundFile.getPath());
            try {
                recorder.prepare();
            } catch (IOException e) {
                // A failed prepare undoes everything set up for this recording, so the next tap
                // starts again from idle.
                recorder.release();
                recorder = null;
                soundFile.delete();
                soundFile = null;
                showError(e.getMessage());
                return;
            }
            recorder.start();
            linItemSoundRec.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.chat_audio_cancel)
    void cancelAudioSound() {
        // Reached from the recording panel, which is visible only while recording; it stops and
        // releases the recorder and deletes the partial file.
        recorder.stop();
        recorder.release();
        recorder = null;
        soundFile.delete();
        soundFile = null;
        linItemSoundRec.setVisibility(View.GONE);
    }

    @OnClick(R.id.buttonPlay)
    void soundPlay() {
        soundPlayer.play();
    }

    @OnClick(R.id.buttonPause)
    void soundPause() {
        soundPlayer.pause();
    }

    @OnClick(R.id.imageButtonClose)
    void soundCancel() {
        // Drops the waiting note: playback is released and the file deleted, so sendMessage falls
        // back to text.
        soundPlayer.release();
        soundFile.delete();
        soundFile = null;
        layoutSoundDialog.setVisibility(View.GONE);
    }

    @OnClick(R.id.profile_consultant)
    void openProfileConsultantPage() {
        // Fetches the mentor's full profile before opening it; a failure is only reported.
        QonsumerApi.getInstance().getConsultant(chatRoom.getInterlocutorId())
                .compose(BenihScheduler.pluck().<Consultant>applySchedulers(BenihScheduler.Type.IO))
                .compose(this.<Consultant>bindToLifecycle())
                .subscribe(consultant -> startActivity(ConsultantProfileActivity.generateIntent(this, consultant)),
                        throwable -> showError(throwable.getMessage()));
    }

    @OnClick(R.id.iv_media)
    void openChatMedia() {
        startActivity(new Intent(this, ChatMediaActivity.class));
    }

    @OnClick(R.id.button_add_image)
    void addImage() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    @OnClick(R.id.button_pick_picture)
    void takePicture() {
        // With no output uri, the camera returns a small bitmap in the result extras under "data",
        // which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @OnClick(R.id.button_add_file)
    void addFile() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE);
    }

    /**
     * Picked pictures are sent scaled down; a camera shot is the picture the camera returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty results send nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            File file;
            if (requestCode == REQUEST_CAMERA) {
                file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                // The bitmap is written as JPEG at quality 90 into a new cache file;
                // try-with-resources closes the stream before the file is sent.
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                // Both content pickers return a uri, which FileUtil.from turns into a file.
                file = FileUtil.from(data.getData());
                if (requestCode == REQUEST_IMAGE) {
                    // Only the image picker's file goes through compressImage; a file picked as
                    // any type is sent unchanged.
                    file = ImageUtil.compressImage(Uri.fromFile(file));
                }
            }
            // All three sources share this one path: sendFile shows the comment and uploads the
            // file.
            presenter.sendFile(file);
        } catch (IOException e) {
            showError(e.getMessage());
        }
    }

    /**
     * Opening an archived room starts a new consultation session, which may need balance.
     */
    @OnClick(R.id.bt_open_archived)
    void openArchived() {
        OpenArchivedMessageDialog.newInstance(new OpenArchivedMessageDialog.Listener() {
            @Override
            public void archivedOpened(ChatRoom room) {
                // The reopened room comes back from the dialog, and a fresh screen for that room
                // replaces this one.
                startActivity(generateIntent(ChatActivity.this, room));
                finish();
            }

            @Override
            public void onBalanceNotEnough() {
                // Not enough balance: a top-up is offered, and cancelling it does nothing.
                TopUpNeededDialog.newInstance(new TopUpNeededDialog.Listener() {
                    @Override
                    public void openTopUp() {
                        startActivity(new Intent(ChatActivity.this, TopUpActivity.class));
                    }

                    @Override
                    public void onCancelled() {
                    }
                }).show(getSupportFragmentManager(), "TopUp Needed");
            }
        }, chatRoom.getInterlocutorId()).show(getSupportFragmentManager(), "OPEN_ARCHIVED");
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter, and releases any recorder or player still held so
        // they are not kept after the screen is gone.
        presenter.detachView();
        if (recorder != null) {
            recorder.release();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    /**
     * Every row uses one layout and one holder type; both listeners come from the activity and are
     * passed to each holder it creates.
     */
    private static class MessageAdapter extends BenihRecyclerAdapter<Comment, MessageViewHolder> {

        MessageAdapter(Context context, OnItemClickListener itemClickListener,
                       OnLongItemClickListener longItemClickListener) {
            super(context);
            this.itemClickListener = itemClickListener;
            this.longItemClickListener = longItemClickListener;
        }

        @Override
        protected int getItemResourceLayout(int viewType) {
            return R.layout.item_message;
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageViewHolder(getView(parent, viewType), itemClickListener, longItemClickListener);
        }
    }
}
