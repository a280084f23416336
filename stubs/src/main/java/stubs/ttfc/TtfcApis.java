/*
 * Stands in for the ttfc backend's API logic: one entry per api name the app calls (its Api classes'
 * getApiName), each computing its answer from TtfcStore and the request (GET query / POST JSON body).
 * Field names are the ones the app's response models parse (data/response, @SerializedName).
 */
package stubs.ttfc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.ttfc.TtfcStore.Member;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubs.ttfc.TtfcStore.flag;
import static stubs.ttfc.TtfcStore.list;
import static stubs.ttfc.TtfcStore.num;
import static stubs.ttfc.TtfcStore.o;
import static stubs.ttfc.TtfcStore.str;

/**
 * Answers app API calls by name from in-memory data. The constructor registers one handler per api
 * name in a table. call() looks the name up: an unknown name gives a 404 error body, a handler's
 * return value becomes a 200 JSON answer (an empty object for null), and a thrown Refused becomes
 * an error body with its own status and code. Handlers read parameters through Req's helpers,
 * resolve records in TtfcStore's catalogue, posts, comments, news and members, and build views on
 * deep copies. Those views add computed fields such as favourite, like and comment counts and
 * image URLs, so the stored records stay unchanged. Some handlers also change the calling Member
 * or the store, and may replace r.me or set r.issueToken for the caller to read after call()
 * returns; lists are cut by page(), which takes "number" (20 by default) items from "page" (at
 * least 1).
 */
final class TtfcApis {
    // FavoriteType ordinals
    static final int F_PRODUCTION = 0, F_CONTENT = 1, F_EPISODE = 2, F_SCENE = 3, F_PAGE = 4, F_TAG = 5, F_USER = 6;
    // ContentType ordinals
    static final int VIDEO = 0, AUDIO = 1, BOOK = 2, LIVE = 3;

    /** One request: api name, HTTP method, parameters (query and body) and the calling member. */
    static final class Req {
        final String name, method;
        final JsonObject p;
        Member me;
        /** Set by initialize / device take-over / inheriting: the answer carries the member's token. */
        boolean issueToken;

        Req(String name, String method, JsonObject p, Member me) {
            this.name = name;
            this.method = method;
            this.p = p;
            this.me = me;
        }

        boolean has(String k) { return p.has(k) && !p.get(k).isJsonNull() && !p.get(k).getAsString().isEmpty(); }

        String s(String k) { return has(k) ? p.get(k).getAsString() : null; }

        int i(String k, int def) { return has(k) ? p.get(k).getAsInt() : def; }

        long l(String k) { return p.get(k).getAsLong(); }

        boolean b(String k) { return has(k) && p.get(k).getAsBoolean(); }

        /** A comma-separated id string ("1,2") or a JSON array of ids; empty when absent. */
        List<Long> ids(String k) {
            List<Long> out = new ArrayList<>();
            if (!p.has(k) || p.get(k).isJsonNull()) return out;
            if (p.get(k).isJsonArray()) {
                for (JsonElement e : p.getAsJsonArray(k)) out.add(e.getAsLong());
            } else {
                for (String x : p.get(k).getAsString().split(",")) if (!x.isBlank()) out.add(Long.parseLong(x.trim()));
            }
            return out;
        }

        List<JsonObject> objs(String k) { return list(p, k); }
    }

    static final class Result {
        final int status;
        final JsonElement body;

        Result(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Result error(int status, String code, String message) {
            return new Result(status, o("code", code, "message", message));
        }
    }

    /** Thrown by an entry to answer with an error body {code, message}. */
    static final class Refused extends RuntimeException {
        final int status;
        final String code;

        Refused(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final TtfcStore db;
    private final Map<String, Function<Req, Object>> table = new HashMap<>();

    TtfcApis(TtfcStore db) {
        this.db = db;
        session();
        top();
        catalog();
        playback();
        favorites();
        community();
        news();
        mypage();
        purchaseAndDownload();
    }

    Result call(Req r) {
        Function<Req, Object> f = table.get(r.name);
        if (f == null) return Result.error(404, "not_found", "unknown api " + r.name);
        try {
            Object out = f.apply(r);
            return new Result(200, out == null ? new JsonObject() : TtfcStore.el(out));
        } catch (Refused e) {
            return Result.error(e.status, e.code, e.getMessage());
        }
    }

    private void on(String name, Function<Req, Object> f) { table.put(name, f); }

    // ---- paging and lookups ----

    private static <T> List<T> page(List<T> all, Req r) {
        int number = r.i("number", 20), page = Math.max(1, r.i("page", 1));
        int from = Math.min(all.size(), (page - 1) * number);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + number)));
    }

    private static JsonObject byKey(List<JsonObject> l, String key, long id) {
        for (JsonObject x : l) if (x.has(key) && !x.get(key).isJsonNull() && x.get(key).getAsLong() == id) return x;
        return null;
    }

    private static JsonObject need(JsonObject x, String what) {
        if (x == null) throw new Refused(404, "not_found", what + " not found");
        return x;
    }

    private static JsonObject copy(JsonObject x) { return x.deepCopy(); }

    private List<JsonObject> cat(String k) { return list(db.catalog, k); }

    private JsonObject production(long id) { return byKey(cat("productions"), "production_id", id); }

    private JsonObject content(long id) { return byKey(cat("contents"), "content_id", id); }

    private JsonObject episode(long id) { return byKey(cat("episodes"), "episode_id", id); }

    private JsonObject category(long id) { return byKey(cat("categories"), "id", id); }

    private List<JsonObject> episodesOf(long contentId) {
        return cat("episodes").stream().filter(e -> num(e, "content_id") == contentId).collect(Collectors.toList());
    }

    private List<JsonObject> contentsOf(long productionId) {
        return cat("contents").stream().filter(c -> num(c, "production_id") == productionId).collect(Collectors.toList());
    }

    private static List<JsonObject> ordered(List<JsonObject> l, String dateKey, Req r) {
        List<JsonObject> out = new ArrayList<>(l);
        Comparator<JsonObject> c = Comparator.comparing(x -> Objects.toString(str(x, dateKey), ""));
        if (r.has("order")) out.sort(r.i("order", 0) == 0 ? c : c.reversed());
        return out;
    }

    // ---- views (each a superset of the keys the app's models read for that kind) ----

    private JsonObject prodView(JsonObject p, Member me) {
        JsonObject v = copy(p);
        int id = num(p, "production_id");
        v.addProperty("id", id);
        v.addProperty("favorite_flag", db.fav(F_PRODUCTION, id, me));
        v.addProperty("favorite_count", String.valueOf(db.favOf(F_PRODUCTION, id).size()));
        v.addProperty("post_count", String.valueOf(postsAbout(0, id).size()));
        v.addProperty("new_arrivals_count", "0");
        return v;
    }

    private JsonObject contentView(JsonObject c, Member me) {
        JsonObject v = copy(c);
        int id = num(c, "content_id");
        JsonObject p = production(num(c, "production_id")), g = category(num(c, "category_id"));
        v.addProperty("id", id);
        v.addProperty("content_title", str(c, "title"));
        v.addProperty("thumbnail_url", db.img("content" + id));
        v.addProperty("genre_icon_url", g == null ? null : str(g, "icon_url"));
        v.addProperty("production_title", p == null ? null : str(p, "title"));
        v.addProperty("favorite_flag", db.fav(F_CONTENT, id, me));
        v.addProperty("favorite_count", String.valueOf(db.favOf(F_CONTENT, id).size()));
        v.addProperty("post_count", String.valueOf(postsAbout(1, id).size()));
        v.addProperty("new_arrivals_count", "0");
        v.addProperty("purchased_flag", false);
        return v;
    }

    private JsonObject episodeView(JsonObject e, Member me) {
        JsonObject v = copy(e);
        int id = num(e, "episode_id");
        JsonObject c = content(num(e, "content_id"));
        JsonObject p = production(num(c, "production_id"));
        v.addProperty("id", id);
        v.addProperty("content_type", num(c, "content_type"));
        v.addProperty("production_id", num(c, "production_id"));
        v.addProperty("thumbnail_url", db.img("ep" + id));
        v.addProperty("episode_title", str(e, "title"));
        v.addProperty("content_title", str(c, "title"));
        v.addProperty("production_title", str(p, "title"));
        v.addProperty("genre_label", str(c, "genre_label"));
        v.addProperty("content_label", str(c, "content_label"));
        v.addProperty("playback_status", playback(me, id));
        v.addProperty("favorite_flag", db.fav(F_EPISODE, id, me));
        v.addProperty("new_arrivals_flag", false);
        v.addProperty("purchased_flag", false);
        v.addProperty("download_enable_flag", num(c, "content_type") <= AUDIO);
        return v;
    }

    /** 0 not viewed, 1 part viewed, 2 viewed to the end (from send_viewing_status). */
    private int playback(Member me, int episodeId) {
        for (JsonObject h : me.history) {
            if (num(h, "episode_id") == episodeId) return num(h, "viewed_percentage") >= 90 ? 2 : 1;
        }
        return 0;
    }

    private boolean billing(JsonObject episode, Member me) { return flag(episode, "free_flag") || me.paid; }

    /** An article with free_flag false (a missing flag counts as free, as the app reads it) is refused to a member not paid, with the api's code. */
    private static void paidArticle(JsonObject article, Member me, String code) {
        if (article.has("free_flag") && !flag(article, "free_flag") && !me.paid) throw new Refused(403, code, "This article is for paid members");
    }

    private JsonObject userView(Member m, Member me) {
        return o("id", m.id, "member_id", m.id, "name", m.name(), "icon_url", iconUrl(m), "url", iconUrl(m),
                "self_introduction", str(m.profile, "self_introduction"), "favorite_flag", db.fav(F_USER, m.id, me),
                "profile_transition_flag", !m.official && m != me);
    }

    String iconUrl(Member m) { return db.img("icon" + num(m.profile, "icon_id")); }

    private JsonObject postView(JsonObject p, Member me) {
        JsonObject v = copy(p);
        int id = num(p, "post_id");
        Member m = db.members.get(p.get("member_id").getAsLong());
        v.addProperty("id", id);
        v.addProperty("user_name", m == null ? "" : m.name());
        v.addProperty("post_name", m == null ? "" : m.name());
        v.addProperty("user_icon_url", m == null ? db.img("icon1") : iconUrl(m));
        v.addProperty("official_flag", flag(p, "official_flag"));
        v.addProperty("draft_flag", flag(p, "draft_flag"));
        v.addProperty("myself_flag", m == me);
        v.addProperty("like_count", String.valueOf(db.likesOf(1, id).size()));
        v.addProperty("like_flag", db.likesOf(1, id).contains(me.id));
        v.addProperty("comment_count", String.valueOf(commentsOn(1, id, null).size()));
        v.addProperty("delivery_date", str(p, "post_date"));
        if (!v.has("post_label")) v.add("post_label", null);
        JsonArray app = p.getAsJsonArray("appended_list");
        v.addProperty("thumbnail_url", app != null && app.size() > 0 ? str(app.get(0).getAsJsonObject(), "thumbnail_url") : null);
        if (!v.has("text") || v.get("text").isJsonNull()) v.addProperty("text", "");
        return v;
    }

    /** Posts the member may see (published, or own drafts; none by members it blocked). */
    private List<JsonObject> visiblePosts(Member me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.posts) {
            long owner = p.get("member_id").getAsLong();
            if (me.blocks.contains(owner) || (flag(p, "draft_flag") && owner != me.id)) continue;
            out.add(p);
        }
        out.sort(Comparator.comparing((JsonObject x) -> str(x, "post_date")).reversed());
        return out;
    }

    /** Published posts whose appended items name the production (0), content (1) or episode (2). */
    private List<JsonObject> postsAbout(int hierarchy, long id) {
        String key = hierarchy == 0 ? "production_id" : hierarchy == 1 ? "content_id" : "episode_id";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.posts) {
            if (flag(p, "draft_flag")) continue;
            for (JsonObject a : list(p, "appended_list")) if (a.has(key) && !a.get(key).isJsonNull() && a.get(key).getAsLong() == id) { out.add(p); break; }
        }
        return out;
    }

    private JsonObject newsView(JsonObject n, Member me) {
        JsonObject v = copy(n);
        int id = num(n, "id");
        JsonObject c = category(num(n, "category_id"));
        v.addProperty("news_id", id);
        v.addProperty("thumbnail_url", db.img("news" + id));
        v.addProperty("big_thumbnail_url", db.img("news" + id));
        v.addProperty("small_thumbnail_url", db.img("news" + id));
        v.addProperty("category_name", c == null ? "" : str(c, "name"));
        v.addProperty("like_count", String.valueOf(db.likesOf(0, id).size()));
        v.addProperty("like_flag", db.likesOf(0, id).contains(me.id));
        v.addProperty("comment_count", String.valueOf(commentsOn(0, id, null).size()));
        v.addProperty("new_arrivals_flag", !me.readTypes.contains(0));
        v.addProperty("clip_flag", me.clips.contains(id));
        return v;
    }

    /** Comments on an article (articleType 0 news, 1 post): top level when parent is null, else replies. */
    private List<JsonObject> commentsOn(int articleType, long articleId, Long parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db.comments) {
            if (num(c, "article_type") != articleType || num(c, "article_id") != articleId) continue;
            Long pid = c.has("parent_id") && !c.get("parent_id").isJsonNull() ? c.get("parent_id").getAsLong() : null;
            if (Objects.equals(pid, parent)) out.add(c);
        }
        return out;
    }

    private JsonObject commentView(JsonObject c, Member me) {
        JsonObject v = copy(c);
        Member m = db.members.get(c.get("member_id").getAsLong());
        v.addProperty("user_name", m == null ? "" : m.name());
        v.addProperty("user_icon_url", m == null ? db.img("icon1") : iconUrl(m));
        v.addProperty("myself_flag", m == me);
        v.addProperty("stamp_url", c.has("stamp_id") && !c.get("stamp_id").isJsonNull() ? db.img("stamp" + num(c, "stamp_id")) : null);
        v.addProperty("reply_count", commentsOn(num(c, "article_type"), num(c, "article_id"), c.get("comment_id").getAsLong()).size());
        v.addProperty("delete_flag", false);
        if (!v.has("text") || v.get("text").isJsonNull()) v.addProperty("text", "");
        return v;
    }

    private JsonObject profile(Member m, Member me) {
        JsonObject pr = m.profile;
        return o("name", m.name(), "member_id", m.id, "join_date", m.joinDate, "continuation_days", m.days(),
                "mailaddress", m == me && m.bnidLink ? m.bnidId : null, "background_url", db.img("bg" + num(pr, "background_id")), "user_icon_url", iconUrl(m),
                "icon_url", iconUrl(m), "badge_url", db.img("badge" + num(pr, "badge_id")),
                "self_introduction", str(pr, "self_introduction"), "favorite_production_flag", flag(pr, "favorite_production_flag"),
                "gender", pr.has("gender") ? pr.get("gender") : null, "birthday", str(pr, "birthday"),
                "prefectures", str(pr, "prefectures"), "myself_flag", m == me, "need_accountdel_flag", false,
                "paid_member_flag", m.paid, "favorite_flag", db.fav(F_USER, m.id, me), "billing_type", m.paid ? 1 : 0,
                "bnid_link_flag", m.bnidLink, "main_device_flag", m.mainDevice, "billing_possible_flag", true,
                "name_not_set_flag", m.name().isEmpty());
    }

    private Member target(Req r) {
        if (!r.has("member_id")) return r.me;
        Member m = db.members.get(r.l("member_id"));
        if (m == null) throw new Refused(404, "not_found", "member not found");
        return m;
    }

    private static String text(Req r, String k) { return r.has(k) ? r.s(k) : ""; }

    // ---- startup / session ----

    private void session() {
        on("initialize", r -> { r.issueToken = true; return profile(r.me, r.me); });
        on("device_take_over", r -> {
            String device = r.s("device_id");
            Member to = db.members.values().stream().filter(m -> device != null && device.equals(m.legacyDeviceId)).findFirst()
                    .orElseThrow(() -> new Refused(404, "231_ERR_001", "no member for this device"));
            to.legacyDeviceId = null;
            r.me = db.moveDevice(r.me, to);
            r.issueToken = true;
            return null;
        });
        on("app_param", r -> db.app.get("app_param"));
        on("push_token", r -> {
            for (Map.Entry<String, JsonElement> e : r.p.entrySet()) if (e.getValue().isJsonPrimitive()) r.me.pushToken = e.getValue().getAsString();
            return null;
        });
        on("onboarding", r -> db.app.get("onboarding"));
        on("profile", r -> profile(target(r), r.me));
        on("qrcode_token", r -> o("token", r.me.id + ":" + db.newToken()));
        on("regist_membership_inheriting_password", r -> { r.me.inheritPassword = r.s("password"); return null; });
        on("membership_inheriting_prepare", r -> { Member m = inheritTarget(r); return o("id", m.id, "name", m.name()); });
        on("membership_inheriting", r -> {
            Member m = inheritTarget(r);
            m.inheritPassword = null;
            r.me = db.moveDevice(r.me, m);
            r.issueToken = true;
            return null;
        });
        on("bnid_link", r -> {
            if (!r.has("code")) throw new Refused(400, "bnid_error", "no code");
            String id = db.takeBnidCode(r.s("code"));
            if (id == null) throw new Refused(400, "bnid_error", "the code was not issued by the sign-in");
            r.me.bnidLink = true;
            r.me.bnidId = id;
            return null;
        });
        on("bnid_unlink", r -> { r.me.bnidLink = false; r.me.bnidId = null; return null; });
        on("delete_profile", r -> { db.members.remove(r.me.id); r.me.token = null; return null; });
    }

    private Member inheritTarget(Req r) {
        Member m = db.members.get(r.l("id"));
        if (m == null || m.inheritPassword == null || !m.inheritPassword.equals(r.s("password")))
            throw new Refused(400, "inheriting_error", "id or password is wrong");
        return m;
    }

    // ---- top page ----

    private void top() {
        on("top_news_list", r -> {
            List<JsonObject> all = db.news.stream().filter(n -> num(n, "category_id") != 13).collect(Collectors.toList());
            Map<Integer, List<JsonObject>> byCat = new LinkedHashMap<>();
            for (JsonObject n : all) byCat.computeIfAbsent(num(n, "category_id"), k -> new ArrayList<>()).add(n);
            JsonArray blocks = new JsonArray();
            byCat.forEach((cid, l) -> blocks.add(o("small_category_id_list", l.stream().map(n -> num(n, "small_category_id")).distinct().collect(Collectors.toList()),
                    "title", str(category(cid), "name"), "see_more_flag", l.size() > 3,
                    "news_list", l.stream().limit(3).map(n -> newsView(n, r.me)).collect(Collectors.toList()))));
            JsonObject first = all.isEmpty() ? null : newsView(all.get(0), r.me);
            return o("representative_news", first == null ? null : o("id", first.get("id"), "thumbnail_url", first.get("thumbnail_url"), "new_arrivals_flag", false),
                    "news_block_list", blocks);
        });
        on("top_maintenance_notice_list", r -> o("category_id", 13, "category_name", str(category(13), "name"),
                "news_list", db.news.stream().filter(n -> num(n, "category_id") == 13).map(n -> newsView(n, r.me)).collect(Collectors.toList())));
        on("top_post_list", r -> {
            List<JsonObject> vis = visiblePosts(r.me).stream().filter(p -> !flag(p, "draft_flag")).map(p -> postView(p, r.me)).collect(Collectors.toList());
            List<JsonObject> official = vis.stream().filter(p -> flag(p, "official_flag")).collect(Collectors.toList());
            List<JsonObject> users = vis.stream().filter(p -> !flag(p, "official_flag")).limit(5).peek(p -> p.addProperty("new_arrivals_flag", false)).collect(Collectors.toList());
            List<JsonObject> pcats = cat("categories").stream().filter(c -> num(c, "type") == 1).collect(Collectors.toList());
            List<Integer> ids = pcats.stream().map(c -> num(c, "id")).collect(Collectors.toList());
            List<String> names = pcats.stream().map(c -> str(c, "name")).collect(Collectors.toList());
            JsonObject rep = official.isEmpty() ? null : o("id", official.get(0).get("id"), "thumbnail_url", db.img("post" + official.get(0).get("id")), "new_arrivals_flag", false);
            return o("representative_post", rep, "official_post_category_id", ids, "official_post_category_name", names,
                    "official_post", o("see_more_flag", official.size() > 3, "official_post_list", official.stream().limit(3)
                            .peek(p -> { if (p.get("thumbnail_url").isJsonNull()) p.addProperty("thumbnail_url", db.img("post" + p.get("id"))); })
                            .collect(Collectors.toList())),
                    "user_post_category_id", ids, "user_post_category_name", names, "user_post_list", users);
        });
        on("top_special_feature_list", r -> {
            List<JsonObject> blocks = new ArrayList<>();
            for (JsonObject f : cat("special_features")) {
                List<JsonObject> cs = featureContents(f, r.me);
                blocks.add(o("id", num(f, "id"), "name", str(f, "name"), "see_more_flag", cs.size() > 4, "content_list", cs.stream().limit(4).collect(Collectors.toList())));
            }
            JsonObject rep = blocks.isEmpty() ? null : o("id", num(blocks.get(0), "id"), "thumbnail_url", db.img("feature" + num(blocks.get(0), "id")), "new_arrivals_flag", false);
            return o("representative_content", rep, "special_feature_block_list", blocks);
        });
        on("top_recommendation_list", r -> {
            List<JsonObject> l = recommendations(r.me);
            return o("see_more_flag", l.size() > 4, "recommendation_list", l.stream().limit(4).collect(Collectors.toList()));
        });
        on("top_campaign_list", r -> campaigns(r.me, list(db.items, "campaigns")));
        on("campaign_list", r -> campaigns(r.me, page(list(db.items, "campaigns"), r)));
        on("broadcast_latest_story_list", r -> cat("episodes").stream()
                .filter(e -> num(content(num(e, "content_id")), "content_type") == VIDEO)
                .sorted(Comparator.comparing((JsonObject e) -> str(e, "delivery_date")).reversed()).limit(5)
                .map(e -> { JsonObject v = episodeView(e, r.me); v.add("on_air_date", e.get("delivery_date")); return v; })
                .collect(Collectors.toList()));
        on("browsing_content", r -> {
            if (r.me.history.isEmpty()) return new JsonObject();
            JsonObject h = r.me.history.get(0);
            JsonObject e = episode(num(h, "episode_id"));
            return e == null ? new JsonObject() : episodeView(e, r.me);
        });
        on("live_list", r -> list(db.catalog, "lives").stream()
                .map(l -> o("id", num(l, "content_id"), "title", str(l, "title"), "thumbnail_url", db.img("live" + num(l, "content_id"))))
                .collect(Collectors.toList()));
        on("notification_count", r -> {
            long unread = list(db.community, "important_messages").stream().filter(m -> !r.me.readMessages.contains(num(m, "id"))).count();
            return o("count", unread + (r.me.readTypes.contains(0) ? 0 : db.news.size()));
        });
        on("read_new_notification", r -> { r.me.readTypes.add(r.i("type", 0)); return null; });
        on("popup_list", r -> list(db.items, "popups"));
        on("online_store_prepare", r -> o("url", r.has("origin_url") ? r.s("origin_url") : db.base + "/store"));
        on("campaign_prepare", r -> {
            JsonObject c = need(byKey(list(db.items, "campaigns"), "id", r.l("id")), "campaign");
            return o("title", str(c, "title"), "url", db.base + "/campaign/" + num(c, "id"));
        });
        on("enquete_prepare", r -> {
            JsonObject c = need(byKey(list(db.items, "campaigns"), "id", r.l("id")), "enquete");
            return o("title", str(c, "title"), "url", db.base + "/enquete/" + num(c, "id"));
        });
    }

    private JsonObject campaigns(Member me, List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : l) {
            JsonObject v = copy(c);
            v.addProperty("applied_flag", me.applied.contains(num(c, "id")));
            v.addProperty("thumbnail_url", db.img("campaign" + num(c, "id")));
            out.add(v);
        }
        JsonObject rep = out.isEmpty() ? null : o("id", num(out.get(0), "id"), "thumbnail_url", db.img("campaign" + num(out.get(0), "id")), "new_arrivals_flag", false);
        return o("representative_campaign", rep, "campaign_list", out);
    }

    private List<JsonObject> featureContents(JsonObject f, Member me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : f.getAsJsonArray("content_ids")) {
            JsonObject c = content(id.getAsLong());
            if (c != null) out.add(contentView(c, me));
        }
        return out;
    }

    private List<JsonObject> recommendations(Member me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : db.catalog.getAsJsonArray("recommendations")) out.add(contentView(content(id.getAsLong()), me));
        return out;
    }

    // ---- browsing the catalogue ----

    private void catalog() {
        on("recommendation_list", r -> page(recommendations(r.me), r));
        on("series", r -> cat("series"));
        on("category_list", r -> cat("categories").stream().filter(c -> !r.has("type") || num(c, "type") == r.i("type", 0)).collect(Collectors.toList()));
        on("period_list", r -> db.catalog.get("periods"));
        on("series_production_list", r -> {
            List<Long> periods = r.ids("period_id");
            return page(cat("productions").stream()
                    .filter(p -> num(p, "series_id") == r.i("series_id", 0))
                    .filter(p -> periods.isEmpty() || periods.contains(Long.parseLong(str(p, "period_id"))))
                    .filter(p -> !r.b("updating_flag") || flag(p, "updating_flag"))
                    .filter(p -> !r.b("favorite_flag") || db.fav(F_PRODUCTION, num(p, "production_id"), r.me))
                    .map(p -> prodView(p, r.me)).collect(Collectors.toList()), r);
        });
        on("special_feature_list", r -> page(cat("special_features"), r).stream()
                .map(f -> o("id", num(f, "id"), "name", str(f, "name"), "content_list", featureContents(f, r.me))).collect(Collectors.toList()));
        on("special_feature_content_list", r -> {
            JsonObject f = need(byKey(cat("special_features"), "id", r.l("special_feature_id")), "special feature");
            return o("thumbnail_url", db.img("feature" + num(f, "id")), "title", str(f, "name"),
                    "content_list", page(filterContents(featureContents(f, r.me), r), r));
        });
        on("genre_content_list", r -> {
            JsonObject g = need(category(r.l("category_id")), "category");
            List<JsonObject> l = cat("contents").stream().filter(c -> num(c, "category_id") == num(g, "id")).map(c -> contentView(c, r.me)).collect(Collectors.toList());
            return o("thumbnail_url", str(g, "icon_url"), "title", str(g, "name"), "description", null, "content_list", page(filterContents(l, r), r));
        });
        on("production_content_list", r -> {
            JsonObject v = prodView(need(production(r.l("production_id")), "production"), r.me);
            List<Long> cats = r.ids("category_id");
            List<JsonObject> l = contentsOf(r.l("production_id")).stream().filter(c -> cats.isEmpty() || cats.contains((long) num(c, "category_id")))
                    .map(c -> contentView(c, r.me)).collect(Collectors.toList());
            v.add("content_list", TtfcStore.el(page(filterContents(l, r), r)));
            return v;
        });
        on("content_episode_list", r -> {
            JsonObject v = contentView(need(content(r.l("content_id")), "content"), r.me);
            List<JsonObject> eps = episodesOf(r.l("content_id")).stream().map(e -> episodeView(e, r.me)).collect(Collectors.toList());
            v.add("meta_data_list", TtfcStore.el(List.of(o("title", "Year", "data", str(v, "production_year")))));
            v.addProperty("episode_count", eps.size());
            v.add("episode_list", TtfcStore.el(eps));
            return v;
        });
        on("audio_content_list", r -> page(cat("contents").stream().filter(c -> num(c, "content_type") == AUDIO)
                .map(c -> contentView(c, r.me)).collect(Collectors.toList()), r));
        on("live_detail", r -> {
            JsonObject l = need(byKey(list(db.catalog, "lives"), "content_id", r.l("content_id")), "live");
            JsonObject v = copy(l);
            // LiveStatus ordinal (0 before, 1 during, 2 after) and the seconds until start and end, from the
            // seed's start (relative to the server's start) and duration.
            long now = System.currentTimeMillis() / 1000, start = db.started + num(l, "starts_in_seconds"), end = start + num(l, "duration_seconds");
            v.addProperty("status", now < start ? 0 : now < end ? 1 : 2);
            v.addProperty("delivery_start_seconds", Math.max(0, start - now));
            v.addProperty("delivery_end_seconds", Math.max(0, end - now));
            v.addProperty("thumbnail_url", db.img("live" + num(l, "content_id")));
            v.addProperty("content_title", str(content(num(l, "content_id")), "title"));
            v.addProperty("free_flag", flag(content(num(l, "content_id")), "free_flag"));
            v.addProperty("purchased_flag", false);
            for (JsonElement s : v.getAsJsonArray("schedule_list")) s.getAsJsonObject().addProperty("thumbnail_url", db.img("live" + num(l, "content_id")));
            return v;
        });
        on("search", r -> {
            String kw = text(r, "keyword").toLowerCase();
            if (!kw.isEmpty()) { r.me.searches.remove(kw); r.me.searches.add(0, kw); }
            List<JsonObject> maybe = cat("productions").stream().filter(p -> str(p, "title").toLowerCase().contains(kw))
                    .map(p -> { JsonObject v = prodView(p, r.me); v.add("suggestion_list", TtfcStore.el(List.of(str(p, "title")))); return v; })
                    .collect(Collectors.toList());
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject c : cat("contents")) {
                if (!str(c, "title").toLowerCase().contains(kw)) continue;
                JsonObject v = searchItem(contentView(c, r.me), 1, r.me);
                hits.add(v);
            }
            if (!r.b("episode_exclusion_flag")) for (JsonObject e : cat("episodes")) {
                if (str(e, "title").toLowerCase().contains(kw)) hits.add(searchItem(episodeView(e, r.me), 2, r.me));
            }
            if (!r.b("column_exclusion_flag")) for (JsonObject n : db.news) {
                if (num(n, "category_id") == 12 && str(n, "title").toLowerCase().contains(kw)) {
                    // the app reads a column as a content hit of content type 4 whose id is the column list's column_category_id
                    JsonObject v = searchItem(newsView(n, r.me), 1, r.me);
                    v.addProperty("id", num(n, "column_category_id"));
                    v.addProperty("content_type", 4);
                    hits.add(v);
                }
            }
            return o("maybe", maybe, "search_result", page(ordered(hits, "delivery_date", r), r));
        });
        on("search_episode", r -> {
            String kw = text(r, "keyword").toLowerCase();
            return episodesOf(r.l("content_id")).stream().filter(e -> str(e, "title").toLowerCase().contains(kw))
                    .map(e -> searchItem(episodeView(e, r.me), 2, r.me))
                    .filter(v -> !r.b("favorite_flag") || flag(v, "favorite_flag")).collect(Collectors.toList());
        });
        on("search_history_list", r -> new ArrayList<>(r.me.searches));
        on("search_maybe", r -> {
            String kw = Objects.toString(r.has("keyword") ? r.s("keyword") : r.p.entrySet().stream().findFirst().map(e -> e.getValue().getAsString()).orElse(""), "").toLowerCase();
            List<String> out = new ArrayList<>();
            for (JsonObject p : cat("productions")) if (str(p, "title").toLowerCase().contains(kw)) out.add(str(p, "title"));
            for (JsonObject c : cat("contents")) if (str(c, "title").toLowerCase().contains(kw)) out.add(str(c, "title"));
            return out;
        });
    }

    /** A search hit: type is the hierarchy (1 content, a column among them, 2 episode). */
    private JsonObject searchItem(JsonObject v, int type, Member me) {
        v.addProperty("type", type);
        if (!v.has("genre_icon_url_list")) v.add("genre_icon_url_list", new JsonArray());
        v.addProperty("new_arrivals_count", 0);
        return v;
    }

    private List<JsonObject> filterContents(List<JsonObject> l, Req r) {
        List<Long> series = r.ids("series_id");
        List<JsonObject> out = l.stream()
                .filter(c -> series.isEmpty() || series.contains((long) num(production(num(c, "production_id")), "series_id")))
                .filter(c -> !r.b("favorite_flag") || flag(c, "favorite_flag")).collect(Collectors.toList());
        return ordered(out, "delivery_date", r);
    }

    // ---- playback ----

    private JsonObject playable(Req r) {
        JsonObject e = need(episode(r.l("episode_id")), "episode");
        if (!billing(e, r.me)) throw new Refused(403, "paid_member_only", "This episode is for paid members");
        if (r.b("download_flag") && !r.me.paid) throw new Refused(403, "paid_member_only", "Downloads are for paid members");
        return e;
    }

    private long currentTime(Member me, int episodeId) {
        for (JsonObject h : me.history) if (num(h, "episode_id") == episodeId) return h.get("current_time").getAsLong();
        return 0;
    }

    private void playback() {
        on("episode_detail", r -> {
            JsonObject e = need(episode(r.l("episode_id")), "episode");
            JsonObject v = episodeView(e, r.me);
            List<JsonObject> siblings = episodesOf(num(e, "content_id"));
            int i = siblings.indexOf(e);
            v.addProperty("previous_episode_id", i > 0 ? num(siblings.get(i - 1), "episode_id") : 0);
            v.addProperty("next_episode_id", i + 1 < siblings.size() ? num(siblings.get(i + 1), "episode_id") : 0);
            v.addProperty("favorite_count", String.valueOf(db.favOf(F_EPISODE, num(e, "episode_id")).size()));
            v.addProperty("post_count", String.valueOf(postsAbout(2, num(e, "episode_id")).size()));
            v.addProperty("billing_flag", !flag(e, "free_flag")); // billed, as audio_play_params: a billed track can't go in a playlist
            return v;
        });
        on("video_play_params", r -> {
            JsonObject e = playable(r);
            int id = num(e, "episode_id");
            JsonObject v = episodeView(e, r.me);
            v.addProperty("content_thumbnail_url", db.img("content" + num(e, "content_id")));
            v.addProperty("episode_thumbnail_url", db.img("ep" + id));
            v.add("play_info", o(
                    "playparam", o("url", db.base + "/media/hls/" + (r.b("download_flag") ? "dl/" : "") + "ep" + id + ".m3u8", "total_time", num(e, "total_time"), "current_time", currentTime(r.me, id)),
                    "renditioninfo", List.of(o("name", "360p", "video_width", 640, "video_height", 360, "video_bitrate", 800000)),
                    "playlog", o("key", "play-" + r.me.id + "-" + id),
                    "subtitles", List.of(o("language_name", "Japanese", "language_code", "ja", "url", db.base + "/media/sub/ja.vtt")),
                    "skipinfo", o("opening_start_time", null, "opening_end_time", null, "ending_start_time", null, "ending_end_time", null),
                    "age_limit", o("label", "G", "original_label", null, "text", null),
                    "seekbar_thumbnail_set_value", o("horizontal_number", 1, "vertical_number", 1, "thumbnail_width", 160, "thumbnail_height", 90, "display_interval", 10),
                    "seekbar_thumbnail", List.of(o("thumbnail_url", db.img("seek" + id)))));
            return v;
        });
        on("audio_play_params", r -> {
            JsonObject e = playable(r);
            int id = num(e, "episode_id");
            JsonObject v = episodeView(e, r.me);
            v.addProperty("billing_flag", !flag(e, "free_flag")); // the record's own: a billed track can't go in a playlist
            v.addProperty("download_limit", System.currentTimeMillis() + 30L * 86400_000L);
            v.add("expiration_date", null);
            v.add("member_limit_date", null);
            // a download (download_flag) is one file the app fetches whole and plays from storage; playing streams the HLS
            String url = r.b("download_flag") ? "/media/audio/ep" + id + ".aac" : "/media/hls/ep" + id + ".m3u8";
            v.add("audio_info", o("url", db.base + url, "total_time", num(e, "total_time"),
                    "current_time", currentTime(r.me, id), "playlog", o("key", "play-" + r.me.id + "-" + id)));
            return v;
        });
        on("book_play_params", r -> {
            JsonObject e = playable(r);
            int id = num(e, "episode_id");
            JsonObject v = episodeView(e, r.me);
            List<JsonObject> siblings = episodesOf(num(e, "content_id"));
            int i = siblings.indexOf(e);
            JsonObject next = i + 1 < siblings.size() ? siblings.get(i + 1) : null;
            v.addProperty("next_episode_id", next == null ? null : num(next, "episode_id"));
            v.addProperty("next_episode_title", next == null ? null : str(next, "title"));
            v.addProperty("next_thumbnail_url", next == null ? null : db.img("ep" + num(next, "episode_id")));
            int pages = Math.max(1, num(e, "pages"));
            List<JsonObject> info = new ArrayList<>();
            for (int p = 1; p <= pages; p++) {
                int pageId = id * 100 + p;
                info.add(o("id", pageId, "url", db.img("page" + pageId), "favorite_flag", db.fav(F_PAGE, pageId, r.me)));
            }
            // Page numbers count from 1, as the player sends them back (BookPlayerViewModel): an unread volume opens on page 1.
            v.add("bookinfo", o("spread_direction", 0, "total_page_number", pages, "current_page_number", Math.max(1, (int) currentTime(r.me, id))));
            v.add("pageinfo", TtfcStore.el(info));
            v.add("playlog", o("key", "play-" + r.me.id + "-" + id));
            return v;
        });
        on("live_play_params", r -> {
            JsonObject e = playable(r);
            return o("play_info", o("playparam", o("url", db.base + "/media/hls/live" + num(e, "episode_id") + ".m3u8", "current_time", null, "live_flag", true),
                    "playlog", o("key", "live-" + r.me.id + "-" + num(e, "episode_id")), "subtitles", List.of()));
        });
        on("chromecast_playlog_key", r -> o("playlog_key", "cast-" + r.me.id + "-" + r.i("episode_id", 0)));
        on("send_viewing_status", r -> {
            JsonObject e = need(episode(r.l("episode_id")), "episode");
            r.me.history.removeIf(h -> num(h, "episode_id") == num(e, "episode_id"));
            r.me.history.add(0, o("viewing_history_id", db.nextId.incrementAndGet(), "episode_id", num(e, "episode_id"),
                    "content_id", num(e, "content_id"), "current_time", r.i("current_time", 0),
                    "viewed_percentage", r.i("viewed_percentage", 0), "viewing_date", TtfcStore.now()));
            return null;
        });
        on("viewing_history_list", r -> page(r.me.history.stream().map(h -> {
            JsonObject v = episodeView(episode(num(h, "episode_id")), r.me);
            v.add("viewing_history_id", h.get("viewing_history_id"));
            v.add("viewing_date", h.get("viewing_date"));
            v.addProperty("genre_icon_url", str(category(num(content(num(h, "content_id")), "category_id")), "icon_url"));
            return v;
        }).collect(Collectors.toList()), r));
        on("delete_viewing_history", r -> {
            for (JsonObject d : r.objs("viewing_histories")) {
                int id = num(d, "id");
                r.me.history.removeIf(h -> num(h, "content_id") == id || num(h, "viewing_history_id") == id);
            }
            return null;
        });
        on("regist_scene", r -> {
            JsonObject e = need(episode(r.l("episode_id")), "episode");
            int start = r.i("start_time", 0), end = r.i("end_time", 0);
            if (end < start) throw new Refused(400, "scene_error", "end before start");
            int id = db.nextId.incrementAndGet();
            db.scenes.add(o("id", id, "member_id", r.me.id, "episode_id", num(e, "episode_id"), "start_time", start, "end_time", end,
                    "label", String.format("%02d:%02d", start / 60, start % 60)));
            db.setFav(F_SCENE, id, r.me, true);
            return o("scene_id", id, "thumbnail_url", db.img("scene" + id));
        });
        on("scene_play_params", r -> {
            JsonObject s = need(byKey(db.scenes, "id", r.l("scene_id")), "scene");
            JsonObject e = episode(num(s, "episode_id"));
            JsonObject v = episodeView(e, r.me);
            JsonObject p = production(num(v, "production_id"));
            JsonObject series = byKey(cat("series"), "id", num(p, "series_id"));
            v.addProperty("series_name", str(series, "name"));
            v.addProperty("series_id", num(series, "id"));
            v.add("play_info", o("playparam", o("url", db.base + "/media/hls/ep" + num(e, "episode_id") + ".m3u8", "clip_position", null,
                    "start_time", s.get("start_time"), "end_time", s.get("end_time")), "playlog", o("key", "scene-" + r.me.id + "-" + num(s, "id"))));
            return v;
        });
    }

    // ---- favourites ----

    private void favorites() {
        on("regist_favorite", r -> {
            int type = r.i("type", -1);
            long id = r.l("id");
            if (type == F_USER && id == r.me.id) throw new Refused(400, "favorite_error", "cannot follow yourself");
            if (type == F_TAG && byKey(db.tags, "id", id) == null) throw new Refused(404, "not_found", "tag not found");
            db.setFav(type, id, r.me, true);
            return null;
        });
        on("delete_favorite", r -> {
            for (JsonObject t : r.objs("deletes")) db.setFav(num(t, "type"), t.get("id").getAsLong(), r.me, false);
            return null;
        });
        on("favorite_production_list", r -> {
            Member m = target(r);
            List<Long> periods = r.ids("period_id");
            List<JsonObject> l = db.favIds(F_PRODUCTION, m).stream().map(this::production).filter(Objects::nonNull)
                    .filter(p -> periods.isEmpty() || periods.contains(Long.parseLong(str(p, "period_id"))))
                    .filter(p -> !r.b("updating_flag") || flag(p, "updating_flag"))
                    .map(p -> prodView(p, r.me)).collect(Collectors.toList());
            return o("total_number", String.valueOf(l.size()), "production_list", page(l, r));
        });
        on("favorite_content_list", r -> {
            Member m = target(r);
            List<Long> cats = r.ids("category_id");
            List<JsonObject> l = db.favIds(F_CONTENT, m).stream().map(this::content).filter(Objects::nonNull)
                    .filter(c -> cats.isEmpty() || cats.contains((long) num(c, "category_id")))
                    .map(c -> contentView(c, r.me)).collect(Collectors.toList());
            l = filterContents(l, new Req(r.name, r.method, withoutFavoriteFlag(r.p), r.me));
            return o("total_number", String.valueOf(l.size()), "content_list", page(l, r));
        });
        on("favorite_episode_list", r -> page(db.favIds(F_EPISODE, r.me).stream().map(this::episode).filter(Objects::nonNull)
                .map(e -> episodeView(e, r.me)).collect(Collectors.toList()), r));
        on("favorite_scene_list", r -> {
            Member m = target(r);
            List<JsonObject> l = new ArrayList<>();
            if (r.i("type", F_SCENE) == F_PAGE) {
                for (long pageId : db.favIds(F_PAGE, m)) {
                    JsonObject e = episode(pageId / 100);
                    if (e == null) continue;
                    JsonObject v = sceneView(o("id", pageId, "episode_id", num(e, "episode_id"), "start_time", null, "label", "p." + pageId % 100), r.me);
                    v.addProperty("favorite_flag", db.fav(F_PAGE, pageId, r.me));
                    l.add(v);
                }
            } else {
                for (long id : db.favIds(F_SCENE, m)) {
                    JsonObject s = byKey(db.scenes, "id", id);
                    if (s != null) l.add(sceneView(s, r.me));
                }
            }
            l = l.stream().filter(v -> !r.has("production_id") || num(v, "production_id") == r.i("production_id", 0))
                    .filter(v -> !r.has("category_id") || num(content(num(v, "content_id")), "category_id") == r.i("category_id", 0))
                    .filter(v -> !r.has("content_type") || num(v, "content_type") == r.i("content_type", 0))
                    .filter(v -> !r.has("episode_id") || num(v, "episode_id") == r.i("episode_id", 0))
                    .collect(Collectors.toList());
            return o("total_number", String.valueOf(l.size()), "scene_list", page(l, r));
        });
        on("favorite_tag_list", r -> page(db.favIds(F_TAG, target(r)).stream().map(id -> byKey(db.tags, "id", id))
                .filter(Objects::nonNull).map(t -> tagView(t, r.me)).collect(Collectors.toList()), r));
        on("favorite_user_list", r -> page(db.favIds(F_USER, r.me).stream().map(db.members::get).filter(Objects::nonNull)
                .map(m -> userView(m, r.me)).collect(Collectors.toList()), r));
        on("recommendation_tag_list", r -> page(db.tags.stream().filter(t -> !db.fav(F_TAG, num(t, "id"), r.me))
                .map(t -> tagView(t, r.me)).collect(Collectors.toList()), r));
        on("recommendation_user_list", r -> page(db.members.values().stream()
                .filter(m -> m != r.me && !db.fav(F_USER, m.id, r.me) && !m.name().isEmpty() && !r.me.blocks.contains(m.id))
                .sorted(Comparator.comparingLong(m -> m.id)).map(m -> userView(m, r.me)).collect(Collectors.toList()), r));
        on("scene_search_production_list", r -> {
            Map<String, List<JsonObject>> bySeries = new LinkedHashMap<>();
            for (JsonObject p : scenedProductions(target(r))) {
                String series = str(byKey(cat("series"), "id", num(p, "series_id")), "name");
                bySeries.computeIfAbsent(series, k -> new ArrayList<>()).add(o("id", num(p, "production_id"), "title", str(p, "title")));
            }
            List<JsonObject> out = new ArrayList<>();
            bySeries.forEach((s, l) -> out.add(o("series_name", s, "production_list", l)));
            return out;
        });
        on("scene_search_content_list", r -> {
            Map<Integer, JsonObject> out = new LinkedHashMap<>();
            for (JsonObject s : scenesOf(target(r))) {
                JsonObject c = content(num(episode(num(s, "episode_id")), "content_id"));
                if (num(c, "production_id") != r.i("production_id", 0)) continue;
                JsonObject g = category(num(c, "category_id"));
                out.putIfAbsent(num(c, "category_id"), o("production_id", num(c, "production_id"), "category_id", num(c, "category_id"),
                        "content_type", num(c, "content_type"), "genre_name", str(g, "name")));
            }
            return new ArrayList<>(out.values());
        });
        on("scene_search_episode_list", r -> {
            Map<Integer, JsonObject> out = new LinkedHashMap<>();
            for (JsonObject s : scenesOf(target(r))) {
                JsonObject e = episode(num(s, "episode_id"));
                JsonObject c = content(num(e, "content_id"));
                if (num(c, "production_id") != r.i("production_id", 0) || num(c, "category_id") != r.i("category_id", 0)) continue;
                out.putIfAbsent(num(e, "episode_id"), o("episode_id", num(e, "episode_id"), "content_type", num(c, "content_type"), "title", str(e, "title")));
            }
            return new ArrayList<>(out.values());
        });
    }

    private static JsonObject withoutFavoriteFlag(JsonObject p) {
        JsonObject c = p.deepCopy();
        c.remove("favorite_flag");
        return c;
    }

    private List<JsonObject> scenesOf(Member m) {
        return db.favIds(F_SCENE, m).stream().map(id -> byKey(db.scenes, "id", id)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    private List<JsonObject> scenedProductions(Member m) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : scenesOf(m)) {
            JsonObject p = production(num(content(num(episode(num(s, "episode_id")), "content_id")), "production_id"));
            if (!out.contains(p)) out.add(p);
        }
        return out;
    }

    private JsonObject sceneView(JsonObject s, Member me) {
        JsonObject v = episodeView(episode(num(s, "episode_id")), me);
        v.add("id", s.get("id"));
        v.add("start_time", s.get("start_time"));
        v.add("label", s.get("label"));
        v.addProperty("thumbnail_url", db.img("scene" + s.get("id")));
        v.addProperty("favorite_flag", db.fav(F_SCENE, s.get("id").getAsLong(), me));
        v.addProperty("selecting_flag", false);
        v.addProperty("scene_id", s.get("id").getAsInt());
        return v;
    }

    private JsonObject tagView(JsonObject t, Member me) {
        int id = num(t, "id");
        long count = db.posts.stream().filter(p -> !flag(p, "draft_flag") && list(p, "tag_list").stream().anyMatch(x -> num(x, "id") == id)).count();
        return o("id", id, "title", str(t, "title"), "post_count", String.valueOf(count), "favorite_flag", db.fav(F_TAG, id, me));
    }

    // ---- community: posts, comments, likes, tags, users ----

    private void community() {
        on("post_list", r -> {
            String kw = text(r, "keyword").toLowerCase();
            List<Long> cats = r.ids("category_id"), tagIds = r.ids("tag_id");
            return page(visiblePosts(r.me).stream().filter(p -> !flag(p, "draft_flag"))
                    .filter(p -> kw.isEmpty() || (str(p, "text") + " " + str(p, "title")).toLowerCase().contains(kw))
                    .filter(p -> cats.isEmpty() || cats.contains((long) num(p, "category_id")))
                    .filter(p -> tagIds.isEmpty() || list(p, "tag_list").stream().anyMatch(t -> tagIds.contains((long) num(t, "id"))))
                    .filter(p -> !r.has("member_id") || p.get("member_id").getAsLong() == r.l("member_id"))
                    .filter(p -> !r.b("favorite_flag") || db.fav(F_USER, p.get("member_id").getAsLong(), r.me)
                            || list(p, "tag_list").stream().anyMatch(t -> db.fav(F_TAG, num(t, "id"), r.me)))
                    .map(p -> postView(p, r.me)).collect(Collectors.toList()), r);
        });
        on("post_detail", r -> {
            JsonObject official = r.i("type", 1) == 0 ? byKey(db.posts, "post_id", r.l("id")) : null;
            if (official != null && flag(official, "official_flag")) {
                paidArticle(official, r.me, "131_ERR_09999");
                JsonObject v = postView(official, r.me); // an official post's likes and comments go as articleType 0
                v.addProperty("like_count", String.valueOf(db.likesOf(0, r.l("id")).size()));
                v.addProperty("like_flag", db.likesOf(0, r.l("id")).contains(r.me.id));
                v.addProperty("comment_count", String.valueOf(commentsOn(0, r.l("id"), null).size()));
                if (!v.has("body")) v.add("body", TtfcStore.el(List.of(o("id", null, "type", 0, "display_order", 1, "text", str(official, "text"), "image_list", List.of()))));
                return v;
            }
            if (r.i("type", 1) == 0) {
                JsonObject n = newsView(need(byKey(db.news, "id", r.l("id")), "article"), r.me);
                paidArticle(n, r.me, "131_ERR_09999");
                n.addProperty("post_id", num(n, "id"));
                n.addProperty("member_id", (Number) null);
                n.addProperty("user_name", "Official");
                n.addProperty("user_icon_url", db.img("official"));
                n.addProperty("official_flag", true);
                n.addProperty("draft_flag", false);
                n.addProperty("myself_flag", false);
                n.addProperty("post_date", str(n, "delivery_date"));
                n.addProperty("post_label", str(n, "label"));
                n.addProperty("spoiler_flag", false);
                n.add("appended_list", new JsonArray());
                return n;
            }
            JsonObject p = need(byKey(visiblePosts(r.me), "post_id", r.l("id")), "post");
            return postView(p, r.me);
        });
        on("post", r -> {
            JsonObject p = r.has("id") ? byKey(db.posts, "post_id", r.l("id")) : null;
            if (r.has("id") && (p == null || p.get("member_id").getAsLong() != r.me.id)) throw new Refused(404, "not_found", "post not found");
            if (text(r, "text").isBlank() && r.objs("appended_list").isEmpty()) throw new Refused(400, "post_error", "empty post");
            boolean added = p == null; // a new post joins the list once filled, so no reader sees it half written
            if (added) p = o("post_id", db.nextId.incrementAndGet(), "member_id", r.me.id, "category_id", 21, "title", null);
            p.addProperty("text", text(r, "text"));
            p.addProperty("draft_flag", r.b("draft_flag"));
            p.addProperty("spoiler_flag", r.b("spoiler_flag"));
            p.addProperty("post_date", TtfcStore.now());
            List<JsonObject> tagList = new ArrayList<>();
            for (JsonObject t : r.objs("tag_list")) {
                JsonObject tag = t.has("id") && !t.get("id").isJsonNull() ? byKey(db.tags, "id", t.get("id").getAsLong()) : null;
                if (tag == null) tag = db.tags.stream().filter(x -> str(x, "title").equals(str(t, "title"))).findFirst().orElse(null);
                if (tag == null) { tag = o("id", db.nextId.incrementAndGet(), "title", str(t, "title")); db.tags.add(tag); }
                tagList.add(o("id", num(tag, "id"), "title", str(tag, "title")));
            }
            p.add("tag_list", TtfcStore.el(tagList));
            List<JsonObject> appended = new ArrayList<>();
            for (JsonObject a : r.objs("appended_list")) appended.add(appended(num(a, "type"), a.get("id").getAsLong()));
            p.add("appended_list", TtfcStore.el(appended));
            if (added) db.posts.add(p);
            return null;
        });
        on("delete_post", r -> {
            List<Long> ids = r.ids("post_id");
            db.posts.removeIf(p -> ids.contains(p.get("post_id").getAsLong()) && p.get("member_id").getAsLong() == r.me.id);
            return null;
        });
        on("own_post_list", r -> {
            int type = r.i("type", 2);
            List<JsonObject> l = db.posts.stream().filter(p -> p.get("member_id").getAsLong() == r.me.id)
                    .filter(p -> type == 2 || flag(p, "draft_flag") == (type == 1))
                    .filter(p -> !r.has("episode_id") || list(p, "appended_list").stream().anyMatch(a -> num(a, "episode_id") == r.i("episode_id", 0)))
                    .filter(p -> !r.has("production_id") || list(p, "appended_list").stream().anyMatch(a -> num(a, "production_id") == r.i("production_id", 0)))
                    .map(p -> postView(p, r.me)).collect(Collectors.toList());
            l = ordered(l, "post_date", r);
            return o("total_number", String.valueOf(l.size()), "post_list", page(l, r));
        });
        on("user_post_list", r -> {
            Member m = target(r);
            return page(visiblePosts(r.me).stream().filter(p -> p.get("member_id").getAsLong() == m.id && !flag(p, "draft_flag"))
                    .map(p -> postView(p, r.me)).collect(Collectors.toList()), r);
        });
        on("my_post_search_production_list", r -> {
            Map<String, List<JsonObject>> bySeries = new LinkedHashMap<>();
            for (JsonObject p : cat("productions")) {
                int id = num(p, "production_id");
                boolean mine = db.posts.stream().anyMatch(x -> x.get("member_id").getAsLong() == r.me.id
                        && list(x, "appended_list").stream().anyMatch(a -> num(a, "production_id") == id));
                if (mine) bySeries.computeIfAbsent(str(byKey(cat("series"), "id", num(p, "series_id")), "name"), k -> new ArrayList<>())
                        .add(o("id", id, "title", str(p, "title")));
            }
            List<JsonObject> out = new ArrayList<>();
            bySeries.forEach((s, l) -> out.add(o("series_name", s, "production_list", l)));
            return out;
        });
        on("contents_post_list", r -> page(postsAbout(r.i("type", 0), r.l("id")).stream()
                .filter(p -> !r.me.blocks.contains(p.get("member_id").getAsLong()))
                .map(p -> postView(p, r.me)).collect(Collectors.toList()), r));
        on("contents_user_list", r -> postsAbout(r.i("type", 0), r.l("id")).stream().map(p -> p.get("member_id").getAsLong()).distinct()
                .map(db.members::get).filter(Objects::nonNull).map(m -> userView(m, r.me)).collect(Collectors.toList()));
        on("comment_list", r -> page(commentsOn(r.i("type", 0), r.l("id"), null).stream()
                .filter(c -> !r.me.blocks.contains(c.get("member_id").getAsLong())).map(c -> commentView(c, r.me)).collect(Collectors.toList()), r));
        on("reply_comment", r -> commentsOn(r.i("type", 0), r.l("article_id"), r.l("comment_id")).stream()
                .filter(c -> !r.me.blocks.contains(c.get("member_id").getAsLong())).map(c -> commentView(c, r.me)).collect(Collectors.toList()));
        on("send_comment", r -> {
            boolean reply = r.i("comment_type", 0) == 1;
            int articleType = r.i("article_type", 0);
            long articleId = r.l("id");
            Long parent = null;
            if (reply) {
                JsonObject pc = need(byKey(db.comments, "comment_id", r.l("id")), "comment");
                parent = pc.get("comment_id").getAsLong();
                articleId = pc.get("article_id").getAsLong();
                articleType = num(pc, "article_type");
            } else if (articleType == 0 ? byKey(db.news, "id", articleId) == null : byKey(db.posts, "post_id", articleId) == null) {
                throw new Refused(404, "not_found", "article not found");
            }
            if (text(r, "text").isBlank() && !r.has("stamp_id")) throw new Refused(400, "comment_error", "empty comment");
            int id = db.nextId.incrementAndGet();
            db.comments.add(o("comment_id", id, "article_type", articleType, "article_id", articleId, "parent_id", parent,
                    "member_id", r.me.id, "text", text(r, "text"), "stamp_id", r.has("stamp_id") ? r.i("stamp_id", 0) : null, "post_date", TtfcStore.now()));
            return o("comment_id", id, "stamp_id", r.has("stamp_id") ? r.i("stamp_id", 0) : null);
        });
        on("comment_like_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : db.comments) {
                if (num(c, "article_type") != 1 || c.get("member_id").getAsLong() == r.me.id) continue;
                JsonObject p = byKey(db.posts, "post_id", num(c, "article_id"));
                if (p == null || p.get("member_id").getAsLong() != r.me.id) continue;
                Member m = db.members.get(c.get("member_id").getAsLong());
                l.add(o("post_id", num(p, "post_id"), "icon_url", iconUrl(m), "date", str(c, "post_date"),
                        "description", m.name() + ": " + str(c, "text"), "new_arrivals_flag", !r.me.readTypes.contains(2),
                        "official_flag", false, "news_flag", false));
            }
            return o("new_arrivals_total_number", r.me.readTypes.contains(2) ? 0 : l.size(), "comment_like_list", page(l, r));
        });
        on("regist_like", r -> {
            int type = r.i("type", 0);
            long id = r.l("id");
            if (type == 0 ? byKey(db.news, "id", id) == null : byKey(db.posts, "post_id", id) == null) throw new Refused(404, "not_found", "article not found");
            db.likes.computeIfAbsent(type + ":" + id, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(r.me.id);
            return null;
        });
        on("delete_like", r -> {
            for (int type = 0; type <= 1; type++) db.likes.getOrDefault(type + ":" + r.l("id"), Set.of()).remove(r.me.id);
            return null;
        });
        on("like_user_list", r -> page(db.likesOf(r.i("type", 0), r.l("id")).stream().sorted().map(db.members::get).filter(Objects::nonNull)
                .map(m -> userView(m, r.me)).collect(Collectors.toList()), r));
        on("latest_tag_list", r -> {
            String kw = text(r, "keyword").toLowerCase();
            List<JsonObject> l = new ArrayList<>(db.tags);
            java.util.Collections.reverse(l);
            return page(l.stream().filter(t -> str(t, "title").toLowerCase().contains(kw)).map(t -> tagView(t, r.me)).collect(Collectors.toList()), r);
        });
        on("tag_detail", r -> {
            JsonObject t = need(byKey(db.tags, "id", r.l("tag_id")), "tag");
            int id = num(t, "id");
            List<JsonObject> tagged = visiblePosts(r.me).stream().filter(p -> !flag(p, "draft_flag"))
                    .filter(p -> list(p, "tag_list").stream().anyMatch(x -> num(x, "id") == id)).map(p -> postView(p, r.me)).collect(Collectors.toList());
            List<JsonObject> users = db.favOf(F_TAG, id).stream().sorted().map(db.members::get).filter(Objects::nonNull)
                    .map(m -> o("id", m.id, "icon_url", iconUrl(m))).collect(Collectors.toList());
            tagged.forEach(p -> { if (p.get("post_label").isJsonNull()) p.addProperty("post_label", ""); });
            return o("tag_id", id, "title", str(t, "title"), "favorite_flag", db.fav(F_TAG, id, r.me), "user_list", users,
                    "post_count", String.valueOf(tagged.size()), "post_list", page(tagged, r));
        });
        on("tag_favorite_user_list", r -> page(db.favOf(F_TAG, r.l("tag_id")).stream().sorted().map(db.members::get).filter(Objects::nonNull)
                .map(m -> userView(m, r.me)).collect(Collectors.toList()), r));
        on("stamp_group_list", r -> list(db.community, "stamp_groups").stream()
                .map(g -> o("id", num(g, "id"), "thumbnail_url", db.img("stampgroup" + num(g, "id")))).collect(Collectors.toList()));
        on("stamp_list", r -> {
            JsonObject g = need(byKey(list(db.community, "stamp_groups"), "id", r.l("group_id")), "stamp group");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : g.getAsJsonArray("stamps")) out.add(o("id", id.getAsInt(), "thumbnail_url", db.img("stamp" + id.getAsInt())));
            return out;
        });
        on("report", r -> { db.reports.add(o("member_id", r.me.id, "request", r.p)); return null; });
        on("chat_report", r -> { db.reports.add(o("member_id", r.me.id, "request", r.p)); return null; });
        on("regist_block", r -> {
            long id = r.l("id");
            if (id == r.me.id || !db.members.containsKey(id)) throw new Refused(400, "block_error", "cannot block this member");
            r.me.blocks.add(id);
            db.setFav(F_USER, id, r.me, false);
            return null;
        });
        on("delete_block", r -> { r.me.blocks.remove(r.l("id")); return null; });
        on("block_list", r -> page(r.me.blocks.stream().sorted().map(db.members::get).filter(Objects::nonNull)
                .map(m -> userView(m, r.me)).collect(Collectors.toList()), r));
    }

    /** An appended item of a post from its hierarchy type (HierarchyType) and id. */
    private JsonObject appended(int type, long id) {
        JsonObject e = null, c = null, p = null;
        Integer sceneId = null;
        String label = null;
        switch (type) {
            case 0 -> p = need(production(id), "production");
            case 1 -> c = need(content(id), "content");
            case 2 -> e = need(episode(id), "episode");
            case 3 -> {
                JsonObject s = need(byKey(db.scenes, "id", id), "scene");
                e = episode(num(s, "episode_id"));
                sceneId = (int) id;
                label = str(s, "label");
            }
            default -> { }
        }
        if (e != null) c = content(num(e, "content_id"));
        if (c != null) p = production(num(c, "production_id"));
        return o("type", type, "production_id", p == null ? null : num(p, "production_id"), "content_id", c == null ? null : num(c, "content_id"),
                "episode_id", e == null ? null : num(e, "episode_id"), "scene_id", sceneId, "content_type", c == null ? 0 : num(c, "content_type"),
                "thumbnail_url", db.img((type == 3 ? "scene" : "item" + type + "_") + id), "scene_label", label,
                "link_title", e != null ? str(e, "title") : c != null ? str(c, "title") : p != null ? str(p, "title") : "",
                "link_subtitle", c != null ? str(c, "title") : null);
    }

    // ---- news / official articles ----

    private List<JsonObject> filteredNews(Req r) {
        List<Long> cats = r.ids("category_id"), small = r.ids("small_category_id"), tagIds = r.ids("tag_id");
        String kw = text(r, "keyword").toLowerCase();
        return db.news.stream()
                .filter(n -> cats.isEmpty() || cats.contains((long) num(n, "category_id")))
                .filter(n -> small.isEmpty() || small.contains((long) num(n, "small_category_id")))
                .filter(n -> tagIds.isEmpty() || list(n, "tag_list").stream().anyMatch(t -> tagIds.contains((long) num(t, "id"))))
                .filter(n -> kw.isEmpty() || str(n, "title").toLowerCase().contains(kw))
                .filter(n -> !r.b("favorite_flag") || list(n, "tag_list").stream().anyMatch(t -> db.fav(F_TAG, num(t, "id"), r.me)))
                .sorted(Comparator.comparing((JsonObject n) -> str(n, "delivery_date")).reversed())
                .collect(Collectors.toList());
    }

    private void news() {
        on("news_list", r -> page(filteredNews(r).stream().map(n -> newsView(n, r.me)).collect(Collectors.toList()), r));
        on("news_detail", r -> {
            JsonObject n = need(byKey(db.news, "id", r.l("news_id")), "news");
            paidArticle(n, r.me, "116_ERR_09999");
            List<JsonObject> l = filteredNews(r);
            int i = l.indexOf(n);
            JsonObject v = newsView(n, r.me);
            v.addProperty("previous_news_id", i > 0 ? num(l.get(i - 1), "id") : 0);
            v.addProperty("next_news_id", i >= 0 && i + 1 < l.size() ? num(l.get(i + 1), "id") : 0);
            for (JsonElement b : v.getAsJsonArray("body")) {
                JsonObject bo = b.getAsJsonObject();
                if (!bo.has("image_list")) bo.add("image_list", new JsonArray());
            }
            return v;
        });
        on("column_list", r -> {
            JsonObject cc = need(byKey(list(db.community, "column_categories"), "id", r.l("column_category_id")), "column category");
            List<JsonObject> posts = db.news.stream().filter(n -> num(n, "column_category_id") == num(cc, "id")).map(n -> {
                JsonObject v = newsView(n, r.me);
                v.addProperty("post_id", num(n, "id"));
                v.addProperty("official_flag", true);
                v.addProperty("draft_flag", false);
                v.addProperty("myself_flag", false);
                v.addProperty("post_date", str(n, "delivery_date"));
                v.addProperty("post_label", str(n, "label"));
                v.addProperty("spoiler_flag", false);
                v.addProperty("text", str(n.getAsJsonArray("body").get(0).getAsJsonObject(), "text"));
                v.add("appended_list", new JsonArray());
                return v;
            }).collect(Collectors.toList());
            return o("label", str(cc, "label"), "column_category_title", str(cc, "title"), "thumbnail_url", db.img("column" + num(cc, "id")),
                    "post_list", page(posts, r));
        });
        on("notification_news_list", r -> {
            List<JsonObject> l = db.news.stream().map(n -> newsView(n, r.me)).collect(Collectors.toList());
            return o("new_arrivals_total_number", r.me.readTypes.contains(0) ? 0 : l.size(), "news_list", page(l, r));
        });
        on("important_message_list", r -> {
            List<JsonObject> l = list(db.community, "important_messages").stream()
                    .filter(m -> !r.b("clip_flag") || r.me.clips.contains(num(m, "id"))).map(m -> messageView(m, r.me)).collect(Collectors.toList());
            long unread = l.stream().filter(m -> flag(m, "new_arrivals_flag")).count();
            return o("new_arrivals_total_number", unread, "important_message_list", page(l, r));
        });
        on("important_message_detail", r -> {
            JsonObject m = need(byKey(list(db.community, "important_messages"), "id", r.l("news_id")), "message");
            r.me.readMessages.add(num(m, "id"));
            return messageView(m, r.me);
        });
        on("regist_clip", r -> { r.me.clips.add(r.i("news_id", 0)); return null; });
        on("delete_clip", r -> { r.me.clips.remove(r.i("news_id", 0)); return null; });
    }

    private JsonObject messageView(JsonObject m, Member me) {
        JsonObject v = copy(m);
        v.addProperty("thumbnail_url", db.img("message" + num(m, "id")));
        v.addProperty("clip_flag", me.clips.contains(num(m, "id")));
        v.addProperty("new_arrivals_flag", !me.readMessages.contains(num(m, "id")));
        v.addProperty("confirmation_flag", me.readMessages.contains(num(m, "id")));
        return v;
    }

    // ---- my page / profile / settings ----

    private void mypage() {
        on("edit_profile", r -> {
            JsonObject pr = r.me.profile;
            synchronized (pr) { // a test reads the profile while it is written
                if (r.has("name")) {
                    if (r.s("name").isBlank()) throw new Refused(400, "profile_error", "name is empty");
                    pr.addProperty("name", r.s("name"));
                }
                for (String k : new String[]{"self_introduction", "birthday", "prefectures"}) if (r.p.has(k) && !r.p.get(k).isJsonNull()) pr.add(k, r.p.get(k));
                if (r.has("gender")) pr.addProperty("gender", r.i("gender", 0));
                if (r.has("favorite_production_flag")) pr.addProperty("favorite_production_flag", r.b("favorite_production_flag"));
                if (r.has("icon_id")) pr.addProperty("icon_id", own(list(db.items, "icons"), "id", r.i("icon_id", 0)));
                if (r.has("badge_id")) pr.addProperty("badge_id", own(list(db.items, "badges"), "id", r.i("badge_id", 0)));
                if (r.has("background_id")) pr.addProperty("background_id", own(list(db.items, "backgrounds"), "background_id", r.i("background_id", 0)));
            }
            return null;
        });
        on("badge_list", r -> collection(list(db.items, "badges"), "id", "badge", num(target(r).profile, "badge_id"), r));
        on("icon_list", r -> collection(list(db.items, "icons"), "id", "icon", num(target(r).profile, "icon_id"), r));
        on("messagecard_list", r -> page(list(db.items, "messagecards").stream()
                .map(c -> o("id", num(c, "id"), "title", str(c, "title"), "thumbnail_url", db.img("card" + num(c, "id")), "url", db.img("cardfull" + num(c, "id"))))
                .collect(Collectors.toList()), r));
        on("background_list", r -> {
            int sel = num(r.me.profile, "background_id");
            List<JsonObject> l = list(db.items, "backgrounds").stream().map(b -> {
                JsonObject v = copy(b);
                v.addProperty("background_url", db.img("bg" + num(b, "background_id")));
                v.addProperty("selecting_flag", num(b, "background_id") == sel);
                return v;
            }).collect(Collectors.toList());
            return o("total_number", String.valueOf(l.size()), "background_list", page(l, r));
        });
        on("activity_list", r -> page(list(db.items, "activities").stream().map(a -> {
            JsonObject v = copy(a);
            v.addProperty("icon_url", db.img("activity" + num(a, "id")));
            v.addProperty("record_date", r.me.joinDate);
            return v;
        }).collect(Collectors.toList()), r));
        on("push_setting", r -> r.me.push);
        on("regist_push_setting", r -> {
            for (String k : r.me.push.keySet().toArray(new String[0])) if (r.p.has(k)) r.me.push.add(k, r.p.get(k));
            return null;
        });
        on("inquiry_type", r -> list(db.items, "inquiry_types"));
        on("regist_inquiry", r -> {
            if (text(r, "text").isBlank()) throw new Refused(400, "inquiry_error", "text is empty");
            r.me.inquiries.add(r.p.deepCopy());
            return null;
        });
        on("membership_history_list", r -> r.me.paid
                ? List.of(o("service", "Monthly membership", "join_date", r.me.joinDate, "continuation_days", r.me.days())) : List.of());
        on("purchase_history_list", r -> page(r.me.purchases, r));
        on("new_member_registration", r -> {
            JsonObject p = db.items.getAsJsonObject("products").deepCopy();
            p.addProperty("banner_url", db.img("banner"));
            p.addProperty("url", db.base + "/register");
            return p;
        });
        on("regist_read_live", r -> null);
        on("ar_photo_frame_list", r -> list(db.items, "ar_frames").stream().map(f -> {
            JsonObject v = copy(f);
            v.addProperty("frame_url", db.img("frame" + num(f, "id")));
            v.addProperty("logo_url", db.img("framelogo" + num(f, "id")));
            v.addProperty("button_url", db.img("framebutton" + num(f, "id")));
            return v;
        }).collect(Collectors.toList()));
    }

    /** The id if the member may choose it (a known item), else refused. */
    private static int own(List<JsonObject> items, String key, int id) {
        if (byKey(items, key, id) == null) throw new Refused(400, "profile_error", "unknown item " + id);
        return id;
    }

    private List<JsonObject> collection(List<JsonObject> items, String key, String img, int selected, Req r) {
        return page(items.stream().map(i -> {
            JsonObject v = copy(i);
            v.addProperty("thumbnail_url", db.img(img + num(i, key)));
            v.addProperty("selected_flag", num(i, key) == selected);
            v.addProperty("new_arrivals_flag", false);
            if (!v.has("description")) v.addProperty("description", "");
            return v;
        }).collect(Collectors.toList()), r);
    }

    // ---- purchases (refused: no store can confirm a receipt here) and downloads (paid members) ----

    private void purchaseAndDownload() {
        on("app_purchase", r -> { throw new Refused(400, "receipt_error", "The receipt could not be confirmed"); });
        on("restore_purchase", r -> profile(r.me, r.me));
        on("playlist", r -> o("thumbnail_url", db.img("playlists"), "description", "Your playlists",
                "playlist", page(r.me.playlists.stream().map(p -> o("id", num(p, "id"), "thumbnail_url", db.img("playlist" + num(p, "id")), "name", str(p, "name")))
                        .collect(Collectors.toList()), r)));
        on("playlist_detail", r -> {
            JsonObject p = need(byKey(r.me.playlists, "id", r.l("playlist_id")), "playlist");
            List<JsonObject> tracks = new ArrayList<>();
            for (JsonElement id : p.getAsJsonArray("track_list")) {
                JsonObject e = episode(id.getAsLong());
                if (e != null) tracks.add(episodeView(e, r.me));
            }
            if (r.has("order") && r.i("order", 0) == 1) java.util.Collections.reverse(tracks);
            return o("thumbnail_url", db.img("playlist" + num(p, "id")), "name", str(p, "name"), "track_count", String.valueOf(tracks.size()), "track_list", tracks);
        });
        on("regist_playlist", r -> {
            if (text(r, "name").isBlank()) throw new Refused(400, "playlist_error", "name is empty");
            for (long id : r.ids("track_list")) if (episode(id) == null) throw new Refused(400, "playlist_error", "unknown track " + id);
            JsonObject p = r.has("playlist_id") ? need(byKey(r.me.playlists, "id", r.l("playlist_id")), "playlist") : null;
            if (p == null) { p = o("id", db.nextId.incrementAndGet()); r.me.playlists.add(p); }
            p.addProperty("name", r.s("name"));
            p.add("track_list", TtfcStore.el(r.ids("track_list")));
            return null;
        });
        on("delete_playlist", r -> {
            List<Long> ids = r.ids("id_list");
            r.me.playlists.removeIf(p -> ids.contains((long) num(p, "id")));
            return null;
        });
        on("download_device_list", r -> r.me.devices);
        on("delete_download_device", r -> {
            List<String> ids = new ArrayList<>();
            if (r.p.has("device_number")) r.p.getAsJsonArray("device_number").forEach(e -> ids.add(e.getAsString()));
            r.me.devices.removeIf(d -> ids.contains(str(d, "device_number")));
            return null;
        });
        on("download_begin", r -> {
            JsonObject c = need(content(r.l("content_id")), "content");
            downloadAllowed(r.me);
            return limits(num(c, "content_id"), num(episodesOf(num(c, "content_id")).get(0), "episode_id"));
        });
        on("download_notification", r -> { need(content(r.l("content_id")), "content"); return null; });
        on("download_refresh", r -> {
            JsonObject e = need(episode(r.l("episode_id")), "episode");
            downloadAllowed(r.me);
            return limits(num(e, "content_id"), num(e, "episode_id"));
        });
        on("download_sync", r -> sync(r));
        on("audio_download_sync", r -> sync(r));
    }

    private static void downloadAllowed(Member me) {
        if (!me.paid) throw new Refused(403, "paid_member_only", "Downloads are for paid members");
    }

    private JsonObject limits(int contentId, int episodeId) {
        return o("member_limit_date", null, "content_id", contentId, "episode_id", episodeId,
                "download_limit", System.currentTimeMillis() + 30L * 86400_000L, "expiration_date", null);
    }

    /** Downloaded episodes: kept (paid, or free ones), disabled (not allowed now) or deleted (gone). */
    private JsonObject sync(Req r) {
        List<JsonObject> enable = new ArrayList<>(), disable = new ArrayList<>(), delete = new ArrayList<>();
        for (JsonObject x : r.objs("episode_list")) {
            JsonObject e = episode(num(x, "episode_id"));
            JsonObject item = o("content_id", num(x, "content_id"), "episode_id", num(x, "episode_id"));
            if (e == null) delete.add(item);
            else if (r.me.paid) enable.add(item);
            else disable.add(item);
        }
        return o("enable_list", enable, "disable_list", disable, "delete_list", delete);
    }
}
