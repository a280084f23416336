package com.brinoren.sfs.tenant.module.fanfeed.data;

/**
 * A notice row of the like list: who did it (nickname) and the picture shown for it.
 */
public class NoticeData extends FanFeedCommentData {

    private String thumbnail_url;
    private String nickname;

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
