/*
 * Hosts the offline screen. It opens a secure, portrait-only window, puts OfflineContainerFragment
 * into common_container, and shows a mini audio player whose title, play icon and visibility
 * follow AudioManager events that EventBus delivers on the main thread. The remaining AudioManager
 * callbacks are forwarded to the delegate from AudioManager.interfaceDelegateMethods(). Back and
 * Up both pop the container's child back stack, and the activity finishes once one entry or fewer
 * is left. onCreate registers with EventBus and AudioManager, and onDestroy undoes both and then
 * releases the player.
 */
package com.oblara.ttfc.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.oblara.ttfc.R
import com.oblara.ttfc.databinding.ActivityOfflineBinding
import com.oblara.ttfc.ui.fragment.AudioPlayerFragment
import com.oblara.ttfc.ui.fragment.BaseFragment
import com.oblara.ttfc.ui.fragment.EditProfileFragment
import com.oblara.ttfc.ui.fragment.OfflineContainerFragment
import com.oblara.ttfc.util.AudioManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OfflineActivity :
    AppCompatActivity(),
    AudioManager.AudioManagerListener,
    AudioPlayerFragment.AudioPlayerListener {
    // Implementation of AudioPlayerFragment.AudioPlayerListener

    override fun onTransitionToEpisodeList(contentId: Int, contentType: Int) = Unit

    /**
     * Like the other AudioPlayerListener callbacks in this class, this one does nothing.
     */
    override fun onChangePlayFromStartFlag(switchValue: Boolean) = Unit

    override fun onTransitionToEditProfile(editProfileFragment: EditProfileFragment) = Unit

    // Implementation of AudioManager.AudioManagerListener.

    override fun onFinishedAudioPlayer(event: AudioManager.Event.FinishedAudioPlayerEvent) =
        audioManagerListener.onFinishedAudioPlayer(event)

    override fun onChangedShuffleFlag(event: AudioManager.Event.ChangedShuffleFlagEvent) =
        audioManagerListener.onChangedShuffleFlag(event)

    override fun onVolumeChanged(event: AudioManager.Event.VolumeChangedEvent) =
        audioManagerListener.onVolumeChanged(event)

    override fun onUpdateSeekBar(event: AudioManager.Event.UpdateSeekBarEvent) =
        audioManagerListener.onUpdateSeekBar(event)

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onChangedAudioPlayParams(event: AudioManager.Event.ChangedAudioPlayParamsEvent) {
        binding.audioTitle.text = event.audioPlayParams.episodeTitle
        val icon = if (event.isPlaying) {
            ContextCompat.getDrawable(this, R.drawable.icon_pause_l)
        } else {
            ContextCompat.getDrawable(this, R.drawable.icon_play_l)
        }
        binding.playButtonIcon.setImageDrawable(icon)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onIsPlayingChanged(event: AudioManager.Event.IsPlayingChangedEvent) {
        val icon = if (event.isPlaying) {
            ContextCompat.getDrawable(this, R.drawable.icon_pause_l)
        } else {
            ContextCompat.getDrawable(this, R.drawable.icon_play_l)
        }
        binding.playButtonIcon.setImageDrawable(icon)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onToggleIsVisibleMiniAudioPlayer(event: AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent) {
        binding.miniAudioPlayer.isVisible = event.isVisible
    }

    // Implementation of AppCompatActivity.

    private lateinit var binding: ActivityOfflineBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline)
        this.window.statusBarColor = getColor(R.color.background_color)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Back presses go to popBackStack instead of the default finish behaviour.
        onBackPressedDispatcher.addCallback(this) { popBackStack() }

        setupMiniAudioPlayerButtons()
        AudioManager.activity = { this@OfflineActivity }
        // Registers only if not already a subscriber, so EventBus never gets the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AudioManager.registerEventBus()

        val container = OfflineContainerFragment.newInstance()
        supportFragmentManager.beginTransaction().let {
            it.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            it.replace(R.id.common_container, container)
            it.commit()
        }

        // FLAG_SECURE blocks screenshots and keeps this window off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        // Teardown runs in reverse of onCreate: this activity leaves EventBus, then AudioManager's
        // event bus is unregistered, and finally the player is released.
        EventBus.getDefault().unregister(this)
        AudioManager.unregisterEventBus()
        AudioManager.release()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed through the dispatcher so it shares the back-press path; true is returned
        // even when no callback is enabled.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            // The popBackStack() is invoked from onBackPressedCallback.
            onBackPressedDispatcher.onBackPressed()
        }
        return true
    }

    // Private members of OfflineActivity.

    private val audioManagerListener = AudioManager.interfaceDelegateMethods()

    /**
     * Works on the child fragment manager of the first activity-level fragment, which is expected
     * to be the container. For example, with 3 entries it pops back to 2, and with 1 or 0 entries
     * it finishes the activity, so the root screen is never popped.
     */
    private fun popBackStack() {
        val containerFragmentManager =
            supportFragmentManager.fragments[0].childFragmentManager
        if (1 < containerFragmentManager.backStackEntryCount) {
            containerFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * The last fragment in the container's child manager is treated as the current one; last()
     * throws when that list is empty.
     */
    private fun getCurrentFragment(): Fragment {
        val containerFragmentManager =
            supportFragmentManager.fragments[0].childFragmentManager
        return containerFragmentManager.fragments.last()
    }

    private fun setupMiniAudioPlayerButtons() {
        // Closing releases the player outright rather than only hiding the bar.
        binding.miniAudioPlayerCloseButton.setOnClickListener {
            AudioManager.release()
        }
        binding.playButton.setOnClickListener {
            AudioManager.playOrPause()
        }
        binding.fullsizeButton.setOnClickListener {
            // The current fragment must be a BaseFragment, because it is the one that presents the
            // full-screen player.
            val player = AudioPlayerFragment.fullScreenAudioPlayer(this)
            (getCurrentFragment() as BaseFragment).showAudioPlayer(player)
        }
    }
}
