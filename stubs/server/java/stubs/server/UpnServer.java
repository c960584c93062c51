// Stand-in for the upn backend of the alumni app: the URLs of its Volley TaskService (handed to the
// app through the native-lib settings), the Retrofit ApiService paths (UpnApi) and the chat
// module's RetrofitService paths (UpnChat). Data lives in memory, seeded with plain generic records.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The upn backend: users and sessions, posts, master data and the TaskService routes. */
public class UpnServer extends Srv {
    static final String UNIV = "84", UNIV_NAME = "Sample University";
    /** native-lib getter (after "getUrl") and the path served for it. */
    private static final String[] URLS = ("SaveIntro /ts/intro,GetFriends /ts/friends,GetUniversity /ts/university,"
            + "GetReportPostType /ts/master/report_post,GetReportUserType /ts/master/report_user,"
            + "GetIndustryList /ts/master/industry,GetEventCategory /ts/master/event_category,"
            + "GetUtteranceCategory /ts/master/utterance_category,GetUtteranceImage /ts/master/utterance_image,"
            + "GetVacancySource /ts/master/vacancy_source,GetNewsCategory /ts/master/news_category,Login /ts/login,"
            + "Register /ts/register,Facebook /ts/login/facebook,Linkedin /ts/login/linkedin,Gplus /ts/login/google,"
            + "RegisterCheckEmail /ts/register/check,CompleteRegisterFacebook /ts/register/facebook,"
            + "CompleteRegisterLinkedin /ts/register/linkedin,CompleteRegisterGplus /ts/register/google,"
            + "IsAccountActivated /ts/activated,ForgotPassword /ts/password/forgot,SaveBabble /ts/save/babble,"
            + "SaveEvent /ts/save/event,SaveUtterance /ts/save/utterance,SaveVacancy /ts/save/vacancy,"
            + "GetPostDetail /ts/post/,PostComment /ts/comment,LikePost /ts/like,Timeline /ts/timeline?page=,"
            + "WeeklyHotnews /ts/hotnews,Headlines /ts/headlines,ListNews /ts/news?page=,GetProfile /ts/profile,"
            + "ChangeProfile /ts/profile/change,NotificationList /ts/notifications,ReadNotification /ts/notifications/read,"
            + "UpdateNotificationLastRead /ts/notifications/last_read,Search /ts/search,SearchMore /ts/search/more,"
            + "ReportUser /ts/report/user,ReportPost /ts/report/post,Logout /ts/logout").split(",");
    private static final String[] KEYS = {"getTwitterKey", "getTwitterSecret", "getLinkedInAPIKey",
            "getLinkedInAPISecret", "getAndroidGoogleClient", "getMixpanelToken"};
    static final SecureRandom RND = new SecureRandom();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> settings = new LinkedHashMap<>();

    UpnServer() throws IOException {
        for (String u : URLS) settings.put("native-lib.getUrl" + u.split(" ")[0], base + u.split(" ")[1]);
        for (String k : KEYS) settings.put("native-lib." + k, rnd());
        settings.put("upn.api.url", base + "/");
        settings.put("chatlist.api.url", base + "/");
        settings.put("upn.youtube.thumbnail.url", base + "/img/");
        seed();
        taskService();
        UpnApi.install(this);
        UpnChat.install(this);
    }

    static String rnd() {
        return new java.math.BigInteger(128, RND).toString(16);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The last chat engine passcode sent to a phone number or email (the stand-in's text message or mail). */
    public synchronized String passcode(String to) {
        for (JsonObject a : t("engine_users"))
            if (to.equals(s(a, "phone_number")) || to.equals(s(a, "email"))) return s(a, "passcode");
        return null;
    }

    // region users and sessions
    JsonObject user(Object id) {
        return get("users", "id", id);
    }

    /** The user of the request's token; an unknown or missing token answers 403. */
    JsonObject me(Req r) {
        Integer id = tokens.get(r.token());
        if (id == null) throw fail(403, "Your session has ended, please log in again");
        return user(id);
    }

    JsonObject session(JsonObject u) {
        String t = rnd();
        tokens.put(t, n(u, "id"));
        return o("token", t, "isActive", n(u, "isActive"), "isVerified", n(u, "isVerified"));
    }

    String name(String table, Object id) {
        return s(get(table, "id", id), "name");
    }

    JsonObject author(JsonObject u) {
        return o("id", u.get("id"), "image", s(u, "image"), "name", s(u, "name"), "major", name("majors", s(u, "major_id")),
                "university", UNIV_NAME, "faculty", name("faculties", s(u, "faculty_id")), "generation", n(u, "year_entry"),
                "isVerified", n(u, "isVerified"));
    }

    /** The realm Profile shape (TaskService profile calls). */
    JsonObject profile(JsonObject u) {
        JsonObject o = pick(u, "isVerified", "email", "name", "nim", "image", "university_id", "faculty_id", "major_id",
                "year_entry", "year_graduated", "poin");
        o.addProperty("image_university", img("university"));
        o.addProperty("university", UNIV_NAME);
        o.addProperty("faculty", name("faculties", s(u, "faculty_id")));
        o.addProperty("major", name("majors", s(u, "major_id")));
        ints(o, "isVerified", "university_id", "faculty_id", "major_id");
        return o;
    }

    /** The UserProfile shape (ApiService profile calls). */
    JsonObject userProfile(JsonObject u) {
        JsonObject o = profile(u);
        for (String k : new String[]{"id", "image_cover", "first_title", "last_title", "how_are_you_now", "job", "location",
                "place_of_birth", "date_of_birth", "gender", "address", "phone", "blood_type"}) o.add(k, pick(u, k).get(k));
        o.add("uuid", u.get("id"));
        o.addProperty("generation", s(u, "year_entry"));
        o.add("education", j(all("education", "user_id", s(u, "id")).stream().map(this::education).collect(Collectors.toList())));
        return o;
    }

    JsonObject education(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.add("uuid", e.get("id"));
        o.addProperty("logo", img("university"));
        o.addProperty("university_name", UNIV_NAME);
        o.addProperty("faculty_name", name("faculties", s(e, "faculty_id")));
        o.addProperty("major_name", name("majors", s(e, "major_id")));
        ints(o, "is_current", "degree_id", "year_entry", "year_graduated", "major_id", "university_id", "is_allowed_to_public",
                "faculty_id", "is_default");
        return o;
    }

    /** Fills a user's registration fields from the request and (re)writes the default education. */
    void fill(JsonObject u, Req r) {
        for (String k : new String[]{"name", "email", "phone", "nim", "status_education", "year_entry", "year_graduated",
                "university_id", "faculty_id", "major_id"})
            if (r.a(k) != null) u.addProperty(k, r.a(k));
        if (r.a("image") != null) u.addProperty("image", r.a("image"));
        u.addProperty("isActive", 1);
        del("education", e -> s(e, "user_id").equals(s(u, "id")) && n(e, "is_default") == 1);
        add("education", o("user_id", u.get("id"), "university_id", num(s(u, "university_id"), 84),
                "faculty_id", n(u, "faculty_id"), "major_id", n(u, "major_id"), "degree_id", 1, "is_current",
                s(u, "year_graduated") == null ? 1 : 0, "status_education", s(u, "status_education"), "description", "",
                "year_entry", n(u, "year_entry"), "year_graduated", n(u, "year_graduated"), "nim", s(u, "nim"), "IPK", "",
                "is_allowed_to_public", 1, "is_default", 1));
        for (JsonObject f : all("users", "major_id", s(u, "major_id")))
            if (f != u) notify(f, u, 1, null);
    }

    JsonObject newUser(String email) {
        if (email == null) throw fail(422, "Email is required");
        return add("users", o("email", email, "isActive", 0, "isVerified", 0, "poin", 0, "university_id", 84,
                "image", img("avatar")));
    }

    void notify(JsonObject to, JsonObject from, int type, Object postId) {
        if (to != null && from != null && n(to, "id") != n(from, "id"))
            add("notifs", o("user_id", to.get("id"), "from_id", from.get("id"), "type", type, "post_id", postId,
                    "created_time", now(), "at", System.currentTimeMillis(), "is_read", false));
    }

    JsonObject notification(JsonObject nt) {
        return o("id", nt.get("id"), "post_id", nt.get("post_id"), "type", nt.get("type"), "is_read", nt.get("is_read"),
                "content", new String[]{"", "joined your major", "liked your post", "commented on your post"}[n(nt, "type")],
                "created_time", s(nt, "created_time"), "timestamp", s(nt, "created_time"),
                "user", author(user(s(nt, "from_id"))));
    }
    // endregion

    // region posts
    /** Whether a post's audience (post_share_type 3 = same major, 4 = same faculty and year) holds the user. */
    boolean visible(JsonObject p, JsonObject me, int shareType) {
        JsonObject a = user(s(p, "user_id"));
        int st = Math.max(shareType, n(p, "post_share_type"));
        return a == me || st < 3 || (n(a, "major_id") == n(me, "major_id")
                && (st == 3 || n(a, "faculty_id") == n(me, "faculty_id") && n(a, "year_entry") == n(me, "year_entry")));
    }

    List<JsonObject> posts(JsonObject me, int shareType, int type) {
        List<JsonObject> l = new ArrayList<>(t("posts"));
        java.util.Collections.reverse(l);
        return l.stream().filter(p -> (type == 0 || n(p, "type") == type) && visible(p, me, shareType)).collect(Collectors.toList());
    }

    static boolean has(JsonObject p, String list, JsonObject u) {
        return p.has(list) && p.getAsJsonArray(list).contains(u.get("id"));
    }

    /** Adds or removes the user from a list of user ids on a record; returns whether it is now in. */
    static boolean toggle(JsonObject p, String list, JsonObject u) {
        if (!p.has(list)) p.add(list, new JsonArray());
        JsonArray a = p.getAsJsonArray(list);
        if (a.remove(u.get("id"))) return false;
        a.add(u.get("id"));
        return true;
    }

    int count(JsonObject p, String list) {
        return p.has(list) ? p.getAsJsonArray(list).size() : 0;
    }

    List<JsonObject> comments(Object postId) {
        return all("comments", "post_id", postId);
    }

    /** The Timeline / DetailPost shape of a post. */
    JsonObject timeline(JsonObject p, JsonObject me) {
        JsonObject u = user(s(p, "user_id")), o = pick(p, "id", "type", "content", "image", "meta_link", "title", "location",
                "event_start", "event_finish", "remark", "salary_start", "salary_finish", "created_time", "job_type");
        o.add("post_id", p.get("id"));
        o.addProperty("timestamp", s(p, "created_time"));
        o.addProperty("update_time", s(p, "created_time"));
        o.addProperty("category", name(n(p, "type") == 2 ? "utterance_categories" : "event_categories", s(p, "category_id")));
        o.addProperty("industry", name("industries", s(p, "industry_id")));
        JsonArray tags = new JsonArray();
        if (p.has("tags")) p.getAsJsonArray("tags").forEach(id -> {
            JsonObject t = user(id.getAsString());
            if (t != null) tags.add(author(t));
        });
        o.add("tags", tags);
        o.addProperty("video_url", "");
        o.addProperty("reportable", u == me ? 0 : 1);
        o.addProperty("like", count(p, "likes"));
        o.addProperty("comment", comments(p.get("id")).size());
        o.add("author", author(u));
        o.addProperty("is_liked", has(p, "likes", me) ? 1 : 0);
        o.addProperty("is_reported", has(p, "reports", me) ? 1 : 0);
        return o;
    }

    /** A comment in the shapes of realm Comment, EventComment, CommentLoker and CommentKnowledge. */
    JsonObject comment(JsonObject c) {
        JsonObject u = user(s(c, "user_id"));
        return o("id", c.get("id"), "content", s(c, "content"), "comment", s(c, "content"), "author", author(u),
                "user", userProfile(u), "timestamp", s(c, "created_time"), "created_time", s(c, "created_time"),
                "created_at", s(c, "created_time"), "updated_at", s(c, "created_time"));
    }

    JsonObject addComment(JsonObject me, Object postId, String text, String table) {
        JsonObject c = add("comments", o("post_id", postId, "user_id", me.get("id"), "content", text, "created_time", now()));
        if (table != null) notify(user(s(get(table, "id", postId), "user_id")), me, 3, postId);
        return c;
    }

    /** Stores a post of the given type from the request fields. */
    JsonObject post(JsonObject me, int type, Req r, String... keys) {
        JsonObject p = o("user_id", me.get("id"), "type", type, "created_time", now(), "likes", new JsonArray());
        edit(p, r, keys);
        return add("posts", p);
    }

    static void edit(JsonObject p, Req r, String... keys) {
        for (String k : keys) if (r.a(k) != null) p.addProperty(k, r.a(k));
    }

    /** Keeps dates as the backend's datetime fields do: "yyyy-MM-dd HH:mm:ss" (a bare day is midnight). */
    static JsonObject dateTime(JsonObject p, String... keys) {
        for (String k : keys) {
            String v = s(p, k);
            if (v != null && v.matches("\\d{2}/\\d{2}/\\d{4}")) v = v.substring(6) + "-" + v.substring(3, 5) + "-" + v.substring(0, 2);
            if (v != null && v.matches("\\d{4}-\\d{2}-\\d{2}")) p.addProperty(k, v + " 00:00:00");
        }
        return p;
    }

    static List<String> list(String v) {
        List<String> l = new ArrayList<>();
        if (v != null) for (String s : v.replaceAll("[\\[\\]\"]", "").split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }
    // endregion

    /** The cards of a greeting category, in the UtteranceCard shape: category is the category's name. */
    JsonElement cards(String category) {
        return j(all("utterance_images", "category", category).stream().map(i -> o("id", i.get("id"), "image", s(i, "image"),
                "category", name("utterance_categories", category))).collect(Collectors.toList()));
    }

    /** A master list as {id, value, key} rows. */
    JsonElement master(String table) {
        return j(t(table).stream().map(m -> o("id", m.get("id"), "value", s(m, "name"), "key", s(m, "key"))).collect(Collectors.toList()));
    }

    /** {id: name} of the faculties of the university, or of the majors of a faculty. */
    JsonObject names(String table, Object... kv) {
        JsonObject o = new JsonObject();
        all(table, kv).forEach(m -> o.addProperty(s(m, "id"), s(m, "name")));
        return o;
    }

    private void taskService() {
        on("POST /ts/login", r -> {
            JsonObject u = get("users", "email", r.a("email"));
            if (u == null || !String.valueOf(r.a("password")).equals(s(u, "password")))
                throw fail(401, "Wrong email or password");
            edit(u, r, "fcm_token", "device_id");
            return ok("Login success", session(u));
        });
        on("POST /ts/register", r -> {
            if (get("users", "email", r.a("email")) != null) throw fail(422, "Email is already registered");
            if (r.a("password") == null || !r.a("password").equals(r.a("password_confirmation")))
                throw fail(422, "Password confirmation does not match");
            JsonObject u = newUser(r.a("email"));
            u.addProperty("password", r.a("password"));
            fill(u, r);
            return ok("Registration success", session(u));
        });
        for (String net : new String[]{"facebook", "linkedin", "google"}) {
            on("POST /ts/login/" + net, r -> {
                JsonObject u = get("users", "email", r.a("email"));
                if (u == null) u = newUser(r.a("email"));
                if (s(u, "name") == null) edit(u, r, "name", "image");
                edit(u, r, net + "_token", "fcm_token", "device_id");
                return ok("Login success", session(u));
            });
            on("POST /ts/register/" + net, r -> {
                JsonObject u = get("users", "email", r.a("email"));
                if (u == null) u = newUser(r.a("email"));
                edit(u, r, net + "_token");
                fill(u, r);
                return ok("Registration success", session(u));
            });
        }
        on("POST /ts/register/check", r -> {
            // A social log-in of an unknown account leaves an inactive one, still free to sign up.
            JsonObject u = get("users", "email", r.a("email"));
            if (u != null && n(u, "isActive") == 1) throw fail(422, "Email is already registered");
            return ok("Email is available", null);
        });
        on("POST /ts/activated", r -> {
            JsonObject u = me(r);
            edit(u, r, "fcm_token", "device_id");
            return ok("Account status", o("token", r.token(), "isActive", n(u, "isActive"), "isVerified", n(u, "isVerified")));
        });
        on("POST /ts/password/forgot", r -> {
            // Checks only that the email belongs to a user, and answers an error through need
            // otherwise; nothing is sent, although the answer's message says a reset link was.
            need("users", "email", r.a("email"));
            return ok("A password reset link has been sent to " + r.a("email"), null);
        });
        on("GET /ts/university", r -> ok("University", o(UNIV, UNIV_NAME)));
        on("GET /ts/university/{u}/faculty", r -> ok("Faculty", names("faculties", "university_id", r.p(1))));
        on("GET /ts/university/{u}/faculty/{f}/major", r -> ok("Major", names("majors", "faculty_id", r.p(2))));
        String[][] masters = {{"report_post", "report_posts"}, {"report_user", "report_users"}, {"industry", "industries"},
                {"event_category", "event_categories"}, {"utterance_category", "utterance_categories"},
                {"vacancy_source", "job_sources"}};
        for (String[] m : masters) on("GET /ts/master/" + m[0], r -> ok("Master", master(m[1])));
        on("GET /ts/master/news_category", r -> ok("Master", newsCategories()));
        on("GET /ts/master/utterance_image/{c}", r -> ok("Master", cards(r.p(1))));
        on("GET /ts/friends", r -> {
            JsonObject me = me(r);
            return ok("Friends", j(t("users").stream().filter(u -> u != me && s(u, "name") != null).map(u ->
                    o("id", u.get("id"), "image", s(u, "image"), "name", s(u, "name"), "major",
                            name("majors", s(u, "major_id")), "generation", s(u, "year_entry"))).collect(Collectors.toList())));
        });
        on("POST /ts/save/babble", r -> ok("Post saved", timeline(post(me(r), 4, r, "content", "image", "post_share_type"), me(r))));
        on("POST /ts/save/event", r -> ok("Event saved", timeline(dateTime(post(me(r), 1, r, "title", "location", "event_start",
                "event_finish", "remark", "content", "image", "post_share_type", "category_id"), "event_start", "event_finish"), me(r))));
        on("POST /ts/save/utterance", r -> {
            JsonObject p = post(me(r), 2, r, "content", "post_share_type", "image_id", "category_id");
            JsonObject card = get("utterance_images", "id", r.a("image_id"));
            if (card != null) p.addProperty("image", s(card, "image"));
            p.add("tags", j(list(r.a("tags"))));
            return ok("Greeting saved", timeline(p, me(r)));
        });
        on("POST /ts/save/vacancy", r -> {
            JsonObject p = post(me(r), 3, r, "title", "location", "industry_id", "salary_start", "salary_finish", "due_date",
                    "content", "source_id", "post_share_type", "image");
            p.add("job_type", j(list(r.a("type"))));
            return ok("Vacancy saved", timeline(p, me(r)));
        });
        on("GET /ts/timeline", r -> ok("Timeline", j(page(posts(me(r), r.i("share_type", 1), r.i("post_type", 0)),
                (r.i("page", 1) - 1) * 10, 10).stream().map(p -> timeline(p, me(r))).collect(Collectors.toList()))));
        on("GET /ts/hotnews", r -> ok("Hot news", j(t("news").stream().map(a -> news(a, me(r))).collect(Collectors.toList()))));
        on("GET /ts/headlines", r -> ok("Headlines", j(page(t("news"), 0, 3).stream().map(a -> news(a, me(r))).collect(Collectors.toList()))));
        on("GET /ts/news", r -> ok("News", j(page(t("news").stream().filter(a -> r.i("category_id", 0) == 0
                        || n(a, "category_id") == r.i("category_id", 0)).collect(Collectors.toList()), (r.i("page", 1) - 1) * 10, 10)
                .stream().map(a -> news(a, me(r))).collect(Collectors.toList()))));
        on("GET /ts/profile", r -> ok("Profile", profile(me(r))));
        on("GET /ts/profile/{id}", r -> {
            me(r);
            return ok("Profile", profile(need("users", "id", r.p(1))));
        });
        on("POST /ts/profile/change", r -> {
            JsonObject me = me(r);
            edit(me, r, "name", "university_id", "faculty_id", "major_id", "year_entry", "year_graduated", "nim", "image");
            return ok("Profile changed", profile(me));
        });
        on("GET /ts/post/{id}/{type}", r -> {
            JsonObject me = me(r), o = timeline(need("posts", "id", r.p(1)), me);
            o.add("comments", j(comments(r.p(1)).stream().map(this::comment).collect(Collectors.toList())));
            return ok("Post", o);
        });
        on("POST /ts/comment", r -> {
            need("posts", "id", r.a("post_id"));
            return ok("Comment saved", comment(addComment(me(r), r.a("post_id"), r.a("comment"), "posts")));
        });
        on("POST /ts/like", r -> ok("Like saved", like(me(r), need("posts", "id", r.a("post_id")))));
        on("GET /ts/notifications", r -> ok("Notifications", notifications(me(r), r.i("page", 1))));
        on("POST /ts/notifications/read", r -> {
            need("notifs", "id", r.a("notification_id"), "user_id", s(me(r), "id")).addProperty("is_read", true);
            return ok("Notification read", null);
        });
        on("POST /ts/notifications/last_read", r -> {
            me(r).addProperty("last_read_notif", now());
            me(r).addProperty("last_read_at", System.currentTimeMillis());
            return ok("Last read updated", null);
        });
        on("POST /ts/search", r -> {
            JsonObject me = me(r);
            List<JsonObject> l = new ArrayList<>();
            for (int type = 1; type <= 3; type++) l.add(o("title", new String[]{"", "People", "Events", "Vacancies"}[type],
                    "results", page(search(me, type, r.a("keyword")), 0, 5)));
            return ok("Search", j(l));
        });
        on("POST /ts/search/more/{type}", r -> ok("Search", j(page(search(me(r), java.util.Arrays.asList("user", "event", "job").indexOf(r.p(1)) + 1, r.a("keyword")),
                (r.i("page", 1) - 1) * 10, 10))));
        on("POST /ts/report/user", r -> report(me(r), "user", r));
        on("POST /ts/report/post", r -> report(me(r), "post", r));
        on("POST /ts/logout", r -> {
            me(r);
            tokens.remove(r.token());
            return ok("Logged out", null);
        });
        on("POST /ts/intro", r -> ok("Saved", add("intro_steps", o("device_id", r.a("device_id"), "step", r.a("step")))));
        on("GET /pages/{name}", r -> new Res(200, "text/html", "<html><head><title>" + r.p(1) + "</title></head><body><h1>" + r.p(1)
                + "</h1></body></html>"));
    }

    JsonObject like(JsonObject me, JsonObject p) {
        boolean liked = toggle(p, "likes", me);
        if (liked) notify(user(s(p, "user_id")), me, 2, p.get("id"));
        return o("post_id", p.get("id"), "is_liked", liked ? 1 : 0, "like", count(p, "likes"), "total_likes", count(p, "likes"));
    }

    Object report(JsonObject me, String kind, Req r) {
        JsonObject p = get("posts", "id", r.a("post_id"));
        if (p != null && kind.equals("post") && !has(p, "reports", me)) toggle(p, "reports", me);
        add("reports", o("kind", kind, "by", me.get("id"), "report_id", r.a("report_id"), "user_id", r.a("user_id"),
                "post_id", r.a("post_id")));
        return ok("Report sent", null);
    }

    JsonObject notifications(JsonObject me, int page) {
        List<JsonObject> l = all("notifs", "user_id", s(me, "id"));
        java.util.Collections.reverse(l);
        long unread = l.stream().filter(x -> !x.get("is_read").getAsBoolean()).count();
        // Unread since the member last opened the list (the badge).
        long since = l.stream().filter(x -> !x.get("is_read").getAsBoolean()
                && d(x, "at") > d(me, "last_read_at")).count();
        return o("statistic", o("unread_notif_total", unread, "last_unread_notif_count", since, "last_read_notif",
                s(me, "last_read_notif")), "notification", page(l, (Math.max(page, 1) - 1) * 10, 10).stream()
                .map(this::notification).collect(Collectors.toList()));
    }

    /** Legacy search rows: type 1 people, 2 events, 3 vacancies. */
    List<JsonObject> search(JsonObject me, int type, String q) {
        String k = q == null ? "" : q.toLowerCase();
        if (type == 1) return t("users").stream().filter(u -> String.valueOf(s(u, "name")).toLowerCase().contains(k)).map(u ->
                o("type", 1, "id", u.get("id"), "name", s(u, "name"), "image", s(u, "image"), "major",
                        name("majors", s(u, "major_id")), "generation", s(u, "year_entry"), "title", s(u, "name"), "remark", ""))
                .collect(Collectors.toList());
        return posts(me, 1, type == 2 ? 1 : 3).stream().filter(p -> (s(p, "title") + " " + s(p, "content")).toLowerCase()
                .contains(k)).map(p -> o("type", type, "id", p.get("id"), "title", s(p, "title"), "name", s(p, "title"),
                "image", s(p, "image"), "remark", s(p, "location"), "major", "", "generation", "")).collect(Collectors.toList());
    }

    JsonElement newsCategories() {
        return j(t("news_categories").stream().map(c -> pick(c, "id", "name")).collect(Collectors.toList()));
    }

    /** An article in the shapes of realm Hotnews/Headlines/WeeklyHotnews and the jelajah News. */
    JsonObject news(JsonObject a, JsonObject me) {
        JsonObject o = pick(a, "id", "url", "image", "title", "excerpt", "content", "created_time", "publisher", "video");
        JsonObject c = get("news_categories", "id", s(a, "category_id"));
        o.add("category", o("id", c.get("id"), "name", s(c, "name"), "is_active", 1));
        o.addProperty("publisher_logo", img("publisher"));
        o.addProperty("total_like", count(a, "likes"));
        o.addProperty("total_comment", comments("news" + s(a, "id")).size());
        o.addProperty("user_status_like", has(a, "likes", me) ? 1 : 0);
        return o;
    }

    @Override
    void seed() {
        tokens.clear();
        String[][] fac = {{"1", "Faculty of Engineering"}, {"2", "Faculty of Economics"}, {"3", "Faculty of Agriculture"}};
        String[][] maj = {{"11", "Informatics", "1"}, {"12", "Industrial Engineering", "1"}, {"21", "Management", "2"},
                {"22", "Accounting", "2"}, {"31", "Agrotechnology", "3"}};
        for (String[] f : fac) add("faculties", o("id", num(f[0], 0), "name", f[1], "university_id", 84));
        for (String[] m : maj) add("majors", o("id", num(m[0], 0), "name", m[1], "faculty_id", num(m[2], 0)));
        masters("report_posts", "Spam", "Inappropriate content", "False information");
        masters("report_users", "Fake account", "Harassment", "Spam");
        masters("industries", "Information Technology", "Finance", "Education", "Manufacturing");
        masters("job_sources", "Company website", "Referral", "Job fair");
        masters("event_categories", "Seminar", "Reunion", "Webinar", "Sports");
        get("event_categories", "name", "Webinar").addProperty("key", "webminar"); // the key the events list reads
        masters("news_categories", "Campus", "Alumni", "Career");
        masters("utterance_categories", "Birthday", "Graduation", "Congratulations");
        masters("general_company", "Sample Tech Ltd", "Sample Bank", "Sample Foods");
        masters("general_industry", "Information Technology", "Finance", "Education");
        masters("general_job-position", "Software Engineer", "Accountant", "Manager");
        masters("general_skill", "Java", "Public Speaking", "Accounting");
        masters("organizations", "Student Union", "Alumni Association");
        for (JsonObject c : t("utterance_categories"))
            for (int i = 1; i <= 2; i++) add("utterance_images", o("category", s(c, "id"), "image", img("card" + s(c, "id") + i)));
        JsonObject admin = seedUser("Campus Admin", "admin@alumni.test", 1, 11, 2005),
                andi = seedUser("Andi Pratama", "andi@alumni.test", 1, 11, 2012);
        JsonObject siti = seedUser("Siti Rahma", "siti@alumni.test", 1, 11, 2012),
                budi = seedUser("Budi Santoso", "budi@alumni.test", 2, 21, 2014);
        admin.addProperty("isVerified", 1);
        admin.addProperty("admin", true);
        add("posts", o("user_id", andi.get("id"), "type", 4, "content", "Hello everyone, glad to be here!", "post_share_type", 1,
                "created_time", now(), "likes", new JsonArray()));
        add("posts", o("user_id", admin.get("id"), "type", 1, "title", "Alumni Seminar", "content", "A seminar for all alumni.",
                "location", "Main Hall", "event_start", "2030-01-10 09:00:00", "event_finish", "2030-01-10 12:00:00",
                "remark", "Free", "category_id", 1, "phone", "0211234567", "link", base + "/pages/seminar", "image",
                img("event"), "post_share_type", 1, "created_time", now(), "likes", new JsonArray()));
        add("posts", o("user_id", admin.get("id"), "type", 3, "title", "Junior Software Engineer", "content",
                "We are hiring.", "location", "Jakarta", "industry_id", 1, "source_id", 1, "company_id", 1, "due_date",
                "2030-12-31", "salary_start", "5000000", "salary_finish", "8000000", "job_type", new String[]{"3"},
                "image", img("job"), "post_share_type", 1, "created_time", now(), "likes", new JsonArray()));
        add("companies", o("id", 1, "company_name", "Sample Tech Ltd", "logo", img("company"), "address", "1 Main Street",
                "city", "Jakarta", "profile", "A software company.", "total_employee", 120, "year_founded", 2001, "industry_id", 1));
        add("companies", o("id", 2, "company_name", "Sample Bank", "logo", img("bank"), "address", "2 Main Street",
                "city", "Bandung", "profile", "A bank.", "total_employee", 800, "year_founded", 1990, "industry_id", 2));
        for (int i = 1; i <= 12; i++)
            add("news", o("id", i, "category_id", (i - 1) % 3 + 1, "title", "Campus news " + i, "excerpt", "Short summary " + i,
                    "content", "<p>Full article " + i + "</p>", "url", base + "/pages/news" + i, "image", img("news" + i),
                    "created_time", now(), "publisher", UNIV_NAME, "video", "", "likes", new JsonArray()));
        for (int i = 1; i <= 12; i++)
            add("knowledge", o("id", i, "title", "Career talk " + i, "author", "Campus Admin", "description",
                    "Sharing session " + i, "image", img("knowledge" + i), "video_url", "https://www.youtube.com/watch?v=talk" + i, "views", 0));
        add("votings", o("id", 1, "name", "Alumni Association Chair", "type", "single", "description",
                "Choose the chair of the alumni association.", "end_date", "2030-12-31", "candidates",
                new Object[]{andi.get("id"), siti.get("id")}));
        add("jobs", o("user_id", siti.get("id"), "company_id", 1, "industry_id", 1, "job_position_id", 1, "work_since", 2016,
                "is_present", "1", "is_allowed_to_public", 1, "description_of_work", "Software development"));
        add("business", o("user_id", budi.get("id"), "company_name", "Budi Coffee", "industry_id", 3, "location", "Bandung",
                "description", "A coffee shop.", "start_date", "2018", "is_current", 1, "is_active", 1,
                "is_allowed_to_public", 1, "attachment", new Object[]{img("coffee")}));
        add("pages", o("id", "privasi_dan_keamanan", "value", "<p>Your data is kept private.</p>"));
        add("pages", o("id", "syarat_dan_ketentuan", "value", "<p>Be kind and respectful.</p>"));
    }

    private void masters(String table, String... names) {
        for (int i = 0; i < names.length; i++)
            add(table, o("id", i + 1, "name", names[i], "key", names[i].toLowerCase().replaceAll("\\W+", "_")));
    }

    private JsonObject seedUser(String name, String email, int faculty, int major, int year) {
        JsonObject u = newUser(email);
        u.addProperty("password", "password1");
        for (String[] kv : new String[][]{{"name", name}, {"faculty_id", "" + faculty}, {"major_id", "" + major},
                {"year_entry", "" + year}, {"status_education", "2"}, {"phone", "0800000000"}})
            u.addProperty(kv[0], kv[1]);
        u.addProperty("isActive", 1);
        add("education", o("user_id", u.get("id"), "university_id", 84, "faculty_id", faculty, "major_id", major,
                "degree_id", 1, "is_current", 0, "status_education", "2", "description", "", "year_entry", year,
                "year_graduated", year + 4, "nim", "", "IPK", "", "is_allowed_to_public", 1, "is_default", 1));
        return u;
    }
}
