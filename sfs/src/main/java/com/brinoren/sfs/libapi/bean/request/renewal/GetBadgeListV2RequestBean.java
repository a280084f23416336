/*
 * Describes a GET to the v2/getBadgeList endpoint for one membership_number, a boxed value null
 * until set; the URI is built from Property's scheme, domain and version on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetBadgeListV2RequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 5074815147005407560L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getBadgeList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/**
	 * Held as an Integer, so the setter accepts null and negative numbers alike.
	 */
	private Integer membership_number;
	public Integer getMembership_number() {
		return membership_number;
	}
	public void setMembership_number(Integer membership_number) {
		this.membership_number = membership_number;
	}

}
