package com.talderex.book.reader.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.host.texts
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The works profile's add-to-shelf guide, once its "I know" is tapped, does not show when a profile opens again. */
@RunWith(RobolectricTestRunner::class)
class ProfileGuideOnceTest {

    @Test
    fun theGuideConfirmedOnceShowsNoMore() {
        SignedInPages.signInAsReader()
        val guide = { page: Activity -> page.window.decorView.findViewById<View>(R.id.guide_tips) }
        val first = SignedInPages.openProfile("ark://p/works/102")
        idleUntil { guide(first) != null }
        SignedInPages.findText(guide(first)!!, first.getString(R.string.hint_i_know))!!.performClick()
        idleUntil { guide(first) == null }
        first.finish()

        val second = SignedInPages.openProfile("ark://p/works/102")
        // the works is bound (the first time the guide came with it), then the guide's delays pass
        idleUntil { "Gardens of Salt" in texts(second.window.decorView) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(guide(second))
    }
}
