// Stand-in for the chat paths of the upn backend that the chat module's RetrofitService
// (id.com.braretec.chatlist) calls: /api/auth (Qiscus JWT), /api/chat/* and /api/usercheck, and
// for the chat engine's /api/v1 paths that its DataManager calls (passcode sign-in, profile, rooms).
// Keys are sent in snake_case and camelCase; dates as ISO-8601 text.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubs.server.Srv.dual;
import static stubs.server.Srv.fail;
import static stubs.server.Srv.n;
import static stubs.server.Srv.o;
import static stubs.server.Srv.ok;
import static stubs.server.Srv.s;

/**
 * Chat rooms between two users. A room's chat_type is 2 when both share a generation; otherwise
 * 1, then 3 (waiting for approval, for the other member) after request_chat, which also lists the
 * room, and 1 again with is_confirmed after confirm_chat.
 */
final class UpnChat {
    private final UpnServer u;
    private final byte[] key = UpnServer.rnd().getBytes(StandardCharsets.UTF_8);

    private UpnChat(UpnServer u) {
        this.u = u;
    }

    static void install(UpnServer u) {
        new UpnChat(u).routes();
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** A JWT (HS256, key made per run) whose payload carries the user's email, name and avatar_url. */
    String jwt(JsonObject user, String email, String nonce) throws Exception {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String body = b.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(Srv.G.toJson(o("iss", u.base, "sub", email, "email", email, "name", s(user, "name"),
                "avatar_url", s(user, "image"), "nonce", nonce, "iat", System.currentTimeMillis() / 1000)).getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return body + "." + b.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
    }

    private JsonObject room(JsonObject me, JsonObject other) {
        for (JsonObject r : u.t("rooms")) {
            JsonArray a = r.getAsJsonArray("users");
            if (a.contains(me.get("id")) && a.contains(other.get("id"))) return r;
        }
        boolean same = n(me, "year_entry") == n(other, "year_entry");
        return u.add("rooms", o("id", "pending-" + UpnServer.rnd(), "users", new Object[]{me.get("id"), other.get("id")},
                "chat_type", same ? 2 : 1, "is_confirmed", same, "displayed", false, "created", System.currentTimeMillis()));
    }

    private JsonObject other(JsonObject room, JsonObject me) {
        for (JsonElement id : room.getAsJsonArray("users")) if (!id.equals(me.get("id"))) return u.user(id.getAsString());
        return me;
    }

    /** The chat type as the member sees it: a request waits for approval by the other member only. */
    private static int type(JsonObject room, JsonObject me) {
        int t = n(room, "chat_type");
        return t == 3 && s(me, "id").equals(s(room, "requested_by")) ? 1 : t;
    }

    private JsonObject roomInfo(JsonObject room, JsonObject me) {
        JsonObject t = other(room, me);
        return o("chat_type", type(room, me), "type", type(room, me), "room_id", s(room, "id"),
                "cozer_user_id", s(me, "id"), "cozer_target_id", s(t, "id"), "is_confirmed", room.get("is_confirmed"),
                "sdk_target_email", s(t, "chat_email"));
    }

    private JsonObject mine(Srv.Req r, JsonObject me) {
        JsonObject room = u.need("rooms", "id", r.a("room_id"));
        if (!room.getAsJsonArray("users").contains(me.get("id"))) throw fail(422, "Not a member of this room");
        return room;
    }

    private static JsonObject data(Object data) {
        return (JsonObject) dual(ok("OK", data));
    }

    /** An account of the chat engine (/api/v1) as its answers give it; its chat identity is its own. */
    private static JsonObject account(JsonObject a) {
        return o("id", a.get("id"), "fullname", s(a, "fullname"), "email", s(a, "email"), "phone_number", s(a, "phone_number"),
                "qiscus_email", "engine-" + s(a, "id") + "@mail.com", "avatar_url", s(a, "avatar_url"),
                "gender", s(a, "gender"), "date_of_birth", s(a, "date_of_birth"), "country_name", s(a, "country_name"),
                "description", s(a, "description"));
    }

    /**
     * The chat engine's own accounts: signed in with a passcode sent to a phone number or an email
     * (UpnServer.passcode reads it, as the text message or mail would), then known by access_token.
     */
    private void engine() {
        for (String by : new String[]{"phone_number", "email"}) {
            String path = by.equals("email") ? "POST /api/v1/auth_email" : "POST /api/v1/auth";
            u.on(path, r -> {
                String to = r.a("user[" + by + "]");
                if (to == null) throw fail(422, "The " + by + " is required");
                JsonObject a = u.get("engine_users", by, to);
                if (a == null) a = u.add("engine_users", o(by, to, "fullname", null));
                a.addProperty("passcode", String.format("%06d", UpnServer.RND.nextInt(1000000)));
                return data(account(a));
            });
            u.on(path + "/verify", r -> {
                JsonObject a = u.need("engine_users", by, r.a("user[" + by + "]"));
                if (!String.valueOf(r.a("user[passcode]")).equals(s(a, "passcode"))) throw fail(422, "Wrong passcode");
                a.remove("passcode");
                a.addProperty("access_token", UpnServer.rnd());
                JsonObject res = data(account(a));
                res.addProperty("access_token", s(a, "access_token"));
                return res;
            });
        }
        u.on("POST /api/v1/me/update_profile", r -> {
            JsonObject a = u.need("engine_users", "access_token", r.a("access_token"));
            for (String k : new String[]{"fullname", "email", "gender", "date_of_birth", "country_name", "description"})
                if (r.a("user[" + k + "]") != null) a.addProperty(k, r.a("user[" + k + "]"));
            return data(account(a));
        });
        u.on("POST /api/v1/me/update_avatar", r -> {
            JsonObject a = u.need("engine_users", "access_token", r.a("access_token"));
            if (r.a("avatar_file") == null) throw fail(422, "The avatar file is required");
            a.addProperty("avatar_url", r.a("avatar_file"));
            return data(account(a));
        });
        u.on("POST /api/v1/chat/conversations", r -> {
            JsonObject me = u.need("engine_users", "access_token", r.a("access_token")),
                    t = u.need("engine_users", "id", r.a("target_user_id"));
            JsonObject c = u.add("engine_rooms", o("qiscus_room_id", r.a("qiscus_room_id"), "chat_name", s(t, "fullname"),
                    "chat_avatar_url", s(t, "avatar_url"), "is_group_chat", false,
                    "users", new Object[]{account(me), account(t)}, "creator", account(me)));
            return data(c);
        });
    }

    private void routes() {
        u.on("POST /api/auth", r -> {
            Integer id = u.tokens.get(r.token());
            String email = r.a("email");
            JsonObject me = id != null ? u.user(id) : u.user(email == null ? null : email.replaceAll("^\\D*(\\d+).*$", "$1"));
            if (me == null) throw fail(403, "Unknown user");
            me.addProperty("chat_email", email);
            String qvc = UpnServer.rnd();
            u.tokens.put(qvc, n(me, "id"));
            return data(o("qvc_token", qvc, "jwt_token", jwt(me, email, r.a("nonce"))));
        });
        u.on("GET /api/chat/conversations", r -> {
            JsonObject me = u.me(r);
            List<JsonObject> rooms = u.t("rooms").stream().filter(x -> x.get("displayed").getAsBoolean()
                    && x.getAsJsonArray("users").contains(me.get("id"))).collect(Collectors.toList());
            java.util.Collections.reverse(rooms);
            int page = Math.max(1, r.i("page", 1));
            return data(o("meta", o("total_room", rooms.size(), "current_page", page, "per_page", 10,
                    "total_page", (rooms.size() + 9) / 10), "rooms", Srv.page(rooms, (page - 1) * 10, 10).stream().map(x -> {
                JsonObject t = other(x, me);
                return o("id", s(x, "id"), "qiscus_room_id", s(x, "id"), "name", s(t, "name"), "type", "single",
                        "avatar_url", s(t, "image"), "last_comment_id", "", "unread_count", 0, "last_comment_message", "",
                        "last_comment_timestamp", iso(x.get("created").getAsLong()), "chat_type", type(x, me),
                        "chat_type_as_string", "" + type(x, me), "displayed", true, "is_sdk_registered", true,
                        "room_info", new Object[]{roomInfo(x, me)});
            }).collect(Collectors.toList())));
        });
        u.on("GET /api/chat/friends", r -> {
            JsonObject me = u.me(r);
            int page = Math.max(1, r.i("page", 1));
            List<JsonObject> l = u.t("users").stream().filter(x -> x != me && s(x, "name") != null
                    && (r.i("faculty_id", 0) == 0 || n(x, "faculty_id") == r.i("faculty_id", 0))
                    && (r.i("major_id", 0) == 0 || n(x, "major_id") == r.i("major_id", 0))).collect(Collectors.toList());
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject x : Srv.page(l, (page - 1) * 10, 10)) {
                boolean same = n(x, "year_entry") == n(me, "year_entry");
                JsonObject rm = u.t("rooms").stream().filter(y -> y.getAsJsonArray("users").contains(me.get("id"))
                        && y.getAsJsonArray("users").contains(x.get("id"))).findFirst().orElse(null);
                int type = rm != null ? type(rm, me) : same ? 2 : 1;
                friends.add(o("id", s(x, "id"), "uuid", s(x, "id"), "name", s(x, "name"), "image", s(x, "image"),
                        "university", UpnServer.UNIV_NAME, "faculty", u.name("faculties", s(x, "faculty_id")),
                        "major", u.name("majors", s(x, "major_id")), "generation", n(x, "year_entry"), "chat_type", type,
                        "chat_type_as_string", "" + type, "is_sdk_registered", true,
                        "room_info", rm == null ? new Object[0] : new Object[]{roomInfo(rm, me)}));
            }
            JsonObject res = ok("OK", friends);
            res.add("meta", o("current", page, "total", l.size()));
            return dual(res);
        });
        u.on("POST /api/chat/initiate_conversation", r -> {
            JsonObject me = u.me(r), t = u.need("users", "id", r.a("target_id")), room = room(me, t);
            if (r.a("target_email") != null) t.addProperty("chat_email", r.a("target_email"));
            room.addProperty("action_type", r.a("action_type"));
            return data(roomInfo(room, me));
        });
        u.on("POST /api/chat/start_conversation", r -> {
            JsonObject me = u.me(r), t = u.need("users", "id", r.a("target_id")), room = u.get("rooms", "id", r.a("room_id"));
            if (room == null) {
                room = room(me, t);
                if (r.a("room_id") != null) room.addProperty("id", r.a("room_id"));
            }
            if (r.a("target_email") != null) t.addProperty("chat_email", r.a("target_email"));
            room.addProperty("displayed", true);
            return data(roomInfo(room, me));
        });
        u.on("POST /api/chat/request_chat", r -> {
            JsonObject me = u.me(r), room = mine(r, me);
            if (!room.get("is_confirmed").getAsBoolean()) room.addProperty("chat_type", 3);
            room.addProperty("requested_by", s(me, "id"));
            room.addProperty("displayed", true);
            return data(roomInfo(room, me));
        });
        u.on("POST /api/chat/confirm_chat", r -> {
            JsonObject me = u.me(r), room = mine(r, me);
            if (s(me, "id").equals(s(room, "requested_by"))) throw fail(422, "The other member has to confirm this chat");
            room.addProperty("chat_type", 1);
            room.addProperty("is_confirmed", true);
            return data(roomInfo(room, me));
        });
        u.on("POST /api/usercheck", r -> {
            // Checks only that the caller's token and the friend id are known, then answers with
            // empty data; no other check is made on the pair.
            u.me(r);
            u.need("users", "id", r.a("friend_id"));
            return data(null);
        });
        engine();
        for (String action : new String[]{"connect", "disconnect", "total_online"})
            u.on("POST /api/chat/webinar/" + action, r -> {
                JsonObject me = u.me(r), w = u.get("webinars", "id", r.a("room_id"));
                if (w == null) w = u.add("webinars", o("id", r.a("room_id"), "online", new JsonArray()));
                boolean in = UpnServer.has(w, "online", me);
                if (action.equals("connect") != in && !action.equals("total_online")) UpnServer.toggle(w, "online", me);
                return data(o("room_id", r.a("room_id"), "total_online", u.count(w, "online")));
            });
    }
}
