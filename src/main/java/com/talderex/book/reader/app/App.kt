package com.talderex.book.reader.app

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.event.CloseAllActivityKeepHomeEvent
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.event.LoggedOutEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.helper.BootHelper
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.libs._ActivityLifecycleCallbacks
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.viewmodel.AppViewModel
import com.tencent.tinker.loader.app.TinkerApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import java.util.Date

/**
 * The application object. It creates the Tinker delegate [ApplicationLike] and hands it the
 * base context and onCreate, then runs the start-up work of [BootHelper].
 */
open class App : TinkerApplication(TINKER_ENABLE_ALL, "com.talderex.book.reader.app.ApplicationLike") {

    val bootTime = Date()

    /** App-wide state (the user's wish-list count) shared by the pages that show it. */
    val viewModel by lazy { AppViewModel(this) }

    val mainHandler = Handler(Looper.getMainLooper())

    /** Simple names of the live activities, oldest first; kept by [ActivityNameKeeper]. */
    val mActivityNameList = mutableListOf<String>()

    /** The live activities, oldest first; [finishAllActivities] and dialogs without a host use them. */
    private val activities = mutableListOf<Activity>()

    val isEInkManufactur: Boolean
        get() = DeviceHelper.isEInk

    val isDuoQinManufacturer: Boolean
        get() = DeviceHelper.isDuoQin

    val isAutomotiveDevice: Boolean
        get() = DeviceHelper.isAutomotive

    val pageWidth: Int
        get() = resources.displayMetrics.widthPixels

    val pageHeight: Int
        get() = resources.displayMetrics.heightPixels

    /** The activity on top, or null when none is alive. */
    val topActivity: Activity?
        get() = activities.lastOrNull { !it.isFinishing }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
    }

    override fun onCreate() {
        // The index goes in before anything registers or posts; the default bus outlives an App
        // where a process creates more than one (as tests do).
        if (!eventBusIndexInstalled) {
            EventBus.builder().addIndex(EventBusIndex()).installDefaultEventBus()
            eventBusIndexInstalled = true
        }
        super.onCreate()
        // The application's context carries the app's theme (the manifest's), whose colours
        // Res.getThemeColor reads where no page is at hand: the widgets' and a null context's.
        setTheme(R.style.Theme_Reader)
        // Pages open in the day or night theme the user chose last (ThemedUtils.toggleNightMode).
        AppCompatDelegate.setDefaultNightMode(
            if (ThemedUtils.isUsingDarkMode()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        registerActivityLifecycleCallbacks(object : _ActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
        registerActivityLifecycleCallbacks(HomeActivity.HomeActivityLifecycleCallbacks())
        BootHelper.initThirdPartSdk()
        BootHelper.initData()
    }

    /** Another user signs in: the pages' shared user state, the crash reports and analytics follow. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInEvent) = onUserChanged()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedOutEvent) = onUserChanged()

    /** A purchase changes what the user's info counts (the wish list): the user is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        doAsync { viewModel.userInfo.value = userRepo.getCurrentUserFlushCache() }
    }

    private fun onUserChanged() {
        viewModel.userInfo.value = userRepo.userInfo
        CrashHelper.setUserId(userRepo.userId.toString())
        Analysis.updateBindUserInfo()
    }

    fun runOnUiThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }

    fun runWithDelayed(action: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed(action, delayMillis)
    }

    fun runOnUiThread(action: Runnable) = runOnUiThread { action.run() }

    /** Posts [action] itself, so mainHandler.removeCallbacks(action) can cancel it. */
    fun runWithDelayed(action: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(action, delayMillis)
    }

    fun finishAllActivities() {
        activities.toList().forEach { finish(it) }
    }

    /** Closes every activity except the home screen, which keeps its state. */
    fun finishAllActivitiesNotHome() {
        EventBus.getDefault().post(CloseAllActivityKeepHomeEvent())
        activities.filter { it !is BaseActivity }.forEach { it.finish() }
    }

    private fun finish(activity: Activity) {
        if (activity is BaseActivity) activity.finishByFinishAllNotification() else activity.finish()
    }

    companion object {
        /** Tinker's ShareConstants.TINKER_ENABLE_ALL: dex, library and resource patches. */
        private const val TINKER_ENABLE_ALL = 0x7

        private lateinit var instance: App

        private var eventBusIndexInstalled = false

        @JvmStatic
        fun get(): App = instance
    }
}
