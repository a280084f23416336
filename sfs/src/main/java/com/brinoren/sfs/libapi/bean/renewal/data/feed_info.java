/*
 * Carries one feed entry as a flat set of values and arrays built from the other beans in this
 * package, with plain getters and setters and no logic between them. Most scalars are boxed
 * Integer, so an absent value stays null and unboxing it throws NullPointerException. article_no
 * and feed_type are primitive int and read 0 until set. Array getters return the stored array
 * itself, so a caller that edits an element changes what every other holder of this feed_info
 * sees. Counts and the feed-level internal-link fields sit beside related arrays without being
 * derived from them.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の feed_info.
 */
public class feed_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private String any_link_label;
	private String any_link_uri;
	private String article_date;
	/**
	 * Primitive int: a feed_info whose number was never set reports 0, so getArticle_no cannot
	 * tell an unset number from a real 0.
	 */
	private int article_no;
	private String article_title;
	private String body_text;
	/**
	 * Stored apart from comment_users. A count of 12 beside a 3-element array is possible, because
	 * nothing here keeps the two in step.
	 */
	private Integer comment_count;
	private user_info[] comment_users;
	/**
	 * Same element type as post_contents, which holds one value rather than an array.
	 */
	private attachment_contents_info[] contents;
	private contents_link_info[] contents_links;
	private Integer draft_flg;
	/**
	 * The element type is extenal_link_info, as that class is declared. external_links_url below
	 * is a single string set on its own, not taken from this array.
	 */
	private extenal_link_info[] external_links;
	private String external_links_url;
	private fannews_link_info[] fannews_links;
	/**
	 * Primitive like article_no, so an unset type and a type of 0 both read back as 0.
	 */
	private int feed_type;
	/**
	 * The field shares its name with its element type. In type positions Java resolves that name
	 * to the class, so the declaration and its accessors compile.
	 */
	private hash_tag_info[] hash_tag_info;
	private String icon;
	/**
	 * Like comment_count, this is kept apart from iine_users and is not recomputed when that array
	 * is replaced.
	 */
	private Integer iine_count;
	private Integer iine_flg;
	private user_info[] iine_users;
	/**
	 * These two repeat at feed level fields that internal_link_info holds per link. Setting them
	 * never updates internal_links, and setting internal_links never updates them.
	 */
	private Integer internal_link_article_no;
	private Integer internal_link_members_only_flg;
	private internal_link_info[] internal_links;
	private Integer members_only_flg;
	private Integer membership_number;
	private String nickname;
	private attachment_contents_info post_contents;
	private Integer translatable;
	private web_contents_link_info[] web_contents_links;
	private Integer disp_order;
	/**
	 * The element type feed_tag_info declares only serialVersionUID, so each element carries no
	 * readable data.
	 */
	private feed_tag_info[] hash_tags_nm;
	/**
	 * Boxed here, while hash_tag_info keeps its item_seq as a primitive int.
	 */
	private Integer item_seq;
	private Integer owner;

	public String getAny_link_label() {
		return any_link_label;
	}

	public void setAny_link_label(String any_link_label) {
		this.any_link_label = any_link_label;
	}

	public String getAny_link_uri() {
		return any_link_uri;
	}

	public void setAny_link_uri(String any_link_uri) {
		this.any_link_uri = any_link_uri;
	}

	public String getArticle_date() {
		return article_date;
	}

	public void setArticle_date(String article_date) {
		this.article_date = article_date;
	}

	public int getArticle_no() {
		return article_no;
	}

	public void setArticle_no(int article_no) {
		this.article_no = article_no;
	}

	public String getArticle_title() {
		return article_title;
	}

	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}

	public String getBody_text() {
		return body_text;
	}

	public void setBody_text(String body_text) {
		this.body_text = body_text;
	}

	public Integer getComment_count() {
		return comment_count;
	}

	public void setComment_count(Integer comment_count) {
		this.comment_count = comment_count;
	}

	public user_info[] getComment_users() {
		return comment_users;
	}

	public void setComment_users(user_info[] comment_users) {
		this.comment_users = comment_users;
	}

	public attachment_contents_info[] getContents() {
		return contents;
	}

	public void setContents(attachment_contents_info[] contents) {
		this.contents = contents;
	}

	public contents_link_info[] getContents_links() {
		return contents_links;
	}

	public void setContents_links(contents_link_info[] contents_links) {
		this.contents_links = contents_links;
	}

	public Integer getDraft_flg() {
		return draft_flg;
	}

	public void setDraft_flg(Integer draft_flg) {
		this.draft_flg = draft_flg;
	}

	public extenal_link_info[] getExternal_links() {
		return external_links;
	}

	public void setExternal_links(extenal_link_info[] external_links) {
		this.external_links = external_links;
	}

	public String getExternal_links_url() {
		return external_links_url;
	}

	public void setExternal_links_url(String external_links_url) {
		this.external_links_url = external_links_url;
	}

	public fannews_link_info[] getFannews_links() {
		return fannews_links;
	}

	public void setFannews_links(fannews_link_info[] fannews_links) {
		this.fannews_links = fannews_links;
	}

	public int getFeed_type() {
		return feed_type;
	}

	public void setFeed_type(int feed_type) {
		this.feed_type = feed_type;
	}

	public hash_tag_info[] getHash_tag_info() {
		return hash_tag_info;
	}

	public void setHash_tag_info(hash_tag_info[] hash_tag_info) {
		this.hash_tag_info = hash_tag_info;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public Integer getIine_count() {
		return iine_count;
	}

	public void setIine_count(Integer iine_count) {
		this.iine_count = iine_count;
	}

	public Integer getIine_flg() {
		return iine_flg;
	}

	public void setIine_flg(Integer iine_flg) {
		this.iine_flg = iine_flg;
	}

	public user_info[] getIine_users() {
		return iine_users;
	}

	public void setIine_users(user_info[] iine_users) {
		this.iine_users = iine_users;
	}

	public Integer getInternal_link_article_no() {
		return internal_link_article_no;
	}

	public void setInternal_link_article_no(Integer internal_link_article_no) {
		this.internal_link_article_no = internal_link_article_no;
	}

	public Integer getInternal_link_members_only_flg() {
		return internal_link_members_only_flg;
	}

	public void setInternal_link_members_only_flg(Integer internal_link_members_only_flg) {
		this.internal_link_members_only_flg = internal_link_members_only_flg;
	}

	public internal_link_info[] getInternal_links() {
		return internal_links;
	}

	public void setInternal_links(internal_link_info[] internal_links) {
		this.internal_links = internal_links;
	}

	public Integer getMembers_only_flg() {
		return members_only_flg;
	}

	public void setMembers_only_flg(Integer members_only_flg) {
		this.members_only_flg = members_only_flg;
	}

	public Integer getMembership_number() {
		return membership_number;
	}

	public void setMembership_number(Integer membership_number) {
		this.membership_number = membership_number;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public attachment_contents_info getPost_contents() {
		return post_contents;
	}

	public void setPost_contents(attachment_contents_info post_contents) {
		this.post_contents = post_contents;
	}

	public Integer getTranslatable() {
		return translatable;
	}

	public void setTranslatable(Integer translatable) {
		this.translatable = translatable;
	}

	public web_contents_link_info[] getWeb_contents_links() {
		return web_contents_links;
	}

	public void setWeb_contents_links(web_contents_link_info[] web_contents_links) {
		this.web_contents_links = web_contents_links;
	}

	public Integer getDisp_order() {
		return disp_order;
	}

	public void setDisp_order(Integer disp_order) {
		this.disp_order = disp_order;
	}

	public feed_tag_info[] getHash_tags_nm() {
		return hash_tags_nm;
	}

	public void setHash_tags_nm(feed_tag_info[] hash_tags_nm) {
		this.hash_tags_nm = hash_tags_nm;
	}

	public Integer getItem_seq() {
		return item_seq;
	}

	public void setItem_seq(Integer item_seq) {
		this.item_seq = item_seq;
	}

	public Integer getOwner() {
		return owner;
	}

	public void setOwner(Integer owner) {
		this.owner = owner;
	}

	/**
	 * Declared after the accessors but handled the same way: the stored array is returned as is.
	 */
	private thumbnail_info[] thumbnails;

	public thumbnail_info[] getThumbnails() {
		return thumbnails;
	}

	public void setThumbnails(thumbnail_info[] thumbnails) {
		this.thumbnails = thumbnails;
	}
}
