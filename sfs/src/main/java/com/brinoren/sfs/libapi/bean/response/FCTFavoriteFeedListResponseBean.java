package com.brinoren.sfs.libapi.bean.response;

/**
 * ファンクラブタブ お気に入りフィード一覧取得APIのレスポンスBean
 */
public class FCTFavoriteFeedListResponseBean extends BaseResponseBean {

	/**
	 * 記事画像情報
	 */
	public static class Thumbnails_info extends CommonThumbnailsInfoBean {
	}

	/**
	 * ユーザ投稿一覧情報
	 */
	public static class Fanfeed_list_info {

		/** 投稿番号（做成日/u.xxxx/s) */
		private Integer article_no;

		/** 記事タイプ */
		private Integer feed_type;

		/** 表示順 */
		private Integer disp_order;

		/** 記事投稿日時時間（リスト形式） */
		private String article_date;

		/** 記事タイトル */
		private String article_title;

		/** 本文（リスト形式） */
		private String body_text;

		/** ハッシュタグ */
		private String hash_tag_nm;

		/** 表示順 */
		private Integer item_seq;

		/** メインサムネイル画像 */
		private String thumbnail;

		/** サムネイル画像 */
		private Thumbnails_info[] thumbnails;

		/** サムネイル画像 幅 */
		private Integer image_width;

		/** サムネイル画像 高さ */
		private Integer image_height;

		/** アイコン（リスト形式） */
		private String icon;

		/** ベージ所有者名（リスト形式） */
		private String nickname;

		/** 会員ID（リスト形式） */
		private Integer membership_id;

		/** いいね数（リスト形式） */
		private Integer iine_count;

		/** コメント数（リスト形式） */
		private Integer comment_count;

		/**
		 * 投稿番号（做成日/u.xxxx/s) を取得する。
		 *
		 * @return 投稿番号（做成日/u.xxxx/s)
		 */
		public Integer getArticle_no() {
			return article_no;
		}

		/**
		 * 投稿番号（做成日/u.xxxx/s) をセットする。
		 *
		 * @param article_no
		 *            投稿番号（做成日/u.xxxx/s)
		 */
		public void setArticle_no( Integer article_no ) {
			this.article_no = article_no;
		}

		/**
		 * 記事タイプを取得する。
		 *
		 * @return 記事タイプ
		 */
		public Integer getFeed_type() {
			return feed_type;
		}

		/**
		 * 記事タイプをセットする。
		 *
		 * @param feed_type
		 *            記事タイプ<br>
		 */
		public void setFeed_type( Integer feed_type ) {
			this.feed_type = feed_type;
		}

		/**
		 * 表示順を取得する。
		 *
		 * @return 表示順
		 */
		public Integer getDisp_order() {
			return disp_order;
		}

		/**
		 * 表示順をセットする。
		 *
		 * @param disp_order
		 *            表示順
		 */
		public void setDisp_order( Integer disp_order ) {
			this.disp_order = disp_order;
		}

		/**
		 * メインサムネイル画像を取得する。
		 *
		 * @return メインサムネイル画像
		 */
		public String getThumbnail() {
			return thumbnail;
		}

		/**
		 * メインサムネイル画像をセットする。
		 *
		 * @param thumbnail
		 *            メインサムネイル画像<br>
		 */
		public void setThumbnail( String thumbnail ) {
			this.thumbnail = thumbnail;
		}

		/**
		 * サムネイル画像を取得する。
		 *
		 * @return サムネイル画像
		 */
		public Thumbnails_info[] getThumbnails() {
			// Returns the stored array by reference, not a copy; null when never set.
			return thumbnails;
		}

		/**
		 * サムネイル画像をセットする。
		 *
		 * @param thumbnails
		 *            サムネイル画像
		 */
		public void setThumbnails( Thumbnails_info[] thumbnails ) {
			this.thumbnails = thumbnails;
		}

		/**
		 * サムネイル画像 幅 を取得する。
		 *
		 * @return サムネイル画像 幅
		 */
		public Integer getImage_width() {
			// Returns 0 instead of null even if the setter was never called, so unboxing this
			// value never throws. A width of 0 cannot be told apart from a missing width.
			return ( image_width == null ) ? 0 : image_width;
		}

		/**
		 * サムネイル画像 幅 をセットする。
		 *
		 * @param image_width
		 *            サムネイル画像 幅
		 */
		public void setImage_width( Integer image_width ) {
			// A null width is stored as 0. Most other Integer fields of this class keep null
			// instead.
			if ( image_width == null ) {
				this.image_width = 0;
			} else {
				this.image_width = image_width;
			}
		}

		/**
		 * サムネイル画像 高さ を取得する。
		 *
		 * @return サムネイル画像 高さ
		 */
		public Integer getImage_height() {
			// Same rule as the width: 0 is returned instead of null, so a missing height reads as
			// 0.
			return ( image_height == null ) ? 0 : image_height;
		}

		/**
		 * サムネイル画像 高さ をセットする。
		 *
		 * @param image_height
		 *            サムネイル画像 高さ
		 */
		public void setImage_height( Integer image_height ) {
			// A null height is stored as 0, matching setImage_width.
			if ( image_height == null ) {
				this.image_height = 0;
			} else {
				this.image_height = image_height;
			}
		}

		/**
		 * 記事タイトルを取得する。
		 *
		 * @return 記事タイトル
		 */
		public String getArticle_title() {
			return article_title;
		}

		/**
		 * 記事タイトルをセットする。
		 *
		 * @param article_title
		 *            記事タイトル
		 */
		public void setArticle_title( String article_title ) {
			this.article_title = article_title;
		}

		/**
		 * ハッシュタグを取得する。
		 *
		 * @return ハッシュタグ
		 */
		public String getHash_tag_nm() {
			return hash_tag_nm;
		}

		/**
		 * ハッシュタグをセットする。
		 *
		 * @param hash_tag_nm
		 *            ハッシュタグ
		 */
		public void setHash_tag_nm( String hash_tag_nm ) {
			this.hash_tag_nm = hash_tag_nm;
		}

		/**
		 * 表示順を取得する。
		 *
		 * @return 表示順
		 */
		public Integer getItem_seq() {
			// Both item_seq and disp_order are described as display order. Each is stored
			// separately, and neither is derived from the other.
			return item_seq;
		}

		/**
		 * 表示順をセットする。
		 *
		 * @param item_seq
		 *            表示順
		 */
		public void setItem_seq( Integer item_seq ) {
			this.item_seq = item_seq;
		}

		/**
		 * 記事投稿日時時間を取得する。
		 *
		 * @return 記事投稿日時時間
		 */
		public String getArticle_date() {
			return article_date;
		}

		/**
		 * 記事投稿日時時間をセットする。
		 *
		 * @param article_date
		 *            記事投稿日時時間<br>
		 */
		public void setArticle_date( String article_date ) {
			this.article_date = article_date;
		}

		/**
		 * 本文を取得する。
		 *
		 * @return 本文
		 */
		public String getBody_text() {
			return body_text;
		}

		/**
		 * 本文をセットする。
		 *
		 * @param body_text
		 *            本文<br>
		 */
		public void setBody_text( String body_text ) {
			this.body_text = body_text;
		}

		/**
		 * アイコンを取得する。
		 *
		 * @return アイコン
		 */
		public String getIcon() {
			return icon;
		}

		/**
		 * アイコンをセットする。
		 *
		 * @param icon
		 *            アイコン<br>
		 */
		public void setIcon( String icon ) {
			this.icon = icon;
		}

		/**
		 * ベージ所有者名を取得する。
		 *
		 * @return ベージ所有者名
		 */
		public String getNickname() {
			return nickname;
		}

		/**
		 * ベージ所有者名をセットする。
		 *
		 * @param nickname
		 *            ベージ所有者名<br>
		 */
		public void setNickname( String nickname ) {
			this.nickname = nickname;
		}

		/**
		 * 会員IDを取得する。
		 *
		 * @return 会員ID
		 */
		public Integer getMembership_id() {
			// Never returns null. An unset or null ID reads as 0, so 0 cannot be told apart from a
			// missing ID.
			return ( membership_id == null ) ? 0 : membership_id;
		}

		/**
		 * 会員IDをセットする。
		 *
		 * @param membership_id
		 *            会員ID<br>
		 */
		public void setMembership_id( Integer membership_id ) {
			// Null maps to 0 here, the same as the width and height setters.
			if ( membership_id == null ) {
				this.membership_id = 0;
			} else {
				this.membership_id = membership_id;
			}
		}

		/**
		 * いいね数を取得する。
		 *
		 * @return いいね数
		 */
		public Integer getIine_count() {
			// Unlike the width, height and membership_id, this keeps null when unset, so check for
			// null before unboxing.
			return iine_count;
		}

		/**
		 * いいね数をセットする。
		 *
		 * @param iine_count
		 *            いいね数<br>
		 */
		public void setIine_count( Integer iine_count ) {
			this.iine_count = iine_count;
		}

		/**
		 * 投稿のコメント数を取得する。
		 *
		 * @return 投稿のコメント数
		 */
		public Integer getComment_count() {
			return comment_count;
		}

		/**
		 * 投稿のコメント数をセットする。
		 *
		 * @param comment_count
		 *            コメント数<br>
		 */
		public void setComment_count( Integer comment_count ) {
			this.comment_count = comment_count;
		}

		/**
		 * 投稿者を取得する。
		 *
		 * @return 投稿者
		 */
		public Integer getOwner() {
			// The owner field is declared after its accessors, which Java allows anywhere in the
			// class body. It keeps null when unset.
			return owner;
		}

		/**
		 * 投稿者をセットする。
		 *
		 * @param owner
		 *            投稿者
		 */
		public void setOwner( Integer owner ) {
			this.owner = owner;
		}

		/** 投稿者 */
		private Integer owner;

	}

	/**
	 * データ部
	 */
	public static class DataAttr {

		/** ざっくりしたフィード数 */
		private Integer total_count;

		/** ユーザ投稿一覧情報　一覧 */
		private Fanfeed_list_info fanfeed_list_info[];

		/**
		 * ざっくりしたフィード数を取得する。
		 *
		 * @return ざっくりしたフィード数
		 */
		public Integer getTotal_count() {
			// The field comment calls this a rough feed count, so nothing ties it to the length of
			// fanfeed_list_info.
			return total_count;
		}

		/**
		 * ざっくりしたフィード数をセットする。
		 *
		 * @param total_count
		 *            ざっくりしたフィード数
		 */
		public void setTotal_count( Integer total_count ) {
			this.total_count = total_count;
		}

		/**
		 * ユーザ投稿一覧情報　一覧を取得する。
		 *
		 * @return ユーザ投稿一覧情報　一覧
		 */
		public Fanfeed_list_info[] getFanfeed_list_info() {
			// Returns the stored array by reference; null when never set.
			return fanfeed_list_info;
		}

		/**
		 * ユーザ投稿一覧情報　一覧をセットする。
		 *
		 * @param fanfeed_list_info
		 *            ユーザ投稿一覧情報　一覧
		 */
		public void setFanfeed_list_info( Fanfeed_list_info[] fanfeed_list_info ) {
			this.fanfeed_list_info = fanfeed_list_info;
		}

	}

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 161694064514645718L;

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
