/*
 * Holds the data for a POST request that changes push settings: one OS type, one device token and
 * six per-category flags. A caller fills these through the setters. getRequestURI builds the
 * endpoint path ending in v2/setPushStatus from three Property values, and getRequestMethod always
 * answers HTTP POST. No setter checks its value, so any Integer, including null, is stored as
 * given. The public constants name the values the fields are expected to hold.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * Push配信項目のステータス変更リクエストBean
 */
public class SetPushStatusV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 4675283738100015102L;

    /**
     * Expected values for os_type: 0 for iOS and 1 for Android. setOs_type does not restrict the
     * field to these two values.
     */
    public static final int OS_TYPE_iOS = 0;
    public static final int OS_TYPE_ANDROID = 1;

    /**
     * Values for each *_push_flg field: 1 turns that category on and 0 turns it off. The flags are
     * Integer rather than int, so a flag left unset reads null, which is not the same as FLAG_OFF.
     */
    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;


    //プロパティ:OS種別
    private Integer os_type;
    //プロパティ:トークン
    private String token;
    //プロパティ:公式ニュース
    private Integer officialnews_push_flg;
    //プロパティ:メッセージカード
    private Integer messagecard_push_flg;
    //プロパティ:Notification
    private Integer notification_push_flg;
    //プロパティ:インフォメーション
    private Integer information_push_flg;
    //プロパティ;オススメアクティビティ
    private Integer osusumeactivity_push_flg;
    //プロパティ：バッジ
    private Integer badge_push_flg;

    @Override
    public String getRequestURI() {
        final String url = String.format("%s://%s/%s/v2/setPushStatus",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());
        return url;
    }
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }

    public Integer getOs_type() {
        return os_type;
    }

    public void setOs_type(Integer os_type) {
        this.os_type = os_type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getOfficialnews_push_flg() {
        return officialnews_push_flg;
    }

    public void setOfficialnews_push_flg(Integer officialnews_push_flg) {
        this.officialnews_push_flg = officialnews_push_flg;
    }

    public Integer getMessagecard_push_flg() {
        return messagecard_push_flg;
    }

    public void setMessagecard_push_flg(Integer messagecard_push_flg) {
        this.messagecard_push_flg = messagecard_push_flg;
    }

    public Integer getNotification_push_flg() {
        return notification_push_flg;
    }

    public void setNotification_push_flg(Integer notification_push_flg) {
        this.notification_push_flg = notification_push_flg;
    }

    public Integer getInformation_push_flg() {
        return information_push_flg;
    }

    public void setInformation_push_flg(Integer information_push_flg) {
        this.information_push_flg = information_push_flg;
    }

    public Integer getOsusumeactivity_push_flg() {
        return osusumeactivity_push_flg;
    }

    public void setOsusumeactivity_push_flg(Integer osusumeactivity_push_flg) {
        this.osusumeactivity_push_flg = osusumeactivity_push_flg;
    }

    public Integer getBadge_push_flg() {
        return badge_push_flg;
    }

    public void setBadge_push_flg(Integer badge_push_flg) {
        this.badge_push_flg = badge_push_flg;
    }
}
