package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Pref
import com.talderex.frodo.baseproject.account.AliyunPhoneNumberAuthHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The walk through a new user sees once; closing it records that it was shown, and the splash
 * shows its ad only to users who have seen it.
 */
class WalkThroughFragment : BaseFragment(R.layout.frag_walk_through) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            setShown()
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ready(data: TxLoginReady) {
        EventBusUtils.removeEvent(data)
        activity?.let { AliyunPhoneNumberAuthHelper.accelerateLoginPage(it) { } }
    }

    companion object {
        private const val KEY_SHOWN = "walk_through_shown"

        /** Whether the walk through was shown; the debug switch shows it again on every start. */
        @JvmStatic
        fun hasShown(): Boolean =
            Pref.ofApp().getBoolean(KEY_SHOWN, false) && !DebugSwitch.on("app_debug_show_walk_though")

        @JvmStatic
        fun setShown() {
            Pref.ofApp().set(KEY_SHOWN, true)
        }
    }
}
