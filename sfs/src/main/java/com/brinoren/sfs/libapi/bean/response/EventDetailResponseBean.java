package com.brinoren.sfs.libapi.bean.response;

/**
 * イベント詳細情報取得APIのレスポンスBean
 */
public class EventDetailResponseBean extends BaseResponseBean
{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -3698685124895182671L;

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
		// Returns null until setData is called, so callers must check it before reading the nested
		// fields.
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
	 * 画像情報
	 *
	 */
	public static class event_images
	{

		/**
		 * サムネイル画像
		 */
		private String thumbnail;

		/**
		 * サムネイル画像を取得する。
		 *
		 * @return thumbnail
		 */
		public String getThumbnail()
		{
			// Holds whatever string was set, null included; no URL form is checked here.
			return thumbnail;
		}

		/**
		 * サムネイル画像をセットする。
		 *
		 * @param thumbnail
		 *          サムネイル画像
		 */
		public void setThumbnail( String thumbnail )
		{
			this.thumbnail = thumbnail;
		}

	}

	/**
	 * データ部
	 *
	 */
	public static class DataAttr
	{

		/**
		 * 記事番号
		 */
		private Integer article_no;

		/**
		 * 画像情報
		 */
		private event_images[] event_images;

		/**
		 * イベントタイトル
		 */
		private String event_title;

		/**
		 * 本文
		 */
		private String body_text;

		/**
		 * URL
		 */
		private String url;

		/**
		 * 外部リンクラベル
		 */
		private String url_label;

		/**
		 * 購入条件ステータス<br>
		 * 0:条件あり（月額会員である）<br>
		 * 1:チケ購入限定のみ（チケット所持をしている）<br>
		 * 2:無条件で応募可能（応募条件なし
		 */
		private Integer condition_status;

		/**
		 * プレミアム会員向けステータス<br>
		 * プレミアム会員ステータス
		 */
		private Integer premium_status;

		/**
		 * 応募ステータス
		 */
		private Integer applicant_status;

		/**
		 * 公開開始日
		 */
		private String publish_start_date;

		/**
		 * 公開状態<br>
		 * 0:月額会員限定<br>
		 * 1:ログインをしているユーザーに対して公開<br>
		 * 2:だれでも閲覧できるように公開
		 */
		private Integer publish_flg;

		/**
		 * 記事番号を取得する。
		 *
		 * @return article_no
		 */
		public Integer getArticle_no()
		{
			// The getter and setter names keep the underscore, so under JavaBeans naming the
			// property is article_no, matching the field. Renaming a method renames the property.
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
		 * 画像情報を取得する。
		 *
		 * @return event_images
		 */
		public event_images[] getEvent_images()
		{
			// Returns the stored array itself, not a copy, so changes to its elements show in this
			// bean. The element type is the nested class event_images, which shares its name with
			// this field; Java keeps type names and field names apart.
			return event_images;
		}

		/**
		 * 画像情報をセットする。
		 *
		 * @param event_images
		 *          画像情報
		 */
		public void setEvent_images( event_images[] event_images )
		{
			// Keeps the caller's array by reference. Null and empty arrays are stored as given.
			this.event_images = event_images;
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
		 * URLを取得する。
		 *
		 * @return url
		 */
		public String getUrl()
		{
			return url;
		}

		/**
		 * URLをセットする。
		 *
		 * @param url
		 *          URL
		 */
		public void setUrl( String url )
		{
			this.url = url;
		}

		/**
		 * 外部リンクラベルを取得する。
		 *
		 * @return url_label
		 */
		public String getUrl_label()
		{
			return url_label;
		}

		/**
		 * 外部リンクラベルをセットする。
		 *
		 * @param url_label
		 *          外部リンクラベル
		 */
		public void setUrl_label( String url_label )
		{
			this.url_label = url_label;
		}

		/**
		 * 購入条件ステータスを取得する。
		 *
		 * @return condition_status
		 */
		public Integer getCondition_status()
		{
			// May be null, and unboxing null to int throws NullPointerException, so check for null
			// first. Nothing here limits the value to 0, 1 or 2.
			return condition_status;
		}

		/**
		 * 購入条件ステータスをセットする。
		 *
		 * @param condition_status
		 *          購入条件ステータス<br>
		 *          0:条件あり（月額会員である）<br>
		 *          1:チケ購入限定のみ（チケット所持をしている）<br>
		 *          2:無条件で応募可能（応募条件なし
		 */
		public void setCondition_status( Integer condition_status )
		{
			this.condition_status = condition_status;
		}

		/**
		 * プレミアム会員向けステータスを取得する。
		 *
		 * @return premium_status
		 */
		public Integer getPremium_status()
		{
			return premium_status;
		}

		/**
		 * プレミアム会員向けステータスをセットする。
		 *
		 * @param premium_status
		 *          プレミアム会員向けステータス<br>
		 *          プレミアム会員ステータス
		 */
		public void setPremium_status( Integer premium_status )
		{
			this.premium_status = premium_status;
		}

		/**
		 * 応募ステータスを取得する。
		 *
		 * @return applicant_status
		 */
		public Integer getApplicant_status()
		{
			return applicant_status;
		}

		/**
		 * 応募ステータスをセットする。
		 *
		 * @param applicant_status
		 *          応募ステータス
		 */
		public void setApplicant_status( Integer applicant_status )
		{
			this.applicant_status = applicant_status;
		}

		/**
		 * 公開開始日を取得する。
		 *
		 * @return publish_start_date
		 */
		public String getPublish_start_date()
		{
			// Kept as a plain string; no date format is parsed or checked here.
			return publish_start_date;
		}

		/**
		 * 公開開始日をセットする。
		 *
		 * @param publish_start_date
		 *          公開開始日
		 */
		public void setPublish_start_date( String publish_start_date )
		{
			this.publish_start_date = publish_start_date;
		}

		/**
		 * 公開状態を取得する。
		 *
		 * @return publish_flg
		 */
		public Integer getPublish_flg()
		{
			// Same null rule as condition_status. Values outside 0 to 2 are stored unchanged.
			return publish_flg;
		}

		/**
		 * 公開状態をセットする。
		 *
		 * @param publish_flg
		 *          公開状態<br>
		 *          0:月額会員限定<br>
		 *          1:ログインをしているユーザーに対して公開<br>
		 *          2:だれでも閲覧できるように公開
		 */
		public void setPublish_flg( Integer publish_flg )
		{
			this.publish_flg = publish_flg;
		}

	}

}
