/*
 * Covers the full-screen image viewers. The first test opens the member's own profile photo from
 * the profile header and closes it. It then opens an event's cover image and toggles the header
 * and footer by tapping the image. Finally it shares the image once storage permission is granted.
 * The second test denies that permission and expects only a toast, with no chooser. eventImage is
 * shared by both tests: it finds the "Alumni Seminar" row on the first timeline page, opens the
 * event, then opens its cover full screen.
 */
package com.bi.cozer.upn.ui.preview;

import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.MemberScreens;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Images full screen (job 84): my photo from my profile's header, and an event's image, shared. */
@RunWith(RobolectricTestRunner.class)
public class PreviewShareImageActTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The main screen's "Alumni Seminar" event opened from its timeline row, then its image full screen. */
    private static Activity eventImage(MainActivity_ main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rvItem);
        ArrayList<View> found = new ArrayList<>();
        // The scan starts at position 1, skips position 0 and has no upper bound. It stops at the
        // first row whose views contain "Alumni Seminar", so that event must be on the timeline.
        for (int i = 1; found.isEmpty(); i++) {
            rv.scrollToPosition(i);
            // Idling 100 ms after the scroll lets the RecyclerView bind the holder at position i
            // before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            rv.findViewHolderForAdapterPosition(i).itemView.findViewsWithText(found, "Alumni Seminar", View.FIND_VIEWS_WITH_TEXT);
            // The matching row is clicked as soon as it is found, and the loop condition then ends
            // the scan.
            if (!found.isEmpty()) rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // open(main) takes the activity that the row click started from the main screen.
        Activity event = open(main).get();
        OnScreen.quiet();
        event.findViewById(R.id.ivCover).performClick();
        Activity image = open(event).get();
        // The image loads after the viewer starts, so the helper returns only once ivImage has a
        // drawable.
        StandIns.waitFor(() -> ((ImageView) image.findViewById(R.id.ivImage)).getDrawable() != null);
        return image;
    }

    @Test
    public void viewMyPhotoFullScreenAndShareAnEventImage() {
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        Activity profile = MemberScreens.myProfile(main).get();
        profile.findViewById(R.id.ivProfile).performClick();
        Intent full = StandIns.nextStarted(profile);
        // The photo intent must carry the stored profile image as its "uri" extra.
        assertEquals(Preferences.getUserProfile().getImage(), full.getStringExtra("uri"));
        PreviewImageAct photo = StandIns.launch(full);
        StandIns.waitFor(() -> ((ImageView) photo.findViewById(R.id.ivImage)).getDrawable() != null);
        photo.findViewById(R.id.ivClose).performClick();
        assertTrue(photo.isFinishing());

        Activity image = eventImage(main);
        // One tap on the image hides both header and footer; a second tap brings the footer back.
        image.findViewById(R.id.ivImage).performClick();
        assertEquals(View.GONE, image.findViewById(R.id.header).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.footer).getVisibility());
        image.findViewById(R.id.ivImage).performClick();
        assertEquals(View.VISIBLE, image.findViewById(R.id.footer).getVisibility());
        image.findViewById(R.id.ivShare).performClick();
        // Sharing first asks for WRITE_EXTERNAL_STORAGE as the first requested permission.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(image).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests by itself, so the grant for both storage
        // permissions is fed back by hand with request code 1.
        image.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(image).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The event title goes out as the shared text.
        assertEquals("Alumni Seminar", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Decoding the streamed file to a non-null bitmap shows that an image file was written at
        // the shared path.
        assertNotNull(BitmapFactory.decodeFile(shared.getPath()));
    }

    @Test
    public void sharingWithoutStoragePermissionOnlySaysSo() {
        Activity image = eventImage(StandIns.signIn("andi@alumni.test", "password1"));
        image.findViewById(R.id.ivShare).performClick();
        image.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // With both permissions denied, the viewer shows this toast instead of sharing.
        assertEquals("Permission denied. Cannot choose an image.", ShadowToast.getTextOfLatestToast());
        // Every intent started afterwards is drained, and none may be a chooser.
        for (Intent next; (next = shadowOf(image).getNextStartedActivity()) != null; )
            assertNotEquals(Intent.ACTION_CHOOSER, next.getAction());
    }
}
