/*
 * Base activity for live-stream playback. play shows a progress dialog. For member level 1 it
 * first runs a member certification request and keeps the membership id, then it requests live
 * parameters for contents_id. A successful parameter response fills the stream fields. playInner
 * then puts them, with the tenant id, images and current frame size, into a Bundle. dispPlayer
 * passes that Bundle to a new LivePlayerFragment placed in the view set by setVideoViewId. Errors
 * go to showError and maintenance responses to showMaintain. The fragment is removed on create, on
 * destroy and when playback completes.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.evtato.core.Property;
import com.brinoren.sfs.libapi.bean.request.LiveParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.task.LiveParamTask;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.LiveParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.live.fragment.LivePlayerFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.listener.VideoFragmentListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

public class LivePlayerBaseActivity extends ScalingViewBaseActivity implements VideoFragmentListener
{
    private final String BUNDLE_TAG_CUR_STORY_ATTR_POS = "curStoryAttrPos";
    private final String BUNDLE_TAG_IS_SAVED = "isSaved";

    /**
     * True only after restoring from a Bundle written by onSaveInstanceState, which lets
     * subclasses tell a recreation from a first start.
     */
    protected boolean	isSaved          = false;		// Bundleの設定有無

    // 再生画面のフレームとViewのID
    private int playerFrameId            = -1;
    /**
     * Stays -1 until a subclass calls the setters; with -1 the frame size reads 0x0, and
     * dispPlayer has no container to place the fragment into.
     */
    private int playerViewId             = -1;
    protected final String FRAGMENT_TAG_PLAYER  = "livePlayer";
    private int device_cd = 3;

    /**
     * The fragment currently shown, or null; back key, home and setVideoFrameSize act on it only
     * when it is not null.
     */
    private LivePlayerFragment livePlayerFragment = null;

    //データ値保持
    private int contents_id;
    /**
     * Filled from the live parameter response and copied into the fragment Bundle by playInner; a
     * success response without data leaves the previous values, or null and 0 on first use.
     */
    private String liveCode;
    private int mbtc;
    private String delay;
    private String liveApi;
    private String domeApi;
    private String ticket;
    protected String soonImage;
    protected String endImage;
    protected int portWidth;
    protected int portHeight;
    protected int membershipId;
    /**
     * Set by subclasses before play; a value of 1 sends play through member certification first.
     */
    protected int userMemberLevel;  //会員レベル

    /**
     * Built by playInner and used as the arguments for the next dispPlayer.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate may already have restored a player fragment after recreation; it is
        // removed so playback starts only through play.
        removePlayer();
    }

    @Override
    protected void onSaveInstanceState (Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Only the flag is saved, not the stream fields or the fragment, so a recreated activity
        // must call play again.
        savedInstanceState.putBoolean(BUNDLE_TAG_IS_SAVED, true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // 設定有無
        isSaved = savedInstanceState.getBoolean(BUNDLE_TAG_IS_SAVED);
    }

    /**
     * 再生画面のViewのID
     * @return
     */
    @Override
    protected int getVideoViewId() {
        return playerViewId;
    }

    /**
     * 再生画面のViewのID設定
     * @param playerViewId 再生画面のViewのID
     */
    protected void setVideoViewId(int playerViewId) {
        this.playerViewId = playerViewId;
    }

    /**
     * 再生画面のフレームのID
     * @return
     */
    @Override
    protected int getVideoFrameId() {
        return playerFrameId;
    }

    /**
     * 再生画面のフレームのID設定
     * @param playerFrameId 再生画面のフレームのID
     */
    protected void setVideoFrameId(int playerFrameId) {
        this.playerFrameId = playerFrameId;
    }


    /**
     * 再生画面のフレーム領域取得
     * @return xは幅、yは高さ
     */
    protected Point getVideoFrameSize () {
        // Gives the frame's current laid-out size, which is 0x0 before layout.
        return getVideoFrameSize(playerFrameId);
    }

    /**
     * プレイヤー画面を表示する
     */
    protected void dispPlayer() {
        FragmentManager fragmentManager = getFragmentManager();

        // This local shadows the field, so the field is set only through setLivePlayerFragment
        // below.
        LivePlayerFragment livePlayerFragment = new LivePlayerFragment();
        livePlayerFragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in playerViewId. commit is asynchronous and
        // throws IllegalStateException if called after the state was saved.
        transaction.replace( playerViewId, livePlayerFragment, FRAGMENT_TAG_PLAYER);
        transaction.commit();

        setLivePlayerFragment(livePlayerFragment);
    }

    /**
     * プレイヤー削除
     */
    public void removePlayer() {
        // ライブプレイヤーの削除
        removeLivePlayerFragment(FRAGMENT_TAG_PLAYER);
    }

    protected void setContents_id(int contents_id) {
        this.contents_id = contents_id;
    }



    /**
     * setContents_id and the view and frame ids must be set before this call; the dialog stays up
     * until a callback hides it.
     */
    protected void play() {

        // オーバーレイ表示
        showProgressDialog(getString(R.string.search_result_server_progress));

        // This is com.evtato.core.Property. playInner reads the tenant ID from the separate libtenant
        // Property.
        Property.initialize(this);

        // Certification ends by calling getPlayerParam, so both branches reach the same parameter
        // request.
        if (userMemberLevel == 1) {
            //会員レベル1の場合は会員認証処理
            getMemberCert();
        }else{
            getPlayerParam();
        }

    }


    protected void getPlayerParam () {

        LiveParamRequestBean liveParamRequestBean = new LiveParamRequestBean();
        // Only contents_id is sent; it is 0 if setContents_id was never called.
        liveParamRequestBean.setContents_id(contents_id);

        LiveParamTask task = new LiveParamTask();
        task.setListener(new LiveParamTaskListener() {

            @Override
            public void liveParamOnResponse(LiveParamResponseBean iBeanResponse) {

                Log.d("LivePlayerBaseActivity", "liveParamOnResponse");
                // The dialog is hidden before any result check, so even a response without a head
                // or result code ends the wait.
                LivePlayerBaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LivePlayerBaseActivity.this.hideProgressDialog();
                    }
                });

                // A response without a head or result code is dropped with no toast and no player.
                if ( iBeanResponse == null
                ||   iBeanResponse.getHead() == null
                ||   iBeanResponse.getHead().getResultCode() == null )
                {
                    return;
                }

                // A result code starting with E means failure: an error toast is shown and any
                // existing player is removed.
                if (iBeanResponse.getHead().getResultCode().startsWith("E")) {
                    // 失敗
                    ToastManager.showErrToast(me, 1);
                    removePlayer();
                } else {
                    // 成功

                    if (iBeanResponse.getData() != null) {

                        LiveParamResponseBean.DataAttr data = iBeanResponse.getData();
                        liveCode = data.getLivecode();
                        mbtc = data.getMbtc();
                        delay = data.getDelay();
                        liveApi = data.getLiveapi();
                        domeApi = data.getDomeapi();
                        ticket = data.getTicket();

                        playInner();

                    } else if (iBeanResponse.getHead().getResultCode().startsWith("S")) {
                        // データなしでも成功時の処理を行う
                        playInner();
                    }

                }

            }

            @Override
            public void liveParamOnException(final Exception iException) {
                Log.d("LivePlayerBaseActivity", "liveParamOnException");

                iException.printStackTrace();

                // ネットワークエラー
                LivePlayerBaseActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        LivePlayerBaseActivity.this.hideProgressDialog();
                    }

                });

                // The error is reported after the dialog hide has been posted, so both happen.
                LivePlayerBaseActivity.this.showError(iException);
            }

            @Override
            public void liveParamOnMentenance(BaseResponseBean baseResponseBean) {
                Log.d("LivePlayerBaseActivity", "liveParamOnMentenance");

                // メンテナンス
                LivePlayerBaseActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        LivePlayerBaseActivity.this.hideProgressDialog();
                    }

                });

                // A maintenance response hands the response bean to showMaintain.
                LivePlayerBaseActivity.this.showMaintain(baseResponseBean);
            }

        });

        LiveParamRequestBean[] beans = {liveParamRequestBean};
        // An AsyncTask goes through AsyncTaskInstrumentation.execute with the same request array;
        // anything else is started with execute directly.
        if (!(task instanceof AsyncTask)) {
            task.execute(beans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }

    }

    protected void getMemberCert () {
        // The certification request is sent with no fields set here.
        MemberCertRequestBean memberCertRequestBean = new MemberCertRequestBean();

        MemberCertTask task = new MemberCertTask();
        task.setListener(new MemberCertTaskListener() {

            @Override
            public void memberCertOnResponse(MemberCertResponseBean iBeanResponse) {

                // A null response or null data only hides the dialog: there is no error and no
                // player. On success the dialog stays up through the parameter request.
                if(iBeanResponse != null && iBeanResponse.getData() != null) {

                    MemberCertResponseBean.DataAttr data = iBeanResponse.getData();

                    //get membership_id
                    if(data.getMembership_id() != null){
                        // If the response omits the id, membershipId keeps its old value, 0 at
                        // first.
                        membershipId = data.getMembership_id();
                    }

                    getPlayerParam();

                } else {
                    LivePlayerBaseActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LivePlayerBaseActivity.this.hideProgressDialog();
                        }
                    });
                }

            }

            @Override
            public void memberCertOnException(final Exception iException) {

                iException.printStackTrace();

                // ネットワークエラー
                LivePlayerBaseActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        LivePlayerBaseActivity.this.hideProgressDialog();
                    }

                });

                LivePlayerBaseActivity.this.showError(iException);

            }

            @Override
            public void memberCertOnMentenance(BaseResponseBean baseResponseBean) {
                // メンテナンス
                LivePlayerBaseActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        LivePlayerBaseActivity.this.hideProgressDialog();
                    }

                });

                LivePlayerBaseActivity.this.showMaintain(baseResponseBean);
            }

        });

        MemberCertRequestBean[] beans = {memberCertRequestBean};
        if (!(task instanceof AsyncTask)) {
            task.execute(beans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }

    }

    protected boolean isPortrait() {
        Configuration cnfg = getResources().getConfiguration();
        return cnfg.orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * The frame size is read before the new fragment is attached, so the width and height passed
     * on are those of the frame as currently laid out.
     */
    protected void playInner() {
        Point point = this.getVideoFrameSize ();
        portWidth = point.x;
        portHeight = point.y;

        // In portrait the size is also stored in the inherited oldWidth and oldHeight.
        if (isPortrait()==true) {
            // 縦レイアウト時に画面の幅、高さを保存する
            oldWidth = portWidth;
            oldHeight = portHeight;
        }


        // A new Bundle is made on each call, so it holds only this call's values.
        bundle = new Bundle();

        bundle.putString("tenantid", com.brinoren.sfs.libtenant.Property.getTenantId());
        // The id travels as a decimal string; for example, 1234 becomes "1234", and the initial 0
        // becomes "0".
        bundle.putString("bchid", Integer.toString(membershipId));
        bundle.putString("livecode", liveCode);
        bundle.putInt("mbtc", mbtc);
        bundle.putString("delay", delay);
        bundle.putString("liveapi", liveApi);
        bundle.putString("domeapi", domeApi);
        bundle.putString("ticket", ticket);

        bundle.putString("soonimage", soonImage);
        bundle.putString("endimage", endImage);

        // Fragmentに画面の幅、高さを渡す
        bundle.putInt("width", portWidth);
        bundle.putInt("height", portHeight);


        dispPlayer();

    }

    @Override
    protected void onDestroy () {
        // The removal uses commitAllowingStateLoss, so it does not throw here even though the
        // state may already be saved.
        removePlayer();

        super.onDestroy ();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        try{
            // キーを押したときの処理
            if(event.getAction() == KeyEvent.ACTION_DOWN) {
                // KeyCodeはKEYCODE_BACK(戻るボタンのイベント)
                if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                    // On key-down only, the fragment is paused directly; the event still goes to
                    // super, so normal back handling follows.
                    if (livePlayerFragment != null) {
                        //再生停止
                        livePlayerFragment.onPause();
                    }

                }
            }
        }catch(Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }

        return super.dispatchKeyEvent(event);
    }

    //=============================================
    // 再生画面サイズの設定
    //=============================================
    protected Point getVideoFrameSize (int frameId) {
        // 再生画面のサイズ
        FrameLayout frameLayout = (FrameLayout)findViewById(frameId);
        // A missing frame, for example id -1, gives 0x0 instead of throwing.
        int curWidth = (frameLayout != null) ? frameLayout.getWidth() : 0;
        int curHeight = (frameLayout != null) ? frameLayout.getHeight() : 0;

        return new Point(curWidth, curHeight);
    }

    /**
     * 再生画面のフレーム領域設定
     */
    protected void setVideoFrameSize(int width, int height) {
        // Does nothing when no player is shown.
        if (livePlayerFragment != null) {
            livePlayerFragment.changeScreenSize(width, height);
        }
    }

    // Fragment関連
    //=============================================

    /**
     * activityが再生するFragmentを設定する
     * @param fragment 再生Fragment
     */
    protected void setLivePlayerFragment(LivePlayerFragment fragment) {
        livePlayerFragment = fragment;
    }

    /**
     * activityが再生するLivePlayerFragmentを取得する
     * @return 再生LivePlayerFragment
     */
    protected LivePlayerFragment getLivePlayerFragment() {
        return livePlayerFragment;
    }

    /**
     * FragmentManagerからLivePlayerFragmentを削除する
     * @param fragmentTag LivePlayerFragmentのtag
     */
    public void removeLivePlayerFragment(String fragmentTag) {

        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        // The fragment is detached and removed in one transaction. commitAllowingStateLoss lets
        // this run from onCreate, onDestroy or a callback even after the state is saved. The field
        // is cleared only when a fragment with the tag was found.
        if (fragment != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.detach(fragment);
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();

            // 再生画面の削除
            setLivePlayerFragment( null );
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try{
            // Home pauses the player and finishes the activity; super is still called and its
            // result returned.
            if (item.getItemId() == android.R.id.home) {

                if (livePlayerFragment != null) {
                    //再生停止
                    livePlayerFragment.onPause();
                }

                finish();
            }
        }catch(Exception e) {
            e.printStackTrace();
            BLog.e(getClass().getName(), e);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * In this activity the waiting page means no player, so it just removes the fragment.
     */
    @Override protected void visibleWaitingPage() {
        removePlayer();
    }

    public void completePlay(){
        //画面を縦に
        setOrientationPortrate();
        // Portrait is requested first, then the player is removed.
        visibleWaitingPage();
    }

    public void setOrientationPortrate() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


}
