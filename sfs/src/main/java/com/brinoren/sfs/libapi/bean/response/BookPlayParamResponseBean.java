/*
 * Maps the response for playing a Book. data holds the page images as BookResInfo entries, the
 * binding direction, the next story's info and whether the book can be added to a collection.
 * BookResInfo implements Parcelable so pages can travel between Android components. Its
 * writeToParcel method and its Parcel constructor must keep the same field order: URL first, then
 * page number. It also implements Comparable by page_no, so an array of pages can be sorted into
 * page order. collectionable is stored as a boolean but set from an int, where only 1 means true.
 */
package com.brinoren.sfs.libapi.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bookプレイ用レスポンスBean
 */
public class BookPlayParamResponseBean extends BaseResponseBean {
    
    /**
     * Static nested holder for the response payload, with BookResInfo and next_story_info nested
     * inside it.
     */
    public static class DataAttr {
        
        /**
         * Implements the raw Comparable type, so compareTo takes an Object and casts it. Comparing
         * with anything other than a BookResInfo throws ClassCastException.
         */
        public static class BookResInfo implements Comparable, Parcelable {
            
            /**
             * Android uses CREATOR to rebuild instances. createFromParcel delegates to the Parcel
             * constructor, and newArray allocates an empty array of the requested size.
             */
            public static final Creator<BookResInfo> CREATOR = new Creator<BookResInfo>() {
                @Override
                public BookResInfo createFromParcel(Parcel in) {
                    return new BookResInfo(in);
                }
                
                @Override
                public BookResInfo[] newArray(int size) {
                    return new BookResInfo[size];
                }
            };
            
            /**
             * プロパティ：Book画像URL
             */
            private String book_res_image_url;
            /**
             * プロパティ：ページ番号
             */
            private Integer page_no;
            
            /**
             * プロパティ：Book画像URL
             */
            public String getBook_res_image_url() {
                return book_res_image_url;
            }
            
            /**
             * プロパティ：Book画像URL
             */
            public void setBook_res_image_url(String book_res_image_url) {
                this.book_res_image_url = book_res_image_url;
            }
            
            /**
             * プロパティ：ページ番号
             */
            public Integer getPage_no() {
                return page_no;
            }
            
            /**
             * プロパティ：ページ番号
             */
            public void setPage_no(Integer page_no) {
                this.page_no = page_no;
            }
            
            @Override
            public int compareTo(Object another) {
                
                // Orders pages by page number, ascending: page 3 compared with page 5 gives a
                // negative value, so sorting places 3 before 5. A null page_no on either side
                // throws NullPointerException.
                return page_no.compareTo(((BookResInfo) another).getPage_no());
            }
            
            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds no file descriptors.
                return 0;
            }
            
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the URL with writeString and the page number with writeValue, which also
                // records null. The Parcel constructor reads them back in this same order.
                dest.writeString(this.book_res_image_url);
                dest.writeValue(this.page_no);
            }
            
            /**
             * Leaves both fields null, for building an instance without a Parcel.
             */
            public BookResInfo () {
                
            }
            
            protected BookResInfo (Parcel in) {
                this.book_res_image_url = in.readString();
                // readValue returns an Object, so the cast restores the Integer. A null written by
                // writeValue comes back as null.
                this.page_no = (Integer) in.readValue(Integer.class.getClassLoader());
            }
        }
        
        /**
         * The field of this type in DataAttr has the same name as the class. The accessors spell
         * the type in full as BookPlayParamResponseBean.DataAttr.next_story_info.
         */
        public static class next_story_info {
            
            /**
             * プロパティ：コンテンツID
             */
            private Integer contents_id;
            
            /**
             * プロパティ：タイトル
             */
            private String title;
            
            /**
             * プロパティ：画像URL
             */
            private String image_url;
            
            /**
             * プロパティ：売り上げ種別
             */
            private Integer sales_type;
            
            /**
             * プロパティ：購入済みフラグ
             */
            private Integer purchased;
    
            /**
             * プロパティ：コンテンツID
             */
            public Integer getContents_id() {
                return contents_id;
            }
    
            /**
             * プロパティ：コンテンツID
             */
            public void setContents_id(Integer contents_id) {
                this.contents_id = contents_id;
            }
    
            /**
             * プロパティ：タイトル
             */
            public String getTitle() {
                return title;
            }
    
            /**
             * プロパティ：タイトル
             */
            public void setTitle(String title) {
                this.title = title;
            }
    
            /**
             * プロパティ：画像URL
             */
            public String getImage_url() {
                return image_url;
            }
    
            /**
             * プロパティ：画像URL
             */
            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
    
            /**
             * プロパティ：売り上げ種別
             */
            public Integer getSales_type() {
                return sales_type;
            }
    
            /**
             * プロパティ：売り上げ種別
             */
            public void setSales_type(Integer sales_type) {
                this.sales_type = sales_type;
            }
    
            /**
             * プロパティ：購入済みフラグ
             */
            public Integer getPurchased() {
                return purchased;
            }
    
            /**
             * プロパティ：購入済みフラグ
             */
            public void setPurchased(Integer purchased) {
                this.purchased = purchased;
            }
        }
    
        /**
         * プロパティ：Book情報一覧<br/>
         *
         */
        private BookResInfo[] book_res_info;
        
        /**
         * プロパティ：綴じ方向
         *
         */
        private int bind_direction;
        
        /**
         * プロパティ：次のストーリー情報<br/>
         *
         */
        private next_story_info next_story_info;
        
        /**
         * プロパティ：コレクション追加可否
         *
         */
        private boolean collectionable;
    
        /**
         * プロパティ：Book情報一覧
         *
         */
        public BookResInfo[] getBook_res_info() {
            // Returns the array as received. It is not sorted here, so callers that need page
            // order can sort it through BookResInfo's compareTo.
            return book_res_info;
        }
    
        /**
         * プロパティ：Book情報一覧
         *
         */
        public void setBook_res_info(BookResInfo[] book_res_info) {
            this.book_res_info = book_res_info;
        }
    
        /**
         * プロパティ：綴じ方向
         *
         */
        public int getBind_direction() {
            // A primitive int, so it reads 0 until setBind_direction is called.
            return bind_direction;
        }
    
        /**
         * プロパティ：綴じ方向
         *
         */
        public void setBind_direction(int bind_direction) {
            this.bind_direction = bind_direction;
        }
    
        /**
         * プロパティ：次のストーリー情報
         *
         */
        public BookPlayParamResponseBean.DataAttr.next_story_info getNext_story_info() {
            return next_story_info;
        }
    
        /**
         * プロパティ：次のストーリー情報
         *
         */
        public void setNext_story_info(BookPlayParamResponseBean.DataAttr.next_story_info next_story_info) {
            this.next_story_info = next_story_info;
        }
    
        /**
         * プロパティ：コレクション追加可否
         *
         */
        public boolean getCollectionable() {
            // Returns the boolean derived in setCollectionable; it is false until that setter is
            // called.
            return collectionable;
        }
    
        /**
         * プロパティ：コレクション追加可否
         *
         */
        public void setCollectionable(int collectionable) {
            // Converts the int to a boolean: 1 gives true, while 0, 2 or -1 all give false.
            this.collectionable = collectionable == 1;
        }
    }
    
    /**
     * Null until setData is called, so check it before reading the pages or the next story.
     */
    private DataAttr data;
    
    public DataAttr getData() {
        return data;
    }
    
    public void setData(DataAttr data) {
        this.data = data;
    }
}
