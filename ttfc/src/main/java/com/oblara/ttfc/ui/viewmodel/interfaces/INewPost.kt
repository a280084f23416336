/*
 * Defines the new post composer's callbacks. They cover mask view and text field taps, the
 * guideline, cancel and post buttons, and adding tags. They also cover quoting an episode,
 * content, scene or production, and marking a spoiler.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * All callbacks take no arguments, so any draft data must come from the implementer itself.
 */
interface INewPost {
    /**
     * マスクビューがクリックされた
     */
    fun onMaskViewClicked()

    /**
     * 編集テキストがクリックされた
     */
    fun onEditTextClicked()

    /**
     * ガイドラインがクリックされた
     */
    fun onGuidelineClicked()

    /**
     * キャンセルボタンがクリックされた
     */
    fun onCancelButtonClicked()

    /**
     * 投稿ボタンがクリックされた
     */
    fun onPostButtonClicked()

    /**
     * タグ追加ボタンがクリックされた
     */
    fun onAddTagButtonClicked()

    /**
     * エピソード引用ボタンがクリックされた
     */
    fun onQuoteEpisodeButtonClicked()

    /**
     * コンテンツ引用ボタンがクリックされた
     */
    fun onQuoteContentButtonClicked()

    /**
     * シーン引用ボタンがクリックされた
     */
    fun onQuoteSceneButtonClicked()

    /**
     * 作品引用ボタンがクリックされた
     */
    fun onQuoteProductionButtonClicked()

    /**
     * ネタバレボタンがクリックされた
     */
    fun onSpoilerButtonClicked()
}
