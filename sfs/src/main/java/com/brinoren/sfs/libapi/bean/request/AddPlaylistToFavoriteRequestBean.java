/*
 * Builds a GET request to the addPlaylistToFavorite endpoint. Its one parameter, playlist_id,
 * becomes a request parameter through the reflection in BaseRequestBean.serializeObject, and it is
 * left out when null.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class AddPlaylistToFavoriteRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 5225140988136941513L;
	
	// Parameter
	private Integer playlist_id;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/addPlaylistToFavorite", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getPlaylist_id() {
		return playlist_id;
	}

	public void setPlaylist_id(Integer playlist_id) {
		this.playlist_id = playlist_id;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
