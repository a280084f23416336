/*
 * Runs a live stream inside a fragment that the subclass's layout hosts, choosing a local player
 * or a cast player. play() shows a progress dialog and, for member level 1, first fetches the
 * membership id, then requests the stream parameters. On success playInner() measures the video
 * frame, packs the parameters into a Bundle and dispPlayer() commits the matching fragment under
 * its tag. The same Bundle is reused by changeToInnerPlayer() to switch back to the local player,
 * and livePlayerFragment refers only to a local player, so size changes and pauses never reach the
 * cast fragment.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.evtato.core.Property;
import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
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
import com.brinoren.sfs.tenant.module.live.fragment.ChromeCastLivePlayerFragment;
import com.brinoren.sfs.tenant.module.live.fragment.LivePlayerFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.listener.VideoFragmentListener;

public class LivePlayerBaseCompatActivity extends ScalingViewBaseCompatActivity implements VideoFragmentListener {

    private final String BUNDLE_TAG_CUR_STORY_ATTR_POS = "curStoryAttrPos";
    private final String BUNDLE_TAG_IS_SAVED="isSaved";
    /**
     * Set from the saved state in onRestoreInstanceState; it is true only when the activity was
     * recreated from state written by onSaveInstanceState.
     */
    protected boolean isSaved =false;

    /**
     * Both ids stay -1 until a subclass calls setVideoFrameId/setVideoViewId; the view id is the
     * container that dispPlayer replaces.
     */
    private int playerFrameId = -1;
    private int playerViewId = -1;
    protected final String FRAGMENT_TAG_PLAYER = "livePlayer";
    protected final String FRAGMENT_TAG_CHROME_PLAYER = "ChromelivePlayer";
    private int device_cd = 3;
    /**
     * Holds the local player only; it is cleared by removeLivePlayerFragment and never points at
     * the cast fragment.
     */
    private LivePlayerFragment livePlayerFragment=null;

    /**
     * Stays 0 unless the member-cert call returns an id; it is sent to the player as the string
     * "bchid".
     */
    protected int membershipId;
    private int contents_id;
    private String liveCode;
    private String delay;
    private String liveApi;
    private String domeApi;
    private String ticket;
    protected String endImage;
    protected String soonImage;
    private int mbtc;

    protected int portWidth;
    protected int portHeight;

    private Bundle bundle;

    protected int userMemberLevel;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Drops any local player fragment the FragmentManager restored, so playback starts only
        // through play().
        removePlayer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BUNDLE_TAG_IS_SAVED, true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isSaved = savedInstanceState.getBoolean(BUNDLE_TAG_IS_SAVED);
    }

    @Override
    protected int getVideoViewId() {
        return playerViewId;
    }

    protected void setVideoViewId(int id) {
        playerViewId = id;
    }

    protected void setVideoFrameId(int id) {
        playerFrameId = id;
    }

    protected Point getVideoFrameSize() {
        return getVideoFrameSize(playerFrameId);
    }

    /**
     * The cast fragment is not stored in livePlayerFragment, so pausing and resizing calls skip it
     * while casting.
     */
    protected void dispPlayer(){
        FragmentManager fm = getFragmentManager();

        if(ChromeCastManager.getInstance().isConnected()){
            ChromeCastLivePlayerFragment fragment = new ChromeCastLivePlayerFragment();
            fragment.setArguments(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(playerViewId, fragment, FRAGMENT_TAG_CHROME_PLAYER);
            ft.commit();
        } else {
            LivePlayerFragment fragment = new LivePlayerFragment();
            fragment.setArguments(bundle);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(playerViewId, fragment, FRAGMENT_TAG_PLAYER);
            ft.commit();
            setLivePlayerFragment(fragment);
        }
    }

    /**
     * Only the local player tag is removed; a cast fragment stays until removeLivePlayerFragment
     * is called with its tag.
     */
    public void removePlayer(){
        removeLivePlayerFragment(FRAGMENT_TAG_PLAYER);
    }

    protected void setContents_id(int id){
        this.contents_id=id;
    }

    /**
     * The progress dialog shown here is hidden by the callbacks of whichever request ends the
     * chain.
     */
    protected void play(){
        this.showProgressDialog(getString(R.string.search_result_server_progress));

        Property.initialize(this);

        // Level 1 needs the membership id before the parameter request; getMemberCert calls
        // getPlayerParam once it succeeds.
        if(userMemberLevel==1){
            getMemberCert();
        }else{
            this.getPlayerParam();
        }
    }

    protected void getPlayerParam(){


        LiveParamRequestBean requestBean = new LiveParamRequestBean();
        requestBean.setContents_id(contents_id);
        LiveParamTask task = new LiveParamTask();
        LiveParamTaskListener listener = new LiveParamTaskListener() {
            @Override
            public void liveParamOnResponse(LiveParamResponseBean bean) {
                Log.d("LivePlayerBaseActivity", "liveParamOnResponse");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });
                // A null bean, head or result code only hides the dialog; no player is shown and
                // no error is reported.
                if (!(bean == null || bean.getHead() == null || bean.getHead().getResultCode() == null)) {
                    // A result code starting with "E" counts as an error: a toast is shown and any
                    // local player is removed.
                    if (bean.getHead().getResultCode().startsWith("E")) {
                        ToastManager.showErrToast(me, 1);
                        removePlayer();
                    } else {
                        if (bean.getData() != null) {
                            LiveParamResponseBean.DataAttr dataAttr = bean.getData();
                            liveCode = dataAttr.getLivecode();
                            mbtc = dataAttr.getMbtc();
                            delay = dataAttr.getDelay();
                            liveApi = dataAttr.getLiveapi();
                            domeApi = dataAttr.getDomeapi();
                            ticket = dataAttr.getTicket();
                            playInner();
                        } else if (bean.getHead().getResultCode().startsWith("S")) {
                            playInner();
                        }

                    }
                }
            }

            @Override
            public void liveParamOnException(Exception e) {
                Log.d("LivePlayerBaseActivity", "liveParamOnException");
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });

                showError(e);
            }

            @Override
            public void liveParamOnMentenance(BaseResponseBean bean) {
                Log.d("LivePlayerBaseActivity", "liveParamOnMentenance");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });

                showMaintain(bean);

            }
        };
        task.setListener(listener);
        task.execute(requestBean);
    }

    protected void getMemberCert() {

        MemberCertRequestBean memberCertRequestBean = new MemberCertRequestBean();
        MemberCertTask memberCertTask = new MemberCertTask();
        MemberCertTaskListener memberCertTaskListener = new MemberCertTaskListener() {
            @Override
            public void memberCertOnResponse(MemberCertResponseBean bean) {
                // A missing bean or data ends the chain here with only the dialog hidden, so
                // getPlayerParam is not called.
                if(bean == null || bean.getData() == null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                    return;
                }

                MemberCertResponseBean.DataAttr dataAttr = bean.getData();
                // A null id keeps the previous value, which is 0 on the first call.
                if(dataAttr.getMembership_id() != null){
                    membershipId = dataAttr.getMembership_id();
                }
                getPlayerParam();
            }
            @Override
            public void memberCertOnException(Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });

                showError(e);
            }

            @Override
            public void memberCertOnMentenance(BaseResponseBean bean) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });

                showMaintain(bean);


            }
        };
        memberCertTask.setListener(memberCertTaskListener);
        memberCertTask.execute(memberCertRequestBean);
    }

    protected boolean isPortrait() {
        Configuration configuration2 = getResources().getConfiguration();
        return configuration2.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Needs the frame id set and the frame laid out; a missing frame gives width and height 0, for
     * example "width" 0 and "height" 0 in the bundle.
     */
    protected void playInner() {
        Point frameSize = getVideoFrameSize();
        portWidth = frameSize.x;
        portHeight = frameSize.y;
        // Only a portrait measurement updates oldWidth/oldHeight, so they keep the portrait size
        // when playback starts in landscape.
        if (isPortrait()) {
            oldWidth = portWidth;
            oldHeight = portHeight;
        }

        // A new Bundle replaces the one from any earlier call; changeToInnerPlayer reads this
        // field, so it stays null until this method has run.
        bundle = new Bundle();
        bundle.putString("tenantid", com.brinoren.sfs.libtenant.Property.getTenantId());
        bundle.putString("bchid", Integer.toString(membershipId));
        bundle.putString("livecode", liveCode);
        bundle.putInt("mbtc", mbtc);
        bundle.putString("delay", delay);
        bundle.putString("liveapi",liveApi);
        bundle.putString("domeapi",domeApi);
        bundle.putString("ticket",ticket);
        bundle.putString("soonimage", soonImage);
        bundle.putString("endimage", endImage);
        bundle.putInt("width", portWidth);
        bundle.putInt("height", portHeight);


        addBundleData(bundle);

        dispPlayer();
    }

    /**
     * Hook for subclasses to add extra arguments before the fragment is created.
     */
    protected void addBundleData(Bundle bundle) {}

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
                    // Pauses the local player on the key-down of Back; the event still goes to
                    // super, so normal back handling follows.
                    if (action == KeyEvent.ACTION_DOWN) {
                        if (livePlayerFragment != null) {
                            livePlayerFragment.onPause();
                        }
                    }
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * View.getWidth/getHeight are 0 before layout, so calling this too early also yields (0, 0).
     */
    protected Point getVideoFrameSize(int id) {
        FrameLayout frame = (FrameLayout)findViewById(id);
        int width = frame != null ? frame.getWidth() : 0;
        int height = frame != null ? frame.getHeight() : 0;
        return new Point(width, height);
    }

    protected void setVideoFrameSize(int xSize, int ySize) {

        // No-op while casting or before a local player exists.
        if(livePlayerFragment != null){
            livePlayerFragment.changeScreenSize(xSize, ySize);
        }

    }

    protected void setLivePlayerFragment(LivePlayerFragment livePlayerFragment){
        this.livePlayerFragment=livePlayerFragment;
    }

    protected LivePlayerFragment getLivePlayerFragment() {
        return this.livePlayerFragment;
    }

    public void removeLivePlayerFragment(String fragmentTag) {
        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            // commitAllowingStateLoss lets this run after the state is saved, as in onDestroy,
            // without an exception; the field is cleared even when the cast tag is removed.
            ft.detach(fragment);
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
            setLivePlayerFragment(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // The local player is paused before finish; super is still called after the
                // switch.
                case android.R.id.home:
                    if (livePlayerFragment != null) {
                        livePlayerFragment.onPause();
                    }

                    finish();
                    break;
            }

        }catch(Exception e){
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getVideoFrameId() {
        return playerFrameId;
    }

    @Override
    protected void visibleWaitingPage() {
        removePlayer();
    }

    /**
     * Forces portrait and then, through visibleWaitingPage, removes the local player.
     */
    public void completePlay() {

        setOrientationPortrate();
        visibleWaitingPage();

    }

    public void setOrientationPortrate() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void forceChangeToInnerPlay(){
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the switch waits until the current message finishes.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                changeToInnerPlayer();
            }
        });
    }


    /**
     * Swaps the cast fragment for a local player built from the last bundle, then stores it so
     * pausing and resizing reach it.
     */
    private void changeToInnerPlayer(){
            removeLivePlayerFragment(FRAGMENT_TAG_CHROME_PLAYER);

            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            LivePlayerFragment fragment = new LivePlayerFragment();
            fragment.setArguments(bundle);
            ft.replace(playerViewId, fragment, FRAGMENT_TAG_PLAYER);
            ft.commit();
            setLivePlayerFragment(fragment) ;

    }

}
