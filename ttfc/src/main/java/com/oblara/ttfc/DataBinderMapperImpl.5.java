package com.oblara.ttfc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Resolves a root view to its binding object from an internal layout id and the tag stored on that
 * view. The id picks the expected layout, and the tag confirms the view was inflated from it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the generated binding for internal layout ids 201 to 250 once the view's tag matches the layout.
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
        // Each case ties together one id, one tag literal and one binding class, and all three
        // have to stay in step. The ids run in alphabetical order of the layout names, from 201
        // for item_my_post_search_production to 250 for item_quote_favorite_episode, with no gaps.
        // So the id alone shows where a layout sits in this range.
        switch(internalId) {
            // Every case body ends in either a return or a throw. No case falls through into the
            // next one, and none reaches the null return at the end.
            case  201: {
                // The literal is the receiver of equals, so a null tag takes the false branch and
                // reaches the exception rather than a NullPointerException. The match is exact and
                // case-sensitive. Any tag other than this literal fails, including one that
                // differs only in the trailing number.
                if ("layout/item_my_post_search_production_0".equals(tag)) {
                    // A new binding object is built on every call and nothing is cached here.
                    // Asking twice for the same view yields two separate instances.
                    return new ItemMyPostSearchProductionBindingImpl(component, view);
                }
                // A known id paired with the wrong tag is treated as a caller error, not as a
                // miss. Returning a binding here would pair it with a view from another layout.
                // The tag is joined into the message by string concatenation, so a null tag shows
                // up as "null".
                throw new IllegalArgumentException("The tag for item_my_post_search_production is invalid. Received: " + tag);
            }
            case  202: {
                if ("layout/item_my_post_search_production_parent_0".equals(tag)) {
                    return new ItemMyPostSearchProductionParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_post_search_production_parent is invalid. Received: " + tag);
            }
            case  203: {
                if ("layout/item_my_post_search_production_type_0".equals(tag)) {
                    return new ItemMyPostSearchProductionTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_post_search_production_type is invalid. Received: " + tag);
            }
            case  204: {
                if ("layout/item_mypage_badge_0".equals(tag)) {
                    return new ItemMypageBadgeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_badge is invalid. Received: " + tag);
            }
            case  205: {
                if ("layout/item_mypage_favorite_user_0".equals(tag)) {
                    return new ItemMypageFavoriteUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_favorite_user is invalid. Received: " + tag);
            }
            case  206: {
                if ("layout/item_mypage_icon_0".equals(tag)) {
                    return new ItemMypageIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_icon is invalid. Received: " + tag);
            }
            case  207: {
                if ("layout/item_mypage_messagecard_0".equals(tag)) {
                    return new ItemMypageMessagecardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_messagecard is invalid. Received: " + tag);
            }
            case  208: {
                if ("layout/item_mypage_viewing_history_0".equals(tag)) {
                    return new ItemMypageViewingHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypage_viewing_history is invalid. Received: " + tag);
            }
            case  209: {
                if ("layout/item_mypost_added_list_0".equals(tag)) {
                    return new ItemMypostAddedListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypost_added_list is invalid. Received: " + tag);
            }
            case  210: {
                if ("layout/item_mypost_header_0".equals(tag)) {
                    return new ItemMypostHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mypost_header is invalid. Received: " + tag);
            }
            case  211: {
                if ("layout/item_new_tag_0".equals(tag)) {
                    return new ItemNewTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_new_tag is invalid. Received: " + tag);
            }
            case  212: {
                if ("layout/item_news_detail_header_0".equals(tag)) {
                    return new ItemNewsDetailHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_detail_header is invalid. Received: " + tag);
            }
            case  213: {
                if ("layout/item_news_detail_sticky_header_0".equals(tag)) {
                    return new ItemNewsDetailStickyHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_detail_sticky_header is invalid. Received: " + tag);
            }
            case  214: {
                if ("layout/item_news_detail_tag_0".equals(tag)) {
                    return new ItemNewsDetailTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_detail_tag is invalid. Received: " + tag);
            }
            case  215: {
                if ("layout/item_news_list_big_thumbnail_0".equals(tag)) {
                    return new ItemNewsListBigThumbnailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_list_big_thumbnail is invalid. Received: " + tag);
            }
            case  216: {
                if ("layout/item_news_list_header_0".equals(tag)) {
                    return new ItemNewsListHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_list_header is invalid. Received: " + tag);
            }
            case  217: {
                if ("layout/item_news_list_small_thumbnail_0".equals(tag)) {
                    return new ItemNewsListSmallThumbnailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news_list_small_thumbnail is invalid. Received: " + tag);
            }
            case  218: {
                if ("layout/item_no_result_0".equals(tag)) {
                    return new ItemNoResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_no_result is invalid. Received: " + tag);
            }
            case  219: {
                if ("layout/item_notification_news_0".equals(tag)) {
                    return new ItemNotificationNewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notification_news is invalid. Received: " + tag);
            }
            case  220: {
                if ("layout/item_official_chat_0".equals(tag)) {
                    return new ItemOfficialChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_official_chat is invalid. Received: " + tag);
            }
            case  221: {
                if ("layout/item_original_age_limit_0".equals(tag)) {
                    return new ItemOriginalAgeLimitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_original_age_limit is invalid. Received: " + tag);
            }
            case  222: {
                if ("layout/item_own_post_tag_0".equals(tag)) {
                    return new ItemOwnPostTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_own_post_tag is invalid. Received: " + tag);
            }
            case  223: {
                if ("layout/item_period_gregorian_0".equals(tag)) {
                    return new ItemPeriodGregorianBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_period_gregorian is invalid. Received: " + tag);
            }
            case  224: {
                if ("layout/item_period_japanese_0".equals(tag)) {
                    return new ItemPeriodJapaneseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_period_japanese is invalid. Received: " + tag);
            }
            case  225: {
                if ("layout/item_playlist_0".equals(tag)) {
                    return new ItemPlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist is invalid. Received: " + tag);
            }
            case  226: {
                if ("layout/item_playlist_detail_header_0".equals(tag)) {
                    return new ItemPlaylistDetailHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist_detail_header is invalid. Received: " + tag);
            }
            case  227: {
                if ("layout/item_playlist_detail_sticky_header_0".equals(tag)) {
                    return new ItemPlaylistDetailStickyHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist_detail_sticky_header is invalid. Received: " + tag);
            }
            case  228: {
                if ("layout/item_playlist_detail_track_0".equals(tag)) {
                    return new ItemPlaylistDetailTrackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist_detail_track is invalid. Received: " + tag);
            }
            case  229: {
                if ("layout/item_playlist_header_0".equals(tag)) {
                    return new ItemPlaylistHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_playlist_header is invalid. Received: " + tag);
            }
            case  230: {
                if ("layout/item_popup_image_0".equals(tag)) {
                    return new ItemPopupImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_popup_image is invalid. Received: " + tag);
            }
            case  231: {
                if ("layout/item_post_0".equals(tag)) {
                    return new ItemPostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
            }
            case  232: {
                if ("layout/item_post_detail_header_0".equals(tag)) {
                    return new ItemPostDetailHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_detail_header is invalid. Received: " + tag);
            }
            case  233: {
                if ("layout/item_post_detail_slider_0".equals(tag)) {
                    return new ItemPostDetailSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_detail_slider is invalid. Received: " + tag);
            }
            case  234: {
                if ("layout/item_post_detail_sticky_header_0".equals(tag)) {
                    return new ItemPostDetailStickyHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_detail_sticky_header is invalid. Received: " + tag);
            }
            case  235: {
                if ("layout/item_post_detail_tag_0".equals(tag)) {
                    return new ItemPostDetailTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_detail_tag is invalid. Received: " + tag);
            }
            case  236: {
                if ("layout/item_post_slider_0".equals(tag)) {
                    return new ItemPostSliderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_post_slider is invalid. Received: " + tag);
            }
            case  237: {
                if ("layout/item_production_category_0".equals(tag)) {
                    return new ItemProductionCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_category is invalid. Received: " + tag);
            }
            case  238: {
                if ("layout/item_production_content_header_0".equals(tag)) {
                    return new ItemProductionContentHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_content_header is invalid. Received: " + tag);
            }
            case  239: {
                if ("layout/item_production_content_sticky_header_0".equals(tag)) {
                    return new ItemProductionContentStickyHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_content_sticky_header is invalid. Received: " + tag);
            }
            case  240: {
                if ("layout/item_production_special_feature_0".equals(tag)) {
                    return new ItemProductionSpecialFeatureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_special_feature is invalid. Received: " + tag);
            }
            case  241: {
                if ("layout/item_production_special_feature_parent_0".equals(tag)) {
                    return new ItemProductionSpecialFeatureParentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_special_feature_parent is invalid. Received: " + tag);
            }
            case  242: {
                if ("layout/item_production_special_feature_see_more_0".equals(tag)) {
                    return new ItemProductionSpecialFeatureSeeMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_production_special_feature_see_more is invalid. Received: " + tag);
            }
            case  243: {
                if ("layout/item_profile_favorite_production_0".equals(tag)) {
                    return new ItemProfileFavoriteProductionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_favorite_production is invalid. Received: " + tag);
            }
            case  244: {
                if ("layout/item_profile_favorite_tag_0".equals(tag)) {
                    return new ItemProfileFavoriteTagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_favorite_tag is invalid. Received: " + tag);
            }
            case  245: {
                if ("layout/item_profile_user_post_0".equals(tag)) {
                    return new ItemProfileUserPostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_profile_user_post is invalid. Received: " + tag);
            }
            case  246: {
                if ("layout/item_purchase_history_0".equals(tag)) {
                    return new ItemPurchaseHistoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_purchase_history is invalid. Received: " + tag);
            }
            case  247: {
                if ("layout/item_push_setting_radio_0".equals(tag)) {
                    return new ItemPushSettingRadioBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_push_setting_radio is invalid. Received: " + tag);
            }
            case  248: {
                if ("layout/item_push_setting_tab_0".equals(tag)) {
                    return new ItemPushSettingTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_push_setting_tab is invalid. Received: " + tag);
            }
            case  249: {
                if ("layout/item_quote_favorite_content_0".equals(tag)) {
                    return new ItemQuoteFavoriteContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quote_favorite_content is invalid. Received: " + tag);
            }
            case  250: {
                if ("layout/item_quote_favorite_episode_0".equals(tag)) {
                    return new ItemQuoteFavoriteEpisodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quote_favorite_episode is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 201 to 250, since every id inside that range either returns
        // or throws above. Null therefore means the id is not handled by this method, never that
        // the tag was wrong.
        return null;
    }

}
