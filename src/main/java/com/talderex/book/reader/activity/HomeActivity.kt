/*
 * HomeActivity is the root screen: on a fresh start it shows HomeFragment, and it can also open a
 * fragment class passed in the intent, either on top of home or as a tab switch. Each onResume
 * runs a set of checks for popups, the agreement, teenager mode and token migration. Most do their
 * work through doAsync and come back with uiThread before showing anything. Screen-wide events
 * arrive on the main thread through EventBus subscribers, and LoggedInEvent clears the popup
 * gates. The companion's navigation helpers use the static isHomeExist flag, which is set in
 * onCreate and cleared in onDestroy, to choose between reusing home and starting a new task with
 * FLAG_ACTIVITY_CLEAR_TASK. After that they switch tabs by posting events or open pages.
 */
package com.talderex.book.reader.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Lifecycle
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.event.CloseAllActivityKeepHomeEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ForceUpgradeEvent
import com.talderex.book.reader.event.HomeTabSwitchEvent
import com.talderex.book.reader.event.InvalidAccessTokenEvent
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.event.OriginalChannelSwitchEvent
import com.talderex.book.reader.event.TabFragmentSwitchEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.PopupDialogFragment
import com.talderex.book.reader.fragment.PrivacyDialogFragment
import com.talderex.book.reader.fragment.ReadPreferenceManageFragment
import com.talderex.book.reader.fragment.TeenagerListFragment
import com.talderex.book.reader.fragment.TxLoginReady
import com.talderex.book.reader.fragment.tab.HomeFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.LogoutHelper
import com.talderex.book.reader.helper.MqttHelper
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.lib.hyphenate.Hyphenate
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.libs._ActivityLifecycleCallbacks
import com.talderex.book.reader.manager.VersionManager
import com.talderex.book.reader.network.exception.AccessTokenExpiredException
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.repo.HomeTabRepo
import com.talderex.book.reader.repo.NewbieRepo
import com.talderex.book.reader.repo.PopupRepo
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.appwidgets.AppWidgetsHelper
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.min

/**
 * Loading indicators from LoadingShowable are forwarded to the current content fragment; when
 * there is no content fragment they do nothing.
 */
class HomeActivity : BaseDrawerActivity(), LoadingShowable {

    override fun shouldBeConsideredAsAPage(): Boolean {
        return false
    }

    /**
     * The first back press sets this, and it is cleared after 2000 ms or by a tab switch; a second
     * press while it is set exits.
     */
    private var shouldFinishWhenBackPressed: Boolean = false
    private var finishByFinishAllNotification = false
    /**
     * These gates limit the popup checks to once per login. The background task sets them once its
     * request returns, and LoggedInEvent clears them so the next onResume checks again.
     */
    private var couponPopupChecked = false
    private var newbiePopupChecked = false
    /**
     * This is read from the KEY_CONTENT_CLASS extra only on a fresh start. If the extra was put
     * with a null class, containsKey is true but the value is null, so no extra page opens.
     */
    private var contentClass: Class<out BaseFragment>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transparentStatus(true)

        // Set before the posted showContent runs. Because that call passes a helper for this
        // activity and sees a live home, it neither finishes other activities nor starts a second
        // home.
        isHomeExist = true
        // On recreation nothing is shown again here, so the extra page is not reopened.
        if (savedInstanceState == null) {
            if (intent.extras != null && intent.extras!!.containsKey(KEY_CONTENT_CLASS)) {
                contentClass = intent.extras!!.getSerializable(KEY_CONTENT_CLASS) as Class<out BaseFragment>?
            }
            showContent(HomeFragment::class.java, intent.extras?.getString("referrer-source"))
            // An optional page passed in the intent opens on top of the home fragment, or its tab is
            // switched to; posted until the window shows, when the home fragment has subscribed and
            // shows its tabs.
            contentClass?.let {
                window.decorView.post { showContent(PageOpenHelper.from(this), it) }
            }
        }

        // With the window background removed, it is not drawn beneath the full-screen content.
        window.setBackgroundDrawable(null)

        // The scope is not bound to the activity lifecycle, so the job keeps running even after
        // the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch(block = HomeActivityOnCreateClosure3())

        Analysis.setFeaturedListScrolled(false)
    }


    /**
     * This runs on every resume. The coupon and newbie checks go to the network only while their
     * gates are clear, and automotive devices skip them entirely.
     */
    override fun onResume() {
        super.onResume()
        if (!DeviceHelper.isAutomotive) {
            checkCouponTask()
            checkNewbiePopupTask()
        }
        checkAgreement()
        hideActionBarWithoutAnimation()
        // Runs on the main thread and may show a bottom sheet.
        checkLastTokenToMigrate()
        AppWidgetsHelper.updataAllAppWidgets(this)
        checkVipAgreement()
        MqttHelper.connect()
        checkTeenagerMode()

    }

    override fun onDestroy() {
        super.onDestroy()
        isHomeExist = false

        if (finishByFinishAllNotification) {
            finishByFinishAllNotification = false
        }
    }

    override fun finishByFinishAllNotification() {
        finishByFinishAllNotification = true
        super.finishByFinishAllNotification()
    }

    /** Home stays open when the other activities close. */
    override fun onEventMainThread(event: CloseAllActivityKeepHomeEvent) {}


    /**
     * HomeFragment gets the first chance to handle back. After that exit needs two presses, for
     * example a press at 0 s shows the toast, a press at 1.5 s exits, and a press at 2.5 s would
     * show the toast again.
     */
    override fun onBackPressed() {
        if ((contentFragment is HomeFragment)
                && (contentFragment as HomeFragment).handleBackPressed())
            return

        if (!shouldFinishWhenBackPressed) {
            ToastUtils.showToast(this@HomeActivity, R.string.toast_press_back_to_exit)
            shouldFinishWhenBackPressed = true
            // Created on the main thread, so the reset runs on the main looper.
            Handler().postDelayed({ shouldFinishWhenBackPressed = false }, 2000)
        } else {
            super.onBackPressed()
        }
    }

    override fun showLoading() {
        mContentFragment?.showLoadingDialog()
    }

    override fun showLoadingImmediately() {
        mContentFragment?.showLoadingDialogImmediately()
    }

    override fun dismissLoadingDialog() {
        mContentFragment?.dismissLoadingDialog()
    }

    override fun showLoadingImmediately(blockPage: Boolean) {
        mContentFragment?.showLoadingDialog(true, 0)
    }


    /**
     * This one subscriber takes every posted type and filters by type; any type not listed is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is TabFragmentSwitchEvent) {
            // A tab switch cancels a pending exit, so the next back press shows the toast again.
            if (shouldFinishWhenBackPressed) {
                shouldFinishWhenBackPressed = false
            }
        } else if (event is LoggedInEvent) {
            newbiePopupChecked = false
            couponPopupChecked = false
        } else if (event is ForceUpgradeEvent) {
            VersionManager.forceUpgrade()
        } else if (event is InvalidAccessTokenEvent) {
            // Reopens home through the login check, and once that page shows, every activity
            // except home is finished.
            showHomeEnsuringLogin(PageOpenHelper.from(this), onPageShows = { App.get().finishAllActivitiesNotHome() })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ready(data: TxLoginReady) {
        EventBusUtils.removeEvent(data)
        // The result of the accelerated login page is ignored.
        AliyunPhoneNumberAuthHelper.accelerateLoginPage(this@HomeActivity) { authPageIsDisplayed: Boolean ->

        }
    }

    /**
     * HomeActivityLifecycleCallbacks calls this on each creation. The main-dispatcher scope waits
     * 5 s and then starts three child jobs, two on IO and one on the main thread.
     */
    fun initTask() {

        CoroutineScope(Dispatchers.Main).launch {
            delay(5000)// 5秒后执行
            launch(Dispatchers.IO, block = HomeActivityInitTaskClosure1x1())
            launch(block = HomeActivityInitTaskClosure1x2(this@HomeActivity))
            launch(Dispatchers.IO, block = HomeActivityInitTaskClosure1x3(this@HomeActivity))
        }
    }

    fun initHyphenate() {
        Hyphenate.initPatterns()
    }


    private fun loadUserInfoFromRemote() {
        try {
            userRepo.currentUserFromServer
        } catch (e: Exception) {
            if (e is AccessTokenExpiredException) {
                Pref.ofApp().set("app_token_valid", false)
            }

            Logger.ec(e)
        }
    }

    fun syncFeatureSwitch() {
        doAsync(task = HomeActivitySyncFeatureSwitchClosure())
    }

    private fun syncLocalWorksData() {
        try {
            if (userRepo.hasAccessToken()) {
                Pref.ofApp().getBoolean("app_token_valid", true)
            }
        } catch (e: Exception) {
            Logger.ec(e)
        }
    }


    /**
     * The gate is set after post returns, whether or not a popup came back.
     */
    private fun checkCouponTask() {
        if (couponPopupChecked) {
            return
        }

        doAsync {
            val popup = PopupRepo.post()

            couponPopupChecked = true
            popup?.let {
                val activity = this@HomeActivity
                // The image is as wide as the smaller screen edge and 1.5 times as tall, so a
                // 1080×2340 screen gives 1080×1620.
                val imageSize = App.get().resources.displayMetrics.widthPixels.run {
                    val smallEdge = min(this, App.get().resources.displayMetrics.heightPixels)
                    ImageSize(smallEdge, (smallEdge * 1.5).toInt())
                }

                // With an empty URL no popup is shown.
                it.backgroundImageUrl.takeIf(String::isNotEmpty)?.let { url ->
                    val bkg = ImageLoaderUtils.getImageSync(url, imageSize)

                    uiThread {
                        // A null bitmap, or an activity that has left the resumed state during the
                        // download, drops the popup.
                        if (bkg != null && activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                            PopupDialogFragment()
                                    .bindData(popup)
                                    .bindBackground(bkg)
                                    .show(PageOpenHelper.from(this@HomeActivity))
                        }
                    }

                }
            }

        }
    }

    private fun checkNewbiePopupTask() {
        if (newbiePopupChecked) {
            return
        }
        // When the preference is unset it defaults to true, so the check runs.
        if (!Pref.ofApp().getBoolean("app_should_check_newbie_popup", true)) {
            return
        }

        // The lambda passed ahead of the task also marks the check done.
        doAsync({ newbiePopupChecked = true }) {
            val popup = NewbieRepo.checkNewbiePopup()

            newbiePopupChecked = true
            popup?.let { po ->
                val activity = this@HomeActivity
                uiThread {
                    // Anonymous users get the image popup, while logged-in users are taken
                    // straight to the button's target.
                    if (userRepo.isAnonymousUser) {
                        val imageSize = App.get().resources.displayMetrics.widthPixels.run {
                            val smallEdge = min(this, App.get().resources.displayMetrics.heightPixels)

                            ImageSize(smallEdge, (smallEdge * 1.5).toInt())
                        }

                        po.backgroundImageUrl.takeIf(String::isNotEmpty)?.let { url ->
                            // runs on the async context, not on the activity
                            this@doAsync.doAsync(task = HomeActivityCheckNewbiePopupTaskClosure2x1x1x1(url, imageSize, po, activity))
                        }
                    } else {
                        PageOpenHelper.from(activity).open(po.button.target)
                    }
                }
            }
        }
    }

    /**
     * The check is skipped if it already ran this boot or within one day. agreementChecked is
     * called here only when no new version exists, so while a dialog is pending the check repeats
     * on later resumes.
     */
    private fun checkAgreement() {
        doAsync {
            if (!AgreementRepo.agreementCheckedAtThisBoot && !AgreementRepo.isAgreementCheckedInOneDay()) {
                if (AgreementRepo.hasNewVersion()) {
                    Logger.i("隐私协议有更新")
                    val activity = this@HomeActivity
                    uiThread {
                        PrivacyDialogFragment().apply {
                            firstOpen = false
                            // Declining marks the privacy agreement as not accepted and logs out
                            // directly.
                            onNegativeClick = {
                                AgreementRepo.setPrivacyAgreementAccepted(false)
                                LogoutHelper(activity).logoutDirectly(false)
                            }
                        }.show(activity)
                    }
                } else {
                    AgreementRepo.agreementChecked()
                }

            } else {
                Logger.i("同一天内检查过检查隐私协议更新")
            }
        }
    }

    private fun checkVipAgreement() {
        doAsync(task = HomeActivityCheckVipAgreementClosure())
    }


    /**
     * While teenager mode is enabled, the list page is opened on every resume.
     */
    private fun checkTeenagerMode() {
        doAsync {
            val state = TeenagerModeRepo.state

            if (state != null && state.isEnabled) {
                val activity = this@HomeActivity
                uiThread {
                    TeenagerListFragment().showAsActivity(PageOpenHelper.from(activity))
                }
            }
        }
    }

    /**
     * The key is removed whether or not the sheet is shown, so the prompt appears at most once for
     * each stored token. The button handlers use the captured local copy.
     */
    private fun checkLastTokenToMigrate() {
        val lastAccessToken = Pref.ofUser().getString("key_last_token_to_migrate")
        if (!lastAccessToken.isNullOrEmpty()) {
            val bottomFragment = GeneralBottomInnerFragment()
            bottomFragment.title = "保留未登录时的使用记录"
            bottomFragment.desc = str(R.string.dialog_message_merge_anonymous_data)
            // The primary button hands the captured token to a background task and then closes the
            // sheet.
            bottomFragment.addView("添加", GeneralBottomInnerFragment.ButtonType.Primary) {
                doAsync(
                        HomeActivityCheckLastTokenToMigrateInnerFragmentClosure1x1x1x1(),
                        HomeActivityCheckLastTokenToMigrateInnerFragmentClosure1x1x1x2(lastAccessToken)
                )
                bottomFragment.dismissBottomSheetFragment()
            }
            // Cancelling runs its own background task and then closes the sheet.
            bottomFragment.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                doAsync(task = HomeActivityCheckLastTokenToMigrateInnerFragmentClosure1x1x2x1())
                bottomFragment.dismissBottomSheetFragment()
            }
            GeneralBottomFragment().setPrimaryFragment(bottomFragment).show(this)
        }
        Pref.ofUser().remove("key_last_token_to_migrate")
    }

    /**
     * Calls initTask for every HomeActivity creation, including recreations.
     */
    class HomeActivityLifecycleCallbacks : _ActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is HomeActivity) {
                activity.initTask()
            }
        }
    }

    companion object {
        const val KEY_CONTENT_CLASS = "key_content_class"

        /**
         * True from home's onCreate until its onDestroy; setHomeExist can override it.
         */
        private var isHomeExist = false

        @JvmStatic
        fun isHomeExist(): Boolean {
            return isHomeExist
        }

        @JvmStatic
        fun setHomeExist(exist: Boolean) {
            this.isHomeExist = exist
        }

        /**
         * A tab class ends in a HomeTabSwitchEvent, and any other class is created and shown as
         * its own activity. A caller outside home first finishes the other activities.
         */
        @JvmStatic
        fun showContent(helper: PageOpenHelper, cls: Class<out BaseFragment>) {
            if (helper.activity !is HomeActivity) {
                app.finishAllActivitiesNotHome()
            }
            // If no home is alive it is started with FLAG_ACTIVITY_CLEAR_TASK, wiping any
            // remaining task stack; a tab class goes with it, as the event below reaches no home yet.
            if (!isHomeExist()) {
                val intent = Intent(app, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // A newly started home has not yet subscribed when the event below is posted, so
                // the tab class travels in the intent as well.
                if (HomeTabRepo.getTabClasses().contains(cls)) intent.putExtra(KEY_CONTENT_CLASS, cls)
                helper.open(intent)
            }
            if (HomeTabRepo.getTabClasses().contains(cls)) {
                EventBusUtils.post(HomeTabSwitchEvent(cls))
            } else {
                // newInstance needs a public no-arg constructor and throws without one.
                cls.newInstance().showAsActivity(helper)
            }
        }

        @JvmStatic
        /**
         *
         * @param helper
         * @param nameOfHomeTab 一级Tab
         * @param subTabName    子Tab
         */
        fun showTab(helper: PageOpenHelper, nameOfHomeTab: String?, subTabName: String? = null) {
            // If home is in the activity list, everything above it is finished; otherwise all
            // activities are finished and a new home is started with CLEAR_TASK.
            if (Utils.getTopActivity(app) != HomeActivity::class.java.name) {
                if (App.get().mActivityNameList.contains(HomeActivity::class.simpleName)) {
                    app.finishAllActivitiesNotHome()
                } else {
                    app.finishAllActivities()
                    val intent = Intent(app, HomeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    helper.open(intent)
                }
            }

            // The 1000 ms delay gives a new home time to subscribe. An unknown tab name yields
            // null and nothing is posted, and the sub-tab event is sticky so a later subscriber
            // still receives it.
            app.runWithDelayed({
                val c = HomeTabManager.getFragmentByName(nameOfHomeTab)
                c?.apply {
                    EventBusUtils.post(HomeTabSwitchEvent(c))
                    subTabName?.let {
                        EventBusUtils.postSticky(OriginalChannelSwitchEvent(it, helper.referrerSource))
                    }
                }
            }, 1000)
        }

        @JvmStatic
        fun showTab(helper: PageOpenHelper, tabName: String, extra: Any) {
            // The extra is posted at 1200 ms, 200 ms after the tab switch is posted at 1000 ms.
            showTab(helper, tabName, null)
            app.runWithDelayed({
                EventBusUtils.post(extra)
            }, 1200)
        }

        @JvmStatic
        @JvmOverloads
        /**
         * 在用户确保登录的情况下打开首页
         * @param helper
         */
        fun showHomeEnsuringLogin(helper: PageOpenHelper,
                                  cls: Class<out BaseFragment>? = null,
                                  enterReadonlyMode: Boolean = false,
                                  onPageShows: () -> Unit = {}) {
            val intent = Intent(app, HomeActivity::class.java).apply {
                putExtra(HomeActivity.KEY_CONTENT_CLASS, cls)
            }

            // The guide shows for a logged-in, non-anonymous user whose show_preference is unset
            // or true and whose read_preference is exactly -1, or whenever the debug switch is on.
            val shouldShowGuidePage = (Pref.ofUser().getBoolean("show_preference", true)
                    && Pref.ofUser().getInt("read_preference", -2) == -1
                    && !userRepo.isAnonymousUser)
                    || DebugSwitch.on("app_debug_show_guide_page")

            // With a token, home opens at once, or from the guide's callback, and onPageShows runs
            // immediately. Without one, LoginDelegate starts home after login, either in read-only
            // mode or through full login.
            if (userRepo.hasAccessToken()) {
                if (shouldShowGuidePage) {
                    ReadPreferenceManageFragment {
                        helper.open(intent)
                    }.showAsActivity(helper)
                } else {
                    helper.open(intent)
                }
                onPageShows()
            } else if (enterReadonlyMode) {
                LoginDelegate.builder()
                        .intentToStartAfterLogin(intent)
                        .onPageShows(onPageShows)
                        .build()
                        .enterReadonlyMode(helper)
            } else {
                LoginDelegate.builder()
                        .intentToStartAfterLogin(intent)
                        .onPageShows(onPageShows)
                        .build()
                        .performLogin(helper)
            }
        }

        @JvmStatic
        fun showHomeWithoutTokenCheck(helper: PageOpenHelper, cls: Class<out BaseFragment>? = null) {
            Intent(app, HomeActivity::class.java).apply {
                putExtra(HomeActivity.KEY_CONTENT_CLASS, cls)
            }.also {
                helper.open(it)
            }
        }

        @JvmStatic
        fun showHomeForNotificationIfNeeded(helper: PageOpenHelper) {
            // Does nothing while a home is alive.
            if (isHomeExist()) return

            showHomeEnsuringLogin(helper)
        }

        @JvmStatic
        /**
         *  用于在启动页后面启动主页
         *  如果主页已存在，直接返回
         */
        fun showHomeForSplashIfNeeded(helper: PageOpenHelper, onPageShows: () -> Unit = {}) {
            // Does nothing while a home is alive; otherwise it opens home through the login check
            // and passes onPageShows along.
            if (isHomeExist()) return

            showHomeEnsuringLogin(helper, onPageShows = onPageShows)
        }
    }
}
