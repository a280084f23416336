/*
 * Describes a parameterless GET request for v2/getFCTRecommendedFollow, with its address joined
 * from the Property scheme, domain and version each time it is asked for.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * おすすめフォロー取得処理を定義します。
 */
public class GetFCTRecommendedFollowRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -705531782436167164L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getFCTRecommendedFollow",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}
}
