/*
 * Holds the detail answer for one live item. getData() returns a DataAttr with the item's own
 * fields, its sale fields, one target_live entry and a story_list array, both of type
 * live_story_info. Nothing here computes or checks values, so every field stays null until its
 * setter runs. Both nested types implement Serializable, and the three status constants describe
 * values of live_story_info's status string.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.Sales_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

public class LiveDetailV2ResponseBean extends BaseResponseBean {

    /**
     * Fixed serial identity for this class; changing it makes streams written with the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4394939543895883801L;

    /**
     * Named as status values for live_story_info, but nothing in this file compares them; a
     * String.equals match needs the exact lower-case text, so "End" would not match.
     */
    public static final String LIVE_STORY_INFO_STATUS_END = "end";
    public static final String LIVE_STORY_INFO_STATUS_DELIVERING = "delivering";
    public static final String LIVE_STORY_INFO_STATUS_SOON = "soon";

    /**
     * Null until setData runs, so callers of getData() must check for null before reading nested
     * fields.
     */
    private DataAttr data;
    public DataAttr getData() {
        return data;
    }
    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * Serializing this payload only succeeds if Sales_info and live_story_info are serializable
     * too; live_story_info is, below.
     */
    public static class DataAttr implements Serializable{
        /**
         * Boxed Integer fields like this one are null when absent, so unboxing them to int without
         * a check throws NullPointerException.
         */
        private Integer contents_id;
        private Integer products_cd;
        private String title;
        private String caption;
        private String copyright_text;
        private String image_url;
        private Integer sales_type;
        private Integer purchased;
        private Sales_info sales_info;
        /** The ticket's sale window (yyyy/MM/dd HH:mm:ss), as the live detail answer has it. */
        private String purchase_start_date, purchase_end_date;
        private live_story_info target_live;
        /**
         * The getter hands back this same array, not a copy, so writing into it changes the bean's
         * contents.
         */
        private live_story_info[] story_list;

        public Integer getContents_id() {
            return contents_id;
        }

        public void setContents_id(Integer contents_id) {
            this.contents_id = contents_id;
        }

        public Integer getProducts_cd() {
            return products_cd;
        }

        public void setProducts_cd(Integer products_cd) {
            this.products_cd = products_cd;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getCopyright_text() {
            return copyright_text;
        }

        public void setCopyright_text(String copyright_text) {
            this.copyright_text = copyright_text;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public Integer getSales_type() {
            return sales_type;
        }

        public void setSales_type(Integer sales_type) {
            this.sales_type = sales_type;
        }

        public Integer getPurchased() {
            return purchased;
        }

        public void setPurchased(Integer purchased) {
            this.purchased = purchased;
        }

        public Sales_info getSales_info() {
            return sales_info;
        }

        /**
         * The sale window dates come back exactly as stored, with no parsing or validation; a
         * caller needing a date must parse the string and handle null.
         */
        public String getPurchase_start_date() { return purchase_start_date; }

        public void setPurchase_start_date(String purchase_start_date) { this.purchase_start_date = purchase_start_date; }

        public String getPurchase_end_date() { return purchase_end_date; }

        public void setPurchase_end_date(String purchase_end_date) { this.purchase_end_date = purchase_end_date; }

        public void setSales_info(Sales_info sales_info) {
            this.sales_info = sales_info;
        }

        public live_story_info[] getStory_list() {
            return story_list;
        }

        public void setStory_list(live_story_info[] story_list) {
            this.story_list = story_list;
        }

        public live_story_info getTarget_live() {
            return target_live;
        }

        public void setTarget_live(live_story_info target_live) {
            this.target_live = target_live;
        }
    }

    /**
     * One live entry, used both for target_live and for the elements of story_list; renaming the
     * class changes its serialized name and every reference to it.
     */
    public static class live_story_info implements Serializable{
        private Integer contents_id;
        private String title;
        private String caption;
        private Integer live_type;
        private String image_url;
        /**
         * Start and end are raw strings, not dates; comparing them as strings orders them
         * correctly only if both use the same fixed-width format.
         */
        private String live_start_date;
        private String live_end_date;
        private Integer sales_type;
        private Integer purchased;

        public Integer getContents_id() {
            return contents_id;
        }

        public void setContents_id(Integer contents_id) {
            this.contents_id = contents_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public Integer getLive_type() {
            return live_type;
        }

        public void setLive_type(Integer live_type) {
            this.live_type = live_type;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getLive_start_date() {
            return live_start_date;
        }

        public void setLive_start_date(String live_start_date) {
            this.live_start_date = live_start_date;
        }

        public String getLive_end_date() {
            return live_end_date;
        }

        public void setLive_end_date(String live_end_date) {
            this.live_end_date = live_end_date;
        }

        public Integer getSales_type() {
            return sales_type;
        }

        public void setSales_type(Integer sales_type) {
            this.sales_type = sales_type;
        }

        public Integer getPurchased() {
            return purchased;
        }

        public void setPurchased(Integer purchased) {
            this.purchased = purchased;
        }

        public Sales_info getSales_info() {
            return sales_info;
        }

        public void setSales_info(Sales_info sales_info) {
            this.sales_info = sales_info;
        }

        /**
         * Declared after its accessors, which Java allows; default serialization orders fields by
         * name, not position, so moving this line changes nothing in the stream.
         */
        private Sales_info sales_info;

        /**
         * Returns the stored string unchanged, which may be null or outside the three constants;
         * writing LIVE_STORY_INFO_STATUS_END.equals(getStatus()) avoids a NullPointerException on
         * null.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        private String status;
        private String status_text;

    }
}
