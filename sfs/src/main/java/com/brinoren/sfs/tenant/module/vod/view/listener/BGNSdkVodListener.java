/*
 * Callback contract for a video-on-demand player: errors, buffering start and end, playback
 * lifecycle and position, thumbnail lookup outcomes, video size, surface readiness, key enable or
 * disable (handed the ExoPlayer), and caption show or hide. The shown code enforces no call order;
 * implementers receive each event separately.
 */
package com.brinoren.sfs.tenant.module.vod.view.listener;

import android.view.SurfaceHolder;

import com.google.android.exoplayer2.ExoPlayer;

public interface BGNSdkVodListener {
    void playerDidError(String errorMessage);
    void playerDidStopByPutvlError(int errorCode);

    void playerDidBufferingBegin(int milliSecond);
    void playerDidBufferingEnd(int milliSecond);

    void movieDidPlayBegin();
    void movieDidPlayEnd();
    void movieDidPause();
    void movieDidResume();
    void movieDidChangePos(long pos);
    void movieDidSeekComplete(long millis);
    void movieDidReadyToPlay(long playerAllSecond);

    void thumbnailDidFound();
    void thumbnailDidNotFound();
    void thumbnailDidNotFoundPartOf();

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    void onBgnSdkReady(SurfaceHolder holder);

    void onKeyEnable(ExoPlayer exoPlayer);

    void onKeyDisable(ExoPlayer exoPlayer);

    void captionShouldShow(String playAsset);

    void captionShouldHide();
 }
