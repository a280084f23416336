/*
 * Stand-in for the sfs app's backend data: the records the SFS API stand-in (SfsServer) answers
 * from. Seeded from the JSON files in resources stubs/sfs/records/ (one file per kind, an array of
 * objects) and changed by the app's own requests (posts, likes, follows, playlists, profile edits).
 */
package stubs.sfs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records by kind; every method is synchronized, the server's handler threads share one store. */
public final class Records {
    private final Map<String, List<JsonObject>> kinds = new HashMap<>();

    /** Loads the seed kinds named in records/index.json. */
    static Records seeded() {
        Records r = new Records();
        for (JsonElement k : SfsServer.resource("records/index.json").getAsJsonArray()) {
            JsonArray items = SfsServer.resource("records/" + k.getAsString() + ".json").getAsJsonArray();
            for (JsonElement e : items) r.add(k.getAsString(), dated(e.getAsJsonObject()));
        }
        return r;
    }

    private static final java.util.regex.Pattern FROM_NOW = java.util.regex.Pattern.compile("\\{now([+-]\\d+)([dh])\\}");

    /** A seed's date given from the clock ("{now-1d}", "{now+2h}") becomes that date, as the API writes dates (e.g. a live's ticket sale window). */
    private static JsonObject dated(JsonObject o) {
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement e = o.get(k);
            java.util.regex.Matcher m = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? FROM_NOW.matcher(e.getAsString()) : null;
            if (m != null && m.matches()) {
                long at = System.currentTimeMillis() + Long.parseLong(m.group(1)) * (m.group(2).equals("d") ? 86400000L : 3600000L);
                o.addProperty(k, new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(at)));
            }
        }
        return o;
    }

    static JsonElement read(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** A copy of the records of a kind, in stored order. */
    public synchronized List<JsonObject> all(String kind) {
        List<JsonObject> l = kinds.get(kind);
        if (l == null) return new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(o.deepCopy());
        return out;
    }

    public synchronized void add(String kind, JsonObject record) {
        kinds.computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>())).add(record);
    }

    /** The stored record (not a copy) whose field equals the value, or null. */
    public synchronized JsonObject find(String kind, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : kinds.getOrDefault(kind, Collections.emptyList())) {
            if (o.has(field) && !o.get(field).isJsonNull() && value.equals(text(o.get(field)))) return o;
        }
        return null;
    }

    /** The price (product_info.price) of the record whose product_info.product_id_android is the id, e.g. a live's ticket, or null. */
    public synchronized Integer price(String productId) {
        for (List<JsonObject> l : kinds.values()) {
            for (JsonObject o : l) {
                JsonObject p = o.has("product_info") && o.get("product_info").isJsonObject() ? o.getAsJsonObject("product_info") : null;
                if (p != null && p.has("price") && productId.equals(text(p.get("product_id_android")))) return p.get("price").getAsInt();
            }
        }
        return null;
    }

    public synchronized boolean remove(String kind, JsonObject record) {
        List<JsonObject> l = kinds.get(kind);
        return l != null && l.remove(record);
    }

    public synchronized void removeIf(String kind, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> l = kinds.get(kind);
        if (l != null) l.removeIf(test);
    }

    /** Next free number for an id field: the largest stored value plus one. */
    public synchronized long nextId(String kind, String field) {
        long max = 0;
        for (JsonObject o : kinds.getOrDefault(kind, Collections.emptyList())) {
            if (o.has(field) && o.get(field).isJsonPrimitive()) {
                try { max = Math.max(max, Long.parseLong(text(o.get(field)))); } catch (NumberFormatException ignored) { }
            }
        }
        return max + 1;
    }

    /** Applies a change to a stored record under the store's lock. */
    public synchronized void update(JsonObject record, java.util.function.Consumer<JsonObject> change) {
        change.accept(record);
    }

    /** A value as plain text: strings unquoted, numbers as written, anything else as JSON. */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** True when the field equals the value, or is an array holding it. */
    static boolean matches(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (value.equals(text(x))) return true;
            return false;
        }
        return value.equals(text(e));
    }
}
