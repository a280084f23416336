/*
 * Builds a GET request with no fields for the v2 getStampList endpoint, so every instance yields
 * the same URI for given Property values.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * スタンプリスト取得v2Bean
 */
public class GetStampListV2RequestBean extends BaseRequestBean {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2522309100036224691L;

    /**
     * The path is Property's version, then v2, then getStampList.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getStampList",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }
}
