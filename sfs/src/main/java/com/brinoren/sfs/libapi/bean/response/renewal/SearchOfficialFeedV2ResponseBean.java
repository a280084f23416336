/*
 * Carries an official feed search result: a DataAttr with a feed_info array and a total count,
 * reached through getData() and filled by setters.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SearchOfficialFeedV2ResponseBean extends BaseResponseBean {

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private feed_info[] feed_list;
        /**
         * Null when never set and not derived from feed_list, so the two may disagree; unboxing it
         * while null throws NullPointerException.
         */
        private Integer total_count;

        public feed_info[] getFeed_list() {
            return feed_list;
        }

        public void setFeed_list(feed_info[] feed_list) {
            this.feed_list = feed_list;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }

}
