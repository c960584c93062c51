/*
 * Drives the background screen of a signed-in member's profile under Robolectric, adding, editing
 * and deleting one entry in each of its lists and checking the rows it renders. Each test opens
 * the profile with openMyProfile and taps a card to reach the background screen. It starts a form
 * from an add or edit icon, fills it through choose and type, saves, and calls returnTo so the
 * background controller is paused and resumed. Rows are awaited with waitForRow or
 * StandIns.waitFor before they are read, and most flows then return to the profile to see the
 * change mirrored in its own section.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.support.OnScreen.type;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.open;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.returnTo;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.choose;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.deleteRow;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.openMyProfile;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.rows;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.save;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.tapOnProfile;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.waitForRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.StandIns;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The background sections of my profile, reached from its professional tab: work experience
 * (job 69), education (70), skills (71), organisations (72) and businesses (73).
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSectionsTest {

    @Before
    public void setUp() {
        // Every test depends on StandIns.start having run first, since the helpers used below call
        // into StandIns.
        StandIns.start();
    }

    /** Opens the form a tap on the background screen starts, and returns it. */
    private static Activity form(ActivityController<?> from, int tap) {
        // The click only starts the form's activity; open then reads the intent this click started
        // and sets that activity up, so the tap has to come before open.
        from.get().findViewById(tap).performClick();
        return open(from.get()).get();
    }

    /** Opens the work experience form and picks its company, industry and position. */
    private static Activity jobForm(ActivityController<?> background) {
        // The company, industry and position go through choose rather than type; callers add the
        // years and description themselves, so both job tests share this prefix.
        Activity add = form(background, R.id.ivAddPengalaman);
        choose(add, R.id.etCompany, "Sample Bank");
        choose(add, R.id.etIndustry, "Finance");
        choose(add, R.id.etPosition, "Accountant");
        return add;
    }

    /** Taps a view of a row and returns the form it opens. */
    private static Activity rowForm(ActivityController<?> from, ViewGroup list, int row, int tap) {
        // row is a child index of list, so 0 is the first rendered row. The tap id must exist
        // inside that row's layout, or findViewById returns null and the click throws.
        list.getChildAt(row).findViewById(tap).performClick();
        return open(from.get()).get();
    }

    @Test
    public void workExperienceIsAddedEditedAndDeleted() {
        // The first added job is read at index 0, and after the delete the profile list is
        // expected to be empty, so this member starts with no job rows.
        ActivityController<UserProfileActivity_> profile = openMyProfile("andi@alumni.test");
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(profile, R.id.cvPengalaman);
        Activity add = jobForm(background);
        type(add, R.id.etStartWork, "2014");
        type(add, R.id.etEndWork, "2017");
        type(add, R.id.etDescription, "Audits");
        save(add);
        // Saving closes the form; returnTo pauses and resumes the background screen, as happens
        // when the form on top of it finishes.
        returnTo(background);
        ViewGroup jobs = background.get().findViewById(R.id.llPengalaman);
        // The row is matched by company, and the lines below check that position and the two typed
        // years landed in their own views.
        waitForRow(jobs, R.id.tvWork, "Sample Bank");
        assertEquals("Accountant", text(jobs.getChildAt(0), R.id.tvProfesion));
        assertEquals("2014 hingga 2017", text(jobs.getChildAt(0), R.id.tvYear));

        // The edit icon of the first row opens the form again; only the description changes, so
        // the next check shows the years survive an edit.
        Activity edit = rowForm(background, jobs, 0, R.id.ivEditPengalaman);
        type(edit, R.id.etDescription, "Audits and reports");
        save(edit);
        returnTo(background);
        waitForRow(jobs, R.id.tvDesc, "Audits and reports");
        assertEquals("2014 hingga 2017", text(jobs.getChildAt(0), R.id.tvYear));
        // The profile keeps its own llPengalaman list, separate from the background screen's, and
        // it must show the job after being resumed.
        returnTo(profile);
        waitForRow(profile.get().findViewById(R.id.llPengalaman), R.id.tvWork, "Sample Bank");

        // The row is deleted from the background list; the profile is then resumed and polled
        // until its list has no children.
        deleteRow(jobs, 0);
        returnTo(profile);
        StandIns.waitFor(() -> ((ViewGroup) profile.get().findViewById(R.id.llPengalaman)).getChildCount() == 0);
    }

    @Test
    public void aJobHeldUntilNowRunsToThisYearAndStaysEditable() {
        ActivityController<UserProfileActivity_> profile = openMyProfile("andi@alumni.test");
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(profile, R.id.cvPengalaman);
        Activity add = jobForm(background);
        type(add, R.id.etStartWork, "2021");
        // The switch marks the job as ongoing in place of an end year.
        add.findViewById(R.id.swUntilNow).performClick();
        type(add, R.id.etDescription, "Audits");
        save(add);
        returnTo(background);
        ViewGroup jobs = background.get().findViewById(R.id.llPengalaman);
        waitForRow(jobs, R.id.tvWork, "Sample Bank");
        // The end year is read from Calendar at run time, so a start of 2021 and a run in year Y
        // give "2021 hingga Y".
        assertEquals("2021 hingga " + Calendar.getInstance().get(Calendar.YEAR), text(jobs.getChildAt(0), R.id.tvYear));

        // An ongoing job must still open in its edit form and save a new description.
        Activity edit = rowForm(background, jobs, 0, R.id.ivEditPengalaman);
        type(edit, R.id.etDescription, "Audits and reports");
        save(edit);
        returnTo(background);
        waitForRow(jobs, R.id.tvDesc, "Audits and reports");
    }

    @Test
    public void educationIsAddedEditedAndDeletedButTheDefaultStays() {
        ActivityController<UserProfileActivity_> profile = openMyProfile("andi@alumni.test");
        // This member already has one education row, so after the add the list holds two: the
        // existing row first and the new row second.
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(profile, R.id.cvPendidikan);
        Activity add = form(background, R.id.ivAddPendidikan);
        choose(add, R.id.etUniversity, "Sample University");
        choose(add, R.id.etTingkatan, "Magister");
        choose(add, R.id.etFakultas, "Faculty of Economics");
        choose(add, R.id.etJurusan, "Management");
        type(add, R.id.etEntryYear, "2016");
        type(add, R.id.etGraduateYear, "2018");
        type(add, R.id.etIpk, "3.50");
        type(add, R.id.etDescription, "Master of Management");
        save(add);
        returnTo(background);
        ViewGroup schools = background.get().findViewById(R.id.llPendidikan);
        // The count is awaited rather than a text, because the new row is the second child.
        StandIns.waitFor(() -> schools.getChildCount() == 2);
        // rows collects each child's tvTitle in order, so the array pins both the titles and their
        // order.
        assertArrayEquals(new String[]{"Faculty of Engineering", "Faculty of Economics"}, rows(schools, R.id.tvTitle));
        // Education rows use a different capitalisation of the joining word from job rows, so the
        // exact string is compared.
        assertEquals("2016 Hingga 2018", text(schools.getChildAt(1), R.id.tvYear));

        // Index 1 is the added row; the default row at index 0 is left untouched.
        Activity edit = rowForm(background, schools, 1, R.id.ivEditEducation);
        type(edit, R.id.etDescription, "Master of Management, cum laude");
        save(edit);
        returnTo(background);
        waitForRow(schools, R.id.tvDesc, "Master of Management, cum laude");
        // Reopening the saved row's edit form shows the level picked at creation, so an edit of
        // the description keeps the level.
        assertEquals("Magister", text(rowForm(background, schools, 1, R.id.ivEditEducation), R.id.etTingkatan));
        returnTo(profile);
        ViewGroup onProfile = profile.get().findViewById(R.id.llPendidikan);
        // The profile's education list must show both rows too.
        StandIns.waitFor(() -> onProfile.getChildCount() == 2);

        // A long press on the default row opens no dialog: the latest dialog is the same object
        // before and after it.
        Dialog before = ShadowDialog.getLatestDialog();
        schools.getChildAt(0).performLongClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        // The added row can still be deleted, which leaves only the default row.
        deleteRow(schools, 1);
        assertArrayEquals(new String[]{"Faculty of Engineering"}, rows(schools, R.id.tvTitle));
    }

    @Test
    public void skillWithCertificateImagesIsAddedEditedAndDeleted() throws Exception {
        ActivityController<UserProfileActivity_> profile = openMyProfile("siti@alumni.test");
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(profile, R.id.cvKeahlian);
        // Skill rows start empty for this member, so the new skill is read at index 0.
        Activity add = form(background, R.id.ivAddKeahlian);
        choose(add, R.id.etKeahlian, "Java");
        ((Spinner) add.findViewById(R.id.spKeahlian)).setSelection(2);
        type(add, R.id.etCertificateName, "Java Programmer");
        // The upload button starts the image pick, and pickAndCrop answers it with a generated
        // image so a certificate is attached before saving.
        add.findViewById(R.id.btnUpload).performClick();
        ProfileSteps.pickAndCrop(add, ProfileSteps.photo("certificate.png", Color.YELLOW));
        save(add);
        returnTo(background);
        ViewGroup skills = background.get().findViewById(R.id.llKeahlian);
        waitForRow(skills, R.id.tvName, "Java");
        // The spinner was set to position 2 and the row shows "Level 3"; after the edit position 4
        // shows "Level 5", so the shown number is the position plus one.
        assertEquals("Level 3", text(skills.getChildAt(0), R.id.tvLevel));
        assertEquals("Java Programmer", text(skills.getChildAt(0), R.id.tvKindKeahlian));
        // The certificate block of the row is visible once an image was attached.
        assertEquals(View.VISIBLE, skills.getChildAt(0).findViewById(R.id.llCertificate).getVisibility());

        Activity edit = rowForm(background, skills, 0, R.id.ivEditKeahlian);
        ((Spinner) edit.findViewById(R.id.spKeahlian)).setSelection(4);
        // On the edit form the image is replaced through ivUpload rather than btnUpload; the level
        // was moved to position 4 just above.
        edit.findViewById(R.id.ivUpload).performClick();
        ProfileSteps.pickAndCrop(edit, ProfileSteps.photo("certificate2.png", Color.CYAN));
        save(edit);
        returnTo(background);
        // Waiting on the level text confirms the edit was saved and the row redrawn.
        waitForRow(skills, R.id.tvLevel, "Level 5");
        returnTo(profile);
        waitForRow(profile.get().findViewById(R.id.llKeahlian), R.id.tvName, "Java");

        // The skill row is deleted from the background list, and nothing is asserted after the
        // delete.
        deleteRow(skills, 0);
    }

    @Test
    public void organisationIsAddedEditedAndDeleted() {
        ActivityController<UserProfileActivity_> profile = openMyProfile("siti@alumni.test");
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(profile, R.id.cvOrganisasi);
        Activity add = form(background, R.id.ivAddOrganisasi);
        // The name field gets its suggestion adapter only after the form loads it, so choose has
        // nothing to pick until this wait passes.
        StandIns.waitFor(() -> ((AutoCompleteTextView) add.findViewById(R.id.etOrganizationName)).getAdapter() != null);
        choose(add, R.id.etOrganizationName, "Student Union");
        type(add, R.id.etRole, "Treasurer");
        type(add, R.id.etStartOrganization, "2010");
        // The switch marks the organisation as ongoing, which makes the date read "hingga
        // Sekarang" instead of ending in a year.
        add.findViewById(R.id.swUntilNow).performClick();
        type(add, R.id.etDescription, "Managed the budget");
        save(add);
        returnTo(background);
        ViewGroup orgs = background.get().findViewById(R.id.llOrganisasi);
        waitForRow(orgs, R.id.tvName, "Student Union");
        assertEquals("Treasurer", text(orgs.getChildAt(0), R.id.tvCategory));
        assertEquals("2010 hingga Sekarang", text(orgs.getChildAt(0), R.id.tvDate));

        // The organisation row's edit icon has the id ivEditWirausaha, the same id the business
        // rows use.
        Activity edit = rowForm(background, orgs, 0, R.id.ivEditWirausaha);
        type(edit, R.id.etRole, "Chair");
        save(edit);
        returnTo(background);
        waitForRow(orgs, R.id.tvCategory, "Chair");
        returnTo(profile);
        // The profile list is first awaited to hold exactly one row, so that its date can be read
        // and shown to keep the ongoing state after the edit.
        StandIns.waitFor(() -> ((ViewGroup) profile.get().findViewById(R.id.llOrganisasi)).getChildCount() == 1);
        assertEquals("2010 hingga Sekarang", text(((ViewGroup) profile.get().findViewById(R.id.llOrganisasi)).getChildAt(0), R.id.tvDate));

        deleteRow(orgs, 0);
    }

    @Test
    public void businessIsAddedEditedAndDeleted() throws Exception {
        ActivityController<UserProfileActivity_> profile = openMyProfile("budi@alumni.test");
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(profile, R.id.cvWirausaha);
        // This member starts with one business, so the new one lands at index 1 and the delete
        // must leave the existing one.
        ViewGroup firms = background.get().findViewById(R.id.llWirausaha);
        waitForRow(firms, R.id.tvName, "Budi Coffee");
        Activity add = form(background, R.id.ivAddWirausaha);
        type(add, R.id.etNamaUsaha, "Budi Bakery");
        choose(add, R.id.etIndustri, "Education");
        type(add, R.id.etStartWork, "2016");
        add.findViewById(R.id.swUntilNow).performClick();
        type(add, R.id.etLocation, "Bogor");
        type(add, R.id.etDescription, "Bread and cakes");
        // The business image is attached the same way as a certificate: upload button, then
        // pickAndCrop.
        add.findViewById(R.id.btnUpload).performClick();
        ProfileSteps.pickAndCrop(add, ProfileSteps.photo("bakery.png", Color.MAGENTA));
        save(add);
        returnTo(background);
        waitForRow(firms, R.id.tvName, "Budi Bakery");
        assertEquals("2016 hingga Sekarang", text(firms.getChildAt(1), R.id.tvDate));

        Activity edit = rowForm(background, firms, 1, R.id.ivEditWirausaha);
        type(edit, R.id.etLocation, "Depok");
        save(edit);
        returnTo(background);
        // In a business row tvCategory shows the location, so the new location proves the edit was
        // saved.
        waitForRow(firms, R.id.tvCategory, "Depok");
        returnTo(profile);
        waitForRow(profile.get().findViewById(R.id.llWirausaha), R.id.tvName, "Budi Bakery");

        deleteRow(firms, 1);
        // Only the business the member started with remains.
        assertArrayEquals(new String[]{"Budi Coffee"}, rows(firms, R.id.tvName));
    }
}
