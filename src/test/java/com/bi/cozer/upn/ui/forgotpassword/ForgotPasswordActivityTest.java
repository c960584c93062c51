/*
 * Walks a password reset from the login screen to its confirmation and back. first_open is stored
 * as true before entering through the splash, and the screen that follows is used as the login
 * screen. Sending an email must both start ForgotPasswordConfirmationActivity_ and finish the
 * form, and the confirmation's back button must finish it too.
 */
package com.bi.cozer.upn.ui.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.data.StoragePreferences;
import com.bi.cozer.upn.support.StandIns;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: from the login screen the splash opens, ask for a password reset and see it confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Test
    public void resetIsSentThenConfirmed() {
        StandIns.start();
        StoragePreferences.getInstance(RuntimeEnvironment.getApplication()).storeBoolean("first_open", true);
        Activity login = StandIns.fromSplash();
        login.findViewById(R.id.tvForgotPassword).performClick();
        Activity forgot = StandIns.launch(StandIns.nextStarted(login));
        ((EditText) forgot.findViewById(R.id.etEmail)).setText("andi@alumni.test");
        forgot.findViewById(R.id.btnSend).performClick();
        Intent confirmation = StandIns.nextStarted(forgot);
        assertEquals(ForgotPasswordConfirmationActivity_.class.getName(), confirmation.getComponent().getClassName());
        // The form finishes as the confirmation starts, so leaving the confirmation does not
        // return to it.
        assertTrue(forgot.isFinishing());
        Activity confirm = StandIns.launch(confirmation);
        confirm.findViewById(R.id.btnBack).performClick();
        assertTrue(confirm.isFinishing());
    }
}
