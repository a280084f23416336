/*
 * Reports push-notification switches: the base response fields plus a DataAttr with six separate
 * Integer flags for badge, information, message card, notification, officialnews and
 * osusumeactivity. FLAG_OFF (0) and FLAG_ON (1) are declared on the outer class. The setters store
 * any Integer, including null, without checking it against them.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetPushStatusV2ResponseBean extends BaseResponseBean{

    /**
     * getBadge_push_flg() == FLAG_ON unboxes the result and throws NullPointerException when the
     * flag was never set, so check for null or use equals.
     */
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    private static final long serialVersionUID = 8384057985947154795L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * Each flag is boxed and independent of the others. A flag that was never set reads as
         * null, not as FLAG_OFF.
         */
        private Integer badge_push_flg;
        private Integer information_push_flg;
        private Integer messagecard_push_flg;
        private Integer notification_push_flg;
        private Integer officialnews_push_flg;
        private Integer osusumeactivity_push_flg;

        public Integer getOfficialnews_push_flg() {
            return officialnews_push_flg;
        }

        public void setOfficialnews_push_flg(Integer officialnews_push_flg) {
            this.officialnews_push_flg = officialnews_push_flg;
        }

        public Integer getMessagecard_push_flg() {
            return messagecard_push_flg;
        }

        public void setMessagecard_push_flg(Integer messagecard_push_flg) {
            this.messagecard_push_flg = messagecard_push_flg;
        }

        public Integer getNotification_push_flg() {
            return notification_push_flg;
        }

        public void setNotification_push_flg(Integer notification_push_flg) {
            this.notification_push_flg = notification_push_flg;
        }

        public Integer getInformation_push_flg() {
            return information_push_flg;
        }

        public void setInformation_push_flg(Integer information_push_flg) {
            this.information_push_flg = information_push_flg;
        }

        public Integer getOsusumeactivity_push_flg() {
            return osusumeactivity_push_flg;
        }

        public void setOsusumeactivity_push_flg(Integer osusumeactivity_push_flg) {
            this.osusumeactivity_push_flg = osusumeactivity_push_flg;
        }

        public Integer getBadge_push_flg() {
            return badge_push_flg;
        }

        public void setBadge_push_flg(Integer badge_push_flg) {
            this.badge_push_flg = badge_push_flg;
        }
    }
}
