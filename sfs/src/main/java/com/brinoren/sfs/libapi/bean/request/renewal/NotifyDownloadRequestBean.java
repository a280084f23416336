/*
 * Models a GET request to the v2 notifyDownload endpoint that carries a composed-contents id, a
 * contents id and an OS type. getRequestURI rebuilds the address from Property on every call, so
 * scheme, domain and version changes there apply without recreating the bean.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class NotifyDownloadRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = -2240708837168671116L;

	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/v2/notifyDownload",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	private Integer composed_contents_id;
	private Integer contents_id;
	/**
	 * Starts at 1 rather than null and keeps that value unless setOs_type replaces it. The two id
	 * fields above start as null.
	 */
	private Integer os_type = 1;

	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}

	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getOs_type() {
		return os_type;
	}

	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}

}
