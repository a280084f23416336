/*
 * Builds a GET request for the getGoodsList endpoint with a start number and a count; both are
 * boxed Integers, so either stays null until its setter runs.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * 物販一覧取得
 */
public class GetGoodsListRequestBean extends BaseRequestBean {

    /**
     * 抽出開始物販	通番
     */
    private Integer start_no;
    /**
     * 取得件数
     */
    private Integer count;


    /**
     * The path is Property's version followed directly by getGoodsList, with no v2 segment, and
     * neither start_no nor count is written into it.
     */
    @Override
    public String getRequestURI() {
        //REST URLを返却する
        return String.format("%s://%s/%s/getGoodsList",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getStart_no() {
        return start_no;
    }

    public void setStart_no(Integer start_no) {
        this.start_no = start_no;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
