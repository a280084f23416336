/*
 * Models the API response for upcoming movies. DataAttr holds an array of Products_list_info
 * entries and a separate total_count value. The entries are plain getter and setter records with
 * no Parcel or serialization code of their own. All their flags and types are Integer, so an
 * absent value stays null.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * 近日公開動画リストレスポンス
 */
public class ComingSoonMovieListResponseBean extends BaseResponseBean {

    /**
     * Fixed number that Java serialization compares on reading, so this class's serialized form
     * keeps matching after compatible edits.
     */
    private static final long serialVersionUID = 2988436722012133936L;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private Products_list_info[] products_list_info;
        /**
         * Not derived from the array; it holds whatever value was set, and null when unset.
         */
        private Integer total_count;

        public Products_list_info[] getProducts_list_info() {
            return products_list_info;
        }

        public void setProducts_list_info(Products_list_info[] products_list_info) {
            this.products_list_info = products_list_info;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }

    /**
     * Does not implement Parcelable, unlike the entries in the book list and detail responses.
     * Passing one through a Parcel means copying its fields out first.
     */
    public static class Products_list_info {
        private String image_big_url;
        private String image_small_url;
        private String series_title;
        /**
         * The start date stays the string as received; no parsing happens here.
         */
        private String publish_start_date;
        /**
         * These flags are Integer, so code reading them has to handle null before unboxing to int.
         */
        private Integer unlimited_viewing_flg;
        private Integer label_type;
        private Integer recommend_flg;
        private Integer hd_flg;

        public Products_list_info() {}

        public String getImage_big_url() {
            return image_big_url;
        }

        public void setImage_big_url(String image_big_url) {
            this.image_big_url = image_big_url;
        }

        public String getImage_small_url() {
            return image_small_url;
        }

        public void setImage_small_url(String image_small_url) {
            this.image_small_url = image_small_url;
        }

        public String getSeries_title() {
            return series_title;
        }

        public void setSeries_title(String series_title) {
            this.series_title = series_title;
        }

        public String getPublish_start_date() {
            return publish_start_date;
        }

        public void setPublish_start_date(String publish_start_date) {
            this.publish_start_date = publish_start_date;
        }

        public Integer getUnlimited_viewing_flg() {
            return unlimited_viewing_flg;
        }

        public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
            this.unlimited_viewing_flg = unlimited_viewing_flg;
        }

        public Integer getLabel_type() {
            return label_type;
        }

        public void setLabel_type(Integer label_type) {
            this.label_type = label_type;
        }

        public Integer getRecommend_flg() {
            return recommend_flg;
        }

        public void setRecommend_flg(Integer recommend_flg) {
            this.recommend_flg = recommend_flg;
        }

        public Integer getHd_flg() {
            return hd_flg;
        }

        public void setHd_flg(Integer hd_flg) {
            this.hd_flg = hd_flg;
        }
    }
}
