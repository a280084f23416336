/*
 * Models the API response for a book series detail screen. A DataAttr holds one
 * BookSeriesDetailInfo describing the series and an array of BookEpisodeListInfo entries, one per
 * episode. Both nested records implement Parcelable so they can be passed between Android
 * components: each writes its fields in a fixed order in writeToParcel, its Parcel constructor
 * reads them back in that same order, and CREATOR links the two. DataAttr itself is not
 * Parcelable, so only the nested records can go through a Parcel. Values come in through the
 * setters and go out through the getters with no checks or conversion.
 */
package com.brinoren.sfs.libapi.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.brinoren.sfs.libapi.bean.renewal.data.Sales_info;
import com.brinoren.sfs.libapi.bean.renewal.data.Viewing_limit_user_info;

import java.io.Serializable;
import java.util.List;

/**
 * 書籍作品詳細情報レスポンス
 */
public class BookSeriesDetailResponseBean extends BaseResponseBean {

    /**
     * Payload of the response; stays null until setData is called.
     */
    private DataAttr data;

    /**
     * Plain holder pairing the series record with its episode records. It has no Parcel support,
     * so it has to be split into those parts before they can be passed through a Parcel.
     */
    public static class DataAttr {

        private BookSeriesDetailInfo book_series_detail_info;
        /**
         * Kept as an array, and the getter returns this same array rather than a copy. Changes a
         * caller makes to its elements are seen by every other holder of this DataAttr. Null until
         * set.
         */
        private BookEpisodeListInfo[] book_episode_list_info;

        public BookSeriesDetailInfo getBook_series_detail_info() {
            return book_series_detail_info;
        }

        public void setBook_series_detail_info(BookSeriesDetailInfo book_series_detail_info) {
            this.book_series_detail_info = book_series_detail_info;
        }

        public BookEpisodeListInfo[] getBook_episode_list_info() {
            return book_episode_list_info;
        }

        public void setBook_episode_list_info(BookEpisodeListInfo[] book_episode_list_info) {
            this.book_episode_list_info = book_episode_list_info;
        }
    }

    /**
     * Series-level record. Counts and flags are Integer rather than int, so a missing value stays
     * null instead of becoming 0.
     */
    public static class BookSeriesDetailInfo implements Parcelable {
        private Integer contents_id;
        private String name;
        private String description;
        private Integer unlimited_viewing_flg;
        private String composed_info;
        private Integer collection_count;
        private Integer post_count;
        private String image_url;
        private Integer sales_type;
        private Integer purchased;
        private Viewing_limit_user_info viewing_limit_user_info;
        private Sales_info sales_info;
        /**
         * Credit entries reuse the nested types of MovieDetailResponseBean instead of defining
         * separate ones for books.
         */
        private MovieDetailResponseBean.credit_info[] credit_list;
        private MovieDetailResponseBean.image_credit_info[] image_credit_list;
        private String copyright;

        /**
         * Public no-argument constructor that leaves every field null for filling through the
         * setters. The protected Parcel constructor below is the other way to build one.
         */
        public BookSeriesDetailInfo() {}

        public Integer getContents_id() {
            return contents_id;
        }

        public void setContents_id(Integer contents_id) {
            this.contents_id = contents_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getUnlimited_viewing_flg() {
            return unlimited_viewing_flg;
        }

        public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
            this.unlimited_viewing_flg = unlimited_viewing_flg;
        }

        public String getComposed_info() {
            return composed_info;
        }

        public void setComposed_info(String composed_info) {
            this.composed_info = composed_info;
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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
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

        public MovieDetailResponseBean.credit_info[] getCredit_list() {
            return credit_list;
        }

        public void setCredit_list(MovieDetailResponseBean.credit_info[] credit_list) {
            this.credit_list = credit_list;
        }

        public MovieDetailResponseBean.image_credit_info[] getImage_credit_list() {
            return image_credit_list;
        }

        public void setImage_credit_list(MovieDetailResponseBean.image_credit_info[] image_credit_list) {
            this.image_credit_list = image_credit_list;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        @Override
        public int describeContents() {
            // Zero tells Android that the flattened contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only contents_id, name, description, unlimited_viewing_flg and composed_info are
            // written here. A copy rebuilt from the Parcel therefore has those five set and every
            // other field, such as image_url or sales_info, left null. writeValue is used for the
            // Integer fields because it records null and a later readValue gives null back,
            // whereas passing a null Integer to writeInt would fail on unboxing.
            dest.writeValue(this.contents_id);
            dest.writeString(this.name);
            dest.writeString(this.description);
            dest.writeValue(this.unlimited_viewing_flg);
            dest.writeString(this.composed_info);
        }

        protected BookSeriesDetailInfo(Parcel in) {
            // Reads must follow the exact order of writeToParcel: value, string, string, value,
            // string. Reading description before name would silently swap the two strings. Moving
            // a value read before a string read would misread the Parcel data.
            this.contents_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
            this.description = in.readString();
            this.unlimited_viewing_flg = (Integer) in.readValue(Integer.class.getClassLoader());
            this.composed_info = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild instances from a Parcel.
         * createFromParcel delegates to the protected constructor, and newArray supplies typed
         * arrays of the requested size.
         */
        public static final Creator<BookSeriesDetailInfo> CREATOR = new Creator<BookSeriesDetailInfo>() {
            @Override
            public BookSeriesDetailInfo createFromParcel(Parcel source) {
                return new BookSeriesDetailInfo(source);
            }

            @Override
            public BookSeriesDetailInfo[] newArray(int size) {
                return new BookSeriesDetailInfo[size];
            }
        };
    }

    /**
     * Episode record; all fifteen fields go through the Parcel.
     */
    public static class BookEpisodeListInfo implements Parcelable {
        private Integer contents_id;
        private String book_story_resid;
        private String image_small_url;
        private String image_big_url;
        private String title;
        private String caption;
        /**
         * Flags and counts are Integer, so null stays distinct from 0 both here and after a Parcel
         * round trip.
         */
        private Integer free_flg;
        private Integer last_played;
        private Integer collection_count;
        private Integer post_count;
        private Integer sales_type;
        private Integer purchased;
        /**
         * In the Parcel these nested objects go through writeValue and readValue, which work out
         * the stored type at write time. Whatever object is set here must be of a type
         * Parcel.writeValue accepts.
         */
        private Viewing_limit_user_info viewing_limit_user_info;
        private Sales_info sales_info;

        /**
         * Empty constructor for building the record field by field through the setters.
         */
        public BookEpisodeListInfo() {}

        public Integer getContents_id() {
            return contents_id;
        }

        public void setContents_id(Integer contents_id) {
            this.contents_id = contents_id;
        }

        public String getBook_story_resid() {
            return book_story_resid;
        }

        public void setBook_story_resid(String book_story_resid) {
            this.book_story_resid = book_story_resid;
        }

        public String getImage_small_url() {
            return image_small_url;
        }

        public void setImage_small_url(String image_small_url) {
            this.image_small_url = image_small_url;
        }

        public String getImage_big_url() {
            return image_big_url;
        }

        public void setImage_big_url(String image_big_url) {
            this.image_big_url = image_big_url;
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

        public Integer getFree_flg() {
            return free_flg;
        }

        public void setFree_flg(Integer free_flg) {
            this.free_flg = free_flg;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here fixes the read order in the Parcel constructor below. It runs:
            // one value, five strings, six values for the Integer fields, two values for the
            // nested objects, then the thumbs string list last.
            dest.writeValue(this.contents_id);
            dest.writeString(this.book_story_resid);
            dest.writeString(this.image_small_url);
            dest.writeString(this.image_big_url);
            dest.writeString(this.title);
            dest.writeString(this.caption);
            dest.writeValue(this.free_flg);
            dest.writeValue(this.last_played);
            dest.writeValue(this.collection_count);
            dest.writeValue(this.post_count);
            dest.writeValue(this.sales_type);
            dest.writeValue(this.purchased);
            // writeValue stores a type tag with the object, so null is allowed here and comes back
            // as null.
            dest.writeValue(this.viewing_limit_user_info);
            dest.writeValue(this.sales_info);
            // writeStringList accepts a null list, and the matching createStringArrayList returns
            // it as null.
            dest.writeStringList(this.thumbs);
        }

        /**
         * Mirrors writeToParcel step for step. A new field has to be added at the same position in
         * both methods, or every later read picks up the wrong data.
         */
        protected BookEpisodeListInfo(Parcel in) {
            this.contents_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.book_story_resid = in.readString();
            this.image_small_url = in.readString();
            this.image_big_url = in.readString();
            this.title = in.readString();
            this.caption = in.readString();
            this.free_flg = (Integer) in.readValue(Integer.class.getClassLoader());
            this.last_played = (Integer) in.readValue(Integer.class.getClassLoader());
            this.collection_count = (Integer) in.readValue(Integer.class.getClassLoader());
            this.post_count = (Integer) in.readValue(Integer.class.getClassLoader());
            this.sales_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.purchased = (Integer) in.readValue(Integer.class.getClassLoader());
            // The class loader of each nested type is passed so that readValue can resolve that
            // class when it rebuilds the object.
            this.viewing_limit_user_info = (Viewing_limit_user_info) in.readValue(Viewing_limit_user_info.class.getClassLoader());
            this.sales_info = (Sales_info) in.readValue(Sales_info.class.getClassLoader());
            // createStringArrayList builds a new ArrayList, or returns null, so the list read back
            // is a separate object even if the original was another List type.
            this.thumbs = in.createStringArrayList();
        }

        /**
         * Static factory Android uses to rebuild episode records and arrays of them from a Parcel,
         * delegating to the protected constructor.
         */
        public static final Creator<BookEpisodeListInfo> CREATOR = new Creator<BookEpisodeListInfo>() {
            @Override
            public BookEpisodeListInfo createFromParcel(Parcel source) {
                return new BookEpisodeListInfo(source);
            }

            @Override
            public BookEpisodeListInfo[] newArray(int size) {
                return new BookEpisodeListInfo[size];
            }
        };
        /**
         * Declared after CREATOR but part of the same record; it is the last item in the Parcel
         * order.
         */
        private List<String> thumbs;

		public List<String> getThumbs() {
			return thumbs;
		}

		public void setThumbs(List<String> thumbs) {
			this.thumbs = thumbs;
		}

    }
    /**
     * Non-static inner class, so each instance is bound to an enclosing
     * BookSeriesDetailResponseBean and can only be created through one. Its fields have package
     * access, so other classes in this package can set them without the setters.
     */
    public class contents_tag_list_info implements Serializable {
        String hash_tag_nm;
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
     * Returns the payload as stored, which is null when none was set.
     */
    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }
}
