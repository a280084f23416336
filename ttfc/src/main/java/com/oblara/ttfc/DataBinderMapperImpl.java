package com.oblara.ttfc;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

/**
 * Maps a layout id plus the tag on the view's root to the concrete binding class for that layout.
 * Each layout has one class, except dialog_video_setting, which has a portrait and a landscape
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 1 to 50, checking the view tag first.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The id must belong to the layout the view was inflated from. Ids here run densely from 1 to
    // 50 with one case each. Adding a layout means adding a case in that sequence whose tag string
    // and class both match the layout's name.
    switch(internalId) {
      case 1: {
        // equals is called on the literal, so a null tag does not raise NullPointerException. It
        // falls through to the throw below, whose message then reads "Received: null". Every case
        // follows this pattern.
        if ("layout/activity_main_0".equals(tag)) {
          // No binding is cached, so every call builds a new object from the given component and
          // view. Two calls for the same view yield two separate bindings.
          return new ActivityMainBindingImpl(component, view);
        }
        // A known id with the wrong tag throws rather than returning null. This stops a view from
        // another layout being bound with a class whose fields expect a different view tree.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_offline_0".equals(tag)) {
          return new ActivityOfflineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/custom_video_controller_0".equals(tag)) {
          return new CustomVideoControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_video_controller is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/dialog_add_tag_0".equals(tag)) {
          return new DialogAddTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_tag is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/dialog_appended_0".equals(tag)) {
          return new DialogAppendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_appended is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dialog_category_genre_search_0".equals(tag)) {
          return new DialogCategoryGenreSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_category_genre_search is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/dialog_favorite_content_search_0".equals(tag)) {
          return new DialogFavoriteContentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_content_search is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/dialog_favorite_scene_search_0".equals(tag)) {
          return new DialogFavoriteSceneSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_scene_search is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/dialog_genre_icon_0".equals(tag)) {
          return new DialogGenreIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_genre_icon is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/dialog_membership_certificate_0".equals(tag)) {
          return new DialogMembershipCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_membership_certificate is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/dialog_my_post_search_0".equals(tag)) {
          return new DialogMyPostSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_post_search is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/dialog_new_member_registration_0".equals(tag)) {
          return new DialogNewMemberRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_member_registration is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/dialog_new_post_0".equals(tag)) {
          return new DialogNewPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_post is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/dialog_news_search_0".equals(tag)) {
          return new DialogNewsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_news_search is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/dialog_popup_0".equals(tag)) {
          return new DialogPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/dialog_post_guideline_0".equals(tag)) {
          return new DialogPostGuidelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_guideline is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/dialog_post_search_0".equals(tag)) {
          return new DialogPostSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_search is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/dialog_production_search_0".equals(tag)) {
          return new DialogProductionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_production_search is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/dialog_quote_selection_content_0".equals(tag)) {
          return new DialogQuoteSelectionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quote_selection_content is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/dialog_quote_selection_episode_0".equals(tag)) {
          return new DialogQuoteSelectionEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quote_selection_episode is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/dialog_quote_selection_production_0".equals(tag)) {
          return new DialogQuoteSelectionProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quote_selection_production is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_quote_selection_scene_0".equals(tag)) {
          return new DialogQuoteSelectionSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quote_selection_scene is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_series_search_0".equals(tag)) {
          return new DialogSeriesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_series_search is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_top_menu_0".equals(tag)) {
          return new DialogTopMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_menu is invalid. Received: " + tag);
      }
      case 26: {
        // Two binding classes share this id, and the tag on the inflated root decides between
        // them. The order of the two checks does not change the result, because a tag can equal
        // only one of the strings. Another variant of this layout would need its own branch before
        // the throw.
        if ("layout-land/dialog_video_setting_0".equals(tag)) {
          return new DialogVideoSettingBindingLandImpl(component, view);
        }
        // The same id can yield either DialogVideoSettingBindingImpl or
        // DialogVideoSettingBindingLandImpl. Code that receives the result should not assume one
        // class from the id alone.
        if ("layout/dialog_video_setting_0".equals(tag)) {
          return new DialogVideoSettingBindingImpl(component, view);
        }
        // Reached when the tag matches neither variant, including a null tag.
        throw new IllegalArgumentException("The tag for dialog_video_setting is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_webview_0".equals(tag)) {
          return new DialogWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/edit_profile_private_information_0".equals(tag)) {
          return new EditProfilePrivateInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_private_information is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/edit_profile_public_information_0".equals(tag)) {
          return new EditProfilePublicInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_public_information is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_activity_list_0".equals(tag)) {
          return new FragmentActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_list is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_add_audio_track_0".equals(tag)) {
          return new FragmentAddAudioTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_audio_track is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_ar_photo_frame_0".equals(tag)) {
          return new FragmentArPhotoFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ar_photo_frame is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_ar_photo_frame_caution_0".equals(tag)) {
          return new FragmentArPhotoFrameCautionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ar_photo_frame_caution is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_audio_content_0".equals(tag)) {
          return new FragmentAudioContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_content is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_audio_detail_0".equals(tag)) {
          return new FragmentAudioDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_detail is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_audio_player_0".equals(tag)) {
          return new FragmentAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_audio_track_0".equals(tag)) {
          return new FragmentAudioTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_track is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_badge_list_0".equals(tag)) {
          return new FragmentBadgeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_badge_list is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_block_list_0".equals(tag)) {
          return new FragmentBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_block_list is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_bnid_alignment_0".equals(tag)) {
          return new FragmentBnidAlignmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bnid_alignment is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_book_detail_0".equals(tag)) {
          return new FragmentBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_detail is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_book_player_0".equals(tag)) {
          return new FragmentBookPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_player is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_campaign_list_0".equals(tag)) {
          return new FragmentCampaignListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campaign_list is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_column_list_0".equals(tag)) {
          return new FragmentColumnListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_column_list is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_comment_like_0".equals(tag)) {
          return new FragmentCommentLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_like is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_contents_post_list_0".equals(tag)) {
          return new FragmentContentsPostListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contents_post_list is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_contents_user_list_0".equals(tag)) {
          return new FragmentContentsUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contents_user_list is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_create_playlist_0".equals(tag)) {
          return new FragmentCreatePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_playlist is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new FragmentDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      // Case 50 is the top of this method's range. Any id above it falls to the default branch.
      case 50: {
        if ("layout/fragment_download_content_detail_0".equals(tag)) {
          return new FragmentDownloadContentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_content_detail is invalid. Received: " + tag);
      }
      // Ids outside 1 to 50, including 0 and negative values, return null instead of throwing. A
      // caller therefore sees an unknown id as null and a bad tag for a known id as an exception,
      // and it must check for null before using the result.
      default:
        return null;
    }
  }
}
