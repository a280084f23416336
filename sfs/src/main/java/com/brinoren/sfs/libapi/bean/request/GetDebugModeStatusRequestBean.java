/*
 * Describes a parameterless GET request for the v2/getDebugModeStatus endpoint, with its address
 * built on each call from the scheme, domain and version that Property returns.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * リリースモードデバッグモードステータスの取得処理を定義します。
 */
public class GetDebugModeStatusRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 5229226873813774444L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getDebugModeStatus",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}
}
