/*
 * Hosts a child video player fragment and feeds it from playback-parameter requests, either on the
 * device or through a Chromecast session. play() resolves a country code and then calls
 * getPlayerParam(). Depending on the cast flag, its response leads to playInner() for local
 * playback or to playWithChrome(). Both build the argument bundle and post a display request.
 * Every fragment add or remove goes through fragmentOperationHandler, which buffers operations
 * between onPause() and onResume() and then replays them. Playback state captured in
 * onSaveInstanceState() is kept in saveInstanceStateBundle, and onResume() uses it to rebuild the
 * player from the stored history position.
 */
package com.brinoren.sfs.tenant.module.base.renewal.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtato.core.Property;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.GetCntryCdTaskListener;
import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.NoConnectionException;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.TransientNetworkDisconnectionException;
import com.brinoren.sfs.common.ui.dialog.renewal.ErrorV4Dialog;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.PlayerParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.PlayerParamV2Task;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.PlayerParamV2TaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.activity.BaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.vod.fragment.listener.VideoFragmentListener;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.PlayerV4Fragment;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.task.listener.PlayerParamOnExceptionListener;

import java.io.Serializable;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PlayerBaseCompatFragment extends ScalingViewBaseCompatFragment implements VideoFragmentListener {
    /**
     * Values carried in Message.arg1; ConcreteHandler.processMessage maps each one to its matching
     * *Inner method.
     */
    protected static final int MSG_DISP_FRAGMENT = 1;
    protected static final int MSG_REMOVE_FRAGMENT = 2;
    protected static final int MSG_DISP_CHROME_FRAGMENT = 3;
    protected static final int MSG_REMOVE_CHROME_FRAGMENT = 4;
    private final String BUNDLE_TAG_CUR_STORY_ATTR_POS = "curStoryAttrPos";
    private final String BUNDLE_TAG_IS_SAVED = "isSaved";
    /**
     * Shared what value for the four operations; processMessage ignores any message whose what
     * differs.
     */
    protected static final int MSG_WHAT = 4609089;
    /**
     * Playback flags restored from saved state; they reach the player bundle only on a playInner()
     * call made while setState is true.
     */
    protected boolean isSaved = false;
    private boolean isPaused;
    private boolean isPlaying;
    private boolean notPlay;
    private int playPos;
    private boolean isActivityPause;
    /**
     * One-shot flag: playInner() copies the restored playback flags into the bundle and then
     * clears it, so only the next player created receives them.
     */
    protected boolean setState = false;
    /**
     * Filled from PlayerParamResponseBean data in getPlayerParamAtPlaying() and passed to the
     * player under the keys "s", "a" and "d".
     */
    protected String playerS;
    protected String playerA;
    protected String playerD;
    /**
     * Frame size measured on each playInner()/prepareParamsForChrome() call and passed as
     * "width"/"height".
     */
    protected int portWidth;
    protected int portHeight;
    /**
     * Small thumbnail entries from the latest V2 response; reset to null when a response with data
     * has no thumbnail set.
     */
    public String[] smalls;
    protected boolean isNonStopPlay = false;
    protected boolean existPrev = false;
    protected boolean existNext = false;
    protected boolean isNextPlayable = false;
    protected boolean isCollectionPlayer = false;
    /**
     * Passed as a long under "collectionPlayEndPos"; stays -1 unless a subclass sets it.
     */
    protected long collectionPlayEndPos = -1;
    /**
     * Both stay -1 until a subclass calls the setters; findViewById(-1) finds nothing, so the
     * measured frame size is then 0 x 0.
     */
    private int playerFrameId = -1;
    private int playerViewId = -1;

    private int album_contents_id;
    private int contents_id;
    private String movie_id;

    /**
     * Set by the country-code callback before player parameters are requested; passed under "c"
     * for VOD and in the V1 request.
     */
    private String countryCode;

    /**
     * player fragment tag name.
     */
    private final String FRAGMENT_TAG_PLAYER = "vodPlayer";
    private final String FRAGMENT_TAG_CHROME = "chromePlayer";

    private BaseCompatActivity baseCompatActivity;

    /**
     * Sent as "pos"; onResume() overwrites it with the history stop position when one exists for
     * contents_id.
     */
    private int continuePlayPos = 0;
    private int startSec = 0;
    private int duration = 0;
    private boolean isVod = false;

    /**
     * Rebuilt from scratch by each bundle-building path; dispPlayerInner() hands it to the new
     * PlayerV4Fragment as its arguments.
     */
    private Bundle bundle;

    private attachment_contents_info contentsInfo;

    private MovieDetailResponseBean.Episode_list_info dataAttr;
    /**
     * Replaced from each successful V1 response and put into the VOD bundle under the key
     * "dataAttr".
     */
    public Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap;

    /**
     * Default device code for the bundle's "deviceCd" and for V1 requests made while no cast
     * session is connected.
     */
    private int device_cd = 3;

    /**
     * Set to true only in checkAndDisplayControll(); it selects the cast device code and the
     * chrome path in both response handlers.
     */
    protected boolean isChromeCastConnnected = false;
    private boolean isRequesting = false;
    protected int membershipNumber = 0;

    /**
     * Clone of the outState taken in onSaveInstanceState(); onResume() reads it once and sets it
     * back to null.
     */
    private Bundle saveInstanceStateBundle;
    /**
     * Told about failures only in the V2 exception path, and only while a player fragment exists.
     */
    protected PlayerParamOnExceptionListener playerParamOnExceptionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Queues the removal of any child fragment tagged "vodPlayer", such as one restored from
        // saved state, before a new player is shown.
        removePlayer();
        // Throws ClassCastException if the host activity is not a BaseCompatActivity; many later
        // calls depend on this reference.
        baseCompatActivity = (BaseCompatActivity) getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Timber.d("onSaveInstanceState()");
        super.onSaveInstanceState(outState);
        // Saved state always carries isSaved = true, which onCreateView() reads back on
        // recreation.
        outState.putBoolean("isSaved", true);

        PlayerV4Fragment playerFragment = getPlayerFragment();

        if (playerFragment != null) {
            // Player state is captured only after playback has passed position 0. Otherwise
            // saveInstanceStateBundle keeps its previous value, so onResume() does not rebuild the
            // player.
            if (0 < playerFragment.getPlayPos()) {
                outState.putBoolean("isPaused", playerFragment.getIsPaused());
                outState.putBoolean("isPlaying", playerFragment.getIsPlaying());
                outState.putBoolean("notPlay", playerFragment.getNotPlay());
                outState.putInt("playPos", playerFragment.getPlayPos());
                outState.putBoolean("isActivityPause", playerFragment.getIsActivityPause());

                // The copy lets onResume() on this same instance rebuild the player without
                // waiting for a new onCreateView().
                saveInstanceStateBundle = (Bundle) outState.clone();
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        Timber.d("onCreateView()");

        // On recreation the flags are read back; keys missing because position was 0 default to
        // false and 0.
        if (savedInstanceState != null) {
            isSaved = savedInstanceState.getBoolean("isSaved");
            isPaused = savedInstanceState.getBoolean("isPaused");
            isPlaying = savedInstanceState.getBoolean("isPlaying");
            notPlay = savedInstanceState.getBoolean("notPlay");
            playPos = savedInstanceState.getInt("playPos");
            isActivityPause = savedInstanceState.getBoolean("isActivityPause");
        }

        // Returns null, so this class inflates no view of its own.
        return null;
    }

    @Override
    public Context getBaseContext() {
        // Requires an attached fragment; getActivity() is null otherwise.
        return getActivity().getBaseContext();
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

    protected void setStartSec(int sec) {
        this.startSec = sec;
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
     * Runs from the handler. replace() drops whatever sits in the playerViewId container, and the
     * "vodPlayer" tag lets removePlayerInner() find the new player. The reference is stored right
     * away even though commit() applies later, so the player can be used before the transaction
     * runs. The bundle must already be built, as playInner() does.
     */
    protected void dispPlayerInner() {

        FragmentManager fm = getChildFragmentManager();
        PlayerV4Fragment vodPlayerFragment = new PlayerV4Fragment();

        vodPlayerFragment.setArguments(bundle);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(playerViewId, vodPlayerFragment, FRAGMENT_TAG_PLAYER);
        ft.commit();
        setPlayerFragment(vodPlayerFragment);

    }

    protected void dispChromePlayerInner() {
        getFragmentManager();
    }

    /**
     * Called only from the handler, so it runs outside the paused window.
     */
    public void removePlayerInner() {
        removePlayerFragment(FRAGMENT_TAG_PLAYER);
    }

    public void removeChromePlayerInner() {
        removePlayerFragment(FRAGMENT_TAG_CHROME);
    }

    /**
     * Only movie_id is specific to the V1 request; both request types use the two ids.
     */
    protected void setParams(int album_contents_id, int contents_id, String movie_id) {
        this.contents_id = contents_id;
        this.album_contents_id = album_contents_id;
        this.movie_id = movie_id;
    }

    /**
     * Shows a progress dialog, then resolves the country code; each callback path hides the dialog
     * again.
     */
    protected void play() {
        showProgressDialog(getString(R.string.search_result_server_progress));

        Property.initialize(baseCompatActivity);
        final BgnBroker entry = new BgnBroker(baseCompatActivity, "http://api.example/if/init.php");
        entry.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {
            @Override
            public void getCntryCdOnResponse(String cntry_cd) {
                // Kept for the player bundle and getCountryCode(); the V2 request itself does not
                // carry it.
                countryCode = cntry_cd;
                getPlayerParam();
            }

            @Override
            public void getCntryCdOnException(Exception e) {
                e.printStackTrace();
                // The dialog change is posted through runOnUiThread so it runs on the UI thread
                // whatever thread delivers the callback.
                baseCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showError(e);
            }
        });
        entry.getCntryCdProcess();
    }

    protected void getPlayerParam() {
        PlayerParamV2RequestBean requestBean = new PlayerParamV2RequestBean();
        // The album id is sent as the composed contents id.
        requestBean.setComposed_contents_id(album_contents_id);
        requestBean.setContents_id(contents_id);

        // The flag is read at request time, so it must be set by checkAndDisplayControll() before
        // play() for the cast code to be used.
        if (isChromeCastConnnected) {
            requestBean.setDevice_cd(NPFHelper.getChromeCastDeviceCd());
        } else {
            requestBean.setDevice_cd(NPFHelper.getDeviceCd());
        }

        PlayerParamV2Task task = new PlayerParamV2Task();
        task.setListener(new PlayerParamV2TaskListener() {

            @Override
            public void playerParamV2OnResponse(PlayerParamV2ResponseBean result) {
                try {
                    baseCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                    // A null result or head ends handling after hiding the dialog, and no player
                    // is shown.
                    if (null == result || null == result.getHead()) {
                        return;
                    }

                    // A result code starting with "E" counts as a server error: a toast is shown
                    // and the player is removed.
                    if (result.getHead().getResultCode().startsWith("E")) {
                        ToastManager.showErrToast(baseCompatActivity, 1);
                        removePlayer();

                    } else {

                        if (null != result && null != result.getData()) {
                            // dataAttr2 is replaced only when the response carries data; otherwise
                            // it keeps the previous response's value.
                            dataAttr2 = result.getData();
                            // A response without a thumbnail set leaves smalls null.
                            smalls = null;
                            if (dataAttr2.getThumbnailset() != null) {
                                smalls = dataAttr2.getThumbnailset().getSmall();
                            }
                        }

                        if (isChromeCastConnnected) {
                            playWithChrome();

                        } else {
                            playInner();
                        }
                    }

                } catch (Exception e) {
                    Timber.e(e, "playerParamV2OnResponse");
                    showError(e);
                }
            }

            @Override
            public void playerParamV2OnException(Exception e) {
                Timber.e(e, "playerParamOnException");
                // Unlike the other paths, this hide is called directly on the callback thread.
                hideProgressDialog();

                // Cleanup and the non-stop listener run only when a player fragment exists; the
                // error dialog is shown either way.
                if (playerFragment != null) {
                    playerFragment.setProgressBarVisibility(View.GONE);
                    removePlayer();
                    setOrientationPortrate();

                    if (playerParamOnExceptionListener != null) {
                        playerParamOnExceptionListener.exceptionOccurredInNonStopPlay();
                    }
                }

                showError(e.getLocalizedMessage(), new ErrorV4Dialog.OnButtonClickListener() {
                    @Override
                    public void onCloseButtonClick(ErrorV4Dialog dialog) {
                        dialog.dismiss();
                        // Closing the dialog also leaves the screen through the activity's back
                        // handling.
                        getActivity().onBackPressed();
                    }
                });
            }

            @Override
            public void playerParamV2OnMentenance(BaseResponseBean response) {
                baseCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showMaintain(response);
            }
        });
        task.execute(requestBean);
    }

    protected boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public PlayerParamV2ResponseBean.DataAttr dataAttr2;

    /**
     * Measures the frame and, in portrait, also records the size as oldWidth/oldHeight.
     */
    protected void playInner() {
        Point size = getVideoFrameSize();
        portWidth = size.x;
        portHeight = size.y;
        if (isPortrait()) {
            oldWidth = portWidth;
            oldHeight = portHeight;
        }
        // A new bundle on each call keeps keys from an earlier playback, such as the one-shot
        // state flags, from reaching the next player.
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
        // For VOD the contents id and movie id come from dataAttr rather than from setParams();
        // non-VOD uses the contents_id from setParams().
        if (isVod) {
            bundle.putInt("albumContentsId", album_contents_id);
            bundle.putInt("contentsId", dataAttr.getContents_id());
            bundle.putString("movieId", dataAttr.getMovie_id());
            bundle.putString("c", countryCode);
            bundle.putInt("deviceCd", device_cd);
            bundle.putString("imageSmallUrl", dataAttr.getImage_small_url());
            bundle.putSerializable("dataAttr", (Serializable) sqnscnsMap);
            bundle.putBoolean("existPrev", existPrev);
            bundle.putBoolean("existNext", existNext);
            bundle.putBoolean("isPlayable", isNextPlayable);
            bundle.putBoolean("isCollectionPlayer", isCollectionPlayer);
            bundle.putLong("collectionPlayEndPos", collectionPlayEndPos);
            bundle.putString("movieTitle", contentsInfo.getTitle());
            bundle.putString("composedTitle", contentsInfo.getComposed_title());
        } else {
            bundle.putInt("contentsId", contents_id);
        }

        if (setState) {
            bundle.putBoolean("setState", setState);
            setState = false;
            bundle.putBoolean("isPaused", isPaused);
            bundle.putBoolean("isPlaying", isPlaying);
            bundle.putBoolean("notPlay", notPlay);
            bundle.putInt("playPos", playPos);
            bundle.putBoolean("isActivityPause", isActivityPause);
        }
        // Display is posted, not done here; if the fragment is paused, it runs after the next
        // onResume().
        dispPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removePlayer();
    }

    /**
     * Searches the activity's whole view hierarchy. A missing or not yet laid-out frame gives 0
     * for both sides.
     */
    protected Point getVideoFrameSize(final int resouceId) {
        int x = 0;
        int y = 0;
        FrameLayout contentframe = (FrameLayout) baseCompatActivity.findViewById(resouceId);
        if (contentframe != null) {
            x = contentframe.getWidth();
        }
        if (contentframe != null) {
            y = contentframe.getHeight();
        }

        // collection player uses a 16:9 frame
        if (isCollectionPlayer) {
            // For example, a width of 1080 gives 1080 * 0.5625 = 607.5, which the int cast
            // truncates to 607; the measured height is ignored.
            y = (int) (x * 0.5625F);
        }

        return new Point(x, y);
    }

    /**
     * Does nothing when no player fragment is held.
     */
    protected void setVideoFrameSize(int x, int y) {
        if (playerFragment != null) {
            playerFragment.changeScreenSize(x, y);
        }
    }

    @Override
    protected void setPlayerFragment(PlayerV4Fragment fragment) {
        this.playerFragment = fragment;
    }

    @Override
    protected PlayerV4Fragment getPlayerFragment() {
        return playerFragment;
    }

    /**
     * Detaches and removes in one transaction; nothing happens if no fragment has the tag.
     * playerFragment is cleared whichever tag was removed.
     */
    public void removePlayerFragment(String tag) {
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.detach(fragment);
            ft.remove(fragment);
            ft.commit();
            setPlayerFragment(null);
        }
    }

    @Override
    protected int getVideoFrameId() {
        return playerFrameId;
    }

    @Override
    protected void visibleWaitingPage() {
        // In this class the waiting page is shown only by queueing the player's removal.
        removePlayer();
    }

    public void completePlay() {
        setOrientationPortrate();
        visibleWaitingPage();
    }

    public void setOrientationPortrate() {
        try {
            // An IllegalStateException from the orientation request is swallowed, so this call is
            // best effort.
            baseCompatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    /**
     * Needed before any VOD playInner() or prepareParamsForChrome() call, since both read ids and
     * the image URL from it.
     */
    public void setDataAttr(MovieDetailResponseBean.Episode_list_info dataAttr) {
        this.dataAttr = dataAttr;
    }

    protected int getDeviceCode() {
        return device_cd;
    }

    protected String getCountryCode() {
        return countryCode;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after onSaveInstanceState() captured a position above 0; restores the flags
        // and refreshes the resume position from history.
        if (saveInstanceStateBundle != null) {
            isSaved = saveInstanceStateBundle.getBoolean("isSaved");
            isPaused = saveInstanceStateBundle.getBoolean("isPaused");
            isPlaying = saveInstanceStateBundle.getBoolean("isPlaying");
            notPlay = saveInstanceStateBundle.getBoolean("notPlay");
            playPos = saveInstanceStateBundle.getInt("playPos");
            isActivityPause = saveInstanceStateBundle.getBoolean("isActivityPause");
            saveInstanceStateBundle = null;

            try {
                VodHistoryManager manager = VodHistoryManager.getInstance();
                manager.setContext(baseCompatActivity);
                VodHistoryManager.HistoryData historyData = manager.getDataForKey(contents_id);

                if (historyData != null) {
                    // 続きから再生用
                    continuePlayPos = historyData.getStopPosition();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Rebuilds the player bundle and posts a display; the flags reach the bundle only if
            // setState is already true.
            playInner();
        }

        // Clears the paused flag and re-posts buffered operations in their original order.
        fragmentOperationHandler.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here until the next resume, every posted operation is buffered instead of run.
        fragmentOperationHandler.pause();
    }

    protected void dispPlayer() {
        // Each operation uses a pooled Message tagged with MSG_WHAT; arg1 selects the action.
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

    protected void removeChromePlayer() {
        Message msg = Message.obtain();
        msg.what = MSG_WHAT;
        msg.arg1 = MSG_REMOVE_CHROME_FRAGMENT;
        fragmentOperationHandler.sendMessage(msg);
    }

    /**
     * Handler that holds messages while paused. handleMessage either runs the message through
     * processMessage or, when paused and storeMessage agrees, keeps a copy for resume().
     */
    private abstract class PauseHandler extends Handler {
        final Vector<Message> messageQueueBuffer = new Vector<Message>();
        private boolean paused;

        public final void resume() {
            paused = false;
            while (messageQueueBuffer.size() > 0) {
                // Takes from the head first so messages replay in arrival order; each is
                // dispatched again through handleMessage.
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
            if (paused) {
                if (storeMessage(msg)) {
                    // A copy is stored because the Looper recycles the original Message after
                    // handleMessage returns.
                    Message msgCopy = new Message();
                    msgCopy.copyFrom(msg);
                    messageQueueBuffer.add(msgCopy);
                }
                return;
            } else {
                processMessage(msg);
            }
        }

        protected abstract void processMessage(Message msg);

        protected abstract boolean storeMessage(Message message);
    }

    /**
     * Maps the four arg1 codes to their *Inner methods; storeMessage returns true, so every
     * message that arrives while paused is buffered.
     */
    protected class ConcreteHandler extends PauseHandler {
        protected ConcreteHandler() {
            super();
        }

        @Override
        protected void processMessage(Message msg) {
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
            return true;
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs this fragment.
     */
    protected ConcreteHandler fragmentOperationHandler = new ConcreteHandler();

    protected void playWithChrome() {
        prepareParamsForChrome();
        dispChromePlayer();
    }

    /**
     * Builds a smaller bundle than playInner(). isVod, country, device code, state flags and
     * titles are left out; for VOD only the ids and the image URL are added.
     */
    protected void prepareParamsForChrome() {
        Point size = getVideoFrameSize();
        portWidth = size.x;
        portHeight = size.y;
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
        if (isVod) {
            bundle.putInt("albumContentsId", album_contents_id);
            bundle.putInt("contentsId", dataAttr.getContents_id());
            bundle.putString("movieId", dataAttr.getMovie_id());
            bundle.putString("imageSmallUrl", dataAttr.getImage_small_url());
        }
    }


    /**
     * Returns the last bundle built, or null before any bundle-building call.
     */
    protected Bundle getBundleData() {
        if (bundle != null) {
            return bundle;
        }
        return null;
    }

    /**
     * Does nothing unless a cast session is connected; then it sets the cast flag. If media is
     * loaded, playing or paused with custom data whose "movie_id" equals movieId, it rejoins that
     * playback through getCntryCodeAtPlaying(). A different movie removes the chrome player.
     */
    protected void checkAndDisplayControll(String movieId) {
        ChromeCastManager chromeCastManager = ChromeCastManager.getInstance();
        if (!chromeCastManager.isConnected()) {
            return;
        }

        isChromeCastConnnected = true;

        try {
            Boolean isRemoteMediaLoaded = chromeCastManager.isRemoteMediaLoaded();
            Boolean isRemoteMediaPlaying = chromeCastManager.isRemoteMediaPlaying();
            Boolean isRemoteMediaPaused = chromeCastManager.isRemoteMediaPaused();
            if (isRemoteMediaLoaded || isRemoteMediaPlaying || isRemoteMediaPaused) {
                JSONObject jsonObject = chromeCastManager.getRemoteMediaInformation().getCustomData();
                if (jsonObject != null) {
                    String currentMovieId = jsonObject.getString("movie_id");
                    if (currentMovieId.equals(movieId)) {
                        Timber.d("playing data is same data");
                        getCntryCodeAtPlaying();
                        return;
                    } else {
                        // After removal the method ends without starting playback; the flag stays
                        // true for a later play().
                        removeChromePlayer();
                    }
                }
            }
        } catch (NoConnectionException e) {
            e.printStackTrace();
        } catch (TransientNetworkDisconnectionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same country-code step as play(), but no dialog is shown here. It resets scroll position and
     * views before requesting parameters for media already playing.
     */
    protected void getCntryCodeAtPlaying() {
        Property.initialize(baseCompatActivity);
        final BgnBroker entry = new BgnBroker(baseCompatActivity, "http://api.example/if/init.php");
        entry.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {
            @Override
            public void getCntryCdOnResponse(String cntry_cd) {
                resetScrollPositionAndViews();

                countryCode = cntry_cd;
                getPlayerParamAtPlaying();
            }

            @Override
            public void getCntryCdOnException(Exception e) {
                e.printStackTrace();
                baseCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showError(e);
            }
        });
        entry.getCntryCdProcess();
    }

    protected void getPlayerParamAtPlaying() {
        PlayerParamRequestBean requestBean = new PlayerParamRequestBean();
        requestBean.setComposed_contents_id(album_contents_id);
        requestBean.setContents_id(contents_id);
        requestBean.setMovie_id(movie_id);

        ChromeCastManager chromeCastManager = ChromeCastManager.getInstance();
        if (chromeCastManager.isConnected()) {
            // A fixed device code is used when a cast session is live at call time; otherwise
            // device_cd is used.
            requestBean.setDevice_cd(13);
        } else {
            requestBean.setDevice_cd(device_cd);
        }
        requestBean.setC(countryCode);

        PlayerParamTask playerParamTask = new PlayerParamTask();
        playerParamTask.setListener(new PlayerParamTaskListener() {

            @Override
            public void playerParamOnResponse(PlayerParamResponseBean playerParamResponseBean) {
                try {
                    baseCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });

                    if (null == playerParamResponseBean || null == playerParamResponseBean.getHead()) {
                        return;
                    }

                    if (playerParamResponseBean.getHead().getResultCode().startsWith("E")) {
                        ToastManager.showErrToast(baseCompatActivity, 1);
                        removePlayer();

                    } else {
                        if (null != playerParamResponseBean) {
                            if (null != playerParamResponseBean.getData()) {
                                PlayerParamResponseBean.DataAttr data = playerParamResponseBean.getData();
                                // These values are stored in fields, so a later playInner() also
                                // uses them.
                                playerS = data.getS();
                                playerA = data.getA();
                                playerD = data.getD();
                                sqnscnsMap = data.getSqnscns();
                            }
                        }

                        // Uses the stored flag, not the live session; the else branch covers a
                        // session that dropped after the flag was set.
                        if (isChromeCastConnnected) {
                            Point size = getVideoFrameSize();
                            portWidth = size.x;
                            portHeight = size.y;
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
                            // The "alreadyPlaying" flag is the only extra key; no position,
                            // duration or VOD keys are added on this path.
                            bundle.putBoolean("alreadyPlaying", true);
                            dispChromePlayer();
                        } else {
                            Timber.d("error timing. suddenly unconnected.");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(e);
                }
            }

            @Override
            public void playerParamOnException(Exception e) {
                e.printStackTrace();
                hideProgressDialog();

                // Same cleanup as the V2 path, but no non-stop listener is notified.
                if (playerFragment != null) {
                    playerFragment.setProgressBarVisibility(View.GONE);
                    removePlayer();
                    setOrientationPortrate();
                }

                showError(e);
            }

            @Override
            public void playerParamOnMentenance(final BaseResponseBean baseResponseBean) {
                baseCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                showMaintain(baseResponseBean);
            }
        });
        playerParamTask.execute(requestBean);
    }


    protected void setPlayerParamOnExceptionListener(PlayerParamOnExceptionListener listener) {
        this.playerParamOnExceptionListener = listener;
    }

    /**
     * Returns true only when a player exists and its isPrepared() reports false.
     */
    public boolean isPlayingPrepared() {
        boolean res = false;
        if (playerFragment != null) {
            res = !playerFragment.isPrepared();
        }
        Timber.d(" ---------------- isPlayingPrepared() : res = " + res);
        return res;
    }

    /**
     * Needed before a VOD playInner(), which reads the movie and composed titles from it.
     */
    protected void setContentsInfo(attachment_contents_info contentsInfo) {
        this.contentsInfo = contentsInfo;
    }
}
