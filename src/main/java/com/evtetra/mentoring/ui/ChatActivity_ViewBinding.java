/*
 * Connects a ChatActivity to the views in its layout. The constructor looks up each view by
 * resource id, stores it in the activity's fields, and attaches listeners that pass text changes
 * and clicks on to activity methods. Each view that gets a listener is also kept in a field of
 * this object, so unbind can later detach every listener and null out both the activity's view
 * fields and its own. The constructor must run on the UI thread after the layout is set, and
 * unbind may run only once.
 */
package com.evtetra.mentoring.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtetra.mentoring.R;

import id.zelory.benih.ui.view.BenihRecyclerView;

/**
 * A ButterKnife Unbinder that belongs to one activity; once unbind has run, the instance is
 * cleared for good.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to catch a second call.
   */
  private ChatActivity target;

  /**
   * The exact watcher instance is kept because removeTextChangedListener removes only the listener
   * object it is given.
   */
  private TextWatcher fieldMessageTextWatcher;

  /**
   * Views with listeners are held here rather than read back from the activity. Six of them
   * (profile, media, add image, pick picture, add file, open archived) have no field on the
   * activity at all.
   */
  private View fieldMessageView;

  private View buttonSendView;

  private View buttonNewMessageView;

  private View ivVoiceCallView;

  private View ivVideoCallView;

  private View chatAudioCancelView;

  private View buttonAddSoundView;

  private View buttonPlayView;

  private View buttonPauseView;

  private View imageButtonCloseView;

  private View profileConsultantView;

  private View ivMediaView;

  private View buttonAddImageView;

  private View buttonPickPictureView;

  private View buttonAddFileView;

  private View btOpenArchivedView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type. The quoted text names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.emptyChat = Utils.findRequiredViewAsType(source, R.id.empty_chat, "field 'emptyChat'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listMessage = Utils.findRequiredViewAsType(source, R.id.list_message, "field 'listMessage'", BenihRecyclerView.class);
    // Looked up without a type first because the raw view is used twice: cast for the activity
    // field, and kept in fieldMessageView so the watcher can be detached later.
    view = Utils.findRequiredView(source, R.id.field_message, "field 'fieldMessage' and method 'onFieldMessageChanged'");
    target.fieldMessage = Utils.castView(view, R.id.field_message, "field 'fieldMessage'", TextView.class);
    fieldMessageView = view;
    // Only onTextChanged forwards anything, passing the full current text (p0) to the activity.
    // The start and count arguments are dropped, and the before and after callbacks do nothing.
    fieldMessageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFieldMessageChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(fieldMessageTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_send, "field 'buttonSend' and method 'sendMessage'");
    target.buttonSend = Utils.castView(view, R.id.button_send, "field 'buttonSend'", ImageView.class);
    buttonSendView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released on the main thread, so a quick double tap calls sendMessage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind clears each listener as well
        // as the fields.
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_new_message, "field 'buttonNewMessage' and method 'scrollToBottom'");
    // Stored as a plain View with no cast, so a view of any type under this id is accepted.
    target.buttonNewMessage = view;
    buttonNewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottom();
      }
    });
    // Views with no handler are bound by type only and not kept in this object, since there is no
    // listener to remove later.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.archivedText = Utils.findRequiredViewAsType(source, R.id.archived_text, "field 'archivedText'", LinearLayout.class);
    target.inputBox = Utils.findRequiredViewAsType(source, R.id.box, "field 'inputBox'", LinearLayout.class);
    target.emptyChatIcon = Utils.findRequiredViewAsType(source, R.id.empty_chat_icon, "field 'emptyChatIcon'", ImageView.class);
    target.emptyChatTitle = Utils.findRequiredViewAsType(source, R.id.empty_chat_title, "field 'emptyChatTitle'", TextView.class);
    target.emptyChatDesc = Utils.findRequiredViewAsType(source, R.id.empty_chat_desc, "field 'emptyChatDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_call, "field 'ivVoiceCall' and method 'startVoiceCall'");
    target.ivVoiceCall = Utils.castView(view, R.id.iv_voice_call, "field 'ivVoiceCall'", ImageView.class);
    ivVoiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVoiceCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_call, "field 'ivVideoCall' and method 'startVideoCall'");
    target.ivVideoCall = Utils.castView(view, R.id.iv_video_call, "field 'ivVideoCall'", ImageView.class);
    ivVideoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_audio_cancel, "field 'chatAudioCancel' and method 'cancelAudioSound'");
    target.chatAudioCancel = Utils.castView(view, R.id.chat_audio_cancel, "field 'chatAudioCancel'", ImageButton.class);
    chatAudioCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAudioSound();
      }
    });
    target.linItemSoundRec = Utils.findRequiredViewAsType(source, R.id.linItemSoundRec, "field 'linItemSoundRec'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_add_sound, "field 'buttonAddSound' and method 'addSound'");
    target.buttonAddSound = Utils.castView(view, R.id.button_add_sound, "field 'buttonAddSound'", ImageView.class);
    buttonAddSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSound();
      }
    });
    target.layoutSoundDialog = Utils.findRequiredViewAsType(source, R.id.layout_sound_dialog, "field 'layoutSoundDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonPlay, "field 'buttonPlay' and method 'soundPlay'");
    target.buttonPlay = Utils.castView(view, R.id.buttonPlay, "field 'buttonPlay'", ImageButton.class);
    buttonPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soundPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPause, "field 'buttonPause' and method 'soundPause'");
    target.buttonPause = Utils.castView(view, R.id.buttonPause, "field 'buttonPause'", ImageButton.class);
    buttonPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soundPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonClose, "field 'imageButtonClose' and method 'soundCancel'");
    target.imageButtonClose = Utils.castView(view, R.id.imageButtonClose, "field 'imageButtonClose'", ImageButton.class);
    imageButtonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.soundCancel();
      }
    });
    target.seekBarSound = Utils.findRequiredViewAsType(source, R.id.seekBarSound, "field 'seekBarSound'", SeekBar.class);
    target.textViewSound = Utils.findRequiredViewAsType(source, R.id.textViewSound, "field 'textViewSound'", TextView.class);
    target.textViewCurrentPos = Utils.findRequiredViewAsType(source, R.id.textViewCurrentPos, "field 'textViewCurrentPos'", TextView.class);
    target.textViewStopPos = Utils.findRequiredViewAsType(source, R.id.textViewStopPos, "field 'textViewStopPos'", TextView.class);
    // From here on the views carry only a click handler and no activity field is assigned. This
    // object's field is the only reference used to detach them.
    view = Utils.findRequiredView(source, R.id.profile_consultant, "method 'openProfileConsultantPage'");
    profileConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfileConsultantPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_media, "method 'openChatMedia'");
    ivMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChatMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_image, "method 'addImage'");
    buttonAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pick_picture, "method 'takePicture'");
    buttonPickPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_file, "method 'addFile'");
    buttonAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_open_archived, "method 'openArchived'");
    btOpenArchivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openArchived();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so a second call fails at the
    // check instead of dereferencing view fields that are already null.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; activity code that reads
    // them after this sees null.
    target.tvName = null;
    target.tvRate = null;
    target.emptyChat = null;
    target.swipeRefreshLayout = null;
    target.listMessage = null;
    target.fieldMessage = null;
    target.buttonSend = null;
    target.buttonNewMessage = null;
    target.progressBar = null;
    target.archivedText = null;
    target.inputBox = null;
    target.emptyChatIcon = null;
    target.emptyChatTitle = null;
    target.emptyChatDesc = null;
    target.ivVoiceCall = null;
    target.ivVideoCall = null;
    target.chatAudioCancel = null;
    target.linItemSoundRec = null;
    target.buttonAddSound = null;
    target.layoutSoundDialog = null;
    target.buttonPlay = null;
    target.buttonPause = null;
    target.imageButtonClose = null;
    target.seekBarSound = null;
    target.textViewSound = null;
    target.textViewCurrentPos = null;
    target.textViewStopPos = null;

    ((TextView) fieldMessageView).removeTextChangedListener(fieldMessageTextWatcher);
    // Once the watcher is detached, both references are nulled so this object no longer points at
    // the text view.
    fieldMessageTextWatcher = null;
    fieldMessageView = null;
    // Each click listener is removed before its view reference is nulled, because this field is
    // the only handle on that view here.
    buttonSendView.setOnClickListener(null);
    buttonSendView = null;
    buttonNewMessageView.setOnClickListener(null);
    buttonNewMessageView = null;
    ivVoiceCallView.setOnClickListener(null);
    ivVoiceCallView = null;
    ivVideoCallView.setOnClickListener(null);
    ivVideoCallView = null;
    chatAudioCancelView.setOnClickListener(null);
    chatAudioCancelView = null;
    buttonAddSoundView.setOnClickListener(null);
    buttonAddSoundView = null;
    buttonPlayView.setOnClickListener(null);
    buttonPlayView = null;
    buttonPauseView.setOnClickListener(null);
    buttonPauseView = null;
    imageButtonCloseView.setOnClickListener(null);
    imageButtonCloseView = null;
    profileConsultantView.setOnClickListener(null);
    profileConsultantView = null;
    ivMediaView.setOnClickListener(null);
    ivMediaView = null;
    buttonAddImageView.setOnClickListener(null);
    buttonAddImageView = null;
    buttonPickPictureView.setOnClickListener(null);
    buttonPickPictureView = null;
    buttonAddFileView.setOnClickListener(null);
    buttonAddFileView = null;
    btOpenArchivedView.setOnClickListener(null);
    btOpenArchivedView = null;
  }
}
