/*
 * Response bean with a fixed serialVersionUID and an empty DataAttr; the data reference it adds is
 * null until setData stores one.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class PostFCTFeedCommentV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 1248146175966041456L;

    private DataAttr data;

    public DataAttr getData() {
        return data;
    }

    public void setData(DataAttr data) {
        this.data = data;
    }

    public static class DataAttr {
    }
}
