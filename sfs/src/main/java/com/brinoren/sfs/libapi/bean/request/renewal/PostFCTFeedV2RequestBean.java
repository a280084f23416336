package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseMultipartRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * Request bean for the v2 postFCTFeed endpoint, sent as an HTTP POST; it is multipart because
 * files carries file data alongside the id, kind and url arrays.
 */
public class PostFCTFeedV2RequestBean extends BaseMultipartRequestBean {
	/**
	 * These five fields have setters only. The post ID setters use camelCase names rather than the
	 * snake_case field names.
	 */
	private Integer post_composed_contents_id;
	private Integer post_contents_id;
	private Integer post_playlist_id;
	private Integer post_custom_album_id;
	private String extrainfo_jasrac;
	/**
	 * Named attachment kind values are 1, 2 and 4; no constant is defined for 3.
	 */
	public static final int ATTACHMENT_KINDS_PHOTO = 1;
	public static final int ATTACHMENT_KINDS_COLLECTION = 2;
	public static final int ATTACHMENT_KINDS_USER_VIDEO = 4;
	/**
	 * Off and on are 0 and 1.
	 */
	public static final int FLAG_OFF = 0;
	public static final int FLAG_ON = 1;

	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/v2/postFCTFeed",
				Property.getApiUrlScheme(), Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	private Integer article_no;

	private String body_text;
	/**
	 * Array setters keep the caller's array itself, not a copy, and the getters return that same
	 * array. Changing it later changes this request.
	 */
	private Integer[] item_seqs;
	private String[] hash_tag_nms;
	private Integer[] thumbnail_ids;
	private Integer[] attachment_ids;
	private Integer[] attachment_kinds;
	private String[] attachment_urls;
	private MultipartByte[] files;
	/**
	 * Stays null until set, like every field of this bean.
	 */
	private Integer draft_flg;

	/**
	 * @return the article_no
	 */
	public Integer getArticle_no() {
		return article_no;
	}

	/**
	 * @param article_no the article_no to set
	 */
	public void setArticle_no(Integer article_no) {
		this.article_no = article_no;
	}

	/**
	 * @return the body_text
	 */
	public String getBody_text() {
		return body_text;
	}

	/**
	 * @param body_text the body_text to set
	 */
	public void setBody_text(String body_text) {
		this.body_text = body_text;
	}

	/**
	 * @return the item_seqs
	 */
	public Integer[] getItem_seqs() {
		return item_seqs;
	}

	/**
	 * @param item_seqs the item_seqs to set
	 */
	public void setItem_seqs(Integer[] item_seqs) {
		this.item_seqs = item_seqs;
	}

	/**
	 * @return the hash_tag_nms
	 */
	public String[] getHash_tag_nms() {
		return hash_tag_nms;
	}

	/**
	 * @param hash_tag_nms the hash_tag_nms to set
	 */
	public void setHash_tag_nms(String[] hash_tag_nms) {
		this.hash_tag_nms = hash_tag_nms;
	}

	/**
	 * @return the thumbnail_ids
	 */
	public Integer[] getThumbnail_ids() {
		return thumbnail_ids;
	}

	/**
	 * @param thumbnail_ids the thumbnail_ids to set
	 */
	public void setThumbnail_ids(Integer[] thumbnail_ids) {
		this.thumbnail_ids = thumbnail_ids;
	}

	/**
	 * @return the attachment_ids
	 */
	public Integer[] getAttachment_ids() {
		return attachment_ids;
	}

	/**
	 * @param attachment_ids the attachment_ids to set
	 */
	public void setAttachment_ids(Integer[] attachment_ids) {
		this.attachment_ids = attachment_ids;
	}

	/**
	 * @return the attachment_kinds
	 */
	public Integer[] getAttachment_kinds() {
		return attachment_kinds;
	}

	/**
	 * @param attachment_kinds the attachment_kinds to set
	 */
	public void setAttachment_kinds(Integer[] attachment_kinds) {
		this.attachment_kinds = attachment_kinds;
	}

	/**
	 * @return the attachment_urls
	 */
	public String[] getAttachment_urls() {
		return attachment_urls;
	}

	/**
	 * @param attachment_urls the attachment_urls to set
	 */
	public void setAttachment_urls(String[] attachment_urls) {
		this.attachment_urls = attachment_urls;
	}

	/**
	 * @return the files
	 */
	public MultipartByte[] getFiles() {
		return files;
	}

	/**
	 * @param files the files to set
	 */
	public void setFiles(MultipartByte[] files) {
		this.files = files;
	}

	/**
	 * @return the draft_flg
	 */
	public Integer getDraft_flg() {
		return draft_flg;
	}

	/**
	 * @param draft_flg the draft_flg to set
	 */
	public void setDraft_flg(Integer draft_flg) {
		this.draft_flg = draft_flg;
	}

	/**
	 * @param post_composed_contents_id the post_composed_contents_id to set
	 */
	public void setPostComposedContentsID(Integer post_composed_contents_id) {
		this.post_composed_contents_id = post_composed_contents_id;
	}

	/**
	 * @param post_contents_id the post_contents_id to set
	 */
	public void setPostContentsID(Integer post_contents_id) {
		this.post_contents_id = post_contents_id;
	}

	/**
	 * @param post_playlist_id the post_playlist_id to set
	 */
	public void setPostPlaylistID(Integer post_playlist_id) {
		this.post_playlist_id = post_playlist_id;
	}

	/**
	 * @param post_custom_album_id the post_custom_album_id to set
	 */
	public void setPostCustomAlbumID(Integer post_custom_album_id) {
		this.post_custom_album_id = post_custom_album_id;
	}

	public void setExtrainfo_jasrac(String extrainfo_jasrac) {
		this.extrainfo_jasrac = extrainfo_jasrac;
	}
}
