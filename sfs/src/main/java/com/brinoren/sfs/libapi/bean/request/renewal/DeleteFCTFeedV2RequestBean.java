/*
 * Describes a POST to the v2/deleteFCTFeed endpoint that names one feed entry by article_no, a
 * boxed value left null until set; the URI comes from Property at each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class DeleteFCTFeedV2RequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 5354980302338633537L;

		
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/deleteFCTFeed", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST; 
	}

	private Integer article_no;	
		
	public  Integer getArticle_no() {
		return article_no;
	}
	public void setArticle_no( Integer article_no) {
		this.article_no = article_no;
	}
	
}
