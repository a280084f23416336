/*
 * Turns a layout resource id and an inflated root view into the generated binding object for that
 * layout, for the data binding library's DataBinderMapper. getDataBinder first maps the resource
 * id to a dense internal id from 1 to 347 through INTERNAL_LAYOUT_ID_LOOKUP, then divides by 50 to
 * pick one of seven helper switches. Each helper checks the root view's tag against the one tag
 * string expected for that id before constructing the binding. getLayoutId maps a tag back to a
 * resource id, and convertBrIdToString maps a binding variable id to its name, both through nested
 * holder classes that fill their tables on first use. collectDependencies returns two further
 * mapper instances.
 */
package com.oblara.ttfc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.oblara.ttfc.databinding.ActivityMainBindingImpl;
import com.oblara.ttfc.databinding.ActivityOfflineBindingImpl;
import com.oblara.ttfc.databinding.CustomVideoControllerBindingImpl;
import com.oblara.ttfc.databinding.DialogAddTagBindingImpl;
import com.oblara.ttfc.databinding.DialogAppendedBindingImpl;
import com.oblara.ttfc.databinding.DialogCategoryGenreSearchBindingImpl;
import com.oblara.ttfc.databinding.DialogCommonBindingImpl;
import com.oblara.ttfc.databinding.DialogFavoriteContentSearchBindingImpl;
import com.oblara.ttfc.databinding.DialogFavoriteSceneSearchBindingImpl;
import com.oblara.ttfc.databinding.DialogGenreIconBindingImpl;
import com.oblara.ttfc.databinding.DialogMembershipCertificateBindingImpl;
import com.oblara.ttfc.databinding.DialogMyPostSearchBindingImpl;
import com.oblara.ttfc.databinding.DialogNewMemberRegistrationBindingImpl;
import com.oblara.ttfc.databinding.DialogNewPostBindingImpl;
import com.oblara.ttfc.databinding.DialogNewsSearchBindingImpl;
import com.oblara.ttfc.databinding.DialogPopupBindingImpl;
import com.oblara.ttfc.databinding.DialogPostGuidelineBindingImpl;
import com.oblara.ttfc.databinding.DialogPostSearchBindingImpl;
import com.oblara.ttfc.databinding.DialogProductionSearchBindingImpl;
import com.oblara.ttfc.databinding.DialogQuoteSelectionContentBindingImpl;
import com.oblara.ttfc.databinding.DialogQuoteSelectionEpisodeBindingImpl;
import com.oblara.ttfc.databinding.DialogQuoteSelectionProductionBindingImpl;
import com.oblara.ttfc.databinding.DialogQuoteSelectionSceneBindingImpl;
import com.oblara.ttfc.databinding.DialogSeriesSearchBindingImpl;
import com.oblara.ttfc.databinding.DialogTopMenuBindingImpl;
import com.oblara.ttfc.databinding.DialogVideoSettingBindingImpl;
import com.oblara.ttfc.databinding.DialogVideoSettingBindingLandImpl;
import com.oblara.ttfc.databinding.DialogWebviewBindingImpl;
import com.oblara.ttfc.databinding.EditProfilePrivateInformationBindingImpl;
import com.oblara.ttfc.databinding.EditProfilePublicInformationBindingImpl;
import com.oblara.ttfc.databinding.FragmentActivityListBindingImpl;
import com.oblara.ttfc.databinding.FragmentAddAudioTrackBindingImpl;
import com.oblara.ttfc.databinding.FragmentArPhotoFrameBindingImpl;
import com.oblara.ttfc.databinding.FragmentArPhotoFrameCautionBindingImpl;
import com.oblara.ttfc.databinding.FragmentAudioContentBindingImpl;
import com.oblara.ttfc.databinding.FragmentAudioDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentAudioPlayerBindingImpl;
import com.oblara.ttfc.databinding.FragmentAudioTrackBindingImpl;
import com.oblara.ttfc.databinding.FragmentBadgeListBindingImpl;
import com.oblara.ttfc.databinding.FragmentBlockListBindingImpl;
import com.oblara.ttfc.databinding.FragmentBnidAlignmentBindingImpl;
import com.oblara.ttfc.databinding.FragmentBookDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentBookPlayerBindingImpl;
import com.oblara.ttfc.databinding.FragmentCampaignListBindingImpl;
import com.oblara.ttfc.databinding.FragmentColumnListBindingImpl;
import com.oblara.ttfc.databinding.FragmentCommentLikeBindingImpl;
import com.oblara.ttfc.databinding.FragmentContentsPostListBindingImpl;
import com.oblara.ttfc.databinding.FragmentContentsUserListBindingImpl;
import com.oblara.ttfc.databinding.FragmentCreatePlaylistBindingImpl;
import com.oblara.ttfc.databinding.FragmentDeleteAccountBindingImpl;
import com.oblara.ttfc.databinding.FragmentDownloadContentDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentDownloadContentListBindingImpl;
import com.oblara.ttfc.databinding.FragmentDownloadDeviceListBindingImpl;
import com.oblara.ttfc.databinding.FragmentDownloadImageQualitySettingBindingImpl;
import com.oblara.ttfc.databinding.FragmentDownloadSettingBindingImpl;
import com.oblara.ttfc.databinding.FragmentDownloadStorageSettingBindingImpl;
import com.oblara.ttfc.databinding.FragmentEditProfileBindingImpl;
import com.oblara.ttfc.databinding.FragmentEpisodeDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentEpisodeListBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteContainerBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteContentEditBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteContentListBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteProductionEditBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteProductionListBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteSceneEditListBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteSceneListBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteTagBindingImpl;
import com.oblara.ttfc.databinding.FragmentFavoriteUserBindingImpl;
import com.oblara.ttfc.databinding.FragmentFunctionBindingImpl;
import com.oblara.ttfc.databinding.FragmentGenreContentBindingImpl;
import com.oblara.ttfc.databinding.FragmentIconListBindingImpl;
import com.oblara.ttfc.databinding.FragmentImportantMessageBindingImpl;
import com.oblara.ttfc.databinding.FragmentImportantMessageDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentInputMembershipInheritingPasswordBindingImpl;
import com.oblara.ttfc.databinding.FragmentInputMembershipInheritingPasswordConfirmationBindingImpl;
import com.oblara.ttfc.databinding.FragmentInquiryBindingImpl;
import com.oblara.ttfc.databinding.FragmentInquiryCompletionBindingImpl;
import com.oblara.ttfc.databinding.FragmentInquiryConfirmationBindingImpl;
import com.oblara.ttfc.databinding.FragmentLikeUserListBindingImpl;
import com.oblara.ttfc.databinding.FragmentLiveDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentMembershipHistoryBindingImpl;
import com.oblara.ttfc.databinding.FragmentMembershipInheritingBindingImpl;
import com.oblara.ttfc.databinding.FragmentMembershipInheritingPasswordCompletionBindingImpl;
import com.oblara.ttfc.databinding.FragmentMessagecardDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentMessagecardListBindingImpl;
import com.oblara.ttfc.databinding.FragmentMyPostListBindingImpl;
import com.oblara.ttfc.databinding.FragmentMypageBindingImpl;
import com.oblara.ttfc.databinding.FragmentMypageContainerBindingImpl;
import com.oblara.ttfc.databinding.FragmentNewsDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentNewsListBindingImpl;
import com.oblara.ttfc.databinding.FragmentNoFavoriteDialogBindingImpl;
import com.oblara.ttfc.databinding.FragmentNotificationBindingImpl;
import com.oblara.ttfc.databinding.FragmentNotificationNewsBindingImpl;
import com.oblara.ttfc.databinding.FragmentOfflineContainerBindingImpl;
import com.oblara.ttfc.databinding.FragmentOnboardingBindingImpl;
import com.oblara.ttfc.databinding.FragmentPlaylistBindingImpl;
import com.oblara.ttfc.databinding.FragmentPlaylistDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentPostContainerBindingImpl;
import com.oblara.ttfc.databinding.FragmentPostDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentPostListBindingImpl;
import com.oblara.ttfc.databinding.FragmentProductContainerBindingImpl;
import com.oblara.ttfc.databinding.FragmentProductionBindingImpl;
import com.oblara.ttfc.databinding.FragmentProductionContentBindingImpl;
import com.oblara.ttfc.databinding.FragmentProfileBindingImpl;
import com.oblara.ttfc.databinding.FragmentPurchaseHistoryBindingImpl;
import com.oblara.ttfc.databinding.FragmentPushSettingBindingImpl;
import com.oblara.ttfc.databinding.FragmentRecommendationListBindingImpl;
import com.oblara.ttfc.databinding.FragmentRecommendationTagUserBindingImpl;
import com.oblara.ttfc.databinding.FragmentRegistMembershipInheritingPasswordBindingImpl;
import com.oblara.ttfc.databinding.FragmentRegistMembershipInheritingPasswordCompletionBindingImpl;
import com.oblara.ttfc.databinding.FragmentRegistSceneFavoriteBindingImpl;
import com.oblara.ttfc.databinding.FragmentReportDialogBindingImpl;
import com.oblara.ttfc.databinding.FragmentSearchBindingImpl;
import com.oblara.ttfc.databinding.FragmentSelectBackgroundBindingImpl;
import com.oblara.ttfc.databinding.FragmentSeriesProductionBindingImpl;
import com.oblara.ttfc.databinding.FragmentSpecialFeatureContentBindingImpl;
import com.oblara.ttfc.databinding.FragmentSpecialFeatureListBindingImpl;
import com.oblara.ttfc.databinding.FragmentStampListBindingImpl;
import com.oblara.ttfc.databinding.FragmentTagDetailBindingImpl;
import com.oblara.ttfc.databinding.FragmentTagFavoriteUserListBindingImpl;
import com.oblara.ttfc.databinding.FragmentTopBindingImpl;
import com.oblara.ttfc.databinding.FragmentTopContainerBindingImpl;
import com.oblara.ttfc.databinding.FragmentViewingHistoryBindingImpl;
import com.oblara.ttfc.databinding.FragmentWebviewBindingImpl;
import com.oblara.ttfc.databinding.FunctionSection1BindingImpl;
import com.oblara.ttfc.databinding.FunctionSection2BindingImpl;
import com.oblara.ttfc.databinding.FunctionSection3BindingImpl;
import com.oblara.ttfc.databinding.FunctionSection4BindingImpl;
import com.oblara.ttfc.databinding.FunctionSection5BindingImpl;
import com.oblara.ttfc.databinding.InquiryQaBindingImpl;
import com.oblara.ttfc.databinding.ItemActivityBindingImpl;
import com.oblara.ttfc.databinding.ItemAddTagBindingImpl;
import com.oblara.ttfc.databinding.ItemAgeLimitBindingImpl;
import com.oblara.ttfc.databinding.ItemAllEpisodeButtonBindingImpl;
import com.oblara.ttfc.databinding.ItemAppendedBindingImpl;
import com.oblara.ttfc.databinding.ItemAppendedDialogBindingImpl;
import com.oblara.ttfc.databinding.ItemAppendedTagBindingImpl;
import com.oblara.ttfc.databinding.ItemArPhotoFrameBindingImpl;
import com.oblara.ttfc.databinding.ItemArPhotoFrameHomeBindingImpl;
import com.oblara.ttfc.databinding.ItemArticleBodyImageBindingImpl;
import com.oblara.ttfc.databinding.ItemArticleBodyLinkBindingImpl;
import com.oblara.ttfc.databinding.ItemArticleBodyMarkdownBindingImpl;
import com.oblara.ttfc.databinding.ItemArticleBodySceneBindingImpl;
import com.oblara.ttfc.databinding.ItemArticleBodySliderBindingImpl;
import com.oblara.ttfc.databinding.ItemAudioContentBindingImpl;
import com.oblara.ttfc.databinding.ItemAudioTrackBindingImpl;
import com.oblara.ttfc.databinding.ItemBackgroundBindingImpl;
import com.oblara.ttfc.databinding.ItemBadgeBindingImpl;
import com.oblara.ttfc.databinding.ItemBlockListBindingImpl;
import com.oblara.ttfc.databinding.ItemBookBindingImpl;
import com.oblara.ttfc.databinding.ItemCampaignBindingImpl;
import com.oblara.ttfc.databinding.ItemCategoryBindingImpl;
import com.oblara.ttfc.databinding.ItemCommentBindingImpl;
import com.oblara.ttfc.databinding.ItemCommentLikeBindingImpl;
import com.oblara.ttfc.databinding.ItemCommentStampBindingImpl;
import com.oblara.ttfc.databinding.ItemCommonListSeparatorBindingImpl;
import com.oblara.ttfc.databinding.ItemContentBindingImpl;
import com.oblara.ttfc.databinding.ItemContentsUserBindingImpl;
import com.oblara.ttfc.databinding.ItemCreatePlaylistBindingImpl;
import com.oblara.ttfc.databinding.ItemCreatePlaylistTrackBindingImpl;
import com.oblara.ttfc.databinding.ItemDownloadContentBindingImpl;
import com.oblara.ttfc.databinding.ItemDownloadDeviceBindingImpl;
import com.oblara.ttfc.databinding.ItemDownloadEpisodeBindingImpl;
import com.oblara.ttfc.databinding.ItemEmptyBindingImpl;
import com.oblara.ttfc.databinding.ItemEpisodeBindingImpl;
import com.oblara.ttfc.databinding.ItemEpisodeDetailHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemEpisodeDetailStickyHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemEpisodeListHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemEpisodeListStickyHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemEpisodeMetaDataBindingImpl;
import com.oblara.ttfc.databinding.ItemExistingTagBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteContentBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteContentEditBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteProductionBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteProductionEditBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteSceneGridBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteSceneGridEditBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteSceneListBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteSceneListEditBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteSeriesSearchBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteTagBindingImpl;
import com.oblara.ttfc.databinding.ItemFavoriteUserBindingImpl;
import com.oblara.ttfc.databinding.ItemGenreContentHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemGenreContentStickyHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemGenreIconBindingImpl;
import com.oblara.ttfc.databinding.ItemIconBindingImpl;
import com.oblara.ttfc.databinding.ItemImageSliderBindingImpl;
import com.oblara.ttfc.databinding.ItemImportantMessageBindingImpl;
import com.oblara.ttfc.databinding.ItemInquiryLinkBindingImpl;
import com.oblara.ttfc.databinding.ItemLatestStoryBindingImpl;
import com.oblara.ttfc.databinding.ItemLikeUserBindingImpl;
import com.oblara.ttfc.databinding.ItemLiveChatHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemLiveDetailDescriptionBindingImpl;
import com.oblara.ttfc.databinding.ItemLiveDetailStickyHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemLiveScheduleBindingImpl;
import com.oblara.ttfc.databinding.ItemLoadingBindingImpl;
import com.oblara.ttfc.databinding.ItemMaintenanceNoticeBindingImpl;
import com.oblara.ttfc.databinding.ItemMembershipHistoryBindingImpl;
import com.oblara.ttfc.databinding.ItemMessagecardBindingImpl;
import com.oblara.ttfc.databinding.ItemMyPostBindingImpl;
import com.oblara.ttfc.databinding.ItemMyPostSearchProductionBindingImpl;
import com.oblara.ttfc.databinding.ItemMyPostSearchProductionParentBindingImpl;
import com.oblara.ttfc.databinding.ItemMyPostSearchProductionTypeBindingImpl;
import com.oblara.ttfc.databinding.ItemMypageBadgeBindingImpl;
import com.oblara.ttfc.databinding.ItemMypageFavoriteUserBindingImpl;
import com.oblara.ttfc.databinding.ItemMypageIconBindingImpl;
import com.oblara.ttfc.databinding.ItemMypageMessagecardBindingImpl;
import com.oblara.ttfc.databinding.ItemMypageViewingHistoryBindingImpl;
import com.oblara.ttfc.databinding.ItemMypostAddedListBindingImpl;
import com.oblara.ttfc.databinding.ItemMypostHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemNewTagBindingImpl;
import com.oblara.ttfc.databinding.ItemNewsDetailHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemNewsDetailStickyHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemNewsDetailTagBindingImpl;
import com.oblara.ttfc.databinding.ItemNewsListBigThumbnailBindingImpl;
import com.oblara.ttfc.databinding.ItemNewsListHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemNewsListSmallThumbnailBindingImpl;
import com.oblara.ttfc.databinding.ItemNoResultBindingImpl;
import com.oblara.ttfc.databinding.ItemNotificationNewsBindingImpl;
import com.oblara.ttfc.databinding.ItemOfficialChatBindingImpl;
import com.oblara.ttfc.databinding.ItemOriginalAgeLimitBindingImpl;
import com.oblara.ttfc.databinding.ItemOwnPostTagBindingImpl;
import com.oblara.ttfc.databinding.ItemPeriodGregorianBindingImpl;
import com.oblara.ttfc.databinding.ItemPeriodJapaneseBindingImpl;
import com.oblara.ttfc.databinding.ItemPlaylistBindingImpl;
import com.oblara.ttfc.databinding.ItemPlaylistDetailHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemPlaylistDetailStickyHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemPlaylistDetailTrackBindingImpl;
import com.oblara.ttfc.databinding.ItemPlaylistHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemPopupImageBindingImpl;
import com.oblara.ttfc.databinding.ItemPostBindingImpl;
import com.oblara.ttfc.databinding.ItemPostDetailHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemPostDetailSliderBindingImpl;
import com.oblara.ttfc.databinding.ItemPostDetailStickyHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemPostDetailTagBindingImpl;
import com.oblara.ttfc.databinding.ItemPostSliderBindingImpl;
import com.oblara.ttfc.databinding.ItemProductionCategoryBindingImpl;
import com.oblara.ttfc.databinding.ItemProductionContentHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemProductionContentStickyHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemProductionSpecialFeatureBindingImpl;
import com.oblara.ttfc.databinding.ItemProductionSpecialFeatureParentBindingImpl;
import com.oblara.ttfc.databinding.ItemProductionSpecialFeatureSeeMoreBindingImpl;
import com.oblara.ttfc.databinding.ItemProfileFavoriteProductionBindingImpl;
import com.oblara.ttfc.databinding.ItemProfileFavoriteTagBindingImpl;
import com.oblara.ttfc.databinding.ItemProfileUserPostBindingImpl;
import com.oblara.ttfc.databinding.ItemPurchaseHistoryBindingImpl;
import com.oblara.ttfc.databinding.ItemPushSettingRadioBindingImpl;
import com.oblara.ttfc.databinding.ItemPushSettingTabBindingImpl;
import com.oblara.ttfc.databinding.ItemQuoteFavoriteContentBindingImpl;
import com.oblara.ttfc.databinding.ItemQuoteFavoriteEpisodeBindingImpl;
import com.oblara.ttfc.databinding.ItemQuoteFavoriteProductionBindingImpl;
import com.oblara.ttfc.databinding.ItemQuoteFavoriteSceneBindingImpl;
import com.oblara.ttfc.databinding.ItemQuoteFavoriteSceneGridBindingImpl;
import com.oblara.ttfc.databinding.ItemQuoteFavoriteSceneListBindingImpl;
import com.oblara.ttfc.databinding.ItemRecommendationTagBindingImpl;
import com.oblara.ttfc.databinding.ItemRecommendationUserBindingImpl;
import com.oblara.ttfc.databinding.ItemReplyCommentBindingImpl;
import com.oblara.ttfc.databinding.ItemReplyStampBindingImpl;
import com.oblara.ttfc.databinding.ItemSceneBindingImpl;
import com.oblara.ttfc.databinding.ItemSceneSearchContentBindingImpl;
import com.oblara.ttfc.databinding.ItemSceneSearchEpisodeBindingImpl;
import com.oblara.ttfc.databinding.ItemSceneSearchProductionBindingImpl;
import com.oblara.ttfc.databinding.ItemSceneSearchSeriesBindingImpl;
import com.oblara.ttfc.databinding.ItemSearchContentBindingImpl;
import com.oblara.ttfc.databinding.ItemSearchEpisodeBindingImpl;
import com.oblara.ttfc.databinding.ItemSearchHeadlineBindingImpl;
import com.oblara.ttfc.databinding.ItemSearchHistoryBindingImpl;
import com.oblara.ttfc.databinding.ItemSearchProductionBindingImpl;
import com.oblara.ttfc.databinding.ItemSearchProductionGenreIconBindingImpl;
import com.oblara.ttfc.databinding.ItemSeriesBindingImpl;
import com.oblara.ttfc.databinding.ItemSeriesProductionBindingImpl;
import com.oblara.ttfc.databinding.ItemSeriesProductionGenreIconBindingImpl;
import com.oblara.ttfc.databinding.ItemSeriesSearchBindingImpl;
import com.oblara.ttfc.databinding.ItemSpecialFeatureStickyHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemStampBindingImpl;
import com.oblara.ttfc.databinding.ItemStampGroupBindingImpl;
import com.oblara.ttfc.databinding.ItemTagBindingImpl;
import com.oblara.ttfc.databinding.ItemTagDetailHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemTagDetailPostSectionHeaderBindingImpl;
import com.oblara.ttfc.databinding.ItemTagFavoriteUserBindingImpl;
import com.oblara.ttfc.databinding.ItemTagLoadMoreBindingImpl;
import com.oblara.ttfc.databinding.ItemTopLiveBindingImpl;
import com.oblara.ttfc.databinding.ItemTopLiveTickerBindingImpl;
import com.oblara.ttfc.databinding.ItemTopMenuBindingImpl;
import com.oblara.ttfc.databinding.ItemTopMenuParentBindingImpl;
import com.oblara.ttfc.databinding.ItemTopMenuSeparatorBindingImpl;
import com.oblara.ttfc.databinding.ItemTopNewsBindingImpl;
import com.oblara.ttfc.databinding.ItemTopNewsParentBindingImpl;
import com.oblara.ttfc.databinding.ItemTopNewsSeeMoreBindingImpl;
import com.oblara.ttfc.databinding.ItemTopOfficialPostBindingImpl;
import com.oblara.ttfc.databinding.ItemTopOfficialPostSeeMoreBindingImpl;
import com.oblara.ttfc.databinding.ItemTopRecommendationBindingImpl;
import com.oblara.ttfc.databinding.ItemTopRecommendationSeeMoreBindingImpl;
import com.oblara.ttfc.databinding.ItemTopSpecialFeatureBindingImpl;
import com.oblara.ttfc.databinding.ItemTopSpecialFeatureParentBindingImpl;
import com.oblara.ttfc.databinding.ItemTopSpecialFeatureSeeMoreBindingImpl;
import com.oblara.ttfc.databinding.ItemTopUserPostBindingImpl;
import com.oblara.ttfc.databinding.ItemUserChatBindingImpl;
import com.oblara.ttfc.databinding.ItemUserIconBindingImpl;
import com.oblara.ttfc.databinding.ItemUserPostSliderBindingImpl;
import com.oblara.ttfc.databinding.ItemVideoSettingContinuousPlayBindingImpl;
import com.oblara.ttfc.databinding.ItemVideoSettingImageQualityBindingImpl;
import com.oblara.ttfc.databinding.ItemVideoSettingPlaybackSpeedBindingImpl;
import com.oblara.ttfc.databinding.ItemVideoSettingSkipBindingImpl;
import com.oblara.ttfc.databinding.ItemVideoSettingSubtitlesBindingImpl;
import com.oblara.ttfc.databinding.ItemViewingHistoryBindingImpl;
import com.oblara.ttfc.databinding.MypageActivityBindingImpl;
import com.oblara.ttfc.databinding.MypageArPhotoFrameButtonBindingImpl;
import com.oblara.ttfc.databinding.MypageBadgesBindingImpl;
import com.oblara.ttfc.databinding.MypageDownloadBindingImpl;
import com.oblara.ttfc.databinding.MypageFavoriteTagsBindingImpl;
import com.oblara.ttfc.databinding.MypageFavoriteUsersBindingImpl;
import com.oblara.ttfc.databinding.MypageFavoriteWorksBindingImpl;
import com.oblara.ttfc.databinding.MypageIconsBindingImpl;
import com.oblara.ttfc.databinding.MypageMessagecardBindingImpl;
import com.oblara.ttfc.databinding.MypageMyPostDraftBindingImpl;
import com.oblara.ttfc.databinding.MypagePlaylistBindingImpl;
import com.oblara.ttfc.databinding.MypageTopContentBindingImpl;
import com.oblara.ttfc.databinding.MypageUnregisteredCampaignBindingImpl;
import com.oblara.ttfc.databinding.MypageViewingHistoryBindingImpl;
import com.oblara.ttfc.databinding.PostListHeaderBindingImpl;
import com.oblara.ttfc.databinding.ProductionCategoriesBindingImpl;
import com.oblara.ttfc.databinding.ProductionSearchBindingImpl;
import com.oblara.ttfc.databinding.ProductionSeriesBindingImpl;
import com.oblara.ttfc.databinding.ProductionSpecialFeatureBindingImpl;
import com.oblara.ttfc.databinding.ProfileBadgesBindingImpl;
import com.oblara.ttfc.databinding.ProfileFavoriteProductionsBindingImpl;
import com.oblara.ttfc.databinding.ProfileFavoriteTagsBindingImpl;
import com.oblara.ttfc.databinding.ProfileIconsBindingImpl;
import com.oblara.ttfc.databinding.ProfileMessagecardBindingImpl;
import com.oblara.ttfc.databinding.ProfileTopContentBindingImpl;
import com.oblara.ttfc.databinding.ProfileUserPostBindingImpl;
import com.oblara.ttfc.databinding.RecommendationTagUserTagBindingImpl;
import com.oblara.ttfc.databinding.RecommendationTagUserUserBindingImpl;
import com.oblara.ttfc.databinding.SelectBackgroundOriginalBindingImpl;
import com.oblara.ttfc.databinding.SelectBackgroundSceneBindingImpl;
import com.oblara.ttfc.databinding.SeriesProductionHeaderBindingImpl;
import com.oblara.ttfc.databinding.TopBrowsingContentBindingImpl;
import com.oblara.ttfc.databinding.TopCampaignBindingImpl;
import com.oblara.ttfc.databinding.TopLatestStoryBindingImpl;
import com.oblara.ttfc.databinding.TopLiveBindingImpl;
import com.oblara.ttfc.databinding.TopMaintenanceNoticeBindingImpl;
import com.oblara.ttfc.databinding.TopNewsBindingImpl;
import com.oblara.ttfc.databinding.TopOnlineStoreBindingImpl;
import com.oblara.ttfc.databinding.TopPostBindingImpl;
import com.oblara.ttfc.databinding.TopRecommendationBindingImpl;
import com.oblara.ttfc.databinding.TopSpecialFeatureBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper. It holds no per-instance state: every table
 * is static and filled once during class initialisation, and no method writes to a table
 * afterwards. getDataBinder throws RuntimeException for an untagged view and lets the helpers'
 * IllegalArgumentException through when the tag names a different layout from the id requested.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for internal layout ids 1 to 50, checking the view tag first.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case returns a fresh binding or throws, so control never falls from one case into the
    // next. getDataBinder has already rejected a null tag, and the literal-first equals calls
    // would treat null as a mismatch anyway.
    switch(internalId) {
      // R.layout.activity_main maps to 1, the smallest internal id, and (1 - 1) / 50 = 0 routes it
      // here; any other tag throws.
      case 1: {
        // The string literal is the receiver, so this is String.equals(Object): it returns false
        // for a null or non-String tag instead of throwing, and the mismatch is reported by the
        // throw below.
        if ("layout/activity_main_0".equals(tag)) {
          // A new binding is constructed on each call from the supplied component and root view;
          // this mapper keeps no reference to it.
          return new ActivityMainBindingImpl(component, view);
        }
        // The message embeds String.valueOf(tag), so a view tagged layout/activity_offline_0
        // requested as activity_main gives "The tag for activity_main is invalid. Received:
        // layout/activity_offline_0".
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Internal id 2 belongs to R.layout.activity_offline; (2 - 1) / 50 = 0, so getDataBinder
      // sends it to this helper.
      case 2: {
        if ("layout/activity_offline_0".equals(tag)) {
          return new ActivityOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline is invalid. Received: " + tag);
      }
      // For R.layout.custom_video_controller the lookup yields 3, giving (3 - 1) / 50 = 0; a view
      // tagged for another layout is rejected.
      case 3: {
        if ("layout/custom_video_controller_0".equals(tag)) {
          return new CustomVideoControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_video_controller is invalid. Received: " + tag);
      }
      // 4 is the internal id of R.layout.dialog_add_tag, and (4 - 1) / 50 = 0 picks this helper;
      // only the exact tag below builds a binding.
      case 4: {
        if ("layout/dialog_add_tag_0".equals(tag)) {
          return new DialogAddTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_tag is invalid. Received: " + tag);
      }
      // R.layout.dialog_appended maps to 5, and (5 - 1) / 50 = 0 routes it here; any other tag
      // throws.
      case 5: {
        if ("layout/dialog_appended_0".equals(tag)) {
          return new DialogAppendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_appended is invalid. Received: " + tag);
      }
      // Internal id 6 belongs to R.layout.dialog_category_genre_search; (6 - 1) / 50 = 0, so
      // getDataBinder sends it to this helper.
      case 6: {
        if ("layout/dialog_category_genre_search_0".equals(tag)) {
          return new DialogCategoryGenreSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_category_genre_search is invalid. Received: " + tag);
      }
      // For R.layout.dialog_common the lookup yields 7, giving (7 - 1) / 50 = 0; a view tagged for
      // another layout is rejected.
      case 7: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      // 8 is the internal id of R.layout.dialog_favorite_content_search, and (8 - 1) / 50 = 0
      // picks this helper; only the exact tag below builds a binding.
      case 8: {
        if ("layout/dialog_favorite_content_search_0".equals(tag)) {
          return new DialogFavoriteContentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_content_search is invalid. Received: " + tag);
      }
      // R.layout.dialog_favorite_scene_search maps to 9, and (9 - 1) / 50 = 0 routes it here; any
      // other tag throws.
      case 9: {
        if ("layout/dialog_favorite_scene_search_0".equals(tag)) {
          return new DialogFavoriteSceneSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_scene_search is invalid. Received: " + tag);
      }
      // Internal id 10 belongs to R.layout.dialog_genre_icon; (10 - 1) / 50 = 0, so getDataBinder
      // sends it to this helper.
      case 10: {
        if ("layout/dialog_genre_icon_0".equals(tag)) {
          return new DialogGenreIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_genre_icon is invalid. Received: " + tag);
      }
      // For R.layout.dialog_membership_certificate the lookup yields 11, giving (11 - 1) / 50 = 0;
      // a view tagged for another layout is rejected.
      case 11: {
        if ("layout/dialog_membership_certificate_0".equals(tag)) {
          return new DialogMembershipCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_membership_certificate is invalid. Received: " + tag);
      }
      // 12 is the internal id of R.layout.dialog_my_post_search, and (12 - 1) / 50 = 0 picks this
      // helper; only the exact tag below builds a binding.
      case 12: {
        if ("layout/dialog_my_post_search_0".equals(tag)) {
          return new DialogMyPostSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_post_search is invalid. Received: " + tag);
      }
      // R.layout.dialog_new_member_registration maps to 13, and (13 - 1) / 50 = 0 routes it here;
      // any other tag throws.
      case 13: {
        if ("layout/dialog_new_member_registration_0".equals(tag)) {
          return new DialogNewMemberRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_member_registration is invalid. Received: " + tag);
      }
      // Internal id 14 belongs to R.layout.dialog_new_post; (14 - 1) / 50 = 0, so getDataBinder
      // sends it to this helper.
      case 14: {
        if ("layout/dialog_new_post_0".equals(tag)) {
          return new DialogNewPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_post is invalid. Received: " + tag);
      }
      // For R.layout.dialog_news_search the lookup yields 15, giving (15 - 1) / 50 = 0; a view
      // tagged for another layout is rejected.
      case 15: {
        if ("layout/dialog_news_search_0".equals(tag)) {
          return new DialogNewsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_news_search is invalid. Received: " + tag);
      }
      // 16 is the internal id of R.layout.dialog_popup, and (16 - 1) / 50 = 0 picks this helper; a
      // view tagged layout/dialog_common_0 passed with this layout id throws, with Received:
      // layout/dialog_common_0 in the message.
      case 16: {
        if ("layout/dialog_popup_0".equals(tag)) {
          return new DialogPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
      }
      // R.layout.dialog_post_guideline maps to 17, and (17 - 1) / 50 = 0 routes it here; any other
      // tag throws.
      case 17: {
        if ("layout/dialog_post_guideline_0".equals(tag)) {
          return new DialogPostGuidelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_guideline is invalid. Received: " + tag);
      }
      // Internal id 18 belongs to R.layout.dialog_post_search; (18 - 1) / 50 = 0, so getDataBinder
      // sends it to this helper.
      case 18: {
        if ("layout/dialog_post_search_0".equals(tag)) {
          return new DialogPostSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_search is invalid. Received: " + tag);
      }
      // For R.layout.dialog_production_search the lookup yields 19, giving (19 - 1) / 50 = 0; a
      // view tagged for another layout is rejected.
      case 19: {
        if ("layout/dialog_production_search_0".equals(tag)) {
          return new DialogProductionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_production_search is invalid. Received: " + tag);
      }
      // 20 is the internal id of R.layout.dialog_quote_selection_content, and (20 - 1) / 50 = 0
      // picks this helper; only the exact tag below builds a binding.
      case 20: {
        if ("layout/dialog_quote_selection_content_0".equals(tag)) {
          return new DialogQuoteSelectionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quote_selection_content is invalid. Received: " + tag);
      }
      // R.layout.dialog_quote_selection_episode maps to 21, and (21 - 1) / 50 = 0 routes it here;
      // any other tag throws.
      case 21: {
        if ("layout/dialog_quote_selection_episode_0".equals(tag)) {
          return new DialogQuoteSelectionEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quote_selection_episode is invalid. Received: " + tag);
      }
      // Internal id 22 belongs to R.layout.dialog_quote_selection_production; (22 - 1) / 50 = 0,
      // so getDataBinder sends it to this helper.
      case 22: {
        if ("layout/dialog_quote_selection_production_0".equals(tag)) {
          return new DialogQuoteSelectionProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quote_selection_production is invalid. Received: " + tag);
      }
      // For R.layout.dialog_quote_selection_scene the lookup yields 23, giving (23 - 1) / 50 = 0;
      // a view tagged for another layout is rejected.
      case 23: {
        if ("layout/dialog_quote_selection_scene_0".equals(tag)) {
          return new DialogQuoteSelectionSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quote_selection_scene is invalid. Received: " + tag);
      }
      // 24 is the internal id of R.layout.dialog_series_search, and (24 - 1) / 50 = 0 picks this
      // helper; only the exact tag below builds a binding.
      case 24: {
        if ("layout/dialog_series_search_0".equals(tag)) {
          return new DialogSeriesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_series_search is invalid. Received: " + tag);
      }
      // R.layout.dialog_top_menu maps to 25, and (25 - 1) / 50 = 0 routes it here; any other tag
      // throws.
      case 25: {
        if ("layout/dialog_top_menu_0".equals(tag)) {
          return new DialogTopMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_menu is invalid. Received: " + tag);
      }
      // R.layout.dialog_video_setting maps to 26, and (26 - 1) / 50 = 0 routes it here; unlike
      // every other case, this one accepts two tags and can build either of two binding classes.
      case 26: {
        // The landscape tag is checked before the portrait one. Both belong to the same resource
        // id, so the tag alone decides between DialogVideoSettingBindingLandImpl and
        // DialogVideoSettingBindingImpl.
        if ("layout-land/dialog_video_setting_0".equals(tag)) {
          return new DialogVideoSettingBindingLandImpl(component, view);
        }
        // Portrait variant, reached when the tag is not the landscape string.
        if ("layout/dialog_video_setting_0".equals(tag)) {
          return new DialogVideoSettingBindingImpl(component, view);
        }
        // Thrown only when the tag matches neither variant; the message names the layout without
        // its folder prefix, so it reads the same for both.
        throw new IllegalArgumentException("The tag for dialog_video_setting is invalid. Received: " + tag);
      }
      // For R.layout.dialog_webview the lookup yields 27, giving (27 - 1) / 50 = 0; a view tagged
      // for another layout is rejected.
      case 27: {
        if ("layout/dialog_webview_0".equals(tag)) {
          return new DialogWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
      }
      // 28 is the internal id of R.layout.edit_profile_private_information, and (28 - 1) / 50 = 0
      // picks this helper; only the exact tag below builds a binding.
      case 28: {
        if ("layout/edit_profile_private_information_0".equals(tag)) {
          return new EditProfilePrivateInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_private_information is invalid. Received: " + tag);
      }
      // R.layout.edit_profile_public_information maps to 29, and (29 - 1) / 50 = 0 routes it here;
      // any other tag throws.
      case 29: {
        if ("layout/edit_profile_public_information_0".equals(tag)) {
          return new EditProfilePublicInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_public_information is invalid. Received: " + tag);
      }
      // Internal id 30 belongs to R.layout.fragment_activity_list; (30 - 1) / 50 = 0, so
      // getDataBinder sends it to this helper.
      case 30: {
        if ("layout/fragment_activity_list_0".equals(tag)) {
          return new FragmentActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_list is invalid. Received: " + tag);
      }
      // For R.layout.fragment_add_audio_track the lookup yields 31, giving (31 - 1) / 50 = 0; a
      // view tagged for another layout is rejected.
      case 31: {
        if ("layout/fragment_add_audio_track_0".equals(tag)) {
          return new FragmentAddAudioTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_audio_track is invalid. Received: " + tag);
      }
      // 32 is the internal id of R.layout.fragment_ar_photo_frame, and (32 - 1) / 50 = 0 picks
      // this helper; only the exact tag below builds a binding.
      case 32: {
        if ("layout/fragment_ar_photo_frame_0".equals(tag)) {
          return new FragmentArPhotoFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ar_photo_frame is invalid. Received: " + tag);
      }
      // R.layout.fragment_ar_photo_frame_caution maps to 33, and (33 - 1) / 50 = 0 routes it here;
      // any other tag throws.
      case 33: {
        if ("layout/fragment_ar_photo_frame_caution_0".equals(tag)) {
          return new FragmentArPhotoFrameCautionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ar_photo_frame_caution is invalid. Received: " + tag);
      }
      // Internal id 34 belongs to R.layout.fragment_audio_content; (34 - 1) / 50 = 0, so
      // getDataBinder sends it to this helper.
      case 34: {
        if ("layout/fragment_audio_content_0".equals(tag)) {
          return new FragmentAudioContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_content is invalid. Received: " + tag);
      }
      // For R.layout.fragment_audio_detail the lookup yields 35, giving (35 - 1) / 50 = 0; a view
      // tagged for another layout is rejected.
      case 35: {
        if ("layout/fragment_audio_detail_0".equals(tag)) {
          return new FragmentAudioDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_detail is invalid. Received: " + tag);
      }
      // 36 is the internal id of R.layout.fragment_audio_player, and (36 - 1) / 50 = 0 picks this
      // helper; only the exact tag below builds a binding.
      case 36: {
        if ("layout/fragment_audio_player_0".equals(tag)) {
          return new FragmentAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
      }
      // R.layout.fragment_audio_track maps to 37, and (37 - 1) / 50 = 0 routes it here; any other
      // tag throws.
      case 37: {
        if ("layout/fragment_audio_track_0".equals(tag)) {
          return new FragmentAudioTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_track is invalid. Received: " + tag);
      }
      // Internal id 38 belongs to R.layout.fragment_badge_list; (38 - 1) / 50 = 0, so
      // getDataBinder sends it to this helper.
      case 38: {
        if ("layout/fragment_badge_list_0".equals(tag)) {
          return new FragmentBadgeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_badge_list is invalid. Received: " + tag);
      }
      // For R.layout.fragment_block_list the lookup yields 39, giving (39 - 1) / 50 = 0; a view
      // tagged for another layout is rejected.
      case 39: {
        if ("layout/fragment_block_list_0".equals(tag)) {
          return new FragmentBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_block_list is invalid. Received: " + tag);
      }
      // 40 is the internal id of R.layout.fragment_bnid_alignment, and (40 - 1) / 50 = 0 picks
      // this helper; only the exact tag below builds a binding.
      case 40: {
        if ("layout/fragment_bnid_alignment_0".equals(tag)) {
          return new FragmentBnidAlignmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bnid_alignment is invalid. Received: " + tag);
      }
      // R.layout.fragment_book_detail maps to 41, and (41 - 1) / 50 = 0 routes it here; any other
      // tag throws.
      case 41: {
        if ("layout/fragment_book_detail_0".equals(tag)) {
          return new FragmentBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_detail is invalid. Received: " + tag);
      }
      // Internal id 42 belongs to R.layout.fragment_book_player; (42 - 1) / 50 = 0, so
      // getDataBinder sends it to this helper.
      case 42: {
        if ("layout/fragment_book_player_0".equals(tag)) {
          return new FragmentBookPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_player is invalid. Received: " + tag);
      }
      // For R.layout.fragment_campaign_list the lookup yields 43, giving (43 - 1) / 50 = 0; a view
      // tagged for another layout is rejected.
      case 43: {
        if ("layout/fragment_campaign_list_0".equals(tag)) {
          return new FragmentCampaignListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campaign_list is invalid. Received: " + tag);
      }
      // 44 is the internal id of R.layout.fragment_column_list, and (44 - 1) / 50 = 0 picks this
      // helper; only the exact tag below builds a binding.
      case 44: {
        if ("layout/fragment_column_list_0".equals(tag)) {
          return new FragmentColumnListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_column_list is invalid. Received: " + tag);
      }
      // R.layout.fragment_comment_like maps to 45, and (45 - 1) / 50 = 0 routes it here; any other
      // tag throws.
      case 45: {
        if ("layout/fragment_comment_like_0".equals(tag)) {
          return new FragmentCommentLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_like is invalid. Received: " + tag);
      }
      // Internal id 46 belongs to R.layout.fragment_contents_post_list; (46 - 1) / 50 = 0, so
      // getDataBinder sends it to this helper.
      case 46: {
        if ("layout/fragment_contents_post_list_0".equals(tag)) {
          return new FragmentContentsPostListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contents_post_list is invalid. Received: " + tag);
      }
      // For R.layout.fragment_contents_user_list the lookup yields 47, giving (47 - 1) / 50 = 0; a
      // view tagged for another layout is rejected.
      case 47: {
        if ("layout/fragment_contents_user_list_0".equals(tag)) {
          return new FragmentContentsUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contents_user_list is invalid. Received: " + tag);
      }
      // 48 is the internal id of R.layout.fragment_create_playlist, and (48 - 1) / 50 = 0 picks
      // this helper; only the exact tag below builds a binding.
      case 48: {
        if ("layout/fragment_create_playlist_0".equals(tag)) {
          return new FragmentCreatePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_playlist is invalid. Received: " + tag);
      }
      // R.layout.fragment_delete_account maps to 49, and (49 - 1) / 50 = 0 routes it here; any
      // other tag throws.
      case 49: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new FragmentDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      // R.layout.fragment_download_content_detail maps to 50, the last id this helper owns: (50 -
      // 1) / 50 = 0, whereas 51 would give 1.
      case 50: {
        if ("layout/fragment_download_content_detail_0".equals(tag)) {
          return new FragmentDownloadContentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_content_detail is invalid. Received: " + tag);
      }
      // Ids outside 1 to 50 end here with null; getDataBinder routes only ids whose (id - 1) / 50
      // is 0 to this helper, so from that caller this branch is not taken.
      default:
        return null;
    }
  }

/**
 * Checks the layout tag for internal layout ids 51 to 100 and returns the matching binding
 * implementation, or null for any other id.
 */
private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
            // Covers ids 51 to 100, the second block of 50; like the other helpers, it constructs
            // a new binding object on each successful call rather than reusing one.
            switch(internalId) {
        // R.layout.fragment_download_content_list maps to 51, the first id for which (51 - 1) / 50
        // = 1, so it opens this helper's block.
        case  51: {
          if ("layout/fragment_download_content_list_0".equals(tag)) {
            return new FragmentDownloadContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_content_list is invalid. Received: " + tag);
        }
        // 52 is the internal id of R.layout.fragment_download_device_list, and (52 - 1) / 50 = 1
        // picks this helper; only the exact tag below builds a binding.
        case  52: {
          if ("layout/fragment_download_device_list_0".equals(tag)) {
            return new FragmentDownloadDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_device_list is invalid. Received: " + tag);
        }
        // R.layout.fragment_download_image_quality_setting maps to 53, and (53 - 1) / 50 = 1
        // routes it here; any other tag throws.
        case  53: {
          if ("layout/fragment_download_image_quality_setting_0".equals(tag)) {
            return new FragmentDownloadImageQualitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_image_quality_setting is invalid. Received: " + tag);
        }
        // Internal id 54 belongs to R.layout.fragment_download_setting; (54 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  54: {
          if ("layout/fragment_download_setting_0".equals(tag)) {
            return new FragmentDownloadSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_setting is invalid. Received: " + tag);
        }
        // For R.layout.fragment_download_storage_setting the lookup yields 55, giving (55 - 1) /
        // 50 = 1; a view tagged for another layout is rejected.
        case  55: {
          if ("layout/fragment_download_storage_setting_0".equals(tag)) {
            return new FragmentDownloadStorageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_storage_setting is invalid. Received: " + tag);
        }
        // 56 is the internal id of R.layout.fragment_edit_profile, and (56 - 1) / 50 = 1 picks
        // this helper; only the exact tag below builds a binding.
        case  56: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        // R.layout.fragment_episode_detail maps to 57, and (57 - 1) / 50 = 1 routes it here; any
        // other tag throws.
        case  57: {
          if ("layout/fragment_episode_detail_0".equals(tag)) {
            return new FragmentEpisodeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_detail is invalid. Received: " + tag);
        }
        // Internal id 58 belongs to R.layout.fragment_episode_list; (58 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  58: {
          if ("layout/fragment_episode_list_0".equals(tag)) {
            return new FragmentEpisodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_list is invalid. Received: " + tag);
        }
        // For R.layout.fragment_favorite the lookup yields 59, giving (59 - 1) / 50 = 1; a view
        // tagged for another layout is rejected.
        case  59: {
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        // 60 is the internal id of R.layout.fragment_favorite_container, and (60 - 1) / 50 = 1
        // picks this helper; only the exact tag below builds a binding.
        case  60: {
          if ("layout/fragment_favorite_container_0".equals(tag)) {
            return new FragmentFavoriteContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_container is invalid. Received: " + tag);
        }
        // R.layout.fragment_favorite_content_edit maps to 61, and (61 - 1) / 50 = 1 routes it
        // here; any other tag throws.
        case  61: {
          if ("layout/fragment_favorite_content_edit_0".equals(tag)) {
            return new FragmentFavoriteContentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_content_edit is invalid. Received: " + tag);
        }
        // Internal id 62 belongs to R.layout.fragment_favorite_content_list; (62 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  62: {
          if ("layout/fragment_favorite_content_list_0".equals(tag)) {
            return new FragmentFavoriteContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_content_list is invalid. Received: " + tag);
        }
        // For R.layout.fragment_favorite_production_edit the lookup yields 63, giving (63 - 1) /
        // 50 = 1; a view tagged for another layout is rejected.
        case  63: {
          if ("layout/fragment_favorite_production_edit_0".equals(tag)) {
            return new FragmentFavoriteProductionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_production_edit is invalid. Received: " + tag);
        }
        // 64 is the internal id of R.layout.fragment_favorite_production_list, and (64 - 1) / 50 =
        // 1 picks this helper; only the exact tag below builds a binding.
        case  64: {
          if ("layout/fragment_favorite_production_list_0".equals(tag)) {
            return new FragmentFavoriteProductionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_production_list is invalid. Received: " + tag);
        }
        // R.layout.fragment_favorite_scene_edit_list maps to 65, and (65 - 1) / 50 = 1 routes it
        // here; any other tag throws.
        case  65: {
          if ("layout/fragment_favorite_scene_edit_list_0".equals(tag)) {
            return new FragmentFavoriteSceneEditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_scene_edit_list is invalid. Received: " + tag);
        }
        // Internal id 66 belongs to R.layout.fragment_favorite_scene_list; (66 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  66: {
          if ("layout/fragment_favorite_scene_list_0".equals(tag)) {
            return new FragmentFavoriteSceneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_scene_list is invalid. Received: " + tag);
        }
        // For R.layout.fragment_favorite_tag the lookup yields 67, giving (67 - 1) / 50 = 1; a
        // view tagged for another layout is rejected.
        case  67: {
          if ("layout/fragment_favorite_tag_0".equals(tag)) {
            return new FragmentFavoriteTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_tag is invalid. Received: " + tag);
        }
        // 68 is the internal id of R.layout.fragment_favorite_user, and (68 - 1) / 50 = 1 picks
        // this helper; only the exact tag below builds a binding.
        case  68: {
          if ("layout/fragment_favorite_user_0".equals(tag)) {
            return new FragmentFavoriteUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_user is invalid. Received: " + tag);
        }
        // R.layout.fragment_function maps to 69, and (69 - 1) / 50 = 1 routes it here; any other
        // tag throws.
        case  69: {
          if ("layout/fragment_function_0".equals(tag)) {
            return new FragmentFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_function is invalid. Received: " + tag);
        }
        // Internal id 70 belongs to R.layout.fragment_genre_content; (70 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  70: {
          if ("layout/fragment_genre_content_0".equals(tag)) {
            return new FragmentGenreContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_content is invalid. Received: " + tag);
        }
        // For R.layout.fragment_icon_list the lookup yields 71, giving (71 - 1) / 50 = 1; a view
        // tagged for another layout is rejected.
        case  71: {
          if ("layout/fragment_icon_list_0".equals(tag)) {
            return new FragmentIconListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_icon_list is invalid. Received: " + tag);
        }
        // 72 is the internal id of R.layout.fragment_important_message, and (72 - 1) / 50 = 1
        // picks this helper; only the exact tag below builds a binding.
        case  72: {
          if ("layout/fragment_important_message_0".equals(tag)) {
            return new FragmentImportantMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_important_message is invalid. Received: " + tag);
        }
        // R.layout.fragment_important_message_detail maps to 73, and (73 - 1) / 50 = 1 routes it
        // here; any other tag throws.
        case  73: {
          if ("layout/fragment_important_message_detail_0".equals(tag)) {
            return new FragmentImportantMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_important_message_detail is invalid. Received: " + tag);
        }
        // Internal id 74 belongs to R.layout.fragment_input_membership_inheriting_password; (74 -
        // 1) / 50 = 1, so getDataBinder sends it to this helper.
        case  74: {
          if ("layout/fragment_input_membership_inheriting_password_0".equals(tag)) {
            return new FragmentInputMembershipInheritingPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_membership_inheriting_password is invalid. Received: " + tag);
        }
        // For R.layout.fragment_input_membership_inheriting_password_confirmation the lookup
        // yields 75, giving (75 - 1) / 50 = 1; a view tagged for another layout is rejected.
        case  75: {
          if ("layout/fragment_input_membership_inheriting_password_confirmation_0".equals(tag)) {
            return new FragmentInputMembershipInheritingPasswordConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_membership_inheriting_password_confirmation is invalid. Received: " + tag);
        }
        // 76 is the internal id of R.layout.fragment_inquiry, and (76 - 1) / 50 = 1 picks this
        // helper; only the exact tag below builds a binding.
        case  76: {
          if ("layout/fragment_inquiry_0".equals(tag)) {
            return new FragmentInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
        }
        // R.layout.fragment_inquiry_completion maps to 77, and (77 - 1) / 50 = 1 routes it here;
        // any other tag throws.
        case  77: {
          if ("layout/fragment_inquiry_completion_0".equals(tag)) {
            return new FragmentInquiryCompletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry_completion is invalid. Received: " + tag);
        }
        // Internal id 78 belongs to R.layout.fragment_inquiry_confirmation; (78 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  78: {
          if ("layout/fragment_inquiry_confirmation_0".equals(tag)) {
            return new FragmentInquiryConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry_confirmation is invalid. Received: " + tag);
        }
        // For R.layout.fragment_like_user_list the lookup yields 79, giving (79 - 1) / 50 = 1; a
        // view tagged for another layout is rejected.
        case  79: {
          if ("layout/fragment_like_user_list_0".equals(tag)) {
            return new FragmentLikeUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like_user_list is invalid. Received: " + tag);
        }
        // 80 is the internal id of R.layout.fragment_live_detail, and (80 - 1) / 50 = 1 picks this
        // helper; only the exact tag below builds a binding.
        case  80: {
          if ("layout/fragment_live_detail_0".equals(tag)) {
            return new FragmentLiveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail is invalid. Received: " + tag);
        }
        // R.layout.fragment_membership_history maps to 81, and (81 - 1) / 50 = 1 routes it here;
        // any other tag throws.
        case  81: {
          if ("layout/fragment_membership_history_0".equals(tag)) {
            return new FragmentMembershipHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_history is invalid. Received: " + tag);
        }
        // Internal id 82 belongs to R.layout.fragment_membership_inheriting; (82 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  82: {
          if ("layout/fragment_membership_inheriting_0".equals(tag)) {
            return new FragmentMembershipInheritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_inheriting is invalid. Received: " + tag);
        }
        // For R.layout.fragment_membership_inheriting_password_completion the lookup yields 83,
        // giving (83 - 1) / 50 = 1; a view tagged for another layout is rejected.
        case  83: {
          if ("layout/fragment_membership_inheriting_password_completion_0".equals(tag)) {
            return new FragmentMembershipInheritingPasswordCompletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_inheriting_password_completion is invalid. Received: " + tag);
        }
        // 84 is the internal id of R.layout.fragment_messagecard_detail, and (84 - 1) / 50 = 1
        // picks this helper; only the exact tag below builds a binding.
        case  84: {
          if ("layout/fragment_messagecard_detail_0".equals(tag)) {
            return new FragmentMessagecardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messagecard_detail is invalid. Received: " + tag);
        }
        // R.layout.fragment_messagecard_list maps to 85, and (85 - 1) / 50 = 1 routes it here; any
        // other tag throws.
        case  85: {
          if ("layout/fragment_messagecard_list_0".equals(tag)) {
            return new FragmentMessagecardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messagecard_list is invalid. Received: " + tag);
        }
        // Internal id 86 belongs to R.layout.fragment_my_post_list; (86 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  86: {
          if ("layout/fragment_my_post_list_0".equals(tag)) {
            return new FragmentMyPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_post_list is invalid. Received: " + tag);
        }
        // For R.layout.fragment_mypage the lookup yields 87, giving (87 - 1) / 50 = 1; a view
        // tagged for another layout is rejected.
        case  87: {
          if ("layout/fragment_mypage_0".equals(tag)) {
            return new FragmentMypageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mypage is invalid. Received: " + tag);
        }
        // 88 is the internal id of R.layout.fragment_mypage_container, and (88 - 1) / 50 = 1 picks
        // this helper; only the exact tag below builds a binding.
        case  88: {
          if ("layout/fragment_mypage_container_0".equals(tag)) {
            return new FragmentMypageContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mypage_container is invalid. Received: " + tag);
        }
        // R.layout.fragment_news_detail maps to 89, and (89 - 1) / 50 = 1 routes it here; any
        // other tag throws.
        case  89: {
          if ("layout/fragment_news_detail_0".equals(tag)) {
            return new FragmentNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
        }
        // Internal id 90 belongs to R.layout.fragment_news_list; (90 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  90: {
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new FragmentNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        // For R.layout.fragment_no_favorite_dialog the lookup yields 91, giving (91 - 1) / 50 = 1;
        // a view tagged for another layout is rejected.
        case  91: {
          if ("layout/fragment_no_favorite_dialog_0".equals(tag)) {
            return new FragmentNoFavoriteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_favorite_dialog is invalid. Received: " + tag);
        }
        // 92 is the internal id of R.layout.fragment_notification, and (92 - 1) / 50 = 1 picks
        // this helper; only the exact tag below builds a binding.
        case  92: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        // R.layout.fragment_notification_news maps to 93, and (93 - 1) / 50 = 1 routes it here;
        // any other tag throws.
        case  93: {
          if ("layout/fragment_notification_news_0".equals(tag)) {
            return new FragmentNotificationNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_news is invalid. Received: " + tag);
        }
        // Internal id 94 belongs to R.layout.fragment_offline_container; (94 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  94: {
          if ("layout/fragment_offline_container_0".equals(tag)) {
            return new FragmentOfflineContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_container is invalid. Received: " + tag);
        }
        // For R.layout.fragment_onboarding the lookup yields 95, giving (95 - 1) / 50 = 1; a view
        // tagged for another layout is rejected.
        case  95: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        // 96 is the internal id of R.layout.fragment_playlist, and (96 - 1) / 50 = 1 picks this
        // helper; only the exact tag below builds a binding.
        case  96: {
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new FragmentPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        // R.layout.fragment_playlist_detail maps to 97, and (97 - 1) / 50 = 1 routes it here; any
        // other tag throws.
        case  97: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        // Internal id 98 belongs to R.layout.fragment_post_container; (98 - 1) / 50 = 1, so
        // getDataBinder sends it to this helper.
        case  98: {
          if ("layout/fragment_post_container_0".equals(tag)) {
            return new FragmentPostContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_container is invalid. Received: " + tag);
        }
        // For R.layout.fragment_post_detail the lookup yields 99, giving (99 - 1) / 50 = 1; a view
        // tagged for another layout is rejected.
        case  99: {
          if ("layout/fragment_post_detail_0".equals(tag)) {
            return new FragmentPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_detail is invalid. Received: " + tag);
        }
        // R.layout.fragment_post_list maps to 100, the top of this block: (100 - 1) / 50 = 1,
        // while 101 would already give 2.
        case  100: {
          if ("layout/fragment_post_list_0".equals(tag)) {
            return new FragmentPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_list is invalid. Received: " + tag);
        }
        // Returns null for any id outside 51 to 100, which is how each helper answers an id not in
        // its own block.
        default: return null;
    }
  }

  /**
   * Maps a layout id and the tag stored on the layout's root view to the generated binding class for
   * that layout. The method shown covers one block of ids. Each id is paired with exactly one layout
   * name, and the binding is built only when the tag names that same layout.
   */
  // Checks the layout tag for internal ids 101..150 and returns the matching binding, or null for other ids.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 101 to 150 arrive here from getDataBinder because (id - 1) / 50 equals 2 for each of
    // them, e.g. (150 - 1) / 50 = 2 while (151 - 1) / 50 = 3.
    switch(internalId) {
      // R.layout.fragment_product_container maps to 101, the first id for which (101 - 1) / 50 =
      // 2; any other tag throws.
      case  101: {
        if ("layout/fragment_product_container_0".equals(tag)) {
          return new FragmentProductContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_container is invalid. Received: " + tag);
      }
      // Internal id 102 belongs to R.layout.fragment_production; (102 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  102: {
        if ("layout/fragment_production_0".equals(tag)) {
          return new FragmentProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_production is invalid. Received: " + tag);
      }
      // For R.layout.fragment_production_content the lookup yields 103, giving (103 - 1) / 50 = 2;
      // a view tagged for another layout is rejected.
      case  103: {
        if ("layout/fragment_production_content_0".equals(tag)) {
          return new FragmentProductionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_production_content is invalid. Received: " + tag);
      }
      // 104 is the internal id of R.layout.fragment_profile, and (104 - 1) / 50 = 2 picks this
      // helper; only the exact tag below builds a binding.
      case  104: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // R.layout.fragment_purchase_history maps to 105, and (105 - 1) / 50 = 2 routes it here; any
      // other tag throws.
      case  105: {
        if ("layout/fragment_purchase_history_0".equals(tag)) {
          return new FragmentPurchaseHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_history is invalid. Received: " + tag);
      }
      // Internal id 106 belongs to R.layout.fragment_push_setting; (106 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  106: {
        if ("layout/fragment_push_setting_0".equals(tag)) {
          return new FragmentPushSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_setting is invalid. Received: " + tag);
      }
      // For R.layout.fragment_recommendation_list the lookup yields 107, giving (107 - 1) / 50 =
      // 2; a view tagged for another layout is rejected.
      case  107: {
        if ("layout/fragment_recommendation_list_0".equals(tag)) {
          return new FragmentRecommendationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_list is invalid. Received: " + tag);
      }
      // 108 is the internal id of R.layout.fragment_recommendation_tag_user, and (108 - 1) / 50 =
      // 2 picks this helper; only the exact tag below builds a binding.
      case  108: {
        if ("layout/fragment_recommendation_tag_user_0".equals(tag)) {
          return new FragmentRecommendationTagUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_tag_user is invalid. Received: " + tag);
      }
      // R.layout.fragment_regist_membership_inheriting_password maps to 109, and (109 - 1) / 50 =
      // 2 routes it here; any other tag throws.
      case  109: {
        if ("layout/fragment_regist_membership_inheriting_password_0".equals(tag)) {
          return new FragmentRegistMembershipInheritingPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regist_membership_inheriting_password is invalid. Received: " + tag);
      }
      // Internal id 110 belongs to
      // R.layout.fragment_regist_membership_inheriting_password_completion; (110 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  110: {
        if ("layout/fragment_regist_membership_inheriting_password_completion_0".equals(tag)) {
          return new FragmentRegistMembershipInheritingPasswordCompletionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regist_membership_inheriting_password_completion is invalid. Received: " + tag);
      }
      // For R.layout.fragment_regist_scene_favorite the lookup yields 111, giving (111 - 1) / 50 =
      // 2; a view tagged for another layout is rejected.
      case  111: {
        if ("layout/fragment_regist_scene_favorite_0".equals(tag)) {
          return new FragmentRegistSceneFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regist_scene_favorite is invalid. Received: " + tag);
      }
      // 112 is the internal id of R.layout.fragment_report_dialog, and (112 - 1) / 50 = 2 picks
      // this helper; only the exact tag below builds a binding.
      case  112: {
        if ("layout/fragment_report_dialog_0".equals(tag)) {
          return new FragmentReportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_dialog is invalid. Received: " + tag);
      }
      // R.layout.fragment_search maps to 113, and (113 - 1) / 50 = 2 routes it here; any other tag
      // throws.
      case  113: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      // Internal id 114 belongs to R.layout.fragment_select_background; (114 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  114: {
        if ("layout/fragment_select_background_0".equals(tag)) {
          return new FragmentSelectBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_background is invalid. Received: " + tag);
      }
      // For R.layout.fragment_series_production the lookup yields 115, giving (115 - 1) / 50 = 2;
      // a view tagged for another layout is rejected.
      case  115: {
        if ("layout/fragment_series_production_0".equals(tag)) {
          return new FragmentSeriesProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_production is invalid. Received: " + tag);
      }
      // 116 is the internal id of R.layout.fragment_special_feature_content, and (116 - 1) / 50 =
      // 2 picks this helper; only the exact tag below builds a binding.
      case  116: {
        if ("layout/fragment_special_feature_content_0".equals(tag)) {
          return new FragmentSpecialFeatureContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_feature_content is invalid. Received: " + tag);
      }
      // R.layout.fragment_special_feature_list maps to 117, and (117 - 1) / 50 = 2 routes it here;
      // any other tag throws.
      case  117: {
        if ("layout/fragment_special_feature_list_0".equals(tag)) {
          return new FragmentSpecialFeatureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_feature_list is invalid. Received: " + tag);
      }
      // Internal id 118 belongs to R.layout.fragment_stamp_list; (118 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  118: {
        if ("layout/fragment_stamp_list_0".equals(tag)) {
          return new FragmentStampListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stamp_list is invalid. Received: " + tag);
      }
      // For R.layout.fragment_tag_detail the lookup yields 119, giving (119 - 1) / 50 = 2; a view
      // tagged for another layout is rejected.
      case  119: {
        if ("layout/fragment_tag_detail_0".equals(tag)) {
          return new FragmentTagDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_detail is invalid. Received: " + tag);
      }
      // 120 is the internal id of R.layout.fragment_tag_favorite_user_list, and (120 - 1) / 50 = 2
      // picks this helper; only the exact tag below builds a binding.
      case  120: {
        if ("layout/fragment_tag_favorite_user_list_0".equals(tag)) {
          return new FragmentTagFavoriteUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_favorite_user_list is invalid. Received: " + tag);
      }
      // R.layout.fragment_top maps to 121, and (121 - 1) / 50 = 2 routes it here; any other tag
      // throws.
      case  121: {
        if ("layout/fragment_top_0".equals(tag)) {
          return new FragmentTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top is invalid. Received: " + tag);
      }
      // Internal id 122 belongs to R.layout.fragment_top_container; (122 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  122: {
        if ("layout/fragment_top_container_0".equals(tag)) {
          return new FragmentTopContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_container is invalid. Received: " + tag);
      }
      // For R.layout.fragment_viewing_history the lookup yields 123, giving (123 - 1) / 50 = 2; a
      // view tagged for another layout is rejected.
      case  123: {
        if ("layout/fragment_viewing_history_0".equals(tag)) {
          return new FragmentViewingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewing_history is invalid. Received: " + tag);
      }
      // 124 is the internal id of R.layout.fragment_webview, and (124 - 1) / 50 = 2 picks this
      // helper; only the exact tag below builds a binding.
      case  124: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      // R.layout.function_section1 maps to 125, and (125 - 1) / 50 = 2 routes it here; any other
      // tag throws.
      case  125: {
        if ("layout/function_section1_0".equals(tag)) {
          return new FunctionSection1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section1 is invalid. Received: " + tag);
      }
      // Internal id 126 belongs to R.layout.function_section2; (126 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  126: {
        if ("layout/function_section2_0".equals(tag)) {
          return new FunctionSection2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section2 is invalid. Received: " + tag);
      }
      // For R.layout.function_section3 the lookup yields 127, giving (127 - 1) / 50 = 2; a view
      // tagged for another layout is rejected.
      case  127: {
        if ("layout/function_section3_0".equals(tag)) {
          return new FunctionSection3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section3 is invalid. Received: " + tag);
      }
      // 128 is the internal id of R.layout.function_section4, and (128 - 1) / 50 = 2 picks this
      // helper; only the exact tag below builds a binding.
      case  128: {
        if ("layout/function_section4_0".equals(tag)) {
          return new FunctionSection4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section4 is invalid. Received: " + tag);
      }
      // R.layout.function_section5 maps to 129, and (129 - 1) / 50 = 2 routes it here; any other
      // tag throws.
      case  129: {
        if ("layout/function_section5_0".equals(tag)) {
          return new FunctionSection5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section5 is invalid. Received: " + tag);
      }
      // Internal id 130 belongs to R.layout.inquiry_qa; (130 - 1) / 50 = 2, so getDataBinder sends
      // it to this helper.
      case  130: {
        if ("layout/inquiry_qa_0".equals(tag)) {
          return new InquiryQaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_qa is invalid. Received: " + tag);
      }
      // For R.layout.item_activity the lookup yields 131, giving (131 - 1) / 50 = 2; a view tagged
      // for another layout is rejected.
      case  131: {
        if ("layout/item_activity_0".equals(tag)) {
          return new ItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
      }
      // 132 is the internal id of R.layout.item_add_tag, and (132 - 1) / 50 = 2 picks this helper;
      // only the exact tag below builds a binding.
      case  132: {
        if ("layout/item_add_tag_0".equals(tag)) {
          return new ItemAddTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_tag is invalid. Received: " + tag);
      }
      // R.layout.item_age_limit maps to 133, and (133 - 1) / 50 = 2 routes it here; any other tag
      // throws.
      case  133: {
        if ("layout/item_age_limit_0".equals(tag)) {
          return new ItemAgeLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_age_limit is invalid. Received: " + tag);
      }
      // Internal id 134 belongs to R.layout.item_all_episode_button; (134 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  134: {
        if ("layout/item_all_episode_button_0".equals(tag)) {
          return new ItemAllEpisodeButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_episode_button is invalid. Received: " + tag);
      }
      // For R.layout.item_appended the lookup yields 135, giving (135 - 1) / 50 = 2; a view tagged
      // for another layout is rejected.
      case  135: {
        if ("layout/item_appended_0".equals(tag)) {
          return new ItemAppendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appended is invalid. Received: " + tag);
      }
      // 136 is the internal id of R.layout.item_appended_dialog, and (136 - 1) / 50 = 2 picks this
      // helper; only the exact tag below builds a binding.
      case  136: {
        if ("layout/item_appended_dialog_0".equals(tag)) {
          return new ItemAppendedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appended_dialog is invalid. Received: " + tag);
      }
      // R.layout.item_appended_tag maps to 137, and (137 - 1) / 50 = 2 routes it here; any other
      // tag throws.
      case  137: {
        if ("layout/item_appended_tag_0".equals(tag)) {
          return new ItemAppendedTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appended_tag is invalid. Received: " + tag);
      }
      // Internal id 138 belongs to R.layout.item_ar_photo_frame; (138 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  138: {
        if ("layout/item_ar_photo_frame_0".equals(tag)) {
          return new ItemArPhotoFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ar_photo_frame is invalid. Received: " + tag);
      }
      // For R.layout.item_ar_photo_frame_home the lookup yields 139, giving (139 - 1) / 50 = 2; a
      // view tagged for another layout is rejected.
      case  139: {
        if ("layout/item_ar_photo_frame_home_0".equals(tag)) {
          return new ItemArPhotoFrameHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ar_photo_frame_home is invalid. Received: " + tag);
      }
      // 140 is the internal id of R.layout.item_article_body_image, and (140 - 1) / 50 = 2 picks
      // this helper; only the exact tag below builds a binding.
      case  140: {
        if ("layout/item_article_body_image_0".equals(tag)) {
          return new ItemArticleBodyImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_image is invalid. Received: " + tag);
      }
      // R.layout.item_article_body_link maps to 141, and (141 - 1) / 50 = 2 routes it here; any
      // other tag throws.
      case  141: {
        if ("layout/item_article_body_link_0".equals(tag)) {
          return new ItemArticleBodyLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_link is invalid. Received: " + tag);
      }
      // Internal id 142 belongs to R.layout.item_article_body_markdown; (142 - 1) / 50 = 2, so
      // getDataBinder sends it to this helper.
      case  142: {
        if ("layout/item_article_body_markdown_0".equals(tag)) {
          return new ItemArticleBodyMarkdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_markdown is invalid. Received: " + tag);
      }
      // For R.layout.item_article_body_scene the lookup yields 143, giving (143 - 1) / 50 = 2; a
      // view tagged for another layout is rejected.
      case  143: {
        if ("layout/item_article_body_scene_0".equals(tag)) {
          return new ItemArticleBodySceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_scene is invalid. Received: " + tag);
      }
      // 144 is the internal id of R.layout.item_article_body_slider, and (144 - 1) / 50 = 2 picks
      // this helper; only the exact tag below builds a binding.
      case  144: {
        if ("layout/item_article_body_slider_0".equals(tag)) {
          return new ItemArticleBodySliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_slider is invalid. Received: " + tag);
      }
      // R.layout.item_audio_content maps to 145, and (145 - 1) / 50 = 2 routes it here; any other
      // tag throws.
      case  145: {
        if ("layout/item_audio_content_0".equals(tag)) {
          return new ItemAudioContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_content is invalid. Received: " + tag);
      }
      // Internal id 146 belongs to R.layout.item_audio_track; (146 - 1) / 50 = 2, so getDataBinder
      // sends it to this helper.
      case  146: {
        if ("layout/item_audio_track_0".equals(tag)) {
          return new ItemAudioTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_track is invalid. Received: " + tag);
      }
      // For R.layout.item_background the lookup yields 147, giving (147 - 1) / 50 = 2; a view
      // tagged for another layout is rejected.
      case  147: {
        if ("layout/item_background_0".equals(tag)) {
          return new ItemBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_background is invalid. Received: " + tag);
      }
      // 148 is the internal id of R.layout.item_badge, and (148 - 1) / 50 = 2 picks this helper;
      // only the exact tag below builds a binding.
      case  148: {
        if ("layout/item_badge_0".equals(tag)) {
          return new ItemBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
      }
      // R.layout.item_block_list maps to 149, and (149 - 1) / 50 = 2 routes it here; any other tag
      // throws.
      case  149: {
        if ("layout/item_block_list_0".equals(tag)) {
          return new ItemBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_list is invalid. Received: " + tag);
      }
      // R.layout.item_book maps to 150, the last id here: (150 - 1) / 50 = 2, while 151 moves on
      // to the next helper.
      case  150: {
        if ("layout/item_book_0".equals(tag)) {
          return new ItemBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book is invalid. Received: " + tag);
      }
    }
    // Reached only for ids without a case; there is no default label, so control leaves the switch
    // and returns null.
    return null;
  }


  /**
   * Picks the binding implementation for a layout id in the range 151 to 200,
   * checks the layout tag, and returns a new binding for that layout, or null
   * when the id is not in the range.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles ids 151 to 200. Each tag is compared with String.equals on the literal, so a tag
    // object of any other type never matches and the case throws.
    switch(internalId) {
      // R.layout.item_campaign maps to 151, the first id for which (151 - 1) / 50 = 3; any other
      // tag throws.
      case  151: {
        if ("layout/item_campaign_0".equals(tag)) {
          return new ItemCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign is invalid. Received: " + tag);
      }
      // Internal id 152 belongs to R.layout.item_category; (152 - 1) / 50 = 3, so getDataBinder
      // sends it to this helper.
      case  152: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      // For R.layout.item_comment the lookup yields 153, giving (153 - 1) / 50 = 3; a view tagged
      // for another layout is rejected.
      case  153: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      // 154 is the internal id of R.layout.item_comment_like, and (154 - 1) / 50 = 3 picks this
      // helper; only the exact tag below builds a binding.
      case  154: {
        if ("layout/item_comment_like_0".equals(tag)) {
          return new ItemCommentLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_like is invalid. Received: " + tag);
      }
      // R.layout.item_comment_stamp maps to 155, and (155 - 1) / 50 = 3 routes it here; any other
      // tag throws.
      case  155: {
        if ("layout/item_comment_stamp_0".equals(tag)) {
          return new ItemCommentStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_stamp is invalid. Received: " + tag);
      }
      // Internal id 156 belongs to R.layout.item_common_list_separator; (156 - 1) / 50 = 3, so
      // getDataBinder sends it to this helper.
      case  156: {
        if ("layout/item_common_list_separator_0".equals(tag)) {
          return new ItemCommonListSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_list_separator is invalid. Received: " + tag);
      }
      // For R.layout.item_content the lookup yields 157, giving (157 - 1) / 50 = 3; a view tagged
      // for another layout is rejected.
      case  157: {
        if ("layout/item_content_0".equals(tag)) {
          return new ItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
      }
      // 158 is the internal id of R.layout.item_contents_user, and (158 - 1) / 50 = 3 picks this
      // helper; only the exact tag below builds a binding.
      case  158: {
        if ("layout/item_contents_user_0".equals(tag)) {
          return new ItemContentsUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contents_user is invalid. Received: " + tag);
      }
      // R.layout.item_create_playlist maps to 159, and (159 - 1) / 50 = 3 routes it here; any
      // other tag throws.
      case  159: {
        if ("layout/item_create_playlist_0".equals(tag)) {
          return new ItemCreatePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_playlist is invalid. Received: " + tag);
      }
      // Internal id 160 belongs to R.layout.item_create_playlist_track; (160 - 1) / 50 = 3, so
      // getDataBinder sends it to this helper.
      case  160: {
        if ("layout/item_create_playlist_track_0".equals(tag)) {
          return new ItemCreatePlaylistTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_playlist_track is invalid. Received: " + tag);
      }
      // For R.layout.item_download_content the lookup yields 161, giving (161 - 1) / 50 = 3; a
      // view tagged for another layout is rejected.
      case  161: {
        if ("layout/item_download_content_0".equals(tag)) {
          return new ItemDownloadContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_content is invalid. Received: " + tag);
      }
      // 162 is the internal id of R.layout.item_download_device, and (162 - 1) / 50 = 3 picks this
      // helper; only the exact tag below builds a binding.
      case  162: {
        if ("layout/item_download_device_0".equals(tag)) {
          return new ItemDownloadDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_device is invalid. Received: " + tag);
      }
      // R.layout.item_download_episode maps to 163, and (163 - 1) / 50 = 3 routes it here; any
      // other tag throws.
      case  163: {
        if ("layout/item_download_episode_0".equals(tag)) {
          return new ItemDownloadEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_episode is invalid. Received: " + tag);
      }
      // Internal id 164 belongs to R.layout.item_empty; (164 - 1) / 50 = 3, so getDataBinder sends
      // it to this helper.
      case  164: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      // For R.layout.item_episode the lookup yields 165, giving (165 - 1) / 50 = 3; a view tagged
      // for another layout is rejected.
      case  165: {
        if ("layout/item_episode_0".equals(tag)) {
          return new ItemEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
      }
      // 166 is the internal id of R.layout.item_episode_detail_header, and (166 - 1) / 50 = 3
      // picks this helper; only the exact tag below builds a binding.
      case  166: {
        if ("layout/item_episode_detail_header_0".equals(tag)) {
          return new ItemEpisodeDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_detail_header is invalid. Received: " + tag);
      }
      // R.layout.item_episode_detail_sticky_header maps to 167, and (167 - 1) / 50 = 3 routes it
      // here; any other tag throws.
      case  167: {
        if ("layout/item_episode_detail_sticky_header_0".equals(tag)) {
          return new ItemEpisodeDetailStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_detail_sticky_header is invalid. Received: " + tag);
      }
      // Internal id 168 belongs to R.layout.item_episode_list_header; (168 - 1) / 50 = 3, so
      // getDataBinder sends it to this helper.
      case  168: {
        if ("layout/item_episode_list_header_0".equals(tag)) {
          return new ItemEpisodeListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_list_header is invalid. Received: " + tag);
      }
      // For R.layout.item_episode_list_sticky_header the lookup yields 169, giving (169 - 1) / 50
      // = 3; a view tagged for another layout is rejected.
      case  169: {
        if ("layout/item_episode_list_sticky_header_0".equals(tag)) {
          return new ItemEpisodeListStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_list_sticky_header is invalid. Received: " + tag);
      }
      // 170 is the internal id of R.layout.item_episode_meta_data, and (170 - 1) / 50 = 3 picks
      // this helper; only the exact tag below builds a binding.
      case  170: {
        if ("layout/item_episode_meta_data_0".equals(tag)) {
          return new ItemEpisodeMetaDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_meta_data is invalid. Received: " + tag);
      }
      // R.layout.item_existing_tag maps to 171, and (171 - 1) / 50 = 3 routes it here; any other
      // tag throws.
      case  171: {
        if ("layout/item_existing_tag_0".equals(tag)) {
          return new ItemExistingTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_existing_tag is invalid. Received: " + tag);
      }
      // Internal id 172 belongs to R.layout.item_favorite_content; (172 - 1) / 50 = 3, so
      // getDataBinder sends it to this helper.
      case  172: {
        if ("layout/item_favorite_content_0".equals(tag)) {
          return new ItemFavoriteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_content is invalid. Received: " + tag);
      }
      // For R.layout.item_favorite_content_edit the lookup yields 173, giving (173 - 1) / 50 = 3;
      // a view tagged for another layout is rejected.
      case  173: {
        if ("layout/item_favorite_content_edit_0".equals(tag)) {
          return new ItemFavoriteContentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_content_edit is invalid. Received: " + tag);
      }
      // 174 is the internal id of R.layout.item_favorite_production, and (174 - 1) / 50 = 3 picks
      // this helper; only the exact tag below builds a binding.
      case  174: {
        if ("layout/item_favorite_production_0".equals(tag)) {
          return new ItemFavoriteProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_production is invalid. Received: " + tag);
      }
      // R.layout.item_favorite_production_edit maps to 175, and (175 - 1) / 50 = 3 routes it here;
      // any other tag throws.
      case  175: {
        if ("layout/item_favorite_production_edit_0".equals(tag)) {
          return new ItemFavoriteProductionEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_production_edit is invalid. Received: " + tag);
      }
      // Internal id 176 belongs to R.layout.item_favorite_scene_grid; (176 - 1) / 50 = 3, so
      // getDataBinder sends it to this helper.
      case  176: {
        if ("layout/item_favorite_scene_grid_0".equals(tag)) {
          return new ItemFavoriteSceneGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_scene_grid is invalid. Received: " + tag);
      }
      // For R.layout.item_favorite_scene_grid_edit the lookup yields 177, giving (177 - 1) / 50 =
      // 3; a view tagged for another layout is rejected.
      case  177: {
        if ("layout/item_favorite_scene_grid_edit_0".equals(tag)) {
          return new ItemFavoriteSceneGridEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_scene_grid_edit is invalid. Received: " + tag);
      }
      // 178 is the internal id of R.layout.item_favorite_scene_list, and (178 - 1) / 50 = 3 picks
      // this helper; only the exact tag below builds a binding.
      case  178: {
        if ("layout/item_favorite_scene_list_0".equals(tag)) {
          return new ItemFavoriteSceneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_scene_list is invalid. Received: " + tag);
      }
      // R.layout.item_favorite_scene_list_edit maps to 179, and (179 - 1) / 50 = 3 routes it here;
      // any other tag throws.
      case  179: {
        if ("layout/item_favorite_scene_list_edit_0".equals(tag)) {
          return new ItemFavoriteSceneListEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_scene_list_edit is invalid. Received: " + tag);
      }
      // Internal id 180 belongs to R.layout.item_favorite_series_search; (180 - 1) / 50 = 3, so
      // getDataBinder sends it to this helper.
      case  180: {
        if ("layout/item_favorite_series_search_0".equals(tag)) {
          return new ItemFavoriteSeriesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_series_search is invalid. Received: " + tag);
      }
      // For R.layout.item_favorite_tag the lookup yields 181, giving (181 - 1) / 50 = 3; a view
      // tagged for another layout is rejected.
      case  181: {
        if ("layout/item_favorite_tag_0".equals(tag)) {
          return new ItemFavoriteTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_tag is invalid. Received: " + tag);
      }
      // 182 is the internal id of R.layout.item_favorite_user, and (182 - 1) / 50 = 3 picks this
      // helper; only the exact tag below builds a binding.
      case  182: {
        if ("layout/item_favorite_user_0".equals(tag)) {
          return new ItemFavoriteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_user is invalid. Received: " + tag);
      }
      // R.layout.item_genre_content_header maps to 183, and (183 - 1) / 50 = 3 routes it here; any
      // other tag throws.
      case  183: {
        if ("layout/item_genre_content_header_0".equals(tag)) {
          return new ItemGenreContentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre_content_header is invalid. Received: " + tag);
      }
      // Internal id 184 belongs to R.layout.item_genre_content_sticky_header; (184 - 1) / 50 = 3,
      // so getDataBinder sends it to this helper.
      case  184: {
        if ("layout/item_genre_content_sticky_header_0".equals(tag)) {
          return new ItemGenreContentStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre_content_sticky_header is invalid. Received: " + tag);
      }
      // For R.layout.item_genre_icon the lookup yields 185, giving (185 - 1) / 50 = 3; a view
      // tagged for another layout is rejected.
      case  185: {
        if ("layout/item_genre_icon_0".equals(tag)) {
          return new ItemGenreIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre_icon is invalid. Received: " + tag);
      }
      // 186 is the internal id of R.layout.item_icon, and (186 - 1) / 50 = 3 picks this helper;
      // only the exact tag below builds a binding.
      case  186: {
        if ("layout/item_icon_0".equals(tag)) {
          return new ItemIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
      }
      // R.layout.item_image_slider maps to 187, and (187 - 1) / 50 = 3 routes it here; any other
      // tag throws.
      case  187: {
        if ("layout/item_image_slider_0".equals(tag)) {
          return new ItemImageSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_slider is invalid. Received: " + tag);
      }
      // Internal id 188 belongs to R.layout.item_important_message; (188 - 1) / 50 = 3, so
      // getDataBinder sends it to this helper.
      case  188: {
        if ("layout/item_important_message_0".equals(tag)) {
          return new ItemImportantMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_important_message is invalid. Received: " + tag);
      }
      // For R.layout.item_inquiry_link the lookup yields 189, giving (189 - 1) / 50 = 3; a view
      // tagged for another layout is rejected.
      case  189: {
        if ("layout/item_inquiry_link_0".equals(tag)) {
          return new ItemInquiryLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inquiry_link is invalid. Received: " + tag);
      }
      // 190 is the internal id of R.layout.item_latest_story, and (190 - 1) / 50 = 3 picks this
      // helper; only the exact tag below builds a binding.
      case  190: {
        if ("layout/item_latest_story_0".equals(tag)) {
          return new ItemLatestStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_latest_story is invalid. Received: " + tag);
      }
      // R.layout.item_like_user maps to 191, and (191 - 1) / 50 = 3 routes it here; any other tag
      // throws.
      case  191: {
        if ("layout/item_like_user_0".equals(tag)) {
          return new ItemLikeUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_like_user is invalid. Received: " + tag);
      }
      // Internal id 192 belongs to R.layout.item_live_chat_header; (192 - 1) / 50 = 3, so
      // getDataBinder sends it to this helper.
      case  192: {
        if ("layout/item_live_chat_header_0".equals(tag)) {
          return new ItemLiveChatHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_chat_header is invalid. Received: " + tag);
      }
      // For R.layout.item_live_detail_description the lookup yields 193, giving (193 - 1) / 50 =
      // 3; a view tagged for another layout is rejected.
      case  193: {
        if ("layout/item_live_detail_description_0".equals(tag)) {
          return new ItemLiveDetailDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_detail_description is invalid. Received: " + tag);
      }
      // 194 is the internal id of R.layout.item_live_detail_sticky_header, and (194 - 1) / 50 = 3
      // picks this helper; only the exact tag below builds a binding.
      case  194: {
        if ("layout/item_live_detail_sticky_header_0".equals(tag)) {
          return new ItemLiveDetailStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_detail_sticky_header is invalid. Received: " + tag);
      }
      // R.layout.item_live_schedule maps to 195, and (195 - 1) / 50 = 3 routes it here; any other
      // tag throws.
      case  195: {
        if ("layout/item_live_schedule_0".equals(tag)) {
          return new ItemLiveScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_schedule is invalid. Received: " + tag);
      }
      // Internal id 196 belongs to R.layout.item_loading; (196 - 1) / 50 = 3, so getDataBinder
      // sends it to this helper.
      case  196: {
        if ("layout/item_loading_0".equals(tag)) {
          return new ItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      // For R.layout.item_maintenance_notice the lookup yields 197, giving (197 - 1) / 50 = 3; a
      // view tagged for another layout is rejected.
      case  197: {
        if ("layout/item_maintenance_notice_0".equals(tag)) {
          return new ItemMaintenanceNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_maintenance_notice is invalid. Received: " + tag);
      }
      // 198 is the internal id of R.layout.item_membership_history, and (198 - 1) / 50 = 3 picks
      // this helper; only the exact tag below builds a binding.
      case  198: {
        if ("layout/item_membership_history_0".equals(tag)) {
          return new ItemMembershipHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_membership_history is invalid. Received: " + tag);
      }
      // R.layout.item_messagecard maps to 199, and (199 - 1) / 50 = 3 routes it here; any other
      // tag throws.
      case  199: {
        if ("layout/item_messagecard_0".equals(tag)) {
          return new ItemMessagecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messagecard is invalid. Received: " + tag);
      }
      // R.layout.item_my_post maps to 200, the last id in this block: (200 - 1) / 50 = 3, while
      // 201 gives 4.
      case  200: {
        if ("layout/item_my_post_0".equals(tag)) {
          return new ItemMyPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_post is invalid. Received: " + tag);
      }
    }
    // Ids without a case leave the switch and return null; getDataBinder sends only ids 151 to 200
    // here.
    return null;
  }


  /**
   * Resolves a root view to its binding object from an internal layout id and the tag stored on that
   * view. The id picks the expected layout, and the tag confirms the view was inflated from it.
   */
    // Creates the generated binding for internal layout ids 201 to 250 once the view's tag matches the layout.
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
        // Ids 201 to 250. The view passed in is the root view whose tag getDataBinder read, and it
        // goes unchanged to the binding constructor together with component.
        switch(internalId) {
            // R.layout.item_my_post_search_production maps to 201, the first id for which (201 -
            // 1) / 50 = 4; any other tag throws.
            case  201: {
                if ("layout/item_my_post_search_production_0".equals(tag)) {
                    return new ItemMyPostSearchProductionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_post_search_production is invalid. Received: " + tag);
            }
            // Internal id 202 belongs to R.layout.item_my_post_search_production_parent; (202 - 1)
            // / 50 = 4, so getDataBinder sends it to this helper.
            case  202: {
                if ("layout/item_my_post_search_production_parent_0".equals(tag)) {
                    return new ItemMyPostSearchProductionParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_post_search_production_parent is invalid. Received: " + tag);
            }
            // For R.layout.item_my_post_search_production_type the lookup yields 203, giving (203
            // - 1) / 50 = 4; a view tagged for another layout is rejected.
            case  203: {
                if ("layout/item_my_post_search_production_type_0".equals(tag)) {
                    return new ItemMyPostSearchProductionTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_post_search_production_type is invalid. Received: " + tag);
            }
            // 204 is the internal id of R.layout.item_mypage_badge, and (204 - 1) / 50 = 4 picks
            // this helper; only the exact tag below builds a binding.
            case  204: {
                if ("layout/item_mypage_badge_0".equals(tag)) {
                    return new ItemMypageBadgeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_badge is invalid. Received: " + tag);
            }
            // R.layout.item_mypage_favorite_user maps to 205, and (205 - 1) / 50 = 4 routes it
            // here; any other tag throws.
            case  205: {
                if ("layout/item_mypage_favorite_user_0".equals(tag)) {
                    return new ItemMypageFavoriteUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_favorite_user is invalid. Received: " + tag);
            }
            // Internal id 206 belongs to R.layout.item_mypage_icon; (206 - 1) / 50 = 4, so
            // getDataBinder sends it to this helper.
            case  206: {
                if ("layout/item_mypage_icon_0".equals(tag)) {
                    return new ItemMypageIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_icon is invalid. Received: " + tag);
            }
            // For R.layout.item_mypage_messagecard the lookup yields 207, giving (207 - 1) / 50 =
            // 4; a view tagged for another layout is rejected.
            case  207: {
                if ("layout/item_mypage_messagecard_0".equals(tag)) {
                    return new ItemMypageMessagecardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_messagecard is invalid. Received: " + tag);
            }
            // 208 is the internal id of R.layout.item_mypage_viewing_history, and (208 - 1) / 50 =
            // 4 picks this helper; only the exact tag below builds a binding.
            case  208: {
                if ("layout/item_mypage_viewing_history_0".equals(tag)) {
                    return new ItemMypageViewingHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_viewing_history is invalid. Received: " + tag);
            }
            // R.layout.item_mypost_added_list maps to 209, and (209 - 1) / 50 = 4 routes it here;
            // any other tag throws.
            case  209: {
                if ("layout/item_mypost_added_list_0".equals(tag)) {
                    return new ItemMypostAddedListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypost_added_list is invalid. Received: " + tag);
            }
            // Internal id 210 belongs to R.layout.item_mypost_header; (210 - 1) / 50 = 4, so
            // getDataBinder sends it to this helper.
            case  210: {
                if ("layout/item_mypost_header_0".equals(tag)) {
                    return new ItemMypostHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypost_header is invalid. Received: " + tag);
            }
            // For R.layout.item_new_tag the lookup yields 211, giving (211 - 1) / 50 = 4; a view
            // tagged for another layout is rejected.
            case  211: {
                if ("layout/item_new_tag_0".equals(tag)) {
                    return new ItemNewTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_new_tag is invalid. Received: " + tag);
            }
            // 212 is the internal id of R.layout.item_news_detail_header, and (212 - 1) / 50 = 4
            // picks this helper; only the exact tag below builds a binding.
            case  212: {
                if ("layout/item_news_detail_header_0".equals(tag)) {
                    return new ItemNewsDetailHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_detail_header is invalid. Received: " + tag);
            }
            // R.layout.item_news_detail_sticky_header maps to 213, and (213 - 1) / 50 = 4 routes
            // it here; any other tag throws.
            case  213: {
                if ("layout/item_news_detail_sticky_header_0".equals(tag)) {
                    return new ItemNewsDetailStickyHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_detail_sticky_header is invalid. Received: " + tag);
            }
            // Internal id 214 belongs to R.layout.item_news_detail_tag; (214 - 1) / 50 = 4, so
            // getDataBinder sends it to this helper.
            case  214: {
                if ("layout/item_news_detail_tag_0".equals(tag)) {
                    return new ItemNewsDetailTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_detail_tag is invalid. Received: " + tag);
            }
            // For R.layout.item_news_list_big_thumbnail the lookup yields 215, giving (215 - 1) /
            // 50 = 4; a view tagged for another layout is rejected.
            case  215: {
                if ("layout/item_news_list_big_thumbnail_0".equals(tag)) {
                    return new ItemNewsListBigThumbnailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_list_big_thumbnail is invalid. Received: " + tag);
            }
            // 216 is the internal id of R.layout.item_news_list_header, and (216 - 1) / 50 = 4
            // picks this helper; only the exact tag below builds a binding.
            case  216: {
                if ("layout/item_news_list_header_0".equals(tag)) {
                    return new ItemNewsListHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_list_header is invalid. Received: " + tag);
            }
            // R.layout.item_news_list_small_thumbnail maps to 217, and (217 - 1) / 50 = 4 routes
            // it here; any other tag throws.
            case  217: {
                if ("layout/item_news_list_small_thumbnail_0".equals(tag)) {
                    return new ItemNewsListSmallThumbnailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_list_small_thumbnail is invalid. Received: " + tag);
            }
            // Internal id 218 belongs to R.layout.item_no_result; (218 - 1) / 50 = 4, so
            // getDataBinder sends it to this helper.
            case  218: {
                if ("layout/item_no_result_0".equals(tag)) {
                    return new ItemNoResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_no_result is invalid. Received: " + tag);
            }
            // For R.layout.item_notification_news the lookup yields 219, giving (219 - 1) / 50 =
            // 4; a view tagged for another layout is rejected.
            case  219: {
                if ("layout/item_notification_news_0".equals(tag)) {
                    return new ItemNotificationNewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notification_news is invalid. Received: " + tag);
            }
            // 220 is the internal id of R.layout.item_official_chat, and (220 - 1) / 50 = 4 picks
            // this helper; only the exact tag below builds a binding.
            case  220: {
                if ("layout/item_official_chat_0".equals(tag)) {
                    return new ItemOfficialChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_official_chat is invalid. Received: " + tag);
            }
            // R.layout.item_original_age_limit maps to 221, and (221 - 1) / 50 = 4 routes it here;
            // any other tag throws.
            case  221: {
                if ("layout/item_original_age_limit_0".equals(tag)) {
                    return new ItemOriginalAgeLimitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_original_age_limit is invalid. Received: " + tag);
            }
            // Internal id 222 belongs to R.layout.item_own_post_tag; (222 - 1) / 50 = 4, so
            // getDataBinder sends it to this helper.
            case  222: {
                if ("layout/item_own_post_tag_0".equals(tag)) {
                    return new ItemOwnPostTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_own_post_tag is invalid. Received: " + tag);
            }
            // For R.layout.item_period_gregorian the lookup yields 223, giving (223 - 1) / 50 = 4;
            // a view tagged for another layout is rejected.
            case  223: {
                if ("layout/item_period_gregorian_0".equals(tag)) {
                    return new ItemPeriodGregorianBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_period_gregorian is invalid. Received: " + tag);
            }
            // 224 is the internal id of R.layout.item_period_japanese, and (224 - 1) / 50 = 4
            // picks this helper; only the exact tag below builds a binding.
            case  224: {
                if ("layout/item_period_japanese_0".equals(tag)) {
                    return new ItemPeriodJapaneseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_period_japanese is invalid. Received: " + tag);
            }
            // R.layout.item_playlist maps to 225, and (225 - 1) / 50 = 4 routes it here; any other
            // tag throws.
            case  225: {
                if ("layout/item_playlist_0".equals(tag)) {
                    return new ItemPlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
            }
            // Internal id 226 belongs to R.layout.item_playlist_detail_header; (226 - 1) / 50 = 4,
            // so getDataBinder sends it to this helper.
            case  226: {
                if ("layout/item_playlist_detail_header_0".equals(tag)) {
                    return new ItemPlaylistDetailHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist_detail_header is invalid. Received: " + tag);
            }
            // For R.layout.item_playlist_detail_sticky_header the lookup yields 227, giving (227 -
            // 1) / 50 = 4; a view tagged for another layout is rejected.
            case  227: {
                if ("layout/item_playlist_detail_sticky_header_0".equals(tag)) {
                    return new ItemPlaylistDetailStickyHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist_detail_sticky_header is invalid. Received: " + tag);
            }
            // 228 is the internal id of R.layout.item_playlist_detail_track, and (228 - 1) / 50 =
            // 4 picks this helper; only the exact tag below builds a binding.
            case  228: {
                if ("layout/item_playlist_detail_track_0".equals(tag)) {
                    return new ItemPlaylistDetailTrackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist_detail_track is invalid. Received: " + tag);
            }
            // R.layout.item_playlist_header maps to 229, and (229 - 1) / 50 = 4 routes it here;
            // any other tag throws.
            case  229: {
                if ("layout/item_playlist_header_0".equals(tag)) {
                    return new ItemPlaylistHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist_header is invalid. Received: " + tag);
            }
            // Internal id 230 belongs to R.layout.item_popup_image; (230 - 1) / 50 = 4, so
            // getDataBinder sends it to this helper.
            case  230: {
                if ("layout/item_popup_image_0".equals(tag)) {
                    return new ItemPopupImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_image is invalid. Received: " + tag);
            }
            // For R.layout.item_post the lookup yields 231, giving (231 - 1) / 50 = 4; a view
            // tagged for another layout is rejected.
            case  231: {
                if ("layout/item_post_0".equals(tag)) {
                    return new ItemPostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
            }
            // 232 is the internal id of R.layout.item_post_detail_header, and (232 - 1) / 50 = 4
            // picks this helper; only the exact tag below builds a binding.
            case  232: {
                if ("layout/item_post_detail_header_0".equals(tag)) {
                    return new ItemPostDetailHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_detail_header is invalid. Received: " + tag);
            }
            // R.layout.item_post_detail_slider maps to 233, and (233 - 1) / 50 = 4 routes it here;
            // any other tag throws.
            case  233: {
                if ("layout/item_post_detail_slider_0".equals(tag)) {
                    return new ItemPostDetailSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_detail_slider is invalid. Received: " + tag);
            }
            // Internal id 234 belongs to R.layout.item_post_detail_sticky_header; (234 - 1) / 50 =
            // 4, so getDataBinder sends it to this helper.
            case  234: {
                if ("layout/item_post_detail_sticky_header_0".equals(tag)) {
                    return new ItemPostDetailStickyHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_detail_sticky_header is invalid. Received: " + tag);
            }
            // For R.layout.item_post_detail_tag the lookup yields 235, giving (235 - 1) / 50 = 4;
            // a view tagged for another layout is rejected.
            case  235: {
                if ("layout/item_post_detail_tag_0".equals(tag)) {
                    return new ItemPostDetailTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_detail_tag is invalid. Received: " + tag);
            }
            // 236 is the internal id of R.layout.item_post_slider, and (236 - 1) / 50 = 4 picks
            // this helper; only the exact tag below builds a binding.
            case  236: {
                if ("layout/item_post_slider_0".equals(tag)) {
                    return new ItemPostSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_slider is invalid. Received: " + tag);
            }
            // R.layout.item_production_category maps to 237, and (237 - 1) / 50 = 4 routes it
            // here; any other tag throws.
            case  237: {
                if ("layout/item_production_category_0".equals(tag)) {
                    return new ItemProductionCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_category is invalid. Received: " + tag);
            }
            // Internal id 238 belongs to R.layout.item_production_content_header; (238 - 1) / 50 =
            // 4, so getDataBinder sends it to this helper.
            case  238: {
                if ("layout/item_production_content_header_0".equals(tag)) {
                    return new ItemProductionContentHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_content_header is invalid. Received: " + tag);
            }
            // For R.layout.item_production_content_sticky_header the lookup yields 239, giving
            // (239 - 1) / 50 = 4; a view tagged for another layout is rejected.
            case  239: {
                if ("layout/item_production_content_sticky_header_0".equals(tag)) {
                    return new ItemProductionContentStickyHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_content_sticky_header is invalid. Received: " + tag);
            }
            // 240 is the internal id of R.layout.item_production_special_feature, and (240 - 1) /
            // 50 = 4 picks this helper; only the exact tag below builds a binding.
            case  240: {
                if ("layout/item_production_special_feature_0".equals(tag)) {
                    return new ItemProductionSpecialFeatureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_special_feature is invalid. Received: " + tag);
            }
            // R.layout.item_production_special_feature_parent maps to 241, and (241 - 1) / 50 = 4
            // routes it here; any other tag throws.
            case  241: {
                if ("layout/item_production_special_feature_parent_0".equals(tag)) {
                    return new ItemProductionSpecialFeatureParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_special_feature_parent is invalid. Received: " + tag);
            }
            // Internal id 242 belongs to R.layout.item_production_special_feature_see_more; (242 -
            // 1) / 50 = 4, so getDataBinder sends it to this helper.
            case  242: {
                if ("layout/item_production_special_feature_see_more_0".equals(tag)) {
                    return new ItemProductionSpecialFeatureSeeMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_special_feature_see_more is invalid. Received: " + tag);
            }
            // For R.layout.item_profile_favorite_production the lookup yields 243, giving (243 -
            // 1) / 50 = 4; a view tagged for another layout is rejected.
            case  243: {
                if ("layout/item_profile_favorite_production_0".equals(tag)) {
                    return new ItemProfileFavoriteProductionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_favorite_production is invalid. Received: " + tag);
            }
            // 244 is the internal id of R.layout.item_profile_favorite_tag, and (244 - 1) / 50 = 4
            // picks this helper; only the exact tag below builds a binding.
            case  244: {
                if ("layout/item_profile_favorite_tag_0".equals(tag)) {
                    return new ItemProfileFavoriteTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_favorite_tag is invalid. Received: " + tag);
            }
            // R.layout.item_profile_user_post maps to 245, and (245 - 1) / 50 = 4 routes it here;
            // any other tag throws.
            case  245: {
                if ("layout/item_profile_user_post_0".equals(tag)) {
                    return new ItemProfileUserPostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_user_post is invalid. Received: " + tag);
            }
            // Internal id 246 belongs to R.layout.item_purchase_history; (246 - 1) / 50 = 4, so
            // getDataBinder sends it to this helper.
            case  246: {
                if ("layout/item_purchase_history_0".equals(tag)) {
                    return new ItemPurchaseHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_purchase_history is invalid. Received: " + tag);
            }
            // For R.layout.item_push_setting_radio the lookup yields 247, giving (247 - 1) / 50 =
            // 4; a view tagged for another layout is rejected.
            case  247: {
                if ("layout/item_push_setting_radio_0".equals(tag)) {
                    return new ItemPushSettingRadioBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_push_setting_radio is invalid. Received: " + tag);
            }
            // 248 is the internal id of R.layout.item_push_setting_tab, and (248 - 1) / 50 = 4
            // picks this helper; only the exact tag below builds a binding.
            case  248: {
                if ("layout/item_push_setting_tab_0".equals(tag)) {
                    return new ItemPushSettingTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_push_setting_tab is invalid. Received: " + tag);
            }
            // R.layout.item_quote_favorite_content maps to 249, and (249 - 1) / 50 = 4 routes it
            // here; any other tag throws.
            case  249: {
                if ("layout/item_quote_favorite_content_0".equals(tag)) {
                    return new ItemQuoteFavoriteContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quote_favorite_content is invalid. Received: " + tag);
            }
            // R.layout.item_quote_favorite_episode maps to 250, the last id in this block: (250 -
            // 1) / 50 = 4, while 251 gives 5.
            case  250: {
                if ("layout/item_quote_favorite_episode_0".equals(tag)) {
                    return new ItemQuoteFavoriteEpisodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quote_favorite_episode is invalid. Received: " + tag);
            }
        }
        // Ids without a case fall out of the switch to this null; from getDataBinder only ids 201
        // to 250 arrive.
        return null;
    }


  /**
   * Maps an integer layout id and the tag on a layout's root view to the binding class for that
   * layout. This class covers the item layouts numbered 251 to 300. The id picks the case, and the
   * tag must then name that same layout.
   */
  // Given a layout id and a view tag, checks the tag for each item layout from 251 to 300
  // and creates the matching binding, or returns null for any other id.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 251 to 300 are handled here; a wrong tag surfaces as IllegalArgumentException through
    // getDataBinder to whoever requested the binding.
    switch (internalId) {
      // R.layout.item_quote_favorite_production maps to 251, the first id for which (251 - 1) / 50
      // = 5; any other tag throws.
      case  251: {
        if ("layout/item_quote_favorite_production_0".equals(tag)) {
          return new ItemQuoteFavoriteProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_favorite_production is invalid. Received: " + tag);
      }
      // Internal id 252 belongs to R.layout.item_quote_favorite_scene; (252 - 1) / 50 = 5, so
      // getDataBinder sends it to this helper.
      case  252: {
        if ("layout/item_quote_favorite_scene_0".equals(tag)) {
          return new ItemQuoteFavoriteSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_favorite_scene is invalid. Received: " + tag);
      }
      // For R.layout.item_quote_favorite_scene_grid the lookup yields 253, giving (253 - 1) / 50 =
      // 5; a view tagged for another layout is rejected.
      case  253: {
        if ("layout/item_quote_favorite_scene_grid_0".equals(tag)) {
          return new ItemQuoteFavoriteSceneGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_favorite_scene_grid is invalid. Received: " + tag);
      }
      // 254 is the internal id of R.layout.item_quote_favorite_scene_list, and (254 - 1) / 50 = 5
      // picks this helper; only the exact tag below builds a binding.
      case  254: {
        if ("layout/item_quote_favorite_scene_list_0".equals(tag)) {
          return new ItemQuoteFavoriteSceneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_favorite_scene_list is invalid. Received: " + tag);
      }
      // R.layout.item_recommendation_tag maps to 255, and (255 - 1) / 50 = 5 routes it here; any
      // other tag throws.
      case  255: {
        if ("layout/item_recommendation_tag_0".equals(tag)) {
          return new ItemRecommendationTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_tag is invalid. Received: " + tag);
      }
      // Internal id 256 belongs to R.layout.item_recommendation_user; (256 - 1) / 50 = 5, so
      // getDataBinder sends it to this helper.
      case  256: {
        if ("layout/item_recommendation_user_0".equals(tag)) {
          return new ItemRecommendationUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_user is invalid. Received: " + tag);
      }
      // For R.layout.item_reply_comment the lookup yields 257, giving (257 - 1) / 50 = 5; a view
      // tagged for another layout is rejected.
      case  257: {
        if ("layout/item_reply_comment_0".equals(tag)) {
          return new ItemReplyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_comment is invalid. Received: " + tag);
      }
      // 258 is the internal id of R.layout.item_reply_stamp, and (258 - 1) / 50 = 5 picks this
      // helper; only the exact tag below builds a binding.
      case  258: {
        if ("layout/item_reply_stamp_0".equals(tag)) {
          return new ItemReplyStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_stamp is invalid. Received: " + tag);
      }
      // R.layout.item_scene maps to 259, and (259 - 1) / 50 = 5 routes it here; any other tag
      // throws.
      case  259: {
        if ("layout/item_scene_0".equals(tag)) {
          return new ItemSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
      }
      // Internal id 260 belongs to R.layout.item_scene_search_content; (260 - 1) / 50 = 5, so
      // getDataBinder sends it to this helper.
      case  260: {
        if ("layout/item_scene_search_content_0".equals(tag)) {
          return new ItemSceneSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_search_content is invalid. Received: " + tag);
      }
      // For R.layout.item_scene_search_episode the lookup yields 261, giving (261 - 1) / 50 = 5; a
      // view tagged for another layout is rejected.
      case  261: {
        if ("layout/item_scene_search_episode_0".equals(tag)) {
          return new ItemSceneSearchEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_search_episode is invalid. Received: " + tag);
      }
      // 262 is the internal id of R.layout.item_scene_search_production, and (262 - 1) / 50 = 5
      // picks this helper; only the exact tag below builds a binding.
      case  262: {
        if ("layout/item_scene_search_production_0".equals(tag)) {
          return new ItemSceneSearchProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_search_production is invalid. Received: " + tag);
      }
      // R.layout.item_scene_search_series maps to 263, and (263 - 1) / 50 = 5 routes it here; any
      // other tag throws.
      case  263: {
        if ("layout/item_scene_search_series_0".equals(tag)) {
          return new ItemSceneSearchSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_search_series is invalid. Received: " + tag);
      }
      // Internal id 264 belongs to R.layout.item_search_content; (264 - 1) / 50 = 5, so
      // getDataBinder sends it to this helper.
      case  264: {
        if ("layout/item_search_content_0".equals(tag)) {
          return new ItemSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_content is invalid. Received: " + tag);
      }
      // For R.layout.item_search_episode the lookup yields 265, giving (265 - 1) / 50 = 5; a view
      // tagged for another layout is rejected.
      case  265: {
        if ("layout/item_search_episode_0".equals(tag)) {
          return new ItemSearchEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_episode is invalid. Received: " + tag);
      }
      // 266 is the internal id of R.layout.item_search_headline, and (266 - 1) / 50 = 5 picks this
      // helper; only the exact tag below builds a binding.
      case  266: {
        if ("layout/item_search_headline_0".equals(tag)) {
          return new ItemSearchHeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_headline is invalid. Received: " + tag);
      }
      // R.layout.item_search_history maps to 267, and (267 - 1) / 50 = 5 routes it here; any other
      // tag throws.
      case  267: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      // Internal id 268 belongs to R.layout.item_search_production; (268 - 1) / 50 = 5, so
      // getDataBinder sends it to this helper.
      case  268: {
        if ("layout/item_search_production_0".equals(tag)) {
          return new ItemSearchProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_production is invalid. Received: " + tag);
      }
      // For R.layout.item_search_production_genre_icon the lookup yields 269, giving (269 - 1) /
      // 50 = 5; a view tagged for another layout is rejected.
      case  269: {
        if ("layout/item_search_production_genre_icon_0".equals(tag)) {
          return new ItemSearchProductionGenreIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_production_genre_icon is invalid. Received: " + tag);
      }
      // 270 is the internal id of R.layout.item_series, and (270 - 1) / 50 = 5 picks this helper;
      // only the exact tag below builds a binding.
      case  270: {
        if ("layout/item_series_0".equals(tag)) {
          return new ItemSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
      }
      // R.layout.item_series_production maps to 271, and (271 - 1) / 50 = 5 routes it here; any
      // other tag throws.
      case  271: {
        if ("layout/item_series_production_0".equals(tag)) {
          return new ItemSeriesProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_production is invalid. Received: " + tag);
      }
      // Internal id 272 belongs to R.layout.item_series_production_genre_icon; (272 - 1) / 50 = 5,
      // so getDataBinder sends it to this helper.
      case  272: {
        if ("layout/item_series_production_genre_icon_0".equals(tag)) {
          return new ItemSeriesProductionGenreIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_production_genre_icon is invalid. Received: " + tag);
      }
      // For R.layout.item_series_search the lookup yields 273, giving (273 - 1) / 50 = 5; a view
      // tagged for another layout is rejected.
      case  273: {
        if ("layout/item_series_search_0".equals(tag)) {
          return new ItemSeriesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_search is invalid. Received: " + tag);
      }
      // 274 is the internal id of R.layout.item_special_feature_sticky_header, and (274 - 1) / 50
      // = 5 picks this helper; only the exact tag below builds a binding.
      case  274: {
        if ("layout/item_special_feature_sticky_header_0".equals(tag)) {
          return new ItemSpecialFeatureStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_feature_sticky_header is invalid. Received: " + tag);
      }
      // R.layout.item_stamp maps to 275, and (275 - 1) / 50 = 5 routes it here; any other tag
      // throws.
      case  275: {
        if ("layout/item_stamp_0".equals(tag)) {
          return new ItemStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stamp is invalid. Received: " + tag);
      }
      // Internal id 276 belongs to R.layout.item_stamp_group; (276 - 1) / 50 = 5, so getDataBinder
      // sends it to this helper.
      case  276: {
        if ("layout/item_stamp_group_0".equals(tag)) {
          return new ItemStampGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stamp_group is invalid. Received: " + tag);
      }
      // For R.layout.item_tag the lookup yields 277, giving (277 - 1) / 50 = 5; a view tagged for
      // another layout is rejected.
      case  277: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      // 278 is the internal id of R.layout.item_tag_detail_header, and (278 - 1) / 50 = 5 picks
      // this helper; only the exact tag below builds a binding.
      case  278: {
        if ("layout/item_tag_detail_header_0".equals(tag)) {
          return new ItemTagDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_detail_header is invalid. Received: " + tag);
      }
      // R.layout.item_tag_detail_post_section_header maps to 279, and (279 - 1) / 50 = 5 routes it
      // here; any other tag throws.
      case  279: {
        if ("layout/item_tag_detail_post_section_header_0".equals(tag)) {
          return new ItemTagDetailPostSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_detail_post_section_header is invalid. Received: " + tag);
      }
      // Internal id 280 belongs to R.layout.item_tag_favorite_user; (280 - 1) / 50 = 5, so
      // getDataBinder sends it to this helper.
      case  280: {
        if ("layout/item_tag_favorite_user_0".equals(tag)) {
          return new ItemTagFavoriteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_favorite_user is invalid. Received: " + tag);
      }
      // For R.layout.item_tag_load_more the lookup yields 281, giving (281 - 1) / 50 = 5; a view
      // tagged for another layout is rejected.
      case  281: {
        if ("layout/item_tag_load_more_0".equals(tag)) {
          return new ItemTagLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_load_more is invalid. Received: " + tag);
      }
      // 282 is the internal id of R.layout.item_top_live, and (282 - 1) / 50 = 5 picks this
      // helper; only the exact tag below builds a binding.
      case  282: {
        if ("layout/item_top_live_0".equals(tag)) {
          return new ItemTopLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_live is invalid. Received: " + tag);
      }
      // R.layout.item_top_live_ticker maps to 283, and (283 - 1) / 50 = 5 routes it here; any
      // other tag throws.
      case  283: {
        if ("layout/item_top_live_ticker_0".equals(tag)) {
          return new ItemTopLiveTickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_live_ticker is invalid. Received: " + tag);
      }
      // Internal id 284 belongs to R.layout.item_top_menu; (284 - 1) / 50 = 5, so getDataBinder
      // sends it to this helper.
      case  284: {
        if ("layout/item_top_menu_0".equals(tag)) {
          return new ItemTopMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_menu is invalid. Received: " + tag);
      }
      // For R.layout.item_top_menu_parent the lookup yields 285, giving (285 - 1) / 50 = 5; a view
      // tagged for another layout is rejected.
      case  285: {
        if ("layout/item_top_menu_parent_0".equals(tag)) {
          return new ItemTopMenuParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_menu_parent is invalid. Received: " + tag);
      }
      // 286 is the internal id of R.layout.item_top_menu_separator, and (286 - 1) / 50 = 5 picks
      // this helper; only the exact tag below builds a binding.
      case  286: {
        if ("layout/item_top_menu_separator_0".equals(tag)) {
          return new ItemTopMenuSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_menu_separator is invalid. Received: " + tag);
      }
      // R.layout.item_top_news maps to 287, and (287 - 1) / 50 = 5 routes it here; any other tag
      // throws.
      case  287: {
        if ("layout/item_top_news_0".equals(tag)) {
          return new ItemTopNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_news is invalid. Received: " + tag);
      }
      // Internal id 288 belongs to R.layout.item_top_news_parent; (288 - 1) / 50 = 5, so
      // getDataBinder sends it to this helper.
      case  288: {
        if ("layout/item_top_news_parent_0".equals(tag)) {
          return new ItemTopNewsParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_news_parent is invalid. Received: " + tag);
      }
      // For R.layout.item_top_news_see_more the lookup yields 289, giving (289 - 1) / 50 = 5; a
      // view tagged for another layout is rejected.
      case  289: {
        if ("layout/item_top_news_see_more_0".equals(tag)) {
          return new ItemTopNewsSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_news_see_more is invalid. Received: " + tag);
      }
      // 290 is the internal id of R.layout.item_top_official_post, and (290 - 1) / 50 = 5 picks
      // this helper; only the exact tag below builds a binding.
      case  290: {
        if ("layout/item_top_official_post_0".equals(tag)) {
          return new ItemTopOfficialPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_official_post is invalid. Received: " + tag);
      }
      // R.layout.item_top_official_post_see_more maps to 291, and (291 - 1) / 50 = 5 routes it
      // here; any other tag throws.
      case  291: {
        if ("layout/item_top_official_post_see_more_0".equals(tag)) {
          return new ItemTopOfficialPostSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_official_post_see_more is invalid. Received: " + tag);
      }
      // Internal id 292 belongs to R.layout.item_top_recommendation; (292 - 1) / 50 = 5, so
      // getDataBinder sends it to this helper.
      case  292: {
        if ("layout/item_top_recommendation_0".equals(tag)) {
          return new ItemTopRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_recommendation is invalid. Received: " + tag);
      }
      // For R.layout.item_top_recommendation_see_more the lookup yields 293, giving (293 - 1) / 50
      // = 5; a view tagged for another layout is rejected.
      case  293: {
        if ("layout/item_top_recommendation_see_more_0".equals(tag)) {
          return new ItemTopRecommendationSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_recommendation_see_more is invalid. Received: " + tag);
      }
      // 294 is the internal id of R.layout.item_top_special_feature, and (294 - 1) / 50 = 5 picks
      // this helper; only the exact tag below builds a binding.
      case  294: {
        if ("layout/item_top_special_feature_0".equals(tag)) {
          return new ItemTopSpecialFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_special_feature is invalid. Received: " + tag);
      }
      // R.layout.item_top_special_feature_parent maps to 295, and (295 - 1) / 50 = 5 routes it
      // here; any other tag throws.
      case  295: {
        if ("layout/item_top_special_feature_parent_0".equals(tag)) {
          return new ItemTopSpecialFeatureParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_special_feature_parent is invalid. Received: " + tag);
      }
      // Internal id 296 belongs to R.layout.item_top_special_feature_see_more; (296 - 1) / 50 = 5,
      // so getDataBinder sends it to this helper.
      case  296: {
        if ("layout/item_top_special_feature_see_more_0".equals(tag)) {
          return new ItemTopSpecialFeatureSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_special_feature_see_more is invalid. Received: " + tag);
      }
      // For R.layout.item_top_user_post the lookup yields 297, giving (297 - 1) / 50 = 5; a view
      // tagged for another layout is rejected.
      case  297: {
        if ("layout/item_top_user_post_0".equals(tag)) {
          return new ItemTopUserPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_user_post is invalid. Received: " + tag);
      }
      // 298 is the internal id of R.layout.item_user_chat, and (298 - 1) / 50 = 5 picks this
      // helper; only the exact tag below builds a binding.
      case  298: {
        if ("layout/item_user_chat_0".equals(tag)) {
          return new ItemUserChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_chat is invalid. Received: " + tag);
      }
      // R.layout.item_user_icon maps to 299, and (299 - 1) / 50 = 5 routes it here; any other tag
      // throws.
      case  299: {
        if ("layout/item_user_icon_0".equals(tag)) {
          return new ItemUserIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_icon is invalid. Received: " + tag);
      }
      // R.layout.item_user_post_slider maps to 300, the last id in this block: (300 - 1) / 50 = 5,
      // while 301 gives 6.
      case  300: {
        if ("layout/item_user_post_slider_0".equals(tag)) {
          return new ItemUserPostSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_post_slider is invalid. Received: " + tag);
      }
    }
    // No default label here either; any id without a case returns null after the switch.
    return null;
  }

  /**
   * Keyed by R.layout resource id and valued by a dense internal id from 1 to 347; the capacity of
   * 347 matches the entries added in the static block, so the backing arrays need not grow.
   * SparseIntArray.get answers 0 for an unknown key, and no internal id is 0, so getDataBinder
   * reads 0 as unmapped. The field is declared above the static block because static initialisers
   * run in source order, so it exists before the puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(347);

  static {
    // Layout resource id -> internal id, one entry per case of the internalGetViewDataBinding helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.activity_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.activity_offline, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.custom_video_controller, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_add_tag, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_appended, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_category_genre_search, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_common, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_favorite_content_search, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_favorite_scene_search, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_genre_icon, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_membership_certificate, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_my_post_search, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_new_member_registration, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_new_post, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_news_search, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_popup, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_post_guideline, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_post_search, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_production_search, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_quote_selection_content, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_quote_selection_episode, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_quote_selection_production, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_quote_selection_scene, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_series_search, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_top_menu, 25);
    // A single entry serves both variants of dialog_video_setting: the landscape and portrait tags
    // share this resource id and internal id 26, and internalGetViewDataBinding0 tells them apart
    // by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_video_setting, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.dialog_webview, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.edit_profile_private_information, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.edit_profile_public_information, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_activity_list, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_add_audio_track, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_ar_photo_frame, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_ar_photo_frame_caution, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_audio_content, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_audio_detail, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_audio_player, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_audio_track, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_badge_list, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_block_list, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_bnid_alignment, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_book_detail, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_book_player, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_campaign_list, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_column_list, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_comment_like, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_contents_post_list, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_contents_user_list, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_create_playlist, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_delete_account, 49);
    // Internal ids 50 and 51 sit on either side of a helper boundary: (50 - 1) / 50 = 0 but (51 -
    // 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_download_content_detail, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_download_content_list, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_download_device_list, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_download_image_quality_setting, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_download_setting, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_download_storage_setting, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_edit_profile, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_episode_detail, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_episode_list, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite_container, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite_content_edit, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite_content_list, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite_production_edit, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite_production_list, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite_scene_edit_list, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite_scene_list, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite_tag, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_favorite_user, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_function, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_genre_content, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_icon_list, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_important_message, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_important_message_detail, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_input_membership_inheriting_password, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_input_membership_inheriting_password_confirmation, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_inquiry, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_inquiry_completion, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_inquiry_confirmation, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_like_user_list, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_live_detail, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_membership_history, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_membership_inheriting, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_membership_inheriting_password_completion, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_messagecard_detail, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_messagecard_list, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_my_post_list, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_mypage, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_mypage_container, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_news_detail, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_news_list, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_no_favorite_dialog, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_notification, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_notification_news, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_offline_container, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_onboarding, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_playlist, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_playlist_detail, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_post_container, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_post_detail, 99);
    // 100 is the last id that internalGetViewDataBinding1 handles; the next entry, 101, gives (101
    // - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_post_list, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_product_container, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_production, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_production_content, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_profile, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_purchase_history, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_push_setting, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_recommendation_list, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_recommendation_tag_user, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_regist_membership_inheriting_password, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_regist_membership_inheriting_password_completion, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_regist_scene_favorite, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_report_dialog, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_search, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_select_background, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_series_production, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_special_feature_content, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_special_feature_list, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_stamp_list, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_tag_detail, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_tag_favorite_user_list, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_top, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_top_container, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_viewing_history, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.fragment_webview, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.function_section1, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.function_section2, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.function_section3, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.function_section4, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.function_section5, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.inquiry_qa, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_activity, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_add_tag, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_age_limit, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_all_episode_button, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_appended, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_appended_dialog, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_appended_tag, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_ar_photo_frame, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_ar_photo_frame_home, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_article_body_image, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_article_body_link, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_article_body_markdown, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_article_body_scene, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_article_body_slider, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_audio_content, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_audio_track, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_background, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_badge, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_block_list, 149);
    // 150 closes the third block; 151 on the next line starts the fourth, since (151 - 1) / 50 =
    // 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_book, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_campaign, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_category, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_comment, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_comment_like, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_comment_stamp, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_common_list_separator, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_content, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_contents_user, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_create_playlist, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_create_playlist_track, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_download_content, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_download_device, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_download_episode, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_empty, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_episode, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_episode_detail_header, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_episode_detail_sticky_header, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_episode_list_header, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_episode_list_sticky_header, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_episode_meta_data, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_existing_tag, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_content, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_content_edit, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_production, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_production_edit, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_scene_grid, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_scene_grid_edit, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_scene_list, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_scene_list_edit, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_series_search, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_tag, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_favorite_user, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_genre_content_header, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_genre_content_sticky_header, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_genre_icon, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_icon, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_image_slider, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_important_message, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_inquiry_link, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_latest_story, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_like_user, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_live_chat_header, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_live_detail_description, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_live_detail_sticky_header, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_live_schedule, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_loading, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_maintenance_notice, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_membership_history, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_messagecard, 199);
    // 200 still divides to 3, while 201 on the next line divides to 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_my_post, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_my_post_search_production, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_my_post_search_production_parent, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_my_post_search_production_type, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_mypage_badge, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_mypage_favorite_user, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_mypage_icon, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_mypage_messagecard, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_mypage_viewing_history, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_mypost_added_list, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_mypost_header, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_new_tag, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_news_detail_header, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_news_detail_sticky_header, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_news_detail_tag, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_news_list_big_thumbnail, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_news_list_header, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_news_list_small_thumbnail, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_no_result, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_notification_news, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_official_chat, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_original_age_limit, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_own_post_tag, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_period_gregorian, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_period_japanese, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_playlist, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_playlist_detail_header, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_playlist_detail_sticky_header, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_playlist_detail_track, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_playlist_header, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_popup_image, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_post, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_post_detail_header, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_post_detail_slider, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_post_detail_sticky_header, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_post_detail_tag, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_post_slider, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_production_category, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_production_content_header, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_production_content_sticky_header, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_production_special_feature, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_production_special_feature_parent, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_production_special_feature_see_more, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_profile_favorite_production, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_profile_favorite_tag, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_profile_user_post, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_purchase_history, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_push_setting_radio, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_push_setting_tab, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_quote_favorite_content, 249);
    // 250 is the last id for internalGetViewDataBinding4; 251 gives (251 - 1) / 50 = 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_quote_favorite_episode, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_quote_favorite_production, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_quote_favorite_scene, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_quote_favorite_scene_grid, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_quote_favorite_scene_list, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_recommendation_tag, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_recommendation_user, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_reply_comment, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_reply_stamp, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_scene, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_scene_search_content, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_scene_search_episode, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_scene_search_production, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_scene_search_series, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_search_content, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_search_episode, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_search_headline, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_search_history, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_search_production, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_search_production_genre_icon, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_series, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_series_production, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_series_production_genre_icon, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_series_search, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_special_feature_sticky_header, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_stamp, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_stamp_group, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_tag, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_tag_detail_header, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_tag_detail_post_section_header, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_tag_favorite_user, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_tag_load_more, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_live, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_live_ticker, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_menu, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_menu_parent, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_menu_separator, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_news, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_news_parent, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_news_see_more, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_official_post, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_official_post_see_more, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_recommendation, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_recommendation_see_more, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_special_feature, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_special_feature_parent, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_special_feature_see_more, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_top_user_post, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_user_chat, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_user_icon, 299);
    // 300 gives 299 / 50 = 5; the entries from 301 onward divide to 6 and go to
    // internalGetViewDataBinding6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_user_post_slider, 300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_video_setting_continuous_play, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_video_setting_image_quality, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_video_setting_playback_speed, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_video_setting_skip, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_video_setting_subtitles, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.item_viewing_history, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_activity, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_ar_photo_frame_button, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_badges, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_download, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_favorite_tags, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_favorite_users, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_favorite_works, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_icons, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_messagecard, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_my_post_draft, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_playlist, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_top_content, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_unregistered_campaign, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.mypage_viewing_history, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.post_list_header, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.production_categories, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.production_search, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.production_series, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.production_special_feature, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.profile_badges, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.profile_favorite_productions, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.profile_favorite_tags, 328);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.profile_icons, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.profile_messagecard, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.profile_top_content, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.profile_user_post, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.recommendation_tag_user_tag, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.recommendation_tag_user_user, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.select_background_original, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.select_background_scene, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.series_production_header, 337);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_browsing_content, 338);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_campaign, 339);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_latest_story, 340);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_live, 341);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_maintenance_notice, 342);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_news, 343);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_online_store, 344);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_post, 345);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_recommendation, 346);
    // The last entry, 347, gives (347 - 1) / 50 = 6, the highest quotient getDataBinder has a case
    // for; an id of 351 would give 7, which has no case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblara.ttfc.R.layout.top_special_feature, 347);
  }

  /**
   * Creates bindings for internal ids 301 to 347. The block is 47 ids long rather than 50 because
   * 347 is the last id in INTERNAL_LAYOUT_ID_LOOKUP. Like the other helpers, it checks the tag for
   * each id and throws IllegalArgumentException on a mismatch.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // (301 - 1) / 50 = 6 and (347 - 1) / 50 = 6, so every id in this block arrives here through
    // case 6 of getDataBinder.
    switch(internalId) {
      // R.layout.item_video_setting_continuous_play maps to 301, the first id for which (301 - 1)
      // / 50 = 6; any other tag throws.
      case 301: {
        if ("layout/item_video_setting_continuous_play_0".equals(tag)) {
          return new ItemVideoSettingContinuousPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_setting_continuous_play is invalid. Received: " + tag);
      }
      // Internal id 302 belongs to R.layout.item_video_setting_image_quality; (302 - 1) / 50 = 6,
      // so getDataBinder sends it to this helper.
      case 302: {
        if ("layout/item_video_setting_image_quality_0".equals(tag)) {
          return new ItemVideoSettingImageQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_setting_image_quality is invalid. Received: " + tag);
      }
      // For R.layout.item_video_setting_playback_speed the lookup yields 303, giving (303 - 1) /
      // 50 = 6; a view tagged for another layout is rejected.
      case 303: {
        if ("layout/item_video_setting_playback_speed_0".equals(tag)) {
          return new ItemVideoSettingPlaybackSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_setting_playback_speed is invalid. Received: " + tag);
      }
      // 304 is the internal id of R.layout.item_video_setting_skip, and (304 - 1) / 50 = 6 picks
      // this helper; only the exact tag below builds a binding.
      case 304: {
        if ("layout/item_video_setting_skip_0".equals(tag)) {
          return new ItemVideoSettingSkipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_setting_skip is invalid. Received: " + tag);
      }
      // R.layout.item_video_setting_subtitles maps to 305, and (305 - 1) / 50 = 6 routes it here;
      // any other tag throws.
      case 305: {
        if ("layout/item_video_setting_subtitles_0".equals(tag)) {
          return new ItemVideoSettingSubtitlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_setting_subtitles is invalid. Received: " + tag);
      }
      // Internal id 306 belongs to R.layout.item_viewing_history; (306 - 1) / 50 = 6, so
      // getDataBinder sends it to this helper.
      case 306: {
        if ("layout/item_viewing_history_0".equals(tag)) {
          return new ItemViewingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewing_history is invalid. Received: " + tag);
      }
      // For R.layout.mypage_activity the lookup yields 307, giving (307 - 1) / 50 = 6; a view
      // tagged for another layout is rejected.
      case 307: {
        if ("layout/mypage_activity_0".equals(tag)) {
          return new MypageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_activity is invalid. Received: " + tag);
      }
      // 308 is the internal id of R.layout.mypage_ar_photo_frame_button, and (308 - 1) / 50 = 6
      // picks this helper; only the exact tag below builds a binding.
      case 308: {
        if ("layout/mypage_ar_photo_frame_button_0".equals(tag)) {
          return new MypageArPhotoFrameButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_ar_photo_frame_button is invalid. Received: " + tag);
      }
      // R.layout.mypage_badges maps to 309, and (309 - 1) / 50 = 6 routes it here; any other tag
      // throws.
      case 309: {
        if ("layout/mypage_badges_0".equals(tag)) {
          return new MypageBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_badges is invalid. Received: " + tag);
      }
      // Internal id 310 belongs to R.layout.mypage_download; (310 - 1) / 50 = 6, so getDataBinder
      // sends it to this helper.
      case 310: {
        if ("layout/mypage_download_0".equals(tag)) {
          return new MypageDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_download is invalid. Received: " + tag);
      }
      // For R.layout.mypage_favorite_tags the lookup yields 311, giving (311 - 1) / 50 = 6; a view
      // tagged for another layout is rejected.
      case 311: {
        if ("layout/mypage_favorite_tags_0".equals(tag)) {
          return new MypageFavoriteTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_favorite_tags is invalid. Received: " + tag);
      }
      // 312 is the internal id of R.layout.mypage_favorite_users, and (312 - 1) / 50 = 6 picks
      // this helper; only the exact tag below builds a binding.
      case 312: {
        if ("layout/mypage_favorite_users_0".equals(tag)) {
          return new MypageFavoriteUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_favorite_users is invalid. Received: " + tag);
      }
      // R.layout.mypage_favorite_works maps to 313, and (313 - 1) / 50 = 6 routes it here; any
      // other tag throws.
      case 313: {
        if ("layout/mypage_favorite_works_0".equals(tag)) {
          return new MypageFavoriteWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_favorite_works is invalid. Received: " + tag);
      }
      // Internal id 314 belongs to R.layout.mypage_icons; (314 - 1) / 50 = 6, so getDataBinder
      // sends it to this helper.
      case 314: {
        if ("layout/mypage_icons_0".equals(tag)) {
          return new MypageIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_icons is invalid. Received: " + tag);
      }
      // For R.layout.mypage_messagecard the lookup yields 315, giving (315 - 1) / 50 = 6; a view
      // tagged for another layout is rejected.
      case 315: {
        if ("layout/mypage_messagecard_0".equals(tag)) {
          return new MypageMessagecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_messagecard is invalid. Received: " + tag);
      }
      // 316 is the internal id of R.layout.mypage_my_post_draft, and (316 - 1) / 50 = 6 picks this
      // helper; only the exact tag below builds a binding.
      case 316: {
        if ("layout/mypage_my_post_draft_0".equals(tag)) {
          return new MypageMyPostDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_my_post_draft is invalid. Received: " + tag);
      }
      // R.layout.mypage_playlist maps to 317, and (317 - 1) / 50 = 6 routes it here; any other tag
      // throws.
      case 317: {
        if ("layout/mypage_playlist_0".equals(tag)) {
          return new MypagePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_playlist is invalid. Received: " + tag);
      }
      // Internal id 318 belongs to R.layout.mypage_top_content; (318 - 1) / 50 = 6, so
      // getDataBinder sends it to this helper.
      case 318: {
        if ("layout/mypage_top_content_0".equals(tag)) {
          return new MypageTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_top_content is invalid. Received: " + tag);
      }
      // For R.layout.mypage_unregistered_campaign the lookup yields 319, giving (319 - 1) / 50 =
      // 6; a view tagged for another layout is rejected.
      case 319: {
        if ("layout/mypage_unregistered_campaign_0".equals(tag)) {
          return new MypageUnregisteredCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_unregistered_campaign is invalid. Received: " + tag);
      }
      // 320 is the internal id of R.layout.mypage_viewing_history, and (320 - 1) / 50 = 6 picks
      // this helper; only the exact tag below builds a binding.
      case 320: {
        if ("layout/mypage_viewing_history_0".equals(tag)) {
          return new MypageViewingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_viewing_history is invalid. Received: " + tag);
      }
      // R.layout.post_list_header maps to 321, and (321 - 1) / 50 = 6 routes it here; any other
      // tag throws.
      case 321: {
        if ("layout/post_list_header_0".equals(tag)) {
          return new PostListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_list_header is invalid. Received: " + tag);
      }
      // Internal id 322 belongs to R.layout.production_categories; (322 - 1) / 50 = 6, so
      // getDataBinder sends it to this helper.
      case 322: {
        if ("layout/production_categories_0".equals(tag)) {
          return new ProductionCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for production_categories is invalid. Received: " + tag);
      }
      // For R.layout.production_search the lookup yields 323, giving (323 - 1) / 50 = 6; a view
      // tagged for another layout is rejected.
      case 323: {
        if ("layout/production_search_0".equals(tag)) {
          return new ProductionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for production_search is invalid. Received: " + tag);
      }
      // 324 is the internal id of R.layout.production_series, and (324 - 1) / 50 = 6 picks this
      // helper; only the exact tag below builds a binding.
      case 324: {
        if ("layout/production_series_0".equals(tag)) {
          return new ProductionSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for production_series is invalid. Received: " + tag);
      }
      // R.layout.production_special_feature maps to 325, and (325 - 1) / 50 = 6 routes it here;
      // any other tag throws.
      case 325: {
        if ("layout/production_special_feature_0".equals(tag)) {
          return new ProductionSpecialFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for production_special_feature is invalid. Received: " + tag);
      }
      // Internal id 326 belongs to R.layout.profile_badges; (326 - 1) / 50 = 6, so getDataBinder
      // sends it to this helper.
      case 326: {
        if ("layout/profile_badges_0".equals(tag)) {
          return new ProfileBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_badges is invalid. Received: " + tag);
      }
      // For R.layout.profile_favorite_productions the lookup yields 327, giving (327 - 1) / 50 =
      // 6; a view tagged for another layout is rejected.
      case 327: {
        if ("layout/profile_favorite_productions_0".equals(tag)) {
          return new ProfileFavoriteProductionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_favorite_productions is invalid. Received: " + tag);
      }
      // 328 is the internal id of R.layout.profile_favorite_tags, and (328 - 1) / 50 = 6 picks
      // this helper; only the exact tag below builds a binding.
      case 328: {
        if ("layout/profile_favorite_tags_0".equals(tag)) {
          return new ProfileFavoriteTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_favorite_tags is invalid. Received: " + tag);
      }
      // R.layout.profile_icons maps to 329, and (329 - 1) / 50 = 6 routes it here; any other tag
      // throws.
      case 329: {
        if ("layout/profile_icons_0".equals(tag)) {
          return new ProfileIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_icons is invalid. Received: " + tag);
      }
      // Internal id 330 belongs to R.layout.profile_messagecard; (330 - 1) / 50 = 6, so
      // getDataBinder sends it to this helper.
      case 330: {
        if ("layout/profile_messagecard_0".equals(tag)) {
          return new ProfileMessagecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_messagecard is invalid. Received: " + tag);
      }
      // For R.layout.profile_top_content the lookup yields 331, giving (331 - 1) / 50 = 6; a view
      // tagged for another layout is rejected.
      case 331: {
        if ("layout/profile_top_content_0".equals(tag)) {
          return new ProfileTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_top_content is invalid. Received: " + tag);
      }
      // 332 is the internal id of R.layout.profile_user_post, and (332 - 1) / 50 = 6 picks this
      // helper; only the exact tag below builds a binding.
      case 332: {
        if ("layout/profile_user_post_0".equals(tag)) {
          return new ProfileUserPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_user_post is invalid. Received: " + tag);
      }
      // R.layout.recommendation_tag_user_tag maps to 333, and (333 - 1) / 50 = 6 routes it here;
      // any other tag throws.
      case 333: {
        if ("layout/recommendation_tag_user_tag_0".equals(tag)) {
          return new RecommendationTagUserTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_tag_user_tag is invalid. Received: " + tag);
      }
      // Internal id 334 belongs to R.layout.recommendation_tag_user_user; (334 - 1) / 50 = 6, so
      // getDataBinder sends it to this helper.
      case 334: {
        if ("layout/recommendation_tag_user_user_0".equals(tag)) {
          return new RecommendationTagUserUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_tag_user_user is invalid. Received: " + tag);
      }
      // For R.layout.select_background_original the lookup yields 335, giving (335 - 1) / 50 = 6;
      // a view tagged for another layout is rejected.
      case 335: {
        if ("layout/select_background_original_0".equals(tag)) {
          return new SelectBackgroundOriginalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_background_original is invalid. Received: " + tag);
      }
      // 336 is the internal id of R.layout.select_background_scene, and (336 - 1) / 50 = 6 picks
      // this helper; only the exact tag below builds a binding.
      case 336: {
        if ("layout/select_background_scene_0".equals(tag)) {
          return new SelectBackgroundSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_background_scene is invalid. Received: " + tag);
      }
      // R.layout.series_production_header maps to 337, and (337 - 1) / 50 = 6 routes it here; any
      // other tag throws.
      case 337: {
        if ("layout/series_production_header_0".equals(tag)) {
          return new SeriesProductionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for series_production_header is invalid. Received: " + tag);
      }
      // Internal id 338 belongs to R.layout.top_browsing_content; (338 - 1) / 50 = 6, so
      // getDataBinder sends it to this helper.
      case 338: {
        if ("layout/top_browsing_content_0".equals(tag)) {
          return new TopBrowsingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_browsing_content is invalid. Received: " + tag);
      }
      // For R.layout.top_campaign the lookup yields 339, giving (339 - 1) / 50 = 6; a view tagged
      // for another layout is rejected.
      case 339: {
        if ("layout/top_campaign_0".equals(tag)) {
          return new TopCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_campaign is invalid. Received: " + tag);
      }
      // 340 is the internal id of R.layout.top_latest_story, and (340 - 1) / 50 = 6 picks this
      // helper; only the exact tag below builds a binding.
      case 340: {
        if ("layout/top_latest_story_0".equals(tag)) {
          return new TopLatestStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_latest_story is invalid. Received: " + tag);
      }
      // R.layout.top_live maps to 341, and (341 - 1) / 50 = 6 routes it here; any other tag
      // throws.
      case 341: {
        if ("layout/top_live_0".equals(tag)) {
          return new TopLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_live is invalid. Received: " + tag);
      }
      // Internal id 342 belongs to R.layout.top_maintenance_notice; (342 - 1) / 50 = 6, so
      // getDataBinder sends it to this helper.
      case 342: {
        if ("layout/top_maintenance_notice_0".equals(tag)) {
          return new TopMaintenanceNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_maintenance_notice is invalid. Received: " + tag);
      }
      // For R.layout.top_news the lookup yields 343, giving (343 - 1) / 50 = 6; a view tagged for
      // another layout is rejected.
      case 343: {
        if ("layout/top_news_0".equals(tag)) {
          return new TopNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_news is invalid. Received: " + tag);
      }
      // 344 is the internal id of R.layout.top_online_store, and (344 - 1) / 50 = 6 picks this
      // helper; only the exact tag below builds a binding.
      case 344: {
        if ("layout/top_online_store_0".equals(tag)) {
          return new TopOnlineStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_online_store is invalid. Received: " + tag);
      }
      // R.layout.top_post maps to 345, and (345 - 1) / 50 = 6 routes it here; any other tag
      // throws.
      case 345: {
        if ("layout/top_post_0".equals(tag)) {
          return new TopPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_post is invalid. Received: " + tag);
      }
      // Internal id 346 belongs to R.layout.top_recommendation; (346 - 1) / 50 = 6, so
      // getDataBinder sends it to this helper.
      case 346: {
        if ("layout/top_recommendation_0".equals(tag)) {
          return new TopRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_recommendation is invalid. Received: " + tag);
      }
      // R.layout.top_special_feature maps to 347, the highest internal id in the table; (347 - 1)
      // / 50 = 6 keeps it in this final helper.
      case 347: {
        if ("layout/top_special_feature_0".equals(tag)) {
          return new TopSpecialFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_special_feature is invalid. Received: " + tag);
      }
    }
    // No default label: ids without a case return null after the switch.
    return null;
  }

  /**
   * Entry point for a single inflated root view. It translates layoutId to an internal id,
   * requires a tag on the view and dispatches by blocks of 50 to one of the seven helpers. It
   * returns null for a layout id not in the table, throws RuntimeException for an untagged view,
   * and lets the helpers' IllegalArgumentException through when the tag names another layout. For
   * example, R.layout.item_badge becomes 148, (148 - 1) / 50 = 2, and internalGetViewDataBinding2
   * builds ItemBadgeBindingImpl if the tag is layout/item_badge_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any layout id missing from the
    // table comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means unmapped; the view is not touched in that case and the method falls through to
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helper, so every comparison in the chosen case uses
      // the same object.
      final Object tag = view.getTag();
      // A tagged root is required before any dispatch, because the helpers decide the binding
      // class purely from this tag.
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException, separate from the per-layout
        // IllegalArgumentException a wrong tag produces.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers internal ids 1 to 50; for example, 26 for dialog_video_setting gives
        // 25 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100; for example, 87 for fragment_mypage gives 86 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150; for example, 121 for fragment_top gives 120 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200; for example, 196 for item_loading gives 195 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250; for example, 231 for item_post gives 230 / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Ids 251 to 300; for example, 277 for item_tag gives 276 / 50 = 5.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        // Ids 301 to 347; for example, 347 for top_special_feature gives 346 / 50 = 6, the largest
        // quotient the table can produce.
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unmapped layout id; every mapped id from 1 to 347 returns or throws inside
    // the switch before this point.
    return null;
  }

  /**
   * Overload taking several root views for one layout. It returns null for a null or empty array.
   * For a layout in the table, it throws RuntimeException if views[0] has no tag. Apart from that
   * check it returns null for every input, so no binding object comes from this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is indexed, since indexing an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload, giving 0 for a layout id it does not contain.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; later elements of the array are never read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unmapped ids and for mapped ids whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/item_tag_0 to its R.layout id, with 0 as the
   * not-found answer. The first non-null call loads InnerLayoutIdLookup, which runs its static
   * block and fills the 348-entry map once.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without loading InnerLayoutIdLookup; HashMap.get(null) would also give
    // null here, since no null key is ever put, so the answer would be the same.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is null for any tag not in the map, including one whose folder prefix or
    // suffix differs from the stored strings.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; layout/dialog_video_setting_0 and
    // layout-land/dialog_video_setting_0 both return the same resource id here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, e.g. 14 to viewModel and 0 to _all. Ids outside 0 to
   * 14 return null, because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access to InnerBrLookup.sKeys here runs that class's static initialiser, so the 15
    // names are built only once a caller asks for one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so an unknown id gives null rather than an empty string.
    return tmpVal;
  }

  /**
   * Returns the mappers of two other libraries, the base adapters mapper first and the Epoxy data
   * binding mapper second. A new list with new instances is built on every call; nothing is stored
   * in a field.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // ArrayList keeps insertion order, so this mapper is element 0 and the next one element 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Data binding mapper. Its nested lookup holders map layout resource names to their ids
   * and binding field ids to their property names.
   */
  private static class InnerBrLookup {
    /**
     * Binding variable id to name, 15 entries for ids 0 to 14, with the capacity matching that
     * count. It lives in a nested class so the array is built only when convertBrIdToString first
     * touches it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 holds the name _all; the other 14 names follow at ids 1 to 14, put in ascending key
      // order so each is added at the end of the sorted SparseArray.
      sKeys.put(0, "_all");
      sKeys.put(1, "appendedItemList");
      sKeys.put(2, "genreIconUrl");
      sKeys.put(3, "imageUrl");
      sKeys.put(4, "isEditing");
      sKeys.put(5, "isFirst");
      sKeys.put(6, "isScene");
      sKeys.put(7, "listListener");
      sKeys.put(8, "listener");
      sKeys.put(9, "marginEnd");
      sKeys.put(10, "page");
      sKeys.put(11, "sceneLabel");
      sKeys.put(12, "text");
      sKeys.put(13, "url");
      // viewModel takes id 14, the highest; any id of 15 or more has no entry.
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Tag string to R.layout id, used by getLayoutId. The keys are the same literal tags that the
   * helpers compare against, so getLayoutId of a tag returns the resource id whose internal id
   * selects the case that accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 348 entries, one more than the 347 layouts, because dialog_video_setting has both a layout
     * and a layout-land tag. HashMap rounds the requested capacity up to a 512-slot table, whose
     * resize threshold at the default 0.75 load factor is 384, so the 348 puts never rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(348);

    static {
      // Each key is the full tag string with its folder prefix and _0 suffix, exactly as the
      // helpers test it.
      sKeys.put("layout/activity_main_0", com.oblara.ttfc.R.layout.activity_main);
      sKeys.put("layout/activity_offline_0", com.oblara.ttfc.R.layout.activity_offline);
      sKeys.put("layout/custom_video_controller_0", com.oblara.ttfc.R.layout.custom_video_controller);
      sKeys.put("layout/dialog_add_tag_0", com.oblara.ttfc.R.layout.dialog_add_tag);
      sKeys.put("layout/dialog_appended_0", com.oblara.ttfc.R.layout.dialog_appended);
      sKeys.put("layout/dialog_category_genre_search_0", com.oblara.ttfc.R.layout.dialog_category_genre_search);
      sKeys.put("layout/dialog_common_0", com.oblara.ttfc.R.layout.dialog_common);
      sKeys.put("layout/dialog_favorite_content_search_0", com.oblara.ttfc.R.layout.dialog_favorite_content_search);
      sKeys.put("layout/dialog_favorite_scene_search_0", com.oblara.ttfc.R.layout.dialog_favorite_scene_search);
      sKeys.put("layout/dialog_genre_icon_0", com.oblara.ttfc.R.layout.dialog_genre_icon);
      sKeys.put("layout/dialog_membership_certificate_0", com.oblara.ttfc.R.layout.dialog_membership_certificate);
      sKeys.put("layout/dialog_my_post_search_0", com.oblara.ttfc.R.layout.dialog_my_post_search);
      sKeys.put("layout/dialog_new_member_registration_0", com.oblara.ttfc.R.layout.dialog_new_member_registration);
      sKeys.put("layout/dialog_new_post_0", com.oblara.ttfc.R.layout.dialog_new_post);
      sKeys.put("layout/dialog_news_search_0", com.oblara.ttfc.R.layout.dialog_news_search);
      sKeys.put("layout/dialog_popup_0", com.oblara.ttfc.R.layout.dialog_popup);
      sKeys.put("layout/dialog_post_guideline_0", com.oblara.ttfc.R.layout.dialog_post_guideline);
      sKeys.put("layout/dialog_post_search_0", com.oblara.ttfc.R.layout.dialog_post_search);
      sKeys.put("layout/dialog_production_search_0", com.oblara.ttfc.R.layout.dialog_production_search);
      sKeys.put("layout/dialog_quote_selection_content_0", com.oblara.ttfc.R.layout.dialog_quote_selection_content);
      sKeys.put("layout/dialog_quote_selection_episode_0", com.oblara.ttfc.R.layout.dialog_quote_selection_episode);
      sKeys.put("layout/dialog_quote_selection_production_0", com.oblara.ttfc.R.layout.dialog_quote_selection_production);
      sKeys.put("layout/dialog_quote_selection_scene_0", com.oblara.ttfc.R.layout.dialog_quote_selection_scene);
      sKeys.put("layout/dialog_series_search_0", com.oblara.ttfc.R.layout.dialog_series_search);
      sKeys.put("layout/dialog_top_menu_0", com.oblara.ttfc.R.layout.dialog_top_menu);
      // This landscape tag and the portrait tag on the next line both map to
      // R.layout.dialog_video_setting, so getLayoutId gives the two variants the same id; only
      // internalGetViewDataBinding0 distinguishes them, by tag.
      sKeys.put("layout-land/dialog_video_setting_0", com.oblara.ttfc.R.layout.dialog_video_setting);
      sKeys.put("layout/dialog_video_setting_0", com.oblara.ttfc.R.layout.dialog_video_setting);
      sKeys.put("layout/dialog_webview_0", com.oblara.ttfc.R.layout.dialog_webview);
      sKeys.put("layout/edit_profile_private_information_0", com.oblara.ttfc.R.layout.edit_profile_private_information);
      sKeys.put("layout/edit_profile_public_information_0", com.oblara.ttfc.R.layout.edit_profile_public_information);
      sKeys.put("layout/fragment_activity_list_0", com.oblara.ttfc.R.layout.fragment_activity_list);
      sKeys.put("layout/fragment_add_audio_track_0", com.oblara.ttfc.R.layout.fragment_add_audio_track);
      sKeys.put("layout/fragment_ar_photo_frame_0", com.oblara.ttfc.R.layout.fragment_ar_photo_frame);
      sKeys.put("layout/fragment_ar_photo_frame_caution_0", com.oblara.ttfc.R.layout.fragment_ar_photo_frame_caution);
      sKeys.put("layout/fragment_audio_content_0", com.oblara.ttfc.R.layout.fragment_audio_content);
      sKeys.put("layout/fragment_audio_detail_0", com.oblara.ttfc.R.layout.fragment_audio_detail);
      sKeys.put("layout/fragment_audio_player_0", com.oblara.ttfc.R.layout.fragment_audio_player);
      sKeys.put("layout/fragment_audio_track_0", com.oblara.ttfc.R.layout.fragment_audio_track);
      sKeys.put("layout/fragment_badge_list_0", com.oblara.ttfc.R.layout.fragment_badge_list);
      sKeys.put("layout/fragment_block_list_0", com.oblara.ttfc.R.layout.fragment_block_list);
      sKeys.put("layout/fragment_bnid_alignment_0", com.oblara.ttfc.R.layout.fragment_bnid_alignment);
      sKeys.put("layout/fragment_book_detail_0", com.oblara.ttfc.R.layout.fragment_book_detail);
      sKeys.put("layout/fragment_book_player_0", com.oblara.ttfc.R.layout.fragment_book_player);
      sKeys.put("layout/fragment_campaign_list_0", com.oblara.ttfc.R.layout.fragment_campaign_list);
      sKeys.put("layout/fragment_column_list_0", com.oblara.ttfc.R.layout.fragment_column_list);
      sKeys.put("layout/fragment_comment_like_0", com.oblara.ttfc.R.layout.fragment_comment_like);
      sKeys.put("layout/fragment_contents_post_list_0", com.oblara.ttfc.R.layout.fragment_contents_post_list);
      sKeys.put("layout/fragment_contents_user_list_0", com.oblara.ttfc.R.layout.fragment_contents_user_list);
      sKeys.put("layout/fragment_create_playlist_0", com.oblara.ttfc.R.layout.fragment_create_playlist);
      sKeys.put("layout/fragment_delete_account_0", com.oblara.ttfc.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_download_content_detail_0", com.oblara.ttfc.R.layout.fragment_download_content_detail);
      sKeys.put("layout/fragment_download_content_list_0", com.oblara.ttfc.R.layout.fragment_download_content_list);
      sKeys.put("layout/fragment_download_device_list_0", com.oblara.ttfc.R.layout.fragment_download_device_list);
      sKeys.put("layout/fragment_download_image_quality_setting_0", com.oblara.ttfc.R.layout.fragment_download_image_quality_setting);
      sKeys.put("layout/fragment_download_setting_0", com.oblara.ttfc.R.layout.fragment_download_setting);
      sKeys.put("layout/fragment_download_storage_setting_0", com.oblara.ttfc.R.layout.fragment_download_storage_setting);
      sKeys.put("layout/fragment_edit_profile_0", com.oblara.ttfc.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_episode_detail_0", com.oblara.ttfc.R.layout.fragment_episode_detail);
      sKeys.put("layout/fragment_episode_list_0", com.oblara.ttfc.R.layout.fragment_episode_list);
      sKeys.put("layout/fragment_favorite_0", com.oblara.ttfc.R.layout.fragment_favorite);
      sKeys.put("layout/fragment_favorite_container_0", com.oblara.ttfc.R.layout.fragment_favorite_container);
      sKeys.put("layout/fragment_favorite_content_edit_0", com.oblara.ttfc.R.layout.fragment_favorite_content_edit);
      sKeys.put("layout/fragment_favorite_content_list_0", com.oblara.ttfc.R.layout.fragment_favorite_content_list);
      sKeys.put("layout/fragment_favorite_production_edit_0", com.oblara.ttfc.R.layout.fragment_favorite_production_edit);
      sKeys.put("layout/fragment_favorite_production_list_0", com.oblara.ttfc.R.layout.fragment_favorite_production_list);
      sKeys.put("layout/fragment_favorite_scene_edit_list_0", com.oblara.ttfc.R.layout.fragment_favorite_scene_edit_list);
      sKeys.put("layout/fragment_favorite_scene_list_0", com.oblara.ttfc.R.layout.fragment_favorite_scene_list);
      sKeys.put("layout/fragment_favorite_tag_0", com.oblara.ttfc.R.layout.fragment_favorite_tag);
      sKeys.put("layout/fragment_favorite_user_0", com.oblara.ttfc.R.layout.fragment_favorite_user);
      sKeys.put("layout/fragment_function_0", com.oblara.ttfc.R.layout.fragment_function);
      sKeys.put("layout/fragment_genre_content_0", com.oblara.ttfc.R.layout.fragment_genre_content);
      sKeys.put("layout/fragment_icon_list_0", com.oblara.ttfc.R.layout.fragment_icon_list);
      sKeys.put("layout/fragment_important_message_0", com.oblara.ttfc.R.layout.fragment_important_message);
      sKeys.put("layout/fragment_important_message_detail_0", com.oblara.ttfc.R.layout.fragment_important_message_detail);
      sKeys.put("layout/fragment_input_membership_inheriting_password_0", com.oblara.ttfc.R.layout.fragment_input_membership_inheriting_password);
      sKeys.put("layout/fragment_input_membership_inheriting_password_confirmation_0", com.oblara.ttfc.R.layout.fragment_input_membership_inheriting_password_confirmation);
      sKeys.put("layout/fragment_inquiry_0", com.oblara.ttfc.R.layout.fragment_inquiry);
      sKeys.put("layout/fragment_inquiry_completion_0", com.oblara.ttfc.R.layout.fragment_inquiry_completion);
      sKeys.put("layout/fragment_inquiry_confirmation_0", com.oblara.ttfc.R.layout.fragment_inquiry_confirmation);
      sKeys.put("layout/fragment_like_user_list_0", com.oblara.ttfc.R.layout.fragment_like_user_list);
      sKeys.put("layout/fragment_live_detail_0", com.oblara.ttfc.R.layout.fragment_live_detail);
      sKeys.put("layout/fragment_membership_history_0", com.oblara.ttfc.R.layout.fragment_membership_history);
      sKeys.put("layout/fragment_membership_inheriting_0", com.oblara.ttfc.R.layout.fragment_membership_inheriting);
      sKeys.put("layout/fragment_membership_inheriting_password_completion_0", com.oblara.ttfc.R.layout.fragment_membership_inheriting_password_completion);
      sKeys.put("layout/fragment_messagecard_detail_0", com.oblara.ttfc.R.layout.fragment_messagecard_detail);
      sKeys.put("layout/fragment_messagecard_list_0", com.oblara.ttfc.R.layout.fragment_messagecard_list);
      sKeys.put("layout/fragment_my_post_list_0", com.oblara.ttfc.R.layout.fragment_my_post_list);
      sKeys.put("layout/fragment_mypage_0", com.oblara.ttfc.R.layout.fragment_mypage);
      sKeys.put("layout/fragment_mypage_container_0", com.oblara.ttfc.R.layout.fragment_mypage_container);
      sKeys.put("layout/fragment_news_detail_0", com.oblara.ttfc.R.layout.fragment_news_detail);
      sKeys.put("layout/fragment_news_list_0", com.oblara.ttfc.R.layout.fragment_news_list);
      sKeys.put("layout/fragment_no_favorite_dialog_0", com.oblara.ttfc.R.layout.fragment_no_favorite_dialog);
      sKeys.put("layout/fragment_notification_0", com.oblara.ttfc.R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_news_0", com.oblara.ttfc.R.layout.fragment_notification_news);
      sKeys.put("layout/fragment_offline_container_0", com.oblara.ttfc.R.layout.fragment_offline_container);
      sKeys.put("layout/fragment_onboarding_0", com.oblara.ttfc.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_playlist_0", com.oblara.ttfc.R.layout.fragment_playlist);
      sKeys.put("layout/fragment_playlist_detail_0", com.oblara.ttfc.R.layout.fragment_playlist_detail);
      sKeys.put("layout/fragment_post_container_0", com.oblara.ttfc.R.layout.fragment_post_container);
      sKeys.put("layout/fragment_post_detail_0", com.oblara.ttfc.R.layout.fragment_post_detail);
      sKeys.put("layout/fragment_post_list_0", com.oblara.ttfc.R.layout.fragment_post_list);
      sKeys.put("layout/fragment_product_container_0", com.oblara.ttfc.R.layout.fragment_product_container);
      sKeys.put("layout/fragment_production_0", com.oblara.ttfc.R.layout.fragment_production);
      sKeys.put("layout/fragment_production_content_0", com.oblara.ttfc.R.layout.fragment_production_content);
      sKeys.put("layout/fragment_profile_0", com.oblara.ttfc.R.layout.fragment_profile);
      sKeys.put("layout/fragment_purchase_history_0", com.oblara.ttfc.R.layout.fragment_purchase_history);
      sKeys.put("layout/fragment_push_setting_0", com.oblara.ttfc.R.layout.fragment_push_setting);
      sKeys.put("layout/fragment_recommendation_list_0", com.oblara.ttfc.R.layout.fragment_recommendation_list);
      sKeys.put("layout/fragment_recommendation_tag_user_0", com.oblara.ttfc.R.layout.fragment_recommendation_tag_user);
      sKeys.put("layout/fragment_regist_membership_inheriting_password_0", com.oblara.ttfc.R.layout.fragment_regist_membership_inheriting_password);
      sKeys.put("layout/fragment_regist_membership_inheriting_password_completion_0", com.oblara.ttfc.R.layout.fragment_regist_membership_inheriting_password_completion);
      sKeys.put("layout/fragment_regist_scene_favorite_0", com.oblara.ttfc.R.layout.fragment_regist_scene_favorite);
      sKeys.put("layout/fragment_report_dialog_0", com.oblara.ttfc.R.layout.fragment_report_dialog);
      sKeys.put("layout/fragment_search_0", com.oblara.ttfc.R.layout.fragment_search);
      sKeys.put("layout/fragment_select_background_0", com.oblara.ttfc.R.layout.fragment_select_background);
      sKeys.put("layout/fragment_series_production_0", com.oblara.ttfc.R.layout.fragment_series_production);
      sKeys.put("layout/fragment_special_feature_content_0", com.oblara.ttfc.R.layout.fragment_special_feature_content);
      sKeys.put("layout/fragment_special_feature_list_0", com.oblara.ttfc.R.layout.fragment_special_feature_list);
      sKeys.put("layout/fragment_stamp_list_0", com.oblara.ttfc.R.layout.fragment_stamp_list);
      sKeys.put("layout/fragment_tag_detail_0", com.oblara.ttfc.R.layout.fragment_tag_detail);
      sKeys.put("layout/fragment_tag_favorite_user_list_0", com.oblara.ttfc.R.layout.fragment_tag_favorite_user_list);
      sKeys.put("layout/fragment_top_0", com.oblara.ttfc.R.layout.fragment_top);
      sKeys.put("layout/fragment_top_container_0", com.oblara.ttfc.R.layout.fragment_top_container);
      sKeys.put("layout/fragment_viewing_history_0", com.oblara.ttfc.R.layout.fragment_viewing_history);
      sKeys.put("layout/fragment_webview_0", com.oblara.ttfc.R.layout.fragment_webview);
      sKeys.put("layout/function_section1_0", com.oblara.ttfc.R.layout.function_section1);
      sKeys.put("layout/function_section2_0", com.oblara.ttfc.R.layout.function_section2);
      sKeys.put("layout/function_section3_0", com.oblara.ttfc.R.layout.function_section3);
      sKeys.put("layout/function_section4_0", com.oblara.ttfc.R.layout.function_section4);
      sKeys.put("layout/function_section5_0", com.oblara.ttfc.R.layout.function_section5);
      sKeys.put("layout/inquiry_qa_0", com.oblara.ttfc.R.layout.inquiry_qa);
      sKeys.put("layout/item_activity_0", com.oblara.ttfc.R.layout.item_activity);
      sKeys.put("layout/item_add_tag_0", com.oblara.ttfc.R.layout.item_add_tag);
      sKeys.put("layout/item_age_limit_0", com.oblara.ttfc.R.layout.item_age_limit);
      sKeys.put("layout/item_all_episode_button_0", com.oblara.ttfc.R.layout.item_all_episode_button);
      sKeys.put("layout/item_appended_0", com.oblara.ttfc.R.layout.item_appended);
      sKeys.put("layout/item_appended_dialog_0", com.oblara.ttfc.R.layout.item_appended_dialog);
      sKeys.put("layout/item_appended_tag_0", com.oblara.ttfc.R.layout.item_appended_tag);
      sKeys.put("layout/item_ar_photo_frame_0", com.oblara.ttfc.R.layout.item_ar_photo_frame);
      sKeys.put("layout/item_ar_photo_frame_home_0", com.oblara.ttfc.R.layout.item_ar_photo_frame_home);
      sKeys.put("layout/item_article_body_image_0", com.oblara.ttfc.R.layout.item_article_body_image);
      sKeys.put("layout/item_article_body_link_0", com.oblara.ttfc.R.layout.item_article_body_link);
      sKeys.put("layout/item_article_body_markdown_0", com.oblara.ttfc.R.layout.item_article_body_markdown);
      sKeys.put("layout/item_article_body_scene_0", com.oblara.ttfc.R.layout.item_article_body_scene);
      sKeys.put("layout/item_article_body_slider_0", com.oblara.ttfc.R.layout.item_article_body_slider);
      sKeys.put("layout/item_audio_content_0", com.oblara.ttfc.R.layout.item_audio_content);
      sKeys.put("layout/item_audio_track_0", com.oblara.ttfc.R.layout.item_audio_track);
      sKeys.put("layout/item_background_0", com.oblara.ttfc.R.layout.item_background);
      sKeys.put("layout/item_badge_0", com.oblara.ttfc.R.layout.item_badge);
      sKeys.put("layout/item_block_list_0", com.oblara.ttfc.R.layout.item_block_list);
      sKeys.put("layout/item_book_0", com.oblara.ttfc.R.layout.item_book);
      sKeys.put("layout/item_campaign_0", com.oblara.ttfc.R.layout.item_campaign);
      sKeys.put("layout/item_category_0", com.oblara.ttfc.R.layout.item_category);
      sKeys.put("layout/item_comment_0", com.oblara.ttfc.R.layout.item_comment);
      sKeys.put("layout/item_comment_like_0", com.oblara.ttfc.R.layout.item_comment_like);
      sKeys.put("layout/item_comment_stamp_0", com.oblara.ttfc.R.layout.item_comment_stamp);
      sKeys.put("layout/item_common_list_separator_0", com.oblara.ttfc.R.layout.item_common_list_separator);
      sKeys.put("layout/item_content_0", com.oblara.ttfc.R.layout.item_content);
      sKeys.put("layout/item_contents_user_0", com.oblara.ttfc.R.layout.item_contents_user);
      sKeys.put("layout/item_create_playlist_0", com.oblara.ttfc.R.layout.item_create_playlist);
      sKeys.put("layout/item_create_playlist_track_0", com.oblara.ttfc.R.layout.item_create_playlist_track);
      sKeys.put("layout/item_download_content_0", com.oblara.ttfc.R.layout.item_download_content);
      sKeys.put("layout/item_download_device_0", com.oblara.ttfc.R.layout.item_download_device);
      sKeys.put("layout/item_download_episode_0", com.oblara.ttfc.R.layout.item_download_episode);
      sKeys.put("layout/item_empty_0", com.oblara.ttfc.R.layout.item_empty);
      sKeys.put("layout/item_episode_0", com.oblara.ttfc.R.layout.item_episode);
      sKeys.put("layout/item_episode_detail_header_0", com.oblara.ttfc.R.layout.item_episode_detail_header);
      sKeys.put("layout/item_episode_detail_sticky_header_0", com.oblara.ttfc.R.layout.item_episode_detail_sticky_header);
      sKeys.put("layout/item_episode_list_header_0", com.oblara.ttfc.R.layout.item_episode_list_header);
      sKeys.put("layout/item_episode_list_sticky_header_0", com.oblara.ttfc.R.layout.item_episode_list_sticky_header);
      sKeys.put("layout/item_episode_meta_data_0", com.oblara.ttfc.R.layout.item_episode_meta_data);
      sKeys.put("layout/item_existing_tag_0", com.oblara.ttfc.R.layout.item_existing_tag);
      sKeys.put("layout/item_favorite_content_0", com.oblara.ttfc.R.layout.item_favorite_content);
      sKeys.put("layout/item_favorite_content_edit_0", com.oblara.ttfc.R.layout.item_favorite_content_edit);
      sKeys.put("layout/item_favorite_production_0", com.oblara.ttfc.R.layout.item_favorite_production);
      sKeys.put("layout/item_favorite_production_edit_0", com.oblara.ttfc.R.layout.item_favorite_production_edit);
      sKeys.put("layout/item_favorite_scene_grid_0", com.oblara.ttfc.R.layout.item_favorite_scene_grid);
      sKeys.put("layout/item_favorite_scene_grid_edit_0", com.oblara.ttfc.R.layout.item_favorite_scene_grid_edit);
      sKeys.put("layout/item_favorite_scene_list_0", com.oblara.ttfc.R.layout.item_favorite_scene_list);
      sKeys.put("layout/item_favorite_scene_list_edit_0", com.oblara.ttfc.R.layout.item_favorite_scene_list_edit);
      sKeys.put("layout/item_favorite_series_search_0", com.oblara.ttfc.R.layout.item_favorite_series_search);
      sKeys.put("layout/item_favorite_tag_0", com.oblara.ttfc.R.layout.item_favorite_tag);
      sKeys.put("layout/item_favorite_user_0", com.oblara.ttfc.R.layout.item_favorite_user);
      sKeys.put("layout/item_genre_content_header_0", com.oblara.ttfc.R.layout.item_genre_content_header);
      sKeys.put("layout/item_genre_content_sticky_header_0", com.oblara.ttfc.R.layout.item_genre_content_sticky_header);
      sKeys.put("layout/item_genre_icon_0", com.oblara.ttfc.R.layout.item_genre_icon);
      sKeys.put("layout/item_icon_0", com.oblara.ttfc.R.layout.item_icon);
      sKeys.put("layout/item_image_slider_0", com.oblara.ttfc.R.layout.item_image_slider);
      sKeys.put("layout/item_important_message_0", com.oblara.ttfc.R.layout.item_important_message);
      sKeys.put("layout/item_inquiry_link_0", com.oblara.ttfc.R.layout.item_inquiry_link);
      sKeys.put("layout/item_latest_story_0", com.oblara.ttfc.R.layout.item_latest_story);
      sKeys.put("layout/item_like_user_0", com.oblara.ttfc.R.layout.item_like_user);
      sKeys.put("layout/item_live_chat_header_0", com.oblara.ttfc.R.layout.item_live_chat_header);
      sKeys.put("layout/item_live_detail_description_0", com.oblara.ttfc.R.layout.item_live_detail_description);
      sKeys.put("layout/item_live_detail_sticky_header_0", com.oblara.ttfc.R.layout.item_live_detail_sticky_header);
      sKeys.put("layout/item_live_schedule_0", com.oblara.ttfc.R.layout.item_live_schedule);
      sKeys.put("layout/item_loading_0", com.oblara.ttfc.R.layout.item_loading);
      sKeys.put("layout/item_maintenance_notice_0", com.oblara.ttfc.R.layout.item_maintenance_notice);
      sKeys.put("layout/item_membership_history_0", com.oblara.ttfc.R.layout.item_membership_history);
      sKeys.put("layout/item_messagecard_0", com.oblara.ttfc.R.layout.item_messagecard);
      sKeys.put("layout/item_my_post_0", com.oblara.ttfc.R.layout.item_my_post);
      sKeys.put("layout/item_my_post_search_production_0", com.oblara.ttfc.R.layout.item_my_post_search_production);
      sKeys.put("layout/item_my_post_search_production_parent_0", com.oblara.ttfc.R.layout.item_my_post_search_production_parent);
      sKeys.put("layout/item_my_post_search_production_type_0", com.oblara.ttfc.R.layout.item_my_post_search_production_type);
      sKeys.put("layout/item_mypage_badge_0", com.oblara.ttfc.R.layout.item_mypage_badge);
      sKeys.put("layout/item_mypage_favorite_user_0", com.oblara.ttfc.R.layout.item_mypage_favorite_user);
      sKeys.put("layout/item_mypage_icon_0", com.oblara.ttfc.R.layout.item_mypage_icon);
      sKeys.put("layout/item_mypage_messagecard_0", com.oblara.ttfc.R.layout.item_mypage_messagecard);
      sKeys.put("layout/item_mypage_viewing_history_0", com.oblara.ttfc.R.layout.item_mypage_viewing_history);
      sKeys.put("layout/item_mypost_added_list_0", com.oblara.ttfc.R.layout.item_mypost_added_list);
      sKeys.put("layout/item_mypost_header_0", com.oblara.ttfc.R.layout.item_mypost_header);
      sKeys.put("layout/item_new_tag_0", com.oblara.ttfc.R.layout.item_new_tag);
      sKeys.put("layout/item_news_detail_header_0", com.oblara.ttfc.R.layout.item_news_detail_header);
      sKeys.put("layout/item_news_detail_sticky_header_0", com.oblara.ttfc.R.layout.item_news_detail_sticky_header);
      sKeys.put("layout/item_news_detail_tag_0", com.oblara.ttfc.R.layout.item_news_detail_tag);
      sKeys.put("layout/item_news_list_big_thumbnail_0", com.oblara.ttfc.R.layout.item_news_list_big_thumbnail);
      sKeys.put("layout/item_news_list_header_0", com.oblara.ttfc.R.layout.item_news_list_header);
      sKeys.put("layout/item_news_list_small_thumbnail_0", com.oblara.ttfc.R.layout.item_news_list_small_thumbnail);
      sKeys.put("layout/item_no_result_0", com.oblara.ttfc.R.layout.item_no_result);
      sKeys.put("layout/item_notification_news_0", com.oblara.ttfc.R.layout.item_notification_news);
      sKeys.put("layout/item_official_chat_0", com.oblara.ttfc.R.layout.item_official_chat);
      sKeys.put("layout/item_original_age_limit_0", com.oblara.ttfc.R.layout.item_original_age_limit);
      sKeys.put("layout/item_own_post_tag_0", com.oblara.ttfc.R.layout.item_own_post_tag);
      sKeys.put("layout/item_period_gregorian_0", com.oblara.ttfc.R.layout.item_period_gregorian);
      sKeys.put("layout/item_period_japanese_0", com.oblara.ttfc.R.layout.item_period_japanese);
      sKeys.put("layout/item_playlist_0", com.oblara.ttfc.R.layout.item_playlist);
      sKeys.put("layout/item_playlist_detail_header_0", com.oblara.ttfc.R.layout.item_playlist_detail_header);
      sKeys.put("layout/item_playlist_detail_sticky_header_0", com.oblara.ttfc.R.layout.item_playlist_detail_sticky_header);
      sKeys.put("layout/item_playlist_detail_track_0", com.oblara.ttfc.R.layout.item_playlist_detail_track);
      sKeys.put("layout/item_playlist_header_0", com.oblara.ttfc.R.layout.item_playlist_header);
      sKeys.put("layout/item_popup_image_0", com.oblara.ttfc.R.layout.item_popup_image);
      sKeys.put("layout/item_post_0", com.oblara.ttfc.R.layout.item_post);
      sKeys.put("layout/item_post_detail_header_0", com.oblara.ttfc.R.layout.item_post_detail_header);
      sKeys.put("layout/item_post_detail_slider_0", com.oblara.ttfc.R.layout.item_post_detail_slider);
      sKeys.put("layout/item_post_detail_sticky_header_0", com.oblara.ttfc.R.layout.item_post_detail_sticky_header);
      sKeys.put("layout/item_post_detail_tag_0", com.oblara.ttfc.R.layout.item_post_detail_tag);
      sKeys.put("layout/item_post_slider_0", com.oblara.ttfc.R.layout.item_post_slider);
      sKeys.put("layout/item_production_category_0", com.oblara.ttfc.R.layout.item_production_category);
      sKeys.put("layout/item_production_content_header_0", com.oblara.ttfc.R.layout.item_production_content_header);
      sKeys.put("layout/item_production_content_sticky_header_0", com.oblara.ttfc.R.layout.item_production_content_sticky_header);
      sKeys.put("layout/item_production_special_feature_0", com.oblara.ttfc.R.layout.item_production_special_feature);
      sKeys.put("layout/item_production_special_feature_parent_0", com.oblara.ttfc.R.layout.item_production_special_feature_parent);
      sKeys.put("layout/item_production_special_feature_see_more_0", com.oblara.ttfc.R.layout.item_production_special_feature_see_more);
      sKeys.put("layout/item_profile_favorite_production_0", com.oblara.ttfc.R.layout.item_profile_favorite_production);
      sKeys.put("layout/item_profile_favorite_tag_0", com.oblara.ttfc.R.layout.item_profile_favorite_tag);
      sKeys.put("layout/item_profile_user_post_0", com.oblara.ttfc.R.layout.item_profile_user_post);
      sKeys.put("layout/item_purchase_history_0", com.oblara.ttfc.R.layout.item_purchase_history);
      sKeys.put("layout/item_push_setting_radio_0", com.oblara.ttfc.R.layout.item_push_setting_radio);
      sKeys.put("layout/item_push_setting_tab_0", com.oblara.ttfc.R.layout.item_push_setting_tab);
      sKeys.put("layout/item_quote_favorite_content_0", com.oblara.ttfc.R.layout.item_quote_favorite_content);
      sKeys.put("layout/item_quote_favorite_episode_0", com.oblara.ttfc.R.layout.item_quote_favorite_episode);
      sKeys.put("layout/item_quote_favorite_production_0", com.oblara.ttfc.R.layout.item_quote_favorite_production);
      sKeys.put("layout/item_quote_favorite_scene_0", com.oblara.ttfc.R.layout.item_quote_favorite_scene);
      sKeys.put("layout/item_quote_favorite_scene_grid_0", com.oblara.ttfc.R.layout.item_quote_favorite_scene_grid);
      sKeys.put("layout/item_quote_favorite_scene_list_0", com.oblara.ttfc.R.layout.item_quote_favorite_scene_list);
      sKeys.put("layout/item_recommendation_tag_0", com.oblara.ttfc.R.layout.item_recommendation_tag);
      sKeys.put("layout/item_recommendation_user_0", com.oblara.ttfc.R.layout.item_recommendation_user);
      sKeys.put("layout/item_reply_comment_0", com.oblara.ttfc.R.layout.item_reply_comment);
      sKeys.put("layout/item_reply_stamp_0", com.oblara.ttfc.R.layout.item_reply_stamp);
      sKeys.put("layout/item_scene_0", com.oblara.ttfc.R.layout.item_scene);
      sKeys.put("layout/item_scene_search_content_0", com.oblara.ttfc.R.layout.item_scene_search_content);
      sKeys.put("layout/item_scene_search_episode_0", com.oblara.ttfc.R.layout.item_scene_search_episode);
      sKeys.put("layout/item_scene_search_production_0", com.oblara.ttfc.R.layout.item_scene_search_production);
      sKeys.put("layout/item_scene_search_series_0", com.oblara.ttfc.R.layout.item_scene_search_series);
      sKeys.put("layout/item_search_content_0", com.oblara.ttfc.R.layout.item_search_content);
      sKeys.put("layout/item_search_episode_0", com.oblara.ttfc.R.layout.item_search_episode);
      sKeys.put("layout/item_search_headline_0", com.oblara.ttfc.R.layout.item_search_headline);
      sKeys.put("layout/item_search_history_0", com.oblara.ttfc.R.layout.item_search_history);
      sKeys.put("layout/item_search_production_0", com.oblara.ttfc.R.layout.item_search_production);
      sKeys.put("layout/item_search_production_genre_icon_0", com.oblara.ttfc.R.layout.item_search_production_genre_icon);
      sKeys.put("layout/item_series_0", com.oblara.ttfc.R.layout.item_series);
      sKeys.put("layout/item_series_production_0", com.oblara.ttfc.R.layout.item_series_production);
      sKeys.put("layout/item_series_production_genre_icon_0", com.oblara.ttfc.R.layout.item_series_production_genre_icon);
      sKeys.put("layout/item_series_search_0", com.oblara.ttfc.R.layout.item_series_search);
      sKeys.put("layout/item_special_feature_sticky_header_0", com.oblara.ttfc.R.layout.item_special_feature_sticky_header);
      sKeys.put("layout/item_stamp_0", com.oblara.ttfc.R.layout.item_stamp);
      sKeys.put("layout/item_stamp_group_0", com.oblara.ttfc.R.layout.item_stamp_group);
      sKeys.put("layout/item_tag_0", com.oblara.ttfc.R.layout.item_tag);
      sKeys.put("layout/item_tag_detail_header_0", com.oblara.ttfc.R.layout.item_tag_detail_header);
      sKeys.put("layout/item_tag_detail_post_section_header_0", com.oblara.ttfc.R.layout.item_tag_detail_post_section_header);
      sKeys.put("layout/item_tag_favorite_user_0", com.oblara.ttfc.R.layout.item_tag_favorite_user);
      sKeys.put("layout/item_tag_load_more_0", com.oblara.ttfc.R.layout.item_tag_load_more);
      sKeys.put("layout/item_top_live_0", com.oblara.ttfc.R.layout.item_top_live);
      sKeys.put("layout/item_top_live_ticker_0", com.oblara.ttfc.R.layout.item_top_live_ticker);
      sKeys.put("layout/item_top_menu_0", com.oblara.ttfc.R.layout.item_top_menu);
      sKeys.put("layout/item_top_menu_parent_0", com.oblara.ttfc.R.layout.item_top_menu_parent);
      sKeys.put("layout/item_top_menu_separator_0", com.oblara.ttfc.R.layout.item_top_menu_separator);
      sKeys.put("layout/item_top_news_0", com.oblara.ttfc.R.layout.item_top_news);
      sKeys.put("layout/item_top_news_parent_0", com.oblara.ttfc.R.layout.item_top_news_parent);
      sKeys.put("layout/item_top_news_see_more_0", com.oblara.ttfc.R.layout.item_top_news_see_more);
      sKeys.put("layout/item_top_official_post_0", com.oblara.ttfc.R.layout.item_top_official_post);
      sKeys.put("layout/item_top_official_post_see_more_0", com.oblara.ttfc.R.layout.item_top_official_post_see_more);
      sKeys.put("layout/item_top_recommendation_0", com.oblara.ttfc.R.layout.item_top_recommendation);
      sKeys.put("layout/item_top_recommendation_see_more_0", com.oblara.ttfc.R.layout.item_top_recommendation_see_more);
      sKeys.put("layout/item_top_special_feature_0", com.oblara.ttfc.R.layout.item_top_special_feature);
      sKeys.put("layout/item_top_special_feature_parent_0", com.oblara.ttfc.R.layout.item_top_special_feature_parent);
      sKeys.put("layout/item_top_special_feature_see_more_0", com.oblara.ttfc.R.layout.item_top_special_feature_see_more);
      sKeys.put("layout/item_top_user_post_0", com.oblara.ttfc.R.layout.item_top_user_post);
      sKeys.put("layout/item_user_chat_0", com.oblara.ttfc.R.layout.item_user_chat);
      sKeys.put("layout/item_user_icon_0", com.oblara.ttfc.R.layout.item_user_icon);
      sKeys.put("layout/item_user_post_slider_0", com.oblara.ttfc.R.layout.item_user_post_slider);
      sKeys.put("layout/item_video_setting_continuous_play_0", com.oblara.ttfc.R.layout.item_video_setting_continuous_play);
      sKeys.put("layout/item_video_setting_image_quality_0", com.oblara.ttfc.R.layout.item_video_setting_image_quality);
      sKeys.put("layout/item_video_setting_playback_speed_0", com.oblara.ttfc.R.layout.item_video_setting_playback_speed);
      sKeys.put("layout/item_video_setting_skip_0", com.oblara.ttfc.R.layout.item_video_setting_skip);
      sKeys.put("layout/item_video_setting_subtitles_0", com.oblara.ttfc.R.layout.item_video_setting_subtitles);
      sKeys.put("layout/item_viewing_history_0", com.oblara.ttfc.R.layout.item_viewing_history);
      sKeys.put("layout/mypage_activity_0", com.oblara.ttfc.R.layout.mypage_activity);
      sKeys.put("layout/mypage_ar_photo_frame_button_0", com.oblara.ttfc.R.layout.mypage_ar_photo_frame_button);
      sKeys.put("layout/mypage_badges_0", com.oblara.ttfc.R.layout.mypage_badges);
      sKeys.put("layout/mypage_download_0", com.oblara.ttfc.R.layout.mypage_download);
      sKeys.put("layout/mypage_favorite_tags_0", com.oblara.ttfc.R.layout.mypage_favorite_tags);
      sKeys.put("layout/mypage_favorite_users_0", com.oblara.ttfc.R.layout.mypage_favorite_users);
      sKeys.put("layout/mypage_favorite_works_0", com.oblara.ttfc.R.layout.mypage_favorite_works);
      sKeys.put("layout/mypage_icons_0", com.oblara.ttfc.R.layout.mypage_icons);
      sKeys.put("layout/mypage_messagecard_0", com.oblara.ttfc.R.layout.mypage_messagecard);
      sKeys.put("layout/mypage_my_post_draft_0", com.oblara.ttfc.R.layout.mypage_my_post_draft);
      sKeys.put("layout/mypage_playlist_0", com.oblara.ttfc.R.layout.mypage_playlist);
      sKeys.put("layout/mypage_top_content_0", com.oblara.ttfc.R.layout.mypage_top_content);
      sKeys.put("layout/mypage_unregistered_campaign_0", com.oblara.ttfc.R.layout.mypage_unregistered_campaign);
      sKeys.put("layout/mypage_viewing_history_0", com.oblara.ttfc.R.layout.mypage_viewing_history);
      sKeys.put("layout/post_list_header_0", com.oblara.ttfc.R.layout.post_list_header);
      sKeys.put("layout/production_categories_0", com.oblara.ttfc.R.layout.production_categories);
      sKeys.put("layout/production_search_0", com.oblara.ttfc.R.layout.production_search);
      sKeys.put("layout/production_series_0", com.oblara.ttfc.R.layout.production_series);
      sKeys.put("layout/production_special_feature_0", com.oblara.ttfc.R.layout.production_special_feature);
      sKeys.put("layout/profile_badges_0", com.oblara.ttfc.R.layout.profile_badges);
      sKeys.put("layout/profile_favorite_productions_0", com.oblara.ttfc.R.layout.profile_favorite_productions);
      sKeys.put("layout/profile_favorite_tags_0", com.oblara.ttfc.R.layout.profile_favorite_tags);
      sKeys.put("layout/profile_icons_0", com.oblara.ttfc.R.layout.profile_icons);
      sKeys.put("layout/profile_messagecard_0", com.oblara.ttfc.R.layout.profile_messagecard);
      sKeys.put("layout/profile_top_content_0", com.oblara.ttfc.R.layout.profile_top_content);
      sKeys.put("layout/profile_user_post_0", com.oblara.ttfc.R.layout.profile_user_post);
      sKeys.put("layout/recommendation_tag_user_tag_0", com.oblara.ttfc.R.layout.recommendation_tag_user_tag);
      sKeys.put("layout/recommendation_tag_user_user_0", com.oblara.ttfc.R.layout.recommendation_tag_user_user);
      sKeys.put("layout/select_background_original_0", com.oblara.ttfc.R.layout.select_background_original);
      sKeys.put("layout/select_background_scene_0", com.oblara.ttfc.R.layout.select_background_scene);
      sKeys.put("layout/series_production_header_0", com.oblara.ttfc.R.layout.series_production_header);
      sKeys.put("layout/top_browsing_content_0", com.oblara.ttfc.R.layout.top_browsing_content);
      sKeys.put("layout/top_campaign_0", com.oblara.ttfc.R.layout.top_campaign);
      sKeys.put("layout/top_latest_story_0", com.oblara.ttfc.R.layout.top_latest_story);
      sKeys.put("layout/top_live_0", com.oblara.ttfc.R.layout.top_live);
      sKeys.put("layout/top_maintenance_notice_0", com.oblara.ttfc.R.layout.top_maintenance_notice);
      sKeys.put("layout/top_news_0", com.oblara.ttfc.R.layout.top_news);
      sKeys.put("layout/top_online_store_0", com.oblara.ttfc.R.layout.top_online_store);
      sKeys.put("layout/top_post_0", com.oblara.ttfc.R.layout.top_post);
      sKeys.put("layout/top_recommendation_0", com.oblara.ttfc.R.layout.top_recommendation);
      // Last of the 348 entries; top_special_feature is also the layout with the highest internal
      // id, 347.
      sKeys.put("layout/top_special_feature_0", com.oblara.ttfc.R.layout.top_special_feature);
    }
  }
}
