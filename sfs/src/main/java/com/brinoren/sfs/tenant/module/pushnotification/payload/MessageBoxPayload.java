/*
 * Builds a message box push payload from an Android Bundle. convertExtrasToPojo decodes the JSON
 * under message_box_detail_param and keeps the raw text. convertADMExtras parses message_id from
 * its own string extra. Either path logs exceptions with Timber and returns null rather than
 * throwing.
 */
package com.brinoren.sfs.tenant.module.pushnotification.payload;

import android.os.Bundle;

import net.arnx.jsonic.JSON;

import timber.log.Timber;

public class MessageBoxPayload extends BasePayload {

    // お知らせボックス
    public static final String PAYLOAD_VALUE_ACTION ="message_box_detail";
    public static final String PAYLOAD_KEY_DETAIL_PARAM ="message_box_detail_param";

    /**
     * Raw JSON as received; stays null on the ADM path.
     */
    protected String message_box_detail_param;

    public static final String JSON_KEY_MESSAGE_ID = "message_id";
    /**
     * Boxed so a JSON without message_id leaves it null rather than 0.
     */
    protected Integer message_id;

    public MessageBoxPayload() {
        setAction(PAYLOAD_VALUE_ACTION);
    }

    /**
     * お知らせボックスの詳細JSONをPojoに変換
     * @param extras
     * @return MessageBoxPayload
     */
    public static MessageBoxPayload convertExtrasToPojo(Bundle extras) {
        MessageBoxPayload messageBoxPayload = null;
        try {
            String messageBoxDetailParam = extras.getString(PAYLOAD_KEY_DETAIL_PARAM);
            if (messageBoxDetailParam != null) {
                // Null extras, a missing key, or a failed decode all end in a null return. Alert
                // is then taken from the Bundle, overriding any alert in the JSON.
                messageBoxPayload = JSON.decode(messageBoxDetailParam, MessageBoxPayload.class);
                if (messageBoxPayload != null) {
                    messageBoxPayload.setMessage_box_detail_param(messageBoxDetailParam);
                    messageBoxPayload.setAlert(extras.getString(PAYLOAD_KEY_ALERT));
                }
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }

        return messageBoxPayload;
    }

    public static MessageBoxPayload convertADMExtras(Bundle extras) {
        MessageBoxPayload pojo = null;
        try {
            pojo = new MessageBoxPayload();
            // Integer.parseInt on "7" stores 7. A missing or non-numeric message_id throws, and
            // the catch discards the half-built object.
            pojo.setMessage_id(Integer.parseInt(extras.getString(JSON_KEY_MESSAGE_ID)));
            pojo.setAlert(extras.getString(PAYLOAD_KEY_ALERT));
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            pojo = null;
        }
        return pojo;
    }

    public String getMessage_box_detail_param() {
        return message_box_detail_param;
    }

    public void setMessage_box_detail_param(String message_box_detail_param) {
        this.message_box_detail_param = message_box_detail_param;
    }

    public Integer getMessage_id() {
        return message_id;
    }

    public void setMessage_id(Integer message_id) {
        this.message_id = message_id;
    }
}
