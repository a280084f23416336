package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * コレクションと紐付くユーザーリスト取得APIを定義します。
 */
public class GetCollectionUserListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 130026460570379310L;
	
	/**
	 * 指定コンテンツにいいねしたユーザーを取得する場合指定します。
	 */
	private Integer composed_contents_id;
	
	/**
	 * 指定の個別コンテンツにいいねしたユーザーを取得する場合指定します
	 */
	private Integer contents_id;
	
	/**
	 * 指定のプレイリストにいいねしたユーザーを取得する場合指定します
	 */
	private Integer playlist_id;
	
	/**
	 * 指定のカスタムアルバムにいいねしたユーザーを取得する場合指定します
	 */
	private Integer custom_album_id;
	
	/**
	 * ページ番号
	 */
	private Integer page_no;
	
	/**
	 * 1ページあたりの数
	 */
	private Integer page_size;
	
	/**
	 * Four target IDs are held independently; nothing here stops more than one from being set or
	 * requires any, so the choice among them is left to the caller.
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getCollectionUserList",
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
		this.playlist_id = playlist_id;
	}

	/**
	 * カスタムアルバムID取得
	 * @return the custom_album_id
	 */
	public Integer getCustom_album_id() {
		return custom_album_id;
	}

	/**
	 * カスタムアルバムID設定
	 * @param custom_album_id the custom_album_id to set
	 */
	public void setCustom_album_id(Integer custom_album_id) {
		this.custom_album_id = custom_album_id;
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
		// Null until set, which keeps an unset page distinct from page zero.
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
		// Stored as given with no range check; zero, negative and null values pass through
		// unchanged.
		this.page_size = page_size;
	}

}
