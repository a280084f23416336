/*
 * Keeps an activity base in step with the background music service. When no binder is held,
 * onResume binds to SFSMusicPlayerService; otherwise it registers the callback listener again on
 * the binder it already has. Service callbacks arrive on binder threads, are turned into Messages
 * by createAndSendMessage and are handled on the activity's thread by musicHandler, which updates
 * the mini player views and then calls the matching abstract hook. onPause removes the listener
 * and onDestroy releases the binding. The mini player reads the service's isPlaying state to pick
 * its button icon and opens MusicPlayerActivity when its title is tapped.
 */
package com.brinoren.sfs.tenant.module.base.activity.renewal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.MusicDownloadBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicPlayerActivity;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;

import jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener;

public abstract class MusicBaseActivity extends MusicDownloadBaseActivity {
	
	/**
	 * Registers the callback listener, then calls onMusicPlayServiceConnected, then fills the mini
	 * player only when the service reports a state other than 0; a RemoteException at any step
	 * skips the rest.
	 */
	private ServiceConnection musicServiceConnection = new ServiceConnection(){

		public void onServiceConnected(ComponentName name, IBinder service) {
			musicBinderService = IMusicBinderService.Stub.asInterface((IBinder) service);
			if(musicBinderService != null) {
				try {
					musicBinderService.addListener(musicCallbackListener);
					onMusicPlayServiceConnected(name, service, musicBinderService);
					// 0 means nothing is playing
					if(musicBinderService.isPlaying() != 0) {
						initMiniPlayer(musicBinderService.getCurrentPlayData());
					}
				} catch (RemoteException e) {
					
					e.printStackTrace();
				}
			}
		}
		// Clearing the binder makes the next onResume take the bind path instead of the
		// re-register path.
		public void onServiceDisconnected(ComponentName name) {
			musicBinderService = null;
		}};
		/**
		 * Created during construction, so it is tied to the looper of the thread that builds the
		 * activity and view updates run there rather than on the binder thread.
		 */
		private Handler musicHandler = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				// Every case expects the bean that createAndSendMessage put in obj. A PAUSE
				// message shows the play icon and a RESUME message shows the pause icon, so the
				// button offers the opposite action.
				ParcelableSFSMusicMetaDataBean data = (ParcelableSFSMusicMetaDataBean) msg.obj;
				switch (msg.what) {
				case BROADCAST_MUSIC_PREPARE:
					initMiniPlayer(data);
					onMusicPrepare(data);
					break;
				case BROADCAST_MUSIC_PLAYEND:
					findAndGoneMiniPlayer();
					onMusicPlayEnd(data);
					break;
				case BROADCAST_MUSIC_PAUSE:
					setMiniPlayerToPlay();
					onMusicPause(data);
					break;
				case BROADCAST_MUSIC_RESUME:
					setMiniPlayerToPause();
					onMusicResume(data);
					break;
				case BROADCAST_MUSIC_NOTIFYPROGRESS:
					onMusicNotifyProgress(data);
					break;
				default:
					break;
				}
				// Returning false lets Handler.handleMessage run as well, and that default does
				// nothing here.
				return false;
			}
		});

		/**
		 * Built in onCreate, so it is null before then; the same instance is added in
		 * onServiceConnected and onResume and removed in onPause.
		 */
		private IMusicCallbackListener musicCallbackListener;

		/**
		 * Null until the service connects and again after a disconnect; subclasses read it
		 * directly.
		 */
		protected IMusicBinderService musicBinderService;

		private int rootLayoutId = -1;

		/**
		 * Set before bindService is called, whatever it returns; onDestroy clears it and unbinds
		 * only while it is true.
		 */
		private boolean musicServiceBound = false;
		/**
		 * Shows the mini player for newly prepared or already loaded music. The title and icon
		 * come from data and the service state, and with null data the title and button listener
		 * stay as they were.
		 */
		void initMiniPlayer(ParcelableSFSMusicMetaDataBean data) {
			View miniPlayerBox = findViewById(R.id.miniplayerbox);
			if (miniPlayerBox != null) {
				TextView textView = (TextView) findViewById(R.id.music_minimum_player_textView);
				if (data != null && textView != null) {
					textView.setText(data.getTitle());
				}
				final ImageView imgView = (ImageView) findViewById(R.id.music_minimum_player_imageView);

				if (data != null && imgView != null) {
					// isPlaying is queried twice. A state other than 1 or 2 leaves the icon
					// unchanged, and a failed call falls back to the play icon.
					try {
						// 1: playing, 2: paused
						if (musicBinderService.isPlaying() == 1) {
							setMiniPlayerToPause();
						}
						if (musicBinderService.isPlaying() == 2) {
							setMiniPlayerToPlay();
						}
					} catch (RemoteException e) {
						setMiniPlayerToPlay();
					}
					// The click handler only toggles playback on the service; the icon changes
					// later in musicHandler on a PAUSE or RESUME message.
					imgView.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							try {
								musicBinderService.pauseOrResume();
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					});
				}
				// The title area opens MusicPlayerActivity with a slide-in from the bottom.
				final View minimumPlayerTitleWrapperLayout = findViewById(R.id.music_minimum_player_title_wrapper_layout);
				if (minimumPlayerTitleWrapperLayout != null) {
					minimumPlayerTitleWrapperLayout.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Intent intent = MusicPlayerActivity.createIntent(getApplicationContext());
							startActivity(intent);
							overridePendingTransition(R.anim.abc_slide_in_bottom,
									R.anim.abc_slide_out_bottom);
						}
					});
				}
				// Example: with the stored value 1, the first prepared track sets it to 0 and
				// launches the full player, leaving the box hidden; any later call, with 0 stored,
				// just makes the box visible.
				if (Preference.getMusicPlayFirstTime() == 1) {
					Preference.setMusicPlayFirstTime(0);
					Intent intent = MusicPlayerActivity.createIntent(getApplicationContext());
					startActivity(intent);
					overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
				} else {
					miniPlayerBox.setVisibility(View.VISIBLE);
				}

			}
		}

		/**
		 * Shows the pause image, used while the service reports state 1 or after a RESUME message.
		 */
		void setMiniPlayerToPause() {
			ImageView miniPlayerImage = (ImageView) findViewById(R.id.music_minimum_player_imageView);
			if (miniPlayerImage != null) {
				miniPlayerImage.setImageResource(R.drawable.music_player_pause_btn);
			}
		}

		/**
		 * Shows the play image, used for state 2, after a PAUSE message, or when the state query
		 * fails.
		 */
		void setMiniPlayerToPlay() {
			ImageView miniPlayerImage = (ImageView) findViewById(R.id.music_minimum_player_imageView);
			if (miniPlayerImage != null) {
				miniPlayerImage.setImageResource(R.drawable.music_player_play_btn);
			}
		}

		/**
		 * Same steps as initMiniPlayer without the first-time check, so returning to the activity
		 * with music loaded reveals the box instead of opening the full player.
		 */
		void findAndVisibleMiniPlayer(ParcelableSFSMusicMetaDataBean data) {
			View miniPlayerBox = findViewById(R.id.miniplayerbox);
			if (miniPlayerBox != null) {
				TextView textView = (TextView) findViewById(R.id.music_minimum_player_textView);
				if (data != null && textView != null) {
					textView.setText(data.getTitle());
				}
				final ImageView imgView = (ImageView) findViewById(R.id.music_minimum_player_imageView);

				if (data != null && imgView != null) {
					try {
						if (musicBinderService.isPlaying() == 1) {
							setMiniPlayerToPause();
						}
						if (musicBinderService.isPlaying() == 2) {
							setMiniPlayerToPlay();
						}
					} catch (RemoteException e) {
						setMiniPlayerToPlay();
					}
					imgView.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							try {
								musicBinderService.pauseOrResume();
							} catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					});
				}
				final View minimumPlayerTitleWrapperLayout = findViewById(R.id.music_minimum_player_title_wrapper_layout);
				if (minimumPlayerTitleWrapperLayout != null) {
					minimumPlayerTitleWrapperLayout.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Intent intent = MusicPlayerActivity.createIntent(getApplicationContext());
							startActivity(intent);
							overridePendingTransition(R.anim.abc_slide_in_bottom,
									R.anim.abc_slide_out_bottom);
						}
					});
				}
				miniPlayerBox.setVisibility(View.VISIBLE);

			}
		}

		/**
		 * GONE takes the box out of layout; used when playback ends, when nothing is loaded, or
		 * when the state query fails on resume.
		 */
		void findAndGoneMiniPlayer() {
			View miniPlayerBox = findViewById(R.id.miniplayerbox);
			if (miniPlayerBox != null) {
				miniPlayerBox.setVisibility(View.GONE);
			}
		}
		/**
		 * Called on the binder thread; the shown callers ignore the boolean from sendMessage.
		 */
		private boolean createAndSendMessage(ParcelableSFSMusicMetaDataBean bean,
				int what) {
			Message msg = new Message();
			msg.what = what;
			msg.obj = bean;
			return musicHandler.sendMessage(msg);
		}

		protected abstract void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean bean);

		protected abstract void onMusicResume(ParcelableSFSMusicMetaDataBean bean);

		protected abstract void onMusicPause(ParcelableSFSMusicMetaDataBean bean);

		protected abstract void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean bean);

		/**
		 * Called from onResume instead of onMusicPlayServiceConnected when the binder was kept
		 * from an earlier resume, after the listener has been added again.
		 */
		protected abstract void onMusicPlayServiceReconnected(IMusicBinderService musicBinderService);

		protected abstract void onMusicPlayServiceConnected(ComponentName name,
				IBinder service, IMusicBinderService musicBinderService);

		protected abstract void onMusicPrepare(ParcelableSFSMusicMetaDataBean bean);

		public static final int BROADCAST_BASE = 0;

		/**
		 * Message what codes sent by the callback listener and switched on in musicHandler; other
		 * values fall to the default case and do nothing.
		 */
		public static final int BROADCAST_MUSIC_PREPARE = 1;
		public static final int BROADCAST_MUSIC_PLAYEND = 2;
		public static final int BROADCAST_MUSIC_PAUSE = 3;
		public static final int BROADCAST_MUSIC_RESUME = 4;
		public static final int BROADCAST_MUSIC_NOTIFYPROGRESS = 5;

		/**
		 * Position read from the anchor view's tag in createPopupMenu, or -1 when the view has no
		 * tag; null until a menu is first opened.
		 */
		protected Integer selectedItemPosition;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Each callback only forwards the bean to musicHandler, because it runs on a binder
			// thread, not on the thread that owns the views.
			musicCallbackListener = new IMusicCallbackListener.Stub() {

				@Override
				public void musicPrepare(ParcelableSFSMusicMetaDataBean metadata)
						throws RemoteException {
					createAndSendMessage(metadata, BROADCAST_MUSIC_PREPARE);
				}

				@Override
				public void musicPlayEnd(ParcelableSFSMusicMetaDataBean metadata)
						throws RemoteException {
					createAndSendMessage(metadata, BROADCAST_MUSIC_PLAYEND);
				}

				@Override
				public void musicPause(ParcelableSFSMusicMetaDataBean metadata)
						throws RemoteException {
					createAndSendMessage(metadata, BROADCAST_MUSIC_PAUSE);
				}

				@Override
				public void musicResume(ParcelableSFSMusicMetaDataBean metadata)
						throws RemoteException {
					createAndSendMessage(metadata, BROADCAST_MUSIC_RESUME);
				}

				@Override
				public void musicNotifyProgress(
						ParcelableSFSMusicMetaDataBean metadata)
						throws RemoteException {
					createAndSendMessage(metadata, BROADCAST_MUSIC_NOTIFYPROGRESS);
				}
				// Error and maintenance notices post no message, so no hook or view change follows
				// them.
				@Override
				public void exceptionOccurd(ParcelableSFSMusicMetaDataBean metadata)
						throws RemoteException {
				}
				@Override
				public void maintenance(ParcelableSFSMusicMetaDataBean metadata)
						throws RemoteException {
				}
			};
		}

		@Override
		protected void onStart() {
			super.onStart();
		}

		@Override
		protected void onResume() {
			super.onResume();
			// The bind reaches onServiceConnected asynchronously, so on this path the mini player
			// is set up there rather than here.
			if(musicBinderService == null) {
				Intent intent = new Intent(getApplicationContext(), SFSMusicPlayerService.class);
				// The bind goes through the application context and is released in onDestroy.
				// A false return means the service could not be bound.
				musicServiceBound = true;
				// On failure a toast reports it and the binder stays null, so the next onResume
				// tries again.
				if(!getApplicationContext().bindService(intent, musicServiceConnection, Context.BIND_AUTO_CREATE)) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.music_bind_service_failed),
							Toast.LENGTH_LONG).show();
				}
			} else {
				// The listener was removed in onPause, so it is added back before the reconnect
				// hook runs and before the mini player state is read.
				try {
					musicBinderService.addListener(musicCallbackListener);
					onMusicPlayServiceReconnected(musicBinderService);

					try {
						// A failed state query hides the box, while a failure in addListener or
						// the hook skips the mini player update entirely.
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
		protected void onPause() {
			super.onPause();
			// Pairs with the addListener calls so the service stops calling into a paused
			// activity; the binding itself stays until onDestroy.
			if(musicBinderService != null) {
				try {
					musicBinderService.removeListener(musicCallbackListener);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected void onDestroy() {
			// Unbinding goes through the application context because the bind in onResume did.
			if(musicServiceBound) {
				musicServiceBound = false;
				getApplicationContext().unbindService(musicServiceConnection);
			}
			super.onDestroy();
		}
		
		/**
		 * The anchor's tag must be an Integer or null, otherwise the cast throws
		 * ClassCastException after the menu is already shown. Menu item listeners can then read
		 * selectedItemPosition to find the row that was tapped.
		 */
		protected void createPopupMenu(PopupMenu.OnMenuItemClickListener listener, int menuResId, View view) {
			PopupMenu popup = new PopupMenu(this, view);
			popup.getMenuInflater().inflate(menuResId, popup.getMenu());
			popup.setOnMenuItemClickListener(listener);
			popup.show();
			if(view.getTag() != null) {
				selectedItemPosition = (Integer) view.getTag();
			} else {
				selectedItemPosition = -1;
			}
		}
		/**
		 * Sets the list view height so that all items are shown without scrolling.
		 * @param listView
		 */
		protected void resizeListView(ListView listView){
			// Each item view is built fresh with getView and measured with measure(0, 0), an
			// unspecified spec, so each item reports its own wrap-content height.
			if(listView != null) {
				ListAdapter adapter = (ListAdapter) listView.getAdapter();
				Integer count = adapter.getCount();
				if(count == null) {
					return;
				}
				int totalHeight = 0;
				for (int i = 0; i < count; i++) {
					View listItem = adapter.getView(i, null, listView);
					if (listItem instanceof ViewGroup) {
						listItem.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
					}
					listItem.measure(0, 0);
					totalHeight += listItem.getMeasuredHeight();
				}
				ViewGroup.LayoutParams params = listView
						.getLayoutParams();
				// Adds one divider between each pair of adjacent items. Example: three items of
				// 100 px and a 2 px divider give 300 + 2 × 2 = 304 px.
				params.height = totalHeight
						+ (listView.getDividerHeight() * (adapter
								.getCount() - 1));
				listView.setLayoutParams(params);
			}
		}
	}
