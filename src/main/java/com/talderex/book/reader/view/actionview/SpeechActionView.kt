/*
 * Draws a tinted listen icon in the reader. A tap runs the call lambda and tracks a "speech" click
 * with booksId. The owner sets call and booksId after construction; they default to a no-op and 0.
 * The icon is re-tinted on each ReaderColorThemeChangedEvent.
 */
package com.talderex.book.reader.view.actionview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.util.Res
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 朗读按钮
 */
class SpeechActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        eventAwareHere(this)
        updateView()
        adjustViewBounds = true
        setOnClickListener {
            // call is read at click time, so assigning a new lambda later changes what a tap does.
            call()
            ReaderEventTracker.trackClick("speech", booksId)
        }
    }

    var booksId = 0
    var call: () -> Unit = {}

    fun updateView() {
        setImageDrawable(
            Res.getDrawableWithTintInReader(
                Res.getDrawable(
                    R.drawable.ic_v_listen_on
                ), R.array.theme_gray_black_333333
            )
        )
    }

    /**
     * Stores the callback before firing the click listener, which runs call and then the tracking.
     */
    fun performClick(callback: (Boolean) -> Unit) {
        this.callback = callback
        performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        setImageDrawable(
            Res.getDrawableWithTintInReader(
                Res.getDrawable(
                    R.drawable.ic_v_listen_on
                ), R.array.theme_gray_black_333333
            )
        )
    }

    /**
     * 由 performClick(callback) 设置
     */
    var callback: (Boolean) -> Unit = {}

}
