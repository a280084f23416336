package com.brinoren.sfs.libapi.bean.response;

/**
 * イベント一覧取得 APIのレスポンスBean
 */
public class EventListResponseBean extends BaseResponseBean
{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 2418385642379979301L;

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
	 * イベント一覧情報
	 *
	 */
	public static class Event_list_info
	{

		/**
		 * 記事番号
		 */
		private Integer article_no;

		/**
		 * 登録日
		 */
		private String publish_start_date;

		/**
		 * イベントタイトル
		 */
		private String event_title;

		/**
		 * 本文
		 */
		private String body_text;

		/**
		 * アイキャッチ画像小
		 */
		private String image_small_url;

		/**
		 * アイキャッチ画像大
		 */
		private String image_big_url;

		/**
		 * 外部リンクURL
		 */
		private String external_links_url;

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
		 *          記事番号
		 */
		public void setArticle_no( Integer article_no )
		{
			this.article_no = article_no;
		}

		/**
		 * アイキャッチ画像大を取得する。
		 *
		 * @return image_big_url
		 */
		public String getImage_big_url()
		{
			// The big and small image URLs are independent strings, so either may be null while
			// the other is set.
			return image_big_url;
		}

		/**
		 * アイキャッチ画像大をセットする。
		 *
		 * @param image_big_url
		 *          アイキャッチ画像大
		 */
		public void setImage_big_url( String image_big_url )
		{
			this.image_big_url = image_big_url;
		}

		/**
		 * アイキャッチ画像小を取得する。
		 *
		 * @return image_small_url
		 */
		public String getImage_small_url()
		{
			return image_small_url;
		}

		/**
		 * アイキャッチ画像小をセットする。
		 *
		 * @param image_small_url
		 *          アイキャッチ画像小
		 */
		public void setImage_small_url( String image_small_url )
		{
			this.image_small_url = image_small_url;
		}

		/**
		 * 外部リンクURLを取得する。
		 *
		 * @return external_links_url
		 */
		public String getExternal_links_url()
		{
			return external_links_url;
		}

		/**
		 * 外部リンクURLをセットする。
		 *
		 * @param external_links_url
		 *          外部リンクURL
		 */
		public void setExternal_links_url( String external_links_url )
		{
			this.external_links_url = external_links_url;
		}

		/**
		 * イベントタイトルを取得する。
		 *
		 * @return event_title
		 */
		public String getEvent_title()
		{
			return event_title;
		}

		/**
		 * イベントタイトルをセットする。
		 *
		 * @param event_title
		 *          イベントタイトル
		 */
		public void setEvent_title( String event_title )
		{
			this.event_title = event_title;
		}

		/**
		 * 本文を取得する。
		 *
		 * @return body_text
		 */
		public String getBody_text()
		{
			return body_text;
		}

		/**
		 * 本文をセットする。
		 *
		 * @param body_text
		 *          本文
		 */
		public void setBody_text( String body_text )
		{
			this.body_text = body_text;
		}

		/**
		 * 登録日を取得する。
		 *
		 * @return publish_start_date
		 */
		public String getPublish_start_date()
		{
			// Described here as 登録日, but the property name is publish_start_date, the same name
			// the detail bean uses for 公開開始日.
			return publish_start_date;
		}

		/**
		 * 登録日をセットする。
		 *
		 * @param publish_start_date
		 *          登録日
		 */
		public void setPublish_start_date( String publish_start_date )
		{
			this.publish_start_date = publish_start_date;
		}

	}

	/**
	 * データ部
	 *
	 */
	public static class DataAttr
	{

		/**
		 * イベント一覧情報
		 */
		private Event_list_info[] event_list_info;

		/**
		 * 全体件数
		 */
		private Integer total_count;

		/**
		 * イベント一覧情報を取得する。
		 *
		 * @return event_list_info
		 */
		public Event_list_info[] getEvent_list_info()
		{
			// Returns the stored array by reference, not a copy. It may be null when never set.
			return event_list_info;
		}

		/**
		 * イベント一覧情報をセットする。
		 *
		 * @param event_list_info
		 *          イベント一覧情報
		 */
		public void setEvent_list_info( Event_list_info[] event_list_info )
		{
			this.event_list_info = event_list_info;
		}

		/**
		 * 全体件数を取得する。
		 *
		 * @return total_count
		 */
		public Integer getTotal_count()
		{
			// Stored apart from event_list_info, and nothing here keeps it equal to that array's
			// length. It may be null, so check before unboxing.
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

	}

}
