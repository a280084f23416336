/*
 * Holds a hashtag list response. DataAttr keeps a hash_tag_info array plus three Integer values,
 * and the outer bean only stores and returns that DataAttr.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetFCTTagListV2ResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = -3473986860940732564L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * The caller's array is stored without a copy, so edits to its elements show through the
         * getter.
         */
        private hash_tag_info[] hash_tag_list;
        /**
         * All three Integer fields are boxed, so each may be null; unboxing a null one, as in int
         * n = getPost_tag_max(), throws NullPointerException.
         */
        private Integer total_count;
        private Integer post_tag_max;
        private Integer follow_tag_max;

        public hash_tag_info[] getHash_tag_list() {
            return hash_tag_list;
        }

        public void setHash_tag_list(hash_tag_info[] hash_tag_list) {
            this.hash_tag_list = hash_tag_list;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }

        public Integer getPost_tag_max() {
            return post_tag_max;
        }

        public void setPost_tag_max(Integer post_tag_max) {
            this.post_tag_max = post_tag_max;
        }

        public Integer getFollow_tag_max() {
            return follow_tag_max;
        }

        public void setFollow_tag_max(Integer follow_tag_max) {
            this.follow_tag_max = follow_tag_max;
        }

    }
}
