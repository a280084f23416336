/*
 * Models the API response for a list of book series. DataAttr carries an array of BookInfo entries
 * plus a total_count value. Each BookInfo is Parcelable: it writes all twelve of its fields in a
 * fixed order and reads them back in the same order through its protected constructor, so a list
 * entry reaches another Android component intact. DataAttr itself is a plain holder without Parcel
 * support.
 */
package com.brinoren.sfs.libapi.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 書籍作品リストレスポンス
 */
public class BookSeriesListResponseBean extends BaseResponseBean {

    /**
     * When instances go through Java serialization, this number is compared against the one stored
     * with the data. Keeping it unchanged lets data written earlier still be read after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = -5874834590240086552L;

    /**
     * Payload; null until setData is called.
     */
    private DataAttr data;
    public DataAttr getData() {
        return data;
    }
    public void setData(DataAttr data) {
        this.data = data;
    }
    public static class DataAttr {
        /**
         * The getter returns this stored array itself, not a copy.
         */
        private BookInfo[] book_info;
        /**
         * Held separately from book_info and not computed from the array length, so it can differ
         * from book_info.length. It is null when absent.
         */
        private Integer total_count;
        public BookInfo[] getBook_info() {
            return book_info;
        }
        public void setBook_info(BookInfo[] book_info) {
            this.book_info = book_info;
        }
        public Integer getTotal_count() {
            return total_count;
        }
        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }

        /**
         * Static nested class, so entries can be created without any response object, as CREATOR
         * does when reading a Parcel.
         */
        public static class BookInfo implements Parcelable {

            private Integer contents_id;
            private String image_big_url;
            private String image_mid_url;
            private String image_small_url;
            private String bseries_title;
            private String description;
            private Integer condition;
            /**
             * Dates are kept as the raw strings received; nothing here parses or checks their
             * format.
             */
            private String publish_start_date;
            private String publish_end_date;
            private Integer unlimited_viewing_flg;
            private String composed_info;
            private Integer display_order;

            /**
             * No-argument constructor that leaves all fields null, for filling through the
             * setters.
             */
            public BookInfo() {}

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

            public String getBseries_title() {
                return bseries_title;
            }

            public void setBseries_title(String bseries_title) {
                this.bseries_title = bseries_title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public String getComposed_info() {
                return composed_info;
            }

            public void setComposed_info(String composed_info) {
                this.composed_info = composed_info;
            }

            public Integer getDisplay_order() {
                return display_order;
            }

            public void setDisplay_order(Integer display_order) {
                this.display_order = display_order;
            }

            @Override
            public int describeContents() {
                // Zero means the flattened contents carry no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here must match the constructor below exactly: value, five strings,
                // value, two strings, value, string, value. Integer fields use writeValue so that
                // null survives the round trip.
                dest.writeValue(this.contents_id);
                dest.writeString(this.image_big_url);
                dest.writeString(this.image_mid_url);
                dest.writeString(this.image_small_url);
                dest.writeString(this.bseries_title);
                dest.writeString(this.description);
                dest.writeValue(this.condition);
                dest.writeString(this.publish_start_date);
                dest.writeString(this.publish_end_date);
                dest.writeValue(this.unlimited_viewing_flg);
                dest.writeString(this.composed_info);
                dest.writeValue(this.display_order);
            }

            /**
             * Reads each field in the order it was written. A new field inserted in only one of
             * the two methods shifts every following read onto the wrong data.
             */
            protected BookInfo(Parcel in) {
                this.contents_id = (Integer) in.readValue(Integer.class.getClassLoader());
                this.image_big_url = in.readString();
                this.image_mid_url = in.readString();
                this.image_small_url = in.readString();
                this.bseries_title = in.readString();
                this.description = in.readString();
                this.condition = (Integer) in.readValue(Integer.class.getClassLoader());
                this.publish_start_date = in.readString();
                this.publish_end_date = in.readString();
                this.unlimited_viewing_flg = (Integer) in.readValue(Integer.class.getClassLoader());
                this.composed_info = in.readString();
                this.display_order = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            /**
             * Android finds this static field to rebuild BookInfo entries and typed arrays of them
             * from a Parcel.
             */
            public static final Creator<BookInfo> CREATOR = new Creator<BookInfo>() {
                @Override
                public BookInfo createFromParcel(Parcel source) {
                    return new BookInfo(source);
                }

                @Override
                public BookInfo[] newArray(int size) {
                    return new BookInfo[size];
                }
            };
        }
    }
}
