/*
 * Both tests open the author centre by its link, tap 管理作品 once it can take a tap, and work on the
 * page that tap starts. The first test checks that the works' state and sections are shown. The
 * second taps withdraw, confirms it in the dialog, and reads back from the test server which
 * operations works 201 received.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.network.client.RestClient
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The author centre's 管理作品 opens the works' own page: its state and its cards. Its state's withdraw,
 * confirmed, is sent for that works.
 */
@RunWith(RobolectricTestRunner::class)
class WorksManageTest {
    @Test
    fun manageWorksShowsTheWorksPage() {
        signInAsReader()
        val centre = openLink("ark://p/agent_center")
        // a tap once the button is laid out
        assertTrue(idleUntil { findText(centre, "管理作品")?.let(::tap) == true })
        // Waits until a started activity is queued, so that `nextPage` has a page to open.
        assertTrue(idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        val manage = nextPage()
        // All three labels have to be shown, not just present in the tree.
        assertTrue(idleUntil { listOf("已上架", "作品信息", "章节列表").all { findText(manage, it)?.isShown == true } })
    }

    @Test
    fun withdrawingTheShownWorksSendsItForThatWorks() {
        signInAsReader()
        val centre = openLink("ark://p/agent_center")
        assertTrue(idleUntil { findText(centre, "管理作品")?.let(::tap) == true })
        val manage = nextPage()
        // 201 shows 已上架 with its withdraw; the sheet's Confirm sends the withdraw
        assertTrue(idleUntil { findText(manage, "已上架")?.isShown == true && tap(manage.findViewById(R.id.tv_with_drawn)) })
        // Searches the windows of every shown dialog fragment for the confirm text. It is a
        // lambda, so it runs again each try while the sheet is still opening.
        val confirm = { manage.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            .flatMap(::views).filterIsInstance<TextView>().firstOrNull { it.text.toString() == manage.getString(R.string.btn_confirm) } }
        assertTrue(idleUntil { confirm()?.let(::tap) == true })
        // Lists the operation names the server holds for works 201.
        val sent = { RestClient("agents/works/201/operation", JSONArray::class.java).get().let { o -> List(o.length()) { o.getJSONObject(it).getString("operation") } } }
        // Not asserted: if nothing arrives, the equality below fails instead.
        idleUntil { sent().isNotEmpty() }
        // Exactly one withdraw; a duplicate send would give two entries.
        assertEquals(listOf("withdraw"), sent())
    }
}
