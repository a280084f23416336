/*
 * Builds a GET request for the getGoodsDetail endpoint, holding one goods ID that getRequestURI
 * leaves out of the URI string.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * 物販情報取得
 */
public class GetGoodsDetailRequestBean extends BaseRequestBean {

    /**
     * 物販ID
     */
    private Integer goods_id;


    /**
     * Unlike the v2 requests, this path has no fixed v2 segment: scheme, domain and Property's API
     * version, then getGoodsDetail.
     */
    @Override
    public String getRequestURI() {
        //REST URLを返却する
        return String.format("%s://%s/%s/getGoodsDetail",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Integer goods_id) {
        this.goods_id = goods_id;
    }
}
