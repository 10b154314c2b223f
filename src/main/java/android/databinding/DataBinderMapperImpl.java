/*
 * Maps layout resource ids to the binding classes built over their inflated views, and maps
 * root-view tag strings back to those layout ids. getDataBinder reads the tag of a single root
 * view, finds the case for the layout id, checks that the tag equals the one string that layout
 * accepts, and constructs the matching binding. The View[] overload handles only the one layout
 * whose single-view case also wraps its view in an array. getLayoutId does the reverse lookup from
 * tag string to layout id, and convertBrIdToString turns a small integer id into a property name
 * by indexing a fixed string table. No instance state is kept; the only shared data is that static
 * table, filled once when its holder class loads.
 */
package android.databinding;

import android.view.View;

import com.talderex.book.reader.databinding.CardNavGridWidgetBinding;
import com.talderex.book.reader.databinding.CardOriginalListCompactItemBinding;
import com.talderex.book.reader.databinding.CardOriginalListDefaultItemBinding;
import com.talderex.book.reader.databinding.CardOriginalListEssayItemBinding;
import com.talderex.book.reader.databinding.FragMineVoteDescribeItemBinding;
import com.talderex.book.reader.databinding.FragMineVoteLinktoItemBinding;
import com.talderex.book.reader.databinding.FragMineVoteTicketListBinding;
import com.talderex.book.reader.databinding.FragVoteHaveNoRightBinding;
import com.talderex.book.reader.databinding.FragVoteHaveNoTicketBinding;
import com.talderex.book.reader.databinding.FragVoteHaveTicketBinding;
import com.talderex.book.reader.databinding.FragVoteNoRecordingBinding;
import com.talderex.book.reader.databinding.FragVoteRecordingItemBinding;
import com.talderex.book.reader.databinding.FragVoteUplimitTicketBinding;
import com.talderex.book.reader.databinding.ItemStronglyRecWidgetBinding;
import com.talderex.book.reader.databinding.ViewAnnotationCommentItemBinding;
import com.talderex.book.reader.databinding.ViewAnnotationDetailItemBinding;
import com.talderex.book.reader.databinding.ViewAnnotationListEmptyHintBinding;
import com.talderex.book.reader.databinding.ViewAnnotationListTitleBinding;
import com.talderex.book.reader.databinding.ViewAuthorWidgetCardBinding;
import com.talderex.book.reader.databinding.ViewBiggieAuthorListHeaderBinding;
import com.talderex.book.reader.databinding.ViewBiggieChartListBinding;
import com.talderex.book.reader.databinding.ViewBiggieListMetaBinding;
import com.talderex.book.reader.databinding.ViewBiggieRecListAuthorHeaderBinding;
import com.talderex.book.reader.databinding.ViewBiggieRecListBinding;
import com.talderex.book.reader.databinding.ViewBiggieRecListTitleBinding;
import com.talderex.book.reader.databinding.ViewBiggieRecListWorksItemBinding;
import com.talderex.book.reader.databinding.ViewBiggieWorksListItemBinding;
import com.talderex.book.reader.databinding.ViewBiggieWorksListItemNoRankBinding;
import com.talderex.book.reader.databinding.ViewBottomHiddenExtraItemHeaderBinding;
import com.talderex.book.reader.databinding.ViewChannelListEssayBinding;
import com.talderex.book.reader.databinding.ViewChannelWorksItemBinding;
import com.talderex.book.reader.databinding.ViewChannelWorksListMetaBinding;
import com.talderex.book.reader.databinding.ViewChartListAuthorBinding;
import com.talderex.book.reader.databinding.ViewChartListBinding;
import com.talderex.book.reader.databinding.ViewChartListItemRankingBinding;
import com.talderex.book.reader.databinding.ViewChartListTitleBinding;
import com.talderex.book.reader.databinding.ViewChartListWorksItemBinding;
import com.talderex.book.reader.databinding.ViewChartMetaBinding;
import com.talderex.book.reader.databinding.ViewColumnRallyInfoItemBinding;
import com.talderex.book.reader.databinding.ViewColumnRallyInfoItemObservationBinding;
import com.talderex.book.reader.databinding.ViewEssayAcknowledgeBinding;
import com.talderex.book.reader.databinding.ViewEssayActivityBinding;
import com.talderex.book.reader.databinding.ViewEssayAuthorBinding;
import com.talderex.book.reader.databinding.ViewEssayBottomLikePopupBinding;
import com.talderex.book.reader.databinding.ViewEssayHeaderBinding;
import com.talderex.book.reader.databinding.ViewEssayReaderWidgetTitleBinding;
import com.talderex.book.reader.databinding.ViewFollowingAuthorBinding;
import com.talderex.book.reader.databinding.ViewGiftPackTitleBinding;
import com.talderex.book.reader.databinding.ViewGiftRecipientItemBinding;
import com.talderex.book.reader.databinding.ViewHorizontalDividerBinding;
import com.talderex.book.reader.databinding.ViewNavGridItemBinding;
import com.talderex.book.reader.databinding.ViewNotificationItemBinding;
import com.talderex.book.reader.databinding.ViewPageEmptyHintBinding;
import com.talderex.book.reader.databinding.ViewProfileColumnLatestChapterBinding;
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionAwardBinding;
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionTitleBinding;
import com.talderex.book.reader.databinding.ViewRallyAttentionWorksBinding;
import com.talderex.book.reader.databinding.ViewRallyAttentionWorksItemBinding;
import com.talderex.book.reader.databinding.ViewRallyAttentionWorksListBinding;
import com.talderex.book.reader.databinding.ViewRallyInterestedWorksBinding;
import com.talderex.book.reader.databinding.ViewRallyInterestedWorksItemBinding;
import com.talderex.book.reader.databinding.ViewReadingRecordBinding;
import com.talderex.book.reader.databinding.ViewReadingTimeBonusBinding;
import com.talderex.book.reader.databinding.ViewReadingTimeBonusItemBinding;
import com.talderex.book.reader.databinding.ViewReadingTimeBonusTitleBinding;
import com.talderex.book.reader.databinding.ViewReadingTimeHeaderAvatarBinding;
import com.talderex.book.reader.databinding.ViewReadingTimeHeaderStatBinding;
import com.talderex.book.reader.databinding.ViewReadingTimeHeaderTimeListBinding;
import com.talderex.book.reader.databinding.ViewReadingTimeStatChartBinding;
import com.talderex.book.reader.databinding.ViewRebateEventMetaBinding;
import com.talderex.book.reader.databinding.ViewStarAuthorBinding;
import com.talderex.book.reader.databinding.ViewTocItemBinding;
import com.talderex.book.reader.databinding.ViewWorksAgentBinding;
import com.talderex.book.reader.databinding.ViewXiaoyaV2ListBinding;
import com.talderex.book.reader.databinding.ViewXiaoyaV2WidgetItemAuthorBinding;
import com.talderex.book.reader.databinding.ViewXiaoyaV2WidgetItemColumnBinding;

/**
 * Holds no fields, so each method works only from its arguments and from constants. One instance
 * can serve any number of callers, and its methods may be called in any order.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Has no fields to set up, so creating an instance has no side effects.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new binding for one root view, or null when layoutId is not one of the layouts
   * listed below. The cases are spread over several switch statements, none with a default branch,
   * so an unlisted id falls through every switch to the final return null. A listed id returns or
   * throws inside its own case and never reaches a later switch. Each layout appears in only one
   * block, so splitting them up does not change which case matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The tag is read once, before any switch, and every case shares it. getTag is called on view
    // whatever layoutId is, so view must be non-null even for an id this mapper does not handle.
    // In that case the tag is read and then ignored.
    final Object tag = view.getTag();
    // Every case has the same three outcomes. A null tag throws RuntimeException. A tag equal to
    // the layout's own string builds the binding. Any other tag throws IllegalArgumentException
    // naming the layout and echoing the tag. equals is called on the string literal, so a tag that
    // is not a String simply fails the comparison and reaches the IllegalArgumentException branch;
    // it never causes a cast error.
    switch(layoutId) {
      // Example: layoutId card_nav_grid_widget with tag "layout/card_nav_grid_widget_0" returns a
      // CardNavGridWidgetBinding. The same id with tag "layout/card_nav_grid_widget_1" throws
      // IllegalArgumentException ending "Received: layout/card_nav_grid_widget_1". With no tag
      // set, it throws RuntimeException "view must have a tag".
      case com.talderex.book.reader.R.layout.card_nav_grid_widget:
        // The null check runs before the equals test so that a missing tag gets its own exception
        // type and message. Without it, the literal's equals would return false for null and the
        // case would throw IllegalArgumentException with "Received: null" instead.
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Only the "_0" form of the tag is accepted for this layout. A tag naming a different
        // layout, or this layout with another suffix, is treated as invalid rather than matched
        // loosely.
        if ("layout/card_nav_grid_widget_0".equals(tag)) {
          return new CardNavGridWidgetBinding(bindingComponent, view);
        }
        // The tag is joined into the message by string concatenation, so a non-String tag shows up
        // through its toString(). A null tag never gets this far because the check above already
        // rejected it.
        throw new IllegalArgumentException("The tag for card_nav_grid_widget is invalid. Received: " + tag);
      // The compact, default and essay card cases below all build a binding from the same two
      // arguments, bindingComponent and view. Each checks its own tag string, so a view carrying
      // the compact item's tag but passed with the default item's id fails with
      // IllegalArgumentException.
      case com.talderex.book.reader.R.layout.card_original_list_compact_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_original_list_compact_item_0".equals(tag)) {
          return new CardOriginalListCompactItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_original_list_compact_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.card_original_list_default_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_original_list_default_item_0".equals(tag)) {
          return new CardOriginalListDefaultItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_original_list_default_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.card_original_list_essay_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/card_original_list_essay_item_0".equals(tag)) {
          return new CardOriginalListEssayItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_original_list_essay_item is invalid. Received: " + tag);
    }
    // Runs only when layoutId matched none of the card cases above, because every one of those
    // cases either returns or throws. The order of the switch blocks therefore affects only how
    // many comparisons an id goes through, not the result.
    switch(layoutId) {
      // Example: layoutId frag_mine_vote_linkto_item with tag
      // "layout/frag_mine_vote_ticket_list_0" throws IllegalArgumentException. It does not fall
      // through to the ticket list case, because the tag test is scoped to the case chosen by
      // layoutId.
      case com.talderex.book.reader.R.layout.frag_mine_vote_linkto_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/frag_mine_vote_linkto_item_0".equals(tag)) {
          return new FragMineVoteLinktoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_mine_vote_linkto_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.frag_mine_vote_ticket_list:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/frag_mine_vote_ticket_list_0".equals(tag)) {
          return new FragMineVoteTicketListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_mine_vote_ticket_list is invalid. Received: " + tag);
    }
    // Block of vote screen layouts, following the same null, match and mismatch sequence.
    // bindingComponent is passed straight to each constructor without inspection, so whatever the
    // caller supplied, including null, reaches the binding.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.frag_vote_have_no_right:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/frag_vote_have_no_right_0".equals(tag)) {
          return new FragVoteHaveNoRightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_vote_have_no_right is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.frag_vote_have_no_ticket:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/frag_vote_have_no_ticket_0".equals(tag)) {
          return new FragVoteHaveNoTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_vote_have_no_ticket is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.frag_vote_have_ticket:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/frag_vote_have_ticket_0".equals(tag)) {
          return new FragVoteHaveTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_vote_have_ticket is invalid. Received: " + tag);
      // Example: layoutId frag_vote_no_recording with tag "layout/frag_vote_no_recording_0"
      // returns a FragVoteNoRecordingBinding. With tag "layout/frag_vote_recording_item_0" it
      // throws, even though that string is valid for the neighbouring case.
      case com.talderex.book.reader.R.layout.frag_vote_no_recording:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/frag_vote_no_recording_0".equals(tag)) {
          return new FragVoteNoRecordingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_vote_no_recording is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.frag_vote_recording_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/frag_vote_recording_item_0".equals(tag)) {
          return new FragVoteRecordingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_vote_recording_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.frag_vote_uplimit_ticket:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/frag_vote_uplimit_ticket_0".equals(tag)) {
          return new FragVoteUplimitTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_vote_uplimit_ticket is invalid. Received: " + tag);
    }
    // Annotation layouts. As in every block, the view handed to the constructor is the same object
    // whose tag was just checked; no other view is examined.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_annotation_comment_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_annotation_comment_item_0".equals(tag)) {
          return new ViewAnnotationCommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_annotation_comment_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_annotation_detail_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_annotation_detail_item_0".equals(tag)) {
          return new ViewAnnotationDetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_annotation_detail_item is invalid. Received: " + tag);
      // Example: layoutId view_annotation_list_empty_hint with a view whose tag is
      // "layout/view_annotation_list_empty_hint_0" yields a ViewAnnotationListEmptyHintBinding. A
      // tag with different letter case fails, because String.equals is case-sensitive.
      case com.talderex.book.reader.R.layout.view_annotation_list_empty_hint:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_annotation_list_empty_hint_0".equals(tag)) {
          return new ViewAnnotationListEmptyHintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_annotation_list_empty_hint is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_annotation_list_title:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_annotation_list_title_0".equals(tag)) {
          return new ViewAnnotationListTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_annotation_list_title is invalid. Received: " + tag);
    }
    // The largest block before the final one, covering the author card and the biggie list, chart
    // and works layouts. It is reached only after the card, vote and annotation blocks have all
    // failed to match layoutId.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_author_widget_card:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_author_widget_card_0".equals(tag)) {
          return new ViewAuthorWidgetCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_author_widget_card is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_biggie_author_list_header:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_biggie_author_list_header_0".equals(tag)) {
          return new ViewBiggieAuthorListHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_author_list_header is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_biggie_chart_list:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_biggie_chart_list_0".equals(tag)) {
          return new ViewBiggieChartListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_chart_list is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_biggie_list_meta:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_biggie_list_meta_0".equals(tag)) {
          return new ViewBiggieListMetaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_list_meta is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_biggie_rec_list:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_biggie_rec_list_0".equals(tag)) {
          return new ViewBiggieRecListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_rec_list is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_biggie_rec_list_author_header:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_biggie_rec_list_author_header_0".equals(tag)) {
          return new ViewBiggieRecListAuthorHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_rec_list_author_header is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_biggie_rec_list_title:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_biggie_rec_list_title_0".equals(tag)) {
          return new ViewBiggieRecListTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_rec_list_title is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_biggie_rec_list_works_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_biggie_rec_list_works_item_0".equals(tag)) {
          return new ViewBiggieRecListWorksItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_rec_list_works_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_biggie_works_list_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_biggie_works_list_item_0".equals(tag)) {
          return new ViewBiggieWorksListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_works_list_item is invalid. Received: " + tag);
      // The no_rank item has its own tag string. A view tagged
      // "layout/view_biggie_works_list_item_0" passed with this layoutId throws
      // IllegalArgumentException; it is not accepted as the ranked variant.
      case com.talderex.book.reader.R.layout.view_biggie_works_list_item_no_rank:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_biggie_works_list_item_no_rank_0".equals(tag)) {
          return new ViewBiggieWorksListItemNoRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_biggie_works_list_item_no_rank is invalid. Received: " + tag);
    }
    // Channel works layouts. The separate channel essay layout is handled in the last block, so an
    // id for it passes through this switch unmatched.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_channel_works_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_channel_works_item_0".equals(tag)) {
          return new ViewChannelWorksItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_works_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_channel_works_list_meta:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_channel_works_list_meta_0".equals(tag)) {
          return new ViewChannelWorksListMetaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_works_list_meta is invalid. Received: " + tag);
    }
    // This chart block and the next are separate switches. Layout ids are distinct constants, so
    // splitting the chart layouts in two gives the same result as one switch would.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_chart_list:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_chart_list_0".equals(tag)) {
          return new ViewChartListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_chart_list_author:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_chart_list_author_0".equals(tag)) {
          return new ViewChartListAuthorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list_author is invalid. Received: " + tag);
    }
    // Example: layoutId view_chart_meta with tag "layout/view_chart_meta_0" has passed the first
    // two chart cases and the earlier blocks without a match. It then returns a
    // ViewChartMetaBinding from the last case here.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_chart_list_item_ranking:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_chart_list_item_ranking_0".equals(tag)) {
          return new ViewChartListItemRankingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list_item_ranking is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_chart_list_title:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_chart_list_title_0".equals(tag)) {
          return new ViewChartListTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list_title is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_chart_list_works_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_chart_list_works_item_0".equals(tag)) {
          return new ViewChartListWorksItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list_works_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_chart_meta:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_chart_meta_0".equals(tag)) {
          return new ViewChartMetaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_meta is invalid. Received: " + tag);
    }
    // Essay layouts. The header and reader widget title layouts are handled in the final block
    // instead, so their ids fall through this switch.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_essay_acknowledge:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_essay_acknowledge_0".equals(tag)) {
          return new ViewEssayAcknowledgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_acknowledge is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_essay_activity:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_essay_activity_0".equals(tag)) {
          return new ViewEssayActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_activity is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_essay_author:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_essay_author_0".equals(tag)) {
          return new ViewEssayAuthorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_author is invalid. Received: " + tag);
      // Unlike every other case, this one builds its binding from a one-element View array. That
      // is the constructor the View[] overload also uses, so both entry points create this binding
      // the same way. Only this path checks the tag.
      case com.talderex.book.reader.R.layout.view_essay_bottom_like_popup:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_essay_bottom_like_popup_0".equals(tag)) {
          // The array is new on each call and holds exactly the checked view. Example: a view
          // tagged "layout/view_essay_bottom_like_popup_0" becomes new View[]{view}, an array of
          // length 1.
          return new ViewEssayBottomLikePopupBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_essay_bottom_like_popup is invalid. Received: " + tag);
    }
    // Gift layouts. Any tag other than the layout's own "_0" string, including an empty string,
    // fails the equals test and throws IllegalArgumentException.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_gift_pack_title:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_gift_pack_title_0".equals(tag)) {
          return new ViewGiftPackTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_gift_pack_title is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_gift_recipient_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_gift_recipient_item_0".equals(tag)) {
          return new ViewGiftRecipientItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_gift_recipient_item is invalid. Received: " + tag);
    }
    // Profile works competition layouts. The profile column latest chapter layout is in the final
    // block, so its id passes through here unmatched.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_profile_works_competition_award:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_profile_works_competition_award_0".equals(tag)) {
          return new ViewProfileWorksCompetitionAwardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_works_competition_award is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_profile_works_competition_title:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_profile_works_competition_title_0".equals(tag)) {
          return new ViewProfileWorksCompetitionTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_works_competition_title is invalid. Received: " + tag);
    }
    // Rally layouts. The attention and interested works layouts each have separate item and
    // container cases, so an item view must carry the item tag, not the container's.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_rally_attention_works:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_rally_attention_works_0".equals(tag)) {
          return new ViewRallyAttentionWorksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_attention_works is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_rally_attention_works_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_rally_attention_works_item_0".equals(tag)) {
          return new ViewRallyAttentionWorksItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_attention_works_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_rally_attention_works_list:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_rally_attention_works_list_0".equals(tag)) {
          return new ViewRallyAttentionWorksListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_attention_works_list is invalid. Received: " + tag);
      // Example: layoutId view_rally_interested_works with tag
      // "layout/view_rally_interested_works_item_0" throws IllegalArgumentException, because only
      // the exact container tag is accepted here.
      case com.talderex.book.reader.R.layout.view_rally_interested_works:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_rally_interested_works_0".equals(tag)) {
          return new ViewRallyInterestedWorksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_interested_works is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_rally_interested_works_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_rally_interested_works_item_0".equals(tag)) {
          return new ViewRallyInterestedWorksItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_interested_works_item is invalid. Received: " + tag);
    }
    // Reading record and reading time bonus layouts. The other reading time layouts continue in
    // the next block.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_reading_record:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_reading_record_0".equals(tag)) {
          return new ViewReadingRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_record is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_reading_time_bonus:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_reading_time_bonus_0".equals(tag)) {
          return new ViewReadingTimeBonusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_bonus is invalid. Received: " + tag);
    }
    // Remaining reading time layouts. The bonus item and bonus title cases here are separate from
    // the bonus container case above, and each insists on its own tag.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_reading_time_bonus_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_reading_time_bonus_item_0".equals(tag)) {
          return new ViewReadingTimeBonusItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_bonus_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_reading_time_bonus_title:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_reading_time_bonus_title_0".equals(tag)) {
          return new ViewReadingTimeBonusTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_bonus_title is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_reading_time_header_avatar:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_reading_time_header_avatar_0".equals(tag)) {
          return new ViewReadingTimeHeaderAvatarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_header_avatar is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_reading_time_header_stat:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_reading_time_header_stat_0".equals(tag)) {
          return new ViewReadingTimeHeaderStatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_header_stat is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_reading_time_header_time_list:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_reading_time_header_time_list_0".equals(tag)) {
          return new ViewReadingTimeHeaderTimeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_header_time_list is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_reading_time_stat_chart:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_reading_time_stat_chart_0".equals(tag)) {
          return new ViewReadingTimeStatChartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reading_time_stat_chart is invalid. Received: " + tag);
    }
    // List and widget item layouts whose names share the xiaoya_v2 prefix. They are matched only
    // by exact layout id and exact tag, like every other case.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.view_xiaoya_v2_list:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_xiaoya_v2_list_0".equals(tag)) {
          return new ViewXiaoyaV2ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_xiaoya_v2_list is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_xiaoya_v2_widget_item_author:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_xiaoya_v2_widget_item_author_0".equals(tag)) {
          return new ViewXiaoyaV2WidgetItemAuthorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_xiaoya_v2_widget_item_author is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_xiaoya_v2_widget_item_column:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_xiaoya_v2_widget_item_column_0".equals(tag)) {
          return new ViewXiaoyaV2WidgetItemColumnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_xiaoya_v2_widget_item_column is invalid. Received: " + tag);
    }
    // The final block gathers the remaining layouts. An id reaching this switch that matches none
    // of its cases leaves the method through the null return below, without reading the tag again.
    switch(layoutId) {
      case com.talderex.book.reader.R.layout.frag_mine_vote_describe_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/frag_mine_vote_describe_item_0".equals(tag)) {
          return new FragMineVoteDescribeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_mine_vote_describe_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.item_strongly_rec_widget:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_strongly_rec_widget_0".equals(tag)) {
          return new ItemStronglyRecWidgetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_strongly_rec_widget is invalid. Received: " + tag);
      // Example: layoutId view_bottom_hidden_extra_item_header with tag
      // "layout/view_bottom_hidden_extra_item_header_0" returns a
      // ViewBottomHiddenExtraItemHeaderBinding. By this point the id has passed through every
      // earlier switch unmatched.
      case com.talderex.book.reader.R.layout.view_bottom_hidden_extra_item_header:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_bottom_hidden_extra_item_header_0".equals(tag)) {
          return new ViewBottomHiddenExtraItemHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_hidden_extra_item_header is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_channel_list_essay:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_channel_list_essay_0".equals(tag)) {
          return new ViewChannelListEssayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_channel_list_essay is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_column_rally_info_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_column_rally_info_item_0".equals(tag)) {
          return new ViewColumnRallyInfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_info_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_column_rally_info_item_observation:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_column_rally_info_item_observation_0".equals(tag)) {
          return new ViewColumnRallyInfoItemObservationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_column_rally_info_item_observation is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_essay_header:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_essay_header_0".equals(tag)) {
          return new ViewEssayHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_header is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_essay_reader_widget_title:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_essay_reader_widget_title_0".equals(tag)) {
          return new ViewEssayReaderWidgetTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_essay_reader_widget_title is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_following_author:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_following_author_0".equals(tag)) {
          return new ViewFollowingAuthorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_following_author is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_horizontal_divider:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_horizontal_divider_0".equals(tag)) {
          return new ViewHorizontalDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_horizontal_divider is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_nav_grid_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_nav_grid_item_0".equals(tag)) {
          return new ViewNavGridItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_nav_grid_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_notification_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_notification_item_0".equals(tag)) {
          return new ViewNotificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_page_empty_hint:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_page_empty_hint_0".equals(tag)) {
          return new ViewPageEmptyHintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_page_empty_hint is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_profile_column_latest_chapter:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_profile_column_latest_chapter_0".equals(tag)) {
          return new ViewProfileColumnLatestChapterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_column_latest_chapter is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_rebate_event_meta:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_rebate_event_meta_0".equals(tag)) {
          return new ViewRebateEventMetaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rebate_event_meta is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_star_author:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_star_author_0".equals(tag)) {
          return new ViewStarAuthorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_star_author is invalid. Received: " + tag);
      // Example: layoutId view_toc_item with tag "layout/view_toc_item_0" returns a
      // ViewTocItemBinding. The same layoutId with tag null throws RuntimeException before any
      // string comparison.
      case com.talderex.book.reader.R.layout.view_toc_item:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_toc_item_0".equals(tag)) {
          return new ViewTocItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_toc_item is invalid. Received: " + tag);
      case com.talderex.book.reader.R.layout.view_works_agent:
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/view_works_agent_0".equals(tag)) {
          return new ViewWorksAgentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_works_agent is invalid. Received: " + tag);
    }
    // Reached only for a layoutId that no block lists. Returning null here separates an unknown
    // layout from a known layout with a wrong or missing tag, which always throws instead.
    return null;
  }

  /**
   * Builds one binding from several root views. Only view_essay_bottom_like_popup is handled;
   * every other layoutId returns null, including layouts the single-view overload accepts. No tag
   * is read or checked here, so the views array is passed to the constructor as received, whatever
   * its length or contents.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    switch(layoutId) {
      case  com.talderex.book.reader.R.layout.view_essay_bottom_like_popup:
        return new ViewEssayBottomLikePopupBinding(bindingComponent, views);
    }
    // Any layoutId other than the one case above ends here, so a null result covers both unknown
    // layouts and known layouts that have no multi-view form.
    return null;
  }

  /**
   * Maps a root-view tag string to its layout id, the reverse of the tag checks in getDataBinder.
   * It returns 0 for null or any unrecognised tag. 0 works as the not-found value because Android
   * never assigns 0 as a resource id. Example: "layout/view_toc_item_0" returns
   * R.layout.view_toc_item, while "layout/view_toc_item_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is turned into 0 before the
    // switch is reached.
    if (tag == null) {
      return 0;
    }
    // A String switch selects by content, not by reference, so the order of cases has no effect on
    // the result. Every tag here ends in "_0", the same suffix the single-view getDataBinder
    // demands. Each layout that getDataBinder handles has a case here whose string is that
    // layout's accepted tag. A tag that resolves to an id here will therefore pass that layout's
    // check there.
    switch(tag) {
      case "layout/view_essay_reader_widget_title_0":
        return  com.talderex.book.reader.R.layout.view_essay_reader_widget_title;
      case "layout/card_original_list_default_item_0":
        return  com.talderex.book.reader.R.layout.card_original_list_default_item;
      case "layout/view_xiaoya_v2_list_0":
        return  com.talderex.book.reader.R.layout.view_xiaoya_v2_list;
      case "layout/view_reading_time_bonus_title_0":
        return  com.talderex.book.reader.R.layout.view_reading_time_bonus_title;
      case "layout/view_chart_list_title_0":
        return  com.talderex.book.reader.R.layout.view_chart_list_title;
      case "layout/view_star_author_0":
        return  com.talderex.book.reader.R.layout.view_star_author;
      case "layout/view_biggie_works_list_item_0":
        return  com.talderex.book.reader.R.layout.view_biggie_works_list_item;
      case "layout/view_rally_interested_works_0":
        return  com.talderex.book.reader.R.layout.view_rally_interested_works;
      case "layout/view_column_rally_info_item_observation_0":
        return  com.talderex.book.reader.R.layout.view_column_rally_info_item_observation;
      case "layout/card_original_list_compact_item_0":
        return  com.talderex.book.reader.R.layout.card_original_list_compact_item;
      case "layout/view_channel_list_essay_0":
        return  com.talderex.book.reader.R.layout.view_channel_list_essay;
      case "layout/view_biggie_rec_list_title_0":
        return  com.talderex.book.reader.R.layout.view_biggie_rec_list_title;
      case "layout/view_reading_time_bonus_item_0":
        return  com.talderex.book.reader.R.layout.view_reading_time_bonus_item;
      case "layout/view_essay_header_0":
        return  com.talderex.book.reader.R.layout.view_essay_header;
      case "layout/frag_vote_have_no_right_0":
        return  com.talderex.book.reader.R.layout.frag_vote_have_no_right;
      case "layout/frag_vote_have_ticket_0":
        return  com.talderex.book.reader.R.layout.frag_vote_have_ticket;
      case "layout/view_biggie_rec_list_author_header_0":
        return  com.talderex.book.reader.R.layout.view_biggie_rec_list_author_header;
      case "layout/view_chart_list_0":
        return  com.talderex.book.reader.R.layout.view_chart_list;
      case "layout/view_chart_meta_0":
        return  com.talderex.book.reader.R.layout.view_chart_meta;
      case "layout/view_annotation_detail_item_0":
        return  com.talderex.book.reader.R.layout.view_annotation_detail_item;
      case "layout/view_reading_time_stat_chart_0":
        return  com.talderex.book.reader.R.layout.view_reading_time_stat_chart;
      case "layout/frag_mine_vote_linkto_item_0":
        return  com.talderex.book.reader.R.layout.frag_mine_vote_linkto_item;
      case "layout/view_chart_list_works_item_0":
        return  com.talderex.book.reader.R.layout.view_chart_list_works_item;
      case "layout/view_channel_works_list_meta_0":
        return  com.talderex.book.reader.R.layout.view_channel_works_list_meta;
      case "layout/view_essay_activity_0":
        return  com.talderex.book.reader.R.layout.view_essay_activity;
      case "layout/view_rebate_event_meta_0":
        return  com.talderex.book.reader.R.layout.view_rebate_event_meta;
      case "layout/view_xiaoya_v2_widget_item_author_0":
        return  com.talderex.book.reader.R.layout.view_xiaoya_v2_widget_item_author;
      case "layout/view_biggie_list_meta_0":
        return  com.talderex.book.reader.R.layout.view_biggie_list_meta;
      case "layout/view_reading_time_header_avatar_0":
        return  com.talderex.book.reader.R.layout.view_reading_time_header_avatar;
      case "layout/view_profile_works_competition_title_0":
        return  com.talderex.book.reader.R.layout.view_profile_works_competition_title;
      case "layout/view_following_author_0":
        return  com.talderex.book.reader.R.layout.view_following_author;
      case "layout/view_works_agent_0":
        return  com.talderex.book.reader.R.layout.view_works_agent;
      case "layout/frag_mine_vote_describe_item_0":
        return  com.talderex.book.reader.R.layout.frag_mine_vote_describe_item;
      case "layout/card_nav_grid_widget_0":
        return  com.talderex.book.reader.R.layout.card_nav_grid_widget;
      case "layout/view_reading_time_header_time_list_0":
        return  com.talderex.book.reader.R.layout.view_reading_time_header_time_list;
      case "layout/view_gift_pack_title_0":
        return  com.talderex.book.reader.R.layout.view_gift_pack_title;
      case "layout/view_notification_item_0":
        return  com.talderex.book.reader.R.layout.view_notification_item;
      case "layout/view_annotation_list_empty_hint_0":
        return  com.talderex.book.reader.R.layout.view_annotation_list_empty_hint;
      case "layout/view_rally_attention_works_item_0":
        return  com.talderex.book.reader.R.layout.view_rally_attention_works_item;
      case "layout/view_rally_attention_works_list_0":
        return  com.talderex.book.reader.R.layout.view_rally_attention_works_list;
      case "layout/view_profile_works_competition_award_0":
        return  com.talderex.book.reader.R.layout.view_profile_works_competition_award;
      case "layout/card_original_list_essay_item_0":
        return  com.talderex.book.reader.R.layout.card_original_list_essay_item;
      case "layout/view_channel_works_item_0":
        return  com.talderex.book.reader.R.layout.view_channel_works_item;
      case "layout/view_rally_attention_works_0":
        return  com.talderex.book.reader.R.layout.view_rally_attention_works;
      case "layout/view_nav_grid_item_0":
        return  com.talderex.book.reader.R.layout.view_nav_grid_item;
      case "layout/view_bottom_hidden_extra_item_header_0":
        return  com.talderex.book.reader.R.layout.view_bottom_hidden_extra_item_header;
      case "layout/view_chart_list_item_ranking_0":
        return  com.talderex.book.reader.R.layout.view_chart_list_item_ranking;
      case "layout/view_reading_record_0":
        return  com.talderex.book.reader.R.layout.view_reading_record;
      case "layout/view_biggie_author_list_header_0":
        return  com.talderex.book.reader.R.layout.view_biggie_author_list_header;
      case "layout/view_reading_time_bonus_0":
        return  com.talderex.book.reader.R.layout.view_reading_time_bonus;
      case "layout/view_annotation_comment_item_0":
        return  com.talderex.book.reader.R.layout.view_annotation_comment_item;
      case "layout/view_biggie_works_list_item_no_rank_0":
        return  com.talderex.book.reader.R.layout.view_biggie_works_list_item_no_rank;
      case "layout/view_rally_interested_works_item_0":
        return  com.talderex.book.reader.R.layout.view_rally_interested_works_item;
      case "layout/frag_vote_uplimit_ticket_0":
        return  com.talderex.book.reader.R.layout.frag_vote_uplimit_ticket;
      case "layout/frag_mine_vote_ticket_list_0":
        return  com.talderex.book.reader.R.layout.frag_mine_vote_ticket_list;
      case "layout/view_annotation_list_title_0":
        return  com.talderex.book.reader.R.layout.view_annotation_list_title;
      case "layout/view_horizontal_divider_0":
        return  com.talderex.book.reader.R.layout.view_horizontal_divider;
      case "layout/view_essay_author_0":
        return  com.talderex.book.reader.R.layout.view_essay_author;
      case "layout/view_biggie_rec_list_0":
        return  com.talderex.book.reader.R.layout.view_biggie_rec_list;
      case "layout/view_profile_column_latest_chapter_0":
        return  com.talderex.book.reader.R.layout.view_profile_column_latest_chapter;
      case "layout/frag_vote_have_no_ticket_0":
        return  com.talderex.book.reader.R.layout.frag_vote_have_no_ticket;
      case "layout/frag_vote_no_recording_0":
        return  com.talderex.book.reader.R.layout.frag_vote_no_recording;
      case "layout/view_biggie_chart_list_0":
        return  com.talderex.book.reader.R.layout.view_biggie_chart_list;
      case "layout/view_gift_recipient_item_0":
        return  com.talderex.book.reader.R.layout.view_gift_recipient_item;
      case "layout/item_strongly_rec_widget_0":
        return  com.talderex.book.reader.R.layout.item_strongly_rec_widget;
      case "layout/view_author_widget_card_0":
        return  com.talderex.book.reader.R.layout.view_author_widget_card;
      case "layout/view_essay_acknowledge_0":
        return  com.talderex.book.reader.R.layout.view_essay_acknowledge;
      case "layout/view_page_empty_hint_0":
        return  com.talderex.book.reader.R.layout.view_page_empty_hint;
      case "layout/view_xiaoya_v2_widget_item_column_0":
        return  com.talderex.book.reader.R.layout.view_xiaoya_v2_widget_item_column;
      case "layout/view_reading_time_header_stat_0":
        return  com.talderex.book.reader.R.layout.view_reading_time_header_stat;
      case "layout/view_column_rally_info_item_0":
        return  com.talderex.book.reader.R.layout.view_column_rally_info_item;
      // This is the one layout that the View[] overload also handles. The id returned here is
      // accepted by both getDataBinder overloads.
      case "layout/view_essay_bottom_like_popup_0":
        return  com.talderex.book.reader.R.layout.view_essay_bottom_like_popup;
      case "layout/view_chart_list_author_0":
        return  com.talderex.book.reader.R.layout.view_chart_list_author;
      case "layout/frag_vote_recording_item_0":
        return  com.talderex.book.reader.R.layout.frag_vote_recording_item;
      case "layout/view_toc_item_0":
        return  com.talderex.book.reader.R.layout.view_toc_item;
      case "layout/view_biggie_rec_list_works_item_0":
        return  com.talderex.book.reader.R.layout.view_biggie_rec_list_works_item;
    }
    // Unknown tags end here, including tags that differ from a listed one only in suffix or letter
    // case.
    return 0;
  }

  /**
   * Turns a local property id into its name by using the id directly as an index into sKeys. Ids
   * outside 0 to sKeys.length - 1 give null instead of throwing. Example: 0 gives "_all", 5 gives
   * "author", 62 gives "votesClickableArray", and both 63 and -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Starts as null so that a rejected id passes straight through to the return with no separate
    // branch.
    String tmpVal = null;
    // Both bounds are checked because array indexing throws ArrayIndexOutOfBoundsException for a
    // negative index or one at or past the end. Reading InnerBrLookup.sKeys is the first access to
    // the holder class, so that access runs its static block. The table is built on the first call
    // to this method, not when the mapper is created.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      tmpVal = InnerBrLookup.sKeys[localId];
    }

    return tmpVal;
  }

  /**
   * Holds only the name table. The JVM runs its static initializer once, on first access, and
   * class initialization is synchronized. Concurrent first calls therefore all see the filled
   * array.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by local id: each name's position in the array is its id, so the order carries
     * meaning. The names are in sorted order with "_all" at index 0. Inserting or removing a name
     * shifts the id of every name after it.
     */
    static String[] sKeys = null;
    static {
      // Assigned in the static block rather than at the declaration; either way the field is null
      // only until the class has finished initializing. Worked indexes: "acknowledge" is at 1,
      // "activity" at 2, "agent" at 3 and "annotationComment" at 4. The last entry,
      // "votesClickableArray", is at 62, so the array has 63 entries and convertBrIdToString
      // accepts ids 0 through 62.
      sKeys = new String[]{"_all", 
          "acknowledge", 
          "activity", 
          "agent", 
          "annotationComment", 
          "author", 
          "awardData", 
          "biggieChartList", 
          "biggieRecList", 
          "biggieWorks", 
          "chapter", 
          "chartAuthor", 
          "chartList", 
          "chartTitle", 
          "checkedDoubanBroadcast", 
          "chooseWhich", 
          "clickedHandler", 
          "describeEntity", 
          "dividerEntity", 
          "essay", 
          "essayHeader", 
          "gift", 
          "hasFav", 
          "hiddenCount", 
          "hint", 
          "history", 
          "howManyLeft2CurrentWorks", 
          "iKnow", 
          "info", 
          "isExpanded", 
          "item", 
          "linkString", 
          "linkToEntity", 
          "list", 
          "listener", 
          "meta", 
          "navGrid", 
          "notification", 
          "postVoteData", 
          "ranking", 
          "readingStat", 
          "readingTime", 
          "rebate", 
          "recTitle", 
          "recordingEntity", 
          "session", 
          "ticketEntity", 
          "title", 
          "titleData", 
          "toGetTicketListener", 
          "toc", 
          "totalTickets", 
          "userInfo", 
          "voteBackgroundColor", 
          "voteBottomBroadcastBgColor", 
          "voteBottomBroadcastTextColor", 
          "voteEntity", 
          "voteNormalTextColor", 
          "votePanelBgColor", 
          "voteTicketChosenOrNotBackground", 
          "voteTicketTextColor", 
          "voteTitleHintColor", 
          "votesClickableArray"};
    }
  }
}
