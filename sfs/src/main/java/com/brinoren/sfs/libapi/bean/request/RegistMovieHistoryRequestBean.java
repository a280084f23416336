/*
 * Holds a contents_id and an mv_id for the movie history registration call. getRequestURI builds
 * the endpoint from Property settings, and getRequestMethod always returns GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Movie情報参照履歴登録APIのリクエストBean
 */
public class RegistMovieHistoryRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 3488435727146969732L;

	private Integer contents_id;
	/**
	 * mv_id is a String, while contents_id is an Integer. Both are stored as given and stay null
	 * until set.
	 */
	private String mv_id;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/registMovieHistory", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public String getMv_id() {
		return mv_id;
	}

	public void setMv_id(String mv_id) {
		this.mv_id = mv_id;
	}

}
