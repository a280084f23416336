/*
 * Describes a POST to the v2/deleteFCTFeedComment endpoint that names a comment by comment_seq
 * together with a feed_type, both boxed and null until set. The URI is built from Property's
 * scheme, domain and version on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class DeleteFCTFeedCommentV2RequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -317396250399126008L;

		
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/deleteFCTFeedComment", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST; 
	}

	private Integer comment_seq;	
	public  Integer getComment_seq() {
		return comment_seq;
	}
	public void setComment_seq( Integer comment_seq ) {
		this.comment_seq = comment_seq;
	}
	
	/**
	 * Boxed, so an unset value stays null rather than 0.
	 */
	private Integer feed_type;
	public Integer getFeed_type() {
		return feed_type;
	}
	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}
	
}
