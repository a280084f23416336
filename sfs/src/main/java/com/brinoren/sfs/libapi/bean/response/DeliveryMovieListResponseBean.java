/*
 * Holds the response for the list of movie products now being delivered. The data field points to
 * a DataAttr, which groups an array of MovieInfo entries, a total count and an array of genre tags
 * (MetaTagInfoAttr). Every class is a plain holder of fields with get/set pairs. The accessor
 * names keep the underscore spelling of the fields, so a bean-based mapper sees properties named
 * movie_info, total_count, meta_tag_info and so on. No method checks or converts values, so nulls
 * and empty arrays pass through unchanged.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 *
 * 配信中映像商品リストAPI パラメータクラス
 *
 *
 */
public class DeliveryMovieListResponseBean extends BaseResponseBean {

    /**
     * シリアルバージョン固有の識別値
     */
    private static final long serialVersionUID = -5874834590240086552L;

    /**
     * Stays null until setData is called, so a caller must check it before reaching
     * getData().getMovie_info().
     */
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    /**
     * Stores the reference it is given. The parameter name differs from the field, but the
     * property still comes from the method name setData.
     */
    public void setData(DataAttr dataAttr) {
        this.data = dataAttr;
    }

    /**
     * 映像商品情報パラメータ
     */
    public static class DataAttr {
        /**
         * 映像商品情報
         */
        private MovieInfo[] movie_info;

        /**
         * 映像商品総件数
         */
        private Integer total_count;

        /**
         * ジャンル情報
         */
        private MetaTagInfoAttr[] meta_tag_info;

        /**
         * ジャンル情報
         */
        public static class MetaTagInfoAttr {
            /**
             * ジャンルID
             */
            private String genre_id;

            /**
             * ジャンル名
             */
            private String genre_nm;


            /**
             * The genre ID is a String here, unlike the Integer content IDs, so a numeric
             * comparison needs an explicit parse.
             */
            public String getGenre_id() {
                return genre_id;
            }

            public void setGenre_id(String genre_id) {
                this.genre_id = genre_id;
            }


            public String getGenre_nm() {
                return genre_nm;
            }

            public void setGenre_nm(String genre_nm) {
                this.genre_nm = genre_nm;
            }
        }

        /**
         * 映像商品情報
         */
        public static class MovieInfo {
            /**
             * コンテンツID
             */
            private Integer contents_id;

            /**
             * 画像大URL
             */
            private String image_big_url;

            /**
             * 画像小URL
             */
            private String image_small_url;

            /**
             * タイトル
             */
            private String series_title;

            /**
             * 紹介文
             */
            private String composed_info;

            /**
             * 販売状態 0:販売中 1:発売前(限定商品時に使用) 2::販売終了
             */
            private Integer condition;

            /**
             * 発売開始日 ※ISO 8601 形式 yyyymmddThh:mm:ss
             */
            private String publish_start_date;

            /**
             * 発売終了日 ※ISO 8601 形式 yyyymmddThh:mm:ss
             */
            private String publish_end_date;
            /**
             * 時間無制限申請フラグ 0: 通常商品、1: 時間無制限商品
             */
            private Integer unlimited_viewing_flg;
            /**
             * ラベル表示種別 0: ラベル無し、1:注目のタイトル、2:新商品、3:再版、4:先行放送予定
             */
            private Integer label_type;

            /**
             * 高画質HD区分 0:無効 1:有効
             * 常にセットされる。非表示の対応は任せる。
             */
            private Integer hd_resolution_flg;
            /**
             * 薦動画（地デジ、セルのみ）区分 フラグが立っているコンテンツを上から表示 0:無効 1:有効
             * null:放送boxなどたのコンテンツ
             */
            private Integer recommend_flg;


            /**
             * contents_id is an Integer and can be null when the response omits it; unboxing it
             * into an int would then throw.
             */
            public Integer getContents_id() {
                return contents_id;
            }

            public void setContents_id(Integer contents_id) {
                this.contents_id = contents_id;
            }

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

            /**
             * series_title is the title shown for the entry, while the separate composed_info
             * field carries the introductory text.
             */
            public String getSeries_title() {
                return series_title;
            }

            public void setSeries_title(String series_title) {
                this.series_title = series_title;
            }

            /**
             * The value is returned as stored, with no range check against the codes 0 to 2 listed
             * on the field. For example, 1 means before release and applies to limited items.
             */
            public Integer getCondition() {
                return condition;
            }

            public void setCondition(Integer condition) {
                this.condition = condition;
            }

            /**
             * The dates are plain strings in the yyyymmddThh:mm:ss form named on the field.
             * Nothing here parses them or checks that the start comes before the end.
             */
            public String getPublish_start_date() {
                return publish_start_date;
            }

            public void setPublish_start_date(String publish_start_date) {
                this.publish_start_date = publish_start_date;
            }

            public String getPublish_end_date() {
                return publish_end_date;
            }

            public void setPublish_end_date(String publish_end_date) {
                this.publish_end_date = publish_end_date;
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

            public Integer getHd_resolution_flg() {
                return hd_resolution_flg;
            }

            public void setHd_resolution_flg(Integer hd_resolution_flg) {
                this.hd_resolution_flg = hd_resolution_flg;
            }

            /**
             * The field comment allows null for content outside terrestrial and sell-through
             * items, so a caller should treat null apart from 0.
             */
            public Integer getRecommend_flg() {
                return recommend_flg;
            }

            public void setRecommend_flg(Integer recommend_flg) {
                this.recommend_flg = recommend_flg;
            }

            /**
             * These accessors come last although the field is declared second; member order has no
             * effect on the property name.
             */
            public String getComposed_info() {
                return composed_info;
            }

            public void setComposed_info(String composed_info) {
                this.composed_info = composed_info;
            }
        }

        public MetaTagInfoAttr[] getMeta_tag_info() {
            return meta_tag_info;
        }

        public void setMeta_tag_info(MetaTagInfoAttr[] meta_tag_info) {
            this.meta_tag_info = meta_tag_info;
        }


        /**
         * Returns the stored array itself, not a copy, so a caller that changes its elements
         * changes this bean.
         */
        public MovieInfo[] getMovie_info() {
            return movie_info;
        }

        /**
         * The parameter is named product_list_info, but the method fills movie_info.
         */
        public void setMovie_info(MovieInfo[] product_list_info) {
            this.movie_info = product_list_info;
        }

        /**
         * total_count is stored as given and is not derived from movie_info, so nothing here keeps
         * it equal to the array length.
         */
        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }
}
