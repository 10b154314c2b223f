package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.Intent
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
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.lib.view.CaptchaEditText
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.repo.AgreementRepo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** The page the app started last (a fragment shown as an activity), created. */
    fun nextPage(): FragmentActivity {
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        return Robolectric.buildActivity(GeneralFragmentActivity::class.java,
            started.last { it.component?.className == GeneralFragmentActivity::class.java.name }).setup().get()
    }

    /** The page an app link opens. */
    fun openLink(link: String): FragmentActivity {
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return nextPage()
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
