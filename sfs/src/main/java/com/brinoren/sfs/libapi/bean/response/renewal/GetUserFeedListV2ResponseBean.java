/*
 * Carries a user's feed list: the base fields plus a DataAttr with an array of shared feed_info
 * records and a separate total_count. Both are reached through getData(), which is null until
 * setData runs.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetUserFeedListV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -79192955971409685L;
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
         * Set independently of feed_list, so it need not equal feed_list.length and may be null.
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
