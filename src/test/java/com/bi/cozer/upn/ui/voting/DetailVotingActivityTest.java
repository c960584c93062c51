/*
 * Tests a voting screen reached from the "Alumni Association Chair" row of the connection
 * timeline. setUp signs in a member and opens DetailVotingActivity for every test, then waits for
 * the "Siti Rahma" candidate. text, voteFor, enroll and vote all read or drive that one screen
 * through the voting field. enroll must run before vote: it accepts the terms dialog and waits for
 * the enroll button to hide, and vote then waits for the toast carrying the answer.
 */
package com.bi.cozer.upn.ui.voting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.connection.ConnectionFragment;
import com.bi.cozer.upn.ui.main.MainActivity_;
import id.com.braretec.chatlist.ChatUsers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A voting from the timeline's voting block (job 63), enrolling in it (64) and voting (65); voting
 * waits for enrolling, and a member votes once. Each test's member is new, so enrolled in nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailVotingActivityTest {
    /**
     * Set in setUp and shared by the helpers; each test gets a newly opened screen.
     */
    private DetailVotingActivity voting;

    @Before
    public void setUp() {
        StandIns.start();
        MainActivity_ main = StandIns.signIn(ChatUsers.member("Rudi Hartono", 1, 12, 2015).email, "password1");
        // The timeline lives in ConnectionFragment's view, so the row is looked up there and not
        // in the activity.
        RecyclerView timeline = ChatUsers.fragment(main, ConnectionFragment.class).getView().findViewById(R.id.rvItem);
        ChatUsers.row(timeline, "Alumni Association Chair").findViewById(R.id.btnVote).performClick();
        voting = StandIns.launch(StandIns.nextStarted(main));
        OnScreen.find(voting, "Siti Rahma");
    }

    private String text(int id) {
        return ((TextView) voting.findViewById(id)).getText().toString();
    }

    /** The vote button of a candidate's row. */
    private View voteFor(String candidate) {
        // Climbs from the candidate's name to the nearest ancestor holding btnVote, so the
        // returned button belongs to that candidate's row.
        View row = OnScreen.find(voting, candidate);
        while (row.findViewById(R.id.btnVote) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.btnVote);
    }

    private void enroll() {
        voting.findViewById(R.id.btnEnroll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Enrolling counts as done when btnEnroll is GONE; waiting for that keeps a following vote
        // from running before the reply.
        StandIns.waitFor(() -> voting.findViewById(R.id.btnEnroll).getVisibility() == View.GONE);
    }

    private void vote(String candidate, String answer) {
        voteFor(candidate).performClick();
        // The wait ends only when the latest toast equals the expected answer exactly.
        StandIns.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVotingShowsItsCandidatesAndInformation() {
        assertEquals("single", text(R.id.tvTitleVoting));
        OnScreen.find(voting, "Andi Pratama");
        OnScreen.find(voting, "Informatics 2012");
        OnScreen.find(voting, "Choose the chair of the alumni association.");
        // The closing line is built from the voting_closed format with the end date, so it matches
        // whatever wording that format holds.
        OnScreen.find(voting, voting.getString(R.string.voting_closed, "2030-12-31"));
        assertEquals(View.VISIBLE, voting.findViewById(R.id.btnEnroll).getVisibility());
    }

    @Test
    public void enrollingAfterAcceptingTheTermsShowsTheParticipants() {
        enroll();
        assertEquals("Enrolled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, voting.findViewById(R.id.tvParticipant).getVisibility());
        // Participants are shown as two numbers split by a slash, such as 1/40; only that shape is
        // checked, not the values.
        assertTrue(text(R.id.tvParticipant).matches("\\d+/\\d+"));
        assertEquals(View.VISIBLE, voteFor("Siti Rahma").getVisibility());
    }

    @Test
    public void anEnrolledMemberVotesOncePerVoting() {
        enroll();
        vote("Siti Rahma", "Your vote is saved");
        // A second vote in the same voting, even for another candidate, must get the already-voted
        // toast.
        vote("Andi Pratama", "You have already voted");
    }

    @Test
    public void votingBeforeEnrollingIsRefused() {
        View vote = voteFor("Siti Rahma");
        // Before enrolling the vote button is GONE, yet performClick still runs its listener,
        // which must refuse with the enroll toast.
        assertEquals(View.GONE, vote.getVisibility());
        vote.performClick();
        assertEquals("Enroll terlebih dahulu", ShadowToast.getTextOfLatestToast());
    }
}
