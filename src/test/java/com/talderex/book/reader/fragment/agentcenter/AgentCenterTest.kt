package com.talderex.book.reader.fragment.agentcenter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AuthorNoteHintDialogFragment
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.message.AgentMessageListFragment
import com.talderex.book.reader.view.ToolsItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The author centre explains the author's note on the first visit, lists the author's works, with what can be done to the one shown, and the author's tools (作者消息 opens the author's messages); without a competition it shows no contest section. The author's note editor closes once its note is deleted. */
@RunWith(RobolectricTestRunner::class)
class AgentCenterTest {
    @Test
    fun theAuthorCentreShowsTheAuthorNoteHintThenTheWorksAndTools() {
        signInAsReader()
        val page = openLink("ark://p/agent_center")
        // the first visit explains the author's note, in words, until its button is tapped
        val hint = { page.supportFragmentManager.fragments.filterIsInstance<AuthorNoteHintDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        assertTrue(idleUntil { hint() != null })
        val root = hint()!!.window!!.decorView
        assertTrue(findText(root, page.getString(R.string.author_note_hint_title))!!.isShown)
        val button = views(root).first { it.id == R.id.action_button } as TextView
        assertEquals(page.getString(R.string.hint_i_know), button.text.toString())
        button.performClick()
        assertTrue(idleUntil { hint() == null })
        // the works list and the tools grid load apart
        assertTrue(idleUntil { listOf("Night Train Stories", "添加/管理章节", "管理作品", "作者消息").all { findText(page, it) != null } })
    }

    @Test
    fun theContestSectionIsGoneWithoutACompetition() {
        signInAsReader()
        val page = openLink("ark://p/agent_center")
        // the data set holds no competition: no band of empty contest section above the works
        assertTrue(idleUntil { views(page.window.decorView).filter { it.id == R.id.view_agent_contest }.single().visibility == View.GONE })
    }

    @Test
    fun theToolsHeadingStandsAboveItsToolsEachWordCentredUnderItsIcon() {
        signInAsReader()
        val page = openLink("ark://p/agent_center")
        assertTrue(idleUntil { findText(page, "作者信息")?.isLaidOut == true })
        val heading = at(findText(page, "作者工具")!!)
        views(page.window.decorView).filterIsInstance<ToolsItemView>().forEach { tool ->
            assertTrue(heading.bottom <= at(tool).top)
            val word = tool.binding.title
            val wordCentre = at(word).left + word.totalPaddingLeft + (word.layout.getLineLeft(0) + word.layout.getLineRight(0)) / 2
            assertEquals(at(tool.binding.image).exactCenterX(), wordCentre, 1f)
        }
    }

    @Test
    fun authorMessagesOpensTheAuthorsMessageList() {
        signInAsReader()
        val page = openLink("ark://p/agent_center")
        // the author's note hint closed, 作者消息 tapped among the tools
        val hint = { page.supportFragmentManager.fragments.filterIsInstance<AuthorNoteHintDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        assertTrue(idleUntil { hint() != null } && tap(hint()!!.findViewById(R.id.action_button)))
        assertTrue(idleUntil { hint() == null && findText(page, "作者消息") != null })
        assertTrue(tap(findText(page, "作者消息")!!))
        // the message centre opens, and at once the list of the author's works conversations over it
        nextPage()
        assertTrue(nextPage().supportFragmentManager.fragments.any { it is AgentMessageListFragment })
    }

    @Test
    fun theAuthorNoteEditorClosesOnceItsNoteIsDeleted() {
        signInAsReader()
        AuthorNoteEditFragment().withArguments(AuthorNoteEditFragment.KEY_CHAPTER_ID to "1013").showAsActivity(null as PageOpenHelper?)
        val page = nextPage()
        assertTrue(idleUntil { tap(page.findViewById(R.id.delete)) })
        // the sheet's 确定 deletes the note
        val confirm = { page.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            .flatMap(::views).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "确定" } }
        assertTrue(idleUntil { confirm()?.let(::tap) == true })
        assertTrue(idleUntil { page.isFinishing })
    }
}
