package com.brinoren.sfs.libapi.bean.response;

/**
 * Response bean for a feed list under data.
 */
public class FCTMyFeedListResponseBean extends BaseResponseBean {
	
	private static final long serialVersionUID = 4244955748627163639L;
	
	private DataAttr data;

	/**
	 * @return data
	 */
	public DataAttr getData() {
		return data;
	}

	/**
	 * @param data data セットする
	 */
	public void setData(DataAttr data) {
		this.data = data;
	}
	
	public static class DataAttr {
		private Integer total_count;
		/**
		 * The bean does not tie total_count to this array's length. For example, 120 with 20
		 * entries is stored unchanged, and an unset array is null.
		 */
		private Fanfeed_list_info[] fanfeed_list_info;
		/**
		 * @return total_count
		 */
		public Integer getTotal_count() {
			return total_count;
		}
		/**
		 * @param total_count total_count セットする
		 */
		public void setTotal_count(Integer total_count) {
			this.total_count = total_count;
		}
		/**
		 * @return fanfeed_list_info
		 */
		public Fanfeed_list_info[] getFanfeed_list_info() {
			return fanfeed_list_info;
		}
		/**
		 * @param fanfeed_list_info fanfeed_list_info セットする
		 */
		public void setFanfeed_list_info(Fanfeed_list_info[] fanfeed_list_info) {
			this.fanfeed_list_info = fanfeed_list_info;
		}
	}
	
	/**
	 * image_width, image_height and membership_id never read as null, because the setters store 0
	 * for null and the getters also map null to 0. All other Integer fields return null when
	 * unset.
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
		/**
		 * @return article_no
		 */
		public Integer getArticle_no() {
			return article_no;
		}
		/**
		 * @param article_no article_no セットする
		 */
		public void setArticle_no(Integer article_no) {
			this.article_no = article_no;
		}
		/**
		 * @return feed_type
		 */
		public Integer getFeed_type() {
			return feed_type;
		}
		/**
		 * @param feed_type feed_type セットする
		 */
		public void setFeed_type(Integer feed_type) {
			this.feed_type = feed_type;
		}
		/**
		 * @return disp_order
		 */
		public Integer getDisp_order() {
			return disp_order;
		}
		/**
		 * @param disp_order disp_order セットする
		 */
		public void setDisp_order(Integer disp_order) {
			this.disp_order = disp_order;
		}
		/**
		 * @return thumbnail
		 */
		public String getThumbnail() {
			return thumbnail;
		}
		/**
		 * @param thumbnail thumbnail セットする
		 */
		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}
		/**
		 * @return thumbnails
		 */
		public Thumbnails_info[] getThumbnails() {
			return thumbnails;
		}
		/**
		 * @param thumbnails thumbnails セットする
		 */
		public void setThumbnails(Thumbnails_info[] thumbnails) {
			this.thumbnails = thumbnails;
		}
		/**
		 * @return image_width
		 */
		public Integer getImage_width() {
			// The getter check is still needed for a field that never went through the setter. For
			// example, a new bean on which setImage_width was never called reads 0 here.
			return image_width == null ? 0 : image_width;
		}
		/**
		 * @param image_width image_width セットする
		 */
		public void setImage_width(Integer image_width) {
			// Null becomes 0 so a later read can be unboxed into an int without
			// NullPointerException. A caller cannot tell an absent width from a real 0.
			if (image_width == null) {
				this.image_width = 0;
			} else {
				this.image_width = image_width;
			}
		}
		/**
		 * @return image_height
		 */
		public Integer getImage_height() {
			return image_height == null ? 0 :image_height;
		}
		/**
		 * @param image_height image_height セットする
		 */
		public void setImage_height(Integer image_height) {
			if (image_height == null) {
				this.image_height = 0;
			} else {
				this.image_height = image_height;
			}
		}
		/**
		 * @return article_title
		 */
		public String getArticle_title() {
			return article_title;
		}
		/**
		 * @param article_title article_title セットする
		 */
		public void setArticle_title(String article_title) {
			this.article_title = article_title;
		}
		/**
		 * @return hash_tag_nm
		 */
		public String getHash_tag_nm() {
			return hash_tag_nm;
		}
		/**
		 * @param hash_tag_nm hash_tag_nm セットする
		 */
		public void setHash_tag_nm(String hash_tag_nm) {
			this.hash_tag_nm = hash_tag_nm;
		}
		/**
		 * @return item_seq
		 */
		public Integer getItem_seq() {
			return item_seq;
		}
		/**
		 * @param item_seq item_seq セットする
		 */
		public void setItem_seq(Integer item_seq) {
			this.item_seq = item_seq;
		}
		/**
		 * @return article_date
		 */
		public String getArticle_date() {
			return article_date;
		}
		/**
		 * @param article_date article_date セットする
		 */
		public void setArticle_date(String article_date) {
			this.article_date = article_date;
		}
		/**
		 * @return body_text
		 */
		public String getBody_text() {
			return body_text;
		}
		/**
		 * @param body_text body_text セットする
		 */
		public void setBody_text(String body_text) {
			this.body_text = body_text;
		}
		/**
		 * @return icon
		 */
		public String getIcon() {
			return icon;
		}
		/**
		 * @param icon icon セットする
		 */
		public void setIcon(String icon) {
			this.icon = icon;
		}
		/**
		 * @return nickname
		 */
		public String getNickname() {
			return nickname;
		}
		/**
		 * @param nickname nickname セットする
		 */
		public void setNickname(String nickname) {
			this.nickname = nickname;
		}
		/**
		 * @return membership_id
		 */
		public Integer getMembership_id() {
			// Returns 0 when unset, so a null check on the result never fires. Test for 0 instead.
			return membership_id == null ? 0 : membership_id;
		}
		/**
		 * @param membership_id membership_id セットする
		 */
		public void setMembership_id(Integer membership_id) {
			if (membership_id == null) {
				this.membership_id = 0;
			} else {
				this.membership_id = membership_id;
			}
		}
		/**
		 * @return iine_count
		 */
		public Integer getIine_count() {
			return iine_count;
		}
		/**
		 * @param iine_count iine_count セットする
		 */
		public void setIine_count(Integer iine_count) {
			this.iine_count = iine_count;
		}
		/**
		 * @return comment_count
		 */
		public Integer getComment_count() {
			return comment_count;
		}
		/**
		 * @param comment_count comment_count セットする
		 */
		public void setComment_count(Integer comment_count) {
			this.comment_count = comment_count;
		}
		public Integer getOwner() {
			return owner;
		}
		public void setOwner(Integer owner) {
			this.owner = owner;
		}
	}
	
	/**
	 * A separate type from FCTFeedDetailResponseBean.Thumbnails_info despite the same name and
	 * base class, so arrays cannot be assigned across the two.
	 */
	public static class Thumbnails_info extends CommonThumbnailsInfoBean {
		
	}

}
