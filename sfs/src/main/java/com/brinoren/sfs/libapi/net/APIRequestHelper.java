/*
 * Gives each server API call its own static, typed method. The caller builds a request bean, the
 * method passes it with the expected response class to HttpController.getInstance().requestBean,
 * and the response bean comes straight back. Nothing is kept between calls, so this class imposes
 * no call order; any sequence such as begin then notify is the caller's job. getCntryC alone asks
 * the controller for raw XML at the bean's request URI and reads one text value out through
 * getChildren. Some request types share a response type, and several names are overloaded across
 * request packages, so the argument's static type picks the method.
 */
package com.brinoren.sfs.libapi.net;

import com.brinoren.sfs.libapi.bean.request.AddPlaylistToFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.request.AvailableModuleRequestBean;
import com.brinoren.sfs.libapi.bean.request.BeginProductPurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.request.BlockMemberListRequestBean;
import com.brinoren.sfs.libapi.bean.request.BookPlayParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.BookSeriesDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.BookSeriesListRequestBean;
import com.brinoren.sfs.libapi.bean.request.ComingSoonMovieListRequestBean;
import com.brinoren.sfs.libapi.bean.request.CompletionDownloadRequestBean;
import com.brinoren.sfs.libapi.bean.request.ConfirmDeliveryMusicTrackRequestBean;
import com.brinoren.sfs.libapi.bean.request.ConfirmPlayMusicTrackRequestBean;
import com.brinoren.sfs.libapi.bean.request.ConfirmPurchaseTransactionRequestBean;
import com.brinoren.sfs.libapi.bean.request.ConfirmTakeoverCodeRequestBean;
import com.brinoren.sfs.libapi.bean.request.ContactTypeRequestBean;
import com.brinoren.sfs.libapi.bean.request.ContentsPurchaseListRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeleteFCTFeedCommentRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeleteFCTFeedRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeleteMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeliveryMovieListRequestBean;
import com.brinoren.sfs.libapi.bean.request.DownloadContentsListRequestBean;
import com.brinoren.sfs.libapi.bean.request.DownloadURLRequestBean;
import com.brinoren.sfs.libapi.bean.request.EndingSoonMovieListRequestBean;
import com.brinoren.sfs.libapi.bean.request.EventDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.EventListRequestBean;
import com.brinoren.sfs.libapi.bean.request.ExecuteTakeoverRequestBean;
import com.brinoren.sfs.libapi.bean.request.ExternalIdLogoutRequestBean;
import com.brinoren.sfs.libapi.bean.request.ExternalIdSPLoginRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTActivityListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTFavoriteFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTFeedCommentListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTFeedDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTFeedIineListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTMyFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTNotificationCountRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTNotificationListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTOfficialFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTTabListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTTagFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTTagListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FCTUserFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FavoriteMemberListRequestBean;
import com.brinoren.sfs.libapi.bean.request.FlexHtmlUrlRequestBean;
import com.brinoren.sfs.libapi.bean.request.GenreListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetCollectionUserListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetContentsPostedFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetDebugModeStatusRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetFCTFollowFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetFCTIineUserListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetFCTRecommendedFollowRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetFollowingUserListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetMusicPlaylistPostedFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetMypageActivityRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetNotificationListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetNotificationUnreadCountRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetPhotoCustomAlbumPostedFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetPushStatusRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetTranslateFeedRequestBean;
import com.brinoren.sfs.libapi.bean.request.IconListRequestBean;
import com.brinoren.sfs.libapi.bean.request.LatestContentsUpdateRequestBean;
import com.brinoren.sfs.libapi.bean.request.LiveDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.LiveListRequestBean;
import com.brinoren.sfs.libapi.bean.request.LiveParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.LiveParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.LiveTicketRequestBean;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.request.MemberPurchaseListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MembersInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.MessageCardDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.MessageCardListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MessageCardListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.MetaTagListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MovieDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicFavoritePlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicGenreListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicMyPlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicPlaylistDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicPlaylistListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.NotifyProductPurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.request.NotifySubscriptionRequestBean;
import com.brinoren.sfs.libapi.bean.request.OrderCodeItemRequestBean;
import com.brinoren.sfs.libapi.bean.request.OrderCodeSubscriptionRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoAlbumListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoCustomAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoCustomAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.request.PhotoMyPhotoCustomAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.PlayerParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.PostFCTFeedCommentRequestBean;
import com.brinoren.sfs.libapi.bean.request.PostFCTFeedRequestBean;
import com.brinoren.sfs.libapi.bean.request.PostFCTReportRequestBean;
import com.brinoren.sfs.libapi.bean.request.ProductPurchaseListRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistBlackDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistContactRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistContentsViewingHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistFavoriteMemberRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistMovieHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistNotificationHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistPhotoCustomAlbumRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistSFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistTagSelectedRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegisterGamePurchaseInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegisterTakeoverCodeRequestBean;
import com.brinoren.sfs.libapi.bean.request.RemovePlaylistFromFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSBindBNIDPostRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSBindBNIDRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSOnestopRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSPCLoginRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSResignBNIDRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSSessionCheckRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSUnbindBNIDRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.SSOCodeRequestBean;
import com.brinoren.sfs.libapi.bean.request.SearchContentsRequestBean;
import com.brinoren.sfs.libapi.bean.request.SearchMusicPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.SearchPhotoCustomAlbumRequestBean;
import com.brinoren.sfs.libapi.bean.request.SendOrderingMailRequestBean;
import com.brinoren.sfs.libapi.bean.request.SetDebugModeStatusRequestBean;
import com.brinoren.sfs.libapi.bean.request.SetPushStatusRequestBean;
import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusInAppRequestBean;
import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusRequestBean;
import com.brinoren.sfs.libapi.bean.request.SwitchBlockMemberRequestBean;
import com.brinoren.sfs.libapi.bean.request.UpdateMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.ValidateGamePurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.request.annual.GetSubscriptionProductsRequestBean;
import com.brinoren.sfs.libapi.bean.request.annual.GetSubscriptionStatusNewRequestBean;
import com.brinoren.sfs.libapi.bean.request.annual.NotifyDowngradeSubscriptionRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.BeginDownloadRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.BeginProductPurchaseV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.ContentsListRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.DeleteCollectionV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.DeleteFCTFeedCommentV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.DeleteFCTFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.FCTFollowMemberFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.FCTFollowTagFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetAppstartImageRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetBadgeListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetBookSeriesListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCollectionListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCommentedFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsRelatedFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsViewingHistoryListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCpiMemberStatusRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetDeliveryMovieListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetEnqueteDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetEnqueteListRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTFeedCommentListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTFeedDetailV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTFeedExtraInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTMemberFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTTagFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTTagListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTUserFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFeedReadingHistoryListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFiretvTopInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFollowTagListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetGoodsDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetGoodsListRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetIineContentsListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetIineContentsUserListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetIineFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetMusicAlbumListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetNotificationV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetPopupInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetPresentDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetPresentListRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetRegistCpiDialogRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetRegistrationImageRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSFSUserInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetStampListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSubscriptionImageRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSuggestV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetTagFollowUserListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetUserFeedListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.ListDownloadDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.LiveDetailV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.NotificationRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.NotifyDownloadRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.NotifyProductPurchaseV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostEnqueteApplicantRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedCommentV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostGoodsApplicantRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostPresentApplicantRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.RegistBadgeV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.RegistCheckGameUserNoRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.RegistCollectionV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchContentsV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchOfficialFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchTagV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchUserV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchContentsIineV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchFCTFeedIineV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SyncDownloadListRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.UnregistDownloadDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.UserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.response.AddPlaylistToFavoriteResponseBean;
import com.brinoren.sfs.libapi.bean.response.AvailableModuleResponseBean;
import com.brinoren.sfs.libapi.bean.response.BeginProductPurchaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BlockMemberListResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookPlayParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.libapi.bean.response.ComingSoonMovieListResponseBean;
import com.brinoren.sfs.libapi.bean.response.CompletionDownloadResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmDeliveryMusicTrackResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmPlayMusicTrackResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmPurchaseTransactionResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmTakeoverCodeResponseBean;
import com.brinoren.sfs.libapi.bean.response.ContactTypeResponseBean;
import com.brinoren.sfs.libapi.bean.response.ContentsPurchaseListResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedCommentResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeliveryMovieListResponseBean;
import com.brinoren.sfs.libapi.bean.response.DownloadContentsListResponseBean;
import com.brinoren.sfs.libapi.bean.response.DownloadURLResponseBean;
import com.brinoren.sfs.libapi.bean.response.EndingSoonMovieListResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventListResponseBean;
import com.brinoren.sfs.libapi.bean.response.ExecuteTakeoverResponseBean;
import com.brinoren.sfs.libapi.bean.response.ExternalIdLogoutResponseBean;
import com.brinoren.sfs.libapi.bean.response.ExternalIdSPLoginResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTActivityListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFavoriteFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedCommentListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedIineListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTMyFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationCountResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTOfficialFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTabListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTUserFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FavoriteMemberListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetCollectionUserListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetContentsPostedFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetDebugModeStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTFollowFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTIineUserListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTRecommendedFollowResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFollowingUserListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetMusicPlaylistPostedFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetMypageActivityResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetNotificationListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetNotificationUnreadCountResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetPhotoCustomAlbumPostedFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetPushStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetTranslateFeedResponseBean;
import com.brinoren.sfs.libapi.bean.response.IconListResponseBean;
import com.brinoren.sfs.libapi.bean.response.LatestContentsUpdateResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveListResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveTicketResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberPurchaseListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MembersInfoResponseBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MessageCardListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MetaTagListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicFavoritePlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicGenreListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifyProductPurchaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifySubscriptionResponseBean;
import com.brinoren.sfs.libapi.bean.response.OrderCodeItemResponseBean;
import com.brinoren.sfs.libapi.bean.response.OrderCodeSubscriptionResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumListResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedCommentResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedResponseBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTReportResponseBean;
import com.brinoren.sfs.libapi.bean.response.ProductPurchaseListResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistBlackDeviceResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistContactResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistContentsViewingHistoryResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistDeviceResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistFavoriteMemberResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistMovieHistoryResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistNotificationHistoryResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistPhotoCustomAlbumResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistSFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistTagSelectedResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegisterGamePurchaseInfoResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegisterTakeoverCodeResponseBean;
import com.brinoren.sfs.libapi.bean.response.RemovePlaylistFromFavoriteResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSBindBNIDResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSOnestopResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSPCLoginResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSResignBNIDResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSSessionCheckResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUnbindBNIDResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.bean.response.SSOCodeResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchContentsResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchMusicPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.SearchPhotoCustomAlbumResponseBean;
import com.brinoren.sfs.libapi.bean.response.SendOrderingMailResponseBean;
import com.brinoren.sfs.libapi.bean.response.SetDebugModeStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.SetPushStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.SwitchBlockMemberResponseBean;
import com.brinoren.sfs.libapi.bean.response.UpdateMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.ValidateGamePurchaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.GetSubscriptionProductsResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.GetSubscriptionStatusNewResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.NotifyDowngradeSubscriptionResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.BeginDownloadResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.BeginProductPurchaseV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.ContentsListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteCollectionV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteFCTFeedCommentV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteFCTFeedV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFollowMemberFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFollowTagFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetAppstartImageResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetBadgeListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetBookSeriesListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCollectionListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCommentedFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsRelatedFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsViewingHistoryListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCpiMemberStatusResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetDeliveryMovieListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedCommentListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedDetailV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTFeedExtraInfoV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTTagFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTTagListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTUserFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFeedReadingHistoryListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFiretvTopInfoV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFollowTagListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineContentsListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineContentsUserListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetIineFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetMusicAlbumListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetNotificationV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPopupInfoResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPushStatusV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetRegistCpiDialogResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetRegistrationImageResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetStampListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSubscriptionImageResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSuggestV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetTagFollowUserListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetUserFeedListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.ListDownloadDeviceResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.LiveDetailV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotificationResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotifyDownloadResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotifyProductPurchaseV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostEnqueteApplicantResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostFCTFeedCommentV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostFCTFeedV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostGoodsApplicantResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostPresentApplicantResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistBadgeV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistCheckGameUserNoResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistCollectionV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchContentsV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchFeedV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchOfficialFeedV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchTagV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchUserV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SetPushStatusV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchContentsIineV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchFCTFeedIineV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SyncDownloadListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.UnregistDownloadDeviceResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.UserInfoResponseBean;

import org.w3c.dom.Element;
import com.brinoren.sfs.libapi.bean.request.GetCountryCdRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistCountryCdRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistCountryCdResponseBean;

/**
 * Has only static methods and no fields, so nothing here carries state, and each call looks up the
 * controller through getInstance at the moment it runs. Every public method declares throws
 * Exception and catches nothing. Network, parse or server failures raised by the controller
 * therefore reach the caller unchanged, and the method returns no value in that case.
 */
public class APIRequestHelper {
    /**
     * The BookSeriesListResponseBean class literal fixes the result type, so changing it here
     * changes the type every caller receives.
     */
    public static BookSeriesListResponseBean fetchBookSeriesList(BookSeriesListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(BookSeriesListResponseBean.class, bean);
    }

    /**
     * The bean goes to the controller as given, and no field is checked or filled in here, so any
     * validation happens in the controller or on the server.
     */
    public static BookPlayParamResponseBean fetchBookPlayParam(BookPlayParamRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(BookPlayParamResponseBean.class, bean);
    }

    /**
     * Detail counterpart of fetchBookSeriesList. The two calls are independent, so this class does
     * not require a series list before a detail is fetched.
     */
    public static BookSeriesDetailResponseBean fetchBookSeriesDetail(BookSeriesDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(BookSeriesDetailResponseBean.class, bean);
    }

    /**
     * The controller's AvailableModuleResponseBean is returned as is, and this class caches
     * nothing between calls.
     */
    public static AvailableModuleResponseBean fetchAvailableModule(AvailableModuleRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(AvailableModuleResponseBean.class, bean);
    }

    /**
     * Shares a naming pattern with fetchEndingSoonMovieList, but each has its own request and
     * response types and neither depends on the other.
     */
    public static ComingSoonMovieListResponseBean fetchComingSoonMovieList(ComingSoonMovieListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ComingSoonMovieListResponseBean.class, bean);
    }

    /**
     * Takes a root-package bean and has no link in this class to the renewal download calls
     * further down, such as fetchBeginDownload and fetchNotifyDownload, which take different bean
     * types.
     */
    public static CompletionDownloadResponseBean fetchCompletionDownload(CompletionDownloadRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(CompletionDownloadResponseBean.class, bean);
    }

    /**
     * Registers through its own bean. The helper does not require fetchContactType to be called
     * first.
     */
    public static RegistContactResponseBean fetchRegistContact(RegistContactRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistContactResponseBean.class, bean);
    }

    /**
     * ContactTypeRequestBean appears in this signature only, so this is the single route for that
     * bean type.
     */
    public static ContactTypeResponseBean fetchContactType(ContactTypeRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ContactTypeResponseBean.class, bean);
    }

    /**
     * One of three purchase-list calls, with fetchMemberPurchase and fetchProductPurchaseList.
     * Each takes and returns its own types, so passing the wrong bean fails at compile time rather
     * than reaching another endpoint.
     */
    public static ContentsPurchaseListResponseBean fetchContentsPurchaseList(ContentsPurchaseListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ContentsPurchaseListResponseBean.class, bean);
    }

    /**
     * Root-package version. The renewal equivalent, fetchDeleteFCTFeedCommentV2, has a different
     * name, so both stay callable and the caller picks the endpoint.
     */
    public static DeleteFCTFeedCommentResponseBean fetchDeleteFCTFeedComment(DeleteFCTFeedCommentRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(DeleteFCTFeedCommentResponseBean.class, bean);
    }

    /**
     * Its renewal counterpart fetchDeleteFCTFeedV2 returns a different response class, so code
     * that moves from one to the other must also change the type it reads.
     */
    public static DeleteFCTFeedResponseBean fetchDeleteFCTFeed(DeleteFCTFeedRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(DeleteFCTFeedResponseBean.class, bean);
    }

    /**
     * Root-package download list. fetchSyncDownloadList is a separate renewal call with different
     * types.
     */
    public static DownloadContentsListResponseBean fetchDownloadContentsList(DownloadContentsListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(DownloadContentsListResponseBean.class, bean);
    }

    /**
     * The result stays wrapped in DownloadURLResponseBean. Unlike getCntryC, this method does not
     * unwrap any value itself.
     */
    public static DownloadURLResponseBean fetchDownloadURL(DownloadURLRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(DownloadURLResponseBean.class, bean);
    }

    /**
     * Mirrors fetchComingSoonMovieList with separate bean types. Nothing here batches requests, so
     * a caller that wants both lists makes two calls.
     */
    public static EndingSoonMovieListResponseBean fetchEndingSoonMovieList(EndingSoonMovieListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(EndingSoonMovieListResponseBean.class, bean);
    }

    /**
     * The overload of the same name further down takes the renewal FCTFeedCommentListRequestBean.
     * Java picks between them by the argument's declared type, so a root bean always lands here
     * and yields the root response class.
     */
    public static FCTFeedCommentListResponseBean fetchFCTFeedCommentList(FCTFeedCommentListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTFeedCommentListResponseBean.class, bean);
    }

    /**
     * Root-package version. An overload of the same name takes the renewal
     * FCTFeedDetailRequestBean, and fetchGetFCTFeedDetailV2 is a third route, so three distinct
     * request types reach feed detail.
     */
    public static FCTFeedDetailResponseBean fetchFCTFeedDetail(FCTFeedDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTFeedDetailResponseBean.class, bean);
    }

    /**
     * Only the bean is forwarded. This class adds no user or session data of its own.
     */
    public static FCTMyFeedListResponseBean fetchFCTMyFeedList(FCTMyFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTMyFeedListResponseBean.class, bean);
    }

    /**
     * Separate from fetchSearchOfficialFeedV2, which takes renewal beans and returns its own
     * response type.
     */
    public static FCTOfficialFeedListResponseBean fetchFCTOfficialFeedList(FCTOfficialFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTOfficialFeedListResponseBean.class, bean);
    }

    /**
     * A renewal-package overload shares this name. A literal null argument would be ambiguous
     * between the two and fail to compile, so callers pass a typed bean or cast.
     */
    public static FCTTagFeedListResponseBean fetchFCTTagFeedList(FCTTagFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTTagFeedListResponseBean.class, bean);
    }

    /**
     * A renewal overload shares this name, and fetchGetFCTTagListV2 is another tag-list route with
     * its own types.
     */
    public static FCTTagListResponseBean fetchFCTTagList(FCTTagListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTTagListResponseBean.class, bean);
    }

    /**
     * Root-package variant. The renewal overload of this name and fetchGetFCTUserFeedListV2 return
     * different response classes, so results from the three routes are not interchangeable.
     */
    public static FCTUserFeedListResponseBean fetchFCTUserFeedList(FCTUserFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTUserFeedListResponseBean.class, bean);
    }

    /**
     * The result comes back wrapped in FlexHtmlUrlResponseBean, and no string is pulled out here.
     */
    public static FlexHtmlUrlResponseBean fetchFlexHtmlUrl(FlexHtmlUrlRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FlexHtmlUrlResponseBean.class, bean);
    }

    /**
     * Read side of the root push pair with fetchSetPushStatus. The V2 pair, fetchGetPushStatusV2
     * and fetchSetPushStatusV2, uses renewal types, so a get from one pair and a set from the
     * other go through different beans.
     */
    public static GetPushStatusResponseBean fetchGetPushStatus(GetPushStatusRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetPushStatusResponseBean.class, bean);
    }

    /**
     * Root-package version. fetchLiveDetailV2 is the renewal route, with its own request and
     * response types.
     */
    public static LiveDetailResponseBean fetchLiveDetail(LiveDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(LiveDetailResponseBean.class, bean);
    }

    /**
     * No paging or filtering is added here beyond what the request bean already carries.
     */
    public static LiveListResponseBean fetchLiveList(LiveListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(LiveListResponseBean.class, bean);
    }

    /**
     * First of two live-parameter calls. fetchLiveParamV2 takes a different request type under a
     * different name, so the two are not overloads.
     */
    public static LiveParamResponseBean fetchLiveParam(LiveParamRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(LiveParamResponseBean.class, bean);
    }

    /**
     * Both its V2 request and response types come from the root package, not the renewal one.
     */
    public static LiveParamV2ResponseBean fetchLiveParamV2(LiveParamV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(LiveParamV2ResponseBean.class, bean);
    }

    /**
     * Independent of fetchLiveParam and fetchLiveParamV2. This class enforces no order among the
     * live calls.
     */
    public static LiveTicketResponseBean fetchLiveTicket(LiveTicketRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(LiveTicketResponseBean.class, bean);
    }

    /**
     * The MemberCertResponseBean is returned without being inspected, so any status it holds is
     * for the caller to check.
     */
    public static MemberCertResponseBean fetchMemberCert(MemberCertRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MemberCertResponseBean.class, bean);
    }

    /**
     * Takes MemberPurchaseListRequestBean and returns MemberPurchaseListResponseBean. The method
     * name and the type names differ, so search by type when looking for callers.
     */
    public static MemberPurchaseListResponseBean fetchMemberPurchase(MemberPurchaseListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MemberPurchaseListResponseBean.class, bean);
    }

    /**
     * Separate from fetchUserInfo and fetchSFSUserInfo, which each take their own request type.
     */
    public static MembersInfoResponseBean fetchMembersInfo(MembersInfoRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MembersInfoResponseBean.class, bean);
    }

    /**
     * Shares MessageCardListResponseBean with fetchMessageCardV2List, so code that reads the
     * result can serve either call.
     */
    public static MessageCardListResponseBean fetchMessageCardList(MessageCardListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MessageCardListResponseBean.class, bean);
    }

    /**
     * Takes MessageCardListV2RequestBean but asks requestBean for the same
     * MessageCardListResponseBean as the non-V2 call, so callers of either method read one type.
     */
    public static MessageCardListResponseBean fetchMessageCardV2List(MessageCardListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MessageCardListResponseBean.class, bean);
    }

    /**
     * Separate from the FCT tag calls, which use their own request and response types.
     */
    public static MetaTagListResponseBean fetchMetaTagList(MetaTagListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MetaTagListResponseBean.class, bean);
    }

    /**
     * The movie list calls (delivery, coming soon, ending soon) are separate requests, and nothing
     * here links their results to this detail call.
     */
    public static MovieDetailResponseBean fetchMovieDetail(MovieDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MovieDetailResponseBean.class, bean);
    }

    /**
     * Has no renewal-package overload, unlike fetchMusicAlbumList.
     */
    public static MusicAlbumDetailResponseBean fetchMusicAlbumDetail(MusicAlbumDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MusicAlbumDetailResponseBean.class, bean);
    }

    /**
     * A renewal overload takes the renewal MusicAlbumListRequestBean, and fetchGetMusicAlbumListV2
     * is a third album-list route. Each returns its own response class.
     */
    public static MusicAlbumListResponseBean fetchMusicAlbumList(MusicAlbumListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MusicAlbumListResponseBean.class, bean);
    }

    /**
     * One of two order-code calls. fetchOrderCodeSubscription takes a different request type, so
     * the method called, not any field of the bean, decides which endpoint is used.
     */
    public static OrderCodeItemResponseBean fetchOrderCodeItem(OrderCodeItemRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(OrderCodeItemResponseBean.class, bean);
    }

    /**
     * Nothing here ties this call to fetchSendOrderingMail, so any follow-up mail request is a
     * separate call.
     */
    public static OrderCodeSubscriptionResponseBean fetchOrderCodeSubscription(OrderCodeSubscriptionRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(OrderCodeSubscriptionResponseBean.class, bean);
    }

    /**
     * The helper does not check that an order code was obtained before this mail request is sent.
     */
    public static SendOrderingMailResponseBean fetchSendOrderingMail(SendOrderingMailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SendOrderingMailResponseBean.class, bean);
    }

    /**
     * Root-package photo album detail. Custom albums go through fetchPhotoCustomAlbumDetail, with
     * separate types.
     */
    public static PhotoAlbumDetailResponseBean fetchPhotoAlbumDetail(PhotoAlbumDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PhotoAlbumDetailResponseBean.class, bean);
    }

    /**
     * First of two player-parameter calls. fetchPlayerV2Param takes PlayerParamV2RequestBean, also
     * from the root package, and returns PlayerParamV2ResponseBean.
     */
    public static PlayerParamResponseBean fetchPlayerParam(PlayerParamRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PlayerParamResponseBean.class, bean);
    }

    /**
     * The code stays inside SSOCodeResponseBean and is not extracted or stored by this class.
     */
    public static SSOCodeResponseBean fetchSSOCode(SSOCodeRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SSOCodeResponseBean.class, bean);
    }

    /**
     * Root-package comment post. fetchPostFCTFeedCommentV2 is the renewal equivalent, with its own
     * types.
     */
    public static PostFCTFeedCommentResponseBean fetchPostFCTFeedComment(PostFCTFeedCommentRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PostFCTFeedCommentResponseBean.class, bean);
    }

    /**
     * This class keeps no session state, so each session check goes through the controller again.
     */
    public static SFSSessionCheckResponseBean fetchSFSSessionCheck(SFSSessionCheckRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SFSSessionCheckResponseBean.class, bean);
    }

    /**
     * Root-package feed post. fetchPostFCTFeedV2 is the renewal route.
     */
    public static PostFCTFeedResponseBean fetchPostFCTFeed(PostFCTFeedRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PostFCTFeedResponseBean.class, bean);
    }

    /**
     * The helper does not track which purchase was begun. The bean and the controller are the only
     * sources of whatever identifies the transaction.
     */
    public static ConfirmPurchaseTransactionResponseBean fetchConfirmPurchaseTransaction(ConfirmPurchaseTransactionRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ConfirmPurchaseTransactionResponseBean.class, bean);
    }

    /**
     * Root search. fetchSearchContentsV2 takes a renewal bean and returns
     * SearchContentsV2ResponseBean.
     */
    public static SearchContentsResponseBean fetchSearchContents(SearchContentsRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SearchContentsResponseBean.class, bean);
    }

    /**
     * Write side paired with fetchGetPushStatus. The response is returned as is, so checking that
     * the setting took effect is left to the caller.
     */
    public static SetPushStatusResponseBean fetchSetPushStatus(SetPushStatusRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SetPushStatusResponseBean.class, bean);
    }

    /**
     * No credentials or login results are stored or reused by this class.
     */
    public static SFSPCLoginResponseBean fetchSFSPCLogin(SFSPCLoginRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SFSPCLoginResponseBean.class, bean);
    }

    /**
     * No other method takes SFSOnestopRequestBean.
     */
    public static SFSOnestopResponseBean fetchSFSOnestop(SFSOnestopRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SFSOnestopResponseBean.class, bean);
    }

    /**
     * One of three subscription-status calls: this one, fetchSubscriptionStatusInApp, and the
     * annual-package fetchGetSubscriptionStatusNew. Each has its own request and response types.
     */
    public static SubscriptionStatusResponseBean fetchSubscriptionStatus(SubscriptionStatusRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SubscriptionStatusResponseBean.class, bean);
    }

    /**
     * A renewal overload of this name sits further down, and fetchGetDeliveryMovieListV2 is a
     * third route. The argument's compile-time type, not its runtime class, picks between the
     * overloads.
     */
    public static DeliveryMovieListResponseBean fetchDeliveryMovieList(DeliveryMovieListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(DeliveryMovieListResponseBean.class, bean);
    }

    /**
     * The overload of this name that takes PhotoAlbumListV2RequestBean returns
     * PhotoAlbumListV2ResponseBean, so a caller holding the V2 bean reaches that one under the
     * same name.
     */
    public static PhotoAlbumListResponseBean fetchPhotoAlbumList(PhotoAlbumListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PhotoAlbumListResponseBean.class, bean);
    }

    /**
     * fetchRegistBlackDevice is a separate call with its own bean, and nothing here chooses
     * between the two.
     */
    public static RegistDeviceResponseBean fetchRegistDevice(RegistDeviceRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistDeviceResponseBean.class, bean);
    }

    /**
     * Independent of fetchRegistDevice in this class, and neither call requires the other.
     */
    public static RegistBlackDeviceResponseBean fetchRegistBlackDevice(RegistBlackDeviceRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistBlackDeviceResponseBean.class, bean);
    }

    /**
     * The annual-package fetchNotifyDowngradeSubscription is a different call with its own types.
     */
    public static NotifySubscriptionResponseBean fetchNotifySubscription(NotifySubscriptionRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(NotifySubscriptionResponseBean.class, bean);
    }

    /**
     * An overload taking NotifyProductPurchaseV2RequestBean shares this name. A root bean comes
     * here and a V2 bean goes there, and each gets its own response class.
     */
    public static NotifyProductPurchaseResponseBean fetchNotifyProductPurchase(NotifyProductPurchaseRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(NotifyProductPurchaseResponseBean.class, bean);
    }

    /**
     * Root-package in-app variant among the subscription-status calls.
     */
    public static SubscriptionStatusInAppResponseBean fetchSubscriptionStatusInApp(SubscriptionStatusInAppRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SubscriptionStatusInAppResponseBean.class, bean);
    }

    /**
     * The name orders its words differently from fetchBeginProductPurchase, which takes the
     * renewal BeginProductPurchaseV2RequestBean. They are not overloads, so each bean type must go
     * through its own name.
     */
    public static BeginProductPurchaseResponseBean fetchBeginPurchaseProduct(BeginProductPurchaseRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(BeginProductPurchaseResponseBean.class, bean);
    }

    /**
     * Whether anything changed is read from the returned bean by the caller; nothing is compared
     * here.
     */
    public static LatestContentsUpdateResponseBean fetchLatestContentsUpdate(LatestContentsUpdateRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(LatestContentsUpdateResponseBean.class, bean);
    }

    /**
     * Read call paired with fetchRegistSFSUserInfo. fetchGetSFSUserInfoV2 is the renewal read,
     * with separate types.
     */
    public static SFSUserInfoResponseBean fetchSFSUserInfo(SFSUserInfoRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SFSUserInfoResponseBean.class, bean);
    }

    /**
     * No local copy of user info is updated, so a caller that needs fresh data calls a read method
     * afterwards.
     */
    public static RegistSFSUserInfoResponseBean fetchRegistSFSUserInfo(RegistSFSUserInfoRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistSFSUserInfoResponseBean.class, bean);
    }

    /**
     * fetchRegistContentsViewingHistory is a separate history call with its own types.
     */
    public static RegistMovieHistoryResponseBean fetchRegistMovieHistory(RegistMovieHistoryRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistMovieHistoryResponseBean.class, bean);
    }

    /**
     * Its response type is distinct from MessageCardListResponseBean, so list results and detail
     * results are read differently.
     */
    public static MessageCardDetailResponseBean fetchMessageCardDetail(MessageCardDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MessageCardDetailResponseBean.class, bean);
    }

    /**
     * List side of the event pair with fetchEventDetail. The two calls share no types.
     */
    public static EventListResponseBean fetchEventList(EventListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(EventListResponseBean.class, bean);
    }

    /**
     * The method takes no argument besides the bean, so the bean alone identifies the event.
     */
    public static EventDetailResponseBean fetchEventDetail(EventDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(EventDetailResponseBean.class, bean);
    }

    /**
     * Third purchase-list call, after the contents and member variants, with its own types.
     */
    public static ProductPurchaseListResponseBean fetchProductPurchaseList(ProductPurchaseListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ProductPurchaseListResponseBean.class, bean);
    }

    /**
     * No other method accepts FCTTabListRequestBean.
     */
    public static FCTTabListResponseBean fetchFCTTabList(FCTTabListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTTabListResponseBean.class, bean);
    }

    /**
     * The bean goes through as given, with no removal of duplicates or validation of the selection
     * here.
     */
    public static RegistTagSelectedResponseBean fetchRegistTagSelected(RegistTagSelectedRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistTagSelectedResponseBean.class, bean);
    }

    /**
     * Root-package favorite feed list, with no renewal overload.
     */
    public static FCTFavoriteFeedListResponseBean fetchFCTFavoriteFeedList(FCTFavoriteFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTFavoriteFeedListResponseBean.class, bean);
    }

    /**
     * Read side paired with fetchRegistFavoriteMember. This list is not refreshed here after a
     * registration.
     */
    public static FavoriteMemberListResponseBean fetchFavoriteMemberList(FavoriteMemberListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FavoriteMemberListResponseBean.class, bean);
    }

    /**
     * Root-package Iine list. fetchGetIineFeedListV2 and fetchGetFCTIineUserList are separate
     * routes with their own types.
     */
    public static FCTFeedIineListResponseBean fetchFCTFeedIineList(FCTFeedIineListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTFeedIineListResponseBean.class, bean);
    }

    /**
     * The matching count comes from fetchFCTNotificationCount in a separate request.
     */
    public static FCTNotificationListResponseBean fetchFCTNotificationList(FCTNotificationListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTNotificationListResponseBean.class, bean);
    }

    /**
     * fetchGetMypageActivity is a different activity call with separate types.
     */
    public static FCTActivityListResponseBean fetchFCTActivityList(FCTActivityListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTActivityListResponseBean.class, bean);
    }

    /**
     * The request bean is forwarded untouched and the response is not inspected.
     */
    public static IconListResponseBean fetchIconList(IconListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(IconListResponseBean.class, bean);
    }

    /**
     * Separate from fetchFCTNotificationList. A count and a list fetched one after the other may
     * disagree if data changes between the two requests.
     */
    public static FCTNotificationCountResponseBean fetchFCTNotificationCount(FCTNotificationCountRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTNotificationCountResponseBean.class, bean);
    }

    /**
     * No local favorite list is kept, so nothing is updated here after the call.
     */
    public static RegistFavoriteMemberResponseBean fetchRegistFavoriteMember(RegistFavoriteMemberRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistFavoriteMemberResponseBean.class, bean);
    }

    /**
     * Unbind call in the BNID group, alongside fetchSFSBindBNID, fetchSFSBindBNIDPost and
     * fetcSFSResignBNID. The helper keeps no binding state, so their order is up to callers.
     */
    public static SFSUnbindBNIDResponseBean fetcSFSUnbindBNID(SFSUnbindBNIDRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SFSUnbindBNIDResponseBean.class, bean);
    }

    /**
     * Shares SFSBindBNIDResponseBean with fetchSFSBindBNIDPost, so one result type handles both
     * bind variants.
     */
    public static SFSBindBNIDResponseBean fetchSFSBindBNID(SFSBindBNIDRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SFSBindBNIDResponseBean.class, bean);
    }

    /**
     * Sends SFSBindBNIDPostRequestBean but asks for SFSBindBNIDResponseBean, the same type as
     * fetchSFSBindBNID. Only the request type differs between the two.
     */
    public static SFSBindBNIDResponseBean fetchSFSBindBNIDPost(SFSBindBNIDPostRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SFSBindBNIDResponseBean.class, bean);
    }

    /**
     * As with the unbind call, nothing here checks that a binding exists before the request is
     * sent.
     */
    public static SFSResignBNIDResponseBean fetcSFSResignBNID(SFSResignBNIDRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SFSResignBNIDResponseBean.class, bean);
    }

    /**
     * fetchGenreList is a separate root genre call with different types.
     */
    public static MusicGenreListResponseBean fetchMusicGenreList(MusicGenreListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MusicGenreListResponseBean.class, bean);
    }

    /**
     * Shares MusicMyPlaylistListResponseBean with fetchMusicPlaylistList, so both calls return the
     * same type.
     */
    public static MusicMyPlaylistListResponseBean fetchMusicMyPlaylistList(MusicMyPlaylistListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MusicMyPlaylistListResponseBean.class, bean);
    }

    /**
     * Takes the root-package MusicPlaylistListV2RequestBean and returns
     * MusicMyPlaylistListResponseBean, the same response type as fetchMusicMyPlaylistList.
     */
    public static MusicMyPlaylistListResponseBean fetchMusicPlaylistList(MusicPlaylistListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MusicMyPlaylistListResponseBean.class, bean);
    }

    /**
     * Read side of favorites. fetchAddPlaylistToFavorite and fetchRemovePlaylistFromFavorite are
     * the separate add and remove calls.
     */
    public static MusicFavoritePlaylistListResponseBean fetchMusicFavoritePlaylistList(MusicFavoritePlaylistListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MusicFavoritePlaylistListResponseBean.class, bean);
    }

    /**
     * The bean alone identifies the playlist, and this class makes no ownership check.
     */
    public static MusicPlaylistDetailResponseBean fetchMusicPlaylistDetail(MusicPlaylistDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(MusicPlaylistDetailResponseBean.class, bean);
    }

    /**
     * Create step of the my-playlist group with fetchUpdateMyPlaylist and fetchDeleteMyPlaylist.
     * Each is a single request with no local bookkeeping.
     */
    public static RegistMyPlaylistResponseBean fetchRegistMyPlaylist(RegistMyPlaylistRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistMyPlaylistResponseBean.class, bean);
    }

    /**
     * The helper does not require an earlier fetchRegistMyPlaylist before an update is sent.
     */
    public static UpdateMyPlaylistResponseBean fetchUpdateMyPlaylist(UpdateMyPlaylistRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(UpdateMyPlaylistResponseBean.class, bean);
    }

    /**
     * Lists fetched before the delete are not touched by this class and may be out of date
     * afterwards.
     */
    public static DeleteMyPlaylistResponseBean fetchDeleteMyPlaylist(DeleteMyPlaylistRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(DeleteMyPlaylistResponseBean.class, bean);
    }

    /**
     * Nothing here tracks current favorites, so an add for a playlist that is already a favorite
     * is still sent.
     */
    public static AddPlaylistToFavoriteResponseBean fetchAddPlaylistToFavorite(AddPlaylistToFavoriteRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(AddPlaylistToFavoriteResponseBean.class, bean);
    }

    /**
     * Removing a playlist that is not a favorite is likewise sent without a check.
     */
    public static RemovePlaylistFromFavoriteResponseBean fetchRemovePlaylistFromFavorite(RemovePlaylistFromFavoriteRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RemovePlaylistFromFavoriteResponseBean.class, bean);
    }

    /**
     * One of two track confirmation calls. fetchConfirmDeliveredMusicTrack takes
     * ConfirmDeliveryMusicTrackRequestBean and returns its own type.
     */
    public static ConfirmPlayMusicTrackResponseBean fetchConfirmPlayMusicTrack(ConfirmPlayMusicTrackRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ConfirmPlayMusicTrackResponseBean.class, bean);
    }

    /**
     * The method name says Delivered while its types say Delivery, so search by
     * ConfirmDeliveryMusicTrack when tracing callers.
     */
    public static ConfirmDeliveryMusicTrackResponseBean fetchConfirmDeliveredMusicTrack(ConfirmDeliveryMusicTrackRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ConfirmDeliveryMusicTrackResponseBean.class, bean);
    }

    /**
     * Login half of the pair with fetchExternalIdLogout. No login state is kept, so this class
     * does not stop a logout without a prior login.
     */
    public static ExternalIdSPLoginResponseBean fetchExternalIdSPLogin(ExternalIdSPLoginRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ExternalIdSPLoginResponseBean.class, bean);
    }

    /**
     * No local session data is cleared by this class when logging out.
     */
    public static ExternalIdLogoutResponseBean fetchExternalIdLogout(ExternalIdLogoutRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ExternalIdLogoutResponseBean.class, bean);
    }

    /**
     * Read side paired with fetchSwitchBlockMember.
     */
    public static BlockMemberListResponseBean fetchBlockMemberList(BlockMemberListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(BlockMemberListResponseBean.class, bean);
    }

    /**
     * This class keeps no block list, so the bean and the server decide which state results.
     */
    public static SwitchBlockMemberResponseBean fetchSwitchBlockMember(SwitchBlockMemberRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SwitchBlockMemberResponseBean.class, bean);
    }

    /**
     * The report is sent once per call, with no retry or rate limit applied here.
     */
    public static PostFCTReportResponseBean fetchPostFCTReport(PostFCTReportRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PostFCTReportResponseBean.class, bean);
    }

    /**
     * Root notification list. The renewal calls fetchNotification and fetchGetNotificationV2 use
     * different types.
     */
    public static GetNotificationListResponseBean fetchGetNotificationList(GetNotificationListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetNotificationListResponseBean.class, bean);
    }

    /**
     * Takes GetNotificationUnreadCountRequestBean. The shorter method name leaves out
     * Notification, so search by type to find callers.
     */
    public static GetNotificationUnreadCountResponseBean fetchGetUnreadCount(GetNotificationUnreadCountRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetNotificationUnreadCountResponseBean.class, bean);
    }

    /**
     * Each call sends another request, with no removal of repeats here.
     */
    public static RegistNotificationHistoryResponseBean fetchRegistNotificationHistory(RegistNotificationHistoryRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistNotificationHistoryResponseBean.class, bean);
    }

    /**
     * Write side of the country code pair. Unlike getCntryC, it goes through requestBean and
     * returns a typed bean.
     */
    public static RegistCountryCdResponseBean fetchRegistCountryCd(RegistCountryCdRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistCountryCdResponseBean.class, bean);
    }

    /**
     * Bypasses requestBean: it asks the controller for XML at bean.getRequestURI() and returns the
     * text of the first country_code element below the root, found through getChildren. The bean
     * supplies only its URI. Example: a root containing a country_code element with text X returns
     * "X". If there is no such element, or the element is empty, getChildren throws
     * NullPointerException.
     */
    public static String getCntryC(GetCountryCdRequestBean bean) throws Exception {
        return getChildren(HttpController.getInstance().requestXML(bean.getRequestURI()).getDocumentElement(), "country_code");
    }

    /**
     * Root-package collection user list. The renewal collection calls (list, regist and delete V2)
     * use separate types.
     */
    public static GetCollectionUserListResponseBean fetchGetCollectionUserList(GetCollectionUserListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetCollectionUserListResponseBean.class, bean);
    }

    /**
     * Returns the value of the first child node of the first findName element below node, in
     * document order and at any depth. getElementsByTagName matches descendants only, so node
     * itself is never matched. If no element matches, item(0) is null and the chain throws
     * NullPointerException, and so does an element with no children. A text first child is
     * returned untrimmed, and only that node, so text split across several nodes comes back cut
     * short. An element as first child yields null.
     */
    private static String getChildren(Element node, String findName) {
        return ((Element) node.getElementsByTagName(findName).item(0)).getFirstChild().getNodeValue();
    }

    /**
     * Renewal overload of fetchFCTUserFeedList. Fully qualified names are needed because the
     * imported types with the same simple names are the root ones.
     */
    public static com.brinoren.sfs.libapi.bean.response.renewal.FCTUserFeedListResponseBean fetchFCTUserFeedList(com.brinoren.sfs.libapi.bean.request.renewal.FCTUserFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(com.brinoren.sfs.libapi.bean.response.renewal.FCTUserFeedListResponseBean.class, bean);
    }

    /**
     * Renewal-package call with its own types, and no overload shares its name.
     */
    public static FCTFollowTagFeedListResponseBean fetchFCTFollowTagFeedList(FCTFollowTagFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTFollowTagFeedListResponseBean.class, bean);
    }

    /**
     * Renewal sibling of fetchFCTFollowTagFeedList. The two responses are separate types, so
     * combining both feeds is left to the caller.
     */
    public static FCTFollowMemberFeedListResponseBean fetchFCTFollowMemberFeedList(FCTFollowMemberFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(FCTFollowMemberFeedListResponseBean.class, bean);
    }

    /**
     * Renewal overload, chosen only when the argument's static type is the renewal
     * FCTTagFeedListRequestBean.
     */
    public static com.brinoren.sfs.libapi.bean.response.renewal.FCTTagFeedListResponseBean fetchFCTTagFeedList(com.brinoren.sfs.libapi.bean.request.renewal.FCTTagFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(com.brinoren.sfs.libapi.bean.response.renewal.FCTTagFeedListResponseBean.class, bean);
    }

    /**
     * Renewal overload returning the renewal FCTTagListResponseBean, written fully qualified so it
     * does not clash with the imported root type.
     */
    public static com.brinoren.sfs.libapi.bean.response.renewal.FCTTagListResponseBean fetchFCTTagList(com.brinoren.sfs.libapi.bean.request.renewal.FCTTagListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(com.brinoren.sfs.libapi.bean.response.renewal.FCTTagListResponseBean.class, bean);
    }

    /**
     * Takes renewal types. fetchSwitchTagFollowV2 is a separately named call with V2 types from
     * the same package, and both remain callable.
     */
    public static SwitchTagFollowResponseBean fetchSwitchTagFollow(SwitchTagFollowRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SwitchTagFollowResponseBean.class, bean);
    }

    /**
     * fetchGetContentsListV2 is a separate route with its own types.
     */
    public static ContentsListResponseBean fetchContentsList(ContentsListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ContentsListResponseBean.class, bean);
    }

    /**
     * Renewal overload. Its result is the renewal DeliveryMovieListResponseBean, a different class
     * from the root one despite the shared simple name.
     */
    public static com.brinoren.sfs.libapi.bean.response.renewal.DeliveryMovieListResponseBean fetchDeliveryMovieList(com.brinoren.sfs.libapi.bean.request.renewal.DeliveryMovieListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(com.brinoren.sfs.libapi.bean.response.renewal.DeliveryMovieListResponseBean.class, bean);
    }

    /**
     * Renewal overload. Its result type is the renewal MusicAlbumListResponseBean, so code written
     * against the root type cannot take it unchanged.
     */
    public static com.brinoren.sfs.libapi.bean.response.renewal.MusicAlbumListResponseBean fetchMusicAlbumList(com.brinoren.sfs.libapi.bean.request.renewal.MusicAlbumListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(com.brinoren.sfs.libapi.bean.response.renewal.MusicAlbumListResponseBean.class, bean);
    }

    /**
     * Renewal user info call, separate from fetchSFSUserInfo and fetchGetSFSUserInfoV2.
     */
    public static UserInfoResponseBean fetchUserInfo(UserInfoRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(UserInfoResponseBean.class, bean);
    }

    /**
     * Renewal notification call with its own types, distinct from fetchGetNotificationV2.
     */
    public static NotificationResponseBean fetchNotification(NotificationRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(NotificationResponseBean.class, bean);
    }

    /**
     * Renewal overload of fetchFCTFeedDetail, chosen by the renewal request type.
     */
    public static com.brinoren.sfs.libapi.bean.response.renewal.FCTFeedDetailResponseBean fetchFCTFeedDetail(com.brinoren.sfs.libapi.bean.request.renewal.FCTFeedDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(com.brinoren.sfs.libapi.bean.response.renewal.FCTFeedDetailResponseBean.class, bean);
    }

    /**
     * Renewal overload. fetchGetFCTFeedCommentListV2 is yet another comment-list route.
     */
    public static com.brinoren.sfs.libapi.bean.response.renewal.FCTFeedCommentListResponseBean fetchFCTFeedCommentList(com.brinoren.sfs.libapi.bean.request.renewal.FCTFeedCommentListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(com.brinoren.sfs.libapi.bean.response.renewal.FCTFeedCommentListResponseBean.class, bean);
    }

    /**
     * Its request and response types come from the root package, even though it sits among renewal
     * methods.
     */
    public static GetFCTRecommendedFollowResponseBean fetchGetFCTRecommendedFollow(GetFCTRecommendedFollowRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTRecommendedFollowResponseBean.class, bean);
    }

    /**
     * Write side of viewing history. fetchGetContentsViewingHistoryListV2 reads history with
     * separate types, and nothing here links the two.
     */
    public static RegistContentsViewingHistoryResponseBean fetchRegistContentsViewingHistory(RegistContentsViewingHistoryRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistContentsViewingHistoryResponseBean.class, bean);
    }

    /**
     * Shares GetFCTUserFeedListV2ResponseBean with fetchGetFCTMemberFeedListV2, so both feed lists
     * come back as one type.
     */
    public static GetFCTUserFeedListV2ResponseBean fetchGetFCTUserFeedListV2(GetFCTUserFeedListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTUserFeedListV2ResponseBean.class, bean);
    }

    /**
     * Sends GetFCTMemberFeedListV2RequestBean but asks for GetFCTUserFeedListV2ResponseBean. No
     * member-specific response type is used anywhere in this class.
     */
    public static GetFCTUserFeedListV2ResponseBean fetchGetFCTMemberFeedListV2(GetFCTMemberFeedListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTUserFeedListV2ResponseBean.class, bean);
    }

    /**
     * Differs in both request and response types from the two fetchFCTTagFeedList overloads.
     */
    public static GetFCTTagFeedListV2ResponseBean fetchGetFCTTagFeedListV2(GetFCTTagFeedListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTTagFeedListV2ResponseBean.class, bean);
    }

    /**
     * V2 tag list with renewal types, separate from both fetchFCTTagList overloads.
     */
    public static GetFCTTagListV2ResponseBean fetchGetFCTTagListV2(GetFCTTagListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTTagListV2ResponseBean.class, bean);
    }

    /**
     * The non-V2 fetchSwitchTagFollow stays callable, so the caller decides which endpoint to hit.
     */
    public static SwitchTagFollowV2ResponseBean fetchSwitchTagFollowV2(SwitchTagFollowV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SwitchTagFollowV2ResponseBean.class, bean);
    }

    /**
     * Extra feed data comes from fetchGetFCTFeedExtraInfoV2 in a separate request, so the caller
     * combines the two results.
     */
    public static GetFCTFeedDetailV2ResponseBean fetchGetFCTFeedDetailV2(GetFCTFeedDetailV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTFeedDetailV2ResponseBean.class, bean);
    }

    /**
     * Runs independently of the detail call, and nothing here requires the detail to be fetched
     * first.
     */
    public static GetFCTFeedExtraInfoV2ResponseBean fetchGetFCTFeedExtraInfoV2(GetFCTFeedExtraInfoV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTFeedExtraInfoV2ResponseBean.class, bean);
    }

    /**
     * Any exception from the controller reaches the caller, and the post is not retried here.
     */
    public static PostFCTFeedV2ResponseBean fetchPostFCTFeedV2(PostFCTFeedV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PostFCTFeedV2ResponseBean.class, bean);
    }

    /**
     * Feed lists fetched before the delete are not refreshed by this class.
     */
    public static DeleteFCTFeedV2ResponseBean fetchDeleteFCTFeedV2(DeleteFCTFeedV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(DeleteFCTFeedV2ResponseBean.class, bean);
    }

    /**
     * V2 comment list with renewal types.
     */
    public static GetFCTFeedCommentListV2ResponseBean fetchGetFCTFeedCommentListV2(GetFCTFeedCommentListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTFeedCommentListV2ResponseBean.class, bean);
    }

    /**
     * V2 comment post. The matching delete is fetchDeleteFCTFeedCommentV2 further down.
     */
    public static PostFCTFeedCommentV2ResponseBean fetchPostFCTFeedCommentV2(PostFCTFeedCommentV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PostFCTFeedCommentV2ResponseBean.class, bean);
    }

    /**
     * The current state is not read first, so the bean alone decides what the switch request
     * carries.
     */
    public static SwitchFCTFeedIineV2ResponseBean fetchSwitchFCTFeedIineV2(SwitchFCTFeedIineV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SwitchFCTFeedIineV2ResponseBean.class, bean);
    }

    /**
     * Renewal stamp list, and no other method takes its request type.
     */
    public static GetStampListV2ResponseBean fetchGetStampListV2(GetStampListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetStampListV2ResponseBean.class, bean);
    }

    /**
     * Renewal user list for a tag, separate in type from fetchGetFollowTagListV2.
     */
    public static GetTagFollowUserListV2ResponseBean fetchGetTagFollowUserListV2(GetTagFollowUserListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetTagFollowUserListV2ResponseBean.class, bean);
    }

    /**
     * Distinct from fetchContentsList in both request and response types.
     */
    public static GetContentsListV2ResponseBean fetchGetContentsListV2(GetContentsListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetContentsListV2ResponseBean.class, bean);
    }

    /**
     * Read side paired with fetchRegistBadgeV2.
     */
    public static GetBadgeListV2ResponseBean fetchGetBadgeListV2(GetBadgeListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetBadgeListV2ResponseBean.class, bean);
    }

    /**
     * The badge list is not refreshed here after registering.
     */
    public static RegistBadgeV2ResponseBean fetchRegistBadgeV2(RegistBadgeV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistBadgeV2ResponseBean.class, bean);
    }

    /**
     * The matching user list is fetchGetIineContentsUserListV2.
     */
    public static GetIineContentsListV2ResponseBean fetchGetIineContentsListV2(GetIineContentsListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetIineContentsListV2ResponseBean.class, bean);
    }

    /**
     * Separate from the root fetchFCTFeedIineList.
     */
    public static GetIineFeedListV2ResponseBean fetchGetIineFeedListV2(GetIineFeedListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetIineFeedListV2ResponseBean.class, bean);
    }

    /**
     * One request per switch, with no local Iine list kept or updated.
     */
    public static SwitchContentsIineV2ResponseBean fetchSwitchContentsIineV2(SwitchContentsIineV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SwitchContentsIineV2ResponseBean.class, bean);
    }

    /**
     * Read side of the V2 collection group with fetchRegistCollectionV2 and
     * fetchDeleteCollectionV2.
     */
    public static GetCollectionListV2ResponseBean fetchGetCollectionListV2(GetCollectionListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetCollectionListV2ResponseBean.class, bean);
    }

    /**
     * A repeated registration of the same item is sent without a check.
     */
    public static RegistCollectionV2ResponseBean fetchRegistCollectionV2(RegistCollectionV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistCollectionV2ResponseBean.class, bean);
    }

    /**
     * This class does not check that the item was registered before the delete is sent.
     */
    public static DeleteCollectionV2ResponseBean fetchDeleteCollectionV2(DeleteCollectionV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(DeleteCollectionV2ResponseBean.class, bean);
    }

    /**
     * The follow switch calls do not update this list locally, so it is re-fetched to see changes.
     */
    public static GetFollowTagListV2ResponseBean fetchGetFollowTagListV2(GetFollowTagListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFollowTagListV2ResponseBean.class, bean);
    }

    /**
     * Different request and response classes from fetchGetFCTUserFeedListV2, despite the similar
     * name.
     */
    public static GetUserFeedListV2ResponseBean fetchGetUserFeedListV2(GetUserFeedListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetUserFeedListV2ResponseBean.class, bean);
    }

    /**
     * Renewal commented-feed list with its own types.
     */
    public static GetCommentedFeedListV2ResponseBean fetchGetCommentedFeedListV2(GetCommentedFeedListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetCommentedFeedListV2ResponseBean.class, bean);
    }

    /**
     * Read side of the V2 push pair, kept apart from the root pair's types.
     */
    public static GetPushStatusV2ResponseBean fetchGetPushStatusV2(GetPushStatusV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetPushStatusV2ResponseBean.class, bean);
    }

    /**
     * Write side of the V2 push pair. The server response is returned without reading the status
     * again.
     */
    public static SetPushStatusV2ResponseBean fetchSetPushStatusV2(SetPushStatusV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SetPushStatusV2ResponseBean.class, bean);
    }

    /**
     * Nothing here delays or caches requests, so repeated calls with the same bean each go to the
     * controller.
     */
    public static GetSuggestV2ResponseBean fetchGetSuggestV2(GetSuggestV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetSuggestV2ResponseBean.class, bean);
    }

    /**
     * Part of the V2 search group with the feed, user, tag and official feed searches, each with
     * its own types.
     */
    public static SearchContentsV2ResponseBean fetchSearchContentsV2(SearchContentsV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SearchContentsV2ResponseBean.class, bean);
    }

    /**
     * V2 feed search with renewal types.
     */
    public static SearchFeedV2ResponseBean fetchSearchFeedV2(SearchFeedV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SearchFeedV2ResponseBean.class, bean);
    }

    /**
     * V2 user search with renewal types.
     */
    public static SearchUserV2ResponseBean fetchSearchUserV2(SearchUserV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SearchUserV2ResponseBean.class, bean);
    }

    /**
     * V2 tag search with renewal types.
     */
    public static SearchTagV2ResponseBean fetchSearchTagV2(SearchTagV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SearchTagV2ResponseBean.class, bean);
    }

    /**
     * Third delivery movie list route, next to the two fetchDeliveryMovieList overloads.
     */
    public static GetDeliveryMovieListV2ResponseBean fetchGetDeliveryMovieListV2(GetDeliveryMovieListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetDeliveryMovieListV2ResponseBean.class, bean);
    }

    /**
     * Third album list route, next to the two fetchMusicAlbumList overloads.
     */
    public static GetMusicAlbumListV2ResponseBean fetchGetMusicAlbumListV2(GetMusicAlbumListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetMusicAlbumListV2ResponseBean.class, bean);
    }

    /**
     * Renewal counterpart of fetchBookSeriesList with separate types.
     */
    public static GetBookSeriesListV2ResponseBean fetchGetBookSeriesListV2(GetBookSeriesListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetBookSeriesListV2ResponseBean.class, bean);
    }

    /**
     * The root fetchGetContentsPostedFeedList is a separate call with different types.
     */
    public static GetContentsRelatedFeedListV2ResponseBean fetchGetContentsRelatedFeedListV2(GetContentsRelatedFeedListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetContentsRelatedFeedListV2ResponseBean.class, bean);
    }

    /**
     * V2 notification call, separate from fetchNotification and fetchGetNotificationList.
     */
    public static GetNotificationV2ResponseBean fetchGetNotificationV2(GetNotificationV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetNotificationV2ResponseBean.class, bean);
    }

    /**
     * Feed Iine users come instead from fetchGetFCTIineUserList, which has other types.
     */
    public static GetIineContentsUserListV2ResponseBean fetchGetIineContentsUserListV2(GetIineContentsUserListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetIineContentsUserListV2ResponseBean.class, bean);
    }

    /**
     * Read side of viewing history, filled through fetchRegistContentsViewingHistory.
     */
    public static GetContentsViewingHistoryListV2ResponseBean fetchGetContentsViewingHistoryListV2(GetContentsViewingHistoryListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetContentsViewingHistoryListV2ResponseBean.class, bean);
    }

    /**
     * This class has no matching write call for feed reading history.
     */
    public static GetFeedReadingHistoryListV2ResponseBean fetchGetFeedReadingHistoryListV2(GetFeedReadingHistoryListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFeedReadingHistoryListV2ResponseBean.class, bean);
    }

    /**
     * Renewal read of SFS user info, with types separate from fetchSFSUserInfo.
     */
    public static GetSFSUserInfoV2ResponseBean fetchGetSFSUserInfoV2(GetSFSUserInfoV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetSFSUserInfoV2ResponseBean.class, bean);
    }

    /**
     * V2 comment delete. Comment lists fetched earlier are not refreshed here.
     */
    public static DeleteFCTFeedCommentV2ResponseBean fetchDeleteFCTFeedCommentV2(DeleteFCTFeedCommentV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(DeleteFCTFeedCommentV2ResponseBean.class, bean);
    }

    /**
     * Overload reached with PhotoAlbumListV2RequestBean. Both its types come from the root package
     * despite the V2 suffix.
     */
    public static PhotoAlbumListV2ResponseBean fetchPhotoAlbumList(PhotoAlbumListV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PhotoAlbumListV2ResponseBean.class, bean);
    }

    /**
     * Shares PhotoCustomAlbumListResponseBean with fetchPhotoMyPlaylistList.
     */
    public static PhotoCustomAlbumListResponseBean fetchPhotoCustomAlbumList(PhotoCustomAlbumListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PhotoCustomAlbumListResponseBean.class, bean);
    }

    /**
     * Custom album detail, separate in type from fetchPhotoAlbumDetail.
     */
    public static PhotoCustomAlbumDetailResponseBean fetchPhotoCustomAlbumDetail(PhotoCustomAlbumDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PhotoCustomAlbumDetailResponseBean.class, bean);
    }

    /**
     * Takes PhotoMyPhotoCustomAlbumListRequestBean and returns PhotoCustomAlbumListResponseBean,
     * the same type as fetchPhotoCustomAlbumList. Search by those types when tracing it.
     */
    public static PhotoCustomAlbumListResponseBean fetchPhotoMyPlaylistList(PhotoMyPhotoCustomAlbumListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PhotoCustomAlbumListResponseBean.class, bean);
    }

    /**
     * This class has no update or delete call for custom albums, only this registration.
     */
    public static RegistPhotoCustomAlbumResponseBean fetchRegistPhotoCustomAlbum(RegistPhotoCustomAlbumRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistPhotoCustomAlbumResponseBean.class, bean);
    }

    /**
     * Root genre list, separate from fetchMusicGenreList.
     */
    public static GenreListResponseBean fetchGenreList(GenreListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GenreListResponseBean.class, bean);
    }

    /**
     * The renewal follow-tag and follow-member feed lists are separate calls.
     */
    public static GetFCTFollowFeedListResponseBean fetchGetFCTFollowFeedList(GetFCTFollowFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTFollowFeedListResponseBean.class, bean);
    }

    /**
     * Root-package user list with its own types.
     */
    public static GetFollowingUserListResponseBean fetchGetFollowingUserList(GetFollowingUserListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFollowingUserListResponseBean.class, bean);
    }

    /**
     * Feed Iine user list. Contents Iine users come from fetchGetIineContentsUserListV2.
     */
    public static GetFCTIineUserListResponseBean fetchGetFCTIineUserList(GetFCTIineUserListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFCTIineUserListResponseBean.class, bean);
    }

    /**
     * Separate from fetchFCTActivityList in both types.
     */
    public static GetMypageActivityResponseBean fetchGetMypageActivity(GetMypageActivityRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetMypageActivityResponseBean.class, bean);
    }

    /**
     * Root-package playlist search.
     */
    public static SearchMusicPlaylistResponseBean fetchSearchMusicPlaylist(SearchMusicPlaylistRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SearchMusicPlaylistResponseBean.class, bean);
    }

    /**
     * Root-package custom album search.
     */
    public static SearchPhotoCustomAlbumResponseBean fetchSearchPhotoCustomAlbum(SearchPhotoCustomAlbumRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SearchPhotoCustomAlbumResponseBean.class, bean);
    }

    /**
     * One of three posted-feed lists, one each for contents, music playlists and photo custom
     * albums. Each has its own types.
     */
    public static GetContentsPostedFeedListResponseBean fetchGetContentsPostedFeedList(GetContentsPostedFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetContentsPostedFeedListResponseBean.class, bean);
    }

    /**
     * Music playlist member of the posted-feed trio.
     */
    public static GetMusicPlaylistPostedFeedListResponseBean fetchGetMusicPlaylistPostedFeedList(GetMusicPlaylistPostedFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetMusicPlaylistPostedFeedListResponseBean.class, bean);
    }

    /**
     * Photo custom album member of the posted-feed trio.
     */
    public static GetPhotoCustomAlbumPostedFeedListResponseBean fetchGetPhotoCustomAlbumPostedFeedList(GetPhotoCustomAlbumPostedFeedListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetPhotoCustomAlbumPostedFeedListResponseBean.class, bean);
    }

    /**
     * The translated feed stays inside the returned bean, and nothing is cached.
     */
    public static GetTranslateFeedResponseBean fetchGetTranslateFeed(GetTranslateFeedRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetTranslateFeedResponseBean.class, bean);
    }

    /**
     * Uses renewal-package types, unlike the other game calls below, which use root types.
     */
    public static RegistCheckGameUserNoResponseBean fetchRegistCheckGameUserNo(RegistCheckGameUserNoRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegistCheckGameUserNoResponseBean.class, bean);
    }

    /**
     * The helper does not require this call to come before fetchRegisterGamePurchaseInfo.
     */
    public static ValidateGamePurchaseResponseBean fetchValidateGamePurchase(ValidateGamePurchaseRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ValidateGamePurchaseResponseBean.class, bean);
    }

    /**
     * Registration runs independently of validation here, and each is its own request.
     */
    public static RegisterGamePurchaseInfoResponseBean fetchRegisterGamePurchaseInfo(RegisterGamePurchaseInfoRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegisterGamePurchaseInfoResponseBean.class, bean);
    }

    /**
     * Read side paired with fetchSetDebugModeStatus.
     */
    public static GetDebugModeStatusResponseBean fetchGetDebugModeStatus(GetDebugModeStatusRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetDebugModeStatusResponseBean.class, bean);
    }

    /**
     * The status is not read back after being set.
     */
    public static SetDebugModeStatusResponseBean fetchSetDebugModeStatus(SetDebugModeStatusRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SetDebugModeStatusResponseBean.class, bean);
    }

    /**
     * Takes renewal V2 types. fetchBeginPurchaseProduct is the root-package begin call under a
     * different name.
     */
    public static BeginProductPurchaseV2ResponseBean fetchBeginProductPurchase(BeginProductPurchaseV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(BeginProductPurchaseV2ResponseBean.class, bean);
    }

    /**
     * Renewal overload of fetchNotifyProductPurchase, chosen by the V2 request type.
     */
    public static NotifyProductPurchaseV2ResponseBean fetchNotifyProductPurchase(NotifyProductPurchaseV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(NotifyProductPurchaseV2ResponseBean.class, bean);
    }

    /**
     * First step of the present group with fetchGetPresentDetail and fetchPostPresentApplicant.
     * None of them depends on another here.
     */
    public static GetPresentListResponseBean fetchGetPresentList(GetPresentListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetPresentListResponseBean.class, bean);
    }

    /**
     * The bean alone identifies the present.
     */
    public static GetPresentDetailResponseBean fetchGetPresentDetail(GetPresentDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetPresentDetailResponseBean.class, bean);
    }

    /**
     * The application is sent once per call, and repeats are not stopped here.
     */
    public static PostPresentApplicantResponseBean fetchPostPresentApplicant(PostPresentApplicantRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PostPresentApplicantResponseBean.class, bean);
    }

    /**
     * First step of the goods group with detail and applicant calls, each with its own types.
     */
    public static GetGoodsListResponseBean fetchGetGoodsList(GetGoodsListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetGoodsListResponseBean.class, bean);
    }

    /**
     * The bean alone identifies the goods item.
     */
    public static GetGoodsDetailResponseBean fetchGetGoodsDetail(GetGoodsDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetGoodsDetailResponseBean.class, bean);
    }

    /**
     * The application is sent once per call, with no local record kept.
     */
    public static PostGoodsApplicantResponseBean fetchPostGoodsApplicant(PostGoodsApplicantRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PostGoodsApplicantResponseBean.class, bean);
    }

    /**
     * First step of the Enquete group with detail and applicant calls.
     */
    public static GetEnqueteListResponseBean fetchGetEnqueteList(GetEnqueteListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetEnqueteListResponseBean.class, bean);
    }

    /**
     * The bean alone identifies the Enquete.
     */
    public static GetEnqueteDetailResponseBean fetchGetEnqueteDetail(GetEnqueteDetailRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetEnqueteDetailResponseBean.class, bean);
    }

    /**
     * The answer is sent once per call, and repeat submissions are not blocked here.
     */
    public static PostEnqueteApplicantResponseBean fetchPostEnqueteApplicant(PostEnqueteApplicantRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PostEnqueteApplicantResponseBean.class, bean);
    }

    /**
     * Root-package V2 player parameters, a separate name from fetchPlayerParam.
     */
    public static PlayerParamV2ResponseBean fetchPlayerV2Param(PlayerParamV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(PlayerParamV2ResponseBean.class, bean);
    }

    /**
     * Renewal live detail, with types separate from fetchLiveDetail.
     */
    public static LiveDetailV2ResponseBean fetchLiveDetailV2(LiveDetailV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(LiveDetailV2ResponseBean.class, bean);
    }

    /**
     * One of three image calls, with the app start and registration images, each with its own
     * types.
     */
    public static GetSubscriptionImageResponseBean fetchGetSubscriptionImage(GetSubscriptionImageRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetSubscriptionImageResponseBean.class, bean);
    }

    /**
     * App start image, fetched fresh on each call with no caching here.
     */
    public static GetAppstartImageResponseBean fetchGetAppstartImage(GetAppstartImageRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetAppstartImageResponseBean.class, bean);
    }

    /**
     * Registration image call with its own types.
     */
    public static GetRegistrationImageResponseBean fetchGetRegistrationImage(GetRegistrationImageRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetRegistrationImageResponseBean.class, bean);
    }

    /**
     * Separate from the root fetchFCTOfficialFeedList.
     */
    public static SearchOfficialFeedV2ResponseBean fetchSearchOfficialFeedV2(SearchOfficialFeedV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SearchOfficialFeedV2ResponseBean.class, bean);
    }

    /**
     * Annual-package call. Its types come from the annual request and response packages.
     */
    public static GetSubscriptionProductsResponseBean fetchGetSubscriptionProducts(GetSubscriptionProductsRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetSubscriptionProductsResponseBean.class, bean);
    }

    /**
     * Annual-package status call, separate from fetchSubscriptionStatus and
     * fetchSubscriptionStatusInApp.
     */
    public static GetSubscriptionStatusNewResponseBean fetchGetSubscriptionStatusNew(GetSubscriptionStatusNewRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetSubscriptionStatusNewResponseBean.class, bean);
    }

    /**
     * Annual-package notice, separate from fetchNotifySubscription.
     */
    public static NotifyDowngradeSubscriptionResponseBean fetchNotifyDowngradeSubscription(NotifyDowngradeSubscriptionRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(NotifyDowngradeSubscriptionResponseBean.class, bean);
    }

    /**
     * Cpi dialog call with renewal types.
     */
    public static GetRegistCpiDialogResponseBean fetchGetRegistCpiDialog(GetRegistCpiDialogRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetRegistCpiDialogResponseBean.class, bean);
    }

    /**
     * Cpi member status, independent of fetchGetRegistCpiDialog here.
     */
    public static GetCpiMemberStatusResponseBean fetchGetCpiMemberStatus(GetCpiMemberStatusRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetCpiMemberStatusResponseBean.class, bean);
    }

    /**
     * Read side of the download device group with fetchUnregistDownloadDevice.
     */
    public static ListDownloadDeviceResponseBean fetchListDownloadDevice(ListDownloadDeviceRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ListDownloadDeviceResponseBean.class, bean);
    }

    /**
     * The device list is not refreshed here after unregistering.
     */
    public static UnregistDownloadDeviceResponseBean fetchUnregistDownloadDevice(UnregistDownloadDeviceRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(UnregistDownloadDeviceResponseBean.class, bean);
    }

    /**
     * Begin step of the renewal download calls. Nothing here requires it before
     * fetchNotifyDownload.
     */
    public static BeginDownloadResponseBean fetchBeginDownload(BeginDownloadRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(BeginDownloadResponseBean.class, bean);
    }

    /**
     * Notify step. This class does not track which download was begun.
     */
    public static NotifyDownloadResponseBean fetchNotifyDownload(NotifyDownloadRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(NotifyDownloadResponseBean.class, bean);
    }

    /**
     * Sync runs as one request, and local download state is not touched by this class.
     */
    public static SyncDownloadListResponseBean fetchSyncDownloadList(SyncDownloadListRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(SyncDownloadListResponseBean.class, bean);
    }

    /**
     * Renewal top-info call, and no other method takes its request type.
     */
    public static GetFiretvTopInfoV2ResponseBean fetchGetFiretvTopInfoV2(GetFiretvTopInfoV2RequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetFiretvTopInfoV2ResponseBean.class, bean);
    }

    /**
     * The popup data stays in the returned bean, and nothing decides here whether to show it.
     */
    public static GetPopupInfoResponseBean fetchGetPopupInfo(GetPopupInfoRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(GetPopupInfoResponseBean.class, bean);
    }

    /**
     * First of the takeover calls with fetchConfirmTakeoverCode and fetchExecuteTakeover. This
     * class keeps no code between them, so the caller carries it.
     */
    public static RegisterTakeoverCodeResponseBean fetchRegisterTakeoverCode(RegisterTakeoverCodeRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(RegisterTakeoverCodeResponseBean.class, bean);
    }

    /**
     * This class does not require fetchRegisterTakeoverCode to have been called first.
     */
    public static ConfirmTakeoverCodeResponseBean fetchConfirmTakeoverCode(ConfirmTakeoverCodeRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ConfirmTakeoverCodeResponseBean.class, bean);
    }

    /**
     * Nothing here checks that the code was confirmed before the takeover is executed.
     */
    public static ExecuteTakeoverResponseBean fetchExecuteTakeover(ExecuteTakeoverRequestBean bean) throws Exception {
        return HttpController.getInstance().requestBean(ExecuteTakeoverResponseBean.class, bean);
    }
}
