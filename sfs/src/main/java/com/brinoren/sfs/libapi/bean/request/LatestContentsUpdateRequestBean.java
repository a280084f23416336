package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * コンテンツ最終更新日取得処理を定義します。
 */
public class LatestContentsUpdateRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 2856450969804433537L;

	@Override
	public String getRequestURI() {
		// The path is v/latestContentsUpdate for version v, with a lowercase first letter and no
		// v2 segment.
		return String.format("%s://%s/%s/latestContentsUpdate",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}

}
