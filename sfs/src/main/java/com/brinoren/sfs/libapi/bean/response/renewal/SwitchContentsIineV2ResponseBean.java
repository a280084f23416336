/*
 * Response bean with a fixed serialVersionUID and a field-less DataAttr; getData() returns
 * whatever setData last stored, null at first.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class SwitchContentsIineV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = -703633728804588885L;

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
