/*
 * Shows a bottom-sheet purchase dialog for one works, whose id and force-download flag come from
 * the fragment arguments. After onCreateDialogContentView binds the child views, loadData fetches
 * the works record and its column pricing on a background thread and hands the fragment to a
 * UI-thread closure. fillViewData sets up the VIP banner, the free and priced part rows and their
 * check state. onCheckedCallback turns the priced row's check state into a mode for the bottom
 * info view, and purchase or user-info events refetch data in the background before handing it to
 * UI-thread closures.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.event.VipHideToastEvent
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.helper.VipToastHelper
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.PurchaseBottomInfoView
import com.talderex.book.reader.view.PurchaseButton
import com.talderex.book.reader.view.PurchaseOriginalPartialView
import com.talderex.book.reader.view.item.VipView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PurchaseWorksBottomFragment : BaseBottomSheetDialogFragment() {
    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_FORCE_DOWNLOAD = "key_force_download"
    }

    /**
     * Reads 0 when the arguments bundle is missing, and getInt also yields 0 for an absent key.
     */
    private val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    private val forceDownload by lazy { arguments?.getBoolean(KEY_FORCE_DOWNLOAD) ?: false }
    /**
     * Built once on first access and passed unchanged to every bottom info update.
     */
    internal val uri: Uri by lazy { ReaderUri.works(worksId) }

    /**
     * These are bound in onCreateDialogContentView, so onCheckedCallback and fillViewData must
     * only run after it; earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    lateinit var bottom_panel: View
    lateinit var original_purchase_free: PurchaseOriginalPartialView
    lateinit var original_purchase_pricing: PurchaseOriginalPartialView
    lateinit var ebook_vip_view: VipView
    /**
     * Nullable, so each update goes through ?. and does nothing if the layout lacks this view.
     */
    internal var purchase_bottom_info: PurchaseBottomInfoView? = null

    /**
     * Created lazily around this fragment and passed as the download action on every update made
     * by onCheckedCallback.
     */
    private val onDownload: () -> Unit by lazy { PurchaseWorksBottomFragmentOnDownloadClosure2x1(this) }

    /**
     * Becomes false after onStart and true after onStop.
     */
    private var stoped = false

    /**
     * Both stay null until the first load; loadData writes them on a background thread, while the
     * event handlers write them on the UI thread.
     */
    internal var works: WorksV1? = null
    internal var data: Pricing? = null

    init {
        // Assigned at construction, so the base dialog has its interceptor before any lifecycle
        // callback runs.
        interceptor = ForcedLoginInterceptor()
    }

    override fun onCreateDialogContentView(): View {
        mView = LayoutInflater.from(context).inflate(R.layout.frag_original_purchase, null)

        bottom_panel = mView.findViewById(R.id.bottom_panel)
        original_purchase_free = mView.findViewById(R.id.original_purchase_free)
        original_purchase_pricing = mView.findViewById(R.id.original_purchase_pricing)
        purchase_bottom_info = mView.findViewById(R.id.purchase_bottom_info)
        ebook_vip_view = mView.findViewById(R.id.ebook_vip_view)

        return mView
    }

    override fun onViewCreated() {
        (mView.parent as View).backgroundColor = Color.TRANSPARENT
        // initView runs before loadData, so the purchase button already has its click handler when
        // data arrives.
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

    fun initView() {
        purchase_bottom_info?.findViewById<PurchaseButton>(R.id.purchase_button)?.let {
            // The button is looked up again at click time. Only the DOWN_LOAD_FREE status
            // dismisses the dialog; every other status is ignored here.
            it.onClick = {
                val purchaseButton = purchase_bottom_info?.findViewById<PurchaseButton>(R.id.purchase_button)

                when (purchaseButton?.status) {
                    PurchaseButton.STATUS.DOWN_LOAD_FREE -> {
                        dismiss()
                    }
                    else -> {}
                }
            }
        }
    }

    fun loadData() {
        // Posted through the activity, so no spinner is shown if the fragment has no activity.
        activity?.runOnUiThread {
            showLoadingDialog()
        }

        // The first lambda is Anko's exception handler: if any load step throws, the spinner is
        // dismissed and a no-network toast is shown.
        doAsync({
            dismissLoadingDialog()
           ToastUtils.showToast(R.string.toast_general_error_no_network)
        }) {
            Manifest.load(worksId)

            works = worksRepo.get(worksId)
            // The local repository is tried first, and the remote source is used only when it has
            // no record.
            if (works == null) {
                works = worksRepo.getFromRemoteSilently(worksId)
            }

            data = worksRepo.getColumnPricing(worksId)
            // Anko's uiThread holds the fragment weakly and skips the callback once that reference
            // is gone.
            uiThread(PurchaseWorksBottomFragmentLoadDataClosure3x1(this@PurchaseWorksBottomFragment))
        }
    }

    // Refreshes the bottom info from the current check state of the pricing part
    internal val onCheckedCallback: (Boolean) -> Unit? = { _ ->
        data?.let {
            // The Boolean argument is ignored and the state is read from isChecked, so
            // onCheckedCallback(true) simply means "refresh now". For example, an unowned works
            // with the priced part checked gets mode 2 with price, promotion and VIP price.
            if (original_purchase_pricing.isChecked) {
                if (works?.hasOwned == true) {
                    // An owned works still uses mode 2, but with all three prices zero.
                    purchase_bottom_info?.update(it, 2, 0, 0, 0, uri, onDownload)
                } else {
                    purchase_bottom_info?.update(it, 2, it.price, it.promotion_price, it.vipPrice, uri, onDownload)

                    val vipToastEvent = VipToastHelper.getVipToastEvent(works, userRepo.userInfo)
                    vipToastEvent?.let { EventBusUtils.post(it) }
                }
            } else {
                // Mode 0 is used when local works data is ready and no download is forced;
                // otherwise mode 1 is used.
                if (WorksData.get(worksId).isReady() && !forceDownload) {
                    purchase_bottom_info?.update(it, 0, 0, 0, 0, uri, onDownload)
                } else {
                    purchase_bottom_info?.update(it, 1, 0, 0, 0, uri, onDownload)
                }
                // The VIP toast is hidden whenever the priced part is unchecked.
                EventBusUtils.post(VipHideToastEvent(true))
            }
        }
    }

    internal fun fillViewData() {
        works?.let {
            // The banner appears only for a non-VIP user when at least one of the three VIP flags
            // on the works is true.
            if (!userRepo.userInfo.isVip &&
                    (
                            works?.isVipDiscounted == true ||
                                    works?.isVipCanReadStateForMe == true ||
                                    works?.isLimitedVipCanReadStateForMe == true
                            )) {
                ebook_vip_view.visible()
                ebook_vip_view.vipDiscount = it.vipDiscount
                ebook_vip_view.bindData(VipView.Style.STYLE_BUY, Theme.isReaderNight(),
                        VipView.BookType.EBOOK,
                        it.isVipCanReadStateForMe,
                        it.isVipDiscounted,
                        it.limitedVipCanReadEndTime())
                ebook_vip_view.bindAnalysisData(worksId.toString())
            } else {
                ebook_vip_view.gone()
            }
        }

        // This first update uses mode 0 with zero prices; onCheckedCallback at the end of this
        // block replaces it.
        data?.let { it ->
            purchase_bottom_info?.update(it, 0, 0, 0, 0, uri, PurchaseWorksBottomFragmentFillViewDataClosure2x1)

            original_purchase_free.findViewById<TextView>(R.id.title).setText(str(R.string.purchase_list_free_part))
            // The free part always starts checked.
            original_purchase_free.findViewById<CheckBox>(R.id.check_icon).setChecked(true)
            original_purchase_free.findViewById<CheckBox>(R.id.check_icon).setOnClickListener(
                    PurchaseWorksBottomFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0(PurchaseWorksBottomFragmentFillViewDataClosure2x2))
            if (it.price_time != null)
                original_purchase_free.findViewById<TextView>(R.id.hint).text = Res.getString(R.string.purchase_list_part_percentage, it.sample_percentage)
            original_purchase_pricing.findViewById<TextView>(R.id.title).setText(str(R.string.purchase_list_pricing_part))
            // "!= false" also matches a null works, so the purchased hint is shown when works
            // failed to load.
            if (works?.hasOwned != false) {
                original_purchase_pricing.findViewById<TextView>(R.id.hint).text = RichText().append(R.string.purchased)
            } else if (it.price_time != null) {
                // The price hint starts with a zero-width character before the currency icon, and
                // the dated pricing note is appended only when formatDate gives non-empty text.
                original_purchase_pricing.findViewById<TextView>(R.id.hint).text = RichText()
                        .append('\u200b').appendIcon(R.drawable.v_chinese_yuan).append(it.unit_price).append(' ')
                        .appendIf(!TextUtils.isEmpty(DateUtils.formatDate(it.price_time)), "(作者于 " + DateUtils.formatDate(it.price_time) + " 定价)")
            }

            original_purchase_free.setUnCheckable(false)

            if (it.isPartialDownloaded && !forceDownload) {
                original_purchase_free.setDownloaded()
            }

            // Downloaded with promotion_price 0, or downloaded, promotion_price above 0 and owned:
            // both rows are marked downloaded.
            if (it.isDownloaded && it.promotion_price == 0) {
                original_purchase_pricing.setUnCheckable(false)
                original_purchase_free.setDownloaded()
                original_purchase_pricing.setDownloaded()
            } else if (it.isDownloaded && it.promotion_price > 0 && works?.hasOwned == true) { // 已购没有限时折扣
                original_purchase_pricing.setUnCheckable(false)
                original_purchase_free.setDownloaded()
                original_purchase_pricing.setDownloaded()
            } else if (it.promotion_price == 0 || works?.hasOwned == true) {
                original_purchase_pricing.isChecked = true
                if (it.price == 0)
                    original_purchase_pricing.setUnCheckable(false)
            } else {
                original_purchase_pricing.isChecked = false
            }

            // The listener is attached only after the initial check state is set, then a direct
            // call refreshes the bottom info once for that state.
            original_purchase_pricing.setOnChecked { onCheckedCallback(it) }
            onCheckedCallback(true)
        }
    }

    fun onEventMainThread(event: PurchasedEvent) {
        doAsync {
            // The works is fetched from the remote source rather than the local repository, so
            // ownership reflects the new purchase.
            val newWorks = worksRepo.getFromRemote(worksId)
            val newData = worksRepo.getColumnPricing(worksId)
            // Both fields are assigned together on the UI thread before the closure runs.
            uiThread {
                works = newWorks
                data = newData
                PurchaseWorksBottomFragmentOnEventMainThreadClosure1x1(this@PurchaseWorksBottomFragment)(it)
            }
        }
    }

    /**
     * Only pricing is refetched here; works keeps its current value, and the new pricing goes
     * straight to the closure without being stored in data.
     */
    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        showLoadingDialog()
        doAsync({
            dismissLoadingDialog()
        }) {
            val pricing = worksRepo.getColumnPricing(worksId)
            uiThread(PurchaseWorksBottomFragmentOnEventMainThreadClosure3x1(this@PurchaseWorksBottomFragment, pricing))
        }
    }

}
