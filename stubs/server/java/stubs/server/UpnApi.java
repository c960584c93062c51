// Stand-in for the upn backend's Retrofit API (com.bi.cozer.upn.network.ApiService, paths "api/...")
// on the UpnServer: answers in the BaseResponse envelope (code, message, data) from the in-memory store.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubs.server.Srv.j;
import static stubs.server.Srv.n;
import static stubs.server.Srv.o;
import static stubs.server.Srv.ok;
import static stubs.server.Srv.fail;
import static stubs.server.Srv.ints;
import static stubs.server.Srv.pick;
import static stubs.server.Srv.s;

/** Registers the ApiService routes. */
final class UpnApi {
    private final UpnServer u;
    private static final java.util.Map<String, String> JOB_TYPES = java.util.Map.of("1", "Magang", "2", "Paruh waktu", "3", "Penuh waktu");

    private UpnApi(UpnServer u) {
        this.u = u;
    }

    static void install(UpnServer u) {
        new UpnApi(u).routes();
    }

    private static <T> List<JsonElement> map(List<T> l, Function<T, JsonElement> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    /** A page of a list by offset/limit, or by a 1-based page and limit. */
    private static <T> List<T> paged(Srv.Req r, List<T> l) {
        int limit = r.i("limit", 20);
        return Srv.page(l, r.a("page") != null ? (Math.max(1, r.i("page", 1)) - 1) * limit : r.i("offset", 0), limit);
    }

    private JsonObject mine(Srv.Req r, String table, String id) {
        JsonObject x = u.need(table, "id", id);
        if (n(x, "user_id") != n(u.me(r), "id")) throw fail(422, "Not allowed");
        return x;
    }

    private JsonObject del(Srv.Req r, String table, String id) {
        JsonObject x = mine(r, table, id);
        u.t(table).remove(x);
        return ok("Deleted", null);
    }

    private static boolean has(String text, String q) {
        return q == null || String.valueOf(text).toLowerCase().contains(q.toLowerCase());
    }

    // region views
    JsonObject event(JsonObject p, JsonObject me) {
        JsonObject o = pick(p, "id", "title", "content", "image", "location", "event_start", "event_finish", "remark", "phone", "link");
        JsonObject c = u.get("event_categories", "id", s(p, "category_id"));
        o.add("uuid", p.get("id"));
        o.add("post", o("uuid", p.get("id")));
        o.addProperty("author", s(u.user(s(p, "user_id")), "name"));
        o.addProperty("category_key", s(c, "key"));
        o.addProperty("category_name", s(c, "name"));
        o.addProperty("category_id", s(c, "id"));
        o.addProperty("comment", u.comments(p.get("id")).size());
        o.addProperty("total_like", u.count(p, "likes"));
        o.addProperty("user_like_status", UpnServer.has(p, "likes", me) ? 1 : 0);
        o.addProperty("is_user_post", n(p, "user_id") == n(me, "id"));
        return o;
    }

    JsonObject company(JsonObject c) {
        JsonObject o = pick(c, "id", "company_name", "logo", "address", "city", "profile", "total_employee", "year_founded");
        o.add("industry", o("industry_name", u.name("industries", s(c, "industry_id"))));
        o.addProperty("total_alumni", u.all("jobs", "company_id", s(c, "id")).stream().map(e -> s(e, "user_id")).distinct().count());
        return o;
    }

    /** LokerCompany shape (upper-case keys). */
    JsonObject lokerCompany(JsonObject c) {
        return c == null ? null : o("ID", c.get("id"), "NAME", s(c, "company_name"), "ATTACHMENT_LOGO", s(c, "logo"),
                "ADDRESS", s(c, "address"), "YEAR_FOUNDED", n(c, "year_founded"), "TOTAL_EMPLOYEE", n(c, "total_employee"));
    }

    JsonObject loker(JsonObject p, JsonObject me) {
        JsonObject a = u.user(s(p, "user_id")), o = pick(p, "id", "title", "image", "location", "due_date", "content");
        o.add("post_id", p.get("id"));
        if (!p.has("location")) o.addProperty("location", ""); // sent empty: kept as an empty text
        o.addProperty("total_likes", u.count(p, "likes"));
        o.add("user", o("id", a.get("id"), "name", s(a, "name"), "image", s(a, "image")));
        o.add("company", lokerCompany(u.get("companies", "id", s(p, "company_id"))));
        o.add("post_job_source", o("id", s(p, "source_id"), "source", u.name("job_sources", s(p, "source_id"))));
        o.add("post_job_industry", o("id", s(p, "industry_id"), "name", u.name("industries", s(p, "industry_id"))));
        JsonArray types = new JsonArray(); // named as the posting screens name the codes
        if (p.has("job_type")) p.getAsJsonArray("job_type").forEach(t -> types.add(JOB_TYPES.getOrDefault(t.getAsString(), t.getAsString())));
        o.add("type", types);
        o.addProperty("is_liked", UpnServer.has(p, "likes", me));
        o.addProperty("is_user_post", a == me);
        return o;
    }

    JsonObject knowledge(JsonObject k, JsonObject me) {
        JsonObject o = pick(k, "id", "title", "author", "description", "image", "video_url");
        o.addProperty("viewers", s(k, "views"));
        o.addProperty("is_liked", UpnServer.has(k, "likes", me));
        return o;
    }

    JsonObject voting(JsonObject v, JsonObject me) {
        JsonObject o = pick(v, "name", "type", "description", "end_date");
        o.add("uuid", v.get("id"));
        o.addProperty("enroll_status", UpnServer.has(v, "enrolled", me) ? 1 : 0);
        o.add("participant", o("current", u.count(v, "voters"), "all", u.count(v, "enrolled")));
        JsonArray c = new JsonArray();
        v.getAsJsonArray("candidates").forEach(id -> {
            JsonObject x = u.user(id.getAsString());
            Function<String, JsonObject> m = t -> o("ID", x.get(t + "_id"), "NAME", u.name(t.equals("major") ? "majors" : "faculties", s(x, t + "_id")));
            c.add(o("uuid", x.get("id"), "name", s(x, "name"), "email", s(x, "email"), "image", s(x, "image"), "image_cover",
                    s(x, "image_cover"), "university", o("ID", 84, "NAME", UpnServer.UNIV_NAME), "faculty", m.apply("faculty"),
                    "major", m.apply("major"), "is_current", 1, "year_entry", n(x, "year_entry"), "video_profile_url", "",
                    "description", s(x, "how_are_you_now"), "votes", u.all("votes", "voting", s(v, "id"), "candidate", s(x, "id")).size()));
        });
        o.add("candidates", c);
        return o;
    }

    JsonObject business(JsonObject b) {
        JsonObject o = b.deepCopy();
        o.add("uuid", b.get("id"));
        ints(o, "company_id", "industry_id", "is_current", "is_active", "is_allowed_to_public");
        o.add("industry", o("id", s(b, "industry_id"), "name", u.name("industries", s(b, "industry_id"))));
        return o;
    }
    // endregion

    /** A profile section: list (own or ?uuid=), add, edit, delete and detail, stored as sent. */
    private void section(String path, String table, Function<JsonObject, JsonObject> view) {
        String p = "/api/user/" + path;
        u.on("GET " + p, r -> {
            JsonObject me = u.me(r);
            return ok(path, j(map(paged(r, u.all(table, "user_id", r.a("uuid") != null ? r.a("uuid") : s(me, "id"))), view::apply)));
        });
        u.on("POST " + p + "/post", r -> ok("Saved", view.apply(u.add(table, fill(o("user_id", u.me(r).get("id")), r)))));
        u.on("POST " + p + "/post/{id}", r -> ok("Saved", view.apply(fill(mine(r, table, r.p(1)), r))));
        u.on("DELETE " + p + "/{id}", r -> del(r, table, r.p(1)));
        u.on("GET " + p + "/{id}", r -> {
            u.me(r);
            return ok(path, view.apply(u.need(table, "id", r.p(1))));
        });
    }

    /** Copies every request parameter; file parts attachment[i] become the attachment list. */
    private static JsonObject fill(JsonObject x, Srv.Req r) {
        JsonArray att = new JsonArray();
        r.p.forEach((k, v) -> {
            if (k.startsWith("attachment")) att.add(v);
            else if (!k.equals("uuid")) x.addProperty(k.replace("univerity_id", "university_id"), v);
        });
        if (att.size() > 0 || !x.has("attachment")) x.add("attachment", att);
        return x;
    }

    private void routes() {
        // connection, account and settings
        u.on("POST /api/post/report", r -> u.report(u.me(r), "post", r));
        u.on("POST /api/user/report", r -> u.report(u.me(r), "user", r));
        u.on("POST /api/register/check", r -> {
            if (u.get("users", "email", r.a("email")) != null) throw fail(422, "Email is already registered");
            return ok("Email is available", null);
        });
        u.on("POST /api/user/verify", r -> {
            JsonObject me = u.me(r);
            boolean match = String.valueOf(r.a("name")).trim().equalsIgnoreCase(s(me, "name"))
                    && String.valueOf(r.a("major")).trim().equalsIgnoreCase(u.name("majors", s(me, "major_id")))
                    && String.valueOf(r.a("entry_year")).trim().equals(s(me, "year_entry"));
            if (!match) return o("code", 422, "status", "failed", "message", "The data does not match our records");
            me.addProperty("isVerified", 1);
            return ok("Your account is verified", u.userProfile(me));
        });
        u.on("POST /api/change_password", r -> {
            JsonObject me = u.me(r);
            if (!String.valueOf(r.a("current_password")).equals(s(me, "password"))) throw fail(422, "Current password is wrong");
            if (r.a("new_password") == null || !r.a("new_password").equals(r.a("password_confirmation")))
                throw fail(422, "Password confirmation does not match");
            me.addProperty("password", r.a("new_password"));
            return ok("Password changed", null);
        });
        u.on("POST /api/change_email", r -> {
            JsonObject me = u.me(r);
            if (r.a("new_email") == null || u.get("users", "email", r.a("new_email")) != null) throw fail(422, "Email is not available");
            me.addProperty("email", r.a("new_email"));
            return ok("Email changed", u.userProfile(me));
        });
        u.on("GET /api/setting/{page}", r -> {
            u.me(r);
            return ok("Setting", pick(u.need("pages", "id", r.p(1)), "value"));
        });

        // master data
        String[][] masters = {{"report/user", "report_users"}, {"report", "report_posts"}, {"category/event", "event_categories"},
                {"jobsource", "job_sources"}, {"industry", "industries"}, {"category/greeting", "utterance_categories"}};
        for (String[] m : masters) u.on("GET /api/master/" + m[0], r -> {
            u.me(r);
            return ok("Master", u.master(m[1]));
        });
        u.on("GET /api/master/category/news", r -> ok("Master", u.newsCategories()));
        u.on("GET /api/general-data/{kind}", r -> ok("Master", j(map(paged(r, u.t("general_" + r.p(1))),
                m -> o("ID", m.get("id"), "id", m.get("id"), "name", s(m, "name"), "NAME", s(m, "name"))))));
        u.on("GET /api/master/greetingimage/{id}", r -> ok("Master", u.cards(r.p(1))));
        u.on("GET /api/master/university_data", r -> ok("Master", j(new Object[]{o("id", 84, "name", UpnServer.UNIV_NAME,
                "faculty", map(u.t("faculties"), f -> o("id", f.get("id"), "name", s(f, "name"), "major",
                        map(u.all("majors", "faculty_id", s(f, "id")), m -> pick(m, "id", "name")))))})));
        u.on("GET /api/master/friend", r -> {
            JsonObject me = u.me(r);
            return ok("Friends", j(map(paged(r, u.t("users").stream().filter(x -> x != me && s(x, "name") != null)
                    .collect(Collectors.toList())), this::friend)));
        });

        // explore (jelajah)
        u.on("GET /api/jelajah/list", r -> ok("News", j(map(Srv.page(u.t("news").stream().filter(a -> r.a("category_id") == null
                || s(a, "category_id").equals(r.a("category_id"))).collect(Collectors.toList()),
                (Math.max(1, r.i("page", 1)) - 1) * 10, 10), a -> u.news(a, u.me(r))))));
        u.on("GET /api/jelajah/headline", r -> ok("Headlines", j(map(Srv.page(u.t("news"), 0, 3), a -> u.news(a, u.me(r))))));
        u.on("GET /api/jelajah/comment", r -> ok("Comments", j(map(u.comments("news" + r.a("postId")), u::comment))));
        u.on("POST /api/jelajah/post/comment", r -> {
            u.need("news", "id", r.a("news_id"));
            return ok("Comment saved", u.comment(u.addComment(u.me(r), "news" + r.a("news_id"), r.a("comment"), null)));
        });
        u.on("POST /api/jelajah/update/comment/{id}", r -> {
            mine(r, "comments", r.p(1)).addProperty("content", r.a("comment"));
            return ok("Comment changed", null);
        });
        u.on("DELETE /api/jelajah/delete/comment/{id}", r -> del(r, "comments", r.p(1)));
        u.on("POST /api/jelajah/like/{id}", r -> {
            JsonObject a = u.need("news", "id", r.p(1));
            UpnServer.toggle(a, "likes", u.me(r));
            return ok("Like saved", u.news(a, u.me(r)));
        });
        u.on("GET /api/jelajah/{id}", r -> ok("News", j(new Object[]{u.news(u.need("news", "id", r.p(1)), u.me(r))})));

        // posts, comments, likes, greetings, search
        u.on("POST /api/post/status/save", r -> ok("Post saved", u.timeline(u.post(u.me(r), 4, r, "content", "image", "meta_link"), u.me(r))));
        u.on("POST /api/post/status/update/{id}", r -> {
            JsonObject p = mine(r, "posts", r.p(1));
            UpnServer.edit(p, r, "content", "image", "meta_link");
            return ok("Post changed", u.timeline(p, u.me(r)));
        });
        for (String kind : new String[]{"status", "greeting", "job", "event"})
            u.on("DELETE /api/post/" + kind + "/delete/{id}", r -> del(r, "posts", r.p(1)));
        u.on("POST /api/post/greeting/save", r -> {
            JsonObject me = u.me(r), p = u.post(me, 2, r, "content", "post_share_type", "image_id", "category_id");
            p.addProperty("image", s(u.get("utterance_images", "id", r.a("image_id")), "image"));
            List<String> tags = r.pl.containsKey("tags") && r.pl.get("tags").size() > 1 ? r.pl.get("tags") : UpnServer.list(r.a("tags"));
            p.add("tags", j(tags));
            return ok("Greeting saved", u.timeline(p, me));
        });
        u.on("POST /api/post/comment", r -> ok("Comment saved", u.comment(u.addComment(u.me(r),
                u.need("posts", "id", r.a("post_id")).get("id"), r.a("comment"), "posts"))));
        u.on("DELETE /api/post/delete/comment", r -> del(r, "comments", r.a("comment_id")));
        u.on("POST /api/post/update/comment", r -> {
            mine(r, "comments", r.a("comment_id")).addProperty("content", r.a("comment"));
            return ok("Comment changed", null);
        });
        u.on("GET /api/post/comment/{id}", r -> {
            u.me(r);
            return ok("Comments", j(map(paged(r, u.comments(u.need("posts", "id", r.p(1)).get("id"))), u::comment)));
        });
        u.on("POST /api/post/like", r -> ok("Like saved", u.like(u.me(r), u.need("posts", "id", r.a("post_id")))));
        u.on("POST /api/search/general/{q}", r -> ok("Search", search(u.me(r), r.p(1))));
        u.on("POST /api/search/user", r -> {
            JsonObject me = u.me(r);
            return ok("Search", j(map(u.t("users").stream().filter(x -> x != me && s(x, "name") != null
                    && has(s(x, "name"), r.a("keyword"))).collect(Collectors.toList()), this::friend)));
        });

        // events
        String[] ev = {"title", "location", "content", "event_start", "event_finish", "remark", "category_id", "post_share_type",
                "phone", "link", "image"};
        u.on("POST /api/user/event/post", r -> ok("Event saved", event(UpnServer.dateTime(u.post(u.me(r), 1, r, ev),
                "event_start", "event_finish"), u.me(r))));
        u.on("POST /api/post/event/update/{id}", r -> {
            JsonObject p = mine(r, "posts", r.p(1));
            UpnServer.edit(p, r, ev);
            UpnServer.dateTime(p, "event_start", "event_finish");
            return ok("Event changed", event(p, u.me(r)));
        });
        u.on("GET /api/post/event", r -> ok("Events", j(map(Srv.page(u.posts(u.me(r), 1, 1).stream().filter(p ->
                (r.a("category_id") == null || r.a("category_id").equals(s(p, "category_id")))
                        && has(s(p, "title") + s(p, "content"), r.a("keyword"))).collect(Collectors.toList()), 0,
                r.i("limit", 20)), p -> event(p, u.me(r))))));
        u.on("POST /api/post/event/like/{id}", r -> {
            JsonObject p = u.need("posts", "id", r.p(1), "type", 1);
            u.like(u.me(r), p);
            return ok("Saved", event(p, u.me(r)));
        });
        u.on("GET /api/post/event/{id}", r -> ok("Event", event(u.need("posts", "id", r.p(1), "type", 1), u.me(r))));

        // jobs (loker)
        String[] jb = {"title", "content", "location", "salary_start", "salary_finish", "due_date", "industry_id", "source_id",
                "post_share_type", "image"};
        u.on("POST /api/post/job/save", r -> {
            JsonObject p = u.post(u.me(r), 3, r, jb);
            p.add("job_type", j(UpnServer.list(r.a("type"))));
            return ok("Job saved", loker(p, u.me(r)));
        });
        u.on("POST /api/post/job/update/{id}", r -> {
            JsonObject p = mine(r, "posts", r.p(1));
            UpnServer.edit(p, r, jb);
            if (r.a("type") != null) p.add("job_type", j(UpnServer.list(r.a("type"))));
            return ok("Job changed", loker(p, u.me(r)));
        });
        u.on("GET /api/job", r -> {
            JsonObject me = u.me(r);
            List<String> types = UpnServer.list(r.a("type"));
            List<JsonObject> jobs = u.posts(me, 1, 3).stream().filter(p -> has(s(p, "title") + s(p, "content"), r.a("search"))
                    && (types.isEmpty() || p.has("job_type") && types.stream().anyMatch(t -> Srv.in(p.getAsJsonArray("job_type"), t))))
                    .collect(Collectors.toList());
            Function<Boolean, List<JsonElement>> side = admin -> {
                String k = admin ? "admin" : "user";
                List<JsonObject> l = jobs.stream().filter(p -> u.user(s(p, "user_id")).has("admin") == admin).collect(Collectors.toList());
                if ("asc".equals(r.a("sort_from_" + k))) java.util.Collections.reverse(l);
                return map(Srv.page(l, r.i("offset_from_" + k, 0), r.i("limit_from_" + k, 20)), p -> loker(p, me));
            };
            return ok("Jobs", o("from_user", side.apply(false), "from_admin", side.apply(true)));
        });
        u.on("GET /api/job/{id}/comment", r -> {
            u.me(r);
            return ok("Comments", j(map(paged(r, u.comments(u.need("posts", "id", r.p(1)).get("id"))), u::comment)));
        });
        u.on("GET /api/job/{id}", r -> ok("Job", loker(u.need("posts", "id", r.p(1), "type", 3), u.me(r))));

        // directory
        u.on("GET /api/user/directory/bussiness", r -> {
            u.me(r);
            if (r.a("business_id") != null) return ok("Business", business(u.need("business", "id", r.a("business_id"))));
            return ok("Business", j(map(paged(r, u.t("business").stream().filter(b -> has(s(b, "company_name"),
                    r.a("bussiness_name"))).collect(Collectors.toList())), this::business)));
        });
        u.on("GET /api/user/directory/company", r -> {
            u.me(r);
            if (r.a("company_id") != null) {
                JsonObject c = u.need("companies", "id", r.a("company_id"));
                return ok("Company", o("company", new Object[]{company(c)}, "users", map(u.all("jobs", "company_id", s(c, "id"))
                        .stream().map(e -> s(e, "user_id")).distinct().collect(Collectors.toList()), id -> u.userProfile(u.user(id)))));
            }
            return ok("Companies", j(map(paged(r, u.t("companies").stream().filter(c -> has(s(c, "company_name"),
                    r.a("company_name"))).collect(Collectors.toList())), this::company)));
        });
        u.on("GET /api/user/directory", r -> {
            u.me(r);
            String q = r.a("keyword");
            return ok("Directory", o("friends", map(paged(r, u.t("users").stream().filter(x -> s(x, "name") != null
                            && has(s(x, "name"), q)).collect(Collectors.toList())), u::userProfile),
                    "company", map(paged(r, u.t("companies").stream().filter(c -> has(s(c, "company_name"), q))
                            .collect(Collectors.toList())), this::company),
                    "bussiness", map(paged(r, u.t("business").stream().filter(b -> has(s(b, "company_name"), q))
                            .collect(Collectors.toList())), this::business)));
        });
        u.on("GET /api/user/directory/user-year-entry", r -> {
            u.me(r);
            return ok("Members", j(map(paged(r, u.t("users").stream().filter(x -> s(x, "name") != null
                    && match(x, r, "faculty_id", "major_id", "year_entry")).collect(Collectors.toList())), u::userProfile)));
        });
        u.on("GET /api/user/directory/organization", r -> ok("Organizations", j(map(paged(r, u.t("organizations")),
                m -> o("id", m.get("id"), "organization_name", s(m, "name"))))));
        u.on("GET /api/user/directory/university", r -> ok("Faculties", j(map(u.t("faculties"), f -> o("facultyId", f.get("id"),
                "facultyName", s(f, "name"), "faculty_major", map(u.all("majors", "faculty_id", s(f, "id")), m -> o("MAJOR_ID",
                        m.get("id"), "majorName", s(m, "name"), "totalUser", u.all("users", "major_id", s(m, "id")).size())))))));
        u.on("GET /api/user/directory/year-entry", r -> {
            u.me(r);
            List<Integer> years = u.t("users").stream().filter(x -> s(x, "name") != null && match(x, r, "faculty_id", "major_id"))
                    .map(x -> n(x, "year_entry")).distinct().sorted().collect(Collectors.toList());
            if ("desc".equals(r.a("order_year"))) java.util.Collections.reverse(years);
            return ok("Years", j(map(years, y -> o("year", y, "total", u.t("users").stream().filter(x -> n(x, "year_entry") == y
                    && s(x, "name") != null && match(x, r, "faculty_id", "major_id")).count()))));
        });
        u.on("GET /api/user/directory/profile-university", r -> {
            JsonObject me = u.me(r);
            List<JsonObject> posts = u.posts(me, 1, 0).stream().filter(p -> u.user(s(p, "user_id")).has("admin")).collect(Collectors.toList());
            return ok("University", j(new Object[]{o("profile_university", new Object[]{o("university_name", UpnServer.UNIV_NAME,
                    "logo", u.img("university"), "address", "1 Campus Road", "terms_conditions", "", "status", "Accredited",
                    "year_founded", 1960, "total_student", u.t("users").size())}, "timeline",
                    map(paged(r, posts), p -> o("post", u.timeline(p, me))))}));
        });

        // shared knowledge
        String sk = "/api/user/sharing-knowledge";
        u.on("GET " + sk, r -> {
            JsonObject me = u.me(r);
            if (r.a("app_user_sharing_knowledge_id") == null) return ok("Knowledge", j(map(paged(r, u.t("knowledge")), k -> knowledge(k, me))));
            JsonObject k = u.need("knowledge", "id", r.a("app_user_sharing_knowledge_id"));
            k.addProperty("views", n(k, "views") + 1);
            return ok("Knowledge", knowledge(k, me));
        });
        u.on("POST " + sk + "/like", r -> {
            UpnServer.toggle(u.need("knowledge", "id", r.a("app_user_sharing_knowledge_id")), "likes", u.me(r));
            return ok("Like saved", null);
        });
        u.on("GET " + sk + "/comment", r -> {
            u.me(r);
            return ok("Comments", j(map(paged(r, u.comments("knowledge" + r.a("app_user_sharing_knowledge_id"))), u::comment)));
        });
        u.on("POST " + sk + "/comment", r -> {
            JsonObject k = u.need("knowledge", "id", r.a("app_user_sharing_knowledge_id"));
            u.addComment(u.me(r), "knowledge" + s(k, "id"), r.a("comment"), null);
            return ok("Comment saved", j(new Object[]{knowledge(k, u.me(r))}));
        });
        u.on("POST " + sk + "/update/comment", r -> {
            mine(r, "comments", r.a("app_user_sharing_knowledge_comment_id")).addProperty("content", r.a("comment"));
            return ok("Comment changed", null);
        });
        u.on("DELETE " + sk + "/delete/comment", r -> del(r, "comments", r.a("app_user_sharing_knowledge_comment_id")));

        // voting
        u.on("GET /api/user/voting/all/{id}", r -> {
            JsonObject me = u.me(r);
            return ok("Votings", j(map(paged(r, u.t("votings")), v -> voting(v, me))));
        });
        u.on("GET /api/user/voting/show/{id}", r -> ok("Voting", voting(u.need("votings", "id", r.p(1)), u.me(r))));
        u.on("POST /api/user/voting/enroll", r -> {
            JsonObject v = u.need("votings", "id", r.a("voting_uuid"));
            if (!UpnServer.has(v, "enrolled", u.me(r))) UpnServer.toggle(v, "enrolled", u.me(r));
            return ok("Enrolled", voting(v, u.me(r)));
        });
        u.on("POST /api/user/voting/save-voting", r -> {
            JsonObject me = u.me(r), v = u.need("votings", "id", r.a("voting_uuid"));
            if (!UpnServer.has(v, "enrolled", me)) throw fail(422, "Please enroll in this voting first");
            if (UpnServer.has(v, "voters", me)) throw fail(422, "You have already voted");
            if (!Srv.in(v.getAsJsonArray("candidates"), r.a("candidate_uuid"))) throw fail(404, "Candidate not found");
            UpnServer.toggle(v, "voters", me);
            u.add("votes", o("voting", v.get("id"), "candidate", r.a("candidate_uuid"), "user_id", me.get("id")));
            return ok("Your vote is saved", voting(v, me));
        });

        // profile
        u.on("GET /api/profile", r -> ok("Profile", u.userProfile(u.me(r))));
        u.on("GET /api/profile/{id}", r -> {
            u.me(r);
            return ok("Profile", u.userProfile(u.need("users", "id", r.p(1))));
        });
        u.on("GET /api/profile/{id}/activity", r -> {
            JsonObject me = u.me(r), x = u.need("users", "id", r.p(1));
            return ok("Activities", j(map(paged(r, u.posts(me, 1, 0).stream().filter(p -> s(p, "user_id").equals(s(x, "id")))
                    .collect(Collectors.toList())), p -> o("id", p.get("id"), "action", "post", "description",
                    s(x, "name") + " shared a post", "detail", u.timeline(p, me), "user", u.author(x)))));
        });
        u.on("POST /api/profile/edit", r -> {
            JsonObject me = u.me(r);
            fill(me, r).remove("attachment");
            return ok("Profile changed", u.userProfile(me));
        });

        // notifications
        u.on("GET /api/notification/list", r -> ok("Notifications", u.notifications(u.me(r), 1)));
        u.on("POST /api/notification/read", r -> {
            u.need("notifs", "id", r.a("id"), "user_id", s(u.me(r), "id")).addProperty("is_read", true);
            return ok("Notification read", null);
        });

        // profile sections
        section("hobby", "hobbies", x -> o("id", x.get("id"), "is_allowed_to_public", n(x, "is_allowed_to_public"),
                "hobby", o("name", s(x, "hobby_name"))));
        section("interest", "interests", x -> o("id", x.get("id"), "is_allowed_to_public", n(x, "is_allowed_to_public"),
                "interest", o("name", s(x, "interest_name")), "user", u.userProfile(u.user(s(x, "user_id")))));
        section("language", "languages", x -> o("id", x.get("id"), "is_allowed_to_public", n(x, "is_allowed_to_public"),
                "language", o("name", s(x, "country_name"), "level", s(x, "level"))));
        section("education", "education", u::education);
        section("job", "jobs", x -> {
            JsonObject o = x.deepCopy(), c = u.get("companies", "id", s(x, "company_id"));
            o.add("uuid", x.get("id"));
            if (Srv.blank(s(x, "company_name"))) o.addProperty("company_name", s(c, "company_name"));
            o.addProperty("logo", c == null ? u.img("company") : s(c, "logo"));
            o.addProperty("industry_name", u.name("industries", s(x, "industry_id")));
            if (Srv.blank(s(x, "job_position_name"))) o.addProperty("job_position_name", u.name("general_job-position", s(x, "job_position_id")));
            ints(o, "company_id", "industry_id", "job_position_id", "work_since", "work_until", "is_allowed_to_public");
            return o;
        });
        section("organization", "orgs", x -> {
            JsonObject o = x.deepCopy();
            o.add("uuid", x.get("id"));
            if (Srv.blank(s(x, "organization_name"))) o.addProperty("organization_name", u.name("organizations", s(x, "organization_id")));
            ints(o, "is_allowed_to_public");
            return o;
        });
        section("bussiness", "business", this::business);
        section("certificate", "certificates", x -> {
            JsonObject o = x.deepCopy();
            ints(o, "is_allowed_to_public");
            return o;
        });
        section("essay", "essays", x -> {
            JsonObject o = x.deepCopy();
            ints(o, "is_allowed_to_public");
            return o;
        });
        section("score", "scores", x -> {
            JsonObject o = x.deepCopy();
            o.add("organization", o("name", u.name("organizations", s(x, "organization_id"))));
            o.add("university", o("name", "84".equals(s(x, "university_id")) ? UpnServer.UNIV_NAME : null));
            ints(o, "is_allowed_to_public");
            return o;
        });
        section("skill", "skills", x -> {
            JsonObject o = x.deepCopy();
            o.add("uuid", x.get("id"));
            o.addProperty("title_certificate", s(x, "certificate_name"));
            if (Srv.blank(s(x, "skill_name"))) o.addProperty("skill_name", u.name("general_skill", s(x, "skill_id")));
            ints(o, "skill_id", "level", "is_allowed_to_public");
            return o;
        });
        section("portofolio", "portfolios", x -> {
            JsonObject o = x.deepCopy();
            ints(o, "is_current", "is_allowed_to_public");
            return o;
        });
    }

    private static boolean match(JsonObject x, Srv.Req r, String... keys) {
        for (String k : keys) if (r.a(k) != null && !r.a(k).equals(s(x, k))) return false;
        return true;
    }

    JsonElement friend(JsonObject x) {
        return o("id", x.get("id"), "name", s(x, "name"), "image", s(x, "image"), "major", u.name("majors", s(x, "major_id")),
                "generation", n(x, "year_entry"));
    }

    /** The general search: one section per kind, titled as the search screen expects. */
    JsonElement search(JsonObject me, String q) {
        List<JsonObject> l = new ArrayList<>();
        l.add(o("title", "Pengguna", "results", map(u.t("users").stream().filter(x -> s(x, "name") != null && has(s(x, "name"), q))
                .collect(Collectors.toList()), x -> o("id", x.get("id"), "name", s(x, "name"), "image", s(x, "image"),
                "major", u.name("majors", s(x, "major_id")), "generation", s(x, "year_entry")))));
        l.add(o("title", "Event", "results", map(u.posts(me, 1, 1).stream().filter(p -> has(s(p, "title"), q))
                .collect(Collectors.toList()), p -> event(p, me))));
        l.add(o("title", "Lowongan Kerja", "results", map(u.posts(me, 1, 3).stream().filter(p -> has(s(p, "title"), q))
                .collect(Collectors.toList()), p -> loker(p, me))));
        l.add(o("title", "Jelajah", "results", map(u.t("news").stream().filter(a -> has(s(a, "title"), q))
                .collect(Collectors.toList()), a -> u.news(a, me))));
        l.add(o("title", "Perusahaan", "results", map(u.t("companies").stream().filter(c -> has(s(c, "company_name"), q))
                .collect(Collectors.toList()), this::company)));
        l.add(o("title", "Bisnis", "results", map(u.t("business").stream().filter(b -> has(s(b, "company_name"), q))
                .collect(Collectors.toList()), this::business)));
        return j(l);
    }
}
