// Stand-in for LinkedIn's OAuth 2 pages and profile API that the LinkedIn login calls
// (ui.login.auth.linkedin.LinkedInActivity, TaskService.requestLinkedInAccessToken and
// requestLinkedInUserData): the authorization page signs a LinkedIn member in and sends the browser
// to the app's redirect with a new code; the token exchange gives an access token for a code that
// page issued (once, for the same client and redirect) and refuses any other; the profile API
// answers with the member the token was given to. Its pages are reached as https://www.linkedin.com
// through OutsideProxy; the profile API through the setting native-lib.getBaseLinkedInAPI.
package stubs.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** LinkedIn's authorization step, token exchange and profile, in memory. */
class LinkedInServer extends Srv {

    LinkedInServer() throws IOException {
        http.createContext("/oauth/v2/authorization", x -> {
            Req r = new Req(this, x);
            String query = x.getRequestURI().getRawQuery();
            if (r.method.equals("POST") && r.a("email") != null && r.a("redirect_uri") != null && "code".equals(r.a("response_type"))) {
                String code = UpnServer.rnd();
                synchronized (this) {
                    add("codes", o("code", code, "client_id", r.a("client_id"), "redirect_uri", r.a("redirect_uri"),
                            "email", r.a("email"), "name", r.a("name")));
                }
                String to = r.a("redirect_uri");
                x.getResponseHeaders().set("Location", to + (to.contains("?") ? "&" : "?") + "code=" + code + "&state=" + r.a("state"));
                x.sendResponseHeaders(302, -1);
            } else {
                byte[] page = ("<html><body><form method=\"post\" action=\"/oauth/v2/authorization?" + query + "\">"
                        + "Email <input name=\"email\"> Name <input name=\"name\"> <button>Allow</button></form></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                x.getResponseHeaders().set("Content-Type", "text/html");
                x.sendResponseHeaders(200, page.length);
                x.getResponseBody().write(page);
            }
            x.close();
        });
        on("POST /oauth/v2/accessToken", r -> {
            JsonObject c = get("codes", "code", r.a("code"), "client_id", r.a("client_id"), "redirect_uri", r.a("redirect_uri"));
            if (c == null || !"authorization_code".equals(r.a("grant_type"))) {
                return new Res(400, "application/json", G.toJson(o("error", "invalid_request",
                        "error_description", "Unable to retrieve access token: authorization code not found")));
            }
            del("codes", x -> x == c);
            JsonObject t = add("tokens", o("access_token", UpnServer.rnd(), "email", s(c, "email"), "name", s(c, "name")));
            return o("access_token", s(t, "access_token"), "expires_in", 5184000);
        });
        on("GET /v1/people", r -> {
            JsonObject t = get("tokens", "access_token", r.a("oauth2_access_token"));
            if (t == null) throw new Res(401, "application/json", G.toJson(o("status", 401, "message", "Invalid access token")));
            return o("emailAddress", s(t, "email"), "formattedName", s(t, "name"), "pictureUrl", img("linkedin-" + t.get("id")));
        });
    }
}
