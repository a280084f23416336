/*
 * Holds the identifiers for the non-V2 player parameter call. getRequestURI builds the endpoint
 * from Property settings, and getRequestMethod always returns GET. No setter checks or clears
 * another field, so the caller decides which of contents_id, composed_contents_id and movie_id are
 * filled.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * プレイヤーパラメータ取得APIのリクエストBean
 */
public class PlayerParamRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 1767409089864051903L;
	
	private Integer contents_id;
	private Integer composed_contents_id;
	/**
	 * movie_id is the only String identifier here. PlayerParamV2RequestBean has no such field.
	 */
	private String movie_id;
	private Integer device_cd;
	/**
	 * Stored and returned unchanged, like the other fields.
	 */
	private String c;
	private Integer sqnscns;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getPlayerParam", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());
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

	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}

	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	public String getMovie_id() {
		return movie_id;
	}

	public void setMovie_id(String movie_id) {
		this.movie_id = movie_id;
	}

	public Integer getDevice_cd() {
		return device_cd;
	}

	public void setDevice_cd(Integer device_cd) {
		this.device_cd = device_cd;
	}

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	public Integer getSqnscns() {
		return sqnscns;
	}

	public void setSqnscns(Integer sqnscns) {
		this.sqnscns = sqnscns;
	}

}
