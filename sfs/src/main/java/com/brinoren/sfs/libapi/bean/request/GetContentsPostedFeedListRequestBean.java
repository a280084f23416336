package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * コンテンツ毎フィードリスト取得APIを定義します。
 */
public class GetContentsPostedFeedListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 8091747424947945915L;
	
	/**
	 * 指定コンテンツのフィードを取得する場合指定します。
	 */
	private Integer composed_contents_id;
	
	/**
	 * 指定の個別コンテンツのフィードを取得する場合指定します
	 */
	private Integer contents_id;
	
	/**
	 * ページ番号
	 */
	private Integer page_no;
	
	/**
	 * 1ページあたりの数
	 */
	private Integer page_size;
	
	/**
	 * Composed and individual content IDs are separate fields; both can be set at once, and this
	 * class does not pick between them.
	 */
	@Override
	public String getRequestURI() {
		// Rebuilt from Property on every call; with version v the path ends
		// v/v2/getContentsPostedFeedList.
		return String.format("%s://%s/%s/v2/getContentsPostedFeedList",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}
	
	/**
	 * 指定コンテンツID取得
	 * @return the composed_contents_id
	 */
	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}

	/**
	 * 指定コンテンツID設定
	 * @param composed_contents_id the composed_contents_id to set
	 */
	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	/**
	 * コンテンツID取得
	 * @return the contents_id
	 */
	public Integer getContents_id() {
		return contents_id;
	}

	/**
	 * コンテンツID設定
	 * @param contents_id the contents_id to set
	 */
	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}
	
	/**
	 * ページ番号取得
	 * @return the page_no
	 */
	public Integer getPage_no() {
		return page_no;
	}

	/**
	 * @param page_no the page_no to set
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
	 * @param page_size the page_size to set
	 */
	public void setPage_size(Integer page_size) {
		// Page size is stored unchecked; zero or negative values are passed on as given.
		this.page_size = page_size;
	}
}
