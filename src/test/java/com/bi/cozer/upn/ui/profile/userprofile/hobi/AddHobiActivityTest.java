/*
 * Tests the hobby add screen reached from the additional-info screen. Each save with a name adds a
 * chip to flMinat and empties the name field, and each chip's close button, once confirmed,
 * removes that chip. The hobbies left then appear on the info screen and on the profile, where the
 * add-hobby prompt is hidden. A second test builds the add screen directly and checks that an
 * empty name is refused with a dialog, adds no chip and leaves the screen open.
 */
package com.bi.cozer.upn.ui.profile.userprofile.hobi;

import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.support.OnScreen.type;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.confirm;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.open;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.profile.userprofile.InformasiTambahanAct;
import com.bi.cozer.upn.ui.profile.userprofile.MemberScreens;
import com.bi.cozer.upn.ui.profile.userprofile.UserProfileActivity_;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StandInServers;

/** Hobbies (job 76): added and deleted as chips from "Informasi tambahan", shown on my profile. */
@RunWith(RobolectricTestRunner.class)
public class AddHobiActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void addAndDeleteHobbiesThenSeeThemOnMyProfile() throws Exception {
        ActivityController<UserProfileActivity_> profile = MemberScreens.myProfile(MemberScreens.newMember("Hana Hobi"));
        OnScreen.quiet();
        // The add-hobby prompt is visible for this member before any hobby is saved; the test
        // checks it is gone once one hobby shows.
        assertEquals(View.VISIBLE, profile.get().findViewById(R.id.tvAddHobi).getVisibility());
        profile.get().findViewById(R.id.cvHobi).performClick();
        ActivityController<InformasiTambahanAct> info = open(profile.get());
        info.get().findViewById(R.id.ivAddHobi).performClick();
        AddHobiActivity add = MemberScreens.<AddHobiActivity>open(info.get()).get();

        ViewGroup chips = add.findViewById(R.id.flMinat);
        type(add, R.id.etHobi, "Fishing");
        add.findViewById(R.id.tvSimpan).performClick();
        // The add screen stays open after a save. The wait on the chip count shows the save has
        // completed before the emptied field is checked.
        StandIns.waitFor(() -> chips.getChildCount() == 1);
        assertEquals("", text(add.getWindow().getDecorView(), R.id.etHobi));
        type(add, R.id.etHobi, "Chess");
        add.findViewById(R.id.tvSimpan).performClick();
        StandIns.waitFor(() -> chips.getChildCount() == 2);
        // Closing the first chip (Fishing) needs the confirm dialog answered, and only Chess
        // remains afterwards.
        chips.getChildAt(0).findViewById(R.id.ivClose).performClick();
        confirm();
        StandIns.waitFor(() -> chips.getChildCount() == 1);
        assertEquals("Chess", text(chips.getChildAt(0), R.id.tvName));
        add.findViewById(R.id.ivClose).performClick();
        assertTrue(add.isFinishing());

        // Back on the info screen, the list is read again and must hold only the hobby that was
        // left.
        returnTo(info);
        ViewGroup shown = info.get().findViewById(R.id.flHobi);
        StandIns.waitFor(() -> shown.getChildCount() == 1);
        assertEquals("Chess", text(shown.getChildAt(0), R.id.tvName));
        returnTo(profile);
        ViewGroup onProfile = profile.get().findViewById(R.id.flHobi);
        // Besides one chip, the wait also requires StandInServers.quietFor(200) before the chip
        // text and prompt visibility are read.
        StandIns.waitFor(() -> onProfile.getChildCount() == 1 && StandInServers.quietFor(200));
        assertEquals("Chess", text(onProfile.getChildAt(0), R.id.tvName));
        assertEquals(View.GONE, profile.get().findViewById(R.id.tvAddHobi).getVisibility());
    }

    @Test
    public void anEmptyHobbyIsRefused() throws Exception {
        MemberScreens.newMember("Hadi Hobi");
        // The add screen is built directly after newMember, without going through the profile or
        // info screens.
        AddHobiActivity add = Robolectric.buildActivity(AddHobiActivity.class).setup().get();
        add.findViewById(R.id.tvSimpan).performClick();
        assertEquals("Hobi wajib diisi", StandIns.dialogMessage());
        OnScreen.quiet();
        // The refused save adds no chip.
        assertEquals(0, ((ViewGroup) add.findViewById(R.id.flMinat)).getChildCount());
        assertFalse(add.isFinishing());
    }
}
