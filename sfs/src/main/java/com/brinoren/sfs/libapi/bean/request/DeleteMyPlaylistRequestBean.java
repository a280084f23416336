/*
 * Describes a request to the deleteMyPlaylist endpoint that names one playlist by playlist_id and
 * is sent with HTTP GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ＜SFS APIv2＞マイプレイリスト削除を行う。
 *
 */
public class DeleteMyPlaylistRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -2966720106991384850L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/deleteMyPlaylist", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		// Unlike the fan club delete beans here, which use POST, this deletion goes out as GET.
		return RequestMethod.HTTP_GET;
	}

	private Integer playlist_id;

	public Integer getPlaylist_id() {
		return playlist_id;
	}
	public void setPlaylist_id(Integer playlist_id) {
		this.playlist_id = playlist_id;
	}

	/**
	 * Static accessor that returns the class's serialization constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
