/*
 * Shows a bottom sheet where the user picks a work's free sample part or its priced part, with a
 * price panel and a purchase button below. The work id, night theme and force-download flag come
 * from the fragment arguments. onViewCreated applies the theme, wires the button and starts a
 * background load. fillViewData then fills both parts from the Pricing in data and calls
 * onCheckedCallback, which picks the price panel's mode from the checkbox and download state.
 * Purchase and user-info events rerun background work, and stoped is true only between onStop and
 * onStart.
 */
package com.talderex.book.reader.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.setBackgroundColorArrayInReader
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.PurchaseBottomInfoView
import com.talderex.book.reader.view.PurchaseButton
import com.talderex.book.reader.view.PurchaseOriginalPartialView
import org.jetbrains.anko.doAsync

class PurchaseBottomFragment : BaseBottomSheetDialogFragment() {
    internal var works: Works? = null
    internal var data: Pricing? = null
    /**
     * Set false in onStart and true in onStop, so it tells whether the sheet is currently stopped.
     */
    internal var stoped = false

    lateinit var bottom_panel: View
    lateinit var original_purchase_free: PurchaseOriginalPartialView
    lateinit var original_purchase_pricing: PurchaseOriginalPartialView
    lateinit var purchase_bottom_info: PurchaseBottomInfoView

    /**
     * Falls back to false, the day theme, when there are no arguments.
     */
    private val nightMode: Boolean by lazy {
        arguments?.getBoolean(KEY_READER_THEME) ?: false
    }

    /**
     * Falls back to 0 when there are no arguments.
     */
    internal val worksId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    private val forceDownload: Boolean by lazy {
        arguments?.getBoolean(KEY_FORCE_DOWNLOAD) ?: false
    }

    /**
     * Picks the mode from the current view state, not from the argument. Mode 2 is used when the
     * priced part is checked: an unowned work with price 10 and promotion 8 calls
     * updatePrice(pricing, 2, 10, 8), while an owned one passes zeros. Otherwise mode 0 is used if
     * WorksData already holds the work and no forced download was asked for, and mode 1 in all
     * other cases. It does nothing while data is null.
     */
    internal val onCheckedCallback = fun(checked: Boolean) {
        data?.also { pricing ->
            when {
                original_purchase_pricing.isChecked -> {
                    when {
                        works?.hasOwned == true -> purchase_bottom_info.updatePrice(pricing, 2, 0, 0)
                        else -> purchase_bottom_info.updatePrice(pricing, 2, pricing.price, pricing.promotion_price)
                    }
                }

                WorksData.get(worksId).isReady && !forceDownload -> purchase_bottom_info.updatePrice(pricing, 0, 0, 0)
                else -> purchase_bottom_info.updatePrice(pricing, 1, 0, 0)
            }
        }
        return
    }

    /**
     * Inflates without a parent and binds the lateinit views. Any use of them before this runs
     * throws UninitializedPropertyAccessException.
     */
    override fun onCreateDialogContentView(): View? =
            LayoutInflater.from(context).inflate(R.layout.frag_bottom_purchase, null).also {
                bottom_panel = it.findViewById(R.id.bottom_panel)
                original_purchase_free = it.findViewById(R.id.original_purchase_free)
                original_purchase_pricing = it.findViewById(R.id.original_purchase_pricing)
                purchase_bottom_info = it.findViewById<PurchaseBottomInfoView>(R.id.purchase_bottom_info)
            }

    init {
        // Installed at construction, so the login interceptor is in place before the dialog shows.
        setInterceptor(ForcedLoginInterceptor())
    }

    override fun onViewCreated() {
        if (nightMode) {
            // Runs before initView and loadData, so the views are themed before any data fills
            // them.
            initTheme()
        }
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
        // If the fragment has no activity, no loading dialog is shown.
        activity?.runOnUiThread {
            showLoadingDialog()
        }

        // If the task throws, the handler hides the loading dialog and shows the no-network toast.
        doAsync({ _ ->
            dismissLoadingDialog()
            ToastUtils.showToast(R.string.toast_general_error_no_network)
        }, PurchaseBottomFragmentLoadDataClosure3(this))
    }

    internal fun fillViewData() {
        // Does nothing when data is still null.
        data?.let { data ->
            purchase_bottom_info.updatePrice(data, 0, 0, 0)

            original_purchase_free.findViewById<TextView>(R.id.title).text = str(R.string.purchase_list_free_part)
            original_purchase_free.findViewById<CheckBox>(R.id.check_icon).isChecked = true
            original_purchase_free.findViewById<CheckBox>(R.id.check_icon).setOnClickListener {  }
            original_purchase_free.findViewById<TextView>(R.id.hint).text = Res.getString(R.string.purchase_list_part_percentage, data.sample_percentage)

            original_purchase_pricing.findViewById<TextView>(R.id.title).text = str(R.string.purchase_list_pricing_part)
            when {
                // Matches only a non-null, unowned work. A null works gets the "purchased" text.
                works?.hasOwned == false -> original_purchase_pricing.findViewById<TextView>(R.id.hint).text =
                        RichText().append('\u200b')
                                .appendIcon(R.drawable.v_chinese_yuan)
                                .append(data.unit_price)
                                .append(' ')
                                .appendIf(!TextUtils.isEmpty(DateUtils.formatDate(data.price_time)),
                                        "(作者于 ${DateUtils.formatDate(data.price_time)} 定价)")
                else -> original_purchase_pricing.findViewById<TextView>(R.id.hint).text =
                        RichText().append(R.string.purchased)
            }

            original_purchase_free.setUnCheckable(false)

            // A forced download keeps the free part from showing as downloaded, even when the
            // sample is already on disk.
            if (data.isPartialDownloaded && !forceDownload) {
                original_purchase_free.setDownloaded()
            }

            when {
                data.isDownloaded -> {
                    original_purchase_pricing.setUnCheckable(false)
                    original_purchase_free.setDownloaded()
                    original_purchase_pricing.setDownloaded()
                }

                // An active promotion on a work not known to be owned leaves the priced part
                // unchecked. A null works counts as not owned here.
                data.promotion_price != 0 && works?.hasOwned != true -> original_purchase_pricing.isChecked = false
                else ->
                    // 正常、价格的情况
                    original_purchase_pricing.apply {
                        isChecked = true
                        // A zero price also calls setUnCheckable(false) on the checked priced
                        // part.
                        if (data.price == 0) {
                            setUnCheckable(false)
                        }
                    }
            }

            original_purchase_pricing.setOnChecked { onCheckedCallback(it) }
            // Called once after the listener is registered, so the price panel matches the initial
            // checkbox state.
            onCheckedCallback(true)
        }
    }

    fun onEventMainThread(event: PurchasedEvent) {
        // Unlike the other handlers, this one shows no loading dialog and passes no error handler.
        doAsync(task = PurchaseBottomFragmentOnEventMainThreadClosure(this))
    }

    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        showLoadingDialog()

        // If the task throws, the error handler only hides the loading dialog.
        doAsync({ _ ->
            dismissLoadingDialog()
        }, PurchaseBottomFragmentOnEventMainThreadClosure3(this))
    }

    companion object {
        /**
         * Argument keys read by the lazy properties above.
         */
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_READER_THEME = "key_reader_theme"
        const val KEY_FORCE_DOWNLOAD = "key_force_download"
    }
}
