/*
 * Response bean with a fixed serialVersionUID and a field-less DataAttr; getData() returns null
 * until setData has run.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SwitchFCTFeedIineV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 3804360000612775475L;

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
