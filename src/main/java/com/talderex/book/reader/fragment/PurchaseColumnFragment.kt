/*
 * Bottom-sheet dialog that shows a free sample part and a priced part of one works, and lets the
 * user pick which to get. Night mode, works id and a force-download flag come from the fragment
 * arguments. Once the view exists, the theme is applied and data loads in the background behind a
 * loading dialog. fillViewData then fills both part rows and the VIP block from works and data.
 * Ticking the priced row sends onCheckedCallback, which sets the bottom price mode and posts VIP
 * toast show or hide events.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.event.VipHideToastEvent
import com.talderex.book.reader.event.VipShowToastEvent
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.setBackgroundColorArrayInReader
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.PurchaseBottomInfoView
import com.talderex.book.reader.view.PurchaseButton
import com.talderex.book.reader.view.PurchaseOriginalPartialView
import com.talderex.book.reader.view.item.VipToastView
import com.talderex.book.reader.view.item.VipView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.doAsync

class PurchaseColumnFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val KEY_READER_THEME = "key_reader_theme"
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_FORCE_DOWNLOAD = "key_force_download"
    }

    /**
     * Each argument is read once on first access; with no arguments bundle the value falls back to
     * false or 0.
     */
    private val nightMode: Boolean by lazy { arguments?.getBoolean(KEY_READER_THEME) ?: false }
    internal val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    private val forceDownload: Boolean by lazy { arguments?.getBoolean(KEY_FORCE_DOWNLOAD) ?: false }

    lateinit var mView: View
    lateinit var bottom_panel: View
    lateinit var original_purchase_free: PurchaseOriginalPartialView
    lateinit var original_purchase_pricing: PurchaseOriginalPartialView
    lateinit var purchase_bottom_info: PurchaseBottomInfoView
    lateinit var ebook_vip_view: VipView

    /**
     * The Boolean it receives is not used; the branch follows the priced row's current checked
     * state. With that row checked the bottom mode is 2, with zero prices if the works is owned.
     * Unchecked, the mode is 0 when WorksData already holds the works and no forced download was
     * asked, otherwise 1.
     */
    internal val onCheckedCallback: (Boolean) -> Unit? = { isChecked ->
        data?.run {
            if (original_purchase_pricing.isChecked()) {
                if (works?.hasOwned == true) {
                    purchase_bottom_info.updatePrice(this, 2, 0, 0, 0)
                } else {
                    purchase_bottom_info.updatePrice(this, 2, price, promotion_price, vipPrice)

                    // The purchase toast is posted only to VIP users, and only when the works can
                    // be read through VIP or its limited VIP window is still valid.
                    if (works?.isVipCanRead == true || works?.isLimitedVipCanReadValid == true) {
                        if (userRepo.getUserInfo().isVip) {
                            EventBusUtils
                                    .post(VipShowToastEvent(true, VipToastView.Tips.TYPE.PURCHASE, works?.isVipCanRead == true, works?.limitedVipCanReadEndTime()))
                        }
                    }
                }
            } else {
                if (WorksData[worksId].isReady && !forceDownload) {
                    purchase_bottom_info.updatePrice(this, 0, 0, 0, 0)
                } else {
                    purchase_bottom_info.updatePrice(this, 1, 0, 0, 0)
                }
                // Leaving the priced part unchecked always hides any VIP toast.
                EventBusUtils.post(VipHideToastEvent(true))
            }
        }
    }

    internal var works: WorksV1? = null
    internal var data: Pricing? = null
    /**
     * Set to false in onStart and true in onStop.
     */
    internal var stoped = false

    init {
        // The forced-login interceptor is set at construction, so it is in place before the dialog
        // is first shown.
        setInterceptor(ForcedLoginInterceptor())
    }

    override fun onCreateDialogContentView(): View? {
        mView = LayoutInflater.from(context).inflate(R.layout.frag_original_purchase, null)
        bottom_panel = mView.findViewById(R.id.bottom_panel)
        original_purchase_free = mView.findViewById(R.id.original_purchase_free)
        original_purchase_pricing = mView.findViewById(R.id.original_purchase_pricing)
        purchase_bottom_info = mView.findViewById(R.id.purchase_bottom_info)
        ebook_vip_view = mView.findViewById(R.id.ebook_vip_view)
        return mView
    }

    override fun onViewCreated() {
        if (nightMode) {
            initTheme()
        }
        (mView.parent as View).backgroundColor = Color.TRANSPARENT
        initView()
        loadData()
    }

    override fun onStart() {
        super.onStart()
        stoped = false
    }

    override fun onStop() {
        super.onStop()
        stoped = true
    }

    fun initTheme() {
        bottom_panel.setBackgroundColorArrayInReader(R.array.bg_white)
        original_purchase_free.enableNightMode()
        original_purchase_pricing.enableNightMode()
        purchase_bottom_info.enableNightMode()
    }

    fun initView() {
        purchase_bottom_info.findViewById<PurchaseButton>(R.id.purchase_button).onClick = {
            if (purchase_bottom_info.findViewById<PurchaseButton>(R.id.purchase_button).status == PurchaseButton.STATUS.DOWN_LOAD_FREE) {
                dismiss()
            }
        }
    }

    fun loadData() {
        // The loading dialog is posted to the UI thread; if the fragment has no activity it is not
        // shown.
        activity?.runOnUiThread { showLoadingDialog() }

        // The first lambda is the failure handler: on any exception the loading dialog closes and
        // a no-network toast appears.
        doAsync(
                {
                    dismissLoadingDialog()
                    ToastUtils.showToast(R.string.toast_general_error_no_network)
                }, PurchaseColumnFragmentLoadDataClosure3(this))
    }

    internal fun fillViewData() {
        // VIP 书籍模块
        works?.run {
            // The VIP block appears only for non-VIP users, and only if the works is
            // VIP-discounted, VIP-readable or inside a valid limited VIP window.
            if (!userRepo.getUserInfo().isVip &&
                    (isVipDiscounted ||
                    isVipCanRead ||
                    isLimitedVipCanReadValid)) {
                ebook_vip_view.visible()
                ebook_vip_view.vipDiscount = this.vipDiscount
                ebook_vip_view.bindData(VipView.Style.STYLE_BUY,
                        nightMode,
                        VipView.BookType.EBOOK,
                        this.isVipCanRead,
                        this.isVipDiscounted,
                        this.limitedVipCanReadEndTime())
                ebook_vip_view.bindAnalysisData(worksId.toString())
            } else {
                ebook_vip_view.gone()
            }
        }

        data?.run {
            // Resets the bottom info to mode 0 before the rows are set; the call to
            // onCheckedCallback at the end recomputes it.
            purchase_bottom_info.updatePrice(this, 0, 0, 0, 0)

            original_purchase_free.findViewById<TextView>(R.id.title).text = str(R.string.purchase_list_free_part)
            // The free sample part always starts checked.
            original_purchase_free.findViewById<CheckBox>(R.id.check_icon).isChecked = true
            original_purchase_free.findViewById<CheckBox>(R.id.check_icon).setOnClickListener(
                    PurchaseColumnFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(PurchaseColumnFragmentFillViewDataClosure2x1))

            if (price_time != null) {
                original_purchase_free.findViewById<TextView>(R.id.hint).text =
                        Res.getString(R.string.purchase_list_part_percentage, sample_percentage)
            }

            original_purchase_pricing.findViewById<TextView>(R.id.title).text = str(R.string.purchase_list_pricing_part)
            // Because the test is != false, a missing works or a null hasOwned also shows the
            // purchased label.
            if (works?.hasOwned != false) {
                original_purchase_pricing.findViewById<TextView>(R.id.hint).text = RichText()
                        .append(R.string.purchased)
            } else {
                if (price_time != null) {
                    original_purchase_pricing.findViewById<TextView>(R.id.hint).text = RichText()
                            .append('\u200B')
                            .appendIcon(R.drawable.v_chinese_yuan)
                            .append(unit_price)
                            .append(' ')
                            .appendIf(!TextUtils.isEmpty(DateUtils.formatDate(price_time)),
                                    "(作者于 ${DateUtils.formatDate(price_time)} 定价)")
                }
            }

            original_purchase_free.unCheckable = false
            // A partly downloaded sample is marked downloaded unless a forced download was asked.
            if (isPartialDownloaded && !forceDownload) {
                original_purchase_free.setDownloaded()
            }
            when {
                // Order matters. With promotion_price 0 and the works downloaded, both rows show
                // as downloaded. With promotion_price 5, owned and downloaded, this branch is also
                // taken. With promotion_price 5, not owned, it drops through to else and the
                // priced row is unchecked.
                isDownloaded && (promotion_price > 0 && works?.hasOwned == true || promotion_price == 0) -> {
                    (original_purchase_pricing.setUnCheckable(false))
                    original_purchase_free.setDownloaded()
                    original_purchase_pricing.setDownloaded()
                }
                promotion_price == 0 || works?.hasOwned == true -> {
                    original_purchase_pricing.isChecked = true
                    // A zero base price leaves the checked priced row checkable.
                    if (price == 0) {
                        original_purchase_pricing.unCheckable = false
                    }
                }
                else -> {
                    original_purchase_pricing.setChecked(false)
                }
            }
            // The listener is attached only after the initial checked states are set, so those
            // setup changes do not go through it. The direct call then syncs the bottom info once.
            original_purchase_pricing.onChecked = { onCheckedCallback(it) }
            onCheckedCallback(true)
        }
    }

    fun onEventMainThread(event: PurchasedEvent) {
        // A completed purchase reloads in the background without showing a loading dialog.
        doAsync(task = PurchaseColumnFragmentOnEventMainThreadClosure(this))
    }

    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        showLoadingDialog()
        // A user info update reloads behind the loading dialog, which closes if the task throws.
        doAsync({ dismissLoadingDialog() }, PurchaseColumnFragmentOnEventMainThreadClosure3(this))
    }
}
