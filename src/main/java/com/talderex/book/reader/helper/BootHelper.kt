/*
 * Starts the app's libraries and cached data from two entry points. initThirdPartSdk schedules
 * initPrivacyRelatedSdk through runTask. initPrivacyRelatedSdk does its work once, and only after
 * the privacy agreement is accepted, guarded by the shared privacyRelatedSdkInited flag. initData
 * sets a ViewConfiguration field, preloads content for users with a token, schedules asyncInitData
 * through runTask, hooks background tracking and resets release preferences. asyncInitData handles
 * version bookkeeping, a settings migration and local data setup.
 */
package com.talderex.book.reader.helper

import android.os.Build
import android.os.StrictMode
import android.view.ViewConfiguration
import com.talderex.amonsul.MobileStat
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.Host
import com.talderex.book.reader.controller.runTask
import com.talderex.book.reader.database.DatabaseHelper
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.tab.IndexChannelFragment
import com.talderex.book.reader.helper.phonenum.TxPhoneNumberAuthImp
import com.talderex.book.reader.helper.tracking.AppStateTracker
import com.talderex.book.reader.launcher.LauncherManager
import com.talderex.book.reader.manager.ConnectionStateMonitor
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.repo.StaticFilesRepo
import com.talderex.book.reader.repo.WorksMixedKindManager
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.PushManager
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper
import com.google.firebase.FirebaseApp
import com.rich.oauth.callback.InitCallback
import com.rich.oauth.core.RichAuth
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.fragment.TxLoginReady
import com.talderex.book.reader.util.Analysis
import java.lang.reflect.Field

object BootHelper {
    /**
     * Set to true right after the UI-thread and background work is queued, so it records that
     * setup was started, not finished; no shown code resets it.
     */
    var privacyRelatedSdkInited = false

    /**
     * Repeated calls do not repeat the privacy-gated setup, because initPrivacyRelatedSdk checks
     * privacyRelatedSdkInited; BitmapMonitorHelper.start is still called on every call while the
     * debug switch is on.
     */
    fun initThirdPartSdk() {
        runTask(this) {
            initPrivacyRelatedSdk()
        }

        if (DebugSwitch.on("app_debug_enable_bitmap_monitor")) {
            BitmapMonitorHelper.start()
        }
    }

    fun initPrivacyRelatedSdk() {
        // A call made before acceptance does nothing and leaves the flag false, so a later call
        // can still run the whole setup.
        if (!privacyRelatedSdkInited && AgreementRepo.isPrivacyAgreementAccepted()) {
            App.get().runOnUiThread {
                doAsync {
                    try {
                        // initializeApp returns null when no Firebase options are found, and the
                        // elvis branch logs that case; thrown exceptions are swallowed.
                        FirebaseApp.initializeApp(App.get())?.let {
                            Logger.i("FirebaseApp initialization successful")
                        } ?: Logger.e("FirebaseApp initialization unsuccessful")
                    } catch (e: Exception) {
                    }
                }
                // Push setup runs directly on the UI thread, between the two background jobs; its
                // failures go to CrashHelper instead of being rethrown.
                try {
                    PushManager.init()
                } catch (e: Exception) {
                    CrashHelper.postCaughtException(e)
                }

                doAsync {
                    try {
                        // Collection is on for every non-debug build, and for debug builds only
                        // when the switch is on: debug with the switch off gives false || false =
                        // false.
                        val crashEnable =
                            DebugSwitch.on("app_debug_enable_fabric") || !AppInfo.isDebug()
                        CrashHelper.enableCollect(crashEnable)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // 延迟初始化
                DelayTaskDispatcher().addTasks().start()
            }

            if (DebugSwitch.on("app_debug_force_alert_privacy_update_dialog")) {
                ToastUtils.showDebugToast("init privacy related sdk", 2500)
            }
            Logger.d("initPrivacyRelatedSdk")

            // Registered synchronously, before the flag is set and before the RichAuth init queued
            // below.
            AliyunPhoneNumberAuthHelper.registerImpl(TxPhoneNumberAuthImp(App.get()))
            privacyRelatedSdkInited = true
            App.get().runOnUiThread {
                RichAuth.getInstance().init(App.get(), "YOUR_RICHAUTH_APP_ID", object : InitCallback {
                    override fun onInitSuccess() {
                        // Success sets tencentInit and posts a sticky TxLoginReady event; failure
                        // only logs the message.
                        LoginDelegate.tencentInit = true
                        EventBusUtils.postSticky(TxLoginReady)
                    }

                    override fun onInitFailure(errormsg: String) {
                        Logger.d("txauth$errormsg")
                    }
                })
            }
            doAsync {
                // Both calls run in one background block, so init always comes before
                // updateBindUserInfo.
                Analysis.init()
                Analysis.updateBindUserInfo()
            }
        }
    }

    fun initData() {
        // 通过反射将 sHasPermanentMenuKey 置为 false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            try {
                val config = ViewConfiguration.get(App.get())
                val menuKeyField: Field? = ViewConfiguration::class.java.getDeclaredField("sHasPermanentMenuKey")
                if (menuKeyField != null) {
                    menuKeyField.isAccessible = true
                    menuKeyField.setBoolean(config, false)
                }
            } catch (ex: Exception) {
            }
        }
        MobileStat.initActivityManager(App.get())

        // Preloading happens only when an access token exists; the index cache loads in the
        // background, while BookShelfViewModel.preload is called on the current thread.
        if (userRepo.hasAccessToken()) {
            doAsync {
                IndexChannelFragment.preloadCache()
            }

            BookShelfViewModel.preload()
        }

        runTask(this) {
            asyncInitData()
        }

        EventBusUtils.register(App.get())

        // Each move to the background refreshes the launcher alias; moves to the foreground are
        // ignored.
        AppStateTracker.track(App.get(), object : AppStateTracker.AppStateChangeListener {
            override fun appTurnIntoBackGround() {
                LauncherManager.setupLauncherAlias()
            }

            override fun appTurnIntoForeground() {
            }
        })
        // Non-debug builds overwrite these keys on every start, so any values left from debug use
        // are reset.
        if (!AppInfo.isDebug()) {
            Pref.ofApp().set("app_debug_dae_port", 0)
            Pref.ofApp().set("app_api_host", Host.defaultHost)
            Pref.ofApp().set("app_NOAH_host", "accounts.reader.example")
            Pref.ofApp().set("app_debug_api_mode", 0)
        }

        // After 20 * 1000 ms = 20 s, the token is checked again at run time, and the three kinds
        // are fetched in order in one background block.
        App.get()
            .runWithDelayed(
                {
                    if (userRepo.hasAccessToken()) {
                        doAsync {
                            WorksMixedKindManager.getMixedKinds("ebook")
                            WorksMixedKindManager.getMixedKinds("original")
                            WorksMixedKindManager.getMixedKinds("audio")
                        }
                    }
                },
                20 * 1000L
            )
    }

    private fun asyncInitData() {
        DataHelper.checkAndUpdateData()
        DatabaseHelper.getInstance()

        ConnectionStateMonitor.enable(App.get())

        if (DeviceHelper.isBoox) {
            MacHelper.init()
            if (AppInfo.isDebug()) {
                ToastUtils.showDebugToast("get mac!")
            }
        }

        // A fresh install reads 0, and 0 != 564, so static files are marked updated and 564 is
        // stored; a later start reads 564 and skips the block.
        val storedVersionCode = Pref.ofApp().getInt("version_code", 0)
        if (Pref.ofApp().getInt("version_code", 0) != 564) {
            Logger.dc("版本升级")
            StaticFilesRepo.staticFileUpdated()
            Pref.ofApp().set("version_code", 564)
        }

        // Tests the version code read before the block above rewrote it to 564, so a stored value
        // below 384 still triggers the migration.
        if (storedVersionCode < 384) {
            // Copies the one-hand page-turn flag from app preferences into setting preferences;
            // the app key is left as it is.
            Logger.dc("迁移阅读器设置数据")
            Pref.ofSetting().set(
                "pageturn_with_one_hand",
                Pref.ofApp().getBoolean("pageturn_with_one_hand")
            )
        }

        // Runs after any version-triggered staticFileUpdated call above.
        StaticFilesRepo.initLocalData()

        ShelfManager.migrateOldShelf()

        // Violations are only logged. The thread policy applies to whichever thread runTask runs
        // this on.
        if (AppInfo.isDebug() && DebugSwitch.on("app_debug_enable_strict_mode")) {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build()
            ) //打印logcat
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build()
            )
        }
    }
}
