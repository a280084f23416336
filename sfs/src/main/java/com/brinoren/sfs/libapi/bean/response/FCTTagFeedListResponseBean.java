/*
 * Carries a tag feed list response whose shape matches the official feed list bean, except that
 * its entries have no publish_start_date. data holds a total_count and an array of
 * Fanfeed_list_info entries, each with article, author and count fields plus a Thumbnails_info
 * array. Only image_width, image_height and membership_id turn null into 0, in both getter and
 * setter. Every other field is returned exactly as stored, including null. Control passes only
 * through plain getters and setters, so no call order matters.
 */
package com.brinoren.sfs.libapi.bean.response;

public class FCTTagFeedListResponseBean extends BaseResponseBean {
    private static final long serialVersionUID = -6021257664125627595L;
    
    /**
     * Stays null until setData runs, so chaining a call onto getData() on a fresh bean throws
     * NullPointerException.
     */
    private DataAttr data;

	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}
    
	/**
	 * The count and the array are set independently, and nothing checks one against the other's
	 * length.
	 */
	public static class DataAttr {
	    private Integer total_count;
	    private Fanfeed_list_info[] fanfeed_list_info;
	    
		public Fanfeed_list_info[] getFanfeed_list_info() {
			return fanfeed_list_info;
		}
		public void setFanfeed_list_info(Fanfeed_list_info[] fanfeed_list_info) {
			this.fanfeed_list_info = fanfeed_list_info;
		}
		public Integer getTotal_count() {
			return total_count;
		}
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
	}
    
	/**
	 * This is the bean's own nested type and is not shared with the same-named classes of other
	 * beans. Values cannot be assigned across them without copying field by field.
	 */
	public static class Fanfeed_list_info {
		private Integer article_no;
		private Integer feed_type;
		private Integer disp_order;
		private String thumbnail;
		private Thumbnails_info[] thumbnails;
		private Integer image_width;
		private Integer image_height;
		private String article_title;
		private String hash_tag_nm;
		private Integer item_seq;
		private String article_date;
		private String body_text;
		private String icon;
		private String nickname;
		private Integer membership_id;
		private Integer iine_count;
		private Integer comment_count;
		private Integer owner;
		private Integer members_only_flg;
		
		public Integer getArticle_no() {
			return article_no;
		}
		public void setArticle_no(Integer article_no) {
			this.article_no = article_no;
		}
		public Integer getFeed_type() {
			return feed_type;
		}
		public void setFeed_type(Integer feed_type) {
			this.feed_type = feed_type;
		}
		public Integer getDisp_order() {
			return disp_order;
		}
		public void setDisp_order(Integer disp_order) {
			this.disp_order = disp_order;
		}
		public String getThumbnail() {
			return thumbnail;
		}
		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}
		public Thumbnails_info[] getThumbnails() {
			return thumbnails;
		}
		public void setThumbnails(Thumbnails_info[] thumbnails) {
			this.thumbnails = thumbnails;
		}
		/**
		 * Returns 0 instead of null. For example, width 0 paired with a real height of 480 means
		 * the width was either missing or 0, and the two cases look the same.
		 */
		public Integer getImage_width() {
		    if (image_width == null) {
		        return 0;
		    }
			return image_width;
		}
		/**
		 * Storing 0 for null keeps the field non-null after any call to this setter.
		 */
		public void setImage_width(Integer image_width) {
            if(image_width == null) {
                this.image_width = 0;
            } else {
                this.image_width = image_width;
            }
		}
		/**
		 * Same 0-for-null rule as the width.
		 */
		public Integer getImage_height() {
            if (image_height == null) {
                return 0;
            }
			return image_height;
		}
		public void setImage_height(Integer image_height) {
            if(image_height == null) {
                this.image_height = 0;
            } else {
                this.image_height = image_height;
            }
		}
		public String getArticle_title() {
			return article_title;
		}
		public void setArticle_title(String article_title) {
			this.article_title = article_title;
		}
		public String getHash_tag_nm() {
			return hash_tag_nm;
		}
		public void setHash_tag_nm(String hash_tag_nm) {
			this.hash_tag_nm = hash_tag_nm;
		}
		public Integer getItem_seq() {
			return item_seq;
		}
		public void setItem_seq(Integer item_seq) {
			this.item_seq = item_seq;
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
		/**
		 * Yields 0 when no id has been set, so a check for a missing member must compare with 0,
		 * not null.
		 */
		public Integer getMembership_id() {
		    if (membership_id == null) {
		        return 0;
		    }
			return membership_id;
		}
		public void setMembership_id(Integer membership_id) {
            if(membership_id == null) {
                this.membership_id = 0;
            } else {
                this.membership_id = membership_id;
            }
		}
		/**
		 * Returns null when unset, unlike the defaulted fields above; unboxing that null to int
		 * throws NullPointerException.
		 */
		public Integer getIine_count() {
			return iine_count;
		}
		public void setIine_count(Integer iine_count) {
			this.iine_count = iine_count;
		}
		public Integer getComment_count() {
			return comment_count;
		}
		public void setComment_count(Integer comment_count) {
			this.comment_count = comment_count;
		}
		public Integer getOwner() {
			return owner;
		}
		public void setOwner(Integer owner) {
			this.owner = owner;
		}
		public Integer getMembers_only_flg() {
			return members_only_flg;
		}
		public void setMembers_only_flg(Integer members_only_flg) {
			this.members_only_flg = members_only_flg;
		}
	}
	
	/**
	 * Empty subclass that gives this bean its own thumbnail element type.
	 */
	public static class Thumbnails_info extends CommonThumbnailsInfoBean {
	}
}
