package com.evtetra.mentoring.ui;

import android.content.Intent;
import android.widget.TextView;
import com.bi.cozer.upn.support.Mentoring;
import com.bi.cozer.upn.support.OnScreen;
import com.bi.cozer.upn.support.StandIns;
import com.evtetra.mentoring.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import stubs.server.StandInServers;

/**
 * Test steps of the mentoring module: a member signed up at the mentoring stand-in (as its sign-up
 * screen would send it, phone verified, with no gender, city or birth date, the balance topped up with a coupon made valid here), and
 * the module reached from the program's start with that member logged in on the module's login screen
 * (its first home shows the promotional banner, which the member closes).
 */
public final class MentoringSteps {
    public static final String PASSWORD = "secret12";
    private static final AtomicInteger COUNT = new AtomicInteger();

    private MentoringSteps() {
    }

    /** A new verified mentoring member with the balance; returns the email. */
    public static String member(double balance) {
        StandInServers servers = StandIns.start();
        int n = COUNT.incrementAndGet();
        String email = "member" + n + "-" + System.nanoTime() % 100000 + "@mentoring.test";
        String phone = "+62811" + System.nanoTime() % 10000000;
        JsonObject me = send("POST", "/consumers", null, "consumer[email]", email, "consumer[phone_number]", phone,
                "consumer[fullname]", "Member " + n, "consumer[password]", PASSWORD, "consumer[password_confirmation]", PASSWORD);
        String token = me.getAsJsonObject("data").getAsJsonObject("consumer").get("auth_token").getAsString();
        send("POST", "/consumers/verify_phone_numbers", token, "secret_code", servers.mentoring.verificationCode(phone));
        if (balance > 0) {
            servers.mentoring.addCoupon("SEED" + n, balance);
            send("PATCH", "/consumers/balance", token, "coupon_code", "SEED" + n);
        }
        return email;
    }

    /** A 30-second call with Maya Lestari that the member made and ended; returns its room id. */
    public static String pastCall(String token) {
        String room = MentoringSteps.send("POST", "/calls/rooms", token, "callee_id", MentoringSteps.mentorId(token, "Maya"), "voice_only", "false")
                .getAsJsonObject("data").getAsJsonObject("room").get("room_id").getAsString();
        MentoringSteps.send("POST", "/calls/rooms/" + room + "/accept", token);
        MentoringSteps.send("POST", "/calls/rooms/" + room + "/hangup", token, "duration", "30");
        return room;
    }

    /** A token of the member's own, as another of their devices would log in. */
    public static String token(String email) {
        return send("POST", "/consumers/session", null, "email", email, "password", PASSWORD)
                .getAsJsonObject("data").getAsJsonObject("consumer").get("auth_token").getAsString();
    }

    /** The id of the first mentor whose name has the word. */
    public static String mentorId(String token, String name) {
        return send("GET", "/consumers/consultants?q=" + name, token).getAsJsonObject("data").getAsJsonArray("consultants")
                .get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Sends a form to the mentoring stand-in as the app does; returns its answer, which must be 200. */
    public static JsonObject send(String method, String path, String token, String... kv) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(kv[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(System.getProperty("mentoring.api.url") + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .method(method, HttpRequest.BodyPublishers.ofString(form.toString()));
        if (token != null) {
            request.header("Authorization", "Token token=" + token);
        }
        try {
            HttpResponse<String> answer = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
            if (answer.statusCode() != 200) {
                throw new AssertionError(path + ": " + answer.body());
            }
            return new JsonParser().parse(answer.body()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment shown under the tag by the activity or any fragment in it (a dialog fragment), or null. */
    public static android.support.v4.app.Fragment shown(android.support.v4.app.FragmentManager fm, String tag) {
        android.support.v4.app.Fragment found = fm.findFragmentByTag(tag);
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (found == null && f.getHost() != null) {
                found = shown(f.getChildFragmentManager(), tag);
            }
        }
        return found;
    }

    /**
     * From the program's start: signs in to upn, opens the Other tab's Mentoring card, then logs the
     * member in on the module's login screen; returns the module's home that the login opens.
     */
    public static ConsultationActivity home(String email) {
        ConsultationActivity home = loggedIn(email);
        // The first home of the app's run shows the server's banner; the member closes it.
        BannerActivity banner = StandIns.launch(StandIns.nextStarted(home));
        banner.findViewById(R.id.iv_close).performClick();
        OnScreen.quiet();
        return home;
    }

    /** As home, but returns the home the login opens as it is, before its banner. */
    public static ConsultationActivity loggedIn(String email) {
        ConsultationActivity guest = Mentoring.open("andi@alumni.test");
        LoginActivity login = StandIns.launch(new Intent(guest, LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_login_email)).setText(email);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        return StandIns.launch(StandIns.nextStarted(login));
    }
}
