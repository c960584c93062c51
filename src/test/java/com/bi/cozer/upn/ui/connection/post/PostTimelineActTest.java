/*
 * Posts a status from the composer opened on the timeline header, then checks that the new
 * timeline shows it, and that an empty status is refused. The photo goes through the cropper. The
 * permission grant is fed in by hand, and the crop request's intent starts a CropImageActivity. A
 * 4x4 PNG written to the cache dir is returned as the picked image, and the cropper's result is
 * then passed back to the composer. started skips intents that only request permissions.
 */
package com.bi.cozer.upn.ui.connection.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.support.TimelineRows;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 28: a status post with text, a photo and a link preview, from the timeline header. */
@RunWith(RobolectricTestRunner.class)
public class PostTimelineActTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of its sign-in.
        StandIns.start();
    }

    /** The next screen the activity started for a result, past the system's permission requests. */
    private static ShadowActivity.IntentForResult started(Activity activity) {
        // Loops past intents whose action ends in REQUEST_PERMISSIONS; if no further intent was
        // started for a result, next is null and this throws.
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next.intent.getAction() != null && next.intent.getAction().endsWith("REQUEST_PERMISSIONS"));
        return next;
    }

    @Test
    public void aStatusWithPhotoAndLinkShowsOnTheNextTimeline() throws Exception {
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        // Row 0 is the header; tapping its post card opens the composer.
        TimelineRows.row(main, 0).itemView.findViewById(R.id.cvPost).performClick();
        PostTimelineAct post = StandIns.launch(StandIns.nextStarted(main));

        // The link sits under the base URL held in the upn.api.url property.
        String link = System.getProperty("upn.api.url") + "pages/reunion";
        ((TextView) post.findViewById(R.id.etStatus)).setText("Reunion photos " + link);
        // The link preview card shows only after the link in the text is picked up, so the test
        // waits for it.
        StandIns.waitFor(() -> post.findViewById(R.id.cvLink).getVisibility() == View.VISIBLE);
        assertEquals(link, ((TextView) post.findViewById(R.id.tvCategoryLink)).getText().toString());

        post.findViewById(R.id.llAddImage).performClick();
        // Feeds the grant in directly, with request code 1 and a granted result, as the system
        // would after the member allows access.
        post.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult crop = started(post);
        // setup creates, starts and resumes the cropper from the intent the composer sent.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        File png = new File(post.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 PNG is enough to give the cropper a readable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult pick = started(cropper);
        // Answers the cropper's own pick request with the file URI; the cropper's result code and
        // intent are then passed to the composer as the crop request's result.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(post).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, post.findViewById(R.id.ivPostFoto).getVisibility());

        // Empties the queue so the next started intent is the one sending causes.
        shadowOf(post).clearNextStartedActivities();
        post.findViewById(R.id.btnKirim).performClick();
        // Sending starts the main screen, which is launched again to look for the new post.
        Intent next = StandIns.nextStarted(post);
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        MainActivity_ again = StandIns.launch(next);
        View row = TimelineRows.row(again, "Reunion photos " + link).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivBabbleContent).getVisibility());
        // The link description fills in later, so the test waits for it.
        StandIns.waitFor(() -> link.equals(((TextView) row.findViewById(R.id.tvDescLink)).getText().toString()));
    }

    @Test
    public void anEmptyStatusIsNotSent() {
        MainActivity_ main = StandIns.signIn("budi@alumni.test", "password1");
        // The header's photo control also opens the composer.
        TimelineRows.row(main, 0).itemView.findViewById(R.id.llPostFoto).performClick();
        PostTimelineAct post = StandIns.launch(StandIns.nextStarted(main));
        shadowOf(post).clearNextStartedActivities();
        post.findViewById(R.id.btnKirim).performClick();
        assertEquals("Isi field terlebih dahulu", StandIns.dialogMessage());
        // Runs pending work first, so a screen started late would still show up in the check
        // below.
        OnScreen.quiet();
        assertNull(shadowOf(post).getNextStartedActivity());
    }
}
