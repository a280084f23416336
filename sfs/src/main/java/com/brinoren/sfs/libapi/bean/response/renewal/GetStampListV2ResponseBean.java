/*
 * Holds a stamp list: the base fields plus a DataAttr with an array of stamp_info records, each
 * pairing a boxed id with a URL string. The accessors only read and write fields, so the array,
 * any element, or any field may be null if it was never set.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class GetStampListV2ResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = -3253895960601562414L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    /**
     * stamp_id is boxed, so a missing id reads as null. Nothing here checks that ids in the list
     * are unique.
     */
    public static class stamp_info  {
        private Integer stamp_id;
        private String stamp_url;

        public Integer getStamp_id() {
            return stamp_id;
        }

        public void setStamp_id(Integer stamp_id) {
            this.stamp_id = stamp_id;
        }

        public String getStamp_url() {
            return stamp_url;
        }

        public void setStamp_url(String stamp_url) {
            this.stamp_url = stamp_url;
        }
    }

    public static class DataAttr {
        private stamp_info[] stamp_list;

        public stamp_info[] getStamp_list() {
            return stamp_list;
        }

        public void setStamp_list(stamp_info[] stamp_list) {
            this.stamp_list = stamp_list;
        }
    }
}
