/*
 * Models the detail of one 懸賞 item. DataAttr holds the item's scalar fields and an array of the
 * nested goods_images type, which wraps one thumbnail string per image. The outer bean extends
 * BaseResponseBean and keeps only the DataAttr. The accessors store and return values unchanged,
 * with no validation.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * 懸賞情報レスポンスデータ
 */
public class GetGoodsDetailResponseBean extends BaseResponseBean {
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private Integer goods_id;//懸賞ID
        /**
         * An array of goods_images, which is declared as a sibling of DataAttr in the outer class
         * rather than inside it, so other code writes it as
         * GetGoodsDetailResponseBean.goods_images.
         */
        private goods_images[] goods_images;//アイテム画像配列
        private String goods_title;//懸賞タイトル
        private String body_text;//懸賞テキスト
        private String button_label;//ボタン文言
        private String external_link_url;//外部連携URL
        /**
         * applicant_status and publish_flg are boxed Integers, so a missing value is null rather
         * than 0; compare them with equals, or unbox only after a null check.
         */
        private Integer applicant_status;//応募状態
        /**
         * Kept as the raw date string; this class does no parsing and no time zone handling.
         */
        private String publish_start_date;//公開開始日時
        private Integer publish_flg;//公開フラグ

        public Integer getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(Integer goods_id) {
            this.goods_id = goods_id;
        }

        public goods_images[] getGoods_images() {
            return goods_images;
        }

        public void setGoods_images(goods_images[] goods_images) {
            this.goods_images = goods_images;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getBody_text() {
            return body_text;
        }

        public void setBody_text(String body_text) {
            this.body_text = body_text;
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
    }

    /**
     * Static, so instances need no enclosing bean; each holds only a thumbnail string for one
     * image.
     */
    public static class goods_images {
        private String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
