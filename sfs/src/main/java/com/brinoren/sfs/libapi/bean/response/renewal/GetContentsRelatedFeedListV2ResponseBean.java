/*
 * Carries the GetContentsRelatedFeedListV2 result. setData installs a DataAttr that holds a
 * feed_info array and a separate Integer total; both are null until set, and the array is returned
 * by reference.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * Bean of GetContentsRelatedFeedListV2 API
 *
 */
public class GetContentsRelatedFeedListV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -4475269642503464662L;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * total_count is independent of feed_list.length, and the bean does not check that the two
         * agree.
         */
        private feed_info[] feed_list;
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
