/*
 * Checks the settings hub that the consultation home opens through its settings callback.
 * openSettings opens the mentor list's order dialog and presses its cancel button, which makes the
 * home start the settings activity. It then launches that intent. The test waits for the
 * token-rate info icon to appear, reads the balance and opens the token-rate dialog to read the
 * rate text.
 */
package com.evtetra.mentoring.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.other.MentoringSettingActivity;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.ui.ConsultationActivity;
import com.evtetra.mentoring.ui.MentoringSteps;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 116: the settings hub, reached through the host's settings callback, shows the balance and the token rate. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Opens the hub as the program does: the mentor list's order dialog, whose cancel calls the host's openSetting. */
    public static MentoringSettingActivity openSettings(ConsultationActivity home) {
        home.findViewById(R.id.iv_order).performClick();
        // Idling lets the dialog's fragment transaction run, so MentoringSteps.shown can find it
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment order = (DialogFragment) MentoringSteps.shown(home.getSupportFragmentManager(), "ConsultantOrder");
        order.getView().findViewById(R.id.tv_cancel).performClick();
        // The home only records the started intent; launching it here brings up the settings
        // screen.
        MentoringSettingActivity settings = StandIns.launch(StandIns.nextStarted(home));
        return settings;
    }

    @Test
    public void theHubShowsTheBalanceAndTheTokenRate() {
        ConsultationActivity home = MentoringSteps.home(MentoringSteps.member(25000));
        MentoringSettingActivity settings = openSettings(home);
        TextView balance = settings.findViewById(R.id.tv_account_balance);
        // The info icon turning visible is taken as the sign that the hub has loaded before its
        // balance is read.
        StandIns.waitFor(() -> settings.findViewById(R.id.iv_token_rate_info).getVisibility() == View.VISIBLE);
        // A member created with 25000 reads as 25.000, with a dot as the thousands separator.
        assertEquals("25.000", balance.getText().toString());
        settings.findViewById(R.id.iv_token_rate_info).performClick();
        // Idling lets the token-rate dialog commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rate = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("TOKEN_RATE_DIALOG");
        assertEquals("Rp1 IDR = 1", ((TextView) rate.getView().findViewById(R.id.tv_token_rate)).getText().toString());
    }
}
