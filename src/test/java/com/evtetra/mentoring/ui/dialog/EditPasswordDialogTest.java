/*
 * Drives the profile screen's password dialog through a failed change and then a successful one.
 * The submit helper opens the dialog from the profile's edit icon and fills the old and new
 * password fields. It then taps submit, waits for the progress bar to be hidden and returns that
 * same dialog fragment. The test inspects whether the fragment is still added and what error its
 * old-password field carries, and finally posts a session with the new password.
 */
package com.evtetra.mentoring.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.MentoringSteps;
import com.evtetra.mentoring.ui.MyProfileActivity;
import com.evtetra.mentoring.ui.MyProfileActivityTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 114: change the password from my profile; a wrong old password keeps the dialog open. */
@RunWith(RobolectricTestRunner.class)
public class EditPasswordDialogTest {

    @Before
    public void setUp() {
        // Runs before each test, so each test begins with its own StandIns.start().
        StandIns.start();
    }

    private static EditPasswordDialog submit(MyProfileActivity profile, String old, String now) {
        profile.findViewById(R.id.iv_edit_password).performClick();
        // Idling the main looper lets the click's posted fragment transaction run, so
        // findFragmentByTag below finds the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        EditPasswordDialog dialog = (EditPasswordDialog) profile.getSupportFragmentManager().findFragmentByTag("EditPassword");
        View view = dialog.getView();
        ((EditText) view.findViewById(R.id.password)).setText(old);
        ((EditText) view.findViewById(R.id.et_new_password)).setText(now);
        view.findViewById(R.id.tv_submit).performClick();
        // Submitting works asynchronously; waiting until the progress bar is GONE means the reply
        // has been handled before the caller asserts.
        StandIns.waitFor(() -> view.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return dialog;
    }

    @Test
    public void aWrongOldPasswordIsMarkedAndTheRightOneChangesIt() {
        String email = MentoringSteps.member(0);
        MyProfileActivity profile = MyProfileActivityTest.openProfile(email);
        EditPasswordDialog wrong = submit(profile, "not-mine1", "another12");
        // A wrong old password leaves the dialog added and puts the wrong_password error on the
        // old-password field.
        assertTrue(wrong.isAdded());
        assertEquals(profile.getString(R.string.wrong_password),
                ((EditText) wrong.getView().findViewById(R.id.password)).getError().toString());
        // Cancelling closes the failed dialog, so the next submit opens a new one and finds it
        // under the same tag.
        wrong.getView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditPasswordDialog right = submit(profile, MentoringSteps.PASSWORD, "another12");
        shadowOf(Looper.getMainLooper()).idle();
        // A successful change dismisses the dialog; the idle just before lets the dismissal
        // finish.
        assertTrue(!right.isAdded());
        // Posts a session with the new password as a final check that the server now holds it.
        MentoringSteps.send("POST", "/consumers/session", null, "email", email, "password", "another12");
    }
}
