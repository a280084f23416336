/*
 * Carries a page of users: the base fields plus a DataAttr with an array of shared user_info
 * records and a separate total_count. Both are reached through getData(), which is null until
 * setData runs.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetTagFollowUserListV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 6123773330438334915L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr  {
        /**
         * Set independently of user_list, so it need not equal user_list.length and may be null.
         */
        private Integer total_count;
        private user_info[] user_list;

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
