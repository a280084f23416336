/*
 * Describes a GET request whose URI ends in v2/getFilterKey rather than a genre-named path,
 * carrying one nullable filter_category value.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ジャンルリストの取得 処理情報を定義します。
 */
public class GenreListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -1113052409245435476L;

	private Integer filter_category;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getFilterKey",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}

	public void setFilter_category(Integer filter_category) {
		this.filter_category = filter_category;
	}

	public Integer getFilter_category() {
		return filter_category;
	}
}
