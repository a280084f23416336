/*
 * Base for the music screens hosted in GlobalNaviActivity. onCreate caches the activity, its
 * global navigation layout and its music service, then registers a local broadcast receiver. Each
 * broadcast's message code is passed to the subclass through onReceiveMessage, and onDestroy
 * unregisters the receiver. Subclasses also get a check for tracks missing from the device, a
 * fresh lookup of the music service, and a helper that trims a track row menu.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.MusicBaseFragment;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Music関係機能のBaseFragmentクラス
 */
public abstract class MusicBaseV2Fragment extends BaseV4Fragment {

    /**
     * Not assigned here; subclasses may keep their own root view instead.
     */
    protected View baseRootView = null;
    protected GlobalNaviActivity globalNaviActivity;
    protected ViewGroup grovalNavi;
    protected IMusicBinderService musicBinderService;

    /**
     * Starts true; subclasses clear it when they inflate a fresh view.
     */
    protected boolean isAddListener = true;

    /**
     * Action for the receiver's IntentFilter, built from MusicBaseFragment's canonical name, so
     * senders must broadcast exactly this string.
     */
    public static final String CONTENTS_CUSTOM_EVENT = MusicBaseFragment.class
            .getCanonicalName() + ".contents_custom_event";
    /**
     * Base for the broadcast message codes below, so they run from 102 to 106.
     */
    private static final int BMESSAGE_REQUEST_CODE = 100;
    /**
     * Intent extra key whose int value is the message code read in onReceive.
     */
    public static final String BMESSAGE = MusicBaseFragment.class
            .getCanonicalName() + ".bmessage";

    private static final int FRAGMENT_REQUEST_CODE = 1000;
    /**
     * Evaluates to 1001.
     */
    protected static final int FRAGMENT_REQUEST_CODE_TRACK_SELECT = FRAGMENT_REQUEST_CODE + 1;

    public static final int BMESSAGE_REQUEST_CODE_MUSIC_DOWNLOADED = BMESSAGE_REQUEST_CODE + 2;
    public static final int BMESSAGE_REQUEST_CODE_MUSIC_ON_PAUSE   = BMESSAGE_REQUEST_CODE + 3;
    public static final int BMESSAGE_REQUEST_CODE_MUSIC_ON_PLAY    = BMESSAGE_REQUEST_CODE + 4;
    public static final int BMESSAGE_REQUEST_CODE_MUSIC_ON_CLOSE   = BMESSAGE_REQUEST_CODE + 5;
    public static final int BMESSAGE_REQUEST_CODE_MUSIC_INIT_PLAYER   = BMESSAGE_REQUEST_CODE + 6;


    public   static final String PARAM_ADDTRACKDATA              = "PARAM_ADDTRACKDATA";            // 選択された楽曲情報
    protected static final String PARAM_TRACK_CONTENTS_V2_ID     = "PARAM_TRACK_CONTENTS_V2_ID";    // 選択された楽曲のtrack_contents_id
    protected static final String PARAM_ALBUM_CONTENTS_V2_ID     = "PARAM_ALBUM_CONTENTS_V2_ID";    // 選択された楽曲のalbumContentsId

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException if the host activity is not a GlobalNaviActivity, because
        // every later step depends on it.
        globalNaviActivity = (GlobalNaviActivity) getActivity();
        grovalNavi = (ViewGroup) globalNaviActivity.findViewById(R.id.globalnavi_layout);
        // GlobalNaviActivityが持つMusic再生クラスへの参照を取得
        musicBinderService = globalNaviActivity.getMusicService();

        // 受信オブジェクトの登録
        LocalBroadcastManager.getInstance(globalNaviActivity).registerReceiver(mMessageReceiver,
                new IntentFilter(CONTENTS_CUSTOM_EVENT));
    }

    @Override
    public void onDestroy() {
        // Unregisters through the same cached activity that registered in onCreate, so the
        // receiver stays live for the fragment's whole lifetime, not just while its view exists.
        super.onDestroy();

        // 受信オブジェクトの登録解除
        LocalBroadcastManager.getInstance(globalNaviActivity).unregisterReceiver(mMessageReceiver);
    }

    /**
     * ブロードキャストの受信設定
     */
    protected BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //メッセージ受信
            int msgCode = intent.getIntExtra(BMESSAGE, -1);
            // A broadcast without the BMESSAGE extra yields -1, which matches none of the codes
            // above.
            Timber.d("MyDebug: MusicBaseFragment: receiver: 受信メッセージ: %s", msgCode);
            onReceiveMessage(msgCode);
        }
    };

    /**
     * メッセージ受信時の処理を行う
     *
     * @param msgCode メッセージコード
     */
    protected abstract void onReceiveMessage(int msgCode);

    /**
     * 未ダウンロードの楽曲が含まれているかどうかのチェックをする.
     *
     * @param cn コンテキスト
     * @param list チェック対象の楽曲一覧
     * @param downloadList DL結果（キーはMusicDownloadListBean#getKey()）
     * @return 端末に存在しない楽曲があればtrue
     */
    protected boolean isNotDownloadAll(Context cn,
                                       List<MusicDownloadListBean> list, HashMap<String, MusicDownloadListBean> downloadList) {
        // Returns true at the first track found missing, so later tracks are not checked. An empty
        // list returns false.
        FileManager fileManager = new FileManager(cn);
        for (MusicDownloadListBean data : list) {
            int trackContentsId = data.getContentsId();
            int albumContentsId = data.getAlbumContentsId();

            // Builds a bean holding only the album and track ids so its getKey matches the keys of
            // downloadList.
            MusicDownloadListBean trackData = new MusicDownloadListBean();
            trackData.setAlbumContentsId(albumContentsId);
            trackData.setContentsId(trackContentsId);

            MusicDownloadListBean existsBean = downloadList.get(trackData.getKey());
            if (existsBean != null) {
                // DL結果を元に判定を行う
                int status = existsBean.getStatus();
                // A track that is queued, downloading or finished counts as present without
                // touching the file system. Any other status, or no entry at all, falls back to
                // the local file check.
                switch (status) {
                    case MusicDownloadListBean.STATUS_WAITING_DOWNLOAD:
                    case MusicDownloadListBean.STATUS_DOWNLOADING:
                    case MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE:
                        break;
                    default:
                        // 物理ファイルに実際に存在するかを確認する処理
                        if (fileManager.existLocalTrack(albumContentsId,
                                trackContentsId) == false) {
                            return true;
                        }
                        break;
                }
            } else {
                // 物理ファイルに実際に存在するかを確認する処理
                if (fileManager.existLocalTrack(albumContentsId,
                        trackContentsId) == false) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ServiceはonCreate後より利用可能になるため、Applicationから都度取得する
     */
    protected IMusicBinderService getMusicBinderService() {
        // Looked up on each call instead of using the field cached in onCreate. Returns null only
        // when the application object is null.
        TenantApplication tApp = (TenantApplication) getActivity().getApplication();
        if (tApp != null) {
            return tApp.getGlobalNaviInstance().getMusicService();
        }
        return null;
    }

    /**
     * The track row menus are shared with the track list screens, whose handlers take every item; a page whose handler
     * does a job only for Add to playlist and Download hides the rest.
     */
    protected static void showOnlyAddToPlaylistAndDownload(Menu menu) {
        // Items are hidden rather than removed, so menu.size() and the indices stay the same
        // during the loop.
        for (int i = 0; i < menu.size(); i++) {
            int id = menu.getItem(i).getItemId();
            if (id != R.id.music_menu_track_list_add_playlist && id != R.id.music_menu_track_list_download) menu.getItem(i).setVisible(false);
        }
    }
}
