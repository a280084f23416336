/*
 * Stand-in for the sfs app's servers, which can't be had here: the SFS API (every path the app's
 * libapi request beans name, under /{version}/...), and on the same port the player broker
 * (BGN init/sttmv/putvl, country code XML), the view-log sinks, a short generated HLS stream,
 * thumbnails, static JSON and the old live API. The app reaches it through the system property
 * sfs.server (e.g. http://127.0.0.1:8081).
 *
 * Answers are computed from stored records (Records) and the request; the dispatcher is the table
 * in resources stubs/sfs/routes.json (path -> handler kind + its settings). Every API request must
 * carry a valid auth_code (user code, expiry, random, SHA-1 over those and the client's secret key;
 * clients in clients.json, added by addClient, or the pair in the system properties sfs.user_code /
 * sfs.secret_key that the app signs with); a bad one gets HTTP 400 with result code E0000401.
 * Members are unpaid; only a test's own call (setMemberStatus) makes one paid.
 */
package stubs.sfs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class SfsServer {
    /** API version segment of every API path: {base}/{VERSION}/registDevice. */
    public static final String VERSION = "api";
    static final String COOKIE = "sfs_session";
    static final Gson GSON = new Gson();

    private final HttpServer http;
    private com.sun.net.httpserver.HttpsServer https;
    final Records records = Records.seeded();
    private final JsonObject routes = resource("routes.json").getAsJsonObject();
    private final Map<String, String> clients = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final ApiHandlers api = new ApiHandlers(this);
    private final SideServers side = new SideServers(this);
    private static final Map<String, SfsServer> RUNNING = new ConcurrentHashMap<>();

    // switches a test sets
    volatile String maintenanceMessage;
    volatile String maintenanceImageUrl;
    volatile Integer requireBuild;
    volatile Integer latestBuild;
    volatile boolean countryAllowed = true;
    volatile boolean blackDevices;
    volatile boolean bnidLink;
    volatile long clockAheadSec;
    /** Path prefixes whose requests wait until released (hold, release): a test looking at a screen while it loads. */
    private final java.util.Set<String> held = new java.util.HashSet<>();

    private SfsServer(int port) throws IOException {
        for (JsonElement e : resource("clients.json").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            clients.put(c.get("user_code").getAsString(), c.get("secret_key").getAsString());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sfs-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        RUNNING.put(base(), this);
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port). */
    public static SfsServer start(int port) {
        try {
            return new SfsServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The value for the system property sfs.server. */
    public String base() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        RUNNING.remove(base());
        http.stop(0);
        if (https != null) https.stop(0);
    }

    /** The price the stand-in running at base holds for a store product id (Records.price: a ticket's), or null (a plan, no such stand-in). */
    public static Integer productPrice(String base, String productId) {
        SfsServer s = base == null ? null : RUNNING.get(base);
        return s == null ? null : s.records.price(productId);
    }

    /** The media host's https base (download segments), started on first use (Tls). */
    synchronized String httpsBase() throws IOException {
        if (https == null) https = Tls.server(this::handle);
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /** A test's own call: a TLS context that trusts the stand-in's https (the key made for 127.0.0.1). */
    public static javax.net.ssl.SSLContext trust() { return Tls.context(true); }

    public static void main(String[] args) {
        SfsServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("sfs stand-in on " + s.base() + "  (run the app with -Dsfs.server=" + s.base() + ")");
    }

    // ---- what tests call -------------------------------------------------------------------

    /** Every API answer becomes maintenance (result code M...) until cleared with null. */
    public void setMaintenance(String message, String imageUrl) {
        maintenanceMessage = message;
        maintenanceImageUrl = imageUrl;
    }

    /** Build numbers registDevice reports (android.version); null = the seeded ones. */
    public void setRequiredBuild(Integer build) { requireBuild = build; }
    public void setLatestBuild(Integer build) { latestBuild = build; }

    /** The country access check answers OK only while allowed. */
    public void setCountryAllowed(boolean allowed) { countryAllowed = allowed; }

    /** registDevice answers WS0055002 (black device) for devices without a black device id. */
    public void setBlackDevices(boolean black) { blackDevices = black; }

    /** registDevice's settings offer the BNID link: without the externalid block, which the settings screen would open instead. */
    public void setBnidLink(boolean on) { bnidLink = on; }

    /** The server's clock (each answer's head.timestamp) runs this far ahead of the device's, as for a device whose clock was turned back. */
    public void setClockAhead(long seconds) { clockAheadSec = seconds; }

    /** Requests whose path starts with the prefix wait until release(prefix). */
    public void hold(String pathPrefix) { synchronized (held) { held.add(pathPrefix); } }

    public void release(String pathPrefix) { synchronized (held) { held.remove(pathPrefix); held.notifyAll(); } }

    /** Sets a member's subscription level (mbtc: 0 unpaid, 1 or 2 paying) and expiry. */
    public void setMemberStatus(int membershipNumber, int mbtc, String expirationDate) {
        JsonObject m = records.find("members", "membership_number", String.valueOf(membershipNumber));
        if (m == null) throw new IllegalArgumentException("no member " + membershipNumber);
        records.update(m, o -> {
            o.addProperty("mbtc", mbtc);
            if (expirationDate != null) o.addProperty("expiration_date", expirationDate);
            // a paying member has joined: the member card shows the admission date
            if (mbtc > 0 && !o.has("admission_date")) o.addProperty("admission_date", now());
        });
    }

    /** Adds a download device (db_id, device_id, regist_date) of a member, as a download on that device does. */
    public void addDownloadDevice(int membershipNumber, String deviceId) {
        JsonObject d = new JsonObject();
        d.addProperty("db_id", String.valueOf(records.nextId("download_devices", "db_id")));
        d.addProperty("device_id", deviceId);
        d.addProperty("membership_number", membershipNumber);
        d.addProperty("regist_date", now());
        records.add("download_devices", d);
    }

    /** Records an each-time purchase of a contents for a member (a store receipt can't be verified here). */
    public void setPurchased(int membershipNumber, int contentsId) {
        JsonObject x = new JsonObject();
        x.addProperty("name", "purchase");
        x.addProperty("subject", String.valueOf(membershipNumber));
        x.addProperty("target", String.valueOf(contentsId));
        x.addProperty("date", now());
        records.add("relations", x);
        JsonObject p = new JsonObject();
        p.addProperty("membership_number", membershipNumber);
        p.addProperty("contents_id", contentsId);
        p.addProperty("purchase_date", now());
        records.add("purchases", p);
    }

    /** Adds a record of a kind as the seed files hold them (e.g. a live on air at the test's time). */
    public void addRecord(String kind, JsonObject record) { records.add(kind, record); }

    /** Drops the stored records of a kind that match (e.g. a VOD the server no longer knows). */
    public void removeRecords(String kind, java.util.function.Predicate<JsonObject> test) { records.removeIf(kind, test); }

    /** The member registered by a device id (after registDevice), or null. */
    public JsonObject memberOfDevice(String deviceId) {
        synchronized (records) { // copied under the store's lock, as records() copies, while a handler may update it
            JsonObject m = records.find("members", "device_id", deviceId);
            return m == null ? null : m.deepCopy();
        }
    }

    public void addClient(String userCode, String secretKey) { clients.put(userCode, secretKey); }

    /** Copies of the stored records of a kind (feeds, comments, relations, members, ...). */
    public List<JsonObject> records(String kind) { return records.all(kind); }

    /** What the log sinks and fire-and-forget endpoints got, oldest first; sink = path. */
    public List<JsonObject> received(String sink) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : received) if (sink == null || sink.equals(o.get("sink").getAsString())) out.add(o);
        return out;
    }

    // ---- dispatch --------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = Request.read(ex, this);
            String path = ex.getRequestURI().getPath();
            synchronized (held) { while (held.stream().anyMatch(path::startsWith)) held.wait(); }
            String prefix = "/" + VERSION + "/";
            if (path.startsWith(prefix) && routes.has(path.substring(prefix.length()))) {
                String name = path.substring(prefix.length());
                api.answer(req, name, routes.get(name).getAsJsonObject());
            } else {
                side.answer(req, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = ("{\"head\":{\"resultCode\":\"F0000500\",\"message\":\"" + e + "\"}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    /** Checks auth_code: user code known, not expired (10 min window), hash over the secret key. */
    boolean validAuth(String authCode) {
        if (authCode == null) return false;
        String[] p = authCode.split(",");
        if (p.length != 4) return false;
        String secret = clients.get(p[0]);
        if (secret == null && p[0].equals(System.getProperty("sfs.user_code"))) secret = System.getProperty("sfs.secret_key");
        if (secret == null || secret.isEmpty()) return false;
        long expire;
        try { expire = Long.parseLong(p[1]); } catch (NumberFormatException e) { return false; }
        long now = System.currentTimeMillis() / 1000;
        if (expire < now || expire > now + 600 + 60) return false;
        return sha1(String.format("%s,%d,%s,%s", p[0], expire, p[2], secret)).equals(p[3]);
    }

    static String sha1(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores an uploaded file; answers the URL it is served back from. */
    String storeUpload(Request req, byte[] bytes, String filename) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        String ext = filename != null && filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "";
        uploads.put(id + ext, bytes);
        return req.base + "/uploads/" + id + ext;
    }

    byte[] upload(String name) { return uploads.get(name); }

    void receive(String sink, Request req) {
        JsonObject o = new JsonObject();
        o.addProperty("sink", sink);
        o.addProperty("method", req.method);
        o.addProperty("time", now());
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : req.params.entrySet()) p.addProperty(e.getKey(), e.getValue());
        o.add("params", p);
        if (req.body != null && req.params.isEmpty() && req.files.isEmpty()) o.addProperty("body", new String(req.body, StandardCharsets.UTF_8));
        received.add(o);
    }

    static String now() { return date(System.currentTimeMillis()); }

    static String date(long millis) { return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(millis)); }

    /** The server's own clock (its answers' timestamp): this machine's, setClockAhead's seconds ahead. */
    long clock() { return System.currentTimeMillis() + clockAheadSec * 1000; }

    static JsonElement resource(String name) {
        InputStream in = SfsServer.class.getResourceAsStream("/stubs/sfs/" + name);
        if (in == null) throw new IllegalStateException("missing resource stubs/sfs/" + name);
        return Records.read(in);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream o = ex.getResponseBody();
            o.write(body);
        }
    }

    /** One request: query + form/multipart parameters, uploaded parts, the session cookie. */
    static final class Request {
        final HttpExchange ex;
        final String method;
        final String base;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        byte[] body;
        String session;

        static final class Part {
            final String filename, type;
            final byte[] bytes;
            Part(String filename, String type, byte[] bytes) { this.filename = filename; this.type = type; this.bytes = bytes; }
        }

        private Request(HttpExchange ex) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        static Request read(HttpExchange ex, SfsServer s) throws IOException {
            Request r = new Request(ex);
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            r.body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
            } else if (ct != null && ct.startsWith("multipart/form-data")) {
                r.parseMultipart(ct);
            }
            List<String> cookies = ex.getRequestHeaders().get("Cookie");
            if (cookies != null) {
                for (String line : cookies) {
                    for (String c : line.split(";")) {
                        String[] kv = c.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals(COOKIE)) r.session = kv[1];
                    }
                }
            }
            return r;
        }

        String get(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        int getInt(String name, int def) {
            try { return get(name) == null ? def : Integer.parseInt(get(name)); } catch (NumberFormatException e) { return def; }
        }

        /** Values of an array parameter sent as name[0], name[1] (or name[0000000000]), in index order. */
        List<String> list(String name) {
            Map<Long, String> byIndex = new java.util.TreeMap<>();
            for (Map.Entry<String, String> e : params.entrySet()) {
                String k = e.getKey();
                if (k.startsWith(name + "[") && k.endsWith("]")) {
                    try { byIndex.put(Long.parseLong(k.substring(name.length() + 1, k.length() - 1)), e.getValue()); } catch (NumberFormatException ignored) { }
                }
            }
            List<String> out = new ArrayList<>(byIndex.values());
            if (out.isEmpty() && get(name) != null) {
                for (String v : get(name).split(",")) if (!v.isEmpty()) out.add(v.trim());
            }
            return out;
        }

        private static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }

        private void parseMultipart(String ct) {
            String boundary = null;
            for (String p : ct.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) return;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headerEnd + 4);
                if (next < 0) break;
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                String name = attr(headers, "name"), filename = attr(headers, "filename"), type = null;
                for (String h : headers.split("\r\n")) if (h.toLowerCase().startsWith("content-type:")) type = h.substring(13).trim();
                if (name != null) {
                    if (filename != null) files.put(name, new Part(filename, type, content));
                    else params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String headers, String a) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) o.write(b, 0, n);
            return o.toByteArray();
        }
    }

    /** Replaces {base} in every string of a seed value by the address the request came to. */
    static JsonElement withBase(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            if (e.getAsJsonPrimitive().isString() && e.getAsString().contains("{base}")) {
                return new com.google.gson.JsonPrimitive(e.getAsString().replace("{base}", base));
            }
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(withBase(x, base));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), withBase(x.getValue(), base));
        return o;
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
