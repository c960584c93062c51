/*
 * Checks the history tab on the consultation home, which lists a member's past consultations. The
 * history helper selects tab 1 and finds the HistoryListFragment among the child fragments of the
 * home's first fragment. It waits for the adapter to hold rows and lays the list out so that rows
 * exist as child views. Each test creates its own member and past call through MentoringSteps,
 * opens the home and taps a row. A plain log reopens its chat, and an archived log opens a rating
 * dialog whose result is read back from the server.
 */
package com.evtetra.mentoring.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.ChatroomQiscusActivity;
import com.evtetra.mentoring.ui.ConsultationActivity;
import com.evtetra.mentoring.ui.MentoringSteps;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 98 and 99: the history tab lists my consultations; a call reopens its chat, an archived one is rated. */
@RunWith(RobolectricTestRunner.class)
public class HistoryListFragmentTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The home's history tab, once its list shows the server's logs. */
    public static RecyclerView history(ConsultationActivity home) {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The tabs' fragments live in the child manager of the home's first fragment; get() fails
        // the test if no HistoryListFragment is attached.
        RecyclerView list = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof HistoryListFragment).findFirst().get().getView().findViewById(R.id.recycler_view);
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // RecyclerView only creates row views during layout, so measuring it and laying it out at
        // 480 by 1600 makes the rows reachable through getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void aPastCallReopensItsChat() {
        // Created with 25000, which the balance tests read back as 25.000.
        String email = MentoringSteps.member(25000);
        // pastCall records one finished call for this member, so the history holds exactly one
        // log.
        MentoringSteps.pastCall(MentoringSteps.token(email));
        ConsultationActivity home = MentoringSteps.home(email);
        RecyclerView list = history(home);
        assertEquals(1, list.getAdapter().getItemCount());
        // Child 0 is the only row, the past call.
        list.getChildAt(0).performClick();
        Intent chat = StandIns.nextStarted(home);
        assertEquals(ChatroomQiscusActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void anArchivedConsultationIsRated() {
        String email = MentoringSteps.member(25000);
        String token = MentoringSteps.token(email);
        String room = MentoringSteps.pastCall(token);
        // Archiving the call's room adds a second log, an archived one, next to the call itself.
        MentoringSteps.send("POST", "/archives/rooms/" + room + "/chat_rooms", token);
        ConsultationActivity home = MentoringSteps.home(email);
        RecyclerView list = history(home);
        assertEquals(2, list.getAdapter().getItemCount());
        // The adapter's sorted data tells which position holds the archived log, so that row is
        // found by position rather than by text.
        android.support.v7.util.SortedList<com.evtetra.mentoring.data.model.CallLog> logs =
                ((com.evtetra.mentoring.ui.adapter.ConsultationLogAdapter) list.getAdapter()).getData();
        // Child i matches log i here because both rows fit in the laid-out list, so child
        // positions equal adapter positions.
        for (int i = 0; i < logs.size(); i++) {
            if (logs.get(i).isArchived()) {
                list.getChildAt(i).performClick();
            }
        }
        // The latest dialog is the rating dialog opened by the archived row's click.
        Dialog rating = ShadowDialog.getLatestDialog();
        assertEquals("Maya Lestari", ((TextView) rating.findViewById(R.id.tvNama)).getText().toString());
        // The fourth star sets the rating before the comment is typed and sent.
        rating.findViewById(R.id.ivStar4).performClick();
        ((EditText) rating.findViewById(R.id.etComment)).setText("Clear advice");
        rating.findViewById(R.id.btnKirim).performClick();
        // The rating dialog closes once the rating has been sent.
        StandIns.waitFor(() -> !rating.isShowing());
        boolean rated = false;
        // Reads the logs back from the server; the test passes if any archived log is marked as
        // rated by the user.
        for (JsonElement log : MentoringSteps.send("GET", "/consumers/consultation_logs", token).getAsJsonObject("data").getAsJsonArray("logs")) {
            JsonObject l = log.getAsJsonObject();
            rated |= l.get("archived").getAsBoolean() && l.get("user_has_rated").getAsBoolean();
        }
        assertTrue(rated);
    }
}
