/*
 * Builds a GET request with no fields for the v2 getPopupInfo endpoint, its URI fixed once
 * Property's scheme, domain and version are set.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * ポップアップ情報取得v2Bean
 */
public class GetPopupInfoRequestBean extends BaseRequestBean{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -248473268142666536L;

    /**
     * Path order is Property's version, then v2, then getPopupInfo.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getPopupInfo",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }
}
