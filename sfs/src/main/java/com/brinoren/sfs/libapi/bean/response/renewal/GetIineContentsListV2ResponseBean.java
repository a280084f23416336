/*
 * Holds the list of liked contents as a contents_info array inside DataAttr, with no total count,
 * unlike the liked-post and liked-user beans.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.contents_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

/**
 * いいねしたコンテンツ取得
 */
public class GetIineContentsListV2ResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = -5750800232042588512L;
    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
        /**
         * The elements are the contents_info class imported from the renewal data package, not the
         * class of the same name nested in GetFCTFeedDetailV2ResponseBean.DataAttr.
         */
        private contents_info[] contents_list;

        public contents_info[] getContents_list() {
            return contents_list;
        }

        public void setContents_list(contents_info[] contents_list) {
            this.contents_list = contents_list;
        }
    }
}
