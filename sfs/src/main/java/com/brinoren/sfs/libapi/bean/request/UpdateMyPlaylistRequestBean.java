/*
 * Describes a POST to the updateMyPlaylist endpoint on the multipart base, so it can hold a file
 * part next to plain values. Its URI is rebuilt from Property on each call, and every field starts
 * as null until its setter runs.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class UpdateMyPlaylistRequestBean extends BaseMultipartRequestBean {
	
	/**
	 * Fixed so Java serialization keeps matching stream versions; changing it stops instances
	 * stored under the old value from being read back.
	 */
	private static final long serialVersionUID = 6696319780566987633L;

	
		
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/updateMyPlaylist", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST; 
	}
	
	
		
	private Integer playlist_id;	
		
	private String title;
	
	private String caption;
	
	/**
	 * The setter keeps the caller's array reference, so later changes to that array show through
	 * the getter.
	 */
	private Integer[] track_id_list;
	
	private BaseMultipartRequestBean.MultipartByte file;
	
	private Integer thumbnail_kind;
	
	public  Integer getPlaylist_id() {
		return playlist_id;
	}
	public void setPlaylist_id( Integer playlist_id ) {
		this.playlist_id = playlist_id;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getCaption() {
		return caption;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}	
	
	public  Integer[] getTrack_id_list() {
		return track_id_list;
	}
	public void setTrack_id_list( Integer[] track_id_list ) {
		this.track_id_list = track_id_list;
	}
	
	public MultipartByte getFile() {
		return file;
	}
	public void setFile(MultipartByte file) {
		this.file = file;
	}	
	
	public  Integer getThumbnail_kind() {
		return thumbnail_kind;
	}
	public void setThumbnail_kind( Integer thumbnail_kind ) {
		this.thumbnail_kind = thumbnail_kind;
	}
	 
}
