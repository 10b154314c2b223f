package com.talderex.book.reader;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * The mapper's lookup table lives in the nested class below. This outer class only declares the
 * DataBinderMapper subtype that holds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout tag string to its R.layout resource ID. Being a static nested class, its map is
   * filled only when this class is first touched. That keeps the cost of 279 insertions off the
   * loading of the outer mapper until a lookup is actually needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity 279 equals the number of put calls below. HashMap rounds it up to a
     * table of 512 slots, and with the default load factor of 0.75 the resize threshold is 384. So
     * all 279 entries fit without any rehash during startup. Adding entries past 384 would trigger
     * one resize. Raise this number in step with the entry list so the preallocation stays
     * accurate.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(279);

    static {
      // Each key is the layout folder, a slash, the layout file name and the suffix "_0", for
      // example "layout/card_half_width_item_0". The whole string must match exactly, including
      // folder and suffix. HashMap.get returns null for any key not listed here, so a layout
      // missing from this block yields no ID rather than an error.
      sKeys.put("layout/card_fandom_list_first_item_0", R.layout.card_fandom_list_first_item);
      sKeys.put("layout/card_half_width_item_0", R.layout.card_half_width_item);
      sKeys.put("layout/card_hot_fandom_item_0", R.layout.card_hot_fandom_item);
      sKeys.put("layout/card_hot_fandom_list_item_0", R.layout.card_hot_fandom_list_item);
      sKeys.put("layout/card_hot_tags2_widget_0", R.layout.card_hot_tags2_widget);
      sKeys.put("layout/card_long_review_item_0", R.layout.card_long_review_item);
      sKeys.put("layout/card_nav_grid_widget_0", R.layout.card_nav_grid_widget);
      sKeys.put("layout/card_original_fast_selling_golden_list_item_0", R.layout.card_original_fast_selling_golden_list_item);
      sKeys.put("layout/card_original_list_compact_item_0", R.layout.card_original_list_compact_item);
      sKeys.put("layout/card_original_list_compact_strongly_rec_item_0", R.layout.card_original_list_compact_strongly_rec_item);
      sKeys.put("layout/card_original_list_default_item_0", R.layout.card_original_list_default_item);
      sKeys.put("layout/card_original_list_essay_item_0", R.layout.card_original_list_essay_item);
      sKeys.put("layout/card_original_list_recommend_item_0", R.layout.card_original_list_recommend_item);
      sKeys.put("layout/card_original_list_works_default_item_0", R.layout.card_original_list_works_default_item);
      sKeys.put("layout/card_profile_similar_works_item_0", R.layout.card_profile_similar_works_item);
      sKeys.put("layout/card_store_navs_widget_0", R.layout.card_store_navs_widget);
      sKeys.put("layout/card_today_special_item_0", R.layout.card_today_special_item);
      // Every value is an int resource constant autoboxed to Integer on insertion. Equal IDs
      // compare equal through Integer.equals even when they are separate boxes, so callers must
      // not rely on == between values.
      sKeys.put("layout/frag_book_shelf_new_0", R.layout.frag_book_shelf_new);
      sKeys.put("layout/frag_content_search_detail_0", R.layout.frag_content_search_detail);
      sKeys.put("layout/frag_coupon_manual_0", R.layout.frag_coupon_manual);
      sKeys.put("layout/frag_crop_image_0", R.layout.frag_crop_image);
      sKeys.put("layout/frag_editor_toc_0", R.layout.frag_editor_toc);
      sKeys.put("layout/frag_membership_benefit_0", R.layout.frag_membership_benefit);
      sKeys.put("layout/frag_mine_vote_describe_item_0", R.layout.frag_mine_vote_describe_item);
      sKeys.put("layout/frag_mine_vote_linkto_item_0", R.layout.frag_mine_vote_linkto_item);
      sKeys.put("layout/frag_mine_vote_ticket_list_0", R.layout.frag_mine_vote_ticket_list);
      sKeys.put("layout/frag_note_0", R.layout.frag_note);
      sKeys.put("layout/frag_read_preference_0", R.layout.frag_read_preference);
      sKeys.put("layout/frag_reader_search_dialog_0", R.layout.frag_reader_search_dialog);
      sKeys.put("layout/frag_recommend_tags_0", R.layout.frag_recommend_tags);
      sKeys.put("layout/frag_vote_have_no_right_0", R.layout.frag_vote_have_no_right);
      sKeys.put("layout/frag_vote_have_no_ticket_0", R.layout.frag_vote_have_no_ticket);
      sKeys.put("layout/frag_vote_have_ticket_0", R.layout.frag_vote_have_ticket);
      sKeys.put("layout/frag_vote_no_recording_0", R.layout.frag_vote_no_recording);
      sKeys.put("layout/frag_vote_recording_item_0", R.layout.frag_vote_recording_item);
      sKeys.put("layout/frag_vote_uplimit_ticket_0", R.layout.frag_vote_uplimit_ticket);
      // Entries are listed in alphabetical key order for readability only. HashMap neither keeps
      // nor depends on insertion order, so reordering lines does not change any lookup result.
      sKeys.put("layout/index_widget_place_holder_item_0", R.layout.index_widget_place_holder_item);
      sKeys.put("layout/item_auto_charging_works_0", R.layout.item_auto_charging_works);
      sKeys.put("layout/item_dialog_works_recommend_0", R.layout.item_dialog_works_recommend);
      sKeys.put("layout/item_editor_bottom_0", R.layout.item_editor_bottom);
      sKeys.put("layout/item_editor_strongly_rally_0", R.layout.item_editor_strongly_rally);
      sKeys.put("layout/item_editor_strongly_rally_v3_0", R.layout.item_editor_strongly_rally_v3);
      sKeys.put("layout/item_editor_strongly_rec_widget_3_0", R.layout.item_editor_strongly_rec_widget_3);
      sKeys.put("layout/item_frag_membership_benefit_0", R.layout.item_frag_membership_benefit);
      sKeys.put("layout/item_hot_tags2_widget_0", R.layout.item_hot_tags2_widget);
      sKeys.put("layout/item_layout_fandom_post_badge_0", R.layout.item_layout_fandom_post_badge);
      sKeys.put("layout/item_layout_fandom_post_bowl_master_0", R.layout.item_layout_fandom_post_bowl_master);
      sKeys.put("layout/item_layout_fandom_post_info_0", R.layout.item_layout_fandom_post_info);
      sKeys.put("layout/item_layout_fandom_post_top_works_0", R.layout.item_layout_fandom_post_top_works);
      sKeys.put("layout/item_my_discussions_0", R.layout.item_my_discussions);
      sKeys.put("layout/item_my_note_0", R.layout.item_my_note);
      sKeys.put("layout/item_panel_ugc_filter_0", R.layout.item_panel_ugc_filter);
      sKeys.put("layout/item_strongly_rec_widget_0", R.layout.item_strongly_rec_widget);
      sKeys.put("layout/item_strongly_rec_widget_old_0", R.layout.item_strongly_rec_widget_old);
      sKeys.put("layout/item_tailored_rec_widget_0", R.layout.item_tailored_rec_widget);
      sKeys.put("layout/item_ugc_note_0", R.layout.item_ugc_note);
      sKeys.put("layout/item_user_interaction_0", R.layout.item_user_interaction);
      sKeys.put("layout/item_works_recommends_target_list_0", R.layout.item_works_recommends_target_list);
      // A duplicate key would not fail here. HashMap.put silently replaces the earlier value, and
      // the map would then hold fewer entries than the capacity figure assumes. Check new keys
      // against the list before adding them.
      sKeys.put("layout/layout_book_shelf_bottom_view_0", R.layout.layout_book_shelf_bottom_view);
      sKeys.put("layout/layout_book_shelf_top_multi_select_view_0", R.layout.layout_book_shelf_top_multi_select_view);
      sKeys.put("layout/layout_vote_ticket_item_0", R.layout.layout_vote_ticket_item);
      sKeys.put("layout/long_review_item_view_0", R.layout.long_review_item_view);
      sKeys.put("layout/panel_ugc_note_filter_0", R.layout.panel_ugc_note_filter);
      sKeys.put("layout/shelf_book_item_cover_mode_0", R.layout.shelf_book_item_cover_mode);
      sKeys.put("layout/shelf_book_item_list_mode_0", R.layout.shelf_book_item_list_mode);
      sKeys.put("layout/shelf_group_item_cover_mode_0", R.layout.shelf_group_item_cover_mode);
      sKeys.put("layout/shelf_group_item_list_mode_0", R.layout.shelf_group_item_list_mode);
      sKeys.put("layout/shelf_list_item_header_0", R.layout.shelf_list_item_header);
      sKeys.put("layout/shelf_list_item_recommend_0", R.layout.shelf_list_item_recommend);
      sKeys.put("layout/shelf_list_item_words_sales_chart_0", R.layout.shelf_list_item_words_sales_chart);
      sKeys.put("layout/teenager_list_item_0", R.layout.teenager_list_item);
      sKeys.put("layout/view_agency_promotion_0", R.layout.view_agency_promotion);
      sKeys.put("layout/view_annotation_detail_item_0", R.layout.view_annotation_detail_item);
      sKeys.put("layout/view_annotation_list_empty_hint_0", R.layout.view_annotation_list_empty_hint);
      sKeys.put("layout/view_annotation_list_title_0", R.layout.view_annotation_list_title);
      sKeys.put("layout/view_author_widget_card_0", R.layout.view_author_widget_card);
      sKeys.put("layout/view_biggie_author_list_header_0", R.layout.view_biggie_author_list_header);
      sKeys.put("layout/view_biggie_chart_list_0", R.layout.view_biggie_chart_list);
      sKeys.put("layout/view_biggie_list_meta_0", R.layout.view_biggie_list_meta);
      sKeys.put("layout/view_biggie_rec_list_0", R.layout.view_biggie_rec_list);
      sKeys.put("layout/view_biggie_rec_list_author_header_0", R.layout.view_biggie_rec_list_author_header);
      sKeys.put("layout/view_biggie_rec_list_title_0", R.layout.view_biggie_rec_list_title);
      sKeys.put("layout/view_biggie_rec_list_works_item_0", R.layout.view_biggie_rec_list_works_item);
      sKeys.put("layout/view_biggie_works_list_item_0", R.layout.view_biggie_works_list_item);
      sKeys.put("layout/view_biggie_works_list_item_no_rank_0", R.layout.view_biggie_works_list_item_no_rank);
      sKeys.put("layout/view_black_list_item_0", R.layout.view_black_list_item);
      sKeys.put("layout/view_bookshelf_action_0", R.layout.view_bookshelf_action);
      sKeys.put("layout/view_bookshelf_group_cover_0", R.layout.view_bookshelf_group_cover);
      sKeys.put("layout/view_bookshelf_group_list_mode_cover_0", R.layout.view_bookshelf_group_list_mode_cover);
      sKeys.put("layout/view_bottom_hidden_extra_item_header_0", R.layout.view_bottom_hidden_extra_item_header);
      sKeys.put("layout/view_channel_chart_works_item_0", R.layout.view_channel_chart_works_item);
      sKeys.put("layout/view_channel_list_essay_0", R.layout.view_channel_list_essay);
      sKeys.put("layout/view_channel_works_item_0", R.layout.view_channel_works_item);
      sKeys.put("layout/view_channel_works_list_meta_0", R.layout.view_channel_works_list_meta);
      sKeys.put("layout/view_channel_works_list_meta_tags_0", R.layout.view_channel_works_list_meta_tags);
      sKeys.put("layout/view_chart_list_0", R.layout.view_chart_list);
      sKeys.put("layout/view_chart_list_author_0", R.layout.view_chart_list_author);
      sKeys.put("layout/view_chart_list_item_ranking_0", R.layout.view_chart_list_item_ranking);
      sKeys.put("layout/view_chart_list_title_0", R.layout.view_chart_list_title);
      sKeys.put("layout/view_chart_list_works_item_0", R.layout.view_chart_list_works_item);
      sKeys.put("layout/view_chart_meta_0", R.layout.view_chart_meta);
      sKeys.put("layout/view_column_contest_0", R.layout.view_column_contest);
      sKeys.put("layout/view_column_contest_award_0", R.layout.view_column_contest_award);
      sKeys.put("layout/view_column_pre_rally_group_0", R.layout.view_column_pre_rally_group);
      sKeys.put("layout/view_column_pre_rally_library_0", R.layout.view_column_pre_rally_library);
      sKeys.put("layout/view_column_rally_honor_item_0", R.layout.view_column_rally_honor_item);
      sKeys.put("layout/view_column_rally_honor_observation_card_0", R.layout.view_column_rally_honor_observation_card);
      sKeys.put("layout/view_column_rally_info_item_observation_award_0", R.layout.view_column_rally_info_item_observation_award);
      sKeys.put("layout/view_column_rally_info_item_watchlist_award_0", R.layout.view_column_rally_info_item_watchlist_award);
      // One entry per layout is enough when the layout exists only in the default folder. A second
      // key, like the sw600dp pair further down, is needed only where a qualified copy of the same
      // layout exists.
      sKeys.put("layout/view_column_rally_info_watchlist_0", R.layout.view_column_rally_info_watchlist);
      sKeys.put("layout/view_column_rally_s2_0", R.layout.view_column_rally_s2);
      sKeys.put("layout/view_column_rally_s3_0", R.layout.view_column_rally_s3);
      sKeys.put("layout/view_column_rally_s4_0", R.layout.view_column_rally_s4);
      sKeys.put("layout/view_column_rally_s5_0", R.layout.view_column_rally_s5);
      sKeys.put("layout/view_column_writing_award_0", R.layout.view_column_writing_award);
      sKeys.put("layout/view_content_search_header_0", R.layout.view_content_search_header);
      sKeys.put("layout/view_content_search_item_0", R.layout.view_content_search_item);
      sKeys.put("layout/view_content_search_para_0", R.layout.view_content_search_para);
      sKeys.put("layout/view_donate_action_0", R.layout.view_donate_action);
      sKeys.put("layout/view_editor_action_0", R.layout.view_editor_action);
      sKeys.put("layout/view_editor_toc_item_0", R.layout.view_editor_toc_item);
      sKeys.put("layout/view_essay_acknowledge_0", R.layout.view_essay_acknowledge);
      sKeys.put("layout/view_essay_activity_0", R.layout.view_essay_activity);
      sKeys.put("layout/view_essay_author_0", R.layout.view_essay_author);
      sKeys.put("layout/view_essay_bottom_like_popup_0", R.layout.view_essay_bottom_like_popup);
      sKeys.put("layout/view_essay_header_0", R.layout.view_essay_header);
      sKeys.put("layout/view_essay_reader_widget_title_0", R.layout.view_essay_reader_widget_title);
      sKeys.put("layout/view_fandom_index_item_0", R.layout.view_fandom_index_item);
      sKeys.put("layout/view_fandom_index_title_0", R.layout.view_fandom_index_title);
      sKeys.put("layout/view_fandom_poster_snap_shot_0", R.layout.view_fandom_poster_snap_shot);
      sKeys.put("layout/view_fandom_works_item_0", R.layout.view_fandom_works_item);
      // Spell keys exactly as the resource names are spelled, as here and in the other entries
      // whose names look unusual. A key that differs by one letter from its resource name compiles
      // fine but is never found by lookup.
      sKeys.put("layout/view_fanfiction_famdoms_header_info_0", R.layout.view_fanfiction_famdoms_header_info);
      sKeys.put("layout/view_fanfiction_famdoms_toolbar_item_0", R.layout.view_fanfiction_famdoms_toolbar_item);
      sKeys.put("layout/view_follow_button_0", R.layout.view_follow_button);
      sKeys.put("layout/view_follower_item_0", R.layout.view_follower_item);
      sKeys.put("layout/view_following_author_0", R.layout.view_following_author);
      sKeys.put("layout/view_gift_pack_title_0", R.layout.view_gift_pack_title);
      sKeys.put("layout/view_gift_recipient_item_0", R.layout.view_gift_recipient_item);
      sKeys.put("layout/view_grouped_chart_list_works_item_0", R.layout.view_grouped_chart_list_works_item);
      sKeys.put("layout/view_grouped_chart_meta_0", R.layout.view_grouped_chart_meta);
      sKeys.put("layout/view_half_width_list_0", R.layout.view_half_width_list);
      sKeys.put("layout/view_horizontal_divider_0", R.layout.view_horizontal_divider);
      sKeys.put("layout/view_item_more_setting_0", R.layout.view_item_more_setting);
      sKeys.put("layout/view_item_note_bottom_0", R.layout.view_item_note_bottom);
      sKeys.put("layout/view_item_profile_fanfiction_original_works_0", R.layout.view_item_profile_fanfiction_original_works);
      sKeys.put("layout/view_item_profile_promotion_0", R.layout.view_item_profile_promotion);
      // The resource name itself ends in an underscore, as R.layout.view_latest_update_item_
      // shows. Adding the "_0" suffix therefore leaves a double underscore. Removing one would
      // break the match with the tag string.
      sKeys.put("layout/view_latest_update_item__0", R.layout.view_latest_update_item_);
      sKeys.put("layout/view_list_comment_item_0", R.layout.view_list_comment_item);
      sKeys.put("layout/view_list_comment_item2_0", R.layout.view_list_comment_item2);
      sKeys.put("layout/view_list_comment_item_mixed_0", R.layout.view_list_comment_item_mixed);
      sKeys.put("layout/view_list_comment_like_bar_0", R.layout.view_list_comment_like_bar);
      sKeys.put("layout/view_list_comment_like_bar_with_author_0", R.layout.view_list_comment_like_bar_with_author);
      sKeys.put("layout/view_list_works_info_0", R.layout.view_list_works_info);
      sKeys.put("layout/view_message_center_author_works_item_0", R.layout.view_message_center_author_works_item);
      sKeys.put("layout/view_mine_activity_card_0", R.layout.view_mine_activity_card);
      sKeys.put("layout/view_mine_widget_footer_0", R.layout.view_mine_widget_footer);
      sKeys.put("layout/view_nav_grid_item_new_0", R.layout.view_nav_grid_item_new);
      sKeys.put("layout/view_notification_announcement_item_0", R.layout.view_notification_announcement_item);
      sKeys.put("layout/view_notification_dou_read_message_item_0", R.layout.view_notification_dou_read_message_item);
      sKeys.put("layout/view_notification_item_0", R.layout.view_notification_item);
      sKeys.put("layout/view_observable_subtitle_0", R.layout.view_observable_subtitle);
      sKeys.put("layout/view_original_topic_0", R.layout.view_original_topic);
      sKeys.put("layout/view_page_empty_hint_0", R.layout.view_page_empty_hint);
      sKeys.put("layout/view_page_gift_0", R.layout.view_page_gift);
      sKeys.put("layout/view_page_last2_finalized_0", R.layout.view_page_last2_finalized);
      sKeys.put("layout/view_page_last2_finalized_sample_0", R.layout.view_page_last2_finalized_sample);
      sKeys.put("layout/view_page_last2_item_mark_and_comment_0", R.layout.view_page_last2_item_mark_and_comment);
      sKeys.put("layout/view_page_last2_unfinished_column_0", R.layout.view_page_last2_unfinished_column);
      sKeys.put("layout/view_profile_abstract_0", R.layout.view_profile_abstract);
      // The key text and the R.layout field carry the same spelling. Changing only one of them
      // breaks the pairing, and changing only the field name fails to compile.
      sKeys.put("layout/view_profile_annoucement_0", R.layout.view_profile_annoucement);
      sKeys.put("layout/view_profile_author_works_count_0", R.layout.view_profile_author_works_count);
      sKeys.put("layout/view_profile_character_design_0", R.layout.view_profile_character_design);
      // Both the sw600dp variant and the default folder resolve to this one resource ID, so the
      // boxed Integer is created once and shared by the two keys below. A tag from either folder
      // must map to the same layout ID, which is why the same value appears twice instead of two
      // different IDs.
      Integer integer = R.layout.view_profile_charater_item;
      // The qualified folder name is part of the key. A view inflated from the sw600dp copy of
      // this layout carries this prefix instead of "layout/". Without this entry that variant
      // would find no match, even though its ID is the same.
      sKeys.put("layout-sw600dp/view_profile_charater_item_0", integer);
      sKeys.put("layout/view_profile_charater_item_0", integer);
      // Layouts that differ only by a trailing word or digit, such as the _author and _author2
      // pairs, are separate resources with separate IDs. Each needs its own key, and they must not
      // be collapsed into one.
      sKeys.put("layout/view_profile_column_author_0", R.layout.view_profile_column_author);
      sKeys.put("layout/view_profile_column_latest_chapter_0", R.layout.view_profile_column_latest_chapter);
      sKeys.put("layout/view_profile_comment_card_0", R.layout.view_profile_comment_card);
      sKeys.put("layout/view_profile_comment_item_0", R.layout.view_profile_comment_item);
      sKeys.put("layout/view_profile_ebook_author_0", R.layout.view_profile_ebook_author);
      sKeys.put("layout/view_profile_ebook_bundle_card_0", R.layout.view_profile_ebook_bundle_card);
      sKeys.put("layout/view_profile_ebook_bundle_list_0", R.layout.view_profile_ebook_bundle_list);
      sKeys.put("layout/view_profile_ebook_hot_annotations_0", R.layout.view_profile_ebook_hot_annotations);
      sKeys.put("layout/view_profile_ebook_toc_card_0", R.layout.view_profile_ebook_toc_card);
      sKeys.put("layout/view_profile_ebook_toc_item_0", R.layout.view_profile_ebook_toc_item);
      sKeys.put("layout/view_profile_fanfiction_info_0", R.layout.view_profile_fanfiction_info);
      sKeys.put("layout/view_profile_header_info_0", R.layout.view_profile_header_info);
      sKeys.put("layout/view_profile_header_price_0", R.layout.view_profile_header_price);
      sKeys.put("layout/view_profile_horizontal_similar_works_card_0", R.layout.view_profile_horizontal_similar_works_card);
      sKeys.put("layout/view_profile_meta_item_0", R.layout.view_profile_meta_item);
      sKeys.put("layout/view_profile_meta_item_loading_0", R.layout.view_profile_meta_item_loading);
      sKeys.put("layout/view_profile_module_title_0", R.layout.view_profile_module_title);
      sKeys.put("layout/view_profile_module_title_view_binder_0", R.layout.view_profile_module_title_view_binder);
      sKeys.put("layout/view_profile_pre_rally_group_works_list_0", R.layout.view_profile_pre_rally_group_works_list);
      sKeys.put("layout/view_profile_preview_recommend_item_0", R.layout.view_profile_preview_recommend_item);
      sKeys.put("layout/view_profile_recommend_words_0", R.layout.view_profile_recommend_words);
      sKeys.put("layout/view_profile_serial_card_0", R.layout.view_profile_serial_card);
      sKeys.put("layout/view_profile_tag_item_0", R.layout.view_profile_tag_item);
      sKeys.put("layout/view_profile_tags_group_0", R.layout.view_profile_tags_group);
      sKeys.put("layout/view_profile_toc_card_0", R.layout.view_profile_toc_card);
      sKeys.put("layout/view_profile_works_competition_award_0", R.layout.view_profile_works_competition_award);
      sKeys.put("layout/view_profile_works_competition_title_0", R.layout.view_profile_works_competition_title);
      sKeys.put("layout/view_profile_works_competition_title2_0", R.layout.view_profile_works_competition_title2);
      sKeys.put("layout/view_profile_works_honor_item_0", R.layout.view_profile_works_honor_item);
      sKeys.put("layout/view_purchase_history_detail_item_0", R.layout.view_purchase_history_detail_item);
      sKeys.put("layout/view_rally_attention_list_0", R.layout.view_rally_attention_list);
      sKeys.put("layout/view_rally_attention_v2_list_item_0", R.layout.view_rally_attention_v2_list_item);
      sKeys.put("layout/view_rally_attention_works_0", R.layout.view_rally_attention_works);
      sKeys.put("layout/view_rally_attention_works_item_0", R.layout.view_rally_attention_works_item);
      sKeys.put("layout/view_rally_attention_works_list_0", R.layout.view_rally_attention_works_list);
      sKeys.put("layout/view_rally_award_list_0", R.layout.view_rally_award_list);
      sKeys.put("layout/view_rally_award_list_item_0", R.layout.view_rally_award_list_item);
      sKeys.put("layout/view_rally_award_list_item2_0", R.layout.view_rally_award_list_item2);
      sKeys.put("layout/view_rally_award_v2_list_0", R.layout.view_rally_award_v2_list);
      sKeys.put("layout/view_rally_award_v2_list_item_0", R.layout.view_rally_award_v2_list_item);
      sKeys.put("layout/view_rally_award_v2_list_item2_0", R.layout.view_rally_award_v2_list_item2);
      sKeys.put("layout/view_rally_interested_works_0", R.layout.view_rally_interested_works);
      sKeys.put("layout/view_rally_interested_works_item_0", R.layout.view_rally_interested_works_item);
      sKeys.put("layout/view_reader_panel_shadow_0", R.layout.view_reader_panel_shadow);
      sKeys.put("layout/view_reader_similar_works_item_0", R.layout.view_reader_similar_works_item);
      // Names within a group share a long prefix, so a typo in the distinguishing tail is easy to
      // miss. Check that each key's file name matches the R.layout field on the same line
      // character for character, apart from the folder prefix and the "_0" suffix.
      sKeys.put("layout/view_reading_limited_0", R.layout.view_reading_limited);
      sKeys.put("layout/view_reading_record_0", R.layout.view_reading_record);
      sKeys.put("layout/view_reading_time_bonus_0", R.layout.view_reading_time_bonus);
      sKeys.put("layout/view_reading_time_bonus_item_0", R.layout.view_reading_time_bonus_item);
      sKeys.put("layout/view_reading_time_bonus_title_0", R.layout.view_reading_time_bonus_title);
      sKeys.put("layout/view_reading_time_header_avatar_0", R.layout.view_reading_time_header_avatar);
      sKeys.put("layout/view_reading_time_header_time_list_0", R.layout.view_reading_time_header_time_list);
      sKeys.put("layout/view_reading_time_info_0", R.layout.view_reading_time_info);
      sKeys.put("layout/view_reading_time_stat_chart_0", R.layout.view_reading_time_stat_chart);
      sKeys.put("layout/view_rebate_event_meta_0", R.layout.view_rebate_event_meta);
      sKeys.put("layout/view_reply_button_0", R.layout.view_reply_button);
      sKeys.put("layout/view_sample_toc_item_0", R.layout.view_sample_toc_item);
      sKeys.put("layout/view_search_chart_list_item_ranking_0", R.layout.view_search_chart_list_item_ranking);
      sKeys.put("layout/view_search_contributor_item_0", R.layout.view_search_contributor_item);
      sKeys.put("layout/view_search_fandom_0", R.layout.view_search_fandom);
      sKeys.put("layout/view_search_fandom_list_0", R.layout.view_search_fandom_list);
      sKeys.put("layout/view_search_fandom_works_list_0", R.layout.view_search_fandom_works_list);
      sKeys.put("layout/view_search_tags_0", R.layout.view_search_tags);
      sKeys.put("layout/view_search_tags_works_item_0", R.layout.view_search_tags_works_item);
      sKeys.put("layout/view_serial_cover_0", R.layout.view_serial_cover);
      sKeys.put("layout/view_series_card_0", R.layout.view_series_card);
      sKeys.put("layout/view_share_douban_radio_0", R.layout.view_share_douban_radio);
      sKeys.put("layout/view_speech_chapter_divider_0", R.layout.view_speech_chapter_divider);
      sKeys.put("layout/view_speech_sample_toc_item_0", R.layout.view_speech_sample_toc_item);
      sKeys.put("layout/view_speech_sample_toc_item2_0", R.layout.view_speech_sample_toc_item2);
      sKeys.put("layout/view_star_author_0", R.layout.view_star_author);
      sKeys.put("layout/view_star_author2_0", R.layout.view_star_author2);
      sKeys.put("layout/view_star_author_works_0", R.layout.view_star_author_works);
      sKeys.put("layout/view_store_nav_item_0", R.layout.view_store_nav_item);
      sKeys.put("layout/view_summit_streak_honor_item_0", R.layout.view_summit_streak_honor_item);
      sKeys.put("layout/view_tab_item_with_red_point_0", R.layout.view_tab_item_with_red_point);
      sKeys.put("layout/view_title_card_rally_style_0", R.layout.view_title_card_rally_style);
      sKeys.put("layout/view_toc_item_0", R.layout.view_toc_item);
      sKeys.put("layout/view_user_home_bottom_info_0", R.layout.view_user_home_bottom_info);
      sKeys.put("layout/view_user_home_info_0", R.layout.view_user_home_info);
      sKeys.put("layout/view_user_shelf_item_0", R.layout.view_user_shelf_item);
      sKeys.put("layout/view_vote_statistics_container_0", R.layout.view_vote_statistics_container);
      sKeys.put("layout/view_vote_statistics_vote_item_0", R.layout.view_vote_statistics_vote_item);
      sKeys.put("layout/view_vote_statistics_vote_list_0", R.layout.view_vote_statistics_vote_list);
      sKeys.put("layout/view_works_agent_0", R.layout.view_works_agent);
      sKeys.put("layout/view_works_chapter_divider_0", R.layout.view_works_chapter_divider);
      sKeys.put("layout/view_works_contributor_0", R.layout.view_works_contributor);
      sKeys.put("layout/view_works_draft_0", R.layout.view_works_draft);
      sKeys.put("layout/view_works_honor_grid_0", R.layout.view_works_honor_grid);
      sKeys.put("layout/view_works_honor_icon_0", R.layout.view_works_honor_icon);
      sKeys.put("layout/view_works_honor_info_0", R.layout.view_works_honor_info);
      sKeys.put("layout/view_works_honor_item_0", R.layout.view_works_honor_item);
      sKeys.put("layout/view_works_honors_0", R.layout.view_works_honors);
      sKeys.put("layout/view_works_reading_record_snap_shot_0", R.layout.view_works_reading_record_snap_shot);
      sKeys.put("layout/view_works_reading_record_snap_shot_in_reader_0", R.layout.view_works_reading_record_snap_shot_in_reader);
      sKeys.put("layout/view_works_recommend_0", R.layout.view_works_recommend);
      sKeys.put("layout/view_works_recommends_profile_widget_0", R.layout.view_works_recommends_profile_widget);
      sKeys.put("layout/view_works_recommends_profile_widget_data_0", R.layout.view_works_recommends_profile_widget_data);
      sKeys.put("layout/view_works_ugc_0", R.layout.view_works_ugc);
      sKeys.put("layout/view_xiaoya_v2_list_0", R.layout.view_xiaoya_v2_list);
      sKeys.put("layout/view_xiaoya_v2_widget_item_author_0", R.layout.view_xiaoya_v2_widget_item_author);
      sKeys.put("layout/view_xiaoya_v2_widget_item_column_0", R.layout.view_xiaoya_v2_widget_item_column);
      // Removing an entry lowers the count below the capacity. That is harmless, since a larger
      // table only costs memory, but updating the figure keeps the relation between the two
      // obvious.
      sKeys.put("layout/vip_center_works_item_0", R.layout.vip_center_works_item);
      sKeys.put("layout/vip_gift_history_item_view_0", R.layout.vip_gift_history_item_view);
      // This is the 279th put and the last one. The count of put calls, with line 185 not counted
      // because it only boxes the shared value, must stay equal to the capacity given to the map
      // for that figure to stay meaningful.
      sKeys.put("layout/vip_history_item_view_0", R.layout.vip_history_item_view);
    }
  }

}
