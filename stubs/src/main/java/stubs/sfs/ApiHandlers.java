/*
 * Stand-in for the SFS API's server-side logic (part of the sfs API stand-in, see SfsServer):
 * the handler kinds that routes.json names, each answering from the stored records and the request.
 * Envelope as the app's response beans read it: {head:{resultCode, message, maintenance_image_url,
 * timestamp}, data:{...}}; result codes S... success, M... maintenance, E... error, WS0055002 black device.
 */
package stubs.sfs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.sfs.SfsServer.Request;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ApiHandlers {
    /** Parameters every request carries; not stored as record fields. */
    private static final Set<String> COMMON = Set.of("format", "auth_code", "time_diff", "tenant_id");

    private final SfsServer s;
    private final Records r;

    ApiHandlers(SfsServer s) {
        this.s = s;
        this.r = s.records;
    }

    /** An answer with a non-success result code. */
    static final class Fail extends Exception {
        final String code;
        final int status;
        Fail(String code, String message) { this(code, message, 200); }
        Fail(String code, String message, int status) { super(message); this.code = code; this.status = status; }
    }

    void answer(Request req, String name, JsonObject spec) throws java.io.IOException {
        JsonObject head = new JsonObject();
        JsonElement data = null;
        int status = 200;
        String setCookie = null;
        try {
            if (!s.validAuth(req.get("auth_code"))) throw new Fail("E0000401", "auth_code is invalid", 400);
            if (s.maintenanceMessage != null) {
                head.addProperty("resultCode", "M0000001");
                head.addProperty("message", s.maintenanceMessage);
                head.addProperty("maintenance_image_url", s.maintenanceImageUrl);
            } else {
                String code = "S0000000";
                String kind = spec.get("do").getAsString();
                JsonObject member = kind.equals("device") || kind.equals("black_device") ? null : member(req);
                switch (kind) {
                    case "device": {
                        JsonObject[] out = registDevice(req, false);
                        data = out[0];
                        setCookie = out[1].get("session").getAsString();
                        // a black-listed device is told so until it comes back with the id registBlackDevice gave it
                        if (s.blackDevices && !req.get("device_id").equals(Records.text(out[1].get("black_device_id")))) code = "WS0055002";
                        break;
                    }
                    case "black_device": {
                        JsonObject[] out = registDevice(req, true);
                        data = out[0];
                        setCookie = out[1].get("session").getAsString();
                        break;
                    }
                    case "list": data = list(req, spec, member); break;
                    case "detail": data = detail(req, spec, member); break;
                    case "create": data = create(req, spec, member); break;
                    case "update": data = update(req, spec, member); break;
                    case "delete": data = delete(req, spec, member); break;
                    case "toggle": data = toggle(req, spec, member); break;
                    case "composite": data = composite(req, spec, member); break;
                    case "member": data = memberInfo(req, spec, member); break;
                    case "member_update": data = memberUpdate(req, spec, member); break;
                    case "subscription": data = subscription(spec, member); break;
                    case "play": data = play(req, spec, member); break;
                    case "purchase": data = purchase(req, spec, member); break;
                    case "takeover": data = takeover(req, spec, member); break;
                    case "record": data = record(req, spec, member); break;
                    case "first": data = first(req, spec, member); break;
                    case "notifications": data = notifications(req, spec, member); break;
                    case "sync": data = sync(req, spec, member); break;
                    case "bind": {
                        // account links (BNID, external id): the code must be there, and one the stand-in's login page issued where it has one
                        if (spec.has("code") && req.get(spec.get("code").getAsString()) == null) throw new Fail("E0000400", "code is required");
                        JsonObject issued = spec.has("issued") ? r.find(spec.get("issued").getAsString(), "code", req.get(spec.get("code").getAsString())) : null;
                        if (spec.has("issued") && issued == null) throw new Fail("E0000400", "code was not issued");
                        int value = spec.get("value").getAsInt();
                        r.update(member, o -> {
                            o.addProperty(spec.get("field").getAsString(), value);
                            if (issued != null && issued.has("mail")) o.add("bnid_mailaddress", issued.get("mail"));  // the account signed in with
                        });
                        data = subscription(new JsonObject(), member);
                        break;
                    }
                    case "value": data = spec.has("data") ? spec.get("data").deepCopy() : new JsonObject(); break;
                    default: throw new Fail("F0000500", "unknown handler " + kind);
                }
                if (spec.has("code")) code = spec.get("code").getAsString();  // the success code the caller waits for ({"code": "SS2025000"})
                head.addProperty("resultCode", code);
                head.addProperty("message", "");
            }
        } catch (Fail f) {
            status = f.status;
            head.addProperty("resultCode", f.code);
            head.addProperty("message", f.getMessage());
            data = null;
        }
        head.addProperty("timestamp", s.clock() / 1000);
        JsonObject out = new JsonObject();
        out.add("head", head);
        out.addProperty("serverDate", System.currentTimeMillis());  // the server time the app reads beside head (epoch ms)
        if (data != null) out.add("data", SfsServer.withBase(data, req.base));
        if (setCookie != null) req.ex.getResponseHeaders().add("Set-Cookie", SfsServer.COOKIE + "=" + setCookie + "; Path=/");
        SfsServer.send(req.ex, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- members ---------------------------------------------------------------------------

    /** The member of the session cookie; without one, the member of the last registered device. */
    private JsonObject member(Request req) throws Fail {
        JsonObject m = req.session == null ? null : r.find("members", "session", req.session);
        if (m == null && req.get("device_id") != null) m = r.find("members", "device_id", req.get("device_id"));
        if (m == null) {
            List<JsonObject> all = r.all("members");
            for (int i = all.size() - 1; i >= 0 && m == null; i--) {
                if (all.get(i).has("device_id")) m = r.find("members", "membership_number", Records.text(all.get(i).get("membership_number")));
            }
        }
        if (m == null) throw new Fail("E0000403", "device is not registered");
        return m;
    }

    private static String num(JsonObject member) { return Records.text(member.get("membership_number")); }

    /** registDevice / registBlackDevice: finds or makes the device's member, answers the settings. */
    private JsonObject[] registDevice(Request req, boolean black) throws Fail {
        String device = req.get("device_id");
        if (device == null) throw new Fail("E0000400", "device_id is required");
        JsonObject m = r.find("members", "device_id", device);
        if (m == null) m = r.find("members", "black_device_id", device);
        if (m == null) {
            JsonObject n = new JsonObject();
            long no = r.nextId("members", "membership_number");
            n.addProperty("membership_number", no);
            n.addProperty("membership_id", no);
            n.addProperty("nickname", "user" + no);
            n.addProperty("username", "user" + no);
            n.addProperty("icon", "{base}/thumbnails/icon.png");
            n.addProperty("icon_id", 1);
            n.addProperty("profile", "");
            n.addProperty("mbtc", 0);
            n.addProperty("device_id", device);
            n.addProperty("device_name", req.get("device_name"));
            n.addProperty("os_type", req.get("os_type"));
            n.addProperty("regist_date", SfsServer.now());
            for (Map.Entry<String, JsonElement> e : SfsServer.resource("records/member_defaults.json").getAsJsonArray().get(0).getAsJsonObject().entrySet()) n.add(e.getKey(), e.getValue());
            r.add("members", n);
            m = n;
        }
        JsonObject member = m;
        String session = UUID.randomUUID().toString();
        r.update(member, o -> o.addProperty("session", session));
        if (black) {
            r.update(member, o -> o.addProperty("black_device_id", "black-" + Records.text(o.get("membership_number"))));
            JsonObject sp = new JsonObject();
            sp.addProperty("black_device_id", member.get("black_device_id").getAsString());
            JsonObject d = new JsonObject();
            d.add("sp", sp);
            return new JsonObject[]{d, member};
        }
        JsonObject settings = SfsServer.resource("settings.json").getAsJsonObject();
        JsonObject version = settings.getAsJsonObject("android").getAsJsonObject("version");
        if (s.requireBuild != null) version.addProperty("require_build", s.requireBuild);
        if (s.latestBuild != null) version.addProperty("latest_build", s.latestBuild);
        if (s.bnidLink) settings.remove("externalid");
        return new JsonObject[]{settings, member};
    }

    private JsonObject memberInfo(Request req, JsonObject spec, JsonObject member) throws Fail {
        String who = req.get(str(spec, "who", "membership_number"));
        JsonObject m = who == null ? member : r.find("members", "membership_number", who);
        if (m == null) throw new Fail("E0000404", "no such member");
        JsonObject out = m.deepCopy();
        out.remove("session");
        out.remove("device_id");
        out.remove("takeover_password");
        out.addProperty("favorite_selected", related(member, "follow", num(m)) ? 1 : 0);
        out.addProperty("block_selected", related(member, "block", num(m)) ? 1 : 0);
        out.addProperty("favorite_count", relations("follow", null, num(m)).size());
        out.addProperty("post_count", count("feeds", "membership_number", num(m)));
        if (spec.has("game_user")) {
            // the game's user number is the member's number; the time is what the game page's signature includes
            out.add("user_id", m.get("membership_number"));
            out.addProperty("unix_time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
        }
        if (spec.has("rel_lists")) {
            // what the member follows: {"key": "hash_tag_list", "kind": "tags", "rel": "tag_follow", "field": "item_seq", "count_as": "hash_tag_count"}
            for (JsonElement je : spec.getAsJsonArray("rel_lists")) {
                JsonObject l = je.getAsJsonObject();
                Set<String> targets = new HashSet<>();
                for (JsonObject x : relations(l.get("rel").getAsString(), num(m), null)) targets.add(Records.text(x.get("target")));
                JsonArray a = new JsonArray();
                for (JsonObject x : r.all(l.get("kind").getAsString())) {
                    if (!targets.contains(Records.text(x.get(l.get("field").getAsString())))) continue;
                    x.remove("session");
                    x.remove("device_id");
                    a.add(x);
                }
                out.add(l.get("key").getAsString(), a);
                if (l.has("count_as")) out.addProperty(l.get("count_as").getAsString(), a.size());
            }
        }
        JsonObject d = wrap(spec, out);
        if (spec.has("joins")) join(out, spec.getAsJsonArray("joins"), member, d);
        return d;
    }

    /** Profile / push settings edits: request fields (and an uploaded image) onto the member. */
    private JsonObject memberUpdate(Request req, JsonObject spec, JsonObject member) {
        JsonObject fields = fields(req, spec);
        if (spec.has("take")) {
            // a field of the record the request names: {"take": {"kind": "icons", "on": "icon_id", "field": "icon"}} (the chosen icon's address)
            JsonObject t = spec.getAsJsonObject("take");
            JsonObject of = r.find(t.get("kind").getAsString(), t.get("on").getAsString(), Records.text(fields.get(t.get("on").getAsString())));
            if (of != null) fields.add(t.get("field").getAsString(), of.get(t.get("field").getAsString()));
        }
        r.update(member, o -> {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) o.add(e.getKey(), e.getValue());
            if (o.has("username") && !fields.has("nickname")) o.add("nickname", o.get("username"));
        });
        storeFiles(req, spec, member);
        return reply(spec, member);
    }

    private JsonObject subscription(JsonObject spec, JsonObject member) {
        JsonObject d = new JsonObject();
        int mbtc = paying(member);  // 0 once the expiration date has passed, as the contents' entitlement check reads it
        d.addProperty("mbtc", mbtc);
        d.addProperty("mbtc_sub", mbtc);
        d.addProperty("status", mbtc);
        d.addProperty("mbtc_bnid_binding", member.has("mbtc_bnid_binding") ? member.get("mbtc_bnid_binding").getAsInt() : 0);
        d.addProperty("mbtc_externalid_binding", member.has("mbtc_externalid_binding") ? member.get("mbtc_externalid_binding").getAsInt() : 0);
        d.addProperty("mbtc_bind_service_status", member.has("mbtc_bind_service_status") ? member.get("mbtc_bind_service_status").getAsInt() : 0);
        // the linked BNID account's address
        if (d.get("mbtc_bnid_binding").getAsInt() == 1 && member.has("bnid_mailaddress")) d.add("mailaddress", member.get("bnid_mailaddress"));
        d.add("mbtc_membership_number", member.get("membership_number"));
        d.addProperty("mbtc_membership_days", since(member, java.time.temporal.ChronoUnit.DAYS));
        d.addProperty("mbtc_membership_months", since(member, java.time.temporal.ChronoUnit.MONTHS));
        d.addProperty("subscription_buyable", mbtc > 0 ? 0 : 1);
        if (member.has("expiration_date")) d.add("expiration_date", member.get("expiration_date"));
        d.addProperty("admin_flg", 0);
        if (spec.has("data")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("data").entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
        return d;
    }

    /** Whole days or months from the member's admission date (set when they joined) to today; 0 before joining. */
    private static long since(JsonObject member, java.time.temporal.ChronoUnit unit) {
        if (!member.has("admission_date")) return 0;
        String date = member.get("admission_date").getAsString().substring(0, 10).replace('/', '-');
        return unit.between(java.time.LocalDate.parse(date), java.time.LocalDate.now());
    }

    /** The member's paying level, 0 once the expiration date (if any) has passed on the server's clock (its answers' timestamp). */
    private int paying(JsonObject member) {
        int mbtc = member.has("mbtc") ? member.get("mbtc").getAsInt() : 0;
        boolean expired = member.has("expiration_date") && member.get("expiration_date").getAsString().replace('-', '/').compareTo(SfsServer.date(s.clock())) < 0;
        return expired ? 0 : mbtc;
    }

    // ---- records ---------------------------------------------------------------------------

    private JsonObject list(Request req, JsonObject spec, JsonObject member) throws Fail {
        List<JsonObject> items = select(req, spec, member);
        if (spec.has("nest")) {
            // replies under their comment: a row naming a listed parent leaves the list for the parent's own list
            // {"nest": {"parent": "parent_comment_seq", "id": "comment_seq", "into": "reply_comment_list"}}
            JsonObject n = spec.getAsJsonObject("nest");
            Map<String, JsonObject> byId = new java.util.HashMap<>();
            for (JsonObject o : items) byId.put(Records.text(o.get(n.get("id").getAsString())), o);
            items.removeIf(o -> {
                JsonObject parent = byId.get(Records.text(o.get(n.get("parent").getAsString())));
                if (parent == null || parent == o) return false;
                if (!parent.has(n.get("into").getAsString())) parent.add(n.get("into").getAsString(), new JsonArray());
                parent.getAsJsonArray(n.get("into").getAsString()).add(o);
                return true;
            });
        }
        int total = items.size();
        List<JsonObject> page = page(req, items);
        JsonObject data = spec.has("data") ? spec.getAsJsonObject("data").deepCopy() : new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject o : page) a.add(spec.has("in") ? inside(o, spec.getAsJsonObject("in")) : o);  // each row in its record: a downloaded track in its album
        data.add(spec.get("key").getAsString(), a);
        if (!spec.has("no_total")) data.addProperty("total_count", total);
        if (spec.has("attach")) {
            // the record a list is about (the tag of a tag feed list, ...)
            for (JsonElement je : spec.getAsJsonArray("attach")) {
                JsonObject at = je.getAsJsonObject();
                JsonObject o = r.find(at.get("kind").getAsString(), at.get("field").getAsString(), req.get(at.get("id").getAsString()));
                if (o != null) {
                    JsonObject c = o.deepCopy();
                    flags(c, at, member);
                    data.add(at.get("key").getAsString(), c);
                }
            }
        }
        return data;
    }

    /** Filters, relation filters, keyword search, flags and sort of a list spec. */
    private List<JsonObject> select(Request req, JsonObject spec, JsonObject member) throws Fail {
        List<JsonObject> items = spec.has("kinds") ? new ArrayList<>() : r.all(spec.get("kind").getAsString());
        if (spec.has("kinds")) {
            // several kinds in one list, each kind's rows with its own fields: constants ({"contents_kind": 2}) and,
            // under "from", fields copied from the row's own ({"composed_title": "title"})
            for (Map.Entry<String, JsonElement> k : spec.getAsJsonObject("kinds").entrySet()) {
                for (JsonObject o : r.all(k.getKey())) {
                    for (Map.Entry<String, JsonElement> f : k.getValue().getAsJsonObject().entrySet()) {
                        if (!f.getKey().equals("from")) o.add(f.getKey(), f.getValue().deepCopy());
                        else for (Map.Entry<String, JsonElement> c : f.getValue().getAsJsonObject().entrySet()) if (o.has(c.getValue().getAsString())) o.add(c.getKey(), o.get(c.getValue().getAsString()).deepCopy());
                    }
                    items.add(o);
                }
            }
        }
        if (spec.has("match")) {
            for (Map.Entry<String, JsonElement> m : spec.getAsJsonObject("match").entrySet()) {
                String v = req.get(m.getKey());
                List<String> vs = req.list(m.getKey());
                if (v == null && vs.isEmpty() || v != null && v.equals("0") && spec.has("zero_all")) continue;
                String field = m.getValue().getAsString();
                // {"whole": {"key_ids": "10"}}: the key of a section that holds every record (the contents top's movie section)
                String whole = spec.has("whole") && spec.getAsJsonObject("whole").has(m.getKey()) ? spec.getAsJsonObject("whole").get(m.getKey()).getAsString() : null;
                items.removeIf(o -> {
                    for (String x : vs) if (Records.matches(o, field, x) || x.equals(whole)) return false;
                    return true;
                });
            }
        }
        if (spec.has("mine")) {
            String who = req.get("membership_number") != null && !spec.has("mine_only") ? req.get("membership_number") : num(member);
            String field = spec.get("mine").getAsString();
            items.removeIf(o -> !Records.matches(o, field, who));
        }
        if (spec.has("where")) {
            for (Map.Entry<String, JsonElement> w : spec.getAsJsonObject("where").entrySet()) {
                items.removeIf(o -> !Records.matches(o, w.getKey(), Records.text(w.getValue())));
            }
        }
        if (spec.has("search") && req.get("keyword") != null) {
            String kw = req.get("keyword").toLowerCase();
            JsonArray fields = spec.getAsJsonArray("search");
            items.removeIf(o -> {
                for (JsonElement f : fields) {
                    String t = Records.text(o.get(f.getAsString()));
                    if (t != null && t.toLowerCase().contains(kw)) return false;
                }
                return true;
            });
        }
        if (spec.has("rel")) {
            // items whose field is a target of the subject's relation (feeds of followed users, ...)
            JsonObject rel = spec.getAsJsonObject("rel");
            String subject = rel.has("who") && req.get(rel.get("who").getAsString()) != null ? req.get(rel.get("who").getAsString()) : num(member);
            Set<String> targets = new HashSet<>();
            for (JsonObject x : relations(rel.get("name").getAsString(), subject, null)) targets.add(Records.text(x.get("target")));
            String field = rel.get("field").getAsString();
            items.removeIf(o -> !targets.contains(Records.text(o.get(field))));
        }
        if (spec.has("rel_of")) {
            // subjects of a relation to the requested target (users who liked an article, ...)
            JsonObject rel = spec.getAsJsonObject("rel_of");
            String target = req.get(rel.get("target").getAsString());
            if (target == null && rel.has("self")) target = num(member);
            Set<String> subjects = new HashSet<>();
            for (JsonObject x : relations(rel.get("name").getAsString(), null, target)) subjects.add(Records.text(x.get("subject")));
            String field = rel.get("field").getAsString();
            items.removeIf(o -> !subjects.contains(Records.text(o.get(field))));
        }
        if (spec.has("held")) {
            // members holding a record about just what the request names (an album's collectors, not its tracks'):
            // {"held": {"kind": "collections", "by": ["composed_contents_id", "contents_id"], "field": "membership_number"}}
            JsonObject h = spec.getAsJsonObject("held");
            String field = h.get("field").getAsString();
            Set<String> holders = new HashSet<>();
            for (JsonObject x : r.all(h.get("kind").getAsString())) {
                boolean same = true;
                for (JsonElement b : h.getAsJsonArray("by")) same &= java.util.Objects.equals(Records.text(x.get(b.getAsString())), req.get(b.getAsString()));
                if (same) holders.add(Records.text(x.get(field)));
            }
            items.removeIf(o -> !holders.contains(Records.text(o.get(field))));
        }
        // nobody sees feeds or comments of members they block
        if (spec.has("author")) {
            Set<String> blocked = new HashSet<>();
            for (JsonObject x : relations("block", num(member), null)) blocked.add(Records.text(x.get("target")));
            String field = spec.get("author").getAsString();
            items.removeIf(o -> blocked.contains(Records.text(o.get(field))));
        }
        for (JsonObject o : items) { flags(o, spec, member); episodeTitles(o); }
        if (spec.has("sort")) {
            String sf = spec.get("sort").getAsString();
            boolean desc = sf.startsWith("-");
            String f = desc ? sf.substring(1) : sf;
            Comparator<JsonObject> c = Comparator.comparing(o -> sortKey(o.get(f)));
            items.sort(desc ? c.reversed() : c);
        }
        // a member sees the device ids of their own records only (their download devices)
        for (JsonObject o : items) { o.remove("session"); if (!Records.matches(o, "membership_number", num(member))) o.remove("device_id"); }
        return items;
    }

    private static String sortKey(JsonElement e) {
        String t = Records.text(e);
        if (t == null) return "";
        return t.matches("-?\\d+") ? String.format("%020d", Long.parseLong(t)) : t;
    }

    /** page_no/page_size (page_no from 0) or start_no/count (offset from 0). */
    private static List<JsonObject> page(Request req, List<JsonObject> items) {
        int from, size;
        if (req.get("page_size") != null) {
            size = req.getInt("page_size", 20);
            from = Math.max(0, req.getInt("page_no", 0)) * size;
        } else if (req.get("count") != null) {
            size = req.getInt("count", 20);
            from = Math.max(0, req.getInt("start_no", 0));
        } else {
            return items;
        }
        if (size <= 0 || from >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** A movie a record's contents name (an article's or comment's attachment) gets its episode's title (composed_title) from the movie where it has none. */
    private void episodeTitles(JsonObject o) {
        JsonElement cs = o.get("contents");
        if (cs == null || !(cs.isJsonArray() || cs.isJsonObject())) return;
        List<JsonElement> entries = new ArrayList<>();
        if (cs.isJsonArray()) cs.getAsJsonArray().forEach(entries::add); else entries.add(cs);
        for (JsonElement e : entries) {
            if (!e.isJsonObject()) continue;
            JsonObject c = e.getAsJsonObject();
            if (c.has("composed_title") || !Records.matches(c, "contents_kind", "1")) continue;  // 1: a movie
            JsonObject movie = r.find("movies", "composed_contents_id", Records.text(c.get("composed_contents_id")));
            if (movie == null) movie = r.find("movies", "contents_id", Records.text(c.get("contents_id")));
            if (movie != null && movie.has("composed_title")) c.add("composed_title", movie.get("composed_title").deepCopy());
        }
    }

    /** Per-member flags: {"iine_status": "feed_iine:article_no"} is 1 when the member liked it. */
    private void flags(JsonObject o, JsonObject spec, JsonObject member) {
        // {"paid": "member_kind"}: 1 for a paying member (mbtc > 0), 0 otherwise
        if (spec.has("paid")) o.addProperty(spec.get("paid").getAsString(), member.has("mbtc") && member.get("mbtc").getAsInt() > 0 ? 1 : 0);
        // {"owner": "membership_number"}: 1 on the asking member's own row
        if (spec.has("owner")) o.addProperty("owner", Records.matches(o, spec.get("owner").getAsString(), num(member)) ? 1 : 0);
        if (!spec.has("flags")) return;
        for (Map.Entry<String, JsonElement> f : spec.getAsJsonObject("flags").entrySet()) {
            String[] p = f.getValue().getAsString().split(":");
            o.addProperty(f.getKey(), related(member, p[0], Records.text(o.get(p[1]))) ? 1 : 0);
        }
    }

    private JsonObject detail(Request req, JsonObject spec, JsonObject member) throws Fail {
        String idParam = spec.get("id").getAsString();
        String id = req.get(idParam);
        if (id == null && spec.has("alt_id")) id = req.get(spec.get("alt_id").getAsString());  // the renewal screens name it otherwise
        JsonObject found = r.find(spec.get("kind").getAsString(), str(spec, "field", idParam), id);
        // the id may be the record's other id (e.g. a movie's composed_contents_id): {"or_field": "composed_contents_id"}
        if (found == null && spec.has("or_field")) found = r.find(spec.get("kind").getAsString(), spec.get("or_field").getAsString(), id);
        if (found == null) throw new Fail("E0000404", "not found: " + idParam + "=" + id);
        JsonObject o = found.deepCopy();
        flags(o, spec, member);
        episodeTitles(o);
        if (spec.has("owner")) {
            // whether the member asking made it: {"owner": "membership_number"}
            JsonElement by = found.get(spec.get("owner").getAsString());
            o.addProperty("owner", by != null && Records.text(by).equals(num(member)) ? 1 : 0);
            if (by != null) o.add("owner_membership_number", by);
        }
        relate(spec, member, Records.text(found.get(str(spec, "field", idParam))));
        if (spec.has("each")) each(o, spec.getAsJsonObject("each"), member);
        JsonObject d = wrap(spec, o);
        if (spec.has("joins")) join(o, spec.getAsJsonArray("joins"), member, d);
        if (spec.has("narrow") && req.get(spec.getAsJsonObject("narrow").get("param").getAsString()) != null) {
            // one row of a joined list asked for: {"narrow": {"key": "track_info", "param": "track_contents_id", "field": "contents_id"}}
            JsonObject n = spec.getAsJsonObject("narrow");
            JsonObject in = o.has(n.get("key").getAsString()) ? o : d;
            JsonArray kept = new JsonArray();
            if (in.has(n.get("key").getAsString())) {
                for (JsonElement x : in.getAsJsonArray(n.get("key").getAsString())) {
                    if (Records.text(x.getAsJsonObject().get(n.get("field").getAsString())).equals(req.get(n.get("param").getAsString()))) kept.add(x);
                }
                in.add(n.get("key").getAsString(), kept);
            }
        }
        return d;
    }

    /**
     * Rows of a list the record holds: their joins (counts), and the row the member viewed last marked:
     * {"key": "book_episode_list_info", "joins": [...], "last": {"kind": "viewing_history", "on": "composed_contents_id", "as": "last_played"}}
     * ("by": the viewing record's field, when it is named otherwise than the row's "on").
     */
    private void each(JsonObject o, JsonObject each, JsonObject member) {
        if (!o.has(each.get("key").getAsString())) return;
        JsonArray rows = o.getAsJsonArray(each.get("key").getAsString());
        JsonObject last = each.getAsJsonObject("last");
        String on = last.get("on").getAsString(), by = str(last, "by", on);
        Set<String> ids = new HashSet<>();
        for (JsonElement x : rows) ids.add(Records.text(x.getAsJsonObject().get(on)));
        String lastId = null;
        for (JsonObject v : r.all(last.get("kind").getAsString())) {
            if (Records.matches(v, "membership_number", num(member)) && ids.contains(Records.text(v.get(by)))) lastId = Records.text(v.get(by));
        }
        for (JsonElement x : rows) {
            JsonObject row = x.getAsJsonObject();
            if (each.has("joins")) join(row, each.getAsJsonArray("joins"), member, row);
            row.addProperty(last.get("as").getAsString(), lastId != null && lastId.equals(Records.text(row.get(on))) ? 1 : 0);
        }
    }

    /** Adds related lists: {"key": "photos", "kind": "photos", "on": "album_contents_id", "from": "contents_id"}. */
    private void join(JsonObject o, JsonArray joins, JsonObject member, JsonObject outer) {
        for (JsonElement je : joins) {
            JsonObject j = je.getAsJsonObject();
            List<String> vs = new ArrayList<>();
            for (String f : str(j, "from", j.get("on").getAsString()).split(" ")) {  // "contents_id composed_contents_id": either id of the record
                JsonElement from = o.get(f);
                if (from != null && from.isJsonArray()) for (JsonElement x : from.getAsJsonArray()) vs.add(Records.text(x));
                else if (from != null && !from.isJsonNull()) vs.add(Records.text(from));
            }
            JsonArray a = new JsonArray();
            for (String v : vs) {
                for (JsonObject x : r.all(j.get("kind").getAsString())) {
                    // {"without": "contents_id"}: only rows about the record itself (an album's own collections, not its tracks')
                    if (Records.matches(x, j.get("on").getAsString(), v) && !(j.has("without") && x.has(j.get("without").getAsString()))) {
                        flags(x, j, member);
                        x.remove("session");
                        x.remove("device_id");
                        if (j.has("joins")) join(x, j.getAsJsonArray("joins"), member, x);  // counts of each joined row
                        // fields under the names the answer reads: {"as": {"title": "photo_title"}}
                        if (j.has("as")) for (Map.Entry<String, JsonElement> f : j.getAsJsonObject("as").entrySet()) if (at(x, f.getValue().getAsString()) != null) x.add(f.getKey(), at(x, f.getValue().getAsString()).deepCopy());
                        a.add(j.has("in") ? inside(x, j.getAsJsonObject("in")) : x);
                    }
                }
            }
            JsonObject into = j.has("outer") ? outer : o;
            if (j.has("count_as")) into.addProperty(j.get("count_as").getAsString(), a.size());
            if (!j.has("only_count")) into.add(j.get("key").getAsString(), a);
        }
    }

    /**
     * The joined row inside a copy of the record it belongs to, e.g. a playlist's entry per track, its album holding the track:
     * {"in": {"kind": "music_albums", "field": "contents_id", "from": "album_contents_id", "as": "track_info"}}.
     */
    private JsonObject inside(JsonObject row, JsonObject in) {
        JsonObject of = r.find(in.get("kind").getAsString(), in.get("field").getAsString(), Records.text(row.get(in.get("from").getAsString())));
        JsonObject o = of == null ? new JsonObject() : of.deepCopy();
        o.add(in.get("as").getAsString(), row);
        return o;
    }

    /** A new record from the request fields, with the author and date; uploads stored. */
    private JsonObject create(Request req, JsonObject spec, JsonObject member) throws Fail {
        String kind = spec.get("kind").getAsString();
        String idField = spec.get("id_field").getAsString();
        if (spec.has("required")) {
            for (JsonElement q : spec.getAsJsonArray("required")) {
                if (req.get(q.getAsString()) == null && req.list(q.getAsString()).isEmpty() && !req.files.containsKey(q.getAsString())) {
                    throw new Fail("E0000400", q.getAsString() + " is required");
                }
            }
        }
        if (spec.has("upsert") && req.get(idField) != null) {
            JsonObject edit = spec.deepCopy();
            edit.addProperty("id", idField);
            return update(req, edit, member);
        }
        JsonObject o = fields(req, spec);
        o.addProperty(idField, r.nextId(kind, idField));
        o.add("membership_number", member.get("membership_number"));
        o.add("membership_id", member.get("membership_id"));
        o.add("nickname", member.get("nickname"));
        o.add("icon", member.get("icon"));
        if (spec.has("author_info")) {
            // the author again in the nested block the app reads (a comment's user_info)
            JsonObject a = new JsonObject();
            for (String f : new String[]{"membership_number", "nickname", "icon"}) a.add(f, member.get(f));
            o.add(spec.get("author_info").getAsString(), a);
        }
        o.addProperty(str(spec, "date_field", "article_date"), SfsServer.now());
        if (spec.has("set")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("set").entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        if (spec.has("defaults")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("defaults").entrySet()) if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy());
        r.add(kind, o);
        storeFiles(req, spec, o);
        if (spec.has("contents_of")) attachedContents(spec.getAsJsonObject("contents_of"), o);
        if (spec.has("count")) bump(spec.getAsJsonObject("count"), o, 1);
        if (spec.has("relate")) relate(spec, member, Records.text(o.get(spec.getAsJsonObject("relate").get("target").getAsString())));
        return reply(spec, o);
    }

    /**
     * What a record shows of its attachment, as the app reads it (a comment's contents): the collection item it names,
     * or else its uploaded picture; {"kind": "collections", "id": "collection_id", "picture": "image_url"}.
     */
    private void attachedContents(JsonObject spec, JsonObject o) {
        JsonObject c = new JsonObject();
        JsonObject item = o.has(spec.get("id").getAsString()) ? r.find(spec.get("kind").getAsString(), spec.get("id").getAsString(), Records.text(o.get(spec.get("id").getAsString()))) : null;
        if (item != null) {
            for (String f : new String[]{"contents_id", "composed_contents_id", "title", "composed_title", "movie_id", "duration", "start_position"}) if (item.has(f)) c.add(f, item.get(f));
            if (item.has("contents_type")) c.add("contents_kind", item.get("contents_type"));
            c.addProperty("thumbnail_kind", item.has("contents_type") && item.get("contents_type").getAsInt() == 1 ? 2 : 1);  // 2: a movie
        } else {
            c.addProperty("thumbnail_kind", 1);
        }
        JsonElement picture = o.has(spec.get("picture").getAsString()) ? o.get(spec.get("picture").getAsString()) : item != null ? item.get("image_url") : null;
        if (picture == null) return;
        c.add("thumbnail", picture);
        c.addProperty("playable_flag", 0);
        r.update(o, x -> x.add("contents", c));
    }

    private JsonObject update(Request req, JsonObject spec, JsonObject member) throws Fail {
        JsonObject o = owned(req, spec, member);
        JsonObject fields = fields(req, spec);
        fields.remove(spec.get("id").getAsString());
        r.update(o, x -> { for (Map.Entry<String, JsonElement> e : fields.entrySet()) x.add(e.getKey(), e.getValue()); });
        storeFiles(req, spec, o);
        return reply(spec, o);
    }

    private JsonObject delete(Request req, JsonObject spec, JsonObject member) throws Fail {
        JsonObject o = owned(req, spec, member);
        r.remove(spec.get("kind").getAsString(), o);
        if (spec.has("count")) bump(spec.getAsJsonObject("count"), o, -1);
        // the rows naming it as their parent go with it, and out of the count ({"replies": "parent_comment_seq"})
        if (spec.has("replies")) for (JsonObject c : r.all(spec.get("kind").getAsString())) {
            if (!Records.text(o.get(str(spec, "field", spec.get("id").getAsString()))).equals(Records.text(c.get(spec.get("replies").getAsString())))) continue;
            r.remove(spec.get("kind").getAsString(), c);
            if (spec.has("count")) bump(spec.getAsJsonObject("count"), c, -1);
        }
        return reply(spec, o);
    }

    /** The record named by the id parameter; only its author may change it. */
    private JsonObject owned(Request req, JsonObject spec, JsonObject member) throws Fail {
        String idParam = spec.get("id").getAsString();
        JsonObject o = r.find(spec.get("kind").getAsString(), str(spec, "field", idParam), req.get(idParam));
        if (o == null) throw new Fail("E0000404", "not found: " + idParam + "=" + req.get(idParam));
        if (o.has("membership_number") && !num(member).equals(Records.text(o.get("membership_number")))) {
            throw new Fail("E0000403", "not the author");
        }
        return o;
    }

    /** Adds to a counter on the record another one points at (comment_count of the feed, ...). */
    private void bump(JsonObject c, JsonObject o, int by) {
        JsonObject t = r.find(c.get("kind").getAsString(), c.get("field").getAsString(), Records.text(o.get(str(c, "from", c.get("field").getAsString()))));
        if (t == null) return;
        String counter = c.get("counter").getAsString();
        r.update(t, x -> x.addProperty(counter, Math.max(0, (x.has(counter) ? x.get(counter).getAsInt() : 0) + by)));
    }

    /** Likes, follows, blocks, favourites: a relation member -> target set, cleared or flipped. */
    private JsonObject toggle(Request req, JsonObject spec, JsonObject member) throws Fail {
        String name = spec.get("rel").getAsString();
        String target = req.get(spec.get("id").getAsString());
        if (target == null) throw new Fail("E0000400", spec.get("id").getAsString() + " is required");
        if (spec.has("kind") && r.find(spec.get("kind").getAsString(), str(spec, "field", spec.get("id").getAsString()), target) == null) {
            throw new Fail("E0000404", "not found: " + target);
        }
        boolean now = related(member, name, target);
        String st = spec.has("status") ? req.get(spec.get("status").getAsString()) : null;
        if (spec.has("value")) st = spec.get("value").getAsString();
        boolean want = st == null ? !now : !st.equals("0");
        if (want && !now) {
            JsonObject x = new JsonObject();
            x.addProperty("name", name);
            x.addProperty("subject", num(member));
            x.addProperty("target", target);
            x.addProperty("date", SfsServer.now());
            r.add("relations", x);
        } else if (!want && now) {
            String subject = num(member);
            r.removeIf("relations", x -> name.equals(Records.text(x.get("name"))) && subject.equals(Records.text(x.get("subject"))) && target.equals(Records.text(x.get("target"))));
        }
        if (spec.has("counter") && want != now) {
            JsonObject t = r.find(spec.get("kind").getAsString(), str(spec, "field", spec.get("id").getAsString()), target);
            String counter = spec.get("counter").getAsString();
            r.update(t, x -> x.addProperty(counter, Math.max(0, (x.has(counter) ? x.get(counter).getAsInt() : 0) + (want ? 1 : -1))));
        }
        JsonObject d = new JsonObject();
        d.addProperty(spec.has("status") ? spec.get("status").getAsString() : "selected", want ? 1 : 0);
        return d;
    }

    /** {"relate": {"name": "read", "target": "article_no"}}: notes that the member did something to it. */
    private void relate(JsonObject spec, JsonObject member, String target) {
        if (!spec.has("relate") || target == null) return;
        String name = spec.getAsJsonObject("relate").get("name").getAsString();
        if (related(member, name, target)) return;
        JsonObject x = new JsonObject();
        x.addProperty("name", name);
        x.addProperty("subject", num(member));
        x.addProperty("target", target);
        x.addProperty("date", SfsServer.now());
        r.add("relations", x);
    }

    /** The first record of a kind that matches the request (start image, dialog, ...). */
    private JsonObject first(Request req, JsonObject spec, JsonObject member) throws Fail {
        List<JsonObject> items = select(req, spec, member);
        if (items.isEmpty()) throw new Fail("E0000404", "nothing to show");
        return wrap(spec, items.get(0));
    }

    /** Notifications newer than notification_last_view_date are unread; a history entry marks one read. */
    private JsonObject notifications(Request req, JsonObject spec, JsonObject member) throws Fail {
        if (req.get("notification_id") != null) {
            JsonObject h = new JsonObject();
            h.addProperty("notification_id", req.get("notification_id"));
            h.add("membership_number", member.get("membership_number"));
            r.add("notification_history", h);
        }
        List<JsonObject> items = select(req, spec, member);
        String last = req.get("notification_last_view_date");
        Set<String> read = new HashSet<>();
        for (JsonObject h : r.all("notification_history")) if (num(member).equals(Records.text(h.get("membership_number")))) read.add(Records.text(h.get("notification_id")));
        int unread = 0;
        for (JsonObject o : items) {
            String date = Records.text(o.get("insert_date"));
            boolean isUnread = (last == null || date != null && date.compareTo(last) > 0) && !read.contains(Records.text(o.get("notification_id")));
            o.addProperty("unread_flag", isUnread ? 1 : 0);
            if (isUnread) unread++;
        }
        JsonObject d = new JsonObject();
        if (spec.has("key")) {
            JsonArray a = new JsonArray();
            for (JsonObject o : page(req, items)) a.add(o);
            d.add(spec.get("key").getAsString(), a);
            d.addProperty("total_count", items.size());
        }
        d.addProperty("unread_count", String.valueOf(unread));
        return d;
    }

    /** Download sync: each downloaded contents id is enabled, disabled (not playable now) or deleted (gone). */
    private JsonObject sync(Request req, JsonObject spec, JsonObject member) {
        JsonArray enable = new JsonArray(), disable = new JsonArray(), delete = new JsonArray();
        int mbtc = member.has("mbtc") ? member.get("mbtc").getAsInt() : 0;
        Set<String> ids = new java.util.LinkedHashSet<>();
        Map<String, JsonElement> composedOf = new java.util.HashMap<>();  // the app's own composed id of each item it sent
        for (Map.Entry<String, String> e : req.params.entrySet()) if (e.getKey().replaceAll("\\[\\d+\\]", "").endsWith("contents_id") && !e.getKey().contains("composed")) ids.add(e.getValue());
        if (req.get("data") != null) {  // the app sends its list as one JSON parameter: data={"contents":[{"composed_contents_id":..,"contents_id":..}]}
            JsonElement list = com.google.gson.JsonParser.parseString(req.get("data")).getAsJsonObject().get("contents");
            if (list != null && list.isJsonArray()) for (JsonElement x : list.getAsJsonArray()) {
                ids.add(Records.text(x.getAsJsonObject().get("contents_id")));
                composedOf.put(Records.text(x.getAsJsonObject().get("contents_id")), x.getAsJsonObject().get("composed_contents_id"));
            }
        }
        for (JsonObject d : r.all("downloads")) if (num(member).equals(Records.text(d.get("membership_number")))) ids.add(Records.text(d.get("contents_id")));
        for (String id : ids) {
            JsonObject c = r.find("movies", "contents_id", id);
            JsonObject e = new JsonObject();
            e.addProperty("contents_id", id);
            if (c == null) {
                if (composedOf.get(id) != null) e.add("composed_contents_id", composedOf.get(id));
                delete.add(e);
            }
            else {
                int sales = c.has("sales_kind") ? c.get("sales_kind").getAsInt() : 1;
                boolean ok = sales == 1 || sales == 2 && mbtc > 0 || sales == 3 && !relations("purchase", num(member), id).isEmpty();
                e.add("composed_contents_id", c.get("composed_contents_id"));
                (ok ? enable : disable).add(e);
            }
        }
        JsonObject d = new JsonObject();
        d.add("enable", enable);
        d.add("disable", disable);
        d.add("delete", delete);
        return d;
    }

    private boolean related(JsonObject member, String name, String target) {
        return member != null && target != null && !relations(name, num(member), target).isEmpty();
    }

    private List<JsonObject> relations(String name, String subject, String target) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : r.all("relations")) {
            if (!name.equals(Records.text(x.get("name")))) continue;
            if (subject != null && !subject.equals(Records.text(x.get("subject")))) continue;
            if (target != null && !target.equals(Records.text(x.get("target")))) continue;
            out.add(x);
        }
        return out;
    }

    private int count(String kind, String field, String value) {
        int n = 0;
        for (JsonObject o : r.all(kind)) if (Records.matches(o, field, value)) n++;
        return n;
    }

    /** Several lists in one answer (contents top, notifications): {"parts": {"key": {list spec}}}. */
    private JsonObject composite(Request req, JsonObject spec, JsonObject member) throws Fail {
        JsonObject data = spec.has("data") ? spec.getAsJsonObject("data").deepCopy() : new JsonObject();
        for (Map.Entry<String, JsonElement> p : spec.getAsJsonObject("parts").entrySet()) {
            JsonObject part = p.getValue().getAsJsonObject();
            List<JsonObject> items = select(req, part, member);
            int max = part.has("max") ? part.get("max").getAsInt() : items.size();
            JsonArray a = new JsonArray();
            for (int i = 0; i < Math.min(max, items.size()); i++) a.add(items.get(i));
            if (part.has("as")) {
                // fields under the names the list reads: {"title": "goods_title", "image": "goods_images.0.image_url"}
                for (JsonElement x : a) for (Map.Entry<String, JsonElement> f : part.getAsJsonObject("as").entrySet()) {
                    JsonElement v = at(x, f.getValue().getAsString());
                    if (v != null && !v.isJsonNull()) x.getAsJsonObject().add(f.getKey(), v.deepCopy());
                }
            }
            if (part.has("section")) {
                // one titled section holding the items: {section_name, ..., movie_list: [...], total_count}
                JsonObject sec = part.getAsJsonObject("section").deepCopy();
                sec.add(part.get("list_key").getAsString(), a);
                sec.addProperty("total_count", items.size());
                JsonArray one = new JsonArray();
                if (!items.isEmpty()) one.add(sec);
                a = one;
            }
            data.add(p.getKey(), a);
        }
        return data;
    }

    /** Records a request (viewing history, reports, contact, logs) and answers from its spec. */
    private JsonObject record(Request req, JsonObject spec, JsonObject member) {
        JsonObject o = fields(req, spec);
        o.add("membership_number", member.get("membership_number"));
        o.addProperty("date", SfsServer.now());
        if (spec.has("enrich")) {
            // copies the title and image of the contents the record is about
            String cid = Records.text(o.get("contents_id"));
            for (JsonElement k : spec.getAsJsonArray("enrich")) {
                JsonObject c = r.find(k.getAsString(), "contents_id", cid);
                if (c == null) continue;
                for (String f : new String[]{"title", "image_url", "composed_title"}) if (c.has(f) && !o.has(f)) o.add(f, c.get(f).deepCopy());
                break;
            }
            // a view of a whole album, named by its composed id only (the photo viewer): {"composed": {"3": "photo_albums"}} by contents_kind
            JsonElement of = spec.has("composed") ? spec.getAsJsonObject("composed").get(String.valueOf(Records.text(o.get("contents_kind")))) : null;
            JsonObject album = of == null ? null : r.find(of.getAsString(), "contents_id", Records.text(o.get("composed_contents_id")));
            if (album != null) {
                if (!o.has("composed_title")) o.add("composed_title", album.get("title").deepCopy());
                if (!o.has("image_url") && album.has("image_url")) o.add("image_url", album.get("image_url").deepCopy());
            }
        }
        if (spec.has("relate")) relate(spec, member, Records.text(o.get(spec.getAsJsonObject("relate").get("target").getAsString())));
        r.add(spec.get("kind").getAsString(), o);
        storeFiles(req, spec, o);
        return reply(spec, o);
    }

    // ---- playback, purchases, downloads, takeover -------------------------------------------

    /** Player / live / book / music parameters: entitlement checked against the member. */
    private JsonObject play(Request req, JsonObject spec, JsonObject member) throws Fail {
        String id = req.get(str(spec, "id", "contents_id"));
        if (id == null && spec.has("id_list")) {
            List<String> ids = req.list(spec.get("id_list").getAsString());
            id = ids.isEmpty() ? null : ids.get(0);
        }
        String kind = spec.get("kind").getAsString();
        JsonObject c = r.find(kind, str(spec, "field", "contents_id"), id);
        // a volume of a series (its own id in the series' volume list)
        if (c == null && spec.has("volumes")) {
            for (JsonObject series : r.all(kind)) {
                if (!series.has(spec.get("volumes").getAsString())) continue;
                for (JsonElement v : series.getAsJsonArray(spec.get("volumes").getAsString())) {
                    if (c == null && id != null && id.equals(Records.text(v.getAsJsonObject().get("contents_id")))) c = v.getAsJsonObject();
                }
            }
        }
        if (c == null) throw new Fail("E0000404", "no contents " + id);
        int sales = c.has("sales_kind") ? c.get("sales_kind").getAsInt() : 1;
        int mbtc = paying(member);
        boolean purchased = !relations("purchase", num(member), Records.text(c.get("contents_id"))).isEmpty();
        if (sales == 2 && mbtc <= 0) throw new Fail("E0010001", "members only");
        if (sales == 3 && !purchased) throw new Fail("E0010002", "not purchased");
        if (spec.has("download") && c.has("download_enabled") && c.get("download_enabled").getAsInt() == 0) throw new Fail("E0010003", "download not allowed");
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject t = new JsonObject();
        t.addProperty("s", token);
        t.add("contents_id", c.get("contents_id"));
        t.add("membership_number", member.get("membership_number"));
        t.addProperty("date", SfsServer.now());
        r.add("play_tokens", t);
        JsonObject d = spec.has("data") ? spec.getAsJsonObject("data").deepCopy() : new JsonObject();
        String cid = Records.text(c.get("contents_id"));
        String json = d.toString().replace("{token}", token).replace("{contents_id}", cid).replace("\"{mbtc}\"", String.valueOf(mbtc));
        JsonObject out = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        if (out.has("live_type") && c.has("live_type")) out.add("live_type", c.get("live_type"));  // the live's own type (1 pseudo-live, 2 live)
        if (c.has("subtitle")) out.add("subtitle", c.get("subtitle").deepCopy());  // a movie's subtitles: the DFXP it names (SideServers) and its languages' labels
        if (out.has("ticket") && purchased) out.addProperty("ticket", token);  // a bought live's ticket, for the dome API's ticketing (LiveApi)
        // a download (download=1) reads the download playlists (SideServers): master, variant, key, https segments
        if ("1".equals(req.get("download")) && out.has("playparam")) out.getAsJsonObject("playparam").addProperty("url", "{base}/hls/" + cid + "/download/master.m3u8?s=" + token);
        if (spec.has("next")) {
            // the series' volume after this one (the series is the request's composed_contents_id): {"next": "next_story_info"}
            JsonObject series = r.find(kind, "contents_id", req.get("composed_contents_id"));
            JsonArray vols = series != null && series.has(spec.get("volumes").getAsString()) ? series.getAsJsonArray(spec.get("volumes").getAsString()) : new JsonArray();
            for (int i = 0; i + 1 < vols.size(); i++) {
                if (!cid.equals(Records.text(vols.get(i).getAsJsonObject().get("contents_id")))) continue;
                JsonObject v = vols.get(i + 1).getAsJsonObject(), n = new JsonObject();
                n.add("contents_id", v.get("contents_id"));
                n.add("title", v.get("title"));
                n.add("image_url", v.has("image_url") ? v.get("image_url") : v.get("image_big_url"));
                n.add("sales_type", v.get("sales_type"));
                n.addProperty("purchased", relations("purchase", num(member), Records.text(v.get("contents_id"))).isEmpty() ? 0 : 1);
                out.add(spec.get("next").getAsString(), n);
            }
        }
        if (spec.has("register")) {
            JsonObject dl = new JsonObject();
            dl.add("contents_id", c.get("contents_id"));
            dl.addProperty("composed_contents_id", req.get("composed_contents_id"));
            dl.add("membership_number", member.get("membership_number"));
            dl.addProperty("state", spec.get("register").getAsString());
            dl.addProperty("date", SfsServer.now());
            r.add("downloads", dl);
            // the member's device becomes one of their download devices
            String device = Records.text(member.get("device_id"));
            if (device != null && r.all("download_devices").stream().noneMatch(x -> device.equals(Records.text(x.get("device_id"))))) s.addDownloadDevice(member.get("membership_number").getAsInt(), device);
        }
        return out;
    }

    /**
     * Purchases: begin gives an order number; a notify can't verify a store receipt here, so it
     * answers the member's unchanged status (unpaid) or refuses an each-time purchase.
     */
    private JsonObject purchase(Request req, JsonObject spec, JsonObject member) throws Fail {
        String step = spec.get("step").getAsString();
        JsonObject d = new JsonObject();
        switch (step) {
            case "begin": {
                JsonObject o = fields(req, spec);
                long no = r.nextId("orders", "order_no");
                o.addProperty("order_no", no);
                o.add("membership_number", member.get("membership_number"));
                r.add("orders", o);
                d.addProperty("order_no", String.valueOf(no));
                d.addProperty("user_id", num(member));
                return d;
            }
            case "notify_subscription":
                record(req, spec, member);
                return subscription(new JsonObject(), member);
            default: // each-time purchase
                record(req, spec, member);
                throw new Fail("E0020001", "receipt could not be verified");
        }
    }

    /** Device change: register a code, confirm it, execute it (the session moves to that member). */
    private JsonObject takeover(Request req, JsonObject spec, JsonObject member) throws Fail {
        String step = spec.get("step").getAsString();
        JsonObject d = new JsonObject();
        if (step.equals("register")) {
            String pw = req.get("password");
            if (pw == null) throw new Fail("E0000400", "password is required");
            r.update(member, o -> o.addProperty("takeover_password", SfsServer.sha1(pw)));
            d.add("membership_number", member.get("membership_number"));
            return d;
        }
        JsonObject target = r.find("members", "membership_number", req.get("membership_number"));
        if (target == null || !target.has("takeover_password") || req.get("password") == null
                || !SfsServer.sha1(req.get("password")).equals(target.get("takeover_password").getAsString())) {
            throw new Fail("E0030001", "membership number or password is wrong");
        }
        if (step.equals("confirm")) {
            d.add("membership_number", target.get("membership_number"));
            d.add("nickname", target.get("nickname"));
            return d;
        }
        String device = member.has("device_id") ? member.get("device_id").getAsString() : null;
        String session = member.get("session").getAsString();
        r.update(member, o -> { o.remove("device_id"); o.remove("session"); });
        r.update(target, o -> {
            o.addProperty("device_id", device);
            o.addProperty("session", session);
            o.remove("takeover_password");
        });
        return d;
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The request's own fields (array parameters as arrays), minus the common parameters. */
    private static JsonObject fields(Request req, JsonObject spec) {
        JsonObject o = new JsonObject();
        Set<String> arrays = new HashSet<>();
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            String k = e.getKey();
            if (COMMON.contains(k)) continue;
            int b = k.indexOf('[');
            if (b > 0 && k.endsWith("]")) {
                arrays.add(k.substring(0, b));
                continue;
            }
            o.addProperty(k, e.getValue());
        }
        for (String a : arrays) {
            JsonArray arr = new JsonArray();
            for (String v : req.list(a)) arr.add(v);
            o.add(a, arr);
        }
        if (spec.has("ints")) {
            for (JsonElement i : spec.getAsJsonArray("ints")) {
                String f = i.getAsString();
                if (o.has(f) && o.get(f).isJsonPrimitive()) {
                    try { o.addProperty(f, Long.parseLong(o.get(f).getAsString())); } catch (NumberFormatException ignored) { }
                }
            }
        }
        return o;
    }

    /** Uploaded parts to URLs on the record: {"files": {"image": "icon"}} (a single part may go to several fields: "icon image"); arrays for name[i]. */
    private void storeFiles(Request req, JsonObject spec, JsonObject o) {
        if (!spec.has("files")) return;
        for (Map.Entry<String, JsonElement> f : spec.getAsJsonObject("files").entrySet()) {
            String part = f.getKey(), field = f.getValue().getAsString();
            JsonArray urls = new JsonArray();
            List<String> at = new ArrayList<>();  // each url's index in the request's arrays (files[i])
            String single = null;
            for (Map.Entry<String, Request.Part> p : req.files.entrySet()) {
                if (p.getKey().equals(part)) single = s.storeUpload(req, p.getValue().bytes, p.getValue().filename);
                else if (p.getKey().startsWith(part + "[")) {
                    at.add(p.getKey().substring(part.length() + 1, p.getKey().length() - 1).replaceFirst("^0+(?=.)", ""));
                    JsonObject t = new JsonObject();
                    t.addProperty("url", s.storeUpload(req, p.getValue().bytes, p.getValue().filename));
                    t.addProperty("thumbnail", Records.text(t.get("url")));
                    t.addProperty("thumbnail_url", Records.text(t.get("url")));
                    t.addProperty("thumbnail_id", urls.size() + 1);
                    t.addProperty("attachment_kind", p.getValue().type != null && p.getValue().type.startsWith("video") ? 2 : 1);
                    t.add("thumbnail_kind", t.get("attachment_kind"));  // 1 a photo, 2 a movie
                    t.addProperty("mime_type", p.getValue().type);
                    urls.add(t);
                }
            }
            List<String> kinds = req.list("attachment_kinds"), ids = req.list("attachment_ids");
            if (field.equals("thumbnails")) {
                // a collection item sent without its picture (not loaded on the device yet): the collection's own picture
                for (int n = 0; n < kinds.size() && n < ids.size(); n++) {
                    JsonObject item = "2".equals(kinds.get(n)) && !at.contains(String.valueOf(n)) ? r.find("collections", "collection_id", ids.get(n)) : null;
                    if (item == null || !item.has("image_url")) continue;
                    at.add(String.valueOf(n));
                    JsonObject t = new JsonObject();
                    for (String k : new String[]{"url", "thumbnail", "thumbnail_url"}) t.add(k, item.get("image_url"));
                    t.addProperty("thumbnail_id", urls.size() + 1);
                    t.addProperty("attachment_kind", 1);
                    t.addProperty("thumbnail_kind", 1);
                    urls.add(t);
                }
            }
            String one = single;
            if (one != null) r.update(o, x -> { for (String n : field.split(" ")) x.addProperty(n, one); });  // "image_url image_mid_url": each field
            else if (urls.size() > 0) r.update(o, x -> x.add(field, urls));
            if (field.equals("thumbnails") && urls.size() > 0) {
                // a feed's attachments, one per picture: the timeline reads contents[i] beside thumbnails[i]
                JsonArray contents = new JsonArray();
                for (int i = 0; i < urls.size(); i++) {
                    JsonElement t = urls.get(i);
                    JsonObject c = new JsonObject();
                    c.addProperty("attachment_type", t.getAsJsonObject().get("attachment_kind").getAsInt() == 2 ? 5 : 0);
                    c.addProperty("contents_kind", 0);
                    c.addProperty("playable_flag", 0);
                    // a collection item (attachment kind 2, its id the collection's): the contents it holds
                    int n = Integer.parseInt(at.get(i));
                    JsonObject item = n < kinds.size() && "2".equals(kinds.get(n)) && n < ids.size() ? r.find("collections", "collection_id", ids.get(n)) : null;
                    if (item != null && item.has("contents_type") && item.get("contents_type").getAsInt() == 1) {
                        // a movie: played from the article (attachment type 1)
                        for (String k : new String[]{"contents_id", "composed_contents_id", "title", "composed_title", "movie_id", "duration", "start_position"}) if (item.has(k)) c.add(k, item.get(k));
                        if (!c.has("movie_id")) c.addProperty("movie_id", Records.text(item.get("contents_id")));
                        c.addProperty("attachment_type", 1);
                        c.addProperty("contents_kind", 1);
                        c.addProperty("playable_flag", 1);
                    }
                    contents.add(c);
                }
                r.update(o, x -> x.add("contents", contents));
            }
        }
    }

    /** The fields of a record a create/update/delete answers with: {"reply": ["playlist_id"]}. */
    private static JsonObject reply(JsonObject spec, JsonObject o) {
        JsonObject d = new JsonObject();
        if (spec.has("reply")) for (JsonElement f : spec.getAsJsonArray("reply")) if (o.has(f.getAsString())) d.add(f.getAsString(), o.get(f.getAsString()).deepCopy());
        if (spec.has("data")) for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("data").entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
        return d;
    }

    private static JsonObject wrap(JsonObject spec, JsonObject o) {
        if (!spec.has("key")) return o;
        JsonObject d = new JsonObject();
        d.add(spec.get("key").getAsString(), o);
        return d;
    }

    /** The value at a dotted path (array steps are indexes: "goods_images.0.image_url"), or null. */
    private static JsonElement at(JsonElement v, String path) {
        for (String step : path.split("\\.")) {
            if (v == null || v.isJsonNull()) return null;
            if (v.isJsonArray()) v = Integer.parseInt(step) < v.getAsJsonArray().size() ? v.getAsJsonArray().get(Integer.parseInt(step)) : null;
            else v = v.getAsJsonObject().get(step);
        }
        return v;
    }

    private static String str(JsonObject spec, String key, String def) {
        return spec.has(key) ? spec.get(key).getAsString() : def;
    }
}
