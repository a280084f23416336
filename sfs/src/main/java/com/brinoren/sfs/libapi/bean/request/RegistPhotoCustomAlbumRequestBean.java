package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Multipart POST bean for registPhotoCustomAlbum; file is the binary part, the rest are text and
 * id values.
 */
public class RegistPhotoCustomAlbumRequestBean extends BaseMultipartRequestBean {

	private static final long serialVersionUID = 145950038245777647L;
	/**
	 * Integer wrapper, so an unset id stays null rather than defaulting to 0.
	 */
	private Integer custom_album_id;
    private String title;
    private String caption;
    /**
     * Stored by reference, not copied; changing the array after setPhoto_ids changes what this
     * bean holds.
     */
    private Integer[] photo_ids;
    private MultipartByte file;
    private Integer thumbnail_kind;

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		// Both the configured version and a literal "v2" appear, e.g.
		// "<scheme>://<domain>/<version>/v2/registPhotoCustomAlbum".
		return String.format("%s://%s/%s/v2/registPhotoCustomAlbum", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	/**
	 * @return custom_album_id
	 */
	public Integer getCustom_album_id() {
		return custom_album_id;
	}
	/**
	 * @param custom_album_id セットする custom_album_id
	 */
	public void setCustom_album_id(Integer custom_album_id) {
		this.custom_album_id = custom_album_id;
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
	 * @return photo_ids
	 */
	public Integer[] getPhoto_ids() {
		return photo_ids;
	}
	/**
	 * @param photo_ids セットする photo_ids
	 */
	public void setPhoto_ids(Integer[] photo_ids) {
		this.photo_ids = photo_ids;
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
