/*
 * Tests picking and cropping a profile photo. picture writes a 40x30 PNG to a temp file; gallery
 * goes through change photo on the edit screen and returns its ACTION_GET_CONTENT request;
 * editScreen signs in and opens edit from the member's profile. The first test returns the picture
 * to that request, runs the crop screen, checks a 30x30 result, saves the profile and downloads
 * the uploaded image. The others check that a cancelled pick starts no crop, and run a profile
 * crop built straight from intent extras.
 */
package com.bi.cozer.upn.ui.image;

import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import java.io.InputStream;
import java.net.URL;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.profile.userprofile.MemberScreens;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Picking an image and cropping it for upload (job 85): the profile photo of the edit screen, through EasyImage and the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageCropActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** A 40x30 picture, as a gallery holds it. */
    private static File picture() throws Exception {
        File png = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** My profile, edit, "change photo", permission granted, "Choose From Gallery": returns the gallery request. */
    private static ShadowActivity.IntentForResult gallery(Activity edit) {
        edit.findViewById(R.id.tvChangeProfilePhoto).performClick();
        // Grants the camera permission with request code 2, the code this test expects the screen
        // to use.
        edit.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        return pick;
    }

    private static Activity editScreen(String[] member) throws Exception {
        // member[0] is the email used to sign in; member[1] is passed to Member.send later to read
        // the profile.
        Activity profile = MemberScreens.myProfile(StandIns.signIn(member[0], "password1")).get();
        profile.findViewById(R.id.btnEdit).performClick();
        return open(profile).get();
    }

    @Test
    public void pickAPhotoFromTheGalleryAndCropIt() throws Exception {
        String[] citra = MemberScreens.signUp("Citra Crop");
        Activity edit = editScreen(citra);
        // The result is returned against the pick request, so the edit screen can match it to its
        // request.
        shadowOf(edit).receiveResult(gallery(edit).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());

        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        // Outside the profile flow the 16:9 ratio choice is offered.
        assertEquals(View.VISIBLE, cropper.findViewById(R.id.button16_9).getVisibility());
        cropper.findViewById(R.id.buttonRotateRight).performClick();
        cropper.findViewById(R.id.buttonDone).performClick();
        StandIns.waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(cropper).getResultIntent().getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH));
        assertEquals(30, cropped.getWidth());
        // The picture's shorter side is 30, and the crop result is expected to be 30 by 30 even
        // after the rotation.
        assertEquals(30, cropped.getHeight());

        // The crop result is handed back to the edit screen against the crop request.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        edit.findViewById(R.id.etTanggalLahir).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tvSimpan).performClick();
        StandIns.waitFor(edit::isFinishing);
        // Reads the saved profile with this member's credential to find the URL of the uploaded
        // image.
        String uploaded = Member.send("GET", System.getProperty("upn.api.url") + "api/profile", citra[1])
                .getAsJsonObject("data").get("image").getAsString();
        try (InputStream in = new URL(uploaded).openStream()) {
            // A width of 30 shows the cropped file was uploaded, not the 40-wide original.
            assertEquals(30, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void aCancelledPickOpensNoCropScreen() throws Exception {
        Activity edit = editScreen(MemberScreens.signUp("Cahya Batal"));
        shadowOf(edit).receiveResult(gallery(edit).intent, Activity.RESULT_CANCELED, null);
        // Drains every request started for a result; none may target the crop screen, and a
        // request with no component is compared as null.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(edit).getNextStartedActivityForResult()) != null; )
            assertNotEquals(ImageCropActivity.class.getName(), next.intent.getComponent() == null ? null : next.intent.getComponent().getClassName());
    }

    @Test
    public void aProfileCropIsSquareWithoutRatioChoices() throws Exception {
        // Adding "d" to a unique temp file's path gives a directory name no other run uses.
        File dir = new File(File.createTempFile("crops", "").getPath() + "d");
        dir.mkdirs();
        Intent intent = new Intent().putExtra(ImageCropActivity.PARAM_IMAGE_PATH, picture().getPath())
                .putExtra(ImageCropActivity.PARAM_STORAGE_PATH, dir.getPath() + "/")
                .putExtra(ImageCropActivity.PARAM_ASK_FROM, ImageCropActivity.FROM_PROFILE);
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        // With FROM_PROFILE the ratio choices are hidden and only the circle-as-square option
        // shows.
        assertEquals(View.GONE, cropper.findViewById(R.id.button16_9).getVisibility());
        assertEquals(View.VISIBLE, cropper.findViewById(R.id.buttonShowCircleButCropAsSquare).getVisibility());
        cropper.findViewById(R.id.buttonDone).performClick();
        StandIns.waitFor(cropper::isFinishing);
        String path = shadowOf(cropper).getResultIntent().getStringExtra(ImageCropActivity.PARAM_IMAGE_PATH);
        assertEquals(dir, new File(path).getParentFile());
        // The 40x30 picture crops to a width of 30, its shorter side.
        assertEquals(30, BitmapFactory.decodeFile(path).getWidth());
    }
}
