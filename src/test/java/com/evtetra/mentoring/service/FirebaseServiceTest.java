package com.evtetra.mentoring.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.data.model.Comment;
import com.evtetra.mentoring.ui.ConsultationActivity;
import com.evtetra.mentoring.ui.MentoringSteps;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServers;

/**
 * Jobs 120 and 121: a new-message push shows a notification whose intent goes to the receiver that opens the chat; the push token the
 * system hands to the id service is kept and registered, and sent again at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {
    private StandInServers servers;

    @Before
    public void setUp() {
        servers = StandIns.start();
    }

    @Test
    public void aNewMessageNotifiesAndItsNotificationGoesToTheReceiver() throws Exception {
        String email = MentoringSteps.member(0);
        int room = chatRoom(MentoringSteps.token(email));
        MentoringSteps.home(email);
        Notification shown = push(room, "Shall we start at nine?");
        assertEquals("UPN Connect", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Shall we start at nine?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertTrue(shadowOf(shown.contentIntent).isBroadcastIntent());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(open).get(0) instanceof FirebaseReceiver);
        assertEquals(room, ((Comment) open.getParcelableExtra("data")).getRoomId());
    }

    /** A chat room of the member with Maya Lestari (her pre-chat is free); returns its id. */
    public static int chatRoom(String token) {
        return MentoringSteps.send("POST", "/archives/chat_rooms/get_chat_room", token, "consultant_id",
                MentoringSteps.mentorId(token, "Maya")).getAsJsonObject("data").getAsJsonObject("chat_room").get("id").getAsInt();
    }

    /** The push of Maya's message in the room, as the push service delivers it; returns the notification it shows. */
    public static Notification push(int room, String message) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", 7);
        comment.addProperty("room_id", room);
        comment.addProperty("sender_email", "mentor@mentoring.test");
        comment.addProperty("message", message);
        Bundle push = new Bundle();
        push.putString("action", "new_message");
        push.putString("data", comment.toString());
        Robolectric.setupService(FirebaseService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(room);
    }

    @Test
    public void thePushTokenIsKeptAndRegistered() {
        String email = MentoringSteps.member(0);
        MentoringSteps.home(email);
        Robolectric.setupService(FirebaseIdService.class).onTokenRefresh();
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        assertEquals(pushToken, LocalDataManager.getInstance().getFcmToken());
        StandIns.waitFor(() -> pushToken.equals(servers.mentoring.pushToken(email)));
        // Another device of the member registers its own token; the next start of the module sends the kept one again.
        MentoringSteps.send("POST", "/consumers/register_fcm", MentoringSteps.token(email), "fcm_token", "other-device");
        StandIns.launch(ConsultationActivity.generateIntent(RuntimeEnvironment.getApplication()));
        StandIns.waitFor(() -> pushToken.equals(servers.mentoring.pushToken(email)));
    }
}
