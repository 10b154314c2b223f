/*
 * Turns an in-app URI into a screen or an action. openUri asks AppUri.getType for an integer type,
 * and a single when block maps that type to a fragment, an activity, a reader launch, a web view
 * or an event-bus post. Each branch fills its arguments from the URI's query parameters and path
 * segments through the private getters at the bottom. The Boolean result tells the caller whether
 * the URI was taken: true after any matched branch finishes, and false for unmatched types and for
 * the few branches that find required input missing or unparseable. The object has no fields, so
 * each call works only from the PageOpenHelper and Uri it is given.
 */
package com.talderex.book.reader.helper

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.event.AccountEvent
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.removeQuery
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AccountBalanceFragment
import com.talderex.book.reader.fragment.AccountDepositFragment
import com.talderex.book.reader.fragment.AccountSecureFragment
import com.talderex.book.reader.fragment.AnnotationDetailFragment
import com.talderex.book.reader.fragment.BiggieRecWorksListFragment
import com.talderex.book.reader.fragment.BiggieWorksListFragment
import com.talderex.book.reader.fragment.BookStoreFragment
import com.talderex.book.reader.fragment.BundleListFragment
import com.talderex.book.reader.fragment.ChannelWorksListFragment
import com.talderex.book.reader.fragment.ChapterIndexFragment
import com.talderex.book.reader.fragment.ChapterPurchaseFragment
import com.talderex.book.reader.fragment.CommentEditDialogFragment
import com.talderex.book.reader.fragment.CommentTabFragment
import com.talderex.book.reader.fragment.CouponListFragment
import com.talderex.book.reader.fragment.DiscussionListFragment
import com.talderex.book.reader.fragment.DonationChartFragment
import com.talderex.book.reader.fragment.DonorListFragment
import com.talderex.book.reader.fragment.DoubanAccountOperationFragment
import com.talderex.book.reader.fragment.EbookWorksListFragment
import com.talderex.book.reader.fragment.FanfictionExploreFragment
import com.talderex.book.reader.fragment.FanfictionFandomsFragment
import com.talderex.book.reader.fragment.FeedbackDetailFragment
import com.talderex.book.reader.fragment.FeedbackListFragment
import com.talderex.book.reader.fragment.FollowerTabFragment
import com.talderex.book.reader.fragment.GiftDetailFragment
import com.talderex.book.reader.fragment.GiftFragment
import com.talderex.book.reader.fragment.GiftPackCreateFragment
import com.talderex.book.reader.fragment.GiftPackDetailFragment
import com.talderex.book.reader.fragment.LongReviewListFragment
import com.talderex.book.reader.fragment.MemberCenterFragment
import com.talderex.book.reader.fragment.MemberShipManagerBottomFragment
import com.talderex.book.reader.fragment.MigrateChoiceFragment
import com.talderex.book.reader.fragment.MineVoteRecordingFragment
import com.talderex.book.reader.fragment.MyVoteFragment
import com.talderex.book.reader.fragment.NewbieInterestsListFragment
import com.talderex.book.reader.fragment.PurchaseFragment
import com.talderex.book.reader.fragment.PurchaseOriginalWorksBottomFragment
import com.talderex.book.reader.fragment.PurchaseRecordFragment
import com.talderex.book.reader.fragment.ReadingTimeDisplayFragment
import com.talderex.book.reader.fragment.RebateEventFragment
import com.talderex.book.reader.fragment.RedeemFragment
import com.talderex.book.reader.fragment.ReviewDetailFragment
import com.talderex.book.reader.fragment.ReviewEditFragment
import com.talderex.book.reader.fragment.SessionsManageFragment
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.fragment.StarAuthorTabFragment2
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.fragment.SubscribedColumnFragment
import com.talderex.book.reader.fragment.UserHomePageFragment
import com.talderex.book.reader.fragment.UserNewProfileFragment
import com.talderex.book.reader.fragment.VipPurchaseBottomFragment
import com.talderex.book.reader.fragment.VoteAndDonateFragment
import com.talderex.book.reader.fragment.WishListFragment
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.fragment.WorksContributorFragment
import com.talderex.book.reader.fragment.WorksHonorsListFragment
import com.talderex.book.reader.fragment.WorksKindFragment
import com.talderex.book.reader.fragment.WorksRecommendWebFragment
import com.talderex.book.reader.fragment.WorksUgcFragment
import com.talderex.book.reader.fragment.agentcenter.AgentCenterFragment
import com.talderex.book.reader.fragment.agentcenter.AgentWorksListFragment
import com.talderex.book.reader.fragment.agentcenter.AgentWorksManageFragment
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment
import com.talderex.book.reader.fragment.agentcenter.EditorActivity
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.fragment.message.DouReadConversationFragment
import com.talderex.book.reader.fragment.message.MessageCenterTabFragment
import com.talderex.book.reader.fragment.message.WorksConversationFragment
import com.talderex.book.reader.fragment.share.FeedbackEditFragment
import com.talderex.book.reader.fragment.shelf.ReadingHistoryTabFragment
import com.talderex.book.reader.fragment.tab.AudioChannelTabFragment
import com.talderex.book.reader.fragment.tab.ChannelTabFragment
import com.talderex.book.reader.fragment.tab.GroupedChartsContainerFragment
import com.talderex.book.reader.fragment.tab.IndexChannelFragment
import com.talderex.book.reader.fragment.tab.MembershipRecordTabFragment
import com.talderex.book.reader.fragment.tab.OriginalIndexTabFragment
import com.talderex.book.reader.fragment.workslist.WorksListFragmentDispatcher
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.UriUtils
import java.util.UUID
import kotlin.jvm.JvmStatic

/**
 * Keeps no state between calls, so openUri can be called repeatedly and in any order without
 * setup.
 */
object UriOpenHelper {
    /**
     * Lets Java callers invoke openUri as a static method instead of going through the object's
     * INSTANCE field.
     */
    @JvmStatic
    fun openUri(helper: PageOpenHelper, uri: Uri): Boolean {
        // Logs before the type lookup, so URIs that end in the else branch are logged too.
        DebugHelper.saveDebuggingLog("openuri ${uri}")
        // Kotlin's when checks branches top to bottom and runs only the first match. If an AppUri
        // constant below has the same value as an earlier literal, the earlier branch wins.
        // uriType is reused inside some branches, such as the page-path choice and AccountEvent.
        val uriType = AppUri.getType(uri)
        when (uriType) {
            // recognised, but nothing is opened
            1, 2 -> {}
            // Types 3 and 31 lead to the same screen, with no arguments read from the URI.
            3, 31 -> SubscribedColumnFragment().showAsActivity(helper)
            // A missing code parameter becomes an empty string, so the constructor never receives
            // null.
            4 -> RedeemFragment(getStrParam(uri, "code") ?: "").showAsActivity(helper)
            5 -> AccountBalanceFragment().showAsActivity(helper)
            // Each id goes through getIntId(uri, name). For example, works is read from ?works=
            // first, then from ?id=, then from the path segment after "works". prompt_own is true
            // only when promptDownload is "true", ignoring case.
            6 -> PurchaseFragment().withArguments(
                    "works_id" to getIntId(uri, "works"),
                    "chapter_id" to getIntId(uri, "chapter"),
                    "pack_id" to getIntId(uri, "gift_pack"),
                    "prompt_own" to getBooleanParam(uri, "promptDownload")
                ).showAsActivity(helper)
            7 -> CouponListFragment().showAsActivity(helper)
            // Switches HomeActivity to the tab named "MINE" instead of pushing a new page.
            8 -> HomeActivity.showTab(helper, "MINE")
            // recognised, but nothing is opened
            10 -> {}
            // type and channel are bound as they come from the query, including null when absent.
            16 -> OriginalIndexTabFragment().bindArgument("key_type", getStrParam(uri, "type"))
                .bindArgument("key_channel", getStrParam(uri, "channel"))
                .showAsActivity(helper)
            // Passes the fragment class rather than an instance, leaving construction to
            // HomeActivity.
            11 -> HomeActivity.showHomeEnsuringLogin(helper, BookStoreFragment::class.java)
            // Four types share one profile route. The id comes from ?id= or, failing that, from
            // the path segment after the first one.
            100, 98, 97, 99 -> ProfileActivity().from(helper).open(getIntId(uri))
            108 -> ProfileActivity().from(helper).openBundleProfile(getIntId(uri))
            101, 102 -> ProfileActivity().from(helper).openWithLegacyColumnId(getIntId(uri))
            // Copies two flags into arguments and strips them from a copy of the URI before
            // WorksFilter.fromUri builds the filter from what remains.
            200 -> WorksListFragmentDispatcher().also {
                val args = Bundle()
                args.putBoolean(WorksListFragmentDispatcher.KEY_IS_VIP_FILTER, getBooleanParam(uri, "vip_can_read"))
                var filterUri = uri.removeQuery(WorksListFragmentDispatcher.KEY_IS_VIP_FILTER)
                // Without this check, a missing disable_search would be written as false. With it,
                // the key stays unset and the fragment can tell "absent" apart from "false".
                if (hasParam(uri, "disable_search")) {
                    args.putBoolean(WorksListFragmentDispatcher.KEY_DISABLE_SEARCH, getBooleanParam(uri, "disable_search"))
                    filterUri = filterUri.removeQuery("disable_search")
                }
                // Uses filterUri, not uri, so the keys removed above do not reach the filter.
                args.putParcelable(WorksListFragmentDispatcher.KEY_WORKS_FILTER, WorksFilter.fromUri(filterUri))      //WorksFilter is created by Uri
                it.arguments = args
            }.showAsActivity(helper)
            // Types 201 and 202 share this route, with the agent id taken from ?id= or from the
            // path.
            201, 202 -> WorksAgentFragment().also {
                val args = Bundle()
                args.putInt("key_agent_id", getIntId(uri))
                it.arguments = args
            }.showAsActivity(helper)
            // Types 203, 204 and 206 open something only when kind matches, ignoring case. The if
            // has no else, so with kind=foo nothing opens, yet openUri still returns true.
            203 -> if (StringUtils.equalsIgnoreCase(getStrParam(uri, "kind"), "star")) {
                StarAuthorTabFragment2().showAsActivity(helper)
            }
            204 -> if (StringUtils.equalsIgnoreCase(getStrParam(uri, "kind"), "rec")) {
                BiggieWorksListFragment().bindArgument(BiggieWorksListFragment.KEY_BIGGIE_ID, getIntId(uri)).showAsActivity(helper)
            }
            206 -> if (StringUtils.equalsIgnoreCase(getStrParam(uri, "kind"), "rec")) {
                BiggieRecWorksListFragment().bindArgument(BiggieRecWorksListFragment.KEY_BIGGIE_ID, getIntId(uri)).showAsActivity(helper)
            }
            // Opens the same list as type 204, but without checking kind.
            205 -> BiggieWorksListFragment().bindArgument(BiggieWorksListFragment.KEY_BIGGIE_ID, getIntId(uri)).showAsActivity(helper)
            // The rating id can come from the path. comment_id and works_id come only from the
            // query, and a missing one goes through StringUtils.toInt as null.
            103 -> ReviewDetailFragment()
                .bindArgument("key_rating_id", getIntId(uri))
                .bindArgument("key_comment_id", getIntParam(uri, "comment_id"))
                .bindArgument("key_works_id", getIntParam(uri, "works_id"))
                .showAsActivity(helper)
            // Attaches a ForcedLoginInterceptor before showing, so this editor's opening is routed
            // through that interceptor.
            110 -> ReviewEditFragment().withArguments("worksId" to getIntId(uri))
                .setShowInterceptor(ForcedLoginInterceptor(true))
                .showAsActivity(helper)
            // Uses show instead of showAsActivity, as do types 14, 15, 17, 506 and 508.
            112 -> CommentEditDialogFragment(getIntId(uri)).show(helper)
            113 -> WorksUgcFragment().withArguments("key_works_id" to getIntId(uri)).showAsActivity(helper)
            114 -> MembershipRecordTabFragment().showAsActivity(helper)
            115 -> LongReviewListFragment().showAsActivity(helper)
            // Fixes default_tab_index at 1, whereas the FOLLOW_SHIP_PAGE branch computes its index
            // from the query.
            109 -> CommentTabFragment().bindArgument(CommentTabFragment.KEY_WORKS_ID, getIntId(uri)).bindArgument("default_tab_index", 1).showAsActivity(helper)
            // Same fragment as type 103, but it is fed a legacy review id under a different key.
            104 -> ReviewDetailFragment().withArguments("key_legacy_review_id" to getIntId(uri)).showAsActivity(helper)
            // getId returns raw text without parsing, so a non-numeric id reaches the fragment
            // unchanged. The two secondary ids come only from the query.
            105 -> AnnotationDetailFragment().also {
                val args = Bundle()
                args.putString(AnnotationDetailFragment.KEY_ANNOTATION_ID_OR_UUID, getId(uri))
                args.putInt(AnnotationDetailFragment.KEY_COMMENT_ID, getIntParam(uri, "comment_id"))
                args.putInt(AnnotationDetailFragment.KEY_WORKS_ID, getIntParam(uri, "works_id"))
                it.arguments = args
            }.showAsActivity(helper)
            // Types 106 and 107 share this route. The vip flag is true only for "true", ignoring
            // case, and the channel and source strings may be null.
            106, 107 -> WorksKindFragment().bindArgument(WorksKindFragment.KEY_VIP_STORAGE, getBooleanParam(uri, "vip_can_read"))
                .bindArgument(WorksKindFragment.KEY_DEFAULT_ROOT_SELECTED_CHANNEL, getStrParam(uri, WorksKindFragment.KEY_DEFAULT_ROOT_SELECTED_CHANNEL))
                .bindArgument("source", getStrParam(uri, "source"))
                .showAsActivity(helper)
            300 -> ProfileActivity().from(helper).openEBookProfile(getIntId(uri, "ebook"))
            301 -> ProfileActivity().from(helper).openWithLegacyColumnId(getIntId(uri, "column"))
            // Each of the three ids is resolved separately by getIntId(uri, name). With only ?id=5
            // in the query, works, column and chapter all resolve to 5.
            302 -> ReaderOpenDelegate.openReader(getIntId(uri, "works"), getIntId(uri, "column"), getIntId(uri, "chapter"), helper)
            310 -> ProfileActivity().from(helper).openEssayProfile(getIntId(uri, "essay"))
            // The rebate id is passed as the raw path segment after "rebate_event", not as a
            // number.
            801 -> RebateEventFragment().bindArgument(RebateEventFragment.KEY_REBATE_ID, UriUtils.getPathSegmentNextTo(uri, "rebate_event")).showAsActivity(helper)
            // Both ids come only from the query, so a missing one becomes whatever
            // StringUtils.toInt gives for null.
            400 -> GiftPackCreateFragment().withArguments(
                "eventId" to getIntParam(uri, "event_id"),
                "worksId" to getIntParam(uri, "works_id")
            ).showAsActivity(helper)

            // A positive numeric id takes precedence. Otherwise a hash code is looked for in
            // ?code= and then after the "pack" segment. For example, ?id=0&code=ab opens by hash
            // code "ab".
            401 -> {
                val packId = getIntId(uri)
                if (packId > 0) {
                    GiftPackDetailFragment().bindArgument(GiftPackDetailFragment.KEY_PACK_ID, packId).showAsActivity(helper)
                } else {
                    var code = getStrParam(uri, "code")
                    if (StringUtils.isEmpty(code)) {
                        code = UriUtils.getPathSegmentNextTo(uri, "pack")
                    }
                    if (StringUtils.isNotEmpty(code)) {
                        GiftPackDetailFragment().bindArgument(GiftPackDetailFragment.KEY_HASH_CODE, code).showAsActivity(helper)
                    } else {
                        // This is the one path in this branch that reports the URI as not handled.
                        return false
                    }
                }
            }
            402 -> {
                // getUuid throws when the text is missing or not a valid UUID. The catch-all turns
                // either case into false instead of an exception reaching the caller.
                val uuid = try {
                    getUuid(uri)
                } catch (e: Exception) {
                    return false
                }
                GiftDetailFragment().withArguments("uuid" to uuid).showAsActivity(helper)
            }
            403 -> GiftFragment().showAsActivity(helper)
            // The feedback id comes from ?id= or the path, and is stored as an Int argument.
            502 -> FeedbackDetailFragment().also {
                val args = Bundle()
                args.putInt(FeedbackDetailFragment.KEY_FEEDBACK_ID, getIntId(uri))
                it.arguments = args
            }.showAsActivity(helper)
            500 -> FeedbackEditFragment().showAsActivity(helper)
            501 -> FeedbackListFragment().showAsActivity(helper)
            503 -> WishListFragment().showAsActivity(helper)
            // Types 504 and 505 both open the purchase record screen.
            504 -> PurchaseRecordFragment().showAsActivity(helper)
            505 -> PurchaseRecordFragment().showAsActivity(helper)
            // The works id falls back from ?works= to ?id= to the segment after "works".
            506 -> VoteAndDonateFragment(getIntId(uri, "works")).show(helper)
            507 -> DonorListFragment().also {
                val args = Bundle()
                args.putInt(DonorListFragment.KEY_WORKS_ID, getIntId(uri, "works"))
                it.arguments = args
            }.showAsActivity(helper)
            // Both ids come only from the query. The page flag is set on the instance before the
            // arguments are attached.
            2001 -> {
                val worksId = getIntParam(uri, "works_id")
                val chapterId = getIntParam(uri, "chapter_id")

                DonationChartFragment().also {
                    it.setShouldBeConsideredAsAPage(true)
                }
                    .withArguments(DonationChartFragment.KEY_WORKS_ID to worksId,
                        DonationChartFragment.KEY_CHAPTER_ID to chapterId)
                    .showAsActivity(helper)
            }
            700 -> DoubanAccountOperationFragment().showAsActivity(helper)
            // The comparison is exact and case-sensitive, unlike getBooleanParam.
            // ?_ignore_interceptor=true returns false and opens nothing, while TRUE opens the
            // phone-binding screen.
            701 -> {
                val ignoreInterceptor = uri.getQueryParameter("_ignore_interceptor")
                if ("true" == ignoreInterceptor) {
                    Logger.d("ignore_interceptor")
                    return false
                }

                DoubanAccountOperationFragment().withArguments(
                    "action" to DoubanAccountOperationFragment.Action.BIND_PHONE
                ).showAsActivity(helper)
            }
            // user_id is passed as a String and may be null.
            746 -> {
                DoubanAccountOperationFragment().withArguments(
                    "action" to DoubanAccountOperationFragment.Action.LOGIN_VERIFY_PHONE,
                    "userId" to getStrParam(uri, "user_id")
                ).showAsActivity(helper)
            }
            800 -> {
                NewbieInterestsListFragment().showAsActivity(helper)
            }
            // The tab comes from ?name= or the segment after the first path segment, plus an
            // optional tab_name.
            900 -> HomeActivity.showTab(helper, getName(uri), getStrParam(uri, "tab_name"))
            // The id source depends on whether getIntId(uri, "chapter") finds a positive value.
            // The else path reads works_id or the second path segment as text and converts it with
            // StringUtils.toInt.
            901 -> if (getIntId(uri, "chapter") > 0) {
                DiscussionListFragment().bindArgument(DiscussionListFragment.KEY_WORKS_ID, getIntId(uri, "chapter"))
                    .bindArgument(DiscussionListFragment.KEY_COMMENT_ID, getIntId(uri, "comment_id")).showAsActivity(helper)
            } else {
                DiscussionListFragment().bindArgument(DiscussionListFragment.KEY_WORKS_ID, StringUtils.toInt(getWorksId(uri)))
                    .bindArgument(DiscussionListFragment.KEY_COMMENT_ID, getIntId(uri, "comment_id"))
                    .showAsActivity(helper)
            }
            // A missing or empty url returns false, so the caller can treat the URI as not
            // handled.
            1000 -> {
                var url = uri.getQueryParameter("url")

                if (StringUtils.isEmpty(url)) {
                    return false
                }

                if (uri.queryParameterNames.size > 1) {
                    // the url value may hold an unescaped '&', so take everything after "url="
                    try {
                        url = uri.toString().split("url=".toRegex()).run {
                            this[1].replaceFirst("&".toRegex(), "?")
                        }
                        url = Uri.decode(url)
                    } catch (e: Exception) {
                        Logger.ec(e)
                    }
                }

                // The result comes from the web view opener, not from the final return true.
                return helper.preferInternalWebView().open(url)
            }

            // Types 1001 and 0 open the ref URI in a web view when it has a non-empty path.
            // Otherwise they start HomeActivity from the application context, which needs
            // FLAG_ACTIVITY_NEW_TASK because that context is not an Activity.
            1001, 0 -> {
                val ref = uri.getQueryParameter("ref")
                if (StringUtils.isNotEmpty(ref)) {
                    val refUri = Uri.parse(ref)
                    if (!UriUtils.isPathEmpty(refUri)) {
                        return helper.preferInternalWebView().open(refUri)
                    }
                }
                val intent = Intent(App.get(), HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.get().startActivity(intent)
            }

            // Opens the ebook profile for a positive id. Otherwise it falls back to launching
            // HomeActivity as a new task, as types 1001 and 0 do.
            1002 -> {
                val ebookId = getIntId(uri, "ebook")
                if (ebookId > 0) {
                    ProfileActivity().from(helper).openEBookProfile(ebookId)
                } else {
                    val intent = Intent(App.get(), HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    App.get().startActivity(intent)
                }
            }

            // The url parameter is joined to the web path by AppUri.withWebPath, then decoded and
            // reparsed. If url contains "reader/column" in any case, the reader opens with ids
            // from the rebuilt URI. Otherwise the web view's result is returned.
            1003 -> {
                val url = getStrParam(uri, "url")
                val doubanUri = Uri.parse(Uri.decode(AppUri.withWebPath(url).toString()))
                if (!StringUtils.containsIgnoreCase(url, "reader/column")) {
                    return helper.preferInternalWebView().open(doubanUri)
                } else {
                    ReaderOpenDelegate.openReader(getIntId(doubanUri, "works"), getIntId(doubanUri, "column"), getIntId(doubanUri, "chapter"), helper)
                }
            }

            // The works id is read as text via getWorksId and converted with StringUtils.toInt,
            // while the comment id comes from getIntId.
            111 -> ChapterIndexFragment().bindArgument(DiscussionListFragment.KEY_WORKS_ID, StringUtils.toInt(getWorksId(uri)))
                .bindArgument(DiscussionListFragment.KEY_COMMENT_ID, getIntId(uri, "comment_id")).showAsActivity(helper)
            // getWorksId and getChapterId share the same path fallback. With no query and a second
            // segment of 42, both ids become 42.
            13 -> ChapterPurchaseFragment().bindArgument("key_works_id", StringUtils.toInt(getWorksId(uri)))
                .bindArgument("chapter_id", StringUtils.toInt(getChapterId(uri))).showAsActivity(helper)
            // Only the works id is passed, and the screen is shown with show rather than as its
            // own activity.
            14 -> PurchaseOriginalWorksBottomFragment()
                    .bindArgument("key_works_id", StringUtils.toInt(getWorksId(uri)))
                    .show(helper)

            1101 -> MyVoteFragment().showAsActivity(helper)
            1102 -> MineVoteRecordingFragment().showAsActivity(helper)

            1104 -> ReadingTimeDisplayFragment().showAsActivity(helper)

            // Same fragment and works id as type 506, restricted by onlyVote() before showing.
            508 -> VoteAndDonateFragment(getIntId(uri, "works")).onlyVote().show(helper)

            // The target is the works id; only when that resolves to exactly 0 is the ebook id
            // tried. Because getIntId already falls back to ?id=, the ebook lookup matters only
            // when ?id= is absent too. The chapter extra is read under "package".
            303,
            304 -> {
                val intent = Intent(App.get(), ReaderProxyActivity::class.java)
                        .also {
                            var targetId = getIntId(uri, "works")
                            if (targetId == 0) {
                                targetId = getIntId(uri, "ebook")
                            }
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            it.putExtra(ReaderProxyActivity.M_BOOK_ID_EXTRA, targetId)
                                .putExtra(ReaderProxyActivity.CHAPTER_TO_SHOW_EXTRA, getIntId(uri, "package"))
                                .putExtra("referrer-source", helper.referrerSource)
                                .putExtra("dcm", helper.dcm)
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                // added above.
                App.get().startActivity(intent)
            }

            // recognised, but nothing is opened
            1105 -> {}
            // Switches HomeActivity to the "BOOKSHELF" tab.
            1109 -> HomeActivity.showTab(helper, "BOOKSHELF")
            1106 -> ReadingHistoryTabFragment().showAsActivity(helper)
            // The price is parsed to an Int, and the plan is passed as a possibly null String.
            15 -> VipPurchaseBottomFragment().bindArgument(VipPurchaseBottomFragment.KEY_PRICE, getIntParam(uri, "price"))
                    .bindArgument(VipPurchaseBottomFragment.KEY_VIP_PLAN, getStrParam(uri, "plan"))
                    .show(helper)
            1107 -> MemberCenterFragment().showAsActivity(helper)
            // Four types share this code and differ only in pagePath. For example, 1116 gives
            // "ebook_index", 1132 gives "audio_chart", and 12 falls through to "original_index".
            12,
            1116,
            1108,
            1132 -> {
                val pagePath = if (1116 == uriType)
                                    "ebook_index"
                               else if (1108 == uriType)
                                    "vip_index"
                               else if (1132 == uriType)
                                    "audio_chart"
                               else
                                    "original_index"

                val type = getStrParam(uri, "type")
                val subtype = getStrParam(uri, "subtype")
                val taskChannel = getStrParam(uri, "channel")
                val tab = getStrParam(uri, "tab")
                // Channels in this list are treated like ebook channels when type is "single".
                val humanitiesChannels = arrayOf("social_science", "economics_management")

                // The check is exact and case-sensitive. A channel of "economics_management", or
                // any channel containing "ebook" such as "ebook_x", selects the ebook list. A null
                // channel makes the safe call yield null, which is not true, so
                // ChannelWorksListFragment is used. The ebook list is not given the tab.
                if ("single" == type) {
                    if (humanitiesChannels.contains(taskChannel) || taskChannel?.contains("ebook") == true) {
                        EbookWorksListFragment()
                                .bindArgument(ChannelWorksListFragment.KEY_PATH, pagePath)
                                .bindArgument(ChannelWorksListFragment.KEY_META_TYPE, type)
                                .bindArgument(ChannelWorksListFragment.KEY_TYPE, subtype)
                                .bindArgument(ChannelWorksListFragment.KEY_CHANNEL, taskChannel)
                                .showAsActivity(helper)
                    } else {
                        ChannelWorksListFragment()
                                .bindArgument(ChannelWorksListFragment.KEY_PATH, pagePath)
                                .bindArgument(ChannelWorksListFragment.KEY_META_TYPE, type)
                                .bindArgument(ChannelWorksListFragment.KEY_TYPE, subtype)
                                .bindArgument(ChannelWorksListFragment.KEY_CHANNEL, taskChannel)
                                .bindArgument(ChannelWorksListFragment.KEY_TAB_NAME, tab)
                                .showAsActivity(helper)
                    }
                } else {
                    // Any other type, including null, opens the tab container. Here type goes
                    // under KEY_TYPE and subtype under KEY_SUBTYPE, unlike the list branches,
                    // which use KEY_META_TYPE for type and KEY_TYPE for subtype.
                    ChannelTabFragment()
                            .bindArgument(ChannelTabFragment.KEY_PATH, pagePath)
                            .bindArgument(ChannelTabFragment.KEY_CHANNEL, taskChannel)
                            .bindArgument(ChannelTabFragment.KEY_TYPE, type)
                            .bindArgument(ChannelTabFragment.KEY_SUBTYPE, subtype)
                            .showAsActivity(helper)
                }
            }

            // Hands off to TestHelper without reading anything from the URI.
            50 -> TestHelper.onReceivedTestCommand()

            17 -> MemberShipManagerBottomFragment().show(helper)

            // Starts login through the helper and asks for RELOAD_OPENING_URL to be sent once
            // login completes.
            702 -> LoginDelegate.builder()
                .requestToSendAfterLogin(ArkRequestEvent.RELOAD_OPENING_URL)
                .build().performLogin(helper)

            18 -> AccountDepositFragment().showAsActivity(helper)

            // Both values come only from the query. The title is bound as a possibly null String.
            1110 -> {
                WorksConversationFragment()
                        .bindArgument(WorksConversationFragment.KEY_WORKS_ID, getIntParam(uri, "works_id"))
                        .bindArgument(WorksConversationFragment.KEY_WORKS_TITLE, getStrParam(uri, "title"))
                        .showAsActivity(helper)
            }

            // with_user is parsed with StringUtils.toInt.
            1117 -> {
                val userId = getIntParam(uri, "with_user")
                DouReadConversationFragment().withArguments(DouReadConversationFragment.KEY_USER_ID to userId)
                        .showAsActivity(helper)
            }

            // The tab name is passed through as text, or null when absent.
            1111 -> {
                MessageCenterTabFragment()
                        .bindArgument("current_tab", getStrParam(uri, "tab"))
                        .showAsActivity(helper)
            }

            1112 -> AgentCenterFragment().showAsActivity(helper)

            1113 -> AgentWorksListFragment().showAsActivity(helper)

            // getIntId(uri, "id") reads ?id= and then the segment after "id". If that is 0, the
            // lookup repeats with "origin", so ?origin=8 gives 8 when no id is found.
            1114 -> {
                val worksId = getIntId(uri, "id")
                val finalWorksId = if (worksId == 0) getIntId(uri, "origin") else worksId
                AgentWorksManageFragment()
                        .bindArgument("works_id", finalWorksId)
                        .bindArgument("column_id", getIntId(uri, "column"))
                        .bindArgument("works_title", getStrParam(uri, "title"))
                        .showAsActivity(helper)
            }

            // Both ids are looked up under their underscore names, with the usual ?id= and path
            // fallback.
            1115 -> EditorActivity().from(helper).openEditor(
                    getIntId(uri, "column_id"),
                    getIntId(uri, "chapter_id")
            )

            // Opens nothing itself. It posts an AccountEvent carrying the type and URI for
            // subscribers, and returns true whether or not anyone handles it.
            705,
            706,
            707,
            708,
            709,
            710,
            711,
            704,
            714,
            715,
            716,
            717,
            718,
            740,
            703,
            712,
            713,
            743,
            744,
            745 -> EventBusUtils.post(AccountEvent(uriType, uri))

            // Same event as the group above, with the session query value added.
            742 ->  EventBusUtils.post(AccountEvent(uriType, uri, getStrParam(uri, "session")))

            // Posts a close request instead of opening a page.
            999 -> EventBusUtils.post(ArkRequestEvent.CLOSE_WEBVIEW)

            // The works id is read with "id" as the name: first ?id= and then the segment after
            // "id".
            207 -> BundleListFragment().bindArgument(BundleListFragment.KEY_WORKS_ID, getIntId(uri, "id")).showAsActivity(helper)

            // Passes the whole URI string, run through AppUri.doNotIntercept, as the page URL.
            902 -> {
                WorksRecommendWebFragment().withArguments("key_url" to AppUri.doNotIntercept(uri.toString()))
                        .showAsActivity(helper)
            }

            // Builds the detail URL from the id and lets the fragment's own open helper show it.
            903 -> {
                WorksRecommendWebFragment.open(WorksRecommendWebFragment.URL_RECOMMEND_DETAIL(getIntId(uri, "id")), helper = helper)
            }

            // Uses the package id as the book id and passes the referrer sources, but not dcm as
            // types 303 and 304 do. It needs NEW_TASK because it is launched from the application
            // context.
            2000 -> {
                val intent = Intent(App.get(), ReaderProxyActivity::class.java)
                        .also {
                            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            it.putExtra(ReaderProxyActivity.M_BOOK_ID_EXTRA, getIntId(uri, "package"))
                                .putExtra("__source", helper.sourceApplicationReferrer)
                                .putExtra("referrer-source", helper.referrerSource)
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                App.get().startActivity(intent)
            }

            904 -> {
                // Gives the whole URI to the constructor, leaving parsing to the fragment.
                GroupedChartsContainerFragment(uri).showAsActivity(helper)
            }

            // The choice is made when the call happens, from userRepo.isDoubanUser().
            19 -> {
                if (userRepo.isDoubanUser())
                    AccountSecureFragment().showAsActivity(helper)
                else
                    UserNewProfileFragment().showAsActivity(helper)
            }
            // Builds a TAG-type filter from the id directly instead of parsing the URI into a
            // filter, as type 200 does.
            1118 -> {
                val intId = getIntId(uri)
                val builder = WorksFilter
                        .builder()
                        .type(WorksListType.TAG)
                        .id(intId)
                WorksListFragmentDispatcher().also {
                    val args = Bundle()
                    args.putParcelable(WorksListFragmentDispatcher.KEY_WORKS_FILTER, builder.build())
                    it.arguments = args
                }.showAsActivity(helper)
            }

            // The search text comes from ?q= and may be null.
            1119 -> StoreSearchFragment()
                    .withArguments("key_query_text" to getStrParam(uri, "q"))
                    .showAsActivity(helper)
            // The user id comes from ?id= or from the path segment after the first one.
            1120 -> UserHomePageFragment().withArguments(UserHomePageFragment.KEY_USER_ID to getIntId(uri)
            ).showAsActivity(helper)
            // Maps the type query to a tab index. A missing or unknown type leaves the index at 0.
            // The user id is always the signed-in user's from userRepo, not from the URI.
            AppUri.FOLLOW_SHIP_PAGE -> {
                var tabIndex = 0
                when (uri.getQueryParameter("type")) {
                    "followeesAuthors" -> tabIndex = 2
                    "followers"-> tabIndex = 1
                    "followees" -> tabIndex = 0
                }
                FollowerTabFragment().withArguments(FollowerTabFragment.KEY_USER_ID to userRepo.userId,
                    "default_tab_index" to tabIndex)
                    .showAsActivity(helper)
            }
            // The channel name is the path segment after "channel". key_type is an empty string,
            // the path is fixed at "original_index", and a fixed title is set.
            AppUri.INDEX_CHANNEL -> {
                val channel = UriUtils.getPathSegmentNextTo(uri, "channel")
                IndexChannelFragment().bindArgument("key_type", "")
                        .bindArgument("key_channel_name", channel)
                        .bindArgument("key_path", "original_index")
                        .setTitle("完本").showAsActivity(helper)
            }

            // Passes the full URI string, the fandom id, and the last path segment as the display
            // name.
            AppUri.FANDOM -> {
                FanfictionFandomsFragment().withArguments("fandom_uri" to uri.toString(),
                    "fandom_id" to getIntId(uri, "fandom"),
                    "fandom_name" to uri.lastPathSegment).showAsActivity(helper)
            }

            AppUri.FANDOM_INDEX -> {
                // Defaults to null when sort is absent, so the fragment receives a null sort.
                val sort = UriUtils.getStringQueryParameter(uri, "sort", null)
                FanfictionExploreFragment().withArguments(
                    "sort" to sort
                ).showAsActivity(helper)
            }

            AppUri.WORKS_HONORS -> {
                // The works id comes from ?id= or the path segment after the first one.
                val worksId = getIntId(uri)
                WorksHonorsListFragment().withArguments(WorksHonorsListFragment.KEY_WORKS_ID to worksId)
                    .showAsActivity(helper)
            }

            // Without user_token nothing opens, yet the method still returns true.
            AppUri.ACCOUNT_TRANSFER -> {
                val userToken = getStrParam(uri, "user_token")
                userToken?.let {
                    MigrateChoiceFragment.openAccountTransfer(it, helper)
                }
            }

            // can_create_chapter is true only when getIntId returns exactly 1. That lookup falls
            // back to ?id= and the path when the parameter itself is absent.
            AppUri.AGENT_WORKS_CHAPTER_MANAGE -> {
                val worksId = getIntId(uri, "id")
                ChapterSubmitTabFragment()
                    .bindArgument("works_id", worksId)
                    .bindArgument("column_id", getIntId(uri, "column_id"))
                    .bindArgument("works_title", getStrParam(uri, "title"))
                    .bindArgument("can_create_chapter", getIntId(uri, "can_create_chapter") == 1)
                    .showAsActivity(helper)
            }

            AppUri.ACCOUNT_SESSIONS -> SessionsManageFragment().showAsActivity(helper)

            // The contributor screen receives the id resolved from ?id= or the path.
            1130 -> {
                WorksContributorFragment().bindArgument("id", getIntId(uri)).showAsActivity(helper)
            }

            1131 -> {
                // Opens the audio channel tabs with no arguments from the URI.
                AudioChannelTabFragment().showAsActivity(helper)
            }

            // A missing or non-numeric audio_id becomes 0, so ?audio_id=abc gives 0. track_id
            // stays as raw text and may be null.
            1133 -> {
                val audioIdParam = uri.getQueryParameter("audio_id")
                val trackId = uri.getQueryParameter("track_id")
                val audioId = if(audioIdParam != null)
                    audioIdParam.toIntOrNull() ?: 0 else 0
                SpeechTabFragment(0, false, true, true, keepPlayerStatus = true, openPlayerNow = true, refreshPlayMode = true, audioId = audioId, trackId = trackId).showAsActivity(helper)
            }

            1134 -> {
                IndexChannelFragment().bindArgument("key_channel_name", "copyright").bindArgument("key_path", "")
                    .bindArgument("tab", HomeTabManager.TAB.ORIGINAL_HOME.tabName).bindArgument("key_recommend_param", 1)
                    .setTitle("版权")
                    .showAsActivity(helper)
            }

            else -> return false
       }

        // Reached by every branch that does not return early, including those that opened nothing.
        return true
    }

    /**
     * Returns ?id= when it is positive, and otherwise the integer UriUtils finds next to the first
     * path segment. Despite its name, lastSegment holds the first segment. ?id=7 gives 7 without
     * looking at the path.
     */
    private fun getIntId(uri: Uri): Int {
        val lastSegment = UriUtils.getFirstPathSegment(uri)
        var id = UriUtils.getIntQueryParameter(uri, "id")
        if (id <= 0) id = UriUtils.getIntPathSegmentNextTo(uri, lastSegment)
        return id
    }

    /**
     * Tries three sources in order, moving on whenever a value is not positive. For example,
     * ?works=0&id=9 gives 9, because 0 fails the first check.
     */
    private fun getIntId(uri: Uri, type: String): Int {
        var id = UriUtils.getIntQueryParameter(uri, type)
        if (id <= 0) id = UriUtils.getIntQueryParameter(uri, "id")
        if (id <= 0) id = UriUtils.getIntPathSegmentNextTo(uri, type)

        return id
    }

    /**
     * Text version of getIntId(uri). An empty or missing ?id= falls back to the path segment, and
     * the result may be null.
     */
    private fun getId(uri: Uri): String? {
        val lastSegment = UriUtils.getFirstPathSegment(uri)
        var id = uri.getQueryParameter("id")
        if (StringUtils.isEmpty(id)) id = UriUtils.getPathSegmentNextTo(uri, lastSegment)

        return id
    }

    /**
     * Same fallback as getId, but keyed on works_id, and it returns unparsed text.
     */
    private fun getWorksId(uri: Uri): String? {
        val lastSegment = UriUtils.getFirstPathSegment(uri)
        var worksId = uri.getQueryParameter("works_id")
        if (StringUtils.isEmpty(worksId)) worksId = UriUtils.getPathSegmentNextTo(uri, lastSegment)

        return worksId
    }

    /**
     * Uses the same path fallback as getWorksId, so without query values both can return the same
     * segment.
     */
    private fun getChapterId(uri: Uri): String? {
        val lastSegment = UriUtils.getFirstPathSegment(uri)
        var worksId = uri.getQueryParameter("chapter_id")
        if (StringUtils.isEmpty(worksId)) worksId = UriUtils.getPathSegmentNextTo(uri, lastSegment)

        return worksId
    }

    /**
     * UUID.fromString throws on null or malformed text, so callers must catch, as type 402 does.
     */
    private fun getUuid(uri: Uri): UUID {
        val lastSegment = UriUtils.getFirstPathSegment(uri)
        var giftUuid = uri.getQueryParameter("uuid")
        if (StringUtils.isEmpty(giftUuid)) {
            giftUuid = UriUtils.getPathSegmentNextTo(uri, lastSegment)
        }
        return UUID.fromString(giftUuid)
    }

    /**
     * Boolean.valueOf is true only for "true" in any case. null, "1" and "yes" all give false.
     */
    private fun getBooleanParam(uri: Uri, key: String): Boolean {
        val str = uri.getQueryParameter(key)
        return java.lang.Boolean.valueOf(str)
    }

    /**
     * An empty value counts as absent, so ?disable_search= returns false.
     */
    private fun hasParam(uri: Uri, key: String): Boolean {
        val str = uri.getQueryParameter(key)
        return !str.isNullOrEmpty()
    }

    private fun getStrParam(uri: Uri, key: String): String? {
        return uri.getQueryParameter(key)
    }

    /**
     * Passes a possibly null string to StringUtils.toInt, which decides the result for missing or
     * non-numeric input.
     */
    private fun getIntParam(uri: Uri, key: String): Int {
        val str = uri.getQueryParameter(key)
        return StringUtils.toInt(str)
    }

    /**
     * Reads ?name= first, and falls back to the segment after the first path segment when it is
     * empty or missing.
     */
    private fun getName(uri: Uri): String? {
        val lastSegment = UriUtils.getFirstPathSegment(uri)
        var name = uri.getQueryParameter("name")
        if (StringUtils.isEmpty(name))
            name = UriUtils.getPathSegmentNextTo(uri, lastSegment)

        return name
    }

    /**
     * Returns the raw open_in_reader query value, or null when it is absent.
     */
    private fun openInReader(uri: Uri) = uri.getQueryParameter("open_in_reader")

    /**
     * SOURCE retention keeps this annotation out of compiled classes, so it cannot be read at
     * runtime. Only its companion constant is usable from code.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Source {
        companion object {
            const val Frodo = "frodo"
        }
    }

}
