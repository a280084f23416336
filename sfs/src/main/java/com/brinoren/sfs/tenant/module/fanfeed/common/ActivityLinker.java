/*
 * Turns in-app link strings into screen transitions and shows a completion dialog after an FCT
 * post. A link has the form scheme:key=value&key=value, and both push methods split it into a
 * scheme and a parameter map, then pick a target by scheme, skipping the transition when a
 * required parameter is absent. The older method starts activities through the four push helpers,
 * while the V2 method opens fragments inside a GlobalNaviActivity for music and book links. The
 * dialog path uses the only instance state: a listener set beforehand is told whether the user
 * closed the dialog or chose the list, and the list choice also starts the fan feed list.
 */
package com.brinoren.sfs.tenant.module.fanfeed.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.book.activity.BookTopActivity;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.SfsFanFeedModule;
import com.brinoren.sfs.tenant.module.music.activity.MusicTrackListActivity;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.picspackage.activity.PicsPackageTopActivity;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailActivity;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ActivityLinker {

    /**
     * Optional. The dialog buttons check it for null and read it only when pressed, so a listener
     * set after showDialogAfterFCTPost still takes effect.
     */
    private OnDialogEndListener listener;

    public void setDialogEndListener(OnDialogEndListener listener) {
        this.listener = listener;
    }

    /**
     * FCT投稿完了後の完了ダイアログを表示するメソッド
     *
     * @param activity
     */
    public void showDialogAfterFCTPost(final Activity activity) {
        Timber.d("ActivityLinker: showDialogAfterFCTPost") ;
        // The dialog is shown 500 ms later through a Handler bound to the calling thread's Looper,
        // so this has to be called from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AfterFCTPostDialog dialog = new AfterFCTPostDialog();
                dialog.setOnButtonClickListener(new AfterFCTPostDialog.OnButtonClickListener() {

                    @Override
                    public void onCloseButtonClick(AfterFCTPostDialog dialog) {
                        Timber.d("ActivityLinker: showDialogAfterFCTPost: CloseButton is clicked");
                        if (listener != null) {
                            listener.onClose();
                        }
                    }

                    @Override
                    public void onListButtonClick(AfterFCTPostDialog dialog) {
                        Timber.d("ActivityLinker: showDialogAfterFCTPost: ListButton is clicked");
                        if (listener != null) {
                            listener.onList();
                        }
                        // The list button informs the listener first and then asks the FanFeed
                        // module to show the feed list from the given activity.
                        SfsFanFeedModule feedModule = (SfsFanFeedModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.FanFeed);
                        feedModule.startAction(activity, SfsFanFeedModule.ACTION_SHOW_FEED_LIST);
                    }
                });
                dialog.show(activity);
            }
        }, 500);
    }

    /**
     * 各スキームレコードへNavigationPushの共通処理
     * 各スキームでパラメータがない場合には遷移しない
     *
     * @param activity
     * @param link
     */
    @Deprecated
    public static void pushActivityFromAnyLink(Activity activity, String link) {
        Timber.d("pushActivityFromAnyLink: " + link) ;

        // Only the first two pieces of the colon split are used, so anything after a second colon
        // is dropped; "bookplayer:pack_contents_id=10&contents_id=3" gives scheme "bookplayer" and
        // params {pack_contents_id=10, contents_id=3}.
        String[] arrLinks = link.split(":") ;
        String scheme = arrLinks[0] ;

        // A link with no colon yields no parameters; a key without '=' is stored with an empty
        // value, and a repeated key keeps its last value.
        String[] params = (arrLinks.length <= 1) ? new String[]{} : arrLinks[1].split("&") ;
        Map<String, String> maps = new HashMap() ;
        for (String param : params) {
            String[] keyValue = param.split("=") ;
            maps.put(keyValue[0], (keyValue.length <=1) ? "" : keyValue[1]) ;
        }

        // Each scheme needs its own parameters: moviedetail and musicalbum need pack_contents_id,
        // bookplayer needs both ids, and phototop needs none; unknown schemes are only logged.
        if ( scheme.equals("moviedetail") ) {
            // vod詳細
            if ( maps.get("pack_contents_id") != null ) {
                pushMovieDetailActivity(activity, Integer.parseInt(maps.get("pack_contents_id"))) ;
            }
        } else if ( scheme.equals("phototop") ) {
            // フォトトップ
            pushPhotoTopActivity(activity) ;
        } else if ( scheme.equals("musicalbum") ) {
            // music詳細
            if ( maps.get("pack_contents_id") != null ) {
                pushMusicAlbumActivity(activity, Integer.parseInt(maps.get("pack_contents_id"))) ;
            }
        } else if ( scheme.equals("bookplayer")) {
            // book詳細
            if ( maps.get("pack_contents_id") != null && maps.get("contents_id") != null ) {
                pushBookPlayerActivity(activity, Integer.parseInt(maps.get("pack_contents_id")), Integer.parseInt(maps.get("contents_id"))) ;
            }
        } else {
            Timber.d("pushActivityFromAnyLink: error: unknownscheme: " + scheme) ;
        }
    }

    /**
     * 各スキームレコードへNavigationPushの共通処理
     * 各スキームでパラメータがない場合には遷移しない
     *
     * MyFragmentとして遷移する
     *
     * @param activity GlobalNaviActivity
     * @param link String
     */
    public static void pushActivityFromAnyLinkV2(GlobalNaviActivity activity, String link) {
        // Parses the link the same way as pushActivityFromAnyLink, but opens screens as fragments
        // in the CONTENTS task of the given GlobalNaviActivity.
        Timber.d("pushActivityFromAnyLink: " + link) ;

        String[] arrLinks = link.split(":") ;
        String scheme = arrLinks[0] ;

        String[] params = (arrLinks.length <= 1) ? new String[]{} : arrLinks[1].split("&") ;
        Map<String, String> maps = new HashMap() ;
        for (String param : params) {
            String[] keyValue = param.split("=") ;
            maps.put(keyValue[0], (keyValue.length <=1) ? "" : keyValue[1]) ;
        }

        // Here moviedetail and phototop lead to no transition; only musicalbum and bookplayer open
        // a fragment.
        if ( scheme.equals("moviedetail") ) {
            // vod詳細
            if ( maps.get("pack_contents_id") != null ) {
                // VODはNew画面へ遷移がない
                int pack_contents_id = Integer.parseInt(maps.get("pack_contents_id")) ;
            }
        } else if ( scheme.equals("phototop") ) {
            // フォトトップ
            // Photoはnew遷移なし

        } else if ( scheme.equals("musicalbum") ) {
            // music詳細
            if ( maps.get("pack_contents_id") != null ) {
                activity.startMyFragment(
                        MusicAlbumDetailFragment.createInstance(Integer.parseInt(maps.get("pack_contents_id"))),
                        TenantApplication.TASK.CONTENTS,
                        false, false);
            }
        } else if ( scheme.equals("bookplayer")) {
            // book詳細
            if ( maps.get("pack_contents_id") != null && maps.get("contents_id") != null ) {
                // Both ids are required by the check above, and BookDetailV2Fragment is created
                // from pack_contents_id.
                int pack_contents_id = Integer.parseInt(maps.get("pack_contents_id")) ;
                int contents_id = Integer.parseInt(maps.get("contents_id")) ;
                // BookDetailV2の画面に切り替える
                activity.startMyFragment(
                        BookDetailV2Fragment.createInstance(pack_contents_id),
                        TenantApplication.TASK.CONTENTS,
                        false, false);
            }
        } else {
            Timber.d("pushActivityFromAnyLink: error: unknownscheme: scheme") ;
        }
    }

    /**
     * 作品詳細画面
     */
    public static void pushMovieDetailActivity(Activity activity, int contentsId) {
        Intent intent = new Intent(activity, VodDetailCompatActivity.class);
        // Opens the compat detail activity, passing the id under the key defined by
        // VodDetailActivity.
        intent.putExtra(VodDetailActivity.INTENT_ALBUM_CONTENTS_ID, contentsId) ;
        activity.startActivity(intent);
    }

    /** フォトトップ画面 */
    public static void pushPhotoTopActivity(Activity activity) {
        Intent intent = new Intent(activity, PicsPackageTopActivity.class);
        activity.startActivity(intent);
    }

    /** MUSIC詳細 */
    public static void pushMusicAlbumActivity(Activity activity, int contentsId) {
        Intent intent = new Intent(activity, MusicTrackListActivity.class);
        // The request type and contents id are passed under plain string keys rather than shared
        // constants.
        intent.putExtra("REQUEST_TYPE", 1002) ;
        intent.putExtra("PARAM_TRACK_CONTENTS_ID", contentsId) ;
        activity.startActivity(intent) ;
    }

    /** ブックプレイヤー*/
    public static void pushBookPlayerActivity(Activity activity, int packContentsId, int contentId) {
        Intent intent = new Intent(activity, BookTopActivity.class);
        // The book screen receives the pack id as composed_contents_id and the content id as
        // content_id.
        intent.putExtra("composed_contents_id", packContentsId) ;
        intent.putExtra("content_id", contentId) ;
        activity.startActivity(intent) ;
    }

    /**
     * EventListener
     */
    public interface OnDialogEndListener {
        /**
         * onClose follows the close button; onList follows the list button, after which the feed
         * list is also opened.
         */
        void onClose();
        void onList();
    }
}
