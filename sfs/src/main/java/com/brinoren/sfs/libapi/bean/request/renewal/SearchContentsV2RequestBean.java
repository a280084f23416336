package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * Request bean for the v2 searchContents endpoint, sent as an HTTP GET with a kind, a keyword and
 * paging.
 */
public class SearchContentsV2RequestBean extends BaseRequestBean {
	/**
	 * Named contents_kind values run from 1 to 5. setContents_kind accepts any Integer without
	 * checking it.
	 */
	public static final int CONTENTS_KIND_MOVIE = 1;
	public static final int CONTENTS_KIND_MUSIC_ALBUME = 2;
	public static final int CONTENTS_KIND_PHOTO = 3;
	public static final int CONTENTS_KIND_LIVE = 4;
	public static final int CONTENTS_KIND_BOOK = 5;
	private static final long serialVersionUID = 628031595323043947L;

	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/v2/searchContents",
				Property.getApiUrlScheme(), Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/**
	 * Paging fields stay null until set; no default page number or size is applied here.
	 */
	private Integer contents_kind;
	private String keyword;
	private Integer page_no;
	private Integer page_size;

	public Integer getContents_kind() {
		return contents_kind;
	}

	/**
	 * @param contents_kind
	 *            1:動画 2:音楽 3:写真 4:ライブ 5:書籍
	 */
	public void setContents_kind(Integer contents_kind) {
		this.contents_kind = contents_kind;
	}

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
