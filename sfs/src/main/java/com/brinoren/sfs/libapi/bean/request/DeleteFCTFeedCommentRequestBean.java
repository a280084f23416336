/*
 * Describes an HTTP POST to the deleteFCTFeedComment endpoint that carries a feed post number and
 * a comment number. A caller fills both through setters, and the endpoint URI is rebuilt from
 * Property settings on every call.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：フィードコメント削除
 *
 */
public class DeleteFCTFeedCommentRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 3151479001436324077L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/deleteFCTFeedComment", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	/** フィードポスト番号 */
	private Integer article_no;

	/** コメント番号 */
	private Integer comment_id;

	/**
	 * フィードポスト番号を取得します。
	 * @return フィードポスト番号
	 */
	public Integer getArticle_no() {
		return this.article_no;
	}

	/**
	 * フィードポスト番号を設定します。
	 * @param article_no フィードポスト番号
	 */
	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	/**
	 * コメント番号を取得します。
	 * @return コメント番号
	 */
	public Integer getComment_id() {
		return this.comment_id;
	}

	/**
	 * コメント番号を設定します。
	 * @param comment_id コメント番号
	 */
	public void setComment_id(Integer comment_id) {
		this.comment_id = comment_id;
	}

}
