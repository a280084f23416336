/*
 * Models the custom album detail response: a data element (DataAttr) holding one album header
 * (photo_album_info), an array of photo pieces (photo_piece_info), and collection and post counts.
 * The album header records the owner, an official flag, a nickname and a thumbnail_kind code, two
 * of whose values are named by the THUMBNAIL_KIND constants. Every member is a plain field with a
 * getter and setter; nothing is computed or validated, and unset members read as null. Counts
 * appear at the data level, on the album and on each piece, and no code keeps them in step.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * DataAttr is static, but photo_album_info and photo_piece_info are inner classes. Creating either
 * one therefore requires an instance of this class, as in bean.new photo_piece_info().
 */
public class PhotoCustomAlbumDetailResponseBean extends BaseResponseBean {
    /**
     * Serialization version stamp for this class. Changing it makes previously serialized
     * instances fail to read back.
     */
    private static final long serialVersionUID = -5102753842189227181L;

    // サムネイル種別: コンテンツ
    public static final int THUMBNAIL_KIND_CONTENTS = 0;
    // サムネイル種別: ユーザー
    public static final int THUMBNAIL_KIND_USER = 1;

    //data要素；レスポンスデータ要素
    private DataAttr data;

    /**
     * Null until setData runs. The album header, the photo array and the data-level counts are all
     * reached through it.
     */
    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    //data要素
    public static class DataAttr {
        /**
         * The field and its type share the name photo_album_info, and Java resolves each use by
         * its position as a type or an expression. Renaming one does not rename the other.
         */
        private photo_album_info photo_album_info;
        /**
         * The array field is named photos while its element type is photo_piece_info. getPhotos
         * and setPhotos follow the field name, and the array is stored and returned uncopied.
         */
        private photo_piece_info[] photos;
        //    collection_count	コレクション数
        private Integer collection_count;
        //    post_count	ポスト数
        private Integer post_count;

        public photo_album_info getPhoto_album_info() {
            return photo_album_info;
        }

        public void setPhoto_album_info(photo_album_info photo_album_info) {
            this.photo_album_info = photo_album_info;
        }

        public photo_piece_info[] getPhotos() {
            return photos;
        }

        public void setPhotos(photo_piece_info[] photos) {
            this.photos = photos;
        }

        /**
         * These data-level counts are stored separately from the counts inside photo_album_info
         * and inside each photo_piece_info. A setter here changes none of those.
         */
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

    //photo_album_info要素
    public class photo_album_info {
        //custom_album_id	カスタムアルバムID
        private Integer custom_album_id;
//image_url	画像パス	
        private String image_url;
//title	タイトル	
        private String title;
//owner	所有者	
        private Integer owner;
//official_flag	公式フラグ
        private Integer official_flag;
//icon	アイコン	
        private String icon;
//nickname	ニックネーム	
        private String nickname;
//owner_membership_number	所有者会員番号
        private Integer owner_membership_number;
//caption	キャプション	
        private String caption;
//update_date	更新日	
        private String update_date;
//        post_count	ポスト数
        private Integer post_count;
//        collection_count	コレクション数
        private Integer collection_count;
//        thumbnail_kind	サムネイル種別
        private Integer thumbnail_kind;

        public Integer getCustom_album_id() {
            return custom_album_id;
        }

        public void setCustom_album_id(Integer custom_album_id) {
            this.custom_album_id = custom_album_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * owner and owner_membership_number are two separate Integer fields. No relation between
         * them is enforced, and either can be null.
         */
        public Integer getOwner() {
            return owner;
        }

        public void setOwner(Integer owner) {
            this.owner = owner;
        }

        /**
         * official_flag is an Integer, not a boolean, and this class defines no values for it.
         */
        public Integer getOfficial_flag() {
            return official_flag;
        }

        public void setOfficial_flag(Integer official_flag) {
            this.official_flag = official_flag;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getOwner_membership_number() {
            return owner_membership_number;
        }

        public void setOwner_membership_number(Integer owner_membership_number) {
            this.owner_membership_number = owner_membership_number;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        /**
         * update_date is a raw String, and nothing here parses or validates it.
         */
        public String getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        public Integer getPost_count() {
            return post_count;
        }

        public void setPost_count(Integer post_count) {
            this.post_count = post_count;
        }

        public Integer getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(Integer collection_count) {
            this.collection_count = collection_count;
        }

        /**
         * Returns the Integer code to compare with THUMBNAIL_KIND_CONTENTS (0) and
         * THUMBNAIL_KIND_USER (1). The setter accepts any value, and comparing a null result to
         * either int constant with == throws NullPointerException.
         */
        public Integer getThumbnail_kind() {
            return thumbnail_kind;
        }

        public void setThumbnail_kind(Integer thumbnail_kind) {
            this.thumbnail_kind = thumbnail_kind;
        }
    }

    //    photo_piece_info要素
    public class photo_piece_info {
        //contents_id	コンテンツID
        private Integer contents_id;
//composed_contents_id	合成コンテンツID
        private Integer composed_contents_id;
//title	タイトル	
        private String title;
//caption	キャプション	
        private String caption;
//image_big_url	画像URL（大）	
        private String image_big_url;
//image_mid_url	画像URL（中）	
        private String image_mid_url;
//image_small_url	画像URL（小）	
        private String image_small_url;
//        collection_count	コレクション数
        private Integer collection_count;
//        post_count	ポスト数
        private Integer post_count;

        public Integer getContents_id() {
            return contents_id;
        }

        public void setContents_id(Integer contents_id) {
            this.contents_id = contents_id;
        }

        /**
         * composed_contents_id is stored next to contents_id on each piece. Both are nullable
         * Integers, and no code here derives one from the other.
         */
        public Integer getComposed_contents_id() {
            return composed_contents_id;
        }

        public void setComposed_contents_id(Integer composed_contents_id) {
            this.composed_contents_id = composed_contents_id;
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

        /**
         * Each piece carries its own three image sizes, separate from the single image_url on the
         * album header.
         */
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

        /**
         * Per-piece counts are independent of the album-level and data-level counts, and each can
         * be null on its own.
         */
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
}
