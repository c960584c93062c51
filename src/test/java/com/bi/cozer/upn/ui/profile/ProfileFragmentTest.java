/*
 * Exercises ProfileFragment hosted on a MainActivity_ for a newly signed-up member. setUp attaches
 * it and passes the stored Realm Profile to updateData. edit() opens the form, waits until Major
 * rows exist in Realm, and then fills the three drop-downs. The first test walks through edit,
 * save, rename, feedback and logout in that order, reading the Realm Profile after each server
 * round trip. The second test shows that an empty name and a faculty outside the list are refused
 * and the stored data stays unchanged.
 */
package com.bi.cozer.upn.ui.profile;

import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.model.realm.master.Major;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.feedback.FeedbackDialog;
import com.bi.cozer.upn.ui.login.BasicLoginActivity_;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.profile.userprofile.MemberScreens;
import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older profile page (job 83). Nothing shows it now; it is started here on the main screen as
 * its host did: made with newInstance, given the stored profile (updateData) and, once the master
 * lists are in, its drop-downs (prepareUniversity/Faculty/Major). Its requests go through the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private MainActivity_ main;
    private ProfileFragment page;
    /**
     * This default Realm instance is used both for reading the stored Profile and for the prepare
     * calls that fill the drop-downs.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        main = MemberScreens.newMember("Lina Lama");
        page = ProfileFragment.newInstance(main);
        // commitNow creates the fragment's view at once, so getView and updateData can be used on
        // the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.updateData(realm.where(Profile.class).findFirst());
    }

    private Profile stored() {
        // The Profile is queried again on each call, so assertions see the latest write rather
        // than an earlier snapshot.
        return realm.where(Profile.class).findFirst();
    }

    private View view(int id) {
        return page.getView().findViewById(id);
    }

    /** Edit: fields open and the master lists are fetched; the host then fills the drop-downs. */
    private void edit() {
        view(R.id.btnEdit).performClick();
        // The master lists arrive after edit is clicked, so the drop-downs are prepared only once
        // at least one Major is stored and the host is still open.
        StandIns.waitFor(() -> !realm.where(Major.class).findAll().isEmpty() && !main.isFinishing());
        // University, then faculty, then major are prepared, the same order in which the host
        // fills them.
        page.prepareUniversity(realm);
        page.prepareFaculty(realm);
        page.prepareMajor(realm);
    }

    @Test
    public void editInlineChangeTheNameGiveFeedbackAndLogOut() {
        assertEquals("Lina Lama", text(page.getView(), R.id.tvProfileName));
        assertEquals("Faculty of Engineering", text(page.getView(), R.id.etFaculty));
        // NIM is read-only before edit and editable after it.
        assertFalse(view(R.id.etNIM).isEnabled());
        edit();
        assertTrue(view(R.id.etNIM).isEnabled());
        // Logout is hidden while editing and is visible again after the save.
        assertEquals(View.GONE, view(R.id.tvLogout).getVisibility());
        StandIns.pick(main, R.id.etMajor, "Industrial Engineering");
        // The graduation-year click opens a dialog; idling shows it, confirm accepts it, and the
        // resulting year is read from the field instead of being assumed.
        view(R.id.etGraduateYear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        String year = text(page.getView(), R.id.etGraduateYear);
        ((TextView) view(R.id.etNIM)).setText("1210042");
        view(R.id.btnSave).performClick();
        // The save is a server round trip, so the test waits until the new NIM is stored in Realm.
        StandIns.waitFor(() -> "1210042".equals(stored().realmGet$nim()));
        assertEquals("Profil berhasil diperbarui.", StandIns.dialogMessage());
        assertEquals("Industrial Engineering", stored().realmGet$major());
        assertEquals(year, stored().realmGet$year_graduated());
        assertEquals(View.VISIBLE, view(R.id.tvLogout).getVisibility());

        // Tapping the name opens a dialog whose positive button saves the etName text.
        view(R.id.tvProfileName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.etName)).setText("Lina Baru");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIns.waitFor(() -> "Lina Baru".equals(stored().realmGet$name()));

        view(R.id.tvFeedback).performClick();
        // The feedback entry opens a FeedbackDialog, which is dismissed so it does not become the
        // latest dialog for the logout step.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        ShadowDialog.getLatestDialog().dismiss();

        view(R.id.tvLogout).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logout starts the login screen and finishes the main screen.
        assertEquals(BasicLoginActivity_.class.getName(), StandIns.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anEmptyNameOrAFacultyNotInTheListIsRefused() {
        view(R.id.tvProfileName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView field = name.findViewById(R.id.etName);
        field.setText("");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty name keeps the dialog open with the required error on the field.
        assertTrue(name.isShowing());
        assertEquals(main.getString(R.string.required), field.getError().toString());
        name.dismiss();

        edit();
        ((TextView) view(R.id.etFaculty)).setText("Faculty of Music");
        view(R.id.btnSave).performClick();
        // A faculty not in the master list gets the no_list error; the save button stays visible
        // and the stored faculty keeps its old value.
        assertEquals(main.getString(R.string.no_list), ((TextView) view(R.id.etFaculty)).getError().toString());
        assertEquals(View.VISIBLE, view(R.id.btnSave).getVisibility());
        assertEquals("Faculty of Engineering", stored().realmGet$faculty());
    }
}
