// Shared plumbing of the stand-ins for the app's two backends (the upn backend and the mentoring
// backend): a small router on the JDK HttpServer bound to 127.0.0.1, request parsing (query, form,
// multipart, JSON), uploaded files, JSON builders and an in-memory table store.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * One stand-in server: a route table, tables of JSON records and uploaded files. Requests are
 * handled one at a time, so handlers need no locking.
 */
class Srv {
    interface H { Object go(Req r) throws Exception; }

    static final Gson G = new Gson();
    /** A 1x1 PNG, served for every seeded picture. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    final HttpServer http;
    final String base;
    final Map<String, List<JsonObject>> db = new HashMap<>();
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private int seq = 100;
    /** Requests being answered by any stand-in, and when one last ended. */
    static final java.util.concurrent.atomic.AtomicInteger OPEN = new java.util.concurrent.atomic.AtomicInteger();
    static volatile long last;

    Srv() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", x -> {
            OPEN.incrementAndGet();
            try {
                serve(x);
            } finally {
                last = System.currentTimeMillis();
                OPEN.decrementAndGet();
            }
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        on("GET /files/{id}/{name}", r -> {
            Object[] f = files.get(r.p(1));
            return f == null ? fail(404, "Not Found") : new Res(200, (String) f[1], (byte[]) f[0]);
        });
        on("GET /img/{name}", r -> new Res(200, "image/png", PNG));
        on("GET /img/{name}/{file}", r -> new Res(200, "image/png", PNG));
    }

    void stop() {
        http.stop(0);
    }

    /** Drops every record, upload and session and seeds anew, as a server started afresh would. */
    synchronized void reset() {
        db.clear();
        files.clear();
        seq = 100;
        seed();
    }

    /** The records a fresh server starts with. */
    void seed() {
    }

    /** Adds a route such as "GET /api/user/{id}"; each {name} matches one path segment. */
    void on(String route, H h) {
        String[] mp = route.split(" ", 2);
        routes.add(new Object[]{mp[0], Pattern.compile(mp[1].replaceAll("\\{\\w+}", "([^/]+)")), h});
    }

    private void serve(HttpExchange x) throws IOException {
        Res res;
        try {
            res = dispatch(x);
        } catch (Res e) {
            res = e;
        } catch (Exception e) {
            e.printStackTrace();
            res = fail(500, String.valueOf(e));
        }
        x.getResponseHeaders().set("Content-Type", res.type);
        x.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        x.getResponseBody().write(res.body);
        x.close();
    }

    private synchronized Res dispatch(HttpExchange x) throws Exception {
        Req r = new Req(this, x);
        for (Object[] rt : routes) {
            Matcher m = ((Pattern) rt[1]).matcher(r.path);
            if (rt[0].equals(r.method) && m.matches()) {
                r.m = m;
                Object o = ((H) rt[2]).go(r);
                return o instanceof Res ? (Res) o : new Res(200, "application/json", G.toJson((JsonElement) o));
            }
        }
        return fail(404, "Not Found");
    }

    /** A response; thrown by a handler it ends the request with that answer. */
    static class Res extends RuntimeException {
        final int code;
        final String type;
        final byte[] body;

        Res(int code, String type, byte[] body) {
            super(null, null, false, false);
            this.code = code;
            this.type = type;
            this.body = body;
        }

        Res(int code, String type, String body) {
            this(code, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The success envelope both backends use: code, status, message and data. */
    static JsonObject ok(String message, Object data) {
        return o("code", 200, "status", "success", "message", message, "data", data);
    }

    static Res fail(int code, String message) {
        return new Res(code, "application/json", G.toJson(o("code", code, "status", "failed", "message", message, "error", o("message", message))));
    }

    // region JSON
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Object[]) v = Arrays.asList((Object[]) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) v) a.add(j(e));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Whether the array holds the value (compared as text). */
    static boolean in(JsonArray a, Object v) {
        for (JsonElement e : a) if (e.getAsString().equals(String.valueOf(v))) return true;
        return false;
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static int n(JsonObject o, String k) {
        return num(s(o, k), 0);
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (Exception e) {
            return 0;
        }
    }

    static int num(String v, int def) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Rewrites the given keys as numbers (0 when missing or not a number). */
    static void ints(JsonObject o, String... keys) {
        for (String k : keys) o.addProperty(k, n(o, k));
    }

    /** Copies the given keys of a record (a missing one as null). */
    static JsonObject pick(JsonObject r, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, r.has(k) ? r.get(k).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    /** Adds a camelCase copy of every snake_case key, for readers of either naming. */
    static JsonElement dual(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(Srv::dual);
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                dual(o.get(k));
                Matcher m = Pattern.compile("_([a-z])").matcher(k);
                StringBuffer c = new StringBuffer();
                while (m.find()) m.appendReplacement(c, m.group(1).toUpperCase());
                m.appendTail(c);
                if (!o.has(c.toString())) o.add(c.toString(), o.get(k));
            }
        }
        return e;
    }
    // endregion

    // region store
    List<JsonObject> t(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Stores a record under a new numeric id (kept if it has one) and returns it. */
    JsonObject add(String table, JsonObject r) {
        if (!r.has("id")) r.addProperty("id", seq++);
        t(table).add(r);
        return r;
    }

    /** Records of a table, filtered by key/value pairs (values compared as text). */
    List<JsonObject> all(String table, Object... kv) {
        return t(table).stream().filter(r -> {
            for (int i = 0; i < kv.length; i += 2)
                if (!String.valueOf(kv[i + 1]).equals(s(r, (String) kv[i]))) return false;
            return true;
        }).collect(Collectors.toList());
    }

    JsonObject get(String table, Object... kv) {
        List<JsonObject> l = all(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** As get, but answers 404 when there is no such record. */
    JsonObject need(String table, Object... kv) {
        JsonObject r = get(table, kv);
        if (r == null) throw fail(404, "Not Found");
        return r;
    }

    void del(String table, Predicate<JsonObject> p) {
        t(table).removeIf(p);
    }

    static <T> List<T> page(List<T> l, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, l.size()));
        return new ArrayList<>(l.subList(from, Math.max(from, Math.min(l.size(), from + limit))));
    }

    String file(byte[] data, String type, String name) {
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, new Object[]{data, type == null ? "application/octet-stream" : type});
        return base + "/files/" + id + "/" + (name == null || name.isEmpty() ? "file" : name.replaceAll("[^\\w.-]", "_"));
    }

    String img(String name) {
        return base + "/img/" + name + ".png";
    }
    // endregion

    /** A parsed request: path groups, parameters from query, form, multipart or JSON body. */
    static class Req {
        final String method, path;
        final Headers h;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, List<String>> pl = new HashMap<>();
        JsonObject json = new JsonObject();
        Matcher m;

        Req(Srv srv, HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            path = x.getRequestURI().getRawPath();
            h = x.getRequestHeaders();
            form(x.getRequestURI().getRawQuery());
            byte[] body = read(x.getRequestBody());
            String ct = String.valueOf(h.getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
            else if (ct.startsWith("application/json") && body.length > 0) {
                JsonElement e = G.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
                if (e != null && e.isJsonObject()) json = e.getAsJsonObject();
                json.entrySet().forEach(en -> {
                    if (en.getValue().isJsonArray()) en.getValue().getAsJsonArray().forEach(v -> put(en.getKey(), s(o("v", v), "v")));
                    else put(en.getKey(), s(json, en.getKey()));
                });
            } else if (ct.startsWith("multipart/")) multipart(srv, body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }

        private void put(String k, String v) {
            if (v == null) return;
            p.put(k, v);
            pl.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        private void form(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                String[] a = kv.split("=", 2);
                put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
            }
        }

        /** Text parts become parameters; file parts are stored and become their URL. */
        private void multipart(Srv srv, byte[] body, String boundary) {
            String s = new String(body, StandardCharsets.ISO_8859_1), b = "--" + boundary;
            for (int i = s.indexOf(b), j; i >= 0 && (j = s.indexOf(b, i + b.length())) > 0; i = j) {
                String part = s.substring(i + b.length(), j);
                int he = part.indexOf("\r\n\r\n");
                if (he < 0) continue;
                String head = part.substring(0, he), val = part.substring(he + 4, Math.max(he + 4, part.length() - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (!name.find()) continue;
                byte[] raw = val.getBytes(StandardCharsets.ISO_8859_1);
                put(name.group(1), file.find() ? srv.file(raw, type.find() ? type.group(1) : null, file.group(1))
                        : new String(raw, StandardCharsets.UTF_8));
            }
        }

        String p(int i) {
            try {
                return URLDecoder.decode(m.group(i), "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The first non-empty parameter among the given names, or null. */
        String a(String... names) {
            for (String k : names) {
                String v = p.get(k);
                if (v != null && !v.isEmpty() && !v.equals("null")) return v;
            }
            return null;
        }

        int i(String name, int def) {
            return num(a(name), def);
        }

        /** The token of the Authorization header without a "Bearer " or "Token token=" prefix. */
        String token() {
            String t = h.getFirst("Authorization");
            return t == null ? null : t.replaceFirst("^(Bearer |Token token=)", "").trim();
        }
    }
}
