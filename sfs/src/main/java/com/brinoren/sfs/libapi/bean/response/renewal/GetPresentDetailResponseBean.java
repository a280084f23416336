/*
 * Carries the detail of one present: the base response fields plus a DataAttr holding its id,
 * title, body text, thumbnail images, link and button settings, an applicant status and publishing
 * fields. Readers call getData() and then the getters; the nested present_images records supply
 * the thumbnails as an array. Two fields, applicant_status and link_type, are primitive ints
 * behind Integer accessors, which changes how missing values behave compared with the other
 * fields.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetPresentDetailResponseBean extends BaseResponseBean {

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * One image entry holding a single thumbnail string, which is null unless set.
     */
    public static class present_images {
        private String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }

    public static class DataAttr {
        /**
         * A primitive int: if it is never set it reads as 0, not null, so a missing status looks
         * the same as status 0.
         */
        private int applicant_status;
        private String body_text;
        private String button_label;
        private String external_link_url;
        private String internal_thanks_text;
        private int link_type;
        private Integer present_id;
        /**
         * The field and the nested class share the name present_images. Java takes the declared
         * type here as the class and the name in the accessors as this field, so renaming either
         * one means changing both places.
         */
        private present_images[] present_images;
        private String present_title;
        private Integer publish_flg;
        private String publish_start_date;

        public Integer getPresent_id() {
            return present_id;
        }

        public void setPresent_id(Integer present_id) {
            this.present_id = present_id;
        }

        public present_images[] getPresent_images() {
            return present_images;
        }

        public void setPresent_images(present_images[] present_images) {
            this.present_images = present_images;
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

        /**
         * Autoboxes the int field, so the result is never null. An unset link type returns 0.
         */
        public Integer getLink_type() {
            return link_type;
        }

        /**
         * Unboxes on assignment, so passing null throws NullPointerException instead of clearing
         * the value.
         */
        public void setLink_type(Integer link_type) {
            this.link_type = link_type;
        }

        public String getButton_label() {
            return button_label;
        }

        public void setButton_label(String button_label) {
            this.button_label = button_label;
        }

        public String getExternal_link_url() {
            return external_link_url;
        }

        public void setExternal_link_url(String external_link_url) {
            this.external_link_url = external_link_url;
        }

        public String getInternal_thanks_text() {
            return internal_thanks_text;
        }

        public void setInternal_thanks_text(String internal_thanks_text) {
            this.internal_thanks_text = internal_thanks_text;
        }

        public Integer getApplicant_status() {
            return applicant_status;
        }

        /**
         * Unboxes just as setLink_type does: passing null throws NullPointerException, so the
         * caller must supply a value.
         */
        public void setApplicant_status(Integer applicant_status) {
            this.applicant_status = applicant_status;
        }

        public String getPublish_start_date() {
            return publish_start_date;
        }

        public void setPublish_start_date(String publish_start_date) {
            this.publish_start_date = publish_start_date;
        }

        public Integer getPublish_flg() {
            return publish_flg;
        }

        public void setPublish_flg(Integer publish_flg) {
            this.publish_flg = publish_flg;
        }
    }
}
