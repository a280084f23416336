/*
 * Base activity that shows a video player fragment once playback parameters have been fetched from
 * the server in two asynchronous steps. play() first asks BgnBroker for a country code, then
 * getPlayerParam() sends a PlayerParamTask, and a successful response flows through playInner()
 * into a Bundle that becomes the new PlayerFragment's arguments. Adding and removing the fragment
 * go through fragmentOperationHandler as messages; the handler is paused in onPause and resumed in
 * onResume, so requests made while paused are held and replayed later. Subclasses set the view and
 * frame ids, call setParams (and setDataAttr when setIsVod is used) and then call play(). Playback
 * state saved with the instance is restored into fields and handed to the next fragment only when
 * setState is true.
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
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.listener.VideoFragmentListener;

import java.util.Map;
import java.util.Vector;

/**
 * 動画再生を実現するためのActivity
 */
public class PlayerBaseActivity extends ScalingViewBaseActivity implements VideoFragmentListener {

    /**
     * Values of arg1 that ConcreteHandler uses to choose between adding and removing the player
     * fragment.
     */
    protected final static int MSG_DISP_FRAGMENT = 1;
    protected final static int MSG_REMOVE_FRAGMENT = 2;
    /**
     * Tag in Message.what marking a message as a fragment operation; processMessage ignores any
     * message with another what value.
     */
    protected final static int MSG_WHAT = 4609089;

    private final String BUNDLE_TAG_CUR_STORY_ATTR_POS = "curStoryAttrPos";
    /**
     * Saved as true on every onSaveInstanceState, so isSaved reads true only in an instance
     * restored from saved state.
     */
    private final String BUNDLE_TAG_IS_SAVED = "isSaved";

    protected boolean isSaved = false;

    private int album_contents_id;
    private int contents_id;
    private String movie_id;
    private String countryCode;

    /**
     * Filled from the player parameter response and passed to the fragment under the keys "s", "a"
     * and "d".
     */
    protected String playerS;
    protected String playerA;
    protected String playerD;
    /**
     * Set from the response data when present; public so other classes can read it.
     */
    public Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap;

    //restore状態
    protected boolean setState = false;
    /**
     * Fragment playback state read back in onRestoreInstanceState; copied into the bundle only
     * when setState is true.
     */
    private boolean isPaused;
    private boolean isPlaying;
    private boolean notPlay;
    private int playPos;
    private boolean isActivityPause;

    protected boolean isNonStopPlay = false;

    /**
     * Passed to the fragment only on the VOD path; isNextPlayable goes under the key "isPlayable".
     */
    protected boolean existPrev = false;
    protected boolean existNext = false;
    protected boolean isNextPlayable = false;

    // サイズ設定用のパラメータ
    protected int portWidth;
    protected int portHeight;

    /**
     * Stay -1 until a subclass sets them; view lookups and the fragment replace use these ids.
     */
    private int playerFrameId = -1;
    private int playerViewId = -1;

    private final String FRAGMENT_TAG_PLAYER = "vodPlayer";

    /**
     * Sent to the fragment as "pos", "startSec" and "duration"; all stay 0 unless a subclass sets
     * them.
     */
    private int continuePlayPos = 0;
    private int startSec = 0;
    private int duration = 0;

    /**
     * Set only by setIsVod and never cleared here, so once set every later playInner takes the VOD
     * branch.
     */
    private boolean isVod = false;
    /**
     * Sent in both the parameter request and the fragment bundle; this class never changes it.
     */
    private int device_cd = 3;

    /**
     * Dereferenced by playInner when isVod is true, so setDataAttr must be called before playback
     * starts in that mode.
     */
    private MovieDetailResponseBean.Episode_list_info dataAttr;

    /**
     * Built by playInner and read later by dispPlayerInner when the handler delivers the display
     * request, so the fragment always gets the most recently built bundle.
     */
    private Bundle bundle;

    /**
     * Handler
     */
    protected ConcreteHandler fragmentOperationHandler = new ConcreteHandler();

    /**
     * 一時停止中に受けたメッセージを保持し、再開時に送り直すHandler
     */
    private abstract class PauseHandler extends Handler {
        private boolean paused;

        /**
         * Copies of messages that arrived while paused, kept in arrival order.
         */
        final Vector<Message> messageQueueBuffer = new Vector<Message>();

        /**
         * Replays the buffer first in, first out. sendMessage queues each copy again rather than
         * running it here, so if pause() is called before delivery the copy is buffered again.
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
            // The Looper recycles the original Message once handleMessage returns, so a copy is
            // what gets stored.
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

        protected abstract boolean storeMessage(Message msg);
    }

    protected class ConcreteHandler extends PauseHandler {
        @Override
        protected void processMessage(Message msg) {
            // Only messages carrying MSG_WHAT are handled; an unknown arg1 is ignored without
            // error.
            if (msg.what == MSG_WHAT) {
                switch (msg.arg1) {
                    case MSG_DISP_FRAGMENT:
                        dispPlayerInner();
                        break;
                    case MSG_REMOVE_FRAGMENT:
                        removePlayerInner();
                        break;
                }
            }
        }

        @Override
        protected boolean storeMessage(Message msg) {
            // Every message that arrives while paused is kept, so no fragment request is dropped.
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests removal of any fragment already attached under the player tag, so a new
        // activity never starts with a stale player.
        removePlayer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BUNDLE_TAG_IS_SAVED, true);

        // Playback fields are written only when a fragment exists; otherwise restore reads the
        // defaults false and 0.
        PlayerFragment pf = getPlayerFragment();
        if (pf != null) {
            outState.putBoolean("isPaused", pf.getIsPaused());
            outState.putBoolean("isPlaying", pf.getIsPlaying());
            outState.putBoolean("notPlay", pf.getNotPlay());
            outState.putInt("playPos", pf.getPlayPos());
            outState.putBoolean("isActivityPause", pf.getIsActivityPause());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Missing keys read as false or 0, which matches the case where no fragment was saved.
        isSaved = savedInstanceState.getBoolean(BUNDLE_TAG_IS_SAVED);
        isPaused = savedInstanceState.getBoolean("isPaused");
        isPlaying = savedInstanceState.getBoolean("isPlaying");
        notPlay = savedInstanceState.getBoolean("notPlay");
        playPos = savedInstanceState.getInt("playPos");
        isActivityPause = savedInstanceState.getBoolean("isActivityPause");
    }

    @Override
    protected int getVideoViewId() {
        return playerViewId;
    }

    protected void setVideoViewId(int id) {
        this.playerViewId = id;
    }

    protected void setVideoFrameId(int id) {
        this.playerFrameId = id;
    }

    protected void setStartSec(int startSec) {
        this.startSec = startSec;
    }

    protected void setDuration(int duration) {
        this.duration = duration;
    }

    protected void setContinuePlayPos(int pos) {
        this.continuePlayPos = pos;
    }

    protected void setIsVod() {
        this.isVod = true;
    }

    protected Point getVideoFrameSize() {
        return getVideoFrameSize(playerFrameId);
    }

    /**
     * Replaces whatever occupies playerViewId with a fresh fragment tagged "vodPlayer"; if
     * playInner never ran, bundle is null and the fragment gets no arguments.
     */
    protected void dispPlayerInner() {
        FragmentManager manager = getFragmentManager();

        PlayerFragment pf = new PlayerFragment();
        pf.setArguments(bundle);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(playerViewId, pf, FRAGMENT_TAG_PLAYER);
        transaction.commit();

        setPlayerFragment(pf);
    }

    /**
     * 動画プレイヤー削除処理
     */
    public void removePlayerInner() {
        // Removal is by tag, so it finds the fragment even if playerFragment no longer points to
        // it.
        removePlayerFragment(FRAGMENT_TAG_PLAYER);
    }

    /*
     * プレイヤー起動コード
     */
    protected void setParams(int album_contents_id, int contents_id, String movie_id) {
        this.contents_id = contents_id;
        this.album_contents_id = album_contents_id;
        this.movie_id = movie_id;
    }

    /**
     * Step one of playback: the progress dialog stays up until a later response or error path
     * hides it.
     */
    protected void play() {
        // プログレス表示開始
        showProgressDialog(getString(R.string.search_result_server_progress));
        // サーバ
        Property.initialize(this);
        // BGNライブラリ初期化
        BgnBroker sbc = new BgnBroker(this.getApplicationContext(), "http://init.example/if/init.php");
        sbc.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {
            /*
             * 正常
             */
            @Override
            public void getCntryCdOnResponse(String cd) {
                // The country code is stored before the second request because getPlayerParam
                // reads it from this field.
                countryCode = cd;
                getPlayerParam();
            }

            /*
             * 異常
             */
            @Override
            public void getCntryCdOnException(Exception e) {

                e.printStackTrace();
                // The dialog is hidden through runOnUiThread because the listener may be called
                // off the UI thread.
                PlayerBaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                ToastManager.showErrToast(me, 1);
            }
        });
        sbc.getCntryCdProcess();
    }

    /**
     * 動画再生時パラメータ情報取得
     */
    protected void getPlayerParam() {
        // Combines the ids from setParams with the country code from step one and the fixed device
        // code.
        PlayerParamRequestBean request = new PlayerParamRequestBean();
        request.setComposed_contents_id(album_contents_id);
        request.setContents_id(contents_id);
        request.setMovie_id(movie_id);
        request.setDevice_cd(device_cd);
        request.setC(countryCode);

        PlayerParamTask task = new PlayerParamTask();
        task.setListener(new PlayerParamTaskListener() {

            @Override
            public void playerParamOnResponse(PlayerParamResponseBean response) {
                try {
                    PlayerBaseActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                    // When the response or its head is null, only the dialog is hidden; no toast
                    // is shown and no player is added.
                    if (response != null && response.getHead() != null) {
                        String resultCode = response.getHead().getResultCode();

                        // A result code beginning with "E" counts as an error; a null code throws
                        // NullPointerException, which the catch below passes to showError.
                        if (resultCode.startsWith("E")) {
                            ToastManager.showErrToast(me, 1);
                            removePlayer();
                        } else {

                            // Without data, the previous player values are kept and playInner
                            // still runs.
                            if (response != null && response.getData() != null) {
                                PlayerParamResponseBean.DataAttr data = response.getData();
                                playerS = data.getS();
                                playerA = data.getA();
                                playerD = data.getD();
                                sqnscnsMap = data.getSqnscns();
                            }

                            playInner();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(e);
                }
            }

            @Override
            public void playerParamOnException(final Exception e) {
                e.printStackTrace();
                PlayerBaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        if (playerFragment != null) {
                            playerFragment.setProgressBarVisibility(View.GONE);
                            removePlayer();
                            setOrientationPortrate();
                        } else {
                            showError(e);
                        }
                    }
                });
            }

            @Override
            public void playerParamOnMentenance(BaseResponseBean response) {
                PlayerBaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showMaintain(response);
            }
        });
        task.execute(request);
    }

    protected boolean isPortrait() {
        Configuration config = getResources().getConfiguration();

        return config.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The frame is measured now; if its view is missing or not yet laid out, the width and height
     * are 0 x 0.
     */
    protected void playInner() {
        Point videoFrameSize = getVideoFrameSize();
        portWidth = videoFrameSize.x;
        portHeight = videoFrameSize.y;

        // oldWidth and oldHeight are updated only in portrait, so they keep the portrait size
        // while the screen is in landscape.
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
        bundle.putInt("pos", continuePlayPos);
        bundle.putInt("startSec", startSec);
        bundle.putInt("duration", duration);
        bundle.putBoolean("isVod", isVod);

        // On the VOD path the contents and movie ids come from dataAttr, not from setParams; only
        // the album id comes from setParams.
        if (isVod) {
            bundle.putInt("albumContentsId", album_contents_id);
            bundle.putInt("contentsId", dataAttr.getContents_id());
            bundle.putString("movieId", dataAttr.getMovie_id());
            bundle.putString("c", countryCode);
            bundle.putInt("deviceCd", device_cd);
            bundle.putString("imageSmallUrl", dataAttr.getImage_small_url());
            // ストーリー前後情報を設定
            bundle.putBoolean("existPrev", existPrev);
            bundle.putBoolean("existNext", existNext);
            bundle.putBoolean("isPlayable", isNextPlayable);
        } else {
            bundle.putInt("contentsId", contents_id);
        }

        // setState is used once: it is cleared right after the restored state is copied, so the
        // next playInner starts without it.
        if (setState) {
            bundle.putBoolean("setState", setState);
            setState = false;
            bundle.putBoolean("isPaused", isPaused);
            bundle.putBoolean("isPlaying", isPlaying);
            bundle.putBoolean("notPlay", notPlay);
            bundle.putInt("playPos", playPos);
            bundle.putBoolean("isActivityPause", isActivityPause);
        }

        // The fragment is added through the handler rather than directly, so a request made while
        // paused waits until onResume.
        dispPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removePlayer();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            int action = event.getAction();
            int keyCode = event.getKeyCode();

            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // On back-key down the fragment is paused first; the event then goes on to
                    // normal handling, so back still works as usual.
                    if (action == KeyEvent.ACTION_DOWN) {
                        if (playerFragment != null) {
                            playerFragment.onPause();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Any failure while handling the key is logged and the event is still passed to super.
            BLog.e(getClass().getName(), e);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns (0, 0) when the id finds no view or the view has not been measured yet.
     */
    protected Point getVideoFrameSize(int layoutId) {
        FrameLayout playerScreen = (FrameLayout) findViewById(layoutId);
        int width = 0;
        int height = 0;

        if (playerScreen != null) {
            width = playerScreen.getWidth();
            height = playerScreen.getHeight();
        }
        return new Point(width, height);
    }

    protected void setVideoFrameSize(int width, int height) {
        // Does nothing when no player fragment is shown.
        if (playerFragment != null)
            playerFragment.changeScreenSize(width, height);
    }

    @Override
    protected void setPlayerFragment(PlayerFragment pf) {
        this.playerFragment = pf;
    }

    @Override
    protected PlayerFragment getPlayerFragment() {
        return this.playerFragment;
    }

    public void removePlayerFragment(String tag) {
        FragmentManager manager = getFragmentManager();
        Fragment droidplayer = manager.findFragmentByTag(tag);
        if (droidplayer != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Detach and remove happen in one commit; playerFragment is cleared only when a
            // fragment with the tag was found.
            transaction.detach(droidplayer);
            transaction.remove(droidplayer);
            transaction.commit();

            setPlayerFragment((PlayerFragment) null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Home pauses the fragment and then finishes the activity; super still gets the item
            // afterwards.
            if (item.getItemId() == android.R.id.home) {
                if (playerFragment != null) {
                    playerFragment.onPause();
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getVideoFrameId() {
        return playerFrameId;
    }

    @Override
    protected void visibleWaitingPage() {
        // In this class the waiting page means only that the player is removed.
        removePlayer();
    }

    /**
     * Called when playback ends: the screen goes back to portrait, then the player is removed.
     */
    public void completePlay() {
        this.setOrientationPortrate();
        this.visibleWaitingPage();
    }

    public void setOrientationPortrate() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setDataAttr(MovieDetailResponseBean.Episode_list_info _dataAttr) {
        dataAttr = _dataAttr;
    }

    protected int getDeviceCode() {
        return this.device_cd;
    }

    protected String getCountryCode() {
        return countryCode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumed after super.onResume so that buffered add or remove requests replay only once
        // the activity is running again.
        fragmentOperationHandler.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused after super.onPause; from here on, fragment requests are buffered instead of
        // committed.
        fragmentOperationHandler.pause();
    }

    /*
     * fragmentOperationHandler用リクエスト用処理
     */
    protected void dispPlayer() {
        // Taken from the Message pool and posted instead of called directly, so the add waits for
        // the next loop pass and for any pause to end.
        Message msg = Message.obtain();
        msg.what = MSG_WHAT;
        msg.arg1 = MSG_DISP_FRAGMENT;
        fragmentOperationHandler.sendMessage(msg);
    }

    /**
     * Same path as dispPlayer; the removal is queued on the handler, not done at once.
     */
    protected void removePlayer() {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT;
        msg.arg1 = MSG_REMOVE_FRAGMENT;
        fragmentOperationHandler.sendMessage(msg);
    }
}
