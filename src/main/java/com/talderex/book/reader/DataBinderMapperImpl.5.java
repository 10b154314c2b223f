package com.talderex.book.reader;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talderex.book.reader.databinding.ViewChartMetaBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnContestAwardBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnContestBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnPreRallyGroupBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnPreRallyLibraryBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnRallyHonorItemBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnRallyHonorObservationCardBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnRallyInfoItemObservationAwardBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnRallyInfoItemWatchlistAwardBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnRallyInfoWatchlistBindingImpl;
import com.talderex.book.reader.databinding.ViewColumnRallyS2BindingImpl;
import com.talderex.book.reader.databinding.ViewColumnRallyS3BindingImpl;
import com.talderex.book.reader.databinding.ViewColumnRallyS4BindingImpl;
import com.talderex.book.reader.databinding.ViewColumnRallyS5BindingImpl;
import com.talderex.book.reader.databinding.ViewColumnWritingAwardBindingImpl;
import com.talderex.book.reader.databinding.ViewContentSearchHeaderBindingImpl;
import com.talderex.book.reader.databinding.ViewContentSearchItemBindingImpl;
import com.talderex.book.reader.databinding.ViewContentSearchParaBindingImpl;
import com.talderex.book.reader.databinding.ViewDonateActionBindingImpl;
import com.talderex.book.reader.databinding.ViewEditorActionBindingImpl;
import com.talderex.book.reader.databinding.ViewEditorTocItemBindingImpl;
import com.talderex.book.reader.databinding.ViewEssayAcknowledgeBindingImpl;
import com.talderex.book.reader.databinding.ViewEssayActivityBindingImpl;
import com.talderex.book.reader.databinding.ViewEssayAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewEssayBottomLikePopupBindingImpl;
import com.talderex.book.reader.databinding.ViewEssayHeaderBindingImpl;
import com.talderex.book.reader.databinding.ViewEssayReaderWidgetTitleBindingImpl;
import com.talderex.book.reader.databinding.ViewFandomIndexItemBindingImpl;
import com.talderex.book.reader.databinding.ViewFandomIndexTitleBindingImpl;
import com.talderex.book.reader.databinding.ViewFandomPosterSnapShotBindingImpl;
import com.talderex.book.reader.databinding.ViewFandomWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewFanfictionFamdomsHeaderInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewFanfictionFamdomsToolbarItemBindingImpl;
import com.talderex.book.reader.databinding.ViewFollowButtonBindingImpl;
import com.talderex.book.reader.databinding.ViewFollowerItemBindingImpl;
import com.talderex.book.reader.databinding.ViewFollowingAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewGiftPackTitleBindingImpl;
import com.talderex.book.reader.databinding.ViewGiftRecipientItemBindingImpl;
import com.talderex.book.reader.databinding.ViewGroupedChartListWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewGroupedChartMetaBindingImpl;
import com.talderex.book.reader.databinding.ViewHalfWidthListBindingImpl;
import com.talderex.book.reader.databinding.ViewHorizontalDividerBindingImpl;
import com.talderex.book.reader.databinding.ViewItemMoreSettingBindingImpl;
import com.talderex.book.reader.databinding.ViewItemNoteBottomBindingImpl;
import com.talderex.book.reader.databinding.ViewItemProfileFanfictionOriginalWorksBindingImpl;
import com.talderex.book.reader.databinding.ViewItemProfilePromotionBindingImpl;
import com.talderex.book.reader.databinding.ViewLatestUpdateItemBindingImpl;
import com.talderex.book.reader.databinding.ViewListCommentItem2BindingImpl;
import com.talderex.book.reader.databinding.ViewListCommentItemBindingImpl;
import com.talderex.book.reader.databinding.ViewListCommentItemMixedBindingImpl;

/**
 * Data binding mapper for this package. It turns an internal layout id plus the root view's tag
 * into the matching binding implementation. Each id is tied to exactly one tag string and one
 * binding class, so an id, its tag and its constructor must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps internal layout ids 101 to 150 to the matching view binding implementation,
   * checking the supplied tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Every case checks the tag first, calling equals on the string literal. A null tag therefore
    // never throws NullPointerException here; it fails the comparison and reaches the
    // IllegalArgumentException with "Received: null". In this range the ids rise with the layout
    // name in character order. For example, view_list_comment_item2 at 149 comes before
    // view_list_comment_item_mixed at 150 because '2' sorts before '_'.
    switch (internalId) {
      // Every case follows one pattern. Only the tag "layout/<name>_0" is accepted, and any other
      // value throws instead of building a binding against views it was not made for. That
      // includes a tag from a different layout, or a tag for the same layout with another suffix.
      // The message repeats the layout name and the received tag so the mismatch can be traced.
      case 101: {
        if ("layout/view_chart_meta_0".equals(tag)) {
          return new ViewChartMetaBindingImpl(component, view);
        }
        // Throwing for a known id with a bad tag, rather than returning null, keeps that case
        // distinct from an id this method does not handle at all.
        throw new IllegalArgumentException("The tag for view_chart_meta is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/view_column_contest_0".equals(tag)) {
          return new ViewColumnContestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_contest is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/view_column_contest_award_0".equals(tag)) {
          return new ViewColumnContestAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_contest_award is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/view_column_pre_rally_group_0".equals(tag)) {
          return new ViewColumnPreRallyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_pre_rally_group is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/view_column_pre_rally_library_0".equals(tag)) {
          return new ViewColumnPreRallyLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_pre_rally_library is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/view_column_rally_honor_item_0".equals(tag)) {
          return new ViewColumnRallyHonorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_honor_item is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/view_column_rally_honor_observation_card_0".equals(tag)) {
          return new ViewColumnRallyHonorObservationCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_honor_observation_card is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/view_column_rally_info_item_observation_award_0".equals(tag)) {
          return new ViewColumnRallyInfoItemObservationAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_info_item_observation_award is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/view_column_rally_info_item_watchlist_award_0".equals(tag)) {
          return new ViewColumnRallyInfoItemWatchlistAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_info_item_watchlist_award is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/view_column_rally_info_watchlist_0".equals(tag)) {
          return new ViewColumnRallyInfoWatchlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_info_watchlist is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/view_column_rally_s2_0".equals(tag)) {
          return new ViewColumnRallyS2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_s2 is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/view_column_rally_s3_0".equals(tag)) {
          return new ViewColumnRallyS3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_s3 is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/view_column_rally_s4_0".equals(tag)) {
          return new ViewColumnRallyS4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_s4 is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/view_column_rally_s5_0".equals(tag)) {
          return new ViewColumnRallyS5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_s5 is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/view_column_writing_award_0".equals(tag)) {
          return new ViewColumnWritingAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_column_writing_award is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/view_content_search_header_0".equals(tag)) {
          return new ViewContentSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_content_search_header is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/view_content_search_item_0".equals(tag)) {
          return new ViewContentSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_content_search_item is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/view_content_search_para_0".equals(tag)) {
          return new ViewContentSearchParaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_content_search_para is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/view_donate_action_0".equals(tag)) {
          return new ViewDonateActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_donate_action is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/view_editor_action_0".equals(tag)) {
          return new ViewEditorActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editor_action is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/view_editor_toc_item_0".equals(tag)) {
          return new ViewEditorTocItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editor_toc_item is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/view_essay_acknowledge_0".equals(tag)) {
          return new ViewEssayAcknowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_acknowledge is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/view_essay_activity_0".equals(tag)) {
          return new ViewEssayActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_activity is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/view_essay_author_0".equals(tag)) {
          return new ViewEssayAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_author is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/view_essay_bottom_like_popup_0".equals(tag)) {
          // Unlike the other bindings here, this constructor takes an array of root views. The
          // single view is wrapped in a one-element array to fit that signature.
          return new ViewEssayBottomLikePopupBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_essay_bottom_like_popup is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/view_essay_header_0".equals(tag)) {
          return new ViewEssayHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_header is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/view_essay_reader_widget_title_0".equals(tag)) {
          return new ViewEssayReaderWidgetTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_reader_widget_title is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/view_fandom_index_item_0".equals(tag)) {
          return new ViewFandomIndexItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fandom_index_item is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/view_fandom_index_title_0".equals(tag)) {
          return new ViewFandomIndexTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fandom_index_title is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/view_fandom_poster_snap_shot_0".equals(tag)) {
          return new ViewFandomPosterSnapShotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fandom_poster_snap_shot is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/view_fandom_works_item_0".equals(tag)) {
          return new ViewFandomWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fandom_works_item is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/view_fanfiction_famdoms_header_info_0".equals(tag)) {
          return new ViewFanfictionFamdomsHeaderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanfiction_famdoms_header_info is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/view_fanfiction_famdoms_toolbar_item_0".equals(tag)) {
          return new ViewFanfictionFamdomsToolbarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fanfiction_famdoms_toolbar_item is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/view_follow_button_0".equals(tag)) {
          return new ViewFollowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_follow_button is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/view_follower_item_0".equals(tag)) {
          return new ViewFollowerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_follower_item is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/view_following_author_0".equals(tag)) {
          return new ViewFollowingAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_following_author is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/view_gift_pack_title_0".equals(tag)) {
          return new ViewGiftPackTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift_pack_title is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/view_gift_recipient_item_0".equals(tag)) {
          return new ViewGiftRecipientItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift_recipient_item is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/view_grouped_chart_list_works_item_0".equals(tag)) {
          return new ViewGroupedChartListWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_grouped_chart_list_works_item is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/view_grouped_chart_meta_0".equals(tag)) {
          return new ViewGroupedChartMetaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_grouped_chart_meta is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/view_half_width_list_0".equals(tag)) {
          return new ViewHalfWidthListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_half_width_list is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/view_horizontal_divider_0".equals(tag)) {
          return new ViewHorizontalDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_horizontal_divider is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/view_item_more_setting_0".equals(tag)) {
          return new ViewItemMoreSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_more_setting is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/view_item_note_bottom_0".equals(tag)) {
          return new ViewItemNoteBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_note_bottom is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/view_item_profile_fanfiction_original_works_0".equals(tag)) {
          return new ViewItemProfileFanfictionOriginalWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_profile_fanfiction_original_works is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/view_item_profile_promotion_0".equals(tag)) {
          return new ViewItemProfilePromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_profile_promotion is invalid. Received: " + tag);
      }
      case 147: {
        // The layout name itself ends in an underscore, so the tag has two underscores before the
        // 0 ("view_latest_update_item_" + "_0"). The message names the layout as
        // view_latest_update_item_. Matching is exact, so the string must keep both underscores.
        if ("layout/view_latest_update_item__0".equals(tag)) {
          return new ViewLatestUpdateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_latest_update_item_ is invalid. Received: " + tag);
      }
      case 148: {
        // Ids 148 and 149 bind ViewListCommentItemBindingImpl and ViewListCommentItem2BindingImpl,
        // names that differ only by the 2. Both constructors take (component, view), so swapping
        // them would still compile but would bind the wrong layout's fields. Keep each class
        // beside its own tag.
        if ("layout/view_list_comment_item_0".equals(tag)) {
          return new ViewListCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_comment_item is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/view_list_comment_item2_0".equals(tag)) {
          return new ViewListCommentItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_comment_item2 is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/view_list_comment_item_mixed_0".equals(tag)) {
          return new ViewListCommentItemMixedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_comment_item_mixed is invalid. Received: " + tag);
      }
    }
    // An id outside 101 to 150 matches no case and returns null instead of throwing. Callers must
    // treat null as "not handled here", which is distinct from the IllegalArgumentException thrown
    // for a known id carrying the wrong tag.
    return null;
  }

}
