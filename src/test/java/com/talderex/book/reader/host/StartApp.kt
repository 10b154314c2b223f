package com.talderex.book.reader.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.fragment.PrivacyDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host that starts the app the way Android would, on Robolectric: the application is created
 * from the manifest (as TestApp, the manifest's App pointed at the API server stand-in), then the
 * activity of the launcher intent, then each activity the app itself starts. Each step prints the activity and the fragments it shows, and saves a screenshot under
 * target/screens/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        useTestServer()
        launch(File("target/screens")).forEach { println(it) }
        println("-- a second launch (consent given, signed in):")
        launch(File("target/screens/second")).forEach { println(it) }
    }

    /** One shown activity: its class and the fragments on screen, outermost first. */
    data class Step(val activity: Activity, val fragments: List<Fragment>) {
        override fun toString() =
            "${activity.javaClass.name}${fragments.joinToString("") { "\n    fragment ${it.javaClass.name}" }}"
    }

    companion object {
        private const val MAX_STEPS = 8

        /**
         * Starts the app from its launcher intent and follows what it opens; saves screenshots to
         * [screens]. At the end the activities are closed, as leaving the app would, so that a later
         * start in the same JVM begins afresh.
         */
        fun launch(screens: File?): List<Step> {
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest declares no launcher activity")
            val steps = mutableListOf<Step>()
            val controllers = mutableListOf<ActivityController<out Activity>>()
            var intent: Intent? = launcher
            while (intent != null && steps.size < MAX_STEPS) {
                val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
                    ?: error("nothing resolves $intent")
                val cls = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(cls, intent).setup().also { controllers += it }.get()
                settle()
                val step = Step(activity, shownFragments(activity))
                steps += step
                screens?.let { screenshot(activity, File(it, "%02d-%s.png".format(steps.size, cls.simpleName))) }
                acceptPrivacyIfAsked(activity)
                signInIfAsked(activity)
                awaitNextActivity()
                intent = shadowOf(app).nextStartedActivity
            }
            controllers.asReversed().forEach { it.close() }
            return steps
        }

        /**
         * Runs the main looper 3 s on, then [SETTLE] of real time more, so the answers of the API
         * server that background threads wait for reach the screen.
         */
        private fun settle() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val until = System.currentTimeMillis() + SETTLE.toMillis()
            while (System.currentTimeMillis() < until) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        private val SETTLE = Duration.ofSeconds(2)

        /** A new user answers the privacy agreement dialog with consent, as the gate asks. */
        private fun acceptPrivacyIfAsked(activity: Activity) {
            val dialog = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<PrivacyDialogFragment>()?.firstOrNull() ?: return
            dialog.dialog?.findViewById<View>(R.id.positive)?.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }

        /**
         * On the login page a new user checks the agreement box and taps "try" (this device signs
         * in without an account, against the API server).
         */
        private fun signInIfAsked(activity: Activity) {
            val login = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.firstOrNull { it.javaClass.simpleName == "LoginFragment" } ?: return
            login.requireView().findViewById<CompoundButton>(R.id.privacy_checkbox_captcha).isChecked = true
            shadowOf(activity).clickMenuItem(R.id.action_login_try)
        }

        /**
         * After a step's own actions, runs the main looper in real time (its clock moving with it,
         * so the app's own delays pass) until the app starts its next activity or [NEXT_WAIT]
         * passes: answers that background threads bring late still reach the screen.
         */
        private fun awaitNextActivity() {
            val app = RuntimeEnvironment.getApplication()
            val until = System.currentTimeMillis() + NEXT_WAIT.toMillis()
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }

        private val NEXT_WAIT = Duration.ofSeconds(10)

        private fun shownFragments(activity: Activity): List<Fragment> {
            if (activity !is FragmentActivity) return emptyList()
            val out = mutableListOf<Fragment>()
            fun walk(list: List<Fragment>) {
                list.filter { it.isAdded && !it.isHidden }.forEach {
                    out += it
                    walk(it.childFragmentManager.fragments)
                }
            }
            walk(activity.supportFragmentManager.fragments)
            return out
        }

        private fun screenshot(activity: Activity, file: File) {
            val view = activity.window.decorView
            val metrics = activity.resources.displayMetrics
            if (view.width == 0) {
                view.measure(metrics.widthPixels or (1 shl 30), metrics.heightPixels or (1 shl 30))
                view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
