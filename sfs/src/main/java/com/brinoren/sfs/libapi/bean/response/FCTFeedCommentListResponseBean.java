package com.brinoren.sfs.libapi.bean.response;

/**
 * ファンクラブタブ 投稿コメント取得APIのレスポンスBean
 */
public class FCTFeedCommentListResponseBean extends BaseResponseBean {
	/**
	 * 投稿コメント一覧情報
	 */
	public static class Comment_list_info {

		/**
		 * 投稿ID<br>
		 * コメントの場合は投稿あごとのコメントID<br>
		 * 返信の場合は返信に対するID
		 */
		private Integer id;

		/**
		 * 投稿に対する親ID<br>
		 * コメントの親はNULL<br>
		 * 返信の親はID = parent_comment_id
		 */
		private Integer parent_comment_id;

		/**
		 * 投稿者の会員ID
		 */
		private Integer owner;

		/**
		 * 投稿者の名前
		 */
		private String nickname;

		/**
		 * 投稿した日
		 */
		private String actual_date;

		/**
		 * 投稿の内容
		 */
		private String comment;

		/**
		 * 投稿者の画像
		 */
		private String icon;

		/**
		 * 会員ID
		 */
		private Integer membership_id;

		/**
		 * この投稿内容についた返信リスト
		 */
		private Comment_list_info[] comment_list_info;

		/**
		 * 投稿IDを取得する。
		 *
		 * @return 投稿ID
		 */
		public Integer getId() {
			return id;
		}

		/**
		 * 投稿IDをセットする。
		 *
		 * @param id
		 *            投稿ID
		 */
		public void setId( Integer id ) {
			this.id = id;
		}

		/**
		 * 投稿に対する親IDを取得する。
		 *
		 * @return 投稿に対する親ID
		 */
		public Integer getParent_comment_id() {
			// Null for a top-level comment, per the field comment; a reply holds its parent's id.
			// Nothing here checks that the parent exists in the tree.
			return parent_comment_id;
		}

		/**
		 * 投稿に対する親IDをセットする。
		 *
		 * @param parent_comment_id
		 *            投稿に対する親ID
		 */
		public void setParent_comment_id( Integer parent_comment_id ) {
			this.parent_comment_id = parent_comment_id;
		}

		/**
		 * 投稿者の会員IDを取得する。
		 *
		 * @return 投稿者の会員ID
		 */
		public Integer getOwner() {
			return owner;
		}

		/**
		 * 投稿者の会員IDをセットする。
		 *
		 * @param owner
		 *            投稿者の会員ID
		 */
		public void setOwner( Integer owner ) {
			this.owner = owner;
		}

		/**
		 * 投稿者の名前を取得する。
		 *
		 * @return 投稿者の名前
		 */
		public String getNickname() {
			return nickname;
		}

		/**
		 * 投稿者の名前をセットする。
		 *
		 * @param nickname
		 *            投稿者の名前
		 */
		public void setNickname( String nickname ) {
			this.nickname = nickname;
		}

		/**
		 * 投稿した日を取得する。
		 *
		 * @return 投稿した日
		 */
		public String getActual_date() {
			return actual_date;
		}

		/**
		 * 投稿した日をセットする。
		 *
		 * @param actual_date
		 *            投稿した日
		 */
		public void setActual_date( String actual_date ) {
			this.actual_date = actual_date;
		}

		/**
		 * 投稿の内容を取得する。
		 *
		 * @return 投稿の内容
		 */
		public String getComment() {
			return comment;
		}

		/**
		 * 投稿の内容をセットする。
		 *
		 * @param comment
		 *            投稿の内容
		 */
		public void setComment( String comment ) {
			this.comment = comment;
		}

		/**
		 * 投稿者の画像を取得する。
		 *
		 * @return 投稿者の画像
		 */
		public String getIcon() {
			return icon;
		}

		/**
		 * 投稿者の画像をセットする。
		 *
		 * @param icon
		 *            投稿者の画像
		 */
		public void setIcon( String icon ) {
			this.icon = icon;
		}

		/**
		 * 会員IDを取得する。
		 *
		 * @return 会員ID
		 */
		public Integer getMembership_id() {
			// owner and membership_id are separate fields, and this bean does not check that they
			// match. Both keep null when unset.
			return membership_id;
		}

		/**
		 * 会員IDをセットする。
		 *
		 * @param membership_id
		 *            会員ID
		 */
		public void setMembership_id( Integer membership_id ) {
			this.membership_id = membership_id;
		}

		/**
		 * この投稿内容についた返信リストを取得する。
		 *
		 * @return この投稿内容についた返信リスト
		 */
		public Comment_list_info[] getComment_list_info() {
			// Replies use this same type, so the tree can nest to any depth. Code that walks it
			// recursively must handle null and empty arrays at every level.
			return comment_list_info;
		}

		/**
		 * この投稿内容についた返信リストをセットする。
		 *
		 * @param comment_list_info
		 *            この投稿内容についた返信リスト<br>
		 */
		public void setComment_list_info( Comment_list_info[] comment_list_info ) {
			this.comment_list_info = comment_list_info;
		}

	}

	/**
	 * データ部
	 */
	public static class DataAttr {

		/**
		 * 投稿コメント一覧情報
		 */
		private Comment_list_info[] comment_list_info;

		/**
		 * 全体件数
		 */
		private Integer total_count;

		/**
		 * 投稿コメント一覧情報を取得する。
		 *
		 * @return 投稿コメント一覧情報
		 */
		public Comment_list_info[] getComment_list_info() {
			// Holds only the top-level entries, with replies nested under each entry. Nothing here
			// keeps total_count equal to this array's length.
			return comment_list_info;
		}

		/**
		 * 投稿コメント一覧情報をセットする。
		 *
		 * @param comment_list_info
		 *            投稿コメント一覧情報
		 */
		public void setComment_list_info( Comment_list_info[] comment_list_info ) {
			this.comment_list_info = comment_list_info;
		}

		/**
		 * 全体件数を取得する。
		 *
		 * @return 全体件数
		 */
		public Integer getTotal_count() {
			return total_count;
		}

		/**
		 * 全体件数をセットする。
		 *
		 * @param total_count
		 *            全体件数
		 */
		public void setTotal_count( Integer total_count ) {
			this.total_count = total_count;
		}

	}

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 8728689952450683767L;

	/**
	 * data
	 */
	private DataAttr data;

	/**
	 * dataを取得する。
	 *
	 * @return data
	 */
	public DataAttr getData() {
		// Returns null until setData is called.
		return data;
	}

	/**
	 * dataをセットする。
	 *
	 * @param data
	 *            data
	 */
	public void setData( DataAttr data ) {
		this.data = data;
	}

}
