/*
 * Builds its rows in code: a vertical LinearLayout inside a ScrollView, filled by populate.
 * populate clears the layout and adds one clickable TextView per entry, and each row opens its
 * page as an activity. populate runs once the view exists and again on each login, logout or user
 * info event, so the account rows and logout appear or vanish with the sign-in state.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.event.LoggedOutEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.helper.LogoutHelper
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.util.AppInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The settings page: a row for each settings page of the app, and, for a signed-in user, the
 * account's rows and the logout button. The rows follow login, logout and user info changes.
 */
class SettingFragment : BaseFragment() {

    /**
     * Null until onCreateView runs; populate does nothing while it is null.
     */
    private var container: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        container = list
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_setting)
        populate()
    }

    private fun populate() {
        val list = container ?: return
        // Clearing first keeps repeated calls from stacking duplicate rows.
        list.removeAllViews()
        // Signed in here means not anonymous. Both the account rows at the top and the logout row
        // at the end depend on it.
        val loggedIn = !UserManager.isAnonymousUser()
        if (loggedIn) {
            list.addView(row("账号与安全") { AccountSecureFragment().showAsActivity(this) })
            list.addView(row("黑名单") { BlackListFragment().showAsActivity(this) })
            list.addView(row("自动购买") { AutoChargeManageFragment().showAsActivity(this) })
        }
        list.addView(row("首页管理") { ManageHomePageFragment().showAsActivity(this) })
        list.addView(row("青少年模式") { TeenagerModeFragment().showAsActivity(this) })
        list.addView(row("应用图标") { SelectLauncherFragment().showAsActivity(this) })
        list.addView(row("实验室") { LabFragment().showAsActivity(this) })
        // Present only when AppInfo.isDebug() returns true.
        if (AppInfo.isDebug()) {
            list.addView(row("调试") { DebugSwitchFragment().showAsActivity(this) })
        }
        if (loggedIn) {
            list.addView(row("退出登录") {
                // The dialog receives the logout as its callback; tapping the row only shows the
                // dialog.
                LogoutDialogFragment { LogoutHelper(activity).logoutDirectly() }.show(this)
            }.apply { gravity = Gravity.CENTER })
        }
    }

    /**
     * Every row has 16sp text, is vertically centred, is at least 52dp high and has 16dp side
     * padding; the logout row then overrides its gravity to centre.
     */
    private fun row(text: String, onClick: () -> Unit): TextView = TextView(context).apply {
        this.text = text
        textSize = 16f
        gravity = Gravity.CENTER_VERTICAL
        minHeight = 52.dp
        setPadding(16.dp, 0, 16.dp, 0)
        setOnClickListener { onClick() }
    }

    /**
     * Each of the three events rebuilds the whole list from the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInEvent) {
        populate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedOutEvent) {
        populate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        populate()
    }
}
