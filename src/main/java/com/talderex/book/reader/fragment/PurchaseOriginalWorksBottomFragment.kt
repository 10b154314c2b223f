/*
 * Shows a bottom sheet for buying and downloading one work: a free sample option and a
 * full-version option, a VIP banner, and a bottom info bar with the purchase button. onViewCreated
 * runs initView and then loadData, which fetches the work and its pricing on a background thread
 * and then calls fillViewData on the UI thread. fillViewData sets the two options' text and their
 * checked and downloaded states, then wires onCheckedCallback. That callback refreshes the bottom
 * bar from the shared works and data fields. Purchase and user-info events reload those fields and
 * then either close the sheet or refresh the bar.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.databinding.FragOriginalPurchaseBinding
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.event.VipHideToastEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.helper.VipToastHelper
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.UserRepo
import com.talderex.book.reader.repo.WorksRepo
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.PurchaseButton
import com.talderex.book.reader.view.item.VipView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor

/**
 *
 * 原版内容商品详情
 *
 */
class PurchaseOriginalWorksBottomFragment : BaseBottomSheetDialogFragment() {
    /**
     * Falls back to 0 when the fragment has no arguments; uri and every repository call use this
     * id.
     */
    private val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    private val forceDownload: Boolean by lazy { arguments?.getBoolean(KEY_FORCE_DOWNLOAD) ?: false }
    private val uri by lazy { ReaderUri.works(worksId) }
    /**
     * Filled by loadData and the event handlers on a background thread, and read on the UI thread.
     */
    private var works: WorksV1? = null
    private var data: Pricing? = null

    private var binding: FragOriginalPurchaseBinding? = null

    init {
        // Set at construction, so every instance of this sheet carries the forced-login
        // interceptor.
        interceptor = ForcedLoginInterceptor()
    }

    /**
     * The trailing Unit makes the inner lambda a () -> Unit, so it matches the bottom bar's
     * download callback.
     */
    private val onDownload by lazy {
        {
            WorksDownloadManager.scheduleDownload(uri)
            Unit
        }
    }

    // Updates the bottom info bar according to whether the full (pricing) part is selected
    private val onCheckedCallback: (Boolean) -> Unit = { _ ->
        data?.let {
            if (binding?.originalPurchasePricing?.isChecked() == true) {
                if (works != null && works!!.hasOwned) {
                    binding?.purchaseBottomInfo?.update(
                        it, 2, 0, 0, 0,
                        uri,
                        onDownload)
                } else {
                    binding?.purchaseBottomInfo?.update(
                        it,
                        2,
                        it.price,
                        it.promotion_price,
                        it.vipPrice,
                        uri,
                        onDownload
                    )
                    val toastEvent = VipToastHelper.getVipToastEvent(works, UserRepo.getUserInfo())
                    toastEvent?.let { EventBusUtils.post(it) }
                }
            } else {
                if (WorksData.get(worksId).isReady() && !forceDownload) {
                    binding?.purchaseBottomInfo?.update(
                        it, 0, 0, 0, 0, uri,
                        onDownload
                    )
                } else {
                    binding?.purchaseBottomInfo?.update(it, 1, 0, 0, 0, uri,
                        onDownload)
                }
                EventBusUtils.post(VipHideToastEvent(true))
            }
        }
    }

    override fun onCreateDialogContentView(): View {
        // The binding stays null until this runs, which is why the other methods reach views
        // through safe calls.
        binding = FragOriginalPurchaseBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onViewCreated() {
        view?.backgroundColor = Color.TRANSPARENT
        initView()
        loadData()
    }

    /**
     * True from onStop until the next onStart.
     */
    private var stoped = false
    override fun onStart() {
        super.onStart()
        stoped = false
    }

    override fun onStop() {
        super.onStop()
        stoped = true
    }

    fun initView() {
        (activity as? BaseActivity)?.disableFloatPlayer()
        // Closes the sheet only when the button is in the free-download status; other statuses do
        // nothing in this handler.
        binding?.purchaseBottomInfo?.binding?.purchaseButton?.onClick = {
            val status = binding?.purchaseBottomInfo?.binding?.purchaseButton?.status
            if (status == PurchaseButton.STATUS.DOWN_LOAD_FREE) dismiss()
        }
    }

    fun loadData() {
        activity?.runOnUiThread { showLoadingDialog() }
        // The first block handles failure: it hides the loader and shows the no-network toast.
        doAsync({
            dismissLoadingDialog()
            ToastUtils.showToast(R.string.toast_general_error_no_network)
        }, {
            Manifest.load(worksId)

            works = WorksRepo.get(worksId)
            // Uses the local copy first and goes to the server only when there is none.
            if (works == null) {
                works = WorksRepo.getFromRemoteSilently(worksId)
            }
            data = WorksRepo.getColumnPricing(worksId)

            uiThread {
                // The bar gets the work before fillViewData, so it is set when the later update
                // calls run.
                binding?.purchaseBottomInfo?.works = works
                dismissLoadingDialog()
                fillViewData()
            }
        })
    }

    private fun fillViewData() {
        val works = this.works
        if (works != null) {
            // The banner appears only for a user without VIP when the work has a VIP discount or a
            // VIP read state for this user. Otherwise it is hidden, and it stays untouched when
            // works is null.
            if (!UserRepo.getUserInfo().isVip &&
                (works.isVipDiscounted() ||
                    works.isVipCanReadStateForMe() ||
                    works.isLimitedVipCanReadStateForMe())
            ) {
                binding?.ebookVipView?.visible()
                binding?.ebookVipView?.vipDiscount = works.vipDiscount
                binding?.ebookVipView?.bindData(
                    VipView.Style.STYLE_BUY,
                    Theme.isReaderNight(),
                    VipView.BookType.EBOOK,
                    works.isVipCanReadStateForMe(),
                    works.isVipDiscounted(),
                    works.limitedVipCanReadEndTime()
                )
                binding?.ebookVipView?.bindAnalysisData(worksId.toString())
            } else {
                binding?.ebookVipView?.gone()
            }
        }
        data?.let {
            // This first update passes a no-op download action; onCheckedCallback at the end
            // replaces it with onDownload.
            binding?.purchaseBottomInfo?.update(it, 0, 0, 0, 0, uri,
                { })
            binding?.originalPurchaseFree?.binding?.title?.text =
                str(R.string.purchase_list_free_part)
            binding?.originalPurchaseFree?.binding?.checkIcon?.isChecked = true
            // An empty listener, so tapping the free item's check icon does nothing and it stays
            // checked.
            binding?.originalPurchaseFree?.binding?.checkIcon?.setOnClickListener { }
            // The sample percentage hint is shown only when the pricing has a price_time.
            if (it.price_time != null) {
                binding?.originalPurchaseFree?.binding?.hint?.text =
                    Res.getString(R.string.purchase_list_part_percentage, it.sample_percentage)
            }
            // 全本标题
            binding?.originalPurchasePricing?.binding?.title?.text =
                str(R.string.purchase_list_pricing_part)
            //  未拥有
            if (works != null && !works.hasOwned) {
                // The yuan icon, unit price and pricing date are shown only when price_time
                // exists; the date suffix is added only when formatDate returns non-empty text.
                if (it.price_time != null) {
                    binding?.originalPurchasePricing?.binding?.hint?.text = RichText()
                        .append('\u200B')
                        .appendIcon(R.drawable.v_chinese_yuan)
                        .append(it.unit_price)
                        .append(' ')
                        .appendIf(!TextUtils.isEmpty(DateUtils.formatDate(it.price_time)),
                            "(作者于 " + DateUtils.formatDate(it.price_time) + " 定价)")
                }
            }
            //  拥有
            else {
                // Reached when the work is owned, and also when works is null.
                binding?.originalPurchasePricing?.binding?.hint?.text =
                    RichText().append(R.string.purchased)
            }
            binding?.originalPurchaseFree?.setUnCheckable(false)
            // A forced download keeps the free part from showing as downloaded.
            if (it.isPartialDownloaded && !forceDownload) {
                binding?.originalPurchaseFree?.setDownloaded()
            }
            // Both items show as downloaded when the full file is present and there is nothing to
            // pay: no promotion price, or a positive one already owned. For example
            // promotion_price 300 with hasOwned true takes this branch, while promotion_price 300
            // unowned does not.
            if (it.isDownloaded &&
                (it.promotion_price == 0 || (it.promotion_price > 0 && works != null && works.hasOwned))
            ) {
                binding?.originalPurchasePricing?.setUnCheckable(false)
                binding?.originalPurchaseFree?.setDownloaded()
                binding?.originalPurchasePricing?.setDownloaded()
            } else {
                // An unowned work with a promotion price starts unchecked. Otherwise pricing
                // starts checked, and a price of 0 also calls setUnCheckable(false).
                if (it.promotion_price != 0 && (works == null || !works.hasOwned)) {
                    binding?.originalPurchasePricing?.setChecked(false)
                } else {
                    binding?.originalPurchasePricing?.setChecked(true)
                    if (it.price == 0) {
                        binding?.originalPurchasePricing?.setUnCheckable(false)
                    }
                }

            }
            binding?.originalPurchasePricing?.setOnChecked {
                onCheckedCallback(it)
            }
            // Fills the bar once for the starting state; the argument has no effect.
            onCheckedCallback(true)
        }
    }

    /**
     * 订阅购买的原版
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        doAsync {
            // Reloads from the server, not the local cache, then closes. dismissAllowingStateLoss
            // lets the close happen even after the state has been saved.
            works = WorksRepo.getFromRemote(worksId)
            data = WorksRepo.getColumnPricing(worksId)
            uiThread {
                dismissAllowingStateLoss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        showLoadingDialog()
        // On failure only the loader is hidden; the old pricing stays.
        doAsync({ dismissLoadingDialog() }) {
            val data = WorksRepo.getColumnPricing(worksId)
            uiThread {
                dismissLoadingDialog()
                this@PurchaseOriginalWorksBottomFragment.data = data
                // Posting to the view's queue runs the refresh after the UI work already queued;
                // the false argument is ignored.
                binding?.purchaseBottomInfo?.post {
                    onCheckedCallback(false)
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys read by the lazy worksId and forceDownload fields.
         */
        const val KEY_WORKS_ID: String = "key_works_id"
        const val KEY_FORCE_DOWNLOAD: String = "key_force_download"
    }

}
