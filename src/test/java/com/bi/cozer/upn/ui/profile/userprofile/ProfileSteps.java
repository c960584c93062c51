package com.bi.cozer.upn.ui.profile.userprofile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.image.ImageCropActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Steps a member takes on the profile screens, shared by the profile tests. */
final class ProfileSteps {
    private ProfileSteps() {
    }

    /** Signs in and opens my profile: the toolbar avatar opens the drawer, then its header. */
    static ActivityController<UserProfileActivity_> openMyProfile(String email) {
        return MemberScreens.myProfile(StandIns.signIn(email, "password1"));
    }

    /** Taps a view of my profile's professional tab and opens the screen it starts. */
    static <T extends Activity> ActivityController<T> tapOnProfile(ActivityController<UserProfileActivity_> profile, int id) {
        ViewGroup education = profile.get().findViewById(R.id.llPendidikan);
        StandIns.waitFor(() -> education.getChildCount() > 0);
        profile.get().findViewById(id).performClick();
        return MemberScreens.open(profile.get());
    }

    /** Picks an entry of a drop-down field as a tap on it in the open list does. */
    static void choose(Activity screen, int id, String name) {
        AutoCompleteTextView field = screen.findViewById(id);
        ListAdapter items = field.getAdapter();
        int at = 0;
        while (!items.getItem(at).toString().equals(name)) at++;
        field.setText(name, false);
        ListView list = new ListView(screen);
        list.setAdapter(items);
        field.getOnItemClickListener().onItemClick(list, null, at, at);
    }

    /** Types the start of a name, then picks the entry from the suggestions left. */
    static void typeAndChoose(Activity screen, int id, String typed, String name) {
        AutoCompleteTextView field = screen.findViewById(id);
        int all = field.getAdapter().getCount();
        field.requestFocus();
        field.setText(typed);
        StandIns.waitFor(() -> field.getAdapter().getCount() < all);
        choose(screen, id, name);
    }

    /** Taps save and waits until the form has closed. */
    static void save(Activity form) {
        form.findViewById(R.id.tvSimpan).performClick();
        StandIns.waitFor(form::isFinishing);
    }

    /** Long-presses a row and confirms its delete dialog; waits until the list has one row less. */
    static void deleteRow(ViewGroup list, int row) {
        int before = list.getChildCount();
        list.getChildAt(row).performLongClick();
        MemberScreens.confirm();
        StandIns.waitFor(() -> list.getChildCount() == before - 1);
    }

    /** The texts of a view id in each row of a list. */
    static String[] rows(ViewGroup list, int id) {
        String[] t = new String[list.getChildCount()];
        for (int i = 0; i < t.length; i++) t[i] = OnScreen.text(list.getChildAt(i), id);
        return t;
    }

    static void waitForRow(ViewGroup list, int id, String value) {
        StandIns.waitFor(() -> Arrays.asList(rows(list, id)).contains(value));
    }

    /** A small photo the member has on the device. */
    static File photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * After a tap that asks for the camera and storage permissions: the member allows them, picks
     * "Choose From Gallery" where a chooser opens, picks the photo in the gallery and confirms the
     * crop (the app's own crop screen, or the cropper library's, which picks the photo itself).
     */
    static void pickAndCrop(Activity screen, File photo) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The permission dialog itself is started as an activity: it is answered above.
        while (shadowOf(screen).peekNextStartedActivity() != null
                && shadowOf(screen).peekNextStartedActivity().getComponent() == null
                && !Intent.ACTION_GET_CONTENT.equals(shadowOf(screen).peekNextStartedActivity().getAction())) {
            shadowOf(screen).getNextStartedActivity();
        }
        if (shadowOf(screen).peekNextStartedActivity() == null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        }
        Intent gallery = StandIns.nextStarted(screen);
        Intent picked = new Intent().setData(Uri.fromFile(photo));
        if (gallery.getComponent() != null && gallery.getComponent().getClassName().equals(CropImageActivity.class.getName())) {
            CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, gallery).setup().get();
            shadowOf(cropper).receiveResult(StandIns.nextStarted(cropper), Activity.RESULT_OK, picked);
            shadowOf(screen).receiveResult(gallery, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            return;
        }
        assertTrue(gallery.toString(), Intent.ACTION_GET_CONTENT.equals(gallery.getAction()));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, picked);
        Intent crop = StandIns.nextStarted(screen);
        ImageCropActivity cropper = StandIns.launch(crop);
        cropper.findViewById(R.id.buttonDone).performClick();
        StandIns.waitFor(cropper::isFinishing);
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

}
