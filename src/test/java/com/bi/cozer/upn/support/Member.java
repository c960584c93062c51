package com.bi.cozer.upn.support;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Test support: another member acting at the stand-in through its HTTP routes, as their own app
 * would (likes, comments), so that the member under test finds the results there.
 */
public final class Member {
    private final String token;

    private Member(String token) {
        this.token = token;
    }

    /** Logs in at the stand-in's login route with the seeded password. */
    public static Member logIn(String email) {
        return new Member(token(email));
    }

    /** Logs in at the stand-in's login route with the seeded password; returns the token it answers. */
    public static String token(String email) {
        return send("POST", System.getProperty("native-lib.getUrlLogin"), null, "email", email, "password", "password1")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Calls an ApiService path (such as "api/post/comment") with form fields; returns the answer's data. */
    public JsonElement api(String method, String path, String... form) {
        return call(method, System.getProperty("upn.api.url") + path, form);
    }

    /** Calls a stand-in URL (such as a TaskService one) with form fields; returns the answer's data. */
    public JsonElement call(String method, String url, String... form) {
        return send(method, url, token, form).get("data");
    }

    /** The id of the newest timeline post by the named author that this member sees. */
    public String postBy(String author) {
        for (JsonElement p : send("GET", System.getProperty("native-lib.getUrlTimeline") + "1", token).getAsJsonArray("data")) {
            if (author.equals(p.getAsJsonObject().getAsJsonObject("author").get("name").getAsString())) {
                return p.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no post by " + author);
    }

    /**
     * Sends a request to a stand-in URL as a member's device would (with the token, where not null,
     * and the form fields URL-encoded); fails unless it answers 200; returns the whole answer.
     */
    public static JsonObject send(String method, String url, String token, String... form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            if (form.length > 0) {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < form.length; i += 2) {
                    body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
                }
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() != 200) {
                throw new AssertionError(method + " " + url + " answered " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                return new JsonParser().parse(b.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
