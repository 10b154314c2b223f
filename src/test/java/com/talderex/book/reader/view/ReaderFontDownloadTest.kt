package com.talderex.book.reader.view

import android.graphics.Typeface
import android.os.Looper
import androidx.core.view.children
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.data.testServer
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.repo.FontRepo
import com.talderex.book.reader.task.FontDownloadManager
import com.talderex.book.reader.util.Font
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/**
 * The reader's font selector: a tap on a font not on the device downloads it from the server
 * (misc/fonts gives its zip), and once it is unpacked the item selects itself and the reader's
 * font is the downloaded face; a download that fails (its zip answers 404) leaves the item and the
 * reader's font as they were and starts no second one. Source Han Serif needs no download: its
 * faces ship in the assets.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderFontDownloadTest {

    @Test
    fun aTappedFontDownloadsAndBecomesTheReadersFont() {
        val selector = shownSelector()
        assertFalse(FontRepo.fontDownloaded("SourceHanSansSC"))

        val sans = (selector.getChildAt(0) as android.view.ViewGroup).children.filterIsInstance<FontSelectedTextView>().toList()[2]
        sans.performClick()
        val until = System.currentTimeMillis() + 30_000
        while (FontRepo.getCurrentFontInReader() != 2 && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(2, FontRepo.getCurrentFontInReader())
        assertTrue(FontRepo.fontDownloaded("SourceHanSansSC"))
        assertTrue(sans.isChecked)
        // The reader's regular face is now the one unpacked from the download, not the fallback.
        assertTrue(Font.regularReaderFont === Font.typeface_HAN_SANS && Font.typeface_HAN_SANS !== Typeface.SANS_SERIF)
    }

    @Test
    fun aFailedFontDownloadIsNotChosenNorStartedAgain() {
        val selector = shownSelector()
        val before = FontRepo.getCurrentFontInReader()
        val wenKai = (selector.getChildAt(0) as android.view.ViewGroup).children.filterIsInstance<FontSelectedTextView>().toList()[3]
        // The download the selector starts for 霞鹜文楷, from a zip the server does not have (404).
        FontDownloadManager.scheduleDownload(URL("${testServer.host}/font_files/NoSuchFont.zip"), "LXGWWenKai")
        val until = System.currentTimeMillis() + 5_000
        while (!wenKai.isChecked && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Reported as failed: the item does not click itself, so the font is not fetched again.
        assertFalse(FontRepo.fontDownloaded("LXGWWenKai"))
        assertFalse(wenKai.isChecked)
        assertEquals(before, FontRepo.getCurrentFontInReader())
    }

    @Test
    fun sourceHanSerifIsTheShippedFace() {
        val selector = shownSelector()
        (selector.getChildAt(0) as android.view.ViewGroup).children.filterIsInstance<FontSelectedTextView>().toList()[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, FontRepo.getCurrentFontInReader())
        // The face loaded from the assets, not the system serif it falls back to.
        assertTrue(Font.regularReaderFont === Font.typeface_HAN_SERIF && Font.typeface_HAN_SERIF !== Typeface.SERIF)
    }

    /** The reader's font selector shown in an activity, against a fresh stand-in server. */
    private fun shownSelector(): ReaderFontSelectorView {
        useTestServer()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        return ReaderFontSelectorView(activity).also { activity.setContentView(it) }
    }
}
