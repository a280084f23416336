/*
 * Holds a content ID and a URL string for getDownloadURL, sent as HTTP GET, both set by the caller
 * before use.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * <SFS APIv2>ダウンロードURLを返却する。
 *
 */
public class DownloadURLRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -5210751073517076095L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getDownloadURL", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	private Integer contents_id;
	/**
	 * Plain string with no format check; an empty or null value is kept unchanged.
	 */
	private String url;

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
