/*
 * Models a POST to postGoodsApplicant that carries a single goods id. The path has no v2 segment
 * and is rebuilt from Property values on each getRequestURI call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class PostGoodsApplicantRequestBean extends BaseRequestBean {
	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/postGoodsApplicant", Property.getApiUrlScheme(),
				Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	/**
	 * Null until setGoods_id is called, and nothing here checks its range.
	 */
	private Integer goods_id;

	/**
	 * @return the goods_id
	 */
	public Integer getGoods_id() {
		return goods_id;
	}

	/**
	 * @param goods_id the goods_id to set
	 */
	public void setGoods_id(Integer goods_id) {
		this.goods_id = goods_id;
	}

}
