/*
 * Shows a full-screen player that mirrors and drives a bound music playback service. Base-class
 * callbacks (connect, prepare, pause, resume, progress, end) update the artwork, title, time bar,
 * play/pause icon and repeat and shuffle indicators, while button and seek bar listeners send
 * commands back through musicBinderService. Each progress callback records the current album and
 * track ids, which the overflow menu later uses to pick its menu resource, queue a download or
 * open the playlist and album screens. Playlist and download actions are gated on the mbtc value
 * fetched in onCreate, and fall back to the in-app billing flow. The screen closes itself when the
 * service reports a play state of 0 or playback ends.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.base.util.SubscriptionUtil;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import java.util.HashMap;

import timber.log.Timber;

@Deprecated
public class MusicPlayerActivity extends MusicBaseActivity implements PopupMenu.OnMenuItemClickListener {

	private final static String CONTENTS_ID = "CONTENTS_ID";
	private final static String ALBUM_CONTENTS_ID = "ALBUM_CONTENTS_ID";
	private final static String SELECTED_ITEM_POSITION = "SELECTED_ITEM_POSITION";


	private final static int GET_PROGRESS_PERIOD = 500;

	/**
	 * Request code passed to startActivityForResult for the posting screen and matched in
	 * onActivityResult; it is a mutable static, so reassigning it changes both sides at once.
	 */
	public static int RESULT_POSTING = 1001;

	/**
	 * Builds an explicit intent with no extras; onCreate reads nothing from it, because the track
	 * shown comes from the service callbacks.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, MusicPlayerActivity.class);
	}

	private RequestQueue requestQueue; 
	/**
	 * Passed to the ImageLoader that fills the track artwork view in onMusicNotifyProgress.
	 */
	private ImageLoader.ImageCache imageCache;
	private ImageLoader imageLoader;

	/**
	 * Track and album ids of the track last reported by onMusicNotifyProgress; both stay 0 until
	 * the first progress callback, so menu actions taken before then use id 0.
	 */
	private int contentsId;
	private int albumContentsId;

	private ImageView closeButton;
	private NetworkImageView trackImageNetworkImageView;
	private TextView trackTitleTextView;
	private TextView copyrightTextView;
	private TextView currentTimeTextView;
	private SeekBar timeSeekBar;
	private TextView endTimeTextView;

	private ImageView prevTrackImageView;
	private ImageView playStateImageView;
	private ImageView nextTrackImageView;
	private ImageView repeatNone;
	private ImageView repeatList;
	private ImageView repeatTrack;
	private ImageView shuffleStateImageView;
	private ImageView playerMenuImageView;
	private SeekBar volumeControlSeekBar;
	private FrameLayout repeatStateWrapperLayout;

	/**
	 * Last track whose artwork was loaded; compared by track contents id so artwork loading and
	 * analytics happen once per track change, not on every progress tick.
	 */
	private ParcelableSFSMusicMetaDataBean currentTrackData_;
	private String title;

	/**
	 * Downloads queued from this screen, keyed by MusicDownloadListBean.getKey(); it lives only as
	 * long as this activity, so isNotDownload sees only these entries plus files already on disk.
	 */
	private HashMap<String, MusicDownloadListBean> downloadListBeanHasMap = new HashMap<String, MusicDownloadListBean>();
	private SfsInappbillingModule inappbillingModule;
	/**
	 * Filled from the subscription status response and passed to SubscriptionUtil.isMember; it is
	 * 0 until that response arrives.
	 */
	int mbtc;
	/**
	 * Set while the user drags a seek bar, so progress callbacks do not move the thumb under their
	 * finger.
	 */
	boolean isVolumeSeeking = false;
	boolean isTimeSeeking = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_module_music_player);

		getActionBar().hide();


		// findViews must run first: the listeners below are attached to closeButton and both seek
		// bars, which are only looked up there.
		findViews();

		setListeners();

		requestQueue = ((TenantApplication)getApplication()).getRequestQueue();
		imageCache = new NoImageCache();
		imageLoader = new ImageLoader(requestQueue, imageCache);

		// The billing module gets onCreate here and onDestroy in onDestroy; it is also used by
		// navigateToSubscriptionFlowActivity when a non-member picks a gated menu item.
		inappbillingModule = (SfsInappbillingModule)SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
		inappbillingModule.onCreate(this);
		// Asynchronous; menu taps before the response arrives are judged with mbtc 0.
		getCurrentMemberStatus();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (inappbillingModule != null) {
			inappbillingModule.onDestroy(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Only refreshes the icon once the service is bound; a state of 1 shows the pause
		// drawable, 2 shows the play drawable, and any other value leaves the icon as it was.
		if (musicBinderService != null) {

			try {
				if (musicBinderService.isPlaying() == 1) {

					setMiniPlayerToPause();
				}

				if (musicBinderService.isPlaying() == 2) {
					setMiniPlayerToPlay();
				}


			} catch (RemoteException e) {}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void getCurrentMemberStatus() {

		SubscriptionStatusInAppTaskListener statusInAppTaskListener = new SubscriptionStatusInAppTaskListener() {

			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {

				// Reset first so a null bean or missing data leaves 0 rather than an earlier
				// value.
				mbtc = 0;

				if (bean != null && bean.getData() != null) {

					if (bean.getData().getMbtc() != null) {

						mbtc = bean.getData().getMbtc();
					} else {
						mbtc = 0;
					}
				}

			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				Timber.e(e, "subscriptionStatusInAppOnException");
				showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean res) {
				Timber.d( "subscriptionStatusInAppOnMentenance");
				showMaintain(res);
			}
		};

		RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(), statusInAppTaskListener, null);
	}

	/**
	 * A play state of 0 closes the screen with the slide-out animation before any view is touched;
	 * otherwise shuffle is shown selected for any nonzero state.
	 */
	@Override
	protected void onMusicPlayServiceConnected(ComponentName className,
											   IBinder service, IMusicBinderService trackPlayerService) {
		try {
			if (trackPlayerService.isPlaying() == 0) {
				finish();
				overridePendingTransition(R.anim.abc_slide_out_bottom, R.anim.abc_slide_out_bottom);
				return;
			}

			if (trackPlayerService.getShuffleState() == 0) {
				shuffleStateImageView.setSelected(false);
			} else {
				shuffleStateImageView.setSelected(true);
			}

			// All three repeat icons are hidden first so that exactly one ends up visible: 0 shows
			// none, 1 list, 2 track, and any other value falls back to none.
			repeatNone.setVisibility(View.GONE);
			repeatTrack.setVisibility(View.GONE);
			repeatList.setVisibility(View.GONE);

			if (trackPlayerService.getRepeatState() == 0) {
				repeatNone.setVisibility(View.VISIBLE);
			} else if (trackPlayerService.getRepeatState() == 2) {
				repeatTrack.setVisibility(View.VISIBLE);
			} else if (trackPlayerService.getRepeatState() == 1) {
				repeatList.setVisibility(View.VISIBLE);
			} else {
				repeatNone.setVisibility(View.VISIBLE);
			}


		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only checks whether to close; shuffle and repeat indicators are not refreshed on reconnect.
	 */
	@Override
	protected void onMusicPlayServiceReconnected(
			IMusicBinderService musicBinderService) {

		try {
			if (musicBinderService.isPlaying() == 0) {
				finish();
				overridePendingTransition(R.anim.abc_slide_out_bottom, R.anim.abc_slide_out_bottom);
			}

		} catch (RemoteException e) {
		}
	}

	private void findViews() {

		closeButton = (ImageView)findViewById(R.id.close_button);

		trackImageNetworkImageView = (NetworkImageView)findViewById(R.id.music_player_track_imageView);
		trackTitleTextView = (TextView)findViewById(R.id.music_player_meta_info_title_textView);
		copyrightTextView = (TextView)findViewById(R.id.music_player_meta_info_copyright_textView);
		currentTimeTextView = (TextView)findViewById(R.id.music_player_info_current_time);
		timeSeekBar = (SeekBar)findViewById(R.id.music_playing_info_seekBar);
		endTimeTextView = (TextView)findViewById(R.id.music_player_info_duration_time);

		prevTrackImageView = (ImageView)findViewById(R.id.music_player_preview_imageView);
		playStateImageView = (ImageView)findViewById(R.id.music_player_state_imageView);
		nextTrackImageView = (ImageView)findViewById(R.id.music_player_next_imageView);

		volumeControlSeekBar = (SeekBar)findViewById(R.id.music_player_volume_control_seekBar);
		// The volume bar spans 0 to the music stream's maximum, so each bar step is one volume
		// step; with a maximum of 15 the bar runs 0 to 15.
		AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		int nMax = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		volumeControlSeekBar.setMax(nMax);
		int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeControlSeekBar.setProgress(curVolume);

		repeatStateWrapperLayout = (FrameLayout)findViewById(R.id.music_player_repeat_state_wrapper_layout);
		repeatNone = (ImageView)findViewById(R.id.music_player_repeat_none_imageView);
		repeatList = (ImageView)findViewById(R.id.music_player_repeat_list_imageView);
		repeatTrack = (ImageView)findViewById(R.id.music_player_repeat_track_imageView);

		shuffleStateImageView = (ImageView)findViewById(R.id.music_player_shuffle_imageView);
		playerMenuImageView = (ImageView)findViewById(R.id.music_player_menu_imageView);


		// Every tenant except this one id gets the draggable posting button; for that id the
		// button is looked up only to hide it.
		if(!Property.getTenantId().equals( "animatechannel" )) {
			addPostingButton();
		}
		else{
			floatMenuBtn = (ImageView)findViewById(R.id.music_detail_btn_float_menu);
			floatMenuBtn.setVisibility(View.GONE);
		}

	}

	private void setListeners() {

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.abc_slide_out_bottom, R.anim.abc_slide_out_bottom);
			}
		});

		prevTrackImageView = (ImageView)findViewById(R.id.music_player_preview_imageView);
		playStateImageView = (ImageView)findViewById(R.id.music_player_state_imageView);
		nextTrackImageView = (ImageView)findViewById(R.id.music_player_next_imageView);

		repeatStateWrapperLayout = (FrameLayout)findViewById(R.id.music_player_repeat_state_wrapper_layout);

		shuffleStateImageView = (ImageView)findViewById(R.id.music_player_shuffle_imageView);
		playerMenuImageView = (ImageView)findViewById(R.id.music_player_menu_imageView);

		// The service is asked to seek only when the drag ends, with the bar's progress, which is
		// in the same units as the duration set as the bar's maximum.
		timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {

				seekBar.setProgress(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Stops onMusicNotifyProgress from overwriting the bar while it is being dragged.
				isTimeSeeking = true;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				isTimeSeeking = false;

				try {
					musicBinderService.seek(seekBar.getProgress());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});

		prevTrackImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					musicBinderService.playPrev();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});

		playStateImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					musicBinderService.pauseOrResume();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});

		nextTrackImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					musicBinderService.playNext();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});

		volumeControlSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {

				// Programmatic updates from onMusicNotifyProgress arrive with fromUser false and
				// are ignored, so syncing the bar never writes the volume back.
				if (!fromUser) {
					return;
				}
				AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				// The flags make the system show its volume UI and play a feedback sound on each
				// change.
				am.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				isVolumeSeeking = true;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				isVolumeSeeking = false;
			}
		});

		repeatStateWrapperLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The icon advances locally in the order none, list, track, none, and then the
				// service is told to change its own state; the icon is not re-read from the
				// service here.
				if (repeatNone.getVisibility() == View.VISIBLE) {
					repeatNone.setVisibility(View.GONE);
					repeatList.setVisibility(View.VISIBLE);
					repeatTrack.setVisibility(View.GONE);

				} else if (repeatList.getVisibility() == View.VISIBLE) {
					repeatNone.setVisibility(View.GONE);
					repeatList.setVisibility(View.GONE);
					repeatTrack.setVisibility(View.VISIBLE);

				} else if (repeatTrack.getVisibility() == View.VISIBLE) {
					repeatNone.setVisibility(View.VISIBLE);
					repeatList.setVisibility(View.GONE);
					repeatTrack.setVisibility(View.GONE);

				}

				try {
					musicBinderService.changeRepeatState();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});

		shuffleStateImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the selected look locally before notifying the service, as the repeat
				// control does.
				v.setSelected(!v.isSelected());

				try {
					musicBinderService.changeShuffleState();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});

		playerMenuImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When the track is neither stored locally nor queued here, the menu resource with
				// the download entry is used.
				if (isNotDownload()) {
					createPopupMenu(R.menu.menu_music_player_download, v);
				} else {
					createPopupMenu(R.menu.menu_music_player, v);
				}

			}
		});

	}

	private void createPopupMenu(int menuId, View v) {
		PopupMenu popup = new PopupMenu(this, v);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(menuId, popup.getMenu());
		// Item clicks come back to this activity's onMenuItemClick.
		popup.setOnMenuItemClickListener(this);
		popup.show();
	}

	/**
	 * Returns false when the track file already exists locally, or when this screen has an entry
	 * for the same key that is waiting, downloading or complete; any other status, or no entry,
	 * returns true. For example, a track queued here and now downloading returns false, so the
	 * download menu is not offered again.
	 */
	private boolean isNotDownload() {

		FileManager fm = new FileManager(this);
		if (fm.existLocalTrack(albumContentsId, contentsId)) {
			return false;
		}

		MusicDownloadListBean newBean = new MusicDownloadListBean();
		newBean.setAlbumContentsId(albumContentsId);
		newBean.setContentsId(contentsId);
		// The key comes from the bean, so it is built the same way as the keys stored by the
		// download menu action.
		String key = newBean.getKey();

		MusicDownloadListBean bean = downloadListBeanHasMap.get(key);
		if (bean != null) {
			int status = bean.getStatus();
			if (status == MusicDownloadListBean.STATUS_WAITING_DOWNLOAD || status == MusicDownloadListBean.STATUS_DOWNLOADING || status == MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE) {
				return false;
			}
		}

		return true;
	}

	@Override
	protected void onMusicPrepare(
			ParcelableSFSMusicMetaDataBean trackMetaData) {
		// Both prepare and resume show the pause drawable; pause shows the play drawable.
		setMiniPlayerToPause();
	}

	@Override
	protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean trackMetaData) {

		// Closes with the same slide-out animation as the close button and back key.
		finish();
		overridePendingTransition(R.anim.abc_slide_out_bottom, R.anim.abc_slide_out_bottom);
	}

	@Override
	protected void onMusicPause(ParcelableSFSMusicMetaDataBean trackMetaData) {
		setMiniPlayerToPlay();
	}

	@Override
	protected void onMusicResume(ParcelableSFSMusicMetaDataBean trackMetaData) {
		setMiniPlayerToPause();
	}

	@Override
	protected void onMusicNotifyProgress(
			ParcelableSFSMusicMetaDataBean trackData) {

		// Ids and title are copied on every tick so the menu always acts on the track now
		// reported, even before the artwork check below.
		trackTitleTextView.setText(trackData.getTitle());
		title = trackData.getTitle();
		albumContentsId = trackData.getAlbumContentsId();
		contentsId = trackData.getTrackContentsId();

		// Artwork and analytics are refreshed only when the track id differs from the last one, or
		// on the first callback.
		if (currentTrackData_ == null || currentTrackData_.getTrackContentsId() != trackData.getTrackContentsId()) {
			currentTrackData_ = trackData;
			trackImageNetworkImageView.setImageUrl(trackData.getImage_big_url(), imageLoader);
			trackTitleTextView.setText(trackData.getTitle());		
			// Sends an analytics path built from a fixed prefix, the track id and the title.
			sendAnalytics("\u97f3\u697d/\u30c8\u30e9\u30c3\u30af/" + currentTrackData_.getTrackContentsId() + "/" + currentTrackData_.getTitle());
		}

		currentTimeTextView.setText(StringUtil.convertTimeString(trackData.getPlayingTrackPosision()));
		endTimeTextView.setText(StringUtil.convertTimeString(trackData.getPlayingTrackDuration()));

		// Duration is applied as the bar maximum on every tick, so a new track's length takes
		// effect on its first callback.
		timeSeekBar.setMax(trackData.getPlayingTrackDuration());

		if (!isTimeSeeking) {
			timeSeekBar.setProgress(trackData.getPlayingTrackPosision());
		}

		// Same icon rule as onResume: state 1 shows pause, state 2 shows play.
		try {
			if (musicBinderService.isPlaying() == 1) {
				setMiniPlayerToPause();
			}

			if (musicBinderService.isPlaying() == 2) {
				setMiniPlayerToPlay();
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}


		// Keeps the bar in step with volume changes made outside the bar, such as the hardware
		// keys, unless the user is dragging it.
		if (!isVolumeSeeking) {
			AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			int curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			volumeControlSeekBar.setProgress(curVolume);
		}

	}

	/**
	 * Both icon setters check the view for null before use.
	 */
	void setMiniPlayerToPause() {
		if  (playStateImageView != null) {
			playStateImageView.setImageResource(R.drawable.music_player_pause_btn);
		}
	}

	void setMiniPlayerToPlay() {
		if  (playStateImageView != null) {
			playStateImageView.setImageResource(R.drawable.music_player_play_btn);
		}
	}

	/**
	 * Returns false for every item. Playlist and download need SubscriptionUtil.isMember(mbtc);
	 * otherwise the billing flow starts instead.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.music_menu_play_screen_add_playlist:
				if (SubscriptionUtil.isMember(mbtc)) {
					Intent intent = new Intent(getApplicationContext(), MusicSelectPlaylistActivity.class);
					intent.putExtra("PARAM_ALBUM_CONTENTS_ID", albumContentsId);
					intent.putExtra("PARAM_TRACK_CONTENTS_ID", contentsId);
					startActivity(intent);
					// This player closes after opening the playlist picker.
					finish();
				} else {
					navigateToSubscriptionFlowActivity();
				}

				break;
			case R.id.music_menu_play_screen_download:

				if (SubscriptionUtil.isMember(mbtc)) {
					try {
						MusicDownloadListBean bean = new MusicDownloadListBean();
						bean.setAlbumContentsId(albumContentsId);
						bean.setContentsId(contentsId);
						bean.setNumberTitle(title);

						// Recorded before enqueuing so isNotDownload can look it up by the same
						// key and hide the download entry on the next menu open.
						downloadListBeanHasMap.put(bean.getKey(), bean);

						// service.enQueue then service.getFile(false); a RemoteException from
						// either skips the toast.
						service.enQueue(bean);
						service.getFile(false);

						Toast.makeText(getApplicationContext(),
								R.string.music_download_download_start,
								Toast.LENGTH_SHORT).show();

					} catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					navigateToSubscriptionFlowActivity();
				}

				break;
			case R.id.music_menu_play_screen_show_album: {

				// Opens the album list in album mode, passing currentTrackData_'s album id under
				// the PARAM_TRACK_CONTENTS_ID key, then closes this player.
				Intent intent = new Intent(getApplicationContext(), MusicTrackListActivity.class);
				intent.putExtra("REQUEST_TYPE", MusicTrackListActivity.REQUEST_TYPE_ALBUM);
				intent.putExtra("PARAM_TRACK_CONTENTS_ID", currentTrackData_.getAlbumContentsId());
				startActivity(intent);
				finish();

			}

			break;
		}
		return false;
	}

	private void navigateToSubscriptionFlowActivity() {

		// A progress dialog covers the subscription check and is hidden when it finishes; a
		// successful purchase finishes the container activity handed to the callback, not this
		// player.
		inappbillingModule.startAction(MusicPlayerActivity.this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {

			@Override
			public void onCheckSubscriptionStarted() {
				super.onCheckSubscriptionStarted();
				showProgressDialog(getString(R.string.iab_check_subscription_progress));
			}

			@Override
			public void onCheckSubscriptionFinished() {
				super.onCheckSubscriptionFinished();
				hideProgressDialog();
			}

			@Override
			public void onPurchaseSucceeded(Activity containerActivity) {
				Timber.d("onPurchaseSucceeded");
				if (containerActivity != null) {
					containerActivity.finish();
				}
			}

			@Override
			public void onMaintenance(String message) {
				showMaintain(message);
			}

			@Override
			public void onException(Exception e) {
				showError(e);
			}
		});
	}

	/* (非 Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the player with the slide-out animation and returns false; other keys get
		// the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			overridePendingTransition(R.anim.abc_slide_out_bottom, R.anim.abc_slide_out_bottom);
			return false;
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void viewList(String uuid) {
	}

	private void addPostingButton(){
		// ポスティングボタンの表示
		floatMenuBtn = (ImageView)findViewById(R.id.music_detail_btn_float_menu);
		// The button is made visible and passed to setFloatMenuBtn before its click, layout and
		// touch listeners are attached.
		floatMenuBtn.setVisibility(View.VISIBLE);
		setFloatMenuBtn(floatMenuBtn);

		floatMenuBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taps do nothing until the first progress callback has set currentTrackData_.
				if(currentTrackData_ != null){
					Intent intent = MusicPostingActivity.createIntentForPostingTrack(
							getApplicationContext(),
							currentTrackData_.getImage_big_url(),
							currentTrackData_.getTitle(),
							currentTrackData_.getComposedContentsId(),
							currentTrackData_.getTrackContentsId());

					startActivityForResult(intent, RESULT_POSTING);
				}
			}
		});

		// ポスティングボタンの初期位置
		ViewTreeObserver observer = floatMenuBtn.getViewTreeObserver();
		// Records the button's first laid-out position as both the current and initial
		// coordinates, then removes itself so later layouts do not reset them; the removal call is
		// chosen by SDK level because removeOnGlobalLayoutListener exists only from Jelly Bean on.
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				try {
					ivTop = floatMenuBtn.getY();
					initialIvTop = ivTop;
					ivLeft = floatMenuBtn.getX();
					initialIvLeft = ivLeft;

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						floatMenuBtn.getViewTreeObserver().removeOnGlobalLayoutListener(
								this);
					} else {
						floatMenuBtn.getViewTreeObserver().removeGlobalOnLayoutListener(
								this);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// ポスティングボタンのドラッグ
		floatMenuBtn.setOnTouchListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a result code of 1 from the posting screen shows the post-completion dialog; both
		// dialog callbacks do nothing.
		if( requestCode == RESULT_POSTING && resultCode == 1 ){
			ActivityLinker linker = new ActivityLinker();
			linker.setDialogEndListener(
					new ActivityLinker.OnDialogEndListener() {
						@Override
						public void onList() {
						}

						@Override
						public void onClose() {
						}
					});
			linker.showDialogAfterFCTPost( this );
		}
	}
}
