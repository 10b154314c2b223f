/*
 * The first test builds the push intent itself, hands it to `FacadeActivity`, and builds the
 * message list page from the last intent aimed at `GeneralFragmentActivity`. It then taps a row
 * and polls the server until the notification is read. The second test sends a works message
 * first, checks that the centre's entry boxes and list neither overlap nor are empty, and opens
 * 作品会话. `find` searches a view tree depth first for a text view with exactly the given text.
 * `hasRead` reads the first notification from the server.
 */
package com.talderex.book.reader.fragment.message

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.GeneralFragmentActivity
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.fragment.SignedInPages
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.network.client.RestClient
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push notification's OPEN_NOTIFICATION opens the message center's list; a tap marks the row read on the server.
 * The message centre's entries stand above its list, and 作品会话 lists the works a message was sent about.
 */
@RunWith(RobolectricTestRunner::class)
class OpenNotificationTest {

    @Test
    fun pushOpensTheNotificationListAndATapMarksItRead() {
        // Signs in by hand: test server, accepted agreement, then a password login.
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        val app = RuntimeEnvironment.getApplication()
        // The forward intent carries the message centre link that the facade passes on.
        val push = Intent(app, FacadeActivity::class.java).setAction("com.talderex.book.reader.action.OPEN_NOTIFICATION")
            .putExtra("KEY_NOTIFICATION_ID", 1L).putExtra("KEY_PUSH_MESSAGE_ID", "m1")
            .putExtra("KEY_FORWARD_INTENT", Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/message_center")))
        Robolectric.buildActivity(FacadeActivity::class.java, push).setup()
        // Drains every intent the facade started.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // `last` throws if no intent aimed at `GeneralFragmentActivity` was started.
        val page = Robolectric.buildActivity(GeneralFragmentActivity::class.java,
            started.last { it.component?.className == GeneralFragmentActivity::class.java.name }).setup().get()

        val title = "Night Train Stories has a new chapter"
        // Not asserted: the `!!` on the next line fails if the row never shows. The tap goes to
        // the text's parent, the row.
        idleUntil { find(page.window.decorView, title) != null }
        (find(page.window.decorView, title)!!.parent as View).performClick()
        // Polls the server until the row reads as read; the assertion then checks the final
        // answer.
        idleUntil { hasRead() }
        assertTrue(hasRead())
    }

    @Test
    fun theMessageCentreShowsItsEntriesAboveTheListAndWorksConversationsListsAConversation() {
        SignedInPages.signInAsReader()
        // A message about works 201 is sent before the centre opens, so 作品会话 has a conversation to
        // list.
        worksRepo.sendMessage(201, "When does the next train leave?", false)
        val centre = SignedInPages.openLink("ark://p/message_center")
        // Waits for the list, so the entries and the list container are laid out before they are
        // measured.
        idleUntil { find(centre.window.decorView, "Night Train Stories has a new chapter") != null }
        // each entry shows its word, beside the others and above the list; none lies over another
        val entries = listOf("评论", "赞", "关注", "作品会话").map { find(centre.window.decorView, it)!!.parent as View }
        // Each entry's parent and the list container become screen rectangles built from their
        // location and size.
        val boxes = (entries + centre.findViewById<View>(R.id.notification_list_container)).map { v ->
            IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        }
        // Each box is checked against every earlier one, for example 10 pairs for 5 boxes. Any
        // empty box or any overlap fails.
        assertTrue(boxes.all { !it.isEmpty } && boxes.indices.all { i -> (0 until i).none { Rect.intersects(boxes[i], boxes[it]) } })

        // The last entry is 作品会话.
        entries.last().performClick()
        val conversations = SignedInPages.nextPage().window.decorView
        idleUntil { find(conversations, "When does the next train leave?") != null }
        // Both the works' title and the message text have to be on the conversations page.
        assertTrue(find(conversations, "Night Train Stories") != null && find(conversations, "When does the next train leave?") != null)
    }

    /**
     * Reads `has_read` of the server's first notification. `getJSONObject(0)` throws if the list
     * is empty.
     */
    private fun hasRead() = RestClient("message_center/notifications", JSONArray::class.java).get().getJSONObject(0).getBoolean("has_read")

    /**
     * Returns the first match in child order, comparing the full text, not a prefix.
     */
    private fun find(v: View, text: String): TextView? =
        (v as? TextView)?.takeIf { it.text?.toString() == text } ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, text) }
}
