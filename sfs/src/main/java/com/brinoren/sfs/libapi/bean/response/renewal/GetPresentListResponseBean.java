/*
 * Holds one present list: the base response fields plus a DataAttr with an array of present_info
 * summaries and a total_count. Readers call getData() and then either getter. Each value is set on
 * its own, and nothing ties the count to the array.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetPresentListResponseBean extends BaseResponseBean {
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * A summary record for one present: id, thumbnail, title, body text and publish start date.
     * The date is kept as an unparsed string.
     */
    public static class present_info {
        private String body_text;
        private Integer present_id;
        private String present_title;
        private String publish_start_date;
        private String thumbnail;

        public Integer getPresent_id() {
            return present_id;
        }

        public void setPresent_id(Integer present_id) {
            this.present_id = present_id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPresent_title() {
            return present_title;
        }

        public void setPresent_title(String present_title) {
            this.present_title = present_title;
        }

        public String getBody_text() {
            return body_text;
        }

        public void setBody_text(String body_text) {
            this.body_text = body_text;
        }

        public String getPublish_start_date() {
            return publish_start_date;
        }

        public void setPublish_start_date(String publish_start_date) {
            this.publish_start_date = publish_start_date;
        }
    }

    public static class DataAttr {
        /**
         * This field shares its name with the present_info type. Inside getPresent_info() and
         * setPresent_info() the name refers to the field or the parameter, not to the class.
         */
        private present_info[] present_info;
        /**
         * Boxed and null when absent. It is not taken from present_info.length, so the two can
         * differ.
         */
        private Integer total_count;

        public present_info[] getPresent_info() {
            return present_info;
        }

        public void setPresent_info(present_info[] present_info) {
            this.present_info = present_info;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }
}
