/*
 * Models a POST to the v2 registBadge endpoint that carries one badge id. The URI is rebuilt from
 * Property's scheme, domain and version on every call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class RegistBadgeV2RequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 3475220157950160060L;


	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/v2/registBadge",
				Property.getApiUrlScheme(), Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	/**
	 * Starts null. The setter stores any Integer it is given, null included, without a range
	 * check.
	 */
	private Integer badge_id;

	/**
	 * @return the badge_id
	 */
	public Integer getBadge_id() {
		return badge_id;
	}

	/**
	 * @param badge_id
	 *            the badge_id to set
	 */
	public void setBadge_id(Integer badge_id) {
		this.badge_id = badge_id;
	}

}
