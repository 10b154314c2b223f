package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The author centre lists the author's works, with what can be done to the one shown, and the author's tools. */
@RunWith(RobolectricTestRunner::class)
class AgentCenterTest {
    @Test
    fun theAuthorCentreShowsTheWorksAndTools() {
        signInAsReader()
        val page = openLink("ark://p/agent_center")
        assertTrue(idleUntil { findText(page, "Night Train Stories") != null })
        assertTrue(listOf("添加/管理章节", "管理作品", "作者消息").all { findText(page, it) != null })
    }
}
