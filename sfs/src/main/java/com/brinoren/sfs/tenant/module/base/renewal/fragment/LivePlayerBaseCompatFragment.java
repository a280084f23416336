/*
 * Base fragment that fetches live playback parameters and hosts a child player fragment. That
 * child is a Chromecast player while a cast session is connected, and the inner
 * LivePlayerV4Fragment otherwise. Subclasses set the frame and view ids, the contents id, titles
 * and chat data, and then call playV2. playV2 sends paid members through getMemberCert first and
 * then calls getPlayerParamV2. A successful response leads to playInner, which builds the argument
 * bundle from the stored fields and the frame size, and then to dispPlayer, which swaps in the
 * player. Players are found and removed by tag, and fragmentUseFlag records whether one was last
 * shown.
 */
package com.brinoren.sfs.tenant.module.base.renewal.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtato.core.Property;
import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.sfs.libapi.bean.request.LiveParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.task.LiveParamV2Task;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.LiveParamV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.activity.BaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.live.data.LiveChatFormData;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.ChromeCastLivePlayerV4Fragment;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LivePlayerV4Fragment;
import com.brinoren.sfs.tenant.module.vod.fragment.listener.VideoFragmentListener;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import timber.log.Timber;

public class LivePlayerBaseCompatFragment extends ScalingViewBaseCompatFragment implements
        VideoFragmentListener {
    private BaseCompatActivity baseCompatActivity;

    /**
     * Set only when a parameter response succeeds and carries data; it keeps its old value
     * otherwise.
     */
    public LiveParamV2ResponseBean.DataAttr DataAttrV2;

    private Bundle bundle;

    /**
     * These four dates are stored by playV2 and read in playInner, so playV2 must run before any
     * playInner.
     */
    private Date deliveryStartDate;
    private Date deliveryEndDate;
    private Date baseServerDate;
    private Date baseDeviceDate;

    // attr
    protected int portWidth;
    protected int portHeight;

    // Live Info
    protected String soonImage;
    protected String endImage;

    // formId
    private int playerFrameId = -1;
    private int playerViewId = -1;

    public static final int MEMBER_TYPE_FREE = 0; // 会員レベル無料
    public static final int MEMBER_TYPE_PAID = 1; // 会員レベル有料
    protected final String FRAGMENT_TAG_PLAYER = "livePlayer";
    protected final String FRAGMENT_TAG_CHROME_PLAYER = "ChromelivePlayer";
    protected int membershipId;
    protected int userMemberLevel;
    private int device_cd = 3;
    private String liveCode;

    private String liveApi;
    private String domeApi;

    private String delay;
    private String ticket;
    private Long timestamp;
    private int mbtc;
    // LiveChat Param
    private LiveChatFormData liveChatFormData;

    // LiveContents ID
    private int contents_id;
    /**
     * -1 until setLiveContentsID is called, and that value is then passed in the bundle and in
     * tracking.
     */
    private int mLiveContentsID = -1;
    private String mLiveTitle = "";
    private String mLiveStoryTitle = "";


    /**
     * Holds only the inner player. The Chromecast player is never stored here, so
     * setVideoFrameSize cannot reach it.
     */
    private LivePlayerV4Fragment livePlayerFragment = null;
    private boolean fragmentUseFlag = false;

    //----------------------------------------------------------------------------------------------
    // ライフサイクル
    //----------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 現在保持しているPlayerViewを削除
        removePlayer();

        // The host activity must be a BaseCompatActivity, or this cast throws; every dialog and
        // view lookup below goes through it.
        baseCompatActivity = (BaseCompatActivity) getActivity();
        ChromeCastManager chromeCastManager = ChromeCastManager.getInstance();
        // Cast initialisation runs on each onCreate, before any playback request reads the
        // connection state.
        chromeCastManager.castInit(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Context getBaseContext() {
        // Only valid while the fragment is attached, because getActivity() is null otherwise.
        return getActivity().getBaseContext();
    }

    //----------------------------------------------------------------------------------------------
    // 継承先
    //----------------------------------------------------------------------------------------------

    @Override
    protected int getVideoViewId() {
        return playerViewId;
    }

    /**
     * Hook that playInner calls last, after all base keys are put, so a subclass can add keys or
     * overwrite base ones.
     */
    protected void addBundleData(Bundle bundle) {

    }

    //動画を表示するViewIdの設定
    protected void setVideoViewId(int playerViewId) {
        this.playerViewId = playerViewId;
    }

    //動画を表示するFrameIdの設定
    protected void setVideoFrameId(int frameId) {
        this.playerFrameId = frameId;
    }

    @Override
    protected int getVideoFrameId() {
        return playerFrameId;
    }

    protected Point getVideoFrameSize() {

        // Reads the frame's current size from the activity; it is 0x0 when the view is missing or
        // not laid out yet.
        return getVideoFrameSize(this.playerFrameId);
    }

    /**
     * Player再生
     */
    protected void dispPlayer() {
        FragmentManager fm = getChildFragmentManager();
        // The connection state is read again here, so it can differ from the state used when
        // choosing the device code in getPlayerParamV2.
        if(ChromeCastManager.getInstance().isConnected() ) {
            ChromeCastLivePlayerV4Fragment playerFragment = new ChromeCastLivePlayerV4Fragment();
            /**
             * liveChatFormDataはchromecastに渡さない
             */
            Bundle castBundle = new Bundle(bundle);
            castBundle.remove("live_chat_form_data");
            // The chat form data is removed from a copy, so a later changeToInnerPlayer
            // reuses a bundle that still has it.
            playerFragment.setArguments(castBundle);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(playerViewId, playerFragment, FRAGMENT_TAG_CHROME_PLAYER);
            transaction.commit();
        }else{
            Timber.d("dispPlayer LivePlayerV4Fragment start FRAGMENT_TAG_PLAYER :: "+FRAGMENT_TAG_PLAYER);
            LivePlayerV4Fragment playerFragment = new LivePlayerV4Fragment();
            // Uses the bundle built by the latest playInner, including the chat form data.
            playerFragment.setArguments(bundle);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(playerViewId, playerFragment, FRAGMENT_TAG_PLAYER);
            transaction.commit();
            // Only the inner player is recorded, so resizing through setVideoFrameSize applies to
            // it alone.
            setLivePlayerFragment(playerFragment);
            Timber.d("dispPlayer LivePlayerV4Fragment end :: ");
        }
        // Set after either branch, although removal clears it for either tag.
        fragmentUseFlag = true;
    }

    /**
     * Player削除
     */
    public void removePlayer() {
        // Removes only the inner player's tag; the Chromecast player is removed through
        // completePlayForChromecast.
        removeLivePlayerFragment(FRAGMENT_TAG_PLAYER);
    }


    /**
     * コンテンツID
     * @param contents_id
     */
    protected void setContents_id(int contents_id) {
        this.contents_id = contents_id;
    }


    /**
     * コンテンツID
     *
     * @return
     */
    public int getContents_id() {
        return contents_id;
    }


    /**
     * LiveChat Param の設定
     * @param liveChatFormData
     */
    protected void setLiveChatFormData(LiveChatFormData liveChatFormData) {
        this.liveChatFormData = liveChatFormData;
    }

    /**
     * lLiveContents ID のセット
     * @param contents_id
     */
    protected void setLiveContentsID(int contents_id) {
        this.mLiveContentsID = contents_id;
    }

    /**
     * LiveTitle のセット
     * @param live_title
     */
    protected void setLiveTitle(String live_title) {
        this.mLiveTitle = live_title;
    }


    /**
     * LiveStoryTitle のセット
     * @param live_story_title
     */
    protected void setLiveStoryTitle(String live_story_title) {
        this.mLiveStoryTitle = live_story_title;
    }

    /**
     * Player初期化、再生
     */
    protected void playV2(final Date deliveryStartDate,
                          final Date deliveryEndDate,
                          final Date baseServerDate,
                          final Date baseDeviceDate) {
        this.deliveryStartDate = deliveryStartDate;
        this.deliveryEndDate = deliveryEndDate;
        this.baseServerDate = baseServerDate;
        this.baseDeviceDate = baseDeviceDate;

        // The dialog is hidden in each listener callback. On the paid path it stays up through a
        // successful certificate response until the parameter response arrives.
        baseCompatActivity.showProgressDialog(getString(R.string.search_result_server_progress));

        // Property is initialised with the activity before either request task is built.
        com.evtato.core.Property.initialize(baseCompatActivity);

        // Only MEMBER_TYPE_PAID goes through certification; every other level, free included,
        // requests parameters directly.
        if ( userMemberLevel == MEMBER_TYPE_PAID) {
            getMemberCert();
        } else {
            getPlayerParamV2();
        }
    }

    protected void getPlayerParamV2() {

        // When the fragment is detached, no request is sent and the progress dialog shown by
        // playV2 is not hidden here.
        if(!isAdded()){
            Timber.d("getPlayerParamV2() : isAdded() false ... ");
            return;
        }

        final LiveParamV2RequestBean liveParamV2 = new LiveParamV2RequestBean();
        liveParamV2.setContents_id(contents_id);
        ChromeCastManager chromeCastManager = ChromeCastManager.getInstance();

        // A cast session changes the device code sent, so the server can return parameters for the
        // receiver rather than the phone.
        if (chromeCastManager.isConnected()) {
            liveParamV2.setDevice_cd(NPFHelper.getChromeCastDeviceCd());
        } else {
            liveParamV2.setDevice_cd(NPFHelper.getDeviceCd());
        }

        LiveParamV2Task liveTask = new LiveParamV2Task();
        liveTask.setListener(new LiveParamV2TaskListener() {
            @Override
            public void liveParamV2OnResponse(LiveParamV2ResponseBean responseBean) {
                Log.d("LivePlayerBaseActivity", "liveParamOnResponse");
                // Dialog changes are posted to the UI thread because this listener may run off it.
                baseCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseCompatActivity.hideProgressDialog();
                    }
                });
                // A missing head or result code ends the flow silently after hiding the dialog.
                if (responseBean == null || responseBean.getHead() == null || responseBean.getHead().getResultCode() == null) {
                    return;
                }
                // The error prefix is checked before data, so a result code starting with "E"
                // shows the error toast and removes the player even if data is present.
                if (responseBean.getHead().getResultCode().startsWith("E")) {
                    ToastManager.showErrToast(baseCompatActivity, Toast.LENGTH_LONG);
                    removePlayer();
                } else if (responseBean.getData() != null) {
                    DataAttrV2 = responseBean.getData();
                    timestamp = responseBean.getHead().getTimestamp();
                    playInner();
                    // New Relic　アナリティクス
                    TrackingManager.sharedInstance().track(
                            String.format("ライブ再生/%s/%s/%s/%s",mLiveContentsID, mLiveTitle, contents_id, mLiveStoryTitle),
                            "ライブ再生",
                            new ArrayList<>(Arrays.asList(String.valueOf(mLiveContentsID), String.valueOf(contents_id)))
                    );
                } else if (responseBean.getHead().getResultCode().startsWith("S")) {
                    // A result code starting with "S" without data still plays, but it sends no
                    // tracking event and leaves DataAttrV2 and timestamp unchanged.
                    playInner();
                }
            }

            @Override
            public void liveParamV2OnException(Exception e) {
                Log.d("LivePlayerBaseActivity", "liveParamV2OnException");
                e.printStackTrace();
                baseCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseCompatActivity.hideProgressDialog();
                    }
                });
                showError(e);
            }

            @Override
            public void liveParamV2OnMentenance(BaseResponseBean baseResponseBean) {
                Log.d("LivePlayerBaseActivity", "liveParamV2OnMentenance");
                baseCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseCompatActivity.hideProgressDialog();
                    }
                });
                showMaintain(baseResponseBean);
            }
        });

        liveTask.execute(liveParamV2);
    }

    protected void getMemberCert() {

        // No fields are set on the request here.
        MemberCertRequestBean requestBean = new MemberCertRequestBean();

        MemberCertTask memberCertTask = new MemberCertTask();
        memberCertTask.setListener(new MemberCertTaskListener() {

            @Override
            public void memberCertOnException(Exception e) {
                e.printStackTrace();
                baseCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseCompatActivity.hideProgressDialog();
                    }
                });
                showError(e);
            }

            @Override
            public void memberCertOnMentenance(BaseResponseBean responseBean) {
                baseCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseCompatActivity.hideProgressDialog();
                    }
                });
                showMaintain(responseBean);
            }

            @Override
            public void memberCertOnResponse(MemberCertResponseBean responseBean) {
                // Without data the progress dialog is hidden and nothing further happens. A missing
                // membership id keeps the previous membershipId.
                if (responseBean == null || responseBean.getData() == null) {
                    baseCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            baseCompatActivity.hideProgressDialog();
                        }
                    });
                } else {
                    MemberCertResponseBean.DataAttr dataAttr = responseBean.getData();
                    if (dataAttr.getMembership_id() != null) {
                        // Intermediate step in the paid path; only a non-null id replaces
                        // membershipId.
                        membershipId = dataAttr.getMembership_id();
                    }
                    // Certification leads straight into the parameter request, which then hides
                    // the dialog on its own response.
                    getPlayerParamV2();
                }
            }

        });
        memberCertTask.execute(requestBean);
    }



    protected boolean isPortrait() {
        // Only ORIENTATION_PORTRAIT counts, so landscape and undefined orientations both return
        // false.
        int currentOrientation = getResources().getConfiguration().orientation;

        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Playerの内部再生
     */
    protected void playInner() {

        // The response can arrive after the fragment is detached, and no bundle is built or player
        // shown then.
        if (!isAdded()) {
            return;
        }

        /*　サイズを設定　*/
        final Point size = getVideoFrameSize();
        portWidth = size.x;
        portHeight = size.y;
        // oldWidth and oldHeight are updated only in portrait, so they keep the last portrait
        // frame size.
        if (isPortrait()) {
            oldWidth = portWidth;
            oldHeight = portHeight;
        }
        // A new bundle replaces the old one each time, so a later changeToInnerPlayer uses the
        // latest arguments.
        bundle = new Bundle();
        bundle.putString("tenantid", com.brinoren.sfs.libtenant.Property.getTenantId());
        // The membership id is sent as a string and stays 0 when certification never set it.
        bundle.putString("bchid", Integer.toString(membershipId));
        bundle.putString("livecode", liveCode);
        bundle.putString("soonimage", soonImage);
        bundle.putString("endimage", endImage);

        bundle.putInt("width", portWidth);
        bundle.putInt("height", portHeight);
        // The delay is always passed as the string "10".
        bundle.putString("delay", "10");
        // getTime() is in milliseconds, and dividing by 1000 gives whole epoch seconds:
        // 1500000000123 ms becomes 1500000000.
        bundle.putLong("delivery_start_date", deliveryStartDate.getTime()/1000);
        bundle.putLong("delivery_end_date", deliveryEndDate.getTime()/1000);
        bundle.putLong("base_server_date", baseServerDate.getTime()/1000);
        bundle.putLong("base_device_date", baseDeviceDate.getTime()/1000);
        Timber.d("liveChatFormData :: "+liveChatFormData);
        bundle.putSerializable("live_chat_form_data", liveChatFormData);
        bundle.putInt("live_contents_id", mLiveContentsID);
        addBundleData(bundle);
        dispPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both player tags are removed on destroy, because removePlayer covers only the inner one.
        removePlayer();
        completePlayForChromecast();
    }

    protected Point getVideoFrameSize(final int playerFrameId) {

        // The frame is looked up in the activity's views, not this fragment's view.
        FrameLayout frameLayout = (FrameLayout) baseCompatActivity.findViewById(playerFrameId);

        int w = 0;
        int h = 0;

        if(frameLayout != null) {
            w = frameLayout.getWidth();
            h = frameLayout.getHeight();
        }

        return new Point(w, h);
    }


    protected void setVideoFrameSize(final int w, final int h) {
        if (livePlayerFragment != null) {
            livePlayerFragment.changeScreenSize(w, h);
        }
    }

    protected void setLivePlayerFragment(LivePlayerV4Fragment fragment){
        livePlayerFragment = fragment;
    }

    protected LivePlayerV4Fragment getLivePlayerFragment(){
        return livePlayerFragment;
    }

    public void removeLivePlayerFragment(String fragmentTag){
        Timber.d("removeLivePlayerFragment start tag :: "+fragmentTag);
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        Timber.d("removeLivePlayerFragment fragment :: "+fragment);
        // With no fragment for the tag, nothing changes, including fragmentUseFlag. The commit runs
        // later, so the fragment can still be found until the transaction executes.
        if (fragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            // Detach and remove go in one transaction. commitAllowingStateLoss lets this run after
            // state is saved, as it can from onDestroy.
            transaction.detach(fragment);
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
            // This runs for either tag, so removing the Chromecast player also clears the inner
            // player reference and fragmentUseFlag.
            setLivePlayerFragment(null);
            fragmentUseFlag = false;
        }
        Timber.d("removeLivePlayerFragment end tag :: "+fragmentTag);
    }

    @Override
    protected void visibleWaitingPage() {
        // Showing the waiting page here means only removing the inner player.
        removePlayer();
    }

    public void completePlay(){
        Timber.d("completePlay start :: ");
        // Portrait is requested before the player is removed.
        setOrientationPortrate();
        Timber.d("completePlay step1 :: ");
        visibleWaitingPage();
        Timber.d("completePlay end :: ");
    }


    /**
     * Chromecastプレイヤーを削除
     */
    public void completePlayForChromecast(){
        Timber.d("completePlayForChromecast start :: ");
        removeLivePlayerFragment(FRAGMENT_TAG_CHROME_PLAYER);
        Timber.d("completePlayForChromecast end :: ");
    }

    public boolean getFragmentUseFlag(){

        return fragmentUseFlag;
    }

    /**
     * 縦画面に戻す
     */
    public void setOrientationPortrate() {
        baseCompatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Inner再生へ切り替え
     */
    public void forceChangeToInnerPlay() {
        // キャストプレイヤーからインナープレイヤーに変更されるためReceiverViewを削除し、livePlayerViewを生成
        Handler handler = new Handler();
        // Handler() is bound to the calling thread's Looper, so the switch runs later on that
        // thread rather than inside the current callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                changeToInnerPlayer();
            }
        });
    }

    private void changeToInnerPlayer() {
        // The Chromecast removal is committed before the replace below on the same manager, so
        // both transactions run in that order.
        removeLivePlayerFragment(FRAGMENT_TAG_CHROME_PLAYER);
        FragmentManager fm = getChildFragmentManager();
        LivePlayerV4Fragment playerFragment = new LivePlayerV4Fragment();
        // Reuses the bundle from the last playInner. It is null if playInner never ran.
        playerFragment.setArguments(bundle);
        FragmentTransaction transaction = fm.beginTransaction();
        // Placed in the same view container and under the same inner tag that dispPlayer uses, so
        // removePlayer can find it later.
        transaction.replace(playerViewId, playerFragment, FRAGMENT_TAG_PLAYER);
        transaction.commit();
        // Recorded so setVideoFrameSize resizes the new inner player.
        setLivePlayerFragment(playerFragment);
    }

    public LiveParamV2ResponseBean.DataAttr getDataAttrV2(){
        // Null until a parameter response succeeds with data.
        return DataAttrV2;
    }

}
