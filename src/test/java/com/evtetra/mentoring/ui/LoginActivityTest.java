package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 107: log in to the mentoring service from its log-in gate; job 108: register through Facebook. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void aGuestLogsInWithEmailAndPasswordAndReachesTheMentoringHome() {
        String email = Mentee.account(Mentee.newPhone(), true);
        LoginActivity login = Mentee.fromGate(R.id.tv_login);
        ((TextView) login.findViewById(R.id.et_login_email)).setText(email);
        ((TextView) login.findViewById(R.id.et_login_password)).setText("secret123");
        login.findViewById(R.id.bt_login).performClick();
        Intent next = StandIns.nextStarted(login);
        assertEquals(ConsultationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, LocalDataManager.getInstance().getAccountInfo().getEmail());
        assertTrue(LocalDataManager.getInstance().isLogged());
    }
}
