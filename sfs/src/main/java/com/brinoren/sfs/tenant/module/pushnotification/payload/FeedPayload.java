/*
 * Builds a feed push payload from an Android Bundle. convertExtrasToPojo decodes the JSON under
 * feed_detail_param into article_no and feed_type and keeps the raw text. convertADMExtras parses
 * those two values from separate string extras. Failures are logged with Timber and give null.
 */
package com.brinoren.sfs.tenant.module.pushnotification.payload;

import android.os.Bundle;

import net.arnx.jsonic.JSON;

import timber.log.Timber;

public class FeedPayload extends BasePayload {

    // 新着
    public static final String PAYLOAD_VALUE_ACTION ="feed_detail";

    public static final String PAYLOAD_KEY_DETAIL_PARAM ="feed_detail_param";
    /**
     * Raw JSON text; convertADMExtras leaves it null.
     */
    protected String feed_detail_param;

    public static final String JSON_KEY_ARTICLE_NO ="article_no";
    /**
     * The int fields default to 0 when the JSON omits them.
     */
    protected int article_no;

    public static final String JSON_KEY_FEED_TYPE ="feed_type";
    protected int feed_type;

    public FeedPayload() {
        setAction(PAYLOAD_VALUE_ACTION);
    }

    /**
     * 新着の詳細JSONをPojoに変換
     * @param extras
     * @return FeedPayload
     */
    public static FeedPayload convertExtrasToPojo(Bundle extras) {

        FeedPayload feedPayload = null;

        try {
            String feedDetailParam = extras.getString(PAYLOAD_KEY_DETAIL_PARAM);
            if (feedDetailParam != null) {
                feedPayload = JSON.decode(feedDetailParam, FeedPayload.class);
                if (feedPayload != null) {
                    feedPayload.setFeed_detail_param(feedDetailParam);
                    // Alert comes from the Bundle after decoding, replacing any JSON alert. A
                    // missing key makes it null.
                    feedPayload.setAlert(extras.getString(PAYLOAD_KEY_ALERT));
                }
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }

        return feedPayload;
    }

    public static FeedPayload convertADMExtras(Bundle extras) {
        FeedPayload pojo = null;
        try {
            pojo = new FeedPayload();
            // Each value arrives as a string, e.g. "42" parses to 42. A missing key gives null and
            // a non-numeric value such as "abc" throws NumberFormatException, so the whole result
            // becomes null.
            pojo.setArticle_no(Integer.parseInt(extras.getString(JSON_KEY_ARTICLE_NO)));
            pojo.setFeed_type(Integer.parseInt(extras.getString(JSON_KEY_FEED_TYPE)));
            pojo.setAlert(extras.getString(PAYLOAD_KEY_ALERT));
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            pojo = null;
        }
        return pojo;
    }

    public String getFeed_detail_param() {
        return feed_detail_param;
    }

    public void setFeed_detail_param(String feed_detail_param) {
        this.feed_detail_param = feed_detail_param;
    }

    public int getArticle_no() {
        return article_no;
    }

    public void setArticle_no(int article_no) {
        this.article_no = article_no;
    }

    public int getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(int feed_type) {
        this.feed_type = feed_type;
    }
}
