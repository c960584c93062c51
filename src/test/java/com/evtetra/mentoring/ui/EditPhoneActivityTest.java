package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 115: change the phone number. Nothing in the tree opens this screen: it is started from the
 * signed-in module's home; the server takes the new number and asks for its verification.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPhoneActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void aNewNumberIsSentAndKept() {
        ConsultationActivity home = MentoringSteps.home(MentoringSteps.member(0));
        EditPhoneActivity edit = StandIns.launch(new Intent(home, EditPhoneActivity.class));
        String code = ((TextView) edit.findViewById(R.id.tv_country_code)).getText().toString();
        ((TextView) edit.findViewById(R.id.et_phone)).setText("81234567890");
        edit.findViewById(R.id.bt_send).performClick();
        StandIns.waitFor(edit::isFinishing);
        JsonObject me = MentoringSteps.send("GET", "/consumers/profile", LocalDataManager.getInstance().getToken())
                .getAsJsonObject("data").getAsJsonObject("consumer");
        assertEquals(code + "81234567890", me.get("phone_number").getAsString());
        assertFalse(me.get("verified").getAsBoolean());
    }
}
