/*
 * Handles FCM data messages for a logged-in user by their "action" field. A new_message payload is
 * parsed into a Comment and, unless the user sent it, posted on EventBus and shown as a per-room
 * inbox notification built from the messages cached for that room. call_cancel and call_reject
 * become CallEvents on EventBus. Tapping the notification sends a broadcast carrying the Comment
 * back to this app.
 */
package com.evtetra.mentoring.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.CacheManager;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.Comment;
import com.evtetra.mentoring.data.remote.PusherApi;
import com.evtetra.mentoring.event.CallEvent;
import com.evtetra.mentoring.event.CommentReceivedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FirebaseService extends FirebaseMessagingService {
  /**
   * Bold text shown instead of the raw markup for file attachments; the span is applied once in
   * the static block.
   */
  private static SpannableStringBuilder fileMessage =
      new SpannableStringBuilder("Send a file attachment.");

  static {
    fileMessage.setSpan(new StyleSpan(Typeface.BOLD), 0, fileMessage.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    Timber.d("Got data: " + remoteMessage.getData());
    if (!LocalDataManager.getInstance().isLogged()) {
      return;
    }

    String action = remoteMessage.getData().get("action");
    Timber.d("Action: " + action);

    // A missing action makes the switch throw a NullPointerException, which, like any parsing
    // failure, is caught and only printed; unknown actions match no case and do nothing.
    try{
      switch (action) {
        case "new_message":
          String messageJson = remoteMessage.getData().get("data");
          Comment comment = PusherApi.jsonToComment(new Gson().fromJson(messageJson, JsonObject.class));
          // Skips messages whose sender email equals the logged-in account's, so the user isn't
          // notified of their own messages.
          if (!comment.getSenderEmail().equals(LocalDataManager.getInstance().getAccountInfo().getEmail())) {
            showPushNotification(comment);
          }
          break;
        case "call_cancel":
          EventBus.getDefault().post(new CallEvent(remoteMessage.getData().get("room_id"), CallEvent.Event.CANCELED));
          break;
        case "call_reject":
          EventBus.getDefault().post(new CallEvent(remoteMessage.getData().get("room_id"), CallEvent.Event.REJECTED));
          break;
      }
    }catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * True only for text wrapped whole in the markers, e.g. "[file]a.pdf[/file]"; a null message
   * throws.
   */
  public boolean isAttachment(String message) {
    return message.startsWith("[file]") && message.endsWith("[/file]");
  }

  public void showPushNotification(Comment comment) {
    // The room id serves as both notification id and request code, so each room has one
    // notification that later messages replace, and FLAG_CANCEL_CURRENT makes its tap carry the
    // latest comment.
    int notifId = comment.getRoomId();
    Intent notificationIntent = new Intent("com.qiscus.OPEN_COMMENT_PN");
    // Restricted to this package so only this app's receivers get the comment.
    notificationIntent.setPackage(getPackageName());
    notificationIntent.putExtra("data", comment);
    PendingIntent contentIntent =
        PendingIntent.getBroadcast(this, notifId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

    EventBus.getDefault().post(new CommentReceivedEvent(comment));

    // Appended before the list is read below, so the new message is among the inbox lines.
    CacheManager.getInstance().addMessageNotifItem(comment.isFromAdmin() ? comment.getAdminMessage() : comment.getMessage(), comment.getRoomId());
    NotificationCompat.Builder nb = new NotificationCompat.Builder(this);
    nb.setContentTitle("UPN Connect")
        .setContentText(
            isAttachment(comment.getMessage()) ? fileMessage : comment.isFromAdmin() ? comment.getAdminMessage() : comment.getMessage())
        .setTicker(
            isAttachment(comment.getMessage()) ? fileMessage : comment.isFromAdmin() ? comment.getAdminMessage() : comment.getMessage())
        .setSmallIcon(R.drawable.ic_notif_app)
        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
        .setContentIntent(contentIntent)
        .setGroupSummary(true)
        .setGroup("CHAT_NOTIF_" + comment.getRoomId())
        .setAutoCancel(true)
        .setDefaults(Notification.DEFAULT_ALL);

    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

    List<String> notifItems = CacheManager.getInstance().getMessageNotifItems(comment.getRoomId());

    for (String message : notifItems) {
      if (isAttachment(message)) {
        inboxStyle.addLine(fileMessage);
      } else {
        inboxStyle.addLine(message);
      }
    }

    // Counts every cached line for the room, e.g. three cached messages give "3 new message".
    inboxStyle.setSummaryText(notifItems.size() + " new message");
    nb.setStyle(inboxStyle);

    NotificationManagerCompat.from(this).notify(notifId, nb.build());
  }
}
