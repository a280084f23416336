/*
 * Builds a GET request to completionDownload. The one parameter, download_no, is sent under its
 * field name when non-null and is left out otherwise.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class CompletionDownloadRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = -6565021961151622223L;
	
	// Parameter
	private Integer download_no;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/completionDownload", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getDownload_no() {
		return download_no;
	}

	public void setDownload_no(Integer download_no) {
		this.download_no = download_no;
	}
}
