/*
 * Builds a GET request for the getPresentDetail endpoint holding one present ID, which may stay
 * null since it is a boxed Integer and getRequestURI does not read it.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * プレゼント詳細リスト
 *
 */
public class GetPresentDetailRequestBean extends BaseRequestBean {

    private Integer present_id;

    /**
     * No v2 segment here: the endpoint name follows Property's version directly.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/getPresentDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getPresent_id() {
        return present_id;
    }

    public void setPresent_id(Integer present_id) {
        this.present_id = present_id;
    }

}
