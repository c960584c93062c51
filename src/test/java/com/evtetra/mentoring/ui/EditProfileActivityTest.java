/*
 * Edits a member's profile end to end. The edit screen opens from MyProfileActivity, a name and
 * gender are set, and a city is chosen in ChooseCityActivity and handed back to the edit screen.
 * The save is then checked both in the server's profile and on the profile page.
 */
package com.evtetra.mentoring.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.evtetra.mentoring.data.local.LocalDataManager;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 113: edit my profile from my profile page: a new name and a city chosen from the server's list. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void aNewNameAndCityAreSavedAndShown() {
        MyProfileActivity profile = MyProfileActivityTest.openProfile(MentoringSteps.member(0));
        profile.findViewById(R.id.bt_edit_profile).performClick();
        EditProfileActivity edit = StandIns.launch(StandIns.nextStarted(profile));
        ((TextView) edit.findViewById(R.id.et_name)).setText("Nadia Putri");
        ((android.widget.RadioButton) edit.findViewById(R.id.male)).setChecked(true);
        edit.findViewById(R.id.layout_location).performClick();
        ChooseCityActivity cities = StandIns.launch(StandIns.nextStarted(edit));
        android.support.v7.widget.RecyclerView list = cities.findViewById(R.id.recycler_view);
        // Waits until the city list has loaded from the server before laying it out.
        StandIns.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list by hand makes RecyclerView create row views that
        // getChildAt can return; the third row is expected to be the city asserted below.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(2).performClick();
        cities.findViewById(R.id.fab_done).performClick();
        // Robolectric doesn't pass a finished activity's result back to its caller, so the city
        // screen's result code and intent are delivered to the edit screen by hand.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("Surabaya", ((TextView) edit.findViewById(R.id.location)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // a tap comes after the last one's debounce ends
        edit.findViewById(R.id.bt_save).performClick();
        StandIns.waitFor(edit::isFinishing);
        JsonObject me = MentoringSteps.send("GET", "/consumers/profile", LocalDataManager.getInstance().getToken())
                .getAsJsonObject("data").getAsJsonObject("consumer");
        assertEquals("Nadia Putri", me.get("fullname").getAsString());
        assertEquals("Surabaya", me.get("city").getAsString());
        assertEquals("male", me.get("gender").getAsString());
        // The profile page is polled because its name updates after the edit screen finishes.
        StandIns.waitFor(() -> ((TextView) profile.findViewById(R.id.tv_name)).getText().toString().equals("Nadia Putri"));
    }
}
