/*
 * Exercises the achievements screen opened from my profile and the four add forms it leads to.
 * Each add-edit-delete test calls start, which signs up a fresh member so the lists begin empty.
 * It opens forms through form, which types id and text pairs, saves through save, and reads the
 * single row back with row. shownOnMyProfile and deleteFromAchievements use the profile and
 * achievements fields that start sets, so start must run first. The last two tests build the forms
 * directly and check the messages a refused save shows.
 */
package com.bi.cozer.upn.ui.profile.userprofile;

import static com.bi.cozer.upn.support.OnScreen.text;
import static com.bi.cozer.upn.support.OnScreen.type;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.confirm;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.open;
import static com.bi.cozer.upn.ui.profile.userprofile.MemberScreens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.profile.userprofile.penghargaan.AddPenghargaanActivity;
import com.bi.cozer.upn.ui.profile.userprofile.portofolio.AddPortofolioActivity;
import com.bi.cozer.upn.ui.profile.userprofile.score.AddScoreActivity;
import com.bi.cozer.upn.ui.profile.userprofile.skripsi.AddSkripsiActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.StandInServers;

/**
 * "Pencapaian" from my profile: awards (job 77), thesis (78), test scores (79) and portfolio (80),
 * each added, edited and deleted there and then shown on my profile; the rules of their forms.
 */
@RunWith(RobolectricTestRunner.class)
public class PencapaianActTest {
    /**
     * Set by start; shownOnMyProfile and deleteFromAchievements resume and read it.
     */
    private ActivityController<UserProfileActivity_> profile;
    /**
     * Replaced whenever the achievements screen is opened again from a card; form and save act on
     * whichever screen is current.
     */
    private ActivityController<PencapaianAct> achievements;

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** A new member opens my profile, then "Pencapaian" from one of its cards. */
    private void start(String name, int card) throws Exception {
        // newMember signs up a member with a unique email, so each list starts empty and a single
        // row can be expected.
        profile = MemberScreens.myProfile(MemberScreens.newMember(name));
        OnScreen.quiet();
        profile.get().findViewById(card).performClick();
        // The card click starts the achievements screen, and open builds it from that intent.
        achievements = open(profile.get());
    }

    /** Taps a "Pencapaian" icon and types into the form it opens: id, text, id, text... */
    private Activity form(View icon, Object... typed) {
        icon.performClick();
        Activity form = open(achievements.get()).get();
        // typed alternates an Integer view id and a String text; with four arguments i takes 0 and
        // 2. An odd count reads past the end and throws, and a wrong type fails the cast.
        for (int i = 0; i < typed.length; i += 2) type(form, (Integer) typed[i], (String) typed[i + 1]);
        return form;
    }

    private void save(Activity form) {
        form.findViewById(R.id.tvSimpan).performClick();
        // Waits until the form finishes, then resumes the achievements screen as the platform does
        // when the form above it closes.
        StandIns.waitFor(form::isFinishing);
        returnTo(achievements);
    }

    /** The single row of a list once its first text reads as given. */
    private static View row(Activity screen, int list, int textId, String expected) {
        ViewGroup rows = screen.findViewById(list);
        // Both conditions are polled together, exactly one row and its text equal to expected, so
        // a row still showing old text does not end the wait.
        StandIns.waitFor(() -> rows.getChildCount() == 1 && text(rows.getChildAt(0), textId).equals(expected));
        return rows.getChildAt(0);
    }

    /** Back on my profile: the section shows the row and no longer its add link. */
    private void shownOnMyProfile(int list, int textId, String expected, int addLink) {
        returnTo(profile);
        row(profile.get(), list, textId, expected);
        OnScreen.quiet();
        // Once the section has a row, its add link is gone.
        assertEquals(View.GONE, profile.get().findViewById(addLink).getVisibility());
    }

    /** Opens "Pencapaian" again from the card, deletes the row with a long press, and sees my profile empty again. */
    private void deleteFromAchievements(int card, int list, int addLink) {
        profile.get().findViewById(card).performClick();
        achievements = open(profile.get());
        ViewGroup rows = achievements.get().findViewById(list);
        StandIns.waitFor(() -> rows.getChildCount() == 1);
        // A long press starts the delete and confirm accepts its dialog. The wait also requires
        // StandInServers.quietFor(200), so the delete request has settled before the profile is
        // resumed.
        rows.getChildAt(0).performLongClick();
        confirm();
        StandIns.waitFor(() -> rows.getChildCount() == 0 && StandInServers.quietFor(200));
        returnTo(profile);
        // The add link returns once the section is empty, and then the list is checked to have no
        // children.
        StandIns.waitFor(() -> profile.get().findViewById(addLink).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewGroup) profile.get().findViewById(list)).getChildCount());
    }

    /** The upload button: permission granted, then the cropper's pick of an image the test makes. */
    private static void attachImage(Activity form) throws Exception {
        form.findViewById(R.id.btnUpload).performClick();
        // The permission answer is delivered by hand with request code 1 and CAMERA granted; the
        // form then starts the cropper for a result.
        form.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        // The cropper class is loaded from the started intent's component and built with that
        // intent, so the cropper runs and starts its own pick request.
        Activity cropper = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(crop.intent.getComponent().getClassName()).asSubclass(Activity.class), crop.intent).setup().get();
        // An 8 by 6 PNG is written to a temporary file and serves as the picked image.
        File png = File.createTempFile("award", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The cropper's content pick is answered with the file's uri; its result code and intent
        // are then handed back to the form as the crop result.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void addEditAndDeleteAnAward() throws Exception {
        start("Ayu Award", R.id.cvPenghargaan);
        Activity form = form(achievements.get().findViewById(R.id.ivAddPenghargaan), R.id.etPenghargaan, "Best Paper",
                R.id.etPemberiPenghargaan, "Science Society", R.id.etCertificateName, "best-paper.jpg",
                R.id.etDescription, "Awarded at the annual conference");
        attachImage(form);
        // After the crop result the form shows the attached image.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ivUpload).getVisibility());
        save(form);
        View row = row(achievements.get(), R.id.llPenghargaan, R.id.tvName, "Best Paper");
        assertEquals("Awarded at the annual conference", text(row, R.id.tvType));
        // In an award row tvType shows the description and tvDescription the certificate name.
        assertEquals("best-paper.jpg", text(row, R.id.tvDescription));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivPenghargaan).getVisibility());

        // Only the title is typed here; the check of the giver below shows the other fields open
        // with their saved values.
        form = form(row.findViewById(R.id.ivEditPenghargaan), R.id.etPenghargaan, "Best Paper Award");
        assertEquals("Science Society", text(form.getWindow().getDecorView(), R.id.etPemberiPenghargaan));
        // The saved image is still shown on the edit form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ivUpload).getVisibility());
        save(form);
        row(achievements.get(), R.id.llPenghargaan, R.id.tvName, "Best Paper Award");

        shownOnMyProfile(R.id.llPenghargaan, R.id.tvName, "Best Paper Award", R.id.tvAddPenghargaan);
        deleteFromAchievements(R.id.cvPenghargaan, R.id.llPenghargaan, R.id.tvAddPenghargaan);
    }

    @Test
    public void addEditAndDeleteAThesis() throws Exception {
        start("Tari Tesis", R.id.cvSkripsiTesis);
        save(form(achievements.get().findViewById(R.id.ivAddSkripsiTesis), R.id.etJudul, "Graph colouring",
                R.id.etDescription, "Colouring planar graphs"));
        View row = row(achievements.get(), R.id.llSkripsiTesis, R.id.tvName, "Graph colouring");
        assertEquals("Colouring planar graphs", text(row, R.id.tvType));

        Activity form = form(row.findViewById(R.id.ivEditSkripsiTesis), R.id.etJudul, "Graph colouring on trees");
        assertEquals("Colouring planar graphs", text(form.getWindow().getDecorView(), R.id.etDescription));
        save(form);
        row(achievements.get(), R.id.llSkripsiTesis, R.id.tvName, "Graph colouring on trees");

        shownOnMyProfile(R.id.llSkripsiTesis, R.id.tvName, "Graph colouring on trees", R.id.tvAddSkripsiTesis);
        deleteFromAchievements(R.id.cvSkripsiTesis, R.id.llSkripsiTesis, R.id.tvAddSkripsiTesis);
    }

    @Test
    public void addEditAndDeleteATestScore() throws Exception {
        start("Sari Skor", R.id.cvSkorTes);
        save(form(achievements.get().findViewById(R.id.ivAddSkortes), R.id.etNamaTes, "TOEFL", R.id.etScore, "550",
                R.id.etDescription, "Paper based"));
        View row = row(achievements.get(), R.id.llSkorTes, R.id.tvName, "TOEFL");
        // The score row prefixes its value, so 550 shows as "SKOR : 550".
        assertEquals("SKOR : 550", text(row, R.id.tvSkor));

        Activity form = form(row.findViewById(R.id.ivEditSkorTes), R.id.etScore, "600");
        assertEquals("TOEFL", text(form.getWindow().getDecorView(), R.id.etNamaTes));
        save(form);
        // row alone would pass on the old row, which has the same name, so the outer wait also
        // polls for the new score text.
        StandIns.waitFor(() -> text(row(achievements.get(), R.id.llSkorTes, R.id.tvName, "TOEFL"), R.id.tvSkor).equals("SKOR : 600"));

        shownOnMyProfile(R.id.llSkorTes, R.id.tvSkor, "SKOR : 600", R.id.tvAddSkorTes);
        deleteFromAchievements(R.id.cvSkorTes, R.id.llSkorTes, R.id.tvAddSkorTes);
    }

    @Test
    public void addEditAndDeleteAPortfolioItem() throws Exception {
        start("Putri Porto", R.id.cvPortofolio);
        save(form(achievements.get().findViewById(R.id.ivAddPortofolio), R.id.etNamaProyek, "Alumni site",
                R.id.etStartWork, "2015", R.id.etEndWork, "2016", R.id.etLinkTerkait, "HTTP://Alumni.TEST",
                R.id.etDescription, "The association's web site"));
        View row = row(achievements.get(), R.id.llPortofolio, R.id.tvName, "Alumni site");
        assertEquals("2015 - 2016", text(row, R.id.tvDate));
        assertEquals("http://alumni.test", text(row, R.id.tvLink));

        // No pairs are typed; the form opens filled with the saved item.
        Activity form = form(row.findViewById(R.id.ivEditPortofolio));
        assertEquals("2016", text(form.getWindow().getDecorView(), R.id.etEndWork));
        form.findViewById(R.id.swUntilNow).performClick();
        // Turning the switch on disables the end year field.
        assertFalse(form.findViewById(R.id.etEndWork).isEnabled());
        save(form);
        // An ongoing item shows its start year followed by " -  Sekarang", with two spaces after
        // the dash.
        StandIns.waitFor(() -> text(row(achievements.get(), R.id.llPortofolio, R.id.tvName, "Alumni site"), R.id.tvDate)
                .equals("2015 -  Sekarang"));

        shownOnMyProfile(R.id.llPortofolio, R.id.tvName, "Alumni site", R.id.tvAddPortofolio);
        deleteFromAchievements(R.id.cvPortofolio, R.id.llPortofolio, R.id.tvAddPortofolio);
    }

    /** Taps save and returns the message it shows; the form stays open. */
    private static String refused(Activity form) {
        form.findViewById(R.id.tvSimpan).performClick();
        // The form has to stay open after a refused save; the message is then read from the shown
        // dialog.
        assertFalse(form.isFinishing());
        return StandIns.dialogMessage();
    }

    @Test
    public void portfolioYearsMustLieBetween1945And2018() throws Exception {
        // A signed-up member is needed even though the form is built directly, without the
        // achievements screen.
        MemberScreens.newMember("Yudi Tahun");
        Activity form = Robolectric.buildActivity(AddPortofolioActivity.class).setup().get();
        type(form, R.id.etNamaProyek, "Archive");
        type(form, R.id.etLinkTerkait, "http://archive.test");
        type(form, R.id.etDescription, "Digitised yearbooks");
        // 1944 and 2019 fall outside the accepted range and "20l5" is not all digits, so each
        // start gets the same message; the value is passed as the assertion message so a failure
        // names it.
        for (String start : new String[] {"1944", "2019", "20l5"}) {
            type(form, R.id.etStartWork, start);
            assertEquals(start, "Tahun mulai proyek tidak sesuai", refused(form));
        }
        // 1945 is accepted as a start, so the next refusal is about the missing end year.
        type(form, R.id.etStartWork, "1945");
        assertEquals("Tahun selesai proyek wajib diisi", refused(form));
        type(form, R.id.etEndWork, "2019");
        // 2019 is refused as an end year and 2018 is accepted, so the accepted years run from 1945
        // to 2018 inclusive.
        assertEquals("Tahun selesai proyek tidak sesuai", refused(form));
        type(form, R.id.etEndWork, "2018");
        form.findViewById(R.id.tvSimpan).performClick();
        StandIns.waitFor(form::isFinishing);
    }

    @Test
    public void anEmptyRequiredFieldStopsTheSave() throws Exception {
        MemberScreens.newMember("Rina Wajib");
        Activity award = Robolectric.buildActivity(AddPenghargaanActivity.class).setup().get();
        // The award form reports its checks one at a time in this order: title, description,
        // attachment.
        assertEquals("Penghargaan wajib diisi", refused(award));
        type(award, R.id.etPenghargaan, "Best Paper");
        type(award, R.id.etPemberiPenghargaan, "Science Society");
        type(award, R.id.etCertificateName, "best-paper.jpg");
        assertEquals("Deskripsi wajib diisi", refused(award));
        type(award, R.id.etDescription, "Annual conference");
        assertEquals("Attachment wajib diisi", refused(award));

        Activity thesis = Robolectric.buildActivity(AddSkripsiActivity.class).setup().get();
        // Each remaining form gets one field filled, so its message comes from the required field
        // left empty.
        type(thesis, R.id.etDescription, "Colouring planar graphs");
        assertEquals("Judul wajib diisi", refused(thesis));

        Activity score = Robolectric.buildActivity(AddScoreActivity.class).setup().get();
        type(score, R.id.etNamaTes, "TOEFL");
        assertEquals("Nilai Skor wajib diisi", refused(score));

        Activity portfolio = Robolectric.buildActivity(AddPortofolioActivity.class).setup().get();
        type(portfolio, R.id.etStartWork, "2015");
        assertEquals("Nama Proyek wajib diisi", refused(portfolio));
        OnScreen.quiet();
    }
}
