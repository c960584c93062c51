/*
 * Checks the feedback dialog opened from the drawer and the prompt on Back, reading state from
 * StoragePreferences and from the form responses StandInServers records. shown gives the latest
 * dialog only while it is a visible FeedbackDialog. visit clears Profile from Realm, enters main
 * through the splash and waits until a profile is saved again, so the dialog can show the name.
 * The Back test moves the visit counter through 0, 1, 3 and 6, using extra storeFeedbackCounter
 * calls between visits.
 */
package com.bi.cozer.upn.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.support.StandIns;
import com.google.gson.JsonObject;
import com.bi.cozer.upn.ui.main.MainActivity_;
import io.realm.Realm;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** Job 24 (feedback from the drawer) and the rule that prompts for feedback on Back. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {
    private StoragePreferences prefs;
    private Realm realm;
    /**
     * Kept from start so the test can read the responses the form received.
     */
    private StandInServers servers;

    @Before
    public void setUp() {
        servers = StandIns.start();
        prefs = StoragePreferences.getInstance(RuntimeEnvironment.getApplication());
        realm = Realm.getDefaultInstance();
    }

    /** The feedback dialog on screen, if any. */
    private static FeedbackDialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null rather than an exception, so assertNull can check that no prompt is on screen; a
        // dismissed dialog or one of another type also gives null.
        return d instanceof FeedbackDialog && d.isShowing() ? (FeedbackDialog) d : null;
    }

    /** One more visit to the main screen from the launcher, which counts it; waits for the profile
     * the screen asks for on connecting (the dialog shows its name). */
    private MainActivity_ visit() {
        // Clearing Profile first means the wait below sees a profile fetched on this visit, not
        // one left over.
        realm.executeTransaction(r -> r.delete(Profile.class));
        MainActivity_ main = StandIns.fromSplash();
        StandIns.waitFor(() -> realm.where(Profile.class).findFirst() != null);
        return main;
    }

    @Test
    public void feedbackFromTheDrawerIsSentToTheForm() {
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        main.findViewById(R.id.llBeriMasukan).performClick();
        FeedbackDialog dialog = shown();
        assertTrue(dialog.tvContent.getText().toString().contains("Andi Pratama"));
        dialog.btnFeedback.performClick();
        // Empty feedback is refused with the required error, and the dialog stays open.
        assertEquals(main.getString(R.string.required), dialog.etFeedback.getError().toString());
        assertTrue(dialog.isShowing());

        dialog.etFeedback.setText("Please add dark mode");
        dialog.btnFeedback.performClick();
        assertFalse(dialog.isShowing());
        // After a valid send the dialog closes and a ProgressDialog shows until the request ends.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        StandIns.waitFor(() -> !progress.isShowing());
        assertEquals(main.getString(R.string.cs_saved), StandIns.dialogMessage());
        // is_feedback becomes true after sending; the Back prompt checks this flag.
        assertTrue(prefs.getBoolean("is_feedback"));
        List<JsonObject> sent = servers.form.responses();
        // The last response recorded is the one this test sent.
        JsonObject entry = sent.get(sent.size() - 1);
        assertEquals("Andi Pratama", entry.get("entry.912445932").getAsString());
        assertEquals("andi@alumni.test", entry.get("entry.1094454637").getAsString());
        assertEquals("Please add dark mode", entry.get("entry.1150282126").getAsString());
    }

    @Test
    public void backPromptsOnEveryThirdVisitUntilDeclined() {
        // Only the launcher counts visits: a sign-in through login leaves the count at 0, which prompts.
        MainActivity_ first = StandIns.signIn("siti@alumni.test", "password1");
        assertEquals(0, prefs.getFeedbackCounter("feedback_counter"));
        // With the drawer open, the first Back only closes it: no prompt, and the screen does not
        // finish.
        first.openDrawers();
        StandIns.settle(first);
        first.onBackPressed();
        assertNull(shown());
        assertFalse(first.isFinishing());
        StandIns.settle(first);
        first.onBackPressed();
        // At count 0 the second Back prompts; snoozing finishes the screen but leaves is_feedback
        // false, so prompting goes on.
        shown().tvSnooze.performClick();
        assertTrue(first.isFinishing());
        assertFalse(prefs.getBoolean("is_feedback"));

        MainActivity_ second = visit();
        // Entering from the splash raised the count to 1, which does not prompt, so Back finishes
        // right away.
        assertEquals(1, prefs.getFeedbackCounter("feedback_counter"));
        second.onBackPressed();
        assertNull(shown());
        assertTrue(second.isFinishing());

        // Each storeFeedbackCounter call adds one: 1 plus this call plus the visit gives 3, which
        // prompts.
        prefs.storeFeedbackCounter("feedback_counter");
        MainActivity_ third = visit();
        third.onBackPressed();
        // "No thanks" finishes the screen and sets is_feedback true.
        shown().tvNoThanks.performClick();
        assertTrue(third.isFinishing());
        assertTrue(prefs.getBoolean("is_feedback"));

        prefs.storeFeedbackCounter("feedback_counter");
        prefs.storeFeedbackCounter("feedback_counter");
        // 3 plus two calls plus the visit gives 6; that count is a multiple of three, yet no
        // prompt shows because feedback was declined.
        MainActivity_ sixth = visit();
        assertEquals(6, prefs.getFeedbackCounter("feedback_counter"));
        sixth.onBackPressed();
        assertNull(shown());
        assertTrue(sixth.isFinishing());
    }
}
