/*
 * Builds a badge push payload from an Android Bundle in two ways. convertExtrasToPojo decodes the
 * JSON string stored under badge_detail_param into this class and keeps the raw string.
 * convertADMExtras fills only the alert. Both log any exception with Timber and return null
 * instead of throwing.
 */
package com.brinoren.sfs.tenant.module.pushnotification.payload;

import android.os.Bundle;

import net.arnx.jsonic.JSON;

import timber.log.Timber;

public class BadgePayload extends BasePayload {

    // バッジ
    public static final String PAYLOAD_VALUE_ACTION = "badge_detail";
    public static final String PAYLOAD_KEY_DETAIL_PARAM = "badge_detail_param";

    /**
     * Raw JSON text as received, kept alongside the decoded fields.
     */
    protected String badge_detail_param;

    public BadgePayload() {
        setAction(PAYLOAD_VALUE_ACTION);
    }

    /**
     * バッジの詳細JSONをPojoに変換
     * @param extras
     * @return BadgePayload
     */
    public static BadgePayload convertExtrasToPojo(Bundle extras) {
        BadgePayload badgePayload = null;
        try {
            String badgeDetailParam = extras.getString(PAYLOAD_KEY_DETAIL_PARAM);
            if (badgeDetailParam != null) {
                badgePayload = JSON.decode(badgeDetailParam, BadgePayload.class);
                if (badgePayload != null) {
                    // Alert is set from the Bundle after decoding, so the Bundle value replaces
                    // any alert the JSON carried. A missing alert key sets it to null rather than
                    // the empty default.
                    badgePayload.setBadge_detail_param(badgeDetailParam);
                    badgePayload.setAlert(extras.getString(PAYLOAD_KEY_ALERT));
                }
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        return badgePayload;
    }

    /**
     * Returns a payload with only alert set. A null extras throws inside the try and yields null.
     */
    public static BadgePayload convertADMExtras(Bundle extras) {
        BadgePayload pojo = null;
        try {
            pojo = new BadgePayload();
            pojo.setAlert(extras.getString(PAYLOAD_KEY_ALERT));
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            pojo = null;
        }
        return pojo;
    }

    public String getBadge_detail_param() {
        return badge_detail_param;
    }

    public void setBadge_detail_param(String badge_detail_param) {
        this.badge_detail_param = badge_detail_param;
    }
}
