package com.brinoren.sfs.libapi.bean.response;

/**
 * 楽曲配信許可確認Beanクラス
 * 
 */
public class ConfirmDeliveryMusicTrackResponseBean extends BaseResponseBean{

	/** シリアルバージョン固有の識別値 */
	private static final long serialVersionUID = 6384529452663066523L;

	
	/**
	 * 楽曲配信許可確認パラメータ
	 */
	private DataAttr data;
	
	/**
	 * 楽曲配信許可確認パラメータを取得する。
	 * 
	 * @return data 楽曲配信許可確認パラメータ
	 */
	public DataAttr getData() {
		// Null until setData is called, so callers reading the album list must check this before
		// going further.
		return data;
	}

	/**
	 * 楽曲配信許可確認パラメータを設定する。
	 * 
	 * @param data 楽曲配信許可確認パラメータ
	 */
	public void setData(DataAttr data) {
		// Stores the reference as given, so later changes to the passed object show through this
		// bean.
		this.data = data;
	}

	/**
	 * 楽曲配信許可確認パラメータ
	 */
	public static class DataAttr {
		/**
		 * 商品(アルバム)情報
		 */
		private Music_album_info[] album_info;
		
		/**
		 * 商品(アルバム)情報を取得する。
		 * @return album_info 商品(アルバム)情報
		 */
		public Music_album_info[] getAlbum_info() {
			// Returns the stored array itself, not a copy, so writing to an element changes this
			// bean's contents. Null and an empty array are separate states, and both pass through
			// unchanged.
			return album_info;
		}
		
		/**
		 * 商品(アルバム)情報を設定する。
		 * @param album_info 商品(アルバム)情報
		 */
		public void setAlbum_info(Music_album_info[] album_info) {
			// Keeps the caller's array with no copy, no null check and no length limit.
			this.album_info = album_info;
		}
	}
	
	/** 商品情報 */
	public static class Music_album_info {

		/** コンテンツID */
		private Integer contents_id;
		
		/** 製品画像大URL */
		private String image_big_url;
		
		/** 製品画像中URL */
		private String image_mid_url;
		
		/** 製品画像小URL */
		private String image_small_url;
		
		/** 製品タイトル */
		private String title;
		
		/** 製品タイトル（検索用ふりがな） */
		private String title_kn;
		
		/** アーティスト */
		private String artist;
		
		/** アーティスト（検索用ふりがな） */
		private String artist_kn;

		/** 紹介文 */
		private String caption;
		
		/** レーベル表記 */
		private String label_nm;
		
		/** 著作権表記 */
		private String copyright;
		
		/** マスターライセンス */
		private String master_license;
		
		/** 商品の状態区分(0：販売中、1：発売前、2：発売終了) */
		private Integer condition;
		
		/** 発売開始日 ※ISO 8601 形式 yyyymmddThh:mm:ss */
		private String publish_start_date;
		
		/** 発売終了日 ※ISO 8601 形式 yyyymmddThh:mm:ss */
		private String publish_end_date;

		/** 時間無制限申請フラグ */
		private Integer unlimited_viewing_flg;

		/** 楽曲情報 */
		private Music_track_detail_info track_info;

		/** 合わせ収録アルバムのコンテンツID */
		private Integer composed_contents_id;
		
		/**
		 * コンテンツIDを取得する。
		 * @return コンテンツID
		 */
		public Integer getContents_id() {
			// Integer rather than int, so an absent ID reads as null, and unboxing it into an int
			// throws NullPointerException.
			return contents_id;
		}
		
		/**
		 * コンテンツIDを設定する。
		 * @param contents_id コンテンツID
		 */
		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}
		
		
		/**
		 * 製品画像大URLを取得する。
		 * @return 製品画像大URL
		 */
		public String getImage_big_url() {
			return image_big_url;
		}
		
		/**
		 * 製品画像大URLを設定する。
		 * @param image_big_url 製品画像大URL
		 */
		public void setImage_big_url(String image_big_url) {
			this.image_big_url = image_big_url;
		}
		
		/**
		 * 製品画像中URLを取得する。
		 * @return 製品画像中URL
		 */
		public String getImage_mid_url() {
			return image_mid_url;
		}
		
		/**
		 * 製品画像中URLを設定する。
		 * @param image_mid_url 製品画像中URL
		 */
		public void setImage_mid_url(String image_mid_url) {
			this.image_mid_url = image_mid_url;
		}
		
		/**
		 * 製品画像小URLを取得する。
		 * @return 製品画像小URL
		 */
		public String getImage_small_url() {
			return image_small_url;
		}
		
		/**
		 * 製品画像小URLを設定する。
		 * @param image_small_url 製品画像小URL
		 */
		public void setImage_small_url(String image_small_url) {
			this.image_small_url = image_small_url;
		}
		
		/**
		 * 製品タイトルを取得する。
		 * @return 製品タイトル
		 */
		public String getTitle() {
			return title;
		}
		
		/**
		 * 製品タイトルを設定する。
		 * @param title 製品タイトル
		 */
		public void setTitle(String title) {
			this.title = title;
		}
		
		/**
		 * 製品タイトル（検索用ふりがな）を取得する。
		 * @return 製品タイトル（検索用ふりがな）
		 */
		public String getTitle_kn() {
			return title_kn;
		}
		
		/**
		 * 製品タイトル（検索用ふりがな）を設定する。
		 * @param title_kn 製品タイトル（検索用ふりがな）
		 */
		public void setTitle_kn(String title_kn) {
			this.title_kn = title_kn;
		}
		
		/**
		 * アーティストを取得する。
		 * @return アーティスト
		 */
		public String getArtist() {
			return artist;
		}
		
		/**
		 * アーティストを設定する。
		 * @param artist アーティスト
		 */
		public void setArtist(String artist) {
			this.artist = artist;
		}
		
		/**
		 * アーティスト（検索用ふりがな）を取得する。
		 * @return アーティスト（検索用ふりがな）
		 */
		public String getArtist_kn() {
			return artist_kn;
		}
		
		/**
		 * アーティスト（検索用ふりがな）を設定する。
		 * @param artist_kn アーティスト（検索用ふりがな）
		 */
		public void setArtist_kn(String artist_kn) {
			this.artist_kn = artist_kn;
		}
		
		/**
		 * 紹介文を取得する。
		 * @return 紹介文
		 */
		public String getCaption() {
			return caption;
		}
		
		/**
		 * 紹介文を設定する。
		 * @param caption 紹介文
		 */
		public void setCaption(String caption) {
			this.caption = caption;
		}
		
		/**
		 * レーベル表記を取得する。
		 * @return レーベル表記
		 */
		public String getLabel_nm() {
			return label_nm;
		}
		
		/**
		 * レーベル表記を設定する。
		 * @param label_nm レーベル表記
		 */
		public void setLabel_nm(String label_nm) {
			this.label_nm = label_nm;
		}
		
		/**
		 * 著作権表記を取得する。
		 * @return 著作権表記
		 */
		public String getCopyright() {
			return copyright;
		}
		
		/**
		 * 著作権表記を設定する。
		 * @param copyright 著作権表記
		 */
		public void setCopyright(String copyright) {
			this.copyright = copyright;
		}
		
		/**
		 * マスターライセンスを取得する。
		 * @return マスターライセンス
		 */
		public String getMaster_license() {
			return master_license;
		}
		
		/**
		 * マスターライセンスを設定する。
		 * @param masterLicense マスターライセンス
		 */
		public void setMaster_license(String masterLicense) {
			this.master_license = masterLicense;
		}
		
		/**
		 * 商品の状態区分を取得する。
		 * @return 商品の状態区分
		 */
		public Integer getCondition() {
			// Only 0, 1 and 2 are documented, but this field can hold null or any other Integer,
			// so readers need a branch for an unknown code.
			return condition;
		}
		
		/**
		 * 商品の状態区分を設定する。
		 * @param condition 商品の状態区分
		 */
		public void setCondition(Integer condition) {
			// No range check: a value such as 3 or -1 is stored as is.
			this.condition = condition;
		}
		
		/**
		 * 発売開始日を取得する。
		 * @return 発売開始日
		 */
		public String getPublish_start_date() {
			// Kept as the raw string. Nothing here parses it or checks it against the documented
			// yyyymmddThh:mm:ss pattern, so it must be parsed before it is compared as a date.
			return publish_start_date;
		}
		
		/**
		 * 発売開始日を設定する。
		 * @param publish_start_date 発売開始日
		 */
		public void setPublish_start_date(String publish_start_date) {
			this.publish_start_date = publish_start_date;
		}
		
		/**
		 * 発売終了日を取得する。
		 * @return 発売終了日
		 */
		public String getPublish_end_date() {
			return publish_end_date;
		}
		
		/**
		 * 発売終了日を設定する。
		 * @param publish_end_date 発売終了日
		 */
		public void setPublish_end_date(String publish_end_date) {
			this.publish_end_date = publish_end_date;
		}
		
		/**
		 * 時間無制限申請フラグを取得する。
		 * @return 時間無制限申請フラグ
		 */
		public Integer getUnlimited_viewing_flg() {
			// Held as an Integer, not a boolean, so null, 0 and any other value are three separate
			// cases for the reader.
			return unlimited_viewing_flg;
		}
		
		/**
		 * 時間無制限申請フラグを設定する。
		 * @param unlimited_viewing_flg 時間無制限申請フラグ
		 */
		public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
			this.unlimited_viewing_flg = unlimited_viewing_flg;
		}
		
		/**
		 * 楽曲情報を取得する。
		 * @return 楽曲情報
		 */
		public Music_track_detail_info getTrack_info() {
			// One track object per album entry, not an array. It is null until setTrack_info is
			// called.
			return track_info;
		}
		
		/**
		 * 楽曲情報を設定する。
		 * @param track_info 楽曲情報
		 */
		public void setTrack_info(Music_track_detail_info track_info) {
			this.track_info = track_info;
		}

		/**
		 * 合わせ収録アルバムのコンテンツID
		 */
		public Integer getComposed_contents_id() {
			// A separate ID from contents_id, and null when never set.
			return composed_contents_id;
		}

		/**
		 * 合わせ収録アルバムのコンテンツID
		 */
		public void setComposed_contents_id(Integer composed_contents_id) {
			this.composed_contents_id = composed_contents_id;
		}
	}
		
	/** 楽曲情報 */
	public static class Music_track_detail_info {
				
		/** コンテンツID */
		private Integer contents_id;

		/** 楽曲画像大URL */
		private String image_big_url;
		
		/** 楽曲画像中URL */
		private String image_mid_url;
		
		/** 楽曲画像小URL */
		private String image_small_url;

		/** 楽曲タイトル */
		private String title;
		
		/** 楽曲タイトル（検索用ふりがな） */
		private String title_kn;

		/** アーティスト名 */
		private String artist;
		
		/** アーティスト名（検索用ふりがな） */
		private String artist_kn;
		
		/** 作曲家 */
		private String composer;
		
		/** 作曲家（検索用ふりがな） */
		private String composer_kn;
		
		/** 作詞家 */
		private String songwriter;
		
		/** 作詞家（検索用ふりがな） */
		private String songwriter_kn;
		
		/** 編曲家 */
		private String arranger;
		
		/** 編曲家（検索用ふりがな） */
		private String arranger_kn;
		
		/** プロデューサー */
		private String producer;
		
		/** プロデューサー（検索用ふりがな） */
		private String producer_kn;
		
		/** 紹介文 */
		private String caption;
		
		/** レーベル表記 */
		private String label_nm;
		
		/** 著作権表記 */
		private String copyright;
		
		/** 楽曲国際識別番号 */
		private String isrc;
		
		/** 楽曲レングス（秒単位で設定） */
		private Integer duration;
		
		/** ディスク番号 */
		private Integer disk_no;
		
		/** 楽曲番号 */
		private Integer track_no;
		
		/** 
		 * 商品の発売状態区分
		 * 0 : 販売中
		 * 1 : 発売前
		 * 2 : 発売終了
		 * */
		private Integer condition;
		
		/** 発売開始日 ISO 8601 形式 yyyymmddThh:mm:ss */
		private String publish_start_date;
		
		/** 発売終了日 ISO 8601 形式 yyyymmddThh:mm:ss */
		private String publish_end_date;
		
		/** 
		 * 無料配信フラグ
		 * 1 ：無料配信
		 */
		private Integer free_flg;
		
		/** 
		 * 販売形態区分
		 * 0 ：モバイル＆PC配信
		 * 1 ：モバイル配信のみ
		 * 2 ：PC配信のみ
		 */
		private Integer sales_type;
		
		/** 
		 * 購入フラグ 
		 * 0 : 未購⼊ 
		 * 非0 : 購⼊済み
		 */
		private Integer purchased;
				
		/**
		 * コンテンツIDを取得する。
		 * @return コンテンツID
		 */
		public Integer getContents_id() {
			// Same wrapper rule as the album: null means the ID was not set.
			return contents_id;
		}
		
		/**
		 * コンテンツIDを設定する。
		 * @param contents_id コンテンツID
		 */
		public void setContents_id(Integer contents_id) {
			this.contents_id = contents_id;
		}
		
		
		/**
		 * 楽曲画像大URLを取得する。
		 * @return 楽曲画像大URL
		 */
		public String getImage_big_url() {
			return image_big_url;
		}
		
		/**
		 * 楽曲画像大URLを設定する。
		 * @param image_big_url 楽曲画像大URL
		 */
		public void setImage_big_url(String image_big_url) {
			this.image_big_url = image_big_url;
		}
		
		/**
		 * 楽曲画像中URLを取得する。
		 * @return 楽曲画像中URL
		 */
		public String getImage_mid_url() {
			return image_mid_url;
		}
		
		/**
		 * 楽曲画像中URLを設定する。
		 * @param image_mid_url 楽曲画像中URL
		 */
		public void setImage_mid_url(String image_mid_url) {
			this.image_mid_url = image_mid_url;
		}
		
		/**
		 * 楽曲画像小URLを取得する。
		 * @return 楽曲画像小URL
		 */
		public String getImage_small_url() {
			return image_small_url;
		}
		
		/**
		 * 楽曲画像小URLを設定する。
		 * @param image_small_url 楽曲画像小URL
		 */
		public void setImage_small_url(String image_small_url) {
			this.image_small_url = image_small_url;
		}
		
		/**
		 * 楽曲タイトルを取得する。
		 * @return 楽曲タイトル
		 */
		public String getTitle() {
			return title;
		}
		
		/**
		 * 楽曲タイトルを設定する。
		 * @param title 楽曲タイトル
		 */
		public void setTitle(String title) {
			this.title = title;
		}
		
		/**
		 * 楽曲タイトル（検索用ふりがな）を取得する。
		 * @return 楽曲タイトル（検索用ふりがな）
		 */
		public String getTitle_kn() {
			return title_kn;
		}
		
		/**
		 * 楽曲タイトル（検索用ふりがな）を設定する。
		 * @param title_kn 楽曲タイトル（検索用ふりがな）
		 */
		public void setTitle_kn(String title_kn) {
			this.title_kn = title_kn;
		}
		
		/**
		 * アーティスト名を取得する。
		 * @return アーティスト名
		 */
		public String getArtist() {
			return artist;
		}
		
		/**
		 * アーティスト名を設定する。
		 * @param artist アーティスト名
		 */
		public void setArtist(String artist) {
			this.artist = artist;
		}
		
		/**
		 * アーティスト名（検索用ふりがな）を取得する。
		 * @return アーティスト名（検索用ふりがな）
		 */
		public String getArtist_kn() {
			return artist_kn;
		}
		
		/**
		 * アーティスト名（検索用ふりがな）を設定する。
		 * @param artist_kn アーティスト名（検索用ふりがな）
		 */
		public void setArtist_kn(String artist_kn) {
			this.artist_kn = artist_kn;
		}
		
		/**
		 * 作曲家を取得する。
		 * @return 作曲家
		 */
		public String getComposer() {
			return composer;
		}
		
		/**
		 * 作曲家を設定する。
		 * @param composer 作曲家
		 */
		public void setComposer(String composer) {
			this.composer = composer;
		}
		
		/**
		 * 作曲家（検索用ふりがな）を取得する。
		 * @return 作曲家（検索用ふりがな）
		 */
		public String getComposer_kn() {
			return composer_kn;
		}
		
		/**
		 * 作曲家（検索用ふりがな）を設定する。
		 * @param composer_kn 作曲家（検索用ふりがな）
		 */
		public void setComposer_kn(String composer_kn) {
			this.composer_kn = composer_kn;
		}
		
		/**
		 * 作詞家を取得する。
		 * @return 作詞家
		 */
		public String getSongwriter() {
			return songwriter;
		}
		
		/**
		 * 作詞家を設定する。
		 * @param songwriter 作詞家
		 */
		public void setSongwriter(String songwriter) {
			this.songwriter = songwriter;
		}
		
		/**
		 * 作詞家（検索用ふりがな）を取得する。
		 * @return 作詞家（検索用ふりがな）
		 */
		public String getSongwriter_kn() {
			return songwriter_kn;
		}
		
		/**
		 * 作詞家（検索用ふりがな）を設定する。
		 * @param songwriter_kn 作詞家（検索用ふりがな）
		 */
		public void setSongwriter_kn(String songwriter_kn) {
			this.songwriter_kn = songwriter_kn;
		}
		
		/**
		 * 編曲家を取得する。
		 * @return 編曲家
		 */
		public String getArranger() {
			return arranger;
		}
		
		/**
		 * 編曲家を設定する。
		 * @param arranger 編曲家
		 */
		public void setArranger(String arranger) {
			this.arranger = arranger;
		}
		
		/**
		 * 編曲家（検索用ふりがな）を取得する。
		 * @return 編曲家（検索用ふりがな）
		 */
		public String getArranger_kn() {
			return arranger_kn;
		}
		
		/**
		 * 編曲家（検索用ふりがな）を設定する。
		 * @param arranger_kn 編曲家（検索用ふりがな）
		 */
		public void setArranger_kn(String arranger_kn) {
			this.arranger_kn = arranger_kn;
		}
		
		/**
		 * プロデューサーを取得する。
		 * @return プロデューサー
		 */
		public String getProducer() {
			return producer;
		}
		
		/**
		 * プロデューサーを設定する。
		 * @param producer プロデューサー
		 */
		public void setProducer(String producer) {
			this.producer = producer;
		}
		
		/**
		 * プロデューサー（検索用ふりがな）を取得する。
		 * @return プロデューサー（検索用ふりがな）
		 */
		public String getProducer_kn() {
			return producer_kn;
		}
		
		/**
		 * プロデューサー（検索用ふりがな）を設定する。
		 * @param producer_kn プロデューサー（検索用ふりがな）
		 */
		public void setProducer_kn(String producer_kn) {
			this.producer_kn = producer_kn;
		}
		
		/**
		 * 紹介文を取得する。
		 * @return 紹介文
		 */
		public String getCaption() {
			return caption;
		}
		
		/**
		 * 紹介文を設定する。
		 * @param caption 紹介文
		 */
		public void setCaption(String caption) {
			this.caption = caption;
		}
		
		/**
		 * レーベル表記を取得する。
		 * @return レーベル表記
		 */
		public String getLabel_nm() {
			return label_nm;
		}
		
		/**
		 * レーベル表記を設定する。
		 * @param label_nm レーベル表記
		 */
		public void setLabel_nm(String label_nm) {
			this.label_nm = label_nm;
		}
		
		/**
		 * 著作権表記を取得する。
		 * @return 著作権表記
		 */
		public String getCopyright() {
			return copyright;
		}
		
		/**
		 * 著作権表記を設定する。
		 * @param copyright 著作権表記
		 */
		public void setCopyright(String copyright) {
			this.copyright = copyright;
		}
		
		/**
		 * 楽曲国際識別番号を取得する。
		 * @return 楽曲国際識別番号
		 */
		public String getIsrc() {
			// Held as plain text with no format check. The standard ISRC code is 12 characters,
			// but any length is accepted here.
			return isrc;
		}
		
		/**
		 * 楽曲国際識別番号を設定する。
		 * @param isrc 楽曲国際識別番号
		 */
		public void setIsrc(String isrc) {
			this.isrc = isrc;
		}
		
		/**
		 * 楽曲レングス（秒単位で設定）を取得する。
		 * @return 楽曲レングス
		 */
		public Integer getDuration() {
			// Whole seconds, per the field's note. For example, 245 means 4 min 5 s (245 / 60 = 4,
			// remainder 5). Null means no length was set.
			return duration;
		}
		
		/**
		 * 楽曲レングス（秒単位で設定）を設定する。
		 * @param duration 楽曲レングス
		 */
		public void setDuration(Integer duration) {
			this.duration = duration;
		}
		
		/**
		 * ディスク番号を取得する。
		 * @return ディスク番号
		 */
		public Integer getDisk_no() {
			// For example, the third track on the second disc is disk_no 2 with track_no 3. The
			// two numbers are stored independently, and nothing checks them against each other.
			return disk_no;
		}
		
		/**
		 * ディスク番号を設定する。
		 * @param disk_no ディスク番号
		 */
		public void setDisk_no(Integer disk_no) {
			this.disk_no = disk_no;
		}
		
		/**
		 * 楽曲番号を取得する。
		 * @return 楽曲番号
		 */
		public Integer getTrack_no() {
			return track_no;
		}
		
		/**
		 * 楽曲番号を設定する。
		 * @param track_no 楽曲番号
		 */
		public void setTrack_no(Integer track_no) {
			this.track_no = track_no;
		}
		
		/**
		 * 商品の発売状態区分を取得する。
		 * @return 商品の発売状態区分
		 */
		public Integer getCondition() {
			// Uses the same 0/1/2 codes as the album's condition but is held per track, so the two
			// can differ; nothing here ties them together.
			return condition;
		}
		
		/**
		 * 商品の発売状態区分を設定する。
		 * @param condition 商品の発売状態区分
		 */
		public void setCondition(Integer condition) {
			this.condition = condition;
		}
		
		/**
		 * 発売開始日を取得する。
		 * @return 発売開始日
		 */
		public String getPublish_start_date() {
			return publish_start_date;
		}
		
		/**
		 * 発売開始日を設定する。
		 * @param publish_start_date 発売開始日
		 */
		public void setPublish_start_date(String publish_start_date) {
			this.publish_start_date = publish_start_date;
		}
		
		/**
		 * 発売終了日を取得する。
		 * @return 発売終了日
		 */
		public String getPublish_end_date() {
			return publish_end_date;
		}
		
		/**
		 * 発売終了日を設定する。
		 * @param publish_end_date 発売終了日
		 */
		public void setPublish_end_date(String publish_end_date) {
			this.publish_end_date = publish_end_date;
		}
		
		/**
		 * 無料配信フラグを取得する。
		 * @return 無料配信フラグ
		 */
		public Integer getFree_flg() {
			// Only 1 is documented, meaning free delivery. A value of 0, any other value and null
			// all mean "not 1", so test for equality with 1 rather than for non-zero.
			return free_flg;
		}
		
		/**
		 * 無料配信フラグを設定する。
		 * @param free_flg 無料配信フラグ
		 */
		public void setFree_flg(Integer free_flg) {
			this.free_flg = free_flg;
		}
		
		/**
		 * 販売形態区分を取得する。
		 * @return 販売形態区分
		 */
		public Integer getSales_type() {
			// 0 means both mobile and PC. A check for mobile availability must accept 0 as well as
			// 1, and a check for PC must accept 0 as well as 2.
			return sales_type;
		}
		
		/**
		 * 販売形態区分を設定する。
		 * @param sales_type 販売形態区分
		 */
		public void setSales_type(Integer sales_type) {
			this.sales_type = sales_type;
		}
		
		/**
		 * 購入フラグを取得する。
		 * @return 購入フラグ
		 */
		public Integer getPurchased() {
			// Any non-zero value counts as purchased, not only 1. Null is neither state, so
			// compare with 0 only after a null check.
			return purchased;
		}
		
		/**
		 * 購入フラグを設定する。
		 * @param purchased 購入フラグ
		 */
		public void setPurchased(Integer purchased) {
			this.purchased = purchased;
		}

	}
}
