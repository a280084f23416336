/*
 * Carries a tag search result: getData() returns a DataAttr with an array of hash_tag_info entries
 * and an Integer total_count, each null until its setter runs.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SearchTagV2ResponseBean extends BaseResponseBean {

    /**
     * Shares its numeric value with RegistCheckGameUserNoResponseBean; the value is only compared
     * against streams of this same class, so the match is harmless.
     */
    private static final long serialVersionUID = 8771839767015892841L;

    private DataAttr data;
    public DataAttr getData() {
        return data;
    }
    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        private hash_tag_info[] hash_tag_list;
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
