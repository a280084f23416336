/*
 * Describes a GET to the v2/getFCTFeedCommentList endpoint for one feed entry, chosen by
 * article_no and feed_type, with page_no and page_size for paging. All four are primitive ints, so
 * an unset one reads as 0.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class FCTFeedCommentListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = 736995103586688891L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getFCTFeedCommentList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET; 
	}
	/**
	 * The setters make no range checks: negative or zero values are stored as given.
	 */
	private int article_no;	
	private int feed_type;
	private int page_no;	
	private int page_size;
	
	public int getArticle_no() {
		return article_no;
	}
	public void setArticle_no(int integer) {
		this.article_no = integer;
	}	
	public int getFeed_type() {
		return feed_type;
	}
	public void setFeed_type(int integer) {
		this.feed_type = integer;
	}	
	
	public int getPage_no() {
		return page_no;
	}
	public void setPage_no(int integer) {
		this.page_no = integer;
	}
	public int getPage_size() {
		return page_size;
	}
	public void setPage_size(int integer) {
		this.page_size = integer;
	}
	
}
