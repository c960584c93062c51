/*
 * Tests account verification started from the timeline banner. form() signs in, waits for
 * tvUserVerification, opens VerificationActivity and accepts the birth-date picker's preset value;
 * send() taps validate and returns the intent that click started. The first test registers a fresh
 * account over HTTP so the form's data matches, then expects the success screen, whose skip link
 * leads back to the main screen. The second test changes the name and NIM of an existing member
 * and expects the failed screen.
 */
package com.bi.cozer.upn.ui.verification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: verify the account from the main screen's banner through api/user/verify. */
@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Signs in, taps the timeline's verification banner and returns the form it opens, birth date picked. */
    private static Activity form(String email) {
        MainActivity_ main = StandIns.signIn(email, "password1");
        // The banner view is waited for because it may not exist yet when sign-in returns.
        StandIns.waitFor(() -> main.findViewById(R.id.tvUserVerification) != null);
        main.findViewById(R.id.tvUserVerification).performClick();
        Intent verification = StandIns.nextStarted(main);
        assertEquals(VerificationActivity.class.getName(), verification.getComponent().getClassName());
        Activity form = StandIns.launch(verification);
        form.findViewById(R.id.etTanggalLahir).performClick();
        // Confirms the date dialog with its preset value; idling the looper lets the chosen date
        // reach the field before the form is returned.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private static Intent send(Activity form) {
        form.findViewById(R.id.btnValidation).performClick();
        // Returns whatever the click started, so callers check its component themselves.
        return StandIns.nextStarted(form);
    }

    @Test
    public void matchingDataVerifiesTheAccount() throws IOException {
        // nanoTime makes the email differ on each run, so the registration does not reuse an
        // address from an earlier run.
        String email = "ver" + System.nanoTime() + "@alumni.test";
        // The registration URL comes from a system property. The body is form-encoded, so
        // "Eka+Saputra" arrives as "Eka Saputra", the name the form later shows prefilled.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("native-lib.getUrlRegister")).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("name=Eka+Saputra&password=password1&password_confirmation=password1&faculty_id=1"
                + "&major_id=11&year_entry=2013&status_education=1&nim=1310001&email=" + email).getBytes());
        // Reading the response code completes the request, and 200 is required before the form is
        // opened.
        assertEquals(200, c.getResponseCode());
        Activity form = form(email);
        // The prefilled name shows that the form loaded the new account's data.
        assertEquals("Eka Saputra", ((EditText) form.findViewById(R.id.etName)).getText().toString());
        Intent success = send(form);
        assertEquals(VerificationSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("Your account is verified", ShadowToast.getTextOfLatestToast());
        Activity done = StandIns.launch(success);
        assertEquals("Eka Saputra", ((TextView) done.findViewById(R.id.tvName)).getText().toString());
        done.findViewById(R.id.tvLewati).performClick();
        assertEquals(MainActivity_.class.getName(), StandIns.nextStarted(done).getComponent().getClassName());
    }

    @Test
    public void dataThatDoesNotMatchOpensTheFailedScreen() {
        Activity form = form("budi@alumni.test");
        ((EditText) form.findViewById(R.id.etName)).setText("Someone Else");
        ((EditText) form.findViewById(R.id.etNIM)).setText("1410007");
        // The changed name and NIM no longer match the stored records, so validation must start
        // VerificationFailedActivity and show the mismatch toast.
        assertEquals(VerificationFailedActivity.class.getName(), send(form).getComponent().getClassName());
        assertEquals("The data does not match our records", ShadowToast.getTextOfLatestToast());
    }
}
