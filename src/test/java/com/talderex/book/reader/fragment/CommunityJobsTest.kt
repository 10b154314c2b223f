/*
 * Drives the signed-in author's community pages under Robolectric: the vote-and-donate sheet with
 * its limit screen, the flower chart and its pay step, the fandom index and fandom pages, works
 * messages, and the drafts list with its editor. Each test opens a page by link, through
 * FacadeActivity, or by showing a fragment as an activity. It then waits with idleUntil for loaded
 * text before asserting on views, VoteRepo counts or started intents. The top and bottom helpers
 * give screen y-coordinates that the layout checks compare. Votes cast for works 201 carry into
 * later steps of the same test, so those steps depend on their order.
 */
package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.GeneralFragmentActivity
import com.talderex.book.reader.adapter.MultiTypeDiffableAdapter
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment
import com.talderex.book.reader.fragment.agentcenter.EditorActivity
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.view.DonatePriceView
import com.talderex.book.reader.view.VoteButtonsGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A vote cast on a works, its donors and the flower amount its sheet asks to pay, fandoms and messages, and the author's drafts, as the signed-in user (an author of the data set) does them. */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    /**
     * Runs before every test so each page opens signed in.
     */
    @Before
    fun signIn() = signInAsReader()

    @Test
    fun theFlowerTabShowsTheDonorsAndAVoteCastIsCounted() {
        // The settings page serves only as a host activity for the sheet.
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        val host = nextPage()
        // The sheet is built from works 201's current votes, read from VoteRepo.
        val sheet = VoteAndDonateFragment(201, VoteRepo.getVotes(201)).also { it.show(host.supportFragmentManager, "vote") }
        assertTrue(idleUntil { findText(sheet.dialog!!.window!!.decorView, "等 2 人送花") != null })
        val root = sheet.dialog!!.window!!.decorView
        // each flower amount reads as a number, its unit after it
        views(root).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        // A view whose price is null counts as 0 and is dropped, as is any view that is hidden.
        fun amounts() = views(root).filterIsInstance<DonatePriceView>().filter { it.isShown && (it.price ?: 0) > 0 }
        assertTrue(idleUntil { amounts().size == 4 })
        // Each unit text's left edge must lie right of its price text's left edge; the
        // getLocationOnScreen references fill the arrays passed through also.
        assertTrue(amounts().all { IntArray(2).also(it.customText!!::getLocationOnScreen)[0] > IntArray(2).also(it.priceText!!::getLocationOnScreen)[0] })
        views(root).filterIsInstance<TabLayout>().first().getTabAt(0)!!.select()
        assertTrue(idleUntil { views(root).any { it.id == R.id.bt_vote_confirm } })
        // Selects choice 1 directly on the group, then confirms.
        views(root).filterIsInstance<VoteButtonsGroup>().first().currentSelect = 1
        views(root).first { it.id == R.id.bt_vote_confirm }.performClick()
        // Waits on the repository rather than the sheet, then checks the second count as soon as
        // the first has changed.
        assertTrue(idleUntil { VoteRepo.getVotes(201).left_count == 2 })
        assertEquals(1, VoteRepo.getVotes(201).can_be_voted_count)

        // The vote page must show 1 as today's used votes, which means the vote just cast was
        // counted.
        MyVoteFragment().showAsActivity(null as PageOpenHelper?)
        val mine = nextPage()
        assertTrue(idleUntil { views(mine.window.decorView).any { it.id == R.id.mine_vote_today_used && (it as android.widget.TextView).text == "1" } })
    }

    @Test
    fun theVoteSheetShowsItsChoicesUnderItsTabsWithTheirWordsAndTheLimitScreen() {
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        // Takes started intents until the queue is empty and keeps the newest, so earlier intents
        // are consumed too; last throws if none was started.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.last()
        // The settings page is built by hand from that intent, so the test holds its controller
        // and can pause and resume it.
        val page = Robolectric.buildActivity(GeneralFragmentActivity::class.java, started).setup()
        val host = page.get()
        // the link's FacadeActivity closes at once: the sheet shows over the page that comes back under it
        fun open(): VoteAndDonateFragment {
            // Only the link's activity is built; the sheet is then looked for on the host page.
            Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/works/201/vote"))).setup()
            // Pausing and resuming brings the host back, then idling the looper lets the sheet
            // attach.
            page.pause().resume()
            shadowOf(Looper.getMainLooper()).idle()
            // last picks the sheet just shown, since earlier ones may remain in the fragment list.
            return host.supportFragmentManager.fragments.filterIsInstance<VoteAndDonateFragment>().last()
        }
        var sheet = open()
        assertTrue(idleUntil { views(sheet.dialog!!.window!!.decorView).any { it.id == R.id.bt_vote_confirm && it.isShown } })
        var root = sheet.dialog!!.window!!.decorView
        // the tab strip ends where the page (the choices, the flowers) begins
        assertTrue(bottom(views(root).first { it.id == R.id.view_pager_tab }) <= top(views(root).first { it is VoteButtonsGroup }))
        // The confirm button must read the btn_confirm string.
        assertEquals(host.getString(R.string.btn_confirm), (views(root).first { it.id == R.id.bt_vote_confirm } as TextView).text.toString())
        // each choice reads its count of tickets
        assertTrue((views(root).first { it is VoteButtonsGroup } as ViewGroup).children.all { findText(it, "票")!!.isShown })
        // Casting a vote through VoteRepo directly leads the reopened sheet to show its limit
        // screen with the 知道 button.
        VoteRepo.doVote(201, 2, true, null, null, null)
        sheet = open()
        assertTrue(idleUntil { views(sheet.dialog!!.window!!.decorView).any { it.id == R.id.bt_vote_know && it.isShown } })
        root = sheet.dialog!!.window!!.decorView
        // The limit hint and its button text must both come from their string resources.
        assertTrue(findText(root, host.getString(R.string.vote_uplimit_hint))!!.isShown)
        assertEquals(host.getString(R.string.hint_i_know), (views(root).first { it.id == R.id.bt_vote_know } as TextView).text.toString())
    }

    /**
     * The screen y-coordinate of the view's top edge.
     */
    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
    /**
     * The bottom is the top plus the height, for example a top of 200 and height 48 give 248.
     */
    private fun bottom(v: View) = top(v) + v.height

    @Test
    fun theFlowerChartShowsEachDonor() {
        val page = openLink("ark://p/donation_chart?works_id=201")
        assertTrue(idleUntil { findText(page, "Lin") != null && findText(page, "Ode") != null && findText(page, "2 朵") != null })
        // The donate button must read the btn_action_donate string.
        assertEquals(page.getString(R.string.btn_action_donate), (views(page.window.decorView).first { it.id == R.id.donate_bt } as TextView).text.toString())
    }

    @Test
    fun theFlowerChartsSendButtonAsksToPayTheCheckedFirstAmount() {
        val page = openLink("ark://p/donation_chart?works_id=201")
        assertTrue(idleUntil { findText(page, "Lin") != null })
        // tap returns whether the click went through, and that result is asserted.
        assertTrue(tap(views(page.window.decorView).first { it.id == R.id.donate_bt }))
        // the flower sheet opens with its first amount, 1 朵 (1 元), checked
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { r -> views(r).any { it is DonatePriceView && it.checked && it.isShown } } == true })
        // The newest dialog is the flower sheet opened by the tap.
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Prices are in hundredths: the single checked amount 100 is 1 元.
        assertEquals(listOf(100), views(root).filterIsInstance<DonatePriceView>().filter { it.checked }.map { it.price })
        assertTrue(tap(views(root).first { it.id == R.id.btn_purchase }))
        // the pay step asks for that amount, ¥1.00
        val pay = views(root).first { it.id == R.id.pay_container }
        assertTrue(idleUntil { pay.isShown })
        // Keeps only digits and dots, so "¥1.00" compares as "1.00".
        assertEquals("1.00", pay.findViewById<TextView>(R.id.amount_to_pay).text.toString().filter { it.isDigit() || it == '.' })
    }

    @Test
    fun theFandomIndexListsEachFandomWithItsWorks() {
        val page = openLink("ark://p/fandoms")
        assertTrue(idleUntil { findText(page, "Salt Marshes") != null })
        assertTrue(findText(page, "Lighthouses") != null && findText(page, "2 部作品") != null)
        // the rows start under the search bar and the sort label; the A-Z column runs down the right edge
        val root = page.window.decorView
        // The first row must start at or below the lower of the search bar's and sort label's
        // bottoms.
        assertTrue(top(findText(page, "Lighthouses")!!) >= listOf(R.id.search, R.id.drop_down_sort).maxOf { id -> bottom(views(root).first { it.id == id }) })
        // The letter column must be narrower than a quarter of the window, and its right edge must
        // match the window's right edge.
        val letters = views(root).first { it.id == R.id.sort_list }
        assertTrue(letters.width < root.width / 4)
        assertEquals(IntArray(2).also { root.getLocationOnScreen(it) }[0] + root.width, IntArray(2).also { letters.getLocationOnScreen(it) }[0] + letters.width)
    }

    @Test
    fun aFandomTappedInTheIndexShowsItsPageWithItsWorks() {
        val index = openLink("ark://p/fandoms")
        assertTrue(idleUntil { findText(index, "Lighthouses") != null })
        // Climbs from the label to the list's direct child, the row, which takes the click.
        generateSequence<View>(findText(index, "Lighthouses")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val page = nextPage()
        // The fandom page must list its own works and leave out works from another fandom.
        assertTrue(idleUntil { findText(page, "The Lighthouse Keeper, read aloud") != null && findText(page, "2 部作品") != null })
        assertTrue(findText(page, "Gardens of Salt") == null)
    }

    @Test
    fun worksMessagesSentShowWhenTheConversationOpensAgain() {
        val link = "ark://p/works_message?works_id=201&title=Night Train Stories"
        // Collects the messages from every RecyclerView whose adapter is a
        // MultiTypeDiffableAdapter.
        fun messages(page: Activity) = views(page.window.decorView).filterIsInstance<RecyclerView>()
            .flatMap { (it.adapter as? MultiTypeDiffableAdapter)?.itemList.orEmpty() }.filterIsInstance<WorksConversationMessage>()
        val page = openLink(link)
        val edit = views(page.window.decorView).first { it.id == R.id.et_chat } as EditText
        // typed as a keyboard does, through the field's input connection, whose action key shows when Enter is not asked for
        val ime = EditorInfo()
        // Creating the input connection fills ime with the field's editor options.
        val input = edit.onCreateInputConnection(ime)
        // The field must not set IME_FLAG_NO_ENTER_ACTION, so the keyboard offers its action key.
        assertEquals(0, ime.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        for (text in listOf("first words", "second words")) {
            input.commitText(text, 1)
            // Performs the field's own action, taken from the action bits of imeOptions.
            input.performEditorAction(ime.imeOptions and EditorInfo.IME_MASK_ACTION)
            // sent once the page holds the server's copy (a message being sent has a negative id)
            assertTrue(idleUntil { messages(page).any { it.text == text && it.id > 0 } })
        }
        // both listed again, the newest shown as its text
        val again = openLink(link)
        // Sorting ignores the order the page lists them in, so exactly these two texts must come
        // back.
        assertTrue(idleUntil { messages(again).mapNotNull { it.text }.sorted() == listOf("first words", "second words") && findText(again, "second words") != null })
    }

    @Test
    fun theDraftsListAndTheEditorOpen() {
        // The works and column ids and the title are passed as the fragment's arguments.
        ChapterSubmitTabFragment().withArguments("works_id" to 201, "column_id" to 201, "works_title" to "Night Train Stories")
            .showAsActivity(null as PageOpenHelper?)
        val page = nextPage()
        assertTrue(idleUntil { findText(page, "The Night Porter") != null })
        val root = page.window.decorView
        // the tab strip heads the list, under the page's toolbar, which names the works and whose add action opens the editor
        assertTrue(bottom(views(root).first { it.id == R.id.view_pager_tab }) <= top(findText(page, "The Night Porter")!!))
        val toolbar = views(root).first { it.id == R.id.toolbar }
        assertTrue(findText(toolbar, "Night Train Stories") != null)
        // The add action must start EditorActivity, whose intent is taken off the queue.
        views(toolbar).first { it.id == R.id.action_add }.performClick()
        val editor = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component?.className)
        // Building the editor from that intent must leave at least one fragment in it.
        assertTrue(Robolectric.buildActivity(EditorActivity::class.java, editor).setup().get().supportFragmentManager.fragments.isNotEmpty())
    }
}
