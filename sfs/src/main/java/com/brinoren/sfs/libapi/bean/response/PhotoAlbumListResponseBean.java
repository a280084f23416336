/*
 * Models the gravure album list API response: a data element (DataAttr) holding a total count, an
 * array of genre tags (Meta_tag_info) and an array of album summaries (Photo_album_list_info).
 * Every member is a plain field with a getter and setter; nothing is computed, copied or
 * validated, and unset members read as null. The nested types are static, so each one can be
 * created on its own without an enclosing response instance.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * ■グラビアアルバム一覧取得API
 * 【概　　要】
 * 　グラビアアルバムの一覧情報を取得します。
 */
public class PhotoAlbumListResponseBean extends BaseResponseBean {

    //data要素；レスポンスデータ要素
    private DataAttr data;
    /**
     * Serialization version stamp for this class, distinct from the other response beans. Changing
     * it makes instances serialized with the old value unreadable.
     */
    private static final long serialVersionUID = -3672614101610871953L;

    //data/photo_album_list_info要素
    public static class Photo_album_list_info {
        //    contents_id	コンテンツID	
        private Integer contents_id;
        //    photo_image_big_url	画像パス（大）	
        private String photo_image_big_url;
        //    photo_image_mid_url	画像パス（中）	
        private String photo_image_mid_url;
        //    photo_image_small_url	画像パス（小）	
        private String photo_image_small_url;

        //  photo_genre_nm  ジャンル名
        private String photo_genre_nm;
        //    p_album_title	アルバムタイトル	
        private String p_album_title;
        //    p_album_title_kn	アルバムタイトルかな	
        private String p_album_title_kn;
        //    caption	キャプション	
        private String caption;
        //    copyright_text	著作権表記	
        private String copyright_text;
        //    condition	権利状態	
        private Integer condition;
        //    publish_date	公開日	
        private String publish_start_date;
        /**
         * The end date sits beside the start date under one publish_date comment. Both stay raw
         * Strings, with no parsing or check that the end follows the start.
         */
        private String publish_end_date;
        //    price	正規配信価格	
        private Integer price;
        //    price_without_tax	正規配信価格（税抜き）	
        private Integer price_without_tax;
        //    unlimited_viewing_flg	見放題フラグ	
        private Integer unlimited_viewing_flg;
        //    label_type	ラベル種別	
        private Integer label_type;

        public Integer getContents_id() {
            return contents_id;
        }

        public void setContents_id(Integer contents_id) {
            this.contents_id = contents_id;
        }

        public String getPhoto_image_big_url() {
            return photo_image_big_url;
        }

        public void setPhoto_image_big_url(String photo_image_big_url) {
            this.photo_image_big_url = photo_image_big_url;
        }

        public String getPhoto_image_mid_url() {
            return photo_image_mid_url;
        }

        public void setPhoto_image_mid_url(String photo_image_mid_url) {
            this.photo_image_mid_url = photo_image_mid_url;
        }

        public String getPhoto_image_small_url() {
            return photo_image_small_url;
        }

        public void setPhoto_image_small_url(String photo_image_small_url) {
            this.photo_image_small_url = photo_image_small_url;
        }

        public String getPhoto_genre_nm() {
            return photo_genre_nm;
        }

        public void setPhoto_genre_nm(String photo_genre_nm) {
            this.photo_genre_nm = photo_genre_nm;
        }

        public String getP_album_title() {
            return p_album_title;
        }

        public void setP_album_title(String p_album_title) {
            this.p_album_title = p_album_title;
        }

        public String getP_album_title_kn() {
            return p_album_title_kn;
        }

        public void setP_album_title_kn(String p_album_title_kn) {
            this.p_album_title_kn = p_album_title_kn;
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

        public Integer getCondition() {
            return condition;
        }

        public void setCondition(Integer condition) {
            this.condition = condition;
        }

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

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Integer getPrice_without_tax() {
            return price_without_tax;
        }

        public void setPrice_without_tax(Integer price_without_tax) {
            this.price_without_tax = price_without_tax;
        }

        /**
         * unlimited_viewing_flg is an Integer flag with no constants defined here, so the meaning
         * of each value, and of null, is left to the caller.
         */
        public Integer getUnlimited_viewing_flg() {
            return unlimited_viewing_flg;
        }

        public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
            this.unlimited_viewing_flg = unlimited_viewing_flg;
        }

        /**
         * label_type, like condition, is a bare Integer code, and this class keeps whatever value
         * it is given.
         */
        public Integer getLabel_type() {
            return label_type;
        }

        public void setLabel_type(Integer label_type) {
            this.label_type = label_type;
        }
    }

    /**
     * One genre tag in the list response. Unlike the Integer ids elsewhere in these beans,
     * genre_id is a String, so matching it against a numeric id needs an explicit conversion.
     */
    public static class Meta_tag_info {
        //    genre_nm	ジャンル名	
        private String genre_nm;
        //    genre_id	ジャンルID	
        private String genre_id;

        public String getGenre_nm() {
            return genre_nm;
        }

        public void setGenre_nm(String genre_nm) {
            this.genre_nm = genre_nm;
        }

        public String getGenre_id() {
            return genre_id;
        }

        public void setGenre_id(String genre_id) {
            this.genre_id = genre_id;
        }
    }

    //data要素
    public static class DataAttr {
        //    meta_tag_info	タグ情報	タグ情報を配列で持つ
        private Meta_tag_info[] meta_tag_info;
        //    total_count	総件数	
        private Integer total_count;
        //    photo_album_list_info	グラビアアルバム情報	グラビアアルバム情報を配列で持つ
        private Photo_album_list_info[] photo_album_list_info;

        /**
         * Returns the tag array as stored, not a copy. It is held apart from the album entries,
         * and nothing here links a tag to the albums that carry that genre name.
         */
        public Meta_tag_info[] getMeta_tag_info() {
            return meta_tag_info;
        }

        public void setMeta_tag_info(Meta_tag_info[] meta_tag_info) {
            this.meta_tag_info = meta_tag_info;
        }

        /**
         * Album summaries come back in the order the setter stored them. Each entry holds its own
         * prices and flags, and a null array is distinct from an empty one.
         */
        public Photo_album_list_info[] getPhoto_album_list_info() {
            return photo_album_list_info;
        }

        public void setPhoto_album_list_info(Photo_album_list_info[] photo_album_list_info) {
            this.photo_album_list_info = photo_album_list_info;
        }

        /**
         * total_count is set separately from the album array, so it need not equal
         * photo_album_list_info.length; neither value is derived from the other.
         */
        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }

    /**
     * Null until setData runs. The tag array, the count and the album array are all reached
     * through it.
     */
    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }
}
