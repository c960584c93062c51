/*
 * Robolectric tests of PostBabbleActivity_, launched directly by intent after signing in because
 * no screen opens it. Posting with no text and no image leaves the screen open. A text post
 * finishes the screen and shows with its author on a freshly launched main timeline. A large photo
 * handed in as an activity result is rewritten smaller at its own path before it is sent.
 */
package com.bi.cozer.upn.ui.post.babble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import java.io.File;
import java.io.FileOutputStream;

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
        // quiet lets pending work run out, so an unsent post cannot be mistaken for one still on
        // its way.
        OnScreen.quiet();
        assertFalse(babble.isFinishing());

        ((TextView) babble.findViewById(R.id.etBabbleText)).setText("Coffee at the canteen tomorrow?");
        shadowOf(babble).clickMenuItem(R.id.action_post);
        // Sending ends the screen asynchronously, so the test waits for isFinishing.
        StandIns.waitFor(babble::isFinishing);

        MainActivity_ main = StandIns.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity_.class));
        // A newly launched main screen loads the timeline, and the row found by the text must also
        // show the author's name.
        assertTrue(TimelineRows.shows(TimelineRows.row(main, "Coffee at the canteen tomorrow?").itemView, "Siti Rahma"));
    }

    @Test
    public void aLargePhotoIsScaledDownInPlaceBeforeItIsSent() throws Exception {
        StandIns.signIn("siti@alumni.test", "password1");
        PostBabbleActivity_ babble = StandIns.launch(new Intent(RuntimeEnvironment.getApplication(), PostBabbleActivity_.class));
        // The photo sits in the cache directory at a known path, so the result can be checked in
        // the same file after sending.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reunion.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The bitmap is 2000 by 1500, wider than the 1024 the file must measure afterwards.
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Calls the result handler directly with request code 112 and the path under imagePath, as
        // an activity result would arrive.
        babble.onActivityResult(112, Activity.RESULT_OK, new Intent().putExtra("imagePath", photo.getPath()));
        shadowOf(babble).clickMenuItem(R.id.action_post);
        StandIns.waitFor(babble::isFinishing);
        // Decoding the same path after sending shows that the file itself was rewritten, from 2000
        // wide down to 1024.
        assertEquals(1024, BitmapFactory.decodeFile(photo.getPath()).getWidth());
    }
}
