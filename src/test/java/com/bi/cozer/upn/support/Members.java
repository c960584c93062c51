package com.bi.cozer.upn.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.google.gson.JsonObject;
import java.net.URLEncoder;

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
        return OnScreen.fromOther(StandIns.signIn(email, "password1"), card);
    }

    /** Types into a search field and waits for the answers its debounced search asks for. */
    public static void type(android.widget.TextView field, String text) {
        long typed = System.currentTimeMillis();
        field.setText(text);
        StandIns.waitFor(() -> System.currentTimeMillis() - typed > 700 && stubs.server.StandInServers.quietFor(500));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a form as the member does from another device (logged in there), and returns the answer. */
    public static JsonObject post(String email, String path, String... form) {
        return Member.send("POST", System.getProperty("upn.api.url") + path, Member.token(email), form);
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
}
