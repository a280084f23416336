/*
 * Holds the GetContentsListV2 result as plain get/set properties on top of BaseResponseBean. A
 * single data object carries one array per content category and, for seven of those categories, a
 * separate Integer total. Four small nested types describe goods, enquete, present and auction
 * entries, which are declared here rather than imported. Nothing here computes or validates: every
 * value is exactly what a setter last stored, and any field never set stays null.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.book_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;
import com.brinoren.sfs.libapi.bean.renewal.data.event;
import com.brinoren.sfs.libapi.bean.renewal.data.live_info;
import com.brinoren.sfs.libapi.bean.renewal.data.movie_info;
import com.brinoren.sfs.libapi.bean.renewal.data.music_info;
import com.brinoren.sfs.libapi.bean.renewal.data.news_info;
import com.brinoren.sfs.libapi.bean.renewal.data.photo_custom_album_info;
import com.brinoren.sfs.libapi.bean.renewal.data.photo_info;
import com.brinoren.sfs.libapi.bean.renewal.data.playlist_info;
import com.brinoren.sfs.libapi.bean.renewal.data.special_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * Bean of GetContentsListV2 API
 *
 */
public class GetContentsListV2ResponseBean extends BaseResponseBean {

    /**
     * Java serialization uses this as the stream version of the class, so changing it makes
     * earlier serialized forms incompatible.
     */
    private static final long serialVersionUID = -5961492469440894384L;

    /**
     * Stays null until setData is called, so a chain such as getData().getBook_info_list() needs a
     * null check on the first step or it throws NullPointerException.
     */
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing response instance. The accessors
     * use the field names verbatim, underscores included, so a field and its get/set pair must be
     * renamed together or the bean property seen through them changes.
     */
    public static class DataAttr {
        /**
         * Each array is stored and returned by reference, not copied, so a caller that writes into
         * a returned array changes what this bean holds. A category whose setter is never called
         * stays null rather than empty, so length checks need a null guard first.
         */
        private book_info[] book_info_list;
        private music_info[] music_info_list;
        private photo_info[] photo_info_list;
        /**
         * Unlike most neighbouring arrays, this field and music_playlist_info below are not named
         * with a _list suffix. Their totals are custom_album_info_total_count and
         * music_playlist_total_count.
         */
        private photo_custom_album_info[] custom_album_info;
        private playlist_info[] music_playlist_info;
        private movie_info[] movie_info_list;
        private live_info[] live_info_list;
        private news_info[] news_info_list;
        private event[] event_list;
        private goods[] goods_list;
        private enquete[] enquete_list;
        private special_info[] special_info_list;
        private present[] present_list;
        private auction[] auction_list;
        /**
         * Uses the same element type, contents_viewing_history_info, as the list in
         * GetContentsViewingHistoryListV2ResponseBean.
         */
        private contents_viewing_history_info[] activity_history;
        /**
         * Totals are boxed Integer, so an unset total stays null, and unboxing one into an int
         * without a check throws NullPointerException. Nothing ties a total to its array's length:
         * an array of 10 entries may sit beside a total of 57, and the bean neither checks nor
         * adjusts either value. Only seven categories have a total; the other eight arrays, such
         * as book_info_list, have none.
         */
        private Integer music_playlist_total_count;
        private Integer custom_album_info_total_count;
        private Integer event_list_total_count;
        private Integer present_list_total_count;
        private Integer auction_list_total_count;
        private Integer goods_list_total_count;
        private Integer enquete_list_total_count;

        /**
         * The accessors appear in a different order from the fields, which has no effect; only the
         * names define the bean properties.
         */
        public special_info[] getSpecial_info_list() {
            return special_info_list;
        }

        public void setSpecial_info_list(special_info[] special_info_list) {
            this.special_info_list = special_info_list;
        }

        public news_info[] getNews_info_list() {
            return news_info_list;
        }

        public void setNews_info_list(news_info[] news_info_list) {
            this.news_info_list = news_info_list;
        }

        public movie_info[] getMovie_info_list() {
            return movie_info_list;
        }

        public void setMovie_info_list(movie_info[] movie_info_list) {
            this.movie_info_list = movie_info_list;
        }

        public music_info[] getMusic_info_list() {
            return music_info_list;
        }

        public void setMusic_info_list(music_info[] music_info_list) {
            this.music_info_list = music_info_list;
        }

        public playlist_info[] getMusic_playlist_info() {
            return music_playlist_info;
        }

        public void setMusic_playlist_info(playlist_info[] music_playlist_info) {
            this.music_playlist_info = music_playlist_info;
        }

        public photo_info[] getPhoto_info_list() {
            return photo_info_list;
        }

        public void setPhoto_info_list(photo_info[] photo_info_list) {
            this.photo_info_list = photo_info_list;
        }

        public photo_custom_album_info[] getCustom_album_info() {
            return custom_album_info;
        }

        public void setCustom_album_info(photo_custom_album_info[] custom_album_info) {
            this.custom_album_info = custom_album_info;
        }

        public book_info[] getBook_info_list() {
            return book_info_list;
        }

        public void setBook_info_list(book_info[] book_info_list) {
            this.book_info_list = book_info_list;
        }

        public event[] getEvent_list() {
            return event_list;
        }

        public void setEvent_list(event[] event_list) {
            this.event_list = event_list;
        }

        public goods[] getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(goods[] goods_list) {
            this.goods_list = goods_list;
        }

        public enquete[] getEnquete_list() {
            return enquete_list;
        }

        public void setEnquete_list(enquete[] enquete_list) {
            this.enquete_list = enquete_list;
        }

        public present[] getPresent_list() {
            return present_list;
        }

        public void setPresent_list(present[] present_list) {
            this.present_list = present_list;
        }

        public auction[] getAuction_list() {
            return auction_list;
        }

        public void setAuction_list(auction[] auction_list) {
            this.auction_list = auction_list;
        }

        public contents_viewing_history_info[] getActivity_history() {
            return activity_history;
        }

        public void setActivity_history(contents_viewing_history_info[] activity_history) {
            this.activity_history = activity_history;
        }

        public live_info[] getLive_info_list() {
            return live_info_list;
        }

        public void setLive_info_list(live_info[] live_info_list) {
            this.live_info_list = live_info_list;
        }

        /**
         * Each total getter returns null until its own setter runs, whether or not the matching
         * array was set.
         */
        public Integer getMusic_playlist_total_count() {
            return music_playlist_total_count;
        }

        public void setMusic_playlist_total_count(Integer music_playlist_total_count) {
            this.music_playlist_total_count = music_playlist_total_count;
        }

        public Integer getCustom_album_info_total_count() {
            return custom_album_info_total_count;
        }

        public void setCustom_album_info_total_count(Integer custom_album_info_total_count) {
            this.custom_album_info_total_count = custom_album_info_total_count;
        }

        public Integer getEvent_list_total_count() {
            return event_list_total_count;
        }

        public void setEvent_list_total_count(Integer event_list_total_count) {
            this.event_list_total_count = event_list_total_count;
        }

        public Integer getPresent_list_total_count() {
            return present_list_total_count;
        }

        public void setPresent_list_total_count(Integer present_list_total_count) {
            this.present_list_total_count = present_list_total_count;
        }

        public Integer getAuction_list_total_count() {
            return auction_list_total_count;
        }

        public void setAuction_list_total_count(Integer auction_list_total_count) {
            this.auction_list_total_count = auction_list_total_count;
        }

        public Integer getGoods_list_total_count() {
            return goods_list_total_count;
        }

        public void setGoods_list_total_count(Integer goods_list_total_count) {
            this.goods_list_total_count = goods_list_total_count;
        }

        public Integer getEnquete_list_total_count() {
            return enquete_list_total_count;
        }

        public void setEnquete_list_total_count(Integer enquete_list_total_count) {
            this.enquete_list_total_count = enquete_list_total_count;
        }
    }

    /**
     * Entry type for goods_list. It declares no constructor, so the implicit no-argument one
     * exists, and being static it needs no outer instance.
     */
    public static class goods {
        private String image;
        private String title;
        private String urlhash;
        /**
         * goods_id is an Integer, so an entry may carry image, title and urlhash with no id.
         * Compare ids with equals, or unbox only after a null check.
         */
        private Integer goods_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrlhash() {
            return urlhash;
        }

        public void setUrlhash(String urlhash) {
            this.urlhash = urlhash;
        }

        public Integer getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(Integer goods_id) {
            this.goods_id = goods_id;
        }
    }

    /**
     * Entry type for enquete_list. It carries a numeric id but, unlike goods and present, no
     * urlhash.
     */
    public static class enquete {
        private String image;
        private String title;
        private Integer enquete_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Integer getEnquete_id() {
            return enquete_id;
        }

        public void setEnquete_id(Integer enquete_id) {
            this.enquete_id = enquete_id;
        }
    }

    /**
     * Same shape as goods, with present_id in place of goods_id. The two are separate types, so an
     * array of one cannot be passed where the other is expected.
     */
    public static class present {
        private String image;
        private String title;
        private String urlhash;
        private Integer present_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrlhash() {
            return urlhash;
        }

        public void setUrlhash(String urlhash) {
            this.urlhash = urlhash;
        }

        public Integer getPresent_id() {
            return present_id;
        }

        public void setPresent_id(Integer present_id) {
            this.present_id = present_id;
        }
    }

    /**
     * The only nested entry type here without a numeric id: each entry holds just the image, title
     * and urlhash strings.
     */
    public static class auction {
        private String image;
        private String title;
        private String urlhash;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrlhash() {
            return urlhash;
        }

        public void setUrlhash(String urlhash) {
            this.urlhash = urlhash;
        }
    }
}
