package com.oblara.ttfc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps an integer layout id and the tag on a layout's root view to the binding class for that
 * layout. This class covers the item layouts numbered 251 to 300. The id picks the case, and the
 * tag must then name that same layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Given a layout id and a view tag, checks the tag for each item layout from 251 to 300
  // and creates the matching binding, or returns null for any other id.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so control never falls from one case into the next.
    // Only an id with no case reaches the final return.
    switch (internalId) {
      // 251 is the lowest id handled here. Any id of 250 or below skips the switch and returns
      // null.
      case  251: {
        // The literal is on the left of equals, so a null tag compares as false instead of raising
        // a NullPointerException. A null tag reaches the IllegalArgumentException like any other
        // mismatch. The match is exact and case-sensitive, including the "layout/" prefix and the
        // "_0" suffix.
        if ("layout/item_quote_favorite_production_0".equals(tag)) {
          return new ItemQuoteFavoriteProductionBindingImpl(component, view);
        }
        // The message echoes the received tag, so a view with no tag reports "Received: null". An
        // id inside the range is never answered with null. A wrong tag always fails loudly here,
        // so it cannot be mistaken for an id this class does not handle.
        throw new IllegalArgumentException("The tag for item_quote_favorite_production is invalid. Received: " + tag);
      }
      case  252: {
        // Ids 252, 253 and 254 are three separate layouts: scene, scene grid and scene list. For
        // example, passing id 252 with the tag "layout/item_quote_favorite_scene_grid_0" throws
        // instead of building the grid binding. Each id accepts only its own tag.
        if ("layout/item_quote_favorite_scene_0".equals(tag)) {
          return new ItemQuoteFavoriteSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_favorite_scene is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/item_quote_favorite_scene_grid_0".equals(tag)) {
          return new ItemQuoteFavoriteSceneGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_favorite_scene_grid is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/item_quote_favorite_scene_list_0".equals(tag)) {
          return new ItemQuoteFavoriteSceneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quote_favorite_scene_list is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/item_recommendation_tag_0".equals(tag)) {
          return new ItemRecommendationTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_tag is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/item_recommendation_user_0".equals(tag)) {
          return new ItemRecommendationUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_user is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/item_reply_comment_0".equals(tag)) {
          return new ItemReplyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_comment is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/item_reply_stamp_0".equals(tag)) {
          return new ItemReplyStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_stamp is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/item_scene_0".equals(tag)) {
          return new ItemSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/item_scene_search_content_0".equals(tag)) {
          return new ItemSceneSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_search_content is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/item_scene_search_episode_0".equals(tag)) {
          return new ItemSceneSearchEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_search_episode is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/item_scene_search_production_0".equals(tag)) {
          return new ItemSceneSearchProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_search_production is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/item_scene_search_series_0".equals(tag)) {
          return new ItemSceneSearchSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_search_series is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/item_search_content_0".equals(tag)) {
          return new ItemSearchContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_content is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/item_search_episode_0".equals(tag)) {
          return new ItemSearchEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_episode is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/item_search_headline_0".equals(tag)) {
          return new ItemSearchHeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_headline is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/item_search_production_0".equals(tag)) {
          return new ItemSearchProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_production is invalid. Received: " + tag);
      }
      // Ids 268 and 269 are distinct layouts even though one name extends the other. Equality is
      // required, so a prefix match is not enough. The same holds for 271 and 272, and for 284 and
      // 285.
      case  269: {
        if ("layout/item_search_production_genre_icon_0".equals(tag)) {
          return new ItemSearchProductionGenreIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_production_genre_icon is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/item_series_0".equals(tag)) {
          return new ItemSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/item_series_production_0".equals(tag)) {
          return new ItemSeriesProductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_production is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/item_series_production_genre_icon_0".equals(tag)) {
          return new ItemSeriesProductionGenreIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_production_genre_icon is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/item_series_search_0".equals(tag)) {
          return new ItemSeriesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_series_search is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/item_special_feature_sticky_header_0".equals(tag)) {
          return new ItemSpecialFeatureStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_feature_sticky_header is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/item_stamp_0".equals(tag)) {
          return new ItemStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stamp is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/item_stamp_group_0".equals(tag)) {
          return new ItemStampGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stamp_group is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/item_tag_detail_header_0".equals(tag)) {
          return new ItemTagDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_detail_header is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/item_tag_detail_post_section_header_0".equals(tag)) {
          return new ItemTagDetailPostSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_detail_post_section_header is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/item_tag_favorite_user_0".equals(tag)) {
          return new ItemTagFavoriteUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_favorite_user is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/item_tag_load_more_0".equals(tag)) {
          return new ItemTagLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_load_more is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/item_top_live_0".equals(tag)) {
          return new ItemTopLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_live is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/item_top_live_ticker_0".equals(tag)) {
          return new ItemTopLiveTickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_live_ticker is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/item_top_menu_0".equals(tag)) {
          return new ItemTopMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_menu is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/item_top_menu_parent_0".equals(tag)) {
          return new ItemTopMenuParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_menu_parent is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/item_top_menu_separator_0".equals(tag)) {
          return new ItemTopMenuSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_menu_separator is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/item_top_news_0".equals(tag)) {
          return new ItemTopNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_news is invalid. Received: " + tag);
      }
      // Here the case label and the layout position happen to share the number 288. The case value
      // is only the id; it is unrelated to the line it sits on.
      case  288: {
        if ("layout/item_top_news_parent_0".equals(tag)) {
          return new ItemTopNewsParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_news_parent is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/item_top_news_see_more_0".equals(tag)) {
          return new ItemTopNewsSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_news_see_more is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/item_top_official_post_0".equals(tag)) {
          return new ItemTopOfficialPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_official_post is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/item_top_official_post_see_more_0".equals(tag)) {
          return new ItemTopOfficialPostSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_official_post_see_more is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/item_top_recommendation_0".equals(tag)) {
          return new ItemTopRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_recommendation is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/item_top_recommendation_see_more_0".equals(tag)) {
          return new ItemTopRecommendationSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_recommendation_see_more is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/item_top_special_feature_0".equals(tag)) {
          return new ItemTopSpecialFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_special_feature is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/item_top_special_feature_parent_0".equals(tag)) {
          return new ItemTopSpecialFeatureParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_special_feature_parent is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/item_top_special_feature_see_more_0".equals(tag)) {
          return new ItemTopSpecialFeatureSeeMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_special_feature_see_more is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/item_top_user_post_0".equals(tag)) {
          return new ItemTopUserPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top_user_post is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/item_user_chat_0".equals(tag)) {
          return new ItemUserChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_chat is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/item_user_icon_0".equals(tag)) {
          return new ItemUserIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_icon is invalid. Received: " + tag);
      }
      // 300 is the highest id handled here. Any id of 301 or above skips the switch and returns
      // null.
      case  300: {
        if ("layout/item_user_post_slider_0".equals(tag)) {
          return new ItemUserPostSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_post_slider is invalid. Received: " + tag);
      }
    }
    // Null means only that internalId lies outside 251 to 300. It never signals a tag mismatch,
    // because every id inside the range has already returned a binding or thrown. A caller that
    // treats null as a bad tag would hide the IllegalArgumentException cases behind a silent miss.
    return null;
  }
}
