/*
 * Base activity for video screens that gets playback parameters, builds an argument Bundle and
 * shows either the on-device player fragment or the cast player fragment. Parameters come from one
 * of three paths: a country-code lookup followed by the first parameter request (play), the second
 * parameter request alone (playV2), or rows in the local download database when there is no
 * network (playDownloadData). Each add or remove of a fragment is sent as a Message to
 * fragmentOperationHandler, which buffers messages between onPause and onResume and replays them
 * in order afterwards. Player state written in onSaveInstanceState is read back into fields and
 * passed to the next player fragment only when setState is true.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.evtato.core.Property;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.GetCntryCdTaskListener;
import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.PlayerParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayParamBaseDataAttr;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.PlayerParamV2Task;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.PlayerParamV2TaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.vod.fragment.ChromeCastPlayerFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.listener.VideoFragmentListener;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.task.listener.PlayerParamOnExceptionListener;

import java.util.Map;
import java.util.Vector;

import timber.log.Timber;

/**
 * Videoを表示させる画面の共通処理
 * <p>
 */
public class PlayerBaseCompatActivity extends ScalingViewBaseCompatActivity implements VideoFragmentListener {

    /**
     * Restored player state: filled by onRestoreInstanceState and copied into the player Bundle by
     * playInner only when setState is true.
     */
    private boolean isActivityPause;
    private boolean isPaused;
    private boolean isPlaying;

    private boolean notPlay;
    private int playPos;

    /**
     * プレイヤーをセットしたときに損傷を回避したい引数のセット
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The isSaved flag is written even when there is no player fragment, so a restore can tell
        // that a save took place.
        super.onSaveInstanceState(outState);
        outState.putBoolean(BUNDLE_TAG_IS_SAVED, true);

        // With no player fragment only isSaved is stored; these keys must match the ones read in
        // onRestoreInstanceState.
        PlayerFragment fragment = getPlayerFragment();
        if (fragment != null) {
            outState.putBoolean("isPaused", fragment.getIsPaused());
            outState.putBoolean("isPlaying", fragment.getIsPlaying());
            outState.putBoolean("notPlay", fragment.getNotPlay());
            outState.putInt("playPos", fragment.getPlayPos());
            outState.putBoolean("isActivityPause", fragment.getIsActivityPause());
        }
    }

    /**
     * プレイヤーをセットしたときに損傷を回避したい引数のセット
     *
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keys that were never written read back as false or 0, so a save made without a player
        // fragment restores a stopped player at position 0.
        isSaved = savedInstanceState.getBoolean(BUNDLE_TAG_IS_SAVED);

        isPaused = savedInstanceState.getBoolean("isPaused");
        isPlaying = savedInstanceState.getBoolean("isPlaying");
        notPlay = savedInstanceState.getBoolean("notPlay");
        playPos = savedInstanceState.getInt("playPos");
        isActivityPause = savedInstanceState.getBoolean("isActivityPause");
    }

    /**
     * Returns -1 until setVideoViewId is called.
     */
    @Override
    protected int getVideoViewId() {
        // Container that dispPlayerInner and dispChromePlayerInner replace their fragment into.
        return playerViewId;
    }

    protected void setVideoFrameId(int id) {
        playerFrameId = id;
    }

    protected void setVideoViewId(int id) {
        playerViewId = id;
    }

    @Override
    protected int getVideoFrameId() {
        return playerFrameId;
    }

    protected void setStartSec(int startSec) {
        this.startSec = startSec;
    }

    protected void setDuration(int duration) {
        this.duration = duration;
    }

    protected void setContinuePlayPos(int continuePlayPos) {
        this.continuePlayPos = continuePlayPos;
    }

    protected void setIsVod() {
        this.isVod = true;
    }

    protected Point getVideoFrameSize() {
        // Measures the frame whose id was given to setVideoFrameId.
        return getVideoFrameSize(playerFrameId);
    }

    // call video fragment
    protected void dispPlayerInner() {
        // Runs from the handler, so it reads whatever Bundle playInner or prepareParamsForChrome
        // last stored when the message is processed, not when it was sent.
        String fragmentTag = FRAGMENT_TAG_PLAYER;

        FragmentManager manager = getFragmentManager();

        PlayerFragment playerFragment = new PlayerFragment();
        playerFragment.setArguments(bundle);

        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in the container, so only one player or cast
        // fragment is shown there at a time.
        transaction.replace(playerViewId, playerFragment, fragmentTag);
        transaction.commit();
        // The reference is set right after commit, before the asynchronous transaction has
        // attached the fragment.
        setPlayerFragment(playerFragment);
        // The listener fields are public and may still be null; whatever value they hold now is
        // what the new fragment gets.
        playerFragment.setOnPlayerActionListener(onPlayerActionListener);
        playerFragment.setOnChangedLimitUserInfo(onChangedLimitUserInfo);
        playerFragment.setOnPlayerScreenshotListener(onPlayerScreenshotListener);
        playerFragment.setOnPlayerCloseListener(onPlayerCloseListener);
    }

    /**
     * Initialize chromcast play fragment after connected to chromecast.
     */
    protected void dispChromePlayerInner() {
        String fragmentTag = FRAGMENT_TAG_CHROME;

        FragmentManager manager = getFragmentManager();

        ChromeCastPlayerFragment chromeCastPlayerFragment = new ChromeCastPlayerFragment();
        // Gets the same shared Bundle as the player fragment; prepareParamsForChrome fills it
        // before this runs.
        chromeCastPlayerFragment.setArguments(bundle);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(playerViewId, chromeCastPlayerFragment, fragmentTag);
        // Unlike dispPlayerInner, this does not change the playerFragment reference.
        transaction.commit();
    }

    // close video fragment
    public void removePlayerInner() {
        // Does nothing if no fragment with this tag is attached.
        removePlayerFragment(FRAGMENT_TAG_PLAYER);
    }

    /**
     * Remove chromecast fragment
     */
    public void removeChromePlayerInner() {
        // Also clears the playerFragment reference when the cast fragment is found, because
        // removePlayerFragment does so for any tag.
        removePlayerFragment(FRAGMENT_TAG_CHROME);
    }

    /**
     * The first argument is the album id and the second is the contents id; they are sent in that
     * order as composed and contents ids.
     */
    protected void setParams(int album_contents_id, int contents_id, String movieId) {
        this.contents_id = contents_id;
        this.album_contents_id = album_contents_id;
        this.movie_id = movieId;
    }

    public void setMemberInfo(int membershipNumber, int memberStatusLevel) {
        this.membershipNumber = membershipNumber;
        this.memberStatusLevel = memberStatusLevel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queued rather than run inline; the handler is not paused yet, so the removal runs once
        // the main looper reaches it.
        removePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removePlayer();
    }

    // バックキー押下時にプレイヤーを一時停止する
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On back-key down the fragment's onPause is called directly, outside the fragment
        // lifecycle; any exception is logged and the event is still passed to super.
        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && playerFragment != null) {
                    playerFragment.onPause();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "");
            BLog.e(getClass().getName(), e);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home) {
                // Pauses the player before finish; super.onOptionsItemSelected still runs
                // afterwards.
                if (playerFragment != null) {
                    playerFragment.onPause();
                }
                finish();
            }
        } catch (Exception e) {
            Timber.e(e, "");
            BLog.e(getClass().getName(), e);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Small thumbnail image list, taken from the thumbnail set of the second parameter response or
     * of the download row; null when there is no thumbnail set.
     */
    public String[] smalls;  //番組に必要なsmallの画像

    protected void play() {
        // The dialog is hidden by the parameter callbacks or by the country-lookup error handler.
        showProgressDialog(getString(R.string.search_result_server_progress));

        // 再生する
        // 国情報を取得する
        Property.initialize(this);
        BgnBroker bgnBroker = new BgnBroker(getApplicationContext(), "http://broker.example/if/init.php");
        bgnBroker.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {
            @Override
            public void getCntryCdOnResponse(String s) {
                // The code is stored before getPlayerParam so that it goes into the request as its
                // c value.
                countryCode = s;

                // パラメータ取得
                getPlayerParam();
            }

            @Override
            public void getCntryCdOnException(Exception e) {
                Timber.e(e, "getCntryCdOnException");
                // Dialog hiding is posted to the UI thread, while showError is called directly on
                // the callback's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showError(e);
            }
        });
        bgnBroker.getCntryCdProcess();
    }

    /**
     * Skips the country lookup, so countryCode keeps any earlier value; the second request does
     * not send it.
     */
    protected void playV2() {
        showProgressDialog(getString(R.string.search_result_server_progress));
        getPlayerParamV2();
    }

    /**
     * ローカルストレージ再生.
     */
    protected void playDownloadData() {

        // check network
        Timber.d("check_connected : playDownloadData() : isNetworkConnected = " + NetworkHelper.isNetworkConnected());

        // Online, the local download data is still used if isDownloadPlay is true, because the
        // second parameter response handler calls setplayDownloadData before playInner.
        if (NetworkHelper.isNetworkConnected()) {
            // ネットワーク接続されている場合は、ネットワーク再生
            showProgressDialog();
            // パラメータ取得
            getPlayerParamV2();
        } else {
            // ネットワーク接続されていない場合は、ローカル再生

            // DBからダウンロード情報取得
            setplayDownloadData();
            // ローカルストレージ再生
            playInner();
        }
    }

    /**
     * ダウンロード情報取得.
     */
    private void setplayDownloadData() {

        //DBからダウンロード情報取得.
        VodDownloadEntity entity = TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(album_contents_id, contents_id);

        //ネットワーク再生時のURLを一時保持.
        String screenshotParamUrl = "";
        // Keeps the URL from an earlier network response before dataAttr2 is replaced; it stays
        // empty when there was no response or its URL is empty.
        if (dataAttr2 != null && dataAttr2.getPlayparam() != null) {
            if (dataAttr2.getPlayparam().getUrl() != null && dataAttr2.getPlayparam().getUrl().length() > 0) {
                screenshotParamUrl = dataAttr2.getPlayparam().getUrl();
            }
        }

        //パラメータ作成.
        dataAttr2 = new PlayerParamV2ResponseBean.DataAttr();

        //movie_url.
        dataAttr2.setPlayparam(new PlayParamBaseDataAttr.Playparam());
        dataAttr2.getPlayparam().setUrl(entity.movie_url);
        // Example: after an online response the network URL is kept here while the playback URL
        // becomes the stored movie_url.
        VodDownloadScreenshotParamUrl = screenshotParamUrl;

        //thumbnailset.
        PlayParamBaseDataAttr.Thumbnailset thumbnailset = null;
        if (entity.thumbnailset_serializable != null) {
            // Rebuilds the object from the bytes stored in the row; the cast assumes the stored
            // data was a Thumbnailset.
            thumbnailset = (PlayParamBaseDataAttr.Thumbnailset) RenewalUtil.deSerialize(entity.thumbnailset_serializable);
        }
        dataAttr2.setThumbnailset(thumbnailset);

        //subtitle.
        dataAttr2.setSubtitle(new PlayParamBaseDataAttr.Subtitle());
        dataAttr2.getSubtitle().setDfxp(new PlayParamBaseDataAttr.Subtitle.Dfxp());
        PlayParamBaseDataAttr.Subtitle.Dfxp dfxp = null;
        if (entity.subtitle_dfxp_serializable != null) {
            dfxp = (PlayParamBaseDataAttr.Subtitle.Dfxp) RenewalUtil.deSerialize(entity.subtitle_dfxp_serializable);
        }
        // Null when the row has no stored subtitle.
        dataAttr2.getSubtitle().setDfxp(dfxp);

        //playlog.
        dataAttr2.setPlaylog(new PlayParamBaseDataAttr.Playlog());
        dataAttr2.getPlaylog().setKey(entity.playlog_key);

        // 番組に必要なsmallの画像の取得
        smalls = null;
        if (thumbnailset != null) {
            smalls = thumbnailset.getSmall();
        }
    }

    /**
     * プレイヤー再生用パラメータ取得
     */
    protected void getPlayerParam() {
        // First request: sends the ids, the movie id and the country code from play's lookup.
        PlayerParamRequestBean param = new PlayerParamRequestBean();
        param.setComposed_contents_id(album_contents_id);
        param.setContents_id(contents_id);
        param.setMovie_id(movie_id);
        // Here the device code follows ChromeCastManager's live connection state, while the choice
        // of cast or local playback below uses the isChromeCastConnnected field.
        if (ChromeCastManager.getInstance().isConnected()) {
            param.setDevice_cd(13);
        } else {
            param.setDevice_cd(device_cd);
        }
        param.setC(countryCode);

        PlayerParamTask task = new PlayerParamTask();
        task.setListener(new PlayerParamTaskListener() {

            @Override
            public void playerParamOnResponse(PlayerParamResponseBean responseBean) {
                try {
                    // The dialog is hidden first, whatever the result of the response.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                    // A null response or head only hides the dialog; a null result code throws and
                    // ends in the catch, which calls showError.
                    if (responseBean != null && responseBean.getHead() != null) {
                        // A result code that starts with "E" is an error: a toast is shown and the
                        // player removal is queued.
                        if (responseBean.getHead().getResultCode().startsWith("E")) {
                            // エラー応答の場合の処理
                            ToastManager.showErrToast(me, 1);
                            removePlayer();
                        } else {
                            // These values are stored only for the cast fragment;
                            // prepareParamsForChrome passes them as s, a and d.
                            if (responseBean != null && responseBean.getData() != null) {
                                PlayerParamResponseBean.DataAttr dataAttr = responseBean.getData();
                                playerS = dataAttr.getS();
                                playerA = dataAttr.getA();
                                playerD = dataAttr.getD();
                                sqnscnsMap = dataAttr.getSqnscns();
                            }
                            // Playback goes ahead even when the response had no data, using the
                            // values from earlier calls.
                            if (isChromeCastConnnected) {
                                playWithChrome();
                            } else {
                                playInner();
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "playerParamOnResponse");
                    showError(e);
                }
            }

            @Override
            public void playerParamOnException(Exception e) {
                Timber.e(e, "playerParamOnException");
                // Called directly, not posted to the UI thread as in the other callbacks.
                hideProgressDialog();
                // The player cleanup and the non-stop listener run only when a player fragment
                // exists; the error is shown in both cases.
                if (playerFragment != null) {
                    playerFragment.setProgressBarVisibility(View.GONE);
                    removePlayer();
                    setOrientationPortrate();
                    if (playerParamOnExceptionListener != null) {
                        playerParamOnExceptionListener.exceptionOccurredInNonStopPlay();
                    }
                }
                showError(e);
            }

            @Override
            public void playerParamOnMentenance(BaseResponseBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                // The dialog is posted to the UI thread for hiding and the maintenance data is
                // passed to showMaintain.
                showMaintain(data);
            }
        });
        task.execute(param);
    }

    protected void getPlayerParamV2() {
        // Second request: no movie id or country code is sent, and the device code comes from
        // NPFHelper, with the cast variant used when isChromeCastConnnected is true.
        PlayerParamV2RequestBean param = new PlayerParamV2RequestBean();
        param.setComposed_contents_id(album_contents_id);
        param.setContents_id(contents_id);
        if (isChromeCastConnnected) {
            param.setDevice_cd(NPFHelper.getChromeCastDeviceCd());
        } else {
            param.setDevice_cd(NPFHelper.getDeviceCd());
        }
        PlayerParamV2Task task = new PlayerParamV2Task();
        task.setListener(new PlayerParamV2TaskListener() {

            @Override
            public void playerParamV2OnResponse(PlayerParamV2ResponseBean responseBean) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                    if (responseBean != null && responseBean.getHead() != null) {
                        if (responseBean.getHead().getResultCode().startsWith("E")) {
                            // エラー応答の場合の処理
                            ToastManager.showErrToast(me, 1);
                            removePlayer();
                        } else {
                            if (responseBean != null && responseBean.getData() != null) {
                                // This replaces the previous response; setplayDownloadData reads
                                // its URL before overwriting it for download playback.
                                dataAttr2 = responseBean.getData();
                                // A response without a thumbnail set leaves smalls null.
                                smalls = null;
                                if (dataAttr2.getThumbnailset() != null) {
                                    smalls = dataAttr2.getThumbnailset().getSmall();
                                }
                            }
                            if (isChromeCastConnnected) {
                                playWithChrome();
                            } else {
                                // For download playback the local data is applied after the
                                // network fetch, so the player gets the stored movie_url while the
                                // network URL is kept in VodDownloadScreenshotParamUrl.
                                if(isDownloadPlay) {
                                    //ローカルストレージ再生.
                                    setplayDownloadData();
                                }
                                //ネットワーク再生.
                                playInner();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Unlike the first request, this handler calls showError without logging.
                    showError(e);
                }
            }

            @Override
            public void playerParamV2OnException(Exception e) {
                Timber.e(e, "playerParamOnException");

                hideProgressDialog();
                if (playerFragment != null) {
                    playerFragment.setProgressBarVisibility(View.GONE);
                    removePlayer();
                    setOrientationPortrate();
                    if (playerParamOnExceptionListener != null) {
                        playerParamOnExceptionListener.exceptionOccurredInNonStopPlay();
                    }
                }
                showError(e);
            }

            @Override
            public void playerParamV2OnMentenance(BaseResponseBean data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showMaintain(data);
            }
        });
        task.execute(param);
    }

    protected boolean isPortrait() {
        // Reads the current resource configuration, not the orientation that was requested.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Builds a new Bundle on each call and then queues the fragment display; calling it again
     * before the message runs replaces the arguments the fragment will get.
     */
    protected void playInner() {
        // port_width etc.
        Point videoFrameSize = getVideoFrameSize();
        // Falls back to layout-param sizes when the frame has not been laid out yet; see
        // getVideoFrameSize.
        portWidth = videoFrameSize.x;
        portHeight = videoFrameSize.y;
        // oldWidth and oldHeight are updated only in portrait, so they keep the last portrait
        // size.
        if (isPortrait()) {
            oldWidth = portWidth;
            oldHeight = portHeight;
        }

        // The Bundle is replaced here, never changed in place, so a Bundle already given to a
        // fragment stays as it was.
        bundle = new Bundle();
        bundle.putInt("width", portWidth);
        bundle.putInt("height", portHeight);

        // 再生位置(レジューム位置)
        bundle.putInt("pos", continuePlayPos);

        // startSec and duration are 0 unless their setters were called first.
        bundle.putInt("startSec", startSec);
        bundle.putInt("duration", duration);
        bundle.putBoolean("isVod", isVod);

        // VOD mode needs setDataAttr first: the contents id, movie id and small image URL come
        // from dataAttr, not from the fields set by setParams.
        if (isVod) {
            bundle.putInt("albumContentsId", album_contents_id);
            bundle.putInt("contentsId", dataAttr.getContents_id());
            bundle.putString("movieId", dataAttr.getMovie_id());

            // player controll
            bundle.putString("c", countryCode);
            bundle.putInt("deviceCd", device_cd);
            bundle.putString("imageSmallUrl", dataAttr.getImage_small_url());
            bundle.putBoolean("existPrev", this.existPrev);
            bundle.putBoolean("existNext", this.existNext);
            // existPrev, existNext and isNextPlayable default to false.
            bundle.putBoolean("isPlayable", this.isNextPlayable);

            // 会員番号
            bundle.putInt("membershipNumber", membershipNumber);
            // 会員種別
            bundle.putInt("memberStatusLevel", memberStatusLevel);
        } else {
            // cntv
            bundle.putInt("contentsId", contents_id);
        }
        // setState is a one-shot flag: it is cleared here, so only the first player after it is
        // set gets the restored state.
        if (setState) {
            bundle.putBoolean("setState", setState);
            setState = false;
            bundle.putBoolean("isPaused", isPaused);
            bundle.putBoolean("isPlaying", isPlaying);
            bundle.putBoolean("notPlay", notPlay);
            bundle.putInt("playPos", playPos);
            bundle.putBoolean("isActivityPause", isActivityPause);
        }

        dispPlayer();
    }


    protected void checkAndDisplayControll(String query) {

    }


    /**
     * 現在視聴中の末端の番組の国情報を取得する
     */
    protected void getCntryCodeAtPlaying() {

    }


    /**
     * 現在視聴中の末端の番組のパラメータ情報を取得する.
     */
    protected void getPlayerParamAtPlaying() {

    }

    /**
     * 指定レイアウトの画面サイズを取得.
     */
    protected Point getVideoFrameSize(int layoutId) {
        int width = 0;
        int height = 0;
        // Returns (0, 0) when there is no such view.
        FrameLayout layout = (FrameLayout) findViewById(layoutId);
        if (layout != null) {
            width = layout.getWidth();
        }
        if (layout != null) {
            height = layout.getHeight();
        }
        // A frame not yet laid out measures 0 by 0, so the declared layout params are used; e.g.
        // match_parent width with a 200px height gives (-1, 200).
        if (layout != null
            && width == 0
            && height == 0) {
            width = layout.getLayoutParams().width;
            height = layout.getLayoutParams().height;
        }
        return new Point(width, height);
    }

    /**
     * Only forwards the size to the player fragment; with no player fragment nothing happens.
     */
    protected void setVideoFrameSize(int width, int height) {
        // fragment set
        if (playerFragment != null) {
            playerFragment.changeScreenSize(width, height);
        }
    }

    /**
     * isSaved is true after a restore from a Bundle that held the flag; setState asks the next
     * playInner to pass the restored player state.
     */
    protected boolean isSaved = false;
    protected boolean setState = false;
    private final String BUNDLE_TAG_IS_SAVED = "isSaved";
    // play params
    protected String playerS;
    protected String playerA;
    protected String playerD;
    // params
    protected boolean isNonStopPlay = false;
    /**
     * Copied into the VOD player arguments.
     */
    protected boolean existPrev = false;
    protected boolean existNext = false;
    protected boolean isNextPlayable = false;

    protected void setPlayerParamOnExceptionListener(PlayerParamOnExceptionListener listener) {
        playerParamOnExceptionListener = listener;
    }

    /**
     * Notified only from the parameter-request error handlers, and only when a player fragment
     * exists.
     */
    protected PlayerParamOnExceptionListener playerParamOnExceptionListener;
    // player params
    protected int portWidth;
    protected int portHeight;

    // player frame
    private int playerFrameId = -1;
    //player fragment id
    private int playerViewId = -1;

    /**
     * Removal looks fragments up by these tags, so only fragments added by the two display methods
     * are removed.
     */
    private final String FRAGMENT_TAG_PLAYER = "vodPlayer";
    private final String FRAGMENT_TAG_CHROME = "chromePlayer";

    /**
     * Shared argument Bundle built by playInner or prepareParamsForChrome and read by the display
     * methods and getBundleData.
     */
    private Bundle bundle;

    private final String BUNDLE_TAG_CUR_STORY_ATTR_POS = "curStoryAttrPos";

    /**
     * Resume position sent as pos; 0 unless setContinuePlayPos was called.
     */
    private int continuePlayPos = 0;

    private int startSec = 0;

    private int duration = 0;

    private boolean isVod = false;

    // extras
    private int contents_id;
    private int album_contents_id;
    // cntv
    private String movie_id;
    /**
     * Sent in the first request when not casting, and in the VOD arguments.
     */
    private int device_cd = 3;
    // country code
    private String countryCode;

    // 会員番号
    private int membershipNumber = -1;

    //会員種別
    private int memberStatusLevel = -1;


    @Override
    protected void onResume() {
        super.onResume();
        // Replays fragment operations buffered while paused, after the activity is resumed.
        fragmentOperationHandler.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here until onResume, fragment operations are buffered instead of run.
        fragmentOperationHandler.pause();
    }




    @Override
    protected void setPlayerFragment(PlayerFragment fragment) {
        playerFragment = fragment;
    }

    @Override
    protected PlayerFragment getPlayerFragment() {
        return playerFragment;
    }

    /**
     * Detaches and removes in one transaction; if the tag is not found nothing changes, so
     * repeated removals are harmless.
     */
    public void removePlayerFragment(String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.detach(fragment);
            transaction.remove(fragment);
            transaction.commit();
            // Clears the reference whichever tag was removed.
            setPlayerFragment(null);
        }
    }

    // fragment process ended
    public void completePlay() {
        // Forces portrait and then queues the player removal through visibleWaitingPage.
        setOrientationPortrate();
        visibleWaitingPage();
    }


    /**
     * プレイヤーを削除する
     */
    @Override
    protected void visibleWaitingPage() {
        removePlayer();
    }

    /**
     * 縦向きの強制
     */
    public void setOrientationPortrate() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

// Video fragment
// ===============================================================================
    //////////////////////////////////////////
    // ***** VideoFragmentListener *****
    //////////////////////////////////////////

    public PlayerFragment.OnPlayerActionListener onPlayerActionListener = null;
    public PlayerFragment.OnChangedLimitUserInfo onChangedLimitUserInfo = null;
    public View.OnClickListener mpClickListener = null;


    /**
     * Must be called before VOD playback, because playInner and prepareParamsForChrome read
     * dataAttr without a null check.
     */
    public void setDataAttr(MovieDetailResponseBean.Episode_list_info dataAttr) {
        this.dataAttr = dataAttr;
    }

    private MovieDetailResponseBean.Episode_list_info dataAttr;

    // ChromeCast
    public Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap;

    // data response
    public PlayerParamV2ResponseBean.DataAttr dataAttr2;


    /**
     * Set movie and episode titles.
     *
     * @param movieTitle
     * @param episodeTitle
     */
    public void setMovieTitle(String movieTitle, String episodeTitle) {
        this.movieTitle = movieTitle;
        this.episodeTitle = episodeTitle;
    }

    public String movieTitle;
    public String episodeTitle;

    public PlayerFragment.OnPlayerScreenshotListener onPlayerScreenshotListener;
    public PlayerFragment.OnPlayerCloseListener onPlayerCloseListener;


    protected int getDeviceCode() {
        return device_cd;
    }

    protected String getCountryCode() {
        return countryCode;
    }


    //--------------------------------------------------------
//
//	Message for fragment operations
//
//--------------------------------------------------------
    private abstract class PauseHandler extends Handler {
        /**
         * Holds the paused flag and the FIFO buffer of messages that arrived while paused.
         */
        private boolean paused;
        final Vector<Message> messageQueueBuffer = new Vector<Message>();

        /**
         * The flag is cleared first, then each buffered message is sent again in arrival order;
         * each one is handled on a later looper turn, and it is buffered again if pause is called
         * before then.
         */
        public final void resume() {
            paused = false;
            while (messageQueueBuffer.size() > 0) {
                Message msg = messageQueueBuffer.elementAt(0);
                messageQueueBuffer.removeElementAt(0);
                sendMessage(msg);
            }
        }

        public final void pause() {
            paused = true;
        }

        @Override
        public final void handleMessage(Message msg) {
            // A copy is stored because the looper recycles the original Message once handleMessage
            // returns.
            if (paused) {
                if (storeMessage(msg)) {
                    Message msgCopy = new Message();
                    msgCopy.copyFrom(msg);
                    messageQueueBuffer.add(msgCopy);
                }
            } else {
                processMessage(msg);
            }
        }

        protected abstract void processMessage(Message msg);

        /**
         * Returning false drops a message that arrives while paused.
         */
        protected abstract boolean storeMessage(Message message);
    }

    protected class ConcreteHandler extends PauseHandler {

        @Override
        protected void processMessage(Message msg) {
            // Only messages tagged with MSG_WHAT are handled; arg1 picks the operation and unknown
            // codes are ignored.
            if (msg.what == MSG_WHAT) {
                switch (msg.arg1) {
                    case MSG_DISP_FRAGMENT:
                        dispPlayerInner();
                        break;
                    case MSG_REMOVE_FRAGMENT:
                        removePlayerInner();
                        break;
                    case MSG_DISP_CHROME_FRAGMENT:
                        dispChromePlayerInner();
                        break;
                    case MSG_REMOVE_CHROME_FRAGMENT:
                        removeChromePlayerInner();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        protected boolean storeMessage(Message message) {
            // Every message is kept, so no fragment operation is lost while paused.
            return true;
        }

    }

    /**
     * arg1 codes read by ConcreteHandler; MSG_WHAT marks a message as a fragment operation.
     */
    protected static final int MSG_DISP_FRAGMENT = 1;
    protected static final int MSG_REMOVE_FRAGMENT = 2;
    protected static final int MSG_WHAT = 4609089;
    protected static final int MSG_DISP_CHROME_FRAGMENT = 3;
    protected static final int MSG_REMOVE_CHROME_FRAGMENT = 4;

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so it
     * runs on that thread's looper.
     */
    protected ConcreteHandler fragmentOperationHandler = new ConcreteHandler();

    protected void dispPlayer() {
        // Display and removal never run inline: even when resumed, the fragment operation happens
        // on a later looper turn.
        Message msg = Message.obtain();
        msg.what = MSG_WHAT;
        msg.arg1 = MSG_DISP_FRAGMENT;
        fragmentOperationHandler.sendMessage(msg);
    }

    protected void dispChromePlayer() {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT;
        msg.arg1 = MSG_DISP_CHROME_FRAGMENT;
        fragmentOperationHandler.sendMessage(msg);
    }

    protected void removePlayer() {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT;
        msg.arg1 = MSG_REMOVE_FRAGMENT;
        fragmentOperationHandler.sendMessage(msg);
    }

    protected  void removeChromePlayer() {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT;
        msg.arg1 = MSG_REMOVE_CHROME_FRAGMENT;
        fragmentOperationHandler.sendMessage(msg);
    }

    /**
     * Picks cast or local playback in both response handlers, and the device code in the second
     * request.
     */
    protected boolean isChromeCastConnnected = false;

    protected void playWithChrome() {
        // The Bundle must be built before the display message is processed, since
        // dispChromePlayerInner reads it then.
        prepareParamsForChrome();
        dispChromePlayer();
    }

    /**
     * Unlike playInner, this omits isVod, member info, controls and restored state, and adds s, a
     * and d from the first parameter response.
     */
    protected void prepareParamsForChrome() {
        // port_width etc.
        Point videoFrameSize = getVideoFrameSize();
        portWidth = videoFrameSize.x;
        portHeight = videoFrameSize.y;
        if (isPortrait()) {
            oldWidth = portWidth;
            oldHeight = portHeight;
        }

        bundle = new Bundle();

        bundle.putString("s", playerS);
        bundle.putString("a", playerA);
        bundle.putString("d", playerD);
        bundle.putInt("width", portWidth);
        bundle.putInt("height", portHeight);

        // 再生位置(レジューム位置)
        bundle.putInt("pos", continuePlayPos);
        bundle.putInt("startSec", startSec);
        bundle.putInt("duration", duration);

        if (isVod) {
            bundle.putInt("albumContentsId", album_contents_id);
            bundle.putInt("contentsId", dataAttr.getContents_id());
            bundle.putString("movieId", dataAttr.getMovie_id());
            bundle.putString("imageSmallUrl", dataAttr.getImage_small_url());
        }
    }

    /**
     * When true, a successful second parameter response is replaced by the local download data
     * before playInner.
     */
    public boolean isDownloadPlay = false;   //ローカルストレージ再生.
    public String VodDownloadScreenshotParamUrl = "";

    protected Bundle getBundleData() {
        // Null until playInner or prepareParamsForChrome has run.
        if (bundle != null) {
            return bundle;
        }
        return null;
    }
}
