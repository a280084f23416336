package com.oblara.ttfc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps layout ids to binding classes for the layouts imported above. The lookup shown covers ids
 * 151 to 200. Each of those ids pairs with exactly one layout and one binding class. Nothing here
 * caches or reuses a binding, so every successful call builds a new object around the given view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Picks the binding implementation for a layout id in the range 151 to 200,
   * checks the layout tag, and returns a new binding for that layout, or null
   * when the id is not in the range.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so the cases have no break statements and still cannot
    // fall through. A new case must keep that shape, or it would run into the next layout's tag
    // check. The cases run from 151 to 200 with no gaps, in alphabetical order of layout name,
    // from item_campaign to item_my_post.
    switch(internalId) {
      // This is the lower end of the range, so an id of 150 or below skips every case and gets
      // null. In each case, the id, the tag literal, the binding class and the layout name in the
      // message must all name the same layout. Changing one without the others would either build
      // the wrong binding for a view or report the wrong layout in the error.
      case  151: {
        // The literal sits on the left of equals, so a null tag yields false instead of a
        // NullPointerException. A null tag or a tag that is not a String therefore reaches the
        // throw below rather than producing null. Only the exact text "layout/item_campaign_0" is
        // accepted, and the same rule holds for every case below.
        if ("layout/item_campaign_0".equals(tag)) {
          // The component and view are passed on as given. This method checks neither one, so a
          // null component reaches the constructor unchanged.
          return new ItemCampaignBindingImpl(component, view);
        }
        // An id inside the range with a mismatched tag is an error, unlike an id outside the
        // range, which returns null. The tag is joined by string concatenation, so a null tag
        // shows as "null" in the message.
        throw new IllegalArgumentException("The tag for item_campaign is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_comment_like_0".equals(tag)) {
          return new ItemCommentLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_like is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/item_comment_stamp_0".equals(tag)) {
          return new ItemCommentStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_stamp is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_common_list_separator_0".equals(tag)) {
          return new ItemCommonListSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_list_separator is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_content_0".equals(tag)) {
          return new ItemContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_contents_user_0".equals(tag)) {
          return new ItemContentsUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contents_user is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/item_create_playlist_0".equals(tag)) {
          return new ItemCreatePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_playlist is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/item_create_playlist_track_0".equals(tag)) {
          return new ItemCreatePlaylistTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_playlist_track is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_download_content_0".equals(tag)) {
          return new ItemDownloadContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_content is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_download_device_0".equals(tag)) {
          return new ItemDownloadDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_device is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_download_episode_0".equals(tag)) {
          return new ItemDownloadEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_episode is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_episode_0".equals(tag)) {
          return new ItemEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_episode_detail_header_0".equals(tag)) {
          return new ItemEpisodeDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_detail_header is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_episode_detail_sticky_header_0".equals(tag)) {
          return new ItemEpisodeDetailStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_detail_sticky_header is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_episode_list_header_0".equals(tag)) {
          return new ItemEpisodeListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_list_header is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_episode_list_sticky_header_0".equals(tag)) {
          return new ItemEpisodeListStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_list_sticky_header is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/item_episode_meta_data_0".equals(tag)) {
          return new ItemEpisodeMetaDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_episode_meta_data is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/item_existing_tag_0".equals(tag)) {
          return new ItemExistingTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_existing_tag is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/item_favorite_content_0".equals(tag)) {
          return new ItemFavoriteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_content is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_favorite_content_edit_0".equals(tag)) {
          return new ItemFavoriteContentEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_content_edit is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_favorite_production_0".equals(tag)) {
          return new ItemFavoriteProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_production is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/item_favorite_production_edit_0".equals(tag)) {
          return new ItemFavoriteProductionEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_production_edit is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_favorite_scene_grid_0".equals(tag)) {
          return new ItemFavoriteSceneGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_scene_grid is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/item_favorite_scene_grid_edit_0".equals(tag)) {
          return new ItemFavoriteSceneGridEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_scene_grid_edit is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_favorite_scene_list_0".equals(tag)) {
          return new ItemFavoriteSceneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_scene_list is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/item_favorite_scene_list_edit_0".equals(tag)) {
          return new ItemFavoriteSceneListEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_scene_list_edit is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_favorite_series_search_0".equals(tag)) {
          return new ItemFavoriteSeriesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_series_search is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/item_favorite_tag_0".equals(tag)) {
          return new ItemFavoriteTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_tag is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/item_favorite_user_0".equals(tag)) {
          return new ItemFavoriteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_user is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/item_genre_content_header_0".equals(tag)) {
          return new ItemGenreContentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre_content_header is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/item_genre_content_sticky_header_0".equals(tag)) {
          return new ItemGenreContentStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre_content_sticky_header is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/item_genre_icon_0".equals(tag)) {
          return new ItemGenreIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre_icon is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/item_icon_0".equals(tag)) {
          return new ItemIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/item_image_slider_0".equals(tag)) {
          return new ItemImageSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_slider is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/item_important_message_0".equals(tag)) {
          return new ItemImportantMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_important_message is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/item_inquiry_link_0".equals(tag)) {
          return new ItemInquiryLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inquiry_link is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/item_latest_story_0".equals(tag)) {
          return new ItemLatestStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_latest_story is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_like_user_0".equals(tag)) {
          return new ItemLikeUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_like_user is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/item_live_chat_header_0".equals(tag)) {
          return new ItemLiveChatHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_chat_header is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/item_live_detail_description_0".equals(tag)) {
          return new ItemLiveDetailDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_detail_description is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_live_detail_sticky_header_0".equals(tag)) {
          return new ItemLiveDetailStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_detail_sticky_header is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_live_schedule_0".equals(tag)) {
          return new ItemLiveScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_schedule is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/item_loading_0".equals(tag)) {
          return new ItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/item_maintenance_notice_0".equals(tag)) {
          return new ItemMaintenanceNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_maintenance_notice is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_membership_history_0".equals(tag)) {
          return new ItemMembershipHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_membership_history is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/item_messagecard_0".equals(tag)) {
          return new ItemMessagecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messagecard is invalid. Received: " + tag);
      }
      // This is the upper end of the range, so an id of 201 or above leaves the switch without a
      // match.
      case  200: {
        if ("layout/item_my_post_0".equals(tag)) {
          return new ItemMyPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_post is invalid. Received: " + tag);
      }
    }
    // Only ids outside 151 to 200 reach this line, including zero and negative values. Null here
    // means the id is not handled by this lookup. That differs from the exception thrown when the
    // id matches but the tag does not.
    return null;
  }

}
