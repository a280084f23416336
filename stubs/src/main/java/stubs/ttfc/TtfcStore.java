/*
 * Stands in for the ttfc backend's data: the catalogue, community and member records it answers from.
 * Seeded from the JSON files in resources stubs/ttfc/ ("$BASE" there becomes this server's base URL);
 * members, favourites, likes, posts, comments, scenes and the rest that requests store live here.
 */
package stubs.ttfc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class TtfcStore {
    /** The lowest app version the server accepts (response header and app_param). */
    static final String REQUIRE_VERSION = "3.0.0";

    final String base;
    /** Server start (epoch seconds); seed times such as a live's start are relative to it. */
    final long started = System.currentTimeMillis() / 1000;
    final JsonObject catalog, community, items, app;
    final List<JsonObject> posts, comments, news, scenes = new CopyOnWriteArrayList<>(), reports = new CopyOnWriteArrayList<>();
    final List<JsonObject> tags;
    final Map<Long, Member> members = new ConcurrentHashMap<>();
    /** "favoriteType:id" (FavoriteType ordinal) and "likeType:id" (LikeType ordinal) to the members who set them. */
    final Map<String, Set<Long>> favorites = new ConcurrentHashMap<>(), likes = new ConcurrentHashMap<>();
    final AtomicLong nextMember = new AtomicLong(2001);
    final AtomicInteger nextId = new AtomicInteger(10000);
    private volatile Member last;
    /** One-time codes the external ID's sign-in issued, to the login id signed in. */
    private final Map<String, String> bnidCodes = new ConcurrentHashMap<>();

    TtfcStore(String base) {
        this.base = base;
        catalog = load("catalog.json");
        community = load("community.json");
        items = load("member_items.json");
        app = load("app.json");
        posts = new CopyOnWriteArrayList<>(list(community, "posts"));
        comments = new CopyOnWriteArrayList<>(list(community, "comments"));
        news = list(community, "news");
        tags = new CopyOnWriteArrayList<>(list(community, "tags"));
        for (JsonObject u : list(community, "users")) {
            Member m = new Member(u.get("member_id").getAsLong(), null);
            m.profile.addProperty("name", u.get("name").getAsString());
            m.profile.addProperty("self_introduction", str(u, "self_introduction"));
            m.official = u.has("official") && u.get("official").getAsBoolean();
            members.put(m.id, m);
        }
    }

    private JsonObject load(String name) {
        try (InputStream in = TtfcStore.class.getResourceAsStream("/stubs/ttfc/" + name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("$BASE", base);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + name, e);
        }
    }

    /** A member of the service: the app's device identity (token) and what it stored. */
    public static final class Member {
        public final long id;
        public volatile String token;
        /** Only a test's own call (TtfcServer.setPaid) sets this. */
        public volatile boolean paid, bnidLink, mainDevice = true, official;
        /** Legacy device id that device take-over moves to a new device; set by tests. */
        public volatile String legacyDeviceId, inheritPassword, pushToken, deviceId;
        /** The external ID (login id) linked by bnid_link; null when unlinked. */
        public volatile String bnidId;
        final String joinDate = today();
        public final JsonObject profile = new JsonObject();
        public final JsonObject push = o("official_news", 0, "important_message", true, "like", true, "comment", true,
                "comment_reply", true, "icon_acquisition", true, "badge_acquisition", true,
                "messagecard_acquisition", true, "background_acquisition", true);
        final Set<Long> blocks = ConcurrentHashMap.newKeySet();
        final Set<Integer> clips = ConcurrentHashMap.newKeySet(), readMessages = ConcurrentHashMap.newKeySet(),
                readTypes = ConcurrentHashMap.newKeySet(), applied = ConcurrentHashMap.newKeySet();
        final List<JsonObject> history = new CopyOnWriteArrayList<>(), playlists = new CopyOnWriteArrayList<>(),
                devices = new CopyOnWriteArrayList<>(), inquiries = new CopyOnWriteArrayList<>(), purchases = new CopyOnWriteArrayList<>();
        final List<String> searches = new CopyOnWriteArrayList<>();

        Member(long id, String token) {
            this.id = id;
            this.token = token;
            profile.addProperty("name", "");
            profile.addProperty("icon_id", 1);
            profile.addProperty("badge_id", 1);
            profile.addProperty("background_id", 1);
        }

        public String name() { return profile.get("name").getAsString(); }

        /** What the member's profile holds (name, icon_id, badge_id, background_id, ...). */
        public JsonObject profile() { synchronized (profile) { return profile.deepCopy(); } }

        /** The keywords the member searched for, the latest first. */
        public List<String> searches() { return List.copyOf(searches); }

        /** The member's download devices (device_number, regist_date), as download_device_list lists them. */
        public List<JsonObject> devices() { return List.copyOf(devices); }

        /** The enquiries the member sent (mailaddress, id of the topic, text...). */
        public List<JsonObject> inquiries() { return List.copyOf(inquiries); }

        /** The member's days since joining, the day of joining counted as the first. */
        String days() {
            return String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(joinDate, java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")), java.time.LocalDate.now()) + 1);
        }
    }

    /** The external ID's sign-in: a one-time code for the login id. */
    String issueBnidCode(String loginId) {
        String code = UUID.randomUUID().toString();
        bnidCodes.put(code, loginId);
        return code;
    }

    /** The login id of a code the sign-in issued (used up), or null. */
    String takeBnidCode(String code) { return code == null ? null : bnidCodes.remove(code); }

    // ---- members ----

    /**
     * initialize: the member the token names, else the member last initialized on this device (same
     * device id, given a new token), else a new member with a new token.
     */
    synchronized Member initialize(String token, String deviceId) {
        Member m = token == null ? null : find(token);
        if (m == null && deviceId != null && !deviceId.isEmpty()) {
            for (Member x : members.values()) if (deviceId.equals(x.deviceId)) m = x;
            if (m != null) m.token = newToken();
        }
        if (m == null) {
            m = new Member(nextMember.getAndIncrement(), UUID.randomUUID().toString().replace("-", ""));
            m.devices.add(o("device_number", UUID.randomUUID().toString().substring(0, 8), "regist_date", today()));
            members.put(m.id, m);
        }
        if (deviceId != null && !deviceId.isEmpty()) m.deviceId = deviceId;
        last = m;
        return m;
    }

    /** The member the token names; with no (known) token, the member initialized last. */
    Member byToken(String token) {
        Member m = token == null ? null : find(token);
        if (m != null) return m;
        Member l = last;
        return l != null && members.containsKey(l.id) ? l : initialize(null, null);
    }

    Member bySession(String session) { return byToken(session); }

    private Member find(String token) {
        for (Member m : members.values()) if (token.equals(m.token)) return m;
        return null;
    }

    /** The reports (post, comment and chat reports) the members sent: member_id and the request. */
    public List<JsonObject> reports() { return List.copyOf(reports); }

    /** The community's posts, the members' own included (post_id, member_id, text...). */
    public List<JsonObject> posts() { return List.copyOf(posts); }

    /** The scenes the members registered (id, member_id, episode_id, start_time, end_time). */
    public List<JsonObject> scenes() { return List.copyOf(scenes); }

    /** The member's record of buying the membership (the monthly term, today), as the purchase history lists it. */
    void membershipBought(Member m) {
        JsonObject month = items.getAsJsonObject("products").getAsJsonObject("product_month");
        m.purchases.add(o("content_type", 0, "content_id", null, "episode_id", null, "name", "Monthly membership",
                "price", month.get("price").getAsString(), "purchase_date", today(), "start_deadline", null, "expiration_date", null));
    }

    /** A member by id; throws for an unknown id. */
    public Member member(long id) {
        Member m = members.get(id);
        if (m == null) throw new IllegalArgumentException("no member " + id);
        return m;
    }

    /** Moves the device (token) of {@code from} to member {@code to}, with a new token. */
    synchronized Member moveDevice(Member from, Member to) {
        if (from != to) {
            from.token = null;
            to.deviceId = from.deviceId;
            from.deviceId = null;
        }
        to.token = newToken();
        last = to;
        return to;
    }

    String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    byte[] media(String path) { return Media.get(path, base); }

    String img(String name) { return base + "/media/img/" + name + ".png"; }

    // ---- favourites and likes ----

    boolean fav(int type, long id, Member me) { return favorites.getOrDefault(type + ":" + id, Set.of()).contains(me.id); }

    Set<Long> favOf(int type, long id) { return favorites.getOrDefault(type + ":" + id, Set.of()); }

    void setFav(int type, long id, Member me, boolean on) {
        if (on) favorites.computeIfAbsent(type + ":" + id, k -> ConcurrentHashMap.newKeySet()).add(me.id);
        else favorites.getOrDefault(type + ":" + id, ConcurrentHashMap.newKeySet()).remove(me.id);
    }

    /** Ids of the given favourite type the member has set. */
    List<Long> favIds(int type, Member me) {
        List<Long> out = new ArrayList<>();
        favorites.forEach((k, v) -> {
            if (k.startsWith(type + ":") && v.contains(me.id)) out.add(Long.parseLong(k.substring(k.indexOf(':') + 1)));
        });
        out.sort(null);
        return out;
    }

    Set<Long> likesOf(int type, long id) { return likes.getOrDefault(type + ":" + id, Set.of()); }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(el(x));
            return a;
        }
        throw new IllegalArgumentException(String.valueOf(v));
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static String now() { return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date()); }

    static String today() { return new SimpleDateFormat("yyyy/MM/dd").format(new Date()); }
}
