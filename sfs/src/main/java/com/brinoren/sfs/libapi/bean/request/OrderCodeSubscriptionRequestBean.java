package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Has no fields of its own. It only names the getOrderCodeSubscription endpoint and the GET
 * method.
 */
public class OrderCodeSubscriptionRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 1454192393172184698L;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getOrderCodeSubscription", Property.getApiUrlScheme(),
                Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

}
