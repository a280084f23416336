/*
 * Describes the removePlaylistFromFavorite call, sent with GET, identified by a single Integer
 * playlist id.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class RemovePlaylistFromFavoriteRequestBean extends
		BaseRequestBean {

	private static final long serialVersionUID = -5448509391054646810L;
	/**
	 * Integer wrapper, so an unset id is null rather than zero.
	 */
	private Integer playlist_id;
	
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/removePlaylistFromFavorite", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}
	/**
	 * @return playlist_id
	 */
	public Integer getPlaylist_id() {
		return playlist_id;
	}
	/**
	 * @param playlist_id セットする playlist_id
	 */
	public void setPlaylist_id(Integer playlist_id) {
		this.playlist_id = playlist_id;
	}
	/**
	 * @return serialVersionUID
	 */
	public static long getSerialVersionUID() {
		// Static accessor for the serialization constant; it needs no instance.
		return serialVersionUID;
	}
	
	
}
