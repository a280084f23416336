/*
 * Holds a playlist detail response as a tree of plain mutable beans. The top-level bean's data
 * field leads to a DataAttr, whose playlist_info holds the playlist header and an array of
 * Music_album_info entries. Each entry carries one Music_track_detail_info, which in turn holds a
 * tag array, a user array, a viewing-limit object and a sales object. No type here computes or
 * checks anything: every getter returns the stored reference and every setter replaces it, so the
 * tree is only as complete as whatever code fills it. Numeric values are boxed Integers, so any of
 * them may be null and must be checked before unboxing.
 */
package com.brinoren.sfs.libapi.bean.response;

import com.brinoren.sfs.libapi.bean.renewal.data.Sales_info;
import com.brinoren.sfs.libapi.bean.renewal.data.Viewing_limit_user_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;

/**
 * Whatever BaseResponseBean defines is inherited. This class adds only the data field, the nested
 * bean types and the two thumbnail-kind constants at the end.
 */
public class MusicPlaylistDetailResponseBean extends BaseResponseBean {
    /**
     * Java serialization matches stored instances to the class by this value, so changing it makes
     * earlier serialized forms of this bean unreadable.
     */
    private static final long serialVersionUID = -2968067624762446988L;

    /**
     * Root of the payload and null until setData is called, so callers must check it before
     * reaching playlist_info.
     */
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }
    /**
     * Stores the reference as given, with no copy and no null check, so later changes to the
     * passed DataAttr show through getData.
     */
    public void setData(DataAttr data_) {
        data = data_;
    }

    /**
     * One tag entry, used as an element of the contents_tag_list_info array in
     * Music_track_detail_info. Its fields have no access modifier, so any code in this package can
     * read or write them directly and bypass the setters.
     */
    public static class contents_tag_list_info {
        String hash_tag_nm;
        /**
         * item_seq and followed are boxed and unchecked: null or any number passes through
         * unchanged.
         */
        Integer item_seq;
        Integer followed;
        public String getHash_tag_nm() {
            return hash_tag_nm;
        }
        public void setHash_tag_nm(String hash_tag_nm) {
            this.hash_tag_nm = hash_tag_nm;
        }
        public Integer getItem_seq() {
            return item_seq;
        }
        public void setItem_seq(Integer item_seq) {
            this.item_seq = item_seq;
        }
        public Integer getFollowed() {
            return followed;
        }
        public void setFollowed(Integer followed) {
            this.followed = followed;
        }
    }

    /**
     * Detail of a single track, reached through Music_album_info.track_info. Every field is set
     * independently with no cross-field checks, so nothing ties free_flg, purchased, sales_type
     * and sales_info together, and callers must interpret their combination themselves.
     */
    public static class Music_track_detail_info {
        private Integer contents_id;
        private String image_big_url;
        private String image_mid_url;
        private String image_small_url;
        private String title;
        private String title_kn;
        private String artist;
        private String artist_kn;
        private String composer;
        private String composer_kn;
        private String songwriter;
        private String songwriter_kn;
        private String arranger;
        private String arranger_kn;
        private String producer;
        private String producer_kn;
        private String caption;
        private String label_nm;
        private String copyright_text;
        private String isrc;
        /**
         * duration, disc_no and track_no are stored exactly as set, with no range check and no
         * conversion, and null means the value was never set.
         */
        private Integer duration;
        private Integer disc_no;
        private Integer track_no;
        /**
         * condition is a raw code, and unlike thumbnail_kind, no constants are defined for it in
         * this class.
         */
        private Integer condition;
        /**
         * Publication dates stay Strings and are never parsed here, so ordering or comparing them
         * correctly requires the caller to parse them first.
         */
        private String publish_start_date;
        private String publish_end_date;
        /**
         * Flags are boxed Integers rather than booleans, so a test like getFree_flg() == 1 unboxes
         * and throws NullPointerException when the field is null; compare with
         * Integer.valueOf(1).equals(...) or check for null first.
         */
        private Integer free_flg;
        private Integer delivery_end_flg;
        /**
         * The field has the same name as the nested type; Java tells them apart by context, so a
         * rename of either must be done carefully.
         */
        private contents_tag_list_info[] contents_tag_list_info;
        /**
         * iine_count is stored separately from iine_users, so it need not equal iine_users.length;
         * nothing here keeps the two in step.
         */
        private Integer iine_count;
        private Integer iine_flg;
        private Integer article_count;
        private user_info[] iine_users;

        private Integer last_played;
        /**
         * These per-track counts are independent of the identically named fields on
         * Music_playlist_info; setting one level does not change the other.
         */
        private Integer collection_count;    // コレクションされている件数
        private Integer post_count;          // 投稿(留言)の件数

        /**
         * sales_type and purchased are raw boxed codes with no constants or validation, so a null
         * or unknown value is stored as is.
         */
        private Integer sales_type;

        private Integer purchased;

        // 視聴制限系情報
        private Viewing_limit_user_info viewing_limit_user_info;
        /**
         * Both nested objects may be null when not set, and callers must check each one separately
         * before reading through it.
         */
        private Sales_info sales_info;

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
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle_kn() {
            return title_kn;
        }
        public void setTitle_kn(String title_kn) {
            this.title_kn = title_kn;
        }
        public String getArtist() {
            return artist;
        }
        public void setArtist(String artist) {
            this.artist = artist;
        }
        public String getArtist_kn() {
            return artist_kn;
        }
        public void setArtist_kn(String artist_kn) {
            this.artist_kn = artist_kn;
        }
        public String getComposer() {
            return composer;
        }
        public void setComposer(String composer) {
            this.composer = composer;
        }
        public String getComposer_kn() {
            return composer_kn;
        }
        public void setComposer_kn(String composer_kn) {
            this.composer_kn = composer_kn;
        }
        public String getSongwriter() {
            return songwriter;
        }
        public void setSongwriter(String songwriter) {
            this.songwriter = songwriter;
        }
        public String getSongwriter_kn() {
            return songwriter_kn;
        }
        public void setSongwriter_kn(String songwriter_kn) {
            this.songwriter_kn = songwriter_kn;
        }
        public String getArranger() {
            return arranger;
        }
        public void setArranger(String arranger) {
            this.arranger = arranger;
        }
        public String getArranger_kn() {
            return arranger_kn;
        }
        public void setArranger_kn(String arranger_kn) {
            this.arranger_kn = arranger_kn;
        }
        public String getProducer() {
            return producer;
        }
        public void setProducer(String producer) {
            this.producer = producer;
        }
        public String getProducer_kn() {
            return producer_kn;
        }
        public void setProducer_kn(String producer_kn) {
            this.producer_kn = producer_kn;
        }
        public String getCaption() {
            return caption;
        }
        public void setCaption(String caption) {
            this.caption = caption;
        }
        public String getLabel_nm() {
            return label_nm;
        }
        public void setLabel_nm(String label_nm) {
            this.label_nm = label_nm;
        }
        public String getCopyright_text() {
            return copyright_text;
        }
        public void setCopyright_text(String copyright_text) {
            this.copyright_text = copyright_text;
        }
        public String getIsrc() {
            return isrc;
        }
        public void setIsrc(String isrc) {
            this.isrc = isrc;
        }
        public Integer getDuration() {
            return duration;
        }
        public void setDuration(Integer duration) {
            this.duration = duration;
        }
        public Integer getDisc_no() {
            return disc_no;
        }
        public void setDisc_no(Integer disc_no) {
            this.disc_no = disc_no;
        }
        public Integer getTrack_no() {
            return track_no;
        }
        public void setTrack_no(Integer track_no) {
            this.track_no = track_no;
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
        public Integer getFree_flg() {
            return free_flg;
        }
        public void setFree_flg(Integer free_flg) {
            this.free_flg = free_flg;
        }
        public Integer getDelivery_end_flg() {
            return delivery_end_flg;
        }
        public void setDelivery_end_flg(Integer delivery_end_flg) {
            this.delivery_end_flg = delivery_end_flg;
        }
        /**
         * Returns the stored array itself, not a copy, so writing into it changes this bean, and
         * the same holds for getIine_users.
         */
        public contents_tag_list_info[] getContents_tag_list_info() {
            return contents_tag_list_info;
        }
        /**
         * Keeps the caller's array reference, so later edits to that array by the caller also
         * appear in this bean.
         */
        public void setContents_tag_list_info(contents_tag_list_info[] contents_tag_list_info) {
            this.contents_tag_list_info = contents_tag_list_info;
        }
        public Integer getIine_count() {
            return iine_count;
        }
        public void setIine_count(Integer iine_count) {
            this.iine_count = iine_count;
        }
        public Integer getIine_flg() {
            return iine_flg;
        }
        public void setIine_flg(Integer iine_flg) {
            this.iine_flg = iine_flg;
        }
        public Integer getArticle_count() {
            return article_count;
        }
        public void setArticle_count(Integer article_count) {
            this.article_count = article_count;
        }
        public user_info[] getIine_users() {
            return iine_users;
        }
        public void setIine_users(user_info[] iine_users) {
            this.iine_users = iine_users;
        }
        public Integer getLast_played() {
            return last_played;
        }
        public void setLast_played(Integer last_played) {
            this.last_played = last_played;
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

        public Viewing_limit_user_info getViewing_limit_user_info() {
            return viewing_limit_user_info;
        }
        public void setViewing_limit_user_info(Viewing_limit_user_info viewing_limit_user_info) {
            this.viewing_limit_user_info = viewing_limit_user_info;
        }
        public Sales_info getSales_info() {
            return sales_info;
        }
        public void setSales_info(Sales_info sales_info) {
            this.sales_info = sales_info;
        }
    }

    /**
     * One element of the playlist array: album-level metadata plus exactly one track in
     * track_info. The album fields live in each entry's own object rather than in a shared one.
     */
    public static class Music_album_info {
        private Integer contents_id;
        private String image_big_url;
        private String image_mid_url;
        private String image_small_url;
        private String title;
        private String title_kn;
        private String artist;
        private String artist_kn;
        private String caption;
        private String label_nm;
        private String copyright;
        private String master_license;
        private Integer condition;
        private String publish_start_date;
        private String publish_end_date;
        /**
         * Boxed like the other flags, so null must be handled before treating it as a boolean-like
         * 0 or 1.
         */
        private Integer unlimited_viewing_flg;
        /**
         * A single track, not an array, so each playlist entry pairs this album data with exactly
         * one track detail.
         */
        private Music_track_detail_info track_info;

        /**
         * Kept apart from contents_id; the two are boxed and may each be null independently.
         */
        private Integer composed_contents_id;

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
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle_kn() {
            return title_kn;
        }
        public void setTitle_kn(String title_kn) {
            this.title_kn = title_kn;
        }
        public String getArtist() {
            return artist;
        }
        public void setArtist(String artist) {
            this.artist = artist;
        }
        public String getArtist_kn() {
            return artist_kn;
        }
        public void setArtist_kn(String artist_kn) {
            this.artist_kn = artist_kn;
        }
        public String getCaption() {
            return caption;
        }
        public void setCaption(String caption) {
            this.caption = caption;
        }
        public String getLabel_nm() {
            return label_nm;
        }
        public void setLabel_nm(String label_nm) {
            this.label_nm = label_nm;
        }
        public String getCopyright() {
            return copyright;
        }
        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }
        public String getMaster_license() {
            return master_license;
        }
        public void setMaster_license(String master_license) {
            this.master_license = master_license;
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
        public Integer getUnlimited_viewing_flg() {
            return unlimited_viewing_flg;
        }
        public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
            this.unlimited_viewing_flg = unlimited_viewing_flg;
        }
        public Music_track_detail_info getTrack_info() {
            return track_info;
        }
        public void setTrack_info(Music_track_detail_info track_info) {
            this.track_info = track_info;
        }

        public Integer getComposed_contents_id() {
            return composed_contents_id;
        }
        public void setComposed_contents_id(Integer composed_contents_id) {
            this.composed_contents_id = composed_contents_id;
        }
    }

    /**
     * Playlist header plus its entries. The title, images, owner data and counts describe the
     * playlist itself, while per-track data lives in the playlist array below.
     */
    public static class Music_playlist_info {
        private Integer playlist_id;
        private String image_big_url;
        private String image_mid_url;
        private String image_small_url;
        private String title;
        /**
         * owner and owner_membership_number are separate numbers, and nothing here derives one
         * from the other.
         */
        private Integer owner;
        private String icon;
        private String nickname;
        private Integer owner_membership_number;
        private String caption;
        private Integer favorite;
        /**
         * Entries stay in the order of the array as set. A null array and an empty array are
         * different states, so callers iterating it must check for null first.
         */
        private Music_album_info[] playlist;

        private Integer collection_count;    // コレクションされている件数
        private Integer post_count;          // 投稿(留言)の件数

        /**
         * The named values for this field are the outer class's THUMBNAIL_KIND_CONTENTS (0) and
         * THUMBNAIL_KIND_USER (1), but the setter accepts any Integer, including null. For
         * example, getThumbnail_kind() == THUMBNAIL_KIND_USER unboxes and throws when the field is
         * null.
         */
        private Integer thumbnail_kind;

        public Integer getPlaylist_id() {
            return playlist_id;
        }
        public void setPlaylist_id(Integer playlist_id) {
            this.playlist_id = playlist_id;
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
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public Integer getOwner() {
            return owner;
        }
        public void setOwner(Integer owner) {
            this.owner = owner;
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
        public Integer getFavorite() {
            return favorite;
        }
        public void setFavorite(Integer favorite) {
            this.favorite = favorite;
        }
        public Music_album_info[] getPlaylist() {
            return playlist;
        }
        public void setPlaylist(Music_album_info[] playlist) {
            this.playlist = playlist;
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
         * Same plain get and set as the other accessors, written on one line each.
         */
        public Integer getThumbnail_kind() { return thumbnail_kind; }
        public void setThumbnail_kind(Integer thumbnail_kind) { this.thumbnail_kind = thumbnail_kind; }
    }

    /**
     * Sole wrapper between the response and the playlist, and playlist_info is null until it is
     * set.
     */
    public static class DataAttr {
        private Music_playlist_info playlist_info;
        public Music_playlist_info getPlaylist_info() {
            return playlist_info;
        }
        public void setPlaylist_info(Music_playlist_info playlist_info) {
            this.playlist_info = playlist_info;
        }
    }

    /**
     * These are compile-time int constants, so the compiler copies their values into code that
     * uses them, and changing a value requires recompiling those users.
     */
    public static final int THUMBNAIL_KIND_CONTENTS = 0;  // コンテンツ画像
    public static final int THUMBNAIL_KIND_USER     = 1;  // ユーザー画像
}
