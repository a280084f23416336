package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * Thumbnail clicks carry freeFlag and title clicks do not. Both identify the episode by contentId
 * and episodeId.
 */
interface ILatestStory {
    /**
     * サムネイルがクリックされた
     * @param contentId Int
     * @param episodeId Int
     * @param episodeTitle String
     * @param freeFlag Boolean
     */
    fun onLatestStoryThumbnailClicked(contentId: Int, episodeId: Int, episodeTitle: String, freeFlag: Boolean)

    /**
     * タイトルがクリックされた
     * @param contentId Int
     * @param episodeId Int
     * @param episodeTitle String
     */
    fun onLatestStoryTitleClicked(contentId: Int, episodeId: Int, episodeTitle: String)
}
