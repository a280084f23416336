/*
 * Searches custom photo albums by GET; keyword, page_no and page_size are each sent under their
 * own name when non-null, and a page_no or page_size of Integer.MIN_VALUE is dropped like a null.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * SearchPhotoCustomAlbum API のリクエストBean.
 */
public class SearchPhotoCustomAlbumRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	private String keyword;
	private Integer page_no;
	private Integer page_size;

	@Override
	public String getRequestURI() {
		// The path is v2/searchPhotoCustomAlbum under the scheme, domain and version that Property
		// returns.
		return String.format("%s://%s/%s/v2/searchPhotoCustomAlbum", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
}
