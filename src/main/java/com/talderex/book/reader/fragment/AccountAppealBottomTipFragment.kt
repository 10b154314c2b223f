/*
 * Shows a transparent bottom-sheet tip about an account appeal that closes on a cancel tap or when
 * an AppealDoneEvent arrives.
 */
package com.talderex.book.reader.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.FragBottomAccountAppealTipBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAppealBottomTipFragment : BaseBottomSheetDialogFragment() {
    lateinit var binding: FragBottomAccountAppealTipBinding

    init {
        setTransparent(true)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialogContentView(): View? {
        // Inflated without a parent. The binding must be assigned here, before initView reads its
        // buttons.
        binding = FragBottomAccountAppealTipBinding.inflate(LayoutInflater.from(context), null, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.btnCancel.setOnClickListener {
            hide()
        }
    }

    /**
     * EventBus delivers this on the main thread, so hide() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppealDoneEvent) {
        hide()
    }
}
