/*
 * Drives a signed-in reader through deleting a chapter discussion and then checks the confirm
 * dialog's two buttons by their pixels. A discussion is posted before the page opens, so a row
 * with a more button can be tapped. Its Delete item then opens the confirm dialog. That dialog's
 * decor view is drawn into a bitmap under native graphics, and each button's area is compared
 * against the colour at the button's top-left corner.
 */
package com.talderex.book.reader.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import androidx.core.graphics.ColorUtils
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The reader's confirm dialogs (themed AppWidget.Alert / AppWidget.Alert.Light) show their buttons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfirmDialogTest {

    /** Delete on a discussion asks 确认删除该讨论？ with Cancel and OK each drawn in a colour that reads on the dialog's ground. */
    @Test
    fun deleteConfirmButtonsReadOnTheDialog() {
        signInAsReader()
        // Posted before openLink, so the page's list has a row carrying the more button tapped
        // below.
        JsonClient("works/2011/discussions").post(RequestParam.json().append("text", "Lamp post"))
        val page = openLink("ark://p/chapter/2011/discussion")
        assertTrue(idleUntil { findText(page, "Lamp post")?.isShown == true })
        tap(views(page.window.decorView).first { it.id == R.id.more_btn && it.isShown })
        // Picks the most recently shown dialog that holds a shown view with the word, so the
        // confirm dialog wins over the Delete menu when both are still up.
        fun shown(word: String) = ShadowDialog.getShownDialogs().lastOrNull { d: Dialog -> d.isShowing && findText(d.window!!.decorView, word)?.isShown == true }
        // Retries until a dialog offering Delete is showing and the tap on that word reports
        // success.
        assertTrue(idleUntil { shown("Delete")?.let { tap(findText(it.window!!.decorView, "Delete")!!) } == true })
        assertTrue(idleUntil { shown("确认删除该讨论？") != null })
        val decor = shown("确认删除该讨论？")!!.window!!.decorView
        // The decor is the window's root, so the window coordinates read below index this bitmap
        // directly.
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        // button2 is the dialog's negative button and button1 its positive one.
        listOf(android.R.id.button2 to "Cancel", android.R.id.button1 to "OK").forEach { (id, word) ->
            val b = decor.findViewById<Button>(id)
            val (x, y) = IntArray(2).also(b::getLocationInWindow)
            // The pixel at the button's top-left corner is taken as the ground the text must read
            // against.
            val ground = shot.getPixel(x, y)
            // Counts the pixels in the button's rectangle that differ from that ground. For a
            // 100×40 button the count runs from 0 to 4000, and anything above 0 means something
            // was drawn there.
            val inked = (x until x + b.width).sumOf { i -> (y until y + b.height).count { j -> shot.getPixel(i, j) != ground } }
            // Requires the text colour to reach a contrast ratio of at least 3.0 against the
            // ground, on a scale that runs from 1 (same colour) to 21 (black on white).
            assertTrue("$word: ${b.text} $inked", b.text == word && b.isShown && inked > 0 && ColorUtils.calculateContrast(b.currentTextColor, ground) >= 3.0)
        }
    }
}
