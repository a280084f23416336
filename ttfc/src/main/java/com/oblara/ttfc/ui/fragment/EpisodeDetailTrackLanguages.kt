package com.oblara.ttfc.ui.fragment

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Tracks

// Languages of the formats in a text track group; null for any other group type.
internal val TTFC_TRACK_LANGUAGES = { group: Tracks.Group ->
    if (group.type == C.TRACK_TYPE_TEXT) {
        (0 until group.length)
            .map { group.getTrackFormat(it) }
            .mapNotNull { it.language }
    } else {
        // A null result separates non-text groups from text groups whose formats carry no
        // language, which give an empty list.
        null
    }
}
