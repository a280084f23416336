/*
 * Holds the detail of one feed entry: getData() leads to DataAttr, which keeps the entry's type
 * code, text, author fields, counts, links, thumbnails and an array of the nested contents_info
 * records. The public constants name the int codes for feed types, content kinds and on/off flags,
 * but the bean stores whatever values it is given and checks none of them.
 */
package com.brinoren.sfs.libapi.bean.response.renewal;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.renewal.data.thumbnail_info;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;

import java.io.Serializable;

public class FCTFeedDetailResponseBean extends BaseResponseBean {
	/**
	 * Feed type codes run 0 to 9 without gaps; an unset feed_type reads 0, which equals
	 * FEED_TYPE_OFFICIAL, so a missing type cannot be told apart from that one.
	 */
	public static final int FEED_TYPE_OFFICIAL = 0;
	public static final int FEED_TYPE_VOD = 1;
	public static final int FEED_TYPE_USER_PHOTO = 2;
	public static final int FEED_TYPE_PHOTO = 3;
	public static final int FEED_TYPE_TRACK = 4;
	public static final int FEED_TYPE_PLAY_LIST = 5;
	public static final int FEED_TYPE_BOOK = 6;
	public static final int FEED_TYPE_TEXT = 7;
	public static final int FEED_TYPE_COLLECTION = 8;
	public static final int FEED_TYPE_MIXED = 9;
	/**
	 * On/off values 0 and 1; the int fields ending in _flg are not limited to these, so a value
	 * such as 2 is kept as given.
	 */
	public static final int FLG_OFF = 0;
	public static final int FLG_ON = 1;
	/**
	 * Pinned serial version for Java serialization; changing it makes instances serialized with
	 * the old value unreadable.
	 */
	private static final long serialVersionUID = 726348226235368228L;
	/**
	 * Null until setData is called.
	 */
	private DataAttr data;
	public DataAttr getData() {
		return data;
	}
	public void setData(DataAttr data) {
		this.data = data;
	}
	public static class DataAttr {
		/**
		 * Element type of the contents array; it implements Serializable with its own fixed
		 * serialVersionUID, so that value must stay unchanged for earlier serialized instances to
		 * load.
		 */
		public static class contents_info implements Serializable {
			private static final long serialVersionUID = -8016492564621631189L;
			/**
			 * Kind codes start at 1, unlike the feed types, so an unset contents_kind of 0 matches
			 * none of the five kinds.
			 */
			public static final int CONTENTS_KIND_PHOTO = 1;
			public static final int CONTENTS_KIND_VOD = 2;
			public static final int CONTENTS_KIND_TRACK = 3;
			public static final int CONTENTS_KIND_PLAYLIST = 4;
			public static final int CONTENTS_KIND_BOOK = 5;

			private int contents_kind;
			/**
			 * Every numeric field here is a primitive int, so an id that was not set reads 0
			 * rather than null; only the String fields can be null.
			 */
			private int composed_contents_id;
			private int contents_id;
			private int playlist_id;
			private String title;
			private String composed_title;
			/**
			 * movie_id is a String, unlike the int ids around it, so it keeps any text as given
			 * and can be null.
			 */
			private String movie_id;
			/**
			 * start_position and duration are stored as given; nothing here checks that
			 * start_position falls within duration.
			 */
			private int start_position;
			private int duration;

			public int getContents_kind() {
				return contents_kind;
			}

			public void setContents_kind(int contents_kind) {
				this.contents_kind = contents_kind;
			}

			public int getComposed_contents_id() {
				return composed_contents_id;
			}

			public void setComposed_contents_id(int composed_contents_id) {
				this.composed_contents_id = composed_contents_id;
			}

			public int getContents_id() {
				return contents_id;
			}

			public void setContents_id(int contents_id) {
				this.contents_id = contents_id;
			}

			public int getPlaylist_id() {
				return playlist_id;
			}

			public void setPlaylist_id(int playlist_id) {
				this.playlist_id = playlist_id;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getComposed_title() {
				return composed_title;
			}

			public void setComposed_title(String composed_title) {
				this.composed_title = composed_title;
			}

			public String getMovie_id() {
				return movie_id;
			}

			public void setMovie_id(String movie_id) {
				this.movie_id = movie_id;
			}

			public int getStart_position() {
				return start_position;
			}

			public void setStart_position(int start_position) {
				this.start_position = start_position;
			}

			public int getDuration() {
				return duration;
			}

			public void setDuration(int duration) {
				this.duration = duration;
			}

		}

		/**
		 * Independent of the contents_kind values inside contents; no code here keeps the two
		 * consistent.
		 */
		private int feed_type;
		/**
		 * The array fields thumbnails, contents, iine_users and hash_tag_info are handed out by
		 * reference from their getters, so a caller's edits change this bean.
		 */
		private thumbnail_info[] thumbnails;
		private contents_info[] contents;
		private String article_title;
		private String icon;
		private String nickname;
		/**
		 * Primitive int, so a membership number that was not set reads 0.
		 */
		private int membership_number;
		private String article_date;
		private String body_text;
		/**
		 * iine_count and comment_count are kept apart from any array, so iine_count need not equal
		 * iine_users.length; a count of 120 with a list of 5 is stored as is.
		 */
		private int iine_count;
		private user_info[] iine_users;
		private int comment_count;
		/**
		 * The field shares its name with its element type; the accessors below spell that type
		 * with its full package name, and it is the same imported type.
		 */
		private hash_tag_info[] hash_tag_info;
		/**
		 * The external link label and URL are two separate Strings; either may be null on its own.
		 */
		private String external_links_url_label;
		private String external_links_url;
		/**
		 * Plain int meant for 0/1 values such as FLG_OFF and FLG_ON; it defaults to 0.
		 */
		private int iine_flg;
		private String internal_link_label;
		/**
		 * Both internal link numbers are ints, so when no internal link was set each reads 0.
		 */
		private int internal_link_article_no;
		private int internal_link_members_only_flg;
		/**
		 * Bare int code; this class defines no constants for it.
		 */
		private int sns;
		private String any_link_label;
		private String any_link_uri;
		/**
		 * Like the other _flg fields it defaults to 0, the same value as FLG_OFF.
		 */
		private int draft_flg;

		public int getFeed_type() {
			return feed_type;
		}

		public void setFeed_type(int feed_type) {
			this.feed_type = feed_type;
		}

		public thumbnail_info[] getThumbnails() {
			return thumbnails;
		}

		public void setThumbnails(thumbnail_info[] thumbnails) {
			this.thumbnails = thumbnails;
		}

		public contents_info[] getContents() {
			return contents;
		}

		public void setContents(contents_info[] contents) {
			this.contents = contents;
		}

		public String getArticle_title() {
			return article_title;
		}

		public void setArticle_title(String article_title) {
			this.article_title = article_title;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public int getMembership_number() {
			return membership_number;
		}

		public void setMembership_number(int membership_number) {
			this.membership_number = membership_number;
		}

		public String getArticle_date() {
			return article_date;
		}

		public void setArticle_date(String article_date) {
			this.article_date = article_date;
		}

		public String getBody_text() {
			return body_text;
		}

		public void setBody_text(String body_text) {
			this.body_text = body_text;
		}

		public int getIine_count() {
			return iine_count;
		}

		public void setIine_count(int iine_count) {
			this.iine_count = iine_count;
		}

		public user_info[] getIine_users() {
			return iine_users;
		}

		public void setIine_users(user_info[] iine_users) {
			this.iine_users = iine_users;
		}

		public int getComment_count() {
			return comment_count;
		}

		public void setComment_count(int comment_count) {
			this.comment_count = comment_count;
		}

		public com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info[] getHash_tag_info() {
			return hash_tag_info;
		}

		public void setHash_tag_info(com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info[] hash_tag_info) {
			this.hash_tag_info = hash_tag_info;
		}

		public String getExternal_links_url_label() {
			return external_links_url_label;
		}

		public void setExternal_links_url_label(String external_links_url_label) {
			this.external_links_url_label = external_links_url_label;
		}

		public String getExternal_links_url() {
			return external_links_url;
		}

		public void setExternal_links_url(String external_links_url) {
			this.external_links_url = external_links_url;
		}

		public int getIine_flg() {
			return iine_flg;
		}

		public void setIine_flg(int iine_flg) {
			this.iine_flg = iine_flg;
		}

		public String getInternal_link_label() {
			return internal_link_label;
		}

		public void setInternal_link_label(String internal_link_label) {
			this.internal_link_label = internal_link_label;
		}

		public int getInternal_link_article_no() {
			return internal_link_article_no;
		}

		public void setInternal_link_article_no(int internal_link_article_no) {
			this.internal_link_article_no = internal_link_article_no;
		}

		public int getInternal_link_members_only_flg() {
			return internal_link_members_only_flg;
		}

		public void setInternal_link_members_only_flg(int internal_link_members_only_flg) {
			this.internal_link_members_only_flg = internal_link_members_only_flg;
		}

		public int getSns() {
			return sns;
		}

		public void setSns(int sns) {
			this.sns = sns;
		}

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

		public int getDraft_flg() {
			return draft_flg;
		}

		public void setDraft_flg(int draft_flg) {
			this.draft_flg = draft_flg;
		}
	}
}
