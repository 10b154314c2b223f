package com.talderex.book.reader;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Static table that maps layout resource ids to internal ids, filled in a static initializer.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Initial capacity 278 equals the number of put calls below, so the key and value arrays are
   * sized once and never regrow while the table is filled. If entries are added without raising
   * it, the arrays simply grow and lookups stay correct. Keys sit in a sorted int array searched
   * by binary search, so a lookup takes at most 9 comparisons for 278 keys and boxes nothing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(278);

  static {
    // This block runs once, when the class is first initialized, under the JVM's
    // class-initialization lock, so every thread that reaches the class afterwards sees all 278
    // entries. SparseIntArray is not synchronized, but the shown code writes to it only here.
    // Internal ids start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key with no
    // mapping, and leaving 0 unused lets a caller read 0 as "layout not in this table". For
    // example, get(R.layout.frag_note) yields 27, while get of an unlisted layout yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_fandom_list_first_item, 1);

    // Each value is one more than the one before, running 1 to 278 with no gap or repeat. Values
    // must stay distinct, or two layouts share an internal id and cannot be told apart by it. Keys
    // must stay distinct too: put on a key already present overwrites its value, so a repeated
    // layout keeps only the later number and the earlier number becomes unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_half_width_item, 2);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_hot_fandom_item, 3);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_hot_fandom_list_item, 4);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_hot_tags2_widget, 5);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_long_review_item, 6);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_nav_grid_widget, 7);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_original_fast_selling_golden_list_item, 8);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_original_list_compact_item, 9);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_original_list_compact_strongly_rec_item, 10);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_original_list_default_item, 11);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_original_list_essay_item, 12);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_original_list_recommend_item, 13);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_original_list_works_default_item, 14);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_profile_similar_works_item, 15);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_store_navs_widget, 16);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_today_special_item, 17);

    // Entries are listed in alphabetical order of layout name across all prefixes (card_, frag_,
    // index_, item_, layout_, long_, panel_, shelf_, teenager_, view_, vip_), and the numbers
    // follow that listing. Inserting a layout mid-list while keeping the sequence contiguous
    // renumbers every entry after it. The order of put calls does not affect lookups, because
    // SparseIntArray keeps its keys sorted by resource id itself. The order only fixes which
    // number each layout receives.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_book_shelf_new, 18);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_content_search_detail, 19);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_coupon_manual, 20);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_crop_image, 21);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_editor_toc, 22);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_membership_benefit, 23);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_mine_vote_describe_item, 24);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_mine_vote_linkto_item, 25);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_mine_vote_ticket_list, 26);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_note, 27);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_read_preference, 28);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_reader_search_dialog, 29);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_recommend_tags, 30);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_vote_have_no_right, 31);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_vote_have_no_ticket, 32);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_vote_have_ticket, 33);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_vote_no_recording, 34);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_vote_recording_item, 35);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_vote_uplimit_ticket, 36);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.index_widget_place_holder_item, 37);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_auto_charging_works, 38);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_dialog_works_recommend, 39);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_editor_bottom, 40);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_editor_strongly_rally, 41);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_editor_strongly_rally_v3, 42);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_editor_strongly_rec_widget_3, 43);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_frag_membership_benefit, 44);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_hot_tags2_widget, 45);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_layout_fandom_post_badge, 46);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_layout_fandom_post_bowl_master, 47);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_layout_fandom_post_info, 48);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_layout_fandom_post_top_works, 49);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_my_discussions, 50);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_my_note, 51);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_panel_ugc_filter, 52);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_strongly_rec_widget, 53);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_strongly_rec_widget_old, 54);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_tailored_rec_widget, 55);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_ugc_note, 56);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_user_interaction, 57);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_works_recommends_target_list, 58);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.layout_book_shelf_bottom_view, 59);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.layout_book_shelf_top_multi_select_view, 60);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.layout_vote_ticket_item, 61);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.long_review_item_view, 62);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.panel_ugc_note_filter, 63);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.shelf_book_item_cover_mode, 64);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.shelf_book_item_list_mode, 65);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.shelf_group_item_cover_mode, 66);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.shelf_group_item_list_mode, 67);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.shelf_list_item_header, 68);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.shelf_list_item_recommend, 69);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.shelf_list_item_words_sales_chart, 70);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.teenager_list_item, 71);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_agency_promotion, 72);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_annotation_detail_item, 73);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_annotation_list_empty_hint, 74);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_annotation_list_title, 75);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_author_widget_card, 76);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_biggie_author_list_header, 77);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_biggie_chart_list, 78);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_biggie_list_meta, 79);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_biggie_rec_list, 80);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_biggie_rec_list_author_header, 81);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_biggie_rec_list_title, 82);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_biggie_rec_list_works_item, 83);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_biggie_works_list_item, 84);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_biggie_works_list_item_no_rank, 85);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_black_list_item, 86);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_bookshelf_action, 87);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_bookshelf_group_cover, 88);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_bookshelf_group_list_mode_cover, 89);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_bottom_hidden_extra_item_header, 90);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_channel_chart_works_item, 91);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_channel_list_essay, 92);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_channel_works_item, 93);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_channel_works_list_meta, 94);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_channel_works_list_meta_tags, 95);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_chart_list, 96);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_chart_list_author, 97);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_chart_list_item_ranking, 98);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_chart_list_title, 99);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_chart_list_works_item, 100);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_chart_meta, 101);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_contest, 102);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_contest_award, 103);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_pre_rally_group, 104);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_pre_rally_library, 105);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_rally_honor_item, 106);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_rally_honor_observation_card, 107);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_rally_info_item_observation_award, 108);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_rally_info_item_watchlist_award, 109);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_rally_info_watchlist, 110);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_rally_s2, 111);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_rally_s3, 112);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_rally_s4, 113);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_rally_s5, 114);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_column_writing_award, 115);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_content_search_header, 116);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_content_search_item, 117);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_content_search_para, 118);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_donate_action, 119);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_editor_action, 120);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_editor_toc_item, 121);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_essay_acknowledge, 122);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_essay_activity, 123);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_essay_author, 124);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_essay_bottom_like_popup, 125);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_essay_header, 126);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_essay_reader_widget_title, 127);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_fandom_index_item, 128);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_fandom_index_title, 129);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_fandom_poster_snap_shot, 130);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_fandom_works_item, 131);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_fanfiction_famdoms_header_info, 132);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_fanfiction_famdoms_toolbar_item, 133);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_follow_button, 134);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_follower_item, 135);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_following_author, 136);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_gift_pack_title, 137);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_gift_recipient_item, 138);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_grouped_chart_list_works_item, 139);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_grouped_chart_meta, 140);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_half_width_list, 141);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_horizontal_divider, 142);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_item_more_setting, 143);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_item_note_bottom, 144);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_item_profile_fanfiction_original_works, 145);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_item_profile_promotion, 146);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_latest_update_item_, 147);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_list_comment_item, 148);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_list_comment_item2, 149);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_list_comment_item_mixed, 150);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_list_comment_like_bar, 151);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_list_comment_like_bar_with_author, 152);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_list_works_info, 153);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_message_center_author_works_item, 154);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_mine_activity_card, 155);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_mine_widget_footer, 156);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_nav_grid_item_new, 157);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_notification_announcement_item, 158);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_notification_dou_read_message_item, 159);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_notification_item, 160);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_observable_subtitle, 161);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_original_topic, 162);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_page_empty_hint, 163);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_page_gift, 164);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_page_last2_finalized, 165);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_page_last2_finalized_sample, 166);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_page_last2_item_mark_and_comment, 167);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_page_last2_unfinished_column, 168);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_abstract, 169);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_annoucement, 170);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_author_works_count, 171);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_character_design, 172);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_charater_item, 173);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_column_author, 174);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_column_latest_chapter, 175);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_comment_card, 176);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_comment_item, 177);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_ebook_author, 178);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_ebook_bundle_card, 179);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_ebook_bundle_list, 180);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_ebook_hot_annotations, 181);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_ebook_toc_card, 182);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_ebook_toc_item, 183);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_fanfiction_info, 184);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_header_info, 185);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_header_price, 186);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_horizontal_similar_works_card, 187);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_meta_item, 188);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_meta_item_loading, 189);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_module_title, 190);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_module_title_view_binder, 191);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_pre_rally_group_works_list, 192);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_preview_recommend_item, 193);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_recommend_words, 194);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_serial_card, 195);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_tag_item, 196);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_tags_group, 197);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_toc_card, 198);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_works_competition_award, 199);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_works_competition_title, 200);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_works_competition_title2, 201);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_works_honor_item, 202);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_purchase_history_detail_item, 203);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_attention_list, 204);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_attention_v2_list_item, 205);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_attention_works, 206);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_attention_works_item, 207);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_attention_works_list, 208);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_award_list, 209);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_award_list_item, 210);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_award_list_item2, 211);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_award_v2_list, 212);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_award_v2_list_item, 213);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_award_v2_list_item2, 214);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_interested_works, 215);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rally_interested_works_item, 216);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reader_panel_shadow, 217);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reader_similar_works_item, 218);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_limited, 219);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_record, 220);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_time_bonus, 221);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_time_bonus_item, 222);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_time_bonus_title, 223);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_time_header_avatar, 224);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_time_header_time_list, 225);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_time_info, 226);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_time_stat_chart, 227);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_rebate_event_meta, 228);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reply_button, 229);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_sample_toc_item, 230);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_search_chart_list_item_ranking, 231);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_search_contributor_item, 232);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_search_fandom, 233);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_search_fandom_list, 234);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_search_fandom_works_list, 235);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_search_tags, 236);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_search_tags_works_item, 237);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_serial_cover, 238);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_series_card, 239);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_share_douban_radio, 240);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_speech_chapter_divider, 241);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_speech_sample_toc_item, 242);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_speech_sample_toc_item2, 243);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_star_author, 244);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_star_author2, 245);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_star_author_works, 246);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_store_nav_item, 247);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_summit_streak_honor_item, 248);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_tab_item_with_red_point, 249);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_title_card_rally_style, 250);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_toc_item, 251);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_user_home_bottom_info, 252);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_user_home_info, 253);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_user_shelf_item, 254);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_vote_statistics_container, 255);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_vote_statistics_vote_item, 256);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_vote_statistics_vote_list, 257);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_agent, 258);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_chapter_divider, 259);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_contributor, 260);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_draft, 261);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_honor_grid, 262);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_honor_icon, 263);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_honor_info, 264);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_honor_item, 265);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_honors, 266);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_reading_record_snap_shot, 267);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_reading_record_snap_shot_in_reader, 268);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_recommend, 269);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_recommends_profile_widget, 270);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_recommends_profile_widget_data, 271);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_works_ugc, 272);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_xiaoya_v2_list, 273);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_xiaoya_v2_widget_item_author, 274);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_xiaoya_v2_widget_item_column, 275);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.vip_center_works_item, 276);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.vip_gift_history_item_view, 277);

    // Last entry. Its value 278 equals both the entry count and the capacity given on the field. A
    // layout appended after it takes 279, and the capacity should be raised to match so the arrays
    // stay sized in one step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.vip_history_item_view, 278);
  }

}
