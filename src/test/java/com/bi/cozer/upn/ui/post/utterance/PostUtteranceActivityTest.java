/*
 * Posts a greeting through PostUtteranceActivity_ and checks that it reaches the main timeline.
 * The steps must run in order. A save without a card is refused with the required error. The card
 * picker is then opened for result, driven as its own activity, and its result handed back while
 * the poster goes through its lifecycle. A friend is tagged through the completion view before the
 * second save, and a newly launched main screen must then hold the matching row.
 */
package com.bi.cozer.upn.ui.post.utterance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.support.TimelineRows;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.view.UserCompletionView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.StandInServers;

/** Job 34, the older path: nothing in the tree opens it, so it is started as declared. */
@RunWith(RobolectricTestRunner.class)
public class PostUtteranceActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void aGreetingWithACardAndATaggedFriendIsPosted() {
        StandIns.signIn("budi@alumni.test", "password1");
        // The controller is kept, not just the activity, so the poster can be paused, stopped,
        // restarted and resumed around the card picker.
        ActivityController<PostUtteranceActivity_> screen = Robolectric.buildActivity(PostUtteranceActivity_.class).setup();
        PostUtteranceActivity_ post = screen.get();
        UserCompletionView tags = post.findViewById(R.id.etUtteranceTag);
        // Tag suggestions can only be typed once the completion view has an adapter.
        StandIns.waitFor(() -> tags.getAdapter() != null);

        // Without a card the greeting is not sent.
        ((TextView) post.findViewById(R.id.etUtteranceDesc)).setText("Congratulations on your promotion, Siti!");
        shadowOf(post).clickMenuItem(R.id.btSave);
        // The description alone is not enough: the type field gets the required error and nothing
        // is sent.
        assertEquals(post.getString(R.string.required), ((TextView) post.findViewById(R.id.etUtteranceType)).getError().toString());

        post.findViewById(R.id.etUtteranceType).performClick();
        // Clicking the type field starts the card chooser for result; the recorded intent is
        // reused to launch it and to hand its result back.
        ShadowActivity.IntentForResult choose = shadowOf(post).getNextStartedActivityForResult();
        // Pausing and stopping the poster, then restarting it before receiveResult and resuming it
        // after, follows the order in which Android delivers a result to a covered activity.
        screen.pause().stop();
        ChooseCardActivity_ cards = StandIns.launch(choose.intent);
        RecyclerView list = cards.findViewById(R.id.rvItem);
        // The card list must be filled and StandInServers quiet for 300 before row 0 is clicked,
        // so no late response rebinds the list under the click.
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && StandInServers.quietFor(300));
        // Row 0 is the card whose name, "Birthday", the type field must show afterwards.
        TimelineRows.row(list, 0).itemView.performClick();
        screen.restart();
        // The result code and intent that the card screen set on the click are passed back as the
        // framework would pass them.
        shadowOf(post).receiveResult(choose.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        screen.resume();
        StandIns.waitFor(() -> post.getTaskService() != null);
        assertEquals("Birthday", ((TextView) post.findViewById(R.id.etUtteranceType)).getText().toString());

        tags.requestFocus();
        // The cursor goes to the end so the typed name follows any text already in the tag field.
        tags.setSelection(tags.length());
        tags.getText().append("Siti");
        // The suggestions must narrow to exactly one member before IME_ACTION_DONE turns the typed
        // text into a token.
        StandIns.waitFor(() -> tags.getAdapter().getCount() == 1);
        tags.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Exactly one tagged object shows that the done action converted the text into one tag.
        assertEquals(1, tags.getObjects().size());

        shadowOf(post).clickMenuItem(R.id.btSave);
        StandIns.waitFor(post::isFinishing);
        MainActivity_ main = StandIns.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        // Html.fromHtml drops the bold markup, so the expected row text is the message, the "with"
        // string and the friend's full name run together; finding this row is the check.
        TimelineRows.row(main, Html.fromHtml("Congratulations on your promotion, Siti!" + main.getString(R.string.with) + "<b>Siti Rahma</b>").toString());
    }
}
