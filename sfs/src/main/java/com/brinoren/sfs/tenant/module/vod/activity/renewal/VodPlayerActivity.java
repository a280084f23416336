/*
 * Plays the episodes of one album full screen, one at a time, on top of the player machinery
 * inherited from PlayerBaseCompatActivity, taking the episode list and start index from the launch
 * intent. startMovie is the single entry point for the first episode and for every prev/next step.
 * It restores the resume position from viewing history and then plays in one of two ways. A
 * downloaded copy is served by a local HTTP server, whose serve callback maps request paths to
 * files under the download directories and decrypts key files. Otherwise the episode streams. A
 * screenshot path asks a remote capture endpoint for a frame at the current position and shows it
 * in an add-to-collection dialog. The current episode index and the isDownloadPlay flag are shared
 * by these paths.
 */
package com.brinoren.sfs.tenant.module.vod.activity.renewal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.PlayerParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamV2Task;
import com.brinoren.sfs.libapi.task.listener.PlayerParamV2TaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.HttpdServerHelper;
import com.brinoren.sfs.tenant.common.helper.listener.HttpdServerListener;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.renewal.dialog.AddCollectionDialog;

import fi.iki.elonen.NanoHTTPD;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import timber.log.Timber;

/**
 * Implements the dialog-result callback so that an intent coming back from a dialog fragment is
 * relaunched under REQUEST_CODE_VOD_DIALOG, whose RESULT_OK then closes this player.
 */
public class VodPlayerActivity extends PlayerBaseCompatActivity implements VodPlayerDialogFragmentResultListener {

    /**
     * リクエストコード : D動画プレイヤー
     */
    public static final int REQUEST_CODE_VOD_PLAYER = 1001;

    /**
     * リクエストコード : D動画ダイアログ
     */
    public static final int REQUEST_CODE_VOD_DIALOG = 1101;

    /**
     * リザルトコード : D動画終了、マイページお気に入りを表示するため
     */
    public static final int RESULT_CODE_VOD_END_START_MYPAGE_COLLECTION = 101;

    /**
     * パラメータの識別子 : コンテンツID
     */
    public static final String ARG_PARAM_MOVIE_INFO_CONTENTS_ID = "ARG_PARAM_MOVIE_INFO_CONTENTS_ID";

    /**
     * パラメータの識別子 : コンテンツタイトル名
     */
    public static final String ARG_PARAM_MOVIE_TITLE = "ARG_PARAM_MOVIE_TITLE";

    /**
     * パラメータの識別子 : システム音楽再生中であるかフラグ
     */
    public static final String ARG_PARAM_MUSIC_IS_PLAYING = "ARG_PARAM_MUSIC_IS_PLAYING";

    /**
     * パラメータの識別子 : Episode_List_Infoのリスト
     */
    public static final String ARG_PARAM_EPISODE_LIST_INFO = "ARG_PARAM_EPISODE_LIST_INFO";

    /**
     * パラメータの識別子 : 選択されたポジション
     */
    public static final String ARG_PARAM_POSITION = "ARG_PARAM_POSITION";

    /**
     * パラメータの識別子 : 会員番号
     */
    public static final String ARG_PARAM_MEMBERSHIP_NUMBER = "ARG_PARAM_MEMBERSHIP_NUMBER";

    /**
     * パラメータの識別子 : 会員状態レベル
     */
    public static final String ARG_PARAM_MEMBER_STATUS_LEVEL = "ARG_PARAM_MEMBER_STATUS_LEVEL";

    /**
     * パラメータの識別子 : D動画ダウンロード再生かどうかのフラグ
     */
    public static final String ARG_PARAM_IS_DOWNLOAD_PLAY = "ARG_PARAM_IS_DOWNLOAD_PLAY";

    /**
     * -1 marks a value not yet read; the intent getters also fall back to -1 when an extra is
     * absent.
     */
    private int movie_info_contents_id = -1;
    /**
     * Episodes of the album in play order; prev/next step through it and its length bounds every
     * index used on it.
     */
    private MovieDetailResponseBean.Episode_list_info[] episode_list_infoArray;
    /**
     * Index of the episode now playing; only startMovie changes it, and only after its bounds
     * check passes.
     */
    private int episode_list_infoPos = -1;

    private int membershipNumber = -1;

    private int memberStatusLevel = -1;

    private String movieTitle = "";
    private String episodeTitle = "";
    private boolean IsMusicPlaying = false;

    /**
     * Local HTTP server for downloaded playback, created for the first downloaded episode, reused
     * for later ones and stopped in onDestroy.
     */
    private HttpdServerHelper httpd;

    /**
     * At most one screenshot dialog is held; viewDialog and onPause dismiss the previous one
     * before it is replaced or the activity pauses.
     */
    private AddCollectionDialog imageDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All setup runs in one try, so any failure here is only logged and the activity stays
        // open without a player.
        try {
            // hide title bar
            getSupportActionBar().hide();
            getSupportActionBar().setShowHideAnimationEnabled(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final View decor = getWindow().getDecorView();
                // Sticky immersive mode hides the status and navigation bars; the listener below
                // sets the same flags again each time the system changes the bars' visibility.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                decor.setOnSystemUiVisibilityChangeListener(
                        new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            }
                        });
            } else {
                // Before KitKat only the window's fullscreen flag is used.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            setContentView(R.layout.activity_module_vod_player);

            Intent intent = getIntent();

            movie_info_contents_id = intent.getIntExtra(ARG_PARAM_MOVIE_INFO_CONTENTS_ID, -1);
            movieTitle = intent.getStringExtra(ARG_PARAM_MOVIE_TITLE);
            IsMusicPlaying = intent.getBooleanExtra(ARG_PARAM_MUSIC_IS_PLAYING, false);
            // The episode list arrives as serialized bytes; if this yields null, the length read
            // in the next log line throws and the catch skips startMovie.
            episode_list_infoArray = (MovieDetailResponseBean.Episode_list_info[]) RenewalUtil.deSerialize(intent.getByteArrayExtra(ARG_PARAM_EPISODE_LIST_INFO));
            episode_list_infoPos = intent.getIntExtra(ARG_PARAM_POSITION, -1);
            Timber.d(" ---------------- movie_info_contents_id = %d, episode_list_infoArray.length = %d, episode_list_infoPos = %d ", movie_info_contents_id, episode_list_infoArray.length, episode_list_infoPos);

            membershipNumber = intent.getIntExtra(ARG_PARAM_MEMBERSHIP_NUMBER, -1);
            memberStatusLevel = intent.getIntExtra(ARG_PARAM_MEMBER_STATUS_LEVEL, -1);
            // isDownloadPlay is an inherited field; this is only its starting value, because
            // startMovie rewrites it for every episode it plays.
            isDownloadPlay = intent.getBooleanExtra(ARG_PARAM_IS_DOWNLOAD_PLAY, false);

            // The frame and the base class's video size are set to the whole screen;
            // onConfigurationChanged repeats the same steps after rotation.
            Point size = RenewalUtil.getScreenSize(getWindowManager());
            FrameLayout flPlayerFrame = (FrameLayout) findViewById(R.id.vod_detail_player_frame);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flPlayerFrame.getLayoutParams();
            lp.width = size.x;
            lp.height = size.y;
            flPlayerFrame.setLayoutParams(lp);
            super.setVideoFrameSize(size.x, size.y);

            startMovie(episode_list_infoPos);
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    /**
     * The turn in and out of full screen, which the manifest leaves to the activity (as to the other player activities):
     * the player's frame takes the turned screen as onCreate gave it the first one, and the episode plays on.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Point size = RenewalUtil.getScreenSize(getWindowManager());
        FrameLayout flPlayerFrame = (FrameLayout) findViewById(R.id.vod_detail_player_frame);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) flPlayerFrame.getLayoutParams();
        lp.width = size.x;
        lp.height = size.y;
        flPlayerFrame.setLayoutParams(lp);
        super.setVideoFrameSize(size.x, size.y);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps a screenshot dialog from outliving the visible activity; clearing
        // the field lets viewDialog create a fresh one.
        if (imageDialog != null) {
            imageDialog.dismiss();
            imageDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The server is stopped before the base class tears down, and only if it was started,
        // since httpd stays null when no downloaded episode played.
        if (httpd != null && httpd.wasStarted())
            httpd.stop();
        super.onDestroy();
    }

    private void startMovie(int position) {
        Timber.d("startMovie start : position = %d", position);

        try {
            // Example: with 3 episodes, position 3 or -1 returns here and leaves the current
            // episode untouched; this is how next() on the last episode and prev() on the first do
            // nothing.
            if (episode_list_infoArray.length - 1 < position || position < 0)
                return;

            episode_list_infoPos = position;
            // With 3 episodes and position 2, existPrev becomes true and existNext false; at
            // position 0 it is the other way round.
            existPrev = (episode_list_infoPos > 0) ? true : false;
            existNext = (episode_list_infoPos < (episode_list_infoArray.length - 1)) ? true : false;
            isNextPlayable = false;

            // The old fragment is paused only if it reports playing, then removed before the new
            // episode's parameters are set.
            if (super.playerFragment != null && super.playerFragment.isPlay()) {
                super.playerFragment.onPause();
            }
            super.removePlayer();

            int albumId = movie_info_contents_id;
            int contentsId = episode_list_infoArray[episode_list_infoPos].getContents_id();
            String movieId = episode_list_infoArray[episode_list_infoPos].getMovie_id();
            // Both locals refer to the same array element; the cast copies nothing.
            MovieDetailResponseBean.Episode_list_info episode_list_infoClone = episode_list_infoArray[episode_list_infoPos];
            MovieDetailResponseBean.Episode_list_info episode_list_info = (MovieDetailResponseBean.Episode_list_info) episode_list_infoClone;

            // D動画履歴を設定する
            try {
                // History is looked up by the episode's contents id, so resume positions are kept
                // per episode, not per album.
                VodHistoryManager vodHistory = VodHistoryManager.getInstance();
                vodHistory.setContext(VodPlayerActivity.this);

                // 最後に見ていたデータを判定する
                VodHistoryManager.HistoryData historyData = vodHistory.getDataForKey(contentsId);

                // 履歴データがある場合は、続きから見るを設定する
                super.setContinuePlayPos(0);
                if (historyData != null) {
                    super.setContinuePlayPos(historyData.getStopPosition());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // エラーの場合は、続きから見るはオフにする
                super.setContinuePlayPos(0);
            }

            // Base-class state for the new episode is set here, before either play call below.
            super.setParams(albumId, contentsId, movieId);
            super.setMemberInfo(membershipNumber, memberStatusLevel);
            super.setIsVod();
            super.setDataAttr(episode_list_infoArray[episode_list_infoPos]);
            super.setMovieTitle(movieTitle, episode_list_info.getEpisode_title());

            // Set Callback
            super.setVideoViewId(R.id.vod_detail_player_view);
            super.setVideoFrameId(R.id.vod_detail_player_frame);
            // The listeners are fields of this activity, handed to the base class again for each
            // episode.
            super.onPlayerActionListener = playerActionListener;
            super.onPlayerScreenshotListener = onPlayerScreenshotListener;
            super.onPlayerCloseListener = onPlayerCloseListener;

            // ロック解除
            Preference.setLockScreenOrientation(false);
            // Example: album 10, episode 25, title Ep1 gives 動画/10/10/25/Ep1/再生; albumId equals
            // movie_info_contents_id, so that id appears twice.
            sendAnalytics("動画/" + albumId + "/" + movie_info_contents_id
                    + "/" + contentsId + "/" + episode_list_info.getEpisode_title() + "/再生");

            Timber.d(" -------- before super.play() : album_contents_id = %d, contents_id = %d, movie_id = %s ", albumId, contentsId, movieId);

            // Zero means no viewing-limit error; it stays zero when download play is disabled or
            // this episode has no download record.
            int limitErrorCode = 0;
            if (com.brinoren.sfs.common.core.renewal.Preference.getVodDownloadEnabled()) { // ダウンロード再生が許可されている場合のみチェックする
                VodDownloadEntity vodDownloadEntity = TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(movie_info_contents_id, contentsId);
                if (vodDownloadEntity != null) {
                    // 利用期限チェック
                    limitErrorCode = VodDownloadUtil.checkViewingLimitDate(vodDownloadEntity);
                }
            }

            // Only 0 leads to downloaded playback; the value 2 leads to the missing-file dialog
            // when download play was requested.
            int downloadDataExist = VodDownloadUtil.checkVodDownloadExist(getApplicationContext(), movie_info_contents_id, contentsId);
            Timber.d("startMovie : downloadDataExist = " + downloadDataExist);
            Timber.d("startMovie : limitErrorCode = " + limitErrorCode);
            Timber.d("startMovie : super.isDownloadPlay = " + isDownloadPlay);

            // Downloaded playback needs both the files and no limit error; an expired limit falls
            // to streaming with a toast even when the files exist.
            if (downloadDataExist == 0 && limitErrorCode == 0) { // ダウンロードデータがあればダウンロード動画を再生

                // The server is created once; later episodes reuse the same instance, and start is
                // skipped while it is already running.
                if (httpd == null) {
                    int port = getApplicationContext().getResources().getInteger(R.integer.vod_download_localserver_port);
                    httpd = new HttpdServerHelper(port);
                }
                if (httpd.wasStarted() == false) {
                    // The listener is set before start so the first request already reaches serve.
                    httpd.setListener(httpdServerListener);
                    httpd.start();
                }
                isDownloadPlay = true;
                super.playDownloadData();
            } else {
                // isDownloadPlay here still holds the launch flag or the previous episode's mode;
                // when download play was expected and the check returned 2, a non-cancelable
                // dialog offers only closing the player, and no tracking is sent.
                if (isDownloadPlay && downloadDataExist == 2) {
                    AlertDialog.Builder errorDialog = new AlertDialog.Builder(VodPlayerActivity.this, R.style.AppThemeStartupDialogTheme);
                    errorDialog.setMessage(R.string.dialog_string_error_vod_download_play_not_file_message)
                            .setTitle(R.string.dialog_title_error)
                            .setPositiveButton(R.string.general_string_close, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onPlayerCloseListener.onPlayerClose();
                                }
                            })
                            .setCancelable(false)
                            .show();
                    return;
                }

                if (limitErrorCode != 0) {
                    // 利用期限が切れている場合は、その旨をユーザに通知し、ストリーミングのみ再生とする
                    String message = getString(R.string.dialog_string_error_vod_download_streaming_only_warning_message);
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                }

                // 通常のストリーミング動画として再生
                isDownloadPlay = false;
                // The flag is cleared before playV2, so the screenshot path takes the stream's URL
                // instead of the cached one.
                super.playV2();
            }

            // Downloaded playback gets a DL prefix, giving DL動画再生 instead of 動画再生 as the event
            // name.
            String ga_action = "動画再生";
            if (isDownloadPlay) // D動画ダウンロード再生の場合
                ga_action = "DL" + ga_action;
            // Tracking method使用
            try {
                // Example: download play of album 10, episode 25 gives DL動画再生/10/25//Title/Ep1,
                // the empty field coming from the blank string argument; any tracking failure is
                // dropped so it cannot abort the episode start.
                TrackingManager.sharedInstance().track(String.format("%s/%d/%d/%s/%s/%s", ga_action, movie_info_contents_id, contentsId, "", movieTitle, episode_list_info.getEpisode_title()), ga_action, new ArrayList<String>(Arrays.asList(String.valueOf(movie_info_contents_id), String.valueOf(contentsId), "")));
            } catch (Exception ee) {
            }
        } catch (Exception e) {
            Timber.e(e, "startMovie");
        }
    }

    @Override
    protected void dispPlayer() {
        Timber.d("VodPlayerActivity : dispPlayer ");
        super.dispPlayer();
    }

    @Override
    public void visibleWaitingPage() {
        Timber.d("visibleWaitingPage");
        // The waiting-page request removes the inner player and closes the activity.
        super.removePlayerInner();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("Vod onActivityResult requestCode :: " + requestCode);
        // Only the dialog request code is handled: RESULT_OK from the activity launched by
        // onVodPlayerDialogFragmentResult finishes this player; other codes are ignored and the
        // base class's handler is not called.
        if (REQUEST_CODE_VOD_DIALOG == requestCode) {
            if (Activity.RESULT_OK == resultCode)
                finish();
        }
    }

    /**
     * Prev and next move the index by one through startMovie, whose bounds check ignores a step
     * past either end.
     */
    private PlayerFragment.OnPlayerActionListener playerActionListener = new PlayerFragment.OnPlayerActionListener() {
        @Override
        public void onPlayPrev() {
            Timber.d("onPlayPrev");
            prev();
        }

        @Override
        public void onPlayNext() {
            Timber.d("onPlayNext");
            next();
        }
    };

    /**
     * Shared by the player's close control and the missing-download dialog; pausing before
     * removePlayer follows the same order as startMovie.
     */
    public PlayerFragment.OnPlayerCloseListener onPlayerCloseListener = new PlayerFragment.OnPlayerCloseListener() {
        @Override
        public void onPlayerClose() {
            Timber.d("onPlayerClose");
            if (playerFragment != null) {
                if (playerFragment.isPlay())
                    playerFragment.onPause();
            }
            VodPlayerActivity.super.removePlayer();
            finish();
        }
    };

    public PlayerFragment.OnPlayerScreenshotListener onPlayerScreenshotListener = new PlayerFragment.OnPlayerScreenshotListener() {
        @Override
        public void onPlayerScreenshot(int startPos) {
            Timber.d("onPlayerScreenshot");

            // In download play the cached VodDownloadScreenshotParamUrl is used instead of the
            // fragment's URL; otherwise the fragment's current movie URL is used.
            try {
                if (playerFragment != null) {
                    String playerPath;
                    // ダウンロード再生時のローカルサーバーから取得したurlを使うかどうかで判定
                    if (isDownloadPlay) {
                        // Filled by getScreenshotUrl's response; once set, later screenshots in
                        // download play reuse it without another request.
                        playerPath = VodDownloadScreenshotParamUrl;
                    } else {
                        playerPath = playerFragment.getMovieUrl();
                    }

                    // A null or empty URL leads to getScreenshotUrl, which calls requestScreenShot
                    // itself once it gets one.
                    if (playerPath != null && playerPath.length() >= 1) {
                        requestScreenShot(playerPath, startPos);
                    } else {
                        getScreenshotUrl(startPos);
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "onPlayerScreenshot");
            }
        }
    };

    private void next() {
        startMovie(episode_list_infoPos + 1);
    }

    private void prev() {
        startMovie(episode_list_infoPos - 1);
    }

    /**
     * Asks the player-parameter API for the current episode's play URL, stores it in
     * VodDownloadScreenshotParamUrl and then requests the screenshot; the progress dialog shown
     * before execute is hidden on each response path.
     */
    private void getScreenshotUrl(final int startPos) {
        Timber.d("getScreenshotUrl() start !! ");

        try {
            // リクエストデータ生成
            PlayerParamV2RequestBean requestBean = new PlayerParamV2RequestBean();
            requestBean.setComposed_contents_id(movie_info_contents_id);
            requestBean.setContents_id(episode_list_infoArray[episode_list_infoPos].getContents_id());
            requestBean.setDevice_cd(NPFHelper.getDeviceCd());

            // タスク生成
            PlayerParamV2Task task = new PlayerParamV2Task();

            // タスクリスナー設定
            task.setListener(new PlayerParamV2TaskListener() {
                @Override
                public void playerParamV2OnResponse(PlayerParamV2ResponseBean responseBean) {
                    Timber.d("getScreenshotUrl() : playerParamV2OnResponse() start !! ");
                    hideProgressDialog();
                    if (responseBean != null) {
                        try {
                            // Only a result code starting with S counts as success; any other
                            // code, a missing data block or an empty URL ends here with no
                            // screenshot and no message.
                            if (responseBean.getHead() != null && responseBean.getHead().getResultCode().startsWith("S")) {
                                if (responseBean.getData() != null) {
                                    PlayerParamV2ResponseBean.DataAttr dataAttr = responseBean.getData();
                                    if (dataAttr.getPlayparam() != null && dataAttr.getPlayparam().getUrl() != null && dataAttr.getPlayparam().getUrl().length() > 0) {
                                        VodDownloadScreenshotParamUrl = dataAttr.getPlayparam().getUrl();
                                        requestScreenShot(VodDownloadScreenshotParamUrl, startPos);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Timber.e(e, "playerParamV2OnResponse");
                            hideProgressDialog();
                        }
                    }
                }

                @Override
                public void playerParamV2OnException(Exception e) {
                    Timber.e(e, "playerParamOnException");
                    hideProgressDialog();
                    showError(e);
                }

                @Override
                public void playerParamV2OnMentenance(BaseResponseBean responseBean) {
                    Timber.d("playerParamV2OnMentenance() start !! ");
                    hideProgressDialog();
                    showMaintain(responseBean);
                }
            });

            // タスク実行
            showProgressDialog();
            task.execute(requestBean);
        } catch (Exception e) {
            Timber.e(e, "getScreenshotUrl");
            // Errors while building or starting the task go through the same error display as a
            // failed request.
            hideProgressDialog();
            showError(e);
        }
    }

    /**
     * Builds a capture request carrying the URL-encoded media URL and the position in seconds,
     * fetches the reply off the main thread and shows the decoded image.
     */
    private void requestScreenShot(String urlPath, int startPos) {
        // An empty URL returns before the progress dialog is shown, so nothing is left to hide.
        if (urlPath.length() == 0) {
            return;
        }
        Timber.d("requestScreenShot urlPath :: " + urlPath + " startPos :: " + startPos);
        String OUT_JSON = "";

        StringBuffer sb = new StringBuffer(OUT_JSON);
        sb.append("http://scene-capture.example/api/scenecapture.php");
        sb.append("?url=" + android.net.Uri.encode(urlPath));

        // Milliseconds become seconds: startPos 1500 gives 1.5, sent as time=1.5.
        float second = ((float) startPos / (float) 1000);
        sb.append("&time=" + second);
        OUT_JSON = sb.toString();

        // Index 0 keeps the seconds for onPostExecute, index 1 the full request URL read by
        // doInBackground.
        final String[] inputData = new String[]{second + "", OUT_JSON};
        showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
        AsyncTask<String, Void, Bitmap> downLoadTask = new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                InputStream inputStream = null;
                HttpURLConnection urlConnection = null;
                Bitmap bitmap = null;
                try {
                    /* forming the java.net.URL object */
                    URL url = new URL(com.brinoren.sfs.libapi.core.Property.mapUrl(params[1]));
                    urlConnection = (HttpURLConnection) url.openConnection();
                    /* optional request header */

                    urlConnection.setRequestProperty("Cache-control", "no-cache");
                    urlConnection.setRequestProperty("Pragma", "no-cache");

                    /* for Get request */
                    urlConnection.setRequestMethod("GET");
                    int statusCode = urlConnection.getResponseCode();

                    /* 200 represents HTTP OK */
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        inputStream = new BufferedInputStream(urlConnection.getInputStream());
                        String response = convertInputStream(inputStream);
                        bitmap = getBitmapFromBase64Url(response);
                        return bitmap;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // convertInputStream has already closed the stream on success; closing here
                    // covers a failure while reading.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                hideProgressDialog();

                // The seconds string turns back into milliseconds, 1.5 giving 1500; the dialog is
                // shown even when result is null.
                viewDialog((int) (Float.parseFloat(inputData[0]) * 1000), result);
            }
        };

        downLoadTask.execute(inputData);
    }

    /**
     * Replaces any open dialog with one for the current episode, passing album and episode ids,
     * titles, the position in milliseconds and the captured image.
     */
    final void viewDialog(int startPos, Bitmap bmp) {
        Timber.d("requestScreenShot startPos :: " + startPos + " bmp :: " + bmp);
        if (imageDialog != null) {
            imageDialog.dismiss();
            imageDialog = null;
        }

        imageDialog = AddCollectionDialog.createInstance(0, movie_info_contents_id, movieTitle, episode_list_infoArray[episode_list_infoPos].getContents_id(), episode_list_infoArray[episode_list_infoPos].getEpisode_title(), 1, -1, -1, startPos, bmp);
        imageDialog.setNeedSimplePop(0);
        imageDialog.show(getFragmentManager(), AddCollectionDialog.FRAGMENT_TAG);
    }

    /** 応答本文を文字列で読む */
    private static String convertInputStream(InputStream inputStream) throws IOException {
        final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        final byte[] buf = new byte[4096];
        // Reads 4096-byte chunks until read returns -1 at end of stream, then decodes the
        // collected bytes as UTF-8.
        for (int n; (n = inputStream.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        inputStream.close();
        return out.toString("UTF-8");
    }

    /** base64 (data URL も可) の画像を Bitmap に */
    private static Bitmap getBitmapFromBase64Url(String base64) {
        // Everything up to the first comma is dropped, so data:image/png;base64,AAAA decodes AAAA;
        // without a comma indexOf gives -1 and the whole string is decoded. Invalid base64 throws,
        // and bytes that are no image give a null bitmap.
        final String data = base64.trim();
        final byte[] bytes = android.util.Base64.decode(data.substring(data.indexOf(',') + 1), android.util.Base64.DEFAULT);
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first; the
     * separator is appended so /files2 does not count as under /files. Example: base /files and
     * /files/../x give /x, which returns false; an IOException also returns false.
     */
    private static boolean isUnderDirectory(String baseDirPath, File file) {
        try {
            String base = new File(baseDirPath).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Request and result codes are ignored; the intent is launched as is under
     * REQUEST_CODE_VOD_DIALOG so onActivityResult can finish this player on RESULT_OK.
     */
    @Override
    public void onVodPlayerDialogFragmentResult(int requestCode, int resultCode, Intent data) {
        Timber.d("Vod onVodPlayerDialogFragmentResult requestCode :: " + requestCode);
        startActivityForResult(data, REQUEST_CODE_VOD_DIALOG);
    }

    /**
     * Maps each request of the local server to a file under a download directory and streams it
     * back with a fixed length.
     */
    private HttpdServerListener httpdServerListener = new HttpdServerListener() {
        @Override
        public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
            Timber.d("httpdServerListener : serve() start !! ");
            String mimeType = "text/plain";

            // ファイル名からファイルタイプを判定する
            int fileType = 0; // 0:動画、1:Key
            // downloadedmovie is 15 characters, so the +15 keeps only what follows it:
            // /downloadedmovie/12/34/index.m3u8 yields /12/34/index.m3u8, whose last segment
            // index.m3u8 selects application/x-mpegURL.
            String uri = session.getUri();

            String id = session.getUri().substring(uri.lastIndexOf("downloadedmovie") + 15);
            String[] idPath = id.split("/");
            String fileNameStr = idPath[idPath.length - 1];
            if (fileNameStr.endsWith(".m3u8")) {
                mimeType = "application/x-mpegURL";
            } else if (fileNameStr.endsWith(".ts")) {
                mimeType = "video/MP2T";
            } else if (fileNameStr.endsWith(".key")) {
                // A .key file keeps the text/plain type and is marked for decryption below; other
                // names are sent as stored.
                fileType = 1;
            }

            // リクエストURLからローカルファイルへのフルパスを取得する
            String baseDirPath = VodDownloadUtil.getFilesDirPath(getApplicationContext(), false);
            // The path keeps the downloadedmovie segment, as in
            // base/downloadedmovie/12/34/index.m3u8; when no file exists there, the directory from
            // getFilesDirPath(true) is used, and baseDirPath follows so the check below tests the
            // directory actually chosen.
            String filePath = baseDirPath + "/" + session.getUri().substring(uri.lastIndexOf("downloadedmovie"));

            File mFile = new File(filePath);
            if (mFile.exists() == false) {
                baseDirPath = VodDownloadUtil.getFilesDirPath(getApplicationContext(), true);
                filePath = baseDirPath + "/" + session.getUri().substring(uri.lastIndexOf("downloadedmovie"));
            }

            Timber.d("httpdServerListener : serve() : filePath = " + filePath);

            // Paths that resolve outside the chosen base directory get 404 before any file is
            // opened.
            if (!isUnderDirectory(baseDirPath, new File(filePath))) {
                // ファイルなし
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, mimeType, "");
            }

            // ファイル取得
            FileInputStream fis = null;
            CipherInputStream cis = null;
            long contentLength = 0;
            try {
                File file = new File(filePath);
                // The length sent is the stored file's size on disk, taken before any decryption
                // stream wraps it.
                contentLength = file.length();
                fis = new FileInputStream(file);
                // Only key files are wrapped; without a key store or cipher, cis stays null and
                // the key goes to the plain-file branch below.
                if (fileType != 0) {
                    // キーファイルの場合は、暗号化を解除する
                    KeyStore keyStore = VodDownloadUtil.getKeyStore();
                    if (keyStore != null) {
                        Cipher cipher = VodDownloadUtil.getDencryptCipher(keyStore);
                        if (cipher != null) {
                            cis = new CipherInputStream(fis, cipher);
                        }
                    }
                }
            } catch (Exception e) {
                // Errors opening the file are only logged; with fis null the response below
                // becomes 404.
                Timber.e(e, "serve");
            }

            if (fileType != 0 && cis != null) {
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mimeType, cis, contentLength);
            } else {
                // An empty file is answered with 404 as well, since the length must be positive.
                if (fis != null && contentLength > 0) {
                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mimeType, fis, contentLength);
                } else {
                    // ファイルなし
                    return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, mimeType, "");
                }
            }
        }
    };
}
