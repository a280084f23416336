package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * プレイリスト毎フィードリスト取得処理を定義します。
 */
public class GetMusicPlaylistPostedFeedListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -4030269097853767138L;
	
	/**
	 * プレイリストID
	 */
	private Integer playlist_id;
	
	/**
	 * ページ番号
	 */
	private Integer page_no;
	
	/**
	 * 1ページあたりの数
	 */
	private Integer page_size;

	@Override
	public String getRequestURI() {
		// Built from Property at each call; with version v the path is
		// v/v2/getMusicPlaylistPostedFeedList.
		return String.format("%s://%s/%s/v2/getMusicPlaylistPostedFeedList",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}

	/**
	 * プレイリストID取得
	 * @return the playlist_id
	 */
	public Integer getPlaylist_id() {
		return playlist_id;
	}

	/**
	 * プレイリストID設定
	 * @param playlist_id the playlist_id to set
	 */
	public void setPlaylist_id(Integer playlist_id) {
		// Stored as given; null or non-positive IDs are not rejected here.
		this.playlist_id = playlist_id;
	}

	/**
	 * ページ番号取得
	 * @return the page_no
	 */
	public Integer getPage_no() {
		return page_no;
	}

	/**
	 * ページ番号設定
	 * @param page_no the page_no to set
	 */
	public void setPage_no(Integer page_no) {
		// Page number and size are independent boxed fields, so either may stay null while the
		// other is set.
		this.page_no = page_no;
	}

	/**
	 * 1ページあたりの数取得
	 * @return the page_size
	 */
	public Integer getPage_size() {
		return page_size;
	}

	/**
	 * 1ページあたりの数設定
	 * @param page_size the page_size to set
	 */
	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
}
