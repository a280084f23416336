package com.oblara.ttfc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps a layout id and the tag stored on the layout's root view to the generated binding class for
 * that layout. The method shown covers one block of ids. Each id is paired with exactly one layout
 * name, and the binding is built only when the tag names that same layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the layout tag for internal ids 101..150 and returns the matching binding, or null for other ids.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id selects the layout and the tag confirms it. The id and the tag string in each case
    // must name the same layout. If a case pairs an id with another layout's tag, every inflation
    // of that layout throws below. For example, id 150 with "layout/item_book_0" builds an
    // ItemBookBindingImpl. Id 150 with "layout/item_badge_0" throws, and id 151 returns null.
    switch(internalId) {
      // Within this block the ids ascend in the alphabetical order of the layout names, from
      // fragment_product_container at 101 to item_book at 150. An entry added here has to take the
      // id its layout is given, not just the next free number.
      case  101: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // throw instead of raising a NullPointerException. Only the exact "_0" form is accepted. A
        // tag with any other suffix, such as "layout/fragment_product_container_1", fails the
        // check.
        if ("layout/fragment_product_container_0".equals(tag)) {
          // The component and the view are handed to the constructor unchanged. Nothing here
          // checks them for null or tests whether the view was already bound.
          return new FragmentProductContainerBindingImpl(component, view);
        }
        // A known id with the wrong tag is an error, not a miss. Returning null here would look
        // the same as an unknown id, and the mismatch would go unnoticed. String concatenation
        // prints a null tag as "Received: null", so the message works even when the view carries
        // no tag.
        throw new IllegalArgumentException("The tag for fragment_product_container is invalid. Received: " + tag);
      }
      // Every case in this switch has the same shape: build the binding on a match, otherwise
      // throw. No case can fall through into the next one.
      case  102: {
        if ("layout/fragment_production_0".equals(tag)) {
          return new FragmentProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_production is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_production_content_0".equals(tag)) {
          return new FragmentProductionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_production_content is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_purchase_history_0".equals(tag)) {
          return new FragmentPurchaseHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_history is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_push_setting_0".equals(tag)) {
          return new FragmentPushSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_setting is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_recommendation_list_0".equals(tag)) {
          return new FragmentRecommendationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_list is invalid. Received: " + tag);
      }
      case  108: {
        // The tag comparison is exact and case-sensitive, so the long layout names here must match
        // the tag character for character.
        if ("layout/fragment_recommendation_tag_user_0".equals(tag)) {
          return new FragmentRecommendationTagUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_tag_user is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_regist_membership_inheriting_password_0".equals(tag)) {
          return new FragmentRegistMembershipInheritingPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regist_membership_inheriting_password is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_regist_membership_inheriting_password_completion_0".equals(tag)) {
          return new FragmentRegistMembershipInheritingPasswordCompletionBindingImpl(component, view);
        }
        // Ids 121 through 124 are fragment layouts, and 125 starts the function_section group. The
        // split comes only from the alphabetical order, not from any grouping in the code.
        throw new IllegalArgumentException("The tag for fragment_regist_membership_inheriting_password_completion is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_regist_scene_favorite_0".equals(tag)) {
          return new FragmentRegistSceneFavoriteBindingImpl(component, view);
        }
        // This is the only layout in this block whose name starts with neither fragment_,
        // function_section nor item_. It still follows the same tag check.
        throw new IllegalArgumentException("The tag for fragment_regist_scene_favorite is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_report_dialog_0".equals(tag)) {
          return new FragmentReportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_dialog is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_select_background_0".equals(tag)) {
          return new FragmentSelectBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_background is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_series_production_0".equals(tag)) {
          return new FragmentSeriesProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_production is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_special_feature_content_0".equals(tag)) {
          return new FragmentSpecialFeatureContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_feature_content is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_special_feature_list_0".equals(tag)) {
          return new FragmentSpecialFeatureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_feature_list is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_stamp_list_0".equals(tag)) {
          return new FragmentStampListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stamp_list is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_tag_detail_0".equals(tag)) {
          return new FragmentTagDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_detail is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_tag_favorite_user_list_0".equals(tag)) {
          return new FragmentTagFavoriteUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_favorite_user_list is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_top_0".equals(tag)) {
          return new FragmentTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_top_container_0".equals(tag)) {
          return new FragmentTopContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_container is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_viewing_history_0".equals(tag)) {
          return new FragmentViewingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewing_history is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/function_section1_0".equals(tag)) {
          return new FunctionSection1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section1 is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/function_section2_0".equals(tag)) {
          return new FunctionSection2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section2 is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/function_section3_0".equals(tag)) {
          return new FunctionSection3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section3 is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/function_section4_0".equals(tag)) {
          return new FunctionSection4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section4 is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/function_section5_0".equals(tag)) {
          return new FunctionSection5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for function_section5 is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/inquiry_qa_0".equals(tag)) {
          return new InquiryQaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inquiry_qa is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/item_activity_0".equals(tag)) {
          return new ItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/item_add_tag_0".equals(tag)) {
          return new ItemAddTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_tag is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_age_limit_0".equals(tag)) {
          return new ItemAgeLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_age_limit is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_all_episode_button_0".equals(tag)) {
          return new ItemAllEpisodeButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_episode_button is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_appended_0".equals(tag)) {
          return new ItemAppendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appended is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_appended_dialog_0".equals(tag)) {
          return new ItemAppendedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appended_dialog is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_appended_tag_0".equals(tag)) {
          return new ItemAppendedTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_appended_tag is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_ar_photo_frame_0".equals(tag)) {
          return new ItemArPhotoFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ar_photo_frame is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_ar_photo_frame_home_0".equals(tag)) {
          return new ItemArPhotoFrameHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ar_photo_frame_home is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_article_body_image_0".equals(tag)) {
          return new ItemArticleBodyImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_image is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_article_body_link_0".equals(tag)) {
          return new ItemArticleBodyLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_link is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_article_body_markdown_0".equals(tag)) {
          return new ItemArticleBodyMarkdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_markdown is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_article_body_scene_0".equals(tag)) {
          return new ItemArticleBodySceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_scene is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_article_body_slider_0".equals(tag)) {
          return new ItemArticleBodySliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_body_slider is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_audio_content_0".equals(tag)) {
          return new ItemAudioContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_content is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/item_audio_track_0".equals(tag)) {
          return new ItemAudioTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_track is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_background_0".equals(tag)) {
          return new ItemBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_background is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_badge_0".equals(tag)) {
          return new ItemBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_block_list_0".equals(tag)) {
          return new ItemBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_list is invalid. Received: " + tag);
      }
      // This is the highest id this method handles. Id 151 and anything above it skip every case
      // and return null.
      case  150: {
        if ("layout/item_book_0".equals(tag)) {
          return new ItemBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book is invalid. Received: " + tag);
      }
    }
    // This line is reached only when no case matched the id. A bad tag for a known id never gets
    // here, because every case either returns or throws.
    return null;
  }

}
