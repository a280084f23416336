/*
 * Builds a field-less GET request for the v2 getSuggest endpoint; its URI is Property's scheme,
 * domain and version followed by the fixed v2/getSuggest path.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * サジェストワード取得v2Bean
 */
public class GetSuggestV2RequestBean extends BaseRequestBean {

    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getSuggest",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }
}
