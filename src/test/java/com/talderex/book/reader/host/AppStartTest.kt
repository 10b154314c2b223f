package com.talderex.book.reader.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.EventBusIndex
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.TextLink
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.extension.parseTextLink
import com.talderex.book.reader.fragment.AutoChargeManageFragment
import com.talderex.book.reader.fragment.tab.MineFragment
import com.talderex.book.reader.helper.LogoutHelper
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.meta.SubscriberInfo
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The application's start-up registers it on the bus; it hands the signed-in user to the pages' shared state. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appFollowsTheUserThroughSignInAndOut() {
        userRepo.setUserInfo(UserInfo(id = 42))
        EventBusUtils.post(LoggedInEvent())
        assertEquals(42, App.get().viewModel.userInfo.value.id)
        LogoutHelper(null).doLogout()
        assertEquals(UserInfo.createDefault().id, App.get().viewModel.userInfo.value.id)
    }

    /** EventBus throws on registering a class whose index entry names a method the class does not hold. */
    @Test
    fun subscriberIndexNamesMethodsItsClassesHold() {
        val index = EventBusIndex::class.java.getDeclaredField("SUBSCRIBER_INDEX").apply { isAccessible = true }
            .get(null) as Map<*, *>
        val stale = index.values.map { it as SubscriberInfo }
            .filter { runCatching { it.subscriberMethods }.isFailure }.map { it.subscriberClass.name }
        assertEquals(emptyList<String>(), stale)
    }

    /**
     * The app's links open their pages, which draw without a crash; on the home, the start-up work
     * fetches the hot words, the library menu opens the categories and the mine tab draws; settings'
     * auto purchase opens; a works answer parses; a text with links keeps its text.
     */
    @Test
    fun pagesOpenFromTheirLinksAndTheHomesMenusAndStartUpWork() {
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        SearchRepo.HotWordsRepo.currentHotWord.value = null
        listOf("works_kind", "chapter_purchase/101?chapter_id=1013", "works_list?kind=1", "membership/record")
            .forEach { open(Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/$it"))) }
        val home = open(Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/home"))) as FragmentActivity
        assertNotNull(SearchRepo.HotWordsRepo.currentHotWord.value)
        shadowOf(home).clickMenuItem(R.id.category)
        assertEquals("WorksKindFragment", (open(null) as FragmentActivity).supportFragmentManager.fragments.last().javaClass.simpleName)
        AutoChargeManageFragment().showAsActivity(PageOpenHelper.from(home))
        open(null)
        var tab: View = find(home.window.decorView, "我的")!!
        while (tab !is TabLayout.TabView) tab = tab.parent as View
        tab.performClick()
        idle()
        assertTrue(shown(draw(home).supportFragmentManager.fragments).any { it is MineFragment })
        assertEquals("x", JsonUtils.fromJson("{\"author_highlight\":\"x\"}", WorksV2::class.java).authorHighlight)
        assertEquals("a rules b", "a rules b".parseTextLink(listOf(TextLink("rules", "ark://p/home"))).toString())
        LogoutHelper(null).doLogout()
    }

    /** Starts [intent] (or else the activity the app started last) and each activity it starts in turn; draws the last. */
    private fun open(intent: Intent?): Activity {
        val app = RuntimeEnvironment.getApplication()
        var next = intent?.setClass(app, FacadeActivity::class.java) ?: shadowOf(app).nextStartedActivity
        var activity: Activity? = null
        while (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
            idle()
            next = shadowOf(app).nextStartedActivity
        }
        return draw(activity!!)
    }

    private fun <T : Activity> draw(activity: T): T = activity.also {
        val view = it.window.decorView
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val until = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun shown(list: List<Fragment>): List<Fragment> =
        list.filter { it.isVisible }.flatMap { listOf(it) + shown(it.childFragmentManager.fragments) }

    private fun find(v: View, text: String): TextView? =
        (v as? TextView)?.takeIf { it.text?.toString() == text } ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it, text) }
}
