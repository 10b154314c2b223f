package com.talderex.book.reader.view.notification

import android.os.CountDownTimer
import com.talderex.book.reader.extension.showIf

// Hides the status text when the timer runs out.
class ConversationViewCountDownClosure internal constructor(
        private val view: ConversationView
) : CountDownTimer(5000L, 500L) {
    override fun onFinish() {
        view.sending?.showIf(false)
    }

    override fun onTick(millisUntilFinished: Long) {}
}
