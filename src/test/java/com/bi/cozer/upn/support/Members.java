package com.bi.cozer.upn.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import com.bi.cozer.upn.R;
import com.bi.cozer.upn.ui.main.MainActivity_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test support: a member's way to the main screen's Other tab, and what other members do meanwhile
 * on their own devices, sent to the stand-in server as their app sends it (log in, post, comment), so
 * a test has posts and comments that other tests leave alone.
 */
public final class Members {
    private Members() {
    }

    /** Signs in, opens the main screen's Other tab and taps one of its cards; returns the screen it opens. */
    public static <T extends Activity> T other(String email, int card) {
        MainActivity_ main = StandIns.signIn(email, "password1");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(card).performClick();
        return StandIns.launch(StandIns.nextStarted(main));
    }

    /** Types into a search field and waits for the answers its debounced search asks for. */
    public static void type(android.widget.TextView field, String text) {
        long typed = System.currentTimeMillis();
        field.setText(text);
        StandIns.waitFor(() -> System.currentTimeMillis() - typed > 700 && stubs.server.StandInServers.quietFor(500));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a form as the member does from another device (logged in there), and returns the answer's data. */
    public static JsonObject post(String email, String path, String... form) {
        String token = call("POST", System.getProperty("native-lib.getUrlLogin"), null, "email", email, "password", "password1")
                .getAsJsonObject("data").get("token").getAsString();
        return call("POST", System.getProperty("upn.api.url") + path, token, form);
    }

    /** Posts a status (text encoded as the app sends it) with an optional link as the member; returns its id. */
    public static String status(String email, String text, String link) {
        return post(email, "api/post/status/save", "content", encode(text), "meta_link", link)
                .getAsJsonObject("data").get("id").getAsString();
    }

    public static String status(String email, String text) {
        return status(email, text, "");
    }

    /** Comments on the post as the member (text encoded as the app sends it). */
    public static void comment(String email, String postId, String text) {
        post(email, "api/post/comment", "post_id", postId, "comment", encode(text));
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject call(String method, String url, String token, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(encode(form[i + 1]));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                throw new AssertionError(url + " answered " + c.getResponseCode());
            }
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
