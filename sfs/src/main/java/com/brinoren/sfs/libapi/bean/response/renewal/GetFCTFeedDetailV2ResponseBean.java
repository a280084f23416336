/*
 * Models the detail of one FC post. The outer bean extends BaseResponseBean and adds a single
 * DataAttr, which extends feed_info and adds detail-only fields to whatever feed_info holds.
 * Public int constants name the flag values and the feed kinds, and the nested contents_info names
 * the content kinds. Nothing here computes a value: each getter returns its field as stored and
 * each setter overwrites it, so fields stay null or zero until set, and nothing checks what comes
 * in.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

/**
 * FC-投稿詳細情報取得API
 */
public class GetFCTFeedDetailV2ResponseBean extends BaseResponseBean {
    /**
     * Two-state flag values, 0 for off and 1 for on; any other int matches neither name.
     */
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    /**
     * Feed kinds are numbered 0 through 9 with no gaps or repeats, so each code from 0 to 9 has
     * exactly one name here, while 10 or a negative code has none.
     */
    public static final int FEED_TYPE_OFFICIAL = 0;
    public static final int FEED_TYPE_VOD = 1;
    public static final int FEED_TYPE_USER_PHOTO = 2;
    public static final int FEED_TYPE_PHOTO = 3;
    public static final int FEED_TYPE_TRACK = 4;
    public static final int FEED_TYPE_PLAY_LIST = 5;
    public static final int FEED_TYPE_BOOK = 6;
    public static final int FEED_TYPE_TEXT = 7;
    public static final int FEED_TYPE_COLLECTION = 8;
    public static final int FEED_TYPE_MIXED = 9;

    private static final long serialVersionUID = 1327074964549967475L;

    /**
     * Null until setData is called; getData hands back this same DataAttr reference, so changes
     * made through it show up in this bean.
     */
    private DataAttr data;

    public DataAttr getData () {
        return data;
    }

    /**
     * Replaces the held DataAttr outright; passing null clears it.
     */
    public void setData (DataAttr data) {
        this.data = data;
    }


    /**
     * Because DataAttr extends feed_info, a detail object can go anywhere a feed_info is accepted,
     * and it carries the inherited fields alongside the ones declared below.
     */
    public static class DataAttr extends feed_info {
        /**
         * The arrays are stored and returned by reference with no copy, so a caller that edits an
         * element of thumbnails, iine_users or hash_tag_info changes this object; each array stays
         * null, not empty, until set.
         */
        private thumbnail_info[] thumbnails;
        /**
         * String fields are kept exactly as given; article_date is held as text and never parsed
         * here, so its format is whatever the setter received.
         */
        private String article_title;
        private String icon;
        private String nickname;
        private String article_date;
        private String body_text;
        private user_info[] iine_users;
        private hash_tag_info[] hash_tag_info;
        /**
         * Only internal_link_label lacks a matching URL field in this class; the other two label
         * fields each sit beside a field ending in _url.
         */
        private String external_links_url_label;
        private String external_links_url;
        private String internal_link_label;
        private String any_link_label;
        private String any_link_url;

        public thumbnail_info[] getThumbnails() {
            return thumbnails;
        }

        public void setThumbnails(thumbnail_info[] thumbnails) {
            this.thumbnails = thumbnails;
        }

        public String getArticle_title () {
            return article_title;
        }

        public void setArticle_title (String article_title) {
            this.article_title = article_title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getArticle_date() {
            return article_date;
        }

        public void setArticle_date(String article_date) {
            this.article_date = article_date;
        }

        public String getBody_text() {
            return body_text;
        }

        public void setBody_text(String body_text) {
            this.body_text = body_text;
        }

        public user_info[] getIine_users() {
            return iine_users;
        }

        public void setIine_users(user_info[] iine_users) {
            this.iine_users = iine_users;
        }

        public hash_tag_info[] getHash_tag_info() {
            return hash_tag_info;
        }

        public void setHash_tag_info(hash_tag_info[] hash_tag_info) {
            this.hash_tag_info = hash_tag_info;
        }

        public String getExternal_links_url_label() {
            return external_links_url_label;
        }

        public void setExternal_links_url_label(String external_links_url_label) {
            this.external_links_url_label = external_links_url_label;
        }

        public String getExternal_links_url() {
            return external_links_url;
        }

        public void setExternal_links_url(String external_links_url) {
            this.external_links_url = external_links_url;
        }

        public String getInternal_link_label () {
            return internal_link_label;
        }

        public void setInternal_link_label (String internal_link_label) {
            this.internal_link_label = internal_link_label;
        }

        public String getAny_link_label () {
            return any_link_label;
        }

        public void setAny_link_label (String any_link_label) {
            this.any_link_label = any_link_label;
        }

        public String getAny_link_url() {
            return any_link_url;
        }

        public void setAny_link_url(String any_link_url) {
            this.any_link_url = any_link_url;
        }

        /**
         * Static nested class, so it can be created without a DataAttr instance, as new
         * GetFCTFeedDetailV2ResponseBean.DataAttr.contents_info(); it shares its simple name with
         * the contents_info class in the renewal data package, so a file's imports decide which
         * one it gets.
         */
        public static class contents_info implements Serializable {
            /**
             * Content kinds run from 1 to 5; 0, the int default, has no name, so a contents_info
             * whose contents_kind was never set matches none of these constants.
             */
            public static final int CONTENTS_KIND_PHOTO = 1;
            public static final int CONTENTS_KIND_VOD = 2;
            public static final int CONTENTS_KIND_TRACK = 3;
            public static final int CONTENTS_KIND_PLAYLIST = 4;
            public static final int CONTENTS_KIND_BOOK = 5;
            /**
             * Java serialization compares this stamp when reading an instance back; changing it
             * makes forms written under the old value fail to load with InvalidClassException.
             */
            private static final long serialVersionUID = 7061154415288499053L;

            /**
             * Plain ints default to 0 and cannot be null, so 0 is what contents_kind, the ids,
             * start_position and duration report when they were never set.
             */
            private int contents_kind;//コンテンツ種別
            private int composed_contents_id;//コンテンツID
            private int contents_id;//投稿ID
            private int playlist_id;
            private String title;//コンテンツタイトル
            private String composed_title;//合成コンテンツタイトル
            /**
             * movie_id is a String, unlike the int ids around it, so it is kept as text with no
             * numeric range.
             */
            private String movie_id;
            private int start_position;
            private int duration;

            public int getContents_kind() {
                return contents_kind;
            }

            public void setContents_kind(int contents_kind) {
                this.contents_kind = contents_kind;
            }

            public int getComposed_contents_id() {
                return composed_contents_id;
            }

            public void setComposed_contents_id(int composed_contents_id) {
                this.composed_contents_id = composed_contents_id;
            }

            public int getContents_id() {
                return contents_id;
            }

            public void setContents_id(int contents_id) {
                this.contents_id = contents_id;
            }

            public int getPlaylist_id() {
                return playlist_id;
            }

            public void setPlaylist_id(int playlist_id) {
                this.playlist_id = playlist_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getComposed_title() {
                return composed_title;
            }

            public void setComposed_title(String composed_title) {
                this.composed_title = composed_title;
            }

            public String getMovie_id() {
                return movie_id;
            }

            public void setMovie_id(String movie_id) {
                this.movie_id = movie_id;
            }

            public int getStart_position() {
                return start_position;
            }

            public void setStart_position(int start_position) {
                this.start_position = start_position;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
