/*
 * Builds a field-less GET request for the getNotification endpoint, without the v2 segment that
 * GetNotificationV2RequestBean adds after the version.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * お知らせ情報取得
 */
public class NotificationRequestBean extends BaseRequestBean {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1160865669439381282L;

    /**
     * The result is scheme, domain and Property's version followed directly by getNotification.
     */
    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/getNotification", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }
}
