package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewGiftPackDetailBottomBarBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.LoggedInEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The bar at the foot of a gift pack's page: a hint and the action the pack offers (claim it,
 * send it on...). An action that waits for a sign-in runs once the user has signed in.
 */
class GiftPackDetailBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding = ViewGiftPackDetailBottomBarBinding.inflate(LayoutInflater.from(context), this)

    private var action: (() -> Unit)? = null
    private var pendingAfterLogin = false

    /** Shows [text] on the button and [tips] beside it; a tap runs [action]. */
    fun action(text: CharSequence, tips: CharSequence?, action: () -> Unit): GiftPackDetailBottomView {
        this.action = action
        binding.btnAction.text = text
        binding.tips.text = tips
        binding.tips.visibility = if (tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnAction.setOnClickListener { action() }
        return this
    }

    /** The action asked for a sign-in first: it runs again when one comes. */
    fun runActionAfterLogin() {
        pendingAfterLogin = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBusUtils.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInEvent) {
        if (pendingAfterLogin) {
            pendingAfterLogin = false
            action?.invoke()
        }
    }
}
