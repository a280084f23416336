/*
 * Holds an FC post list for a tag. DataAttr keeps a feed_info array, a total count, a user_info
 * array and a single hash_tag_info. Each field is reached through plain getters and setters with
 * no checks or copies.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetFCTTagFeedListV2ResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = -7877822925962696587L;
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
         * Boxed Integer, so it is null until set; unboxing it into an int before a null check
         * throws NullPointerException.
         */
        private Integer total_count;// 投稿総件数
        private user_info[] user_list;
        /**
         * A single object here, not an array. The field, the setter parameter and the type share
         * one name, which Java allows because it looks up type names and variable names
         * separately.
         */
        private hash_tag_info hash_tag_info;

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

        public user_info[] getUser_list() {
            return user_list;
        }

        public void setUser_list(user_info[] user_list) {
            this.user_list = user_list;
        }

        public hash_tag_info getHash_tag_info() {
            return hash_tag_info;
        }

        public void setHash_tag_info(hash_tag_info hash_tag_info) {
            this.hash_tag_info = hash_tag_info;
        }
    }
}
