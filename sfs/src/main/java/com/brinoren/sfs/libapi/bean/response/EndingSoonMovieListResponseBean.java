/*
 * Holds the response for the list of movie products whose delivery ends soon. The data field
 * points to a DataAttr that holds an array of Products_list_info entries and a total count. Each
 * entry carries images, a series title, a release start date and several display codes, all as
 * Integer or String, with get/set pairs and no validation. Some names repeat those in
 * DeliveryMovieListResponseBean without the same meaning: here unlimited_viewing_flg is a
 * three-way display form, and the HD flag is named hd_flg.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 *
 * 配信終了予定映像商品リストAPI パラメータクラス
 *
 *
 */
public class EndingSoonMovieListResponseBean extends BaseResponseBean {

    /**
     * シリアルバージョン固有の識別値
     */
    private static final long serialVersionUID = -3331863621060659410L;

    /**
     * Stays null until setData is called, so a reader must check it before reaching
     * products_list_info.
     */
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr dataAttr) {
        this.data = dataAttr;
    }

    /**
     * 配信終了予定映像商品情報
     */
    public static class Products_list_info {

        /**
         * 画像大URL
         */
        private String image_big_url;

        /**
         * 画像小URL
         */
        private String image_small_url;

        /**
         * シリーズタイトル
         */
        private String series_title;

        /**
         * 配信済み再生時間の表示形態 0：期限表記
         * 1：時間表記
         * 2：期限・時間表記
         */
        private Integer unlimited_viewing_flg;

        /**
         * 発売開始日
         */
        private String publish_start_date;

        /**
         * 高画質HD区分 1:有効
         * 非表示
         */
        private Integer hd_flg;

        /**
         * タイトルタグ表示有無 以下値が有効の場合、表示 0:ラベル無し
         * 1:注目のタイトル
         * 2:新商品
         * 3:再販
         * 4:先行放送予定
         * 非表示 5:インフィード広告
         */
        private Integer label_type;

        /**
         * 1: おすすめ動画フラグ
         */
        private Integer recommend_flg;

        /**
         * 画像大URLを取得する。
         *
         * @return image_big_url 画像大URL
         */
        public String getImage_big_url() {
            // Returned exactly as received; nothing checks that it is a well-formed or non-empty
            // URL.
            return image_big_url;
        }

        /**
         * 画像大URLを設定する。
         *
         * @param image_big_url 画像大URL
         */
        public void setImage_big_url(String image_big_url) {
            this.image_big_url = image_big_url;
        }

        /**
         * 画像小URLを取得する。
         *
         * @return image_small_url 画像小URL
         */
        public String getImage_small_url() {
            return image_small_url;
        }

        /**
         * 画像小URLを設定する。
         *
         * @param image_small_url 画像小URL
         */
        public void setImage_small_url(String image_small_url) {
            this.image_small_url = image_small_url;
        }

        /**
         * シリーズタイトルを取得する。
         *
         * @return series_title シリーズタイトル
         */
        public String getSeries_title() {
            return series_title;
        }

        /**
         * シリーズタイトルを設定する。
         *
         * @param series_title シリーズタイトル
         */
        public void setSeries_title(String series_title) {
            this.series_title = series_title;
        }

        /**
         * 配信済み再生時間の表示形態を取得する。
         *
         * @return unlimited_viewing_flg 配信済み再生時間の表示形態
         */
        public Integer getUnlimited_viewing_flg() {
            // The codes choose how play time is shown: 0 shows the expiry, 1 the time, and 2 both.
            // The field accepts any Integer, not only that range.
            return unlimited_viewing_flg;
        }

        /**
         * 配信済み再生時間の表示形態を設定する。
         *
         * @param streamUnlimited 配信済み再生時間の表示形態
         */
        public void setUnlimited_viewing_flg(Integer streamUnlimited) {
            // The parameter name differs from the field, but the property still comes from the
            // method name setUnlimited_viewing_flg.
            this.unlimited_viewing_flg = streamUnlimited;
        }

        /**
         * 発売開始日を取得する。
         *
         * @return publish_start_date 発売開始日
         */
        public String getPublish_start_date() {
            // This entry has a start date only, kept as the raw string the response supplies.
            return publish_start_date;
        }

        /**
         * 発売開始日を設定する。
         *
         * @param publishStartDate 発売開始日
         */
        public void setPublish_start_date(String publishStartDate) {
            this.publish_start_date = publishStartDate;
        }

        /**
         * タイトルタグ表示有無を取得する。
         *
         * @return タイトルタグ表示有無 フラグ
         */
        public Integer getLabel_type() {
            // Values 1 to 4 show a tag and 0 shows no label. Value 5 marks an in-feed advert,
            // which the field comment marks as not shown. The code keeps any Integer.
            return label_type;
        }

        /**
         * タイトルタグ表示有無を設定する。
         *
         * @param labelType タイトルタグ表示有無
         */
        public void setLabel_type(Integer labelType) {
            this.label_type = labelType;
        }

        /**
         * おすすめ映像フラグを取得する。
         *
         * @return おすすめ映像フラグ
         */
        public Integer getRecommend_flg() {
            // Only the value 1 is documented, so any other value, or null, is passed through as
            // stored.
            return recommend_flg;
        }

        /**
         * おすすめ映像フラグを設定する。
         *
         * @param recommend_flg おすすめ映像フラグ
         */
        public void setRecommend_flg(Integer recommend_flg) {
            this.recommend_flg = recommend_flg;
        }
        /**
         * 高画質HD可フラグを取得する。
         *
         * @return 高画質HD可フラグ
         */
        public Integer getHd_flg() {
            // The field comment marks this flag as not displayed, yet the value still travels with
            // each entry.
            return hd_flg;
        }

        /**
         * 高画質HD可フラグを設定する。
         *
         * @param hda 高画質HD可フラグ
         */
        public void setHd_flg(Integer hda) {
            this.hd_flg = hda;
        }
    }

    /**
     * 配信終了予定映像商品リストパラメータ
     */
    public static class DataAttr {
        /**
         * 配信終了予定映像商品リスト
         */
        private Products_list_info[] products_list_info;

        /**
         * 総件数
         */
        private Integer total_count;

        /**
         * 配信終了予定映像商品リストを取得する。
         *
         * @return 配信終了予定映像商品リスト
         */
        public Products_list_info[] getProducts_list_info() {
            // Returns the stored array reference. A null means the response had no list, which
            // differs from an empty array.
            return products_list_info;
        }

        /**
         * 配信終了予定映像商品リストを設定する。
         *
         * @param productsListInfo 配信終了予定映像商品リスト
         */
        public void setProducts_list_info(Products_list_info[] productsListInfo) {
            this.products_list_info = productsListInfo;
        }

        /**
         * 総件数を取得する。
         *
         * @return 総件数
         */
        public Integer getTotal_count() {
            // total_count is kept apart from products_list_info, so nothing here ties it to the
            // array's length.
            return total_count;
        }

        /**
         * 総件数を設定する。
         *
         * @param totalCount 総件数
         */
        public void setTotal_count(Integer totalCount) {
            this.total_count = totalCount;
        }

    }

}
