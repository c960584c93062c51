/*
 * Opens the chat for the room of a tapped message notification: fetches the room from the api,
 * then starts ChatActivity above ConsultationActivity in a fresh task.
 */
package com.evtetra.mentoring.service;

import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evtetra.mentoring.data.model.ChatRoom;
import com.evtetra.mentoring.data.model.Comment;
import com.evtetra.mentoring.data.remote.QonsumerApi;
import com.evtetra.mentoring.ui.ChatActivity;
import com.evtetra.mentoring.ui.ConsultationActivity;

import id.zelory.benih.util.BenihScheduler;

public class FirebaseReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    // Expects a Comment parcelable under "data", as put there by
    // FirebaseService.showPushNotification.
    Comment comment = intent.getParcelableExtra("data");
    openChatRoom(context, comment.getRoomId());
  }

  private void openChatRoom(Context context, int roomId) {
    QonsumerApi.getInstance()
        .getChatRoom(roomId)
        .compose(BenihScheduler.pluck().applySchedulers(BenihScheduler.Type.IO))
        .subscribe((ChatRoom chatRoom) -> {
              Intent parentIntent = new Intent(context, ConsultationActivity.class);
              // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TASK
              // drops whatever task was open.
              parentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
              TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
              stackBuilder.addNextIntent(parentIntent);
              // Added last so it sits on top and Back returns to ConsultationActivity.
              stackBuilder.addNextIntent(ChatActivity.generateIntent(context, chatRoom));
              stackBuilder.startActivities();
            },
            throwable -> {
              throwable.printStackTrace();
              // On failure no activity opens; the error message is shown as a toast.
              Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            });
  }
}
