/*
 * Response bean with a fixed serialVersionUID and an empty DataAttr; the data reference it adds is
 * null until setData is called.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SetPushStatusV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -8236900787750906816L;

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
