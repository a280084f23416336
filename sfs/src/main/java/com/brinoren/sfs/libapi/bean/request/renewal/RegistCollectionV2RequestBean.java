package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * Request bean for the v2 registCollection endpoint, sent as an HTTP POST; it is multipart because
 * file can carry data with the collection.
 */
public class RegistCollectionV2RequestBean extends BaseMultipartRequestBean {
	/**
	 * collection_kind values run from 0 to 5. The setter does not check the range, so any other
	 * number passes through unchanged.
	 */
	public static final int COLLECTION_KIND_SCREENSHOT = 0;//スクリーンショット
	public static final int COLLECTION_KIND_MUSIC_TRACK = 1;//音楽トラック
	public static final int COLLECTION_KIND_MUSIC_PLAYLIST = 2;//音楽
	public static final int COLLECTION_KIND_BOOK = 3;//書籍
	public static final int COLLECTION_KIND_PHOTO = 4;//写真
	public static final int COLLECTION_KIND_CUSTOM_ALBUM = 5;//自作アルバム

	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/v2/registCollection",
				Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	/**
	 * All fields start null. This class does not enforce which of them a given collection_kind
	 * needs.
	 */
	private Integer collection_kind;
	private Integer composed_contents_id;
	private Integer contents_id;
	private Integer contents_type;
	private Integer playlist_id;
	private Integer custom_album_id;
	/**
	 * Stays null until set, so no start position is assumed here.
	 */
	private Integer start_position;
	/**
	 * The setter stores the given object itself, not a copy.
	 */
	private MultipartByte file;

	/**
	 * @return the collection_kind
	 */
	public Integer getCollection_kind() {
		return collection_kind;
	}

	/**
	 * @param collection_kind
	 *            the collection_kind
	 *            <p/>
	 *            <p/>
	 *            0:スクリーンショット 1:音楽 2:音楽 3:書籍 4:写真 5:自作アルバム
	 */
	public void setCollection_kind(Integer collection_kind) {
		this.collection_kind = collection_kind;
	}

	/**
	 * @return the composed_contents_id
	 */
	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}

	/**
	 * @param composed_contents_id
	 *            the composed_contents_id to set
	 */
	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	/**
	 * @return the contents_id
	 */
	public Integer getContents_id() {
		return contents_id;
	}

	/**
	 * @param contents_id
	 *            the contents_id to set
	 */
	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	/**
	 * @return the contents_type
	 */
	public Integer getContents_type() {
		return contents_type;
	}

	/**
	 * @param contents_type
	 *            the contents_type to set
	 */
	public void setContents_type(Integer contents_type) {
		this.contents_type = contents_type;
	}

	/**
	 * @return the playlist_id
	 */
	public Integer getPlaylist_id() {
		return playlist_id;
	}

	/**
	 * @param playlist_id
	 *            the playlist_id to set
	 */
	public void setPlaylist_id(Integer playlist_id) {
		this.playlist_id = playlist_id;
	}

	/**
	 * @return the custom_album_id
	 */
	public Integer getCustom_album_id() {
		return custom_album_id;
	}

	/**
	 * @param custom_album_id
	 *            the custom_album_id to set
	 */
	public void setCustom_album_id(Integer custom_album_id) {
		this.custom_album_id = custom_album_id;
	}

	/**
	 * @return the start_position
	 */
	public Integer getStart_position() {
		return start_position;
	}

	/**
	 * @param start_position
	 *            the start_position to set
	 */
	public void setStart_position(Integer start_position) {
		this.start_position = start_position;
	}

	/**
	 * @return the file
	 */
	public MultipartByte getFile() {
		return file;
	}

	/**
	 * @param file
	 *            the file to set
	 */
	public void setFile(MultipartByte file) {
		this.file = file;
	}

}
