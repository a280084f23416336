/*
 * Builds a GET request to getBookPlayParam that carries contents_id, composed_contents_id and
 * book_story_resid. BaseRequestBean turns each non-null field into a parameter keyed by its field
 * name.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class BookPlayParamRequestBean extends BaseRequestBean {
	
	// Parameter
	private Integer contents_id;
	
	// Parameter
	private Integer composed_contents_id;
	
	// Parameter
	private String book_story_resid;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getBookPlayParam", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}

	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	public String getBook_story_resid() {
		return book_story_resid;
	}

	public void setBook_story_resid(String book_story_resid) {
		this.book_story_resid = book_story_resid;
	}
	
}
