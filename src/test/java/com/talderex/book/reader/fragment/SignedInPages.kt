package com.talderex.book.reader.fragment

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.GeneralFragmentActivity
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.lib.view.CaptchaEditText
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.repo.AgreementRepo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAppWidgetManager
import java.time.Duration

/** Drives the app's pages as a signed-in user does: opens links, finds texts, types codes, waits for the app. */
object SignedInPages {
    /** The data set's user signed in with the password, against a fresh stand-in server. */
    fun signInAsReader() {
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        UserManager.getCurrentUserFromServer()
    }

    /** The activity of [type] the app started last, set up once the app has started one. */
    fun <T : Activity> started(type: Class<T>): ActivityController<T> {
        val started = mutableListOf<Intent>()
        fun last() = started.lastOrNull { it.component?.className == type.name }
        idleUntil { started += generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }; last() != null }
        return Robolectric.buildActivity(type, last()).setup()
    }

    /** The page the app started last (a fragment shown as an activity), created. */
    fun nextPage(): FragmentActivity = started(GeneralFragmentActivity::class.java).get()

    /** The page an app link opens. */
    fun openLink(link: String): FragmentActivity {
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return nextPage()
    }

    /** The works profile a link opens as the system would (FacadeActivity), created. */
    fun openProfile(link: String): ProfileActivity {
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return started(ProfileActivity::class.java).get()
    }

    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    fun findText(root: View, text: String): TextView? = views(root).filterIsInstance<TextView>().firstOrNull { it.text?.toString()?.contains(text) == true }

    fun findText(page: Activity, text: String) = findText(page.window.decorView, text)

    /** Touches [v] where it shows in its window, as a finger does; false (and no touch) if no part of it is on the screen. */
    fun tap(v: View): Boolean {
        val at = Rect()
        if (!v.getGlobalVisibleRect(at) || at.isEmpty) return false
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.exactCenterX(), at.exactCenterY(), 0)) }
        return true
    }

    /** A finger down at ([x], [y]) of [target], held [holdMillis] of the main looper's time, then up. */
    fun touch(target: View, x: Float, y: Float, holdMillis: Long = 0) {
        val time = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        if (holdMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
        target.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Where [v] lies in its window. */
    fun at(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** [v] drawn alone, its pixels. */
    fun drawn(v: View): Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }

    /** The home screen's widgets, as the system places them for the app. */
    val widgets: ShadowAppWidgetManager get() = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))

    fun widgetText(id: Int, view: Int) = widgets.getViewFor(id).findViewById<TextView>(view).text.toString()

    /** Widget [id] laid out as wide as the screen, as the home screen shows it. */
    fun laidOut(id: Int): View = widgets.getViewFor(id).apply {
        val width = RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, width, measuredHeight)
    }

    /** Types [code] into the code field of [page], one character a box. */
    fun typeCode(page: Activity, code: String) =
        views(views(page.window.decorView).filterIsInstance<CaptchaEditText>().first()).filterIsInstance<EditText>()
            .forEachIndexed { i, e -> e.setText(code[i % code.length].toString()) }

    fun idleUntil(done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 30_000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return runCatching(done).getOrDefault(false)
    }
}
