/*
 * Binds to the music player service, registers a callback listener with it while the activity is
 * in the foreground, and mirrors playback state in an on-screen mini player. Service callbacks
 * arrive on binder threads, so each is wrapped in a Message and posted to musicHandler, which runs
 * on the thread that created the activity. That handler updates the mini player first and then
 * calls the matching abstract onMusic* hook for the subclass. Binding starts on the first
 * onResume; later resumes re-register the listener and re-sync the mini player instead. When the
 * activity has no mini player view, state is pushed to the global navigation's fragment through
 * local broadcasts carrying integer codes.
 */
package com.brinoren.sfs.tenant.module.base.activity.renewal;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.MusicBaseFragment;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicPlayerActivity;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;

import jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener;

import timber.log.Timber;

public abstract class MusicBaseV2Activity extends MusicDownloadBaseV2Activity {

	public boolean isMusicDownloaded = false;
	private int rootLayoutId = -1;
	/**
	 * Written by createPopupMenu from the clicked button's tag, with -1 when the button has no
	 * tag, so the menu's click listener can tell which row opened it.
	 */
	protected Integer selectedItemPosition;
	protected IMusicBinderService musicBinderService = null;
	private IMusicCallbackListener musicCallbackListener;
	/**
	 * True only after bindService succeeded. onResume checks it so it never binds twice, and
	 * onDestroy checks it so it unbinds only once; it stays true after a disconnect, while the
	 * binding is still held.
	 */
	private boolean isMusicServiceBound = false;

	/**
	 * Message.what codes for musicHandler; each callback method below posts exactly one of these.
	 */
	public static final int BROADCAST_BASE = 0;

	// 再生準備
	public static final int BROADCAST_MUSIC_PREPARE = 1;
	// 再生終了
	public static final int BROADCAST_MUSIC_PLAYEND = 2;
	// 停止
	public static final int BROADCAST_MUSIC_PAUSE = 3;
	// 再開
	public static final int BROADCAST_MUSIC_RESUME = 4;
	// 　プログレスバー制御
	public static final int BROADCAST_MUSIC_NOTIFYPROGRESS = 5;


	protected boolean isHide = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate so it exists before onResume or onServiceConnected registers it. The
		// same instance must be passed to addListener and removeListener. exceptionOccurd and
		// maintenance post nothing, so those events never reach the handler or the subclass.
		musicCallbackListener = new IMusicCallbackListener.Stub() {

			@Override
			public void musicPrepare(ParcelableSFSMusicMetaDataBean musicInfo) throws RemoteException {
				createAndSendMessage(musicInfo, BROADCAST_MUSIC_PREPARE);
			}

			@Override
			public void musicPlayEnd(ParcelableSFSMusicMetaDataBean musicInfo) throws RemoteException {
				createAndSendMessage(musicInfo, BROADCAST_MUSIC_PLAYEND);
			}

			@Override
			public void musicPause(ParcelableSFSMusicMetaDataBean musicInfo) throws RemoteException {
				createAndSendMessage(musicInfo, BROADCAST_MUSIC_PAUSE);
			}

			@Override
			public void musicResume(ParcelableSFSMusicMetaDataBean musicInfo) throws RemoteException {
				createAndSendMessage(musicInfo, BROADCAST_MUSIC_RESUME);
			}

			@Override
			public void musicNotifyProgress(ParcelableSFSMusicMetaDataBean musicInfo) throws RemoteException {
				createAndSendMessage(musicInfo, BROADCAST_MUSIC_NOTIFYPROGRESS);
			}

			@Override
			public void exceptionOccurd(ParcelableSFSMusicMetaDataBean musicInfo) throws RemoteException {

			}

			@Override
			public void maintenance(ParcelableSFSMusicMetaDataBean musicInfo) throws RemoteException {

			}
		};
	}

	/**
	 * Moves a callback from the binder thread onto the handler's thread, where views may be
	 * touched; returns whether the message was queued.
	 */
	private boolean createAndSendMessage(ParcelableSFSMusicMetaDataBean obj, int messageIdentifier){
		Message message = new Message();
		message.what = messageIdentifier;
		message.obj = obj;
		return musicHandler.sendMessage(message);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A null service means either no connection yet or a disconnect; binding is attempted only
		// if no binding is held, otherwise the pending connection is awaited.
		if (musicBinderService == null) {
			Intent intent = new Intent(getApplicationContext(), SFSMusicPlayerService.class);
			if (!isMusicServiceBound) {
				isMusicServiceBound = getApplicationContext().bindService(intent, musicServiceConnection, BIND_AUTO_CREATE);
				if (!isMusicServiceBound) {
					// The flag stays false after a failed bind, so the next onResume tries again.
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.music_bind_service_failed), Toast.LENGTH_LONG).show();
				}
			}
		} else {
			try {
				// Undoes the removeListener done in onPause; the subclass is then told the binder
				// is reused rather than freshly connected.
				musicBinderService.addListener(musicCallbackListener);
				onMusicPlayServiceReconnected(musicBinderService);

				try {
					// Any non-zero isPlaying value counts as a loaded track and shows the mini
					// player; zero or a failed query hides it.
					if (musicBinderService.isPlaying() != 0) {
						findAndVisibleMiniPlayer(musicBinderService.getCurrentPlayData());
					} else {
						findAndGoneMiniPlayer();
					}
				} catch (RemoteException e) {
					findAndGoneMiniPlayer();
				}

			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (isMusicServiceBound) {
			// Unbinds through the application context, matching the context used for bindService.
			getApplicationContext().unbindService(musicServiceConnection);
			isMusicServiceBound = false;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Timber.d("MyDebug: Activity onPause -> %s, %b", this.getClass().getSimpleName(), (musicBinderService != null));
		// Callbacks stop while the activity is paused; onResume registers the listener again.
		if (musicBinderService != null) {
			try {
				musicBinderService.removeListener(musicCallbackListener);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	protected void createPopupMenu(PopupMenu.OnMenuItemClickListener listener,
									   int menuLayout, View buttonView) {
		PopupMenu popupMenu = new PopupMenu(this, buttonView);
		MenuInflater inflater = popupMenu.getMenuInflater();
		inflater.inflate(menuLayout, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(listener);
		popupMenu.show();

		// The tag must be an Integer, or this cast throws.
		if (buttonView.getTag() != null) {
			selectedItemPosition = (Integer) buttonView.getTag();
		} else {
			selectedItemPosition = -1;
		}
	}

	/**
	 * Sets the list's height to the sum of its rows' measured heights plus the dividers between
	 * them, so every row is laid out at once. For example, 3 rows of 100 px with a 2 px divider
	 * give 300 + 2 × 2 = 304 px.
	 */
	protected void resizeListView(ListView listView) {
		if(listView != null) {
			ListAdapter adapter = listView.getAdapter();
			Integer size = adapter.getCount();
			if(size == null) return;

			int totalHeight = 0;
			for (int i = 0; i < size; i++) {
				View listItem = adapter.getView(i, null, listView);
				if(listItem instanceof ViewGroup){
					// Gives row groups explicit layout params before measuring; measure(0, 0)
					// passes UNSPECIFIED specs, so each row reports its natural height.
					listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers number one less than the items, clamped to 0 for an empty adapter.
			params.height = totalHeight + (listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
			listView.setLayoutParams(params);
		}
	}

	/**
	 * Runs on first connection while something is playing, and on each PREPARE event. If this
	 * activity hosts miniplayerbox, it fills and wires that view. Otherwise it tags the global
	 * navigation fragment's mini player with the current track's contents id and broadcasts code
	 * 103.
	 */
	void initMiniPlayer(final ParcelableSFSMusicMetaDataBean musicInfo) {
		View view = findViewById(R.id.miniplayerbox);
		if (view != null) {
			TextView textView = (TextView) findViewById(R.id.music_minimum_player_textView);
			if (musicInfo != null && textView != null) {
				textView.setText(musicInfo.getTitle());
			}

			ImageView imageView = (ImageView) findViewById(R.id.music_minimum_player_imageView);
			if (musicInfo != null && imageView != null) {
				// 再生状況により表示を切り替え
				try {
					// isPlaying is queried twice: 1 shows the pause icon and 2 shows the play
					// icon, while other values leave the icon unchanged. A remote failure falls
					// back to the play icon.
					if (musicBinderService.isPlaying() == 1) {
						setMiniPlayerToPause();
					}
					if (musicBinderService.isPlaying() == 2) {
						setMiniPlayerToPlay();
					}
				} catch (RemoteException ex) {
					setMiniPlayerToPlay();
				}
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							// Only toggles playback; the icon changes later, when the resulting
							// PAUSE or RESUME callback reaches musicHandler.
							musicBinderService.pauseOrResume();
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}
				});
			}
			findViewById(R.id.mini_player_close_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						musicBinderService.finishMediaPlayer();
						view.requestLayout();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			});

			View miniPlayerWrapper = findViewById(R.id.music_minimum_player_title_wrapper_layout);
			if (miniPlayerWrapper != null) {
				miniPlayerWrapper.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// ミニプレイヤー選択時にミュージックプレイヤーを起動
						Intent intent = MusicPlayerActivity.createIntent(getApplicationContext());
						startActivity(intent);
						overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
					}
				});
			}
			// When the first-play preference is 1, it is reset to 0 and the full player opens
			// instead, so this happens once. In that case the mini player is left with its
			// existing visibility.
			if (Preference.getMusicPlayFirstTime() == 1) {
				Preference.setMusicPlayFirstTime(0);
				Intent intent = MusicPlayerActivity.createIntent(getApplicationContext());
				startActivity(intent);
				overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
			} else {
				view.setVisibility(View.VISIBLE);  // ミニプレイヤー表示
				// The fragment in main_layout recomputes its margin for the mini player that has
				// just become visible.
				Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_layout);
				if (f != null && f instanceof BaseV4Fragment) {
					((BaseV4Fragment) f).setGlobalNaviMargin();
				}
			}
		} else {
			try {
				TenantApplication application = (TenantApplication) getApplication();
				// Any failure here, such as a missing fragment view, a failed cast or a remote
				// error, is logged and ignored.
				Fragment child = application.getGlobalNaviInstance().getSupportFragmentManager().findFragmentById(
						R.id.main_layout);
				if (child instanceof MusicBaseFragment) {
					View miniPlayer = ((MusicBaseFragment) child).getView().findViewById(R.id.miniplayerbox);
					if (miniPlayer != null) {
						TextView textView = miniPlayer.findViewById(R.id.music_minimum_player_textView);
						textView.setTag(musicBinderService.getCurrentPlayData().getTrackContentsId());
						sendLocalBroadCastMessage(103);
					}
				}
			} catch (Exception e) {
				Timber.e(e,"initMiniPlayer");
			}
		}
	}

	/**
	 * The icon shows the action a tap performs, so a playing track shows pause. Codes 103, 104 and
	 * 105 tell broadcast receivers the mini player now shows pause, shows play, or is hidden.
	 */
	void setMiniPlayerToPause() {
		ImageView imageView = (ImageView) findViewById(R.id.music_minimum_player_imageView);
		if (imageView != null) {
			imageView.setImageResource(R.drawable.music_player_pause_btn);
			sendLocalBroadCastMessage(103);
		}
	}

	void setMiniPlayerToPlay() {
		ImageView imageView = (ImageView) findViewById(R.id.music_minimum_player_imageView);
		if (imageView != null) {
			imageView.setImageResource(R.drawable.music_player_play_btn);
			sendLocalBroadCastMessage(104);
		}
	}

	/**
	 * Same setup as the first branch of initMiniPlayer, but without the first-play check or the
	 * broadcast fallback; onResume uses it when the binder is still connected.
	 */
	void findAndVisibleMiniPlayer(final ParcelableSFSMusicMetaDataBean musicInfo) {
		View view = findViewById(R.id.miniplayerbox);
		if (view != null) {
			TextView textView = (TextView) findViewById(R.id.music_minimum_player_textView);
			if (musicInfo != null && textView != null) {
				textView.setText(musicInfo.getTitle());
			}

			ImageView imageView = (ImageView) findViewById(R.id.music_minimum_player_imageView);
			if (musicInfo != null && imageView != null) {
				// 再生状況により表示を切り替え
				try {
					if (musicBinderService.isPlaying() == 1) {
						setMiniPlayerToPause();
					}
					if (musicBinderService.isPlaying() == 2) {
						setMiniPlayerToPlay();
					}
				} catch (RemoteException ex) {
					setMiniPlayerToPlay();
				}
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							musicBinderService.pauseOrResume();
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}
				});
			}
			findViewById(R.id.mini_player_close_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						musicBinderService.finishMediaPlayer();
						view.requestLayout();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			});

			View miniPlayerWrapper = findViewById(R.id.music_minimum_player_title_wrapper_layout);
			if (miniPlayerWrapper != null) {
				miniPlayerWrapper.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// ミニプレイヤー選択時にミュージックプレイヤーを起動
						Intent intent = MusicPlayerActivity.createIntent(getApplicationContext());
						startActivity(intent);
						overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
					}
				});
			}
			view.setVisibility(View.VISIBLE);  // ミニプレイヤー表示
			Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_layout);
			if (f != null && f instanceof BaseV4Fragment) {
				((BaseV4Fragment) f).setGlobalNaviMargin();
			}
		}
	}

	/**
	 * Broadcasts 105 only when this activity actually has a mini player view to hide.
	 */
	void findAndGoneMiniPlayer() {
		View miniplayer = findViewById(R.id.miniplayerbox);
		if (miniplayer != null) {
			miniplayer.setVisibility(View.GONE);
			sendLocalBroadCastMessage(105);
			Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_layout);
			if (f != null && f instanceof BaseV4Fragment) {
				((BaseV4Fragment) f).setGlobalNaviMargin();
			}
		}
	}

	/**
	 * Called on the main thread after the listener is registered on a fresh connection;
	 * onMusicPlayServiceReconnected is its counterpart when onResume reuses a held binder.
	 */
	protected abstract void onMusicPlayServiceConnected(ComponentName component, IBinder binder, IMusicBinderService musicBinderService);

	protected abstract void onMusicPlayServiceReconnected(IMusicBinderService musicBinderService);

	/**
	 * The onMusic* hooks run on musicHandler's thread after the mini player has been updated for
	 * the same event.
	 */
	protected abstract void onMusicPrepare(final ParcelableSFSMusicMetaDataBean musicInfo);

	protected abstract void onMusicPlayEnd(final ParcelableSFSMusicMetaDataBean musicInfo);

	protected abstract void onMusicPause(final ParcelableSFSMusicMetaDataBean musicInfo);

	protected abstract void onMusicResume(final ParcelableSFSMusicMetaDataBean musicInfo);

	protected abstract void onMusicNotifyProgress(final ParcelableSFSMusicMetaDataBean musicInfo);

	private ServiceConnection musicServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName component, IBinder binder) {
			// The listener is added before the subclass hook, so the hook may start playback
			// without missing callbacks. The mini player is set up only when isPlaying is
			// non-zero.
			musicBinderService = IMusicBinderService.Stub.asInterface(binder);

			if (musicBinderService != null) {
				try {
					musicBinderService.addListener(musicCallbackListener);
					MusicBaseV2Activity.this.onMusicPlayServiceConnected(component, binder, musicBinderService);

					if (musicBinderService.isPlaying() != 0) {
						initMiniPlayer(musicBinderService.getCurrentPlayData());
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName component) {
			// Cleared until the still-held binding reconnects.
			musicBinderService = null;
		}
	};

	/**
	 * PAUSE shows the play icon and RESUME the pause icon, because the icon reflects the next tap.
	 * NOTIFYPROGRESS leaves the mini player alone. Returning false lets the Handler's own
	 * handleMessage also run.
	 */
	private Handler musicHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {

			// createAndSendMessage always places a bean, possibly null, in obj, so this cast holds
			// for every code it posts.
			ParcelableSFSMusicMetaDataBean info = (ParcelableSFSMusicMetaDataBean) msg.obj;
			switch (msg.what) {
				case MusicBaseV2Activity.BROADCAST_MUSIC_PREPARE:
					initMiniPlayer(info);
					MusicBaseV2Activity.this.onMusicPrepare(info);
					break;
				case MusicBaseV2Activity.BROADCAST_MUSIC_PLAYEND:
					findAndGoneMiniPlayer();
					MusicBaseV2Activity.this.onMusicPlayEnd(info);
					break;
				case MusicBaseV2Activity.BROADCAST_MUSIC_NOTIFYPROGRESS:
					MusicBaseV2Activity.this.onMusicNotifyProgress(info);
					break;
				case MusicBaseV2Activity.BROADCAST_MUSIC_PAUSE:
					setMiniPlayerToPlay();
					MusicBaseV2Activity.this.onMusicPause(info);
					break;
				case MusicBaseV2Activity.BROADCAST_MUSIC_RESUME:
					setMiniPlayerToPause();
					MusicBaseV2Activity.this.onMusicResume(info);
					break;
				default:
					break;
			}
			return false;
		}
	});

	// ローカルブロードキャストメッセージ送信
	protected void sendLocalBroadCastMessage(int bmessage) {
		// Sends on the LocalBroadcastManager obtained from the global navigation instance, with
		// the code under BMESSAGE, so fragments registered there for CONTENTS_CUSTOM_EVENT can
		// react.
		Timber.d( "MyDebug: sender: メッセージ送信実行");
		Intent intent = new Intent(MusicBaseFragment.CONTENTS_CUSTOM_EVENT);
		intent.putExtra(MusicBaseFragment.BMESSAGE, bmessage);
		// ブロードキャストを送信
		TenantApplication application = (TenantApplication) getApplication();
		LocalBroadcastManager.getInstance(application.getGlobalNaviInstance()).sendBroadcast(intent);
	}

	/**
	 * Returns null until the player service connects, and again after a disconnect.
	 */
	public IMusicBinderService getMusicService() {
		return musicBinderService;
	}
}
