/*
 * Builds a message card push payload from an Android Bundle in two ways. convertExtrasToPojo
 * decodes the JSON under message_card_detail_param and keeps its raw text. convertADMExtras reads
 * message_card_id and alert as separate string extras. Both return null on failure after logging
 * through Timber.
 */
package com.brinoren.sfs.tenant.module.pushnotification.payload;

import android.os.Bundle;

import net.arnx.jsonic.JSON;

import timber.log.Timber;

public class MessageCardPayload extends BasePayload {

    // カード
    public static final String PAYLOAD_VALUE_ACTION ="message_card_detail";
    public static final String PAYLOAD_KEY_DETAIL_PARAM ="message_card_detail_param";

    /**
     * Holds the undecoded JSON string; only convertExtrasToPojo sets it.
     */
    protected String message_card_detail_param;

    public static final String JSON_KEY_MESSAGE_CARD_ID ="message_card_id";
    /**
     * Null when not supplied, since it is a boxed Integer.
     */
    protected Integer message_card_id;

    public MessageCardPayload() {
        setAction(PAYLOAD_VALUE_ACTION);
    }

    /**
     * カードの詳細JSONをPojoに変換
     * @param extras
     * @return MessageCardPayload
     */
    public static MessageCardPayload convertExtrasToPojo(Bundle extras) {
        MessageCardPayload messageCardPayload = null;
        try {
            String messageCardDetailParam = extras.getString(PAYLOAD_KEY_DETAIL_PARAM);
            // Without this key no decode is tried and the method returns null.
            if (messageCardDetailParam != null) {
                messageCardPayload = JSON.decode(messageCardDetailParam, MessageCardPayload.class);
                if (messageCardPayload != null) {
                    messageCardPayload.setMessage_card_detail_param(messageCardDetailParam);
                    // Set after decoding so the Bundle's alert wins over one in the JSON. An
                    // absent alert key leaves null here.
                    messageCardPayload.setAlert(extras.getString(PAYLOAD_KEY_ALERT));
                }
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }

        return messageCardPayload;
    }

    public static MessageCardPayload convertADMExtras(Bundle extras) {
        MessageCardPayload pojo = null;
        try {
            pojo = new MessageCardPayload();
            // parseInt throws on a null or non-numeric string, e.g. an absent key, and the catch
            // then resets pojo to null; "15" gives 15.
            pojo.setMessage_card_id(Integer.parseInt(extras.getString(JSON_KEY_MESSAGE_CARD_ID)));
            pojo.setAlert(extras.getString(PAYLOAD_KEY_ALERT));
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            pojo = null;
        }
        return pojo;
    }

    public String getMessage_card_detail_param() {
        return message_card_detail_param;
    }

    public void setMessage_card_detail_param(String message_card_detail_param) {
        this.message_card_detail_param = message_card_detail_param;
    }

    public Integer getMessage_card_id() {
        return message_card_id;
    }

    public void setMessage_card_id(Integer message_card_id) {
        this.message_card_id = message_card_id;
    }
}
