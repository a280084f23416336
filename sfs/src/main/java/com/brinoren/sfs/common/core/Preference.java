/*
 * Keeps the app's persistent settings and purchase bookkeeping as static get/set pairs built on
 * the inherited getBoolean, getInt, getLong, getString, setX and remove helpers of BasePreference.
 * Each setting has a private key string and a getter that passes its own fallback value, so the
 * meaning of an unset key differs from setting to setting. Purchase data is stored under keys made
 * from a prefix, an underscore and a product code or order number. The product code leads to an
 * order number, and that order number leads to the receipt, signature and pending-consume flag.
 * Content update dates are routed by a module signature string to one of two parallel key sets, a
 * lasting one and a temporary one.
 */
package com.brinoren.sfs.common.core;

import com.brinoren.sfs.common.core.base.BasePreference;

/**
 * SharedPreferenceをラップするクラス.
 *
 **/
public class Preference extends BasePreference {

    /** プッシュ通知 */
    private static final String PREF_PUSH_NOTIFICATION = "PREF_PUSH_NOTIFICATION";

    /** 子供設定 */
    private static final String PREF_CHILD_SETTING = "PREF_CHILD_SETTING";
    /**
     * Reads the flag with fallback true, so an absent key and a stored true both lead to writing
     * true, while a stored false is left alone. For example, on a first launch nothing is stored,
     * the read yields true and true is saved. After the user turns pushes off, the read yields
     * false and nothing is written. This must run before getPushNotification is relied on, because
     * that getter falls back to false and would report an unset key as off.
     */
    public static void setDefaultPushNotification(){
    	if (true == getBoolean(PREF_PUSH_NOTIFICATION, true)){
    		setBoolean(PREF_PUSH_NOTIFICATION, true);
    	}
    }
    /**
     * The fallback here is false, unlike the true used in setDefaultPushNotification, so an unset
     * key reads as off until that method has run.
     */
    public static boolean getPushNotification() {
        return getBoolean(PREF_PUSH_NOTIFICATION, false);
    }

    public static void setPushNotification(boolean flg) {
        setBoolean(PREF_PUSH_NOTIFICATION, flg);
    }

    public static boolean getChildSetting() {
        return getBoolean(PREF_CHILD_SETTING, false);
    }

    public static void setChildSetting(boolean flg) {
        setBoolean(PREF_CHILD_SETTING, flg);
    }


    /** 広告ID */
    private static final String PREF_AD_KEY = "PREF_AD_KEY";
    public static void setAdKey(String adKey) {
        setString(PREF_AD_KEY, adKey);
    }

    /** ライブ：非停止フラグ */
    private static final String PREF_NON_STOP = "PREF_NON_STOP";
    public static boolean getNonStopFlg() {
        return getBoolean(PREF_NON_STOP, false);
    }

    public static void setNonStopFlg(boolean flg) {
        setBoolean(PREF_NON_STOP, flg);
    }


    /** ロック画面 */
    private static final String PREF_LOCK_SCREEN = "PREF_LOCK_SCREEN";
    public static boolean getLockScreen() {
        return getBoolean(PREF_LOCK_SCREEN, false);
    }

    public static void setLockScreen(boolean flg) {
        setBoolean(PREF_LOCK_SCREEN, flg);
    }

    /** ロック画面の向き */
    private static final String PREF_LOCK_SCREEN_ORIENTATION = "PREF_LOCK_SCREEN_ORIENTATION";
    /**
     * Unlike the other flags nearby, this one falls back to true when the key has never been
     * written.
     */
    public static boolean getLockScreenOriantation() {
        return getBoolean(PREF_LOCK_SCREEN_ORIENTATION, true);
    }

    public static void setLockScreenOrientation(boolean flg) {
        setBoolean(PREF_LOCK_SCREEN_ORIENTATION, flg);
    }

    /** ビデオ再生 */
    private static final String PREF_BITRATE = "PREF_BITRATE";
    /**
     * The bitrate is kept as a string, so it is parsed on every read. A missing key gives the
     * fallback "0", which parses to 0. A stored value that is not an integer, such as "abc", makes
     * parseInt throw, and the catch leaves r at 0. So 0 stands for both "unset" and "unreadable".
     */
    public static int getBitrate() {
        int r = 0;
        try {
            r = Integer.parseInt(getString(PREF_BITRATE, "0"));
        } catch (Exception e) {
            // do nothing
        }
        return r;
    }

    /**
     * Writes through String.valueOf, so any int, negative ones included, parses back to the same
     * value in getBitrate.
     */
    public static void setBitrate(int brt) {
        setString(PREF_BITRATE, String.valueOf(brt));
    }

    private static final String PREF_PURCHASE_SUBSCRIPTION_RECEIPT = "PREF_PURCHASE_SUBSCRIPTION_RECEIPT";
    private static final String PREF_PURCHASE_SUBSCRIPTION_SIGNATURE = "PREF_PURCHASE_SUBSCRIPTION_SIGNATURE";
    /**
     * パス購入のレシート取得.
     * @return パス購入のレシート
     */
    public static String getPurchaseSubscriptionReceipt() {
        // Returns null when no subscription receipt has been saved, so callers can tell "none"
        // apart from an empty string.
        return getString(PREF_PURCHASE_SUBSCRIPTION_RECEIPT, null);
    }

    /**
     * パス購入のシグネチャ取得.
     * @return パス購入のシグネチャ
     */
    public static String getPurchaseSubscriptionSignature() {
        return getString(PREF_PURCHASE_SUBSCRIPTION_SIGNATURE, null);
    }

    /**
     * パス購入のレシート設定.
     * @param receipt パス購入のレシート
     */
    public static void setPurchaseSubscriptionReceipt(String receipt) {
        setString(PREF_PURCHASE_SUBSCRIPTION_RECEIPT, receipt);
    }

    /**
     * パス購入のシグネチャ設定.
     * @param signature パス購入のシグネチャ
     */
    public static void setPurchaseSubscriptionSignature(String signature) {
        setString(PREF_PURCHASE_SUBSCRIPTION_SIGNATURE, signature);
    }

    /** 商品コードに対応する注文番号 */
    private static final String PREF_PURCHASE_PRODUCT_ORDER_NO_PREFIX = "PREF_PURCHASE_PRODUCT_ORDER_NO_PREFIX";
    /**
     * 商品コードに対応する注文番号の取得.
     * @param productCode 商品コード
     * @return 対応する注文番号
     */
    public static String getPurchaseProductOrderNoWithProductCode(int productCode) {
        // The key is the prefix, an underscore and the decimal product code. For example, code 12
        // reads the key "PREF_PURCHASE_PRODUCT_ORDER_NO_PREFIX_12". A negative code gives a key
        // ending in "_-3". The result is null when no order number is stored for that code.
        return getString(PREF_PURCHASE_PRODUCT_ORDER_NO_PREFIX + "_" + productCode, null);
    }

    /**
     * 商品コードに対応する注文番号の設定.
     * @param productCode 商品コード
     * @param orderNo 対応する注文番号
     */
    public static void setPurchaseProductOrderNoWithProductCode(int productCode, String orderNo) {
        // Builds the same key as the getter, so both methods must use the same prefix and
        // separator or stored order numbers become unreachable.
        String prefName = PREF_PURCHASE_PRODUCT_ORDER_NO_PREFIX + "_" + productCode;

        // A null order number removes the entry instead of storing null, so a later read falls
        // back to null and the product counts as having no pending order.
        if(orderNo == null){
            remove(prefName);
        } else {
            setString(prefName, orderNo);
        }
    }

    /** 注文番号に対応するレシート */
    private static final String PREF_PURCHASE_PRODUCT_RECEIPT_PREFIX = "PREF_PURCHASE_PRODUCT_RECEIPT_PREFIX";
    /**
     * 注文番号に対応するレシートの取得.
     * @param orderNo 対応するレシートを取得したい注文番号
     * @return 注文番号に対応するレシート
     */
    public static String getPurchaseProductReceiptWithOrderNo(String orderNo) {
        // The order number is joined into the key by string concatenation, so a null orderNo looks
        // up the literal key ending in "_null" and does not throw. Returns null when no receipt is
        // stored for that order.
        return getString(PREF_PURCHASE_PRODUCT_RECEIPT_PREFIX  + "_" + orderNo, null);
    }

    /**
     * 注文番号に対応するレシートの設定.
     * @param orderNo 対応するレシートを設定したい注文番号
     * @param receipt 設定したいレシート
     */
    public static void setPurchaseProductReceiptWithOrderNo(String orderNo, String receipt) {
        // Uses the same key layout as getPurchaseProductReceiptWithOrderNo. The order number
        // usually comes from getPurchaseProductOrderNoWithProductCode.
        String prefName = PREF_PURCHASE_PRODUCT_RECEIPT_PREFIX + "_" + orderNo;

        // Passing null deletes the receipt, so a later read returns null again.
        if(receipt == null){
            remove(prefName);
        } else {
            setString(prefName, receipt);
        }
    }

    /** 注文番号に対応するシグネチャ */
    private static final String PREF_PURCHASE_PRODUCT_SIGNATURE_PREFIX = "PREF_PURCHASE_PRODUCT_SIGNATURE_PREFIX";
    /**
     * 注文番号に対応するシグネチャの取得.
     * @param orderNo 対応するシグネチャを取得したい注文番号
     * @return 注文番号に対応するシグネチャ
     */
    public static String getPurchaseProductSignatureWithOrderNo(String orderNo) {
        // Same keying as the receipt lookup but with its own prefix, so a receipt and a signature
        // for one order number never collide.
        return getString(PREF_PURCHASE_PRODUCT_SIGNATURE_PREFIX  + "_" + orderNo, null);
    }

    /**
     * 注文番号に対応するシグネチャの設定.
     * @param orderNo 対応するシグネチャを設定したい注文番号
     * @param signature 設定したいシグネチャ
     */
    public static void setPurchaseProductSignatureWithOrderNo(String orderNo, String signature) {
        String prefName = PREF_PURCHASE_PRODUCT_SIGNATURE_PREFIX + "_" + orderNo;

        // As with receipts, null removes the stored signature rather than writing a value.
        if(signature == null){
            remove(prefName);
        } else {
            setString(prefName, signature);
        }
    }

    /** 注文番号に対応するconsumePurchase未実行状態フラグ(true:未実行) */
    private static final String PREF_PURCHASE_PRODUCT_RESUME_CONSUME_PURCHASE_PREFIX = "PREF_PURCHASE_PRODUCT_RESUME_CONSUME_PURCHASE_PREFIX";
    /**
     * 注文番号に対応するconsumePurchase未実行状態フラグの取得.
     * @param orderNo 対応するconsumePurchase未実行状態フラグを取得したい注文番号
     * @return 注文番号に対応するconsumePurchase未実行状態フラグ
     */
    public static boolean isPurchaseProductResumeConsumePurchaseWithOrderNo(String orderNo) {
        // Falls back to false, so an order with no stored flag, including one whose flag was
        // cleared with null, reads as not needing a resumed consume.
        return getBoolean(PREF_PURCHASE_PRODUCT_RESUME_CONSUME_PURCHASE_PREFIX  + "_" + orderNo, false);
    }

    /**
     * 注文番号に対応するconsumePurchase未実行状態フラグの設定.
     * @param orderNo 対応するconsumePurchase未実行状態フラグを設定したい注文番号
     * @param flag 設定したいconsumePurchase未実行状態フラグ(true:resume必要、false:resume不要)
     */
    public static void setPurchaseProductResumeConsumePurchaseWithOrderNo(String orderNo, Boolean flag) {
        // Takes a Boolean so it has three cases: true or false is stored, and null removes the
        // key. After a removal the getter falls back to false, which reads the same as a stored
        // false.
        String prefName = PREF_PURCHASE_PRODUCT_RESUME_CONSUME_PURCHASE_PREFIX + "_" + orderNo;

        // Checking for null here also keeps a null Boolean from being auto-unboxed for setBoolean,
        // which would throw NullPointerException.
        if(flag == null){
            remove(prefName);
        } else {
            setBoolean(prefName, flag);
        }
    }

    //最終更新日
    private static final String PREF_LATEST_CONTENTS_UPDATE_DATE_FCT = "PREF_LATEST_CONTENTS_UPDATE_DATE_FCT";
    private static final String PREF_LATEST_CONTENTS_UPDATE_DATE_MOVIE = "PREF_LATEST_CONTENTS_UPDATE_DATE_MOVIE";
    private static final String PREF_LATEST_CONTENTS_UPDATE_DATE_PHOTO = "PREF_LATEST_CONTENTS_UPDATE_DATE_PHOTO";
    private static final String PREF_LATEST_CONTENTS_UPDATE_DATE_MUSIC = "PREF_LATEST_CONTENTS_UPDATE_DATE_MUSIC";
    private static final String PREF_LATEST_CONTENTS_UPDATE_DATE_LIVE = "PREF_LATEST_CONTENTS_UPDATE_DATE_LIVE";
    private static final String PREF_LATEST_CONTENTS_UPDATE_DATE_MESSAGEBOX = "PREF_LATEST_CONTENTS_UPDATE_DATE_MESSAGEBOX";

    /** 一時保存用 */
    private static final String PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_FCT = "PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_FCT";
    private static final String PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MOVIE = "PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MOVIE";
    private static final String PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_PHOTO = "PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_PHOTO";
    private static final String PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MUSIC = "PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MUSIC";
    private static final String PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_LIVE = "PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_LIVE";
    private static final String PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MESSAGEBOX = "PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MESSAGEBOX";

    /**
     * A switch on a null String would throw NullPointerException, so null is turned away first
     * with IllegalArgumentException. The signatures map to keys whose suffixes differ from their
     * names: "FanFeed" goes to FCT, "Vod" to MOVIE and "PicsPackage" to PHOTO. Matching is exact
     * and case-sensitive. Any other signature, such as "vod", returns 0 without touching storage,
     * so 0 means both "never set" and "unknown module".
     */
    public static long getLatestUpdateDateByModuleSignature(String moduleSignatureString) {
        if (moduleSignatureString == null) throw new IllegalArgumentException("moduleSignatureString must not be null.");
        switch (moduleSignatureString) {
        case "FanFeed":
            return getLong(PREF_LATEST_CONTENTS_UPDATE_DATE_FCT, 0);
        case "Vod":
            return getLong(PREF_LATEST_CONTENTS_UPDATE_DATE_MOVIE, 0);
        case "PicsPackage":
            return getLong(PREF_LATEST_CONTENTS_UPDATE_DATE_PHOTO, 0);
        case "Music":
            return getLong(PREF_LATEST_CONTENTS_UPDATE_DATE_MUSIC, 0);
        case "Live":
            return getLong(PREF_LATEST_CONTENTS_UPDATE_DATE_LIVE, 0);
        case "MessageBox":
            return getLong(PREF_LATEST_CONTENTS_UPDATE_DATE_MESSAGEBOX, 0);
        default:
            return 0L;
        }
    }

    /**
     * Uses the same signature-to-key mapping as getLatestUpdateDateByModuleSignature, and the two
     * must change together. An unknown signature matches no case, so the date is silently dropped
     * and nothing is written.
     */
    public static void setLatestUpdateDateByModuleSignature(String moduleSignatureString, long updateDate) {
        if (moduleSignatureString == null) throw new IllegalArgumentException("moduleSignatureString must not be null.");
        switch (moduleSignatureString) {
        case "FanFeed":
            setLong(PREF_LATEST_CONTENTS_UPDATE_DATE_FCT, updateDate);
            break;
        case "Vod":
            setLong(PREF_LATEST_CONTENTS_UPDATE_DATE_MOVIE, updateDate);
            break;
        case "PicsPackage":
            setLong(PREF_LATEST_CONTENTS_UPDATE_DATE_PHOTO, updateDate);
            break;
        case "Music":
            setLong(PREF_LATEST_CONTENTS_UPDATE_DATE_MUSIC, updateDate);
            break;
        case "Live":
            setLong(PREF_LATEST_CONTENTS_UPDATE_DATE_LIVE, updateDate);
            break;
        case "MessageBox":
            setLong(PREF_LATEST_CONTENTS_UPDATE_DATE_MESSAGEBOX, updateDate);
            break;
        }
    }

    /**
     * 一時保存用
     * @param moduleSignatureString moduleSignatureString
     * @return 日付
     */
    public static long getTemporaryLatestUpdateDateByModuleSignature(String moduleSignatureString) {
        // Uses a separate key set from getLatestUpdateDateByModuleSignature, so a value saved here
        // never overwrites the lasting date for the same module. The signature mapping and the 0
        // fallback are the same as there.
        if (moduleSignatureString == null) throw new IllegalArgumentException("moduleSignatureString must not be null.");
        switch (moduleSignatureString) {
        case "FanFeed":
            return getLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_FCT, 0);
        case "Vod":
            return getLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MOVIE, 0);
        case "PicsPackage":
            return getLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_PHOTO, 0);
        case "Music":
            return getLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MUSIC, 0);
        case "Live":
            return getLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_LIVE, 0);
        case "MessageBox":
            return getLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MESSAGEBOX, 0);
        default:
            return 0L;
        }
    }

    /**
     * 一時保存用
     * @param moduleSignatureString moduleSignatureString
     * @param updateDate 日時
     */
    public static void setTemporaryLatestUpdateDateByModuleSignature(String moduleSignatureString, long updateDate) {
        // Writes only the temporary key for the signature. The lasting date stays unchanged until
        // setLatestUpdateDateByModuleSignature is called. Unknown signatures are ignored.
        if (moduleSignatureString == null) throw new IllegalArgumentException("moduleSignatureString must not be null.");
        switch (moduleSignatureString) {
        case "FanFeed":
            setLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_FCT, updateDate);
            break;
        case "Vod":
            setLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MOVIE, updateDate);
            break;
        case "PicsPackage":
            setLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_PHOTO, updateDate);
            break;
        case "Music":
            setLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MUSIC, updateDate);
            break;
        case "Live":
            setLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_LIVE, updateDate);
            break;
        case "MessageBox":
            setLong(PREF_TEMP_LATEST_CONTENTS_UPDATE_DATE_MESSAGEBOX, updateDate);
            break;
        }
    }

    // プッシュ登録時のアプリバージョン・プロジェクトID
    private static final String PREF_GCM_PUSH_REGISTRATIONID = "PREF_GCM_PUSH_REGISTRATIONID";
    /**
     * The constant names contain GCM but the stored key strings do not. Data lives under the
     * strings, so renaming these constants is harmless, while editing the strings would orphan
     * values already saved.
     */
    private static final String PREF_GCM_PUSH_REGISTERED_APP_VERSION_CODE = "PREF_PUSH_REGISTERED_APP_VERSION_CODE";
    private static final String PREF_GCM_PUSH_REGISTERED_APP_VERSION_NAME = "PREF_PUSH_REGISTERED_APP_VERSION_NAME";
    private static final String PREF_GCM_PUSH_REGISTERED_PROJECT_ID = "PREF_PUSH_REGISTERED_PROJECT_ID";
    /**
     * Any exception from the inherited read is swallowed, and the method returns 0, the same value
     * as for an absent key.
     */
    public static int getGcmPushRegisteredAppVersionCode() {
        int ret = 0;
        try {
            ret = getInt(PREF_GCM_PUSH_REGISTERED_APP_VERSION_CODE, 0);
        } catch (Exception e) {
        }
        return ret;
    }

    public static void setGcmPushRegisteredAppVersionCode(int versionCode) {
        setInt(PREF_GCM_PUSH_REGISTERED_APP_VERSION_CODE, versionCode);
    }

    /**
     * An absent key and a failed read both give an empty string, never null.
     */
    public static String getGcmPushRegisteredAppVersionName() {
        String ret = "";
        try {
            ret = getString(PREF_GCM_PUSH_REGISTERED_APP_VERSION_NAME, "");
        } catch (Exception e) {
        }
        return ret;
    }

    public static void setGcmPushRegisteredAppVersionName(String versionName) {
        setString(PREF_GCM_PUSH_REGISTERED_APP_VERSION_NAME, versionName);
    }

    public static String getGcmPushRegisteredProjectId() {
        String ret = "";
        try {
            ret = getString(PREF_GCM_PUSH_REGISTERED_PROJECT_ID, "");
        } catch (Exception e) {
        }
        return ret;
    }

    public static void setGcmPushRegisteredProjectId(String projectId) {
        setString(PREF_GCM_PUSH_REGISTERED_PROJECT_ID, projectId);
    }

    private static final String PREF_MUSIC_PLAY_FIRST_TIME = "PREF_MUSIC_PLAY_FIRST_TIME";
    /**
     * The fallback for an absent key is 1, but a failed read returns 0. Callers therefore see 1 on
     * first use and 0 only after a stored 0 or an exception.
     */
    public static int getMusicPlayFirstTime() {
        try {
            return getInt(PREF_MUSIC_PLAY_FIRST_TIME, 1);
        } catch (Exception e) {
        }
        return 0;
    }

    public static void setMusicPlayFirstTime(int val) {
        setInt(PREF_MUSIC_PLAY_FIRST_TIME, val);
    }

    private static final String PREF_BLACK_DEVICE_ID = "PREF_BLACK_DEVICE_ID";
    /**
     * Returns null both when nothing is stored and when the read throws.
     */
    public static String getBlackDeviceId() {
        String returnValue = null;
        try {
            returnValue = getString(PREF_BLACK_DEVICE_ID, null);
        } catch (Exception e) {
        }
        return returnValue;
    }

    public static void setBlackDeviceId(String val) {
        setString(PREF_BLACK_DEVICE_ID, val);
    }

    private static final String PREF_FANFEED_POST_ICON_VISIBILITY = "PREF_FANFEED_POST_ICON_VISIBILITY";
    /**
     * Falls back to false on an absent key and on any exception from the read.
     */
    public static boolean isPostUserPhotoEnabled() {
        boolean cameraEnabled = false;
        try {
            cameraEnabled = getBoolean(PREF_FANFEED_POST_ICON_VISIBILITY, false);
        } catch (Exception e) {
        }
        return cameraEnabled;
    }

    public static void setPostUserPhotoEnabled(boolean flg) {
        setBoolean(PREF_FANFEED_POST_ICON_VISIBILITY, flg);
    }

    /**
     * The stored key ends in "_V2" although the constant name does not. Values saved under any
     * other key string are not read here.
     */
    private static final String PREF_FANFEED_DISP_DESCRIPTION_ACTIVITY_FLAG = "PREF_FANFEED_DISP_DESCRIPTION_ACTIVITY_V2";
    /**
     * Fanfeed参加/アルバム作成/最新投稿ボタン押下で説明ページを表示するか否かのフラグ取得.
     * @return Fanfeed参加/アルバム作成/最新投稿ボタン押下で説明ページを表示するか否かのフラグ true/false
     */
    public static boolean getFanfeedDispDiscriptionActivityFlag() {
        // Falls back to true, so the description page counts as enabled until it is explicitly set
        // to false.
        return getBoolean(PREF_FANFEED_DISP_DESCRIPTION_ACTIVITY_FLAG, true);
    }

    /**
     * Fanfeed参加/アルバム作成/最新投稿ボタン押下で説明ページを表示するか否かのフラグ設定.
     * @param flg Fanfeed参加/アルバム作成/最新投稿ボタン押下で説明ページを表示するか否かのフラグ true/false
     */
    public static void setFanfeedDispDiscriptionActivityFlag(boolean flg) {
        setBoolean(PREF_FANFEED_DISP_DESCRIPTION_ACTIVITY_FLAG, flg);
    }

    private final static String PREF_AUCTION_TOP_SESSION_KEY = "PREF_AUCTION_TOP_SESSION_KEY";
    public static String getPrefAuctionTopSessionKey(){
        // Falls back to null, unlike the receive-box and URL getters further down, which fall back
        // to an empty string. Callers need a null check here.
        return getString(PREF_AUCTION_TOP_SESSION_KEY, null);
    }

    public static void setPrefAuctionTopSessionKey(String key){
        setString(PREF_AUCTION_TOP_SESSION_KEY, key);
    }

    private final static String PREF_AUCTION_TOP_LOGIN_REDIRECT_URL = "PREF_AUCTION_TOP_LOGIN_REDIRECT_URL";
    public static String getPrefAuctionLoginReirectUrl(){
        // Returns null when no redirect URL has been stored.
        return getString(PREF_AUCTION_TOP_LOGIN_REDIRECT_URL, null);
    }

    public static void setPrefAuctionLoginReirectUrl(String url){
        setString(PREF_AUCTION_TOP_LOGIN_REDIRECT_URL, url);
    }


    private final static String PREF_NO_USER_ICON_CAMERA = "PREF_NO_USER_ICON_CAMERA";
    /**
     * Returns 0 both when the key is absent and when the read throws.
     */
    public static int getNousericoncamera(){
    	int ret = 0;
    	try{
    		ret = getInt(PREF_NO_USER_ICON_CAMERA, 0);
    	}catch(Exception e){
    	}
        return ret;
    }

    public static void setNousericoncamera(int value){
    	setInt(PREF_NO_USER_ICON_CAMERA, value);
    }

    private final static String PREF_IINE_START_DATE = "PREF_IINE_START_DATE";
    /**
     * The local default and the read's fallback are the same literal timestamp. An absent key and
     * a failed read therefore return the same string, and the two literals must be kept equal.
     */
    public static String getIine_start_date(){
    	String ret = "2015/10/01 00:00:00";
    	try{
    		ret = getString(PREF_IINE_START_DATE, "2015/10/01 00:00:00");
    	}catch(Exception e){
    	}
        return ret;
    }

    public static void setIine_start_date(String value){
    	setString(PREF_IINE_START_DATE, value);
    }

    private final static String PREF_SNS_WITH_NOCOMMENT = "PREF_SNS_WITH_NOCOMMENT";
    /**
     * Absent key and read failure both yield 0.
     */
    public static int getSns_with_nocomment(){
    	int ret = 0;
    	try{
    		ret = getInt(PREF_SNS_WITH_NOCOMMENT, 0);
    	}catch(Exception e){
    	}
        return ret;
    }

    public static void setSns_with_nocomment(int value){
    	setInt(PREF_SNS_WITH_NOCOMMENT, value);
    }


    private final static String PREF_NO_LIVE_TIME_DISPLAY = "PREF_NO_LIVE_TIME_DISPLAY";
    /**
     * Absent key and read failure both yield 0.
     */
    public static int getNo_live_time_display(){
    	int ret = 0;
    	try{
    		ret = getInt(PREF_NO_LIVE_TIME_DISPLAY, 0);
    	}catch(Exception e){
    	}
        return ret;
    }

    public static void setNo_live_time_display(int value){
    	setInt(PREF_NO_LIVE_TIME_DISPLAY, value);
    }

    //set receiveboxsessionkey
    private final static String PREF_RECEIVE_BOX_SESSION_KEY = "PREF_RECEIVE_BOX_SESSION_KEY";
    public static String getPrefReceiveBoxSessionKey(){
    	// Falls back to an empty string rather than null, so callers test for emptiness and not
    	// for null.
    	return getString(PREF_RECEIVE_BOX_SESSION_KEY, "");
    }

    public static void setPrefReceiveBoxSessionKey(String key){
    	setString(PREF_RECEIVE_BOX_SESSION_KEY, key);
    }

    //外部ブラウザのURLを保持
    private final static String PREF_RECEIVE_FREEIMAGE_MENU_KEY = "PREF_RECEIVE_FREEIMAGE_MENU_KEY";
    public static String getFreeimage_menu(){
    	// Returns an empty string when nothing is stored. The setter does not replace null, so
    	// what a stored null reads back as depends on the inherited helpers.
    	return getString(PREF_RECEIVE_FREEIMAGE_MENU_KEY, "");
    }

    public static void setFreeimage_menu(String url){
    	setString(PREF_RECEIVE_FREEIMAGE_MENU_KEY, url);
    }

    private final static String PREF_RECEIVE_FREEIMAGE_MENU_SMALL_KEY = "PREF_RECEIVE_FREEIMAGE_MENU_SMALL_KEY";
    public static String getFreeimage_menu_small(){
    	return getString(PREF_RECEIVE_FREEIMAGE_MENU_SMALL_KEY, "");
    }

    public static void setFreeimage_menu_small(String url){
    	setString(PREF_RECEIVE_FREEIMAGE_MENU_SMALL_KEY, url);
    }

    // GFC主催タッチアプリ Webviewリンク
    private final static String PREF_GFC_TOUCH_WEBVIEW_URL = "PREF_GFC_TOUCH_WEBVIEW_URL";
    /**
     * Like the other URL getters here, an empty string means no link has been stored.
     */
    public static String getPrefGfcTouchWebviewUrl(){
    	return getString(PREF_GFC_TOUCH_WEBVIEW_URL, "");
    }

    public static void setPrefGfcTouchWebviewUrl(String url){
    	setString(PREF_GFC_TOUCH_WEBVIEW_URL, url);
    }

    // パオアルゲーム テイクオーバーリンク
    private final static String PREF_GFC_GAME_TAKEOVER_URL = "PREF_GFC_GAME_TAKEOVER_URL";
    public static String getPrefGfcGameTakeoverUrl() {
        return getString(PREF_GFC_GAME_TAKEOVER_URL, "");
    }

    public static void setPrefGfcGameTakeoverUrl(String url) {
        setString(PREF_GFC_GAME_TAKEOVER_URL, url);
    }

    // パオアルゲーム バナーリンク
    private final static String PREF_GFC_GAME_BANNER_URL = "PREF_GFC_GAME_BANNER_URL";
    public static String getPrefGfcGameBannerUrl() {
        return getString(PREF_GFC_GAME_BANNER_URL, "");
    }

    public static void setPrefGfcGameBannerUrl(String url) {
        setString(PREF_GFC_GAME_BANNER_URL, url);
    }

    // パオアルゲーム Webviewリンク
    private final static String PREF_GFC_GAME_WEBVIEW_URL = "PREF_GFC_GAME_WEBVIEW_URL";
    public static String getPrefGfcGameWebviewUrl() {
        return getString(PREF_GFC_GAME_WEBVIEW_URL, "");
    }

    public static void setPrefGfcGameWebviewUrl(String url) {
        setString(PREF_GFC_GAME_WEBVIEW_URL, url);
    }

    // パオアルゲーム バナー/Webview/テイクオーバー非対応デバイス
    private final static String PREF_GFC_GAME_NG_DEVICE = "PREF_GFC_GAME_NG_DEVICE";
    public static String getPrefGfcGameNgDevice() {
        // Holds a single string for the unsupported device. An empty result means none has been
        // recorded.
        return getString(PREF_GFC_GAME_NG_DEVICE, "");
    }

    public static void setPrefGfcGameNgDevice(String deviceId) {
        setString(PREF_GFC_GAME_NG_DEVICE, deviceId);
    }

    // スペシャルタイトル表示(0:オフ、1:オン)
    private final static String PREF_ON_SPECIAL_TITLE_DISPLAY = "PREF_ON_SPECIAL_TITLE_DISPLAY";
    /**
     * Absent key and read failure both give 0.
     */
    public static int getPrefOnSpecialTitleDisplay() {
        int ret = 0;
        try {
            ret = getInt(PREF_ON_SPECIAL_TITLE_DISPLAY, 0);
        } catch (Exception e) {
        }
        return ret;
    }

    public static void setPrefOnSpecialTitleDisplay(int onOff) {
        setInt(PREF_ON_SPECIAL_TITLE_DISPLAY, onOff);
    }

    // Default Language
    private final static String PREF_DEFAULT_LANGUAGE = "PREF_DEFAULT_LANGUAGE";
    public static String getDefaultLanguage() {
        return getString(PREF_DEFAULT_LANGUAGE, "");
    }

    public static void setDefaultLanguage(String lang) {
        setString(PREF_DEFAULT_LANGUAGE, lang);
    }

    private final static String PREF_LANGUAGE_SETTING_ENABLED = "PREF_LANGUAGE_SETTING_ENABLED";
    public static int getLanguageSettingEnabled() {
        // Unlike most int getters in this class, this read has no try/catch, so any exception from
        // getInt reaches the caller.
        return getInt(PREF_LANGUAGE_SETTING_ENABLED, 0);
    }

    public static void setLanguageSettingEnabled(int flag) {
        setInt(PREF_LANGUAGE_SETTING_ENABLED, flag);
    }

    // 現在選択されている言語
    private final static String PREF_SELECTED_LANGUAGE = "PREF_SELECTED_LANGUAGE";
    public static String getSelectedLanguage() {
        return getString(PREF_SELECTED_LANGUAGE, "");
    }

    /**
     * Null and the empty string are both saved as "ja", so after any call the stored language is
     * non-empty. getSelectedLanguage can return an empty string only if this setter has never run.
     */
    public static void setSelectedLanguage(String lang) {
        //空文字列の場合はデフォルト値のようなものがほしいのでjaまで戻します
        if (lang != null && !lang.equals("")) {
            setString(PREF_SELECTED_LANGUAGE, lang);
        } else {
            setString(PREF_SELECTED_LANGUAGE, "ja");
        }
    }


    // 表示順
    private final static String PREF_TAB_SEQ_ALL = "PREF_TAB_SEQ_ALL";
    private final static String PREF_TAB_SEQ_NEWS = "PREF_TAB_SEQ_NEWS";
    private final static String PREF_TAB_SEQ_SELECTTAG = "PREF_TAB_SEQ_SELECTTAG";
    private final static String PREF_TAB_SEQ_FAVORITE = "PREF_TAB_SEQ_FAVORITE";
    /**
     * These kind codes are the only values getTabSeq and setTabSeq recognise. Each selects one of
     * the four key strings above.
     */
    public static final int KIND_TAB_SEQ_ALL = 1;
    public static final int KIND_TAB_SEQ_NEWS = 2;
    public static final int KIND_TAB_SEQ_SELECTTAG = 3;
    public static final int KIND_TAB_SEQ_FAVORITE = 4;

    /**
     * Returns the stored position for the given tab kind, or -1 when that kind has nothing stored.
     * An unrecognised kind, such as 0 or 5, matches no case and also returns -1, so -1 cannot tell
     * "unset" from "invalid kind".
     */
    public static int getTabSeq(int kind_tab) {
        int tab_seq = -1;
        switch (kind_tab) {
        case KIND_TAB_SEQ_ALL:
            tab_seq = getInt(PREF_TAB_SEQ_ALL, -1);
            break;
        case KIND_TAB_SEQ_NEWS:
            tab_seq = getInt(PREF_TAB_SEQ_NEWS, -1);
            break;
        case KIND_TAB_SEQ_SELECTTAG:
            tab_seq = getInt(PREF_TAB_SEQ_SELECTTAG, -1);
            break;
        case KIND_TAB_SEQ_FAVORITE:
            tab_seq = getInt(PREF_TAB_SEQ_FAVORITE, -1);
            break;
        }
        return tab_seq;
    }

    /**
     * An unrecognised kind matches no case, and the position is discarded without a write.
     */
    public static void setTabSeq(int kind_tab, int tab_seq) {
        switch (kind_tab) {
        case KIND_TAB_SEQ_ALL:
            setInt(PREF_TAB_SEQ_ALL, tab_seq);
            break;
        case KIND_TAB_SEQ_NEWS:
            setInt(PREF_TAB_SEQ_NEWS, tab_seq);
            break;
        case KIND_TAB_SEQ_SELECTTAG:
            setInt(PREF_TAB_SEQ_SELECTTAG, tab_seq);
            break;
        case KIND_TAB_SEQ_FAVORITE:
            setInt(PREF_TAB_SEQ_FAVORITE, tab_seq);
            break;
        }
    }

    // 動画投稿許可フラグ
    private final static String PREF_VIDEO_POST_ENABLED = "PREF_VIDEO_POST_ENABLED";
    public static boolean getPrefVideoPostEnabled() {
        // True only when exactly 1 is stored. An absent key gives -1, and values such as 0 or 2
        // also read as false.
        return getInt(PREF_VIDEO_POST_ENABLED, -1) == 1;
    }
    /**
     * Null is saved as 0, so after any call the key is present, and a disabled or unknown state
     * reads as false.
     */
    public static void setPrefVideoPostEnabled(Integer isEnabled) {
        if (isEnabled != null) {
            setInt(PREF_VIDEO_POST_ENABLED, isEnabled);
        } else {
            setInt(PREF_VIDEO_POST_ENABLED, 0);
        }
    }

    // 動画投稿APIアップロードURL
    private final static String PREF_VIDEO_POST_PROP_FILE_UPLOAD_URL = "PREF_VIDEO_POST_PROP_FILE_UPLOAD_URL";
    public static String getPrefVideoPostPropFileUploadUrl(){
    	return getString(PREF_VIDEO_POST_PROP_FILE_UPLOAD_URL, "");
    }

    public static void setPrefVideoPostPropFileUploadUrl(String url){
    	setString(PREF_VIDEO_POST_PROP_FILE_UPLOAD_URL, url);
    }

    // CPI許可フラグ
    private final static String PREF_CPI = "PREF_CPI";
    public static boolean getPrefCpi() {
        // Same rule as the video-post flag: only a stored 1 counts as enabled, and an absent key
        // falls back to -1, which is false.
        return getInt(PREF_CPI, -1) == 1;
    }
    /**
     * Null becomes 0, so the flag always ends up stored and reads as disabled.
     */
    public static void setPrefCpi(Integer isEnabled) {
        if (isEnabled != null) {
            setInt(PREF_CPI, isEnabled);
        } else {
            setInt(PREF_CPI, 0);
        }
    }

    // CPIリンク
    private final static String PREF_CPI_URL = "PREF_CPI_URL";
    public static String getPrefCpiUrl(){
    	return getString(PREF_CPI_URL, "");
    }

    public static void setPrefCpiUrl(String url){
        // Null is stored as an empty string, which keeps the value that getPrefCpiUrl returns
        // non-null after any call.
        if(url != null) {
            setString(PREF_CPI_URL, url);
        } else {
            setString(PREF_CPI_URL, "");
        }
    }

    // CPIリンク(メール認証)
    private final static String PREF_CPI_URL_EMAIL_VALIDATION = "PREF_CPI_URL_EMAIL_VALIDATION";
    public static String getPrefCpiUrlEmailValidation(){
        return getString(PREF_CPI_URL_EMAIL_VALIDATION, "");
    }

    public static void setPrefCpiUrlEmailValidation(String url){
        // Null is replaced by an empty string before storing, matching the empty-string fallback
        // of the getter.
        if(url != null) {
            setString(PREF_CPI_URL_EMAIL_VALIDATION, url);
        } else {
            setString(PREF_CPI_URL_EMAIL_VALIDATION, "");
        }
    }

    // バナースライドショー判定
    private final static String SPECIAL_BANNER_SLIDE_SHOW = "SPECIAL_BANNER_SLIDE_SHOW";
    public static boolean getPrefSpecialBannerSlideShow() {
        // Falls back to 0 instead of the -1 used by the other integer flags. The result is false
        // in both cases, since only a stored 1 returns true.
        return getInt(SPECIAL_BANNER_SLIDE_SHOW, 0) == 1;
    }
    /**
     * Null is saved as 0, which reads back as false in getPrefSpecialBannerSlideShow.
     */
    public static void setPrefSpecialBannerSlideShow(Integer isEnabled) {
        if (isEnabled != null) {
            setInt(SPECIAL_BANNER_SLIDE_SHOW, isEnabled);
        } else {
            setInt(SPECIAL_BANNER_SLIDE_SHOW, 0);
        }
    }
}
