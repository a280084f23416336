/*
 * Decodes one FCM action JSON string into a single object that holds action and alert plus three
 * nested detail objects, one each for feed, message box and message card. Unlike the Bundle-based
 * payload classes, it does not extend BasePayload and repeats the same two keys and defaults. A
 * nested object stays null when nothing sets it, since no initializer gives it a value.
 */
package com.brinoren.sfs.tenant.module.pushnotification.payload;

import net.arnx.jsonic.JSON;

import timber.log.Timber;

public class BaseFCMPayload {

    public static final String PAYLOAD_KEY_ACTION = "action";
    public static final String PAYLOAD_KEY_ALERT = "alert";

    /**
     * Initialized to empty strings, so reads return "" when neither decoding nor a setter assigns
     * them.
     */
    protected String action = "";
    protected String alert = "";

    // 各モデルのオブジェクト
    protected FeedDetailParam feed_detail_param;
    protected MessageBoxDetailParam message_box_detail_param;
    protected MessageCardDetailParam message_card_detail_param;

    /**
     * FCMの詳細JSONをPojoに変換
     * <br /><br />ペイロードの受け渡しが、FCMの場合はActionJSON（action）配下の各モデルを取得して処理をする
     * @param actionJson
     * @return BaseFCMPayload
     */
    public static BaseFCMPayload convertExtrasToPojo(String actionJson) {
        BaseFCMPayload actionPojo = null;
        try {
            // Returns null when decoding fails or yields nothing. Exceptions are logged, not
            // rethrown, so callers must check for null.
            actionPojo = JSON.decode(actionJson, BaseFCMPayload.class);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        return actionPojo;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public FeedDetailParam getFeed_detail_param() {
        return feed_detail_param;
    }

    public void setFeed_detail_param(FeedDetailParam feed_detail_param) {
        this.feed_detail_param = feed_detail_param;
    }

    public MessageBoxDetailParam getMessage_box_detail_param() {
        return message_box_detail_param;
    }

    public void setMessage_box_detail_param(MessageBoxDetailParam message_box_detail_param) {
        this.message_box_detail_param = message_box_detail_param;
    }

    public MessageCardDetailParam getMessage_card_detail_param() {
        return message_card_detail_param;
    }

    public void setMessage_card_detail_param(MessageCardDetailParam message_card_detail_param) {
        this.message_card_detail_param = message_card_detail_param;
    }
}
