/*
 * Response bean with a fixed serialVersionUID and an empty DataAttr; getData() returns null until
 * setData has been called.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class PostFCTFeedV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -5044268503853635192L;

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
