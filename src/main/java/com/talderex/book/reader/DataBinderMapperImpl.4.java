package com.talderex.book.reader;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talderex.book.reader.databinding.ItemMyNoteBindingImpl;
import com.talderex.book.reader.databinding.ItemPanelUgcFilterBindingImpl;
import com.talderex.book.reader.databinding.ItemStronglyRecWidgetBindingImpl;
import com.talderex.book.reader.databinding.ItemStronglyRecWidgetOldBindingImpl;
import com.talderex.book.reader.databinding.ItemTailoredRecWidgetBindingImpl;
import com.talderex.book.reader.databinding.ItemUgcNoteBindingImpl;
import com.talderex.book.reader.databinding.ItemUserInteractionBindingImpl;
import com.talderex.book.reader.databinding.ItemWorksRecommendsTargetListBindingImpl;
import com.talderex.book.reader.databinding.LayoutBookShelfBottomViewBindingImpl;
import com.talderex.book.reader.databinding.LayoutBookShelfTopMultiSelectViewBindingImpl;
import com.talderex.book.reader.databinding.LayoutVoteTicketItemBindingImpl;
import com.talderex.book.reader.databinding.LongReviewItemViewBindingImpl;
import com.talderex.book.reader.databinding.PanelUgcNoteFilterBindingImpl;
import com.talderex.book.reader.databinding.ShelfBookItemCoverModeBindingImpl;
import com.talderex.book.reader.databinding.ShelfBookItemListModeBindingImpl;
import com.talderex.book.reader.databinding.ShelfGroupItemCoverModeBindingImpl;
import com.talderex.book.reader.databinding.ShelfGroupItemListModeBindingImpl;
import com.talderex.book.reader.databinding.ShelfListItemHeaderBindingImpl;
import com.talderex.book.reader.databinding.ShelfListItemRecommendBindingImpl;
import com.talderex.book.reader.databinding.ShelfListItemWordsSalesChartBindingImpl;
import com.talderex.book.reader.databinding.TeenagerListItemBindingImpl;
import com.talderex.book.reader.databinding.ViewAgencyPromotionBindingImpl;
import com.talderex.book.reader.databinding.ViewAnnotationDetailItemBindingImpl;
import com.talderex.book.reader.databinding.ViewAnnotationListEmptyHintBindingImpl;
import com.talderex.book.reader.databinding.ViewAnnotationListTitleBindingImpl;
import com.talderex.book.reader.databinding.ViewAuthorWidgetCardBindingImpl;
import com.talderex.book.reader.databinding.ViewBiggieAuthorListHeaderBindingImpl;
import com.talderex.book.reader.databinding.ViewBiggieChartListBindingImpl;
import com.talderex.book.reader.databinding.ViewBiggieListMetaBindingImpl;
import com.talderex.book.reader.databinding.ViewBiggieRecListAuthorHeaderBindingImpl;
import com.talderex.book.reader.databinding.ViewBiggieRecListBindingImpl;
import com.talderex.book.reader.databinding.ViewBiggieRecListTitleBindingImpl;
import com.talderex.book.reader.databinding.ViewBiggieRecListWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewBiggieWorksListItemBindingImpl;
import com.talderex.book.reader.databinding.ViewBiggieWorksListItemNoRankBindingImpl;
import com.talderex.book.reader.databinding.ViewBlackListItemBindingImpl;
import com.talderex.book.reader.databinding.ViewBookshelfActionBindingImpl;
import com.talderex.book.reader.databinding.ViewBookshelfGroupCoverBindingImpl;
import com.talderex.book.reader.databinding.ViewBookshelfGroupListModeCoverBindingImpl;
import com.talderex.book.reader.databinding.ViewBottomHiddenExtraItemHeaderBindingImpl;
import com.talderex.book.reader.databinding.ViewChannelChartWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewChannelListEssayBindingImpl;
import com.talderex.book.reader.databinding.ViewChannelWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewChannelWorksListMetaBindingImpl;
import com.talderex.book.reader.databinding.ViewChannelWorksListMetaTagsBindingImpl;
import com.talderex.book.reader.databinding.ViewChartListAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewChartListBindingImpl;
import com.talderex.book.reader.databinding.ViewChartListItemRankingBindingImpl;
import com.talderex.book.reader.databinding.ViewChartListTitleBindingImpl;
import com.talderex.book.reader.databinding.ViewChartListWorksItemBindingImpl;

/**
 * Maps internal layout ids to the generated binding for that layout, checking the layout tag
 * and returning the matching binding implementation, or null when the id is unknown.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Handles internal layout ids 51 to 100.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The id picks the layout this view should come from, and the tag confirms that the view
    // really was inflated from it. Both must name the same layout: a view passed with the id of a
    // different layout throws instead of getting a binding built for the wrong view.
    switch(internalId) {
      // Ids in this range follow the alphabetical order of the layout names, from item_my_note at
      // 51 to view_chart_list_works_item at 100. Any change to a case must keep its number and its
      // tag literal pointing at the same layout name.
      case  51: {
        // Calling equals on the literal means a null tag does not raise NullPointerException. It
        // fails the match and reaches the throw below, whose message then ends in "Received:
        // null". The tag is typed Object, so a tag that is not a String also fails the match.
        if ("layout/item_my_note_0".equals(tag)) {
          // A new binding is built on every call; nothing here caches or reuses one for the same
          // view.
          return new ItemMyNoteBindingImpl(component, view);
        }
        // A known id with a tag that does not match is an error, not a miss. It throws rather than
        // returning null, so a caller cannot mistake it for an id this method does not handle.
        // Putting the received tag in the message shows which layout the view actually came from.
        throw new IllegalArgumentException("The tag for item_my_note is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_panel_ugc_filter_0".equals(tag)) {
          return new ItemPanelUgcFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_panel_ugc_filter is invalid. Received: " + tag);
      }
      case  53: {
        // The match is exact, not by prefix, so "layout/item_strongly_rec_widget_old_0" does not
        // pass here; it only passes under 54. The same holds for the other names in this range
        // that extend a shorter one: view_biggie_works_list_item and its no_rank form,
        // view_channel_works_list_meta and its tags form, and view_chart_list and the longer
        // view_chart_list_* names.
        if ("layout/item_strongly_rec_widget_0".equals(tag)) {
          return new ItemStronglyRecWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strongly_rec_widget is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_strongly_rec_widget_old_0".equals(tag)) {
          return new ItemStronglyRecWidgetOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_strongly_rec_widget_old is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_tailored_rec_widget_0".equals(tag)) {
          return new ItemTailoredRecWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tailored_rec_widget is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_ugc_note_0".equals(tag)) {
          return new ItemUgcNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ugc_note is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_user_interaction_0".equals(tag)) {
          return new ItemUserInteractionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_interaction is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_works_recommends_target_list_0".equals(tag)) {
          return new ItemWorksRecommendsTargetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_works_recommends_target_list is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/layout_book_shelf_bottom_view_0".equals(tag)) {
          return new LayoutBookShelfBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_shelf_bottom_view is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/layout_book_shelf_top_multi_select_view_0".equals(tag)) {
          return new LayoutBookShelfTopMultiSelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_shelf_top_multi_select_view is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/layout_vote_ticket_item_0".equals(tag)) {
          return new LayoutVoteTicketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vote_ticket_item is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/long_review_item_view_0".equals(tag)) {
          return new LongReviewItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for long_review_item_view is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/panel_ugc_note_filter_0".equals(tag)) {
          return new PanelUgcNoteFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_ugc_note_filter is invalid. Received: " + tag);
      }
      case  64: {
        // Cover mode and list mode of a shelf book have separate ids and bindings. A view inflated
        // from the list-mode layout but passed with this id fails the tag check and throws. It is
        // not given the cover-mode binding. The group items at 66 and 67 work the same way.
        if ("layout/shelf_book_item_cover_mode_0".equals(tag)) {
          return new ShelfBookItemCoverModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_book_item_cover_mode is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/shelf_book_item_list_mode_0".equals(tag)) {
          return new ShelfBookItemListModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_book_item_list_mode is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/shelf_group_item_cover_mode_0".equals(tag)) {
          return new ShelfGroupItemCoverModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_group_item_cover_mode is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/shelf_group_item_list_mode_0".equals(tag)) {
          return new ShelfGroupItemListModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_group_item_list_mode is invalid. Received: " + tag);
      }
      case  68: {
        // The header, recommend and words sales chart items at 68 to 70 share the shelf_list_item
        // prefix but each has its own complete tag. Only the exact tag for the given id is
        // accepted.
        if ("layout/shelf_list_item_header_0".equals(tag)) {
          return new ShelfListItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_list_item_header is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/shelf_list_item_recommend_0".equals(tag)) {
          return new ShelfListItemRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_list_item_recommend is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/shelf_list_item_words_sales_chart_0".equals(tag)) {
          return new ShelfListItemWordsSalesChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_list_item_words_sales_chart is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/teenager_list_item_0".equals(tag)) {
          return new TeenagerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for teenager_list_item is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/view_agency_promotion_0".equals(tag)) {
          return new ViewAgencyPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_agency_promotion is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/view_annotation_detail_item_0".equals(tag)) {
          return new ViewAnnotationDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_annotation_detail_item is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/view_annotation_list_empty_hint_0".equals(tag)) {
          return new ViewAnnotationListEmptyHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_annotation_list_empty_hint is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/view_annotation_list_title_0".equals(tag)) {
          return new ViewAnnotationListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_annotation_list_title is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/view_author_widget_card_0".equals(tag)) {
          return new ViewAuthorWidgetCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_author_widget_card is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/view_biggie_author_list_header_0".equals(tag)) {
          return new ViewBiggieAuthorListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_author_list_header is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/view_biggie_chart_list_0".equals(tag)) {
          return new ViewBiggieChartListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_chart_list is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/view_biggie_list_meta_0".equals(tag)) {
          return new ViewBiggieListMetaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_list_meta is invalid. Received: " + tag);
      }
      case  80: {
        // view_biggie_rec_list at 80 is a prefix of the names at 81 to 83. Each of those ids
        // accepts only its own full tag, so the shorter name never matches the longer ones.
        if ("layout/view_biggie_rec_list_0".equals(tag)) {
          return new ViewBiggieRecListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_rec_list is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/view_biggie_rec_list_author_header_0".equals(tag)) {
          return new ViewBiggieRecListAuthorHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_rec_list_author_header is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/view_biggie_rec_list_title_0".equals(tag)) {
          return new ViewBiggieRecListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_rec_list_title is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/view_biggie_rec_list_works_item_0".equals(tag)) {
          return new ViewBiggieRecListWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_rec_list_works_item is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/view_biggie_works_list_item_0".equals(tag)) {
          return new ViewBiggieWorksListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_works_list_item is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/view_biggie_works_list_item_no_rank_0".equals(tag)) {
          return new ViewBiggieWorksListItemNoRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_works_list_item_no_rank is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/view_black_list_item_0".equals(tag)) {
          return new ViewBlackListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_black_list_item is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/view_bookshelf_action_0".equals(tag)) {
          return new ViewBookshelfActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bookshelf_action is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/view_bookshelf_group_cover_0".equals(tag)) {
          return new ViewBookshelfGroupCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bookshelf_group_cover is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/view_bookshelf_group_list_mode_cover_0".equals(tag)) {
          return new ViewBookshelfGroupListModeCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bookshelf_group_list_mode_cover is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/view_bottom_hidden_extra_item_header_0".equals(tag)) {
          return new ViewBottomHiddenExtraItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_hidden_extra_item_header is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/view_channel_chart_works_item_0".equals(tag)) {
          return new ViewChannelChartWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_chart_works_item is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/view_channel_list_essay_0".equals(tag)) {
          return new ViewChannelListEssayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_list_essay is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/view_channel_works_item_0".equals(tag)) {
          return new ViewChannelWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_works_item is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/view_channel_works_list_meta_0".equals(tag)) {
          return new ViewChannelWorksListMetaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_works_list_meta is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/view_channel_works_list_meta_tags_0".equals(tag)) {
          return new ViewChannelWorksListMetaTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_works_list_meta_tags is invalid. Received: " + tag);
      }
      case  96: {
        // view_chart_list at 96 is a prefix of the names at 97 to 100. Passing
        // "layout/view_chart_list_title_0" with this id throws, and with 99 it builds the title
        // binding.
        if ("layout/view_chart_list_0".equals(tag)) {
          return new ViewChartListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/view_chart_list_author_0".equals(tag)) {
          return new ViewChartListAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list_author is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/view_chart_list_item_ranking_0".equals(tag)) {
          return new ViewChartListItemRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list_item_ranking is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/view_chart_list_title_0".equals(tag)) {
          return new ViewChartListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list_title is invalid. Received: " + tag);
      }
      // This is the highest id handled here. Ids from 101 up, like those from 50 down, match no
      // case.
      case  100: {
        if ("layout/view_chart_list_works_item_0".equals(tag)) {
          return new ViewChartListWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list_works_item is invalid. Received: " + tag);
      }
    }
    // Every case either returns or throws, so no case falls through to the next. This null is
    // reached only for an id outside 51 to 100. The tag is never examined in that path, so a null
    // or unexpected tag with an unknown id also yields null rather than an exception.
    return null;
  }

}
