/*
 * Drives the profile background forms (experience, business, education, organisation, skill,
 * language and interest) under Robolectric and checks that each form refuses to save, with a
 * dialog message, until its required fields are filled and its years are in range. Each test signs
 * in as the admin account, taps a profile card to reach the list screen, and opens an add form
 * from that screen. It then calls refusal again and again, filling one more field each time, so
 * each assertion exposes the next check in the form's order. Tests that save wait for the new row
 * on the list screen, then remove it with deleteRow.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.support.OnScreen.type;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.open;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.returnTo;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.choose;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.deleteRow;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.openMyProfile;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.save;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.tapOnProfile;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.typeAndChoose;
import static com.bi.cozer.upn.ui.profile.userprofile.ProfileSteps.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.StandIns;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The checks of the profile section forms: required fields and years from 1945 to 2018 (to this year for work). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormRulesTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Taps save on a form that must refuse it; returns the message it shows. */
    private static String refusal(Activity form) {
        // The dialog is captured before the tap so that assertNotSame proves this tap showed a new
        // dialog, rather than passing on one left by an earlier refusal.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.tvSimpan).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotSame(before, shown);
        String message = StandIns.dialogMessage();
        // Dismissing the dialog here means the next save tap on the same form starts with no
        // dialog open over it.
        shown.dismiss();
        // A refused save must leave the form open; if isFinishing were true, the form would have
        // saved and closed despite the error.
        assertFalse(form.isFinishing());
        return message;
    }

    /**
     * Taps the add button with the given id on the list screen and returns the activity that tap
     * started. Since it always reads from.get(), one list controller can open several forms in
     * turn.
     */
    private static Activity form(ActivityController<?> from, int tap) {
        from.get().findViewById(tap).performClick();
        return open(from.get()).get();
    }

    @Test
    public void experienceNeedsItsFieldsAndYearsFrom1945ToThisYear() {
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(openMyProfile("admin@alumni.test"), R.id.cvPengalaman);
        Activity add = form(background, R.id.ivAddPengalaman);
        // With every field empty, the company field is the first reported, so it is checked before
        // the others.
        assertEquals("Perusahaan wajib diisi", refusal(add));
        // choose searches the field's adapter for an entry whose text equals the name, so the name
        // must be one of the adapter's entries. It then fires the item click listener as a real
        // tap would.
        choose(add, R.id.etCompany, "Sample Tech Ltd");
        choose(add, R.id.etIndustry, "Information Technology");
        choose(add, R.id.etPosition, "Manager");
        assertEquals("Tahun mulai bekerja wajib diisi", refusal(add));
        // 1944 is one below the lower bound, so the out-of-range message appears. Later, 1945 is
        // accepted and the next check moves on to the end year.
        type(add, R.id.etStartWork, "1944");
        assertEquals("Tahun masuk tidak sesuai", refusal(add));
        // A non-numeric year gets the same out-of-range message as 1944.
        type(add, R.id.etStartWork, "19x5");
        assertEquals("Tahun masuk tidak sesuai", refusal(add));
        type(add, R.id.etStartWork, "1945");
        assertEquals("Tahun selesai bekerja wajib diisi", refusal(add));
        // The end year is computed from the clock so the test holds in any year. For example, in
        // 2025 it types 2026, one past the upper bound for work.
        type(add, R.id.etEndWork, String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        assertEquals("Tahun selesai bekerja tidak sesuai", refusal(add));
        // Both years are in range here but in the wrong order (2016 then 2015), which leaves only
        // the ordering check to fail.
        type(add, R.id.etStartWork, "2016");
        type(add, R.id.etEndWork, "2015");
        assertEquals("Tahun masuk tidak boleh lebih dari tahun keluar", refusal(add));
        type(add, R.id.etStartWork, "1945");
        type(add, R.id.etEndWork, "2018");
        assertEquals("Deskripsi wajib diisi", refusal(add));
        type(add, R.id.etDescription, "Long career");
        save(add);
        returnTo(background);
        ViewGroup jobs = background.get().findViewById(R.id.llPengalaman);
        // The row label joins start and end with " hingga ", so 1945 and 2018 show as "1945 hingga
        // 2018".
        waitForRow(jobs, R.id.tvYear, "1945 hingga 2018");
        // Long-presses the row at index 0, confirms the delete, and waits until the list is one
        // row shorter.
        deleteRow(jobs, 0);
    }

    @Test
    public void aSuggestionPickedAfterTypingKeepsItsOwnEntry() {
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(openMyProfile("admin@alumni.test"), R.id.cvPengalaman);
        Activity add = form(background, R.id.ivAddPengalaman);
        // typeAndChoose types a prefix and waits until the adapter's count drops below its full
        // size, which shows the filter has applied. Only then does it pick from the narrowed
        // suggestions.
        typeAndChoose(add, R.id.etCompany, "Bank", "Sample Bank");
        typeAndChoose(add, R.id.etIndustry, "Fin", "Finance");
        typeAndChoose(add, R.id.etPosition, "Acc", "Accountant");
        type(add, R.id.etStartWork, "2010");
        type(add, R.id.etEndWork, "2012");
        type(add, R.id.etDescription, "Teller");
        save(add);
        returnTo(background);
        ViewGroup jobs = background.get().findViewById(R.id.llPengalaman);
        waitForRow(jobs, R.id.tvWork, "Sample Bank");
        // The edit form of the saved row must show the industry that was picked from the filtered
        // list.
        jobs.getChildAt(0).findViewById(R.id.ivEditPengalaman).performClick();
        Activity edit = open(background.get()).get();
        assertEquals("Finance", text(edit.getWindow().getDecorView(), R.id.etIndustry));
        // The edit form is closed without saving before the row is deleted from the list screen.
        edit.finish();
        deleteRow(jobs, 0);

        Activity firm = form(background, R.id.ivAddWirausaha);
        type(firm, R.id.etNamaUsaha, "Admin Courses");
        typeAndChoose(firm, R.id.etIndustri, "Edu", "Education");
        type(firm, R.id.etStartWork, "2011");
        // The until-now switch is tapped instead of typing an end year, and the save still
        // succeeds.
        firm.findViewById(R.id.swUntilNow).performClick();
        type(firm, R.id.etLocation, "Jakarta");
        save(firm);
        returnTo(background);
        ViewGroup firms = background.get().findViewById(R.id.llWirausaha);
        waitForRow(firms, R.id.tvName, "Admin Courses");
        firms.getChildAt(0).findViewById(R.id.ivEditWirausaha).performClick();
        Activity editFirm = open(background.get()).get();
        assertEquals("Education", text(editFirm.getWindow().getDecorView(), R.id.etIndustri));
        editFirm.finish();
        deleteRow(firms, 0);
    }

    @Test
    public void educationNeedsItsFieldsYearsFrom1945To2018AndAnIpkUpTo4() {
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(openMyProfile("admin@alumni.test"), R.id.cvPendidikan);
        Activity add = form(background, R.id.ivAddPendidikan);
        assertEquals("Field Perguruan Tinggi wajib diisi", refusal(add));
        choose(add, R.id.etUniversity, "Sample University");
        assertEquals("Field Tingkatan wajib diisi", refusal(add));
        choose(add, R.id.etTingkatan, "Doktor");
        choose(add, R.id.etFakultas, "Faculty of Agriculture");
        choose(add, R.id.etJurusan, "Agrotechnology");
        assertEquals("Tahun masuk wajib diisi", refusal(add));
        // An out-of-range entry year is not reported yet; the missing graduate year is reported
        // first. So this form checks both years for presence before checking either range, unlike
        // the experience form.
        type(add, R.id.etEntryYear, "1944");
        assertEquals("Tahun keluar wajib diisi", refusal(add));
        type(add, R.id.etGraduateYear, "2000");
        assertEquals("Tahun masuk tidak sesuai", refusal(add));
        type(add, R.id.etEntryYear, "2010");
        // 2019 is one past this form's fixed upper bound of 2018, which, unlike the work year, is
        // not tied to the clock.
        type(add, R.id.etGraduateYear, "2019");
        assertEquals("Tahun keluar tidak sesuai", refusal(add));
        type(add, R.id.etGraduateYear, "2009");
        assertEquals("Tahun masuk tidak boleh lebih dari tahun keluar", refusal(add));
        type(add, R.id.etGraduateYear, "2014");
        // 4.01 is refused, while 4.00 is saved afterwards, so 4.00 is the highest IPK this form
        // accepts.
        type(add, R.id.etIpk, "4.01");
        assertEquals("IPK harus kurang dari 4.00", refusal(add));
        type(add, R.id.etIpk, "4.00");
        // Turning the switch on empties the graduate year field, and the saved row then reads
        // "2010 Hingga Sekarang".
        add.findViewById(R.id.swUntilNow).performClick();
        assertEquals("", text(add.getWindow().getDecorView(), R.id.etGraduateYear));
        save(add);
        returnTo(background);
        ViewGroup schools = background.get().findViewById(R.id.llPendidikan);
        waitForRow(schools, R.id.tvYear, "2010 Hingga Sekarang");
        // On this list, the row at index 1 is removed rather than index 0.
        deleteRow(schools, 1);
    }

    @Test
    public void organisationAndBusinessNeedTheirFieldsAndYearsFrom1945To2018() {
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(openMyProfile("admin@alumni.test"), R.id.cvOrganisasi);
        Activity org = form(background, R.id.ivAddOrganisasi);
        assertEquals("Nama organisasi wajib diisi", refusal(org));
        type(org, R.id.etOrganizationName, "Chess Club");
        assertEquals("Berperan sebagai wajib diisi", refusal(org));
        type(org, R.id.etRole, "Member");
        assertEquals("Tahun mulai berorganisasi wajib diisi", refusal(org));
        // Like the experience form, the organisation form checks the start year's range before it
        // asks for the end year; 2019 is one past 2018.
        type(org, R.id.etStartOrganization, "2019");
        assertEquals("Tahun mulai tidak sesuai", refusal(org));
        type(org, R.id.etStartOrganization, "2010");
        assertEquals("Tahun selesai wajib diisi", refusal(org));
        type(org, R.id.etEndOrganization, "1944");
        assertEquals("Tahun selesai tidak sesuai", refusal(org));
        type(org, R.id.etEndOrganization, "2009");
        assertEquals("Tahun mulai tidak boleh lebih dari tahun selesai", refusal(org));
        // Closes the organisation form without saving, so the business form can be opened from the
        // same list screen.
        org.finish();

        Activity firm = form(background, R.id.ivAddWirausaha);
        assertEquals("Field nama usaha wajib diisi", refusal(firm));
        type(firm, R.id.etNamaUsaha, "Admin Books");
        // Typed text that matches an entry still counts as missing. The field is accepted only
        // after choose fires the list's item click.
        type(firm, R.id.etIndustri, "Education");
        assertEquals("Field industri wajib diisi", refusal(firm));
        choose(firm, R.id.etIndustri, "Education");
        assertEquals("Field waktu mulai wajib diisi", refusal(firm));
        type(firm, R.id.etStartWork, "2010");
        assertEquals("Field waktu selesai wajib diisi", refusal(firm));
        type(firm, R.id.etEndWork, "2012");
        // Location is checked once both years are present but before their ranges. That is why a
        // start year of 1900 is only refused after location is filled.
        assertEquals("Field lokasi wajib diisi", refusal(firm));
        type(firm, R.id.etLocation, "Jakarta");
        type(firm, R.id.etStartWork, "1900");
        assertEquals("Tahun masuk tidak sesuai", refusal(firm));
        type(firm, R.id.etStartWork, "2010");
        type(firm, R.id.etEndWork, "2019");
        assertEquals("Tahun keluar tidak sesuai", refusal(firm));
        type(firm, R.id.etEndWork, "2009");
        assertEquals("Tahun masuk tidak boleh lebih dari tahun keluar", refusal(firm));
    }

    @Test
    public void skillLanguageAndInterestNeedTheirName() {
        // One profile controller opens two screens: the background screen for skills and
        // InformasiTambahanAct for language and interest.
        ActivityController<UserProfileActivity_> profile = openMyProfile("admin@alumni.test");
        ActivityController<LatarBelakangActivity_> background = tapOnProfile(profile, R.id.cvKeahlian);
        assertEquals("Keahlian wajib diisi", refusal(form(background, R.id.ivAddKeahlian)));
        ActivityController<InformasiTambahanAct> info = tapOnProfile(profile, R.id.cvBahasa);
        // Both forms open from the same info screen one after the other, and each is left open by
        // refusal.
        assertEquals("Bahasa wajib diisi", refusal(form(info, R.id.ivAddBahasa)));
        assertEquals("Minat wajib diisi", refusal(form(info, R.id.ivAddMinat)));
    }
}
