package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * Request bean for the v2 searchFeed endpoint, sent as an HTTP GET with a keyword and paging.
 */
public class SearchFeedV2RequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 7351652988226605092L;

	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/v2/searchFeed",
				Property.getApiUrlScheme(), Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/**
	 * All three fields stay null until set; no default page number or size is applied here.
	 */
	private String keyword;
	private Integer page_no;
	private Integer page_size;

	/**
	 * @return the keyword
	 */
	public String getKeyword() {
		return keyword;
	}

	/**
	 * @param keyword
	 *            the keyword to set
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * @return the page_no
	 */
	public Integer getPage_no() {
		return page_no;
	}

	/**
	 * @param page_no
	 *            the page_no to set
	 */
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	/**
	 * @return the page_size
	 */
	public Integer getPage_size() {
		return page_size;
	}

	/**
	 * @param page_size
	 *            the page_size to set
	 */
	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

}
