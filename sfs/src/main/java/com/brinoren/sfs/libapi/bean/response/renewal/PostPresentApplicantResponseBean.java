/*
 * Response bean whose nested DataAttr has no fields; the data reference it adds stays null until
 * setData runs.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

public class PostPresentApplicantResponseBean extends BaseResponseBean {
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
