package com.talderex.book.reader.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.host.texts
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.repo.AgreementRepo
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * ark://p/works/101 opens the works' profile with its title and price; its bottom bar's add to shelf
 * puts the works on the shelf at the server; ark://p/works/101/toc lists its chapters.
 */
@RunWith(RobolectricTestRunner::class)
class WorksProfileTest {

    @Test
    fun theProfileShowsTheWorksAddsItToTheShelfAndListsItsChapters() {
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        Thread { ShelfManager.removeFromShelf(101) }.apply { start(); join() }

        val profile = open("ark://p/works/101", ProfileActivity::class.java)
        val addToShelf = { profile.findViewById<View>(R.id.btn_add_to_shelf)?.takeIf { it.isShown } }
        idleUntil { addToShelf() != null }
        assertTrue(texts(profile.window.decorView).toString(), texts(profile.window.decorView).containsAll(listOf("The Lighthouse Keeper", "¥0.30")))
        addToShelf()!!.performClick()
        idleUntil { shelf().length() == 1 }
        assertEquals(101, shelf().getJSONObject(0).getInt("works_id"))

        val toc = open("ark://p/works/101/toc", GeneralFragmentActivity::class.java)
        idleUntil { "Chapter 3: The Thaw" in texts(toc.window.decorView) }
        assertTrue(texts(toc.window.decorView).toString(),
            texts(toc.window.decorView).containsAll(listOf("Chapter 1: The Lamp", "Chapter 2: The Storm", "Chapter 3: The Thaw")))
    }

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
