/*
 * Base class for fragments that hold a video frame layout. It measures the frame once after its
 * first real layout and then restores the frame to that measured size on request. getPlayerSize
 * registers a one-shot global layout listener that stores the frame's width and height.
 * resetScrollPositionAndViews applies that size to the frame, calls the thumbnail and prev/next
 * hooks, and forwards the size to the player fragment when one is set. Subclasses provide the view
 * ids and the waiting page.
 */
package com.brinoren.sfs.tenant.module.base.renewal.fragment;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.PlayerV4Fragment;

public abstract class ScalingViewBaseCompatFragment extends BaseV4Fragment implements View.OnTouchListener {

    //	============================================================
    // 変数
    //	============================================================
    protected ScalingViewBaseCompatFragment me;
    /**
     * Set by getPlayerSize. resetScrollPositionAndViews dereferences it, so getPlayerSize must run
     * first.
     */
    protected FrameLayout fl;
    protected int oldHeight = 0;
    protected int oldWidth = 0;
    protected int prevNextHeight = 0;
    protected PlayerV4Fragment playerFragment = null;


    //	============================================================
    // オーバライド
    //	============================================================
    /**
     *	作成
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            me = this;
            // params is created before super.onCreate, and any exception in this block is logged
            // instead of propagated.
            params = new FrameLayout.LayoutParams(0, 0);
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
    }

    /* *
     *	タッチ時
     *	@param view
     *	@param me
     *	@return
     */
    @Override
    public boolean onTouch(View view, MotionEvent me) {
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
        return false;
    }


    /**
     * Starts at 1, and only the value 1 is assigned in this class.
     */
    private float scale = 1;
    private FrameLayout.LayoutParams params;
    private int oldScrollY = 0;  //過去のスクロール位置

    protected Point getScreenSize(WindowManager wm) {
        return RenewalUtil.getDisplayRealSize(wm);
    }

    protected void setPlayerFragment(PlayerV4Fragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    protected PlayerV4Fragment getPlayerFragment() {
        return this.playerFragment;
    }


    /**
     * API levels below 16 only have the older method name. A null observer is ignored.
     */
    public static void removeGlobalOnLayoutListener(ViewTreeObserver v, ViewTreeObserver.OnGlobalLayoutListener victim) {
        if(v == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.removeGlobalOnLayoutListener(victim);
        }else{
            v.removeOnGlobalLayoutListener(victim);
        }
    }

    // VODページの高さを取得
    private int llWidth = 0;
    private int llHeight = 0;
    public void getPlayerSize(FrameLayout fl) {

        this.fl = fl;
        final ViewTreeObserver vto = fl.getViewTreeObserver();
        // An observer that is no longer alive cannot take listeners, so no size is recorded and
        // llWidth and llHeight stay 0.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

				@Override
				public void onGlobalLayout() {
                    try {
                        // Reads the field instead of the argument, so the frame from the latest
                        // getPlayerSize call is measured.
                        FrameLayout fl = ScalingViewBaseCompatFragment.this.fl;
                        if (fl == null) return;
                        // Before the first layout pass the width is 0. The listener stays
                        // registered and tries again on the next layout.
                        if (fl.getWidth() <= 0) return;

                        // The listener is removed after the first positive width, so the frame is
                        // measured only once.
                        removeGlobalOnLayoutListener(fl.getViewTreeObserver(), this);
                        llWidth = fl.getWidth();
                        llHeight = fl.getHeight();
                        // Only oldHeight is refreshed here, and oldWidth keeps its previous value.
                        oldHeight = llHeight;
                    } catch (Exception e) {
                        e.printStackTrace();
                        BLog.e(this.getClass().getName(), e);
                    }
                }
            });
        }
    }

    protected abstract int getVideoViewId();

    protected abstract int getVideoFrameId();

    protected void changeSizeThumbnailImageView(int px,int py) {
    }

    protected void changeLocationPrevNextImageView(float py) {
    }

    protected boolean resetScrollPositionAndViews() {
        // With scale at 1, the frame returns to the measured size and the method exits early.
        if (scale>=1) {
            //ミニプレイヤーは全画面サイズ
            params.width=llWidth;
            params.height=llHeight;
            params.gravity=Gravity.CENTER_HORIZONTAL;
            fl.setLayoutParams(params);
            changeSizeThumbnailImageView(llWidth, llHeight); // ScalingImageViewの元の大きさに戻す
            // Because of the factor 0 the argument equals prevNextHeight, for example 120 - 120 *
            // 0 * (10 / 10f) = 120.0.
            changeLocationPrevNextImageView(prevNextHeight - prevNextHeight * 0 *(getResources().getInteger(R.integer.movie_detail_prev_next_location_scale) / 10f) );
            if (playerFragment!=null) {
                playerFragment.changeScreenSize(llWidth, llHeight);
            }
            return false;
        }

        // The target size is again the measured frame size.
        int px = llWidth;
        int py = llHeight;
        params.width=px;
        params.height=py;
        params.gravity=Gravity.CENTER_HORIZONTAL;
        fl.setLayoutParams(params);

        changeSizeThumbnailImageView(px,py);

        /** スケールをfloat型で定義                                        **/
        /** 10分の1を単位とし画面サイズに応じて設定する                       **/
        /** 例)                                                             **/
        /**   画面サイズが基本より10分の1縮小される場合                      **/
        /**     → <item type="integer" name="movie_detail_prev_next_location_scale">10</item>     **/
        changeLocationPrevNextImageView(prevNextHeight - prevNextHeight * 0 *(getResources().getInteger(R.integer.movie_detail_prev_next_location_scale) / 10f) );

        if (playerFragment!=null) {
            playerFragment.changeScreenSize(px, py);
        }
        // Resets the tracked scroll, sizes and scale to the restored state.
        oldScrollY=0;
        oldHeight = py;
        oldWidth = px;
        scale=1;
        // Both paths return false.
        return false;
    }

    protected abstract void visibleWaitingPage();
}
