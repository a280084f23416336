/*
 * Holds one search answer split into two contents_info arrays, contents_list and live_list, plus a
 * total_count; getData() gives the DataAttr, and each field is filled through its own setter.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.contents_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SearchContentsV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -1806055627132029174L;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private contents_info[] contents_list;
        /**
         * Set independently of both arrays, so nothing ties it to their lengths, and it is null
         * when never set.
         */
        private Integer total_count;
        private contents_info[] live_list;

        public contents_info[] getContents_list() {
            return contents_list;
        }
        public void setContents_list(contents_info[] contents_list) {
            this.contents_list = contents_list;
        }

        public Integer getTotal_count() {
            return total_count;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }

        public contents_info[] getLive_list() {
            return live_list;
        }

        public void setLive_list(contents_info[] live_list) {
            this.live_list = live_list;
        }
    }

}
