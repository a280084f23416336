/*
 * Describes a POST to the v2/deleteCollection endpoint naming one collection by collection_id,
 * which is null until set; the URI is assembled from Property on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class DeleteCollectionV2RequestBean extends BaseRequestBean {

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/deleteCollection", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	private Integer collection_id;
	public Integer getCollection_id() {
		return collection_id;
	}
	public void setCollection_id(Integer collection_id) {
		this.collection_id = collection_id;
	}
   
}
