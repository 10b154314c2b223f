package com.talderex.book.reader.fragment.tab

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.data.useTestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home's store tab shows the API server's channels and the works of the first one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StoreTabTest {

    @Test
    fun storeTabShowsTheServersChannelsAndWorks() {
        useTestServer()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.showContent(OriginalIndexTabFragment())
        val wanted = listOf("Featured", "Serials", "Editors' picks", "The Lighthouse Keeper")
        val until = System.currentTimeMillis() + 10_000
        while (!texts(activity.window.decorView).containsAll(wanted) && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(wanted))
    }

    private fun texts(v: View): List<String> =
        listOfNotNull((v as? TextView)?.text?.toString()) + ((v as? ViewGroup)?.children?.flatMap { texts(it) }?.toList() ?: emptyList())
}
