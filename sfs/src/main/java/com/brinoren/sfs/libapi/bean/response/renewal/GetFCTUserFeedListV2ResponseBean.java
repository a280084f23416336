/*
 * Holds an FC user's post list: DataAttr pairs a feed_info array with a total count, stored and
 * returned as given.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * FCユーザー投稿情報一覧取得
 */
public class GetFCTUserFeedListV2ResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 1428339388890683054L;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private feed_info[] feed_list;// 投稿リスト情報
        /**
         * Integer, not int, so it is null until set; it can differ from feed_list.length because
         * nothing here ties the two together.
         */
        private Integer total_count;// 投稿総件数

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
