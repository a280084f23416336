/*
 * Holds the followed-tag list: DataAttr pairs a hash_tag_info array with an Integer total, and the
 * outer bean stores that DataAttr as given.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetFollowTagListV2ResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 7685806132507274367L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private hash_tag_info[] hash_tag_list;
        /**
         * Unlike the tag list bean, this one has no max fields. total_count is boxed, so it may be
         * null, and unboxing it then throws NullPointerException.
         */
        private Integer total_count;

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
    }
}
