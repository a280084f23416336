/*
 * Carries the GetEnqueteList result. The data object pairs an Integer total with an array of short
 * enquete_info entries, each holding an id, a thumbnail and text fields. All values are stored and
 * returned as given, and are null until set.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * Bean of GetEnqueteList API
 *
 */
public class GetEnqueteListResponseBean extends BaseResponseBean {

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private Integer total_count;
        /**
         * The field shares its name with the nested type enquete_info. Java resolves the
         * declaration's type to the class and the name to the field.
         */
        private enquete_info[] enquete_info;

        public enquete_info[] getEnquete_info() {
            return enquete_info;
        }

        /**
         * The parameter is called infos, so the unqualified assignment targets the field. Naming
         * it enquete_info would need this. to avoid a self-assignment.
         */
        public void setEnquete_info(enquete_info[] infos) {
            enquete_info = infos;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }

    /**
     * List entry for one enquete. It keeps a single thumbnail String, whereas the detail bean
     * holds its images as an array of objects.
     */
    public static class enquete_info {
        private Integer enquete_id;
        private String thumbnail;
        private String enquete_title;
        private String body_text;
        private String publish_start_date;

        public Integer getEnquete_id() {
            return enquete_id;
        }

        public void setEnquete_id(Integer enquete_id) {
            this.enquete_id = enquete_id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getEnquete_title() {
            return enquete_title;
        }

        public void setEnquete_title(String enquete_title) {
            this.enquete_title = enquete_title;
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
}
