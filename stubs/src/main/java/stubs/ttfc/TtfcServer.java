/*
 * Stands in for the ttfc app's backend (its API host, media host and live-chat WebSocket), which can't be
 * had here. One port serves everything: the API at /<api_name> (the last path segment is the name, so any
 * prefix works), media under /media/, the external ID's sign-in pages under /bnid/, and a WebSocket upgrade
 * on any path (live chat).
 * The JDK's com.sun.net.httpserver answers HTTP on an inner loopback port; the outer port takes each
 * connection, keeps WebSocket upgrades for itself (RFC 6455, text frames) and relays everything else.
 * The outer port also speaks TLS when a connection starts with a TLS handshake (the media host's https URLs),
 * with a self-signed key for 127.0.0.1 made once by the JDK's keytool; {@link #trust()} trusts it.
 * Answers come from TtfcStore (seed data in resources stubs/ttfc/ and what requests stored).
 */
package stubs.ttfc;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class TtfcServer {
    /** Response header names carrying the member state the app compares (BaseApi.ResponseHeaderValue). */
    public static final String H_MEMBER_ID = "X-Member-Id", H_PAID = "X-Paid-Member-Flag",
            H_BNID_LINK = "X-Bnid-Link-Flag", H_MAIN_DEVICE = "X-Main-Device-Flag",
            H_BILLING_POSSIBLE = "X-Billing-Possible-Flag", H_REQUIRE_VERSION = "X-Require-Version",
            H_TOKEN = "X-Token", COOKIE = "ttfc_token";
    /** Request header with the app's device id: initialize without a token finds the device's member by it. */
    public static final String H_DEVICE_ID = "X-Device-Id";
    /** The api key the app signs its auth code with (BaseApi.getApiKey). */
    static final String API_KEY = "YOUR_API_KEY";

    private final ServerSocket front;
    private final HttpServer http;
    private final TtfcStore store;
    private final TtfcApis apis;
    private final Chat chat;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private volatile boolean maintenance;
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();

    private TtfcServer(int port) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        front = new ServerSocket(port, 50, lo);
        store = new TtfcStore("http://127.0.0.1:" + front.getLocalPort());
        apis = new TtfcApis(store);
        chat = new Chat(store);
        http = HttpServer.create(new InetSocketAddress(lo, 0), 50);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(daemon("ttfc-http")));
        http.start();
        Thread t = daemon("ttfc-accept").newThread(this::acceptLoop);
        t.start();
    }

    public static TtfcServer start(int port) {
        try {
            return new TtfcServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("ttfc stand-in server could not start on port " + port, e);
        }
    }

    public int port() { return front.getLocalPort(); }

    /** Base URL for the app's {@code ttfc.server} setting. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        try { front.close(); } catch (IOException ignored) { }
        http.stop(0);
        for (Socket s : open) close(s);
    }

    /** A test's own call: makes a member paid (or unpaid again), with the membership's purchase record. Nothing else sets paid. */
    public void setPaid(long memberId, boolean paid) {
        TtfcStore.Member m = store.member(memberId);
        m.paid = paid;
        if (paid && m.purchases.isEmpty()) store.membershipBought(m);
    }

    /** A test's own call: every API answers 503 with a maintenance body while on. */
    public void setMaintenance(boolean on) { maintenance = on; }

    /** A test's own look: how many times {@code api} was called. */
    public int calls(String api) { return calls.getOrDefault(api, 0); }

    /** The store behind the answers (members, posts, ...), for tests that check what was stored. */
    public TtfcStore store() { return store; }

    public static void main(String[] args) throws InterruptedException {
        TtfcServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ttfc stand-in server on " + s.baseUrl() + " (-Dttfc.server=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/media/")) {
                byte[] body = store.media(path.substring(7));
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, Media.type(path));
                return;
            }
            if (path.startsWith("/bnid/")) {
                bnid(ex, path);
                return;
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            calls.merge(name, 1, Integer::sum);
            JsonObject params = query(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            try {
                JsonElement body = raw.length > 0 ? JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)) : null;
                if (body != null && body.isJsonObject()) body.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } catch (RuntimeException e) {
                json(ex, 400, TtfcStore.o("code", "bad_request", "message", "body is not JSON"));
                return;
            }
            if (maintenance) {
                json(ex, 503, TtfcStore.o("code", "maintenance", "message", "Under maintenance"));
                return;
            }
            TtfcStore.Member me;
            String token = token(ex);
            if (token != null && token.startsWith("!")) {
                json(ex, 401, TtfcStore.o("code", "auth_error", "message", token.substring(1)));
                return;
            }
            me = "initialize".equals(name) ? store.initialize(token, ex.getRequestHeaders().getFirst(H_DEVICE_ID)) : store.byToken(token);
            TtfcApis.Req req = new TtfcApis.Req(name, ex.getRequestMethod(), params, me);
            TtfcApis.Result r;
            try {
                r = apis.call(req);
            } catch (RuntimeException e) {
                r = TtfcApis.Result.error(400, "bad_request", String.valueOf(e));
            }
            TtfcStore.Member who = req.me;
            var h = ex.getResponseHeaders();
            h.set(H_MEMBER_ID, String.valueOf(who.id));
            h.set(H_PAID, String.valueOf(who.paid));
            h.set(H_BNID_LINK, String.valueOf(who.bnidLink));
            h.set(H_MAIN_DEVICE, String.valueOf(who.mainDevice));
            h.set(H_BILLING_POSSIBLE, "true");
            h.set(H_REQUIRE_VERSION, TtfcStore.REQUIRE_VERSION);
            if (req.issueToken) {
                h.set(H_TOKEN, who.token);
                h.add("Set-Cookie", COOKIE + "=" + who.token + "; Path=/");
            }
            send(ex, r.status, r.body == null ? new byte[0] : new Gson().toJson(r.body).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        }
    }

    /**
     * The external ID's web pages (app_param's bnid URLs): /bnid/login shows a sign-in form; posted with a
     * login id and password it redirects to the app's link URL with a one-time code, which bnid_link takes.
     */
    private void bnid(HttpExchange ex, String path) throws IOException {
        String page = path.substring(6);
        if (page.equals("login") && "POST".equals(ex.getRequestMethod())) {
            JsonObject form = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String id = form.has("login_id") ? form.get("login_id").getAsString() : "";
            if (!id.isBlank() && form.has("password") && !form.get("password").getAsString().isEmpty()) {
                ex.getResponseHeaders().set("Location", baseUrl() + "/bnid_logged/app?code=" + store.issueBnidCode(id));
                send(ex, 302, new byte[0], "text/html");
                return;
            }
            page = "login";
        }
        String form = page.equals("login") ? "<form method=\"post\" action=\"/bnid/login\"><input name=\"login_id\">"
                + "<input name=\"password\" type=\"password\"><button>Log in</button></form>" : "";
        send(ex, 200, ("<html><head><title>ID " + page + "</title></head><body><h1>ID " + page + "</h1>" + form + "</body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /**
     * The member's token: from an auth code "token,expDate,seedHash,authHash" (BaseApi.createAuthCode) in
     * any request header, checked against the api key and expiry, or from the cookie. A leading "!" marks
     * a refused code. Null when the request carries none.
     */
    private static String token(HttpExchange ex) {
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            for (String v : e.getValue()) {
                if (e.getKey().equalsIgnoreCase("Cookie")) {
                    for (String c : v.split(";")) {
                        String[] kv = c.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals(COOKIE) && !kv[1].isEmpty()) return kv[1];
                    }
                    continue;
                }
                String[] p = v.split(",");
                if (p.length != 4 || !p[1].matches("\\d+") || !p[3].matches("[0-9a-f]{64}")) continue;
                if (!sha256(p[0] + API_KEY + p[1] + p[2]).equals(p[3])) return "!auth code does not match";
                if (Long.parseLong(p[1]) < System.currentTimeMillis() / 1000) return "!auth code expired";
                return p[0];
            }
        }
        return null;
    }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject query(String q) {
        JsonObject o = new JsonObject();
        if (q == null) return o;
        for (String p : q.split("&")) {
            String[] kv = p.split("=", 2);
            o.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return o;
    }

    private static void json(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- front port: WebSocket upgrades here, everything else relayed to the HTTP server ----

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket s = front.accept();
                open.add(s);
                daemon("ttfc-conn").newThread(() -> serve(s)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket raw) {
        Socket s = raw;
        try {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int c = in.read(), n = 0;
            if (c == 0x16) {
                s = Tls.server().getSocketFactory().createSocket(raw, new java.io.ByteArrayInputStream(new byte[]{0x16}), true);
                open.add(s);
                in = s.getInputStream();
                c = in.read();
            }
            if (c >= 0) head.write(c);
            while (n < 4 && (c = in.read()) >= 0) {
                head.write(c);
                n = (c == '\r' || c == '\n') ? n + 1 : 0;
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            String key = null;
            boolean upgrade = false;
            for (String line : text.split("\r\n")) {
                int i = line.indexOf(':');
                if (i < 0) continue;
                String k = line.substring(0, i).trim(), v = line.substring(i + 1).trim();
                if (k.equalsIgnoreCase("Upgrade") && v.equalsIgnoreCase("websocket")) upgrade = true;
                if (k.equalsIgnoreCase("Sec-WebSocket-Key")) key = v;
            }
            if (upgrade && key != null) {
                chat.serve(s, key);
            } else {
                Socket inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
                open.add(inner);
                inner.getOutputStream().write(head.toByteArray());
                Socket client = s;
                daemon("ttfc-pump").newThread(() -> pump(client, inner)).start();
                pump(inner, s);
            }
        } catch (IOException ignored) {
        } finally {
            close(s);
            close(raw);
        }
    }

    /** A test's own call: a TLS context that trusts this stand-in's https (the key made for 127.0.0.1). */
    public static javax.net.ssl.SSLContext trust() { return Tls.context(true); }

    /** The https key: a self-signed EC key for IP 127.0.0.1, made once per JVM with the JDK's keytool. */
    private static final class Tls {
        private static final char[] PASS = "stand-in".toCharArray();
        private static java.security.KeyStore keys;
        private static javax.net.ssl.SSLContext server;

        /** The server's context, made once (every https connection takes it). */
        static synchronized javax.net.ssl.SSLContext server() {
            return server != null ? server : (server = context(false));
        }

        static synchronized java.security.KeyStore keys() throws Exception {
            if (keys != null) return keys;
            java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("ttfc-tls"), file = dir.resolve("media.p12");
            Process p = new ProcessBuilder(java.nio.file.Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "media", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                    "-validity", "30", "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool: " + out);
            java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
            try (InputStream in = java.nio.file.Files.newInputStream(file)) {
                ks.load(in, PASS);
            }
            java.nio.file.Files.delete(file);
            java.nio.file.Files.delete(dir);
            return keys = ks;
        }

        /** The server's context, or (trust) a client's that trusts only this key; both on the JDK's own TLS. */
        static javax.net.ssl.SSLContext context(boolean trust) {
            try {
                javax.net.ssl.SSLContext ctx = javax.net.ssl.SSLContext.getInstance("TLS", "SunJSSE");
                if (trust) {
                    java.security.KeyStore anchors = java.security.KeyStore.getInstance("PKCS12");
                    anchors.load(null, null);
                    anchors.setCertificateEntry("media", keys().getCertificate("media"));
                    javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance("PKIX", "SunJSSE");
                    tmf.init(anchors);
                    ctx.init(null, tmf.getTrustManagers(), null);
                } else {
                    javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                    kmf.init(keys(), PASS);
                    ctx.init(kmf.getKeyManagers(), null, null);
                }
                return ctx;
            } catch (Exception e) {
                throw new IllegalStateException("stand-in TLS", e);
            }
        }
    }

    private void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            close(from);
            close(to);
        }
    }

    private void close(Socket s) {
        open.remove(s);
        try { s.close(); } catch (IOException ignored) { }
    }

    static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    /** Live chat rooms: one per content/episode; posted messages go to everyone in the room. */
    static final class Chat {
        private final TtfcStore store;
        private final Map<String, Set<Conn>> rooms = new ConcurrentHashMap<>();
        private final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();

        Chat(TtfcStore store) { this.store = store; }

        final class Conn {
            final OutputStream out;
            final String id = java.util.UUID.randomUUID().toString();
            String room;
            TtfcStore.Member member;

            Conn(OutputStream out) { this.out = out; }

            synchronized void send(JsonObject msg) {
                try {
                    byte[] p = msg.toString().getBytes(StandardCharsets.UTF_8);
                    out.write(0x81);
                    if (p.length < 126) out.write(p.length);
                    else if (p.length < 65536) { out.write(126); out.write(p.length >> 8); out.write(p.length & 0xff); }
                    else { out.write(127); for (int i = 7; i >= 0; i--) out.write(i >= 4 ? 0 : (p.length >>> (8 * i)) & 0xff); }
                    out.write(p);
                    out.flush();
                } catch (IOException ignored) { }
            }
        }

        void serve(Socket s, String key) throws IOException {
            OutputStream out = s.getOutputStream();
            // The upgrade is answered without looking at Sec-WebSocket-Version. Under RFC 6455, a
            // server answers a version it does not support with 426 instead of 101.
            String accept = Base64.getEncoder().encodeToString(sha1(key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            Conn conn = new Conn(out);
            InputStream in = s.getInputStream();
            try {
                while (true) {
                    int b0 = in.read(), b1 = in.read();
                    if (b0 < 0 || b1 < 0) return;
                    long len = b1 & 0x7f;
                    if (len == 126) len = (in.read() << 8) | in.read();
                    else if (len == 127) { len = 0; for (int i = 0; i < 8; i++) len = (len << 8) | in.read(); }
                    // Frames without a mask are read as they come. RFC 6455 has the server close
                    // the connection on any client frame that is not masked.
                    byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                    byte[] p = in.readNBytes((int) len);
                    if (mask != null) for (int i = 0; i < p.length; i++) p[i] ^= mask[i % 4];
                    int op = b0 & 0x0f;
                    if (op == 8) { synchronized (conn) { out.write(new byte[]{(byte) 0x88, 0}); } return; }
                    if (op == 9) { synchronized (conn) { out.write(0x8a); out.write(p.length); out.write(p); } continue; }
                    // Only a text frame (opcode 1) reaches onText. Continuation frames (opcode 0)
                    // are dropped, whereas RFC 6455 lets a client split one text message over
                    // several frames.
                    if (op == 1) onText(conn, new String(p, StandardCharsets.UTF_8));
                }
            } finally {
                if (conn.room != null) {
                    rooms.getOrDefault(conn.room, Set.of()).remove(conn);
                    counts(conn.room);
                }
            }
        }

        /**
         * {type:"connect", data{content_id, episode_id, session_id, ...}} joins a room and gets "connected",
         * the room's past messages ("initialize_message") and the counts ("other");
         * {type:"send_message", data{connection_id, message}} is stored and sent to the room as "message".
         */
        private void onText(Conn conn, String text) {
            JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
            JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
            if (data.has("content_id")) {
                conn.room = data.get("content_id").getAsString() + "/" + (data.has("episode_id") ? data.get("episode_id").getAsString() : "");
                conn.member = store.bySession(data.has("session_id") ? data.get("session_id").getAsString() : null);
                rooms.computeIfAbsent(conn.room, k -> ConcurrentHashMap.newKeySet()).add(conn);
                conn.send(TtfcStore.o("type", "connected", "data", TtfcStore.o("connection_id", conn.id)));
                List<JsonObject> past = history.computeIfAbsent(conn.room, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
                com.google.gson.JsonArray a = new com.google.gson.JsonArray();
                past.forEach(a::add);
                conn.send(TtfcStore.o("type", "initialize_message", "data", a));
                counts(conn.room);
            } else if (data.has("message") && conn.room != null) {
                String body = data.get("message").getAsString();
                if (body.isBlank()) {
                    conn.send(TtfcStore.o("type", "error", "data", TtfcStore.o("date", TtfcStore.now(), "message", "empty message")));
                    return;
                }
                TtfcStore.Member m = conn.member;
                JsonObject out = TtfcStore.o("id", java.util.UUID.randomUUID().toString(), "member_id", m.id,
                        "nickname", m.name(), "admin_flag", 0, "icon_url", store.img("icon" + TtfcStore.num(m.profile, "icon_id")), "date", TtfcStore.now(), "message", body);
                history.computeIfAbsent(conn.room, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(out);
                for (Conn c : rooms.getOrDefault(conn.room, Set.of())) c.send(TtfcStore.o("type", "message", "data", out));
                counts(conn.room);
            } else {
                conn.send(TtfcStore.o("type", "error", "data", TtfcStore.o("date", TtfcStore.now(), "message", "not connected")));
            }
        }

        private void counts(String room) {
            Set<Conn> in = rooms.getOrDefault(room, Set.of());
            JsonObject o = TtfcStore.o("type", "other", "data", TtfcStore.o("date", TtfcStore.now(), "connect_count", in.size(),
                    "message_count", history.getOrDefault(room, List.of()).size(), "urgent_message", ""));
            for (Conn c : in) c.send(o);
        }

        private static byte[] sha1(String s) {
            try {
                return MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.ISO_8859_1));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
