/*
 * Hands the tapped AudioTrackItemViewModel.AudioTrack object, not an id, to the implementer.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.AudioTrackItemViewModel

interface IAudioTrackList {
    fun onAudioTrackClicked(audioTrack: AudioTrackItemViewModel.AudioTrack)
}
