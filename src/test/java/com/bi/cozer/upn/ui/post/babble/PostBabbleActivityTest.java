package com.bi.cozer.upn.ui.post.babble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.support.TimelineRows;
import com.bi.cozer.upn.ui.main.MainActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28, the older screen: nothing in the tree opens it, so it is started as declared. */
@RunWith(RobolectricTestRunner.class)
public class PostBabbleActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void aBabbleIsPostedAndShowsOnTheTimeline() {
        StandIns.signIn("siti@alumni.test", "password1");
        PostBabbleActivity_ babble = StandIns.launch(new Intent(RuntimeEnvironment.getApplication(), PostBabbleActivity_.class));
        assertEquals("Siti Rahma", ((TextView) babble.findViewById(R.id.tvUsername)).getText().toString());

        // Nothing typed and no image: the post is not sent.
        shadowOf(babble).clickMenuItem(R.id.action_post);
        OnScreen.quiet();
        assertFalse(babble.isFinishing());

        ((TextView) babble.findViewById(R.id.etBabbleText)).setText("Coffee at the canteen tomorrow?");
        shadowOf(babble).clickMenuItem(R.id.action_post);
        StandIns.waitFor(babble::isFinishing);

        MainActivity_ main = StandIns.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        assertTrue(TimelineRows.shows(TimelineRows.row(main, "Coffee at the canteen tomorrow?").itemView, "Siti Rahma"));
    }
}
