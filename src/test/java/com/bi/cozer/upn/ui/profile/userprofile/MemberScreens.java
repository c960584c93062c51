package com.bi.cozer.upn.ui.profile.userprofile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.support.Member;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the profile tests share: a member of their own (so what a test changes stays with it), my
 * profile reached from the main screen, and the screens it opens, kept as controllers so that a
 * return to them resumes them as the platform does.
 */
public final class MemberScreens {
    private MemberScreens() {
    }

    /** A member signed up at the stand-in: {email, token, id}. */
    public static String[] signUp(String name) {
        String email = "m" + System.nanoTime() + "@alumni.test";
        Member.send("POST", System.getProperty("native-lib.getUrlRegister"), null, "name", name, "password", "password1",
                "password_confirmation", "password1", "faculty_id", "1", "major_id", "11", "year_entry", "2012",
                "status_education", "2", "email", email);
        String token = Member.token(email);
        String id = Member.send("GET", System.getProperty("upn.api.url") + "api/profile", token)
                .getAsJsonObject("data").get("id").getAsString();
        return new String[] {email, token, id};
    }

    /** Signs up a new member and signs in as that member from the splash; returns the main screen. */
    public static MainActivity_ newMember(String name) {
        return StandIns.signIn(signUp(name)[0], "password1");
    }

    /** My profile as a member opens it: the toolbar avatar, then the name at the top of the drawer. */
    public static ActivityController<UserProfileActivity_> myProfile(MainActivity_ main) {
        main.findViewById(R.id.ivProfile).performClick();
        StandIns.settle(main);
        main.findViewById(R.id.linUser).performClick();
        return open(main);
    }

    /** Builds and shows the screen the activity just started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Activity from) {
        android.content.Intent next = StandIns.nextStarted(from);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Back on a screen after the one above it closed. */
    public static void returnTo(ActivityController<?> screen) {
        screen.pause().resume();
    }

    /** Taps the positive button of the latest (support) dialog and lets its handler run. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
