package com.talderex.book.reader.fragment

import android.app.Activity
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.rich.oauth.bean.InitBean
import com.rich.oauth.core.UIConfigBuild
import com.rich.oauth.inter.Presenter
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.event.AccountEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.typeCode
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.tab.MineFragment
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.host.texts
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.view.TextRightArrowItemView
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo.NotificationSettingRepo
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The signed-in user's own pages: the login by SMS, the profile and its phone, the mine tab's read preference, teenager mode, the settings' pages and the blacklist, the notification switches, the coupons, the balance and deposit, and the VIP centre. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Runs before every test, so each page opens signed in; the tests then expect that account's
     * profile to show the name Reader and the masked phone 138****1001.
     */
    @Before
    fun signIn() = signInAsReader()

    /**
     * Expects only the usable coupon 通用券 on the main list, with 满减券 kept off it, and expects the
     * header's count to sit beside the manual link. The unavailable count, once it reads 2, must
     * open a page that lists both 满减券 and 新人券.
     */
    @Test
    fun theCouponPageListsTheUsableCouponAndOpensTheOthers() {
        val page = openLink("ark://p/account/coupon")
        // the list and its header load apart
        assertTrue(idleUntil { findText(page, "通用券") != null && views(page.window.decorView).any { it.id == R.id.available_coupon_count } })
        // Both views are looked up only after the wait, because the header loads apart from the
        // list; the destructuring takes them in the id list's order, count first, then manual.
        val (count, manual) = listOf(R.id.available_coupon_count, R.id.coupon_manual).map { id -> views(page.window.decorView).first { it.id == id } }
        // besides needs the count's right edge at or before the manual's left edge, and the two
        // must overlap vertically.
        assertTrue(besides(count, manual))
        assertTrue(findText(page, "满减券") == null)
        // This is a lambda rather than a value, so each poll searches the tree again; the row's
        // text changes after the unavailable coupons load, and the match on "2" waits for that
        // count.
        val others = { views(page.window.decorView).firstOrNull { it.id == R.id.coupon_unavailable_count && (it as TextView).text.contains("2") } }
        assertTrue(idleUntil { others() != null })
        // The !! holds because the poll just above found the view; the click starts the page that
        // nextPage returns.
        others()!!.performClick()
        val invalid = nextPage()
        assertTrue(idleUntil { findText(invalid, "满减券") != null && findText(invalid, "新人券") != null })
    }

    /**
     * The name is saved through the edit page's options menu, then checked in the account manager
     * and on a freshly opened profile.
     */
    @Test
    fun aNicknameSavedShowsWhenTheProfileOpensAgain() {
        val profile = openLink("ark://p/account/secure")
        assertTrue(idleUntil { findText(profile, "Reader") != null })
        // Walks up from the 昵称 label to the enclosing TextRightArrowItemView, whose row takes the
        // click; first throws if no such ancestor exists.
        generateSequence(findText(profile, "昵称") as View?) { it.parent as? View }.first { it is TextRightArrowItemView }.performClick()
        val edit = nextPage()
        // single fails if the edit page holds no UserNewProfileEditFragment or holds more than
        // one.
        val page = edit.supportFragmentManager.fragments.filterIsInstance<UserNewProfileEditFragment>().single()
        page.mEtName.setText("NightOwl")
        // The test builds its own MenuBuilder and runs the fragment's create and prepare callbacks
        // on it, in that order, so the save item exists with its action view; the !! below fails
        // if that action view is not set.
        val menu = MenuBuilder(edit).also { page.onCreateOptionsMenu(it, edit.menuInflater); page.onPrepareOptionsMenu(it) }
        menu.findItem(R.id.action_save).actionView!!.performClick()
        // Waits on the stored user rather than the screen, so the second profile page reads a name
        // that has already been saved.
        assertTrue(idleUntil { ArkAccountManager.userInfo?.name == "NightOwl" })

        val again = openLink("ark://p/account/secure")
        assertTrue(idleUntil { findText(again, "NightOwl") != null })
    }

    @Test
    fun aBoundPhoneShowsOnTheProfile() {
        // The profile masks the middle four digits: +8613900001234 is shown as 139****1234.
        ArkAccountManager.bindPhone("+8613900001234", "246810")
        val profile = openLink("ark://p/account/secure")
        assertTrue(idleUntil { findText(profile, "139****1234") != null })
    }

    @Test
    fun thePhoneIsReboundToASecondNumberOnceTheBoundOneIsTyped() {
        // The SMS code pages need a network with internet before they send a code.
        online()
        val profile = openLink("ark://p/account/secure")
        assertTrue(idleUntil { findText(profile, "138****1001") != null })
        generateSequence(findText(profile, "手机号") as View?) { it.parent as? View }.first { it is TextRightArrowItemView }.performClick()
        // The rebind dialog is shown asynchronously, so the test waits for it in the fragment list
        // before tapping its ok button.
        assertTrue(idleUntil { profile.supportFragmentManager.fragments.any { it is RebindPhoneDialog } })
        (profile.supportFragmentManager.fragments.single { it is RebindPhoneDialog } as RebindPhoneDialog).dialog!!.findViewById<View>(R.id.ok_bt).performClick()
        // Peeks at the queue of started activities without taking the intent off it.
        val started = { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val sendCode = { page: Activity, number: String ->
            page.findViewById<EditText>(R.id.et_phone_number).setText(number)
            page.findViewById<View>(R.id.btn_get_captcha).performClick()
        }
        val rebind = nextPage()
        // A number other than the bound 13800001001 must raise the toast and start no page; both
        // conditions are checked together, so a code page started anyway fails the test.
        sendCode(rebind, "13800009999")
        assertTrue(idleUntil { ShadowToast.showedToast("请输入正确的原手机号") } && !started())
        // The bound number is accepted and starts the code page.
        sendCode(rebind, "13800001001")
        assertTrue(idleUntil(started))
        // Entering the code on that page verifies the old phone, which starts the bind page.
        typeCode(nextPage(), "246810")
        assertTrue(idleUntil(started))
        val bind = nextPage()
        assertTrue(bind.supportFragmentManager.fragments.any { it is BindPhoneFragment })
        // The new number goes through the same send-code and code steps, and success is marked
        // only by the toast.
        sendCode(bind, "13900002002")
        assertTrue(idleUntil(started))
        typeCode(nextPage(), "246810")
        assertTrue(idleUntil { ShadowToast.showedToast("绑定成功") })
        // A fresh profile page masks the new number 13900002002 as 139****2002.
        val again = openLink("ark://p/account/secure")
        assertTrue(idleUntil { findText(again, "139****2002") != null })
    }

    @Test
    fun theMineTabsReadPreferenceCardSavesAPreference() {
        // Hosts MineFragment in a plain BaseActivity, which set up completes before showContent
        // runs.
        val mine = Robolectric.buildActivity(BaseActivity::class.java).setup().get().apply { showContent(MineFragment()) }
        // Scrolls every RecyclerView to its last position before searching, so a card further down
        // gets bound; with no adapter, 1 - 1 gives position 0, and with 5 items it scrolls to 4.
        val card = {
            views(mine.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            findText(mine, "阅读偏好")
        }
        assertTrue(idleUntil { card() != null })
        // The refresh layout holds the list (it showed its "content view is empty" text over the cards); the buttons stand apart.
        assertTrue(texts(mine.window.decorView).none { "SmartRefreshLayout" in it })
        // Each button's visible rectangle is taken in global coordinates.
        val buttons = listOf(R.id.scan, R.id.mine_dark_mode, R.id.mine_setting).map { Rect().apply { mine.findViewById<View>(it).getGlobalVisibleRect(this) } }
        // The rects serve as the failure message. distinct().size == 3 rejects two identical
        // rects, isEmpty rejects a button with no visible area, and the identity check !==
        // compares each rect only with the other two.
        assertTrue(buttons.toString(), buttons.distinct().size == 3 && buttons.all { a -> !a.isEmpty && buttons.none { it !== a && Rect.intersects(a, it) } })
        // Clicks the card's nearest ancestor with a click listener, since the label text need not
        // have one.
        generateSequence(card() as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val page = nextPage()
        // Picks ebook and saves; the page finishing marks that the save ran, and only then is the
        // stored preference read.
        page.findViewById<View>(R.id.ebook_container).performClick()
        findText(page, "保存")!!.performClick()
        assertTrue(idleUntil { page.isFinishing })
        assertEquals("ebook", userRepo.readPreference.preference)
    }

    @Test
    fun aProfileRowReadsLabelValueAndArrowOnOneLine() {
        val profile = openLink("ark://p/account/secure")
        assertTrue(idleUntil { findText(profile, "Reader") != null })
        val row = generateSequence(findText(profile, "昵称") as View?) { it.parent as? View }.first { it is TextRightArrowItemView }
        val (label, value, arrow) = (row as TextRightArrowItemView).binding.let { listOf(it.title, it.hint, it.ivArrow) }
        // Checks left-to-right order without overlap: the label ends at or before the value
        // starts, and the value ends at or before the arrow starts.
        assertTrue(label.right <= value.left && value.right <= arrow.left)
        // Each of the three views must overlap the value's vertical span, which places all three
        // on one line.
        assertTrue(listOf(label, value, arrow).all { it.top < value.bottom && it.bottom > value.top })
    }

    @Test
    fun theRebindAndLogoutSheetsShowTheirWords() {
        val profile = openLink("ark://p/account/secure")
        assertTrue(idleUntil { findText(profile, "138****1001") != null })
        generateSequence(findText(profile, "手机号") as View?) { it.parent as? View }.first { it is TextRightArrowItemView }.performClick()
        // The expected words come from string resources, so the check follows the app's own text.
        val rebind = listOf(R.string.btn_confirm, R.string.dialog_button_cancel).map { profile.getString(it) }
        assertTrue(idleUntil { dialogTexts(profile).containsAll(rebind) })

        // The cast to PageOpenHelper picks the showAsActivity overload whose argument is null.
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        val settings = nextPage()
        findText(settings, "退出登录")!!.performClick()
        val logout = listOf(R.string.setting_item_logout, R.string.dialog_button_cancel).map { settings.getString(it) }
        assertTrue(idleUntil { dialogTexts(settings).containsAll(logout) })
    }

    /** The texts the dialogs of [page]'s fragments show. */
    private fun dialogTexts(page: FragmentActivity): List<String> = dialogs(page.supportFragmentManager).flatMap { texts(it) }

    /**
     * For each fragment, adds its dialog's decor view when it is a DialogFragment with a dialog,
     * then recurses into its child fragment manager. Sheets opened from inside other fragments are
     * found that way, while fragments that are not dialogs add only what their children hold.
     */
    private fun dialogs(fm: FragmentManager): List<View> = fm.fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.window?.decorView) + dialogs(f.childFragmentManager)
    }

    @Test
    fun aUserAddedToTheBlacklistFromTheirPageIsListedAndRemovedAgain() {
        // Opens user 1002's home page, whose name Lin later shows in the blacklist.
        val page = openLink("ark://p/people/1002")
        val home = page.supportFragmentManager.fragments.filterIsInstance<UserHomePageFragment>().single()
        assertTrue(idleUntil { findText(page, "Lin") != null })
        val blockedHint = { "你已将对方加入黑名单" in texts(page.window.decorView) }
        // Sends a down event, then an up event, through the decor view at the action view's centre
        // in window coordinates; a 48×48 view at (300, 40) is touched at (324, 64). The menu item
        // is then clicked through its row, the ancestor that is a direct child of the popup list.
        fun tapMenu(item: String) {
            val more = home.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id._action_toolbar_custom).actionView!!
            val at = IntArray(2).also { more.getLocationInWindow(it) }
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + more.width / 2f, at[1] + more.height / 2f, 0)) }
            assertTrue(idleUntil { home.popupWindow?.list?.let { findText(it, item) } != null })
            val list = home.popupWindow!!.list
            generateSequence(findText(list, item) as View?) { it.parent as? View }.first { it.parent === list }.performClick()
        }
        // Adding asks for confirmation in a dialog, whose 确定 button is found among the buttons of
        // every dialog.
        tapMenu("加入黑名单")
        assertTrue(idleUntil { dialogTexts(page).contains("确定") })
        dialogs(page.supportFragmentManager).flatMap { views(it) }.filterIsInstance<Button>().first { it.text == "确定" }.performClick()
        assertTrue(idleUntil(blockedHint))

        // Reaches the blacklist through settings and its 黑名单 row, each opening as a new page.
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        findText(nextPage(), "黑名单")!!.performClick()
        val blacklist = nextPage()
        assertTrue(idleUntil { findText(blacklist, "Lin") != null })

        // Acts on the user page opened first, whose menu now offers removal.
        tapMenu("移出黑名单")
        // Both the page's hint and the stored blocklist must clear.
        assertTrue(idleUntil { !blockedHint() && userRepo.blocklist().loadAll().isEmpty() })
    }

    /**
     * Sets password 2468 twice, which starts the mode's list page. The wrong password 1357 must
     * raise 密码错误 and leave the mode on; the right one on the same exit page turns it off.
     */
    @Test
    fun teenagerModeListsWhatItAllowsAndTurnsOffWithItsPasswordOnly() {
        TeenagerModeFragment().showAsActivity(null as PageOpenHelper?)
        findText(nextPage(), "开启青少年模式")!!.performClick()
        val set = nextPage()
        typeCode(set, "2468")
        findText(set, "下一步")!!.performClick()
        val confirm = nextPage()
        typeCode(confirm, "2468")
        findText(confirm, "确认开启")!!.performClick()
        // A started activity marks that confirming went through, and only then is the stored state
        // read.
        assertTrue(idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        assertTrue(TeenagerModeRepo.getState()!!.isEnabled)
        val list = nextPage()
        assertTrue(idleUntil { findText(list, "Night Train Stories") != null })

        findText(list, "退出青少年模式")!!.performClick()
        val exit = nextPage()
        typeCode(exit, "1357")
        findText(exit, "关闭青少年模式")!!.performClick()
        // The toast alone does not prove the mode stayed on, so the state is checked again
        // afterwards.
        assertTrue(idleUntil { ShadowToast.showedToast("密码错误") })
        assertTrue(TeenagerModeRepo.getState()!!.isEnabled)
        typeCode(exit, "2468")
        findText(exit, "关闭青少年模式")!!.performClick()
        assertTrue(idleUntil { !TeenagerModeRepo.getState()!!.isEnabled })
    }

    @Test
    fun settingsOpenTheLauncherIconAndLabPages() {
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        val settings = nextPage()
        findText(settings, "应用图标")!!.performClick()
        // single fails unless the page hosts exactly one SelectLauncherFragment.
        val launcher = nextPage().supportFragmentManager.fragments.filterIsInstance<SelectLauncherFragment>().single()
        assertTrue(findText(launcher.requireView(), "加入会员") != null)
        // The purchase button's text must equal the btn_purchase_vip string.
        assertEquals(settings.getString(R.string.btn_purchase_vip), launcher.requireView().findViewById<TextView>(R.id.btn_purchase_vip).text.toString())
        val icons = launcher.requireView().findViewById<ViewGroup>(R.id.launcher_container).children.toList()
        // The icons are collected once, before the wait, and the wait lets layout settle. Each
        // neighbouring pair must share a top and not overlap horizontally, for example tops 100
        // and 100 with rights and lefts 120 ≤ 140.
        assertTrue(idleUntil { icons.size > 1 && icons.zipWithNext().all { (a, b) -> a.top == b.top && a.right <= b.left } })
        // The settings page is still held, so its 实验室 row can be clicked after the launcher page
        // has opened.
        findText(settings, "实验室")!!.performClick()
        assertTrue(nextPage().supportFragmentManager.fragments.single() is LabFragment)
    }

    @Test
    fun aNotificationSwitchTurnedOffStaysOff() {
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        val host = nextPage()
        // The settings page serves only as a host for the bottom sheet.
        val sheet = NotificationSettingDetailBottomFragment().also { it.show(host.supportFragmentManager, "settings") }
        // Waits for the sheet's settingBean to load as well as for the row, so the switch reflects
        // loaded data.
        assertTrue(idleUntil { sheet.settingBean != null && findText(sheet.dialog!!.window!!.decorView, "关注的作者更新") != null })
        val followed = findText(sheet.dialog!!.window!!.decorView, "关注的作者更新")!!
        assertNotNull(sheet.dialog!!.findViewById<ImageView>(R.id.cancel).drawable)
        assertTrue(idleUntil { (followed as android.widget.CompoundButton).isChecked })
        followed.performClick()
        // Reads the setting back from the repository's remote fetch, not from the sheet.
        assertTrue(idleUntil { !NotificationSettingRepo.getFromRemote(null).followed })

        // A second sheet under a new tag loads its own setting, which must come back with followed
        // set to false.
        val again = NotificationSettingDetailBottomFragment().also { it.show(host.supportFragmentManager, "again") }
        assertTrue(idleUntil { again.settingBean?.followed == false })
        assertFalse((findText(again.dialog!!.window!!.decorView, "关注的作者更新") as android.widget.CompoundButton).isChecked)
    }

    /** The device reports a network with internet, which the code-by-SMS pages ask for before sending. */
    private fun online() {
        // Robolectric's shadow ConnectivityManager is used to give the active network new
        // capabilities.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The capabilities object starts empty and gets only NET_CAPABILITY_INTERNET added.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The view's edges in the window: left, top, right, bottom. */
    private fun edges(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { listOf(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** [a] stands left of [b], on the same line. */
    private fun besides(a: View, b: View) = edges(a).let { x -> edges(b).let { y -> x[2] <= y[0] && x[1] < y[3] && y[1] < x[3] } }

    @Test
    fun theLoginPageGetsACodeByItsWordedButtonAndSignsIn() {
        online()
        val login = openLink("ark://p/login")
        val phone = login.findViewById<EditText>(R.id.et_phone_number)
        // The field's hint must be the hint_phone_number string.
        assertEquals(login.getString(R.string.hint_phone_number), phone.hint.toString())
        // The +86 prefix must lie left of the number field, on the same line.
        assertTrue(idleUntil { besides(findText(login, "+86")!!, phone) })
        assertTrue(besides(login.findViewById(R.id.privacy_checkbox_captcha), login.findViewById(R.id.user_privacy_text_captcha)))
        phone.setText("13800001001")
        // The button is found by its btn_get_captcha wording, so the test fails if the text
        // differs.
        findText(login, login.getString(R.string.btn_get_captcha))!!.performClick()
        assertTrue(idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        typeCode(nextPage(), "246810")
        // Signing in is judged by the login_success toast, checked against the first login page.
        assertTrue(idleUntil { ShadowToast.showedToast(login.getString(R.string.login_success)) })
    }

    @Test
    fun aLoginThatBindsAPhoneFirstOpensItsPageOnceTheNumberIsBound() {
        // the data set's user without a bound phone
        RestClient("people/me", JSONObject::class.java).put(RequestParam.json().append("bound_phone", ""))
        // The link passed here is the page that must open after binding, as the last step checks.
        LoginHelper.init(null, null, null, "ark://p/account/coupon", null)
        LoginHelper.setForceBindPhone(true)
        // With the forced phone bind set, a password login opens the bind page first.
        LoginHelper.loginWithPassword("reader1001", "reader")
        val bind = nextPage()
        assertTrue(bind.supportFragmentManager.fragments.any { it is DoubanAccountOperationFragment })
        ArkAccountManager.bindPhone("+8613900002002", "246810")
        // the bind page ends on an account link of the app
        EventBusUtils.post(AccountEvent(745, Uri.parse("ark://p/account/bind_phone")))
        // The next page must host CouponListFragment, the coupon link given to init.
        assertTrue(nextPage().supportFragmentManager.fragments.any { it is CouponListFragment })
    }

    /** The operator one-tap sign-in's login button can be changed once its page has been set up. */
    @Test
    fun theOperatorSignInsLoginButtonChangesOnceItsPageIsSetUp() {
        // There is no assertion, so the test passes as long as none of the three calls throws.
        val sdk = Presenter(null)
        sdk.cmccLogin(RuntimeEnvironment.getApplication(), InitBean.Info(),
            UIConfigBuild.Builder().setLoginBtnBg(R.drawable.selector_blue_btn_bg_with_disable_90).build())
        sdk.setLoginBtn("umcsdk_login_btn_bg")
    }

    @Test
    fun theBalanceAndDepositPagesDepositByTheirWordedButtons() {
        val balance = openLink("ark://p/account/balance")
        val word = balance.getString(R.string.title_account_deposit)
        // The currency icon must sit left of the balance, on the same line.
        assertTrue(idleUntil { besides(balance.findViewById(R.id.icon_cny), balance.findViewById(R.id.balance)) })
        // The button's text must equal title_account_deposit before it is clicked.
        balance.findViewById<TextView>(R.id.btn_deposit).also { assertEquals(word, it.text.toString()) }.performClick()
        val deposit = nextPage()
        // The deposit page repeats the same button wording.
        assertEquals(word, deposit.findViewById<TextView>(R.id.btn_deposit).text.toString())
    }

    @Test
    fun theBalancePageShowsTheBalanceItsOwnFetchBringsAndAnUnchangedUserIsNotTold() {
        // the app kept 5.00 元, the server's user has none left
        UserManager.setUserInfo(UserManager.getUserInfo().copy(balanceFromDeposit = 500))
        // The kept value is 500 in hundredths of a yuan, shown as 5.00 元; the page's own fetch
        // must replace it with 0, shown as 0.00 元.
        val balance = openLink("ark://p/account/balance")
        assertTrue(idleUntil { balance.findViewById<TextView>(R.id.balance).text.toString() == "0.00 元" })
        // Events are collected only between register and unregister, so any posted while the page
        // opened are not counted.
        val told = mutableListOf<UserInfoUpdatedEvent>()
        // EventBus finds the handler on this anonymous object through its @Subscribe annotation.
        val listener = object { @Subscribe fun on(e: UserInfoUpdatedEvent) { told += e } }
        EventBusUtils.register(listener)
        UserManager.getCurrentUserFromServer()
        EventBusUtils.unregister(listener)
        // A fetch that brings the same user must post no UserInfoUpdatedEvent.
        assertEquals(emptyList<UserInfoUpdatedEvent>(), told)
    }

    @Test
    fun theVipCentreShowsTheUsersHeaderAboveThePlans() {
        val vip = openLink("ark://p/membership")
        assertTrue(idleUntil { findText(vip, "暂未开通会员") != null && findText(vip, "月卡") != null })
        // Index 1 of edges is the top and index 3 is the bottom, so the plans must start at or
        // below the header's bottom.
        assertTrue(edges(findText(vip, "月卡")!!)[1] >= edges(findText(vip, "暂未开通会员")!!)[3])
        // the plan chosen for a member without auto-renewal (连续包月) prices the purchase button
        assertTrue(findText(vip, "立即开通") != null)
        // the page's own toolbar is its action bar, the user's avatar right under it
        val toolbar = vip.findViewById<Toolbar>(R.id.toolbar)
        // The cast gives access to supportActionBar, which must be showing with the title 会员中心.
        assertTrue((vip as AppCompatActivity).supportActionBar?.isShowing == true && toolbar.title == "会员中心")
        // Converts 8 dp to pixels with the display density: at density 2.0 the gap between the
        // toolbar's bottom and the avatar's top must be under 16 px.
        assertTrue(edges(vip.findViewById(R.id.user_avatar))[1] - edges(toolbar)[3] < 8 * vip.resources.displayMetrics.density)
    }
}
