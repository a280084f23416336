/*
 * Models a POST to postPresentApplicant that carries one present id. Its path has no v2 segment
 * and is formed from Property's scheme, domain and version on every call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class PostPresentApplicantRequestBean extends BaseRequestBean {
	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/postPresentApplicant", Property.getApiUrlScheme(),
				Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	/**
	 * Null until setPresent_id stores a value. No range or null check is applied.
	 */
	private Integer present_id;

	/**
	 * @return the present_id
	 */
	public Integer getPresent_id() {
		return present_id;
	}

	/**
	 * @param present_id
	 *            the present_id to set
	 */
	public void setPresent_id(Integer present_id) {
		this.present_id = present_id;
	}

}
