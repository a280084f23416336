/*
 * Groups four lists into one DataAttr: movie_info items, contents_viewing_history_info entries,
 * live_info items and collection_info items. The outer bean extends BaseResponseBean and stores
 * only that DataAttr. Every accessor reads or writes one field with no checks and no copies.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;
import com.brinoren.sfs.libapi.bean.renewal.data.live_info;
import com.brinoren.sfs.libapi.bean.renewal.data.movie_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetFiretvTopInfoV2ResponseBean extends BaseResponseBean {

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * Each array is null until set, which differs from an empty array of length 0, so code
         * reading a list has to handle both cases.
         */
        private movie_info[] movie_info_list;
        /**
         * activity_history holds contents_viewing_history_info elements, even though the field
         * name differs from the element type.
         */
        private contents_viewing_history_info[] activity_history;
        private live_info[] live_info_list;
        private collection_info[] collection_list;

        public movie_info[] getMovie_info_list() {
            return movie_info_list;
        }

        public void setMovie_info_list(movie_info[] movie_info_list) {
            this.movie_info_list = movie_info_list;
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

        public collection_info[] getCollection_list() {
            return collection_list;
        }

        public void setCollection_list(collection_info[] collection_list) {
            this.collection_list = collection_list;
        }
    }
}
