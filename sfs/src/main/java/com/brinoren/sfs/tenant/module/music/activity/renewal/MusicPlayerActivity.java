/*
 * Full-screen music player that mirrors and drives a playback service reached through the
 * inherited musicBinderService binder. onCreate inflates the layout, caches the views and attaches
 * their listeners. Once the base class connects to the service, onMusicPlayServiceConnected closes
 * the screen if nothing is playing, and otherwise restores the shuffle and repeat icons. From then
 * on the base class pushes playback events, and onMusicNotifyProgress refreshes the title, times,
 * seek bar, play icon and volume while caching the current track's ids and titles in fields. Those
 * cached fields feed the overflow menu and the collection, post and download actions, several of
 * which first check membership and otherwise hand off to a billing prompt that closes this screen.
 */
package com.brinoren.sfs.tenant.module.music.activity.renewal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.activity.renewal.MusicBaseV2Activity;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.MusicBaseFragment;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicSelectPlaylistV2Fragment;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.vod.renewal.customview.HorizontalUserIconListView;
import com.brinoren.sfs.tenant.module.vod.renewal.dialog.AddCollectionDialog;

import java.util.HashMap;

import timber.log.Timber;

public class MusicPlayerActivity extends MusicBaseV2Activity implements PopupMenu.OnMenuItemClickListener, MusicPlayerDialogFragmentResultListener {

    /**
     * Request code for the post screen and for intents handed over by
     * onMusicPlayerDialogFragmentResult; onActivityResult finishes this player when either returns
     * RESULT_OK under this code.
     */
    public final static int REQUEST_CODE_MUSIC_DIALOG = 2101;

	private TextView trackTitleTextView;
	private TextView copyrightTextView;
	private TextView currentTimeTextView;
	private SeekBar timeSeekBar;
	private TextView endTimeTextView;

	private ImageView prevTrackImageView;
	private ImageView playStateImageView;
	private ImageView nextTrackImageView;
	private SeekBar   volumeControlSeekBar;

    private FrameLayout repeatStateWrapperLayout;
    private ImageView   repeatNone;
    private ImageView   repeatList;
    private ImageView   repeatTrack;
    private ImageView   shuffleStateImageView;
    private ImageView   playerMenuImageView;
    private ImageView downButton;
    private ImageView closeButton;
    private ImageLoader imageLoader;
	private NetworkImageView trackImageNetworkImageView;
	/**
	 * Last track metadata taken from onMusicNotifyProgress, null until the first notification
	 * arrives; a change in its track contents id is what triggers the artwork reload and the
	 * analytics event.
	 */
	private ParcelableSFSMusicMetaDataBean currentTrackData_; 
	
	private HorizontalUserIconListView huiList;

	/**
	 * Downloads requested from this screen, keyed by MusicDownloadListBean.getKey(); isNotDownload
	 * reads it to pick the menu variant, and it lives only as long as this activity instance.
	 */
	private HashMap<String, MusicDownloadListBean> downloadListBeanHasMap = new HashMap<String, MusicDownloadListBean> ();

	/**
	 * Values cached from each progress notification for the menu and post actions; they stay 0 or
	 * null until the first notification, and contentsId and trackContentsId both receive the track
	 * contents id.
	 */
	private String bigThumbnailURL;
	private String title;
	private int contentsId;
	private String albumTitle;
	private int albumContentsId;
	private int trackContentsId;
	private int composedContentsId;
	
	
	/**
	 * Set while the user drags the volume or time bar, so progress notifications do not move a
	 * thumb that is under the user's finger.
	 */
	boolean isVolumeSeeking ;
	boolean isTimeSeeking = false;
	private boolean isRequesting ;

	/**
	 * Set to true once a track with a playlist id other than -1 is seen; it is reset only in
	 * onCreate.
	 */
	private boolean isPlayListTrack;
	
    public final static int REQUEST_CODE_MUSIC_PLAYER = 2001;
    /**
     * Compared against requestCode, not resultCode, in onActivityResult.
     */
    public static int RESULT_POSTING = 1001;
    public static final int RESULT_CODE_MUSIC_END_START_MYPAGE_COLLECTION = 201;

    /**
     * Builds an explicit intent without extras; the screen takes all of its track data from the
     * music service after launch.
     */
    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, MusicPlayerActivity.class);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	isVolumeSeeking = false;
    	isRequesting = false;
    	isPlayListTrack = false;
    	
    	
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_module_music_player_newversion);

		// The action bar is hidden without animation so the player layout takes the whole screen.
		final ActionBar actionBar = this.getSupportActionBar();
        actionBar.setShowHideAnimationEnabled(false);
        actionBar.hide();

		// findViews must run before setListeners, because the listeners are attached to the fields
		// it fills.
		this.findViews();
		this.setListeners();

		// The Volley image loader is kept for the NetworkImageView artwork loads in
		// onMusicNotifyProgress.
		imageLoader = ((TenantApplication)this.getApplication()).getImageLoader();
	}
	
	@Override
    protected void onResume() {
		super.onResume();

		// The service is null until the base class has bound it; in that case the play icon waits
		// for the connection and progress callbacks. The icon shows the action the button
		// performs, so a pause icon while playing and a play icon while paused; any other state
		// leaves it unchanged.
		if ((musicBinderService != null)) {
			try {
                // 1 = playing, 2 = paused
                if (musicBinderService.isPlaying() == 1) {
                	setMiniPlayerToPause();
				}
				if (musicBinderService.isPlaying() == 2) {
					setMiniPlayerToPlay();
				}
			} catch (RemoteException e) {
			}
		}
    }

	@Override
	protected void onMusicPlayServiceConnected (
			ComponentName className, IBinder service, IMusicBinderService musicBinderService) {
		try {
			// A state of 0, neither playing nor paused by the codes used in onResume, closes the
			// player with the slide-out animation instead of showing an empty screen.
			if (musicBinderService.isPlaying() == 0) {
				finish();
				overridePendingTransition( R.anim.abc_slide_out_bottom,R.anim.abc_slide_out_bottom);
				return;
			}

			// Shuffle state 0 unselects the icon; any other value selects it.
			if (musicBinderService.getShuffleState() == 0) {
				shuffleStateImageView.setSelected(false);
			} else {
				shuffleStateImageView.setSelected(true);
			}
			
            // All three repeat icons are hidden first, so exactly one is visible after the chain
            // below, and an unknown state falls back to the no-repeat icon. Each comparison makes
            // its own getRepeatState call on the service.
            repeatNone.setVisibility(View.GONE);
            repeatTrack.setVisibility(View.GONE);
            repeatList.setVisibility(View.GONE);                
			// 0 = no repeat, 1 = repeat list, 2 = repeat track
			if (musicBinderService.getRepeatState() == 0) {
				repeatNone.setVisibility(View.VISIBLE);
			} else if (musicBinderService.getRepeatState() == 2) {
				repeatTrack.setVisibility(View.VISIBLE);				
			} else if (musicBinderService.getRepeatState() == 1) {
				repeatList.setVisibility(View.VISIBLE);						
			} else {
				repeatNone.setVisibility(View.VISIBLE);								
			}
		} catch (RemoteException e) {
			Timber.e(e,"onMusicPlayServiceConnected");
		}
	}

	@Override
	protected void onMusicPlayServiceReconnected (IMusicBinderService musicBinderService) {
		// A reconnect only checks again whether anything is playing; the shuffle and repeat icons
		// keep what they already show.
		try {
			if (musicBinderService.isPlaying() == 0) {
				finish();
				overridePendingTransition( R.anim.abc_slide_out_bottom,R.anim.abc_slide_out_bottom);
				return;
			}
		} catch (RemoteException e) {
			Timber.e(e,"onMusicPlayServiceReconnected");
		}
	}

	/**
	 * Caches every view the listeners and callbacks use, and sizes the volume bar to the music
	 * stream's maximum so that bar positions map one to one onto system volume steps.
	 */
	private void findViews() {
		this.downButton = (ImageView) this.findViewById(R.id.down_button);
        closeButton = (ImageView) this.findViewById(R.id.close_button);

        this.trackImageNetworkImageView = (NetworkImageView) this.findViewById(R.id.music_player_track_imageView);
		this.trackTitleTextView = (TextView)this.findViewById(R.id.music_player_meta_info_title_textView);
		this.copyrightTextView =(TextView)this.findViewById(R.id.music_player_meta_info_copyright_textView);

		this.currentTimeTextView = (TextView)this.findViewById(R.id.music_player_info_current_time);
		this.timeSeekBar =(SeekBar)this.findViewById(R.id.music_playing_info_seekBar);
		this.endTimeTextView = (TextView)this.findViewById(R.id.music_player_info_duration_time);

		this.prevTrackImageView =(ImageView)this.findViewById(R.id.music_player_preview_imageView);
		this.playStateImageView =(ImageView)this.findViewById(R.id.music_player_state_imageView);
		this.nextTrackImageView =(ImageView)this.findViewById(R.id.music_player_next_imageView);

		this.volumeControlSeekBar =(SeekBar)this.findViewById(R.id.music_player_volume_control_seekBar);
		AudioManager manager =  (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// With a maximum of 15, for example, a thumb at position 7 stands for volume step 7; the
		// bar then starts at the current stream volume.
		int max_vol = manager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
		volumeControlSeekBar.setMax(max_vol);
		int vol = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeControlSeekBar.setProgress(vol);

        this.repeatStateWrapperLayout = (FrameLayout) this.findViewById(R.id.music_player_repeat_state_wrapper_layout);
        this.repeatNone = (ImageView) this.findViewById(R.id.music_player_repeat_none_imageView);
        this.repeatList = (ImageView) this.findViewById(R.id.music_player_repeat_list_imageView);
        this.repeatTrack = (ImageView) this.findViewById(R.id.music_player_repeat_track_imageView);
		this.shuffleStateImageView =(ImageView)this.findViewById(R.id.music_player_shuffle_imageView);
        playerMenuImageView = (ImageView)findViewById(R.id.music_player_menu_imageView);
	}

	private void setListeners() {
        // The down button only closes this screen and does not call the service, unlike the close
        // button below.
        this.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition( R.anim.abc_slide_out_bottom,R.anim.abc_slide_out_bottom);
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finishMediaPlayer, finish and the close broadcast share one try block, so if the
                // service call throws, the screen stays open and no broadcast goes out.
                try {
                    musicBinderService.finishMediaPlayer();
                    finish();
                    overridePendingTransition( R.anim.abc_slide_out_bottom,R.anim.abc_slide_out_bottom);

                    // クローズイベント
                    sendLocalBroadCastMessage(104);
                } catch (Exception e) {
                    Timber.e(e,"closeButton.setOnClickListener");
                }
            }
        });

		// These lookups use the same ids as findViews and return the views it already stored.
		this.prevTrackImageView =(ImageView)this.findViewById(R.id.music_player_preview_imageView);
		this.playStateImageView =(ImageView)this.findViewById(R.id.music_player_state_imageView);
		this.nextTrackImageView =(ImageView)this.findViewById(R.id.music_player_next_imageView);

		this.repeatStateWrapperLayout = (FrameLayout) this.findViewById(R.id.music_player_repeat_state_wrapper_layout);
		this.shuffleStateImageView =(ImageView)this.findViewById(R.id.music_player_shuffle_imageView);
		this.playerMenuImageView = (ImageView)this.findViewById(R.id.music_player_menu_imageView);

        // The bar's units are those of the service's position and duration, since
        // onMusicNotifyProgress sets max and progress from them. The service is asked to seek only
        // when the drag ends, and isTimeSeeking stops progress updates from moving the thumb
        // during the drag.
        this.timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener () {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTimeSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTimeSeeking = false;
                try {
                    musicBinderService.seek(seekBar.getProgress());
                } catch (RemoteException e) {
                    Timber.e(e,"onStopTrackingTouch");
                }
            }
        });

        this.prevTrackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    musicBinderService.playPrev();
                } catch (RemoteException e) {
                    Timber.e(e,"prevTrackImageView.setOnClickListener");
                }
            }
        });
        this.playStateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    musicBinderService.pauseOrResume();
                } catch (RemoteException e) {
                    Timber.e(e,"playStateImageView.setOnClickListener");
                }
            }
        });
        this.nextTrackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    musicBinderService.playNext();
                } catch (RemoteException e) {
                    Timber.e(e,"nextTrackImageView.setOnClickListener");
                }
            }
        });

        // isVolumeSeeking is raised for the length of a drag so that onMusicNotifyProgress skips
        // its volume resync until the user lets go.
        this.volumeControlSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                 isVolumeSeeking = false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                 isVolumeSeeking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user set the system volume. The resync through
                // setProgress in onMusicNotifyProgress is ignored here.
                if (!fromUser) {
                    return;
                }
                AudioManager mAudioManager = (AudioManager) MusicPlayerActivity.this.getSystemService(Context.AUDIO_SERVICE);
                // FLAG_PLAY_SOUND and FLAG_SHOW_UI make each user step play a feedback tone and
                // show the system volume panel.
                mAudioManager.setStreamVolume( AudioManager.STREAM_MUSIC, seekBar.getProgress(), AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_SHOW_UI );
            }
        });

        // Clicks cycle the icons through none, list and track, then back to none, in line with the
        // repeat codes 0, 1 and 2 read on connect. The icon changes before changeRepeatState is
        // called, and the service's resulting state is not read back here.
        repeatStateWrapperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( repeatNone.getVisibility() == View.VISIBLE ){
                    repeatNone.setVisibility(View.GONE);
                    repeatList.setVisibility(View.VISIBLE);                    
                    repeatTrack.setVisibility(View.GONE);
                } else if ( repeatList.getVisibility() == View.VISIBLE ){
                    repeatNone.setVisibility(View.GONE);
                    repeatList.setVisibility(View.GONE);
                    repeatTrack.setVisibility(View.VISIBLE);                    
                } else if ( repeatTrack.getVisibility() == View.VISIBLE ){
                    repeatNone.setVisibility(View.VISIBLE);
                    repeatList.setVisibility(View.GONE);
                    repeatTrack.setVisibility(View.GONE);
                } 
                try {
                    musicBinderService.changeRepeatState();
                } catch (RemoteException e) {
                    Timber.e(e,"repeatStateWrapperLayout.setOnClickListener");
                }
            }
        });
        shuffleStateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state flips locally first; the service's shuffle state is not read
                // back after changeShuffleState.
                view.setSelected( !view.isSelected());
                try {
                    musicBinderService.changeShuffleState();
                } catch (RemoteException e) {
                    Timber.e(e,"shuffleStateImageView.setOnClickListener");
                }
            }
        });
        playerMenuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without track data or a sales type, and for sales type 3, the playlistless menus
                // are used; other sales types get the full menu. Within each pair the download
                // variant is chosen when isNotDownload is true, so sales type 3 with the track not
                // yet stored gives menu_music_player_download_playlistless.
                if (currentTrackData_ == null || currentTrackData_.getSales_type() == null) {
                    if (isNotDownload()) {
                        createPopupMenu(R.menu.menu_music_player_download_playlistless,view);
                    }
                    else {
                        createPopupMenu(R.menu.menu_music_player_playlistless,view);
                    }
                }
                else if (currentTrackData_.getSales_type().intValue() == 3) {
                    if (isNotDownload()) {
                        createPopupMenu(R.menu.menu_music_player_download_playlistless,view);
                    }
                    else {
                        createPopupMenu(R.menu.menu_music_player_playlistless,view);
                    }
                }
                else {
                    if (isNotDownload()) {
                        createPopupMenu(R.menu.menu_music_player_download,view);
                    }
                    else {
                        createPopupMenu(R.menu.menu_music_player,view);
                    }
                }
            }
        });

        findViewById(R.id.music_player_add_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-members are sent to the billing prompt, which also closes this player.
                // Members get the artwork at bigThumbnailURL fetched in the background, and the
                // dialog opens only if a bitmap comes back.
                getCurrentMemberStatus(new ModuleBaseCompatActivity.OnSubscriptionResponseListener() {
                    @Override
                    public void onResponse(boolean isRegist) {
                        if (isRegist) {
                            // Nothing happens before the first progress notification has set the
                            // track data.
                            if (currentTrackData_ == null) {
                                return;
                            }
                            // コレクション登録
                            Integer composedContentsId =  currentTrackData_.getComposedContentsId();
                            Integer contentsId =  currentTrackData_.getTrackContentsId();
                            Integer playListId =-1;
                            Integer colectionKind = 1; 
                            Timber.d("MyDebug: Add Collection: composed_contents_id = %d, contents_id = %d",composedContentsId,contentsId);

                            // 画像のURLをAsyncTaskに渡して取得
                            BitmapRequestHelper.GetBitmapFromUriAsync async = new BitmapRequestHelper.GetBitmapFromUriAsync();
                            // これでAsyncTask終了＆画像が取得できた時にコールバックが帰ってくる
                            async.set_listener(new BitmapRequestHelper.GetBitmapFromUriAsync.IGetBitmapFromUriAsync() {
                                @Override
                                public void getBitmap(Bitmap bitmap) {
                                    // The progress dialog shown after execute is dismissed here on
                                    // success and on failure alike.
                                    isRequesting = false;
                                    hideProgressDialog();

                                    if (bitmap == null) {
                                        // 画像取得に失敗した場合には、登録させずアラートを出す
                                        showAlert(getString(R.string.failed_get_image));
                                        return;
                                    }

                                    AddCollectionDialog collectionDialog = AddCollectionDialog.createInstance(
                                            colectionKind,
                                            composedContentsId, albumTitle, contentsId, title,
                                            1, playListId,-1,-1,bitmap);
                                    // need simple pop
                                    collectionDialog.setNeedSimplePop(0);
                                    collectionDialog.show(getFragmentManager(), AddCollectionDialog.FRAGMENT_TAG);
                                }
                            });
                            // The single URL comes from the last track change; it is null if no
                            // track has been seen.
                            String[] urls = {bigThumbnailURL};
                            async.execute(urls);
                            // The wait dialog is shown after the fetch has been started and stays
                            // up until getBitmap above runs.
                            showProgressDialog(getString(R.string.search_result_server_progress));
                        }
                        else {
                            dispInappbillingInduce("postcollection");
                        }
                    }
                });
            }
        });

        findViewById(R.id.music_player_add_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Members open the post screen for the current track and everyone else is sent to
                // the billing prompt.
                getCurrentMemberStatus(new ModuleBaseCompatActivity.OnSubscriptionResponseListener() {
                    @Override
                    public void onResponse(boolean isRegist) {
                        if (isRegist) {
                            // 記事の作成
                            int composedcontentsid          = composedContentsId;
                            int contentsid          = contentsId;
                            String composedcontentsTitle   = albumTitle;
                            String contentsTitle   = title;
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), PostTopActivity.class);
                            intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musicsingle");
                            intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID,composedcontentsid);
                            intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID,contentsid);
                            intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE,composedcontentsTitle);
                            intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE,contentsTitle);
                            intent.putExtra(PostTopActivity.INTENT_ATTACHMENT_NEED_SIMPLEPOP, 1);
                            Timber.d("記事: %d, %d, %s, %s", composedcontentsid, contentsid, composedcontentsTitle, contentsTitle);
                            // 記事投稿画面に遷移
                            startActivityForResult(intent, REQUEST_CODE_MUSIC_DIALOG);
                        }
                        else {
                            dispInappbillingInduce("feedpost");
                        }
                    }
                });
            }
        });
	}
	
	/**
	 * Keeps exactly one of the two like buttons visible: the on button when isIine is true, the
	 * off button otherwise.
	 */
	private void toggleIineButton(boolean isIine) {
		int visibility = (isIine ? View.VISIBLE : View.GONE);
		findViewById(R.id.music_player_iine_button_on).setVisibility(visibility);
		visibility = (isIine ? View.GONE : View.VISIBLE);
		findViewById(R.id.music_player_iine_button_off).setVisibility(visibility);
	}
	
	/**
	 * This activity is the menu's click listener, so every selection arrives in onMenuItemClick.
	 */
	private void createPopupMenu(int menuId, View triggerView){
		PopupMenu popup = new PopupMenu(this, triggerView);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(menuId, popup.getMenu());
		popup.setOnMenuItemClickListener(this);
		popup.show();
	}
	
	
	/**
	 * Returns false when FileManager finds the track stored locally, or when this screen queued it
	 * and its status is waiting, downloading or complete, and true otherwise. Since the map holds
	 * only requests made in this instance, a download started elsewhere and not yet on disk still
	 * counts as not downloaded.
	 */
	private boolean isNotDownload() {
		FileManager fm = new FileManager(this);
		
		if (fm.existLocalTrack(albumContentsId, contentsId) == true ) {
			return false;
		} 

		// A fresh bean with the same album and track ids is built only to compute the map key; the
		// variable is then replaced by the stored entry, or null.
		MusicDownloadListBean bean = new MusicDownloadListBean();
		bean.setAlbumContentsId(albumContentsId);
		bean.setContentsId(contentsId);
		String key = bean.getKey();
		bean = downloadListBeanHasMap.get(key);
		
		if (bean != null) {
			int status = bean.getStatus();
			switch (status) {
			case MusicDownloadListBean.STATUS_WAITING_DOWNLOAD:
			case MusicDownloadListBean.STATUS_DOWNLOADING:
			case MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE:
				return false;
			default :
				return true;
			}
		}
		
		return true;
	}

	
	/**
	 * Prepare and resume show the pause icon and pause shows the play icon, matching the playing
	 * and paused codes checked elsewhere.
	 */
	@Override
	protected  void onMusicPrepare (ParcelableSFSMusicMetaDataBean data) {
		setMiniPlayerToPause();
	}
	@Override
	protected  void onMusicPlayEnd (ParcelableSFSMusicMetaDataBean data) {
		// The end of playback closes the player and sends the same close broadcast as the close
		// button.
		finish();
		overridePendingTransition( R.anim.abc_slide_out_bottom,R.anim.abc_slide_out_bottom);
		// クローズイベント
		sendLocalBroadCastMessage(104);
	}
	@Override
	protected  void onMusicPause (ParcelableSFSMusicMetaDataBean data) {
		setMiniPlayerToPlay();
	}
	@Override
	protected  void onMusicResume (ParcelableSFSMusicMetaDataBean data) {
		setMiniPlayerToPause();
	}
	@Override
	protected  void onMusicNotifyProgress (ParcelableSFSMusicMetaDataBean data) {
		// The id and title fields are refreshed on every notification, while the artwork load,
		// bigThumbnailURL and analytics change only when the track contents id differs from the
		// cached track. Ten notifications for track 10 load its image once, and the first one for
		// track 11 triggers one reload and one analytics event.
		this.trackTitleTextView.setText(data.getTitle());
		this.title = data.getTitle();
		this.albumTitle = data.getAlbumTitle();
		this.albumContentsId = data.getAlbumContentsId();
		this.trackContentsId = data.getTrackContentsId();
		this.contentsId = data.getTrackContentsId();
		this.composedContentsId = data.getComposedContentsId();

		if ((this.currentTrackData_ == null) ||
			(this.currentTrackData_.getTrackContentsId() != data.getTrackContentsId())) {
			
			this.currentTrackData_ = data;
	
			this.trackImageNetworkImageView.setImageUrl(data.getImage_big_url(), imageLoader);
			this.trackTitleTextView.setText(data.getTitle());
            bigThumbnailURL = data.getImage_big_url();

            // Only an id other than -1 changes the flag, so after one playlist track it stays true
            // for later tracks too.
            if ( data.getPlaylistId() != -1 ){
                isPlayListTrack = true;
            }

			// 再生中のトラックが切り替わりました時にアナリティックス送信
			sendAnalytics( "音楽/トラック/" + currentTrackData_.getTrackContentsId() + "/" + currentTrackData_.getTitle());
		}
		
		// The duration becomes the bar maximum and the position its progress, so a position of
		// 90000 in a duration of 180000 puts the thumb halfway; the text fields go through
		// StringUtil.convertTimeString.
		this.currentTimeTextView.setText(StringUtil.convertTimeString(data.getPlayingTrackPosision()));
		this.endTimeTextView.setText(StringUtil.convertTimeString(data.getPlayingTrackDuration()));
		this.timeSeekBar.setMax(data.getPlayingTrackDuration());
		if (!isTimeSeeking) {
			this.timeSeekBar.setProgress(data.getPlayingTrackPosision());
		}
		
		// The play icon is re-read from the service on each notification, so it follows the
		// service state even without a pause or resume callback.
		try {
			if (musicBinderService.isPlaying() == 1) {
				setMiniPlayerToPause();
			}
			if (musicBinderService.isPlaying() == 2) {
				setMiniPlayerToPlay();
			}
		} catch (RemoteException e) {
			Timber.e(e,"onMusicNotifyProgress");
		}
		
		// During a volume drag the resync is skipped; otherwise the bar follows the system volume,
		// so hardware key changes show up, and because this setProgress is not from the user the
		// listener does not write the volume back.
		if ( isVolumeSeeking ) {
			return ;
		}

		AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		int vol= mAudioManager.getStreamVolume( AudioManager.STREAM_MUSIC);                    		
		volumeControlSeekBar.setProgress(vol);
	}

	/**
	 * The null checks let these be called before findViews has stored the button.
	 */
	void setMiniPlayerToPause() {
		if (playStateImageView != null) {
			playStateImageView.setImageResource(R.drawable.icon_music_pause_m_n);
		}
	}

	void setMiniPlayerToPlay() {
		if (playStateImageView != null) {
			playStateImageView.setImageResource(R.drawable.icon_music_play_m_n);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.music_menu_play_screen_add_playlist: {
            getCurrentMemberStatus(new ModuleBaseCompatActivity.OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isRegist) {
                    if (isRegist) {
                        // The playlist chooser is shown through the application's global
                        // navigation instance, and the player then finishes without animation so
                        // that it shows behind.
                        MusicSelectPlaylistV2Fragment selectFragment = MusicSelectPlaylistV2Fragment.createInstance(albumContentsId, contentsId);

                        TenantApplication application = ((TenantApplication) getApplication());
                        application.getGlobalNaviInstance().startMyfragmentCommitAllowingStateLoss(selectFragment, null);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                    else {
                        dispInappbillingInduce("postcollection");
                    }
                }
            });

			break;
		}
		case R.id.music_menu_play_screen_show_album: {
			Timber.d("MyDebug : MisicPlayerActivity : albumContentsId = %d, %d, %d", 
					 albumContentsId, contentsId, composedContentsId);
			// The album detail screen is opened with composedContentsId, not albumContentsId.
			MusicAlbumDetailFragment fragment = MusicAlbumDetailFragment.createInstance(composedContentsId);
			TenantApplication application = ((TenantApplication) getApplication());
			application.getGlobalNaviInstance().startMyfragmentCommitAllowingStateLoss(fragment, null);
			finish();
			overridePendingTransition(0, 0);
			break;
		}
		case R.id.music_menu_play_screen_download: {
            getCurrentMemberStatus(new ModuleBaseCompatActivity.OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isRegist) {
                    if (isRegist) {
                        try {
                            Timber.d("MyDebug: class = %s, albumContentsId = %d, contentsId = %d, trackContentsId = %d, composedContentsId = %d",
                                    getClass().getSimpleName(),
                                    albumContentsId, contentsId, trackContentsId, composedContentsId);
                            // The bean is put in the map before it is queued, so isNotDownload can
                            // find it on the next menu open; which menu that yields depends on the
                            // bean's status. The map entry stays even if enQueue throws.
                            MusicDownloadListBean bean = new MusicDownloadListBean();
                            bean.setAlbumContentsId(albumContentsId);
                            bean.setContentsId(contentsId);
                            bean.setNumberTitle(title);

                            downloadListBeanHasMap.put(bean.getKey(), bean);
                            service.enQueue(bean);
                            service.getFile(false); // リクエスト
                            showAlertShort(getString(R.string.music_download_download_start));
                        } catch (RemoteException e) {
                            Timber.e(e, "music_menu_play_screen_download");
                        }
                    }
                    else {
                        dispInappbillingInduce("download");
                    }
                }
            });

			break;
		}
		default :
			break;
		}
		return false;
	}
	

	/**
	 * Shows the in-app billing prompt for the given content type, here "postcollection",
	 * "feedpost" or "download", through the global navigation instance, then closes the player
	 * with no animation.
	 */
	public void dispInappbillingInduce(String contentsType) {
		InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance(contentsType);
        TenantApplication application = ((TenantApplication) getApplication());
        application.getGlobalNaviInstance().startMyfragmentCommitAllowingStateLoss(fragment, null);
        finish();
		overridePendingTransition(0, 0);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the player with the slide-out animation and returns false, so the event is
		// not reported as consumed; all other keys go to the base class.
		if( keyCode == android.view.KeyEvent.KEYCODE_BACK ){
			finish();
			overridePendingTransition( R.anim.abc_slide_out_bottom,R.anim.abc_slide_out_bottom);		
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Under RESULT_POSTING, result code 1 shows the post-completion dialog through
        // ActivityLinker with empty list and close handlers; under REQUEST_CODE_MUSIC_DIALOG,
        // RESULT_OK closes the player. Other request and result pairs are ignored.
        if (requestCode == RESULT_POSTING) {
            if (resultCode == 1) { // 投稿完了 -> モーダルで表示
                ActivityLinker linker = new ActivityLinker();
                linker.setDialogEndListener(new ActivityLinker.OnDialogEndListener() {
                    @Override
                    public void onList() {
                    }

                    @Override
                    public void onClose() {
                    }
                });
                linker.showDialogAfterFCTPost(MusicPlayerActivity.this);
            }
        }else 
            if (requestCode == REQUEST_CODE_MUSIC_DIALOG) {
                //to close music popup
                if (resultCode == RESULT_OK) {
                    finish();
                }
            }
        
    }

	@Override
	protected void viewList(String type) {
		// Forwards the type to the fragment currently in main_layout of the global navigation
		// instance if it is a MusicBaseFragment, and does nothing otherwise; the log line records
		// its nullness and type checks.
		TenantApplication app = ((TenantApplication) this.getApplication());
		
		Fragment fragment = app.getGlobalNaviInstance().getSupportFragmentManager().findFragmentById(R.id.main_layout);
		Timber.d("fm is null? = %b, %b, %b",fragment == null, fragment != null && MusicBaseFragment.class.isAssignableFrom(fragment.getClass()), fragment instanceof MusicBaseFragment);
		if (fragment instanceof MusicBaseFragment) {
			((MusicBaseFragment)fragment).callViewList(type);
		}
	}

    @Override
    public void onMusicPlayerDialogFragmentResult(int requestCode, int resultCode, Intent data) {
        // The request and result codes are only logged; the intent is launched under
        // REQUEST_CODE_MUSIC_DIALOG, so a RESULT_OK from it closes the player through
        // onActivityResult.
        Timber.d("Music onMusicPlayerDialogFragmentResult requestCode :: " + requestCode);
        startActivityForResult(data, REQUEST_CODE_MUSIC_DIALOG);
    }
}
