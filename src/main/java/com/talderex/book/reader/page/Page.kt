/*
 * Gathers the app's page destinations, each a PageInfo subclass or singleton object whose URI is
 * fixed when it is constructed. Most entries build one path string from a literal and their
 * constructor arguments, and PageInfo.pageUri later turns that path into a full URI. Some entries
 * also pass a separate route string and a numeric uriId, or an extra string map, to the other
 * PageInfo parameters. Entries declared as object are single shared instances with a constant
 * path, while class entries produce a new instance on each construction.
 */
package com.talderex.book.reader.page

object Page {

    class About : PageInfo("/about")

    class AccountBalance : PageInfo("/account/balance")
    class AccountBalanceCharge : PageInfo("/account/balance/charge")
    class AccountSetting : PageInfo("/account/settings")

    class AgentCenter(agentId: Int) : PageInfo("/agent/$agentId")
    class AgentWorksData(worksId: Int) : PageInfo("/works_statistics/$worksId")
    class AgentWorksList(agentId: Int) : PageInfo("/agent/${agentId}/articles")

    class Annotation(annotationId: String) : PageInfo("/annotation/$annotationId")
    class Annotations(worksId: Int) : PageInfo("/works/$worksId/annotations")
    class Announcement : PageInfo("/announcements")

    object Audio : PageInfo("audio_index/audio")
    /**
     * The caller's string is appended after "?" as it stands, so it must already be a formatted
     * query such as "a=1&b=2".
     */
    class AudioChannel(params: String) : PageInfo("audio_index/audio_xmly?${params}")

    class Author(authorId: Int) : PageInfo("/author/$authorId")

    /**
     * Also slash-less, which gives the same pageUri shape as a path that starts with "/".
     */
    class BlockList : PageInfo("settings/people/blocklist")
    class BookPlayer(worksId: Int) : PageInfo("/player/$worksId")

    class Cart : PageInfo("/cart")
    /**
     * The caller's URI becomes the raw page URI, while the route is fixed to "works_kind" and the
     * id to 106.
     */
    class Categories(pageUri: String) : PageInfo(
            rawPageUri = pageUri,
            routeUri = "works_kind",
            uriId = 106,
    )
    class ChaptersPurchase(worksId: Int) : PageInfo("/purchase_chapters/$worksId")
    /**
     * The same caller string serves as both the raw URI and the route.
     */
    class Charts(pageUri: String) : PageInfo(
            rawPageUri = pageUri,
            routeUri = pageUri,
            uriId = 904
    )
    class CommentPage(id: Int) : PageInfo("/chapter/$id/comments")
    class Comments(worksId: Int) : PageInfo("/works/$worksId/comments")
    class CreateFeedback : PageInfo("/feedbacks/new")
    class CreateGift(worksId: Int) : PageInfo("/gift/$worksId/new")

    class DonateHistory : PageInfo("/donate_history")
    class DonattionChart : PageInfo("/donation_chart")
    /**
     * A null userId is interpolated as the text "null", giving "/user_message?with_user=null".
     */
    class DouReadMessage(userId: Int?) : PageInfo("/user_message?with_user=${userId}")

    class EBook(name: String) : PageInfo("/ebooks/$name")
    /**
     * The route is fixed to "/ebook" whatever raw URI the caller passes.
     */
    class EBookWorksList(pageUri: String) : PageInfo(
            rawPageUri = pageUri,
            routeUri = "/ebook",
            uriId = 1116

    )
    class Editor(chapterId: Int) : PageInfo("editor/$chapterId")

    /**
     * The page string becomes the last path segment, so Follow(3, "x") holds "/people/3/x".
     */
    class Follow(userId: Int, page: String) : PageInfo("/people/$userId/$page")
    class Following : PageInfo("/mine/following")
    /**
     * The sort value is placed in the query unencoded.
     */
    class FanfictionExplore(sort: String) : PageInfo("/fanfiction/explore?sort=$sort")
    /**
     * The id or title is inserted as one path segment without encoding.
     */
    class FanfictionFandom(idOrTitle: String) : PageInfo("/fandom/$idOrTitle")

    class FeedbackDetail(feedback_id: Int) : PageInfo("/feedbacks/$feedback_id")
    class Feedbacks : PageInfo("/feedbacks")

    class GiftDetail(giftId: Int) : PageInfo("/gift/$giftId")

    object LibrarySimilar : PageInfo("/library_similar")
    class LikedEssay : PageInfo("/mine/liked_essay")
    class LongReviews : PageInfo("/long_reviews")

    object ManageAuthCharge : PageInfo("/settings/auto_charge")
    class MarkedReadingHistory : PageInfo("/mine/reading_history_marked")
    /**
     * Passes the same literal as raw URI and route, together with id 1107.
     */
    class MemberShip : PageInfo(
        rawPageUri = "/membership",
        routeUri = "/membership",
        uriId = 1107
    )
    class MemberShipShop : PageInfo("/membership/shop")

    object MembershipBenefit : PageInfo("/membership_benefit")
    class Mine : PageInfo("/mine")
    object MineComments : PageInfo("/mine/comments")
    class MineProfile : PageInfo("/mine/profile")
    class MineProfileUpdateNickName : PageInfo("/mine/profile/update_nickname")
    object MineReviews : PageInfo("/mine/reviews")
    object MineWorksRecommends : PageInfo("/mine/works_recommends")
    class MyBallots : PageInfo("/mine/ballots")
    /**
     * The trailing slash is kept and carried into pageUri.
     */
    class MyCoupons : PageInfo("/mine/coupons/")
    class MyFeedbacks : PageInfo("/mine/feedbacks")
    class MyGifts : PageInfo("/mine/gifts/")
    class MyNotes : PageInfo("/mine/notes")

    /**
     * Produces the same path as the MineWorksRecommends object, but as a class, so each
     * construction makes a new instance.
     */
    class MyWorksRecommends : PageInfo("/mine/works_recommends")

    class NotificationAgent : PageInfo("/notifications/agent")
    class NotificationC : PageInfo("/notifications/comments")
    class NotificationF : PageInfo("/notifications/follows")
    class NotificationInteraction : PageInfo("/notifications/interaction")
    class NotificationL : PageInfo("/notifications/likes")
    class NotificationNormal : PageInfo("/notifications/normal")
    object NotificationSetting : PageInfo("/notification_settings")

    /**
     * The caller's string is used whole; if it contains "://", pageUri returns it unchanged.
     */
    class Original(pageUri: String) : PageInfo(pageUri)
    /**
     * The route is fixed to "/original" and the id to 12.
     */
    class OriginalWorksList(pageUri: String) : PageInfo(
            rawPageUri = pageUri,
            routeUri = "/original",
            uriId = 12
    )

    class PeoplePreference(source: String) : PageInfo("/people/preference?source=$source")
    class Privacy : PageInfo("settings/people/privacy")
    /**
     * Unlike the other entries, the caller supplies all three of raw URI, route and id.
     */
    class Profile(pageUri: String, routeUri: String, uriId: Int) : PageInfo(pageUri, routeUri, uriId)
    class Purchase(id: Int) : PageInfo("/purchase/$id")
    class PurchaseHistory : PageInfo("/mine/purchased")
    class PurchaseRecordDetail(worksId: Int) : PageInfo("/mine/purchased/$worksId/detail")

    class Reader(worksId: Int) : PageInfo("/reader/$worksId")
    class ReadingHistory : PageInfo("/mine/reading_history")
    class ReadingRecommendations(worksId: Int) : PageInfo("/works/$worksId/reading_recommendations")
    class ReadingTime : PageInfo("/reading_time")
    class RebateEvent(rebateId: String) : PageInfo("/rebate_event/$rebateId")
    class RecommendDetail(recommendId: String) : PageInfo("/works_recommend/$recommendId")
    class Redeem : PageInfo("/mine/redeem/")
    class Review(reviewId: Int) : PageInfo("/review/$reviewId")
    class Reviews(worksId: Int) : PageInfo("/works/$worksId/reviews")

    class Scan : PageInfo("/scan")
    object Search : PageInfo("/search")
    /**
     * Arguments map in reverse order into the path, so ("cat", "5") holds
     * "/search/works/5/content?word=cat".
     */
    class SearchContentWorks(keyword: String, worksId: String) : PageInfo("/search/works/$worksId/content?word=$keyword")
    /**
     * The query order is tab, type, keyword; any null argument is written as "null".
     */
    class SearchResult(type: String?, keyword: String?, tab: String?) : PageInfo("/search?tab=${tab}&type=${type}&keyword=${keyword}")
    class SearchSuggestion(keyword: String) : PageInfo("/search/suggestion?keyword=$keyword")

    class SecureCenter : PageInfo("/account/settings/secure_center")
    class SetAppIcon : PageInfo("/settings/app_icons")
    class Setting : PageInfo("/settings")
    class Shelf : PageInfo("/bookshelf")
    class ShelfFolderDetail(folderId: Int) : PageInfo("/bookshelf/folder/$folderId")
    class ShelfFolders : PageInfo("/bookshelf/folders")
    /**
     * The extra map is never null here; it is empty when no referrer source is given.
     */
    class Splash(referrerSource: String?) : PageInfo(
            "/splash",
            extra = mutableMapOf<String, String>().also {
                // The "referrer-source" key is added only for a non-null source, so readers of
                // extra can test for the key.
                if (referrerSource != null) {
                    it["referrer-source"] = referrerSource
                }
            }
    )

    class Toc(worksId: Int) : PageInfo("/works/$worksId/chapters")

    class UserBookmark(worksId: Int) : PageInfo("/works/$worksId/my_bookmarks")
    class UserHomePage(userId: Int) : PageInfo("/user/$userId")
    class UserLibrary(userId: Int) : PageInfo("/people/$userId/library")
    class UserNotes(worksId: Int) : PageInfo("/works/$worksId/my_notes")
    class UserWorksRecommends(uid: String) : PageInfo("/user/${uid}/works_recommends")

    object VipEBook : PageInfo("/membership/ebook")
    object VipGiftHistory : PageInfo("/vip_gift_history")
    object VipHistory : PageInfo("/vip_history")
    object VipOriginal : PageInfo("/membership/original")
    /**
     * The route is fixed to "/vip" and the id to 1108.
     */
    class VipWorksList(pageUri: String) : PageInfo(
        rawPageUri = pageUri,
        routeUri = "/vip",
        uriId = 1108
    )

    /**
     * Intended for full URLs; because they contain "://", pageUri passes them through untouched.
     */
    class Web(url: String) : PageInfo(url)

    class WorksDraftList(worksId: Int) : PageInfo("/submit/column/$worksId/draft_chapters")
    /**
     * The works id sits under "/profile", not under "/works".
     */
    class WorksHonors(worksId: Int) : PageInfo("/profile/${worksId}/honors")
    /**
     * The extra map is passed through as given, including null, with route and raw URI both
     * supplied by the caller and id fixed at 200.
     */
    class WorksList(pageUri: String, routeUri: String, extra: Map<String, String>?) : PageInfo(
            rawPageUri = pageUri,
            routeUri = routeUri,
            uriId = 200,
            extra = extra
    )
    class WorksManage(worksId: Int) : PageInfo("/submit/column/$worksId")
    class WorksNonDraftList(worksId: Int) : PageInfo("/submit/column/$worksId/chapters")
    class WorksRecommend : PageInfo(
            rawPageUri = "/works_recommend",
            routeUri = "/works_recommend",
            uriId = 902
    )
    class WorksRecommends(worksId: Int) : PageInfo("/works/$worksId/works_recommends")
}
