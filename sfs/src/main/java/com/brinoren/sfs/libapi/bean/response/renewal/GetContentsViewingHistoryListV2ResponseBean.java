/*
 * Carries the GetContentsViewingHistoryListV2 result. The data object pairs an array of
 * contents_viewing_history_info entries with an Integer total; each is null until its setter runs
 * and is returned exactly as stored.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * Bean of GetContentsViewingHistoryListV2 API
 *
 */
public class GetContentsViewingHistoryListV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -2005765563501404208L;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * Same element type as the activity_history array in GetContentsListV2ResponseBean. The
         * array is kept by reference, so writes into it through the getter change this bean.
         */
        private contents_viewing_history_info[] contents_viewing_history_list;
        /**
         * May differ from the array length, for example 20 entries against a total of 300, and
         * stays null if never set.
         */
        private Integer total_count;

        public contents_viewing_history_info[] getContents_viewing_history_list() {
            return contents_viewing_history_list;
        }

        public void setContents_viewing_history_list(contents_viewing_history_info[] contents_viewing_history_list) {
            this.contents_viewing_history_list = contents_viewing_history_list;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }
    }
}
