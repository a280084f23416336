package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.NewsItemViewModel

/**
 * Only onTopNewsClicked passes smallCategoryIdList. Both news clicks pass newsId and freeFlag,
 * while see-more passes the whole NewsItemViewModel.
 */
interface INews {
    /**
     * コンテンツタブのトップニュースがクリックされた
     * @param smallCategoryIdList List<Int>
     * @param newsId Int
     * @param freeFlag Boolean
     */
    fun onTopNewsClicked(smallCategoryIdList: List<Int>, newsId: Int, freeFlag: Boolean)

    /**
     * 作品の新着ニュース一覧がクリックされた
     * @param newsId Int
     * @param freeFlag Boolean
     */
    fun onNewsClicked(newsId: Int, freeFlag: Boolean)

    /**
     * 作品の新着ニュース一覧の「もっと見る」がクリックされた
     * @param item NewsItemViewModel
     */
    fun onNewsSeeMoreButtonClicked(item: NewsItemViewModel)

    /**
     * サムネイル画像変更ボタンがクリックされた
     */
    fun onThumbnailChangeButtonClicked()

    /**
     * お気に入りアイコンがクリックされた
     */
    fun onFavoriteButtonClicked()

    /**
     * 検索アイコンがクリックされた
     */
    fun onNewsSearchButtonClicked()
}
