/*
 * Stand-in for the live servers the old live player (LivePlayerFragment, the live page a cast notification opens) calls
 * (part of SfsServer, same port; the app sends them here by their paths):
 *   /schedule/program/{livecode}/{bchid}/json   the program of the live whose live code (getLiveParam's play token) it is
 *   /ping/uid/json, /ping/in/{pid}/{uid}/json    a viewer's uid, then its pings while it plays (kept, see received())
 *   /hds/live/{stream}/json/{target}             a live's stream url (url-encoded), /hds/rsm/{code}/{sq}/json/{target} a
 *                                                pseudo-live's: the live's own HLS the stand-in serves (/hls/{id}/index.m3u8)
 *   /ticketing/token/{userid}/{pid}/{ticket}/json  the dome API: a token for a ticket (getLiveParam's, for a bought live)
 *   /ticket/validate/{pid}/{token}/json          the dome API: "valid" while the live is held and the token's member holds
 *                                                its ticket (kept)
 * All from the lives, play_tokens and purchase records; a live, code, uid or ticket it doesn't hold is refused: an
 * "error" object (400) where the app reads one, "ng" / "invalid" where it reads a status.
 */
package stubs.sfs;

import com.google.gson.JsonObject;
import stubs.sfs.SfsServer.Request;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class LiveApi {
    /** Seconds between a player's pings (ping/in) and, with a ticket, its ticket checks (ticket/validate). */
    static final int PING_SEC = 5;

    private final SfsServer s;

    LiveApi(SfsServer s) { this.s = s; }

    /** True when the path is one of these servers' and was answered. */
    boolean answer(Request req, String path) throws IOException {
        String[] p = path.split("/");  // "", schedule, program, code, bchid, json | "", ping, uid, json | ...
        String at = p.length > 2 ? p[1] + "/" + p[2] : "";
        switch (at) {
            case "schedule/program": if (p.length == 6) program(req, p[3], p[4]); else return false; break;
            case "ping/uid": {
                JsonObject u = new JsonObject();
                u.addProperty("uid", java.util.UUID.randomUUID().toString().replace("-", ""));
                s.records.add("live_uids", u);
                send(req, 200, u);
                break;
            }
            case "ping/in": {
                if (p.length != 6) return false;
                if (live(p[3]) == null || s.records.find("live_uids", "uid", p[4]) == null) refuse(req, "unknown live or uid");
                else {
                    s.receive("/ping/in", req);
                    send(req, 200, new JsonObject());
                }
                break;
            }
            case "hds/live": case "hds/rsm": {
                JsonObject live = p.length > 3 ? live(p[3]) : null;
                if (live == null) {
                    refuse(req, "no live " + (p.length > 3 ? p[3] : ""));
                    break;
                }
                String url = req.base + "/hls/" + Records.text(live.get("contents_id")) + "/index.m3u8";
                JsonObject o = new JsonObject();
                o.addProperty("hls", at.equals("hds/live") ? java.net.URLEncoder.encode(url, StandardCharsets.UTF_8) : url);
                send(req, 200, o);
                break;
            }
            case "ticketing/token": if (p.length == 7) ticketing(req, p[4], p[5]); else return false; break;
            case "ticket/validate": {
                if (p.length != 6) return false;
                JsonObject t = s.records.find("dome_tokens", "token", p[4]);
                s.receive("/ticket/validate", req);
                JsonObject o = new JsonObject();
                o.addProperty("status", t != null && p[3].equals(Records.text(t.get("pid"))) && live(p[3]) != null && bought(t.get("membership_number"), p[3]) ? "valid" : "invalid");
                send(req, 200, o);
                break;
            }
            default: return false;
        }
        return true;
    }

    /** The live's program for a live code getLiveParam issued; bchid is the ticket holder's membership id, or 0 without a ticket. */
    private void program(Request req, String code, String bchid) throws IOException {
        JsonObject token = s.records.find("play_tokens", "s", code);
        JsonObject live = token == null ? null : live(Records.text(token.get("contents_id")));
        JsonObject member = token == null ? null : s.records.find("members", "membership_number", Records.text(token.get("membership_number")));
        if (live == null || member == null || !(bchid.equals("0") || bchid.equals(Records.text(member.get("membership_id"))))) {
            refuse(req, "no live for code " + code);
            return;
        }
        String id = Records.text(live.get("contents_id"));
        JsonObject o = new JsonObject();
        o.addProperty("type", SideServers.pseudo(live) ? "1" : "2");  // 1 pseudo-live (rsm, as v2 getLiveParam's default), 2 live
        o.addProperty("pid", id);
        o.addProperty("ttlrsm_c", id);
        o.addProperty("stryrsm_sq", "1");
        o.addProperty("stream", id);
        o.addProperty("target", "hls");
        o.addProperty("start_time", seconds(live, "delivery_start_date"));
        o.addProperty("end_time", seconds(live, "delivery_end_date"));
        o.add("start_img_url", SfsServer.withBase(live.has("soon_image") ? live.get("soon_image") : live.get("image_url"), req.base));
        o.add("end_img_url", SfsServer.withBase(live.has("end_image") ? live.get("end_image") : live.get("image_url"), req.base));
        o.addProperty("watermark", bchid.equals("0") ? "" : bchid);  // the ticket holder's id over the picture
        o.addProperty("ping", PING_SEC);
        if (!bchid.equals("0")) o.addProperty("dome_ping", PING_SEC);  // a ticket is checked while it plays
        send(req, 200, o);
    }

    /** A token for the ticket getLiveParam gave a member who bought the live pid. */
    private void ticketing(Request req, String pid, String ticket) throws IOException {
        JsonObject t = s.records.find("play_tokens", "s", ticket);
        JsonObject o = new JsonObject();
        if (t == null || !pid.equals(Records.text(t.get("contents_id"))) || live(pid) == null || !bought(t.get("membership_number"), pid)) {
            o.addProperty("status", "ng");
            JsonObject reason = new JsonObject();
            reason.addProperty("code", "404");
            reason.addProperty("message", "no ticket");
            o.add("reason", reason);
        } else {
            JsonObject d = new JsonObject();
            d.addProperty("token", java.util.UUID.randomUUID().toString().replace("-", ""));
            d.addProperty("pid", pid);
            d.add("membership_number", t.get("membership_number"));
            s.records.add("dome_tokens", d);
            o.addProperty("status", "ok");
            o.add("token", d.get("token"));
        }
        send(req, 200, o);
    }

    private JsonObject live(String id) { return s.records.find("lives", "contents_id", id); }

    private boolean bought(com.google.gson.JsonElement member, String id) {
        return s.records.all("relations").stream().anyMatch(x -> "purchase".equals(Records.text(x.get("name")))
                && Records.text(member).equals(Records.text(x.get("subject"))) && id.equals(Records.text(x.get("target"))));
    }

    private static String seconds(JsonObject live, String field) {
        try {
            return String.valueOf(new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(live.get(field).getAsString()).getTime() / 1000);
        } catch (Exception e) {
            return "0";
        }
    }

    private static void refuse(Request req, String message) throws IOException {
        JsonObject o = new JsonObject(), e = new JsonObject();
        e.addProperty("code", "404");
        e.addProperty("message", message);
        o.add("error", e);
        send(req, 400, o);
    }

    private static void send(Request req, int status, JsonObject o) throws IOException {
        SfsServer.send(req.ex, status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
