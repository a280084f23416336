/*
 * Decodes a feed JSON string into an article number and feed type, returning null and logging when
 * decoding throws.
 */
package com.brinoren.sfs.tenant.module.pushnotification.payload;

import net.arnx.jsonic.JSON;

import timber.log.Timber;

public class FeedDetailParam {

    /**
     * Primitive ints, so a key missing from the JSON reads back as 0 rather than null.
     */
    protected int article_no;
    protected int feed_type;

    public static FeedDetailParam convertExtrasToPojo(String feedJSON) {
        FeedDetailParam pojo = null;
        try {
            pojo = JSON.decode(feedJSON, FeedDetailParam.class);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        return pojo;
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
