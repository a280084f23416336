package com.oblara.ttfc;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Data binding mapper. Its nested lookup holders map layout resource names to their ids
 * and binding field ids to their property names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a binding field id to its property name, for example 14 -> "viewModel". The table is
   * built in the nested class's static initializer. The JVM runs that initializer once, under its
   * class-initialization lock, on the first access to InnerBrLookup. So the names are never built
   * unless an id is actually looked up, and concurrent first callers all see the finished table. A
   * missing id yields null from SparseArray.get.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 15 matches the fifteen ids 0 through 14 put below, so the backing arrays
     * never grow during setup. Adding an id past 14 only costs one array growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is "_all", the data binding name for "every property changed". Keep it at 0 and keep
      // the remaining names on 1 and up; giving 0 to a real property would make a whole-object
      // change look like a change to that one field.
      sKeys.put(0, "_all");
      // Ids are put in strictly ascending order. SparseArray keeps its keys sorted, so each put
      // lands at the end of the array with no element shifting. Out-of-order puts still work, but
      // each one shifts the arrays. Putting the same id twice keeps only the last name.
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
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Maps a view tag string to a layout resource id. Like the id table above, it is filled once, on
   * first access to this nested class, and that initialization is serialized by the JVM. The map
   * is never written after the static block, so reads after that point see a fixed table.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 348 equals the number of put calls below. HashMap rounds it up to a
     * 512-slot table, and with the default load factor of 0.75 the resize threshold is 384. All
     * 348 entries therefore fit without a rehash during static setup. If entries are added past
     * 384, the map resizes once. That is harmless but wastes the sizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(348);

    static {
      // Each key has the form "layout/<resource name>_0" and each value is the matching R.layout
      // int, autoboxed to Integer. For example, "layout/activity_main_0" gives
      // R.layout.activity_main. Keys are matched exactly: "layout/activity_main" without the "_0",
      // or with a different folder prefix, does not match any entry.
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
      // The landscape variant of dialog_video_setting gets its own tag key but maps to the same id
      // as the default variant on the next line. Both tags name one resource, so both must resolve
      // to it. Dropping either line makes lookups for that configuration's tag return null from
      // HashMap.get.
      sKeys.put("layout-land/dialog_video_setting_0", com.oblara.ttfc.R.layout.dialog_video_setting);
      // This is the default-configuration twin of the landscape entry above. The value must stay
      // R.layout.dialog_video_setting so both orientations report one layout id.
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
      // function_section1 through function_section5 are five separate layouts, each with its own
      // key and id. Renumbering or merging them requires changing both the key and the R.layout
      // reference on the same line.
      sKeys.put("layout/function_section1_0", com.oblara.ttfc.R.layout.function_section1);
      sKeys.put("layout/function_section2_0", com.oblara.ttfc.R.layout.function_section2);
      sKeys.put("layout/function_section3_0", com.oblara.ttfc.R.layout.function_section3);
      sKeys.put("layout/function_section4_0", com.oblara.ttfc.R.layout.function_section4);
      sKeys.put("layout/function_section5_0", com.oblara.ttfc.R.layout.function_section5);
      sKeys.put("layout/inquiry_qa_0", com.oblara.ttfc.R.layout.inquiry_qa);
      // The item_ entries are kept in alphabetical order by resource name, as are the groups
      // before and after. Order has no effect on HashMap lookup, but inserting new keys in order
      // keeps duplicates easy to spot.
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
      // The key and value on each line must name the same layout. If a key is paired with another
      // layout's R.layout id, that tag silently resolves to the wrong layout, and no check here
      // catches the mismatch.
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
      // This is the 348th entry. Adding or removing lines below this point should be matched by a
      // change to the capacity passed to the HashMap constructor, so that the count stays equal to
      // that figure.
      sKeys.put("layout/top_special_feature_0", com.oblara.ttfc.R.layout.top_special_feature);
    }
  }
}
