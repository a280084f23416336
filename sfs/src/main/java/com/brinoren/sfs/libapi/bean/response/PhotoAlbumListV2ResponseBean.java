/*
 * Models the second version of the gravure album list response: a data element (DataAttr) with a
 * total count and an array of album entries, without the genre tag array of
 * PhotoAlbumListResponseBean. Each entry adds a display order, an album contents id, a piece
 * count, a post count and product fields. It names its image URLs image_* instead of
 * photo_image_*. All members are plain fields with getters and setters; nothing is computed or
 * checked, and unset members read as null.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * The two list beans share no types. Code that handles both versions must read each one through
 * its own accessors, for example getImage_big_url here against getPhoto_image_big_url in the first
 * version.
 */
public class PhotoAlbumListV2ResponseBean extends BaseResponseBean {

    //data要素；レスポンスデータ要素
    private DataAttr data;
    /**
     * Version stamp for Java serialization of this class. Altering it stops instances written
     * before the change from being read back.
     */
    private static final long serialVersionUID = -1036461139153996873L;

    //data要素
    public static class DataAttr{
//    photo_album_list_info	グラビアアルバム情報	グラビアアルバム情報を配列で持つ
        private Photo_album_list_info[] photo_album_list_info;

//    total_count	総件数
        private Integer total_count;

        /**
         * Returns the entry array itself, not a copy. Its entries are of the non-static inner
         * class declared below, so constructing one needs an enclosing instance, as in bean.new
         * Photo_album_list_info(), and each entry keeps a reference to that instance.
         */
        public Photo_album_list_info[] getPhoto_album_list_info() {
            return photo_album_list_info;
        }

        public void setPhoto_album_list_info(Photo_album_list_info[] photo_album_list_info) {
            this.photo_album_list_info = photo_album_list_info;
        }

        /**
         * total_count is stored apart from the array and can differ from its length, because
         * neither is derived from the other.
         */
        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }
    //data/photo_album_list_info要素
    public class Photo_album_list_info {
        //disp_order	表示順	
        private Integer disp_order;
//album_contents_id	アルバムコンテンツID
        private Integer album_contents_id;
//contents_id	コンテンツID	
        private Integer contents_id;
//photo_genre_nm	ジャンル名	
        private String photo_genre_nm;
//image_big_url	画像パス（大）	
        private String image_big_url;
//image_mid_url	画像パス（中）	
        private String image_mid_url;
//image_small_url	画像パス（小）	
        private String image_small_url;
//p_album_title	アルバムタイトル	
        private String p_album_title;
//caption	キャプション	
        private String caption;
//copyright_text	著作権表記	
        private String copyright_text;
//condition	権利状態	
        private Integer condition;
//publish_date	公開日
        private String publish_start_date;
        /**
         * The publish start and end are raw Strings, with no parsing and no check that the end
         * follows the start.
         */
        private String publish_end_date;
//price	正規配信価格	
        private Integer price;
//price_without_tax	正規配信価格（税抜き）	
        private Integer price_without_tax;
//unlimited_viewing_flg	見放題フラグ
        private Integer unlimited_viewing_flg;
//label_type	ラベル種別
        private Integer label_type;
//post_count	ポスト数
        private Integer post_count;
//photo_piece_count	ピース数
        private Integer photo_piece_count;
//prodocuts_cd	商品コード
        private Integer prodocuts_cd;
//prodocuts_nm	商品名
        private String prodocuts_nm;
//prodocuts_kind	商品種別	
        private Integer prodocuts_kind;

        /**
         * disp_order is carried as data only, and the array is not sorted by it here. Callers that
         * need display order must sort on this value and handle null entries.
         */
        public Integer getDisp_order() {
            return disp_order;
        }

        public void setDisp_order(Integer disp_order) {
            this.disp_order = disp_order;
        }

        public Integer getContents_id() {
            return contents_id;
        }

        public void setContents_id(Integer contents_id) {
            this.contents_id = contents_id;
        }

        /**
         * album_contents_id and contents_id are two separate Integer ids on one entry. No code
         * relates them, so a caller must pick the one its lookup expects.
         */
        public Integer getAlbum_contents_id() {
            return album_contents_id;
        }

        public void setAlbum_contents_id(Integer album_contents_id) {
            this.album_contents_id = album_contents_id;
        }

        /**
         * The product code is an Integer, the product name a String and the kind another Integer
         * code. All three can be null independently of each other.
         */
        public Integer getProdocuts_cd() {
            return prodocuts_cd;
        }

        public void setProdocuts_cd(Integer prodocuts_cd) {
            this.prodocuts_cd = prodocuts_cd;
        }

        public String getProdocuts_nm() {
            return prodocuts_nm;
        }

        public void setProdocuts_nm(String prodocuts_nm) {
            this.prodocuts_nm = prodocuts_nm;
        }

        public Integer getProdocuts_kind() {
            return prodocuts_kind;
        }

        public void setProdocuts_kind(Integer prodocuts_kind) {
            this.prodocuts_kind = prodocuts_kind;
        }

        public String getImage_big_url() {
            return image_big_url;
        }

        public void setImage_big_url(String image_big_url) {
            this.image_big_url = image_big_url;
        }

        public String getImage_mid_url() {
            return image_mid_url;
        }

        public void setImage_mid_url(String image_mid_url) {
            this.image_mid_url = image_mid_url;
        }

        public String getImage_small_url() {
            return image_small_url;
        }

        public void setImage_small_url(String image_small_url) {
            this.image_small_url = image_small_url;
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
         * unlimited_viewing_flg is an Integer flag with no constants here. Comparing it to an int
         * unboxes it and throws NullPointerException when it is null.
         */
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

        /**
         * photo_piece_count is the count as set on the entry. It is not computed from any array in
         * this bean.
         */
        public Integer getPhoto_piece_count() {
            return photo_piece_count;
        }

        public void setPhoto_piece_count(Integer photo_piece_count) {
            this.photo_piece_count = photo_piece_count;
        }

        public Integer getPost_count() {
            return post_count;
        }

        public void setPost_count(Integer post_count) {
            this.post_count = post_count;
        }
    }

    /**
     * Null until setData is called. Every read of the list or the count goes through this
     * DataAttr.
     */
    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }
}
