/*
 * Binds the activity to the music player service, registers a callback listener with it, and moves
 * each callback onto the UI thread through musicHandler, where the mini player bar is updated
 * before the matching abstract hook is called for the subclass. onCreate builds the listener.
 * onResume binds the service, or, when the binder is already held, registers the listener again
 * and syncs the mini player. onPause removes the listener, and onDestroy unbinds only if the bind
 * succeeded. isPlaying codes drive the bar: 0 hides it, 1 shows the pause icon and 2 shows the
 * play icon. The class also builds popup menus that record the tapped row's tag, and sizes a
 * ListView to its full content height.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.content.ComponentName;
import android.content.Context;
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

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.activity.MusicPlayerActivity;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;

import jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener;

/**
 * 音楽プレイヤー系Activityの基底クラス.
 */
public abstract class MusicBaseActivity extends MusicDownloadBaseActivity {

    /**
     * Created once in onCreate. The same instance is added on connect and on resume and removed in
     * onPause, so removeListener matches what was added.
     */
    private IMusicCallbackListener musicCallbackListener;

    /**
     * Codes BASE+1 to BASE+5, that is 1 to 5, are the msg.what values that createAndSendMessage
     * posts and the musicHandler switch dispatches. This class never posts BASE itself.
     */
    public static final int BROADCAST_BASE = 0;
    public static final int BROADCAST_MUSIC_PREPARE = BROADCAST_BASE + 1;
    public static final int BROADCAST_MUSIC_PLAYEND = BROADCAST_BASE + 2;
    public static final int BROADCAST_MUSIC_PAUSE = BROADCAST_BASE + 3;
    public static final int BROADCAST_MUSIC_RESUME = BROADCAST_BASE + 4;
    public static final int BROADCAST_MUSIC_NOTIFYPROGRESS = BROADCAST_BASE + 5;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; onResume binds only
     * while this is null.
     */
    protected IMusicBinderService musicBinderService; //中間要素のインターフェイス
    private int rootLayoutId = -1;//dlレイアウトID
    /**
     * Set only when bindService returns true, so onDestroy calls unbindService only after a bind
     * that succeeded.
     */
    private boolean musicServiceBound = false;

    //アクティビティの開始
    @Override
    protected void onStart() {
        super.onStart();
    }

    //音楽再生サービスコネクション
    private ServiceConnection musicServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the AIDL proxy. Listener registration, the subclass hook and
            // the first mini player sync all go through this proxy.
            musicBinderService = IMusicBinderService.Stub.asInterface(service);
            if (musicBinderService != null) {

                // The listener is added before the subclass is told, so callbacks the service
                // sends from then on reach musicHandler. A RemoteException skips the remaining
                // steps, and the mini player is then left as it was.
                try {
                    //リスナーをサービスに登録
                    musicBinderService.addListener(musicCallbackListener);
                    //継承先にて、サービスがコネクトされた事を通知
                    onMusicPlayServiceConnected(name, service, musicBinderService);

                    // ミニプレイヤー制御
                    if (musicBinderService.isPlaying() != 0) {
                        // 再生状態またはポーズ状態の場合
                        initMiniPlayer(musicBinderService.getCurrentPlayData());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the reference cleared, the next onResume takes the bind path instead of reusing
            // the old proxy.
            musicBinderService = null;
        }
    };

    //コールバックリスナーイベントを処理する
    private Handler musicHandler = new Handler(new Handler.Callback() {
        // Created on the thread that builds the activity, which is the main thread, so the view
        // changes made in this callback run on the UI thread.
        @Override
        public boolean handleMessage(Message msg) {

            // createAndSendMessage always puts the bean, which may be null, in obj, so this cast
            // holds for all five codes.
            ParcelableSFSMusicMetaDataBean data = (ParcelableSFSMusicMetaDataBean) msg.obj;
            switch (msg.what) {
                case BROADCAST_MUSIC_PREPARE:

                    // ミニプレイヤーの準備
                    initMiniPlayer(data);

                    //リスナーから渡された結果を熟成する。(継承先)
                    onMusicPrepare(data);
                    break;
                case BROADCAST_MUSIC_PLAYEND:

                    // ミニプレイヤーを閉じる
                    findAndGoneMiniPlayer();
                    //リスナーから渡された結果を熟成する。(継承先)
                    onMusicPlayEnd(data);
                    break;
                // A paused track shows the play icon so that a tap resumes it; RESUME below
                // switches to the pause icon.
                case BROADCAST_MUSIC_PAUSE:
                    //リスナーから渡された結果を熟成する。(継承先)
                    setMiniPlayerToPlay();
                    onMusicPause(data);
                    break;
                case BROADCAST_MUSIC_RESUME:
                    //リスナーから渡された結果を熟成する。(継承先)
                    setMiniPlayerToPause();
                    onMusicResume(data);
                    break;
                // Progress is passed only to the subclass and leaves the mini player unchanged.
                case BROADCAST_MUSIC_NOTIFYPROGRESS:
                    //リスナーから渡された結果を熟成する。
                    onMusicNotifyProgress(data);
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well; a plain Handler does nothing
            // there.
            return false;
        }
    }
    );

    /**
     * ミニプレイヤーを初期化する
     *
     * @param player ミニプレイヤーとして表示するデータ
     */
    void initMiniPlayer(ParcelableSFSMusicMetaDataBean player) {

        // ミニプレイヤー単位
        View miniplayerbox = findViewById(R.id.miniplayerbox);
        // Without a miniplayerbox in the current layout, nothing is set up or shown.
        if (null != miniplayerbox) {

            // 音楽名の設定
            TextView textView = (TextView) findViewById(R.id.music_minimum_player_textView);
            if (player != null && textView != null) {
                textView.setText(player.getTitle());
            }

            // 画像とクリックイベント
            ImageView imageButton = (ImageView) findViewById(R.id.music_minimum_player_imageView);
            if (player != null && imageButton != null) {

                // ステータスに応じた画像の設定
                try {
                    // isPlaying is queried once per branch. Code 1 sets the pause icon, code 2
                    // sets the play icon, and any other code leaves the image unchanged.
                    if (musicBinderService.isPlaying() == 1) {
                        setMiniPlayerToPause();
                    }
                    if (musicBinderService.isPlaying() == 2) {
                        setMiniPlayerToPlay();
                    }
                } catch (RemoteException e) {

                    // 例外時はとりあえず再生アイコン
                    setMiniPlayerToPlay();
                }

                // ポーズをかけるイベント設置
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only asks the service to toggle playback. The icon changes later,
                            // when a PAUSE or RESUME message reaches musicHandler.
                            musicBinderService.pauseOrResume();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // 画面遷移イベント
            View layout = findViewById(R.id.music_minimum_player_title_wrapper_layout);
            if (layout != null) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // overridePendingTransition is called right after startActivity so the
                        // player slides in from the bottom.
                        Intent intent = MusicPlayerActivity.createIntent(getApplicationContext());
                        startActivity(intent);
                        // 下から表示されるようにする
                        MusicBaseActivity.this.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }
                });
            }

            // 音楽簿機能を利用したタイミングで、一度だけ自動的にプレイヤーを開く
            if (Preference.getMusicPlayFirstTime() == 1) {

                // プレイヤーを開いたら、タイミングをクリアする
                Preference.setMusicPlayFirstTime(0);

                // プレイヤーを開く
                Intent intent = MusicPlayerActivity.createIntent(getApplicationContext());
                // When the first-time flag was 1, it has just been reset to 0, so the full player
                // opens automatically only once. On that call the mini player box stays in its
                // current visibility.
                startActivity(intent);

                // こちらも下から表示されるようにする
                this.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
            } else {
                // On every later call the bar is just made visible.
                miniplayerbox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * ミニプレイヤーを再生中にする
     */
    void setMiniPlayerToPause() {
        //画像とクリックイベント
        ImageView imageButton = (ImageView) findViewById(R.id.music_minimum_player_imageView);
        if (imageButton != null) {
            imageButton.setImageResource(R.drawable.music_player_pause_btn);
        }
    }

    /**
     * ミニプレイヤーを停止中にする
     */
    void setMiniPlayerToPlay() {
        //画像とクリックイベント
        ImageView imageButton = (ImageView) findViewById(R.id.music_minimum_player_imageView);
        if (imageButton != null) {
            imageButton.setImageResource(R.drawable.music_player_play_btn);
        }
    }

    /**
     * ミニプレイヤー単位を設定する。
     *
     * @param player ミニプレイヤーデータ
     */
    void findAndVisibleMiniPlayer(ParcelableSFSMusicMetaDataBean player) {
        //  ミニプレイヤー単位
        View miniplayerbox = findViewById(R.id.miniplayerbox);
        // Same setup as initMiniPlayer, except that it never opens the full player on its own and
        // always ends by showing the box.
        if (null != miniplayerbox) {

            //音楽名の設定
            TextView textView = (TextView) findViewById(R.id.music_minimum_player_textView);
            if (player != null && textView != null) {
                textView.setText(player.getTitle());
            }

            //画像とクリックイベント
            ImageView imageButton = (ImageView) findViewById(R.id.music_minimum_player_imageView);
            if (player != null && imageButton != null) {

                //ステートを設定
                try {
                    // 1 selects the pause icon and 2 the play icon. If the service call fails, the
                    // play icon is used.
                    if (musicBinderService.isPlaying() == 1) {
                        setMiniPlayerToPause();
                    }
                    if (musicBinderService.isPlaying() == 2) {
                        setMiniPlayerToPlay();
                    }
                } catch (RemoteException e) {
                    setMiniPlayerToPlay();
                }

                //ポーズをかけるイベント設置
                imageButton.setOnClickListener(new View.OnClickListener() {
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

            // 画面遷移イベント
            View layout = findViewById(R.id.music_minimum_player_title_wrapper_layout);
            if (layout != null) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 音楽プレイヤーを開く
                        Intent intent = MusicPlayerActivity.createIntent(getApplicationContext());
                        startActivity(intent);

                        // 表示アニメーション
                        MusicBaseActivity.this.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                    }
                });
            }
            // Always made visible here, whatever the first-time flag holds.
            miniplayerbox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ミニプレイヤーを閉じる
     */
    void findAndGoneMiniPlayer() {
        //  ミニプレイヤー単位
        View miniplayerbox = findViewById(R.id.miniplayerbox);
        if (null != miniplayerbox) {
            // GONE also frees the bar's space in the layout, unlike INVISIBLE.
            miniplayerbox.setVisibility(View.GONE);
        }
    }

    /**
     * 音楽再生Activityの初期生成
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stub's methods are called by the service on a binder thread, so each only posts a
        // message to musicHandler and never touches views directly.
        musicCallbackListener = new IMusicCallbackListener.Stub() {

            //再生準備完了。プログレスの決定。再生準備完了となっている。
            @Override
            public void musicPrepare(ParcelableSFSMusicMetaDataBean data) throws RemoteException {
                // Forwarded as PREPARE: the handler fills and shows the mini player, then calls
                // onMusicPrepare.
                createAndSendMessage(data, BROADCAST_MUSIC_PREPARE);
            }

            //音楽プレイヤーの終了
            @Override
            public void musicPlayEnd(ParcelableSFSMusicMetaDataBean data) throws RemoteException {
                // Forwarded as PLAYEND: the handler hides the mini player, then calls
                // onMusicPlayEnd.
                createAndSendMessage(data, BROADCAST_MUSIC_PLAYEND);
            }

            //音楽プレイヤーを一時停止
            @Override
            public void musicPause(ParcelableSFSMusicMetaDataBean data) throws RemoteException {
                createAndSendMessage(data, BROADCAST_MUSIC_PAUSE);
            }

            //音楽プレイヤーを再開
            @Override
            public void musicResume(ParcelableSFSMusicMetaDataBean data) throws RemoteException {
                createAndSendMessage(data, BROADCAST_MUSIC_RESUME);
            }

            //プログレスの進行
            @Override
            public void musicNotifyProgress(ParcelableSFSMusicMetaDataBean data) throws RemoteException {
                // Progress callbacks produce one message each and reach onMusicNotifyProgress in
                // the order they were posted.
                createAndSendMessage(data, BROADCAST_MUSIC_NOTIFYPROGRESS);
            }

            //例外の発生
            @Override
            public void exceptionOccurd(ParcelableSFSMusicMetaDataBean data) throws RemoteException {

            }

            // SFS Maintenace
            @Override
            public void maintenance(ParcelableSFSMusicMetaDataBean data) throws RemoteException {

            }
        };
    }

    /**
     * ハンドラーにメッセージを送信する
     *
     * @param data
     * @param what
     * @return
     */
    private boolean createAndSendMessage(ParcelableSFSMusicMetaDataBean data, int what) {
        // Returns the result of sendMessage, which is false if the handler's looper is exiting.
        // The listener methods ignore it.
        Message msg = new Message();
        msg.what = what;
        msg.obj = data;
        return musicHandler.sendMessage(msg);
    }

    /**
     * 音楽再生ActivityのReSume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 音楽再生サービス接続
        if (musicBinderService == null) {

            // 音楽再生サービス取得
            Intent intent = new Intent(getApplicationContext(), SFSMusicPlayerService.class);

            // サービスとの接続
            boolean ret = getApplicationContext().bindService(intent, musicServiceConnection, Context.BIND_AUTO_CREATE);
            // Records a successful bind. onServiceConnected then performs the listener
            // registration and the first mini player sync.
            if (ret) {
                musicServiceBound = true;
            }

            // サービス開始に失敗した場合
            if (!ret) {
                // If the bind fails, musicServiceBound stays false and the next onResume tries
                // again, because musicBinderService is still null.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.music_bind_service_failed), Toast.LENGTH_LONG).show();
            }
        } else {

            // 音楽再生サービスが生きている場合
            try {

                // サービスにリスナーを登録する
                musicBinderService.addListener(musicCallbackListener);
                //継承先にて、サービス再接続を通知する。
                onMusicPlayServiceReconnected(musicBinderService);

                // This inner try means a failure while reading the play state only hides the mini
                // player. The listener registration and the reconnect hook above still stand.
                try {
                    // ミニプレイヤー制御
                    if (musicBinderService.isPlaying() != 0) {
                        // Any nonzero code, playing or paused, shows the bar with the current
                        // track. 0 hides it.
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

    /**
     * 音楽再生ライフサイクル.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Callbacks stop while the activity is in the background, but the service binding is kept
        // until onDestroy; onResume adds the listener again.
        if (musicBinderService != null) {
            try {

                // リスナーを削除
                musicBinderService.removeListener(musicCallbackListener);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds through the application context because that is the context the bind was made
        // with in onResume.
        if (musicServiceBound) {
            getApplicationContext().unbindService(musicServiceConnection);
            musicServiceBound = false;
        }
        super.onDestroy();
    }

    /**
     * ポップアップメニューを生成する.
     */
    protected void createPopupMenu(PopupMenu.OnMenuItemClickListener onMenuItemClickListener, int menuId, View view) {
        // The popup is anchored to the tapped view and is shown before the position is recorded.
        // The item click listener can read selectedItemPosition because clicks arrive after this
        // method returns.
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(menuId, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
        popupMenu.show();

        // The tag is cast to Integer, so any other tag type throws ClassCastException. With no
        // tag, the position becomes -1.
        if (view.getTag() != null) {
            selectedItemPosition = (Integer) view.getTag();
        } else {
            selectedItemPosition = -1;
        }
    }

    /**
     * Null until the first call to createPopupMenu; after that it is the anchor view's Integer tag
     * or -1.
     */
    protected Integer selectedItemPosition;

    /**
     * listviewの高さを全項目の高さに合わせる.
     *
     * @param listView
     */
    protected void resizeListView(ListView listView) {
        // A null list is ignored. An adapter is still required, since getCount is called on it
        // without a check.
        if (listView == null) return;
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        Integer itemCount = listAdapter.getCount();
        if (itemCount == null) {
            return;
        }

        for (int i = 0; i < itemCount; i++) {
            // Each row is built fresh with a null convertView, so every item is inflated once just
            // to be measured.
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem instanceof ViewGroup) {
                // Gives ViewGroup rows WRAP_CONTENT layout params before measuring, so they report
                // their natural height.
                listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row measures at its
            // unconstrained natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 100 px with a 2 px
        // divider give 300 + 2 × 2 = 304; an empty list gives 0 because max(0, -1) is 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * onMusicPlayServiceConnectedイベント：音楽プレイサービスがコネクトされた事を通知する。
     *
     * @param className     コンポーネントネーム
     * @param service       サービス
     * @param binderService サービスINTERFACE
     */
    protected abstract void onMusicPlayServiceConnected(ComponentName className, IBinder service, IMusicBinderService binderService);

    /**
     * onMusicPlayServiceReconnectedイベント：音楽プレイサービスが再度コネクトされた事を通知する。
     *
     * @param binderService サービスINTERFACE
     */
    protected abstract void onMusicPlayServiceReconnected(IMusicBinderService binderService);

    /**
     * 音楽再生準備完了通知.
     *
     * @param data 音楽再生に使用するデータ.
     */
    protected abstract void onMusicPrepare(ParcelableSFSMusicMetaDataBean data);

    /**
     * 音楽再生完了通知.
     *
     * @param data 音楽再生に使用するデータ.
     */
    protected abstract void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean data);


    /**
     * 音楽一時停止通知.
     *
     * @param data 音楽再生に使用するデータ.
     */
    protected abstract void onMusicPause(ParcelableSFSMusicMetaDataBean data);

    /**
     * 音楽再生開始通知.
     *
     * @param data 音楽再生に使用するデータ.
     */
    protected abstract void onMusicResume(ParcelableSFSMusicMetaDataBean data);

    /**
     * 音楽再生進行通知.
     *
     * @param data 音楽再生に使用するデータ.
     */
    protected abstract void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean data);
}
