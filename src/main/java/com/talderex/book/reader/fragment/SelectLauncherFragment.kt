/*
 * Lets the user choose the app's launcher icon from a row of custom aliases, or keep the default
 * icon through a switch. initView inflates one icon per entry of aliases into launcherContainer,
 * and initVipInfo then sets the switch and the membership banner from the user's VIP flag and
 * enables or dims the icons. Tapping an icon runs switchLauncherIcon, which applies the alias and
 * redraws every selection dot from isCurrentIcon. Login and VIP-change events re-run initVipInfo,
 * so the screen follows a change in membership without being reopened.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragSelectLauncherBinding
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.viewBinding
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.launcher.DefaultLauncherAlias
import com.talderex.book.reader.launcher.LauncherAlias
import com.talderex.book.reader.launcher.LauncherManager
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectLauncherFragment : BaseFragment(R.layout.frag_select_launcher), TrackablePage {
    private val binding by viewBinding(FragSelectLauncherBinding::bind)
    /**
     * The order of this array is also the child order inside launcherContainer, and
     * initSelectedView depends on that by reading aliases[i] for child i.
     */
    val aliases: Array<LauncherAlias> = LauncherManager.CUSTOM_ALIAS
    val defaultAlias: DefaultLauncherAlias = LauncherManager.DEFAULT_ALIAS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("应用图标")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.frag_select_launcher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to run first, because initVipInfo ends in enableCustomAlias, which walks
        // the container's children; before they exist, no icon would be dimmed or disabled.
        initView(view)
        initVipInfo()
    }

    private fun initView(view: View) {
        for (alias in aliases) {
            binding.launcherContainer?.addView(createLauncherIcon(view, alias))
        }
        // The analytics event is sent on every tap, whether or not the forcedLogin block goes on
        // to open the member center.
        binding.btnPurchaseVip.setOnClickListener {
            it?.forcedLogin {
                MemberCenterFragment().showAsActivity(this)
            }
            Analysis.sendEvent("enroll_membership", null, "source", "appicon")
        }
    }

    private fun initVipInfo() {
        val switchView = binding.switchDefault
        switchView.text = "保持应用默认"
        switchView.isChecked = defaultAlias.isCurrentIcon()
        switchView.dividerFlag = 4
        // Turning the switch on disables the custom icons and applies the default alias. Turning
        // it off only re-enables the icons, and the current icon stays as it is until one of them
        // is tapped.
        switchView.onCheckChanged = {
            enableCustomAlias(!it)
            if (it) {
                switchLauncherIcon(defaultAlias)
            }
        }
        // isChecked is set above even for non-VIP users, although the switch is then hidden.
        if (getUserRepo().userInfo.isVip) {
            binding.switchDefault?.visible()
            binding.vipImage?.setImageResource(R.drawable.ic_setting_appicon_vip_added)
            binding.vipText?.setText("你是会员，可随意切换专属应用图标 ：）")
            binding.btnPurchaseVip?.gone()
        } else {
            binding.switchDefault?.gone()
            binding.vipImage?.setImageResource(R.drawable.ic_setting_appicon_vip)
            binding.vipText?.setText("加入会员，即刻解锁专属应用图标")
            binding.btnPurchaseVip?.visible()
        }
        // Custom icons are enabled only for a VIP whose switch is off. For example, a non-VIP user
        // gets false whatever the switch state, so every icon stays at half alpha and disabled.
        enableCustomAlias(!binding.switchDefault.isChecked && getUserRepo().userInfo.isVip)
    }

    private fun createLauncherIcon(view: View, alias: LauncherAlias): View {
        val inflater = LayoutInflater.from(context)
        val iconView =
            inflater.inflate(R.layout.view_launcher_icon, view as ViewGroup, false).apply {
                params {
                    weight(1)
                }
            }
        val image = iconView.findViewById<ImageView>(R.id.image)
        val dot = iconView.findViewById<View>(R.id.dot)
        image.setImageResource(alias.icon)
        dot.tag = alias.name
        dot.visibleIf(alias.isCurrentIcon())
        iconView.setOnClickListener {
            switchLauncherIcon(alias)
        }
        return iconView
    }

    private fun enableCustomAlias(enable: Boolean) {
        val viewGroup = binding.launcherContainer as ViewGroup?
        viewGroup?.let {
            val count = it.childCount
            for (i in 0 until count) {
                val iconView = it.getChildAt(i)
                // A disabled icon is drawn at alpha 0.5 and, since isEnabled is false, its click
                // listener does not fire.
                iconView.findViewById<ImageView>(R.id.image).alpha = if (enable) 1f else 0.5f
                initSelectedView()
                iconView.isEnabled = enable
            }

        }
    }

    private fun initSelectedView() {
        val viewGroup = binding.launcherContainer as ViewGroup?
        viewGroup?.let {
            val count = it.childCount
            for (i in 0 until count) {
                val iconView = it.getChildAt(i)
                val dot = iconView.findViewById<View>(R.id.dot)
                // This index mapping holds only while the container holds nothing but the icon
                // views, added in alias order.
                dot.visibleIf(aliases[i].isCurrentIcon())
            }
        }
    }

    private fun switchLauncherIcon(alias: LauncherAlias) {
        // The alias itself carries out the switch in onChecked; the dots are then refreshed from
        // isCurrentIcon, and the toast and event follow without checking the result.
        alias.onChecked()
        initSelectedView()
        ToastUtils.showToast("切换成功")
        Analysis.sendEventWithExtra("set_alternate_icon", null, "name", alias.name)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // Any posted event type reaches this method; only LoggedInEvent and VipStatusChange are
        // acted on, by re-running initVipInfo 500 ms later on the main thread.
        when (event) {
            is LoggedInEvent, is VipStatusChange -> {
                postDelayed({ initVipInfo() }, 500)
            }
            else -> return
        }
    }

    override fun getPageInfo(): PageInfo {
        return Page.SetAppIcon()
    }
}
