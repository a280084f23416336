/*
 * Models the gravure detail API response as plain getter/setter beans: the inherited
 * BaseResponseBean part plus a data element (DataAttr) holding one album-level
 * Photo_album_detail_info and an array of per-photo Photo_detail_info entries. No method computes,
 * copies or checks anything; each getter returns exactly what its setter last stored, or null when
 * it was never set. Accessor names keep the underscored element names from the field comments, so
 * the JavaBeans property of getContents_id is contents_id, the same as the element name. Album and
 * photo entries each carry their own price, condition, dates and counts, and no code here ties
 * them together.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * ■グラビア詳細取得API
 * 【概　　要】
 * 　グラビアの詳細を取得します。
 */
public class PhotoAlbumDetailResponseBean extends BaseResponseBean {

    //data要素；レスポンスデータ要素
    private DataAttr data;
    /**
     * Java serialization uses this value as the class's version stamp when the hierarchy is
     * serializable. Changing it makes bytes written with the old value fail to read back with an
     * InvalidClassException. It is separate from the stamp in each sibling response bean.
     */
    private static final long serialVersionUID = -3868957962591049061L;

    //data/photo_album_detail_info要素
    public static class Photo_album_detail_info {
        //    contents_id	コンテンツID	
        private Integer contents_id;
        //    photo_image_url	ごぶ画像URL	
        private String photo_image_big_url;
        /**
         * The one image comment above covers the big, mid and small URLs. They are three
         * independent nullable Strings, so a caller that falls back from one size to another must
         * check each for null itself.
         */
        private String photo_image_mid_url;
        private String photo_image_small_url;
        //  photo_genre_nm  ジャンル名
        private String photo_genre_nm;
        //    p_album_title	ごぶタイトル	
        private String p_album_title;
        //    p_album_title_kn	ごぶタイトルかな	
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
         * Start and end dates are kept as raw Strings under the single publish_date comment.
         * Nothing here parses or orders them, so checking a date window requires the caller to
         * parse both.
         */
        private String publish_end_date;
        //    price	正規配信価格	
        private Integer price;
        //    price_without_tax	正規配信価格（税抜き）	
        private Integer price_without_tax;
        //    purchase_flg	購入済み判定フラグ	
        private Integer purchase_flg;
//    collection_count	コレクション数	
        private Integer collection_count;
//    post_count	ポスト数	
        private Integer post_count;
//credit_list	クレジット情報	クレジット情報を配列で持つ
        private MovieDetailResponseBean.credit_info[] credit_list;
//    image_credit_list	画像クレジット情報	画像クレジット情報を配列で持つ
        private MovieDetailResponseBean.image_credit_info[] image_credit_list;

        /**
         * Boxed Integer rather than int, so an absent value stays null instead of becoming 0.
         * Unboxing a null result, for example by assigning it to an int or comparing it with ==
         * against an int constant, throws NullPointerException.
         */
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

        /**
         * condition is a bare Integer code with no constants or checks in this class, so any value
         * the setter receives is kept as is.
         */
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

        /**
         * price and price_without_tax are stored independently. No tax is computed between them,
         * so setting one leaves the other unchanged.
         */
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
         * purchase_flg is an Integer flag, not a boolean. This class does not define which values
         * mean purchased, and it reads as null when never set.
         */
        public Integer getPurchase_flg() {
            return purchase_flg;
        }

        public void setPurchase_flg(Integer purchase_flg) {
            this.purchase_flg = purchase_flg;
        }

        public Integer getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(Integer collection_count) {
            this.collection_count = collection_count;
        }

        public Integer getPost_count() {
            return post_count;
        }

        public void setPost_count(Integer post_count) {
            this.post_count = post_count;
        }

        /**
         * Returns the stored array itself, not a copy, so writing into it changes this bean. The
         * element type is declared inside MovieDetailResponseBean, so any change to that nested
         * type also changes the shape of this response.
         */
        public MovieDetailResponseBean.credit_info[] getCredit_list() {
            return credit_list;
        }

        public void setCredit_list(MovieDetailResponseBean.credit_info[] credit_list) {
            this.credit_list = credit_list;
        }

        /**
         * Follows the same rules as credit_list: the array is returned uncopied and its element
         * type comes from MovieDetailResponseBean. Callers must handle a null array as well as an
         * empty one.
         */
        public MovieDetailResponseBean.image_credit_info[] getImage_credit_list() {
            return image_credit_list;
        }

        public void setImage_credit_list(MovieDetailResponseBean.image_credit_info[] image_credit_list) {
            this.image_credit_list = image_credit_list;
        }
    }

    //data/photo_info要素
    public static class Photo_detail_info {
        //    contents_id	コンテンツID	
        private Integer contents_id;
        //    photo_genre_nm	ジャンル名	
        private String photo_genre_nm;
        //    caption	キャプション	
        private String caption;
        //    copyright_text	著作権表記	
        private String copyright_text;
        //    slide_no	スライドナンバー	
        private Integer slide_no;
        //    photo_image_big_url	画像パス（大）	
        private String photo_image_big_url;
        //    photo_image_mid_url	画像パス（中）	
        private String photo_image_mid_url;
        //    photo_image_small_url	画像パス（小）	
        private String photo_image_small_url;
        //    file_size	画像サイズ	
        private Integer file_size;
        //    angle_size	画像アングル	
        private Integer angle_size;
        //    condition	権利状態	
        private Integer condition;
        //    publish_start_date	公開日	
        private String publish_start_date;
        //    publish_end_date	公開終了日	
        private String publish_end_date;
        //    price	正規配信価格	
        private Integer price;
        //    price_without_tax	正規配信価格（税抜き）	
        private Integer price_without_tax;
        //    purchase_flg	購入済み判定フラグ	
        private Integer purchase_flg;
        //    photo_title	ごぶ画像タイトル	
        private String photo_title;
        //    photo_title_kn	ごぶ画像タイトルかな	
        private String photo_title_kn;
        //    collection_count	コレクション数	
        private Integer collection_count;
        //    post_count	ポスト数	
        private Integer post_count;

        /**
         * Photo_detail_info describes one photo of the album. Its contents_id is stored separately
         * from the album-level contents_id in Photo_album_detail_info, and no code relates the
         * two.
         */
        public Integer getContents_id() {
            return contents_id;
        }

        public void setContents_id(Integer contents_id) {
            this.contents_id = contents_id;
        }

        public String getPhoto_genre_nm() {
            return photo_genre_nm;
        }

        public void setPhoto_genre_nm(String photo_genre_nm) {
            this.photo_genre_nm = photo_genre_nm;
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

        /**
         * slide_no is kept as delivered, and the photo_info array is not sorted by it here. A
         * caller that wants slide order must sort on this value and decide where null slide
         * numbers go.
         */
        public Integer getSlide_no() {
            return slide_no;
        }

        public void setSlide_no(Integer slide_no) {
            this.slide_no = slide_no;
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

        /**
         * file_size is a plain Integer with no unit conversion in this class, so a size beyond
         * Integer range cannot be held here.
         */
        public Integer getFile_size() {
            return file_size;
        }

        public void setFile_size(Integer file_size) {
            this.file_size = file_size;
        }

        public Integer getAngle_size() {
            return angle_size;
        }

        public void setAngle_size(Integer angle_size) {
            this.angle_size = angle_size;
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

        public Integer getPurchase_flg() {
            return purchase_flg;
        }

        public void setPurchase_flg(Integer purchase_flg) {
            this.purchase_flg = purchase_flg;
        }

        /**
         * photo_title and photo_title_kn are separate Strings. The kana form is not derived from
         * the title, so either one can be set or null without the other.
         */
        public String getPhoto_title() {
            return photo_title;
        }

        public void setPhoto_title(String photo_title) {
            this.photo_title = photo_title;
        }

        public String getPhoto_title_kn() {
            return photo_title_kn;
        }

        public void setPhoto_title_kn(String photo_title_kn) {
            this.photo_title_kn = photo_title_kn;
        }

        public Integer getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(Integer collection_count) {
            this.collection_count = collection_count;
        }

        public Integer getPost_count() {
            return post_count;
        }

        public void setPost_count(Integer post_count) {
            this.post_count = post_count;
        }
    }

    //data要素
    public static class DataAttr {
        //    photo_album_detail_info	グラビアアルバム詳細情報	グラビアの詳細情報をオブジェクトで持つ
        private Photo_album_detail_info photo_album_detail_info;
        //    photo_info	グラビア情報	グラビア情報を配列で持つ
        private Photo_detail_info[] photo_info;

        /**
         * DataAttr is the data element: one album object plus the photo array. This getter returns
         * null until setPhoto_album_detail_info is called, so callers reading album fields should
         * check it first.
         */
        public Photo_album_detail_info getPhoto_album_detail_info() {
            return photo_album_detail_info;
        }

        public void setPhoto_album_detail_info(Photo_album_detail_info photo_album_detail_info) {
            this.photo_album_detail_info = photo_album_detail_info;
        }

        /**
         * Returns the photo array uncopied, in whatever order the setter received. Both a null
         * array and null elements inside it are possible.
         */
        public Photo_detail_info[] getPhoto_info() {
            return photo_info;
        }

        public void setPhoto_info(Photo_detail_info[] photo_info) {
            this.photo_info = photo_info;
        }
    }

    /**
     * This is the entry point to the payload below the inherited base fields, and it is null until
     * setData runs. On a bean whose data was never set, chained calls such as
     * getData().getPhoto_info() throw NullPointerException.
     */
    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }
}
