package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import dorlelio.co.jp.bgncustomplayer.listener.OnBufferingUpdateListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnCompletionListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnDispStartListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnErrorListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnInfoListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnKeyEnableListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnPlayerErrorListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnPreparedListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnSeekCompleteListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnVideoSizeChangedListener;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Fragment for the special-news video player. In portrait, the controls fade as one group through
 * movieOption*. In landscape, each panel fades on its own, driven by the landScapeDisplayMode
 * state machine in dispatchAnimation. Auto-hide uses 5000 ms delayed Runnables on handler.
 */
public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment implements View.OnClickListener,
        Animation.AnimationListener, SeekBar.OnSeekBarChangeListener, OnBufferingUpdateListener, OnCompletionListener,
        OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener, OnPreparedListener,
        OnSeekCompleteListener, OnVideoSizeChangedListener, OnKeyEnableListener, BgnBrokerListener,
        ThumbnailCacheManagerListener, FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener,
        SubscriptionStatusInAppTaskListener {

    private ToggleButton bitrateSetting;
    private LinearLayout bitrateSettingLayout;
    private Animation bitrateSettingLayoutFadeInAnimation;
    private Animation bitrateSettingLayoutFadeOutAnimation;
    private ToggleButton fullScreen;
    private LinearLayout menuLayout;
    private Animation menuLayoutFadeInAnimation;
    private Animation menuLayoutFadeOutAnimation;
    private Animation movieOptionFadeInAnimation;
    private Animation movieOptionFadeOutAnimation;
    private LinearLayout movieTitleBox;
    private Animation movieTitleBoxFadeInAnimation;
    private Animation movieTitleBoxFadeOutAnimation;
    private RelativeLayout nextPrevMovieLayout;
    private Animation nextPrevMovieLayoutFadeInAnimation;
    private Animation nextPrevMovieLayoutFadeOutAnimation;
    private ToggleButton nonStopPlay;
    private ImageView playNextPortrait;
    private ToggleButton playPause;
    private ImageView playPrevPortrait;
    private LinearLayout playerLayout;
    private Animation playerLayoutFadeInAnimation;
    private Animation playerLayoutFadeOutAnimation;
    private ToggleButton setting;
    private RelativeLayout thumbnailC;
    private RelativeLayout thumbnailL;
    private RelativeLayout thumbnailLayout;
    private RelativeLayout thumbnailR;
    private ThumbnailSeekBar thumbnailSeekBar;
    private VideoSurfaceView videoSurfaceView;
    /**
     * Set to true at the start of every transition, and checked by dispatchAnimation and
     * movieOption*. While it stays true, every further event is dropped, including the timer
     * resets of case 5. Nothing in this file sets it back to false.
     */
    private boolean isAmimating;
    /**
     * Landscape state: 1 means the status bar and action bars are hidden, 2 means they are shown,
     * 3 means the status bar and a settings panel are shown. Only 1, 2 and 3 are handled; any
     * other value makes dispatchAnimation do nothing.
     */
    private int landScapeDisplayMode;
    private Handler handler;
    private ArrayList<ToggleTextView> bands;
    private Runnable movieOptionFadeOutRunnable;
    private Runnable playerLayoutFadeOutRunnable;
    private Runnable nextPrevMovieLayoutFadeOutRunnable;
    private Runnable menuLayoutFadeOutRunnable;
    private Runnable movieTitleBoxFadeOutRunnable;
    private Runnable bitrateSettingLayoutFadeOutRunnable;

    /**
     * マルチビットレートの設定解除イベントハンドラ
     */
    private void bandOnOffClick(View convertView){
        // equals compares boxed values, so the tag only matches when it is of the same type and
        // value as the stored bitrate. Re-selecting the current band does nothing.
        if(convertView.getTag().equals(Preference.getBitrate())) return;
        // The pending fade-out is removed before the change and posted again after it, so the 5000
        // ms countdown restarts instead of running twice.
        if(isPortrait())handler.removeCallbacks(movieOptionFadeOutRunnable);
        // Bitrate 0 stands for automatic bandwidth. The band tagged 0 is the only one left
        // selected below.
        Preference.setBitrate(0);
        videoSurfaceView.playAutoBandWidth();
        for(ToggleTextView toggleTextView : bands){
            // equals(0) autoboxes to Integer, so only an Integer tag of 0 matches; a String tag
            // "0" does not.
            if(toggleTextView.getTag().equals(0)){
                toggleTextView.setSelected(true);
            }else{
                toggleTextView.setSelected(false);
            }
        }
        if(isPortrait())handler.postDelayed(movieOptionFadeOutRunnable, 5000);
        else dispatchAnimation(3);
    }

    /**
     * マルチビットレートのイベントハンドラ
     */
    private void bandClick(View convertView){
        if(convertView.getTag().equals(Preference.getBitrate())) return;
        blockPlayer(true);
        if(isPortrait())handler.removeCallbacks(movieOptionFadeOutRunnable);
        ToggleTextView band = (ToggleTextView) convertView;
        for(ToggleTextView b : bands){
            b.setSelected(false);
        }
        // All bands are cleared first, so this toggle leaves the clicked band as the only selected
        // one.
        band.toggle();
        // The tag must be a decimal bitrate. A non-numeric tag throws NumberFormatException, and a
        // null tag throws NullPointerException, before anything is stored.
        int bitrate = Integer.parseInt(band.getTag().toString());
        Preference.setBitrate(bitrate);
        videoSurfaceView.playManualBandWidth(bitrate);
        if(isPortrait())handler.postDelayed(movieOptionFadeOutRunnable, 5000);
        else dispatchAnimation(3);
    }

    /**
     * 画質設定のイベントハンドラ
     */
    private void bitrateSettingOnClick(){
        if(isPortrait()){
            if(bitrateSettingLayout.getVisibility() == View.VISIBLE){
                bitrateSettingLayoutFadeOut();
            }else{
                bitrateSettingLayoutFadeIn();
            }
            handler.postDelayed(movieOptionFadeOutRunnable, 5000);
        }else dispatchAnimation(4);
    }

    /**
     * 連続再生のイベントハンドラ
     */
    private void nonStopPlayOnClick(){
        // Flips the continuous-play flag and persists it, so the button and Preference always
        // agree.
        if(nonStopPlay.getSelected()){
            nonStopPlay.setSelected(false);
            Preference.setNonStopFlg(false);
        }else{
            nonStopPlay.setSelected(true);
            Preference.setNonStopFlg(true);
        }
        if(isPortrait()){
            handler.removeCallbacks(movieOptionFadeOutRunnable);
            handler.postDelayed(movieOptionFadeOutRunnable, 5000);
        }else dispatchAnimation(5);
    }

    /**
     * フルスクリーンのイベントハンドラ
     */
    private void fullScreenOnClick(){
        // Portrait means leaving for full screen: the orientation lock is cleared and landscape is
        // requested. Landscape means the lock is set and portrait is requested.
        if(isPortrait()){
            Preference.setLockScreenOrientation(false);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }else{
            Preference.setLockScreenOrientation(true);

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 動画を含むビューのイベントを処理する
     * @param eventCode 動画を含むビューに発生したイベント
     */
    private void dispatchAnimation(int eventCode){
        // Event codes: 1 means the screen was touched, 2 the settings button, 3 the auto-hide
        // after a band change, 4 the quality button, 5 a timer restart. The new mode is assigned
        // right after the fades are started.
        if(isAmimating)return;
        switch(eventCode){
            case 1:
                // 画面がタッチされた
                if(landScapeDisplayMode == 1){
                    Log.d("dispatchAnimation", "A");
                    // 動画ステータスバーがInvisible かつ上下アクションバーが非表示
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    nextPrevMovieLayoutFadeIn();
                    landScapeDisplayMode = 2;
                }else if(landScapeDisplayMode == 2){
                    Log.d("dispatchAnimation", "B");
                    // 動画ステータスバーがVisible かつ上下アクションバーが表示
                    isAmimating = true;
                    playerLayoutFadeOut();
                    movieTitleBoxFadeOut();
                    nextPrevMovieLayoutFadeOut();
                    landScapeDisplayMode = 1;
                }else if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "C");
                    // 動画ステータスバーがVisible かつ設定項目が表示
                    isAmimating = true;
                    playerLayoutFadeOut();
                    movieTitleBoxFadeOut();
                    nextPrevMovieLayoutFadeOut();
                    menuLayoutFadeOut();
                    bitrateSettingLayoutFadeOut();
                    landScapeDisplayMode = 2;
                }
                break;
            case 2:
                // 設定ボタンがクリックされた
                if(landScapeDisplayMode == 2){
                    Log.d("dispatchAnimation", "D");
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    nextPrevMovieLayoutFadeOut();
                    menuLayoutFadeIn();
                    bitrateSettingLayoutFadeOut();
                    landScapeDisplayMode = 3;
                }else if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "E");
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    // In mode 3, a second press closes whichever panel is open. If the quality
                    // panel was open instead, the menu takes its place.
                    if(menuLayout.getVisibility() == View.VISIBLE){
                        nextPrevMovieLayoutFadeIn();
                        menuLayoutFadeOut();
                    }else{
                        menuLayoutFadeIn();
                        bitrateSettingLayoutFadeOut();
                    }
                    landScapeDisplayMode = 2;
                }
                break;
            case 3:
                // 動画ステータスバーの自動非表示
                if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "F");
                    isAmimating = true;
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                    handler.removeCallbacks(menuLayoutFadeOutRunnable);
                    handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
                    handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(menuLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 5000);
                }
                break;
            case 4:
                // 画質設定ボタンがクリックされた
                if(landScapeDisplayMode == 2){
                    Log.d("dispatchAnimation", "G");
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    nextPrevMovieLayoutFadeOut();
                    menuLayoutFadeOut();
                    bitrateSettingLayoutFadeIn();
                    landScapeDisplayMode = 3;
                }else if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "H");
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    // Mirror of case 2, with the quality panel and the menu swapped.
                    if(bitrateSettingLayout.getVisibility() == View.VISIBLE){
                        nextPrevMovieLayoutFadeIn();
                        bitrateSettingLayoutFadeOut();
                    }else{
                        menuLayoutFadeOut();
                        bitrateSettingLayoutFadeIn();
                    }
                    landScapeDisplayMode = 2;
                }
                break;
            case 5:
                // 自動非表示時間を最初からカウントしなおす
                handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
                handler.removeCallbacks(playerLayoutFadeOutRunnable);
                handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                handler.removeCallbacks(menuLayoutFadeOutRunnable);
                handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
                handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
                handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 5000);
                handler.postDelayed(menuLayoutFadeOutRunnable, 5000);
                handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 5000);
                if(landScapeDisplayMode == 2){
                    Log.d("dispatchAnimation", "I");
                    landScapeDisplayMode = 3;
                }else if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "J");
                    landScapeDisplayMode = 2;
                }
                break;
        }
    }

    /**
     * Only portrait does any work. In landscape the flag is still set but nothing is shown.
     * Previous and next are shown only when enabled.
     */
    private void movieOptionFadeIn(){
        if(isAmimating)return;
        isAmimating = true;
        if(isPortrait()){
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.startAnimation(movieOptionFadeInAnimation);
            if(playPrevPortrait.isEnabled()){
                playPrevPortrait.setVisibility(View.VISIBLE);
                playPrevPortrait.startAnimation(movieOptionFadeInAnimation);
            }
            if(playNextPortrait.isEnabled()){
                playNextPortrait.setVisibility(View.VISIBLE);
                playNextPortrait.startAnimation(movieOptionFadeInAnimation);
            }
            playPause.setVisibility(View.VISIBLE);
            nonStopPlay.setVisibility(View.VISIBLE);
            bitrateSetting.setVisibility(View.VISIBLE);
            // subtitleVisibleState holds a View visibility constant, so the settings button
            // follows the subtitle state rather than always showing.
            setting.setVisibility(subtitleVisibleState);
            fullScreen.setVisibility(View.VISIBLE);
        }
    }


    private void movieOptionFadeOut(){
        // While paused, the controls stay on screen. The same guard appears in most fade methods
        // below.
        if (isPaused)return;
        if(isAmimating)return;

        isAmimating = true;
        if(isPortrait()){
            // The views are made VISIBLE so the fade-out animation can play. Hiding them at the
            // end is not done in this method.
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.startAnimation(movieOptionFadeOutAnimation);

            if(menuLayout.getVisibility() == View.VISIBLE) {
                menuLayout.startAnimation(movieOptionFadeOutAnimation);
            }
            if(bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                bitrateSettingLayout.startAnimation(movieOptionFadeOutAnimation);
            }

            thumbnailLayout.startAnimation(movieOptionFadeOutAnimation);

            if(playPrevPortrait.isEnabled()){
                playPrevPortrait.setVisibility(View.VISIBLE);
                playPrevPortrait.startAnimation(movieOptionFadeOutAnimation);
            }
            if(playNextPortrait.isEnabled()){
                playNextPortrait.setVisibility(View.VISIBLE);
                playNextPortrait.startAnimation(movieOptionFadeOutAnimation);
            }
        }
    }


    private void playerLayoutFadeIn(){
        if (isPaused)return;
        // Only starts when the layout is not already visible. This keeps repeated touches from
        // restarting the animation, while still rescheduling the 5000 ms fade-out.
        if(playerLayout.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(playerLayoutFadeOutRunnable);
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.startAnimation(playerLayoutFadeInAnimation);
            handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
        }
    }

    private void playerLayoutFadeOut(){
        if (isPaused)return;
        if(playerLayout.getVisibility() == View.VISIBLE){
            playerLayout.startAnimation(playerLayoutFadeOutAnimation);
            // The seek thumbnail fades together with the player bar.
            thumbnailLayout.startAnimation(playerLayoutFadeOutAnimation);
        }
    }

    private void nextPrevMovieLayoutFadeIn(){
        if (isPaused)return;
        if(nextPrevMovieLayout.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
            nextPrevMovieLayout.setVisibility(View.VISIBLE);
            nextPrevMovieLayout.startAnimation(nextPrevMovieLayoutFadeInAnimation);
            handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 5000);
        }
    }

    private void nextPrevMovieLayoutFadeOut(){
        if (isPaused)return;
        if(nextPrevMovieLayout.getVisibility() == View.VISIBLE){
            nextPrevMovieLayout.startAnimation(nextPrevMovieLayoutFadeOutAnimation);
        }
    }

    private void menuLayoutFadeIn(){
        if (isPaused)return;
        if(menuLayout.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(menuLayoutFadeOutRunnable);
            menuLayout.setVisibility(View.VISIBLE);
            menuLayout.startAnimation(menuLayoutFadeInAnimation);
            handler.postDelayed(menuLayoutFadeOutRunnable, 5000);
            // The menu and the quality panel are exclusive. The open panel is hidden at once with
            // GONE, without an animation.
            setting.setSelected(true);
            if(bitrateSettingLayout.getVisibility() == View.VISIBLE){
                bitrateSetting.setSelected(false);
                bitrateSettingLayout.setVisibility(View.GONE);
            }
        }
    }

    private void movieTitleBoxFadeIn(){
        // There is no isPaused check, so the title box fades in and out even while paused.
        if(movieTitleBox.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
            movieTitleBox.setVisibility(View.VISIBLE);
            movieTitleBox.startAnimation(movieTitleBoxFadeInAnimation);
            handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
        }
    }

    private void menuLayoutFadeOut(){
        if (isPaused)return;
        if(menuLayout.getVisibility() == View.VISIBLE){
            menuLayout.startAnimation(menuLayoutFadeOutAnimation);
        }
        // The settings button is deselected even when the menu was not visible, but not while
        // paused, because of the early return.
        setting.setSelected(false);
    }

    private void movieTitleBoxFadeOut(){
        if(movieTitleBox.getVisibility() == View.VISIBLE){
            movieTitleBox.setVisibility(View.VISIBLE);
            movieTitleBox.startAnimation(movieTitleBoxFadeOutAnimation);
        }
    }

    private void bitrateSettingLayoutFadeIn(){
        if (isPaused)return;
        if(bitrateSettingLayout.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
            handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 5000);
            bitrateSettingLayout.setVisibility(View.VISIBLE);
            bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeInAnimation);
            // Mirror of menuLayoutFadeIn: the quality panel replaces the menu at once. The timer
            // here is posted before the layout is shown.
            bitrateSetting.setSelected(true);
            if(menuLayout.getVisibility() == View.VISIBLE){
                setting.setSelected(false);
                menuLayout.setVisibility(View.GONE);
            }
        }
    }

    private void bitrateSettingLayoutFadeOut(){
        if (isPaused)return;
        if(bitrateSettingLayout.getVisibility() == View.VISIBLE){
            bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeOutAnimation);
        }
        bitrateSetting.setSelected(false);
    }

    //■■■ここから下はSeekBarChangeListenerの実装■■■//
    @Override
    public void onProgressChanged(SeekBar thumbnailSeekBar, int progress, boolean fromUser) {
        // Only drags by the user move the preview. Progress set by code is ignored.
        if(fromUser){
            try {
                // progress is passed on as a time in milliseconds.
                setThumbnailWithMiliSecond(progress);

                Rect bounds = this.thumbnailSeekBar.getSeekBarThumb().getBounds();
                Timber.d("thumb:%d thumb:%d", bounds.left, this.thumbnailSeekBar.getLeft() + bounds.left);
                BLog.d("thumb:%d thumb:%d", bounds.left, this.thumbnailSeekBar.getLeft() + bounds.left);

                // The thumbnail is placed relative to the seek thumb, minus a dimension per device
                // and orientation. For example, a thumb at 300 px with a 60 px dimension gives
                // leftMargin 240. getDimension returns pixels, and the cast drops the fraction.
                ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams)thumbnailLayout.getLayoutParams();
                if(isSmartPhone()){
                    if(isPortrait()){
                        int margin = (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp_port);
                        marginParam.leftMargin = bounds.left -  margin;
                    }else{
                        int margin = (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp);
                        marginParam.leftMargin = bounds.left -  margin;

                    }
                }else{
                    if(isPortrait()){
                        int margin = (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_tab_port);
                        marginParam.leftMargin = bounds.left -  margin;

                    }else{
                        int margin = (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_tab);
                        marginParam.leftMargin = bounds.left -  margin;

                    }
                }

                thumbnailLayout.setLayoutParams(marginParam);
                double percent = this.thumbnailSeekBar.getPercent();
                Timber.d("%f", percent);
                BLog.d("%f", percent);

                if(isSmartPhone()){
                    // The percent value chooses which preview variant is shown. Below 5 the
                    // left-anchored one is used, so the preview stays inside the left edge. Above
                    // 85 the right-anchored one is used, on phones only. Tablets never use
                    // thumbnailR.
                    if (percent < 5 ){
                        thumbnailL.setVisibility(View.VISIBLE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.GONE);
                    }else if(percent > 85){
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.VISIBLE);
                    }else{
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.VISIBLE);
                        thumbnailR.setVisibility(View.GONE);
                    }
                }else{
                    if (percent < 5 ){
                        thumbnailL.setVisibility(View.VISIBLE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.GONE);
                    }else{
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.VISIBLE);
                        thumbnailR.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#onProgressChanged()", e);
                BLog.e("PlayerFragment#onProgressChanged()", e, new Object[0]);
            }
        }
    }

    /**
     * When true, most fade methods return early and the controls keep their current visibility.
     */
    private boolean isPaused;
    /**
     * SubTitle
     */
    private int subtitleVisibleState;
}
