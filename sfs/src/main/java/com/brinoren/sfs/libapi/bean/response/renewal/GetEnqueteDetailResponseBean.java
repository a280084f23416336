/*
 * Carries the detail of one enquete as returned by GetEnqueteDetail. The data object holds its id,
 * display text, an array of image entries, an array of form items, and several Integer status and
 * flag fields. Two nested types describe a form item and an image. Values are only stored and
 * returned; no status or flag is interpreted here, and every field is null until its setter runs.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * Bean of GetEnqueteDetail API
 *
 */
public class GetEnqueteDetailResponseBean extends BaseResponseBean {

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * Static nested with an implicit no-argument constructor, so it can be created on its own and
     * filled through its setters.
     */
    public static class DataAttr {
        private Integer enquete_id;
        /**
         * The field has the same name as its element type. Java keeps type and variable names
         * apart, so enquete_images in a type position still means the nested class.
         */
        private enquete_images[] enquete_images;
        private String enquete_title;
        private String body_text;
        private enquete_form_items[] enquete_form_items;
        private String button_label;
        private String internal_thanks_text;
        private Integer member_kind;
        private Integer profile_status;
        private Integer condition_status;
        private Integer applicant_status;
        /**
         * Held as a raw String and never parsed, so its format is whatever the setter was given.
         */
        private String publish_start_date;
        /**
         * The flags are Integer, not boolean: they keep whatever number was set, or null when
         * unset. Compare them with equals, or null-check before unboxing.
         */
        private Integer publish_flg;
        private Integer one_time_flg;

        public Integer getEnquete_id() {
            return enquete_id;
        }

        public void setEnquete_id(Integer enquete_id) {
            this.enquete_id = enquete_id;
        }

        public enquete_images[] getEnquete_images() {
            return enquete_images;
        }

        /**
         * The parameter is named images, not enquete_images, so the bare assignment reaches the
         * field. Renaming the parameter to the field's name without adding this. would assign it
         * to itself and leave the field null.
         */
        public void setEnquete_images(enquete_images[] images) {
            enquete_images = images;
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

        public enquete_form_items[] getEnquete_form_items() {
            return enquete_form_items;
        }

        /**
         * Same pattern as setEnquete_images: the differently named parameter is what makes the
         * unqualified assignment hit the field.
         */
        public void setEnquete_form_items(enquete_form_items[] items) {
            enquete_form_items = items;
        }

        public String getButton_label() {
            return button_label;
        }

        public void setButton_label(String button_label) {
            this.button_label = button_label;
        }

        public String getInternal_thanks_text() {
            return internal_thanks_text;
        }

        public void setInternal_thanks_text(String internal_thanks_text) {
            this.internal_thanks_text = internal_thanks_text;
        }

        public Integer getMember_kind() {
            return member_kind;
        }

        public void setMember_kind(Integer member_kind) {
            this.member_kind = member_kind;
        }

        public Integer getProfile_status() {
            return profile_status;
        }

        public void setProfile_status(Integer profile_status) {
            this.profile_status = profile_status;
        }

        public Integer getCondition_status() {
            return condition_status;
        }

        public void setCondition_status(Integer condition_status) {
            this.condition_status = condition_status;
        }

        public Integer getApplicant_status() {
            return applicant_status;
        }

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

        public Integer getOne_time_flg() {
            return one_time_flg;
        }

        public void setOne_time_flg(Integer one_time_flg) {
            this.one_time_flg = one_time_flg;
        }
    }

    /**
     * One question of the enquete form. priority, type and required are raw Integer codes stored
     * without any check, and answer is a free String.
     */
    public static class enquete_form_items {
        private Integer priority;
        private String question;
        private Integer type;
        private String answer;
        private Integer required;

        public Integer getPriority() {
            return priority;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public Integer getRequired() {
            return required;
        }

        public void setRequired(Integer required) {
            this.required = required;
        }
    }

    /**
     * Wraps a single thumbnail string. The array in DataAttr keeps these in the order given to its
     * setter.
     */
    public static class enquete_images {
        private String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
