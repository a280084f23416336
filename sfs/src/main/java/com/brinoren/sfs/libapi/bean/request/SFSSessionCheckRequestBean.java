/*
 * Describes a GET to the sfsSessionCheck endpoint with no fields of its own. The two overrides
 * appear in the reverse order to most sibling beans, which has no effect on behaviour.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SFSSessionCheckRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 202798503335089803L;

	/* (&#38750; Javadoc)
     * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
     */
    @Override
    public RequestMethod getRequestMethod() {
    	return RequestMethod.HTTP_GET;
    }

    /* (&#38750; Javadoc)
     * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
     */
    @Override
    public String getRequestURI() {
        // Built fresh on each call from the three Property values, so nothing set on the bean
        // changes it.
        return String.format("%s://%s/%s/sfsSessionCheck", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }
}
