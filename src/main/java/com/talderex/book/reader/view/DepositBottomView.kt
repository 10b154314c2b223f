/*
 * Shows a deposit amount and reports it to a listener when the deposit button is tapped. The
 * amount starts at 100. updateDepositAmount changes it and refreshes the label, while
 * defaultAmount changes only the stored value. A DepositAmountSelectedEvent delivered on the main
 * thread also goes through updateDepositAmount. A debounced tap runs onDepositClicked, which
 * passes the current amount to the listener.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewDepositBottomBinding
import com.talderex.book.reader.event.DepositAmountSelectedEvent
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class DepositBottomView : FrameLayout, ReaderPanel {
    interface Listener {
        fun onConfirmDeposit(amount: Int)
    }

    private var mListener: Listener? = null
    private var mAmount = 100
    /**
     * Initialized before the constructor body runs, so the click wiring in that body can already
     * use it.
     */
    private val binding = ViewDepositBottomBinding.inflate(inflator(), this, true)
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding.btnDeposit.onDebounceClick { onDepositClicked() }

        eventAwareHere()
    }

    fun updateDepositAmount(depositAmount: Int) {
        mAmount = depositAmount
        binding.amountToDeposit.text = Utils.formatPriceWithSymbol(mAmount)
    }

    fun listener(listener: Listener) {
        this.mListener = listener
    }

    fun defaultAmount(amount: Int) {
        this.mAmount = amount
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DepositAmountSelectedEvent) {
        updateDepositAmount(event.depositAmount)
    }

    /**
     * Does nothing when no listener is set; an exception from the listener is logged and shown as
     * a load-failed toast instead of propagating.
     */
    fun onDepositClicked() {
        mListener?.run {
            try {
                onConfirmDeposit(mAmount)
            } catch (e: Exception) {
                Logger.e(e)
                ToastUtils.showToast(e, R.string.general_load_failed)
            }
        }
    }
}
