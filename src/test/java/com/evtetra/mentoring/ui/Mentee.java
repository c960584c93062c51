package com.evtetra.mentoring.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.bi.cozer.upn.support.StandIns;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.evtetra.mentoring.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
        MainActivity_ main = StandIns.signIn("budi@alumni.test", "password1");
        ((TabLayout) main.findViewById(com.bi.cozer.upn.R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(com.bi.cozer.upn.R.id.cvMentoring).performClick();
        ConsultationActivity home = StandIns.launch(StandIns.nextStarted(main));
        RecyclerView mentors = home.findViewById(R.id.recycler_view);
        // Laid out on a tall screen: on the default one the home's search bar leaves its list no height.
        StandIns.waitFor(() -> layOut(mentors).getChildCount() > 0);
        mentors.getChildAt(0).performClick();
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

    /** Lays the list out on a tall screen, so it shows its rows. */
    static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Taps the list's row showing the text. */
    static void tapRow(RecyclerView list, String text) {
        layOut(list);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount() && found.isEmpty(); i++) {
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) list.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the country code from the screen's code list, as tapping its code does. */
    static void pickCountryCode(FragmentActivity screen, String code) {
        screen.findViewById(R.id.tv_country_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow((RecyclerView) screen.getSupportFragmentManager().findFragmentByTag("COUNTRY_CODE").getView()
                .findViewById(R.id.recycler_view), code);
    }

    /** A new mentoring account made at the stand-in (with the phone number verified when asked); returns its e-mail. */
    static String account(String phone, boolean verified) {
        return consumer(phone, verified).get("email").getAsString();
    }

    /** A new mentoring account, as the stand-in answers it. */
    static JsonObject consumer(String phone, boolean verified) {
        String email = "mentee" + System.nanoTime() + "@mentoring.test";
        JsonObject consumer = post("/consumers", null, "consumer[email]", email, "consumer[phone_number]", phone,
                "consumer[password]", "secret123", "consumer[password_confirmation]", "secret123", "consumer[fullname]", "Mentee")
                .getAsJsonObject("data").getAsJsonObject("consumer");
        if (verified) {
            post("/consumers/verify_phone_numbers", consumer.get("auth_token").getAsString(),
                    "secret_code", code(phone));
        }
        return consumer;
    }

    /** A new, verified mentoring account registered through Facebook with the access token; returns its e-mail. */
    static String facebookAccount(String accessToken) {
        String email = "fb" + System.nanoTime() + "@mentoring.test", phone = newPhone();
        JsonObject consumer = post("/consumers/session/facebook_register", null, "access_token", accessToken, "email", email,
                "phone_number", phone).getAsJsonObject("data").getAsJsonObject("consumer");
        post("/consumers/verify_phone_numbers", consumer.get("auth_token").getAsString(), "secret_code", code(phone));
        return email;
    }

    /** A phone number no account has yet. */
    static String newPhone() {
        return "+62812" + String.valueOf(System.nanoTime()).substring(5, 12);
    }

    private static JsonObject post(String path, String token, String... form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("mentoring.api.url") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) c.setRequestProperty("Authorization", "Token token=" + token);
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
