/*
 * Carries a feed search result: getData() returns a DataAttr holding a feed_info array and an
 * Integer total_count, each null until set.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SearchFeedV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 8445055601307023702L;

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
         * Boxed, so null when absent; nothing here checks it against feed_list.length, and the
         * getter returns the array itself, not a copy.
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
