/*
 * Response bean with a field-less nested DataAttr; the only state it adds is the data reference,
 * which is null until setData runs.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class NotifyProductPurchaseV2ResponseBean extends BaseResponseBean {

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
