/*
 * Carries a user search result: getData() returns a DataAttr with a user_info array and an Integer
 * total count, both filled only through setters.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SearchUserV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 3993228098889811418L;

    private DataAttr data;
    public DataAttr getData() {
        return data;
    }
    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private user_info[] user_list;
        /**
         * Separate from user_list, so it need not equal user_list.length, and it is null when
         * never set; the list getter returns the stored array, not a copy.
         */
        private Integer total_count;

        public user_info[] getUser_list() {
            return user_list;
        }
        public void setUser_list(user_info[] user_list) {
            this.user_list = user_list;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }
}
