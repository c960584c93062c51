/*
 * Offers to start a new chat session with a consultant after the previous one has ended.
 * newInstance puts the consultant id into the fragment arguments and keeps the listener on the
 * instance; onViewReady copies the id into consultantId before a button is used. Confirming shows
 * a progress bar and requests a pre-chat room. The listener then hears of the new room, of a
 * balance problem, or of cancellation, and each call to it is guarded against a null listener.
 */
package com.evtetra.mentoring.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.remote.QonsumerApi;

import id.zelory.benih.util.BenihScheduler;

public class SessionEndedDialog extends CustomDialog {

  private static final String KEY_CONSULTANT_ID = "extra_consultant_id";

  public interface Listener {
    void newSessionEstablished(ChatRoom chatRoom);
    void onBalanceNotEnough();
    void onCancelled();
  }

  @BindView(R.id.progressBar) ProgressBar progressBar;
  private Listener listener;
  private int consultantId;

  public static SessionEndedDialog newInstance(Listener listener, int consultantId) {
    SessionEndedDialog dialog = new SessionEndedDialog();
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_CONSULTANT_ID, consultantId);
    dialog.setArguments(bundle);
    dialog.listener = listener;

    return dialog;
  }

  @Override protected int getResourceLayout() {
    return R.layout.dialog_session_ended;
  }

  @Override protected void onViewReady(@Nullable Bundle savedInstanceState) {
    consultantId = getArguments().getInt(KEY_CONSULTANT_ID);
  }

  @OnClick(R.id.tv_yes) public void establishNewSession() {
    // The progress bar stays visible until one of the two callbacks below hides it.
    progressBar.setVisibility(View.VISIBLE);

    QonsumerApi.getInstance().getPreChat(consultantId)
        .compose(BenihScheduler.pluck().<ChatRoom>applySchedulers(BenihScheduler.Type.IO))
        .compose(this.<ChatRoom>bindToLifecycle())
        .subscribe(chatRoom -> {
          progressBar.setVisibility(View.GONE);
          // The returned room is marked as not archived before it is passed on.
          chatRoom.setArchived(false);
          if (listener != null) {
            listener.newSessionEstablished(chatRoom);
          }
          // Dismissed only after the listener has received the room.
          dismiss();
        }, throwable -> {
          progressBar.setVisibility(View.GONE);
          throwable.printStackTrace();
          // Errors are sorted by message text. Only a non-null message containing "balance" goes
          // to onBalanceNotEnough and dismisses; any other error, including one with a null
          // message, shows a toast and keeps the dialog open for a retry.
          if (throwable.getMessage() != null && throwable.getMessage().contains("balance")) {
            if (listener != null) {
              listener.onBalanceNotEnough();
            }
            dismiss();
          } else {
            Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
          }
        });
  }

  @OnClick(R.id.tv_cancel) public void cancel() {
    // Cancel tells the listener before dismissing, so the caller can react while the dialog is
    // still attached.
    if (listener != null) {
      listener.onCancelled();
    }
    dismiss();
  }
}
