package com.talderex.book.reader.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.contract.ColumnProfileContract
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.SignedInPages
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.host.texts
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.manager.WorksAgentManager
import com.talderex.book.reader.manager.WorksContributorManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.presenter.ColumnProfilePresenter
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.repo.TocRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.actionview.AddToCartActionView
import com.talderex.book.reader.view.bottom.ProfileBottomView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Collections
import java.util.Date

/**
 * ark://p/works/101 opens the works' profile with its title, author and price (its list in the refresh
 * layout) and similar works; its bottom bar's add to shelf puts the works on the shelf at the server; its TOC card opens the
 * chapters; its comments card opens the comments page, whose review and note tabs list the works' ones,
 * each opening its page; its header shows no empty card and a title that reads on the cover; its toolbar is the
 * page's action bar, whose cart adds the works to the wish list and whose back arrow leaves. Serial 201's profile
 * shows its honors row, its counts side by side and the rows after it (its readers' recommendations, an empty
 * comments card that says so). The first profile opened shows its guide, with its words, until its "I know". Its
 * gift page shows the works at its head, then the count with its unit, then 赠送. A serial's author line opens its
 * agent's page, a published works' author link its writer's: each heads its works with the author beside its avatar and its Follow. A followed
 * writer is listed among 关注的作者, and its row opens its page; a row lies on one line, and its Follow unfollows that
 * author (a writer, an agent) for good. A column profile's chapter load that brings an empty page ends the list's loading.
 * Its bottom bar's read button, bound again to limited works, counts down to their end.
 */
@RunWith(RobolectricTestRunner::class)
class WorksProfileTest {

    @Test
    fun theProfileShowsTheWorksAddsItToTheShelfAndOpensItsChaptersAndComments() {
        signIn()
        Thread { ShelfManager.removeFromShelf(101) }.apply { start(); join() }

        val profile = open("ark://p/works/101", ProfileActivity::class.java)
        val addToShelf = { profile.findViewById<View>(R.id.btn_add_to_shelf)?.takeIf { it.isShown } }
        // the bar shows at once, the header once its own answer is bound
        idleUntil { addToShelf() != null && texts(profile.window.decorView).containsAll(listOf("The Lighthouse Keeper", "作者 Mira Holt", "¥0.30")) }
        val shown = texts(profile.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("The Lighthouse Keeper", "作者 Mira Holt", "¥0.30")))
        assertTrue(shown.toString(), shown.none { "SmartRefreshLayout is empty" in it })
        // no empty card over the header, whose title reads on the cover's grey
        assertTrue(listOf(R.id.column_contest_card_view, R.id.column_writing_award_view, R.id.pre_rally_group).none { profile.findViewById<View>(it).isShown })
        assertTrue(ColorUtils.calculateContrast(profile.findViewById<View>(R.id.header_info).findViewById<TextView>(R.id.title).currentTextColor, Res.getColor(R.color.gray_black)) > 4.5)
        // a button a finger can see and tap
        assertTrue(addToShelf()!!.height >= 40.dp)
        addToShelf()!!.performClick()
        idleUntil { shelf().length() == 1 }
        assertEquals(101, shelf().getJSONObject(0).getInt("works_id"))
        // similar works and the comments' count come in answers of their own
        idleUntil { scrollTo(profile, "Gardens of Salt") != null }
        assertTrue(scrollTo(profile, "Gardens of Salt") != null)

        val toc = tap(profile, "目录")
        idleUntil { "Chapter 3: The Thaw" in texts(toc.window.decorView) }
        assertTrue(texts(toc.window.decorView).toString(),
            texts(toc.window.decorView).containsAll(listOf("Chapter 1: The Lamp", "Chapter 2: The Storm", "Chapter 3: The Thaw")))

        idleUntil { scrollTo(profile, "评论 (3)") != null }
        val comments = tap(profile, "评论 (3)")
        val listed = listOf("Review", "Annotation", "Slow, cold and warm at once.", "Two blinks: a signal?")
        idleUntil { texts(comments.window.decorView).containsAll(listed) }
        assertTrue(texts(comments.window.decorView).toString(), texts(comments.window.decorView).containsAll(listed))

        val review = tap(comments, "Slow, cold and warm at once.")
        idleUntil { "A winter well kept" in texts(review.window.decorView) }
        assertTrue(texts(review.window.decorView).toString(), "A winter well kept" in texts(review.window.decorView))
        val note = tap(comments, "Two blinks: a signal?")
        idleUntil { "Far out, a ship blinked twice." in texts(note.window.decorView) }
        assertTrue(texts(note.window.decorView).toString(), "Far out, a ship blinked twice." in texts(note.window.decorView))
    }

    @Test
    fun aSerialsProfileShowsItsHonorsAndTheRowsAfterThem() {
        signIn()
        val profile = open("ark://p/works/201", ProfileActivity::class.java)
        // the honors, comments and recommendations each come in an answer of their own
        idleUntil { "Night Train Stories" in texts(profile.window.decorView) && scrollTo(profile, "100 readers") != null }
        assertTrue(scrollTo(profile, "100 readers") != null)
        // its counts stand side by side, each over its label
        val counts = listOf("字数", "阅读", "收藏").map { find(profile.window.decorView, it)!! }
        assertTrue(counts.zipWithNext().all { (a, b) -> a.top == b.top && (a.parent as View).right <= (b.parent as View).left })
        // an empty comments card says so under its title
        idleUntil { scrollTo(profile, profile.getString(R.string.msg_no_reviews_for_works)) != null && find(profile.window.decorView, "评论 (0)") != null }
        val noReviews = scrollTo(profile, profile.getString(R.string.msg_no_reviews_for_works))!!
        assertTrue(noReviews.isShown && find(profile.window.decorView, "评论 (0)")!!.let { top(it) < top(noReviews) })
        // its author card under its title 作者
        idleUntil { scrollTo(profile, "作者") != null }
        val card = scrollTo(profile, "作者")!!.parent.parent as View
        assertTrue(top(card.findViewById(R.id.title)) < top(card.findViewById(R.id.author)))
        // the author beside its avatar, Follow at the row's end
        assertTrue(inARow(card.findViewById(R.id.avatar), card.findViewById(R.id.author), card.findViewById(R.id.subscribe_author_btn)))
        // its readers' recommendation card
        idleUntil { scrollTo(profile, "Each stop is a story; read them on a train.") != null }
        assertTrue(scrollTo(profile, "Each stop is a story; read them on a train.") != null)
    }

    @Test
    fun theFirstProfileShowsItsGuideWithItsWordsUntilConfirmed() {
        signIn()
        val profile = open("ark://p/works/102", ProfileActivity::class.java)
        val guide = { profile.window.decorView.findViewById<View>(R.id.guide_tips) }
        idleUntil { guide() != null }
        assertTrue(texts(guide()).toString(), texts(guide()).containsAll(listOf(profile.getString(R.string.guide_shelf_1), profile.getString(R.string.hint_i_know))))
        find(guide(), profile.getString(R.string.hint_i_know))!!.performClick()
        idleUntil { guide() == null }
        assertTrue(guide() == null)
    }

    @Test
    fun theToolbarsCartAddsToTheWishListAndItsBackArrowLeaves() {
        signIn()
        val profile = open("ark://p/works/101", ProfileActivity::class.java)
        // a profile opened by its id shows its fragment once the works is loaded
        idleUntil { profile.findViewById<RecyclerView>(R.id.list) != null }
        val toolbar = profile.findViewById<Toolbar>(R.id.toolbar)
        val cart = { views(toolbar).filterIsInstance<AddToCartActionView>().firstOrNull { it.isShown && it.hasOnClickListeners() } }
        // the header titles the toolbar as the list scrolls, once it has the works
        val list = profile.findViewById<RecyclerView>(R.id.list)
        idleUntil { cart() != null && "The Lighthouse Keeper" in texts(list) }
        list.scrollBy(0, 1)
        idleUntil { true }
        assertTrue(texts(toolbar).toString(), texts(toolbar).any { it == "出版" || it == "The Lighthouse Keeper" })
        cart()!!.performClick()
        val wished = { RestClient("wishlist", JSONArray::class.java).get().optJSONObject(0)?.getJSONArray("works_list")?.optJSONObject(0)?.getInt("id") }
        idleUntil { wished() == 101 }
        assertEquals(101, wished())
        views(toolbar).filterIsInstance<ImageButton>().first { it.drawable === toolbar.navigationIcon }.performClick()
        assertTrue(profile.isFinishing)
    }

    @Test
    fun theGiftPageShowsItsWorksAboveItsCountAndItsButton() {
        signIn()
        val profile = open("ark://p/works/101", ProfileActivity::class.java)
        idleUntil { profile.findViewById<RecyclerView>(R.id.list) != null }
        profile.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_gift, 0)
        val gift = SignedInPages.nextPage()
        idleUntil { texts(gift.window.decorView).containsAll(listOf("The Lighthouse Keeper", "Mira Holt")) }
        val (cover, title, author) = listOf(R.id.boxed_works, R.id.works_title, R.id.works_sub_title).map { gift.findViewById<View>(it) }
        val (count, unit, give) = listOf(R.id.quantity, R.id.unit, R.id.btn_create_gift_pack).map { gift.findViewById<TextView>(it) }
        // the works at the head, title before author, then the count with its 本 beside it, then 赠送
        assertTrue(top(cover) < top(title) && top(title) < top(author) && top(author) + author.height <= top(count))
        assertTrue(unit.text == "本" && at(unit).left >= at(count).right && at(unit).width() >= unit.paint.measureText("本") && at(unit).top < at(count).bottom && at(count).top < at(unit).bottom)
        assertTrue(give.text == "赠送" && top(count) + count.height <= top(give))
    }

    @Test
    fun aSerialsAuthorLineOpensItsAgentsPageWithItsWorksAndFollow() {
        signIn()
        val profile = open("ark://p/works/201", ProfileActivity::class.java)
        closeGuide(profile)
        idleUntil { authorLine(profile, "Tove Aram") != null }
        assertTrue(SignedInPages.tap(authorLine(profile, "Tove Aram")!!))
        val page = SignedInPages.nextPage()
        idleUntil { texts(page.window.decorView).containsAll(listOf("Tove Aram的作者主页", "Writes her stories on night trains.")) }
        assertTrue(texts(page.window.decorView).toString(), texts(page.window.decorView).containsAll(listOf("Tove Aram的作者主页", "Tove Aram")))
        // an author, not a publisher: no promotions block in the header
        assertTrue(!page.findViewById<View>(R.id.promotions).isShown)
        // its name beside its avatar, over its count, Follow at the row's end
        assertTrue(inARow(page.findViewById(R.id.agent_avatar), page.findViewById(R.id.agent_name), page.findViewById(R.id.btn_follow_agent)))
        val count = page.findViewById<TextView>(R.id.agent_publish_count)
        assertTrue(top(page.findViewById(R.id.agent_name)) < top(count) && count.layout.getEllipsisCount(0) == 0 && count.layout.getLineEnd(count.lineCount - 1) == count.text.length && count.text.endsWith("部作品"))
        followed(page, R.id.btn_follow_agent, "agents/502", true)
        // under the header, the works its agent puts out
        idleUntil { scrollTo(page, "Night Train Stories", android.R.id.list) != null }
        assertTrue(scrollTo(page, "Night Train Stories", android.R.id.list) != null && scrollTo(page, "The Lighthouse Keeper", android.R.id.list) == null)
        worksRow(page, "Night Train Stories", "在站与站之间讲述的短篇故事。")
    }

    @Test
    fun aPublishedWorksAuthorLinkOpensItsWritersPageWithItsWorksAndFollow() {
        signIn()
        val profile = open("ark://p/works/101", ProfileActivity::class.java)
        closeGuide(profile)
        idleUntil { authorLine(profile, "Mira Holt") != null }
        // a finger on the name, the link of the line "作者 Mira Holt"
        val line = authorLine(profile, "Mira Holt")!!
        val name = line.text.indexOf("Mira Holt") + 4
        SignedInPages.touch(line.rootView, at(line).left + line.layout.getPrimaryHorizontal(name) + line.totalPaddingLeft, at(line).top +
            line.layout.getLineForOffset(name).let { (line.layout.getLineTop(it) + line.layout.getLineBottom(it)) / 2f } + line.totalPaddingTop)
        val page = SignedInPages.nextPage()
        idleUntil { texts(page.window.decorView).containsAll(listOf("Mira Holt的作者主页", "Kept a lighthouse for nine winters.")) }
        assertTrue(texts(page.window.decorView).toString(), texts(page.window.decorView).containsAll(listOf("Mira Holt的作者主页", "Mira Holt")))
        // with no avatar, its initial in the avatar's place beside the name, over its count; Follow at the row's end
        val initial = page.findViewById<TextView>(R.id.name)
        assertTrue(initial.text == "M" && at(page.findViewById(R.id.name_bg)).contains(at(initial)))
        assertTrue(inARow(page.findViewById(R.id.name_bg), page.findViewById(R.id.contributor_name), page.findViewById(R.id.btn_follow_contributor)))
        assertTrue(top(page.findViewById(R.id.contributor_name)) < top(page.findViewById(R.id.contributor_publish_count)))
        followed(page, R.id.btn_follow_contributor, "contributor/601", true)
        followed(page, R.id.btn_follow_contributor, "contributor/601", false)
        // under the header, the works it wrote
        idleUntil { scrollTo(page, "The Lighthouse Keeper", android.R.id.list) != null }
        assertTrue(scrollTo(page, "The Lighthouse Keeper", android.R.id.list) != null && scrollTo(page, "Gardens of Salt", android.R.id.list) == null)
        worksRow(page, "The Lighthouse Keeper", "守塔人在一个漫长的冬天里数着过往的船。")
    }

    @Test
    fun aFollowedWriterIsListedAmongTheFollowedAuthorsAndItsRowOpensItsPage() {
        signIn()
        val writer = SignedInPages.openLink("ark://p/contributors/601")
        idleUntil { "Mira Holt的作者主页" in texts(writer.window.decorView) }
        followed(writer, R.id.btn_follow_contributor, "contributor/601", true)
        // 关注的作者, as the Mine tab's card header opens it; a finger on the writer's avatar
        val authors = SignedInPages.openLink("ark://p/follow?type=followeesAuthors")
        val avatar = { generateSequence<View>(SignedInPages.findText(authors, "Mira Holt")) { it.parent as? View }.firstNotNullOfOrNull { it.findViewById<View>(R.id.avatar) } }
        idleUntil { avatar()?.getGlobalVisibleRect(Rect()) == true }
        assertTrue(SignedInPages.tap(avatar()!!))
        val page = SignedInPages.nextPage()
        idleUntil { texts(page.window.decorView).containsAll(listOf("Mira Holt的作者主页", "Kept a lighthouse for nine winters.")) }
        assertTrue(texts(page.window.decorView).toString(), texts(page.window.decorView).containsAll(listOf("Mira Holt的作者主页", "Mira Holt")))
        idleUntil { scrollTo(page, "The Lighthouse Keeper", android.R.id.list) != null }
        assertTrue(scrollTo(page, "The Lighthouse Keeper", android.R.id.list) != null)
    }

    @Test
    fun aFollowedAuthorsRowUnfollowsThatAuthorAndItHoldsWhenTheListIsOpenedAgain() {
        signIn()
        Thread { WorksContributorManager.follow(601); WorksAgentManager.follow(502) }.apply { start(); join() }
        var authors = SignedInPages.openLink("ark://p/follow?type=followeesAuthors")
        val row = { name: String -> generateSequence<View>(SignedInPages.findText(authors, name)) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.follow) != null } }
        idleUntil { row("Mira Holt")?.isShown == true && row("Tove Aram")?.isShown == true }
        // the tabs' titles on one line; a row: the avatar, the name with its tag, then Follow at its end, side by side
        assertEquals(1, SignedInPages.views(authors.findViewById(R.id.view_pager_tab)).filterIsInstance<TextView>().single { it.isShown && it.text.toString() == "关注的作者" }.lineCount)
        val (avatar, name, tag, follow) = listOf(R.id.avatar, R.id.user_name, R.id.author_tag, R.id.follow).map { at(row("Tove Aram")!!.findViewById(it)) }
        assertTrue(avatar.right <= name.left && name.right <= tag.left && tag.right <= follow.left && listOf(name, tag, follow).all { it.top < avatar.bottom && avatar.top < it.bottom })
        // its Follow unfollows that author, a writer and an agent
        for ((shown, author) in listOf("Mira Holt" to "contributor/601", "Tove Aram" to "agents/502")) {
            assertTrue(SignedInPages.tap(row(shown)!!.findViewById(R.id.follow)))
            val confirm = { authors.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
                .flatMap(::views).filterIsInstance<TextView>().firstOrNull { it.text.toString().trim('\u200B') == "确定" } }
            assertTrue(SignedInPages.idleUntil { confirm() != null } && SignedInPages.tap(confirm()!!))
            idleUntil { row(shown)!!.findViewById<TextView>(R.id.follow).text.endsWith(authors.getString(R.string.btn_follow)) }
            assertTrue(!RestClient(author, JSONObject::class.java).get().getBoolean("is_followed"))
        }
        authors = SignedInPages.openLink("ark://p/follow?type=followeesAuthors")
        idleUntil { SignedInPages.findText(authors, "你还没有关注作者")?.isShown == true }
        assertTrue(SignedInPages.findText(authors, "Mira Holt") == null && SignedInPages.findText(authors, "Tove Aram") == null)
    }

    @Test
    fun aColumnsEmptyChapterPageEndsItsListLoading() {
        signIn()
        val calls = Collections.synchronizedList(mutableListOf<String>())
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ColumnProfileContract.View::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as ColumnProfileContract.View
        // works 301 has no chapters, so its first page is empty
        ColumnProfilePresenter(TocRepo.tocLister(301), view, 301).loadChapter(301)
        idleUntil { "hideRefreshPivot" in calls }
        assertTrue(calls.toString(), "notifyListLoadingEnd" in calls && "hideListBottomLoad" in calls)
    }

    @Test
    fun aReadButtonBoundAgainCountsDownToTheWorksNowBound() {
        signIn()
        val bar = ProfileBottomView(RuntimeEnvironment.getApplication())
        val freeFor = { seconds: Long -> BaseWorks().apply { limitedReading = BaseWorks.LimitedReading().apply {
            canRead = true; startTime = Date(0); endTime = Date(System.currentTimeMillis() + seconds * 1000) } } }
        bar.works = freeFor(10)
        // fetched again, its free reading now lasts a minute
        bar.works = freeFor(60)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(Res.getString(R.string.limited_reading_general), bar.btnRead.binding.buttonText.text.toString())
    }

    /** The shelf guide, which lies over a first profile, closed with its "I know". */
    private fun closeGuide(profile: Activity) {
        val guide = { profile.window.decorView.findViewById<View>(R.id.guide_tips) }
        idleUntil { guide() != null }
        SignedInPages.tap(find(guide(), profile.getString(R.string.hint_i_know))!!)
        idleUntil { guide() == null }
    }

    private fun authorLine(profile: Activity, name: String) =
        profile.findViewById<View>(R.id.header_info)?.findViewById<TextView>(R.id.author)?.takeIf { name in it.text.toString() }

    /** The author page's row of [title]: the title first, then its author and its [abstract]; no empty promotion label. */
    private fun worksRow(page: Activity, title: String, abstract: String) {
        val row = generateSequence(scrollTo(page, title, android.R.id.list)) { it.parent as? View }.first { it.id == R.id.root }
        assertTrue(texts(row).toString(), top(find(row, title)!!) < top(row.findViewById(R.id.author)) && top(row.findViewById(R.id.author)) < top(find(row, abstract)!!))
        assertTrue(texts(row).toString(), texts(row).none { it.startsWith("截止至") })
    }

    /** Each view shown after the one before it on the same row. */
    private fun inARow(vararg v: View) = v.all { it.isShown } && v.map { at(it) }.zipWithNext().all { (a, b) -> a.right <= b.left && a.top < b.bottom && b.top < a.bottom }

    /** Taps the author page's Follow button, which then says whether the author is followed, as the server keeps it, in a word that reads on its ground. */
    private fun followed(page: Activity, button: Int, author: String, follow: Boolean) {
        val shown = { page.findViewById<TextView>(button) }
        val says = { b: Boolean -> shown().text.endsWith(page.getString(if (b) R.string.btn_followed else R.string.btn_follow)) }
        assertTrue(says(!follow) && SignedInPages.tap(shown()))
        idleUntil { says(follow) }
        assertTrue(says(follow) && RestClient(author, JSONObject::class.java).get().getBoolean("is_followed") == follow)
        assertTrue(ColorUtils.calculateContrast(shown().currentTextColor, (shown().background.current as GradientDrawable).color!!.defaultColor) > 1.5)
    }

    /** The stand-in serves, the agreement is accepted and reader1001 is signed in. */
    private fun signIn() {
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
    }

    /** Scrolls the page's list (the profile's) until a view shows [text]. */
    private fun scrollTo(page: Activity, text: String, id: Int = R.id.list): View? {
        val list: RecyclerView? = page.findViewById(id)
        return (0 until (list?.adapter?.itemCount ?: 1)).firstNotNullOfOrNull { i ->
            list?.scrollToPosition(i)
            idleUntil { true }
            find(page.window.decorView, text)
        }
    }

    /** Taps the row showing [text] and opens the page the tap starts. */
    private fun tap(page: Activity, text: String): Activity {
        generateSequence(scrollTo(page, text)) { it.parent as? View }.first { it.isClickable }.performClick()
        var started: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        return Robolectric.buildActivity(GeneralFragmentActivity::class.java, started).setup().get()
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    private fun find(v: View, text: String): View? = if ((v as? TextView)?.text?.toString() == text) v else
        (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, text) }

    private fun shelf() = RestClient("library/filter", JSONArray::class.java).get()

    /** Opens the link as the system would (FacadeActivity), and the [page] it starts. */
    private fun open(uri: String, page: Class<out Activity>): Activity {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        var started: Intent? = null
        idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == page.name }?.also { started = it } != null }
        return Robolectric.buildActivity(page, started).setup().get()
    }
}
