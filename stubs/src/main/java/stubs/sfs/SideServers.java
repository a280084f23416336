/*
 * Stand-in for the sfs app's other servers (part of SfsServer, same port, under their own paths):
 *   /if/init.php, /if/sttmv.php, /if/putvl.php   player broker (BGN): init takes the play token
 *                                                 that getPlayerParam issued, answers the stream url
 *   /ct/get_cntry_c.xml                           country code XML
 *   any path ending npfvlogput, /log/..., /loghouse/...  view-log / log sinks (stored, see received())
 *   /hls/{id}/index.m3u8, /hls/{id}/seg{n}.ts     a generated HLS stream of 2 s MPEG-TS segments: a movie for its
 *                                                 episode's duration, a live on air as a live stream, a
 *                                                 pseudo-live (live_type 1) as its whole video, its window long;
 *   /hls/{id}/download/...?s={play token}         a download's HLS: master, variant, AES-128 key, https segment
 *                                                 other .m3u8 paths (the fixed live sample urls) get the same
 *   /chapter.php, /sheet.php, /thumbnails/...  generated one-colour PNGs; /api/scenecapture.php the same as base64 text
 *   /uploads/...                                  files the app uploaded, served back
 *   /subtitles/{name}.dfxp                        a movie's subtitles (DFXP, resources stubs/sfs/subtitles/), as its record's subtitle.dfxp.url names it
 *   /live-emergency-message/{id}.json             static JSON from the emergency_messages records
 *   /contents/{tenant}/{music|photo}/{id}/meta.json  meta from the music/photo records
 *   /audio/{id}.wav                               a generated one-second silent WAV for a music track record
 *   .../countryAccessCheck...                     {"result":"OK"} while the country is allowed
 *   /upload/video                                 the video post upload (multipart, signed)
 *   /web/bnid/login?client_id&redirect_uri       the BNID sign-in: its form asks the account's mail address; with it
 *                                                 (&mail=) issues a code for that account (bnid_codes) and redirects with it
 *   /web/chatform?roomhash&membership_number...   the live chat form: the room's comments, a form, and the page's
 *                                                 functions the app calls (isWritable(), sendMessage(text));
 *                                                 POST /web/chatform/post stores a comment (live_comments)
 *   /web/..., /index.php, /detail                 plain HTML pages for the web views
 *   the old live player's live and dome API (schedule/program, ping, hds, ticketing): LiveApi
 */
package stubs.sfs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.sfs.SfsServer.Request;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class SideServers {
    /** The key the app's video upload signs with (sign = millis,sha1(millis + "/" + key)). */
    static final String UPLOAD_KEY = "UPLOAD_KEY_PLACEHOLDER";

    private final SfsServer s;
    private final LiveApi live;

    SideServers(SfsServer s) {
        this.s = s;
        this.live = new LiveApi(s);
    }

    void answer(Request req, String path) throws IOException {
        String lower = path.toLowerCase(Locale.ROOT);
        if (live.answer(req, path)) {
            return;
        } else if (path.endsWith("/init.php")) {
            json(req, init(req));
        } else if (path.endsWith("/sttmv.php")) {
            JsonObject o = new JsonObject();
            boolean known = s.records.find("play_inits", "init_id", req.get("s")) != null;
            o.addProperty("rcd", known ? "00" : "10");
            o.addProperty("ssrcd", known ? "00" : "10");
            if (!known) o.addProperty("err_msg", "unknown init id");
            json(req, o);
        } else if (path.endsWith("/putvl.php") || lower.endsWith("npfvlogput") || lower.startsWith("/log/") || lower.startsWith("/loghouse/")) {
            s.receive(path, req);
            JsonObject o = new JsonObject();
            o.addProperty("rcd", "00");
            o.addProperty("result", "00");
            json(req, o);
        } else if (path.endsWith("/get_cntry_c.xml")) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<result><country_code>" + (s.countryAllowed ? "JP" : "US") + "</country_code></result>\n";
            SfsServer.send(req.ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        } else if (lower.contains("countryaccesscheck")) {
            JsonObject o = new JsonObject();
            o.addProperty("result", s.countryAllowed ? "OK" : "NG");
            json(req, o);
        } else if (path.startsWith("/hls/") && path.contains("/download")) {
            download(req, path);
        } else if (path.startsWith("/hls/") && path.endsWith(".m3u8")) {
            String id = path.split("/")[2];
            JsonObject movie = s.records.find("movies", "contents_id", id), live = s.records.find("lives", "contents_id", id);
            if (movie == null && live == null) {
                notFound(req);
                return;
            }
            // a movie's index is a master of two bit rates (the player's quality list: getPlayerParam's renditioninfo); the
            // bit rate's playlist and segments the player loads are kept (received) as the stream it plays, a live's
            // playlist as its player reloads it
            String[] p = path.split("/");  // "", hls, id, index.m3u8 | "", hls, id, bit rate, index.m3u8
            if (movie != null && p.length == 4) {
                String master = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=320x192\n400/index.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x384\n800/index.m3u8\n";
                SfsServer.send(req.ex, 200, "application/vnd.apple.mpegurl", master.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (p.length == 5 || live != null) s.receive(path, req);
            SfsServer.send(req.ex, 200, "application/vnd.apple.mpegurl", playlist(movie, live, id).getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".m3u8")) {
            // the live samples' fixed stream urls (…/master.m3u8)
            String m3u8 = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:2.0,\nseg0.ts\n#EXT-X-ENDLIST\n";
            SfsServer.send(req.ex, 200, "application/vnd.apple.mpegurl", m3u8.getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".ts")) {
            if (path.startsWith("/hls/") && path.split("/").length == 5) s.receive(path, req);  // a bit rate's segment: kept as above
            String n = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\D", "");
            SfsServer.send(req.ex, 200, "video/mp2t", segment(n.isEmpty() ? 0 : Long.parseLong(n)));
        } else if (path.endsWith("/scenecapture.php")) {  // the player reads the captured scene as base64 text
            byte[] png = png(path + "?" + req.ex.getRequestURI().getRawQuery(), req.getInt("w", 160), req.getInt("h", 90));
            SfsServer.send(req.ex, 200, "text/plain; charset=utf-8", java.util.Base64.getEncoder().encode(png));
        } else if (path.endsWith("/chapter.php") || path.endsWith("/sheet.php") || path.startsWith("/thumbnails/")) {
            SfsServer.send(req.ex, 200, "image/png", png(path + "?" + req.ex.getRequestURI().getRawQuery(), req.getInt("w", 160), req.getInt("h", 90)));
        } else if (path.startsWith("/subtitles/") && !path.contains("..")) {  // a movie's subtitle DFXP, as its record names it
            java.io.InputStream in = SfsServer.class.getResourceAsStream("/stubs/sfs" + path);
            if (in == null) notFound(req);
            else try (in) { SfsServer.send(req.ex, 200, "application/ttml+xml", SfsServer.Request.readAll(in)); }
        } else if (path.startsWith("/uploads/")) {
            byte[] b = s.upload(path.substring("/uploads/".length()));
            if (b == null) notFound(req);
            else SfsServer.send(req.ex, 200, "application/octet-stream", b);
        } else if (path.equals("/time/now/json")) {  // the live API's clock (old live detail), as the API's head.timestamp runs
            JsonObject o = new JsonObject();
            o.addProperty("timestamp", String.valueOf(s.clock() / 1000));
            json(req, o);
        } else if (path.startsWith("/live-emergency-message/") && path.endsWith(".json")) {
            String id = path.substring("/live-emergency-message/".length(), path.length() - 5);
            JsonObject m = s.records.find("emergency_messages", "contents_id", id);
            if (m == null) notFound(req);
            else json(req, m);
        } else if (path.startsWith("/contents/") && path.endsWith("/meta.json")) {
            String[] p = path.split("/"); // "", contents, tenant, music|photo, id, meta.json
            JsonObject m = p.length == 6 ? s.records.find(p[3].equals("music") ? "music_tracks" : "photos", "contents_id", p[4]) : null;
            if (m == null) notFound(req);
            else json(req, m);
        } else if (path.startsWith("/audio/") && path.endsWith(".wav")) {
            String id = path.substring("/audio/".length(), path.length() - 4);
            if (s.records.find("music_tracks", "contents_id", id) == null) notFound(req);
            else SfsServer.send(req.ex, 200, "audio/wav", wav());
        } else if (path.equals("/upload/video")) {
            json(req, videoUpload(req));
        } else if (path.equals("/web/bnid/login")) {
            bnidLogin(req);
        } else if (path.equals("/web/chatform") || path.equals("/web/chatform/post")) {
            chatForm(req, path.endsWith("/post"));
        } else if (path.startsWith("/web/") || path.endsWith("/index.php") || path.endsWith("/detail")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>";
            SfsServer.send(req.ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            notFound(req);
        }
    }

    /**
     * A download's HLS (as the app's download thread reads it) for a play token getPlayerParam issued: the master lists
     * one variant, whose key and segment lines are https URLs on the media host (Tls); the segment is AES-128 (CBC,
     * IV 0 for media sequence 0) under the token's key.
     */
    private void download(Request req, String path) throws IOException {
        String id = path.split("/")[2], q = "?s=" + req.get("s");
        JsonObject token = s.records.find("play_tokens", "s", req.get("s"));
        if (token == null || !id.equals(Records.text(token.get("contents_id")))) {
            notFound(req);
            return;
        }
        String dir = s.httpsBase() + "/hls/" + id + "/download/";
        // as many 2-second segments as the episode record's duration, as the streamed episode has
        StringBuilder segs = new StringBuilder();
        for (int i = 0; i < (seconds(s.records.find("movies", "contents_id", id), id) + 1) / 2; i++) segs.append("#EXTINF:2.0,\n").append(dir).append("seg").append(i).append(".ts").append(q).append("\n");
        String m3u8 = path.endsWith("/master.m3u8")
                ? "#EXTM3U\n#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=800000,RESOLUTION=640x360\n" + dir + "index.m3u8" + q + "\n"
                : "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-KEY:METHOD=AES-128,URI=\"" + dir + "index.key" + q
                + "\"\n" + segs + "#EXT-X-ENDLIST\n";
        try {
            byte[] key = java.security.MessageDigest.getInstance("MD5").digest(req.get("s").getBytes(StandardCharsets.UTF_8));
            if (path.endsWith(".m3u8")) {
                SfsServer.send(req.ex, 200, "application/vnd.apple.mpegurl", m3u8.getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".key")) {
                SfsServer.send(req.ex, 200, "application/octet-stream", key);
            } else {
                // segment n: the IV is its media sequence number, as HLS takes it when the key names no IV
                long n = Long.parseLong(path.substring(path.lastIndexOf('/') + 1).replaceAll("\\D", ""));
                javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
                aes.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.IvParameterSpec(ByteBuffer.allocate(16).putLong(8, n).array()));
                SfsServer.send(req.ex, 200, "video/mp2t", aes.doFinal(segment(n)));
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * A movie's HLS: 2-second segments for the episode's duration (its episode record's), ended. A live on air
     * (between its delivery start and end) is a live stream: a window of the latest 30 s of segments, no end mark
     * (a player whose reload comes late, as the host's clock stands while its main thread works, still finds its
     * next segment there; a window of 3 had lost it after a 4-6 s delay). A pseudo-live (live_type 1, or none as
     * v2 getLiveParam's default) is a recorded programme: its whole video, ended, as long as its delivery window, the
     * players seeking to the seconds since its start and ending it at its start plus the video's length.
     */
    private static String playlist(JsonObject movie, JsonObject live, String id) {
        String now = SfsServer.now();
        boolean pseudo = live != null && pseudo(live);
        boolean onAir = !pseudo && live != null && live.has("delivery_start_date") && live.has("delivery_end_date")
                && now.compareTo(live.get("delivery_start_date").getAsString()) >= 0 && now.compareTo(live.get("delivery_end_date").getAsString()) < 0;
        int seconds = pseudo ? length(live) : seconds(movie, id);
        long first = onAir ? System.currentTimeMillis() / 2000 - 15 : 0, count = onAir ? 15 : (seconds + 1) / 2;
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        for (long i = first; i < first + count; i++) m3u8.append("#EXTINF:2.0,\nseg").append(i).append(".ts\n");
        return onAir ? m3u8.toString() : m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    /** Whether a live is a pseudo-live: live_type 1, or none as v2 getLiveParam's default. */
    static boolean pseudo(JsonObject live) {
        return !live.has("live_type") || live.get("live_type").getAsInt() == 1;
    }

    /** A pseudo-live's video length in seconds: its delivery window's, at least one segment's 2. */
    private static int length(JsonObject live) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            return (int) Math.max(2, (f.parse(live.get("delivery_end_date").getAsString()).getTime() - f.parse(live.get("delivery_start_date").getAsString()).getTime()) / 1000);
        } catch (Exception e) {
            return 2;
        }
    }

    /** The episode's duration in seconds (its episode record's), at least one segment's 2. */
    private static int seconds(JsonObject movie, String id) {
        int seconds = 2;
        if (movie != null && movie.has("episode_list_info")) {
            for (com.google.gson.JsonElement e : movie.getAsJsonArray("episode_list_info")) {
                JsonObject ep = e.getAsJsonObject();
                if (id.equals(Records.text(ep.get("contents_id"))) && ep.has("duration")) seconds = Math.max(2, ep.get("duration").getAsInt());
            }
        }
        return seconds;
    }

    /** BNID sign-in for the served client id: a code sfsBindBNID accepts, handed back on the app's redirect url. */
    private void bnidLogin(Request req) throws IOException {
        String clientId = SfsServer.resource("settings.json").getAsJsonObject().getAsJsonObject("bnid").get("client_id").getAsString();
        String redirect = req.get("redirect_uri");
        if (redirect == null || !clientId.equals(req.get("client_id"))) {
            SfsServer.send(req.ex, 400, "text/plain", "unknown client_id or no redirect_uri".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String mail = req.get("mail");
        if (mail == null || mail.isEmpty()) {
            // the sign-in form: the account's address, sent back here with the client and redirect
            String form = "<html><body><form method=\"get\" action=\"/web/bnid/login\">"
                    + "<input type=\"hidden\" name=\"client_id\" value=\"" + esc(clientId) + "\">"
                    + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc(redirect) + "\">"
                    + "<input type=\"email\" name=\"mail\"><input type=\"submit\" value=\"Sign in\"></form></body></html>";
            SfsServer.send(req.ex, 200, "text/html; charset=utf-8", form.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject issued = new JsonObject();
        issued.addProperty("code", java.util.UUID.randomUUID().toString().replace("-", ""));
        issued.addProperty("client_id", clientId);
        issued.addProperty("mail", mail);
        s.records.add("bnid_codes", issued);
        req.ex.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + issued.get("code").getAsString());
        SfsServer.send(req.ex, 302, "text/plain", new byte[0]);
    }

    /**
     * The live chat form the live page loads (with the room, the member and its nickname in the query): the room's
     * comments and a form to post one, with the page's functions the app calls: isWritable() answers 1 while the member
     * may post (a paying member), else 0; sendMessage(text) posts the text with the form. The post stores the comment
     * of a member who may post (else 403) and shows the page again.
     */
    private void chatForm(Request req, boolean post) throws IOException {
        String room = req.get("roomhash"), query = req.ex.getRequestURI().getRawQuery();
        JsonObject member = s.records.find("members", "membership_number", req.get("membership_number"));
        boolean writable = room != null && member != null && member.has("mbtc") && member.get("mbtc").getAsInt() > 0;
        if (post) {
            if (!writable || req.get("comment") == null) {
                SfsServer.send(req.ex, 403, "text/plain", "this member may not post here".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject c = new JsonObject();
            c.addProperty("roomhash", room);
            c.add("membership_number", member.get("membership_number"));
            c.add("nickname", member.get("nickname"));
            c.addProperty("comment", req.get("comment"));
            c.addProperty("date", SfsServer.now());
            s.records.add("live_comments", c);
            req.ex.getResponseHeaders().set("Location", "/web/chatform?" + query);
            SfsServer.send(req.ex, 303, "text/plain", new byte[0]);
            return;
        }
        StringBuilder list = new StringBuilder();
        for (JsonObject c : s.records.all("live_comments")) {
            if (c.get("roomhash").getAsString().equals(room)) list.append("<li>").append(esc(String.valueOf(Records.text(c.get("nickname"))))).append(": ").append(esc(c.get("comment").getAsString())).append("</li>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Chat</title><script>\n"
                + "function isWritable() { return " + (writable ? 1 : 0) + "; }\n"
                + "function sendMessage(text) { var f = document.forms.chat; f.comment.value = text; f.submit(); }\n"
                + "</script></head><body><ul>" + list + "</ul><form name=\"chat\" method=\"post\" action=\"/web/chatform/post?" + esc(query == null ? "" : query) + "\">"
                + "<textarea name=\"comment\"></textarea><input type=\"submit\" value=\"Post\"" + (writable ? "" : " disabled") + "></form></body></html>";
        SfsServer.send(req.ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** BGN init: the token s must come from a getPlayerParam answer. */
    private JsonObject init(Request req) {
        JsonObject o = new JsonObject();
        JsonObject token = s.records.find("play_tokens", "s", req.get("s"));
        if (token == null) {
            o.addProperty("rcd", "10");
            o.addProperty("err_msg", "invalid play parameter");
            return o;
        }
        String id = Records.text(token.get("contents_id"));
        String initId = java.util.UUID.randomUUID().toString().replace("-", "");
        JsonObject rec = new JsonObject();
        rec.addProperty("init_id", initId);
        rec.addProperty("contents_id", id);
        rec.addProperty("country", req.get("c"));
        s.records.add("play_inits", rec);
        JsonObject movie = s.records.find("movies", "contents_id", id);
        JsonObject rtn = new JsonObject();
        rtn.addProperty("ssrcd", "00");
        rtn.addProperty("init_id", initId);
        rtn.addProperty("play_url", req.base + "/hls/" + id + "/index.m3u8");
        rtn.addProperty("sttmv_url", req.base + "/if/sttmv.php");
        rtn.addProperty("vl_enable_f", "1");
        rtn.addProperty("vl_url", req.base + "/if/putvl.php");
        rtn.addProperty("vl_interval_sec", "60");
        rtn.addProperty("vl_timeout_sec", "10");
        rtn.addProperty("vl_errlimit_cnt", "3");
        JsonArray labels = new JsonArray();
        labels.add("auto");
        rtn.add("bw_label", labels);
        JsonArray values = new JsonArray();
        values.add(1);
        rtn.add("bw_value", values);
        rtn.add("adque_msec", new JsonArray());
        rtn.addProperty("caption_url", "");
        rtn.add("caption_lang", new JsonArray());
        rtn.addProperty("copyright_str", movie != null && movie.has("copyright") ? movie.get("copyright").getAsString() : "");
        rtn.addProperty("preimg_url", req.base + "/thumbnails/" + id + ".png");
        rtn.addProperty("autoplay_flag", "1");
        rtn.addProperty("series_str", movie != null && movie.has("series_title") ? movie.get("series_title").getAsString() : "");
        rtn.addProperty("title_str", movie != null && movie.has("title") ? movie.get("title").getAsString() : "");
        o.addProperty("rcd", "00");
        o.add("rtn", rtn);
        return o;
    }

    /** Video post upload: checks the sign, stores the file, reads the frame size from the MP4. */
    private JsonObject videoUpload(Request req) {
        JsonObject out = new JsonObject(), header = new JsonObject();
        out.add("header", header);
        String sign = req.get("sign");
        String[] p = sign == null ? new String[0] : sign.split(",");
        if (p.length != 2 || !SfsServer.sha1(p[0] + "/" + UPLOAD_KEY).equalsIgnoreCase(p[1])) {
            header.addProperty("status", 1001);
            header.addProperty("message", "bad sign");
            return out;
        }
        SfsServer.Request.Part f = req.files.get("file");
        int[] size = f == null ? null : mp4Size(f.bytes);
        if (size == null) {
            header.addProperty("status", 1002);
            header.addProperty("message", "not a readable video");
            return out;
        }
        String url = s.storeUpload(req, f.bytes, f.filename);
        s.receive("/upload/video", req);
        header.addProperty("status", 0);
        JsonObject data = new JsonObject();
        data.addProperty("movie", url);
        data.addProperty("width", size[0]);
        data.addProperty("height", size[1]);
        out.add("data", data);
        return out;
    }

    /** Width and height from the first video track header (tkhd, 16.16 fixed point at its end). */
    static int[] mp4Size(byte[] b) {
        for (int i = 4; i + 4 <= b.length; i++) {
            if (b[i] == 't' && b[i + 1] == 'k' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                int size = ByteBuffer.wrap(b, i - 4, 4).getInt();
                int end = i - 4 + size;
                if (size < 92 || end > b.length) continue;
                int w = ByteBuffer.wrap(b, end - 8, 4).getInt() >>> 16;
                int h = ByteBuffer.wrap(b, end - 4, 4).getInt() >>> 16;
                if (w > 0 && h > 0) return new int[]{w, h};
            }
        }
        return null;
    }

    /**
     * A 2-second MPEG-TS segment: PAT, PMT (one H.264 stream), one PES of that stream carrying the
     * stream's parameter sets (so a player learns its format: 320x192 baseline) and null packets.
     */
    /** One second of silence, 8 kHz 8-bit mono PCM in a RIFF/WAVE file. */
    static byte[] wav() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 0x80);
        return b.array();
    }

    static byte[] segment() { return segment(0); }

    /** The n-th 2-second segment: its PTS starts 2 s after the (n-1)-th's. */
    static byte[] segment(long n) {
        long pts = 90000 + n * 180000 % (1L << 33);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(packet(0x0000, new byte[]{0x00, 0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xF0, 0x00}));
        o.writeBytes(packet(0x1000, new byte[]{0x00, 0x02, (byte) 0xB0, 0x12, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00, 0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00}));
        // PES header (video stream 0xE0, PTS 90000), then NAL units: access unit delimiter, SPS, PPS, an IDR slice's start (a key frame), access unit delimiter
        byte[] pes = {0x00, 0x00, 0x01, (byte) 0xE0, 0x00, 0x00, (byte) 0x80, (byte) 0x80, 0x05, (byte) (0x21 | (pts >> 29 & 0x0E)), (byte) (pts >> 22), (byte) (pts >> 14 | 1), (byte) (pts >> 7), (byte) (pts << 1 | 1),
                0x00, 0x00, 0x00, 0x01, 0x09, (byte) 0xF0,
                0x00, 0x00, 0x00, 0x01, 0x67, 0x42, (byte) 0xC0, 0x1E, (byte) 0xDA, 0x05, 0x06, 0x64,
                0x00, 0x00, 0x00, 0x01, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80,
                0x00, 0x00, 0x00, 0x01, 0x65, (byte) 0x88, (byte) 0x84, 0x00,
                0x00, 0x00, 0x00, 0x01, 0x09, (byte) 0xF0};
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = 0x41; // payload unit start, PID 0x100
        p[2] = 0x00;
        p[3] = 0x30; // adaptation field (stuffing) and payload
        p[4] = (byte) (188 - 5 - pes.length);
        p[5] = 0x00;
        System.arraycopy(pes, 0, p, 188 - pes.length, pes.length);
        o.writeBytes(p);
        for (int i = 0; i < 20; i++) o.writeBytes(packet(0x1FFF, new byte[0]));
        return o.toByteArray();
    }

    private static byte[] packet(int pid, byte[] section) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = (byte) ((section.length > 0 ? 0x40 : 0) | (pid >> 8));
        p[2] = (byte) pid;
        p[3] = 0x10;
        if (section.length > 0) {
            System.arraycopy(section, 0, p, 4, section.length);
            int crc = crc32mpeg(section, 1, section.length - 1);
            int at = 4 + section.length;
            p[at] = (byte) (crc >>> 24);
            p[at + 1] = (byte) (crc >>> 16);
            p[at + 2] = (byte) (crc >>> 8);
            p[at + 3] = (byte) crc;
        }
        return p;
    }

    private static int crc32mpeg(byte[] b, int off, int len) {
        int crc = 0xFFFFFFFF;
        for (int i = off; i < off + len; i++) {
            crc ^= (b[i] & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }

    /** A plain one-colour PNG; the colour follows from what was asked for. */
    static byte[] png(String key, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(Math.max(1, Math.min(w, 1024)), Math.max(1, Math.min(h, 1024)), BufferedImage.TYPE_INT_RGB);
        int c = new Color(0x60 + (key.hashCode() & 0x3F), 0x70 + ((key.hashCode() >> 6) & 0x3F), 0x80 + ((key.hashCode() >> 12) & 0x3F)).getRGB();
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, c);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    private void json(Request req, JsonObject o) throws IOException {
        SfsServer.send(req.ex, 200, "application/json; charset=utf-8", SfsServer.withBase(o, req.base).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(Request req) throws IOException {
        SfsServer.send(req.ex, 404, "text/plain", ("not found: " + req.ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8));
    }
}
