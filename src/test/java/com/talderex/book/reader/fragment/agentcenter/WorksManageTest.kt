package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The author centre's 管理作品 opens the works' own page: its state and its cards. */
@RunWith(RobolectricTestRunner::class)
class WorksManageTest {
    @Test
    fun manageWorksShowsTheWorksPage() {
        signInAsReader()
        val centre = openLink("ark://p/agent_center")
        // a tap once the button is laid out
        assertTrue(idleUntil { findText(centre, "管理作品")?.let(::tap) == true })
        assertTrue(idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val manage = nextPage()
        assertTrue(idleUntil { listOf("已上架", "作品信息", "章节列表").all { findText(manage, it)?.isShown == true } })
    }
}
