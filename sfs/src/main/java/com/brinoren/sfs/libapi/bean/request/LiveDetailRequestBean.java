/*
 * Describes a GET request for getLiveDetail that identifies one item by contents_id, a nullable
 * Integer left null until setContents_id is called.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ライブ詳細取得処理を定義します。
 */
public class LiveDetailRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -6701336669655537118L;

	/**
	 * コンテンツID
	 */
	private Integer contents_id;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getLiveDetail",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

}
