/*
 * Builds a GET request to confirmPlayMusicTrack that carries a track content ID, a composed
 * content ID, a playlist ID and a play condition.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class ConfirmPlayMusicTrackRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = -2996181115628236186L;
	
	// Parameter
	private Integer track_contents_id;
	
	// Parameter
	private Integer composed_contents_id;
	
	// Parameter
	private Integer playlist_id;
	
	// Parameter
	private Integer play_condition;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/confirmPlayMusicTrack", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getTrack_contents_id() {
		return track_contents_id;
	}

	public void setTrack_contents_id(Integer track_contents_id) {
		this.track_contents_id = track_contents_id;
	}

	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}

	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	public Integer getPlaylist_id() {
		return playlist_id;
	}

	public void setPlaylist_id(Integer playlist_id) {
		this.playlist_id = playlist_id;
	}
	
	public Integer getPlay_condition() {
		return play_condition;
	}

	public void setPlay_condition(Integer play_condition) {
		this.play_condition = play_condition;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
