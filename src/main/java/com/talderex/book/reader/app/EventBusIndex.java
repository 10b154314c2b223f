/*
 * Supplies greenrobot EventBus with a prebuilt table of subscriber methods, so that once this
 * index is added to a bus, registering an object can read its handlers from this table instead of
 * scanning the class by reflection for annotated methods. A static initializer fills one map from
 * subscriber class to a SimpleSubscriberInfo. Each info lists handler method names, the event type
 * each one takes, its thread mode and, in two places, a priority and sticky flag. putIndex is the
 * only writer and runs only inside that initializer. getSubscriberInfo is the only reader, called
 * by EventBus for each class it visits while an instance registers. Every entry here asks for
 * ThreadMode.MAIN.
 */
package com.talderex.book.reader.app;

import com.talderex.book.reader.activity.BaseActivity;
import com.talderex.book.reader.activity.BaseBrightnessOverridingActivity;
import com.talderex.book.reader.activity.DoubanLogin;
import com.talderex.book.reader.activity.DoubanLoginWrapper;
import com.talderex.book.reader.activity.HomeActivity;
import com.talderex.book.reader.activity.ProfileActivity;
import com.talderex.book.reader.activity.ReaderActivity;
import com.talderex.book.reader.activity.SplashActivity;
import com.talderex.book.reader.activity.ToastPagingStatusEvent;
import com.talderex.book.reader.delegate.AliyunLoginBindPhoneDelegate;
import com.talderex.book.reader.delegate.AnonymousLoginDelegate;
import com.talderex.book.reader.delegate.CommentCallbackDelegate;
import com.talderex.book.reader.delegate.DownloadStatusToastDelegate;
import com.talderex.book.reader.delegate.LoginDelegate;
import com.talderex.book.reader.delegate.NoteCallbackDelegate;
import com.talderex.book.reader.delegate.ReaderViewDelegate;
import com.talderex.book.reader.delegate.ReviewCallbackDelegate;
import com.talderex.book.reader.delegate.WorksRecommendCallbackDelegate;
import com.talderex.book.reader.entity.BookSyncedEvent;
import com.talderex.book.reader.entity.store.NewBieTaskData;
import com.talderex.book.reader.event.AccountEvent;
import com.talderex.book.reader.event.ActiveNoteChangedEvent;
import com.talderex.book.reader.event.AgentWorksChangedEvent;
import com.talderex.book.reader.event.AllNotificationMarkedEvent;
import com.talderex.book.reader.event.AnnotationUpdatedEvent;
import com.talderex.book.reader.event.AppContentClearEvent;
import com.talderex.book.reader.event.AppbarEvent;
import com.talderex.book.reader.event.ArkEvent;
import com.talderex.book.reader.event.ArkRequestEvent;
import com.talderex.book.reader.event.ArticleSavedEvent;
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent;
import com.talderex.book.reader.event.AutoChargeClickEvent;
import com.talderex.book.reader.event.AutoChargeUpdateEvent;
import com.talderex.book.reader.event.BadgeEvent;
import com.talderex.book.reader.event.BrightnessChangedEvent;
import com.talderex.book.reader.event.CloseAllActivityKeepHomeEvent;
import com.talderex.book.reader.event.ColorThemeChangedEvent;
import com.talderex.book.reader.event.DepositAmountSelectedEvent;
import com.talderex.book.reader.event.DepositEvent;
import com.talderex.book.reader.event.DepositResultEvent;
import com.talderex.book.reader.event.DiscussionChangedEvent;
import com.talderex.book.reader.event.DismissTextSelectionEvent;
import com.talderex.book.reader.event.DismissToastEvent;
import com.talderex.book.reader.event.DownloadStatusChangedEvent;
import com.talderex.book.reader.event.EssayFavouriteChangedEvent;
import com.talderex.book.reader.event.FeedbackReadEvent;
import com.talderex.book.reader.event.FeedbackUpdatedEvent;
import com.talderex.book.reader.event.ForceUpgradeEvent;
import com.talderex.book.reader.event.GiftPackUpdatedEvent;
import com.talderex.book.reader.event.HideGuidePageEvent;
import com.talderex.book.reader.event.LoggedInEvent;
import com.talderex.book.reader.event.LoggedOutEvent;
import com.talderex.book.reader.event.ManifestUpdatedEvent;
import com.talderex.book.reader.event.NightModeChangedEvent;
import com.talderex.book.reader.event.OpenIdAuthenticatedEvent;
import com.talderex.book.reader.event.OriginalChannelSwitchEvent;
import com.talderex.book.reader.event.PackageDownloadFinishedEvent;
import com.talderex.book.reader.event.PackageDownloadProgressChangedEvent;
import com.talderex.book.reader.event.PageFlipEvent;
import com.talderex.book.reader.event.PagingEndedEvent;
import com.talderex.book.reader.event.PagingFailedEvent;
import com.talderex.book.reader.event.PagingProgressUpdateEvent;
import com.talderex.book.reader.event.PagingStartEvent;
import com.talderex.book.reader.event.ParaNoteAddedOrDeletedEvent;
import com.talderex.book.reader.event.ParaNoteSwitchEvent;
import com.talderex.book.reader.event.ParaNotesAddedEvent;
import com.talderex.book.reader.event.PermissionReadExternalStorage;
import com.talderex.book.reader.event.PurchaseFailedEvent;
import com.talderex.book.reader.event.PurchasedEvent;
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent;
import com.talderex.book.reader.event.ReaderFontOrSpacingChangedEvent;
import com.talderex.book.reader.event.ReaderGiveKudoEvent;
import com.talderex.book.reader.event.ReaderPageTurningChangedEvent;
import com.talderex.book.reader.event.ReaderPanelShowNoteDetailRequest;
import com.talderex.book.reader.event.ReaderPanelShowNoteListRequest;
import com.talderex.book.reader.event.ReaderSettingChangedEvent;
import com.talderex.book.reader.event.ReadingProgressUpdatedEvent;
import com.talderex.book.reader.event.RefreshDataByWebEvent;
import com.talderex.book.reader.event.RestartActivityEvent;
import com.talderex.book.reader.event.ReviewChangedEvent;
import com.talderex.book.reader.event.ReviewDeletedEvent;
import com.talderex.book.reader.event.ReviewUpdatedEvent;
import com.talderex.book.reader.event.SelectReaderPageEvent;
import com.talderex.book.reader.event.SelectedTextOperationFinishedEvent;
import com.talderex.book.reader.event.SelectionUpdatedEvent;
import com.talderex.book.reader.event.ShelfGroupsChangedEvent;
import com.talderex.book.reader.event.ShelfItemsChangedEvent;
import com.talderex.book.reader.event.SimpleVipShowToastEvent;
import com.talderex.book.reader.event.SpeechProcessEvent;
import com.talderex.book.reader.event.SpeechRangeChangedEvent;
import com.talderex.book.reader.event.SpeechReadyEvent;
import com.talderex.book.reader.event.SpeechReleaseEvent;
import com.talderex.book.reader.event.SpeechTimerTickEvent;
import com.talderex.book.reader.event.ToastEvent;
import com.talderex.book.reader.event.UnderlineUpdateEvent;
import com.talderex.book.reader.event.UploadEvent;
import com.talderex.book.reader.event.UserInfoUpdatedEvent;
import com.talderex.book.reader.event.UserSessionUpdatedEvent;
import com.talderex.book.reader.event.VipHideToastEvent;
import com.talderex.book.reader.event.VipShowToastEvent;
import com.talderex.book.reader.event.VipViewShowEvent;
import com.talderex.book.reader.event.VoteEvent;
import com.talderex.book.reader.event.VoteOrDonateEvent;
import com.talderex.book.reader.event.WXPayEvent;
import com.talderex.book.reader.event.WebCollapseEvent;
import com.talderex.book.reader.event.WorksMessageEvent;
import com.talderex.book.reader.event.WorksMessageLifeCycleEvent;
import com.talderex.book.reader.event.WorksRecommendChangedEvent;
import com.talderex.book.reader.event.WorksRecommendCreatedEvent;
import com.talderex.book.reader.event.WorksRecommendRemovedEvent;
import com.talderex.book.reader.event.WorksRecommendStateChangedEvent;
import com.talderex.book.reader.event.WorksUpdatedEvent;
import com.talderex.book.reader.event.WorksWishListStatusChangedEvent;
import com.talderex.book.reader.fragment.AccountAppealBottomTipFragment;
import com.talderex.book.reader.fragment.AccountAppealChoiceFragment;
import com.talderex.book.reader.fragment.AccountAppealContactFragment;
import com.talderex.book.reader.fragment.AccountAppealFindFragment;
import com.talderex.book.reader.fragment.AccountAppealFormFragment;
import com.talderex.book.reader.fragment.AccountAppealFragment;
import com.talderex.book.reader.fragment.AccountAppealInfoFragment;
import com.talderex.book.reader.fragment.AccountAppealPhoneFragment;
import com.talderex.book.reader.fragment.AccountBalanceFragment;
import com.talderex.book.reader.fragment.AccountDepositFragment;
import com.talderex.book.reader.fragment.AccountMigrateFragment;
import com.talderex.book.reader.fragment.AccountSecureFragment;
import com.talderex.book.reader.fragment.AgentNoteDetailFragment;
import com.talderex.book.reader.fragment.AnnotationDetailFragment;
import com.talderex.book.reader.fragment.AppealDoneEvent;
import com.talderex.book.reader.fragment.AudioBookProfileFragment;
import com.talderex.book.reader.fragment.AudioBookPurchaseFragment;
import com.talderex.book.reader.fragment.AudioSpeechFragment;
import com.talderex.book.reader.fragment.BaseFragment;
import com.talderex.book.reader.fragment.BaseProfileFragment;
import com.talderex.book.reader.fragment.BaseUserHomePageItemFragment;
import com.talderex.book.reader.fragment.BaseWebFragment;
import com.talderex.book.reader.fragment.BookShelfFragment;
import com.talderex.book.reader.fragment.BookStoreFragment;
import com.talderex.book.reader.fragment.ChapterPurchaseFragment;
import com.talderex.book.reader.fragment.CommentTabFragment;
import com.talderex.book.reader.fragment.CouponListFragment;
import com.talderex.book.reader.fragment.DiscussionListFragment;
import com.talderex.book.reader.fragment.DonateFragment2;
import com.talderex.book.reader.fragment.DoubanAccountOperationFragment;
import com.talderex.book.reader.fragment.DoubanLoginFragment;
import com.talderex.book.reader.fragment.FavouriteEssayListFragment;
import com.talderex.book.reader.fragment.FeedbackDetailFragment;
import com.talderex.book.reader.fragment.FeedbackListFragment;
import com.talderex.book.reader.fragment.GiftDetailFragment;
import com.talderex.book.reader.fragment.GiftPackCreateFragment;
import com.talderex.book.reader.fragment.GiftPackDetailFragment;
import com.talderex.book.reader.fragment.LoginFragment;
import com.talderex.book.reader.fragment.LoginFragment_;
import com.talderex.book.reader.fragment.MemberCenterFragment;
import com.talderex.book.reader.fragment.MigrateCheck;
import com.talderex.book.reader.fragment.MigrateChoiceFragment;
import com.talderex.book.reader.fragment.MigrateLoginFragment;
import com.talderex.book.reader.fragment.MigrateLoginOtherFragment;
import com.talderex.book.reader.fragment.NewColumnPreIncludedProfileFragment;
import com.talderex.book.reader.fragment.NewColumnPreviewProfileFragment;
import com.talderex.book.reader.fragment.NewColumnProfileFragment;
import com.talderex.book.reader.fragment.NightShiftMode;
import com.talderex.book.reader.fragment.PurchaseDialogFragment;
import com.talderex.book.reader.fragment.PurchaseFragment;
import com.talderex.book.reader.fragment.PurchaseOriginalWorksBottomFragment;
import com.talderex.book.reader.fragment.PurchaseRecordFragment;
import com.talderex.book.reader.fragment.PurchasingDiscountColumnConfirmBottomFragment;
import com.talderex.book.reader.fragment.QrCodeLoginFragment;
import com.talderex.book.reader.fragment.QrLoginWebFragment;
import com.talderex.book.reader.fragment.RebateEventFragment;
import com.talderex.book.reader.fragment.ReviewDetailFragment;
import com.talderex.book.reader.fragment.ReviewListFragment;
import com.talderex.book.reader.fragment.SearchEntranceFragment;
import com.talderex.book.reader.fragment.SelectLauncherFragment;
import com.talderex.book.reader.fragment.SettingFragment;
import com.talderex.book.reader.fragment.SpeechScheduleFragment;
import com.talderex.book.reader.fragment.StoreSearchFragment;
import com.talderex.book.reader.fragment.SubscribedColumnFragment;
import com.talderex.book.reader.fragment.SuicideDoubanFragment;
import com.talderex.book.reader.fragment.TocFragment;
import com.talderex.book.reader.fragment.TxLoginReady;
import com.talderex.book.reader.fragment.UserHomePageFragment;
import com.talderex.book.reader.fragment.UserNewProfileFragment;
import com.talderex.book.reader.fragment.UserProfileFragment;
import com.talderex.book.reader.fragment.VipPurchaseBottomFragment;
import com.talderex.book.reader.fragment.VipStatusChange;
import com.talderex.book.reader.fragment.WalkThroughFragment;
import com.talderex.book.reader.fragment.WishListFragment;
import com.talderex.book.reader.fragment.WorksAgentFragment;
import com.talderex.book.reader.fragment.WorksContributorFragment;
import com.talderex.book.reader.fragment.WorksRecommendWebFragment;
import com.talderex.book.reader.fragment.WorksUgcFragment;
import com.talderex.book.reader.fragment.agentcenter.AgentCenterFragment;
import com.talderex.book.reader.fragment.agentcenter.AgentWorksListFragment;
import com.talderex.book.reader.fragment.agentcenter.AgentWorksManageFragment;
import com.talderex.book.reader.fragment.agentcenter.AuthorSayEditFragment;
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment;
import com.talderex.book.reader.fragment.agentcenter.DraftListFragment;
import com.talderex.book.reader.fragment.agentcenter.EditorActivity;
import com.talderex.book.reader.fragment.agentcenter.NonDraftListFragment;
import com.talderex.book.reader.fragment.base.DialogTouch;
import com.talderex.book.reader.fragment.message.AgentMessageListFragment;
import com.talderex.book.reader.fragment.message.InteractionListFragment;
import com.talderex.book.reader.fragment.message.MessageCenterTabFragment;
import com.talderex.book.reader.fragment.message.NotificationListFragment;
import com.talderex.book.reader.fragment.message.WorksConversationFragment;
import com.talderex.book.reader.fragment.reader.NeedPurchase;
import com.talderex.book.reader.fragment.reader.SyntheticSpeechFragment;
import com.talderex.book.reader.fragment.share.ShareTargetSelectorFragment;
import com.talderex.book.reader.fragment.tab.AudioBookTabFragment;
import com.talderex.book.reader.fragment.tab.AudioChannelFragment;
import com.talderex.book.reader.fragment.tab.HomeFragment;
import com.talderex.book.reader.fragment.tab.IndexChannelFragment;
import com.talderex.book.reader.fragment.tab.MineFragment;
import com.talderex.book.reader.fragment.tab.OriginalIndexTabFragment;
import com.talderex.book.reader.fragment.ugc.UgcNoteFragment;
import com.talderex.book.reader.fragment.workslist.BaseWorksListFragment;
import com.talderex.book.reader.lib.view.LockView;
import com.talderex.book.reader.manager.ArkAccountManager;
import com.talderex.book.reader.manager.ReaderSettingManager;
import com.talderex.book.reader.manager.payment.wxpay.WXPayRepo;
import com.talderex.book.reader.manager.speech.AudioSpeechManager;
import com.talderex.book.reader.manager.speech.BookPlayer;
import com.talderex.book.reader.manager.speech.LLMSpeechManager;
import com.talderex.book.reader.manager.speech.OnPlayerChanged;
import com.talderex.book.reader.recommend.RecommendRepo;
import com.talderex.book.reader.repo.ReaderSearchRepo;
import com.talderex.book.reader.service.push.resolver.MessageResolver;
import com.talderex.book.reader.service.speech.SpeechService;
import com.talderex.book.reader.view.AddToShelfView;
import com.talderex.book.reader.view.BaseEditBottomView;
import com.talderex.book.reader.view.BaseThemedView;
import com.talderex.book.reader.view.BaseThemedViewGroup;
import com.talderex.book.reader.view.CommandBarView;
import com.talderex.book.reader.view.CouponView;
import com.talderex.book.reader.view.DepositBottomView;
import com.talderex.book.reader.view.FeedbackItemView;
import com.talderex.book.reader.view.FontSelectedTextView;
import com.talderex.book.reader.view.GiftPackDetailBottomView;
import com.talderex.book.reader.view.IndexedSeekBar;
import com.talderex.book.reader.view.LoadErrorPageView;
import com.talderex.book.reader.view.MyReviewView;
import com.talderex.book.reader.view.NoteNavigationViewDelegate;
import com.talderex.book.reader.view.NoteOperationView;
import com.talderex.book.reader.view.NotifyStatusView;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.PriceDiscountVipView;
import com.talderex.book.reader.view.PurchaseButton;
import com.talderex.book.reader.view.ReaderBlueButton;
import com.talderex.book.reader.view.ReaderFontSizeSelectorView;
import com.talderex.book.reader.view.ReaderImageButton;
import com.talderex.book.reader.view.ReaderLoadingView;
import com.talderex.book.reader.view.ReaderMenuDownloadButton;
import com.talderex.book.reader.view.ReaderPriceView;
import com.talderex.book.reader.view.ReaderRecyclerView;
import com.talderex.book.reader.view.ReaderRoundedLinearLayout;
import com.talderex.book.reader.view.ReaderSelectedButton;
import com.talderex.book.reader.view.ReaderWhiteButton;
import com.talderex.book.reader.view.ReceiptView;
import com.talderex.book.reader.view.ReviewDetailView;
import com.talderex.book.reader.view.ReviewOperationView;
import com.talderex.book.reader.view.ReviewSummaryView;
import com.talderex.book.reader.view.ShareCopyToView;
import com.talderex.book.reader.view.ThirdPartyLoginWidget;
import com.talderex.book.reader.view.TocHeaderView;
import com.talderex.book.reader.view.TurnPageEvent;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.view.WishListStatusView;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.view.WorksDownloadStatusView;
import com.talderex.book.reader.view.WorksStatusView;
import com.talderex.book.reader.view.WorksUGCView;
import com.talderex.book.reader.view.actionview.AddToShelfActionView;
import com.talderex.book.reader.view.actionview.SendFlowerActionView;
import com.talderex.book.reader.view.actionview.SpeechActionView;
import com.talderex.book.reader.view.actionview.SpeechAddToShelfView;
import com.talderex.book.reader.view.bottom.ColumnProfileBottomView;
import com.talderex.book.reader.view.bottom.ThemeSelectRadioButton;
import com.talderex.book.reader.view.chapter.ChapterPreviewPageView;
import com.talderex.book.reader.view.chapter.CommentPageView;
import com.talderex.book.reader.view.guide.UserGuidePage;
import com.talderex.book.reader.view.item.VipInfoView;
import com.talderex.book.reader.view.item.VipToastView;
import com.talderex.book.reader.view.item.VipView;
import com.talderex.book.reader.view.notification.ConversationView;
import com.talderex.book.reader.view.page.AbsPageView;
import com.talderex.book.reader.view.page.AbsPageViewDecorator;
import com.talderex.book.reader.view.page.AbsPageViewHeaderAndFooter;
import com.talderex.book.reader.view.page.ChapterCorruptedPageView;
import com.talderex.book.reader.view.page.FrontLayerView;
import com.talderex.book.reader.view.page.ReaderPopupLayerView;
import com.talderex.book.reader.view.page.ReadingLimitedFooter;
import com.talderex.book.reader.view.page.TextPageView;
import com.talderex.book.reader.view.page.TouchPage;
import com.talderex.book.reader.view.page.TouchPageViewFooter;
import com.talderex.book.reader.view.page.TouchPageViewHeader;
import com.talderex.book.reader.view.page.UpdateFooterAndHeader;
import com.talderex.book.reader.view.page.UpdateFooterAndHeaderByParent;
import com.talderex.book.reader.view.page.turnpage.PaperLayout;
import com.talderex.book.reader.view.page.turnpage.PuppetView;
import com.talderex.book.reader.view.panel.ReaderMoreBackgroundView;
import com.talderex.book.reader.view.panel.ReaderPanelView;
import com.talderex.book.reader.view.panel.ReaderSettingPageOneView;
import com.talderex.book.reader.view.panel.ReaderSettingView;
import com.talderex.book.reader.view.panel.ReaderSwitch;
import com.talderex.book.reader.view.panel.SeekBarView;
import com.talderex.book.reader.view.panel.SeekTipView;
import com.talderex.book.reader.view.profile.ProfileAudioReviewView;
import com.talderex.book.reader.view.profile.ProfileHeaderFanfictionInfoView;
import com.talderex.book.reader.view.profile.ProfileHeaderPromotionView;
import com.talderex.book.reader.view.reader.ReaderFlowerAndVoteView;
import com.talderex.book.reader.view.reader.ReaderMoreSettingPanel;
import com.talderex.book.reader.view.reader.ReaderWriteCommentsView;
import com.talderex.book.reader.view.reader.ValuesSelectView;
import com.talderex.book.reader.view.store.IndicatedViewPager;
import com.talderex.book.reader.view.viewpager.IndicatorView;
import com.talderex.book.reader.view.viewpager.IndicatorView2;
import com.talderex.book.reader.viewbinder.bookshelf.BookShelfGroupToFragment;
import com.talderex.book.reader.viewmodel.messagecenter.AuthorWorksItemViewModel;
import com.talderex.book.reader.viewmodel.messagecenter.TabsViewModel;
import com.talderex.book.reader.viewmodel.reader.LastPageViewModel;
import com.talderex.book.reader.viewmodel.reader.PreviewReadingEnd;
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel;
import com.talderex.book.reader.viewmodel.speech.CloseAudioPlayer;
import com.talderex.book.reader.viewmodel.speech.ClosePlayer;
import com.talderex.book.reader.viewmodel.speech.SyntheticSpeechViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements SubscriberInfoIndex, the one-method interface EventBus consults class by class. The
 * index only describes handlers and never registers anything. An object still receives events only
 * between its own register and unregister calls on the bus.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object of each subscriber, so a lookup during registration costs
     * one hash probe. It is filled only inside the static initializer and only read afterwards.
     * Class initialization finishes before any caller can reach getSubscriberInfo, so reads need
     * no locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must be assigned before the first putIndex call. The initializer runs top to bottom, and
        // putIndex would throw NullPointerException on a map that is still null.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each SimpleSubscriberInfo takes the subscriber class, a superclass-check flag (true in
        // every entry here) and the handler array. A handler declared with Object.class as its
        // event type matches every posted event while EventBus event inheritance is on, which is
        // its default, because Object is a supertype of all event classes. UserHomePageFragment
        // therefore gets every event posted while it is registered.
        putIndex(new SimpleSubscriberInfo(UserHomePageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Like the other Object entries, this handler is not narrowed by the index. Posting a
        // LoggedInEvent, for example, calls it with that LoggedInEvent, so any filtering by event
        // type has to happen inside the handler.
        putIndex(new SimpleSubscriberInfo(WishListStatusView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Entries are chosen by the registering object's runtime class, not by whether it is a
        // view, fragment or view model. This handler applies when a ReaderViewModel instance
        // registers, or when EventBus reaches ReaderViewModel while walking up from a registered
        // subclass.
        putIndex(new SimpleSubscriberInfo(ReaderViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // SpeechProcessEvent is also listed for SpeechService and AudioSpeechManager below. One
        // post of it reaches whichever of the three are registered at that moment, each on the
        // main thread.
        putIndex(new SimpleSubscriberInfo(LLMSpeechManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SpeechProcessEvent.class, ThreadMode.MAIN),
        }));

        // The event type is a class nested inside the subscriber itself. The same
        // AuthorSayEditFragment.AgentNoteDeletedEvent is also listed for CommentPageView and
        // AgentNoteDetailFragment, so one post fans out to all three when they are registered.
        putIndex(new SimpleSubscriberInfo(AuthorSayEditFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AuthorSayEditFragment.AgentNoteDeletedEvent.class, ThreadMode.MAIN),
        }));

        // Handlers are resolved by method name plus parameter type, so the nested event class is
        // referenced here by its exact type. Under event inheritance, a posted subclass of it
        // would still match.
        putIndex(new SimpleSubscriberInfo(StoreSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", StoreSearchFragment.ClearFocusAndHideKeyboardEvent.class, ThreadMode.MAIN),
        }));

        // LoggedInEvent is also listed for App, SettingFragment and GiftDetailFragment. With
        // ThreadMode.MAIN, a post from the main thread runs these handlers synchronously inside
        // post. A post from a background thread queues them to the main looper instead.
        putIndex(new SimpleSubscriberInfo(GiftPackDetailBottomView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInEvent.class, ThreadMode.MAIN),
        }));

        // Another catch-all Object handler. A BookShelfFragment instance receives every event type
        // posted while it is registered, not only shelf-related ones.
        putIndex(new SimpleSubscriberInfo(BookShelfFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Two methods share the name onEventMainThread and differ only in parameter type. EventBus
        // looks each one up by name and type, so a PurchaseFailedEvent post calls only the second
        // overload and a PurchasedEvent post calls only the first.
        putIndex(new SimpleSubscriberInfo(VipPurchaseBottomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseFailedEvent.class, ThreadMode.MAIN),
        }));

        // Mixing an Object handler with typed ones means a typed event reaches the same instance
        // twice. A posted VoteEvent calls the VoteEvent overload once and the Object overload
        // once. Seven handlers are listed, and both ProfileActivity.OnScreenShotEvent and
        // AuthorFollowStatusChangedEvent are shared with other entries further down.
        putIndex(new SimpleSubscriberInfo(BaseProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", WorksRecommendStateChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", WorksRecommendCreatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", VoteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AuthorFollowStatusChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileActivity.OnScreenShotEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler. Its event filtering, if any, lives inside
        // MessageCenterTabFragment.
        putIndex(new SimpleSubscriberInfo(MessageCenterTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // UploadEvent is listed only here in this table, so among indexed classes ConversationView
        // is its sole receiver.
        putIndex(new SimpleSubscriberInfo(ConversationView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UploadEvent.class, ThreadMode.MAIN),
        }));

        // ReaderColorThemeChangedEvent and ColorThemeChangedEvent are separate entries throughout
        // this table. A class listed for one matches only that type and its subclasses. Switching
        // a view to the other type means changing both this entry and the handler's parameter,
        // since the lookup uses both.
        putIndex(new SimpleSubscriberInfo(ReaderMoreBackgroundView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Two unrelated event types feed the same overloaded name. DiscussionChangedEvent is also
        // listed for CommentTabFragment, DiscussionListFragment and CommentPageView.
        putIndex(new SimpleSubscriberInfo(CommandBarView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DiscussionChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // The application class is indexed like any other subscriber. These three handlers run
        // only while the App instance is registered, and PurchasedEvent reaches it alongside the
        // many purchase-related fragments listed below.
        putIndex(new SimpleSubscriberInfo(App.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoggedOutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
        }));

        // ArkAccountManager.Transfer is nested inside a manager class. Listing a type here creates
        // no link to whoever posts it. AliyunLoginBindPhoneDelegate also listens for Transfer.
        putIndex(new SimpleSubscriberInfo(LoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkAccountManager.Transfer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on FeedbackDetailFragment. FeedbackItemView, by contrast,
        // listens only for the two typed feedback events.
        putIndex(new SimpleSubscriberInfo(FeedbackDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // AppealDoneEvent is listed for eight account-appeal fragments: this one plus Form, Find,
        // Info, Phone, Contact, Choice and AccountAppealFragment. One post reaches each of them
        // that is registered at that time.
        putIndex(new SimpleSubscriberInfo(AccountAppealBottomTipFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppealDoneEvent.class, ThreadMode.MAIN),
        }));

        // Same AppealDoneEvent handler shape as the bottom-tip fragment above. Each appeal
        // fragment has its own entry because lookups use the exact class.
        putIndex(new SimpleSubscriberInfo(AccountAppealFormFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppealDoneEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler. FontSelectedTextView receives every posted event type,
        // including theme events that other views get through typed entries.
        putIndex(new SimpleSubscriberInfo(FontSelectedTextView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // The last handler uses the five-argument form with priority 0 and sticky true. On
        // register, if an OriginalChannelSwitchEvent was posted with postSticky, the most recent
        // one is handed to this method at once. The other three handlers see only events posted
        // after registration.
        putIndex(new SimpleSubscriberInfo(OriginalIndexTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppbarEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", OriginalChannelSwitchEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // ReaderGiveKudoEvent is listed only for this profile header view, so among indexed
        // classes it is the only one to react.
        putIndex(new SimpleSubscriberInfo(ProfileHeaderFanfictionInfoView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderGiveKudoEvent.class, ThreadMode.MAIN),
        }));

        // AccountEvent is shared with QrLoginWebFragment, BaseWebFragment and
        // AccountSecureFragment. All four run on one post if they are registered together.
        putIndex(new SimpleSubscriberInfo(DoubanAccountOperationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AccountEvent.class, ThreadMode.MAIN),
        }));

        // One of many reader widgets keyed to ReaderColorThemeChangedEvent rather than
        // ColorThemeChangedEvent. A plain ColorThemeChangedEvent post reaches this button only if
        // that type is a subclass of the reader one.
        putIndex(new SimpleSubscriberInfo(ReaderWhiteButton.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // PurchasedEvent and UserInfoUpdatedEvent are paired here as in
        // PurchaseOriginalWorksBottomFragment and ChapterPurchaseFragment. A post of either one
        // triggers only its matching overload.
        putIndex(new SimpleSubscriberInfo(AudioBookPurchaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserInfoUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // IndexedSeekBar reacts only to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(IndexedSeekBar.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on TocFragment, while TocHeaderView listens only for
        // WorksUpdatedEvent.
        putIndex(new SimpleSubscriberInfo(TocFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Only VoteEvent is listed for NewColumnProfileFragment. BaseProfileFragment also lists
        // VoteEvent. If this fragment extends it, the superclass walk may add that handler as
        // well.
        putIndex(new SimpleSubscriberInfo(NewColumnProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VoteEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the feedback list.
        putIndex(new SimpleSubscriberInfo(FeedbackListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Handler names need not start with onEvent. The string must match the declared method
        // exactly, and only DoubanLoginWrapper and its subclasses reach it. DoubanLoginWrapper is
        // also handled by four other classes under three different method names.
        putIndex(new SimpleSubscriberInfo(SuicideDoubanFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginWithDouban", DoubanLoginWrapper.class, ThreadMode.MAIN),
        }));

        // Three toast event types are mapped onto one overloaded name. A SimpleVipShowToastEvent
        // post calls only the overload taking that type, not the VipShowToastEvent one, unless one
        // type extends the other.
        putIndex(new SimpleSubscriberInfo(VipToastView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VipShowToastEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SimpleVipShowToastEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", VipHideToastEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on WishListFragment. WishListStatusView above is indexed the
        // same way.
        putIndex(new SimpleSubscriberInfo(WishListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // The method is named updateColor, not onEventMainThread. ReadingLimitedFooter registers
        // the same updateColor and ReaderSettingChangedEvent pair, so renaming the method in
        // either class needs its own string changed here.
        putIndex(new SimpleSubscriberInfo(ReaderWriteCommentsView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateColor", ReaderSettingChangedEvent.class, ThreadMode.MAIN),
        }));

        // WorksUpdatedEvent is also listed for AgentWorksManageFragment.
        putIndex(new SimpleSubscriberInfo(TocHeaderView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WorksUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the reader menu's download button.
        putIndex(new SimpleSubscriberInfo(ReaderMenuDownloadButton.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Six login classes list loginWithToken for ArkAccountManager.Token, and this delegate
        // also shares UserSessionUpdatedEvent, ArkEvent and OpenIdAuthenticatedEvent with them. If
        // several are registered at once, a single Token post runs loginWithToken in each.
        putIndex(new SimpleSubscriberInfo(AnonymousLoginDelegate.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginWithToken", ArkAccountManager.Token.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserSessionUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", OpenIdAuthenticatedEvent.class, ThreadMode.MAIN),
        }));

        // WXPayEvent is listed only for WXPayRepo. A class without an entry here could still
        // receive it if it carries @Subscribe methods, because EventBus falls back to reflection
        // when getSubscriberInfo returns null.
        putIndex(new SimpleSubscriberInfo(WXPayRepo.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WXPayEvent.class, ThreadMode.MAIN),
        }));

        // A delegate, not a view, listens for the reader theme change here. It is called only
        // while the delegate object itself is registered.
        putIndex(new SimpleSubscriberInfo(ReaderViewDelegate.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // HideGuidePageEvent has this single indexed subscriber.
        putIndex(new SimpleSubscriberInfo(UserGuidePage.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", HideGuidePageEvent.class, ThreadMode.MAIN),
        }));

        // Base classes get entries of their own. When a subclass registers, EventBus asks this
        // index for each class on the way up, so BaseThemedViewGroup's handler is collected when
        // the walk reaches this class.
        putIndex(new SimpleSubscriberInfo(BaseThemedViewGroup.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // The event class is nested inside AuthorWorksItemViewModel, while TabsViewModel is the
        // one indexed to receive it.
        putIndex(new SimpleSubscriberInfo(TabsViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AuthorWorksItemViewModel.MarkAuthorWorksItemReadEvent.class, ThreadMode.MAIN),
        }));

        // Seven handlers, mostly the same set as AbsPageViewHeaderAndFooter. Here
        // ReaderActivity.ReaderOrientationChangedEvent takes the place of PagingEndedEvent.
        // updateFooterAndHeader is looked up with UpdateFooterAndHeader as its parameter.
        putIndex(new SimpleSubscriberInfo(TouchPageViewFooter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderActivity.ReaderOrientationChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateFooterAndHeader", UpdateFooterAndHeader.class,ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SpeechReleaseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SpeechReadyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SpeechRangeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectReaderPageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderRecyclerView.OnPageSelectedChangedEvent.class, ThreadMode.MAIN),
        }));

        // Appeal flow fragment, same AppealDoneEvent handler as its siblings.
        putIndex(new SimpleSubscriberInfo(AccountAppealFindFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppealDoneEvent.class, ThreadMode.MAIN),
        }));

        // GiftPackUpdatedEvent has only this indexed subscriber.
        putIndex(new SimpleSubscriberInfo(GiftPackDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", GiftPackUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // The view class both declares RedrawAbsPageViewEvent as a nested type and is indexed to
        // receive it.
        putIndex(new SimpleSubscriberInfo(AbsPageView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AbsPageView.RedrawAbsPageViewEvent.class, ThreadMode.MAIN),
        }));

        // Same three session-related handlers as the login delegates, without loginWithToken. A
        // Token post therefore does not reach this fragment through its own entry.
        putIndex(new SimpleSubscriberInfo(DoubanLoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserSessionUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", OpenIdAuthenticatedEvent.class, ThreadMode.MAIN),
        }));

        // The two download event types map to separate overloads. A
        // PackageDownloadProgressChangedEvent post calls only the first.
        putIndex(new SimpleSubscriberInfo(WorksStatusView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PackageDownloadProgressChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DownloadStatusChangedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the delegate that shows download status toasts.
        putIndex(new SimpleSubscriberInfo(DownloadStatusToastDelegate.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // ArkRequestEvent is shared by five classes: this one, NoteOperationView, AddToShelfView,
        // BaseWebFragment and BaseEditBottomView.
        putIndex(new SimpleSubscriberInfo(NotifyStatusView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkRequestEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the note callback delegate.
        putIndex(new SimpleSubscriberInfo(NoteCallbackDelegate.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the chapter submit tab.
        putIndex(new SimpleSubscriberInfo(ChapterSubmitTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // CouponView follows the app-wide ColorThemeChangedEvent, not the reader variant.
        putIndex(new SimpleSubscriberInfo(CouponView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Sticky: a view created after a VoteOrDonateEvent was posted sticky
        // still gets that event when it registers.
        putIndex(new SimpleSubscriberInfo(ReaderFlowerAndVoteView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VoteOrDonateEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Catch-all Object handler on DonateFragment2.
        putIndex(new SimpleSubscriberInfo(DonateFragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // DepositAmountSelectedEvent reaches only this bottom view among indexed classes.
        putIndex(new SimpleSubscriberInfo(DepositBottomView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DepositAmountSelectedEvent.class, ThreadMode.MAIN),
        }));

        // The handler name is a string resolved against MigrateChoiceFragment's declared methods,
        // with MigrateCheck.MigrateCheckEvent as the parameter type. If that method is renamed
        // without updating this string, the lookup fails when the fragment registers.
        putIndex(new SimpleSubscriberInfo(MigrateChoiceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("e", MigrateCheck.MigrateCheckEvent.class, ThreadMode.MAIN),
        }));

        // Reader settings view keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ReaderSettingView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // ShelfItemsChangedEvent is listed for seven classes, including the two column profile
        // fragments, both speech fragments, PurchaseRecordFragment, AddToShelfView and
        // BaseUserHomePageItemFragment.
        putIndex(new SimpleSubscriberInfo(NewColumnPreIncludedProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShelfItemsChangedEvent.class, ThreadMode.MAIN),
        }));

        // Only loginWithToken is listed for this fragment. Session and ArkEvent posts do not reach
        // it through this entry.
        putIndex(new SimpleSubscriberInfo(AccountMigrateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginWithToken", ArkAccountManager.Token.class, ThreadMode.MAIN),
        }));

        // One event can reach ReaderActivity and other subscribers alike: PagingEndedEvent, for
        // example, is delivered here and also to the views indexed elsewhere. The order in which
        // subscribers run is not fixed, because all entries have priority 0.
        putIndex(new SimpleSubscriberInfo(ReaderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderRecyclerView.OnClickMiddleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderActivity.DisablePadModeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderActivity.FirstLineIndentEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PagingEndedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PackageDownloadFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderFontOrSpacingChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectReaderPageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderRecyclerView.OnPageSelectedChangedEvent.class, ThreadMode.MAIN),
        }));

        // Price view keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ReaderPriceView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // VipViewShowEvent is listed only for this header view.
        putIndex(new SimpleSubscriberInfo(ProfileHeaderPromotionView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VipViewShowEvent.class, ThreadMode.MAIN),
        }));

        // Another reader widget keyed to ReaderColorThemeChangedEvent.
        putIndex(new SimpleSubscriberInfo(PriceDiscountVipView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // DiscussionChangedEvent is one of four subscribers' shared types, along with
        // CommandBarView, DiscussionListFragment and CommentPageView.
        putIndex(new SimpleSubscriberInfo(CommentTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DiscussionChangedEvent.class, ThreadMode.MAIN),
        }));

        // VipStatusChange is received by VipInfoView, VipView and MemberCenterFragment. The last
        // one uses the method name onVipStatusChange instead of onEventMainThread.
        putIndex(new SimpleSubscriberInfo(VipInfoView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VipStatusChange.class, ThreadMode.MAIN),
        }));

        // With both an Object handler and a ReviewUpdatedEvent handler, one ReviewUpdatedEvent
        // post calls this fragment twice, once through each overload.
        putIndex(new SimpleSubscriberInfo(ReviewDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReviewUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the review list.
        putIndex(new SimpleSubscriberInfo(ReviewListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // ArkEvent is one of the most widely shared types in this table, listed here and in many
        // login and channel entries.
        putIndex(new SimpleSubscriberInfo(SearchEntranceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
        }));

        // Two of the footer's handlers are repeated for the header view. SelectReaderPageEvent and
        // the speech events are not listed for the header.
        putIndex(new SimpleSubscriberInfo(TouchPageViewHeader.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderActivity.ReaderOrientationChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderRecyclerView.OnPageSelectedChangedEvent.class, ThreadMode.MAIN),
        }));

        // Seven handlers, with updateFooterAndHeader listed among the onEventMainThread overloads.
        // PagingEndedEvent is shared with ReaderActivity, SyntheticSpeechFragment and
        // SyntheticSpeechViewModel.
        putIndex(new SimpleSubscriberInfo(AbsPageViewHeaderAndFooter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PagingEndedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectReaderPageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SpeechReleaseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SpeechReadyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SpeechRangeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateFooterAndHeader", UpdateFooterAndHeader.class,ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderRecyclerView.OnPageSelectedChangedEvent.class, ThreadMode.MAIN),
        }));

        // EssayFavouriteChangedEvent has this single indexed subscriber.
        putIndex(new SimpleSubscriberInfo(FavouriteEssayListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EssayFavouriteChangedEvent.class, ThreadMode.MAIN),
        }));

        // onClose takes CloseAudioPlayer here, while SyntheticSpeechFragment's onClose takes
        // ClosePlayer. BaseActivity handles both types with removePlayer, so one CloseAudioPlayer
        // post can reach both this fragment and a registered activity.
        putIndex(new SimpleSubscriberInfo(AudioSpeechFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShelfItemsChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AutoChargeUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SpeechTimerTickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onClose", CloseAudioPlayer.class, ThreadMode.MAIN),
        }));

        // WorksMessageLifeCycleEvent is also listed for AgentWorksManageFragment and
        // AgentCenterFragment.
        putIndex(new SimpleSubscriberInfo(MessageResolver.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WorksMessageLifeCycleEvent.class, ThreadMode.MAIN),
        }));

        // Eight handlers, the largest speech entry. NeedPurchase goes to onNeedPurchased and
        // ClosePlayer goes to onClose, while the other six share the onEventMainThread name and
        // are told apart only by parameter type.
        putIndex(new SimpleSubscriberInfo(SyntheticSpeechFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShelfItemsChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AutoChargeUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNeedPurchased", NeedPurchase.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderRecyclerView.OnPageTurningByUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SpeechTimerTickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PagingEndedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onClose", ClosePlayer.class, ThreadMode.MAIN),
        }));

        // A ReviewDeletedEvent post calls this delegate twice: once through the typed overload and
        // once through the Object overload.
        putIndex(new SimpleSubscriberInfo(ReviewCallbackDelegate.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReviewUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReviewDeletedEvent.class, ThreadMode.MAIN),
        }));

        // Rounded layout keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ReaderRoundedLinearLayout.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // IndicatorView and IndicatorView2 have separate entries because the map is keyed by exact
        // class.
        putIndex(new SimpleSubscriberInfo(IndicatorView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the chapter preview page.
        putIndex(new SimpleSubscriberInfo(ChapterPreviewPageView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the comment callback delegate.
        putIndex(new SimpleSubscriberInfo(CommentCallbackDelegate.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Separate entry for IndicatorView2, with the same single handler as IndicatorView.
        putIndex(new SimpleSubscriberInfo(IndicatorView2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the profile audio review view.
        putIndex(new SimpleSubscriberInfo(ProfileAudioReviewView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the column profile bottom view.
        putIndex(new SimpleSubscriberInfo(ColumnProfileBottomView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Same first three handlers as OriginalIndexTabFragment, but without the sticky
        // OriginalChannelSwitchEvent handler. This tab receives no sticky events when it
        // registers.
        putIndex(new SimpleSubscriberInfo(AudioBookTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppbarEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
        }));

        // Receipt view keyed to the app-wide ColorThemeChangedEvent.
        putIndex(new SimpleSubscriberInfo(ReceiptView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // ArticleSavedEvent has this single indexed subscriber.
        putIndex(new SimpleSubscriberInfo(EditorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArticleSavedEvent.class, ThreadMode.MAIN),
        }));

        // Action view keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(SpeechAddToShelfView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Purchase records follow ShelfItemsChangedEvent rather than PurchasedEvent.
        putIndex(new SimpleSubscriberInfo(PurchaseRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShelfItemsChangedEvent.class, ThreadMode.MAIN),
        }));

        // Event types need not be named as events. NewBieTaskData and
        // RecommendRepo.PersonalizedIndex are posted as plain objects. IndexChannelFragment lists
        // the same three types.
        putIndex(new SimpleSubscriberInfo(AudioChannelFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NewBieTaskData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RecommendRepo.PersonalizedIndex.class, ThreadMode.MAIN),
        }));

        // DepositResultEvent is listed only for this fragment. DepositEvent, a different type,
        // goes to BaseWebFragment.
        putIndex(new SimpleSubscriberInfo(AccountDepositFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DepositResultEvent.class, ThreadMode.MAIN),
        }));

        // Six typed handlers. WorksMessageEvent is shared with WorksConversationFragment, and
        // WorksUpdatedEvent with TocHeaderView.
        putIndex(new SimpleSubscriberInfo(AgentWorksManageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WorksMessageLifeCycleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", WorksMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", WebCollapseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RefreshDataByWebEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", WorksUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AgentWorksChangedEvent.class, ThreadMode.MAIN),
        }));

        // ShareCopyToView listens only for ArkEvent.
        putIndex(new SimpleSubscriberInfo(ShareCopyToView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
        }));

        // The popup layer view receives its own nested BindPopupViewIntoFrame type.
        putIndex(new SimpleSubscriberInfo(ReaderPopupLayerView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderPopupLayerView.BindPopupViewIntoFrame.class, ThreadMode.MAIN),
        }));

        // Six handlers. ClearSeletionEvent and UpdateSelectionEvent are nested in TextPageView and
        // are also listed for ReaderRecyclerView, so one post reaches both when registered.
        // ParaNoteAddedOrDeletedEvent is shared with NoteNavigationViewDelegate.
        putIndex(new SimpleSubscriberInfo(TextPageView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AnnotationUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TextPageView.ClearSeletionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TextPageView.UpdateSelectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ParaNoteAddedOrDeletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UnderlineUpdateEvent.class, ThreadMode.MAIN),
        }));

        // BrightnessChangedEvent is listed only for this base activity. Subclasses receive it
        // through the superclass walk, not through an entry of their own.
        putIndex(new SimpleSubscriberInfo(BaseBrightnessOverridingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", BrightnessChangedEvent.class, ThreadMode.MAIN),
        }));

        // WorksMessageEvent is shared with AgentWorksManageFragment.
        putIndex(new SimpleSubscriberInfo(WorksConversationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WorksMessageEvent.class, ThreadMode.MAIN),
        }));

        // Switch widget keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ReaderSwitch.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // AccountEvent handler on the QR login web fragment. BaseWebFragment has its own
        // AccountEvent entry too.
        putIndex(new SimpleSubscriberInfo(QrLoginWebFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AccountEvent.class, ThreadMode.MAIN),
        }));

        // ShelfGroupsChangedEvent, distinct from ShelfItemsChangedEvent, has only this subscriber.
        putIndex(new SimpleSubscriberInfo(BookShelfGroupToFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShelfGroupsChangedEvent.class, ThreadMode.MAIN),
        }));

        // The key is the nested class LoginDelegate.LoginStrategy itself. Registering a
        // LoginDelegate object does not pick up these five handlers unless it is, or extends, that
        // nested type.
        putIndex(new SimpleSubscriberInfo(LoginDelegate.LoginStrategy.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginWithDouban", DoubanLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginWithToken", ArkAccountManager.Token.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserSessionUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", OpenIdAuthenticatedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on MineFragment.
        putIndex(new SimpleSubscriberInfo(MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Cover view keyed to the app-wide ColorThemeChangedEvent.
        putIndex(new SimpleSubscriberInfo(WorksCoverView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // doubanToken takes DoubanLoginWrapper. MigrateLoginOtherFragment uses the same name and
        // type in its own entry.
        putIndex(new SimpleSubscriberInfo(MigrateLoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("doubanToken", DoubanLoginWrapper.class, ThreadMode.MAIN),
        }));

        // Login, logout and user-info events each go to their own overload on SettingFragment.
        putIndex(new SimpleSubscriberInfo(SettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoggedOutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserInfoUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // Three recommend events map to three overloads. WorksRecommendCreatedEvent is shared with
        // BaseProfileFragment.
        putIndex(new SimpleSubscriberInfo(WorksRecommendCallbackDelegate.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WorksRecommendCreatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", WorksRecommendChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", WorksRecommendRemovedEvent.class, ThreadMode.MAIN),
        }));

        // PurchaseFailedEvent is listed for four classes: this button, VipPurchaseBottomFragment,
        // PurchaseFragment and PurchaseDialogFragment.
        putIndex(new SimpleSubscriberInfo(PurchaseButton.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseFailedEvent.class, ThreadMode.MAIN),
        }));

        // Two different method names, so LoggedOutEvent and DoubanLoginWrapper posts land in
        // different methods on the same instance.
        putIndex(new SimpleSubscriberInfo(UserNewProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedOutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginWithDouban", DoubanLoginWrapper.class, ThreadMode.MAIN),
        }));

        // SpeechTimerTickEvent is shared with AudioSpeechFragment and SyntheticSpeechFragment.
        putIndex(new SimpleSubscriberInfo(SpeechScheduleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SpeechTimerTickEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the coupon list.
        putIndex(new SimpleSubscriberInfo(CouponListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the agent works list.
        putIndex(new SimpleSubscriberInfo(AgentWorksListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // GiftPackCreateFragment reacts only to PurchasedEvent.
        putIndex(new SimpleSubscriberInfo(GiftPackCreateFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
        }));

        // With the Object handler present, a PurchasedEvent post calls this fragment twice: once
        // through the typed overload and once through the Object one.
        putIndex(new SimpleSubscriberInfo(AudioBookProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ProfileActivity.OnScreenShotEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the subscribed column list.
        putIndex(new SimpleSubscriberInfo(SubscribedColumnFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Settings page view keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ReaderSettingPageOneView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // ArkRequestEvent handler on the note operation view.
        putIndex(new SimpleSubscriberInfo(NoteOperationView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkRequestEvent.class, ThreadMode.MAIN),
        }));

        // Three handlers on TouchPage. DismissTextSelectionEvent and
        // SelectedTextOperationFinishedEvent each have only this indexed subscriber.
        putIndex(new SimpleSubscriberInfo(TouchPage.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SelectedTextOperationFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DismissTextSelectionEvent.class, ThreadMode.MAIN),
        }));

        // Two typed handlers. An ArkRequestEvent post and a ShelfItemsChangedEvent post each call
        // only their own overload.
        putIndex(new SimpleSubscriberInfo(AddToShelfView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkRequestEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ShelfItemsChangedEvent.class, ThreadMode.MAIN),
        }));

        // Three method names on one class. PreviewEnd begins with a capital letter and must match
        // the declared name exactly, and updateColor shares its type with ReaderWriteCommentsView.
        putIndex(new SimpleSubscriberInfo(ReadingLimitedFooter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderActivity.ReaderOrientationChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("PreviewEnd", PreviewReadingEnd.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateColor", ReaderSettingChangedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the recommend web fragment.
        putIndex(new SimpleSubscriberInfo(WorksRecommendWebFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // The error page listens for the app-wide theme event and ArkEvent through separate
        // overloads.
        putIndex(new SimpleSubscriberInfo(LoadErrorPageView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
        }));

        // AllNotificationMarkedEvent is shared with NotificationListFragment.
        putIndex(new SimpleSubscriberInfo(InteractionListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AllNotificationMarkedEvent.class, ThreadMode.MAIN),
        }));

        // VipView, like VipInfoView, maps VipStatusChange to onEventMainThread.
        putIndex(new SimpleSubscriberInfo(VipView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VipStatusChange.class, ThreadMode.MAIN),
        }));

        // Same single ShelfItemsChangedEvent handler as the pre-included column fragment.
        putIndex(new SimpleSubscriberInfo(NewColumnPreviewProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShelfItemsChangedEvent.class, ThreadMode.MAIN),
        }));

        // PurchasedEvent and PurchaseFailedEvent each have their own overload here.
        putIndex(new SimpleSubscriberInfo(PurchaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseFailedEvent.class, ThreadMode.MAIN),
        }));

        // DiscussionChangedEvent handler on the discussion list.
        putIndex(new SimpleSubscriberInfo(DiscussionListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DiscussionChangedEvent.class, ThreadMode.MAIN),
        }));

        // NightModeChangedEvent is listed only for OverlayToolbar.
        putIndex(new SimpleSubscriberInfo(OverlayToolbar.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NightModeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Font size selector keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ReaderFontSizeSelectorView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on a view model, called for every post while it is registered.
        putIndex(new SimpleSubscriberInfo(LastPageViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Speech action view keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(SpeechActionView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // A third method name, doubanData, for the DoubanLoginWrapper type.
        putIndex(new SimpleSubscriberInfo(ThirdPartyLoginWidget.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("doubanData", DoubanLoginWrapper.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the draft list.
        putIndex(new SimpleSubscriberInfo(DraftListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Appeal info fragment with the shared AppealDoneEvent handler.
        putIndex(new SimpleSubscriberInfo(AccountAppealInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppealDoneEvent.class, ThreadMode.MAIN),
        }));

        // A base fragment entry for ShelfItemsChangedEvent, which registered subclasses collect
        // during the superclass walk.
        putIndex(new SimpleSubscriberInfo(BaseUserHomePageItemFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ShelfItemsChangedEvent.class, ThreadMode.MAIN),
        }));

        // PurchasedEvent and UserInfoUpdatedEvent are paired as in AudioBookPurchaseFragment.
        putIndex(new SimpleSubscriberInfo(PurchaseOriginalWorksBottomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserInfoUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // Appeal phone fragment with the shared AppealDoneEvent handler.
        putIndex(new SimpleSubscriberInfo(AccountAppealPhoneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppealDoneEvent.class, ThreadMode.MAIN),
        }));

        // Because the Object handler is present, a BadgeEvent post reaches HomeFragment twice:
        // once through the BadgeEvent overload and once through the Object one.
        putIndex(new SimpleSubscriberInfo(HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", BadgeEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the agent message list.
        putIndex(new SimpleSubscriberInfo(AgentMessageListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // AbsPageViewDecorator.RedrawBookmarkEvent reaches this panel and AbsPageViewDecorator
        // itself. AutoChargeUpdateEvent is shared with both speech fragments.
        putIndex(new SimpleSubscriberInfo(ReaderMoreSettingPanel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderRecyclerView.OnBookmarkPageChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AbsPageViewDecorator.RedrawBookmarkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AutoChargeUpdateEvent.class, ThreadMode.MAIN),
        }));

        // GiftDetailFragment listens only for LoggedInEvent.
        putIndex(new SimpleSubscriberInfo(GiftDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", LoggedInEvent.class, ThreadMode.MAIN),
        }));

        // Three method names on ReaderRecyclerView. onEventMainThread is overloaded for three
        // types, and updateFooterByParent and onTurnPageEvent take one type each. This class also
        // declares nested events that other entries receive.
        putIndex(new SimpleSubscriberInfo(ReaderRecyclerView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", TextPageView.ClearSeletionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", TextPageView.UpdateSelectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderActivity.Paper.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateFooterByParent", UpdateFooterAndHeaderByParent.class,ThreadMode.MAIN),
            new SubscriberMethodInfo("onTurnPageEvent", TurnPageEvent.class,ThreadMode.MAIN),
        }));

        // Dialog variant with the same two purchase handlers as PurchaseFragment.
        putIndex(new SimpleSubscriberInfo(PurchaseDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchaseFailedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the review operation view.
        putIndex(new SimpleSubscriberInfo(ReviewOperationView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // The decorator handles its own nested RedrawBookmarkEvent and a nested event of
        // ReaderMoreBackgroundView through separate overloads.
        putIndex(new SimpleSubscriberInfo(AbsPageViewDecorator.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AbsPageViewDecorator.RedrawBookmarkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderMoreBackgroundView.BackgroundClickEvent.class, ThreadMode.MAIN),
        }));

        // Same three handlers as AudioChannelFragment, including the NewBieTaskData and
        // RecommendRepo.PersonalizedIndex types.
        putIndex(new SimpleSubscriberInfo(IndexChannelFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", NewBieTaskData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RecommendRepo.PersonalizedIndex.class, ThreadMode.MAIN),
        }));

        // ParaNoteAddedOrDeletedEvent handler, shared with TextPageView.
        putIndex(new SimpleSubscriberInfo(NoteNavigationViewDelegate.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ParaNoteAddedOrDeletedEvent.class, ThreadMode.MAIN),
        }));

        // Appeal contact fragment with the shared AppealDoneEvent handler.
        putIndex(new SimpleSubscriberInfo(AccountAppealContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppealDoneEvent.class, ThreadMode.MAIN),
        }));

        // The method name ready takes TxLoginReady, which is also listed for SplashActivity and
        // WalkThroughFragment. Since this activity has an Object handler as well, a TxLoginReady
        // post calls it twice.
        putIndex(new SimpleSubscriberInfo(HomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("ready", TxLoginReady.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the rebate event fragment.
        putIndex(new SimpleSubscriberInfo(RebateEventFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Flower action view keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(SendFlowerActionView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // The discount column confirm sheet listens only for PurchasedEvent.
        putIndex(new SimpleSubscriberInfo(PurchasingDiscountColumnConfirmBottomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
        }));

        // AuthorFollowStatusChangedEvent is shared with BaseProfileFragment and
        // WorksContributorFragment.
        putIndex(new SimpleSubscriberInfo(WorksAgentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AuthorFollowStatusChangedEvent.class, ThreadMode.MAIN),
        }));

        // Four typed handlers on the base web fragment. DepositEvent is listed only here.
        putIndex(new SimpleSubscriberInfo(BaseWebFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkRequestEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AccountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DepositEvent.class, ThreadMode.MAIN),
        }));

        // SplashActivity has one handler, ready for TxLoginReady.
        putIndex(new SimpleSubscriberInfo(SplashActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ready", TxLoginReady.class, ThreadMode.MAIN),
        }));

        // Four typed handlers. ReaderSettingManager.ChapterDiscussionBlockedEvent, nested in a
        // manager class, is listed only here.
        putIndex(new SimpleSubscriberInfo(CommentPageView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", DiscussionChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AuthorSayEditFragment.AgentNoteEditedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AuthorSayEditFragment.AgentNoteDeletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ReaderSettingManager.ChapterDiscussionBlockedEvent.class, ThreadMode.MAIN),
        }));

        // FeedbackUpdatedEvent and FeedbackReadEvent are each listed only for FeedbackItemView.
        putIndex(new SimpleSubscriberInfo(FeedbackItemView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", FeedbackUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", FeedbackReadEvent.class, ThreadMode.MAIN),
        }));

        // UserInfoUpdatedEvent and LoggedOutEvent each go to their own overload.
        putIndex(new SimpleSubscriberInfo(UserProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserInfoUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", LoggedOutEvent.class, ThreadMode.MAIN),
        }));

        // Same doubanToken and DoubanLoginWrapper pair as MigrateLoginFragment, kept as a separate
        // entry because the keys differ.
        putIndex(new SimpleSubscriberInfo(MigrateLoginOtherFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("doubanToken", DoubanLoginWrapper.class, ThreadMode.MAIN),
        }));

        // Appeal choice fragment with the shared AppealDoneEvent handler.
        putIndex(new SimpleSubscriberInfo(AccountAppealChoiceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppealDoneEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the non-draft list.
        putIndex(new SimpleSubscriberInfo(NonDraftListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // ArkRequestEvent handler on the edit bottom view base class.
        putIndex(new SimpleSubscriberInfo(BaseEditBottomView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkRequestEvent.class, ThreadMode.MAIN),
        }));

        // Avatar view keyed to the app-wide ColorThemeChangedEvent.
        putIndex(new SimpleSubscriberInfo(UserAvatarView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Values selector keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ValuesSelectView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the annotation detail fragment.
        putIndex(new SimpleSubscriberInfo(AnnotationDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Same four login handlers as AnonymousLoginDelegate, listed in a different order. Order
        // within the array sets no delivery order.
        putIndex(new SimpleSubscriberInfo(QrCodeLoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginWithToken", ArkAccountManager.Token.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserSessionUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", OpenIdAuthenticatedEvent.class, ThreadMode.MAIN),
        }));

        // Selected-button widget keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ReaderSelectedButton.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // Add-to-shelf action view keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(AddToShelfActionView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // The BaseThemedView entry matches the BaseThemedViewGroup one. The two are separate keys,
        // so each class's subclasses collect only their own base's handler.
        putIndex(new SimpleSubscriberInfo(BaseThemedView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // WalkThroughFragment, like the two activities, handles TxLoginReady with ready.
        putIndex(new SimpleSubscriberInfo(WalkThroughFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ready", TxLoginReady.class, ThreadMode.MAIN),
        }));

        // Blue button keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ReaderBlueButton.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // ArkEvent handler on the book store fragment.
        putIndex(new SimpleSubscriberInfo(BookStoreFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
        }));

        // Share target selector keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ShareTargetSelectorFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // LoginFragment_ and LoginFragment are different Class keys. LoginFragment_ lists five
        // handlers, while LoginFragment lists ArkAccountManager.Transfer and ArkEvent.
        putIndex(new SimpleSubscriberInfo(LoginFragment_.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserSessionUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginWithDouban", DoubanLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginWithToken", ArkAccountManager.Token.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", OpenIdAuthenticatedEvent.class, ThreadMode.MAIN),
        }));

        // A WorksMessageLifeCycleEvent post calls this fragment twice: through the typed overload
        // and through the Object handler.
        putIndex(new SimpleSubscriberInfo(AgentCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WorksMessageLifeCycleEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Base fragment entry for ColorThemeChangedEvent, collected by registered subclasses
        // during the superclass walk.
        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // VipStatusChange is routed to onVipStatusChange here, unlike the two VIP views that use
        // onEventMainThread.
        putIndex(new SimpleSubscriberInfo(MemberCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVipStatusChange", VipStatusChange.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the works UGC fragment.
        putIndex(new SimpleSubscriberInfo(WorksUgcFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler, unlike WorksStatusView, which lists two typed download events.
        putIndex(new SimpleSubscriberInfo(WorksDownloadStatusView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // AuthorFollowStatusChangedEvent handler on the contributor fragment.
        putIndex(new SimpleSubscriberInfo(WorksContributorFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AuthorFollowStatusChangedEvent.class, ThreadMode.MAIN),
        }));

        // Three typed handlers. AccountEvent, UserInfoUpdatedEvent and ArkEvent are each shared
        // with other entries.
        putIndex(new SimpleSubscriberInfo(AccountSecureFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AccountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserInfoUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
        }));

        // AnnotationUpdatedEvent is shared with TextPageView.
        putIndex(new SimpleSubscriberInfo(UgcNoteFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AnnotationUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // Image button keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ReaderImageButton.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // A service is indexed like any other subscriber. SpeechProcessEvent reaches it only while
        // the service object is registered.
        putIndex(new SimpleSubscriberInfo(SpeechService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SpeechProcessEvent.class, ThreadMode.MAIN),
        }));

        // BookPlayer.SpeechError goes to onSpeechError. The other three types share the
        // onEventMainThread name and are told apart by parameter type.
        putIndex(new SimpleSubscriberInfo(SyntheticSpeechViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PackageDownloadFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSpeechError", BookPlayer.SpeechError.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PagingEndedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
        }));

        // The AccountAppealFragment entry, the eighth holder of the AppealDoneEvent handler.
        putIndex(new SimpleSubscriberInfo(AccountAppealFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AppealDoneEvent.class, ThreadMode.MAIN),
        }));

        // WorksWishListStatusChangedEvent has only this indexed subscriber, a base list class
        // collected by its subclasses.
        putIndex(new SimpleSubscriberInfo(BaseWorksListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", WorksWishListStatusChangedEvent.class, ThreadMode.MAIN),
        }));

        // PurchasedEvent and SpeechProcessEvent each get their own overload on AudioSpeechManager.
        putIndex(new SimpleSubscriberInfo(AudioSpeechManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", SpeechProcessEvent.class, ThreadMode.MAIN),
        }));

        // Chapter purchase fragment with the PurchasedEvent and UserInfoUpdatedEvent pair.
        putIndex(new SimpleSubscriberInfo(ChapterPurchaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", PurchasedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", UserInfoUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // SelectionUpdatedEvent is listed only for FrontLayerView.
        putIndex(new SimpleSubscriberInfo(FrontLayerView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", SelectionUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // Six handlers across three method names. A single ArkAccountManager.Token post reaches
        // loginWithToken here and in every other registered login class that lists it.
        putIndex(new SimpleSubscriberInfo(AliyunLoginBindPhoneDelegate.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserSessionUpdatedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginWithDouban", DoubanLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginWithToken", ArkAccountManager.Token.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkAccountManager.Transfer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ArkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", OpenIdAuthenticatedEvent.class, ThreadMode.MAIN),
        }));

        // The edited and deleted note events each go to their own overload, and CommentPageView
        // lists both too.
        putIndex(new SimpleSubscriberInfo(AgentNoteDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AuthorSayEditFragment.AgentNoteDeletedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", AuthorSayEditFragment.AgentNoteEditedEvent.class, ThreadMode.MAIN),
        }));

        // AllNotificationMarkedEvent handler, shared with InteractionListFragment.
        putIndex(new SimpleSubscriberInfo(NotificationListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", AllNotificationMarkedEvent.class, ThreadMode.MAIN),
        }));

        // Catch-all Object handler on the launcher selection fragment.
        putIndex(new SimpleSubscriberInfo(SelectLauncherFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", Object.class, ThreadMode.MAIN),
        }));

        // Ten handlers, the most of any entry here. removePlayer is overloaded for ClosePlayer and
        // CloseAudioPlayer, and updataPlayer takes OnPlayerChanged. Activities extending
        // BaseActivity collect these handlers during the superclass walk.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNightShiftModeChange", NightShiftMode.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("removePlayer", ClosePlayer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updataPlayer", OnPlayerChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("removePlayer", CloseAudioPlayer.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ColorThemeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", CloseAllActivityKeepHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", RestartActivityEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", ToastEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", DismissToastEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", PermissionReadExternalStorage.class, ThreadMode.MAIN),
        }));

        // Theme radio button keyed to the reader-specific theme event.
        putIndex(new SimpleSubscriberInfo(ThemeSelectRadioButton.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", ReaderColorThemeChangedEvent.class, ThreadMode.MAIN),
        }));

        // AccountBalanceFragment listens only for UserInfoUpdatedEvent.
        putIndex(new SimpleSubscriberInfo(AccountBalanceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", UserInfoUpdatedEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class the entry describes, read back from the info itself so the key
     * cannot disagree with it. HashMap.put replaces a repeated key, so if a class were added
     * twice, only the later info would remain.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup. A subclass with no entry of its own gets null here for its own
        // class, and its base class's entry is returned only on the later call made for that base
        // class.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // Null signals that this class has no index data, and EventBus does not treat it as an
            // error.
            return null;
        }
    }
}
