/*
 * Holds a response as a tree of plain holder objects: the outer bean carries one DataAttr under
 * data, and DataAttr points to per-platform, per-feature and per-service holders declared here as
 * static nested classes. Field names keep snake_case key names, and the nesting mirrors the
 * response; the existing path comment data.contents_download.movie traces outer data, then
 * DataAttr.contents_download, then ContentsDownload.movie. Apart from getResponseCookie, every
 * method is a plain accessor: a getter returns the stored value or reference and a setter
 * overwrites it with no check or copy. The tree is therefore filled first and read afterwards, and
 * any holder a reader walks through may be null.
 */
package com.brinoren.sfs.libapi.bean.response;

/**
 * Adds a single data field to BaseResponseBean; every other type in the file is reached from that
 * field.
 */
public class RegistDeviceResponseBean extends BaseResponseBean {

	/**
	 * Explicit serialVersionUID. If instances go through Java serialization, keeping this value
	 * fixed lets earlier serialized forms still be read after fields are added, because the
	 * default id would be recomputed from the class shape.
	 */
	private static final long serialVersionUID = 4958742683359421406L;

	/**
	 * Overrides the base answer with a constant: the result never depends on data or any other
	 * state, so changing this response's cookie case means changing this one return.
	 */
	@Override
	public ResponseCookie getResponseCookie() {
		return ResponseCookie.COOKIE_EXIST;
	}

	/**
	 * Root of the whole payload. It stays null until setData is called, so readers must null-check
	 * it before walking down to any nested holder.
	 */
	private DataAttr data;

	/**
	 * Returns the stored reference itself, not a copy, so changes made through the returned
	 * DataAttr are seen by this bean.
	 */
	public DataAttr getData() {
		return data;
	}

	public void setData(DataAttr data) {
		this.data = data;
	}

	// ダウンロード関連情報(data.contents_download.movie)
	public static class ContentsDownloadMovie {
		// 動画ダウンロード機能の有効無効情報
		private Integer download_enabled;
		// ダウンロード動画のオフライン視聴可能期限(秒単位)
		private Integer download_expire_limit_sec;
		// ダウンロード動画のオフライン視聴可能制限秒
		private Integer max_offline_limit_sec;
		// アカウントあたりの最大保存可能数
		private Integer max_download_per_account;
		// アカウントあたりの最大連携デバイス数
		private Integer max_device_per_account;

		/**
		 * Every field in ContentsDownloadMovie is an Integer, so null means the value was never
		 * set; unboxing a null into int throws NullPointerException, and a reader must tell null
		 * apart from 0.
		 */
		public Integer getDownload_enabled() {
			return download_enabled;
		}

		public void setDownload_enabled(Integer download_enabled) {
			this.download_enabled = download_enabled;
		}

		/**
		 * The value is in seconds, so 86400 here is one day. Multiplying by 1000 for milliseconds
		 * in int arithmetic overflows above 2147483 seconds; widen to long first.
		 */
		public Integer getDownload_expire_limit_sec() {
			return download_expire_limit_sec;
		}

		public void setDownload_expire_limit_sec(
				Integer download_expire_limit_sec) {
			this.download_expire_limit_sec = download_expire_limit_sec;
		}

		/**
		 * A second limit in seconds, held separately from download_expire_limit_sec; nothing here
		 * compares the two or requires one to be smaller.
		 */
		public Integer getMax_offline_limit_sec() {
			return max_offline_limit_sec;
		}

		public void setMax_offline_limit_sec(Integer max_offline_limit_sec) {
			this.max_offline_limit_sec = max_offline_limit_sec;
		}

		/**
		 * A per-account count limit; nothing here rejects zero or negative values, so they pass
		 * through as stored.
		 */
		public Integer getMax_download_per_account() {
			return max_download_per_account;
		}

		public void setMax_download_per_account(
				Integer max_download_per_account) {
			this.max_download_per_account = max_download_per_account;
		}

		/**
		 * Kept apart from max_download_per_account, so one limit can be null while the other is
		 * set.
		 */
		public Integer getMax_device_per_account() {
			return max_device_per_account;
		}

		public void setMax_device_per_account(Integer max_device_per_account) {
			this.max_device_per_account = max_device_per_account;
		}

	}

	// ダウンロード関連情報(data.contents_download)
	public static class ContentsDownload {
		/**
		 * Sole child of ContentsDownload. If the movie object is absent it stays null even when
		 * contents_download itself exists, so readers must check both levels.
		 */
		private ContentsDownloadMovie movie;

		public ContentsDownloadMovie getMovie() {
			return movie;
		}

		public void setMovie(ContentsDownloadMovie movie) {
			this.movie = movie;
		}
	}

	// ホーム画面のコンテンツ表示順
	public static class ContentsHomeDispOrderAttr {

		// 履歴
		public Integer history;
		// ニュース
		public Integer news;
		// 動画
		public Integer movie;
		// ライブ
		public Integer live;
		// 音楽
		public Integer music;
		// プレイリスト
		public Integer playlist;
		// フォト
		public Integer photo;
		// カスタムアルバム
		public Integer customalbum;
		// 電子書籍
		public Integer book;
		// イベント
		public Integer event;
		// プレゼント
		public Integer present;
		// グッズ
		public Integer goods;
		// 投票
		public Integer enquete;
		// 落札情報
		public Integer auction;

		/**
		 * Like its siblings, a public nullable Integer with no comment of its own; it can be read
		 * and written directly or through getGame and setGame.
		 */
		public Integer game;

		/**
		 * Every field in this class is public, so these accessors and direct field access reach
		 * the same storage. Each order value is a separate nullable Integer, and nothing checks
		 * that values are distinct or contiguous, so duplicates such as two fields both set to 3,
		 * or gaps, pass through unchanged.
		 */
		public Integer getHistory() {
			return history;
		}

		public void setHistory(Integer history) {
			this.history = history;
		}

		public Integer getNews() {
			return news;
		}

		public void setNews(Integer news) {
			this.news = news;
		}

		public Integer getMovie() {
			return movie;
		}

		public void setMovie(Integer movie) {
			this.movie = movie;
		}

		public Integer getLive() {
			return live;
		}

		public void setLive(Integer live) {
			this.live = live;
		}

		public Integer getMusic() {
			return music;
		}

		public void setMusic(Integer music) {
			this.music = music;
		}

		public Integer getPlaylist() {
			return playlist;
		}

		public void setPlaylist(Integer playlist) {
			this.playlist = playlist;
		}

		public Integer getPhoto() {
			return photo;
		}

		public void setPhoto(Integer photo) {
			this.photo = photo;
		}

		public Integer getCustomalbum() {
			return customalbum;
		}

		public void setCustomalbum(Integer customalbum) {
			this.customalbum = customalbum;
		}

		public Integer getBook() {
			return book;
		}

		public void setBook(Integer book) {
			this.book = book;
		}

		public Integer getEvent() {
			return event;
		}

		public void setEvent(Integer event) {
			this.event = event;
		}

		public Integer getPresent() {
			return present;
		}

		public void setPresent(Integer present) {
			this.present = present;
		}

		public Integer getGoods() {
			return goods;
		}

		public void setGoods(Integer goods) {
			this.goods = goods;
		}

		public Integer getEnquete() {
			return enquete;
		}

		public void setEnquete(Integer enquete) {
			this.enquete = enquete;
		}

		public Integer getAuction() {
			return auction;
		}

		public void setAuction(Integer auction) {
			this.auction = auction;
		}

		public Integer getGame() {
			return game;
		}

		public void setGame(Integer game) {
			this.game = game;
		}

	}

	/**
	 * Four nullable Integer slots named all, news, selecttag and favorite. As with the home
	 * display order, no ordering or uniqueness is enforced here. Its setters come before its
	 * getters, which has no effect on behaviour.
	 */
	public static class TabSeqAttr {

		private Integer all;
		private Integer news;
		private Integer selecttag;
		private Integer favorite;

		public void setAll(Integer all) {
			this.all = all;
		}

		public void setNews(Integer news) {
			this.news = news;
		}

		public void setSelecttag(Integer selecttag) {
			this.selecttag = selecttag;
		}

		public void setFavorite(Integer favorite) {
			this.favorite = favorite;
		}

		public Integer getAll() {
			return this.all;
		}

		public Integer getNews() {
			return this.news;
		}

		public Integer getSelecttag() {
			return this.selecttag;
		}

		public Integer getFavorite() {
			return this.favorite;
		}

	}

	// [WebInquiryレスポンス解析用クラス]
	public static class WebinquiryAttr {

		/**
		 * A single url string, the same shape as LineAttr.url. Because they are separate types,
		 * one cannot be assigned where the other is expected in DataAttr.
		 */
		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}

	// [LINEレスポンス解析用クラス]
	public static class LineAttr {

		private String url;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}

	// [外部IDレスポンス解析用クラス]
	public static class ExternalIdAttr {

		/**
		 * Login, create and update each have a pair of strings, the url and its matching redirect
		 * url. None is checked for format, so an empty or malformed value is stored as given.
		 */
		private String login_url;
		private String login_redirect_url;
		private String create_url;
		private String create_redirect_url;
		private String update_url;
		private String update_redirect_url;
		private String externalid_detail;
		private String externalid_image;

		/**
		 * The pairs are independent fields, so a reader may find login_url set while
		 * login_redirect_url is null.
		 */
		public String getLogin_url() {
			return login_url;
		}

		public void setLogin_url(String login_url) {
			this.login_url = login_url;
		}

		public String getLogin_redirect_url() {
			return login_redirect_url;
		}

		public void setLogin_redirect_url(String login_redirect_url) {
			this.login_redirect_url = login_redirect_url;
		}

		public String getCreate_url() {
			return create_url;
		}

		public void setCreate_url(String create_url) {
			this.create_url = create_url;
		}

		public String getCreate_redirect_url() {
			return create_redirect_url;
		}

		public void setCreate_redirect_url(String create_redirect_url) {
			this.create_redirect_url = create_redirect_url;
		}

		public String getUpdate_url() {
			return update_url;
		}

		public void setUpdate_url(String update_url) {
			this.update_url = update_url;
		}

		public String getUpdate_redirect_url() {
			return update_redirect_url;
		}

		public void setUpdate_redirect_url(String update_redirect_url) {
			this.update_redirect_url = update_redirect_url;
		}

		public String getExternalid_detail() {
			return externalid_detail;
		}

		public void setExternalid_detail(String externalid_detail) {
			this.externalid_detail = externalid_detail;
		}

		public String getExternalid_image() {
			return externalid_image;
		}

		public void setExternalid_image(String externalid_image) {
			this.externalid_image = externalid_image;
		}

	}

	// [メッセージボックスレスポンス解析用クラス]
	public static class MessageBoxAttr {

		/**
		 * The same url-plus-comment shape is repeated in AuctionAttr, PresentAttr and LiveAttr,
		 * and WebViewAttr adds internallink. A change meant for all of them has to be made in each
		 * type.
		 */
		private String url;
		private String comment;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

	}

	// [bnidパラメータ解析用クラス]
	public static class BNIDAttr {

		/**
		 * Compared with ExternalIdAttr this adds a logout pair and client_id, and has
		 * update_backto where ExternalIdAttr has update_redirect_url.
		 */
		private String login_url;
		private String login_redirect_url;
		private String logout_url;
		private String logout_redirect_url;
		private String create_url;
		private String create_redirect_url;
		private String update_url;
		private String update_backto;
		private String client_id;
		private String bnid_image;
		private String bnid_unreg;
		private String bnid_detail;
		/**
		 * The _ftv values sit beside bnid_image and bnid_unreg as separate strings. Nothing here
		 * falls back from one to the other, so a null _ftv value stays null even when its plain
		 * counterpart is set.
		 */
		private String bnid_image_ftv;
		private String bnid_unreg_ftv;
		private String bnid_register;

		public String getLogin_url() {
			return login_url;
		}

		public void setLogin_url(String login_url) {
			this.login_url = login_url;
		}

		public String getLogin_redirect_url() {
			return login_redirect_url;
		}

		public void setLogin_redirect_url(String login_redirect_url) {
			this.login_redirect_url = login_redirect_url;
		}

		public String getLogout_url() {
			return logout_url;
		}

		public void setLogout_url(String logout_url) {
			this.logout_url = logout_url;
		}

		public String getLogout_redirect_url() {
			return logout_redirect_url;
		}

		public void setLogout_redirect_url(String logout_redirect_url) {
			this.logout_redirect_url = logout_redirect_url;
		}

		public String getCreate_url() {
			return create_url;
		}

		public void setCreate_url(String create_url) {
			this.create_url = create_url;
		}

		public String getCreate_redirect_url() {
			return create_redirect_url;
		}

		public void setCreate_redirect_url(String create_redirect_url) {
			this.create_redirect_url = create_redirect_url;
		}

		public String getUpdate_url() {
			return update_url;
		}

		public void setUpdate_url(String update_url) {
			this.update_url = update_url;
		}

		public String getUpdate_backto() {
			return update_backto;
		}

		public void setUpdate_backto(String update_backto) {
			this.update_backto = update_backto;
		}

		public String getClient_id() {
			return client_id;
		}

		public void setClient_id(String client_id) {
			this.client_id = client_id;
		}

		public String getBnid_image() {
			return bnid_image;
		}

		public void setBnid_image(String bnid_image) {
			this.bnid_image = bnid_image;
		}

		public String getBnid_unreg() {
			return bnid_unreg;
		}

		public void setBnid_unreg(String bnid_unreg) {
			this.bnid_unreg = bnid_unreg;
		}

		public String getBnid_detail() {
			return bnid_detail;
		}

		public void setBnid_detail(String bnid_detail) {
			this.bnid_detail = bnid_detail;
		}

		public String getBnid_image_ftv() {
			return bnid_image_ftv;
		}

		public void setBnid_image_ftv(String bnid_image_ftv) {
			this.bnid_image_ftv = bnid_image_ftv;
		}

		public String getBnid_unreg_ftv() {
			return bnid_unreg_ftv;
		}

		public void setBnid_unreg_ftv(String bnid_unreg_ftv) {
			this.bnid_unreg_ftv = bnid_unreg_ftv;
		}

		public String getBnid_register() {
			return bnid_register;
		}

		public void setBnid_register(String bnid_register) {
			this.bnid_register = bnid_register;
		}

	}

	// [iapパラメータ解析用クラス]
	public static class IapAttr {

		/**
		 * Only subscription_id. IosAttr uses this type, while AndroidAttr, FireTvAttr and
		 * FireTabAttr use IabAttr, which has the same subscription_id plus flags and urls.
		 */
		private String subscription_id;

		public String getSubscription_id() {
			return subscription_id;
		}

		public void setSubscription_id(String subscription_id) {
			this.subscription_id = subscription_id;
		}
	}

	// [iabパラメータ解析用クラス]
	public static class IabAttr {

		private String subscription_id;
		/**
		 * The four flags in IabAttr are primitive booleans, so a flag that was never set reads
		 * false, the same as an explicit false.
		 */
		private boolean tvod_enabled;
		private String tvod_url;
		private String tvod_history_url;
		private boolean music_enabled;
		private boolean book_enabled;
		private boolean live_enabled;

		public String getSubscription_id() {
			return subscription_id;
		}

		public void setSubscription_id(String subscription_id) {
			this.subscription_id = subscription_id;
		}

		/**
		 * This accessor uses the get prefix, while the other three flags use is. Any code that
		 * finds accessors by name has to expect both forms.
		 */
		public boolean getTvod_enabled() {
			return tvod_enabled;
		}

		public void setTvod_enabled(boolean tvod_enabled) {
			this.tvod_enabled = tvod_enabled;
		}

		public String getTvod_url() {
			return tvod_url;
		}

		public void setTvod_url(String tvod_url) {
			this.tvod_url = tvod_url;
		}

		public String getTvod_history_url() {
			return tvod_history_url;
		}

		public void setTvod_history_url(String tvod_history_url) {
			this.tvod_history_url = tvod_history_url;
		}

		public boolean isMusic_enabled() {
			return music_enabled;
		}

		public void setMusic_enabled(boolean music_enabled) {
			this.music_enabled = music_enabled;
		}

		public boolean isBook_enabled() {
			return book_enabled;
		}

		public void setBook_enabled(boolean book_enabled) {
			this.book_enabled = book_enabled;
		}

		public boolean isLive_enabled() {
			return live_enabled;
		}

		public void setLive_enabled(boolean live_enabled) {
			this.live_enabled = live_enabled;
		}
	}

	// [versionパラメータ解析用クラス]
	public static class VersionAttr {

		/**
		 * One VersionAttr type is reused by AndroidAttr, IosAttr, FireTvAttr and FireTabAttr, so
		 * adding a field here affects all four platforms.
		 */
		private Integer latest_build;
		private String latest_version;
		private String latest_comment;
		private Integer require_build;
		private String require_version;
		private String url;

		/**
		 * The builds are Integer and the versions are String. The builds compare by numeric value,
		 * while comparing version strings as text puts 1.10 before 1.9. Unboxing a null build
		 * throws NullPointerException.
		 */
		public Integer getLatest_build() {
			return latest_build;
		}

		public void setLatest_build(Integer latest_build) {
			this.latest_build = latest_build;
		}

		public String getLatest_version() {
			return latest_version;
		}

		public void setLatest_version(String latest_version) {
			this.latest_version = latest_version;
		}

		public String getLatest_comment() {
			return latest_comment;
		}

		public void setLatest_comment(String latest_comment) {
			this.latest_comment = latest_comment;
		}

		public Integer getRequire_build() {
			return require_build;
		}

		public void setRequire_build(Integer require_build) {
			this.require_build = require_build;
		}

		public String getRequire_version() {
			return require_version;
		}

		public void setRequire_version(String require_version) {
			this.require_version = require_version;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}

	// [auctionレスポンス解析用クラス]
	public static class AuctionAttr {

		private String url;
		private String comment;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

	}

	// [webviewレスポンス解析用クラス]
	public static class WebViewAttr {

		private String url;
		private String comment;
		private String internallink;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		/**
		 * The only member that distinguishes WebViewAttr from the other url-plus-comment holders;
		 * it is a plain string with no format check.
		 */
		public String getInternallink() {
			return internallink;
		}

		public void setInternallink(String internallink) {
			this.internallink = internallink;
		}

	}

	// [プレゼントレスポンス解析用クラス]
	public static class PresentAttr {

		private String url;
		private String comment;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

	}

	// [イベントレスポンス解析用クラス]
	public static class EventAttr {

	}

	// [ライブレスポンス解析用クラス]
	public static class LiveAttr {

		private String url;
		private String comment;

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

	}

	// [電子書籍レスポンス解析用クラス]
	public static class BookAttr {

	}

	// [音楽レスポンス解析用クラス]
	public static class MusicAttr {

		// サムネイル変更ボタン可否判定用コード
		private Integer change_thumbnail_button_enabled = 1;

		/**
		 * The field starts at 1, so a MusicAttr that is built and never set reports 1. Setting
		 * null replaces that default with null rather than restoring 1.
		 */
		public Integer getChange_thumbnail_button_enabled() {
			return change_thumbnail_button_enabled;
		}

		public void setChange_thumbnail_button_enabled(
				Integer change_thumbnail_button_enabled) {
			this.change_thumbnail_button_enabled = change_thumbnail_button_enabled;
		}
	}

	// [フォトレスポンス解析用クラス]
	public static class PhotoAttr {

	}

	// [動画レスポンス解析用クラス]
	public static class MovieAttr {

	}

	// [FCTレスポンス解析用クラス]
	public static class FctAttr {

		// ファンフィード会員限定判定用コード
		private Integer fan_feed_members_only;
		// ユーザー写真投稿可否判定用コード
		private Integer post_user_photo_enabled;
		// 公式ニュースSNS投稿用URL
		private String post_sns_officialnews_url;

		/**
		 * These codes are nullable Integers, so null (never set) is distinct from 0.
		 */
		public Integer getFan_feed_members_only() {
			return fan_feed_members_only;
		}

		public void setFan_feed_members_only(Integer fan_feed_members_only) {
			this.fan_feed_members_only = fan_feed_members_only;
		}

		public Integer getPost_user_photo_enabled() {
			return post_user_photo_enabled;
		}

		public void setPost_user_photo_enabled(Integer post_user_photo_enabled) {
			this.post_user_photo_enabled = post_user_photo_enabled;
		}

		/**
		 * Stored as given, with no URL check; empty and null remain distinct.
		 */
		public String getPost_sns_officialnews_url() {
			return post_sns_officialnews_url;
		}

		public void setPost_sns_officialnews_url(
				String post_sns_officialnews_url) {
			this.post_sns_officialnews_url = post_sns_officialnews_url;
		}

	}

	// [FIRETABレスポンス解析用クラス]
	public static class FireTabAttr {

		/**
		 * FireTabAttr has the same two members and types as FireTvAttr and AndroidAttr, but being
		 * separate types, one cannot be passed where another is expected.
		 */
		private VersionAttr version;
		private IabAttr iab;

		public VersionAttr getVersion() {
			return version;
		}

		public void setVersion(VersionAttr version) {
			this.version = version;
		}

		public IabAttr getIab() {
			return iab;
		}

		public void setIab(IabAttr iab) {
			this.iab = iab;
		}

	}

	// [FIRETVレスポンス解析用クラス]
	public static class FireTvAttr {

		private VersionAttr version;
		private IabAttr iab;

		public VersionAttr getVersion() {
			return version;
		}

		public void setVersion(VersionAttr version) {
			this.version = version;
		}

		public IabAttr getIab() {
			return iab;
		}

		public void setIab(IabAttr iab) {
			this.iab = iab;
		}

	}

	// [iosレスポンス解析用クラス]
	public static class IosAttr {

		private VersionAttr version;
		private IapAttr iap;

		/**
		 * IosAttr is the only platform holder that pairs VersionAttr with IapAttr instead of
		 * IabAttr.
		 */
		public VersionAttr getVersion() {
			return version;
		}

		public void setVersion(VersionAttr version) {
			this.version = version;
		}

		public IapAttr getIap() {
			return iap;
		}

		public void setIap(IapAttr iap) {
			this.iap = iap;
		}

	}

	// [androidレスポンス解析用クラス]
	public static class AndroidAttr {

		private VersionAttr version;
		private IabAttr iab;

		public VersionAttr getVersion() {
			return version;
		}

		public void setVersion(VersionAttr version) {
			this.version = version;
		}

		public IabAttr getIab() {
			return iab;
		}

		public void setIab(IabAttr iab) {
			this.iab = iab;
		}

	}

	// [Dataレスポンス解析用クラス]
	public static class DataAttr {

		/**
		 * The array is stored and returned by reference, so an element written through either side
		 * shows up in both. A null array and an empty one stay distinct.
		 */
		private String[] acceptCountry;
		private String ss_id;
		/**
		 * Four fields in DataAttr are primitive int: nousericoncamera, sns_with_nocomment,
		 * no_live_time_display and on_special_title_display. They default to 0, so an unset value
		 * cannot be told apart from 0, unlike the Integer fields, which stay null.
		 */
		private int nousericoncamera;
		private int sns_with_nocomment;
		/**
		 * Kept as a raw String; no date parsing happens here, so format checks fall to whoever
		 * reads it.
		 */
		private String iine_start_date;
		private AndroidAttr android;
		private IosAttr ios;
		private FireTvAttr firetv;
		private FireTabAttr firetab;
		private FctAttr fct;
		/**
		 * MovieAttr, PhotoAttr, BookAttr and EventAttr declare no members, so these references
		 * carry only whether the object was set, that is, null or non-null.
		 */
		private MovieAttr movie;
		private PhotoAttr photo;
		private MusicAttr music;
		private BookAttr book;
		private LiveAttr live;
		private EventAttr event;
		private PresentAttr present;
		private WebViewAttr webview;
		private AuctionAttr auction;
		/**
		 * Takeover is declared inside DataAttr rather than beside the other holders, so outside
		 * code names it DataAttr.Takeover.
		 */
		private Takeover takeover;
		private BNIDAttr bnid;
		private MessageBoxAttr message_box;
		private String default_language;
		/**
		 * Nullable, unlike the int flags above, so null here means the value was never set rather
		 * than 0.
		 */
		private Integer language_setting_enabled;
		private ExternalIdAttr externalid;
		private LineAttr line;
		private WebinquiryAttr webinquiry;
		private String freeimage_menu_small;
		private String freeimage_menu;
		private int no_live_time_display;
		private TabSeqAttr tab_seq;
		private ContentsHomeDispOrderAttr contents_home_disp_order;
		private String gfc_touch_webview_url;
		private int on_special_title_display;
		private String gfc_game_takeover_url;
		private String gfc_game_banner_url;
		private String gfc_game_webview_url;
		private String gfc_game_ng_device;
		private Integer video_post_enabled;
		private String video_post_prop_file_upload_url;
		/**
		 * Nothing ties cpi to cpi_url or cpi_url_email_validation. The flag can be set while the
		 * urls are null, or the reverse.
		 */
		private Integer cpi;
		private String cpi_url;
		private String cpi_url_email_validation;
		/**
		 * The entry point to the download limits, reached as data.contents_download.movie. Each
		 * level may be null independently.
		 */
		private ContentsDownload contents_download;
		private Integer special_banner_slide_show;
		private Integer popup_enabled;

		/**
		 * Declared first among the accessors although its field comes late; accessor order has no
		 * effect.
		 */
		public Takeover getTakeover() {
			return takeover;
		}

		public void setTakeover(Takeover takeover) {
			this.takeover = takeover;
		}

		/**
		 * Hands back the stored array itself, so callers that must not affect this bean need to
		 * copy it.
		 */
		public String[] getAcceptCountry() {
			return acceptCountry;
		}

		public void setAcceptCountry(String[] acceptCountry) {
			this.acceptCountry = acceptCountry;
		}

		public AndroidAttr getAndroid() {
			return android;
		}

		public void setAndroid(AndroidAttr android) {
			this.android = android;
		}

		public IosAttr getIos() {
			return ios;
		}

		public void setIos(IosAttr ios) {
			this.ios = ios;
		}

		public FireTvAttr getFiretv() {
			return firetv;
		}

		public void setFiretv(FireTvAttr firetv) {
			this.firetv = firetv;
		}

		public FireTabAttr getFiretab() {
			return firetab;
		}

		public void setFiretab(FireTabAttr firetab) {
			this.firetab = firetab;
		}

		public FctAttr getFct() {
			return fct;
		}

		public void setFct(FctAttr fct) {
			this.fct = fct;
		}

		public MovieAttr getMovie() {
			return movie;
		}

		public void setMovie(MovieAttr movie) {
			this.movie = movie;
		}

		public PhotoAttr getPhoto() {
			return photo;
		}

		public void setPhoto(PhotoAttr photo) {
			this.photo = photo;
		}

		public MusicAttr getMusic() {
			return music;
		}

		public void setMusic(MusicAttr music) {
			this.music = music;
		}

		public BookAttr getBook() {
			return book;
		}

		public void setBook(BookAttr book) {
			this.book = book;
		}

		public LiveAttr getLive() {
			return live;
		}

		public void setLive(LiveAttr live) {
			this.live = live;
		}

		public EventAttr getEvent() {
			return event;
		}

		public void setEvent(EventAttr event) {
			this.event = event;
		}

		public PresentAttr getPresent() {
			return present;
		}

		public void setPresent(PresentAttr present) {
			this.present = present;
		}

		public WebViewAttr getWebview() {
			return webview;
		}

		public void setWebview(WebViewAttr webview) {
			this.webview = webview;
		}

		public AuctionAttr getAuction() {
			return auction;
		}

		public void setAuction(AuctionAttr auction) {
			this.auction = auction;
		}

		public String getSs_id() {
			return ss_id;
		}

		public void setSs_id(String ss_id) {
			this.ss_id = ss_id;
		}

		/**
		 * Returns a primitive int, so it never yields null and never throws on unboxing, but 0 may
		 * mean unset.
		 */
		public int getNousericoncamera() {
			return nousericoncamera;
		}

		public void setNousericoncamera(int nousericoncamera) {
			this.nousericoncamera = nousericoncamera;
		}

		public String getIine_start_date() {
			return iine_start_date;
		}

		public void setIine_start_date(String iine_start_date) {
			this.iine_start_date = iine_start_date;
		}

		public int getSns_with_nocomment() {
			return sns_with_nocomment;
		}

		public void setSns_with_nocomment(int sns_with_nocomment) {
			this.sns_with_nocomment = sns_with_nocomment;
		}

		public BNIDAttr getBnid() {
			return bnid;
		}

		public void setBnid(BNIDAttr bnid) {
			this.bnid = bnid;
		}

		public MessageBoxAttr getMessage_box() {
			return message_box;
		}

		public void setMessage_box(MessageBoxAttr message_box) {
			this.message_box = message_box;
		}

		public String getDefault_language() {
			return default_language;
		}

		public void setDefault_language(String default_language) {
			this.default_language = default_language;
		}

		public Integer getLanguage_setting_enabled() {
			return language_setting_enabled;
		}

		public void setLanguage_setting_enabled(
				Integer language_setting_enabled) {
			this.language_setting_enabled = language_setting_enabled;
		}

		public ExternalIdAttr getExternalid() {
			return externalid;
		}

		public void setExternalid(ExternalIdAttr externalid) {
			this.externalid = externalid;
		}

		public LineAttr getLine() {
			return line;
		}

		public void setLine(LineAttr line) {
			this.line = line;
		}

		public WebinquiryAttr getWebinquiry() {
			return webinquiry;
		}

		public void setWebinquiry(WebinquiryAttr webinquiry) {
			this.webinquiry = webinquiry;
		}

		public String getFreeimage_menu() {
			return freeimage_menu;
		}

		public void setFreeimage_menu(String freeimage_menu) {
			this.freeimage_menu = freeimage_menu;
		}

		public String getFreeimage_menu_small() {
			return freeimage_menu_small;
		}

		public void setFreeimage_menu_small(String freeimage_menu_small) {
			this.freeimage_menu_small = freeimage_menu_small;
		}

		public int getNo_live_time_display() {
			return no_live_time_display;
		}

		public void setNo_live_time_display(int no_live_time_display) {
			this.no_live_time_display = no_live_time_display;
		}

		/**
		 * The setter comes before the getter here; the order has no effect.
		 */
		public void setTab_seq(TabSeqAttr tab_seq) {
			this.tab_seq = tab_seq;
		}

		public TabSeqAttr getTab_seq() {
			return tab_seq;
		}

		/**
		 * Returns the holder whose fields are public, so callers can change order values in place
		 * without calling setContents_home_disp_order.
		 */
		public ContentsHomeDispOrderAttr getContents_home_disp_order() {
			return contents_home_disp_order;
		}

		public void setContents_home_disp_order(
				ContentsHomeDispOrderAttr contents_home_disp_order) {
			this.contents_home_disp_order = contents_home_disp_order;
		}

		public String getGfc_touch_webview_url() {
			return gfc_touch_webview_url;
		}

		public void setGfc_touch_webview_url(String gfc_touch_webview_url) {
			this.gfc_touch_webview_url = gfc_touch_webview_url;
		}

		public String getGfc_game_takeover_url() {
			return gfc_game_takeover_url;
		}

		public void setGfc_game_takeover_url(String gfc_game_takeover_url) {
			this.gfc_game_takeover_url = gfc_game_takeover_url;
		}

		public String getGfc_game_banner_url() {
			return gfc_game_banner_url;
		}

		public void setGfc_game_banner_url(String gfc_game_banner_url) {
			this.gfc_game_banner_url = gfc_game_banner_url;
		}

		public String getGfc_game_webview_url() {
			return gfc_game_webview_url;
		}

		public void setGfc_game_webview_url(String gfc_game_webview_url) {
			this.gfc_game_webview_url = gfc_game_webview_url;
		}

		public String getGfc_game_ng_device() {
			return gfc_game_ng_device;
		}

		public void setGfc_game_ng_device(String gfc_game_ng_device) {
			this.gfc_game_ng_device = gfc_game_ng_device;
		}

		public int getOn_special_title_display() {
			return on_special_title_display;
		}

		public void setOn_special_title_display(int on_special_title_display) {
			this.on_special_title_display = on_special_title_display;
		}

		public Integer getVideo_post_enabled() {
			return video_post_enabled;
		}

		public void setVideo_post_enabled(Integer video_post_enabled) {
			this.video_post_enabled = video_post_enabled;
		}

		public String getVideo_post_prop_file_upload_url() {
			return video_post_prop_file_upload_url;
		}

		public void setVideo_post_prop_file_upload_url(
				String video_post_prop_file_upload_url) {
			this.video_post_prop_file_upload_url = video_post_prop_file_upload_url;
		}

		public Integer getCpi() {
			return cpi;
		}

		public void setCpi(Integer cpi) {
			this.cpi = cpi;
		}

		public String getCpi_url() {
			return cpi_url;
		}

		public void setCpi_url(String cpi_url) {
			this.cpi_url = cpi_url;
		}

		public String getCpi_url_email_validation() {
			return cpi_url_email_validation;
		}

		public void setCpi_url_email_validation(
				String cpi_url_email_validation) {
			this.cpi_url_email_validation = cpi_url_email_validation;
		}

		public ContentsDownload getContents_download() {
			return contents_download;
		}

		public void setContents_download(ContentsDownload contents_download) {
			this.contents_download = contents_download;
		}

		public Integer getSpecial_banner_slide_show() {
			return special_banner_slide_show;
		}

		public void setSpecial_banner_slide_show(
				Integer special_banner_slide_show) {
			this.special_banner_slide_show = special_banner_slide_show;
		}

		public Integer getPopup_enabled() {
			return popup_enabled;
		}

		public void setPopup_enabled(Integer popup_enabled) {
			this.popup_enabled = popup_enabled;
		}

		/**
		 * Static, so a Takeover can be created without a DataAttr instance and then attached
		 * through setTakeover.
		 */
		static public class Takeover {

			/**
			 * The only member of Takeover; if the holder exists but this was never set, it reads
			 * null.
			 */
			private String webview_url;

			public String getWebview_url() {
				return webview_url;
			}

			public void setWebview_url(String webview_url) {
				this.webview_url = webview_url;
			}

		}
	}
}
