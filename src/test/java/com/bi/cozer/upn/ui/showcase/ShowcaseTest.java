/*
 * Checks the main screen's three-step first-use tour. The test signs in, waits until the profile
 * is stored in Realm, then walks the tour by pressing each step's button. step() idles the main
 * looper so pending fragment transactions run, then looks up the fragment tagged
 * ShowcaseDialogStep1; every step is found under that same tag. After the last button no fragment
 * remains and the showcase preference reads "SHOWED".
 */
package com.bi.cozer.upn.ui.showcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.model.realm.Profile;
import com.bi.cozer.upn.persistence.Preferences;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the main screen's first-use tour of three steps, marked as shown when it starts. */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseTest {

    private static DialogFragment step(MainActivity_ main) {
        // Without idling, a dismissed step or the next step's commit could still be pending, and
        // the lookup would return a stale fragment or null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ShowcaseDialogStep1");
    }

    @Test
    public void tourWalksThreeStepsAndOffersVerificationToTheUnverified() {
        StandIns.start();
        MainActivity_ main = StandIns.signIn("andi@alumni.test", "password1");
        // The tour is checked only once the signed-in user's Profile exists in Realm.
        StandIns.waitFor(() -> Realm.getDefaultInstance().where(Profile.class).findFirst() != null);
        assertTrue(step(main) instanceof ShowcaseDialogStep1);
        step(main).getDialog().findViewById(R.id.btnMengerti).performClick();
        assertTrue(step(main) instanceof ShowcaseDialogStep2);
        step(main).getDialog().findViewById(R.id.btnMengerti).performClick();
        DialogFragment last = step(main);
        assertTrue(last instanceof ShowcaseDialogStep3);
        // The last step shows ivAddOnWithVerivication for an account that is not verified.
        assertEquals(View.VISIBLE, last.getDialog().findViewById(R.id.ivAddOnWithVerivication).getVisibility());
        last.getDialog().findViewById(R.id.btnSelesai).performClick();
        assertNull(step(main));
        assertEquals("SHOWED", Preferences.getShowcase());
    }
}
