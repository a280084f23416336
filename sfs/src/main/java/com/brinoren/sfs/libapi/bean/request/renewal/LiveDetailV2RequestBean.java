/*
 * Builds a GET request for the v2 getLiveDetail endpoint with a contents ID and an end contents
 * ID, both boxed Integers that stay null until set. Neither value is written into the URI, which
 * depends only on Property's scheme, domain and version.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * ライブ詳細v2Bean
 */
public class LiveDetailV2RequestBean extends BaseRequestBean {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6701336669655537118L;
    /**
     * コンテンツID
     */
    private Integer contents_id;
    /**
     * 終了コンテンツID
     */
    private Integer end_contents_id;

    /**
     * The endpoint name getLiveDetail is preceded by Property's version and the fixed v2 segment.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getLiveDetail",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getContents_id() {
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }

    public Integer getEnd_contents_id() {
        return end_contents_id;
    }

    public void setEnd_contents_id(Integer end_contents_id) {
        this.end_contents_id = end_contents_id;
    }
}
