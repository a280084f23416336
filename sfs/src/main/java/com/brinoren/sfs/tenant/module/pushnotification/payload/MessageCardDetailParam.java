/*
 * Decodes a message card JSON string into a card id, returning null and logging when decoding
 * throws.
 */
package com.brinoren.sfs.tenant.module.pushnotification.payload;

import net.arnx.jsonic.JSON;

import timber.log.Timber;

public class MessageCardDetailParam {

    /**
     * Integer rather than int, so a JSON without message_card_id leaves null, which can be told
     * apart from 0.
     */
    protected Integer message_card_id;

    public static MessageCardDetailParam convertExtrasToPojo(String msgCardJSON) {
        MessageCardDetailParam pojo = null;
        try {
            pojo = JSON.decode(msgCardJSON, MessageCardDetailParam.class);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        return pojo;
    }

    public Integer getMessage_card_id() {
        return message_card_id;
    }

    public void setMessage_card_id(Integer message_card_id) {
        this.message_card_id = message_card_id;
    }
}
