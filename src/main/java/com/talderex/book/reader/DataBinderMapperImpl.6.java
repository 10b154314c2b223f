package com.talderex.book.reader;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talderex.book.reader.databinding.ViewListCommentLikeBarBindingImpl;
import com.talderex.book.reader.databinding.ViewListCommentLikeBarWithAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewListWorksInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewMessageCenterAuthorWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewMineActivityCardBindingImpl;
import com.talderex.book.reader.databinding.ViewMineWidgetFooterBindingImpl;
import com.talderex.book.reader.databinding.ViewNavGridItemNewBindingImpl;
import com.talderex.book.reader.databinding.ViewNotificationAnnouncementItemBindingImpl;
import com.talderex.book.reader.databinding.ViewNotificationDouReadMessageItemBindingImpl;
import com.talderex.book.reader.databinding.ViewNotificationItemBindingImpl;
import com.talderex.book.reader.databinding.ViewObservableSubtitleBindingImpl;
import com.talderex.book.reader.databinding.ViewOriginalTopicBindingImpl;
import com.talderex.book.reader.databinding.ViewPageEmptyHintBindingImpl;
import com.talderex.book.reader.databinding.ViewPageGiftBindingImpl;
import com.talderex.book.reader.databinding.ViewPageLast2FinalizedBindingImpl;
import com.talderex.book.reader.databinding.ViewPageLast2FinalizedSampleBindingImpl;
import com.talderex.book.reader.databinding.ViewPageLast2ItemMarkAndCommentBindingImpl;
import com.talderex.book.reader.databinding.ViewPageLast2UnfinishedColumnBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileAbstractBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileAnnoucementBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileAuthorWorksCountBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileCharacterDesignBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileCharaterItemBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileCharaterItemBindingSw600dpImpl;
import com.talderex.book.reader.databinding.ViewProfileColumnAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileColumnLatestChapterBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileCommentCardBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileCommentItemBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileEbookAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileEbookBundleCardBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileEbookBundleListBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileEbookHotAnnotationsBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileEbookTocCardBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileEbookTocItemBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileFanfictionInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileHeaderInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileHeaderPriceBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileHorizontalSimilarWorksCardBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileMetaItemBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileMetaItemLoadingBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileModuleTitleBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileModuleTitleViewBinderBindingImpl;
import com.talderex.book.reader.databinding.ViewProfilePreRallyGroupWorksListBindingImpl;
import com.talderex.book.reader.databinding.ViewProfilePreviewRecommendItemBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileRecommendWordsBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileSerialCardBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileTagItemBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileTagsGroupBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileTocCardBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionAwardBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionTitleBindingImpl;

/**
 * Maps layout IDs to data binding implementations, checking each layout tag
 * and creating the matching binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds a binding for one of the layout IDs 151 to 200 from the root view of that layout and
   * the tag found on it. The ID picks the expected layout, and the tag must name that same layout,
   * or for 173 one of its two variants, or the call fails. Each successful call constructs a new
   * binding around the given component and view; nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // There are three outcomes. A binding is returned when the ID and tag agree.
    // IllegalArgumentException is thrown when the ID is known but the tag does not match. Null is
    // returned when the ID has no case in this method, so callers can tell an unhandled ID apart
    // from a mislabelled view.
    switch (internalId) {
      // The cases run without gaps from 151 to 200. Every case ends in a return or a throw, so no
      // case falls through into the next.
      case  151:
        // The literal is on the left of equals, so a null tag fails the test instead of throwing
        // NullPointerException. It then reaches the throw below, with "Received: null" in the
        // message.
        if ("layout/view_list_comment_like_bar_0".equals(tag)) {
          return new ViewListCommentLikeBarBindingImpl(component, view);
        }
        // Reached when the tag is null, is not a String, or names a different layout. The received
        // tag is appended to the message so a mismatch between the layout ID and the inflated view
        // can be traced.
        throw new IllegalArgumentException("The tag for view_list_comment_like_bar is invalid. Received: " + tag);
      case  152:
        if ("layout/view_list_comment_like_bar_with_author_0".equals(tag)) {
          return new ViewListCommentLikeBarWithAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_comment_like_bar_with_author is invalid. Received: " + tag);
      case  153:
        if ("layout/view_list_works_info_0".equals(tag)) {
          return new ViewListWorksInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_works_info is invalid. Received: " + tag);
      case  154:
        if ("layout/view_message_center_author_works_item_0".equals(tag)) {
          return new ViewMessageCenterAuthorWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_center_author_works_item is invalid. Received: " + tag);
      case  155:
        if ("layout/view_mine_activity_card_0".equals(tag)) {
          return new ViewMineActivityCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mine_activity_card is invalid. Received: " + tag);
      case  156:
        if ("layout/view_mine_widget_footer_0".equals(tag)) {
          return new ViewMineWidgetFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mine_widget_footer is invalid. Received: " + tag);
      case  157:
        if ("layout/view_nav_grid_item_new_0".equals(tag)) {
          return new ViewNavGridItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nav_grid_item_new is invalid. Received: " + tag);
      case  158:
        if ("layout/view_notification_announcement_item_0".equals(tag)) {
          return new ViewNotificationAnnouncementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_announcement_item is invalid. Received: " + tag);
      case  159:
        if ("layout/view_notification_dou_read_message_item_0".equals(tag)) {
          return new ViewNotificationDouReadMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_dou_read_message_item is invalid. Received: " + tag);
      case  160:
        if ("layout/view_notification_item_0".equals(tag)) {
          return new ViewNotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_item is invalid. Received: " + tag);
      case  161:
        if ("layout/view_observable_subtitle_0".equals(tag)) {
          return new ViewObservableSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_observable_subtitle is invalid. Received: " + tag);
      case  162:
        if ("layout/view_original_topic_0".equals(tag)) {
          return new ViewOriginalTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_original_topic is invalid. Received: " + tag);
      case  163:
        if ("layout/view_page_empty_hint_0".equals(tag)) {
          return new ViewPageEmptyHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_page_empty_hint is invalid. Received: " + tag);
      case  164:
        if ("layout/view_page_gift_0".equals(tag)) {
          return new ViewPageGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_page_gift is invalid. Received: " + tag);
      case  165:
        if ("layout/view_page_last2_finalized_0".equals(tag)) {
          return new ViewPageLast2FinalizedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_page_last2_finalized is invalid. Received: " + tag);
      case  166:
        if ("layout/view_page_last2_finalized_sample_0".equals(tag)) {
          return new ViewPageLast2FinalizedSampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_page_last2_finalized_sample is invalid. Received: " + tag);
      case  167:
        if ("layout/view_page_last2_item_mark_and_comment_0".equals(tag)) {
          return new ViewPageLast2ItemMarkAndCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_page_last2_item_mark_and_comment is invalid. Received: " + tag);
      case  168:
        if ("layout/view_page_last2_unfinished_column_0".equals(tag)) {
          return new ViewPageLast2UnfinishedColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_page_last2_unfinished_column is invalid. Received: " + tag);
      case  169:
        if ("layout/view_profile_abstract_0".equals(tag)) {
          return new ViewProfileAbstractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_abstract is invalid. Received: " + tag);
      case  170:
        if ("layout/view_profile_annoucement_0".equals(tag)) {
          return new ViewProfileAnnoucementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_annoucement is invalid. Received: " + tag);
      case  171:
        // Tags are compared character for character, so the spelling here must match the layout
        // name as it stands, "annoucement" included. Renaming the layout means changing this
        // literal and the message below together.
        if ("layout/view_profile_author_works_count_0".equals(tag)) {
          return new ViewProfileAuthorWorksCountBindingImpl(component, view);
        }
        // This layout ID has two variants, the default one and the one for screens at least 600dp
        // in smallest width. Each variant has its own tag and its own binding class, so here the
        // tag, not the ID, decides which class is built.
        throw new IllegalArgumentException("The tag for view_profile_author_works_count is invalid. Received: " + tag);
      case  172:
        if ("layout/view_profile_character_design_0".equals(tag)) {
          return new ViewProfileCharacterDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_character_design is invalid. Received: " + tag);
      case  173:
        // The two tags are distinct exact strings, so checking the sw600dp variant before the
        // default one does not change the result. Either order returns the same class for the same
        // tag.
        if ("layout-sw600dp/view_profile_charater_item_0".equals(tag)) {
          return new ViewProfileCharaterItemBindingSw600dpImpl(component, view);
        }
        if ("layout/view_profile_charater_item_0".equals(tag)) {
          return new ViewProfileCharaterItemBindingImpl(component, view);
        }
        // Thrown only after both variant tags have failed. If another variant of this layout is
        // added, its tag needs its own check above this line, or views inflated from it will land
        // here.
        throw new IllegalArgumentException("The tag for view_profile_charater_item is invalid. Received: " + tag);
      case  174:
        if ("layout/view_profile_column_author_0".equals(tag)) {
          return new ViewProfileColumnAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_column_author is invalid. Received: " + tag);
      case  175:
        if ("layout/view_profile_column_latest_chapter_0".equals(tag)) {
          return new ViewProfileColumnLatestChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_column_latest_chapter is invalid. Received: " + tag);
      case  176:
        if ("layout/view_profile_comment_card_0".equals(tag)) {
          return new ViewProfileCommentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_comment_card is invalid. Received: " + tag);
      case  177:
        if ("layout/view_profile_comment_item_0".equals(tag)) {
          return new ViewProfileCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_comment_item is invalid. Received: " + tag);
      case  178:
        if ("layout/view_profile_ebook_author_0".equals(tag)) {
          return new ViewProfileEbookAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_ebook_author is invalid. Received: " + tag);
      case  179:
        if ("layout/view_profile_ebook_bundle_card_0".equals(tag)) {
          return new ViewProfileEbookBundleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_ebook_bundle_card is invalid. Received: " + tag);
      case  180:
        if ("layout/view_profile_ebook_bundle_list_0".equals(tag)) {
          return new ViewProfileEbookBundleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_ebook_bundle_list is invalid. Received: " + tag);
      case  181:
        if ("layout/view_profile_ebook_hot_annotations_0".equals(tag)) {
          return new ViewProfileEbookHotAnnotationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_ebook_hot_annotations is invalid. Received: " + tag);
      case  182:
        if ("layout/view_profile_ebook_toc_card_0".equals(tag)) {
          return new ViewProfileEbookTocCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_ebook_toc_card is invalid. Received: " + tag);
      case  183:
        if ("layout/view_profile_ebook_toc_item_0".equals(tag)) {
          return new ViewProfileEbookTocItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_ebook_toc_item is invalid. Received: " + tag);
      case  184:
        if ("layout/view_profile_fanfiction_info_0".equals(tag)) {
          return new ViewProfileFanfictionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_fanfiction_info is invalid. Received: " + tag);
      case  185:
        if ("layout/view_profile_header_info_0".equals(tag)) {
          return new ViewProfileHeaderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_header_info is invalid. Received: " + tag);
      case  186:
        if ("layout/view_profile_header_price_0".equals(tag)) {
          return new ViewProfileHeaderPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_header_price is invalid. Received: " + tag);
      case  187:
        if ("layout/view_profile_horizontal_similar_works_card_0".equals(tag)) {
          return new ViewProfileHorizontalSimilarWorksCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_horizontal_similar_works_card is invalid. Received: " + tag);
      case  188:
        if ("layout/view_profile_meta_item_0".equals(tag)) {
          return new ViewProfileMetaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_meta_item is invalid. Received: " + tag);
      case  189:
        if ("layout/view_profile_meta_item_loading_0".equals(tag)) {
          return new ViewProfileMetaItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_meta_item_loading is invalid. Received: " + tag);
      case  190:
        if ("layout/view_profile_module_title_0".equals(tag)) {
          return new ViewProfileModuleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_module_title is invalid. Received: " + tag);
      case  191:
        if ("layout/view_profile_module_title_view_binder_0".equals(tag)) {
          return new ViewProfileModuleTitleViewBinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_module_title_view_binder is invalid. Received: " + tag);
      case  192:
        if ("layout/view_profile_pre_rally_group_works_list_0".equals(tag)) {
          return new ViewProfilePreRallyGroupWorksListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_pre_rally_group_works_list is invalid. Received: " + tag);
      case  193:
        if ("layout/view_profile_preview_recommend_item_0".equals(tag)) {
          return new ViewProfilePreviewRecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_preview_recommend_item is invalid. Received: " + tag);
      case  194:
        if ("layout/view_profile_recommend_words_0".equals(tag)) {
          return new ViewProfileRecommendWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_recommend_words is invalid. Received: " + tag);
      case  195:
        if ("layout/view_profile_serial_card_0".equals(tag)) {
          return new ViewProfileSerialCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_serial_card is invalid. Received: " + tag);
      case  196:
        if ("layout/view_profile_tag_item_0".equals(tag)) {
          return new ViewProfileTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_tag_item is invalid. Received: " + tag);
      case  197:
        if ("layout/view_profile_tags_group_0".equals(tag)) {
          return new ViewProfileTagsGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_tags_group is invalid. Received: " + tag);
      case  198:
        if ("layout/view_profile_toc_card_0".equals(tag)) {
          return new ViewProfileTocCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_toc_card is invalid. Received: " + tag);
      case  199:
        if ("layout/view_profile_works_competition_award_0".equals(tag)) {
          return new ViewProfileWorksCompetitionAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_works_competition_award is invalid. Received: " + tag);
      // 200 is the highest ID handled in this method. An ID beyond it needs its own case, or it
      // returns null below.
      case  200:
        if ("layout/view_profile_works_competition_title_0".equals(tag)) {
          return new ViewProfileWorksCompetitionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_works_competition_title is invalid. Received: " + tag);
    }
    // Any ID outside 151 to 200 ends here. Returning null rather than throwing leaves the handling
    // of IDs not covered by this method to the caller.
    return null;
  }

}
