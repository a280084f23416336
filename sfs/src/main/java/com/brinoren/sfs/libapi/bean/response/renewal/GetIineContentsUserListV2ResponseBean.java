/*
 * Holds the users who liked a content: DataAttr pairs a user_info array with a boxed total, both
 * returned as stored.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * いいねしたユーザー一覧取得
 */
public class GetIineContentsUserListV2ResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = 6796335842570085821L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private user_info[] user_list;// ユーザーリスト情報
        /**
         * Null until set, and nothing ties it to user_list.length, so it can report more likes
         * than the entries held.
         */
        private Integer total_count;// いいね総数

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
