/*
 * Holds one notification response: the inherited base fields plus a DataAttr payload with three
 * separate lists of information entries, message cards and notifications, each an array of a small
 * nested record. A caller reads getData() and then a list getter. Both levels stay null until
 * their setters run, so a reader must check getData() and then the array before indexing. Every
 * accessor here is a plain field read or write, so each array is shared by reference with whoever
 * set it.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetNotificationV2ResponseBean extends BaseResponseBean {
    /**
     * Fixes the version used by Java serialization; changing it makes objects serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 5555630016599170422L;
    /**
     * Null until setData is called; getData returns the field as it is and never creates a default
     * payload.
     */
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * One entry of information_list: a text body, a date kept as an unparsed string, and a boxed
     * id that reads as null when it was never set.
     */
    public static class information_info {
        private String body;
        private String date;
        private Integer shortmail_id;

        public Integer getShortmail_id() {
            return shortmail_id;
        }

        public void setShortmail_id(Integer shortmail_id) {
            this.shortmail_id = shortmail_id;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * One entry of messagecard_list. The two URLs and the date are plain strings with no
     * validation here, and message_card_id is boxed, so an absent id reads as null rather than 0.
     */
    public static class messagecard_info {
        private String card_image_url;
        private String card_thumbnail_url;
        private String card_title;
        private String date;
        private Integer message_card_id;

        public Integer getMessage_card_id() {
            return message_card_id;
        }

        public void setMessage_card_id(Integer message_card_id) {
            this.message_card_id = message_card_id;
        }

        public String getCard_thumbnail_url() {
            return card_thumbnail_url;
        }

        public void setCard_thumbnail_url(String card_thumbnail_url) {
            this.card_thumbnail_url = card_thumbnail_url;
        }

        public String getCard_title() {
            return card_title;
        }

        public void setCard_title(String card_title) {
            this.card_title = card_title;
        }

        public String getCard_image_url() {
            return card_image_url;
        }

        public void setCard_image_url(String card_image_url) {
            this.card_image_url = card_image_url;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    public static class notification_info {
        /**
         * The codes 0, 1 and 2 are declared beside notification_type, but no accessor compares
         * against them, so setNotification_type stores any Integer, including null.
         */
        public static final int NOTIFICATION_TYPE_IINE_FEED =1;
        public static final int NOTIFICATION_TYPE_REPLY_FEED =0;
        public static final int NOTIFICATION_TYPE_REPLY_TO_COMMENT =2;

        /**
         * Every numeric field is a boxed Integer. An expression such as getNotification_type() ==
         * NOTIFICATION_TYPE_REPLY_FEED unboxes the result and throws NullPointerException when the
         * type was never set, so check for null first.
         */
        private Integer article_no;
        private Integer disp_order;
        private Integer feed_type;
        private String icon;
        private String insert_date;
        private String nickname;
        private Integer notification_type;

        public Integer getArticle_no() {
            return article_no;
        }

        public void setArticle_no(Integer article_no) {
            this.article_no = article_no;
        }

        public Integer getFeed_type() {
            return feed_type;
        }

        public void setFeed_type(Integer feed_type) {
            this.feed_type = feed_type;
        }

        public Integer getDisp_order() {
            return disp_order;
        }

        public void setDisp_order(Integer disp_order) {
            this.disp_order = disp_order;
        }

        public Integer getNotification_type() {
            return notification_type;
        }

        public void setNotification_type(Integer notification_type) {
            this.notification_type = notification_type;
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

        public String getInsert_date() {
            return insert_date;
        }

        public void setInsert_date(String insert_date) {
            this.insert_date = insert_date;
        }
    }

    /**
     * The three arrays are independent of each other, may differ in length, and each stays null
     * until its own setter runs.
     */
    public static class DataAttr {
        private information_info[] information_list;
        private messagecard_info[] messagecard_list;
        private notification_info[] notification_list;

        public notification_info[] getNotification_list() {
            return notification_list;
        }

        /**
         * Keeps the caller's array itself rather than a copy, so later writes to that array's
         * elements show through getNotification_list().
         */
        public void setNotification_list(notification_info[] notification_list) {
            this.notification_list = notification_list;
        }

        public messagecard_info[] getMessagecard_list() {
            return messagecard_list;
        }

        public void setMessagecard_list(messagecard_info[] messagecard_list) {
            this.messagecard_list = messagecard_list;
        }

        public information_info[] getInformation_list() {
            return information_list;
        }

        public void setInformation_list(information_info[] information_list) {
            this.information_list = information_list;
        }
    }
}
