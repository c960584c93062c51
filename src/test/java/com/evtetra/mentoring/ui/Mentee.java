package com.evtetra.mentoring.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import com.bi.cozer.upn.support.Mentoring;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StandInServers;

/** Test support: the mentoring module's log-in gate as an upn member meets it, and mentoring accounts. */
final class Mentee {
    private static StandInServers servers;

    private Mentee() {
    }

    /** Readies the stand-ins and the app for a test (StandIns.start). */
    static void start() {
        servers = StandIns.start();
    }

    /** The last verification code the stand-in sent to the phone number, as the phone would get it. */
    static String code(String phone) {
        return servers.mentoring.verificationCode(phone);
    }

    /**
     * Opens the mentoring home from the upn Other tab as a signed-in upn member who has no mentoring
     * account, picks the first mentor and starts a consultation: the gate's log-in dialog shows.
     */
    static ConsultationActivity gate() {
        ConsultationActivity home = Mentoring.open("budi@alumni.test");
        Mentoring.rows(Mentoring.mentors(home)).get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnMulaiMentor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps a button of the gate's dialog and returns the screen it opens. */
    static <T extends Activity> T fromGate(int button) {
        ConsultationActivity home = gate();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return StandIns.launch(StandIns.nextStarted(home));
    }

    /** Taps the view and returns the screen the activity then starts, built and shown. */
    static <T extends Activity> T tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return StandIns.launch(StandIns.nextStarted(activity));
    }

    /** Picks the country code from the screen's code list, as tapping its code does. */
    static void pickCountryCode(FragmentActivity screen, String code) {
        screen.findViewById(R.id.tv_country_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Mentoring.row((RecyclerView) screen.getSupportFragmentManager().findFragmentByTag("COUNTRY_CODE").getView()
                .findViewById(R.id.recycler_view), code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new mentoring account made at the stand-in (with the phone number verified when asked); returns its e-mail. */
    static String account(String phone, boolean verified) {
        return consumer(phone, verified).get("email").getAsString();
    }

    /** A new mentoring account, as the stand-in answers it. */
    static JsonObject consumer(String phone, boolean verified) {
        String email = "mentee" + System.nanoTime() + "@mentoring.test";
        JsonObject consumer = MentoringSteps.send("POST", "/consumers", null, "consumer[email]", email, "consumer[phone_number]", phone,
                "consumer[password]", "secret123", "consumer[password_confirmation]", "secret123", "consumer[fullname]", "Mentee")
                .getAsJsonObject("data").getAsJsonObject("consumer");
        if (verified) {
            MentoringSteps.send("POST", "/consumers/verify_phone_numbers", consumer.get("auth_token").getAsString(),
                    "secret_code", code(phone));
        }
        return consumer;
    }

    /** A new, verified mentoring account registered through Facebook with the access token; returns its e-mail. */
    static String facebookAccount(String accessToken) {
        String email = "fb" + System.nanoTime() + "@mentoring.test", phone = newPhone();
        JsonObject consumer = MentoringSteps.send("POST", "/consumers/session/facebook_register", null, "access_token", accessToken, "email", email,
                "phone_number", phone).getAsJsonObject("data").getAsJsonObject("consumer");
        MentoringSteps.send("POST", "/consumers/verify_phone_numbers", consumer.get("auth_token").getAsString(), "secret_code", code(phone));
        return email;
    }

    /** A phone number no account has yet. */
    static String newPhone() {
        return "+62812" + String.valueOf(System.nanoTime()).substring(5, 12);
    }
}
