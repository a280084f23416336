package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AppendedDialogItemViewModel : Parcelable {
    /**
     * One page of the appended dialog. The ids are vars: a scene's play params fill in the
     * production, content and episode it belongs to.
     */
    @Parcelize
    data class AppendedDialogItem(
        val type: Int,
        var productionId: Int?,
        var contentId: Int?,
        val contentTitle: String?,
        var episodeId: Int?,
        val episodeTitle: String?,
        val sceneId: Int?,
        val contentType: Int?,
        val thumbnailUrl: String,
        val sceneLabel: String,
        val linkTitle: String,
        val linkSubtitle: String,
        val seriesId: Int?,
        val seriesName: String?,
        val productionTitle: String?,
        val officialFlag: Boolean
    ) : AppendedDialogItemViewModel()
}
