/*
 * Builds the query string that opens the live chat form for one piece of content and one member. A
 * constructor captures the content ID, membership ID, title, nickname and icon.
 * createChatFormRequestParameter then derives the room and user fields, URL-encodes the display
 * values and creates a time-limited token. It also computes token2 as a SHA-1 over the raw values
 * plus the shared key, and joins everything as key=value pairs. The date and purchase helpers
 * convert the live details into room status and permission codes.
 */
package com.brinoren.sfs.tenant.module.live.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brinoren.sfs.libapi.bean.response.LiveDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.LiveDetailV2ResponseBean;
import com.brinoren.sfs.libcommon.core.Preference;
import com.brinoren.sfs.libcommon.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

/**
 * 手続きのやや煩雑なライブChatのフォームデータを提供するクラス
 */
public class LiveChatFormData implements Serializable {

    private static final String URL_ENCODE_TYPE = "utf-8";

    /** ライブChatのトークン生成に使う共有キー */
    private static final String CHAT_API_KEY = "YOUR_CHAT_API_KEY";

    /**
     * Room status codes: getChatFormRoomStatus returns "1" before the delivery start, "2" up to
     * the delivery end and "3" after it.
     */
    public static final String ROOM_STATUS_BEFORE_DELIVERY = "1";

    public static final String ROOM_STATUS_NOW_DELIVERY = "2";

    public static final String ROOM_STATUS_AFTER_DELIVERY = "3";

    /**
     * Permission codes: getChatFormPermission returns "1" only when the purchase flag is exactly
     * 1, and "2" otherwise.
     */
    public static final String PERMISSION_STATUS_AVAILABLE_VIEWING = "1";

    public static final String PERMISSION_STATUS_UNAVAILABLE = "2";

    private Context context;

    private Integer contentsId;

    /**
     * A value of 0 marks a guest. The field is unboxed when building the parameters, so it must
     * not be null there.
     */
    private Integer membershipId;

    private String deliveryStartDate;

    private String deliveryEndDate;

    private Integer purchaseFlg;

    private String title;

    private String nickName;

    private String icon;

    /**
     * Copies the delivery dates, purchase flag and title from the detail bean. Both beans are
     * dereferenced directly, so neither may be null. A null nickname falls back to the "nickname
     * not set" string resource.
     */
    public LiveChatFormData(Context context, Integer contentsId, Integer membershipId, LiveDetailResponseBean.Live_detail_info detailData, MemberCertResponseBean.DataAttr memberData) {
        this.context = context;
        this.contentsId = contentsId;
        this.membershipId = membershipId;
        // ライブ詳細情報の場合
        this.deliveryStartDate = detailData.getDelivery_start_date();
        this.deliveryEndDate = detailData.getDelivery_end_date();
        this.purchaseFlg = detailData.getPurchase_flg();
        this.title = detailData.getTitle();

        // ニックネームが取得できない場合は、ニックネーム未設定とします。
        this.nickName = memberData.getNickname();
        this.icon = memberData.getIcon();
        if (nickName == null) {
            this.nickName = context.getString(R.string.mypage_nickname_no_settings);
        }
    }

    /**
     * Only the title is taken from the V2 bean, and a null bean leaves the title null, which later
     * becomes an empty room name. The delivery dates and purchase flag stay null. memberData must
     * still be non-null.
     */
    public LiveChatFormData(Context context, Integer contentsId, Integer membershipId, LiveDetailV2ResponseBean.DataAttr detailData, MemberCertResponseBean.DataAttr memberData) {
        this.context = context;
        this.contentsId = contentsId;
        this.membershipId = membershipId;
        // ライブ詳細V2情報の場合はタイトルのみ設定
        if (detailData != null) {
            this.title = detailData.getTitle();
        }

        // ニックネームが取得できない場合は、ニックネーム未設定とします。
        this.nickName = memberData.getNickname();
        this.icon = memberData.getIcon();
        if (nickName == null) {
            this.nickName = context.getString(R.string.mypage_nickname_no_settings);
        }
    }

    /**
     * ライブchatのフォーム情報に渡すリクエストURLパラメータを作成
     * 
     * @return
     */
    public String createChatFormRequestParameter() {
        boolean guestFlag = (membershipId == 0); // 会員IDが取得できなければ未会員と判断
        // The environment code is "1" in production and "2" otherwise. It prefixes both roomhash
        // and mb_c.
        String liveEnvironmentCode = Property.getEnvironment() == Property.Environment.PRODUCTION ? "1" : "2";
        String liveTenantId = com.brinoren.sfs.libtenant.Property.getTenantId();
        String membershipIdString = Integer.toString(membershipId);

        // 部屋ユーザー共通
        String roomhash = liveEnvironmentCode + "_" + liveTenantId + "_" + Integer.toString(contentsId);
        String roomname = TextUtils.isEmpty(title) ? "" : title;
        // The parts are joined with no separator: environment code, then SSID, then membership ID.
        // A guest therefore ends in "0".
        String mb_c = liveEnvironmentCode + Preference.getSSID() + membershipIdString;
        String nickname = guestFlag ? "" : this.nickName;
        // Guests always send an empty nickname and image, even when the member data holds values.
        String image = (guestFlag || this.icon == null) ? "" : this.icon;

        // 変換後の部屋ユーザー共通情報通項目
        String nickNameEncodeString = this.paramURLEncode(nickname, URL_ENCODE_TYPE);
        String imageEncodeString = this.paramURLEncode(image, URL_ENCODE_TYPE);
        String token = createChatFormToken();
        String tokenEncodeString = paramURLEncode(token, URL_ENCODE_TYPE);
        String roomnameEncodeString = paramURLEncode(roomname, URL_ENCODE_TYPE);

        // 部屋ごとの情報
        // 部屋のステータスは配信中(2)固定
        String roomstatus;
        roomstatus = ROOM_STATUS_NOW_DELIVERY;

        // ユーザーごとの情報
        // 視聴権限は視聴可能(1)固定
        String permission = PERMISSION_STATUS_AVAILABLE_VIEWING;

        // The argument order fixes the hash input. The shared key is hashed as the last element
        // but never sent in the query. Reordering these arguments changes token2.
        String token2 = createChatFormToken2(roomhash, roomname, mb_c, nickname, image, token, liveTenantId,
                membershipIdString, roomstatus, permission, CHAT_API_KEY);
        // The eleven values must stay in the same order as the key names in
        // concatChatFormQueryAndParam, because keys are matched by position.
        String chatParam = concatChatFormQueryAndParam(roomhash, roomnameEncodeString, mb_c, nickNameEncodeString,
                imageEncodeString, tokenEncodeString, liveTenantId, membershipIdString, roomstatus, permission, token2);
        return chatParam;
    }

    /**
     * ライブ情報から部屋のステータスを取得
     * 
     * @param deliveryStartDate
     * @param deliveryEndDate
     * @return
     */
    private String getChatFormRoomStatus(String deliveryStartDate, String deliveryEndDate) {
        // compareTo on a null date throws NullPointerException, so a missing or unparsable start
        // or end date makes this fail. The boundaries work as follows: a time exactly at the start
        // counts as in delivery, and a time exactly at the end counts as finished.
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        Date currentDate = calendar.getTime();
        Date deliveryStartAt = getDateFromString(deliveryStartDate);
        Date deliveryEndAt = getDateFromString(deliveryEndDate);

        // 現在時刻がライブ期間中の時のみ有効
        String roomStatus;
        if (currentDate.compareTo(deliveryStartAt) < 0) {
            roomStatus = ROOM_STATUS_BEFORE_DELIVERY; // 配信未来

        } else if (currentDate.compareTo(deliveryEndAt) < 0) {
            roomStatus = ROOM_STATUS_NOW_DELIVERY; // 配信中

        } else {
            // 現在時刻が終了時刻を超えている
            roomStatus = ROOM_STATUS_AFTER_DELIVERY; // 終了
        }
        return roomStatus;
    }

    /**
     * 購入有無から視聴権限を取得
     * 
     * @return
     */
    private String getChatFormPermission(Integer purchaseFlg) {
        String permission;
        // The null check comes first so that a missing flag yields "unavailable" instead of an
        // unboxing error.
        if (purchaseFlg != null && purchaseFlg == 1) {
            permission = PERMISSION_STATUS_AVAILABLE_VIEWING;
        } else {
            permission = PERMISSION_STATUS_UNAVAILABLE;
        }
        return permission;
    }

    /**
     * ライブChatに渡すtokenの生成
     * 
     * @return
     */
    private String createChatFormToken() {
        try {
            Random random = new Random();
            // The expiry is in Unix seconds, one day (86400 s) ahead.
            long expire = System.currentTimeMillis() / 1000 + 60 * 60 * 24; // 1日後
            // The int is widened to long before it is negated. Integer.MIN_VALUE then becomes
            // 2147483648 instead of overflowing, so rand is never negative.
            long rand = random.nextInt();
            if (rand < 0) {
                rand = -rand;
            }
            // The hash input uses slashes, while the emitted token uses commas. With expiry E and
            // random R, "E/R/key" is hashed and the token is "E,R,hash".
            String work1 = String.format("%d/%d/%s", expire, rand, CHAT_API_KEY);

            MessageDigest md2 = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset.
            byte[] work2 = md2.digest(work1.getBytes());
            String hash = StringUtil.toEncryptedString(work2);

            String chatToken;
            chatToken = String.format("%d,%d,%s", expire, rand, hash);
            return chatToken;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // The result is null if SHA-1 is unavailable, and that null is passed on to the URL
            // encoding step.
            return null;
        }
    }

    /**
     * ライブChatに渡すtoken2を生成
     * 
     * @param inputArray
     * @return
     */
    private String createChatFormToken2(String... inputArray) {
        String chatToken2 = null;
        if (inputArray != null && inputArray.length != 0) {
            StringBuilder builder = new StringBuilder();
            for (String value : inputArray) {
                builder.append(value);
                builder.append(",");
            }
            // This drops the trailing comma, so ("a","b") hashes "a,b". A null value is appended
            // as the text "null". An empty or null array yields null.
            String workValue = builder.substring(0, builder.toString().length() - 1);
            chatToken2 = StringUtil.getSHA1String(workValue);
        }
        return chatToken2;
    }

    /**
     * 各項目のクエリパラメータを生成、結合
     * 
     * @param inputArray
     * @return
     */
    private String concatChatFormQueryAndParam(String... inputArray) {
        String chatQueryAndParam = null;
        if (inputArray != null && inputArray.length != 0) {
            // Each value takes the key at the same position. More than eleven values would run
            // past this array.
            String[] keyValues = { "roomhash", "roomname", "mb_c", "nickname", "image", "token", "tenant_id",
                    "membership_number", "roomstatus", "permission", "token2" };
            int index = -1;
            StringBuilder builder = new StringBuilder();
            for (String value : inputArray) {
                index++;
                builder.append(keyValues[index]);
                builder.append("=");
                builder.append(value);
                builder.append("&");
            }
            // This strips the trailing ampersand. The values are appended as given, so they must
            // already be encoded.
            chatQueryAndParam = builder.substring(0, builder.toString().length() - 1);
        }
        return chatQueryAndParam;
    }

    /**
     * String形のDate情報をDate形に変換
     * 
     * @param stringDate
     * @return
     */
    private Date getDateFromString(String stringDate) {
        Date date = null;
        if (stringDate == null || stringDate.isEmpty()) {
            return date;
        }
        // The expected input looks like "yyyy/MM/dd HH:mm". An empty input, a null input or a
        // parse failure returns null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            date = simpleDateFormat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("LiveDetailActivity", "getDateFromString");
        }
        return date;
    }

    /**
     * Applies form URL encoding, which turns spaces into "+". The result is null if the charset
     * name is not supported.
     */
    private String paramURLEncode(String url, String code) {
        String encodeUrl;
        try {
            encodeUrl = URLEncoder.encode(url, code);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodeUrl = null;
        }
        return encodeUrl;
    }
}
