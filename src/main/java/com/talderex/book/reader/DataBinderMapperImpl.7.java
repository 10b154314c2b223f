package com.talderex.book.reader;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionTitle2BindingImpl;
import com.talderex.book.reader.databinding.ViewProfileWorksHonorItemBindingImpl;
import com.talderex.book.reader.databinding.ViewPurchaseHistoryDetailItemBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAttentionListBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAttentionV2ListItemBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAttentionWorksBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAttentionWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAttentionWorksListBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAwardListBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAwardListItem2BindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAwardListItemBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAwardV2ListBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAwardV2ListItem2BindingImpl;
import com.talderex.book.reader.databinding.ViewRallyAwardV2ListItemBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyInterestedWorksBindingImpl;
import com.talderex.book.reader.databinding.ViewRallyInterestedWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewReaderPanelShadowBindingImpl;
import com.talderex.book.reader.databinding.ViewReaderSimilarWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewReadingLimitedBindingImpl;
import com.talderex.book.reader.databinding.ViewReadingRecordBindingImpl;
import com.talderex.book.reader.databinding.ViewReadingTimeBonusBindingImpl;
import com.talderex.book.reader.databinding.ViewReadingTimeBonusItemBindingImpl;
import com.talderex.book.reader.databinding.ViewReadingTimeBonusTitleBindingImpl;
import com.talderex.book.reader.databinding.ViewReadingTimeHeaderAvatarBindingImpl;
import com.talderex.book.reader.databinding.ViewReadingTimeHeaderTimeListBindingImpl;
import com.talderex.book.reader.databinding.ViewReadingTimeInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewReadingTimeStatChartBindingImpl;
import com.talderex.book.reader.databinding.ViewRebateEventMetaBindingImpl;
import com.talderex.book.reader.databinding.ViewReplyButtonBindingImpl;
import com.talderex.book.reader.databinding.ViewSampleTocItemBindingImpl;
import com.talderex.book.reader.databinding.ViewSearchChartListItemRankingBindingImpl;
import com.talderex.book.reader.databinding.ViewSearchContributorItemBindingImpl;
import com.talderex.book.reader.databinding.ViewSearchFandomBindingImpl;
import com.talderex.book.reader.databinding.ViewSearchFandomListBindingImpl;
import com.talderex.book.reader.databinding.ViewSearchFandomWorksListBindingImpl;
import com.talderex.book.reader.databinding.ViewSearchTagsBindingImpl;
import com.talderex.book.reader.databinding.ViewSearchTagsWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewSerialCoverBindingImpl;
import com.talderex.book.reader.databinding.ViewSeriesCardBindingImpl;
import com.talderex.book.reader.databinding.ViewShareDoubanRadioBindingImpl;
import com.talderex.book.reader.databinding.ViewSpeechChapterDividerBindingImpl;
import com.talderex.book.reader.databinding.ViewSpeechSampleTocItem2BindingImpl;
import com.talderex.book.reader.databinding.ViewSpeechSampleTocItemBindingImpl;
import com.talderex.book.reader.databinding.ViewStarAuthor2BindingImpl;
import com.talderex.book.reader.databinding.ViewStarAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewStarAuthorWorksBindingImpl;
import com.talderex.book.reader.databinding.ViewStoreNavItemBindingImpl;
import com.talderex.book.reader.databinding.ViewSummitStreakHonorItemBindingImpl;
import com.talderex.book.reader.databinding.ViewTabItemWithRedPointBindingImpl;
import com.talderex.book.reader.databinding.ViewTitleCardRallyStyleBindingImpl;

/**
 * Maps layout ids to their generated binding implementations, checking each
 * layout tag before building the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout whose id lies in 201 to 250. The id selects the binding
   * class, and the view's tag must name that same layout. Both checks are needed because the id
   * alone cannot show which layout the view was actually inflated from. Any id outside this range
   * gets null, so a caller has to read null as "not handled here", not as a failed match.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next one or down to
    // the final null. The ids follow ASCII order of the layout names. For example,
    // view_star_author (244) comes before view_star_author2 (245), which comes before
    // view_star_author_works (246), because '2' sorts before '_'.
    switch(internalId) {
      case  201: {
        // The string literal is the receiver of equals, so a null tag cannot cause a
        // NullPointerException here. It just fails the match and reaches the
        // IllegalArgumentException below, whose message then ends in "Received: null". The match
        // is exact and case-sensitive: both the "layout/" prefix and the "_0" suffix must be
        // present.
        if ("layout/view_profile_works_competition_title2_0".equals(tag)) {
          // A new binding is built on every matching call, and this method keeps no instance for
          // reuse. The component argument is passed through unchanged and may be whatever the
          // caller supplied.
          return new ViewProfileWorksCompetitionTitle2BindingImpl(component, view);
        }
        // This is reached when the view carries another layout's tag, carries no tag, or has a tag
        // in any other form. Throwing stops this binding class from being constructed over a view
        // of some other layout. The message gives the bare layout name, without the prefix and
        // suffix, and then the tag that was actually received.
        throw new IllegalArgumentException("The tag for view_profile_works_competition_title2 is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/view_profile_works_honor_item_0".equals(tag)) {
          return new ViewProfileWorksHonorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_works_honor_item is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/view_purchase_history_detail_item_0".equals(tag)) {
          return new ViewPurchaseHistoryDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_purchase_history_detail_item is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/view_rally_attention_list_0".equals(tag)) {
          return new ViewRallyAttentionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_attention_list is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/view_rally_attention_v2_list_item_0".equals(tag)) {
          return new ViewRallyAttentionV2ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_attention_v2_list_item is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/view_rally_attention_works_0".equals(tag)) {
          return new ViewRallyAttentionWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_attention_works is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/view_rally_attention_works_item_0".equals(tag)) {
          return new ViewRallyAttentionWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_attention_works_item is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/view_rally_attention_works_list_0".equals(tag)) {
          return new ViewRallyAttentionWorksListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_attention_works_list is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/view_rally_award_list_0".equals(tag)) {
          return new ViewRallyAwardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_award_list is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/view_rally_award_list_item_0".equals(tag)) {
          return new ViewRallyAwardListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_award_list_item is invalid. Received: " + tag);
      }
      // Names that differ only by a trailing 2 are separate layouts with separate binding classes.
      // The tag "layout/view_rally_award_list_item2_0" does not match the check for
      // view_rally_award_list_item, so each layout needs its own case and its own exact literal.
      case  211: {
        if ("layout/view_rally_award_list_item2_0".equals(tag)) {
          return new ViewRallyAwardListItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_award_list_item2 is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/view_rally_award_v2_list_0".equals(tag)) {
          return new ViewRallyAwardV2ListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_award_v2_list is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/view_rally_award_v2_list_item_0".equals(tag)) {
          return new ViewRallyAwardV2ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_award_v2_list_item is invalid. Received: " + tag);
      }
      // Same rule for the v2 award items: 213 and 214 differ only in the 2 placed before "_0".
      // Swapping the two literals would make each case reject its own layout's views.
      case  214: {
        if ("layout/view_rally_award_v2_list_item2_0".equals(tag)) {
          return new ViewRallyAwardV2ListItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_award_v2_list_item2 is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_rally_interested_works_0".equals(tag)) {
          return new ViewRallyInterestedWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_interested_works is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_rally_interested_works_item_0".equals(tag)) {
          return new ViewRallyInterestedWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_interested_works_item is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_reader_panel_shadow_0".equals(tag)) {
          return new ViewReaderPanelShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reader_panel_shadow is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_reader_similar_works_item_0".equals(tag)) {
          return new ViewReaderSimilarWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reader_similar_works_item is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/view_reading_limited_0".equals(tag)) {
          return new ViewReadingLimitedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_limited is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/view_reading_record_0".equals(tag)) {
          return new ViewReadingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_record is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/view_reading_time_bonus_0".equals(tag)) {
          return new ViewReadingTimeBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_bonus is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_reading_time_bonus_item_0".equals(tag)) {
          return new ViewReadingTimeBonusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_bonus_item is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/view_reading_time_bonus_title_0".equals(tag)) {
          return new ViewReadingTimeBonusTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_bonus_title is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/view_reading_time_header_avatar_0".equals(tag)) {
          return new ViewReadingTimeHeaderAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_header_avatar is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/view_reading_time_header_time_list_0".equals(tag)) {
          return new ViewReadingTimeHeaderTimeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_header_time_list is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/view_reading_time_info_0".equals(tag)) {
          return new ViewReadingTimeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_info is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/view_reading_time_stat_chart_0".equals(tag)) {
          return new ViewReadingTimeStatChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_stat_chart is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/view_rebate_event_meta_0".equals(tag)) {
          return new ViewRebateEventMetaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rebate_event_meta is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/view_reply_button_0".equals(tag)) {
          return new ViewReplyButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reply_button is invalid. Received: " + tag);
      }
      // The trailing 2 sits before "_0" in the tag ("toc_item2_0"), not after it. A tag written as
      // "toc_item_0" is matched only by case 242.
      case  230: {
        if ("layout/view_sample_toc_item_0".equals(tag)) {
          // Case 244 checks for "view_star_author_0" exactly, so a view tagged for
          // view_star_author2 can never satisfy it and always falls through to this case's check
          // instead.
          return new ViewSampleTocItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sample_toc_item is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/view_search_chart_list_item_ranking_0".equals(tag)) {
          return new ViewSearchChartListItemRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_chart_list_item_ranking is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/view_search_contributor_item_0".equals(tag)) {
          return new ViewSearchContributorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_contributor_item is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/view_search_fandom_0".equals(tag)) {
          return new ViewSearchFandomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_fandom is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/view_search_fandom_list_0".equals(tag)) {
          return new ViewSearchFandomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_fandom_list is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/view_search_fandom_works_list_0".equals(tag)) {
          return new ViewSearchFandomWorksListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_fandom_works_list is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/view_search_tags_0".equals(tag)) {
          return new ViewSearchTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tags is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/view_search_tags_works_item_0".equals(tag)) {
          return new ViewSearchTagsWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_tags_works_item is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/view_serial_cover_0".equals(tag)) {
          return new ViewSerialCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_serial_cover is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/view_series_card_0".equals(tag)) {
          return new ViewSeriesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_series_card is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/view_share_douban_radio_0".equals(tag)) {
          return new ViewShareDoubanRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_douban_radio is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/view_speech_chapter_divider_0".equals(tag)) {
          return new ViewSpeechChapterDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_speech_chapter_divider is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/view_speech_sample_toc_item_0".equals(tag)) {
          return new ViewSpeechSampleTocItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_speech_sample_toc_item is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/view_speech_sample_toc_item2_0".equals(tag)) {
          return new ViewSpeechSampleTocItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_speech_sample_toc_item2 is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/view_star_author_0".equals(tag)) {
          return new ViewStarAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_star_author is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/view_star_author2_0".equals(tag)) {
          return new ViewStarAuthor2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_star_author2 is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/view_star_author_works_0".equals(tag)) {
          return new ViewStarAuthorWorksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_star_author_works is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/view_store_nav_item_0".equals(tag)) {
          return new ViewStoreNavItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_store_nav_item is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/view_summit_streak_honor_item_0".equals(tag)) {
          return new ViewSummitStreakHonorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summit_streak_honor_item is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/view_tab_item_with_red_point_0".equals(tag)) {
          return new ViewTabItemWithRedPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_item_with_red_point is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/view_title_card_rally_style_0".equals(tag)) {
          return new ViewTitleCardRallyStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_card_rally_style is invalid. Received: " + tag);
      }
    }
    // Only ids that match no case get here; a matched id always returns a binding or throws. Null
    // means this method has no mapping for the id, whatever the tag says, and the tag is never
    // inspected in that path.
    return null;
  }

}
