/*
 * Holds a list of 懸賞 items: DataAttr pairs a total count with an array of the nested goods_info
 * type, which carries the summary fields of one item.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * 懸賞一覧情報レスポンスデータ
 */
public class GetGoodsListResponseBean extends BaseResponseBean {
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * Boxed and unchecked, so it may be null and need not equal goods_info.length.
         */
        private Integer total_count;// 商品総件数
        /**
         * The field and its type share the name goods_info. Java keeps type and variable names
         * apart, so this compiles, but inside DataAttr a bare goods_info in an expression refers
         * to the field.
         */
        private goods_info[] goods_info;

        public goods_info[] getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(goods_info[] goods_info) {
            this.goods_info = goods_info;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }

    /**
     * Its goods_id, goods_title, body_text and publish_start_date match fields of the detail
     * bean's DataAttr. It holds a single thumbnail string, where the detail bean holds an array of
     * goods_images.
     */
    public static class goods_info {
        private Integer goods_id;//懸賞ID
        private String thumbnail;//サムネイル
        private String goods_title;//懸賞タイトル
        private String body_text;//懸賞テキスト
        private String publish_start_date;//公開開始日時

        public Integer getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(Integer goods_id) {
            this.goods_id = goods_id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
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

        public String getPublish_start_date() {
            return publish_start_date;
        }

        public void setPublish_start_date(String publish_start_date) {
            this.publish_start_date = publish_start_date;
        }
    }
}
