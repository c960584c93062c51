/*
 * A new member logs in, opens general settings from the hub and taps log-out. The test checks that
 * the next started intent targets the module's login screen. It also checks that the local data
 * manager no longer reports a logged-in member.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.other.MentoringSettingActivity;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.evtetra.mentoring.ui.fragment.SettingFragmentTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 117: general settings from the hub; logging out forgets the member and opens the module's login. */
@RunWith(RobolectricTestRunner.class)
public class SettingGeneralActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void logOutForgetsTheMemberAndOpensTheLogin() {
        MentoringSettingActivity settings = SettingFragmentTest.openSettings(MentoringSteps.home(MentoringSteps.member(0)));
        settings.findViewById(R.id.menu_setting_general).performClick();
        SettingGeneralActivity general = StandIns.launch(StandIns.nextStarted(settings));
        general.findViewById(R.id.tv_logout).performClick();
        // This only reads the intent the tap asked for and does not launch the login screen, so
        // just its class name is compared.
        Intent login = StandIns.nextStarted(general);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(LocalDataManager.getInstance().isLogged());
    }
}
