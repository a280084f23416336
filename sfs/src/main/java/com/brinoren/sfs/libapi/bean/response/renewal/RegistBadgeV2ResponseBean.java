/*
 * Response bean with a fixed serialVersionUID and an empty DataAttr; the only state it adds is the
 * data reference, null until set.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class RegistBadgeV2ResponseBean extends BaseResponseBean {

    private static final long serialVersionUID = 8856587204272842434L;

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
