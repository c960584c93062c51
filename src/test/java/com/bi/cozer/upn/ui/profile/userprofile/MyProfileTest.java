/*
 * Checks the profile screen a signed-in member opens from the main screen, and the edit form for
 * its basic data, photo and cover, against what Preferences holds. The first test reads the header
 * and the professional tab and follows the avatar into the preview screen. It then likes a post in
 * the activity tab and reopens the profile to see that the like persisted. The edit tests type
 * into the edit form and pick a birth date and images; they either save and read the result back,
 * or see the save refused.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.support.OnScreen.type;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.openMyProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.response.user.UserProfile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.preview.PreviewImageAct;
import java.net.URL;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My profile (job 67) and the edit of its basic data, photo and cover (job 68). */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** The first row of my profile's activity tab, once it has loaded. */
    private static View firstActivity(UserProfileActivity_ profile) {
        profile.findViewById(R.id.btnAktifitas).performClick();
        // The tab switch is handled through the main looper, so the looper is idled before the
        // pager position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView list = profile.findViewById(R.id.rvProfile);
        // The adapter is set after an asynchronous load, and exactly one post is expected for this
        // member.
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass a RecyclerView has no child views, so getChildAt(0)
        // would return null; 480 by 2000 gives room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(0);
    }

    @Test
    public void myProfileShowsHeaderProfessionalAndActivityTabs() {
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        UserProfileActivity_ profile = MemberScreens.myProfile(main).get();
        View root = profile.getWindow().getDecorView();
        assertEquals("Andi Pratama", text(root, R.id.tvName));
        assertEquals("Informatics 2012", text(root, R.id.tvFacultas));
        ViewGroup education = profile.findViewById(R.id.llPendidikan);
        StandIns.waitFor(() -> education.getChildCount() == 1);
        assertEquals("Faculty of Engineering", text(education.getChildAt(0), R.id.tvTitle));
        profile.findViewById(R.id.ivProfile).performClick();
        // The avatar tap starts the preview screen with the stored profile image as its "uri"
        // extra.
        Intent preview = StandIns.nextStarted(profile);
        assertEquals(PreviewImageAct.class.getName(), preview.getComponent().getClassName());
        assertEquals(Preferences.getUserProfile().getImage(), preview.getStringExtra("uri"));

        View post = firstActivity(profile);
        assertEquals("Andi Pratama", text(post, R.id.tvName));
        assertEquals("0 Suka", text(post, R.id.tvLikes));
        post.findViewById(R.id.ivLike).performClick();
        // Right after the tap the row shows its updated count as "1 suka"; a reload shows "1
        // Suka", so both exact strings are compared.
        assertEquals("1 suka", text(post, R.id.tvLikes));
        OnScreen.quiet();
        // The profile is opened again from the main screen and the post is loaded anew, so the
        // count shows the like was stored and not only drawn.
        View again = firstActivity(MemberScreens.myProfile(main).get());
        assertEquals("1 Suka", text(again, R.id.tvLikes));
        again.findViewById(R.id.ivLike).performClick();
        OnScreen.quiet();
    }

    @Test
    public void editMyProfileWithPhotoAndCoverShowsOnMyProfile() throws Exception {
        ActivityController<UserProfileActivity_> profile = openMyProfile("siti@alumni.test");
        profile.get().findViewById(R.id.btnEdit).performClick();
        EditUserProfileActivity_ edit = MemberScreens.<EditUserProfileActivity_>open(profile.get()).get();
        assertEquals("Siti Rahma", text(edit.getWindow().getDecorView(), R.id.etName));
        type(edit, R.id.etBagaimanaAndaSekarang, "Engineer at Sample Tech");
        type(edit, R.id.etAlamatTinggal, "Jakarta");
        edit.findViewById(R.id.etTanggalLahir).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 4 is May and the field reads
        // 1994-05-02.
        picker.updateDate(1994, 4, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's date listener runs through the main looper, so it is idled before
        // the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1994-05-02", text(edit.getWindow().getDecorView(), R.id.etTanggalLahir));
        edit.findViewById(R.id.tvChangeProfilePhoto).performClick();
        ProfileSteps.pickAndCrop(edit, ProfileSteps.photo("face.png", Color.BLUE));
        edit.findViewById(R.id.tvChangeCover).performClick();
        ProfileSteps.pickAndCrop(edit, ProfileSteps.photo("cover.png", Color.GREEN));
        ProfileSteps.save(edit);

        // Saving stores the profile in Preferences, which is read back directly rather than
        // through the screen.
        UserProfile saved = Preferences.getUserProfile();
        assertEquals("1994-05-02", saved.getDate_of_birth());
        // Each image URL must serve a non-empty body, so the photo and the cover were both
        // uploaded and not only chosen.
        assertTrue(new URL(saved.getImage()).openConnection().getContentLength() > 0);
        assertTrue(new URL(saved.getImage_cover()).openConnection().getContentLength() > 0);
        // Resuming the profile shows the typed work and address in its header.
        MemberScreens.returnTo(profile);
        View root = profile.get().getWindow().getDecorView();
        assertEquals("Engineer at Sample Tech", text(root, R.id.tvWork));
        assertEquals("Jakarta", text(root, R.id.tvPlace));
    }

    @Test
    public void aProfileWithoutBirthDateIsNotSent() {
        ActivityController<UserProfileActivity_> profile = openMyProfile("budi@alumni.test");
        profile.get().findViewById(R.id.btnEdit).performClick();
        EditUserProfileActivity_ edit = MemberScreens.<EditUserProfileActivity_>open(profile.get()).get();
        type(edit, R.id.etBagaimanaAndaSekarang, "Coffee maker");
        // The birth date is left empty, so the save must be stopped.
        edit.findViewById(R.id.tvSimpan).performClick();
        // The refusal is a toast, the form stays open, and the stored profile keeps no value for
        // the typed field.
        assertEquals("Tanggal lahir harus diisi", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(null, Preferences.getUserProfile().getHow_are_you_now());
    }
}
