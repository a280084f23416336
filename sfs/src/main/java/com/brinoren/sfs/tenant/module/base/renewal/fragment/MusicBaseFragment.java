/*
 * Base fragment that binds to the music player service, listens for its playback callbacks and
 * keeps a mini player bar inside baseRootView in step with playback. Service callbacks may arrive
 * off the main thread, so the listener wraps each one in a Message for musicHandler, which updates
 * the mini player and then calls the matching subclass hook. Mini player icon and close changes
 * are also announced as local broadcasts on CONTENTS_CUSTOM_EVENT, which mMessageReceiver (this
 * fragment included) hands to onReceiveMessage. The lifecycle sets the order: onCreate builds the
 * listener and registers the receiver, onResume binds or re-adds the listener, onPause removes it
 * and hides the bar, and onDestroy unregisters and unbinds.
 */
package com.brinoren.sfs.tenant.module.base.renewal.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicPlayerActivity;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;

import java.util.HashMap;
import java.util.List;

import jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener;

import timber.log.Timber;

public abstract class MusicBaseFragment extends MusicDownloadBaseFragment {
	protected static final String PARAM_TRACK_CONTENTS_V2_ID = "PARAM_TRACK_CONTENTS_V2_ID";
	protected static final String PARAM_ALBUM_CONTENTS_V2_ID = "PARAM_ALBUM_CONTENTS_V2_ID";

	private static final int FRAGMENT_REQUEST_CODE = 1000;
	/**
	 * Evaluates to 1001; FRAGMENT_REQUEST_CODE only serves as the base for derived request codes.
	 */
	protected static final int FRAGMENT_REQUEST_CODE_TRACK_SELECT = FRAGMENT_REQUEST_CODE + 1;


    public static final String PARAM_ADDTRACKDATA = "PARAM_ADDTRACKDATA";

    /**
     * Assigned in onCreate by casting getActivity(), so the host must be a GlobalNaviActivity or
     * onCreate throws ClassCastException; used as the context for local broadcasts and for
     * unbinding.
     */
    protected GlobalNaviActivity globalNaviActivity;

    /**
     * Created once in onCreate; the same instance is added in onServiceConnected and onResume and
     * removed in onPause, so it must not be replaced between those calls.
     */
    private IMusicCallbackListener musicCallbackListener;
    /**
     * Null until the service connects and again after a disconnect; onResume uses null to choose
     * between binding and reusing the existing binder.
     */
    protected IMusicBinderService musicBinderService = null;


    /**
     * Only stored and returned through the getter and setter below.
     */
    private MusicPlaylistDetailResponseBean.Music_track_detail_info[] trackInfoList;

    private int rootLayoutId = -1;

	/**
	 * Every mini player method returns early while this is null, so the mini player does nothing
	 * until a subclass assigns its root view.
	 */
	protected View baseRootView = null;
	/** リスニーがありの場合はtrue、リスナーなし(一時停止状態)の場合はfalse*/
	protected boolean isAddListener = true;

	/**
	 * Set as soon as bindService is called and cleared after unbinding in onDestroy, so the
	 * connection is unbound at most once.
	 */
	private boolean isMusicServiceBound = false;

    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing BMESSAGE extra arrives as -1.
            int msg = intent.getIntExtra(MusicBaseFragment.BMESSAGE, -1);
            Timber.d("MyDebug: MusicBaseFragment: receiver: 受信メッセージ: %s", msg);
            onReceiveMessage(msg);
        }
    };

    /**
     * Called on the first connection, after the callback listener has been added, so the subclass
     * already receives playback callbacks when this runs.
     */
    protected abstract void onMusicPlayServiceConnected(ComponentName name, IBinder service, IMusicBinderService binderService);

	/**
	 * Receives the BMESSAGE value of every local broadcast on CONTENTS_CUSTOM_EVENT, including the
	 * 103, 104 and 105 messages this class sends itself.
	 */
	protected abstract void onReceiveMessage(int msg);

    private ServiceConnection musicServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service){
			// When listeners are suspended the connection is ignored: musicBinderService stays
			// null, so the next onResume takes the bind path again.
			if(!isAddListener){
				Timber.d("isAddListener = false");
				return;
			}

			// Standard AIDL conversion: returns the local object when the service runs in the same
			// process, otherwise a proxy.
			musicBinderService = IMusicBinderService.Stub.asInterface(service);
            if (musicBinderService != null) {
                try {
                    Timber.d("MyDebug: addListener -> %s", getClass().getSimpleName());
                    musicBinderService.addListener(musicCallbackListener);
                    MusicBaseFragment.this.onMusicPlayServiceConnected(name, service, musicBinderService);
                    // Any non-zero isPlaying value counts as playing here; initMiniPlayer then
                    // tells 1 from 2 to pick the button icon.
                    if(musicBinderService.isPlaying() != 0){// 再生中
						initMiniPlayer(musicBinderService.getCurrentPlayData());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the binder makes the next onResume bind again instead of calling a dead
            // binder.
            musicBinderService = null;
        }
    };


	// ミニプレイヤー初期化
	void initMiniPlayer(final ParcelableSFSMusicMetaDataBean msgData ){
        // Called from service connection and from the PREPARE callback, unlike
        // findAndVisibleMiniPlayer it also stores the track id tag and may open the full player on
        // first use.
        if( baseRootView == null )
        {
            Timber.d("initMiniPlayer: baseRootView == null");
            return;
        }

        // Layouts without a miniplayerbox skip the mini player entirely.
        final View findMusicRootView = baseRootView.findViewById(R.id.miniplayerbox);

		if (findMusicRootView != null)
		{
			final TextView mTextView =(TextView) baseRootView.findViewById(R.id.music_minimum_player_textView);

			if( msgData != null && mTextView != null)
			{
				mTextView.setText(msgData.getTitle());
				// The tag holds the track contents id of the title currently shown.
				mTextView.setTag(msgData.getTrackContentsId());
			}

			ImageView mImageView =(ImageView) baseRootView.findViewById(R.id.music_minimum_player_imageView);
			if (msgData != null && mImageView != null) {
				try {

					// State 1 shows the pause icon and state 2 the play icon, so the icon shows
					// the next action; any other value leaves the icon unchanged, and a failed
					// remote call falls back to the play icon.
					if(musicBinderService.isPlaying() == 1) {
						setMiniPlayerToPause();
					}
					if(musicBinderService.isPlaying() == 2){
						setMiniPlayerToPlay();
					}

				} catch (RemoteException e) {
					setMiniPlayerToPlay();
				}

				// The tap only asks the service to toggle; the icon changes later when the PAUSE
				// or RESUME callback reaches musicHandler.
				mImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							musicBinderService.pauseOrResume();
						} catch (RemoteException e) {
							e.printStackTrace();
						}

					}
				});
			}

			final View titleWrapperView = baseRootView.findViewById(R.id.music_minimum_player_title_wrapper_layout);
			if (titleWrapperView!= null) {
				titleWrapperView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = MusicPlayerActivity.createIntent(MusicBaseFragment.this.getActivity());
						// Started through the activity, so the result for REQUEST_CODE_MUSIC_PLAYER goes
						// to the activity, not to this fragment.
						MusicBaseFragment.this.getActivity().startActivityForResult(intent, MusicPlayerActivity.REQUEST_CODE_MUSIC_PLAYER);
						// Slides the full player in from the bottom, matching the title tap in
						// findAndVisibleMiniPlayer.
						MusicBaseFragment.this.getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
					}
				});
			}

            // With the stored value 1, the value is reset to 0 and the full player opens while the
            // bar keeps its visibility; every later call sees 0 and shows the bar instead.
            if(Preference.getMusicPlayFirstTime() == 1) { // ミュージック再生を初めてタップした場合は、再生画面を表示する
                Preference.setMusicPlayFirstTime(0);
                Intent intent = MusicPlayerActivity.createIntent(getActivity());
				getActivity().startActivityForResult(intent, MusicPlayerActivity.REQUEST_CODE_MUSIC_PLAYER);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
            }else{
                Timber.d("MyDebug: ミニプレイヤー1 : VISIBLE: " + MusicBaseFragment.this.getClass().getSimpleName());
				findMusicRootView.setVisibility(View.VISIBLE);
				findMusicRootView.requestLayout();
            }


			// 再生停止ボタン
			View button = baseRootView.findViewById(R.id.mini_player_close_btn);
			// No null check here, so any layout that has miniplayerbox must also contain
			// mini_player_close_btn.
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						musicBinderService.finishMediaPlayer();

						v.requestLayout();
					} catch (RemoteException e) {
						e.printStackTrace();
					}

				}
			});

		}
	}

	/**
	 * Shows the pause icon for running playback and broadcasts 103; nothing is broadcast when the
	 * image view is missing.
	 */
	void setMiniPlayerToPause(){
		if( baseRootView == null )
			return;

		ImageView mImageView =(ImageView) baseRootView.findViewById(R.id.music_minimum_player_imageView);
		if (mImageView != null) {
			mImageView.setImageResource(R.drawable.music_player_pause_btn);
			sendLocalBroadCastMessage(BMESSAGE_REQUEST_CODE_MUSIC_ON_PAUSE);
		}
	}

	/**
	 * Shows the play icon for paused playback and broadcasts 104; nothing is broadcast when the
	 * image view is missing.
	 */
	void setMiniPlayerToPlay(){
		if( baseRootView == null )
			return;

		ImageView mImageView =(ImageView) baseRootView.findViewById(R.id.music_minimum_player_imageView);
		if (mImageView != null) {
			mImageView.setImageResource(R.drawable.music_player_play_btn);
			sendLocalBroadCastMessage(BMESSAGE_REQUEST_CODE_MUSIC_ON_PLAY);
		}
	}

	// ミニプレイヤーを出す
	void findAndVisibleMiniPlayer(final ParcelableSFSMusicMetaDataBean msgData ){
		// Used from onResume when the binder is already held: it always makes the bar visible,
		// without the first-use check or the track id tag that initMiniPlayer applies.
		Timber.d("MyDebug: findAndVisibleMiniPlayer -> %s", getClass().getSimpleName());



		if( baseRootView == null )
			return;

		final View findMusicRootView = baseRootView.findViewById(R.id.miniplayerbox);


		if(findMusicRootView != null )
		{
			final TextView mTextView =(TextView) baseRootView.findViewById(R.id.music_minimum_player_textView);
			if( msgData != null && mTextView != null)
			{
				mTextView.setText(msgData.getTitle());
			}

			ImageView mImageView =(ImageView) baseRootView.findViewById(R.id.music_minimum_player_imageView);
			if (msgData != null && mImageView != null) {
				try {

					if(musicBinderService.isPlaying() == 1) {
						setMiniPlayerToPause();
					}
					if(musicBinderService.isPlaying() == 2){
						setMiniPlayerToPlay();
					}

				} catch (RemoteException e) {
					setMiniPlayerToPlay();
				}

				mImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
                            Timber.d("再生ボタンタップ");
							musicBinderService.pauseOrResume();
						} catch (RemoteException e) {
							e.printStackTrace();
						}

					}
				});
			}

			final View titleWrapperView = baseRootView.findViewById(R.id.music_minimum_player_title_wrapper_layout);
			if (titleWrapperView != null) {
				titleWrapperView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = MusicPlayerActivity.createIntent(MusicBaseFragment.this.getActivity());
						MusicBaseFragment.this.getActivity().startActivityForResult(intent, MusicPlayerActivity.REQUEST_CODE_MUSIC_PLAYER);
						MusicBaseFragment.this.getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
					}
				});
			}
			// Looked up without a null check, like in initMiniPlayer, so the close button must
			// exist in the layout.
			baseRootView.findViewById(R.id.mini_player_close_btn).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						musicBinderService.finishMediaPlayer();

						v.requestLayout();
					} catch (RemoteException e) {
                		e.printStackTrace();
					}

				}
			});
            Timber.d("MyDebug: ミニプレイヤー2 : VISIBLE: " + MusicBaseFragment.this.getClass().getSimpleName());
			findMusicRootView.setVisibility(View.VISIBLE);
			findMusicRootView.requestLayout();
		}
	}

	void findAndGoneMiniPlayer(){
		if( baseRootView == null )
			return;

		final View findMusicRootView = baseRootView.findViewById(R.id.miniplayerbox);
		// The close message goes out only on an actual change to GONE, so onPause followed by a
		// PLAYEND callback sends 105 once.
		if( findMusicRootView != null && findMusicRootView.getVisibility() != View.GONE )
        {
            Timber.d("MyDebug: ミニプレイヤー3 : GONE: " + MusicBaseFragment.this.getClass().getSimpleName());
			findMusicRootView.setVisibility(View.GONE);

			sendLocalBroadCastMessage(BMESSAGE_REQUEST_CODE_MUSIC_ON_CLOSE);
        }

	}

    /**
     * 音楽再生サービスからのコールバックを受け取って、メインスレッドに処理を送るためのhandler
     */
    private Handler musicHandler = new Handler(new Handler.Callback() {

        // Every message comes from createAndSendMessage, so obj is the callback's metadata bean,
        // possibly null.
        @Override
        public boolean handleMessage(Message msg) {
            ParcelableSFSMusicMetaDataBean musicMetaData = (ParcelableSFSMusicMetaDataBean)msg.obj;
            switch(msg.what) {
                case BROADCAST_BASE:
                    break;
                // Runs initMiniPlayer, so the first-use check that may open the full player
                // happens when a track becomes ready.
                case BROADCAST_MUSIC_PREPARE: /* 音楽再生の準備ができた場合 */
					initMiniPlayer(musicMetaData );
                    MusicBaseFragment.this.onMusicPrepare(musicMetaData);
                    break;
                case BROADCAST_MUSIC_PLAYEND: /* 音楽再生が終了した場合 */
                    findAndGoneMiniPlayer();
                    MusicBaseFragment.this.onMusicPlayEnd(musicMetaData);
                    break;
                case BROADCAST_MUSIC_PAUSE: /* 音楽再生を一時停止した場合 */
					// Pause switches to the play icon and resume to the pause icon, the icon
					// always offering the opposite action.
					setMiniPlayerToPlay();
                    MusicBaseFragment.this.onMusicPause(musicMetaData);
                    break;
                case BROADCAST_MUSIC_RESUME: /* 音楽再生を再開した場合 */
					setMiniPlayerToPause();
                    MusicBaseFragment.this.onMusicResume(musicMetaData);
                    break;
                case BROADCAST_MUSIC_NOTIFYPROGRESS: /* 音楽再生のプログレスをNotifyした場合 */
                    MusicBaseFragment.this.onMusicNotifyProgress(musicMetaData);
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing for a
            // plain Handler.
            return false;
        }
    });

    /**
     * 再生に関連するコールバックを処理するリスナーを生成する
     */
    private void createMusicCallbackListener(){
        // Each callback only posts a message; exceptionOccurd and maintenance post nothing, so
        // those events reach neither the mini player nor the subclass hooks.
        this.musicCallbackListener = new IMusicCallbackListener.Stub() {

            @Override
            public void musicPrepare(ParcelableSFSMusicMetaDataBean mdb) throws RemoteException {
                createAndSendMessage(mdb, BROADCAST_MUSIC_PREPARE);

            }

            @Override
            public void musicPlayEnd(ParcelableSFSMusicMetaDataBean mdb) throws RemoteException {
                createAndSendMessage(mdb, BROADCAST_MUSIC_PLAYEND);

            }

            @Override
            public void musicPause(ParcelableSFSMusicMetaDataBean mdb) throws RemoteException {
                createAndSendMessage(mdb, BROADCAST_MUSIC_PAUSE);
            }

            @Override
            public void musicResume(ParcelableSFSMusicMetaDataBean mdb) throws RemoteException {
                createAndSendMessage(mdb, BROADCAST_MUSIC_RESUME);
            }

            @Override
            public void musicNotifyProgress(ParcelableSFSMusicMetaDataBean mdb) throws RemoteException {
                createAndSendMessage(mdb, BROADCAST_MUSIC_NOTIFYPROGRESS);
            }

			@Override
			public void exceptionOccurd(ParcelableSFSMusicMetaDataBean mdb) throws RemoteException {

			}

            @Override
            public void maintenance(ParcelableSFSMusicMetaDataBean mdb) throws RemoteException {
            }
        };
    }

    /**
     * musicHandlerのhandleMessage()に処理を渡すメソッド
     */
    private boolean createAndSendMessage(ParcelableSFSMusicMetaDataBean musicMetaData, int broadcastType){
        Message message = new Message();
        message.what = broadcastType;
        message.obj = musicMetaData;
        // Returns false when the handler's looper is exiting and the message cannot be queued.
        return musicHandler.sendMessage(message);
    }

    /**
     * These hooks run on the handler's thread, after the mini player has been updated for the same
     * event.
     */
    protected abstract void onMusicPrepare(ParcelableSFSMusicMetaDataBean mdb);

    protected abstract void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean mdb);

    protected abstract void onMusicPause(ParcelableSFSMusicMetaDataBean mdb);

    protected abstract void onMusicResume(ParcelableSFSMusicMetaDataBean mdb);

    protected abstract void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean mdb);

    /**
     * Called from onResume when a binder is already held, in place of onMusicPlayServiceConnected,
     * after the listener is re-added.
     */
    protected abstract void onMusicPlayServiceReconnected(IMusicBinderService service);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener must exist before onResume, whose bind or re-add path passes it to the
        // service.
        createMusicCallbackListener();
		this.globalNaviActivity = (GlobalNaviActivity)getActivity();
		// Registered for the whole fragment lifetime and removed only in onDestroy, so messages
		// still arrive while the fragment is paused.
		LocalBroadcastManager.getInstance(this.globalNaviActivity).registerReceiver(mMessageReceiver,
					new IntentFilter(CONTENTS_CUSTOM_EVENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A detached fragment has no activity to bind through.
        if (this.isDetached()) {
            return;
        }

        if (musicBinderService == null) {
            Intent intent = new Intent(getActivity(), SFSMusicPlayerService.class);
            // Binds through the application context, and onDestroy unbinds through the same
            // context.
            boolean funcBind = getActivity().getApplicationContext().bindService(intent, musicServiceConnection, Context.BIND_AUTO_CREATE);
            isMusicServiceBound = true;
            if (funcBind == false) {
                // Binding failure only shows a toast; musicBinderService stays null, so the bind
                // is tried again on the next resume.
                Toast.makeText(getActivity(), getResources().getString(R.string.music_bind_service_failed), Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                Timber.d("MyDebug: onResume : addListener -> %s", getClass().getSimpleName());
                // Re-added because onPause removed it.
                musicBinderService.addListener(musicCallbackListener);
                onMusicPlayServiceReconnected(musicBinderService);
                try {
                    // A failed remote check hides the bar, the same as a stopped player.
                    if (musicBinderService.isPlaying() != 0) {// 再生中
						findAndVisibleMiniPlayer(musicBinderService.getCurrentPlayData());
                    }else{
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
	public void onPause() {
		super.onPause();

		Timber.d("MyDebug: onPause -> %s, (musicBinderService != null) -> %b, (baseRootView == null) -> %b",
				getClass().getSimpleName(), (musicBinderService != null), (baseRootView == null));



		// Removes the listener so a paused fragment gets no playback callbacks; the binding itself
		// stays until onDestroy.
		if (musicBinderService != null) {
			try {


				Timber.d("MyDebug: onPause:removeListener -> + %s", getClass().getSimpleName());
				musicBinderService.removeListener(musicCallbackListener);

				findAndGoneMiniPlayer();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}


	}



	/**
	 * The anchor's tag must be an Integer list position, else the cast throws; it is stored in
	 * selectedItemPosition for the click handler, or -1 when the anchor has no tag.
	 */
	protected void createPopupMenu(PopupMenu.OnMenuItemClickListener l,int menuRes,View anchor){
		PopupMenu popupmenu = new PopupMenu(getActivity(),anchor);
		popupmenu.getMenuInflater().inflate(menuRes, popupmenu.getMenu());
		popupmenu.setOnMenuItemClickListener(l);
		popupmenu.show();
		if( anchor.getTag()!= null)
			selectedItemPosition = (Integer)anchor.getTag();
		else
			selectedItemPosition = -1;
	}

    /**
     * Sets the ListView height to the summed heights of all rows plus the dividers between them,
     * e.g. 3 rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
     */
    protected void resizeListView(ListView listView) {

        if (listView != null) {
            ListAdapter listAdapter = listView.getAdapter();
            Integer itemCount;
            if ((itemCount = listAdapter.getCount()) == null) {
                return;
            }

            int totalHeight = 0;
            for (int i = 0; i < itemCount; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                if (listItem instanceof ViewGroup) {
                    listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // A measure spec of 0 is UNSPECIFIED, so each row reports its natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    /**
     * Written by createPopupMenu; -1 means the anchor carried no position.
     */
    protected Integer selectedItemPosition;

    /**
     * Returns true on the first track that is neither queued, downloading nor complete in the
     * table and has no local file; returns false when every track passes, including for an empty
     * list.
     */
    protected boolean isNotDownloadAll(final Context context,final List<MusicDownloadListBean> beans, HashMap<String,MusicDownloadListBean> table) {
        FileManager fm = new FileManager(context);
        for(MusicDownloadListBean bean : beans){
            int contentsId = bean.getContentsId();
			int albumContentsId = bean.getAlbumContentsId();
			// The probe bean exists only to build the table key from the album and track ids.
			MusicDownloadListBean key = new MusicDownloadListBean();
			key.setAlbumContentsId(albumContentsId);
			key.setContentsId(contentsId);
            MusicDownloadListBean getBean = table.get(key.getKey());
            if( getBean != null){
				// ステータスが 0, 1, 2 以外でローカルに曲が無ければ未ダウンロード
				if( !( getBean.getStatus() == MusicDownloadListBean.STATUS_WAITING_DOWNLOAD	||
						getBean.getStatus() == MusicDownloadListBean.STATUS_DOWNLOADING ||
						getBean.getStatus() == MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE)){
					if(fm.existLocalTrack(albumContentsId,contentsId) == false ){
                        return true;
                    }
				}
			}else{
				if(fm.existLocalTrack(albumContentsId,contentsId) == false ){
                    return true;
				}
			}
        }
        return false;
    }

    public MusicPlaylistDetailResponseBean.Music_track_detail_info[] getTrackInfoList() {
        return trackInfoList;
    }

    public void setTrackInfoList(MusicPlaylistDetailResponseBean.Music_track_detail_info[] trackInfoList) {
        this.trackInfoList = trackInfoList;
    }

	/**
	 * Public entry that delegates to viewList from the superclass.
	 */
	public void callViewList(String requestapi){
		viewList(requestapi);
	}


	/**
	 * ローカルブロードキャストメッセージの送信
	 * @param msg msg 　メッセージのタイプ
	 */

	protected void sendLocalBroadCastMessage(final int msg){
		Timber.d("MyDebug: sender: メッセージ送信実行");
		// Sent through LocalBroadcastManager, so delivery happens later on the main thread and
		// reaches every receiver registered for this action, this fragment included.
		Intent in = new Intent(CONTENTS_CUSTOM_EVENT);
		in.putExtra(BMESSAGE, msg);
		LocalBroadcastManager.getInstance(this.globalNaviActivity).sendBroadcast(in);
	}


	// ブロードキャストレシーバーの登録解除
	@Override
	public void onDestroy() {

		// The receiver is removed before unbinding, and unbinding uses the same application
		// context that bindService used.
		LocalBroadcastManager.getInstance(this.globalNaviActivity).unregisterReceiver(mMessageReceiver);
		if (isMusicServiceBound) {
			this.globalNaviActivity.getApplicationContext().unbindService(musicServiceConnection);
			isMusicServiceBound = false;
		}
		super.onDestroy();
	}


	/** IntentにカスタムEventを識別するフィルタを付与 */
	public static final String CONTENTS_CUSTOM_EVENT = MusicBaseFragment.class.getCanonicalName() + ".contents_custom_event";
	/** Intentに付与するPAREAMETER KEY */
	public static final String BMESSAGE = MusicBaseFragment.class.getCanonicalName()  + ".bmessage";


	/**
	 * Message.what codes for musicHandler: prepare 1, play end 2, pause 3, resume 4, progress 5.
	 */
	public static final int BROADCAST_BASE = 0;
	public static final int BROADCAST_MUSIC_PREPARE = BROADCAST_BASE + 1;
	public static final int BROADCAST_MUSIC_PLAYEND = BROADCAST_MUSIC_PREPARE + 1;
	public static final int BROADCAST_MUSIC_PAUSE = BROADCAST_MUSIC_PLAYEND + 1;
	public static final int BROADCAST_MUSIC_RESUME = BROADCAST_MUSIC_PAUSE + 1;
	public static final int BROADCAST_MUSIC_NOTIFYPROGRESS = BROADCAST_MUSIC_RESUME + 1;

	private static final int BMESSAGE_REQUEST_CODE = 100;

	/**
	 * BMESSAGE values sent by the mini player: 103 pause icon shown, 104 play icon shown, 105 bar
	 * closed.
	 */
	public static final int BMESSAGE_REQUEST_CODE_MUSIC_ON_PAUSE = 103;
	public static final int BMESSAGE_REQUEST_CODE_MUSIC_ON_PLAY = 104;
	public static final int BMESSAGE_REQUEST_CODE_MUSIC_ON_CLOSE = 105;
	public static final int BMESSAGE_REQUEST_CODE_MUSIC_INIT_PLAYER = 106;

	/**
	 * Evaluates to 100 + 2 = 102, distinct from the 103 to 106 values, so onReceiveMessage can
	 * tell them apart.
	 */
	protected static final int BMESSAGE_REQUEST_CODE_MUSIC_DOWNLOADED = BMESSAGE_REQUEST_CODE + 2;


}
