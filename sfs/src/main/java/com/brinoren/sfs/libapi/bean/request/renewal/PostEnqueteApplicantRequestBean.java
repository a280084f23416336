/*
 * Models a POST to postEnqueteApplicant that carries an enquete id and an enquete_posted string.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class PostEnqueteApplicantRequestBean extends BaseRequestBean {
	
	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/postEnqueteApplicant", Property.getApiUrlScheme(),
				Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	/**
	 * Both fields start null, and the setters store whatever they receive, null included, without
	 * validation.
	 */
	private Integer enquete_id;
	private String enquete_posted;
	/**
	 * @return the enquete_id
	 */
	public Integer getEnquete_id() {
		return enquete_id;
	}
	/**
	 * @param enquete_id the enquete_id to set
	 */
	public void setEnquete_id(Integer enquete_id) {
		this.enquete_id = enquete_id;
	}
	/**
	 * @return the enquete_posted
	 */
	public String getEnquete_posted() {
		return enquete_posted;
	}
	/**
	 * @param enquete_posted the enquete_posted to set
	 */
	public void setEnquete_posted(String enquete_posted) {
		this.enquete_posted = enquete_posted;
	}

}
