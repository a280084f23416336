/*
 * Gives each model class listed here a one-call entry point on ModelCollector, so list-building
 * code can write itemTag { ... } instead of constructing and adding the model by hand. Each
 * function follows the same steps: it constructs a new instance of its ..._ class, runs the
 * caller's block on it through apply (so the block sees it as the matching ...Builder), then
 * passes that configured instance to the collector's add. The functions share no state and none of
 * them branches. The order in which a caller invokes them is therefore the order in which models
 * reach the collector, one model per call.
 */
package com.oblara.ttfc

import com.airbnb.epoxy.ModelCollector

/**
 * Trace for itemLatestStory with a block containing two setter calls: a new
 * ItemLatestStoryBindingModel_ is constructed, and apply runs both setters with that instance as
 * this. Apply then hands back the same instance, and add receives it. The block therefore writes
 * straight into the object that gets added, with no copy between configuration and add.
 */
inline fun ModelCollector.itemLatestStory(modelInitializer: ItemLatestStoryBindingModelBuilder.() -> Unit) {
    // apply returns its receiver, not the block's last value, so whatever the initializer's final
    // expression evaluates to is discarded and add always gets the model itself. Construction
    // comes first, the block second and add last, so the collector never holds this model before
    // the block has finished.
    add(ItemLatestStoryBindingModel_().apply(modelInitializer))
}

/**
 * The block's receiver type is ItemTopNewsBindingModelBuilder while apply runs on an
 * ItemTopNewsBindingModel_, which compiles only because that concrete class is a subtype of the
 * builder. Inside the block, only members declared on the builder are visible at compile time,
 * even though the object at run time is the concrete class.
 */
inline fun ModelCollector.itemTopNews(modelInitializer: ItemTopNewsBindingModelBuilder.() -> Unit) {
    add(ItemTopNewsBindingModel_().apply(modelInitializer))
}

/**
 * Because the function is inline, its body and the caller's block are copied into the call site.
 * No function object is allocated for modelInitializer per call; apply is inline as well, so the
 * model itself is the only new object this line creates.
 */
inline fun ModelCollector.itemTopNewsParent(modelInitializer: ItemTopNewsParentBindingModelBuilder.() -> Unit) {
    add(ItemTopNewsParentBindingModel_().apply(modelInitializer))
}

/**
 * modelInitializer is neither crossinline nor noinline, so a bare return inside the block returns
 * from the caller's enclosing function, not just from the block. Example: itemTopNewsSeeMore { if
 * (hidden) return } exits before add runs. No model is added, and every item call after it in that
 * enclosing function is skipped as well.
 */
inline fun ModelCollector.itemTopNewsSeeMore(modelInitializer: ItemTopNewsSeeMoreBindingModelBuilder.() -> Unit) {
    add(ItemTopNewsSeeMoreBindingModel_().apply(modelInitializer))
}

/**
 * If the block throws, the exception leaves apply before add is reached. The partly configured
 * ItemMaintenanceNoticeBindingModel_ is dropped, the collector gets nothing for this call, and the
 * exception propagates to whoever started the list building. Models added by earlier calls are not
 * undone here.
 */
inline fun ModelCollector.itemMaintenanceNotice(modelInitializer: ItemMaintenanceNoticeBindingModelBuilder.() -> Unit) {
    add(ItemMaintenanceNoticeBindingModel_().apply(modelInitializer))
}

/**
 * Each call constructs its own instance, so calling itemTopOfficialPost twice with identical
 * blocks adds two separate model objects. Nothing in this function looks at what the collector
 * already holds, so any handling of duplicates is left to the collector.
 */
inline fun ModelCollector.itemTopOfficialPost(modelInitializer: ItemTopOfficialPostBindingModelBuilder.() -> Unit) {
    add(ItemTopOfficialPostBindingModel_().apply(modelInitializer))
}

/**
 * Example: itemTopOfficialPost { ... } followed by itemTopOfficialPostSeeMore { ... } places the
 * post model before the see-more model in the collector. Swapping the two calls swaps their order,
 * since nothing here sorts or groups models by class.
 */
inline fun ModelCollector.itemTopOfficialPostSeeMore(modelInitializer: ItemTopOfficialPostSeeMoreBindingModelBuilder.() -> Unit) {
    add(ItemTopOfficialPostSeeMoreBindingModel_().apply(modelInitializer))
}

/**
 * No property is set on the model here except what the block sets. An id, or any other value the
 * collector or the list depends on, has to come from modelInitializer.
 */
inline fun ModelCollector.itemTopUserPost(modelInitializer: ItemTopUserPostBindingModelBuilder.() -> Unit) {
    add(ItemTopUserPostBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTopSpecialFeature(modelInitializer: ItemTopSpecialFeatureBindingModelBuilder.() -> Unit) {
    add(ItemTopSpecialFeatureBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTopSpecialFeatureParent(modelInitializer: ItemTopSpecialFeatureParentBindingModelBuilder.() -> Unit) {
    add(ItemTopSpecialFeatureParentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTopSpecialFeatureSeeMore(modelInitializer: ItemTopSpecialFeatureSeeMoreBindingModelBuilder.() -> Unit) {
    add(ItemTopSpecialFeatureSeeMoreBindingModel_().apply(modelInitializer))
}

/**
 * The function returns Unit, so the caller gets no handle on the created
 * ItemTopRecommendationBindingModel_. The block is the only place the model can be read or changed
 * before add takes it.
 */
inline fun ModelCollector.itemTopRecommendation(modelInitializer: ItemTopRecommendationBindingModelBuilder.() -> Unit) {
    add(ItemTopRecommendationBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTopRecommendationSeeMore(modelInitializer: ItemTopRecommendationSeeMoreBindingModelBuilder.() -> Unit) {
    add(ItemTopRecommendationSeeMoreBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemCampaign(modelInitializer: ItemCampaignBindingModelBuilder.() -> Unit) {
    add(ItemCampaignBindingModel_().apply(modelInitializer))
}

/**
 * As an extension on ModelCollector, itemTopLive can be called on any collector value. It can also
 * be called unqualified wherever a ModelCollector is the implicit receiver, such as inside a
 * lambda whose receiver is a collector.
 */
inline fun ModelCollector.itemTopLive(modelInitializer: ItemTopLiveBindingModelBuilder.() -> Unit) {
    add(ItemTopLiveBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTopLiveTicker(modelInitializer: ItemTopLiveTickerBindingModelBuilder.() -> Unit) {
    add(ItemTopLiveTickerBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemNewsListBigThumbnail(modelInitializer: ItemNewsListBigThumbnailBindingModelBuilder.() -> Unit) {
    add(ItemNewsListBigThumbnailBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemNewsListSmallThumbnail(modelInitializer: ItemNewsListSmallThumbnailBindingModelBuilder.() -> Unit) {
    add(ItemNewsListSmallThumbnailBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemNewsListHeader(modelInitializer: ItemNewsListHeaderBindingModelBuilder.() -> Unit) {
    add(ItemNewsListHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemNewsDetailHeader(modelInitializer: ItemNewsDetailHeaderBindingModelBuilder.() -> Unit) {
    add(ItemNewsDetailHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemNewsDetailStickyHeader(modelInitializer: ItemNewsDetailStickyHeaderBindingModelBuilder.() -> Unit) {
    add(ItemNewsDetailStickyHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemNewsDetailTag(modelInitializer: ItemNewsDetailTagBindingModelBuilder.() -> Unit) {
    add(ItemNewsDetailTagBindingModel_().apply(modelInitializer))
}

/**
 * Choosing the function chooses the model class. The markdown, image, scene and link variants each
 * construct a different class and expect a different builder type, so a block written for one
 * compiles against another only if both builders declare the members it uses.
 */
inline fun ModelCollector.itemArticleBodyMarkdown(modelInitializer: ItemArticleBodyMarkdownBindingModelBuilder.() -> Unit) {
    add(ItemArticleBodyMarkdownBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemArticleBodyImage(modelInitializer: ItemArticleBodyImageBindingModelBuilder.() -> Unit) {
    add(ItemArticleBodyImageBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemArticleBodyScene(modelInitializer: ItemArticleBodySceneBindingModelBuilder.() -> Unit) {
    add(ItemArticleBodySceneBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemArticleBodyLink(modelInitializer: ItemArticleBodyLinkBindingModelBuilder.() -> Unit) {
    add(ItemArticleBodyLinkBindingModel_().apply(modelInitializer))
}

/**
 * After add, this function keeps no reference to the ItemCommentBindingModel_ it created. Later
 * changes to that model can only be made through whatever reference the collector keeps.
 */
inline fun ModelCollector.itemComment(modelInitializer: ItemCommentBindingModelBuilder.() -> Unit) {
    add(ItemCommentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemCommentStamp(modelInitializer: ItemCommentStampBindingModelBuilder.() -> Unit) {
    add(ItemCommentStampBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemReplyComment(modelInitializer: ItemReplyCommentBindingModelBuilder.() -> Unit) {
    add(ItemReplyCommentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemReplyStamp(modelInitializer: ItemReplyStampBindingModelBuilder.() -> Unit) {
    add(ItemReplyStampBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemStamp(modelInitializer: ItemStampBindingModelBuilder.() -> Unit) {
    add(ItemStampBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemCategory(modelInitializer: ItemCategoryBindingModelBuilder.() -> Unit) {
    add(ItemCategoryBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTag(modelInitializer: ItemTagBindingModelBuilder.() -> Unit) {
    add(ItemTagBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTagLoadMore(modelInitializer: ItemTagLoadMoreBindingModelBuilder.() -> Unit) {
    add(ItemTagLoadMoreBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTagDetailHeader(modelInitializer: ItemTagDetailHeaderBindingModelBuilder.() -> Unit) {
    add(ItemTagDetailHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTagDetailPostSectionHeader(modelInitializer: ItemTagDetailPostSectionHeaderBindingModelBuilder.() -> Unit) {
    add(ItemTagDetailPostSectionHeaderBindingModel_().apply(modelInitializer))
}

/**
 * An empty block is allowed: itemLoading { } still constructs an ItemLoadingBindingModel_ and adds
 * it with only the defaults its class gives. No function in this list checks that any property was
 * set before add.
 */
inline fun ModelCollector.itemLoading(modelInitializer: ItemLoadingBindingModelBuilder.() -> Unit) {
    add(ItemLoadingBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTopMenuParent(modelInitializer: ItemTopMenuParentBindingModelBuilder.() -> Unit) {
    add(ItemTopMenuParentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTopMenu(modelInitializer: ItemTopMenuBindingModelBuilder.() -> Unit) {
    add(ItemTopMenuBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTopMenuSeparator(modelInitializer: ItemTopMenuSeparatorBindingModelBuilder.() -> Unit) {
    add(ItemTopMenuSeparatorBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemProfileUserPost(modelInitializer: ItemProfileUserPostBindingModelBuilder.() -> Unit) {
    add(ItemProfileUserPostBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemProfileFavoriteProduction(modelInitializer: ItemProfileFavoriteProductionBindingModelBuilder.() -> Unit) {
    add(ItemProfileFavoriteProductionBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemProfileFavoriteTag(modelInitializer: ItemProfileFavoriteTagBindingModelBuilder.() -> Unit) {
    add(ItemProfileFavoriteTagBindingModel_().apply(modelInitializer))
}

/**
 * add runs before itemPost returns, so the call is synchronous. Code placed directly after
 * itemPost { ... } can rely on the model already having been handed to the collector.
 */
inline fun ModelCollector.itemPost(modelInitializer: ItemPostBindingModelBuilder.() -> Unit) {
    add(ItemPostBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemAppended(modelInitializer: ItemAppendedBindingModelBuilder.() -> Unit) {
    add(ItemAppendedBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemAppendedTag(modelInitializer: ItemAppendedTagBindingModelBuilder.() -> Unit) {
    add(ItemAppendedTagBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemQuoteFavoriteProduction(modelInitializer: ItemQuoteFavoriteProductionBindingModelBuilder.() -> Unit) {
    add(ItemQuoteFavoriteProductionBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemQuoteFavoriteContent(modelInitializer: ItemQuoteFavoriteContentBindingModelBuilder.() -> Unit) {
    add(ItemQuoteFavoriteContentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemQuoteFavoriteEpisode(modelInitializer: ItemQuoteFavoriteEpisodeBindingModelBuilder.() -> Unit) {
    add(ItemQuoteFavoriteEpisodeBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemQuoteFavoriteSceneList(modelInitializer: ItemQuoteFavoriteSceneListBindingModelBuilder.() -> Unit) {
    add(ItemQuoteFavoriteSceneListBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemQuoteFavoriteSceneGrid(modelInitializer: ItemQuoteFavoriteSceneGridBindingModelBuilder.() -> Unit) {
    add(ItemQuoteFavoriteSceneGridBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemAddTag(modelInitializer: ItemAddTagBindingModelBuilder.() -> Unit) {
    add(ItemAddTagBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemNewTag(modelInitializer: ItemNewTagBindingModelBuilder.() -> Unit) {
    add(ItemNewTagBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemExistingTag(modelInitializer: ItemExistingTagBindingModelBuilder.() -> Unit) {
    add(ItemExistingTagBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemRecommendationTag(modelInitializer: ItemRecommendationTagBindingModelBuilder.() -> Unit) {
    add(ItemRecommendationTagBindingModel_().apply(modelInitializer))
}

/**
 * Any side effect written in the block runs once, immediately, during this call, because apply
 * executes the block in place. Example: a counter incremented inside itemRecommendationUser { ...
 * } goes up by one for each call, at the moment of the call.
 */
inline fun ModelCollector.itemRecommendationUser(modelInitializer: ItemRecommendationUserBindingModelBuilder.() -> Unit) {
    add(ItemRecommendationUserBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMypageViewingHistory(modelInitializer: ItemMypageViewingHistoryBindingModelBuilder.() -> Unit) {
    add(ItemMypageViewingHistoryBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMypageMessagecard(modelInitializer: ItemMypageMessagecardBindingModelBuilder.() -> Unit) {
    add(ItemMypageMessagecardBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMypageIcon(modelInitializer: ItemMypageIconBindingModelBuilder.() -> Unit) {
    add(ItemMypageIconBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMypageBadge(modelInitializer: ItemMypageBadgeBindingModelBuilder.() -> Unit) {
    add(ItemMypageBadgeBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMypageFavoriteUser(modelInitializer: ItemMypageFavoriteUserBindingModelBuilder.() -> Unit) {
    add(ItemMypageFavoriteUserBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSeries(modelInitializer: ItemSeriesBindingModelBuilder.() -> Unit) {
    add(ItemSeriesBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSeriesSearch(modelInitializer: ItemSeriesSearchBindingModelBuilder.() -> Unit) {
    add(ItemSeriesSearchBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemProductionCategory(modelInitializer: ItemProductionCategoryBindingModelBuilder.() -> Unit) {
    add(ItemProductionCategoryBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemProductionSpecialFeatureParent(modelInitializer: ItemProductionSpecialFeatureParentBindingModelBuilder.() -> Unit) {
    add(ItemProductionSpecialFeatureParentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemProductionSpecialFeature(modelInitializer: ItemProductionSpecialFeatureBindingModelBuilder.() -> Unit) {
    add(ItemProductionSpecialFeatureBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemProductionSpecialFeatureSeeMore(modelInitializer: ItemProductionSpecialFeatureSeeMoreBindingModelBuilder.() -> Unit) {
    add(ItemProductionSpecialFeatureSeeMoreBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMessagecard(modelInitializer: ItemMessagecardBindingModelBuilder.() -> Unit) {
    add(ItemMessagecardBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSeriesProduction(modelInitializer: ItemSeriesProductionBindingModelBuilder.() -> Unit) {
    add(ItemSeriesProductionBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSeriesProductionGenreIcon(modelInitializer: ItemSeriesProductionGenreIconBindingModelBuilder.() -> Unit) {
    add(ItemSeriesProductionGenreIconBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPeriodGregorian(modelInitializer: ItemPeriodGregorianBindingModelBuilder.() -> Unit) {
    add(ItemPeriodGregorianBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPeriodJapanese(modelInitializer: ItemPeriodJapaneseBindingModelBuilder.() -> Unit) {
    add(ItemPeriodJapaneseBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemGenreContentHeader(modelInitializer: ItemGenreContentHeaderBindingModelBuilder.() -> Unit) {
    add(ItemGenreContentHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemGenreContentStickyHeader(modelInitializer: ItemGenreContentStickyHeaderBindingModelBuilder.() -> Unit) {
    add(ItemGenreContentStickyHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSpecialFeatureStickyHeader(modelInitializer: ItemSpecialFeatureStickyHeaderBindingModelBuilder.() -> Unit) {
    add(ItemSpecialFeatureStickyHeaderBindingModel_().apply(modelInitializer))
}

/**
 * These functions only wrap the collector's own add. Mixing itemContent calls with direct add
 * calls on the same collector still yields one combined sequence in call order.
 */
inline fun ModelCollector.itemContent(modelInitializer: ItemContentBindingModelBuilder.() -> Unit) {
    add(ItemContentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemProductionContentHeader(modelInitializer: ItemProductionContentHeaderBindingModelBuilder.() -> Unit) {
    add(ItemProductionContentHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemProductionContentStickyHeader(modelInitializer: ItemProductionContentStickyHeaderBindingModelBuilder.() -> Unit) {
    add(ItemProductionContentStickyHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemEpisodeListHeader(modelInitializer: ItemEpisodeListHeaderBindingModelBuilder.() -> Unit) {
    add(ItemEpisodeListHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemEpisodeListStickyHeader(modelInitializer: ItemEpisodeListStickyHeaderBindingModelBuilder.() -> Unit) {
    add(ItemEpisodeListStickyHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemEpisode(modelInitializer: ItemEpisodeBindingModelBuilder.() -> Unit) {
    add(ItemEpisodeBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemEpisodeDetailHeader(modelInitializer: ItemEpisodeDetailHeaderBindingModelBuilder.() -> Unit) {
    add(ItemEpisodeDetailHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemEpisodeDetailStickyHeader(modelInitializer: ItemEpisodeDetailStickyHeaderBindingModelBuilder.() -> Unit) {
    add(ItemEpisodeDetailStickyHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemEpisodeMetaData(modelInitializer: ItemEpisodeMetaDataBindingModelBuilder.() -> Unit) {
    add(ItemEpisodeMetaDataBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemLiveDetailStickyHeader(modelInitializer: ItemLiveDetailStickyHeaderBindingModelBuilder.() -> Unit) {
    add(ItemLiveDetailStickyHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemLiveDetailDescription(modelInitializer: ItemLiveDetailDescriptionBindingModelBuilder.() -> Unit) {
    add(ItemLiveDetailDescriptionBindingModel_().apply(modelInitializer))
}

/**
 * Since this body is inlined into each call site, a change to what itemLiveSchedule does reaches a
 * caller only when that caller is recompiled. This matters if the file and its callers are built
 * separately.
 */
inline fun ModelCollector.itemLiveSchedule(modelInitializer: ItemLiveScheduleBindingModelBuilder.() -> Unit) {
    add(ItemLiveScheduleBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemLiveChatHeader(modelInitializer: ItemLiveChatHeaderBindingModelBuilder.() -> Unit) {
    add(ItemLiveChatHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemOfficialChat(modelInitializer: ItemOfficialChatBindingModelBuilder.() -> Unit) {
    add(ItemOfficialChatBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemUserChat(modelInitializer: ItemUserChatBindingModelBuilder.() -> Unit) {
    add(ItemUserChatBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemViewingHistory(modelInitializer: ItemViewingHistoryBindingModelBuilder.() -> Unit) {
    add(ItemViewingHistoryBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemGenreIcon(modelInitializer: ItemGenreIconBindingModelBuilder.() -> Unit) {
    add(ItemGenreIconBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteTag(modelInitializer: ItemFavoriteTagBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteTagBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteUser(modelInitializer: ItemFavoriteUserBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteUserBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemCommonListSeparator(modelInitializer: ItemCommonListSeparatorBindingModelBuilder.() -> Unit) {
    add(ItemCommonListSeparatorBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemIcon(modelInitializer: ItemIconBindingModelBuilder.() -> Unit) {
    add(ItemIconBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemBadge(modelInitializer: ItemBadgeBindingModelBuilder.() -> Unit) {
    add(ItemBadgeBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemLikeUser(modelInitializer: ItemLikeUserBindingModelBuilder.() -> Unit) {
    add(ItemLikeUserBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemActivity(modelInitializer: ItemActivityBindingModelBuilder.() -> Unit) {
    add(ItemActivityBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemBackground(modelInitializer: ItemBackgroundBindingModelBuilder.() -> Unit) {
    add(ItemBackgroundBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemScene(modelInitializer: ItemSceneBindingModelBuilder.() -> Unit) {
    add(ItemSceneBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemInquiryLink(modelInitializer: ItemInquiryLinkBindingModelBuilder.() -> Unit) {
    add(ItemInquiryLinkBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemVideoSettingImageQuality(modelInitializer: ItemVideoSettingImageQualityBindingModelBuilder.() -> Unit) {
    add(ItemVideoSettingImageQualityBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemVideoSettingPlaybackSpeed(modelInitializer: ItemVideoSettingPlaybackSpeedBindingModelBuilder.() -> Unit) {
    add(ItemVideoSettingPlaybackSpeedBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemVideoSettingContinuousPlay(modelInitializer: ItemVideoSettingContinuousPlayBindingModelBuilder.() -> Unit) {
    add(ItemVideoSettingContinuousPlayBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemVideoSettingSubtitles(modelInitializer: ItemVideoSettingSubtitlesBindingModelBuilder.() -> Unit) {
    add(ItemVideoSettingSubtitlesBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemVideoSettingSkip(modelInitializer: ItemVideoSettingSkipBindingModelBuilder.() -> Unit) {
    add(ItemVideoSettingSkipBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPushSettingRadio(modelInitializer: ItemPushSettingRadioBindingModelBuilder.() -> Unit) {
    add(ItemPushSettingRadioBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPushSettingTab(modelInitializer: ItemPushSettingTabBindingModelBuilder.() -> Unit) {
    add(ItemPushSettingTabBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemNotificationNews(modelInitializer: ItemNotificationNewsBindingModelBuilder.() -> Unit) {
    add(ItemNotificationNewsBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemCommentLike(modelInitializer: ItemCommentLikeBindingModelBuilder.() -> Unit) {
    add(ItemCommentLikeBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemImportantMessage(modelInitializer: ItemImportantMessageBindingModelBuilder.() -> Unit) {
    add(ItemImportantMessageBindingModel_().apply(modelInitializer))
}

/**
 * Each function is named after its class with the first letter lowercased and the BindingModel_
 * suffix removed; itemPlaylist pairs with ItemPlaylistBindingModel_. A new entry follows the same
 * two-line shape with its own class and builder.
 */
inline fun ModelCollector.itemPlaylist(modelInitializer: ItemPlaylistBindingModelBuilder.() -> Unit) {
    add(ItemPlaylistBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPlaylistHeader(modelInitializer: ItemPlaylistHeaderBindingModelBuilder.() -> Unit) {
    add(ItemPlaylistHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPlaylistDetailHeader(modelInitializer: ItemPlaylistDetailHeaderBindingModelBuilder.() -> Unit) {
    add(ItemPlaylistDetailHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPlaylistDetailStickyHeader(modelInitializer: ItemPlaylistDetailStickyHeaderBindingModelBuilder.() -> Unit) {
    add(ItemPlaylistDetailStickyHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPlaylistDetailTrack(modelInitializer: ItemPlaylistDetailTrackBindingModelBuilder.() -> Unit) {
    add(ItemPlaylistDetailTrackBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemCreatePlaylistTrack(modelInitializer: ItemCreatePlaylistTrackBindingModelBuilder.() -> Unit) {
    add(ItemCreatePlaylistTrackBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemAudioContent(modelInitializer: ItemAudioContentBindingModelBuilder.() -> Unit) {
    add(ItemAudioContentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemAudioTrack(modelInitializer: ItemAudioTrackBindingModelBuilder.() -> Unit) {
    add(ItemAudioTrackBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteProduction(modelInitializer: ItemFavoriteProductionBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteProductionBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteSceneGrid(modelInitializer: ItemFavoriteSceneGridBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteSceneGridBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteSceneList(modelInitializer: ItemFavoriteSceneListBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteSceneListBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteContent(modelInitializer: ItemFavoriteContentBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteContentBindingModel_().apply(modelInitializer))
}

/**
 * itemFavoriteProductionEdit constructs ItemFavoriteProductionEditBindingModel_, a class distinct
 * from the one itemFavoriteProduction constructs. Switching between the two functions changes the
 * model class added, not a flag on a shared class.
 */
inline fun ModelCollector.itemFavoriteProductionEdit(modelInitializer: ItemFavoriteProductionEditBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteProductionEditBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteContentEdit(modelInitializer: ItemFavoriteContentEditBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteContentEditBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteSceneGridEdit(modelInitializer: ItemFavoriteSceneGridEditBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteSceneGridEditBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteSceneListEdit(modelInitializer: ItemFavoriteSceneListEditBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteSceneListEditBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemFavoriteSeriesSearch(modelInitializer: ItemFavoriteSeriesSearchBindingModelBuilder.() -> Unit) {
    add(ItemFavoriteSeriesSearchBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSceneSearchSeries(modelInitializer: ItemSceneSearchSeriesBindingModelBuilder.() -> Unit) {
    add(ItemSceneSearchSeriesBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSceneSearchProduction(modelInitializer: ItemSceneSearchProductionBindingModelBuilder.() -> Unit) {
    add(ItemSceneSearchProductionBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSceneSearchContent(modelInitializer: ItemSceneSearchContentBindingModelBuilder.() -> Unit) {
    add(ItemSceneSearchContentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSceneSearchEpisode(modelInitializer: ItemSceneSearchEpisodeBindingModelBuilder.() -> Unit) {
    add(ItemSceneSearchEpisodeBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemUserIcon(modelInitializer: ItemUserIconBindingModelBuilder.() -> Unit) {
    add(ItemUserIconBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemTagFavoriteUser(modelInitializer: ItemTagFavoriteUserBindingModelBuilder.() -> Unit) {
    add(ItemTagFavoriteUserBindingModel_().apply(modelInitializer))
}

/**
 * Casing follows each class exactly. itemMypostHeader uses ItemMypostHeader..., while itemMyPost
 * just below uses ItemMyPost..., so the two names are not interchangeable and resolve to different
 * classes.
 */
inline fun ModelCollector.itemMypostHeader(modelInitializer: ItemMypostHeaderBindingModelBuilder.() -> Unit) {
    add(ItemMypostHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMyPost(modelInitializer: ItemMyPostBindingModelBuilder.() -> Unit) {
    add(ItemMyPostBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMypostAddedList(modelInitializer: ItemMypostAddedListBindingModelBuilder.() -> Unit) {
    add(ItemMypostAddedListBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMyPostSearchProductionParent(modelInitializer: ItemMyPostSearchProductionParentBindingModelBuilder.() -> Unit) {
    add(ItemMyPostSearchProductionParentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMyPostSearchProduction(modelInitializer: ItemMyPostSearchProductionBindingModelBuilder.() -> Unit) {
    add(ItemMyPostSearchProductionBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMyPostSearchProductionType(modelInitializer: ItemMyPostSearchProductionTypeBindingModelBuilder.() -> Unit) {
    add(ItemMyPostSearchProductionTypeBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemDownloadContent(modelInitializer: ItemDownloadContentBindingModelBuilder.() -> Unit) {
    add(ItemDownloadContentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemDownloadEpisode(modelInitializer: ItemDownloadEpisodeBindingModelBuilder.() -> Unit) {
    add(ItemDownloadEpisodeBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemAllEpisodeButton(modelInitializer: ItemAllEpisodeButtonBindingModelBuilder.() -> Unit) {
    add(ItemAllEpisodeButtonBindingModel_().apply(modelInitializer))
}

/**
 * These are public inline functions, so every class and builder they reference must stay
 * accessible from the call sites. Narrowing the visibility of ItemDownloadDeviceBindingModel_ or
 * its builder would stop this function from compiling.
 */
inline fun ModelCollector.itemDownloadDevice(modelInitializer: ItemDownloadDeviceBindingModelBuilder.() -> Unit) {
    add(ItemDownloadDeviceBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemContentsUser(modelInitializer: ItemContentsUserBindingModelBuilder.() -> Unit) {
    add(ItemContentsUserBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemMembershipHistory(modelInitializer: ItemMembershipHistoryBindingModelBuilder.() -> Unit) {
    add(ItemMembershipHistoryBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPurchaseHistory(modelInitializer: ItemPurchaseHistoryBindingModelBuilder.() -> Unit) {
    add(ItemPurchaseHistoryBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemBlockList(modelInitializer: ItemBlockListBindingModelBuilder.() -> Unit) {
    add(ItemBlockListBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSearchHeadline(modelInitializer: ItemSearchHeadlineBindingModelBuilder.() -> Unit) {
    add(ItemSearchHeadlineBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSearchHistory(modelInitializer: ItemSearchHistoryBindingModelBuilder.() -> Unit) {
    add(ItemSearchHistoryBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSearchProduction(modelInitializer: ItemSearchProductionBindingModelBuilder.() -> Unit) {
    add(ItemSearchProductionBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSearchProductionGenreIcon(modelInitializer: ItemSearchProductionGenreIconBindingModelBuilder.() -> Unit) {
    add(ItemSearchProductionGenreIconBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSearchContent(modelInitializer: ItemSearchContentBindingModelBuilder.() -> Unit) {
    add(ItemSearchContentBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemSearchEpisode(modelInitializer: ItemSearchEpisodeBindingModelBuilder.() -> Unit) {
    add(ItemSearchEpisodeBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemCreatePlaylist(modelInitializer: ItemCreatePlaylistBindingModelBuilder.() -> Unit) {
    add(ItemCreatePlaylistBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPostDetailHeader(modelInitializer: ItemPostDetailHeaderBindingModelBuilder.() -> Unit) {
    add(ItemPostDetailHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPostDetailStickyHeader(modelInitializer: ItemPostDetailStickyHeaderBindingModelBuilder.() -> Unit) {
    add(ItemPostDetailStickyHeaderBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemPostDetailTag(modelInitializer: ItemPostDetailTagBindingModelBuilder.() -> Unit) {
    add(ItemPostDetailTagBindingModel_().apply(modelInitializer))
}

/**
 * itemNoResult adds its model unconditionally whenever it is called. Deciding when such a model
 * belongs in the list, for example only when a result set is empty, is left to the caller.
 */
inline fun ModelCollector.itemNoResult(modelInitializer: ItemNoResultBindingModelBuilder.() -> Unit) {
    add(ItemNoResultBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemAgeLimit(modelInitializer: ItemAgeLimitBindingModelBuilder.() -> Unit) {
    add(ItemAgeLimitBindingModel_().apply(modelInitializer))
}

inline fun ModelCollector.itemOriginalAgeLimit(modelInitializer: ItemOriginalAgeLimitBindingModelBuilder.() -> Unit) {
    add(ItemOriginalAgeLimitBindingModel_().apply(modelInitializer))
}

/**
 * The functions in this list never call one another. Removing or renaming one, such as itemEmpty,
 * affects only the callers that use that name.
 */
inline fun ModelCollector.itemEmpty(modelInitializer: ItemEmptyBindingModelBuilder.() -> Unit) {
    add(ItemEmptyBindingModel_().apply(modelInitializer))
}
