package com.talderex.book.reader.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages
import com.talderex.book.reader.host.idleUntil
import com.talderex.book.reader.host.texts
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The works profile's add-to-shelf guide, once its "I know" is tapped, does not show when a profile opens again. */
@RunWith(RobolectricTestRunner::class)
class ProfileGuideOnceTest {

    @Test
    fun theGuideConfirmedOnceShowsNoMore() {
        SignedInPages.signInAsReader()
        val guide = { page: Activity -> page.window.decorView.findViewById<View>(R.id.guide_tips) }
        val first = open("ark://p/works/102")
        idleUntil { guide(first) != null }
        SignedInPages.findText(guide(first)!!, first.getString(R.string.hint_i_know))!!.performClick()
        idleUntil { guide(first) == null }
        first.finish()

        val second = open("ark://p/works/102")
        // the works is bound (the first time the guide came with it), then the guide's delays pass
        idleUntil { "Gardens of Salt" in texts(second.window.decorView) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(guide(second))
    }

    /** Opens the link as the system would (FacadeActivity), and the profile it starts. */
    private fun open(uri: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        var started: Intent? = null
        idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ProfileActivity::class.java.name }?.also { started = it } != null }
        return Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get()
    }
}
