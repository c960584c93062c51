package com.bi.cozer.upn.support;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test support: what other members do meanwhile on their own devices, sent to the stand-in server
 * as their app sends it (log in, post a status, comment), so a test has posts and comments that
 * other tests leave alone.
 */
public final class Members {
    private Members() {
    }

    /** Posts a status as the member; returns the new post's id. */
    public static String status(String email, String text) {
        return status(email, text, "");
    }

    /** Posts a status with a link (its preview's address) as the member; returns the new post's id. */
    public static String status(String email, String text, String link) {
        return send("POST", System.getProperty("upn.api.url") + "api/post/status/save", token(email),
                "content=" + encode(encode(text)) + "&meta_link=" + encode(link)).getAsJsonObject("data").get("id").getAsString();
    }

    /** Comments on the post as the member. */
    public static void comment(String email, String postId, String text) {
        send("POST", System.getProperty("upn.api.url") + "api/post/comment", token(email),
                "post_id=" + postId + "&comment=" + encode(encode(text)));
    }

    private static String token(String email) {
        return send("POST", System.getProperty("native-lib.getUrlLogin"), null,
                "email=" + encode(email) + "&password=password1").getAsJsonObject("data").get("token").getAsString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject send(String method, String url, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("Authorization", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            return new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
