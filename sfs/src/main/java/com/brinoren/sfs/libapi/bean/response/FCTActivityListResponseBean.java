package com.brinoren.sfs.libapi.bean.response;

/**
 * ファンクラブタブ マイページ活動一覧取得APIのレスポンスBean
 */
public class FCTActivityListResponseBean extends BaseResponseBean
{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -1900491541610812403L;

	/**
	 * data
	 */
	private DataAttr data;

	/**
	 * dataを取得する。
	 *
	 * @return data
	 */
	public DataAttr getData()
	{
		// Returns null until setData is called.
		return data;
	}

	/**
	 * dataをセットする。
	 *
	 * @param data
	 *          data
	 */
	public void setData( DataAttr data )
	{
		this.data = data;
	}

	/**
	 * 履歴情報
	 *
	 */
	public static class Activity_list_info
	{

		/**
		 * 記事番号（リスト形式）
		 */
		private Integer article_no;

		/**
		 * 記事タイプ（リスト形式）<br>
		 * 0 : Twitter投稿<br>
		 * 1 : Instagram投稿<br>
		 * 2 : Youtube投稿<br>
		 * 3 : 月額会員の記事<br>
		 * 4 : 通常の記事（お知らせ記事）<br>
		 * 5 : イベント記事<br>
		 * 6 : ファンクラブタブの記事<br>
		 * 7 : ファンクラブタブ投稿コメント<br>
		 * 8 : ファンクラブタブユーザ投稿<br>
		 * 9 : VIP会員記事<br>
		 * 10 : VIPコメント<br>
		 * 100 : 企画記事
		 */
		private Integer feed_type;

		/**
		 * 表示順
		 */
		private Integer disp_order;

		/**
		 * 活動タイプ<br>
		 * 0: 投稿<br>
		 * 1:コメント
		 */
		private Integer activity_type;

		/**
		 * 活動日時<br>
		 * 投稿日時==>article_date<br>
		 * サムネイル設定日時==>image_public_date<br>
		 * ユーザ投稿日時==>image_date<br>
		 * コメント日時==>updated_at
		 */
		private String activity_date;

		/**
		 * ベージ所有者名
		 */
		private String nickname;

		/**
		 * 記事番号を取得する。
		 *
		 * @return article_no
		 */
		public Integer getArticle_no()
		{
			return article_no;
		}

		/**
		 * 記事番号をセットする。
		 *
		 * @param article_no
		 *          記事番号（リスト形式）
		 */
		public void setArticle_no( Integer article_no )
		{
			this.article_no = article_no;
		}

		/**
		 * 記事タイプを取得する。
		 *
		 * @return feed_type
		 */
		public Integer getFeed_type()
		{
			// Any Integer is stored, null included. The listed codes are not checked, and they
			// jump from 10 to 100.
			return feed_type;
		}

		/**
		 * 記事タイプをセットする。
		 *
		 * @param feed_type
		 *          記事タイプ（リスト形式）<br>
		 *          0 : Twitter投稿<br>
		 *          1 : Instagram投稿<br>
		 *          2 : Youtube投稿<br>
		 *          3 : 月額会員の記事<br>
		 *          4 : 通常の記事（お知らせ記事）<br>
		 *          5 : イベント記事<br>
		 *          6 : ファンクラブタブの記事<br>
		 *          7 : ファンクラブタブ投稿コメント<br>
		 *          8 : ファンクラブタブユーザ投稿<br>
		 *          9 : VIP会員記事<br>
		 *          10 : VIPコメント<br>
		 *          100 : 企画記事
		 */
		public void setFeed_type( Integer feed_type )
		{
			this.feed_type = feed_type;
		}

		/**
		 * 表示順を取得する。
		 *
		 * @return disp_order
		 */
		public Integer getDisp_order()
		{
			// Carried as given; this bean does not sort activity_list_info by it.
			return disp_order;
		}

		/**
		 * 表示順をセットする。
		 *
		 * @param disp_order
		 *          表示順
		 */
		public void setDisp_order( Integer disp_order )
		{
			this.disp_order = disp_order;
		}

		/**
		 * 活動タイプを取得する。
		 *
		 * @return activity_type
		 */
		public Integer getActivity_type()
		{
			// Null when unset. Only 0 and 1 are documented, but nothing enforces that.
			return activity_type;
		}

		/**
		 * 活動タイプをセットする。
		 *
		 * @param activity_type
		 *          活動タイプ<br>
		 *          0: 投稿<br>
		 *          1:コメント
		 */
		public void setActivity_type( Integer activity_type )
		{
			this.activity_type = activity_type;
		}

		/**
		 * 活動日時を取得する。
		 *
		 * @return activity_date
		 */
		public String getActivity_date()
		{
			// One string covers several source timestamps, as the field comment lists. No format
			// is parsed, so any ordering by it depends on the text form.
			return activity_date;
		}

		/**
		 * 活動日時をセットする。
		 *
		 * @param activity_date
		 *          活動日時<br>
		 *          投稿日時==>article_date<br>
		 *          サムネイル設定日時==>image_public_date<br>
		 *          ユーザ投稿日時==>image_date<br>
		 *          コメント日時==>updated_at
		 */
		public void setActivity_date( String activity_date )
		{
			this.activity_date = activity_date;
		}

		/**
		 * ベージ所有者名を取得する。
		 *
		 * @return nickname
		 */
		public String getNickname()
		{
			return nickname;
		}

		/**
		 * ベージ所有者名をセットする。
		 *
		 * @param nickname
		 *          ベージ所有者名
		 */
		public void setNickname( String nickname )
		{
			this.nickname = nickname;
		}

	}

	/**
	 * データ部
	 *
	 */
	public static class DataAttr
	{

		/**
		 * 全体件数
		 */
		private Integer total_count;

		/**
		 * 履歴情報
		 */
		private Activity_list_info[] activity_list_info;

		/**
		 * 全体件数を取得する。
		 *
		 * @return total_count
		 */
		public Integer getTotal_count()
		{
			// Kept apart from activity_list_info, and nothing here keeps it equal to the array
			// length.
			return total_count;
		}

		/**
		 * 全体件数をセットする。
		 *
		 * @param total_count
		 *          全体件数
		 */
		public void setTotal_count( Integer total_count )
		{
			this.total_count = total_count;
		}

		/**
		 * 履歴情報を取得する。
		 *
		 * @return activity_list_info
		 */
		public Activity_list_info[] getActivity_list_info()
		{
			// Returns the stored array by reference, not a copy; null when never set.
			return activity_list_info;
		}

		/**
		 * 履歴情報をセットする。
		 *
		 * @param activity_list_info
		 *          履歴情報
		 */
		public void setActivity_list_info( Activity_list_info[] activity_list_info )
		{
			this.activity_list_info = activity_list_info;
		}

	}

}
