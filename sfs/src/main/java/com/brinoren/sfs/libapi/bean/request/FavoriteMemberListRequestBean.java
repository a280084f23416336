/*
 * Describes a parameterless GET request for getFavoriteMemberList, whose address joins the scheme,
 * domain and version from Property under that endpoint name.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * お気に入りメンバーリスト取得APIを定義します。
 */
public class FavoriteMemberListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -1211509088978664143L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFavoriteMemberList",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}
}
