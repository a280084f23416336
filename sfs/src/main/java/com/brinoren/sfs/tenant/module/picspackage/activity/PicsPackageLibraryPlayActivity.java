/*
 * Shows a full-screen pager of locally stored photos, given as file paths, with prev/next buttons
 * that wrap around, a timer-driven slideshow, an orientation lock, and navigation and menu bars
 * that a single tap fades in or out. On every page shown, changeDetailText reads the title and
 * caption from the photo's saved info file and also sends an album-detail request. The response
 * rewrites that info file and refreshes the text only if it still matches the photo on screen. The
 * float menu button checks subscription status, then opens the posting screen directly or runs the
 * in-app billing flow first. The billing module is attached in onCreate and detached in onDestroy.
 */
package com.brinoren.sfs.tenant.module.picspackage.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brinoren.sfs.libapi.bean.request.PhotoAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.PhotoAlbumDetailTask;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ScalingViewBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.picspackage.adapter.PicsPackageLibraryPlayPagerAdapter;
import com.brinoren.sfs.tenant.module.picspackage.widget.loopviewpager.LoopViewPager;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * The activity is its own listener for clicks, gestures, animations, the detail toggle, page
 * changes and album-detail responses. Most callbacks compare the source against view fields, so
 * createViews must run before any of them fire.
 */
public class PicsPackageLibraryPlayActivity extends ScalingViewBaseActivity implements View.OnClickListener,
		GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener,
		Animation.AnimationListener, CompoundButton.OnCheckedChangeListener, LoopViewPager.OnPageChangeListener, PhotoAlbumDetailTaskListener {

	/**
	 * Taken from the module manager in onCreate and used by navigateToPostPicsIfPurchased; it
	 * stays null if onCreate threw before that assignment.
	 */
	private SfsInappbillingModule inappbillingModule;

	/**
	 * Indexes match pager positions, so every filePathList[viewPager.getCurrentItem()] lookup
	 * relies on the adapter being built from this same array.
	 */
	private String[] filePathList;// ファイルパスリスト
	/**
	 * Receives only the touches that dispatchTouchEvent lets through; of its callbacks, only
	 * onSingleTapConfirmed acts.
	 */
	private GestureDetector gestureDetector;// Gestureイベント用オブジェクト

	// 画面コントロール
	private LoopViewPager viewPager;
	private ImageView btnLock;
	private LinearLayout lockArea;
	private LinearLayout btnPrev;
	private LinearLayout btnNext;
	private LinearLayout btnPlay;
	private ImageView btnBack;
	private ToggleButton btnToggle;
	private ImageView imgPlay;
	private ImageView imgStop;

	private FrameLayout photoPlayerNavigation;
	private FrameLayout photoPlayerMenu;
	/**
	 * True while the overlay bars are shown or fading in; onSingleTapConfirmed flips it in step
	 * with the fade it starts.
	 */
	private boolean isShow = false;
	/**
	 * True while the slideshow runs; startSlideShow flips it, and dispPlayStopBtn shows the
	 * matching icon.
	 */
	private boolean isPlay = false;
	/**
	 * Non-null only while a slideshow is scheduled; a daemon timer, so it does not keep the
	 * process alive.
	 */
	private Timer slideShowTimer;
	/**
	 * Set when a fade starts and cleared in onAnimationEnd; while it is set, further taps and
	 * fades are ignored.
	 */
	private boolean isAnimation = false;
	private Animation photoPlayerMenuFadeInAnimation;
	private Animation photoPlayerMenuFadeOutAnimation;
	private Animation photoPlayerNavigationFadeInAnimation;
	private Animation photoPlayerNavigationFadeOutAnimation;
	/**
	 * Created on the main thread in onCreate, so runnables posted from the timer thread run on the
	 * UI thread.
	 */
	private Handler handler = null;

	private boolean isDetail = false;
	/**
	 * When isLockScreen is true, isPortrait holds the orientation recorded at the moment of
	 * locking, and setOrientation pins the screen to it.
	 */
	private boolean isLockScreen = false;
	private boolean isPortrait = true;

	/**
	 * Request code for the posting screen, matched again in onActivityResult.
	 */
	public static int RESULT_POSTING = 1001;

	/**
	 * Ids of the photo currently shown, set by changeDetailText; photoAlbumDetailOnResponse
	 * compares against them to drop late responses.
	 */
	private String currentAlbumContentsId ;
	private String currentContentsId ;


	private int initialPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Any exception during setup is logged, and the activity stays up with whatever was built
		// before the failure.
		try {

			ActionBar actionBar = getActionBar();
			if (actionBar != null) {
				actionBar.hide();
			}

			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_picspackage_library_play);

			// Starting page from the "position" extra, 0 if absent; the path array comes from the
			// "data" extra.
			initialPosition = getIntent().getIntExtra("position", 0);
			filePathList = getIntent().getStringArrayExtra("data");// ファイルパスリストを取得
			handler = new Handler();


			gestureDetector = new GestureDetector(this, this);
			// Order matters: createViews needs filePathList and initialPosition, setOrientation
			// uses btnLock, and dispPlayStopBtn uses the play and stop images.
			createViews();
			setOrientation();
			dispPlayStopBtn();
			// If the toggle starts unchecked, this fires onCheckedChanged, which makes the detail
			// panel visible.
			btnToggle.setChecked(true);

			// isPlay is still false here, so startSlideShow starts the timer rather than stopping
			// it.
			boolean startSlideShow = getIntent().getBooleanExtra("startSlideShow", false);
			if (startSlideShow) {
				startSlideShow();
			}
			inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
			SfsInappbillingModule inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
			inappbillingModule.onCreate(this);

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}

	}

	/**
	 * Unlocked lets the system pick the orientation; locked pins it to what was recorded. For
	 * example, lock while in landscape, then rotate the device: the screen stays landscape.
	 */
	private void setOrientation() {
		if (!isLockScreen) {
			btnLock.setImageResource(R.drawable.photo_library_play_port_lock_off);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		} else {
			btnLock.setImageResource(R.drawable.selector_button_module_picspackage_library_play_port_lock_on);
			if (isPortrait) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
	}

	private boolean isPortrait() {
		return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
	}

	// 画面作成
	private void createViews() {
		PicsPackageLibraryPlayPagerAdapter pagerAdapter = new PicsPackageLibraryPlayPagerAdapter(this,filePathList);

		// ViewPagerを生成
		viewPager = (LoopViewPager) findViewById(R.id.picspackage_library_play_view_pager);
		viewPager.setAdapter(pagerAdapter);// アダプターを結びつける
		// The initial page is set before the page listener is attached, so onPageSelected does not
		// fire for it; changeDetailText is called directly right after instead.
		viewPager.setCurrentItem(initialPosition);// 最初に表示する画像を変える
		viewPager.setOnPageChangeListener(this);// リスナーをセットする

		// フォトの情報を表示する
		changeDetailText();
		lockArea = (LinearLayout) findViewById(R.id.picspackage_library_play_lock_area);// 画面回転ロックボタン
		lockArea.setOnClickListener(this);
		btnLock = (ImageView) findViewById(R.id.picspackage_library_play_lock);

		btnPrev = (LinearLayout) findViewById(R.id.picspackage_library_play_prev);// 前の画像へボタン
		btnPrev.setOnClickListener(this);
		btnNext = (LinearLayout) findViewById(R.id.picspackage_library_play_next);// 次の画像へボタン
		btnNext.setOnClickListener(this);
		btnPlay = (LinearLayout) findViewById(R.id.picspackage_library_play_play);// スライドショー開始ボタン
		btnPlay.setOnClickListener(this);
		btnToggle = (ToggleButton) findViewById(R.id.picspackage_library_detail_toggle);// 説明文表示ボタン
		btnToggle.setOnCheckedChangeListener(this);

		imgPlay = (ImageView) findViewById(R.id.picspackage_library_play_play_btn);// 再生ボタン
		imgStop = (ImageView) findViewById(R.id.picspackage_library_play_stop_btn);// ストップボタン
		FrameLayout player = (FrameLayout) findViewById(R.id.picspackage_library_player);
		player.setOnTouchListener(this);

		// ナビゲーションメニューを非表示で初期化する
		photoPlayerNavigation = (FrameLayout) findViewById(R.id.picspackage_library_play_navigation);
		// Both bars start gone, which matches isShow being false.
		photoPlayerNavigation.setVisibility(View.GONE);
		photoPlayerMenu = (FrameLayout) findViewById(R.id.picspackage_library_play_menu);
		photoPlayerMenu.setVisibility(View.GONE);
		// Loads the four fade animations; this call must come before any tap toggles the overlay.
		setPhotoPlayerNavigationManu(photoPlayerNavigation, photoPlayerMenu);

		// フロートメニューボタン
		floatMenuBtn = (ImageView) findViewById(R.id.picspackage_library_play_btn_float_menu);
		setFloatMenuBtn(floatMenuBtn);
		floatMenuBtn.setOnClickListener(this);

		// The float button's position is only valid after layout, so it is read in the first
		// global-layout pass. The listener then removes itself so later passes do not overwrite
		// the recorded start position.
		floatMenuBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				ivTop = floatMenuBtn.getY();
				initialIvTop = ivTop;
				ivLeft = floatMenuBtn.getX();
				initialIvLeft = ivLeft;
				// Before JELLY_BEAN, only the older removeGlobalOnLayoutListener name exists.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					floatMenuBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
                    floatMenuBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

			}

		});

		floatMenuBtn.setOnTouchListener(this);


	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Asks the loop pager to rebuild its views after the configuration change.
		viewPager.resetView();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		try {
			// Acts on key-down only, so one Back press is handled once. The event is still passed
			// to super afterwards.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_BACK: // Backキー押下時
					returnActivity(); // Activityを終了する
					this.finish();
					break;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Reports RESULT_OK with an empty intent to the caller and closes this screen.
	 */
	private void returnActivity() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		try {
			// Dispatches by comparing the view's identity with the stored buttons; exceptions are
			// only printed.
			if (v == btnPrev) {// 前の画像へボタン
				prevPhoto();

			} else if (v == btnNext) {// 次の画像へボタン
				nextPhoto();
			} else if (v == btnPlay) {// スライドショー開始ボタン
				startSlideShow();
			} else if (v == lockArea) {
				if (isLockScreen) {
					isLockScreen = false;
				} else {
					isLockScreen = true;
					isPortrait = isPortrait();
				}
				setOrientation();
			} else if (v == floatMenuBtn) {
				// Checks the subscription first. An mbtc of 1 opens posting directly; 0 or missing
				// data runs the billing flow. Any other value does nothing.
				RequestHelper.checkSubscriptionStatusInAppRequestBean(this,new SubscriptionStatusInAppTaskListener() {
					@Override
					public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
						// Null-safe on both data and mbtc, so a bare response falls through to
						// mbtc 0.
						boolean hasMbtcData = bean.getData() != null && bean.getData().getMbtc() != null;
						Timber.d("subscriptionStatusInAppOnResponse: %s", hasMbtcData);
						int mbtc = 0;
						if (hasMbtcData) {
							mbtc = bean.getData().getMbtc();
							Timber.d("subscriptionStatusInAppOnResponse: %s", bean.getData().getMbtc());
						}

						if (mbtc == 1) {
							startPicsPackagePostingActivity();
						} else if (mbtc == 0) {
							navigateToPostPicsIfPurchased();
						}
					}

					@Override
					public void subscriptionStatusInAppOnException(Exception e) {
						Timber.e(e, "subscriptionStatusInAppOnException");
						showError(e);
					}

					@Override
					public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
						Timber.d("subscriptionStatusInAppOnMentenance");
						showMaintain(bean);
					}

				}, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageSelected(int position) {// ViewPagerのページが変わった場合
		// 文字コントロールを変える
		changeDetailText();

	}

	/**
	 * Resolves the current path to album and photo ids, starts the async detail request, then
	 * shows the cached title and caption at once; the response may replace them later. Non-numeric
	 * ids make Integer.valueOf throw NumberFormatException.
	 */
	public void changeDetailText() {

		TextView top = (TextView) findViewById(R.id.picspackage_library_top_text);
		TextView bottom = (TextView) findViewById(R.id.picspackage_library_bottom_text);
		FileManager fileManager = new FileManager(this);

		String currentPath = filePathList[viewPager.getCurrentItem()];
		currentAlbumContentsId = fileManager.getAlbumContentsId(currentPath);
		currentContentsId = fileManager.getContentsId(currentPath);
		getPhotoAlbumDetail(currentAlbumContentsId, currentContentsId);

		fileManager.getIsFree(2, Integer.valueOf(currentAlbumContentsId), Integer.valueOf(currentContentsId)) ;

		String strTop = fileManager.getTitle(2, Integer.valueOf(currentAlbumContentsId), Integer.valueOf(currentContentsId));
		String strBottom = fileManager.getCaption(2, Integer.valueOf(currentAlbumContentsId), Integer.valueOf(currentContentsId));
		top.setText(strTop);
		bottom.setText(strBottom);

	}

	/**
	 * Both ids are parsed to int for the request. An AsyncTask is started through New Relic's
	 * AsyncTaskInstrumentation so its run is traced; otherwise the task is executed directly.
	 */
	public void getPhotoAlbumDetail(String album_contents_id, String photo_contents_id) {

		PhotoAlbumDetailRequestBean data = new PhotoAlbumDetailRequestBean();
		data.setAlbum_contents_id(Integer.valueOf(album_contents_id));
		data.setPhoto_contents_id(Integer.valueOf(photo_contents_id));
		PhotoAlbumDetailTask task = new PhotoAlbumDetailTask();
		task.setListener(this);
		if(!(task instanceof AsyncTask)) {
			task.execute(data);
		} else {
			AsyncTaskInstrumentation.execute(task, data);
		}

	}


	@Override
	public void photoAlbumDetailOnResponse(PhotoAlbumDetailResponseBean response) {

		try {
			// Incomplete responses are ignored, so the cached text stays.
			if(	response == null ||
				response.getData() == null ||
				response.getData().getPhoto_info() == null ||
				response.getData().getPhoto_album_detail_info() == null) {

				return;
			}

			PhotoAlbumDetailResponseBean.Photo_album_detail_info album_info = response.getData().getPhoto_album_detail_info();
			PhotoAlbumDetailResponseBean.Photo_detail_info[] photo_info = response.getData().getPhoto_info();

			// Only a response with exactly one photo is used, because the title and caption come
			// from photo_info[0].
			if(photo_info.length != 1) {
				return;
			}

			// 取得したタイトルと説明文を情報ファイルに保存する
			int album_contents_id = album_info.getContents_id();
			int photo_contents_id = photo_info[0].getContents_id();


			FileManager fileManager = new FileManager(this);

			// The info file is saved before the staleness check, so a late response still
			// refreshes that photo's cache for its next visit.
			FileManager.ContentsInfo info = fileManager.loadInfoFile(2, album_contents_id, photo_contents_id);
			info.setCaption(photo_info[0].getCaption());
			info.setTitle(photo_info[0].getPhoto_title());
			fileManager.saveInfoFile(2, album_contents_id, photo_contents_id, info);

			// Example: the user swipes from photo 10 to 11 before photo 10's response arrives. The
			// ids then differ and the visible text is left alone.
			if( Integer.valueOf(currentAlbumContentsId).intValue() != album_contents_id ||
				Integer.valueOf(currentContentsId).intValue() != photo_contents_id ) {
				//取得したエントリーとカレントアイテムが異なる場合処理せず終了
				return;
			}

			TextView top = (TextView) findViewById(R.id.picspackage_library_top_text);
			TextView bottom = (TextView) findViewById(R.id.picspackage_library_bottom_text);
			if( top != null ) {
				top.setText(photo_info[0].getPhoto_title());
			}

			if(bottom != null) {
				bottom.setText(photo_info[0].getCaption());
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * A failed request is only printed; the cached title and caption stay on screen.
	 */
	@Override
	public void photoAlbumDetailOnException(Exception e) {
		e.printStackTrace();
	}

	@Override
	public void photoAlbumDetailOnMentenance(BaseResponseBean data) {
		try {
			// メンテナンス表示を行う
			showMaintain(data);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// INVISIBLE hides the panel but keeps its layout space.
		int id = buttonView.getId();// アタッチされたコントロールIDを取得する
		if (id == R.id.picspackage_library_detail_toggle) {// トグルボタン
			FrameLayout panel = (FrameLayout) findViewById(R.id.picspackage_library_detail);
			if (true == isChecked)// オンの場合
			{
				panel.setVisibility(View.VISIBLE);// 説明文欄を表示する
			} else {// オフの場合
				panel.setVisibility(View.INVISIBLE);// 説明文欄を非表示にする
			}
		}

	}

	// 前の画像に切り替える
	private void prevPhoto() {
		// Wraps backwards with animation. With 5 photos at position 0, pos becomes -1 and is reset
		// to 4.
		int pos = viewPager.getCurrentItem() - 1;// 選択されたページを取得
		if (pos < 0) {
			pos = filePathList.length - 1;
		}
		viewPager.setCurrentItem(pos, true);// ページを切り替える
	}

	// 後ろの画像に切り替える
	private void nextPhoto() {
		// Wraps forwards; the slideshow timer also calls this. With 5 photos at position 4, pos
		// becomes 5 and is reset to 0.
		int pos = viewPager.getCurrentItem() + 1;// 選択されたページを取得
		if (pos >= filePathList.length) {
			pos = 0;
		}
		viewPager.setCurrentItem(pos);// ページを切り替える
	}

	// 再生状態によって、再生ボタンとストップボタンの表示を切り替える
	private void dispPlayStopBtn() {
		if (isPlay) {
			imgPlay.setVisibility(View.GONE);// 再生画像を非表示にする
			imgStop.setVisibility(View.VISIBLE);// ストップ画像を表示する
		} else {
			imgPlay.setVisibility(View.VISIBLE);// 再生画像を表示する
			imgStop.setVisibility(View.GONE);// ストップ画像を非表示にする
		}
	}

	// スライドショーを開始、停止する
	private void startSlideShow() {
		// Toggles the slideshow. Stopping cancels and drops the timer so no more advances get
		// posted.
		if (isPlay) {// 再生中の場合
			isPlay = false;// ストップ
			if (slideShowTimer != null) {
				slideShowTimer.cancel();
				slideShowTimer.purge();
				slideShowTimer = null;
			}
		} else {// 停止中の場合
			isPlay = true;// 再生を開始する
			// The same resource value is both the first delay and the period, so the first advance
			// comes one full delay after starting.
			int delay = getResources().getInteger(R.integer.photo_slide_show_delay);
			// Any leftover timer is cancelled and replaced, so only one advancing task is ever
			// scheduled.
			if (slideShowTimer == null) {// タイマーが生成されていない場合
				slideShowTimer = new Timer(true);// タイマーを生成
			} else {// 既にタイマーが生成されている場合

				if (slideShowTimer != null) {
					slideShowTimer.cancel();
					slideShowTimer.purge();
					slideShowTimer = null;
				}
				slideShowTimer = new Timer(true);// タイマーを生成
			}
			slideShowTimer.schedule(new SlideShowrTimerTask(), delay, delay);// タイマーを設定する
		}
		dispPlayStopBtn();// 再生、ストップボタンの表示非表示を設定する
	}

	// スライドショーのタイマー用タスク
	private class SlideShowrTimerTask extends TimerTask {

		@Override
		public void run() {

			try {
				// TimerTask runs on the timer's background thread; posting to the handler moves
				// the page change onto the UI thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							nextPhoto();// 次の画像に変更する
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// Touches on the float button never reach the gesture detector. While the overlay is
		// shown, touches on the navigation or menu bar are skipped too, so tapping their buttons
		// does not toggle the overlay. Every event still goes to super for normal view handling.
		if (s_isTouches(floatMenuBtn, (int)e.getX(), (int)e.getY())) {
		}
		else if (isShow) {
			if (s_isTouches(photoPlayerNavigation, (int)e.getX(), (int)e.getY())) {
			}
			else if (s_isTouches(photoPlayerMenu, (int)e.getX(), (int)e.getY())) {
			}
			else {
				gestureDetector.onTouchEvent(e);
			}
		}
		else {
			gestureDetector.onTouchEvent(e);
		}
		return super.dispatchTouchEvent(e);
	}

	/**
	 * Hit test against the view's on-screen bounds, edges inclusive; a null view never matches.
	 * Example: a 50x40 view at (100,200) matches x from 100 to 150 and y from 200 to 240.
	 */
	private boolean s_isTouches(View tv, int px, int py) {
		if (tv == null) {
			return false;
		}

		int [] pos = new int [2];
		tv.getLocationOnScreen(pos);

		int left = pos[0];
		int top = pos[1];
		int right = left + tv.getWidth();
		int bottom = top + tv.getHeight();
		if (left <= px && px <= right && top <= py && py <= bottom) {
			return true;
		}

		return false;
	}

	// タッチに反応するイベント
	public boolean onDown(MotionEvent e) {
		// None of the gesture callbacks consume the event; only onSingleTapConfirmed has an
		// effect.
		return false;
	}

	// フリックイベント
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	// ロングクリックイベント
	public void onLongPress(MotionEvent e) {
	}

	// スクロールイベント
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	// タッチイベント通知
	public void onShowPress(MotionEvent e) {
	}

	// タッチ終了イベント
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	// ２回タップイベント通知
	@Override
	public boolean onDoubleTap(MotionEvent e) {

		return false;
	}

	// ２回タップイベント通知
	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	// １回タップイベント通知
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// Taps during a fade are ignored so that isShow stays in step with what is on screen.
		// Single taps are confirmed only after the double-tap timeout, because this activity is
		// also the double-tap listener.
		if (isAnimation) {
			return false;
		}
		if (isShow) {
			photoPlayerNavigationMenuFadeOut();
			isShow = false;
		} else {
			photoPlayerNavigationMenuFadeIn();
			isShow = true;
		}
		return false;
	}

	@Override
	protected void visibleWaitingPage() {

	}

	/**
	 * Loads the four animations with this activity as their listener. The menu slides in up and
	 * out down; the navigation bar slides in down and out up.
	 */
	protected void setPhotoPlayerNavigationManu(
			FrameLayout photoPlayerNavigation, FrameLayout photoPlayerMenu) {
		this.photoPlayerNavigation = photoPlayerNavigation;
		this.photoPlayerMenu = photoPlayerMenu;

		photoPlayerMenuFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.up_in);
		photoPlayerMenuFadeInAnimation.setAnimationListener(this);

		photoPlayerMenuFadeOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.down_out);
		photoPlayerMenuFadeOutAnimation.setAnimationListener(this);

		photoPlayerNavigationFadeInAnimation = AnimationUtils.loadAnimation(
				this, R.anim.down_in);
		photoPlayerNavigationFadeInAnimation.setAnimationListener(this);

		photoPlayerNavigationFadeOutAnimation = AnimationUtils.loadAnimation(
				this, R.anim.up_out);
		photoPlayerNavigationFadeOutAnimation.setAnimationListener(this);
	}

	@Override
	protected int getVideoFrameId() {
		return 0;
	}

	@Override
	protected int getVideoViewId() {
		return 0;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Both animations of a pair report here, and the first to end clears the flag. Fade-outs
		// set their bar to GONE; fade-ins leave it visible.
		isAnimation = false;
		if (animation == photoPlayerMenuFadeOutAnimation) {
			photoPlayerMenu.setVisibility(View.GONE);
		}
		if (animation == photoPlayerNavigationFadeOutAnimation) {
			photoPlayerNavigation.setVisibility(View.GONE);
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Both bars are made visible so the slide-out can play; onAnimationEnd hides each one when its
	 * animation ends.
	 */
	protected void photoPlayerNavigationMenuFadeOut() {
		if (!isAnimation) {
			isAnimation = true;
			photoPlayerNavigation.setVisibility(View.VISIBLE);
			photoPlayerNavigation
					.startAnimation(photoPlayerNavigationFadeOutAnimation);
			photoPlayerMenu.setVisibility(View.VISIBLE);
			photoPlayerMenu.startAnimation(photoPlayerMenuFadeOutAnimation);
		}
	}

	protected void photoPlayerNavigationMenuFadeIn() {
		if (!isAnimation) {
			isAnimation = true;
			photoPlayerNavigation.setVisibility(View.VISIBLE);
			photoPlayerNavigation
					.startAnimation(photoPlayerNavigationFadeInAnimation);
			photoPlayerMenu.setVisibility(View.VISIBLE);
			photoPlayerMenu.startAnimation(photoPlayerMenuFadeInAnimation);
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// Cancelling the timer stops further posts to the handler once the activity is gone.
			if (slideShowTimer != null) {
				slideShowTimer.cancel();
				slideShowTimer = null;
			}
			super.onDestroy();
			SfsInappbillingModule inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
			inappbillingModule.onDestroy(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the billing flow. A progress dialog shows while the subscription is checked. On
	 * purchase, the activity passed in is finished and the posting screen opens for the current
	 * photo. Cancel, maintenance and errors show their own messages.
	 */
	private void navigateToPostPicsIfPurchased() {
		inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
			@Override
			public void onCheckSubscriptionStarted() {
				super.onCheckSubscriptionStarted();
				PicsPackageLibraryPlayActivity.this.showProgressDialog(getString(R.string.iab_check_subscription_progress));
			}

			@Override
			public void onCheckSubscriptionFinished() {
				super.onCheckSubscriptionFinished();
				PicsPackageLibraryPlayActivity.this.hideProgressDialog();
			}

			@Override
			public void onPurchaseSucceeded(Activity activity) {
				Timber.d("onPurchaseSucceeded");
				if (activity != null) {
					activity.finish();
				}
				PicsPackageLibraryPlayActivity.this.startPicsPackagePostingActivity();
			}

			@Override
			public void onPurchaseCanceled(Activity activity) {
				PicsPackageLibraryPlayActivity.this.showAlert(getString(R.string.photo_message_cancel_subscription));
			}

			@Override
			public void onMaintenance(String message) {
				PicsPackageLibraryPlayActivity.this.showMaintain(message);
			}

			@Override
			public void onException(Exception e) {
				PicsPackageLibraryPlayActivity.this.showError(e);
			}

		});
	}

	private void startPicsPackagePostingActivity() {
		try {
			FileManager fileManager = new FileManager(this);
			// Resolves the ids of the current photo, then opens the posting screen with its path,
			// using request code RESULT_POSTING.
			String currentPath = filePathList[viewPager.getCurrentItem()];
			String albumContentsId = fileManager.getAlbumContentsId(currentPath);
			String photoContentsId = fileManager.getContentsId(currentPath);
			fileManager.getIsFree(2, Integer.valueOf(albumContentsId), Integer.valueOf(photoContentsId));

			Intent intent = new Intent(this, PicsPackagePostingActivity.class);
			intent.putExtra("path", filePathList[viewPager.getCurrentItem()]);
			startActivityForResult(intent, RESULT_POSTING);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		//アクティビティ終了時処理
		if(requestCode == RESULT_POSTING && resultCode == Activity.RESULT_FIRST_USER) {

			// Only a RESULT_FIRST_USER result from the posting screen shows the follow-up dialog;
			// neither of its choices does anything further here.
			ActivityLinker link = new ActivityLinker();
			link.setDialogEndListener(new ActivityLinker.OnDialogEndListener() {

				@Override
				public void onList() {
					// ユーザーアクション「一覧表示」を選択した場合
				}

				@Override
				public void onClose() {
					//ユーザーアクション「閉じる」を選択した場合
				}
			});

			link.showDialogAfterFCTPost(this);


		}
	}

}
