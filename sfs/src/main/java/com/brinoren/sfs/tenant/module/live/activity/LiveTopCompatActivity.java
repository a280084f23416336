/*
 * Shows a paged list of live items and decides, by the user's membership level, whether a tapped
 * item opens its detail screen. onCreate sets up the cast consumer, the action bar and the paging
 * defaults, then requests the subscription status. Whichever way that request ends, its callback
 * builds the list and asks for the first page. onScroll requests further pages when the last row
 * comes into view, guarded by isRequesting, and each response either replaces or appends adapter
 * data depending on the running offset. Cast callbacks rebuild the options menu, and the consumer
 * is registered only between onResume and onPause.
 */
package com.brinoren.sfs.tenant.module.live.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.cast.callbacks.VideoCastConsumer;
import com.brinoren.chromecast_sender_sdk_android.cast.callbacks.VideoCastConsumerImpl;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.NoConnectionException;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.TransientNetworkDisconnectionException;
import com.brinoren.sfs.libapi.bean.renewal.data.live;
import com.brinoren.sfs.libapi.bean.request.LiveListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveListResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.LiveListTask;
import com.brinoren.sfs.libapi.task.listener.LiveListTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.live.adapter.LiveTopListAdapter;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * ライブ一覧
 *
 */
public class LiveTopCompatActivity extends ModuleBaseCompatActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener, LiveListTaskListener
{

	//会員タイプ
	public static final int		MEMBER_TYPE_FREE							= 0;
	/**
	 * Only MEMBER_TYPE_FREE is compared in this class, so any other level counts as not free when
	 * an item is opened.
	 */
	public static final int		MEMBER_TYPE_PAID							= 1;

	/** 動画公開タイプ　無料 */
	public static final int		LIVE_TYPE_FREE								= 0;
	/** 動画公開タイプ　有料 未購入でも再生可能 */
	public static final int		LIVE_TYPE_NON_BILLING						= 1;
	/** 動画公開タイプ　有料　 */
	public static final int		LIVE_TYPE_REQ_BILLING						= 2;
	/** 動画公開タイプ　最大 */
	public static final int		LIVE_TYPE_MAX								= 2;

	private LiveTopListAdapter	adapter;
	/**
	 * Page size read from an integer resource and sent as the request count.
	 */
	private int dispNum;
	/**
	 * Number of items received so far; it is the start_no of the next request and also the test
	 * for whether a response is the first page.
	 */
	private int offset;
	/**
	 * Server-reported total; once the list's row count equals it, onScroll stops requesting. It
	 * starts at 0, so onScroll does nothing while the list reports no rows.
	 */
	private int totalDataCount;
	/**
	 * Set before each list request and cleared in every list callback, so onScroll starts no new
	 * page while one is pending.
	 */
	private boolean isRequesting = false;
	private Menu				optionMenu									= null;
	private LiveListResponseBean responseBean;
	private LiveTopActivity me;

	private ProgressBarForActivity progress;
	private SimpleDateFormat sdf;
	private String serverTime;
	/**
	 * Taken from mbtc by getUserMemberLevel, with free as the default; passed to the adapter and
	 * to the detail screen.
	 */
	private int userMemberLevel;

	/**
	 * Set only by getMembership and read by createQueryParamWithToken to choose usertype.
	 */
	private int membership;

	// 以下　chromecast
	private VideoCastConsumer					mCastConsumer;
	private ChromeCastManager mCastManager;

	private MenuItem	mMediaRouteMenuItem;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_live_top);

			//モジュールチェック
			SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.Live);

			mCastManager = ChromeCastManager.getInstance();

			// Each connect, disconnect, suspend, recovery or availability callback invalidates the
			// options menu, so onCreateOptionsMenu runs again and re-adds the media route button.
			mCastConsumer = new VideoCastConsumerImpl()
			{
				@Override
				public void onFailed(int resourceId, int statusCode)
				{
					String reason = LiveTopCompatActivity.this.getResources().getString(R.string.video_cast_consumer_impl_failed_reason);
					if (resourceId > 0)
					{
						reason = getString(resourceId);
					}
				}

				@Override
				public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched)
				{
					invalidateOptionsMenu();

				}

				@Override
				public void onDisconnected()
				{
					LiveTopCompatActivity.this.invalidateOptionsMenu();
				}

				@Override
				public void onConnectionSuspended(int cause)
				{
					LiveTopCompatActivity.this.invalidateOptionsMenu();
				}

				@Override
				public void onConnectivityRecovered()
				{
					LiveTopCompatActivity.this.invalidateOptionsMenu();
				}

				@Override
				public void onCastAvailabilityChanged(boolean castPresent)
				{
					LiveTopCompatActivity.this.invalidateOptionsMenu();
					//overlay表示
					if(castPresent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
						// The overlay is shown only when a cast device appears and the API level
						// is at least Honeycomb.
						showOverlay(mMediaRouteMenuItem,LiveTopCompatActivity.this);
					}
				}

			};

			//初期設定
			CompatActionBarHelper.setDefaultNoIndicator(this);
			CompatActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_live), -1);

			// Formats the server date that is passed to the adapter; it uses the default locale
			// and time zone.
			sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			dispNum = getResources().getInteger(R.integer.live_top_list_num);
			offset = 0;
			userMemberLevel = MEMBER_TYPE_FREE;

			// The first list request is issued from this call's callbacks, not directly from
			// onCreate.
			getUserMemberLevel();

			//解析
			sendAnalytics("ライブ");

		}catch (Exception e){
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}

	private void getData(boolean showDialog){

		// Set before executing so that a scroll event during the request cannot start a duplicate
		// page load.
		isRequesting = true;

		//リクエストBean
		LiveListRequestBean liveListRequestBean = new LiveListRequestBean();
		// start_no is the count already loaded, so pages follow each other without overlap, for
		// example 0, then 20, then 40 with a page size of 20.
		liveListRequestBean.setStart_no(offset);
		liveListRequestBean.setCount(dispNum);

		LiveListTask taks = new LiveListTask();
		taks.setListener(this);
		taks.execute(liveListRequestBean);

		if (showDialog)
		{
			showProgressDialog(getString(R.string.search_result_server_progress));
		}
	}

	private void createViews(){

		ListView			listview		= (ListView) findViewById(R.id.live_top_list);

		//アダプタ
		if(adapter == null){
			adapter = new LiveTopListAdapter(this, ((TenantApplication) getApplication()).getRequestQueue());
		}

		//リストにセット
		listview.setAdapter(adapter);
		listview.setOnScrollListener(this);
		// クリックイベント
		listview.setOnItemClickListener(this);
	}

	 // 詳細画面へ遷移
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
		live liveItem = (live) adapter.getItem(position);

		if(false) {
			//ライブVIDEO再生
			debugSendLiveStrem();
		}else{

			if(liveItem != null){

				int liveType = LIVE_TYPE_FREE;
				// 未設定(-1)の場合は無料扱い
				if(liveItem.getViewing_type() != -1){
					liveType = liveItem.getViewing_type();
				}

				//未定義／不正対応
				if(liveType < LIVE_TYPE_FREE || liveType > LIVE_TYPE_MAX) return ;

				//無料会員、動画が有料の場合は、トーストの表示のみ
				if (userMemberLevel == MEMBER_TYPE_FREE && liveType != LIVE_TYPE_FREE) {

					// Example: a free member who taps an item of type 2 sees the requires-billing
					// toast and stays on the list, while a paid member opens the detail screen for
					// any type from 0 to 2.
					if(liveType == LIVE_TYPE_NON_BILLING){
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.live_top_toast_text_member_non_billing), Toast.LENGTH_SHORT).show();
					}else if(liveType == LIVE_TYPE_REQ_BILLING) {
						Toast.makeText(getApplicationContext(),getResources().getString(R.string.live_top_toast_text_member_req_billing), Toast.LENGTH_SHORT).show();
					}
					return;
				}

				// ライブコンテンツIDを取得
				int contentsId = liveItem.getContents_id();

				// 詳細画面に遷移
				Intent intent = new Intent(this, LiveDetailCompatActivity.class);
				intent.putExtra(LiveDetailCompatActivity.BUNDLE_CONTENTS_ID, contentsId);
				intent.putExtra(LiveDetailCompatActivity.BUNDLE_IMAGE_URL, liveItem.getThumbnail_url());
				intent.putExtra("memberlevel", userMemberLevel);
				intent.putExtra(LiveDetailCompatActivity.BUNDLE_LIVE_TITLE, liveItem.getTitle());

				// 画面遷移
				startActivity(intent);
			}
		}
    }

	/**
	 * Builds a movie-type MediaMetadata with a fixed title, subtitle and image, and wraps a fixed
	 * HLS live URL as a live stream of unknown duration. It then asks the cast manager to load
	 * that stream with autoplay from position 0. Connection exceptions are logged and not
	 * rethrown.
	 */
	private void debugSendLiveStrem()
	{
		MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
		mediaMetadata.putString(MediaMetadata.KEY_TITLE, "ライブ再生テスト");
		mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, "ライブ再生テストサブタイトル");
		mediaMetadata.addImage(new WebImage(Uri.parse("https://www.google.com/images/srpr/logo5w.png")));
		JSONObject customData = new JSONObject();
		try
		{
			customData.put("data_type", "BGNLIVE");
		}
		catch (JSONException e)
		{
			Log.e("Json error", "error" + e);
		}
		MediaInfo mediaInfo = new MediaInfo.Builder("http://live-hls.example/i/live_hls/master.m3u8").setContentType("video/m3u8")
				.setStreamDuration(MediaInfo.UNKNOWN_DURATION).setStreamType(MediaInfo.STREAM_TYPE_LIVE).setMetadata(mediaMetadata).setCustomData(customData).build();

		try
		{
			ChromeCastManager.getInstance().loadMedia(mediaInfo, true, 0);
		}
		catch (TransientNetworkDisconnectionException e)
		{
			Timber.d("!!!! TransientNetworkDisconnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
			e.printStackTrace();
		}
		catch (NoConnectionException e)
		{
			Timber.d("!!!! NoConnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
			e.printStackTrace();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//no use
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {

		try{

			//リクエスト中か、もしくはすでに全件取得済みの場合何もしない
			if(isRequesting || totalItemCount == totalDataCount) return ;

			// Loads the next page once the last visible row reaches the end; for example, first 10
			// and visible 5 with a total of 15 gives 15 >= 15.
			if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
				getData(false);
			}

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void liveListOnResponse(LiveListResponseBean responseBean) {

		try {

			//サーバーの時間取得
			Date date = responseBean.getServerDate();
			serverTime = sdf.format(date);


			//データセット
			if(adapter != null && responseBean != null && responseBean.getData() != null && responseBean.getData().getLive_info() != null){
				live[] data = responseBean.getData().getLive_info();
				totalDataCount = responseBean.getData().getTotal_count();
				// offset grows by the number of rows received, so it equals data.length only for a
				// response that arrived while offset was 0.
				offset += data.length;

				// Example with a page size of 20: a first response of 20 rows gives offset 20,
				// equal to its length, so setData replaces the list. A second response of 15 rows
				// gives offset 35, so addData appends. An empty first page gives 0 == 0, so
				// setData runs with no rows and then the no-data text is shown.
				if(offset == data.length){

					adapter.setData(data, serverTime, false);
				}else{
					adapter.addData(data, serverTime, false);
				}

				if(offset == 0 && data.length == 0){
					showNoDataText();
				}

				adapter.setUserMemberLebel(userMemberLevel);
				adapter.notifyDataSetChanged();
			}


		}catch (Exception e){
			e.printStackTrace();
			showError(e);
		}finally {
			// Cleared here whether or not the response parsed, so a failure does not block later
			// scroll loads; the progress dialog is likewise hidden in every case.
			isRequesting = false;
			hideProgressDialog();
		}
	}

	@Override
	public void liveListOnException(Exception exception) {
		exception.printStackTrace();
		isRequesting = false;
		hideProgressDialog();
		showError(exception);
	}

	@Override
	public void liveListOnMentenance(BaseResponseBean responseBean) {
		isRequesting = false;
		hideProgressDialog();
		showMaintain(responseBean);
	}

	private void getMembership() {
		RequestHelper.checkSubscriptionStatusInAppRequestBean(this,new SubscriptionStatusInAppTaskListener() {

			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {
				try{
					Timber.d("subscriptionStatusInAppOnResponse: %s",response.getData() != null && response.getData().getMbtc() != null);
					if (response.getData() != null && response.getData().getMbtc() != null) {
						membership = response.getData().getMbtc();
						Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData().getMbtc());
					} else {
						membership = MEMBER_TYPE_FREE;
					}
				}catch(Exception e){
					showError(e);
				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception exception)
			{
				Timber.e(exception,"subscriptionStatusInAppOnException");
				me.showError(exception);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean)
			{
				Timber.d("subscriptionStatusInAppOnMentenance");
				me.showMaintain(responseBean);
			}
		}, null);
	}

	/**
	 * 課金状態、Tokenの情報をパラメータに追加する
	 */
	private String createQueryParamWithToken() {

		String query = "";
		try {
			long usertype = 0;
			if(membership != 0) {
				usertype = 1;
			}

			// The expiry is the current Unix time in seconds plus 32,700, so a time of 1,000
			// becomes 33,700. usertype is 1 for any non-zero membership and 0 otherwise.
			long exp = System.currentTimeMillis() / 1000;
			exp += 32400;  // 9h
			exp += 300;  // 5min

			// The SHA-1 digest of "usertype/exp/" plus the fixed suffix is hex-encoded to 40
			// characters. The token joins exp and that hex with a comma, which gives
			// "?usertype=1&token=33700,<40 hex>" for a paid user at time 1,000. getBytes uses the
			// platform default charset.
			String message = String.format("%d/%d/your-sfs-key", usertype, exp);
			MessageDigest mdigest = MessageDigest.getInstance("SHA-1");
			byte[] statusInBytes = mdigest.digest(message.getBytes());
			String encryptedStatus = toEncryptedString( statusInBytes );

			String token = String.format("%d,%s", exp, encryptedStatus);

			query = String.format("?usertype=%d&token=%s", usertype, token);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Empty when SHA-1 is unavailable, because the catch leaves the initial value in place.
		return query;
	}

	/**
	 * バイト列を16進文字列に変換する
	 */
	private String toEncryptedString(byte[] byteData){
		StringBuilder sb = new StringBuilder();
		for( byte b : byteData) {
			// %02x pads each byte to two lowercase digits and prints a negative byte as unsigned,
			// so {0x0f, (byte) 0xab} gives "0fab".
			sb.append(String.format( "%02x", b ));
		}
		return sb.toString();
	}

	/**
	 * 会員レベルを取得し、必要な画面表現を行う
	 */
	private void getUserMemberLevel(){
		//ユーザステータス確認
		RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(),new SubscriptionStatusInAppTaskListener() {

			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {
				Timber.d("subscriptionStatusInAppOnResponse: %s",response.getData() != null && response.getData().getMbtc() != null);
				// Any non-null mbtc is taken as the level; a missing data block or a missing mbtc
				// falls back to free.
				int memberLevel;
				if (response.getData() != null && response.getData().getMbtc() != null) {
					memberLevel = response.getData().getMbtc();
					Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData().getMbtc());
				} else {
					memberLevel = MEMBER_TYPE_FREE;
				}

				if (userMemberLevel != memberLevel) {
					//更新されている（会員状態が変更された）
					userMemberLevel = memberLevel;
				}

				//画面作成
				createViews();

				//データ取得
				getData(false);
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception exception)
			{
				// The list is still built and loaded on error or maintenance, using the level
				// already held, which is free unless it was changed earlier.
				Timber.e(exception,"subscriptionStatusInAppOnException");

				//画面作成
				createViews();

				//データ取得
				getData(false);

				showError(exception);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean)
			{
				Timber.d("subscriptionStatusInAppOnMentenance");

				//画面作成
				createViews();

				//データ取得
				getData(false);

				showMaintain(responseBean);
			}
		}, null);

		// Shown after the request is started; the list callbacks that follow hide it, because
		// getData(false) opens no dialog of its own.
		showProgressDialog(getString(R.string.search_result_server_progress));
	}

	/**
	 * ライブ動画がない場合の表示処理
	 */
	private void showNoDataText(){
		ListView view = (ListView)findViewById(R.id.live_top_list);
		view.setVisibility(View.GONE);

		TextView no_data = (TextView)findViewById(R.id.live_top_textview_no_data);
		no_data.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		try
		{
			optionMenu = menu;    //メニュー更新のためにオプションメニューを保持する
			getMenuInflater().inflate(R.menu.menu_ccast_detail, menu);
			// The route button is re-added on every menu rebuild, and its item is kept for
			// showOverlay in onCastAvailabilityChanged.
			mMediaRouteMenuItem = mCastManager.addMediaRouterButton(menu, R.id.action_live_ccast_view);

			if (ChromeCastManager.getInstance().isAnyRouteAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				showOverlay(mMediaRouteMenuItem, this);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return true;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Adding the consumer here and removing it in onPause limits cast callbacks, and the menu
		// invalidations they trigger, to the time the activity is in the foreground.
		if (mCastManager != null && mCastConsumer != null)
		{
			mCastManager.addVideoCastConsumer(mCastConsumer);
		}
	}

	@Override
	protected void onPause()
	{
		if (mCastManager != null && mCastConsumer != null)
		{
			mCastManager.removeVideoCastConsumer(mCastConsumer);
		}
		super.onPause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

}
