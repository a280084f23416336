package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * プッシュステータスの取得処理を定義します。
 */
public class GetPushStatusRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 2435562114003297447L;

	@Override
	public String getRequestURI() {
		// No v2 segment: with version v the path is v/getPushStatus, rebuilt each call.
		return String.format("%s://%s/%s/getPushStatus",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}
}
