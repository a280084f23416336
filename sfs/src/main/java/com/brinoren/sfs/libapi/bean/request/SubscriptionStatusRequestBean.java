/*
 * Describes a GET to the getSubscriptionStatus endpoint and carries no fields, so each instance
 * yields the same URI and method.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SubscriptionStatusRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 7075896819349578224L;
	
    /* (非 Javadoc)
     * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
     */
    @Override
    public String getRequestURI() {
        // Values from Property are read on every call, not stored in the bean.
        return String.format("%s://%s/%s/getSubscriptionStatus", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    /* (&#38750; Javadoc)
     * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
     */
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

}
