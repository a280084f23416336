package com.oblara.ttfc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Resolves a binding implementation from an internal layout id plus the tag found on the inflated
 * root view. The id picks the expected binding class and the tag is then checked against it, so
 * both must agree before any binding object is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

/**
 * Checks the layout tag for internal layout ids 51 to 100 and returns the matching binding
 * implementation, or null for any other id.
 */
private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
            // Every case below either returns or throws, so none falls through into the next and
            // no break is needed. A case left without a return or throw would drop into the
            // following layout's check and report that layout's name in the error. The ids follow
            // the alphabetical order of the layout names; each id, tag literal and binding class
            // form one unit and must be kept together if a case is moved or renumbered.
            switch(internalId) {
        // 51 is the lowest id handled here; any id below it reaches the default branch and yields
        // null rather than an exception.
        case  51: {
          // The literal is the receiver of equals, so a null tag fails the comparison and reaches
          // the throw below instead of raising a NullPointerException. The match is exact: the tag
          // must carry the "layout/" prefix and the "_0" suffix, and any other prefix or suffix
          // for the same layout is rejected.
          if ("layout/fragment_download_content_list_0".equals(tag)) {
            // A fresh binding is created on every call and nothing is cached, so two calls for the
            // same view yield two distinct objects.
            return new FragmentDownloadContentListBindingImpl(component, view);
          }
          // A handled id with a wrong or missing tag is an error here, not a "not handled" result.
          // The received value is concatenated as is, so a null tag shows up in the message as
          // "Received: null".
          throw new IllegalArgumentException("The tag for fragment_download_content_list is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_download_device_list_0".equals(tag)) {
            return new FragmentDownloadDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_device_list is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_download_image_quality_setting_0".equals(tag)) {
            return new FragmentDownloadImageQualitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_image_quality_setting is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_download_setting_0".equals(tag)) {
            return new FragmentDownloadSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_setting is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_download_storage_setting_0".equals(tag)) {
            return new FragmentDownloadStorageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_storage_setting is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_episode_detail_0".equals(tag)) {
            return new FragmentEpisodeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_detail is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_episode_list_0".equals(tag)) {
            return new FragmentEpisodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_list is invalid. Received: " + tag);
        }
        case  59: {
          // Exact equality keeps this from matching "layout/fragment_favorite_container_0" or the
          // other fragment_favorite_* tags, even though they begin with this name; each of those
          // is accepted only under its own id.
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_favorite_container_0".equals(tag)) {
            return new FragmentFavoriteContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_container is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_favorite_content_edit_0".equals(tag)) {
            return new FragmentFavoriteContentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_content_edit is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_favorite_content_list_0".equals(tag)) {
            return new FragmentFavoriteContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_content_list is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_favorite_production_edit_0".equals(tag)) {
            return new FragmentFavoriteProductionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_production_edit is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/fragment_favorite_production_list_0".equals(tag)) {
            return new FragmentFavoriteProductionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_production_list is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_favorite_scene_edit_list_0".equals(tag)) {
            return new FragmentFavoriteSceneEditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_scene_edit_list is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_favorite_scene_list_0".equals(tag)) {
            return new FragmentFavoriteSceneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_scene_list is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_favorite_tag_0".equals(tag)) {
            return new FragmentFavoriteTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_tag is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/fragment_favorite_user_0".equals(tag)) {
            return new FragmentFavoriteUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_user is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/fragment_function_0".equals(tag)) {
            return new FragmentFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_function is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_genre_content_0".equals(tag)) {
            return new FragmentGenreContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genre_content is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_icon_list_0".equals(tag)) {
            return new FragmentIconListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_icon_list is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/fragment_important_message_0".equals(tag)) {
            return new FragmentImportantMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_important_message is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/fragment_important_message_detail_0".equals(tag)) {
            return new FragmentImportantMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_important_message_detail is invalid. Received: " + tag);
        }
        case  74: {
          // The tag for id 75 is this one with "_confirmation" inserted before the suffix, and
          // exact matching keeps the two layouts apart.
          if ("layout/fragment_input_membership_inheriting_password_0".equals(tag)) {
            return new FragmentInputMembershipInheritingPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_membership_inheriting_password is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/fragment_input_membership_inheriting_password_confirmation_0".equals(tag)) {
            return new FragmentInputMembershipInheritingPasswordConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_membership_inheriting_password_confirmation is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/fragment_inquiry_0".equals(tag)) {
            return new FragmentInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/fragment_inquiry_completion_0".equals(tag)) {
            return new FragmentInquiryCompletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry_completion is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/fragment_inquiry_confirmation_0".equals(tag)) {
            return new FragmentInquiryConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inquiry_confirmation is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/fragment_like_user_list_0".equals(tag)) {
            return new FragmentLikeUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like_user_list is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/fragment_live_detail_0".equals(tag)) {
            return new FragmentLiveDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_detail is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_membership_history_0".equals(tag)) {
            return new FragmentMembershipHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_history is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/fragment_membership_inheriting_0".equals(tag)) {
            return new FragmentMembershipInheritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_inheriting is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_membership_inheriting_password_completion_0".equals(tag)) {
            return new FragmentMembershipInheritingPasswordCompletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_inheriting_password_completion is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_messagecard_detail_0".equals(tag)) {
            return new FragmentMessagecardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messagecard_detail is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_messagecard_list_0".equals(tag)) {
            return new FragmentMessagecardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messagecard_list is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_my_post_list_0".equals(tag)) {
            return new FragmentMyPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_post_list is invalid. Received: " + tag);
        }
        case  87: {
          // As with fragment_favorite, this does not accept "layout/fragment_mypage_container_0",
          // which belongs to id 88 alone.
          if ("layout/fragment_mypage_0".equals(tag)) {
            return new FragmentMypageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mypage is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_mypage_container_0".equals(tag)) {
            return new FragmentMypageContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mypage_container is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_news_detail_0".equals(tag)) {
            return new FragmentNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new FragmentNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_no_favorite_dialog_0".equals(tag)) {
            return new FragmentNoFavoriteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_favorite_dialog is invalid. Received: " + tag);
        }
        case  92: {
          // This does not accept "layout/fragment_notification_news_0"; that tag is valid only for
          // id 93.
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/fragment_notification_news_0".equals(tag)) {
            return new FragmentNotificationNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_news is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/fragment_offline_container_0".equals(tag)) {
            return new FragmentOfflineContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_container is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  96: {
          // This does not accept "layout/fragment_playlist_detail_0"; that tag is valid only for
          // id 97.
          if ("layout/fragment_playlist_0".equals(tag)) {
            return new FragmentPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/fragment_post_container_0".equals(tag)) {
            return new FragmentPostContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_container is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/fragment_post_detail_0".equals(tag)) {
            return new FragmentPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_detail is invalid. Received: " + tag);
        }
        // 100 is the highest id handled here; 101 and above reach the default branch.
        case  100: {
          if ("layout/fragment_post_list_0".equals(tag)) {
            return new FragmentPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_list is invalid. Received: " + tag);
        }
        // Null means only that the id lies outside 51 to 100. A handled id never produces null,
        // since it either builds a binding or throws, so null and the exception report two
        // different conditions.
        default: return null;
    }
  }
}
