/*
 * Drives the whole sign-up flow under Robolectric. Each test clicks buttons, reads the Intent the
 * current screen starts and launches it as the next screen, then checks extras, stored preferences
 * and the saved profile. The helpers chain: stepOne goes from the intro through step 1 and returns
 * the intent for step 2, and lastStep continues through the faculty/major pick to the student or
 * alumnus form. submit fills a form, clicks and returns the first non-progress dialog message. The
 * validation tests open a form directly with form() using an email the server already knows, so
 * input that passes the local checks ends in the server's refusal dialog.
 */
package com.bi.cozer.upn.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.intro.IntroAct;
import com.bi.cozer.upn.ui.invitefriends.InviteFriendsActivity_;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.bi.cozer.upn.ui.register.alumni.RegisterAlumniActivity_;
import com.bi.cozer.upn.ui.register.facultymajor.RegisterFacultyMajorActivity_;
import com.bi.cozer.upn.ui.register.mahasiswa.RegisterMahasiswaActivity_;
import com.qiscus.sdk.Qiscus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 2 and 9-13: from the intro of a first run through the sign-up steps, each screen reached by
 * the intent the one before starts; then the field and year checks of the sign-up forms.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {
    /**
     * Field order of the student form: etNim, entry year, phone; fill pairs values with these ids
     * by position.
     */
    private static final int[] STUDENT = {R.id.etNim, R.id.etEntryYear, R.id.etMobilePhone};
    /**
     * Field order of the alumnus form: entry year, graduation year, phone.
     */
    private static final int[] ALUMNUS = {R.id.etEntryYear, R.id.etGraduateYear, R.id.etMobilePhone};
    /**
     * Application context, used to read the preferences store and resource strings for comparison.
     */
    private Context app;

    @Before
    public void setUp() {
        // Runs before every test so each sign-up starts from the state StandIns.start sets up.
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the text of ids[i] to values[i]; values must have at least ids.length entries or the
     * loop throws ArrayIndexOutOfBoundsException, and extra values are ignored. An empty string
     * clears a field.
     */
    private static void fill(Activity a, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((TextView) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    /**
     * Explicit target class of a started intent; an implicit intent has no component, so this
     * would throw NullPointerException.
     */
    private static String next(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Fills the fields, presses the button and returns the message of the next dialog shown. */
    private static String submit(Activity a, int button, int[] ids, String... values) {
        fill(a, ids, values);
        // The dialog left over from an earlier submit is remembered so the wait can tell a new
        // dialog from it; without it a second submit on the same screen would return the old
        // message at once.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(button).performClick();
        // A ProgressDialog may appear first while the request runs, so the wait holds until the
        // newest dialog is neither the old one nor a progress dialog.
        StandIns.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return StandIns.dialogMessage();
    }

    /** Intro of a first run, then step 1 with the email: the intent it starts for step 2. */
    private Intent stepOne(String email) {
        // fromSplash gives the intro as a first run sees it; llRegister starts step 1, which is
        // launched from the started intent.
        IntroAct intro = StandIns.fromSplash();
        intro.findViewById(R.id.llRegister).performClick();
        RegisterActivity register = StandIns.launch(StandIns.nextStarted(intro));
        // The eight-character password is carried in extras through every later step, where tests
        // check it again.
        fill(register, new int[] {R.id.etFullname, R.id.etEmail, R.id.etPassword}, "Rina Lestari", email, "secret12");
        register.findViewById(R.id.btn_register).performClick();
        // The step 2 intent is returned unlaunched so callers can inspect its extras or launch it
        // themselves.
        return StandIns.nextStarted(register);
    }

    /** Steps 1 and 2 with Engineering / Informatics; the button picks student or alumnus. */
    private Activity lastStep(String email, int button) {
        // Faculty and major are chosen by their visible labels; the button then decides whether
        // the started intent targets the student or the alumnus form.
        Activity facultyMajor = StandIns.launch(stepOne(email));
        StandIns.pick(facultyMajor, R.id.etFaculty, "Faculty of Engineering");
        StandIns.pick(facultyMajor, R.id.etMajor, "Informatics");
        facultyMajor.findViewById(button).performClick();
        return StandIns.launch(StandIns.nextStarted(facultyMajor));
    }

    private static String email() {
        // nanoTime makes each address unique, so step 1's check that the email is free passes even
        // when the server keeps accounts from earlier tests.
        return "new" + System.nanoTime() + "@alumni.test";
    }

    @Test
    public void introShowsThreeSlidesThenStartsSignUp() {
        IntroAct intro = StandIns.fromSplash();
        // The intro pager must hold exactly three slides.
        assertEquals(3, ((ViewPager) intro.findViewById(R.id.vPager)).getAdapter().getCount());
        intro.findViewById(R.id.llRegister).performClick();
        assertEquals(RegisterActivity_.class.getName(), next(StandIns.nextStarted(intro)));
        // Leaving the intro finishes it and stores first_open as true; SplashActivityTest relies
        // on that flag to route returning users past the intro.
        assertTrue(intro.isFinishing());
        assertTrue(StoragePreferences.getInstance(app).getBoolean("first_open"));
    }

    @Test
    public void stepOneChecksTheEmailIsFreeThenAsksFacultyAndMajor() {
        String email = email();
        Intent step2 = stepOne(email);
        assertEquals(RegisterFacultyMajorActivity_.class.getName(), next(step2));
        // The step 1 fields travel as string extras under the keys name, email and password.
        assertEquals("Rina Lestari", step2.getStringExtra("name"));
        assertEquals(email, step2.getStringExtra("email"));
        assertEquals("secret12", step2.getStringExtra("password"));
    }

    @Test
    public void facultyPickLoadsItsMajorsAndBothGoToTheNextStep() {
        Activity facultyMajor = StandIns.launch(stepOne(email()));
        StandIns.pick(facultyMajor, R.id.etFaculty, "Faculty of Economics");
        AutoCompleteTextView major = facultyMajor.findViewById(R.id.etMajor);
        // The major list is loaded only after a faculty is picked, so the adapter stays null until
        // it arrives; reading it earlier would throw NullPointerException.
        StandIns.waitFor(() -> major.getAdapter() != null);
        // The picked faculty has exactly two majors in the server's data.
        assertEquals(2, major.getAdapter().getCount());
        StandIns.pick(facultyMajor, R.id.etMajor, "Accounting");
        facultyMajor.findViewById(R.id.btn_alumni).performClick();
        Intent alumni = StandIns.nextStarted(facultyMajor);
        assertEquals(RegisterAlumniActivity_.class.getName(), next(alumni));
        // The picks arrive as string ids: faculty "2" and major "22" for this faculty and major,
        // with the step 1 password still carried along.
        assertEquals("2", alumni.getStringExtra("facultyID"));
        assertEquals("22", alumni.getStringExtra("majorID"));
        assertEquals("secret12", alumni.getStringExtra("password"));
    }

    @Test
    public void studentSignUpRegistersSignsInToChatAndInvitesFriends() {
        String email = email();
        Activity student = lastStep(email, R.id.btn_mahasiswa);
        fill(student, STUDENT, "1510001", "2015", "0811111111");
        student.findViewById(R.id.btnNext).performClick();
        assertEquals(InviteFriendsActivity_.class.getName(), next(StandIns.nextStarted(student)));
        assertEquals(email, Preferences.getUserProfile().getEmail());
        assertEquals("1510001", Preferences.getUserProfile().getNim());
        // A new student has no showcase marker yet, so the first-use tour (which ShowcaseTest
        // expects to store "SHOWED") will still run.
        assertNull(Preferences.getShowcase());
        // is_registered stays true until the invite screen is left; while true, the splash screen
        // routes back to the faculty/major step.
        assertTrue(StoragePreferences.getInstance(app).getBoolean("is_registered"));
        // Chat sign-in completes after the invite screen has started, so the test waits for
        // Qiscus.hasSetupUser rather than asserting at once.
        StandIns.waitFor(Qiscus::hasSetupUser);
    }

    @Test
    public void alumnusSignUpRegistersWithBothYears() {
        String email = email();
        Activity alumnus = lastStep(email, R.id.btn_alumni);
        fill(alumnus, ALUMNUS, "2010", "2014", "0822222222");
        alumnus.findViewById(R.id.btn_register_complete_alumni).performClick();
        assertEquals(InviteFriendsActivity_.class.getName(), next(StandIns.nextStarted(alumnus)));
        assertEquals(email, Preferences.getUserProfile().getEmail());
        // The alumnus profile keeps the graduation year exactly as typed.
        assertEquals("2014", Preferences.getUserProfile().getYear_graduated());
        StandIns.waitFor(Qiscus::hasSetupUser);
    }

    @Test
    public void inviteFriendsSharesTheAppOrSkipsToMain() {
        Activity student = lastStep(email(), R.id.btn_mahasiswa);
        fill(student, STUDENT, "1510002", "2016", "0833333333");
        student.findViewById(R.id.btnNext).performClick();
        Activity invite = StandIns.launch(StandIns.nextStarted(student));
        invite.findViewById(R.id.tvShare).performClick();
        // Share starts a chooser, and the actual ACTION_SEND intent with the share text is nested
        // in its EXTRA_INTENT.
        Intent share = StandIns.nextStarted(invite).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.share_message_content), share.getStringExtra(Intent.EXTRA_TEXT));
        invite.findViewById(R.id.tvSkip).performClick();
        assertEquals(MainActivity_.class.getName(), next(StandIns.nextStarted(invite)));
        // Skipping to main marks the user as signed in and clears is_registered, so later launches
        // go to main instead of the faculty/major step.
        assertTrue(StoragePreferences.getInstance(app).getBoolean("is_login"));
        assertFalse(StoragePreferences.getInstance(app).getBoolean("is_registered"));
    }

    @Test
    public void stepOneMarksEachBadFieldAndATakenEmail() {
        RegisterActivity r = StandIns.launch(RegisterActivity_.intent(app).get());
        int[] ids = {R.id.etFullname, R.id.etEmail, R.id.etPassword};
        fill(r, ids, "", "", "");
        r.findViewById(R.id.btn_register).performClick();
        assertErrors(r, ids, R.string.register_empty_fullname, R.string.empty_email, R.string.empty_password);
        // new char[51] holds 51 NUL characters; replace turns each into 'a', giving a 51-character
        // name that draws the excess_edit_text error, while the other two fields fail format and
        // length checks.
        fill(r, ids, new String(new char[51]).replace('\0', 'a'), "not-an-email", "abc");
        r.findViewById(R.id.btn_register).performClick();
        assertErrors(r, ids, R.string.excess_edit_text, R.string.invalid_email_format, R.string.error_password_limit);
        // Since every field failed locally, no next screen was started.
        assertNull(shadowOf(r).getNextStartedActivity());
        // Input that passes every local check reaches the server; its refusal is shown as the
        // dialog message and also sets the email_taken error on the email field.
        assertEquals("Email is already registered", submit(r, R.id.btn_register, ids, "Andi", "andi@alumni.test", "secret12"));
        assertEquals(app.getString(R.string.email_taken), ((TextView) r.findViewById(R.id.etEmail)).getError().toString());
    }

    /**
     * Pairs each field with the message resource at the same index; a field with no error returns
     * null from getError, so the assertion would throw NullPointerException there.
     */
    private void assertErrors(Activity a, int[] ids, int... messages) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(app.getString(messages[i]), ((TextView) a.findViewById(ids[i])).getError().toString());
        }
    }

    /** The last step as the faculty/major step opens it, for an email already taken at the server. */
    private Activity form(Class<? extends Activity> type) {
        // The extras mirror what the faculty/major step passes, so the form submits as if reached
        // through the flow; the email is already registered, so valid input ends with the server's
        // refusal.
        return StandIns.launch(new Intent(app, type).putExtra("name", "Andi").putExtra("email", "andi@alumni.test")
                .putExtra("password", "password1").putExtra("facultyID", "1").putExtra("majorID", "11"));
    }

    @Test
    public void studentFormNeedsEveryFieldAndAnEntryYearFrom2010To2018() {
        Activity s = form(RegisterMahasiswaActivity_.class);
        // Empty fields are refused locally with a dialog before any request is made.
        assertEquals("Nim wajib diisi.", submit(s, R.id.btnNext, STUDENT, "", "2015", "0811"));
        assertEquals("Telepon wajib diisi.", submit(s, R.id.btnNext, STUDENT, "1", "2015", ""));
        // 2009 and 2019 lie just outside the accepted entry range of 2010 to 2018.
        for (String year : new String[] {"2009", "2019"}) {
            assertEquals("Tahun masuk tidak sesuai", submit(s, R.id.btnNext, STUDENT, "1", year, "0811"));
        }
        // Accepted years go to the server, which refuses the taken email.
        for (String year : new String[] {"2010", "2018"}) {
            assertEquals("Email is already registered", submit(s, R.id.btnNext, STUDENT, "1", year, "0811"));
        }
    }

    @Test
    public void alumnusFormNeedsEntryUpTo2015GraduationUpTo2018NotBeforeEntryAndFrom1960() {
        Activity a = form(RegisterAlumniActivity_.class);
        int button = R.id.btn_register_complete_alumni;
        assertEquals("Tahun Keluar wajib diisi.", submit(a, button, ALUMNUS, "2010", "", "0811"));
        // 2016 is past the 2015 entry limit; the next case, 1959, is below the 1960 lower bound.
        assertEquals("Tahun masuk tidak sesuai", submit(a, button, ALUMNUS, "2016", "2018", "0811"));
        assertEquals("Tahun masuk tidak sesuai", submit(a, button, ALUMNUS, "1959", "1963", "0811"));
        // 2019 is past the 2018 graduation limit; the next case fails because graduation 2011
        // comes before entry 2012.
        assertEquals("Tahun keluar tidak sesuai", submit(a, button, ALUMNUS, "2010", "2019", "0811"));
        assertEquals("Tahun keluar tidak sesuai", submit(a, button, ALUMNUS, "2012", "2011", "0811"));
        // Entry 1960 and graduation 2018 sit on the bounds and are accepted, so only the server's
        // refusal remains.
        assertEquals("Email is already registered", submit(a, button, ALUMNUS, "1960", "2018", "0811"));
    }
}
