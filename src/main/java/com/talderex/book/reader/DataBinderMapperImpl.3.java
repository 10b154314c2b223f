package com.talderex.book.reader;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.databinding.CardFandomListFirstItemBindingImpl;
import com.talderex.book.reader.databinding.CardHalfWidthItemBindingImpl;
import com.talderex.book.reader.databinding.CardHotFandomItemBindingImpl;
import com.talderex.book.reader.databinding.CardHotFandomListItemBindingImpl;
import com.talderex.book.reader.databinding.CardHotTags2WidgetBindingImpl;
import com.talderex.book.reader.databinding.CardLongReviewItemBindingImpl;
import com.talderex.book.reader.databinding.CardNavGridWidgetBindingImpl;
import com.talderex.book.reader.databinding.CardOriginalFastSellingGoldenListItemBindingImpl;
import com.talderex.book.reader.databinding.CardOriginalListCompactItemBindingImpl;
import com.talderex.book.reader.databinding.CardOriginalListCompactStronglyRecItemBindingImpl;
import com.talderex.book.reader.databinding.CardOriginalListDefaultItemBindingImpl;
import com.talderex.book.reader.databinding.CardOriginalListEssayItemBindingImpl;
import com.talderex.book.reader.databinding.CardOriginalListRecommendItemBindingImpl;
import com.talderex.book.reader.databinding.CardOriginalListWorksDefaultItemBindingImpl;
import com.talderex.book.reader.databinding.CardProfileSimilarWorksItemBindingImpl;
import com.talderex.book.reader.databinding.CardStoreNavsWidgetBindingImpl;
import com.talderex.book.reader.databinding.CardTodaySpecialItemBindingImpl;
import com.talderex.book.reader.databinding.FragBookShelfNewBindingImpl;
import com.talderex.book.reader.databinding.FragContentSearchDetailBindingImpl;
import com.talderex.book.reader.databinding.FragCouponManualBindingImpl;
import com.talderex.book.reader.databinding.FragCropImageBindingImpl;
import com.talderex.book.reader.databinding.FragEditorTocBindingImpl;
import com.talderex.book.reader.databinding.FragMembershipBenefitBindingImpl;
import com.talderex.book.reader.databinding.FragMineVoteDescribeItemBindingImpl;
import com.talderex.book.reader.databinding.FragMineVoteLinktoItemBindingImpl;
import com.talderex.book.reader.databinding.FragMineVoteTicketListBindingImpl;
import com.talderex.book.reader.databinding.FragNoteBindingImpl;
import com.talderex.book.reader.databinding.FragReadPreferenceBindingImpl;
import com.talderex.book.reader.databinding.FragReaderSearchDialogBindingImpl;
import com.talderex.book.reader.databinding.FragRecommendTagsBindingImpl;
import com.talderex.book.reader.databinding.FragVoteHaveNoRightBindingImpl;
import com.talderex.book.reader.databinding.FragVoteHaveNoTicketBindingImpl;
import com.talderex.book.reader.databinding.FragVoteHaveTicketBindingImpl;
import com.talderex.book.reader.databinding.FragVoteNoRecordingBindingImpl;
import com.talderex.book.reader.databinding.FragVoteRecordingItemBindingImpl;
import com.talderex.book.reader.databinding.FragVoteUplimitTicketBindingImpl;
import com.talderex.book.reader.databinding.IndexWidgetPlaceHolderItemBindingImpl;
import com.talderex.book.reader.databinding.ItemAutoChargingWorksBindingImpl;
import com.talderex.book.reader.databinding.ItemDialogWorksRecommendBindingImpl;
import com.talderex.book.reader.databinding.ItemEditorBottomBindingImpl;
import com.talderex.book.reader.databinding.ItemEditorStronglyRallyBindingImpl;
import com.talderex.book.reader.databinding.ItemEditorStronglyRallyV3BindingImpl;
import com.talderex.book.reader.databinding.ItemEditorStronglyRecWidget3BindingImpl;
import com.talderex.book.reader.databinding.ItemFragMembershipBenefitBindingImpl;
import com.talderex.book.reader.databinding.ItemHotTags2WidgetBindingImpl;
import com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBindingImpl;
import com.talderex.book.reader.databinding.ItemLayoutFandomPostBowlMasterBindingImpl;
import com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBindingImpl;
import com.talderex.book.reader.databinding.ItemLayoutFandomPostTopWorksBindingImpl;
import com.talderex.book.reader.databinding.ItemMyDiscussionsBindingImpl;

/**
 * Maps numeric internal layout ids to the matching generated binding
 * implementations, checking the layout tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Turns one internal layout id into a new binding for the given view. Only ids 1 through 50 are
   * handled here. Each of those ids either returns a binding or throws, and any other id returns
   * null. The tag is typed as Object, so whatever value the view carries can be passed in without
   * a cast.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case ends in a return or a throw, so no case can fall through into the next and no
    // break is needed. When adding a layout, keep the id, the expected tag string, the binding
    // class and the name in the error message in step with each other. The ids here follow the
    // alphabetical order of the layout names.
    switch(internalId) {
      // Ids start at 1. An id of 0, or a negative id, matches no case and ends at the final return
      // null.
      case  1: {
          // Calling equals on the literal rather than on tag means a null tag cannot raise a
          // NullPointerException. A null tag, like any other value that does not match, reaches
          // the throw below instead. The expected tag is "layout/", then the layout name, then
          // "_0".
          if ("layout/card_fandom_list_first_item_0".equals(tag)) {
            return new CardFandomListFirstItemBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, stops a view inflated from one layout from
          // being wrapped in a binding class built for a different layout with different child
          // views. The message gives the layout name without the "layout/" prefix or the "_0"
          // suffix. It also echoes the received tag, which prints as "null" when the view had no
          // tag.
          throw new IllegalArgumentException("The tag for card_fandom_list_first_item is invalid. Received: " + tag);
      }
      case  2: {
          if ("layout/card_half_width_item_0".equals(tag)) {
            return new CardHalfWidthItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_half_width_item is invalid. Received: " + tag);
      }
      case  3: {
          if ("layout/card_hot_fandom_item_0".equals(tag)) {
            return new CardHotFandomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_hot_fandom_item is invalid. Received: " + tag);
      }
      case  4: {
          if ("layout/card_hot_fandom_list_item_0".equals(tag)) {
            return new CardHotFandomListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_hot_fandom_list_item is invalid. Received: " + tag);
      }
      case  5: {
          // "tags2" is part of the layout name with no separator before the digit, and the tag has
          // to match it character for character.
          if ("layout/card_hot_tags2_widget_0".equals(tag)) {
            return new CardHotTags2WidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_hot_tags2_widget is invalid. Received: " + tag);
      }
      case  6: {
          if ("layout/card_long_review_item_0".equals(tag)) {
            return new CardLongReviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_long_review_item is invalid. Received: " + tag);
      }
      case  7: {
          if ("layout/card_nav_grid_widget_0".equals(tag)) {
            return new CardNavGridWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_nav_grid_widget is invalid. Received: " + tag);
      }
      case  8: {
          if ("layout/card_original_fast_selling_golden_list_item_0".equals(tag)) {
            return new CardOriginalFastSellingGoldenListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_original_fast_selling_golden_list_item is invalid. Received: " + tag);
      }
      case  9: {
          if ("layout/card_original_list_compact_item_0".equals(tag)) {
            return new CardOriginalListCompactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_original_list_compact_item is invalid. Received: " + tag);
      }
      case  10: {
          if ("layout/card_original_list_compact_strongly_rec_item_0".equals(tag)) {
            return new CardOriginalListCompactStronglyRecItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_original_list_compact_strongly_rec_item is invalid. Received: " + tag);
      }
      case  11: {
          if ("layout/card_original_list_default_item_0".equals(tag)) {
            return new CardOriginalListDefaultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_original_list_default_item is invalid. Received: " + tag);
      }
      case  12: {
          if ("layout/card_original_list_essay_item_0".equals(tag)) {
            return new CardOriginalListEssayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_original_list_essay_item is invalid. Received: " + tag);
      }
      case  13: {
          if ("layout/card_original_list_recommend_item_0".equals(tag)) {
            return new CardOriginalListRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_original_list_recommend_item is invalid. Received: " + tag);
      }
      case  14: {
          if ("layout/card_original_list_works_default_item_0".equals(tag)) {
            return new CardOriginalListWorksDefaultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_original_list_works_default_item is invalid. Received: " + tag);
      }
      case  15: {
          if ("layout/card_profile_similar_works_item_0".equals(tag)) {
            return new CardProfileSimilarWorksItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_profile_similar_works_item is invalid. Received: " + tag);
      }
      case  16: {
          if ("layout/card_store_navs_widget_0".equals(tag)) {
            return new CardStoreNavsWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_store_navs_widget is invalid. Received: " + tag);
      }
      case  17: {
          if ("layout/card_today_special_item_0".equals(tag)) {
            return new CardTodaySpecialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_today_special_item is invalid. Received: " + tag);
      }
      case  18: {
          // For id 18, the tag "layout/frag_book_shelf_new_0" yields a
          // FragBookShelfNewBindingImpl. The same id with "layout/frag_note_0" throws, even though
          // that tag is the valid one for id 27. The id and the tag must agree.
          if ("layout/frag_book_shelf_new_0".equals(tag)) {
            return new FragBookShelfNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_book_shelf_new is invalid. Received: " + tag);
      }
      case  19: {
          if ("layout/frag_content_search_detail_0".equals(tag)) {
            return new FragContentSearchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_content_search_detail is invalid. Received: " + tag);
      }
      case  20: {
          if ("layout/frag_coupon_manual_0".equals(tag)) {
            return new FragCouponManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_coupon_manual is invalid. Received: " + tag);
      }
      case  21: {
          if ("layout/frag_crop_image_0".equals(tag)) {
            return new FragCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_crop_image is invalid. Received: " + tag);
      }
      case  22: {
          if ("layout/frag_editor_toc_0".equals(tag)) {
            return new FragEditorTocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_editor_toc is invalid. Received: " + tag);
      }
      case  23: {
          if ("layout/frag_membership_benefit_0".equals(tag)) {
            return new FragMembershipBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_membership_benefit is invalid. Received: " + tag);
      }
      case  24: {
          if ("layout/frag_mine_vote_describe_item_0".equals(tag)) {
            return new FragMineVoteDescribeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_mine_vote_describe_item is invalid. Received: " + tag);
      }
      case  25: {
          if ("layout/frag_mine_vote_linkto_item_0".equals(tag)) {
            return new FragMineVoteLinktoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_mine_vote_linkto_item is invalid. Received: " + tag);
      }
      case  26: {
          if ("layout/frag_mine_vote_ticket_list_0".equals(tag)) {
            return new FragMineVoteTicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_mine_vote_ticket_list is invalid. Received: " + tag);
      }
      case  27: {
          if ("layout/frag_note_0".equals(tag)) {
            return new FragNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_note is invalid. Received: " + tag);
      }
      case  28: {
          if ("layout/frag_read_preference_0".equals(tag)) {
            return new FragReadPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_read_preference is invalid. Received: " + tag);
      }
      case  29: {
          if ("layout/frag_reader_search_dialog_0".equals(tag)) {
            return new FragReaderSearchDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_reader_search_dialog is invalid. Received: " + tag);
      }
      case  30: {
          if ("layout/frag_recommend_tags_0".equals(tag)) {
            return new FragRecommendTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_recommend_tags is invalid. Received: " + tag);
      }
      case  31: {
          if ("layout/frag_vote_have_no_right_0".equals(tag)) {
            return new FragVoteHaveNoRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_vote_have_no_right is invalid. Received: " + tag);
      }
      case  32: {
          if ("layout/frag_vote_have_no_ticket_0".equals(tag)) {
            return new FragVoteHaveNoTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_vote_have_no_ticket is invalid. Received: " + tag);
      }
      case  33: {
          if ("layout/frag_vote_have_ticket_0".equals(tag)) {
            return new FragVoteHaveTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_vote_have_ticket is invalid. Received: " + tag);
      }
      case  34: {
          if ("layout/frag_vote_no_recording_0".equals(tag)) {
            return new FragVoteNoRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_vote_no_recording is invalid. Received: " + tag);
      }
      case  35: {
          if ("layout/frag_vote_recording_item_0".equals(tag)) {
            return new FragVoteRecordingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_vote_recording_item is invalid. Received: " + tag);
      }
      case  36: {
          if ("layout/frag_vote_uplimit_ticket_0".equals(tag)) {
            return new FragVoteUplimitTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_vote_uplimit_ticket is invalid. Received: " + tag);
      }
      case  37: {
          if ("layout/index_widget_place_holder_item_0".equals(tag)) {
            return new IndexWidgetPlaceHolderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_widget_place_holder_item is invalid. Received: " + tag);
      }
      case  38: {
          if ("layout/item_auto_charging_works_0".equals(tag)) {
            return new ItemAutoChargingWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_charging_works is invalid. Received: " + tag);
      }
      case  39: {
          if ("layout/item_dialog_works_recommend_0".equals(tag)) {
            return new ItemDialogWorksRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_works_recommend is invalid. Received: " + tag);
      }
      case  40: {
          if ("layout/item_editor_bottom_0".equals(tag)) {
            return new ItemEditorBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_bottom is invalid. Received: " + tag);
      }
      case  41: {
          if ("layout/item_editor_strongly_rally_0".equals(tag)) {
            return new ItemEditorStronglyRallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_strongly_rally is invalid. Received: " + tag);
      }
      case  42: {
          // "_v3" belongs to the layout name, so the full tag ends in "_v3_0". A tag ending in
          // "_v3" alone does not match and throws.
          if ("layout/item_editor_strongly_rally_v3_0".equals(tag)) {
            return new ItemEditorStronglyRallyV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_strongly_rally_v3 is invalid. Received: " + tag);
      }
      case  43: {
          // The layout name already ends in "_3", and "_0" is still appended after it, giving
          // "widget_3_0". A tag of "layout/item_editor_strongly_rec_widget_3" alone does not match
          // and throws.
          if ("layout/item_editor_strongly_rec_widget_3_0".equals(tag)) {
            return new ItemEditorStronglyRecWidget3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_strongly_rec_widget_3 is invalid. Received: " + tag);
      }
      case  44: {
          if ("layout/item_frag_membership_benefit_0".equals(tag)) {
            return new ItemFragMembershipBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_frag_membership_benefit is invalid. Received: " + tag);
      }
      case  45: {
          if ("layout/item_hot_tags2_widget_0".equals(tag)) {
            return new ItemHotTags2WidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_tags2_widget is invalid. Received: " + tag);
      }
      case  46: {
          if ("layout/item_layout_fandom_post_badge_0".equals(tag)) {
            return new ItemLayoutFandomPostBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_fandom_post_badge is invalid. Received: " + tag);
      }
      case  47: {
          if ("layout/item_layout_fandom_post_bowl_master_0".equals(tag)) {
            return new ItemLayoutFandomPostBowlMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_fandom_post_bowl_master is invalid. Received: " + tag);
      }
      case  48: {
          if ("layout/item_layout_fandom_post_info_0".equals(tag)) {
            return new ItemLayoutFandomPostInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_fandom_post_info is invalid. Received: " + tag);
      }
      case  49: {
          if ("layout/item_layout_fandom_post_top_works_0".equals(tag)) {
            return new ItemLayoutFandomPostTopWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_fandom_post_top_works is invalid. Received: " + tag);
      }
      case  50: {
          if ("layout/item_my_discussions_0".equals(tag)) {
            return new ItemMyDiscussionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_discussions is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 through 50, because every listed case returns or throws. For
    // an id this method does not cover, the caller gets null rather than an exception.
    return null;
  }

}
