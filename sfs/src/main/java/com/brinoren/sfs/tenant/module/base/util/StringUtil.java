/*
 * Static string helpers: signed id/token query parameters, hex SHA-1 digests, time and date
 * display text, and SNS share URLs. createQueryParamWithToken calls createToken, which hashes the
 * user id with an expiry and hex-encodes the digest through toEncryptedString, the same encoder
 * getSHA1String uses. The date, time and share helpers read their formats from Android resources
 * through the given Context. Most helpers log or print a failure and return an empty string rather
 * than throwing. The private constructor prevents instances.
 */
package com.brinoren.sfs.tenant.module.base.util;

import android.content.Context;

import com.brinoren.sfs.libcommon.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.fanfeed.helper.DateHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class StringUtil {
    private StringUtil() {
    }

    @Deprecated
    public static String createQueryParamWithToken(Integer userId) {
        // Always uses "?" as the separator, so the result fits only a URL that has no query yet.
        return createQueryParamWithToken(userId, "?");
    }

    @Deprecated
    public static String createQueryParamWithToken(Integer userId, String br) {
        try {
            // Builds, for a separator "?" and user 42, "?id=42&token=" followed by the createToken
            // value. Any exception yields "".
            return String.format("%sid=%d&token=%s", br, userId, createToken(userId));
        } catch (Exception e) {
            Timber.e(e, "createQueryParamWithToken");
        }
        return "";
    }


    public static String createQueryParamWithToken(String targetUrl, Integer userId) {
        String br = "?";
        // targetUrl is read outside the try, so it must be non-null. A URL already containing "?"
        // gets "&" so the parameters extend its existing query.
        if (targetUrl.indexOf("?") != -1) {
            br = "&";
        }

        try {
            return String.format("%sid=%d&token=%s", br, userId, createToken(userId));
        } catch (Exception e) {
            Timber.e(e, "createQueryParamWithToken");
        }
        return "";
    }

    public static String createToken(Integer userId) {
        try {
            // Expiry is in Unix seconds: now plus 32400 plus 180, that is 32580 seconds ahead. For
            // example, now = 1,000,000 gives 1,032,580.
            long expires = (System.currentTimeMillis() / 1000) + (60 * 60 * 9) + 180;
            // The hashed input joins the user id and expiry with slashes, followed by a fixed
            // suffix.
            String token = String.format("%d/%d/sfskey", userId, expires);
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, so the digest depends on it for
            // non-ASCII input.
            md.update(token.getBytes());
            byte[] digest = md.digest();
            token = toEncryptedString(digest);
            // Returns "expires,hex", where hex is the 40-character encoding of the 20-byte SHA-1
            // digest.
            return String.format("%d,%s", expires, token);
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e, "createQueryParamWithToken");
            e.printStackTrace();
        }
        // Reached only when SHA-1 is unavailable, giving an empty token.
        return "";
    }

    /**
     * Writes each byte as two lowercase hex digits, so the output is twice the input length. %02x
     * prints a byte as its unsigned value, so -1 becomes "ff".
     */
    public static String toEncryptedString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for(byte b : data) {
            String hx = String.format("%02x", b);
            sb.append(hx);
        }
        return sb.toString();
    }

    public static String getSHA1String(String value){
        // Null or empty input returns null rather than a digest.
        if (value != null && !value.isEmpty()){
            try{
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(value.getBytes());
                return toEncryptedString(md.digest());
            }catch (NoSuchAlgorithmException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * ミリ秒をh:mm:ss（1時間未満はmm:ss）の形式に変換する
     */
    private static final int MILLISECOND = 1000;
    private static final int DECIMAL_60 = 60;
    /**
     * Truncates partial seconds. For example, 65,000 ms gives "01:05" and 3,725,000 ms (3725 s, 62
     * min, 1 h) gives "1:02:05".
     */
    public static String convertTimeString(int ms) {
        int totalSeconds = ms / MILLISECOND;
        int totalMinutes = totalSeconds / DECIMAL_60;
        int hours = totalMinutes / DECIMAL_60;
        if (hours == 0) {
            return String.format(Locale.JAPAN, "%02d:%02d", totalMinutes % DECIMAL_60, totalSeconds % DECIMAL_60);
        } else {
            return String.format(Locale.JAPAN, "%d:%02d:%02d", hours, totalMinutes % DECIMAL_60, totalSeconds % DECIMAL_60);
        }

    }

    public static String convertPrettifyDate(Context context, String date) {
        return convertPrettifyDate(context, date, null);
    }

    /**
     * 日付文字列の整形
     */
    public static String convertPrettifyDate(Context context, String date, String dateFormat) {
        // Null or empty input returns "" without calling DateHelper.
        if (date == null || date.length() < 1) return "";
        try {
            // Passes the current time, the date parsed with dateFormat (which may be null from the
            // two-argument overload), resource-built display strings, and a fallback pattern. Any
            // exception yields "".
            return DateHelper.prettifyDate(
                    new Date(System.currentTimeMillis()),
                    DateHelper.parseDate(date, dateFormat),
                    DateHelper.createPrettifyStrings(context),
                    "yyyy/M/d H:mm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVodTimeString(Context context, int time) {
        String formatStr = context.getResources().getString(R.string.mypage_collection_dialog_screenshot_start_format);
        // A time of zero or less formats as 0 and 0. Otherwise time is split as time/60 and
        // time%60; for example, 125 gives 2 and 5.
        String timeStr = String.format(formatStr, 0, 0);
        if (time > 0) {
            timeStr = String.format(formatStr, time / 60, time % 60);
        }
        return timeStr;
    }

    public static String getPageString(Context context, int page){
        return String.format(
                context.getResources().getString(R.string.mypage_collection_dialog_clip_start_format),
                page);
    }

    public static String createShareUrl(Context context, String target, String type, int itemId) {
        String shareUrl = "";
        String baseUrl;
        try {
            // The staging URL is the default and is replaced only when the environment equals
            // PRODUCTION.
            baseUrl = context.getString(R.string.fanfeed_detail_sns_share_base_url_staging);
            if (com.brinoren.sfs.libcommon.core.Property.getEnvironment().equals(com.brinoren.sfs.libcommon.core.Property.Environment.PRODUCTION)) {
                baseUrl = context.getString(R.string.fanfeed_detail_sns_share_base_url_production);
            }

            // Values are appended exactly as given, with no encoding applied.
            String query = "tenant_id=" + com.brinoren.sfs.libtenant.Property.getTenantId()
                    + "&type=" + type
                    + "&target=" + target
                    + "&item_id=" + String.valueOf(itemId);

            // Any exception while reading resources or properties leaves the result as "".
            shareUrl = baseUrl + "?" + query;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareUrl;
    }

    public static String createNewVersionShareUrl(Context context, String target, String type, int clipId, int activateShake) {
        String shareUrl = "";
        String baseUrl;
        try {
            baseUrl = context.getString(R.string.fanfeed_detail_sns_share_newversion_base_url_staging);
            if (com.brinoren.sfs.libcommon.core.Property.getEnvironment().equals(com.brinoren.sfs.libcommon.core.Property.Environment.PRODUCTION)) {
                baseUrl = context.getString(R.string.fanfeed_detail_sns_share_newversion_base_url_production);
            }

            // The base URL resource is a format string filled with five arguments in this order:
            // tenant id, type, clipId, activateShake, target.
            shareUrl = String.format(baseUrl, com.brinoren.sfs.libtenant.Property.getTenantId(), type, clipId, activateShake, target);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareUrl;
    }

}
