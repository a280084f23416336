/*
 * Builds a parameterless GET request for the v2 getNotification endpoint; the URI comes only from
 * Property's scheme, domain and version plus fixed path parts.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * お知らせ情報取得v2Bean
 */
public class GetNotificationV2RequestBean extends BaseRequestBean {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8269047200596380413L;

    /**
     * Differs from NotificationRequestBean's URI only by the v2 segment after the version.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/getNotification",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }
}
