/*
 * Shows the audio player as a full-screen bottom sheet, wiring an AudioPlayerViewModel through
 * data binding. The two factories store start-up data in the arguments Bundle, which onViewCreated
 * reads either to load a new playlist or to restore the player that is already running. ViewModel
 * events are forwarded to the host's AudioPlayerListener or shown as tagged dialogs. The event bus
 * and the error-dialog observer are attached only between onResume and onPause. On teardown the
 * fragment unregisters its volume broadcast receiver and releases AudioManager only if the close
 * button ended the session.
 */
package com.oblara.ttfc.ui.fragment

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.databinding.FragmentAudioPlayerBinding
import com.oblara.ttfc.ui.viewmodel.AudioPlayerViewModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.EventObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AudioPlayerFragment: FullScreenBottomSheetDialogFragment() {
    /**
     * Callbacks to the host. The listener is set only by the factory methods and held in a plain
     * field, so each call is skipped when it is null.
     */
    interface AudioPlayerListener {
        fun onTransitionToEpisodeList(contentId: Int, contentType: Int)
        fun onTransitionToEditProfile(editProfileFragment: EditProfileFragment)
        fun onChangePlayFromStartFlag(flag: Boolean)
    }

    enum class ArgumentKeys {
        PLAYLIST_ID,
        EPISODE_ID,
        EPISODE_ID_LIST,
        SHUFFLE_FLAG,
        IS_NEW_INSTANCE,
        IS_OFFLINE_MODE;

        /**
         * The Bundle key is the constant's own name, for example "EPISODE_ID".
         */
        val key: String = name
    }

    companion object {
        /**
         * Builds a player that starts new playback. It marks IS_NEW_INSTANCE as true so that
         * onViewCreated calls load instead of restore.
         */
        fun newInstance(
            playlistId: Int?,
            episodeId: Int,
            episodeIdList: ArrayList<Int>,
            shuffleFlag: Boolean,
            listener: AudioPlayerListener,
            isOfflineMode: Boolean = false
        ): AudioPlayerFragment {
            val fragment = AudioPlayerFragment()
            val args = Bundle()
            args.putIntegerArrayList(ArgumentKeys.EPISODE_ID_LIST.key, episodeIdList)
            args.putBoolean(ArgumentKeys.SHUFFLE_FLAG.key, shuffleFlag)
            // The playlist id is written only when it is non-null. A missing key later reads back
            // from Bundle.getInt as 0, not null.
            playlistId?.also { args.putInt(ArgumentKeys.PLAYLIST_ID.key, it) }
            args.putInt(ArgumentKeys.EPISODE_ID.key, episodeId)
            args.putBoolean(ArgumentKeys.IS_NEW_INSTANCE.key, true)
            args.putBoolean(ArgumentKeys.IS_OFFLINE_MODE.key, isOfflineMode)
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }

        /**
         * Builds a player for a session that is already running. IS_NEW_INSTANCE is false, so
         * onViewCreated calls restore. IS_OFFLINE_MODE is never written, so it reads back as
         * false.
         */
        fun fullScreenAudioPlayer(
            listener: AudioPlayerListener
        ): AudioPlayerFragment {
            val fragment = AudioPlayerFragment()
            val args = Bundle()
            args.putBoolean(ArgumentKeys.IS_NEW_INSTANCE.key, false)
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }

    lateinit var binding: FragmentAudioPlayerBinding
    private val viewModel: AudioPlayerViewModel by viewModels()
    private var listener: AudioPlayerListener? = null
    /**
     * Only the close button sets this to true. Shrinking or moving to another screen leaves it
     * false, so AudioManager is not released.
     */
    private var needAudioManagerRelease = false
    private var volumeReceiver: AudioManager.VolumeChangedReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAudioPlayerBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings follow the view lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // The volume control's range is set to the device's maximum volume, so its progress values
        // match volume steps.
        binding.audioVolume.max = AudioManager.getAudioMaxVolume(requireContext())

        viewModel.playFromStartFlag.observe(viewLifecycleOwner, onChangePlayFromStartFlag())
        viewModel.showNewPostDialog.observe(viewLifecycleOwner, onShowNewPostDialog())
        viewModel.transitionToEpisodeList.observe(viewLifecycleOwner, onTransitionToEpisodeList())
        viewModel.transitionToEditProfile.observe(viewLifecycleOwner, onTransitionToEditProfile())
        viewModel.showAddAudioTrackDialog.observe(viewLifecycleOwner, onShowAddAudioTrackDialog())
        viewModel.closeButtonClicked.observe(viewLifecycleOwner, onCloseButtonClicked())
        viewModel.shrinkButtonClicked.observe(viewLifecycleOwner, onShrinkButtonClicked())
        viewModel.showAddToPlaylistErrorDialog.observe(viewLifecycleOwner, onShowAddToPlaylistErrorDialogEvent())
        viewModel.showNewMemberRegistrationDialog.observe(viewLifecycleOwner, onShowNewMemberRegistrationDialogEvent())

        // Set before load or restore, so both paths see the offline flag.
        viewModel.isOfflineMode = arguments!!.getBoolean(ArgumentKeys.IS_OFFLINE_MODE.key)

        val isNewInstance = arguments!!.getBoolean(ArgumentKeys.IS_NEW_INSTANCE.key)

        if(isNewInstance){
            viewModel.registerEventBus()

            val playlistId = arguments?.getInt(ArgumentKeys.PLAYLIST_ID.key)
            val episodeId = arguments!!.getInt(ArgumentKeys.EPISODE_ID.key)
            val episodeIdList = arguments!!.getIntegerArrayList(ArgumentKeys.EPISODE_ID_LIST.key)
            val shuffleFlag = arguments!!.getBoolean(ArgumentKeys.SHUFFLE_FLAG.key)

            // The list must be present in the arguments, or the non-null assertion throws.
            // newInstance always supplies it.
            viewModel.load(playlistId, episodeId, episodeIdList!!, shuffleFlag)
        } else {
            // The restore path does not call registerEventBus here. onResume registers it in both
            // cases.
            viewModel.restore()
        }

        val volumeManager = AudioManager.VolumeChangedReceiver()
        // Listens for the system volume-change broadcast. The receiver is kept in volumeReceiver
        // so that onDestroyView can unregister this same instance.
        requireContext().registerReceiver(volumeManager, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
        volumeReceiver = volumeManager
    }

    override fun onResume() {
        super.onResume()

        viewModel.registerEventBus()
        // The error dialog observer is attached only while the fragment is resumed and removed
        // again in onPause, so no error dialog is shown while the fragment is in the background.
        viewModel.showErrorDialog.observe(viewLifecycleOwner, onShowErrorDialogFragment())

        // The play state is synced only when a service interface exists.
        if (AudioManager.serviceInterface != null){
            viewModel.isPlaying.postValue(AudioManager.isPlaying)
        }

        // The volume is re-read on each resume, so changes made while the player was paused appear
        // on screen.
        viewModel.audioVolume.postValue(AudioManager.getAudioVolume(requireContext()))
    }

    override fun onPause() {
        super.onPause()

        viewModel.unregisterEventBus()
        viewModel.showErrorDialog.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        viewModel.playFromStartFlag.removeObservers(viewLifecycleOwner)
        viewModel.showNewPostDialog.removeObservers(viewLifecycleOwner)
        viewModel.transitionToEpisodeList.removeObservers(viewLifecycleOwner)
        viewModel.transitionToEditProfile.removeObservers(viewLifecycleOwner)
        viewModel.showAddAudioTrackDialog.removeObservers(viewLifecycleOwner)
        viewModel.closeButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.shrinkButtonClicked.removeObservers(viewLifecycleOwner)
        viewModel.showNewMemberRegistrationDialog.removeObservers(viewLifecycleOwner)

        // Unregisters the receiver from onViewCreated and clears the field so it is not
        // unregistered twice.
        volumeReceiver?.let { requireContext().unregisterReceiver(it) }
        volumeReceiver = null

        // Playback resources are released only when the session was closed, not shrunk or left for
        // another screen.
        if (needAudioManagerRelease) {
            AudioManager.release()
        }

        // Unbinds before super.onDestroyView() so the binding drops its view and ViewModel
        // references.
        binding.unbind()

        super.onDestroyView()
    }

    private fun onChangePlayFromStartFlag(): Observer<Boolean> {
        return Observer {
            listener?.onChangePlayFromStartFlag(it)
        }
    }

    private fun onShowNewPostDialog(): EventObserver<BaseDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_POST)
        }
    }

    /**
     * The pair carries a content id and a content type, in the order onTransitionToEpisodeList
     * expects.
     */
    private fun onTransitionToEpisodeList(): EventObserver<Pair<Int, Int>> {
        return EventObserver {
            // The flag is set before dismiss() so that it is in place when onDestroyView runs, and
            // audio keeps its state for the next screen.
            needAudioManagerRelease = false
            dismiss()
            listener?.onTransitionToEpisodeList(it.first, it.second)
        }
    }

    private fun onTransitionToEditProfile(): EventObserver<EditProfileFragment> {
        return EventObserver {
            needAudioManagerRelease = false
            dismiss()
            listener?.onTransitionToEditProfile(it)
        }
    }

    private fun onShowAddAudioTrackDialog(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.ADD_AUDIO_TRACK)
        }
    }

    private fun onCloseButtonClicked(): EventObserver<Unit> {
        return EventObserver {
            // Marks the session for release before dismissing, so onDestroyView calls
            // AudioManager.release().
            needAudioManagerRelease = true
            dismiss()
        }
    }

    private fun onShrinkButtonClicked(): EventObserver<Unit> {
        return EventObserver {
            // Shrinking dismisses the sheet but leaves AudioManager running, so
            // fullScreenAudioPlayer can restore it later.
            needAudioManagerRelease = false
            dismiss()
        }
    }

    private fun onShowAddToPlaylistErrorDialogEvent(): EventObserver<DialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.CANNOT_ADD_TRACK)
        }
    }

    private fun onShowNewMemberRegistrationDialogEvent(): EventObserver<BottomSheetDialogFragment> {
        return EventObserver {
            showDialogFragment(it, DialogTags.NEW_MEMBERSHIP_REGISTRATION)
        }
    }
}
