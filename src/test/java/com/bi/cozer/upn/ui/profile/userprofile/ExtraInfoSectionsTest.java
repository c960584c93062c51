/*
 * Drives the additional-information screen reached from my profile, adding, editing and deleting a
 * language and adding and removing interest chips. Each flow taps an add or edit icon, builds the
 * started form with open, and acts on it. It then calls returnTo first on the info screen and then
 * on the profile, waiting for the rows to appear in both lists.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.support.OnScreen.type;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.open;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.returnTo;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.deleteRow;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.openMyProfile;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.rows;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.save;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.tapOnProfile;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.waitForRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.StandIns;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The additional information of my profile: languages (job 74) and interests (job 75). */
@RunWith(RobolectricTestRunner.class)
public class ExtraInfoSectionsTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void languageIsAddedEditedAndDeleted() {
        ActivityController<UserProfileActivity_> profile = openMyProfile("budi@alumni.test");
        ActivityController<InformasiTambahanAct> info = tapOnProfile(profile, R.id.cvBahasa);
        info.get().findViewById(R.id.ivAddBahasa).performClick();
        Activity add = open(info.get()).get();
        type(add, R.id.etBahasa, "English");
        ((Spinner) add.findViewById(R.id.spLevel)).setSelection(2);
        save(add);
        returnTo(info);
        ViewGroup languages = info.get().findViewById(R.id.llBahasa);
        waitForRow(languages, R.id.tvName, "English");
        // Spinner position 2 shows as "Level 3" in the row.
        assertEquals("Level 3", text(languages.getChildAt(0), R.id.tvDesc));

        // An edit of the name alone keeps the level.
        languages.getChildAt(0).findViewById(R.id.ivEditBahasa).performClick();
        Activity edit = open(info.get()).get();
        // The edit form opens with the spinner at the saved position 2, so only the name needs
        // typing.
        assertEquals(2, ((Spinner) edit.findViewById(R.id.spLevel)).getSelectedItemPosition());
        type(edit, R.id.etBahasa, "British English");
        save(edit);
        returnTo(info);
        waitForRow(languages, R.id.tvName, "British English");
        assertEquals("Level 3", text(languages.getChildAt(0), R.id.tvDesc));
        returnTo(profile);
        waitForRow(profile.get().findViewById(R.id.llBahasa), R.id.tvName, "British English");

        // The test ends with the delete; the emptied list is not checked.
        deleteRow(languages, 0);
    }

    @Test
    public void interestsAreAddedAndDeleted() {
        ActivityController<UserProfileActivity_> profile = openMyProfile("budi@alumni.test");
        ActivityController<InformasiTambahanAct> info = tapOnProfile(profile, R.id.cvMinat);
        info.get().findViewById(R.id.ivAddMinat).performClick();
        ActivityController<Activity> interests = open(info.get());
        Activity add = interests.get();
        ViewGroup chips = add.findViewById(R.id.flMinat);
        type(add, R.id.etMinat, "Photography");
        // tvSimpan adds a chip while the form stays open, so two interests are entered one after
        // the other on the same form.
        add.findViewById(R.id.tvSimpan).performClick();
        waitForRow(chips, R.id.tvName, "Photography");
        type(add, R.id.etMinat, "Coffee");
        add.findViewById(R.id.tvSimpan).performClick();
        waitForRow(chips, R.id.tvName, "Coffee");
        // The input field is cleared after each chip is added.
        assertEquals("", text(add.getWindow().getDecorView(), R.id.etMinat));

        // Chip order is not assumed: the index of the chip to remove is looked up through rows
        // before its close icon is tapped.
        chips.getChildAt(java.util.Arrays.asList(rows(chips, R.id.tvName)).indexOf("Photography"))
                .findViewById(R.id.ivClose).performClick();
        // Removing a chip asks for confirmation; confirm taps the positive button and idles the
        // main looper so the removal runs.
        MemberScreens.confirm();
        StandIns.waitFor(() -> chips.getChildCount() == 1);
        add.findViewById(R.id.ivClose).performClick();
        // The form's close icon finishes it, and the wait lets the finish happen before the info
        // screen is resumed.
        StandIns.waitFor(add::isFinishing);
        returnTo(info);
        ViewGroup shown = info.get().findViewById(R.id.flMinat);
        // The screen reloads on its return; an earlier load may show a list of one too.
        StandIns.waitFor(() -> java.util.Arrays.equals(new String[]{"Coffee"}, rows(shown, R.id.tvName)));
        returnTo(profile);
        waitForRow(profile.get().findViewById(R.id.flMinat), R.id.tvName, "Coffee");
        // With an interest present, the profile hides its add link.
        assertEquals(View.GONE, profile.get().findViewById(R.id.tvAddMinat).getVisibility());
    }
}
