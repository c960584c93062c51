// Stand-in for the mentoring backend (the Retrofit 1 API of com.evtetra.mentoring.data.remote.QonsumerApi,
// its /files/upload and the /payments/checkout.html page): consumers, consultants, balance and
// transactions, call rooms with charge control, chat rooms, ratings and files, in memory. Requests
// carry "Authorization: Token token=...". Top-up stays in force: the checkout page answers unpaid
// and no coupon is valid unless added with addCoupon (tests only).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/** The mentoring backend. Rates are per started minute; a call is charged while it runs. */
public class MentoringServer extends Srv {
    final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Double> coupons = new HashMap<>();
    private int minimumVersion = 1;

    MentoringServer() throws IOException {
        seed();
        routes();
    }

    /** Makes a coupon code worth the amount valid once. Only tests call this. */
    public synchronized void addCoupon(String code, double amount) {
        coupons.put(code, amount);
    }

    /** Ends the open chat sessions, as the backend archives a chat whose time is up. Only tests call this. */
    public synchronized void endChats() {
        t("chat_rooms").forEach(x -> x.addProperty("archived", true));
    }

    /** The push token last registered for the member with the email (where pushes would go). */
    public synchronized String pushToken(String email) {
        return s(get("consumers", "email", email), "fcm_token");
    }

    /** Makes app versions below this one must upgrade. Only tests call this. */
    public synchronized void requireVersion(int version) {
        minimumVersion = version;
    }

    /** The last phone verification code sent to a number (the stand-in's text message). */
    public synchronized String verificationCode(String phone) {
        return s(get("consumers", "phone_number", phone), "secret_code");
    }

    private static JsonElement res(String message, Object data) {
        return dual(ok(message, data));
    }

    /** Sets each flag under its name and with an "is_" prefix. */
    private static JsonObject flags(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
            o.add("is_" + kv[i], j(kv[i + 1]));
        }
        return o;
    }

    JsonObject me(Req r) {
        Integer id = tokens.get(r.token());
        if (id == null) throw fail(401, "Unauthorized");
        return get("consumers", "id", id);
    }

    private JsonObject consumer(JsonObject c) {
        JsonObject o = pick(c, "id", "email", "fullname", "image", "gender", "city", "age", "date_of_birth", "latitude", "longitude",
                "balance", "phone_number", "sdk_email", "sdk_password", "user_channel", "token", "referral_code");
        o.add("auth_token", c.get("token"));
        o.add("authentication_token", c.get("token"));
        return flags(o, "verified", c.get("verified"), "first_login", c.get("first_login"), "registered_from_facebook",
                c.get("registered_from_facebook"));
    }

    private JsonObject login(JsonObject c) {
        String t = UpnServer.rnd();
        tokens.put(t, n(c, "id"));
        c.addProperty("token", t);
        return (JsonObject) res("Success", o("consumer", consumer(c)));
    }

    private JsonObject newConsumer(String email, String phone, String name) {
        if (email != null && get("consumers", "email", email) != null) throw fail(422, "Email has already been taken");
        if (phone != null && get("consumers", "phone_number", phone) != null) throw fail(422, "Phone number has already been taken");
        JsonObject c = add("consumers", o("email", email, "phone_number", phone, "fullname", name, "image", img("avatar"),
                "balance", 0, "verified", false, "first_login", true, "registered_from_facebook", false, "age", 0,
                "latitude", 0, "longitude", 0, "sdk_password", UpnServer.rnd(), "referral_code", UpnServer.rnd().substring(0, 8)));
        // The chat identity is the account's own: a server started afresh hands out the same ids again.
        c.addProperty("sdk_email", "consumer" + s(c, "id") + "-" + s(c, "referral_code") + "@mentoring.test");
        c.addProperty("user_channel", "private-consumer-" + s(c, "id"));
        sendCode(c);
        return c;
    }

    private void sendCode(JsonObject c) {
        c.addProperty("secret_code", String.format("%04d", UpnServer.RND.nextInt(10000)));
        System.out.println("[mentoring] verification code for " + s(c, "phone_number") + ": " + s(c, "secret_code"));
    }

    private JsonObject consultant(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("name", s(c, "fullname"));
        o.addProperty("rate_in_string", String.format("Rp %,.0f / min", d(c, "rate")));
        o.add("country", o("name", "Indonesia"));
        List<JsonObject> sp = new ArrayList<>();
        c.getAsJsonArray("specialty_ids").forEach(id -> sp.add(get("specialties", "id", id.getAsString())));
        o.add("specialties", j(sp));
        o.add("specialty", o.getAsJsonArray("specialties").get(0));
        o.add("languages", j(new Object[]{o("name", "Indonesian"), o("name", "English")}));
        return flags(o, "available", c.get("available"), "free_prechat", c.get("free_prechat"));
    }

    private JsonObject chatRoom(JsonObject room) {
        JsonObject k = get("consultants", "id", s(room, "consultant_id"));
        JsonObject o = o("id", room.get("id"), "call_room_id", s(room, "call_room_id"), "consultant_id", k.get("id"),
                "interlocutor_id", k.get("id"), "interlocutor_name", s(k, "fullname"), "interlocutor_email", s(k, "sdk_email"),
                "interlocutor_avatar", s(k, "image"), "interlocutor_gender", s(k, "gender"), "rate", k.get("rate"));
        return flags(o, "admin", false, "archived", room.get("archived"));
    }

    private static String iso(JsonObject o, String k) {
        return o.has(k) ? UpnChat.iso(o.get(k).getAsLong()) : null;
    }

    /** A consultation log row (CallLog) of a call room or a chat room. */
    private JsonObject log(JsonObject x, boolean call) {
        JsonObject k = get("consultants", "id", s(x, "consultant_id")), kv = consultant(k);
        JsonObject o = o("id", x.get("id"), "call_type", call ? (n(x, "voice_only") == 1 ? "voice" : "video") : "chat",
                "call_date", iso(x, "created"), "call_room_id", s(x, call ? "room_id" : "call_room_id"),
                "chat_room_id", call ? s(get("chat_rooms", "call_room_id", s(x, "room_id")), "id") : s(x, "id"),
                "caller_id", k.get("id"), "caller_name", s(k, "fullname"), "caller_email", s(k, "sdk_email"), "caller_type", "consultant",
                "caller_speciality", s(kv.getAsJsonObject("specialty"), "title"), "caller_city", s(k, "city"), "caller_image", s(k, "image"),
                "caller_gender", s(k, "gender"), "rate", k.get("rate"), "voucher_code", "", "duration", n(x, "duration"), "unread", 0,
                "will_be_archived", UpnChat.iso(x.get("created").getAsLong() + 86400000L * 7),
                "user_has_rated", get("ratings", "room", s(x, call ? "room_id" : "call_room_id")) != null, "callees", new Object[]{kv});
        return flags(o, "caller_available", k.get("available"), "video_call", call && n(x, "voice_only") == 0, "rejected",
                "rejected".equals(s(x, "state")), "archived", x.has("archived") && x.get("archived").getAsBoolean(),
                "chat_only", !call, "admin", false);
    }

    private JsonObject tx(JsonObject c, String type, double amount, JsonObject k, long duration) {
        c.addProperty("balance", d(c, "balance") + amount);
        return add("transactions", o("consumer_id", c.get("id"), "type", type, "amount", amount, "datetime", System.currentTimeMillis(),
                "duration", duration, "rate", k == null ? 0 : d(k, "rate"), "code", "TRX" + (t("transactions").size() + 1),
                "full_name", k == null ? s(c, "fullname") : s(k, "fullname")));
    }

    private JsonObject call(Req r, String id) {
        JsonObject x = need("calls", "room_id", id);
        if (n(x, "consumer_id") != n(me(r), "id")) throw fail(404, "Not Found");
        return x;
    }

    /** Charges each started minute of a running call; false when the balance can't cover it. */
    private boolean charge(JsonObject x, long seconds) {
        JsonObject c = get("consumers", "id", s(x, "consumer_id"));
        double due = (seconds / 60 + 1) * d(x, "rate") - d(x, "charged");
        if (due <= 0) return true;
        if (d(c, "balance") < due) return false;
        c.addProperty("balance", d(c, "balance") - due);
        x.addProperty("charged", d(x, "charged") + due);
        return true;
    }

    private void routes() {
        on("POST /consumers", r -> {
            if (r.a("consumer[password]") == null || !r.a("consumer[password]").equals(r.a("consumer[password_confirmation]")))
                throw fail(422, "Password confirmation doesn't match");
            JsonObject c = newConsumer(r.a("consumer[email]"), r.a("consumer[phone_number]"), r.a("consumer[fullname]"));
            c.addProperty("password", r.a("consumer[password]"));
            return login(c);
        });
        on("POST /consumers/session", r -> {
            JsonObject c = get("consumers", "email", r.a("email"));
            if (c == null || !String.valueOf(r.a("password")).equals(s(c, "password"))) throw fail(401, "Invalid email or password");
            c.addProperty("first_login", false);
            return login(c);
        });
        on("POST /api/v2/consumers/register", r -> {
            if (r.a("consumer[phone_number]") == null) throw fail(422, "Phone number is required");
            return login(newConsumer(null, r.a("consumer[phone_number]"), r.a("consumer[fullname]")));
        });
        on("POST /api/v2/consumers/auth", r -> {
            JsonObject c = need("consumers", "phone_number", r.a("phone_number"));
            sendCode(c);
            c.addProperty("verified", false);
            return login(c);
        });
        on("POST /consumers/session/facebook_register", r -> {
            JsonObject c = newConsumer(r.a("email"), r.a("phone_number"), "Facebook user");
            c.addProperty("facebook_token", r.a("access_token"));
            c.addProperty("registered_from_facebook", true);
            return login(c);
        });
        on("POST /consumers/session/facebook_login", r -> {
            JsonObject c = get("consumers", "facebook_token", r.a("access_token"));
            if (c == null) throw fail(404, "Account not found, please register");
            return login(c);
        });
        on("GET /consumers/referral/check", r -> {
            need("consumers", "referral_code", r.a("code"));
            return res("Referral code is valid", null);
        });
        on("GET /consumers/consultants", r -> {
            List<String> sp = r.pl.getOrDefault("consultant_specialty_id[]", new ArrayList<>());
            String q = String.valueOf(r.a("q") == null ? "" : r.a("q")).toLowerCase();
            List<JsonObject> l = t("consultants").stream().filter(k -> (!"true".equals(r.a("available_only")) || k.get("available").getAsBoolean())
                    && (s(k, "fullname") + s(k, "summary_biography")).toLowerCase().contains(q)
                    && (sp.isEmpty() || sp.stream().anyMatch(id -> in(k.getAsJsonArray("specialty_ids"), id))))
                    .collect(Collectors.toList());
            if (r.a("order") != null) l.sort((a, b) -> Double.compare(d(a, "rate"), d(b, "rate")) * ("rate".equals(r.a("order")) ? 1 : -1));
            return res("Success", o("consultants", page(l, (Math.max(1, r.i("page", 1)) - 1) * 10, 10).stream()
                    .map(this::consultant).collect(Collectors.toList())));
        });
        on("GET /consumers/consultants/{id}", r -> {
            return res("Success", o("consultant", consultant(need("consultants", "id", r.p(1)))));
        });
        on("GET /consumers/transactions", r -> {
            JsonObject c = me(r);
            List<JsonObject> l = all("transactions", "consumer_id", s(c, "id"));
            JsonObject top = l.stream().filter(x -> "topup".equals(s(x, "type"))).reduce((a, b) -> b).orElse(null);
            JsonObject res = (JsonObject) res("Success", o("transactions", page(l, (Math.max(1, r.i("page", 1)) - 1) * 20, 20)
                    .stream().map(this::transaction).collect(Collectors.toList())));
            res.add("meta", dual(o("total_expense", 0 - l.stream().filter(x -> d(x, "amount") < 0).mapToDouble(x -> d(x, "amount")).sum(),
                    "current_balance", d(c, "balance"), "last_topup", top == null ? null : iso(top, "datetime"))));
            return res;
        });
        on("POST /consumers/transactions/{id}/transaction_report", r -> {
            JsonObject x = need("transactions", "id", r.p(1), "consumer_id", s(me(r), "id"));
            x.addProperty("report", r.a("transaction_report[description]"));
            return res("Report sent", o("transaction_report", transaction(x)));
        });
        on("GET /consumers/consultation_logs", r -> {
            JsonObject c = me(r);
            String type = String.valueOf(r.a("log_type"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : all("calls", "consumer_id", s(c, "id"))) {
                boolean missed = "rejected".equals(s(x, "state")) || "cancelled".equals(s(x, "state"));
                if (type.equals("missed") == missed && !type.equals("pending")) l.add(log(x, true));
            }
            for (JsonObject x : all("chat_rooms", "consumer_id", s(c, "id")))
                if (type.equals("pending") == !x.get("archived").getAsBoolean() && !type.equals("missed")) l.add(log(x, false));
            return res("Success", o("logs", l));
        });
        on("POST /calls/rooms", r -> {
            JsonObject c = me(r), k = need("consultants", "id", r.a("callee_id"));
            if (!k.get("available").getAsBoolean()) throw fail(422, "The mentor is not available");
            if (d(c, "balance") < d(k, "rate")) throw fail(402, "Not enough balance, please top up");
            JsonObject x = add("calls", o("room_id", "room-" + UpnServer.rnd().substring(0, 12), "consumer_id", c.get("id"),
                    "consultant_id", k.get("id"), "voice_only", "true".equals(r.a("voice_only")) ? 1 : 0, "state", "calling",
                    "rate", k.get("rate"), "charged", 0, "created", System.currentTimeMillis(), "token", UpnServer.rnd()));
            return res("Success", o("room", o("room_id", s(x, "room_id"), "room_token", s(x, "token"))));
        });
        on("POST /calls/rooms/{id}/ping", r -> {
            String state = s(call(r, r.p(1)), "state");
            return state.matches("ended|rejected|cancelled") ? dual(o("code", 200, "status", "failed", "message", state)) : res(state, null);
        });
        for (String[] a : new String[][]{{"accept", "accepted"}, {"cancel", "cancelled"}, {"reject", "rejected"}})
            on("POST /calls/rooms/{id}/" + a[0], r -> {
                JsonObject x = call(r, r.p(1));
                x.addProperty("state", a[1]);
                if (a[0].equals("accept")) x.addProperty("started", System.currentTimeMillis());
                return res("Call " + a[1], null);
            });
        on("POST /calls/rooms/{id}/charge_control", r -> {
            JsonObject x = call(r, r.p(1));
            long start = x.has("started") ? x.get("started").getAsLong() : x.get("created").getAsLong();
            if (!"ended".equals(s(x, "state")) && charge(x, (System.currentTimeMillis() - start) / 1000)) return res("Continue", null);
            return dual(o("code", 200, "status", "failed", "message", "Not enough balance, the call is stopped"));
        });
        on("POST /calls/rooms/{id}/hangup", r -> {
            JsonObject x = call(r, r.p(1)), c = me(r);
            long secs = r.i("duration", 0);
            if (!"ended".equals(s(x, "state"))) {
                charge(x, Math.max(0, secs - 1));
                x.addProperty("state", "ended");
                x.addProperty("duration", secs);
                c.addProperty("balance", d(c, "balance") + d(x, "charged"));
                tx(c, "expense", -d(x, "charged"), get("consultants", "id", s(x, "consultant_id")), secs);
            }
            return res("Call ended", null);
        });
        on("GET /consumers/consultation_expense", r -> {
            JsonObject x = call(r, r.a("room_id"));
            return res("Success", o("duration", n(x, "duration"), "amount", d(x, "charged"), "balance", d(me(r), "balance")));
        });
        on("POST /archives/chat_rooms/get_chat_room", r -> {
            JsonObject c = me(r), k = need("consultants", "id", r.a("consultant_id"));
            JsonObject room = all("chat_rooms", "consumer_id", s(c, "id"), "consultant_id", s(k, "id")).stream()
                    .filter(x -> !x.get("archived").getAsBoolean()).findFirst().orElse(null);
            if (room == null) {
                if (!k.get("free_prechat").getAsBoolean()) {
                    if (d(c, "balance") < d(k, "rate")) throw fail(402, "Not enough balance, please top up");
                    tx(c, "prechat", -d(k, "rate"), k, 0);
                }
                room = add("chat_rooms", o("consumer_id", c.get("id"), "consultant_id", k.get("id"), "archived", false,
                        "call_room_id", "chat-" + UpnServer.rnd().substring(0, 12), "created", System.currentTimeMillis()));
            }
            return res("Success", o("chat_room", chatRoom(room)));
        });
        on("GET /archives/chat_rooms", r -> res("Success", o("chat_room", chatRoom(need("chat_rooms", "id", r.a("room_id"),
                "consumer_id", s(me(r), "id"))))));
        on("POST /archives/rooms/{room}/chat_rooms", r -> {
            JsonObject chat = get("chat_rooms", "call_room_id", r.p(1), "consumer_id", s(me(r), "id"));
            if (chat != null) return res("Success", o("chat_room", chatRoom(chat)));
            JsonObject x = call(r, r.p(1)), room = get("chat_rooms", "call_room_id", s(x, "room_id"));
            if (room == null) room = add("chat_rooms", o("consumer_id", x.get("consumer_id"), "consultant_id", x.get("consultant_id"),
                    "call_room_id", s(x, "room_id"), "archived", true, "created", System.currentTimeMillis()));
            return res("Success", o("chat_room", chatRoom(room)));
        });
        on("GET /consumers/balance", r -> res("Success", o("balance", d(me(r), "balance"), "token_rate", 1, "base_currency", "IDR")));
        on("PATCH /consumers/balance", r -> {
            JsonObject c = me(r);
            Double amount = coupons.remove(String.valueOf(r.a("coupon_code")));
            if (amount == null) throw fail(404, "Not Found");
            tx(c, "topup", amount, null, 0);
            return res("Top up success", o("balance", d(c, "balance")));
        });
        on("PATCH /consumers/change_password", r -> {
            JsonObject c = me(r);
            if (!String.valueOf(r.a("old_password")).equals(s(c, "password"))) throw fail(422, "You entered a wrong password");
            if (r.a("consumer[password]") == null || !r.a("consumer[password]").equals(r.a("consumer[password_confirmation]")))
                throw fail(422, "Password confirmation doesn't match");
            c.addProperty("password", r.a("consumer[password]"));
            return res("Password changed", null);
        });
        on("GET /consumers/profile", r -> res("Success", o("consumer", consumer(me(r)))));
        on("PATCH /consumers/profile", r -> profile(r, "consumer[%s]"));
        on("POST /api/v2/consumers/additional_info", r -> profile(r, "%s"));
        on("POST /files/avatars", r -> {
            JsonObject c = me(r), f = upload(r);
            c.addProperty("image", s(f, "url"));
            return res("Success", o("file", f));
        });
        on("POST /files/upload", r -> {
            me(r);
            return res("Success", o("file", upload(r)));
        });
        on("POST /consumers/password_resets", r -> {
            need("consumers", "email", r.a("consumer[email]"));
            return res("Password reset instructions have been sent", null);
        });
        on("POST /consumers/session/verify", r -> {
            JsonObject c = me(r);
            if (!String.valueOf(r.a("email")).equals(s(c, "email")) || !String.valueOf(r.a("password")).equals(s(c, "password")))
                throw fail(422, "Invalid email or password");
            return res("Verified", null);
        });
        on("GET /utilities/consultant_specialties", r -> res("Success", o("consultant_specialties", t("specialties"))));
        on("GET /utilities/cities", r -> res("Success", o("cities", page(t("cities").stream().filter(x -> s(x, "name").toLowerCase()
                .contains(String.valueOf(r.a("q") == null ? "" : r.a("q")).toLowerCase())).collect(Collectors.toList()),
                (Math.max(1, r.i("page", 1)) - 1) * 20, 20))));
        on("GET /utilities/policies", r -> res("Success", o("policy", o("target", r.a("target"), "content",
                "<p>Mentoring sessions are charged per started minute at the mentor's rate.</p>"))));
        on("GET /utilities/app_version", r -> res("Success", o("must_upgrade", r.i("version", 0) < minimumVersion,
                "latest_version", minimumVersion)));
        on("POST /consumers/verify_phone_numbers", r -> {
            JsonObject c = me(r);
            if (r.a("secret_code") == null || !r.a("secret_code").equals(s(c, "secret_code"))) throw fail(422, "Wrong verification code");
            c.addProperty("verified", true);
            return res("Phone number verified", o("consumer", consumer(c)));
        });
        on("POST /consumers/resend_phone_verification", r -> {
            sendCode(me(r));
            return res("Verification code sent", null);
        });
        on("POST /rest/call_feature_requests", r -> res("Thank you for your vote", add("feature_votes", o("consumer_id", me(r).get("id")))));
        on("POST /consumers/register_fcm", r -> {
            me(r).addProperty("fcm_token", r.a("fcm_token"));
            return res("Success", null);
        });
        on("GET /api/v2/utilities/banners/last", r -> res("Success", o("banner", o("id", 1, "banner_type", "topup",
                "banner_image_url", img("banner"), "text_content", "Top up your balance to start a session.",
                "button_text", "Top up", "button_url", base + "/payments/checkout.html"))));
        on("POST /utilities/consultation_rating", r -> {
            JsonObject c = me(r);
            if (get("calls", "room_id", r.a("room"), "consumer_id", s(c, "id")) == null
                    && get("chat_rooms", "call_room_id", r.a("room"), "consumer_id", s(c, "id")) == null) throw fail(404, "Not Found");
            add("ratings", o("room", r.a("room"), "consumer_id", c.get("id"), "rating", r.i("consultant_rating", 0), "comment", r.a("comment")));
            return res("success", null);
        });
        on("GET /payments/checkout.html", r -> {
            me(r);
            return new Res(200, "text/html", "<html><head><meta http-equiv=\"refresh\" content=\"0;url=/payments/result?STATUSCODE=5501&AMOUNT=0\">"
                    + "</head><body><a href=\"/payments/result?STATUSCODE=5501&AMOUNT=0\">Payment not completed</a></body></html>");
        });
        on("GET /payments/result", r -> new Res(200, "text/html", "<html><body>Payment not completed</body></html>"));
    }

    private JsonObject transaction(JsonObject x) {
        JsonObject o = x.deepCopy();
        o.addProperty("datetime", iso(x, "datetime"));
        return o;
    }

    private JsonObject upload(Req r) {
        String url = r.a("raw_file");
        if (url == null) throw fail(422, "raw_file is required");
        String name = url.substring(url.lastIndexOf('/') + 1);
        return o("hash_id", url.replaceAll(".*/files/([^/]+)/.*", "$1"), "name", name,
                "ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "", "url", url);
    }

    /** Profile edits, as consumer[field] (PATCH /consumers/profile) or plain fields. */
    private JsonElement profile(Req r, String f) throws Exception {
        JsonObject c = me(r);
        for (String k : new String[]{"fullname", "city", "latitude", "longitude", "gender", "phone_number"})
            if (r.a(String.format(f, k)) != null) c.addProperty(k, r.a(String.format(f, k)));
        String dob = r.a(String.format(f, "date_of_birth"));
        if (dob != null) {
            java.util.Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(dob);
            c.addProperty("date_of_birth", UpnChat.iso(date.getTime()));
            c.addProperty("age", (int) ((System.currentTimeMillis() - date.getTime()) / 31556952000L));
        }
        if (r.a(String.format(f, "phone_number")) != null) {
            c.addProperty("verified", false);
            sendCode(c);
        }
        return res("Profile updated", o("consumer", consumer(c)));
    }

    @Override
    void seed() {
        tokens.clear();
        coupons.clear();
        minimumVersion = 1;
        String[][] sp = {{"Career", "Career planning and job search"}, {"Entrepreneurship", "Starting and running a business"},
                {"Study", "Further study and scholarships"}};
        for (int i = 0; i < sp.length; i++) add("specialties", o("id", i + 1, "title", sp[i][0], "description", sp[i][1]));
        for (String c : new String[]{"Jakarta", "Bandung", "Surabaya", "Yogyakarta", "Medan"})
            add("cities", o("name", c, "latitude", 0, "longitude", 0));
        Object[][] k = {{"Maya Lestari", "female", 5000, true, true, 1}, {"Rudi Hartono", "male", 7500, true, false, 2},
                {"Dewi Anggraini", "female", 10000, false, false, 3}, {"Agus Salim", "male", 6000, true, false, 1},
                {"Rina Wijaya", "female", 8000, false, false, 2}, {"Hendra Gunawan", "male", 9000, true, false, 3},
                {"Lina Marlina", "female", 5500, true, false, 1}, {"Bayu Saputra", "male", 12000, false, false, 2},
                {"Fitri Handayani", "female", 6500, true, true, 3}, {"Joko Susilo", "male", 7000, false, false, 1},
                {"Sari Puspita", "female", 11000, true, false, 2}, {"Teguh Prakoso", "male", 4500, true, false, 3}};
        for (Object[] x : k) {
            JsonObject c = add("consultants", o("fullname", x[0], "gender", x[1], "rate", x[2], "available", x[3],
                    "free_prechat", x[4], "specialty_ids", new Object[]{x[5]}, "image", img("mentor"), "city", "Jakarta", "age", 35,
                    "current_rating", 4.5, "teaching_exp", "10 years", "qualification", "Master's degree", "passion",
                    "Helping alumni grow", "testimony", "", "grade", "Senior", "summary_biography", x[0] + " mentors alumni."));
            c.addProperty("email", "mentor" + s(c, "id") + "@mentoring.test");
            c.addProperty("sdk_email", s(c, "email"));
        }
        // Members of the mentoring service (the alumni's own e-mails): andi is verified, siti is not.
        for (String[] m : new String[][]{{"andi@alumni.test", "+6281234500001", "Andi Pratama"}, {"siti@alumni.test", "+6281234500002", "Siti Rahma"}}) {
            JsonObject c = newConsumer(m[0], m[1], m[2]);
            c.addProperty("password", "password1");
            c.addProperty("verified", m[0].startsWith("andi"));
        }
    }
}
