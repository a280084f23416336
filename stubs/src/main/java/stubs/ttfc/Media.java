/*
 * Stands in for the ttfc backend's media host: the images, HLS streams, audio, book pages and subtitles
 * that the API answers point at. All are generated here, small: a one-colour PNG per image name, an HLS
 * playlist with one 2-second segment of silent AAC (ADTS), and a WebVTT subtitle file. Downloads get an HLS
 * master playlist (one variant) whose segment is named by an absolute https URL, as the download code reads it.
 */
package stubs.ttfc;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class Media {
    private Media() { }

    static final int SEGMENT_SECONDS = 2;

    /**
     * media/<path>: img/<name>.png, hls/<name>.m3u8, hls/seg.aac, sub/<lang>.vtt, the download HLS hls/dl/<name>.m3u8
     * (master), hls/dl/<name>/800k.m3u8 and hls/dl/<name>/seg0.ts (on {@code base}); null when unknown.
     */
    static byte[] get(String path, String base) {
        if (path.startsWith("img/") && path.endsWith(".png")) return png(path.hashCode());
        if (path.matches("hls/dl/[^/]+\\.m3u8")) {
            String name = path.substring(7, path.length() - 5);
            return ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\n" + base + "/media/hls/dl/" + name + "/800k.m3u8\n")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (path.matches("hls/dl/[^/]+/800k\\.m3u8")) {
            String dir = path.substring(0, path.lastIndexOf('/'));
            return ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:"
                    + SEGMENT_SECONDS + ".0,\n" + base.replaceFirst("^http:", "https:") + "/media/" + dir + "/seg0.ts?v=1\n#EXT-X-ENDLIST\n")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (path.matches("hls/dl/[^/]+/seg0\\.ts")) return silentAac(SEGMENT_SECONDS);
        if (path.startsWith("hls/") && path.endsWith(".m3u8")) {
            return ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:" + SEGMENT_SECONDS + ".0,\nseg.aac\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        }
        if (path.equals("hls/seg.aac") || path.startsWith("audio/")) return silentAac(SEGMENT_SECONDS);
        if (path.startsWith("sub/") && path.endsWith(".vtt")) {
            return "WEBVTT\n\n00:00:00.000 --> 00:00:02.000\n...\n".getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (path.endsWith(".aac")) return "audio/aac";
        if (path.endsWith(".vtt")) return "text/vtt";
        return "application/octet-stream";
    }

    /** A 160x90 PNG in a mid-tone colour picked from the name (so different images look different). */
    private static byte[] png(int seed) {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((seed & 0xff) / 255f, 0.35f, 0.75f);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * ADTS frames (AAC-LC, 44.1 kHz, mono) each holding a silent raw block: one single-channel element with
     * max_sfb 0 (no spectral data) and the END element.
     */
    private static byte[] silentAac(int seconds) {
        // SCE: id 0 (3 bits), tag 0 (4), global_gain 100 (8), ics_info: reserved 0, window_sequence 00,
        // window_shape 0, max_sfb 000000, predictor 0; pulse 0, tns 0, gain control 0; END: id 7 (111).
        String bits = "000" + "0000" + "01100100" + "0" + "00" + "0" + "000000" + "0" + "0" + "0" + "0" + "111";
        byte[] raw = new byte[(bits.length() + 7) / 8];
        for (int i = 0; i < bits.length(); i++) if (bits.charAt(i) == '1') raw[i / 8] |= (byte) (0x80 >> (i % 8));
        int len = 7 + raw.length;
        int frames = seconds * 44100 / 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int f = 0; f < frames; f++) {
            // syncword, MPEG-4, layer 0, no CRC; profile LC (1), rate index 4, channels 1; frame length; fullness 0x7FF
            out.write(0xFF);
            out.write(0xF1);
            out.write((1 << 6) | (4 << 2));
            out.write((1 << 6) | (len >> 11));
            out.write((len >> 3) & 0xFF);
            out.write(((len & 7) << 5) | 0x1F);
            out.write(0xFC);
            out.write(raw, 0, raw.length);
        }
        return out.toByteArray();
    }
}
