/*
 * Describes a GET to the v2/beginDownload endpoint for one item, named by composed_contents_id and
 * contents_id. Unlike most holders here, os_type starts at 1 instead of null, so callers only need
 * to set it when another value is wanted.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class BeginDownloadRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 3526981416422099936L;
	
	public BeginDownloadRequestBean() {}
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/beginDownload", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	private Integer composed_contents_id;
	/** 複合コンテンツID */
	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}
	public void setComposed_contents_id(Integer in) {
		this.composed_contents_id = in;
	}

	private Integer contents_id;
	/** 配信ID */
	public Integer getContents_id() {
		return contents_id;
	}
	public void setContents_id(Integer in) {
		this.contents_id = in;
	}

	/**
	 * Defaults to 1 at construction, but setOs_type accepts any Integer, including null, which
	 * replaces the default.
	 */
	private Integer os_type = 1;
	public Integer getOs_type() {
		return os_type;
	}
	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}
	
	
}
