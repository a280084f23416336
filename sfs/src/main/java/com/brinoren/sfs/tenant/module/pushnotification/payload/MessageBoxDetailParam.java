/*
 * Decodes a message box JSON string into a message id, returning null and logging when decoding
 * throws.
 */
package com.brinoren.sfs.tenant.module.pushnotification.payload;

import net.arnx.jsonic.JSON;

import timber.log.Timber;

public class MessageBoxDetailParam {

    /**
     * Boxed Integer, so an absent id stays null instead of 0.
     */
    protected Integer message_id;

    public static MessageBoxDetailParam convertExtrasToPojo(String msgBoxJSON) {
        MessageBoxDetailParam pojo = null;
        try {
            pojo = JSON.decode(msgBoxJSON, MessageBoxDetailParam.class);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        return pojo;
    }

    public Integer getMessage_id() {
        return message_id;
    }

    public void setMessage_id(Integer message_id) {
        this.message_id = message_id;
    }
}
