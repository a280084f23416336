/*
 * Speeds up playback while the user long-presses the player. On each touch-down it collects the
 * controller's interactive views into a shared ref. A long press that lands outside those views,
 * while the fragment's player is playing and no hold is active, does several things. It saves the
 * current playback parameters, marks the hold, and hides the controller if the press hit its
 * background. It then plays at the hold speed and shows the speed indicator.
 */
package com.oblara.ttfc.ui.fragment

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.ui.PlayerView
import kotlin.jvm.internal.Ref

internal class LongPressSpeedGestureListener(
    private val controllerRoot: View,
    private val fragment: EpisodeDetailFragment,
    private val interactiveViews: Ref.ObjectRef<List<View>>,
    private val holding: Ref.BooleanRef,
    private val originalParams: Ref.ObjectRef<PlaybackParameters>,
    private val player: ExoPlayer,
    private val playerView: PlayerView,
    private val speedOnHold: Float
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        interactiveViews.element = fragment.collectInteractiveViews(controllerRoot)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        // The shared flag stops a second long press from overwriting the saved parameters.
        if (holding.element) return
        if (EpisodeDetailFragment.isTouchOnInteractivePart(controllerRoot, interactiveViews.element, e)) return
        if ((fragment.exoPlayer == null || fragment.exoPlayer?.isPlaying == false)) {
            return
        }
        holding.element = true
        originalParams.element = player.playbackParameters
        if (EpisodeDetailFragment.isTouchOnControllerBackground(controllerRoot, interactiveViews.element, e)) {
            playerView.hideController()
        }
        player.playbackParameters = PlaybackParameters(speedOnHold, 1.0f)
        fragment.binding.doublePlaybackSpeedView.visibility = View.VISIBLE
    }
}
