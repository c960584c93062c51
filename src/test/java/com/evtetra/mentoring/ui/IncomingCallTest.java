/*
 * Tests CallActivity as the callee. ringing() signs a member in, has the server create a call room
 * with a mentor, builds the member's incoming Call and opens the ringing screen over the home. An
 * answer is confirmed by a second OpenTok session joining that room and publishing, after which
 * the screen holds a CallFragment. A rejection is confirmed by the room showing up in the member's
 * missed consultation logs and by a posted notification. The token field is set in ringing() and
 * read in log(), so log() needs ringing() to have run first.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.model.Call;
import com.evtetra.mentoring.ui.fragment.CallFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 97: an incoming call from a mentor, answered or rejected. Nothing in the tree starts the
 * callee's call screen (its trigger is missing): the test starts it over the signed-in home, as
 * the trigger would, with the call made for the member by Call.generateCallToMe.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    private String token;

    @Before
    public void setUp() {
        StandIns.start();
        // Each media file the call screen plays is reported as 500 ms long with no preparation
        // delay, so its ringing can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Maya Lestari calls the member: her room at the stand-in, and the member's ringing call screen. */
    private CallActivity ringing() {
        String email = MentoringSteps.member(10000);
        token = MentoringSteps.token(email);
        ConsultationActivity home = MentoringSteps.home(email);
        // The mentor id is found by name; as a string it is the callee of the room request, and
        // parsed to an int it is the caller of the Call.
        String maya = MentoringSteps.mentorId(token, "Maya");
        String room = MentoringSteps.send("POST", "/calls/rooms", token, "callee_id", maya, "voice_only", "false")
                .getAsJsonObject("data").getAsJsonObject("room").get("room_id").getAsString();
        Call call = Call.generateCallToMe(room, 5000, Integer.parseInt(maya), "Maya Lestari", "", "female", true, true);
        CallActivity ringing = StandIns.launch(CallActivity.generateIntent(home, call));
        assertEquals("Maya Lestari", ((android.widget.TextView) ringing.findViewById(R.id.caller_name)).getText().toString());
        return ringing;
    }

    /**
     * Returns the missed log whose call_room_id matches, or null when none does, so it can be
     * polled until the server records the call.
     */
    private JsonObject log(String room) {
        for (JsonElement l : MentoringSteps.send("GET", "/consumers/consultation_logs?log_type=missed", token)
                .getAsJsonObject("data").getAsJsonArray("logs")) {
            if (l.getAsJsonObject().get("call_room_id").getAsString().equals(room)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void anAnsweredCallJoinsTheMentor() {
        CallActivity call = ringing();
        call.findViewById(R.id.button_accept_call).performClick();
        OnScreen.quiet();
        // Reading the room id back from the screen's own call_data extra makes the mentor join the
        // room the screen uses.
        String room = ((Call) call.getIntent().getParcelableExtra("call_data")).getRoomId();
        Session mentor = new Session.Builder(RuntimeEnvironment.getApplication(), "mentor", room).build();
        mentor.connect("mentor-token");
        mentor.publish(new Publisher.Builder(RuntimeEnvironment.getApplication()).build());
        StandIns.waitFor(() -> call.getSupportFragmentManager().findFragmentById(R.id.call_fragment_container) instanceof CallFragment);
    }

    @Test
    public void aRejectedCallIsMissedAtTheServer() {
        CallActivity call = ringing();
        String room = ((Call) call.getIntent().getParcelableExtra("call_data")).getRoomId();
        call.findViewById(R.id.button_end_call).performClick();
        StandIns.waitFor(call::isFinishing);
        // The log is polled because the server may record the missed call only after the screen
        // has finished.
        StandIns.waitFor(() -> log(room) != null);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().size() > 0);
    }
}
