package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.ui.fragment.CallFragment;
import com.evtetra.mentoring.ui.fragment.HistoryListFragmentTest;
import com.google.gson.JsonElement;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Job 96: a video call to a mentor from the history, billed per started minute while the charge
 * control lets it go on; hung up, it ends at the server and shows its summary. The rule: the call
 * stops when the charge control says the balance is spent.
 */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private String token;
    private Set<String> pastRooms = new HashSet<>();

    @Before
    public void setUp() {
        StandIns.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Member with the balance less 5,000 spent on a call with Maya Lestari, calling her again from the history. */
    private CallActivity callFromHistory(double balance) {
        String email = MentoringSteps.member(balance);
        token = MentoringSteps.token(email);
        pastRooms.add(MentoringSteps.pastCall(token));
        ConsultationActivity home = MentoringSteps.home(email);
        RecyclerView list = HistoryListFragmentTest.history(home);
        list.getChildAt(0).findViewById(R.id.iv_video_call).performClick();
        CallActivity call = StandIns.launch(StandIns.nextStarted(home));
        OnScreen.quiet();
        return call;
    }

    /** The mentor's device joins the call's session and publishes. */
    private void mentorAnswers() {
        String room = null;
        for (JsonElement log : MentoringSteps.send("GET", "/consumers/consultation_logs", token).getAsJsonObject("data").getAsJsonArray("logs")) {
            String id = log.getAsJsonObject().get("call_room_id").getAsString();
            if (!pastRooms.contains(id)) {
                room = id;
            }
        }
        Session mentor = new Session.Builder(RuntimeEnvironment.getApplication(), "mentor", room).build();
        mentor.connect("mentor-token");
        mentor.publish(new Publisher.Builder(RuntimeEnvironment.getApplication()).build());
    }

    private static double balance(String token) {
        return MentoringSteps.send("GET", "/consumers/balance", token).getAsJsonObject("data").get("balance").getAsDouble();
    }

    @Test
    public void aCallIsChargedAndHungUp() {
        CallActivity call = callFromHistory(10000);
        mentorAnswers();
        StandIns.waitFor(() -> call.getSupportFragmentManager().findFragmentById(R.id.call_fragment_container) instanceof CallFragment);
        OnScreen.quiet();
        assertEquals(0, balance(token), 0);
        call.findViewById(R.id.button_end_call).performClick();
        StandIns.waitFor(() -> call.getSupportFragmentManager().findFragmentByTag("CallSummary") != null);
        OnScreen.quiet();
        assertEquals(0, balance(token), 0);
        int expenses = 0;
        for (JsonElement t : MentoringSteps.send("GET", "/consumers/transactions", token).getAsJsonObject("data").getAsJsonArray("transactions")) {
            expenses += "expense".equals(t.getAsJsonObject().get("type").getAsString()) ? 1 : 0;
        }
        assertEquals(2, expenses);
    }

    /** A top-up gate: a call the balance can't pay for a minute of is refused and leads to the top-up. */
    @Test
    public void aCallWithoutBalanceLeadsToTopUp() {
        CallActivity call = callFromHistory(5000);
        android.support.v4.app.DialogFragment needed = (android.support.v4.app.DialogFragment) call.getSupportFragmentManager()
                .findFragmentByTag("TopUp Needed");
        needed.getView().findViewById(R.id.tv_topup).performClick();
        assertEquals(TopUpActivity.class.getName(), StandIns.nextStarted(call).getComponent().getClassName());
        assertTrue(call.isFinishing());
    }

    @Test
    public void theCallStopsWhenTheBalanceIsSpent() {
        CallActivity call = callFromHistory(10000);
        pastRooms.add(MentoringSteps.pastCall(token)); // the balance goes on another device
        mentorAnswers();
        StandIns.waitFor(() -> call.getSupportFragmentManager().findFragmentByTag("CallSummary") != null);
        assertTrue(LocalDataManager.getInstance().isLogged());
    }
}
