/*
 * Turns an inflated view and its R.layout id into the matching data-binding object, and answers
 * the reverse and helper lookups that the androidx DataBinderMapper base class asks for.
 * getDataBinder translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into an internal id
 * from 1 to 290 and rejects a known layout whose view has no tag. It then picks one of six
 * internalGetViewDataBinding methods by (id - 1) / 50. That method compares the tag with one exact
 * "layout/<name>_0" string and either constructs the binding or throws IllegalArgumentException.
 * getLayoutId goes from tag string to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns variable ids 0 to 70 into names through InnerBrLookup; all three
 * tables are static, filled once during class initialization and only read afterwards.
 */
package com.talderex.book.reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.talderex.book.reader.databinding.FragColumnProfilePreviewBindingImpl;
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
import com.talderex.book.reader.databinding.ItemEditorStronglyRecWidget1BindingImpl;
import com.talderex.book.reader.databinding.ItemEditorStronglyRecWidget2BindingImpl;
import com.talderex.book.reader.databinding.ItemEditorStronglyRecWidget3BindingImpl;
import com.talderex.book.reader.databinding.ItemFragMembershipBenefitBindingImpl;
import com.talderex.book.reader.databinding.ItemHotTags2WidgetBindingImpl;
import com.talderex.book.reader.databinding.ItemLayoutFandomPostBadgeBindingImpl;
import com.talderex.book.reader.databinding.ItemLayoutFandomPostBowlMasterBindingImpl;
import com.talderex.book.reader.databinding.ItemLayoutFandomPostInfoBindingImpl;
import com.talderex.book.reader.databinding.ItemLayoutFandomPostTopWorksBindingImpl;
import com.talderex.book.reader.databinding.ItemMyDiscussionsBindingImpl;
import com.talderex.book.reader.databinding.ItemMyNoteBindingImpl;
import com.talderex.book.reader.databinding.ItemPanelUgcFilterBindingImpl;
import com.talderex.book.reader.databinding.ItemStronglyRecVerticalWidgetBindingImpl;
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
import com.talderex.book.reader.databinding.ViewAnnotationCommentItemBindingImpl;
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
import com.talderex.book.reader.databinding.ViewListCommentLikeBarBindingImpl;
import com.talderex.book.reader.databinding.ViewListCommentLikeBarWithAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewListWorksInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewListWorksRecommendsBindingImpl;
import com.talderex.book.reader.databinding.ViewMessageCenterAuthorWorksItemBindingImpl;
import com.talderex.book.reader.databinding.ViewMineActivityCardBindingImpl;
import com.talderex.book.reader.databinding.ViewMineJudgeCardBindingImpl;
import com.talderex.book.reader.databinding.ViewMineWidgetFooterBindingImpl;
import com.talderex.book.reader.databinding.ViewNavGridItemBindingImpl;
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
import com.talderex.book.reader.databinding.ViewProfileCommentCardBindingSw600dpImpl;
import com.talderex.book.reader.databinding.ViewProfileCommentItemBindingImpl;
import com.talderex.book.reader.databinding.ViewProfileCommentItemBindingSw600dpImpl;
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
import com.talderex.book.reader.databinding.ViewProfileModuleContainerBindingImpl;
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
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionTitle2BindingImpl;
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionTitleBindingImpl;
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
import com.talderex.book.reader.databinding.ViewReadingTimeHeaderStatBindingImpl;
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
import com.talderex.book.reader.databinding.ViewShelfRecommendCardBindingImpl;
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
import com.talderex.book.reader.databinding.ViewTocItemBindingImpl;
import com.talderex.book.reader.databinding.ViewUserHomeBottomInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewUserHomeInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewUserShelfItemBindingImpl;
import com.talderex.book.reader.databinding.ViewVoteStatisticsContainerBindingImpl;
import com.talderex.book.reader.databinding.ViewVoteStatisticsItemBindingImpl;
import com.talderex.book.reader.databinding.ViewVoteStatisticsVoteItemBindingImpl;
import com.talderex.book.reader.databinding.ViewVoteStatisticsVoteListBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksAgentBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksChapterDividerBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksContributorBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksDraftBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorGridBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorIconBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorInfoBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorItemBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksHonorsBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksReadingRecordSnapShotBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksReadingRecordSnapShotInReaderBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksRecommendBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksRecommendsProfileWidgetBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksRecommendsProfileWidgetDataBindingImpl;
import com.talderex.book.reader.databinding.ViewWorksUgcBindingImpl;
import com.talderex.book.reader.databinding.ViewXiaoyaV2ListBindingImpl;
import com.talderex.book.reader.databinding.ViewXiaoyaV2WidgetItemAuthorBindingImpl;
import com.talderex.book.reader.databinding.ViewXiaoyaV2WidgetItemColumnBindingImpl;
import com.talderex.book.reader.databinding.VipCenterWorksItemBindingImpl;
import com.talderex.book.reader.databinding.VipGiftHistoryItemViewBindingImpl;
import com.talderex.book.reader.databinding.VipHistoryItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state. Both getDataBinder overloads, getLayoutId and convertBrIdToString read
 * only static tables that are filled during class initialization, so any number of instances
 * behave alike and the calls need no set-up order. The internal numbering from 1 to 290 stays
 * inside the class: callers pass in R.layout ids, tag strings and variable ids, and they get back
 * bindings, resource ids and names, never an internal id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ID constants, one per data-bound layout.
  private static final int LAYOUT_CARDFANDOMLISTFIRSTITEM = 1;

  private static final int LAYOUT_CARDHALFWIDTHITEM = 2;

  /**
   * Each constant holds the same number that the static block puts for the same layout, and that
   * number is also the case label for the layout in its switch method. card_hot_fandom_item, for
   * instance, is 3 in all three places. Renumbering a layout means changing all three together.
   * Otherwise getDataBinder would route its resource id to a case that expects a different tag
   * string, and the call would end in IllegalArgumentException.
   */
  private static final int LAYOUT_CARDHOTFANDOMITEM = 3;

  private static final int LAYOUT_CARDHOTFANDOMLISTITEM = 4;

  private static final int LAYOUT_CARDHOTTAGS2WIDGET = 5;

  private static final int LAYOUT_CARDLONGREVIEWITEM = 6;

  private static final int LAYOUT_CARDNAVGRIDWIDGET = 7;

  private static final int LAYOUT_CARDORIGINALFASTSELLINGGOLDENLISTITEM = 8;

  private static final int LAYOUT_CARDORIGINALLISTCOMPACTITEM = 9;

  private static final int LAYOUT_CARDORIGINALLISTCOMPACTSTRONGLYRECITEM = 10;

  private static final int LAYOUT_CARDORIGINALLISTDEFAULTITEM = 11;

  private static final int LAYOUT_CARDORIGINALLISTESSAYITEM = 12;

  private static final int LAYOUT_CARDORIGINALLISTRECOMMENDITEM = 13;

  private static final int LAYOUT_CARDORIGINALLISTWORKSDEFAULTITEM = 14;

  private static final int LAYOUT_CARDPROFILESIMILARWORKSITEM = 15;

  private static final int LAYOUT_CARDSTORENAVSWIDGET = 16;

  private static final int LAYOUT_CARDTODAYSPECIALITEM = 17;

  private static final int LAYOUT_FRAGBOOKSHELFNEW = 18;

  private static final int LAYOUT_FRAGCONTENTSEARCHDETAIL = 19;

  private static final int LAYOUT_FRAGCOUPONMANUAL = 20;

  private static final int LAYOUT_FRAGCROPIMAGE = 21;

  private static final int LAYOUT_FRAGEDITORTOC = 22;

  private static final int LAYOUT_FRAGMEMBERSHIPBENEFIT = 23;

  private static final int LAYOUT_FRAGMINEVOTEDESCRIBEITEM = 24;

  private static final int LAYOUT_FRAGMINEVOTELINKTOITEM = 25;

  private static final int LAYOUT_FRAGMINEVOTETICKETLIST = 26;

  private static final int LAYOUT_FRAGNOTE = 27;

  private static final int LAYOUT_FRAGREADPREFERENCE = 28;

  private static final int LAYOUT_FRAGREADERSEARCHDIALOG = 29;

  private static final int LAYOUT_FRAGRECOMMENDTAGS = 30;

  private static final int LAYOUT_FRAGVOTEHAVENORIGHT = 31;

  private static final int LAYOUT_FRAGVOTEHAVENOTICKET = 32;

  private static final int LAYOUT_FRAGVOTEHAVETICKET = 33;

  private static final int LAYOUT_FRAGVOTENORECORDING = 34;

  private static final int LAYOUT_FRAGVOTERECORDINGITEM = 35;

  private static final int LAYOUT_FRAGVOTEUPLIMITTICKET = 36;

  private static final int LAYOUT_INDEXWIDGETPLACEHOLDERITEM = 37;

  private static final int LAYOUT_ITEMAUTOCHARGINGWORKS = 38;

  private static final int LAYOUT_ITEMDIALOGWORKSRECOMMEND = 39;

  private static final int LAYOUT_ITEMEDITORBOTTOM = 40;

  private static final int LAYOUT_ITEMEDITORSTRONGLYRALLY = 41;

  private static final int LAYOUT_ITEMEDITORSTRONGLYRALLYV3 = 42;

  private static final int LAYOUT_ITEMEDITORSTRONGLYRECWIDGET3 = 43;

  private static final int LAYOUT_ITEMFRAGMEMBERSHIPBENEFIT = 44;

  private static final int LAYOUT_ITEMHOTTAGS2WIDGET = 45;

  private static final int LAYOUT_ITEMLAYOUTFANDOMPOSTBADGE = 46;

  private static final int LAYOUT_ITEMLAYOUTFANDOMPOSTBOWLMASTER = 47;

  private static final int LAYOUT_ITEMLAYOUTFANDOMPOSTINFO = 48;

  private static final int LAYOUT_ITEMLAYOUTFANDOMPOSTTOPWORKS = 49;

  /**
   * 50 closes the first block: (50 - 1) / 50 = 0, so item_my_discussions is built by
   * internalGetViewDataBinding0. Subtracting 1 before dividing is what keeps it there. A plain 50
   * / 50 would give 1 and send it to the method that starts at 51, where no case for 50 exists, so
   * getDataBinder would return null for a valid layout.
   */
  private static final int LAYOUT_ITEMMYDISCUSSIONS = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so item_my_note is handled by
   * internalGetViewDataBinding1 and not by the method for 1 to 50.
   */
  private static final int LAYOUT_ITEMMYNOTE = 51;

  private static final int LAYOUT_ITEMPANELUGCFILTER = 52;

  private static final int LAYOUT_ITEMSTRONGLYRECWIDGET = 53;

  private static final int LAYOUT_ITEMSTRONGLYRECWIDGETOLD = 54;

  private static final int LAYOUT_ITEMTAILOREDRECWIDGET = 55;

  private static final int LAYOUT_ITEMUGCNOTE = 56;

  private static final int LAYOUT_ITEMUSERINTERACTION = 57;

  private static final int LAYOUT_ITEMWORKSRECOMMENDSTARGETLIST = 58;

  private static final int LAYOUT_LAYOUTBOOKSHELFBOTTOMVIEW = 59;

  private static final int LAYOUT_LAYOUTBOOKSHELFTOPMULTISELECTVIEW = 60;

  private static final int LAYOUT_LAYOUTVOTETICKETITEM = 61;

  private static final int LAYOUT_LONGREVIEWITEMVIEW = 62;

  private static final int LAYOUT_PANELUGCNOTEFILTER = 63;

  private static final int LAYOUT_SHELFBOOKITEMCOVERMODE = 64;

  private static final int LAYOUT_SHELFBOOKITEMLISTMODE = 65;

  private static final int LAYOUT_SHELFGROUPITEMCOVERMODE = 66;

  private static final int LAYOUT_SHELFGROUPITEMLISTMODE = 67;

  private static final int LAYOUT_SHELFLISTITEMHEADER = 68;

  private static final int LAYOUT_SHELFLISTITEMRECOMMEND = 69;

  private static final int LAYOUT_SHELFLISTITEMWORDSSALESCHART = 70;

  private static final int LAYOUT_TEENAGERLISTITEM = 71;

  private static final int LAYOUT_VIEWAGENCYPROMOTION = 72;

  private static final int LAYOUT_VIEWANNOTATIONDETAILITEM = 73;

  private static final int LAYOUT_VIEWANNOTATIONLISTEMPTYHINT = 74;

  private static final int LAYOUT_VIEWANNOTATIONLISTTITLE = 75;

  private static final int LAYOUT_VIEWAUTHORWIDGETCARD = 76;

  private static final int LAYOUT_VIEWBIGGIEAUTHORLISTHEADER = 77;

  private static final int LAYOUT_VIEWBIGGIECHARTLIST = 78;

  private static final int LAYOUT_VIEWBIGGIELISTMETA = 79;

  private static final int LAYOUT_VIEWBIGGIERECLIST = 80;

  private static final int LAYOUT_VIEWBIGGIERECLISTAUTHORHEADER = 81;

  private static final int LAYOUT_VIEWBIGGIERECLISTTITLE = 82;

  private static final int LAYOUT_VIEWBIGGIERECLISTWORKSITEM = 83;

  private static final int LAYOUT_VIEWBIGGIEWORKSLISTITEM = 84;

  private static final int LAYOUT_VIEWBIGGIEWORKSLISTITEMNORANK = 85;

  private static final int LAYOUT_VIEWBLACKLISTITEM = 86;

  private static final int LAYOUT_VIEWBOOKSHELFACTION = 87;

  private static final int LAYOUT_VIEWBOOKSHELFGROUPCOVER = 88;

  private static final int LAYOUT_VIEWBOOKSHELFGROUPLISTMODECOVER = 89;

  private static final int LAYOUT_VIEWBOTTOMHIDDENEXTRAITEMHEADER = 90;

  private static final int LAYOUT_VIEWCHANNELCHARTWORKSITEM = 91;

  private static final int LAYOUT_VIEWCHANNELLISTESSAY = 92;

  private static final int LAYOUT_VIEWCHANNELWORKSITEM = 93;

  private static final int LAYOUT_VIEWCHANNELWORKSLISTMETA = 94;

  private static final int LAYOUT_VIEWCHANNELWORKSLISTMETATAGS = 95;

  private static final int LAYOUT_VIEWCHARTLIST = 96;

  private static final int LAYOUT_VIEWCHARTLISTAUTHOR = 97;

  private static final int LAYOUT_VIEWCHARTLISTITEMRANKING = 98;

  private static final int LAYOUT_VIEWCHARTLISTTITLE = 99;

  /**
   * 100 is the last id of the second block: (100 - 1) / 50 = 1. view_chart_list_works_item is
   * therefore built by internalGetViewDataBinding1, while the next id, 101, gives 2.
   */
  private static final int LAYOUT_VIEWCHARTLISTWORKSITEM = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2, so view_chart_meta is built by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWCHARTMETA = 101;

  private static final int LAYOUT_VIEWCOLUMNCONTEST = 102;

  private static final int LAYOUT_VIEWCOLUMNCONTESTAWARD = 103;

  private static final int LAYOUT_VIEWCOLUMNPRERALLYGROUP = 104;

  private static final int LAYOUT_VIEWCOLUMNPRERALLYLIBRARY = 105;

  private static final int LAYOUT_VIEWCOLUMNRALLYHONORITEM = 106;

  private static final int LAYOUT_VIEWCOLUMNRALLYHONOROBSERVATIONCARD = 107;

  private static final int LAYOUT_VIEWCOLUMNRALLYINFOITEMOBSERVATIONAWARD = 108;

  private static final int LAYOUT_VIEWCOLUMNRALLYINFOITEMWATCHLISTAWARD = 109;

  private static final int LAYOUT_VIEWCOLUMNRALLYINFOWATCHLIST = 110;

  private static final int LAYOUT_VIEWCOLUMNRALLYS2 = 111;

  private static final int LAYOUT_VIEWCOLUMNRALLYS3 = 112;

  private static final int LAYOUT_VIEWCOLUMNRALLYS4 = 113;

  private static final int LAYOUT_VIEWCOLUMNRALLYS5 = 114;

  private static final int LAYOUT_VIEWCOLUMNWRITINGAWARD = 115;

  private static final int LAYOUT_VIEWCONTENTSEARCHHEADER = 116;

  private static final int LAYOUT_VIEWCONTENTSEARCHITEM = 117;

  private static final int LAYOUT_VIEWCONTENTSEARCHPARA = 118;

  private static final int LAYOUT_VIEWDONATEACTION = 119;

  private static final int LAYOUT_VIEWEDITORACTION = 120;

  private static final int LAYOUT_VIEWEDITORTOCITEM = 121;

  private static final int LAYOUT_VIEWESSAYACKNOWLEDGE = 122;

  private static final int LAYOUT_VIEWESSAYACTIVITY = 123;

  private static final int LAYOUT_VIEWESSAYAUTHOR = 124;

  /**
   * 125 is the one id with two entry points. The View[] overload of getDataBinder handles it
   * directly. The single-view overload reaches it through internalGetViewDataBinding2, which wraps
   * the lone view in a one-element array.
   */
  private static final int LAYOUT_VIEWESSAYBOTTOMLIKEPOPUP = 125;

  private static final int LAYOUT_VIEWESSAYHEADER = 126;

  private static final int LAYOUT_VIEWESSAYREADERWIDGETTITLE = 127;

  private static final int LAYOUT_VIEWFANDOMINDEXITEM = 128;

  private static final int LAYOUT_VIEWFANDOMINDEXTITLE = 129;

  private static final int LAYOUT_VIEWFANDOMPOSTERSNAPSHOT = 130;

  private static final int LAYOUT_VIEWFANDOMWORKSITEM = 131;

  private static final int LAYOUT_VIEWFANFICTIONFAMDOMSHEADERINFO = 132;

  private static final int LAYOUT_VIEWFANFICTIONFAMDOMSTOOLBARITEM = 133;

  private static final int LAYOUT_VIEWFOLLOWBUTTON = 134;

  private static final int LAYOUT_VIEWFOLLOWERITEM = 135;

  private static final int LAYOUT_VIEWFOLLOWINGAUTHOR = 136;

  private static final int LAYOUT_VIEWGIFTPACKTITLE = 137;

  private static final int LAYOUT_VIEWGIFTRECIPIENTITEM = 138;

  private static final int LAYOUT_VIEWGROUPEDCHARTLISTWORKSITEM = 139;

  private static final int LAYOUT_VIEWGROUPEDCHARTMETA = 140;

  private static final int LAYOUT_VIEWHALFWIDTHLIST = 141;

  private static final int LAYOUT_VIEWHORIZONTALDIVIDER = 142;

  private static final int LAYOUT_VIEWITEMMORESETTING = 143;

  private static final int LAYOUT_VIEWITEMNOTEBOTTOM = 144;

  private static final int LAYOUT_VIEWITEMPROFILEFANFICTIONORIGINALWORKS = 145;

  private static final int LAYOUT_VIEWITEMPROFILEPROMOTION = 146;

  /**
   * The layout behind 147 has a resource name ending in an underscore, view_latest_update_item_.
   * Its expected tag therefore has two underscores before the final 0,
   * "layout/view_latest_update_item__0".
   */
  private static final int LAYOUT_VIEWLATESTUPDATEITEM = 147;

  private static final int LAYOUT_VIEWLISTCOMMENTITEM = 148;

  private static final int LAYOUT_VIEWLISTCOMMENTITEM2 = 149;

  private static final int LAYOUT_VIEWLISTCOMMENTITEMMIXED = 150;

  /**
   * 151 opens the fourth block: (151 - 1) / 50 = 3, so view_list_comment_like_bar is built by
   * internalGetViewDataBinding3, whose cases are written without braces.
   */
  private static final int LAYOUT_VIEWLISTCOMMENTLIKEBAR = 151;

  private static final int LAYOUT_VIEWLISTCOMMENTLIKEBARWITHAUTHOR = 152;

  // Static table that maps layout resource ids to internal ids, filled in a static initializer.
  /**
   * Initial capacity 290 equals the number of put calls below, so the key and value arrays are
   * sized once and never regrow while the table is filled. If entries are added without raising
   * it, the arrays simply grow and lookups stay correct. Keys sit in a sorted int array searched
   * by binary search, so a lookup takes at most 9 comparisons for 290 keys and boxes nothing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(290);

  static {
    // This block runs once, when the class is first initialized, under the JVM's
    // class-initialization lock, so every thread that reaches the class afterwards sees all 290
    // entries. SparseIntArray is not synchronized, but the shown code writes to it only here.
    // Internal ids start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key with no
    // mapping, and leaving 0 unused lets a caller read 0 as "layout not in this table". For
    // example, get(R.layout.frag_note) yields 27, while get of an unlisted layout yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_fandom_list_first_item, 1);

    // Each value is one more than the one before, running 1 to 290 with no gap or repeat. Values
    // must stay distinct, or two layouts share an internal id and cannot be told apart by it. Keys
    // must stay distinct too: put on a key already present overwrites its value, so a repeated
    // layout keeps only the later number and the earlier number becomes unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.card_half_width_item, 2);

    // Insertion order does not affect lookups. SparseIntArray places each put at its sorted
    // position by resource id, whatever order the puts come in, so only the pairing of each layout
    // with its number matters. A put that lands in the middle shifts the later entries along, a
    // cost paid only here, once.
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

    // Numbers follow the order in which layouts were listed, not their names.
    // item_editor_strongly_rec_widget_3 has 43, while widget_1 and widget_2 have 280 and 281
    // further down. Dispatch works on the number alone, so the gap needs no handling: 43 lands in
    // block 0, and 280 and 281 land in block 5, each with its own case.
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

    // view_essay_bottom_like_popup gets 125 here. This is the value the View[] overload of
    // getDataBinder tests for, so this number and that case label must stay equal for the
    // multi-view path to work.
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

    // The key is the resource named view_latest_update_item_, with its trailing underscore. It
    // takes 147 like any other layout, and only its tag string differs in shape.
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

    // view_profile_charater_item has one resource id and one internal id, 173, but two binding
    // classes. Which class is built is decided later from the view's tag, not from this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_charater_item, 173);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_column_author, 174);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_column_latest_chapter, 175);

    // view_profile_comment_card, 176, is the second layout with a default and an sw600dp binding
    // class sharing one number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_comment_card, 176);

    // view_profile_comment_item, 177, is the third dual layout. All three dual layouts fall in
    // block 3, since (173 - 1) / 50, (176 - 1) / 50 and (177 - 1) / 50 all give 3.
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

    // view_profile_works_competition_title takes 200 and title2 takes 201, so the two sit in
    // different methods. (200 - 1) / 50 = 3 and (201 - 1) / 50 = 4, and a change to either layout
    // must be followed in the block its number falls in.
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

    // Last of the alphabetical run. A layout appended after it takes 279, and the capacity is
    // raised to match so the arrays stay sized in one step: the layouts below were appended so.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.vip_history_item_view, 278);

    // 279 is the first of the appended layouts. From here the names are no longer in alphabetical
    // order, but the numbers still continue with no gap, so the block arithmetic holds: (279 - 1)
    // / 50 = 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.frag_column_profile_preview, 279);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_editor_strongly_rec_widget_1, 280);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_editor_strongly_rec_widget_2, 281);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.item_strongly_rec_vertical_widget, 282);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_annotation_comment_item, 283);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_list_works_recommends, 284);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_mine_judge_card, 285);

    // view_nav_grid_item takes 286, while the longer-named view_nav_grid_item_new took 157
    // earlier. The two are separate layouts with separate bindings, in blocks 5 and 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_nav_grid_item, 286);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_profile_module_container, 287);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_reading_time_header_stat, 288);

    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_shelf_recommend_card, 289);

    // 290 is both the highest value and the number of puts. A 301st layout would give (301 - 1) /
    // 50 = 6, a value the switch in getDataBinder has no case for, so that switch would need a
    // seventh branch and a seventh method as well as a larger capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talderex.book.reader.R.layout.view_vote_statistics_item, 290);
  }


  /**
   * Builds the binding for a layout whose root is a single view. The resource id is translated to
   * an internal id first, and a layout outside the table returns null at once, before the view is
   * touched. For a known layout the view's tag must be non-null, and the chosen helper checks it
   * against the layout's one expected string. A match gives a new binding object, a wrong tag
   * gives IllegalArgumentException and a missing tag gives RuntimeException. Nothing is cached, so
   * each successful call constructs a fresh binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The argument is an R.layout resource id, not an internal id. For view_toc_item the lookup
    // yields 251, and the dispatch below sends 251 to internalGetViewDataBinding5. A resource id
    // from a layout this table does not list, including 0 as returned by getLayoutId for an
    // unknown tag, finds no key here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is at least 1, so this test is true exactly when the layout is in the
    // table. The view is read only inside this branch, so a call for a layout that is not listed
    // returns null even when the view is null or untagged.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helper, so the null check below and the string
      // comparison in the helper judge the same object even if the view's tag is changed
      // afterwards.
      final Object tag = view.getTag();
      // Rejecting null here gives one message for every layout. Without this check a null tag
      // would still fail, because equals on a string literal returns false for null, but each
      // helper would report it as an invalid tag for its own layout name.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 layouts.
      switch((localizedLayoutId - 1) / 50) {
        // Trace: internal id 27 gives (27 - 1) / 50 = 0, so internalGetViewDataBinding0 builds
        // frag_note's binding. All ids from 1 through 50 give 0, and integer division discards the
        // remainder, so no rounding up can happen.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give 1. The block runs from item_my_note at 51 to
        // view_chart_list_works_item at 100.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 give 2. Among them is 125, whose binding constructor takes a view array
        // even on this single-view path.
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200 give 3. This block holds the three layouts that choose between a default
        // and an sw600dp binding class: 173, 176 and 177.
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 201 to 250 give 4; for example view_star_author2 has 245, and (245 - 1) / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 251 to 290 give 5. This is the only block that is not full: it holds 40 layouts, and
        // the 12 appended ones, 279 to 290, are among them.
        case 5: {
          return internalGetViewDataBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for a layout not in the table. Each known id from 1 to 290 has a case in its
    // block, and each of those cases returns a binding or throws, so a known layout with a tag
    // never ends here.
    return null;
  }

  /**
   * Builds a binding whose root is several views rather than one. Of the 290 known layouts only
   * view_essay_bottom_like_popup, internal id 125, is handled here. Any other known layout returns
   * null, as do a layout outside the table and a null or empty array. The tag rules are the same
   * as for a single view, but only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before indexing, so views[0] below cannot throw ArrayIndexOutOfBoundsException. A
    // null array and a zero-length array both give null rather than an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so view_essay_bottom_like_popup's resource
    // id yields 125 here too, and an unlisted id yields 0 and falls through to the null at the
    // end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 carries the tag that identifies the layout. The other views in the array
      // are handed to the binding constructor without any check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A switch with a single case. A known layout other than 125, such as frag_note at 27, skips
      // it and ends in the null below instead of an exception, even though the single-view
      // overload would build it.
      switch(localizedLayoutId) {
        case  125: {
          // Compares against the same string as case 125 in internalGetViewDataBinding2, so a tag
          // that works through one overload also works through the other.
          if("layout/view_essay_bottom_like_popup_0".equals(tag)) {
            return new ViewEssayBottomLikePopupBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_essay_bottom_like_popup is invalid. Received: " + tag);
        }
      }
    }
    // Null here means the layout has no multi-view binding or is not listed; it never means a bad
    // tag, because a bad tag for 125 throws above.
    return null;
  }
/**
 * Covers local ids 251 to 290. Ids 291 to 300 land in this block but match no case, so they reach
 * the null at the end. A known id with the wrong tag throws IllegalArgumentException and never
 * returns null. The tag must match the layout exactly, including the "_0" suffix.
 */
private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
          // Each case does one equals against a literal, so checking the tag costs a single string
          // comparison. The tag is not looked up in InnerLayoutIdLookup here; the resource id
          // alone chose the case, and the tag only confirms it.
          switch(localizedLayoutId) {
            // 251, view_toc_item, is the lowest id this method receives: (251 - 1) / 50 = 5
            // exactly. 250 would give 4 and go to internalGetViewDataBinding4.
            case  251: {
              if("layout/view_toc_item_0".equals(tag)) {
                return new ViewTocItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_toc_item is invalid. Received: " + tag);
            }
            case  252: {
              if("layout/view_user_home_bottom_info_0".equals(tag)) {
                return new ViewUserHomeBottomInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_user_home_bottom_info is invalid. Received: " + tag);
            }
            // The tags "layout/view_user_home_info_0" and "layout/view_user_home_bottom_info_0"
            // share most of their text, but equals compares whole strings, so neither can pass for
            // the other.
            case  253: {
              if("layout/view_user_home_info_0".equals(tag)) {
                return new ViewUserHomeInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_user_home_info is invalid. Received: " + tag);
            }
            case  254: {
              if("layout/view_user_shelf_item_0".equals(tag)) {
                return new ViewUserShelfItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_user_shelf_item is invalid. Received: " + tag);
            }
            case  255: {
              if("layout/view_vote_statistics_container_0".equals(tag)) {
                return new ViewVoteStatisticsContainerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_vote_statistics_container is invalid. Received: " + tag);
            }
            case  256: {
              if("layout/view_vote_statistics_vote_item_0".equals(tag)) {
                return new ViewVoteStatisticsVoteItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_vote_statistics_vote_item is invalid. Received: " + tag);
            }
            case  257: {
              if("layout/view_vote_statistics_vote_list_0".equals(tag)) {
                return new ViewVoteStatisticsVoteListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_vote_statistics_vote_list is invalid. Received: " + tag);
            }
            case  258: {
              if("layout/view_works_agent_0".equals(tag)) {
                return new ViewWorksAgentBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_agent is invalid. Received: " + tag);
            }
            case  259: {
              if("layout/view_works_chapter_divider_0".equals(tag)) {
                return new ViewWorksChapterDividerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_chapter_divider is invalid. Received: " + tag);
            }
            case  260: {
              if("layout/view_works_contributor_0".equals(tag)) {
                return new ViewWorksContributorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_contributor is invalid. Received: " + tag);
            }
            case  261: {
              if("layout/view_works_draft_0".equals(tag)) {
                return new ViewWorksDraftBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_draft is invalid. Received: " + tag);
            }
            case  262: {
              if("layout/view_works_honor_grid_0".equals(tag)) {
                return new ViewWorksHonorGridBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honor_grid is invalid. Received: " + tag);
            }
            case  263: {
              if("layout/view_works_honor_icon_0".equals(tag)) {
                return new ViewWorksHonorIconBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honor_icon is invalid. Received: " + tag);
            }
            case  264: {
              if("layout/view_works_honor_info_0".equals(tag)) {
                return new ViewWorksHonorInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honor_info is invalid. Received: " + tag);
            }
            case  265: {
              if("layout/view_works_honor_item_0".equals(tag)) {
                return new ViewWorksHonorItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honor_item is invalid. Received: " + tag);
            }
            case  266: {
              if("layout/view_works_honors_0".equals(tag)) {
                return new ViewWorksHonorsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_honors is invalid. Received: " + tag);
            }
            case  267: {
              if("layout/view_works_reading_record_snap_shot_0".equals(tag)) {
                return new ViewWorksReadingRecordSnapShotBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_reading_record_snap_shot is invalid. Received: " + tag);
            }
            case  268: {
              if("layout/view_works_reading_record_snap_shot_in_reader_0".equals(tag)) {
                return new ViewWorksReadingRecordSnapShotInReaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_reading_record_snap_shot_in_reader is invalid. Received: " + tag);
            }
            case  269: {
              if("layout/view_works_recommend_0".equals(tag)) {
                return new ViewWorksRecommendBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_recommend is invalid. Received: " + tag);
            }
            case  270: {
              if("layout/view_works_recommends_profile_widget_0".equals(tag)) {
                return new ViewWorksRecommendsProfileWidgetBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_recommends_profile_widget is invalid. Received: " + tag);
            }
            case  271: {
              if("layout/view_works_recommends_profile_widget_data_0".equals(tag)) {
                return new ViewWorksRecommendsProfileWidgetDataBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_recommends_profile_widget_data is invalid. Received: " + tag);
            }
            case  272: {
              if("layout/view_works_ugc_0".equals(tag)) {
                return new ViewWorksUgcBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_works_ugc is invalid. Received: " + tag);
            }
            case  273: {
              if("layout/view_xiaoya_v2_list_0".equals(tag)) {
                return new ViewXiaoyaV2ListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_xiaoya_v2_list is invalid. Received: " + tag);
            }
            case  274: {
              if("layout/view_xiaoya_v2_widget_item_author_0".equals(tag)) {
                return new ViewXiaoyaV2WidgetItemAuthorBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_xiaoya_v2_widget_item_author is invalid. Received: " + tag);
            }
            case  275: {
              if("layout/view_xiaoya_v2_widget_item_column_0".equals(tag)) {
                return new ViewXiaoyaV2WidgetItemColumnBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_xiaoya_v2_widget_item_column is invalid. Received: " + tag);
            }
            case  276: {
              if("layout/vip_center_works_item_0".equals(tag)) {
                return new VipCenterWorksItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for vip_center_works_item is invalid. Received: " + tag);
            }
            case  277: {
              if("layout/vip_gift_history_item_view_0".equals(tag)) {
                return new VipGiftHistoryItemViewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for vip_gift_history_item_view is invalid. Received: " + tag);
            }
            // 278 is the last id given in alphabetical order. Ids 279 onward were added after it,
            // which is why frag_column_profile_preview follows vip_history_item_view here.
            case  278: {
              if("layout/vip_history_item_view_0".equals(tag)) {
                return new VipHistoryItemViewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for vip_history_item_view is invalid. Received: " + tag);
            }
            // The expected tag is built from the layout file name, so it stays
            // "layout/frag_column_profile_preview_0" whatever internal number the layout was given
            // or which block holds it.
            case  279: {
              if("layout/frag_column_profile_preview_0".equals(tag)) {
                return new FragColumnProfilePreviewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for frag_column_profile_preview is invalid. Received: " + tag);
            }
            // The layout name itself ends in _1, so the tag ends in _1_0. The trailing _0 is the
            // suffix that every expected tag in the class carries, and dropping either part makes
            // the comparison fail.
            case  280: {
              if("layout/item_editor_strongly_rec_widget_1_0".equals(tag)) {
                return new ItemEditorStronglyRecWidget1BindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_editor_strongly_rec_widget_1 is invalid. Received: " + tag);
            }
            case  281: {
              if("layout/item_editor_strongly_rec_widget_2_0".equals(tag)) {
                return new ItemEditorStronglyRecWidget2BindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_editor_strongly_rec_widget_2 is invalid. Received: " + tag);
            }
            case  282: {
              if("layout/item_strongly_rec_vertical_widget_0".equals(tag)) {
                return new ItemStronglyRecVerticalWidgetBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_strongly_rec_vertical_widget is invalid. Received: " + tag);
            }
            case  283: {
              if("layout/view_annotation_comment_item_0".equals(tag)) {
                return new ViewAnnotationCommentItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_annotation_comment_item is invalid. Received: " + tag);
            }
            case  284: {
              if("layout/view_list_works_recommends_0".equals(tag)) {
                return new ViewListWorksRecommendsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_list_works_recommends is invalid. Received: " + tag);
            }
            case  285: {
              if("layout/view_mine_judge_card_0".equals(tag)) {
                return new ViewMineJudgeCardBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_mine_judge_card is invalid. Received: " + tag);
            }
            // view_nav_grid_item is 286 here, while view_nav_grid_item_new is 157 in
            // internalGetViewDataBinding3. Each tag is matched whole, so the shorter name never
            // matches the view of the longer one.
            case  286: {
              if("layout/view_nav_grid_item_0".equals(tag)) {
                return new ViewNavGridItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_nav_grid_item is invalid. Received: " + tag);
            }
            case  287: {
              if("layout/view_profile_module_container_0".equals(tag)) {
                return new ViewProfileModuleContainerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_profile_module_container is invalid. Received: " + tag);
            }
            // view_reading_time_header_stat sits at 288, away from its siblings header_avatar at
            // 224 and header_time_list at 225 in internalGetViewDataBinding4. Related layouts can
            // therefore be spread over two methods.
            case  288: {
              if("layout/view_reading_time_header_stat_0".equals(tag)) {
                return new ViewReadingTimeHeaderStatBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_reading_time_header_stat is invalid. Received: " + tag);
            }
            case  289: {
              if("layout/view_shelf_recommend_card_0".equals(tag)) {
                return new ViewShelfRecommendCardBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_shelf_recommend_card is invalid. Received: " + tag);
            }
            // 290 is the highest id in the table. Its neighbour view_vote_statistics_container is
            // 255. This layout got 290 because it was appended, and the two are told apart by
            // their own resource ids and tags alone.
            case  290: {
              if("layout/view_vote_statistics_item_0".equals(tag)) {
                return new ViewVoteStatisticsItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_vote_statistics_item is invalid. Received: " + tag);
            }
          }
          return null;
  }

  /**
   * Translates a tag string into the R.layout id it names. Unknown strings and null both give 0, a
   * value no layout resource has. Example: "layout/frag_note_0" returns R.layout.frag_note, and
   * passing that id to getDataBinder leads to internal id 27 and to a comparison with the same
   * string. The two directions therefore agree as long as the keys in InnerLayoutIdLookup and the
   * literals in the switch methods match character for character.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching the map. 0 is the not-found result here, the same value returned for
    // an unknown string, so callers need only one check.
    if (tag == null) {
      return 0;
    }
    // The first call pays for filling the 293-entry map. The JVM's class-initialization lock makes
    // concurrent first calls wait for that one fill, so no thread can see a half-filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning tmpVal directly for an unknown tag would
    // throw NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, for example 57 into "title" and 0 into "_all". Ids
   * outside 0 to 70, including negatives, return null. Unlike getLayoutId there is no default
   * value, so callers must expect null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 71 entries. SparseArray.get does a
    // binary search over the sorted int keys and returns null for a key with no mapping, so no
    // unboxing or null check is needed before returning.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers to be consulted alongside this one. Here there is exactly one, the
   * androidx base-adapters mapper. A new list and a new mapper instance are created on each call,
   * so a caller can keep or change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below, so the backing array is sized exactly and never
    // grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the tag with the one string its
   * layout expects and constructs that layout's binding class on a match. On a mismatch it throws
   * IllegalArgumentException naming the layout and echoing the tag received. An id outside 1 to 50
   * matches no case and returns null, which getDataBinder never causes, since it sends only ids
   * whose block number is 0.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 1, card_fandom_list_first_item, is the first put in the static table, and the
      // label must equal that put value.
      case  1: {
          // The literal sits on the left, so equals is called on a constant string. A tag of
          // another type, such as an Integer, just compares unequal and leads to the exception
          // below rather than a ClassCastException.
          if ("layout/card_fandom_list_first_item_0".equals(tag)) {
            return new CardFandomListFirstItemBindingImpl(component, view);
          }
          // The message appends the received tag by string concatenation, so a tag of any type
          // shows through its toString. This happens when the resource id passed in and the tagged
          // view come from different layouts: a view tagged "layout/frag_note_0" sent with this
          // layout's id is reported as invalid for card_fandom_list_first_item.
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
      // card_hot_tags2_widget here at 5 and item_hot_tags2_widget at 45 are separate layouts with
      // separate binding classes. The 2 belongs to each name, so both tags contain "tags2" before
      // the _0.
      case  5: {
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
      // Reached for frag_note: its resource id maps to 27, and (27 - 1) / 50 = 0 chose this
      // method.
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
          if ("layout/item_editor_strongly_rally_v3_0".equals(tag)) {
            return new ItemEditorStronglyRallyV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_strongly_rally_v3 is invalid. Received: " + tag);
      }
      // item_editor_strongly_rec_widget_3 is built in this block at 43, while its siblings _1 and
      // _2 are built in internalGetViewDataBinding5 at 280 and 281. A change to one of these three
      // layouts must be followed in the method its number falls in.
      case  43: {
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
      // 50 is the highest id this method receives; 51 and above go to internalGetViewDataBinding1.
      case  50: {
          if ("layout/item_my_discussions_0".equals(tag)) {
            return new ItemMyDiscussionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_discussions is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, which getDataBinder never sends. Had it happened,
    // the caller would pass the null on just as it does for an unknown layout.
    return null;
  }

  // Handles internal layout ids 51 to 100.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Follows the same pattern as the block for 1 to 50: one case per id, one exact tag per case,
    // and a new binding object for each successful call.
    switch(internalId) {
      // 51 is the lowest id this method receives, because (51 - 1) / 50 = 1 while (50 - 1) / 50 =
      // 0.
      case  51: {
        if ("layout/item_my_note_0".equals(tag)) {
          return new ItemMyNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_note is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_panel_ugc_filter_0".equals(tag)) {
          return new ItemPanelUgcFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_panel_ugc_filter is invalid. Received: " + tag);
      }
      case  53: {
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
      // The layout name begins with layout_, so its tag reads
      // "layout/layout_book_shelf_bottom_view_0". The first "layout/" is the folder part that
      // every tag has, and the second "layout_" belongs to the name, so neither can be trimmed.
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
      // Cover mode and list mode of the shelf book item are separate layouts with separate ids, 64
      // and 65, and separate binding classes. Which one is built depends only on the resource id
      // the caller passes and the matching tag.
      case  64: {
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
      // 100 is the highest id this method receives; 101 goes to internalGetViewDataBinding2.
      case  100: {
        if ("layout/view_chart_list_works_item_0".equals(tag)) {
          return new ViewChartListWorksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_list_works_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, which getDataBinder does not send, since every id
    // from 51 to 100 has its case above.
    return null;
  }

  /**
   * Maps internal layout ids 101 to 150 to the matching view binding implementation,
   * checking the supplied tag first.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // An id outside 101 to 150 matches no case and reaches the null at the end. Every case in
    // range ends in a return or a throw.
    switch (internalId) {
      // 101 is the lowest id this method receives: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/view_chart_meta_0".equals(tag)) {
          return new ViewChartMetaBindingImpl(component, view);
        }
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
      // The four rally layouts s2 to s5 take 111 to 114. Their tags differ in one digit, and
      // because equals compares whole strings a view of one can never be built as another.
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
      // view_essay_bottom_like_popup is the only layout on the single-view path whose binding
      // constructor takes an array of views.
      case 125: {
        if ("layout/view_essay_bottom_like_popup_0".equals(tag)) {
          // Wrapping the single view in a one-element array lets this path use the same
          // constructor as the View[] overload of getDataBinder. Either way the binding receives
          // an array, with one root view here.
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
      // The resource name ends in an underscore, view_latest_update_item_, so the expected tag has
      // two underscores before the 0. The error message repeats the name with its trailing
      // underscore.
      case 147: {
        if ("layout/view_latest_update_item__0".equals(tag)) {
          return new ViewLatestUpdateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_latest_update_item_ is invalid. Received: " + tag);
      }
      case 148: {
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
      // 150 is the last id here: (150 - 1) / 50 = 2, while 151 gives 3.
      case 150: {
        if ("layout/view_list_comment_item_mixed_0".equals(tag)) {
          return new ViewListCommentItemMixedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_comment_item_mixed is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 101 to 150, which getDataBinder does not send.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 200. Unlike the other blocks, three ids here, 173, 176
   * and 177, accept two different tags and choose between two binding classes: one for the default
   * layout folder and one for the layout-sw600dp folder. Every other id accepts one tag, as
   * elsewhere.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch (internalId) {
      // The cases here have no braces. This works because every case ends in a return or a throw,
      // so control never falls into the next label. A case added here must also end in one of
      // them.
      case  151:
        if ("layout/view_list_comment_like_bar_0".equals(tag)) {
          return new ViewListCommentLikeBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_comment_like_bar is invalid. Received: " + tag);
      // view_list_comment_like_bar_with_author at 152 has its own binding class, distinct from the
      // plain like bar at 151.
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
      // view_nav_grid_item_new is 157 here, while view_nav_grid_item is 286 in
      // internalGetViewDataBinding5. The tags differ by the _new suffix, and each is compared
      // whole.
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
      // The four page_last2 layouts take 165 to 168. The 2 belongs to each name, so every tag
      // reads "view_page_last2_..." before its own ending and its _0.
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
        if ("layout/view_profile_author_works_count_0".equals(tag)) {
          return new ViewProfileAuthorWorksCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_author_works_count is invalid. Received: " + tag);
      case  172:
        if ("layout/view_profile_character_design_0".equals(tag)) {
          return new ViewProfileCharacterDesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_character_design is invalid. Received: " + tag);
      // One resource id, view_profile_charater_item, maps to two binding classes. The tag's folder
      // prefix tells which class is built: layout-sw600dp gives the Sw600dp class and layout gives
      // the default class.
      case  173:
        // Tested first. The two tags are different exact strings, so the order of the two tests
        // never changes which class is built, only how many comparisons run.
        if ("layout-sw600dp/view_profile_charater_item_0".equals(tag)) {
          return new ViewProfileCharaterItemBindingSw600dpImpl(component, view);
        }
        // The default-folder variant, reached when the sw600dp test fails.
        if ("layout/view_profile_charater_item_0".equals(tag)) {
          return new ViewProfileCharaterItemBindingImpl(component, view);
        }
        // Thrown only when the tag matches neither variant. The message names the layout without a
        // folder, so it reads the same whichever variant was expected.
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
      // view_profile_comment_card follows the same two-tag rule as 173. Both of its tags map back
      // to the same R.layout id in InnerLayoutIdLookup, where the sw600dp entry is one of the two
      // final puts.
      case  176:
        if ("layout-sw600dp/view_profile_comment_card_0".equals(tag)) {
          return new ViewProfileCommentCardBindingSw600dpImpl(component, view);
        }
        if ("layout/view_profile_comment_card_0".equals(tag)) {
          return new ViewProfileCommentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_comment_card is invalid. Received: " + tag);
      // view_profile_comment_item is the third dual layout. As with the card, the sw600dp tag is
      // tried first and the default tag second, and anything else throws.
      case  177:
        if ("layout-sw600dp/view_profile_comment_item_0".equals(tag)) {
          return new ViewProfileCommentItemBindingSw600dpImpl(component, view);
        }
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
      // 200 is the last id here. view_profile_works_competition_title2, with the next id, 201, is
      // built by internalGetViewDataBinding4.
      case  200:
        if ("layout/view_profile_works_competition_title_0".equals(tag)) {
          return new ViewProfileWorksCompetitionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_works_competition_title is invalid. Received: " + tag);
    }
    // Reached only for an id with no case in 151 to 200, which getDataBinder does not send.
    return null;
  }

  /**
   * Builds bindings for internal ids 201 to 250. Each id accepts one exact tag and builds one
   * binding class. Ids outside the range return null at the end, which getDataBinder does not
   * cause.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 201 is the lowest id this method receives: (201 - 1) / 50 = 4. Its sibling
      // view_profile_works_competition_title, at 200, is in internalGetViewDataBinding3.
      case  201: {
        if ("layout/view_profile_works_competition_title2_0".equals(tag)) {
          return new ViewProfileWorksCompetitionTitle2BindingImpl(component, view);
        }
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
      // view_rally_award_list_item at 210 and view_rally_award_list_item2 at 211 have tags that
      // differ only by the 2 before _0. Exact equals keeps them apart, so neither tag is accepted
      // for the other layout.
      case  210: {
        if ("layout/view_rally_award_list_item_0".equals(tag)) {
          return new ViewRallyAwardListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_rally_award_list_item is invalid. Received: " + tag);
      }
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
      // view_reading_time_header_avatar at 224 and header_time_list at 225 are here, while
      // header_stat is at 288 in internalGetViewDataBinding5.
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
      case  230: {
        if ("layout/view_sample_toc_item_0".equals(tag)) {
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
      // view_star_author2 takes 245 and view_star_author takes 244. The 2 is part of the name and
      // sits before the _0 suffix, so the tag is "layout/view_star_author2_0".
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
      // 250 is the highest id this method receives; 251 goes to internalGetViewDataBinding5.
      case  250: {
        if ("layout/view_title_card_rally_style_0".equals(tag)) {
          return new ViewTitleCardRallyStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_card_rally_style is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 201 to 250, which getDataBinder does not send.
    return null;
  }

    /**
     * Maps integer binding IDs to their string property keys.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 71 equals the number of entries put below (keys 0 to 70), so the array never
         * has to grow while the class initialises.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(71);

        static {
            // Key 0 maps to "_all". convertBrIdToString(0) returns this string exactly as stored.
            sKeys.put(0, "_all");
            // Keys 1 to 67 follow the names in alphabetical order: acknowledge is first at 1 and
            // worksItem is last at 67. A name can therefore be located by its place in that run,
            // up to the three keys after it.
            sKeys.put(1, "acknowledge");
            sKeys.put(2, "activity");
            sKeys.put(3, "agent");
            sKeys.put(4, "author");
            // awardData at 5 and awardItem at 6 are two names with their own keys; the lookup
            // returns exactly the string stored under each.
            sKeys.put(5, "awardData");
            sKeys.put(6, "awardItem");
            sKeys.put(7, "biggieChartList");
            sKeys.put(8, "biggieRecList");
            sKeys.put(9, "biggieWorks");
            sKeys.put(10, "chapter");
            sKeys.put(11, "chartAuthor");
            sKeys.put(12, "chartList");
            sKeys.put(13, "chartTitle");
            // clickHandler at 14 and clickedHandler at 15 are two different names with their own
            // keys. Similar names are not merged.
            sKeys.put(14, "clickHandler");
            sKeys.put(15, "clickedHandler");
            sKeys.put(16, "comment");
            sKeys.put(17, "contributor");
            sKeys.put(18, "count");
            sKeys.put(19, "data");
            sKeys.put(20, "describeEntity");
            sKeys.put(21, "dividerEntity");
            sKeys.put(22, "entity");
            sKeys.put(23, "essay");
            sKeys.put(24, "essayHeader");
            sKeys.put(25, "filterViewModel");
            sKeys.put(26, "gift");
            sKeys.put(27, "hasFav");
            sKeys.put(28, "headerViewModel");
            sKeys.put(29, "hint");
            sKeys.put(30, "history");
            sKeys.put(31, "honor");
            sKeys.put(32, "iKnow");
            sKeys.put(33, "imgDrawable");
            sKeys.put(34, "info");
            sKeys.put(35, "isExpanded");
            sKeys.put(36, "item");
            sKeys.put(37, "linkString");
            sKeys.put(38, "linkToEntity");
            sKeys.put(39, "list");
            sKeys.put(40, "listener");
            sKeys.put(41, "meta");
            sKeys.put(42, "model");
            sKeys.put(43, "navGrid");
            sKeys.put(44, "note");
            sKeys.put(45, "onClick");
            sKeys.put(46, "ranking");
            sKeys.put(47, "readingTime");
            sKeys.put(48, "recTitle");
            sKeys.put(49, "recordingEntity");
            sKeys.put(50, "session");
            sKeys.put(51, "shadow");
            sKeys.put(52, "strContent");
            sKeys.put(53, "strTitle");
            sKeys.put(54, "target");
            sKeys.put(55, "text");
            sKeys.put(56, "ticketEntity");
            sKeys.put(57, "title");
            // titleData at 58 is a separate name from title at 57, so convertBrIdToString(57)
            // returns "title" and 58 returns "titleData".
            sKeys.put(58, "titleData");
            sKeys.put(59, "toGetTicketListener");
            sKeys.put(60, "toc");
            sKeys.put(61, "userInfo");
            sKeys.put(62, "viewModel");
            // viewModel at 62, viewModelLikeBar at 63 and viewModelWorks at 64 are three distinct
            // names that share a prefix.
            sKeys.put(63, "viewModelLikeBar");
            sKeys.put(64, "viewModelWorks");
            sKeys.put(65, "voteEntity");
            sKeys.put(66, "works");
            sKeys.put(67, "worksItem");
            // Two variables of the bindings that the lookup did not name come after, so that no
            // key above changes; then the rebate meta row's variable. The last key is 70, one below
            // the capacity.
            sKeys.put(68, "annotationComment");
            sKeys.put(69, "readingStat");
            // 70 is the highest key, so convertBrIdToString(71) returns null. Adding a name means
            // a new key, 71, and a capacity raised to 72 to keep the array sized in one step.
            sKeys.put(70, "rebate");
        }
    }

  /**
   * Maps a layout tag string to its R.layout resource ID. Being a static nested class, its map is
   * filled only when this class is first touched. That keeps the cost of 293 insertions off the
   * loading of the outer mapper until a lookup is actually needed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity 293 equals the number of put calls below. HashMap rounds it up to a
     * table of 512 slots, and with the default load factor of 0.75 the resize threshold is 384. So
     * all 293 entries fit without any rehash during startup. Adding entries past 384 would trigger
     * one resize. Raise this number in step with the entry list so the preallocation stays
     * accurate.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(293);

    static {
      // Each key is the exact string a view's tag must hold: folder, "/", layout name and "_0".
      // Each value is that layout's R.layout id, which getLayoutId returns unchanged.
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
      sKeys.put("layout/frag_book_shelf_new_0", R.layout.frag_book_shelf_new);
      sKeys.put("layout/frag_content_search_detail_0", R.layout.frag_content_search_detail);
      sKeys.put("layout/frag_coupon_manual_0", R.layout.frag_coupon_manual);
      sKeys.put("layout/frag_crop_image_0", R.layout.frag_crop_image);
      sKeys.put("layout/frag_editor_toc_0", R.layout.frag_editor_toc);
      sKeys.put("layout/frag_membership_benefit_0", R.layout.frag_membership_benefit);
      sKeys.put("layout/frag_mine_vote_describe_item_0", R.layout.frag_mine_vote_describe_item);
      sKeys.put("layout/frag_mine_vote_linkto_item_0", R.layout.frag_mine_vote_linkto_item);
      sKeys.put("layout/frag_mine_vote_ticket_list_0", R.layout.frag_mine_vote_ticket_list);
      // Round trip for frag_note: this key gives R.layout.frag_note, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 27, and case 27 in internalGetViewDataBinding0 compares
      // against this same string.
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
      // view_essay_bottom_like_popup is looked up like any other tag here. Whether its binding is
      // built from one view or several is decided later, by which getDataBinder overload is
      // called.
      sKeys.put("layout/view_essay_bottom_like_popup_0", R.layout.view_essay_bottom_like_popup);
      sKeys.put("layout/view_essay_header_0", R.layout.view_essay_header);
      sKeys.put("layout/view_essay_reader_widget_title_0", R.layout.view_essay_reader_widget_title);
      sKeys.put("layout/view_fandom_index_item_0", R.layout.view_fandom_index_item);
      sKeys.put("layout/view_fandom_index_title_0", R.layout.view_fandom_index_title);
      sKeys.put("layout/view_fandom_poster_snap_shot_0", R.layout.view_fandom_poster_snap_shot);
      sKeys.put("layout/view_fandom_works_item_0", R.layout.view_fandom_works_item);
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
      // The key keeps both underscores of view_latest_update_item_ before _0. A key with one
      // underscore fewer would never match the tag this layout's case compares against.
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
      sKeys.put("layout/view_profile_annoucement_0", R.layout.view_profile_annoucement);
      sKeys.put("layout/view_profile_author_works_count_0", R.layout.view_profile_author_works_count);
      sKeys.put("layout/view_profile_character_design_0", R.layout.view_profile_character_design);
      // One boxed Integer is made for view_profile_charater_item and stored under both of its
      // tags, so the two entries hold the same object and getLayoutId returns the same id for
      // either tag.
      Integer integer = R.layout.view_profile_charater_item;
      // The sw600dp tag maps to the same resource id as the default tag. The folder only matters
      // later, when internalGetViewDataBinding3 chooses the binding class.
      sKeys.put("layout-sw600dp/view_profile_charater_item_0", integer);
      sKeys.put("layout/view_profile_charater_item_0", integer);
      sKeys.put("layout/view_profile_column_author_0", R.layout.view_profile_column_author);
      sKeys.put("layout/view_profile_column_latest_chapter_0", R.layout.view_profile_column_latest_chapter);
      // The default tags of view_profile_comment_card and view_profile_comment_item sit here in
      // the alphabetical run, and their sw600dp tags are the last two puts of the block. Each of
      // the two spellings of each layout still resolves to one id.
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
      sKeys.put("layout/vip_center_works_item_0", R.layout.vip_center_works_item);
      sKeys.put("layout/vip_gift_history_item_view_0", R.layout.vip_gift_history_item_view);
      // This is the 279th put and the last of the alphabetical run. The count of put calls, with line 185 not counted
      // because it only boxes the shared value, must stay equal to the capacity given to the map
      // for that figure to stay meaningful.
      sKeys.put("layout/vip_history_item_view_0", R.layout.vip_history_item_view);
      // From here the keys follow the appended layouts, 279 to 290 in INTERNAL_LAYOUT_ID_LOOKUP,
      // in the same order. HashMap ignores insertion order, so this placement only aids reading.
      sKeys.put("layout/frag_column_profile_preview_0", R.layout.frag_column_profile_preview);
      sKeys.put("layout/item_editor_strongly_rec_widget_1_0", R.layout.item_editor_strongly_rec_widget_1);
      sKeys.put("layout/item_editor_strongly_rec_widget_2_0", R.layout.item_editor_strongly_rec_widget_2);
      sKeys.put("layout/item_strongly_rec_vertical_widget_0", R.layout.item_strongly_rec_vertical_widget);
      sKeys.put("layout/view_annotation_comment_item_0", R.layout.view_annotation_comment_item);
      sKeys.put("layout/view_list_works_recommends_0", R.layout.view_list_works_recommends);
      sKeys.put("layout/view_mine_judge_card_0", R.layout.view_mine_judge_card);
      sKeys.put("layout/view_nav_grid_item_0", R.layout.view_nav_grid_item);
      sKeys.put("layout/view_profile_module_container_0", R.layout.view_profile_module_container);
      sKeys.put("layout/view_reading_time_header_stat_0", R.layout.view_reading_time_header_stat);
      sKeys.put("layout/view_shelf_recommend_card_0", R.layout.view_shelf_recommend_card);
      sKeys.put("layout/view_vote_statistics_item_0", R.layout.view_vote_statistics_item);
      // These last two puts, the 292nd and 293rd, bring the entry count to 293. That is three more
      // than the 290 layouts, because three layouts each have a second tag.
      sKeys.put("layout-sw600dp/view_profile_comment_card_0", R.layout.view_profile_comment_card);
      // After this put, getLayoutId("layout-sw600dp/view_profile_comment_item_0") and
      // getLayoutId("layout/view_profile_comment_item_0") both return
      // R.layout.view_profile_comment_item.
      sKeys.put("layout-sw600dp/view_profile_comment_item_0", R.layout.view_profile_comment_item);
    }
  }
}
