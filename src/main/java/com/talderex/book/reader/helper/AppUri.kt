/*
 * Turns the app's page links and some web links into integer page types through one UriMatcher,
 * and builds such links. getType is the only caller of the matcher. The link builders share
 * builder(), which fixes the scheme and the HOST authority and then appends path parts in order.
 * The codes 1121 to 1129 have names so callers can compare against them.
 */
package com.talderex.book.reader.helper

import android.content.UriMatcher
import android.net.Uri
import com.talderex.book.reader.constant.Host
import com.talderex.book.reader.extension.addAppUri
import com.talderex.book.reader.extension.addWebUri
import com.talderex.book.reader.util.ReaderUri

/**
 * The app's page links (ark://p/...) and the web pages it opens natively: builds them, and gives
 * the type code of a link that UriOpenHelper opens (UriMatcher.NO_MATCH, -1, for any other).
 */
object AppUri {
    /**
     * The authority of every link that builder() makes. It is also registered with a null path, so
     * a link with this authority and no path matches code 0.
     */
    const val HOST = "p"

    /** A query parameter set to "true" keeps a web page in the WebView instead of opening it natively. */
    const val KEY_IGNORE_INTERCEPTOR = "_ignore_interceptor"

    /**
     * These codes continue the 11xx run of the table, which has 1120 for people/# and 1130 for
     * contributors/#.
     */
    const val FOLLOW_SHIP_PAGE = 1121
    const val INDEX_CHANNEL = 1122
    const val FANDOM = 1123
    const val FANDOM_INDEX = 1124
    const val WORKS_HONORS = 1125
    const val ACCOUNT_TRANSFER = 1126
    const val AGENT_WORKS_CHAPTER_MANAGE = 1127
    const val ACCOUNT_SESSIONS = 1128
    const val STAND_BY_ME = 1129

    /**
     * The table is built on the first getType call with a non-null uri. Kotlin's default lazy is
     * synchronized, so threads that make that first call together still build it only once.
     */
    private val matcher by lazy {
        // match returns NO_MATCH (-1) for any link whose path matches none of the patterns below.
        UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(HOST, null, 0)
            // In UriMatcher, # matches one numeric segment and * matches any one segment. Several
            // paths share a code: works/# and works_profile both give 100, and works/#/discussion
            // and chapter/#/discussion both give 901.
            listOf(
                "home" to 1001, "subscribed_columns" to 3, "account/redeem" to 4, "account/balance" to 5,
                "purchase" to 6, "account/coupon" to 7, "mine" to 8, "store" to 11, "original_index" to 12,
                "chapter_purchase/#" to 13, "purchase_original/#" to 14, "vip_purchase" to 15, "original" to 16,
                "membership_manage" to 17, "account/deposit" to 18, "account/secure" to 19, "test" to 50,
                "works/#" to 100, "works_profile" to 100, "column/#" to 101, "review/#" to 103,
                "legacy_review/#" to 104, "annotation/*" to 105, "works_kind" to 106, "bundle/#" to 108,
                "works/#/comments" to 109, "works/#/review_create" to 110, "works/#/toc" to 111,
                "works/#/comment_create" to 112, "ugc/#" to 113, "membership/record" to 114,
                "long_reviews" to 115, "works_list" to 200, "agent/#" to 201, "authors" to 203,
                "biggie/#" to 205, "biggie/#/rec" to 206, "bundle_list" to 207, "ebook/#" to 300,
                "reader" to 304, "essay/#" to 310, "gift_pack/create" to 400, "gift_pack/#" to 401,
                "pack/*" to 401, "gift/*" to 402, "gifts" to 403, "feedback_create" to 500, "feedback" to 501,
                "feedback/#" to 502, "wishlist" to 503, "purchase_record" to 504, "works/#/vote_donate" to 506,
                "works/#/donors" to 507, "works/#/vote" to 508, "account/manage" to 700,
                "account/bind_phone" to 701, "login" to 702, "account/verify_phone" to 746,
                "newbie/interests" to 800, "rebate_event/*" to 801, "tab/*" to 900, "works/#/discussion" to 901,
                "chapter/#/discussion" to 901, "works_recommend" to 903, "charts" to 904, "close_webview" to 999,
                "web" to 1000, "ebook_home" to 1002, "web_path" to 1003, "vote_mine" to 1101,
                "vote_recording" to 1102, "reading_time" to 1104, "reading_history" to 1106, "membership" to 1107,
                "vip" to 1108, "bookshelf" to 1109, "works_message" to 1110, "message_center" to 1111,
                "agent_center" to 1112, "agent_center/works" to 1113, "agent_center/works_manage" to 1114,
                "editor" to 1115, "ebook_index" to 1116, "conversation" to 1117, "tag/#" to 1118, "search" to 1119,
                "people/#" to 1120, "follow" to FOLLOW_SHIP_PAGE, "channel/*" to INDEX_CHANNEL,
                "fandom/#/*" to FANDOM, "fandoms" to FANDOM_INDEX, "works/#/honors" to WORKS_HONORS,
                "account/transfer" to ACCOUNT_TRANSFER, "agent_center/chapters" to AGENT_WORKS_CHAPTER_MANAGE,
                "account/sessions" to ACCOUNT_SESSIONS, "contributors/#" to 1130, "audio_channel" to 1131,
                "audio_chart" to 1132, "player" to 1133, "copyright" to 1134, "package/#" to 2000,
                "donation_chart" to 2001
            ).forEach { (path, code) -> addAppUri(path, code) }
            // Web pages that have a native page of their own.
            listOf(
                "works/#" to 100, "column/#" to 301, "ebook/#" to 300, "reader/column/#/chapter/#" to 302,
                "reader/ebook/#" to 303, "essay/#" to 310, "people/#" to 1120, "works_recommend" to 902,
                "works_recommend/#" to 902, "charts/*" to 904
            ).forEach { (path, code) -> addWebUri(path, code) }
        }
    }

    /**
     * Each argument's toString() becomes one encoded path segment, in order. For example,
     * builder("works", 12) gives the path /works/12 under ReaderUri.SCHEME and HOST.
     */
    private fun builder(vararg paths: Any): Uri.Builder =
        Uri.Builder().scheme(ReaderUri.SCHEME).authority(HOST).apply { paths.forEach { appendPath(it.toString()) } }

    /**
     * A null uri returns NO_MATCH without building the table. Any other uri gets the code
     * registered for its path, or -1.
     */
    @JvmStatic
    fun getType(uri: Uri?): Int = if (uri == null) UriMatcher.NO_MATCH else matcher.match(uri)

    /** ark://p/works/12 */
    @JvmStatic
    fun worksProfile(worksId: Int): Uri = builder("works", worksId).build()

    /** ark://p/reader?works=12&package=3: the reader, at the chapter (package) when one is given. */
    @JvmStatic
    @JvmOverloads
    fun reader(worksId: Int, chapterId: Int = 0): Uri = builder("reader").appendQueryParameter("works", worksId.toString())
        .apply { if (chapterId > 0) appendQueryParameter("package", chapterId.toString()) }.build()

    /**
     * The path essay/<id> fits the essay/# pattern, which the table lists with 310.
     */
    @JvmStatic
    fun essayReader(essayId: Int): Uri = builder("essay", essayId).build()

    @JvmStatic
    fun agent(agentId: Int): Uri = builder("agent", agentId).build()

    /** The works' own notes and reviews. */
    @JvmStatic
    fun ugc(worksId: Int): Uri = builder("ugc", worksId).build()

    /**
     * Uri.Builder encodes each query value, so a title containing & or = stays a single parameter.
     * The ids are written in decimal, for example works_id=12.
     */
    @JvmStatic
    fun worksMessage(worksId: Int, title: String?, messageId: Int): Uri = builder("works_message")
        .appendQueryParameter("works_id", worksId.toString()).appendQueryParameter("title", title)
        .appendQueryParameter("message_id", messageId.toString()).build()

    /**
     * For example, purchaseVip(30, 2) gives vip_purchase?price=30&plan=2. That path is listed in
     * the table with 15.
     */
    @JvmStatic
    fun purchaseVip(price: Int, plan: Int): Uri = builder("vip_purchase")
        .appendQueryParameter("price", price.toString()).appendQueryParameter("plan", plan.toString()).build()

    @JvmStatic
    fun manageVipRenew(): Uri = builder("membership_manage").build()

    /** A page of the reader's web site: withWebPath("people", 12) is https://{web host}/people/12. */
    @JvmStatic
    fun withWebPath(vararg paths: Any?): Uri = Uri.Builder().scheme("https").authority(Host.webHost)
        .apply { paths.forEach { if (it != null) appendPath(it.toString()) } }.build()

    /** [url] marked to load in the WebView rather than open the native page its link names. */
    @JvmStatic
    fun doNotIntercept(url: String?): String? = url?.let {
        Uri.parse(it).buildUpon().appendQueryParameter(KEY_IGNORE_INTERCEPTOR, "true").build().toString()
    }
}
