package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Multipart request bean for registMyPlaylist; the image travels in a MultipartByte field next to
 * plain text and id fields.
 */
public class RegistMyPlaylistRequestBean extends BaseMultipartRequestBean {

	/**
	 * Changing this value stops previously serialized instances from deserializing into this
	 * class.
	 */
	private static final long serialVersionUID = 1189633681999711196L;
	private String title;
    private String caption;
    /**
     * The setter keeps the caller's array itself, so later edits to that array show up here.
     */
    private Integer[] track_id_list;
    private MultipartByte file;
    private Integer thumbnail_kind;
    
	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		// Property is read on every call, giving "<scheme>://<domain>/<version>/registMyPlaylist".
		return String.format("%s://%s/%s/registMyPlaylist", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	/**
	 * @return title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title セットする title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return caption
	 */
	public String getCaption() {
		return caption;
	}
	/**
	 * @param caption セットする caption
	 */
	public void setCaption(String caption) {
		this.caption = caption;
	}
	/**
	 * @return track_id_list
	 */
	public Integer[] getTrack_id_list() {
		return track_id_list;
	}
	/**
	 * @param track_id_list セットする track_id_list
	 */
	public void setTrack_id_list(Integer[] track_id_list) {
		this.track_id_list = track_id_list;
	}
	/**
	 * @return file
	 */
	public MultipartByte getFile() {
		return file;
	}
	/**
	 * @param file セットする file
	 */
	public void setFile(MultipartByte file) {
		this.file = file;
	}
	/**
	 * @return thumbnail_kind
	 */
	public Integer getThumbnail_kind() {
		return thumbnail_kind;
	}
	/**
	 * @param thumbnail_kind セットする thumbnail_kind
	 */
	public void setThumbnail_kind(Integer thumbnail_kind) {
		this.thumbnail_kind = thumbnail_kind;
	}
	/**
	 * @return serialVersionUID
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
    
}
