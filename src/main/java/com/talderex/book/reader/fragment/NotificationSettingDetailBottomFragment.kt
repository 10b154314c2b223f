/*
 * Shows a full-height bottom sheet of notification switches, fills them from a settings bean and
 * sends each toggle to the server. Assigning settingBean re-runs updateSwitch on the UI thread,
 * which uses reflection to pair each switch with the bean field whose name equals the switch's
 * tag. The bean is loaded in onViewCreated, first from cache and then from remote, so the switches
 * are bound twice. Views are looked up lazily from contentView, so they must not be read before
 * the content view exists.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.screenHeight
import com.talderex.book.reader.entity.NotificationSettingBean
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.libs.showIf
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo.NotificationSettingRepo
import com.talderex.book.reader.network.param.RequestParam
import org.jetbrains.anko.attempt

class NotificationSettingDetailBottomFragment : BaseBottomSheetDialogFragment(),
    TrackablePage {
    init {
        // onCreateDialogContentView reads height with !!, so it has to be set here, before
        // inflation.
        this.height = screenHeight - Dimen.STATUS_BAR_HEIGHT
        this.isTransparent = true
    }

    /**
     * Each assignment rebinds all switches; if the fragment has no activity, the rebind is
     * skipped.
     */
    var settingBean: NotificationSettingBean? = null
        set(value) {
            field = value
            activity?.runOnUiThread {
                updateSwitch()
            }
        }
    val cancel by lazy {
        contentView?.findViewById<ImageView>(R.id.cancel)
    }
    val followed by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.followed)
    }
    val starred by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.starred)
    }
    val subscribed by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.subscribed)
    }
    val wishlistPromotion by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.wishlist_promotion)
    }
    val followedPromotion by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.followed_promotion)
    }
    val starredPromotion by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.starred_promotion)
    }
    val subscribedPromotion by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.subscribed_promotion)
    }
    val vipGroup by lazy {
        contentView?.findViewById<View>(R.id.vip_msg_setting_group)
    }
    val vipNewWorksFromRatedAgents by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.vip_new_works_from_rated_agents)
    }
    val vipNewWorksFromFollowedAgents by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.vip_new_works_from_followed_agents)
    }
    val vipNewWorksRecommend by lazy {
        contentView?.findViewById<SwitchCompat>(R.id.vip_new_works_recommend)
    }

    /**
     * Entries can be null when a view is missing from the layout; each switch's tag must match a
     * boolean field name of NotificationSettingBean.
     */
    val switchList by lazy {
        listOf(
            followed,
            starred,
            subscribed,
            wishlistPromotion,
            followedPromotion,
            starredPromotion,
            subscribedPromotion,
            vipNewWorksFromRatedAgents,
            vipNewWorksFromFollowedAgents,
            vipNewWorksRecommend,
        )
    }

    override fun onCreateDialogContentView(): View {
        val root = LayoutInflater.from(context).inflate(R.layout.frag_bottom_notification_detail_setting, null)
        // Height is converted with dp2pixel, so the value set in init is treated as dp.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2pixel(height!!))
        return root
    }

    override fun onViewCreated() {
        super.onViewCreated()
        cancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The loading dialog is dismissed either by the uiThread block or by the first block
        // passed to doAsync.
        showLoadingDialog()
        doAsync({
            dismissLoadingDialog()
        }) {
            // attempt catches anything the cache read throws, so a missing cache entry still lets
            // the remote fetch run.
            attempt {
                settingBean = NotificationSettingRepo.getFromCache(0)
            }
            // The remote result replaces the cached bean and triggers a second rebind.
            settingBean = NotificationSettingRepo.getFromRemote(null)
            uiThread {
                dismissLoadingDialog()
            }
        }
    }

    private fun updateSwitch() {
        // The VIP switch group is shown only when the current user is VIP.
        vipGroup?.let { showIf(userRepo.userInfo.isVip, it) }
        // Each switch's tag names the matching boolean field of the setting bean
        switchList.forEach { switch ->
            settingBean?.javaClass?.declaredFields?.forEach { field ->
                field.isAccessible = true
                switch?.let { switch1 ->
                    if (field.name == switch1.tag) {
                        // getBoolean is only called for matched fields, so non-boolean fields in
                        // the bean are never read.
                        switch1.isChecked = field.getBoolean(settingBean)
                        // setOnClickListener replaces any earlier listener, so rebinding after the
                        // remote load does not stack listeners.
                        switch1.setOnClickListener {
                            showLoadingDialog()
                            doAsync({
                                activity?.runOnUiThread {
                                    dismissLoadingDialog()
                                    // This block flips the switch back, undoing the tap shown in
                                    // the UI.
                                    switch1.isChecked = !switch1.isChecked
                                }
                            }) {
                                // SwitchCompat has already toggled before the click listener runs,
                                // so isChecked is the new state: an unchecked switch tapped
                                // becomes true, the bean field is set to true and a one-key JSON
                                // update with that field name and true is sent.
                                field.setBoolean(settingBean, switch1.isChecked)
                                NotificationSettingRepo.update(RequestParam.json().apply { append(field.name, switch1.isChecked) })
                                uiThread {
                                    dismissLoadingDialog()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun getPageInfo(): PageInfo = Page.NotificationSetting

    /**
     * The identity hash only tells instances apart and is not guaranteed unique.
     */
    override fun getPageId() = System.identityHashCode(this)
}
