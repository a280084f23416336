package com.oblara.ttfc;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to an internal id from 1 to 347. SparseIntArray.get returns 0 for a
   * missing key, so 0 always means this mapper does not handle the layout. No internal id may ever
   * be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(347);

  /**
   * Handles internal ids 301 to 347. An id outside that range falls through to the null at the
   * end.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case 301: {
        // The literal is the receiver of equals, so a non-String tag fails the match and reaches
        // the throw instead of causing a ClassCastException. getDataBinder has already rejected a
        // null tag.
        if ("layout/item_video_setting_continuous_play_0".equals(tag)) {
          return new ItemVideoSettingContinuousPlayBindingImpl(component, view);
        }
        // A tag that does not match the layout chosen by id throws rather than returning null.
        // That way a view from one layout can never get another layout's binding class.
        throw new IllegalArgumentException("The tag for item_video_setting_continuous_play is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/item_video_setting_image_quality_0".equals(tag)) {
          return new ItemVideoSettingImageQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_setting_image_quality is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/item_video_setting_playback_speed_0".equals(tag)) {
          return new ItemVideoSettingPlaybackSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_setting_playback_speed is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_video_setting_skip_0".equals(tag)) {
          return new ItemVideoSettingSkipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_setting_skip is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_video_setting_subtitles_0".equals(tag)) {
          return new ItemVideoSettingSubtitlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_setting_subtitles is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_viewing_history_0".equals(tag)) {
          return new ItemViewingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_viewing_history is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/mypage_activity_0".equals(tag)) {
          return new MypageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_activity is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/mypage_ar_photo_frame_button_0".equals(tag)) {
          return new MypageArPhotoFrameButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_ar_photo_frame_button is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/mypage_badges_0".equals(tag)) {
          return new MypageBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_badges is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/mypage_download_0".equals(tag)) {
          return new MypageDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_download is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/mypage_favorite_tags_0".equals(tag)) {
          return new MypageFavoriteTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_favorite_tags is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/mypage_favorite_users_0".equals(tag)) {
          return new MypageFavoriteUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_favorite_users is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/mypage_favorite_works_0".equals(tag)) {
          return new MypageFavoriteWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_favorite_works is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/mypage_icons_0".equals(tag)) {
          return new MypageIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_icons is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/mypage_messagecard_0".equals(tag)) {
          return new MypageMessagecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_messagecard is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/mypage_my_post_draft_0".equals(tag)) {
          return new MypageMyPostDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_my_post_draft is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/mypage_playlist_0".equals(tag)) {
          return new MypagePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_playlist is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/mypage_top_content_0".equals(tag)) {
          return new MypageTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_top_content is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/mypage_unregistered_campaign_0".equals(tag)) {
          return new MypageUnregisteredCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_unregistered_campaign is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/mypage_viewing_history_0".equals(tag)) {
          return new MypageViewingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_viewing_history is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/post_list_header_0".equals(tag)) {
          return new PostListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_list_header is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/production_categories_0".equals(tag)) {
          return new ProductionCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for production_categories is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/production_search_0".equals(tag)) {
          return new ProductionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for production_search is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/production_series_0".equals(tag)) {
          return new ProductionSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for production_series is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/production_special_feature_0".equals(tag)) {
          return new ProductionSpecialFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for production_special_feature is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/profile_badges_0".equals(tag)) {
          return new ProfileBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_badges is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/profile_favorite_productions_0".equals(tag)) {
          return new ProfileFavoriteProductionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_favorite_productions is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/profile_favorite_tags_0".equals(tag)) {
          return new ProfileFavoriteTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_favorite_tags is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/profile_icons_0".equals(tag)) {
          return new ProfileIconsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_icons is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/profile_messagecard_0".equals(tag)) {
          return new ProfileMessagecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_messagecard is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/profile_top_content_0".equals(tag)) {
          return new ProfileTopContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_top_content is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/profile_user_post_0".equals(tag)) {
          return new ProfileUserPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_user_post is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/recommendation_tag_user_tag_0".equals(tag)) {
          return new RecommendationTagUserTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_tag_user_tag is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/recommendation_tag_user_user_0".equals(tag)) {
          return new RecommendationTagUserUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_tag_user_user is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/select_background_original_0".equals(tag)) {
          return new SelectBackgroundOriginalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_background_original is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/select_background_scene_0".equals(tag)) {
          return new SelectBackgroundSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_background_scene is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/series_production_header_0".equals(tag)) {
          return new SeriesProductionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for series_production_header is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/top_browsing_content_0".equals(tag)) {
          return new TopBrowsingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_browsing_content is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/top_campaign_0".equals(tag)) {
          return new TopCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_campaign is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/top_latest_story_0".equals(tag)) {
          return new TopLatestStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_latest_story is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/top_live_0".equals(tag)) {
          return new TopLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_live is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/top_maintenance_notice_0".equals(tag)) {
          return new TopMaintenanceNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_maintenance_notice is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/top_news_0".equals(tag)) {
          return new TopNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_news is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/top_online_store_0".equals(tag)) {
          return new TopOnlineStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_online_store is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/top_post_0".equals(tag)) {
          return new TopPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_post is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/top_recommendation_0".equals(tag)) {
          return new TopRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_recommendation is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/top_special_feature_0".equals(tag)) {
          return new TopSpecialFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_special_feature is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 301..347. The switch in getDataBinder should never
    // send such an id here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Relies on the lookup's 0 default. An unknown layoutId skips the tag check and returns null.
    if(localizedLayoutId > 0) {
      // Every helper compares this tag against a "layout/<name>_0" string, so a view without a tag
      // cannot be matched to its binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 internal layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Example with the block formula: internal id 50 gives (50 - 1) / 50 = 0, id 51 gives 1,
        // and ids 301 and 347 both give 6. Subtracting 1 keeps each multiple of 50 in the block
        // below it.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when localizedLayoutId maps past block 6. Null tells the caller this mapper
    // produced no binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. Whether or not the check passes, this method returns
    // null for every input that does not throw.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0. This matches the "unknown" value used by the layout lookup and avoids
    // a null key lookup in the HashMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when an entry exists. An unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as is. Unlike getLayoutId, there is no default value for an
    // unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the number of mappers added below. If mappers are added or
    // removed, the capacity should change with them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keyed by view tag strings in the "layout/<name>_0" form that the helpers compare against. Its
   * values are the same layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. The capacity of 348
   * sits one above the 347 internal ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(348);
  }
}
