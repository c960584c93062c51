/*
 * Checks the profile screen reached from the settings hub. A new member with no balance logs in,
 * opens settings and taps the profile menu, and the test checks that the four profile rows are
 * visible. It then returns a generated PNG as the result of the picker intent and waits until the
 * locally stored account image changes. Last, it reads the profile from the server with the stored
 * token and expects the same image value there. openProfile is public and static so other tests
 * can reach the screen the same way.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.other.MentoringSettingActivity;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.ui.fragment.SettingFragmentTest;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 112: my consultation profile from the hub, and a new avatar picked and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The hub's profile menu opens my profile, once it shows what the server holds. */
    public static MyProfileActivity openProfile(String email) {
        MentoringSettingActivity settings = SettingFragmentTest.openSettings(MentoringSteps.home(email));
        settings.findViewById(R.id.menu_profile).performClick();
        MyProfileActivity profile = StandIns.launch(StandIns.nextStarted(settings));
        // The email field fills only after the screen's profile request answers. Returning earlier
        // would let callers read an empty or stale profile.
        StandIns.waitFor(() -> ((TextView) profile.findViewById(R.id.tv_email)).getText().toString().equals(email));
        return profile;
    }

    @Test
    public void theProfileShowsMeAndANewAvatarIsUploaded() throws Exception {
        MyProfileActivity profile = openProfile(MentoringSteps.member(0));
        for (int row : new int[]{R.id.layout_name, R.id.layout_location, R.id.layout_age, R.id.layout_gender}) {
            assertEquals(View.VISIBLE, profile.findViewById(row).getVisibility());
        }
        // This is captured before the upload so the wait below can tell when the account image has
        // been replaced.
        String before = LocalDataManager.getInstance().getAccountInfo().getImage();
        File picture = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40 by 40 bitmap written as PNG at quality 100 gives the picker result a real
            // image file to read.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        profile.findViewById(R.id.button_edit_avatar).performClick();
        Intent pick = StandIns.nextStarted(profile);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // This hands the file back to the activity as the picker's answer, and that is what starts
        // the upload.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        StandIns.waitFor(() -> !LocalDataManager.getInstance().getAccountInfo().getImage().equals(before));
        String now = MentoringSteps.send("GET", "/consumers/profile", LocalDataManager.getInstance().getToken())
                .getAsJsonObject("data").getAsJsonObject("consumer").get("image").getAsString();
        assertEquals(LocalDataManager.getInstance().getAccountInfo().getImage(), now);
        assertNotEquals(before, now);
    }
}
