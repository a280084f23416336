/*
 * Named keys with typed static getters and setters over BasePreference storage for app settings:
 * content display order, search history, push notification flags, video download settings and
 * limits, offline tracking values and popup state. Most methods pair one key with one base call
 * and a fixed default for unset keys. The content display order is stored as a comma-separated
 * string of integer type codes and parsed back into a list, with a built-in order used when
 * nothing usable is stored. Two setDefault methods write starting values only where the stored
 * value would not already match them. BasePreference.initialize must run before any of these
 * methods.
 */
package com.brinoren.sfs.common.core.renewal;

import com.brinoren.sfs.common.core.base.BasePreference;

import java.util.ArrayList;
import java.util.List;

public class Preference extends BasePreference {

    /**
     * Each constant's string is the actual stored key, so changing a value here makes previously
     * saved data unreachable under the new name.
     */
    public static final String PREF_SEARCH_HISTORY = "PREF_SEARCH_HISTORY";

    public static final String PREF_CONTENS_DISP_ORDER = "PREF_CONTENS_DISP_ORDER";
    public static final String PREF_VOD_DOWNLOAD_QUALITY = "PREF_VOD_DOWNLOAD_QUALITY";
    public static final String PREF_VOD_DOWNLOAD_WIFI = "PREF_VOD_DOWNLOAD_WIFI";
    public static final String PREF_VOD_DOWNLOAD_STORAGE_IS_EXTERNAL = "PREF_VOD_DOWNLOAD_STORAGE_IS_EXTERNAL";
    public static final String PREF_LAST_API_RESPONSE_TIMESTAMP = "PREF_LAST_API_RESPONSE_TIMESTAMP";

    public static final String PREF_VOD_DOWNLOAD_ENABLE = "PREF_VOD_DOWNLOAD_ENABLE";
    public static final String PREF_VOD_DOWNLOAD_EXPIRE_LIMIT_SEC = "PREF_VOD_DOWNLOAD_EXPIRE_LIMIT_SEC";
    public static final String PREF_VOD_DOWNLOAD_MAX_OFFLINE_LIMIT_SEC = "PREF_VOD_DOWNLOAD_MAX_OFFLINE_LIMIT_SEC";
    public static final String PREF_VOD_DOWNLOAD_MAX_DOWNLOAD_PER_ACCOUNT = "PREF_VOD_DOWNLOAD_MAX_DOWNLOAD_PER_ACCOUNT";
    public static final String PREF_VOD_DOWNLOAD_MAX_DEVICE_PER_ACCOUNT = "PREF_VOD_DOWNLOAD_MAX_DEVICE_PER_ACCOUNT";
    public static final String PREF_VOD_DOWNLOAD_MEMBER_EXPIRATION_DATE = "PREF_VOD_DOWNLOAD_MEMBER_EXPIRATION_DATE";
    public static final String PREF_VOD_DOWNLOAD_LAST_ACCESS_MEMBER_STATUS = "PREF_VOD_DOWNLOAD_LAST_ACCESS_MEMBER_STATUS";
    public static final String PREF_OFFLINE_TRACKING_LAST_MBTC = "PREF_OFFLINE_TRACKING_LAST_MBTC";
    public static final String PREF_OFFLINE_TRACKING_LAST_MEMBERSHIP_NUMBER = "PREF_OFFLINE_TRACKING_LAST_MEMBERSHIP_NUMBER";
    public static final String PREF_OFFLINE_TRACKING_LAST_ADMISSION_DAY = "PREF_OFFLINE_TRACKING_LAST_ADMISSION_DAY";
    public static final String PREF_OFFLINE_TRACKING_LAST_ADMISSION_MONTH = "PREF_OFFLINE_TRACKING_LAST_ADMISSION_MONTH";
    public static final String PREF_OFFLINE_TRACKING_LAST_ADMISSION_YM = "PREF_OFFLINE_TRACKING_LAST_ADMISSION_YM";
    public static final String PREF_OFFLINE_TRACKING_LAST_ADMISSION_YMD = "PREF_OFFLINE_TRACKING_LAST_ADMISSION_YMD";
    public static final String PREF_OFFLINE_TRACKING_LAST_DEVICE_ID = "PREF_OFFLINE_TRACKING_LAST_DEVICE_ID";

    /**
     * Stores the string unchecked; getContentsDispOrderListByPreference later expects integers
     * separated by bare commas, e.g. "1,16,2".
     */
    public static void setContentsDispOrderString(String order) {
        // Prints every write to standard output.
        System.out.println("setContentsDispOrderString order ::" + order);
        setString(PREF_CONTENS_DISP_ORDER, order);
    }

    /**
     * Returns the stored order when it parses, otherwise a fresh default list, so callers never
     * receive null.
     */
    public static List<Integer> getContentsDispOrderList() {
        final List<Integer> orderList = getContentsDispOrderListByPreference();

        if (orderList == null) {
            return getContentsDispOrderListDefault();
        } else {
            return orderList;
        }
    }

    /**
     * Returns null when the key is unset, when the string yields no entries, or when any entry
     * fails to parse, which makes the caller fall back to the default.
     */
    private static List<Integer> getContentsDispOrderListByPreference() {
        try {
            String order = getString(PREF_CONTENS_DISP_ORDER, null);

            if (order == null) {
                return null;
            }

            // Trailing empty pieces are dropped by split, so "1,2," gives two entries, while ",1"
            // gives an empty first piece that fails to parse.
            String strArr[] = order.split(",");

            // split never returns null; the length check matters for input such as "," which
            // splits into zero entries and so reaches the final return null.
            if (null != strArr && 1 <= strArr.length) {
                List<Integer> ret = new ArrayList<Integer>();

                for (int i = 0; i < strArr.length; i++) {
                    // Integer.valueOf is already evaluated here, so a bad entry such as " 2" with
                    // a space throws before anything is added, and the whole list is discarded.
                    System.out.println("getContentsDispOrderListByPreference strArr[" + i + "] ::" + strArr[i] + " " + Integer.valueOf(strArr[i]));
                    ret.add(Integer.valueOf(strArr[i]));
                }
                return ret;
            }

        } catch (Exception e) {
            // 何もしない
        }

        // Reached for a string with no entries or after a parse failure caught above.
        return null;
    }

    /**
     * Type codes written into the display order string, running from 1 to 16; COUNT is one past
     * the highest code.
     */
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_SPECIAL = 1;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_NEWS = 2;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_VOD = 3;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_LIVE = 4;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_MUSIC = 5;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_BOOK = 6;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_EVENT = 7;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_PRESENT = 8;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_AUCTION = 9;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_PHOTO = 10;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_CUSTOM_ALBUM = 11;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_PLAYLIST = 12;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_CONTENTS_VIEW_HISTORY = 13;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_GOODS = 14;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_ENQUETE = 15;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_GAME = 16;
    public static final int PREF_CONTENS_DISP_ORDER_TYPE_COUNT = 17;

    public static List<Integer> getContentsDispOrderListDefault() {
        // Lists 13 of the 16 codes; CONTENTS_VIEW_HISTORY, GOODS and ENQUETE are not in the
        // default order.
        int[] orderArr = {
                PREF_CONTENS_DISP_ORDER_TYPE_SPECIAL,
                PREF_CONTENS_DISP_ORDER_TYPE_GAME,
                PREF_CONTENS_DISP_ORDER_TYPE_NEWS,
                PREF_CONTENS_DISP_ORDER_TYPE_VOD,
                PREF_CONTENS_DISP_ORDER_TYPE_LIVE,
                PREF_CONTENS_DISP_ORDER_TYPE_MUSIC,
                PREF_CONTENS_DISP_ORDER_TYPE_PLAYLIST,
                PREF_CONTENS_DISP_ORDER_TYPE_PHOTO,
                PREF_CONTENS_DISP_ORDER_TYPE_CUSTOM_ALBUM,
                PREF_CONTENS_DISP_ORDER_TYPE_BOOK,
                PREF_CONTENS_DISP_ORDER_TYPE_EVENT,
                PREF_CONTENS_DISP_ORDER_TYPE_PRESENT,
                PREF_CONTENS_DISP_ORDER_TYPE_AUCTION
        };

        // A new list is built on every call, so a caller that edits the result does not change
        // later defaults.
        final List<Integer> orderList = new ArrayList<Integer>();

        // The bound is 17 - 4 = 13, exactly the array length; adding or removing an entry without
        // changing this bound drops entries or throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < PREF_CONTENS_DISP_ORDER_TYPE_COUNT - 4; i++) {
            orderList.add(orderArr[i]);
        }

        return orderList;
    }

    public static void setSearchHistoryString(String searchHistoryString) {
        setString(PREF_SEARCH_HISTORY, searchHistoryString);
    }

    /**
     * Returns null when no history has been stored; the string is kept exactly as the setter
     * received it.
     */
    public static String getSearchHistoryString() {
        return getString(PREF_SEARCH_HISTORY, null);
    }

    /**
     * プッシュ通知設定のバージョンアップ
     */
    public static void setDefaultPushNotificationV2() {
        // Only these five flags are covered; the badge flag is left unset and keeps reading false.
        final String[] keys = {
                PREF_OFFICIALNEWS_PUSH_FLG,
                PREF_MESSAGECARD_PUSH_FLG,
                PREF_NOTIFICATION_PUSH_FLG,
                PREF_INFORMATION_PUSH_FLG,
                PREF_OSUSUMEACTIVITY_PUSH_FLG
        };

        // Reading with default true means a missing key is written as true and a stored true is
        // rewritten, while a stored false is left alone, so the user's opt-outs survive.
        for (String key : keys) {
            if (true == getBoolean(key, true)) {
                setBoolean(key, true);
            }
        }
    }

    /**
     * Not part of setDefaultPushNotificationV2, so it reads false until setBadgePushFlg writes it.
     */
    public static final String PREF_BADGE_PUSH_FLG = "PREF_BADGE_PUSH_FLG";

     // Push notification settings
     // Official News
     public static final String PREF_OFFICIALNEWS_PUSH_FLG = "PREF_OFFICIALNEWS_PUSH_FLG";
    /**
     * Reads false for a missing key; setDefaultPushNotificationV2 writes true into missing keys of
     * this group, so after it runs this returns true unless the user switched it off.
     */
    public static boolean getOfficialnewsPushFlg() {
        return getBoolean(PREF_OFFICIALNEWS_PUSH_FLG, false);
    }
    public static void setOfficialnewsPushFlg(boolean flg) {
        setBoolean(PREF_OFFICIALNEWS_PUSH_FLG, flg);
    }

     // Message Card
     public static final String PREF_MESSAGECARD_PUSH_FLG = "PREF_MESSAGECARD_PUSH_FLG";
    public static boolean getMessagecardPushFlg() {
        return getBoolean(PREF_MESSAGECARD_PUSH_FLG, false);
    }
    public static void setMessagecardPushFlg(boolean flg) {
        setBoolean(PREF_MESSAGECARD_PUSH_FLG, flg);
    }

     // Notification
     public static final String PREF_NOTIFICATION_PUSH_FLG = "PREF_NOTIFICATION_PUSH_FLG";
    public static boolean getNotificationPushFlg() {
        return getBoolean(PREF_NOTIFICATION_PUSH_FLG, false);
    }
    public static void setNotificationPushFlg(boolean flg) {
        setBoolean(PREF_NOTIFICATION_PUSH_FLG, flg);
    }

     // Information
     public static final String PREF_INFORMATION_PUSH_FLG = "PREF_INFORMATION_PUSH_FLG";
    public static boolean getInformationPushFlg() {
        return getBoolean(PREF_INFORMATION_PUSH_FLG, false);
    }
    public static void setInformationPushFlg(boolean flg) {
        setBoolean(PREF_INFORMATION_PUSH_FLG, flg);
    }

    public static boolean getBadgePushFlg() {
        return getBoolean(PREF_BADGE_PUSH_FLG, false);
    }

    public static void setBadgePushFlg(boolean isPush) {
        setBoolean(PREF_BADGE_PUSH_FLG, isPush);
    }

    // Recommendations
    public static final String PREF_OSUSUMEACTIVITY_PUSH_FLG = "PREF_OSUSUMEACTIVITY_PUSH_FLG";
    public static boolean getOsusumeactivityPushFlg() {
        return getBoolean(PREF_OSUSUMEACTIVITY_PUSH_FLG, false);
    }
    public static void setOsusumeactivityPushFlg(boolean flg) {
        setBoolean(PREF_OSUSUMEACTIVITY_PUSH_FLG, flg);
    }

    // Writes the default download settings where none is stored yet
    public static void setDefaultVodDownload() {
        // -1 detects a missing key, because getVodDownloadQuality would report 0 for both a
        // missing key and a stored 0.
        if( getInt(PREF_VOD_DOWNLOAD_QUALITY, -1) == -1 ) {
            setInt(PREF_VOD_DOWNLOAD_QUALITY, 0);
        }
        // A missing or true value becomes a stored true; a stored false is kept.
        if( getBoolean(PREF_VOD_DOWNLOAD_WIFI, true) ) {
            setBoolean(PREF_VOD_DOWNLOAD_WIFI, true);
        }
        // A missing or false value becomes a stored false; a stored true is kept.
        if( !getBoolean(PREF_VOD_DOWNLOAD_STORAGE_IS_EXTERNAL, false) ) {
            setBoolean(PREF_VOD_DOWNLOAD_STORAGE_IS_EXTERNAL, false);
        }
    }

    public static void setVodDownloadQuality(int quality) {
        setInt(PREF_VOD_DOWNLOAD_QUALITY, quality);
    }

    public static int getVodDownloadQuality() {
        // Default 0 matches the value setDefaultVodDownload writes, so the result is the same
        // before and after that call.
        return getInt(PREF_VOD_DOWNLOAD_QUALITY, 0);
    }

    public static void setVodDownloadWifi(boolean wifi) {
        setBoolean(PREF_VOD_DOWNLOAD_WIFI, wifi);
    }

    public static boolean getVodDownloadWifi() {
        // Defaults to false, while setDefaultVodDownload stores true, so before that method runs a
        // missing key reads false here.
        return getBoolean(PREF_VOD_DOWNLOAD_WIFI, false);
    }

    public static void setVodDownloadStorageIsExternal(boolean storageIsExternal) {
        setBoolean(PREF_VOD_DOWNLOAD_STORAGE_IS_EXTERNAL, storageIsExternal);
    }

    public static boolean getVodDownloadStorageIsExternal() {
        return getBoolean(PREF_VOD_DOWNLOAD_STORAGE_IS_EXTERNAL, false);
    }

    public static long getPrefLastApiResponseTimestamp() {
        return getLong(PREF_LAST_API_RESPONSE_TIMESTAMP, 0L);
    }

    /**
     * Scales the stored value by 1000, e.g. 1500 becomes 1500000; an unset key still gives 0.
     */
    public static long getPrefLastApiResponseTimestampMillis() {
        return getLong(PREF_LAST_API_RESPONSE_TIMESTAMP, 0L) * 1000;
    }

    /**
     * Stores the value unscaled, so getPrefLastApiResponseTimestamp returns it as given and the
     * Millis getter returns it times 1000.
     */
    public static void setPrefLastApiResponseTimestamp(long time) {
        setLong(PREF_LAST_API_RESPONSE_TIMESTAMP, time);
    }

    public static boolean getVodDownloadEnabled() {
        // Download stays disabled until this flag is explicitly stored as true.
        return getBoolean(PREF_VOD_DOWNLOAD_ENABLE, false);
    }

    public static void setVodDownloadEnabled(boolean value) {
        setBoolean(PREF_VOD_DOWNLOAD_ENABLE, value);
    }

    /**
     * Returns 0 for a missing key, so callers cannot tell an unset limit from a stored zero; the
     * same holds for the other int limits below.
     */
    public static int getVodDownloadExpireLimitSec() {
        return getInt(PREF_VOD_DOWNLOAD_EXPIRE_LIMIT_SEC, 0);
    }

    public static void setVodDownloadExpireLimitSec(int value) {
        setInt(PREF_VOD_DOWNLOAD_EXPIRE_LIMIT_SEC, value);
    }

    public static int getVodDownloadMaxOfflineLimitSec() {
        return getInt(PREF_VOD_DOWNLOAD_MAX_OFFLINE_LIMIT_SEC, 0);
    }

    public static void setVodDownloadMaxOfflineLimitSec(int value) {
        setInt(PREF_VOD_DOWNLOAD_MAX_OFFLINE_LIMIT_SEC, value);
    }

    public static int getVodDownloadMaxDownloadPerAccount() {
        return getInt(PREF_VOD_DOWNLOAD_MAX_DOWNLOAD_PER_ACCOUNT, 0);
    }

    public static void setVodDownloadMaxDownloadPerAccount(int value) {
        setInt(PREF_VOD_DOWNLOAD_MAX_DOWNLOAD_PER_ACCOUNT, value);
    }

    public static int getVodDownloadMaxDevicePerAccount() {
        return getInt(PREF_VOD_DOWNLOAD_MAX_DEVICE_PER_ACCOUNT, 0);
    }

    public static void setVodDownloadMaxDevicePerAccount(int value) {
        setInt(PREF_VOD_DOWNLOAD_MAX_DEVICE_PER_ACCOUNT, value);
    }

    public static int getVodDownloadLastAccessMemberStatus() {
        return getInt(PREF_VOD_DOWNLOAD_LAST_ACCESS_MEMBER_STATUS, 0);
    }

    public static void setVodDownloadLastAccessMemberStatus(int value) {
        setInt(PREF_VOD_DOWNLOAD_LAST_ACCESS_MEMBER_STATUS, value);
    }

    /**
     * Kept as an unparsed string and returned as null when unset.
     */
    public static String getVodDownloadMemberExpirationDate() {
        return getString(PREF_VOD_DOWNLOAD_MEMBER_EXPIRATION_DATE, null);
    }

    public static void setVodDownloadMemberExpirationDate(String value) {
        setString(PREF_VOD_DOWNLOAD_MEMBER_EXPIRATION_DATE, value);
    }

    /**
     * Like the other offline tracking ints, reads 0 when never written.
     */
    public static int getOfflineTrackingLastMbtc() {
        return getInt(PREF_OFFLINE_TRACKING_LAST_MBTC, 0);
    }

    public static void setOfflineTrackingLastMbtc(int value) {
        setInt(PREF_OFFLINE_TRACKING_LAST_MBTC, value);
    }

    public static int getOfflineTrackingLastMembershipNumber() {
        return getInt(PREF_OFFLINE_TRACKING_LAST_MEMBERSHIP_NUMBER, 0);
    }

    public static void setOfflineTrackingLastMembershipNumber(int value) {
        setInt(PREF_OFFLINE_TRACKING_LAST_MEMBERSHIP_NUMBER, value);
    }

    public static int getOfflineTrackingLastAdmissionDay() {
        return getInt(PREF_OFFLINE_TRACKING_LAST_ADMISSION_DAY, 0);
    }

    public static void setOfflineTrackingLastAdmissionDay(int value) {
        setInt(PREF_OFFLINE_TRACKING_LAST_ADMISSION_DAY, value);
    }

    public static int getOfflineTrackingLastAdmissionMonth() {
        return getInt(PREF_OFFLINE_TRACKING_LAST_ADMISSION_MONTH, 0);
    }

    public static void setOfflineTrackingLastAdmissionMonth(int value) {
        setInt(PREF_OFFLINE_TRACKING_LAST_ADMISSION_MONTH, value);
    }

    /**
     * This and the Ymd value are stored as strings, unlike the int day and month above, and read
     * null when unset.
     */
    public static String getOfflineTrackingLastAdmissionYm() {
        return getString(PREF_OFFLINE_TRACKING_LAST_ADMISSION_YM, null);
    }

    public static void setOfflineTrackingLastAdmissionYm(String value) {
        setString(PREF_OFFLINE_TRACKING_LAST_ADMISSION_YM, value);
    }

    public static String getOfflineTrackingLastAdmissionYmd() {
        return getString(PREF_OFFLINE_TRACKING_LAST_ADMISSION_YMD, null);
    }

    public static void setOfflineTrackingLastAdmissionYmd(String value) {
        setString(PREF_OFFLINE_TRACKING_LAST_ADMISSION_YMD, value);
    }

    public static String getOfflineTrackingLastDeviceId() {
        return getString(PREF_OFFLINE_TRACKING_LAST_DEVICE_ID, null);
    }

    public static void setOfflineTrackingLastDeviceId(String value) {
        setString(PREF_OFFLINE_TRACKING_LAST_DEVICE_ID, value);
    }

    public static final String PREF_POPUP_ENABLED = "PREF_POPUP_ENABLED";
    /**
     * Reads false until setPopupEnabled stores true.
     */
    public static boolean getPopupEnabled() {
        return getBoolean(PREF_POPUP_ENABLED, false);
    }
    public static void setPopupEnabled(boolean popupFlg) {
        setBoolean(PREF_POPUP_ENABLED, popupFlg);
    }

    public static final String PREF_POPUP_API_CALLED = "PREF_POPUP_API_CALLED";
    /**
     * Reads false until setPopupApiCalled stores true.
     */
    public static boolean getPopupApiCalled() {
        return getBoolean(PREF_POPUP_API_CALLED, false);
    }
    public static void setPopupApiCalled(boolean popupFlg) {
        setBoolean(PREF_POPUP_API_CALLED, popupFlg);
    }

    public static final String PREF_POPUP_NEED_DISPLAY_JSON = "PREF_POPUP_NEED_DISPLAY_JSON";
    /**
     * The JSON is stored and returned as raw text with no parsing or validation here; null when
     * unset.
     */
    public static String getPopupNeedDisplayJson() {
        return getString(PREF_POPUP_NEED_DISPLAY_JSON, null);
    }
    public static void setPopupNeedDisplayJson(String popupNeedDisplayJson) {
        setString(PREF_POPUP_NEED_DISPLAY_JSON, popupNeedDisplayJson);
    }

    public static final String PREF_POPUP_DISPLAYED_JSON = "PREF_POPUP_DISPLAYED_JSON";
    /**
     * Also raw JSON text, kept separately from the need-display value, and null when unset.
     */
    public static String getPopupDisplayedJson() {
        return getString(PREF_POPUP_DISPLAYED_JSON, null);
    }
    public static void setPopupDisplayedJson(String popupDisplayedJson) {
        setString(PREF_POPUP_DISPLAYED_JSON, popupDisplayedJson);
    }
}
