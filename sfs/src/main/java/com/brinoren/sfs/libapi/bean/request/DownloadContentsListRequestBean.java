/*
 * Holds one content ID for getDownloadContentsList, sent as HTTP GET to a URI built from Property
 * settings.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * コンテンツIDに紐づくダウンロード可能な情報を取得する。
 *
 */
public class DownloadContentsListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -5997055390778151558L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getDownloadContentsList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	private Integer contents_id;

	public Integer getContents_id() {
		return contents_id;
	}

	/**
	 * A null ID is stored as is, and nothing here rejects it.
	 */
	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

}
