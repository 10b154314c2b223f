package com.talderex.book.reader.view.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.content.SelectionManager
import com.talderex.book.reader.event.DismissTextSelectionEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.event.SelectedTextOperationFinishedEvent
import com.talderex.book.reader.view.page.turnpage.AnimParentView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The reader's page area (act_reader's pager): it holds the pages and is drawn again when the
 * reader's colours change; it drops the text selection (and its menu) once an operation on it is done.
 */
class TouchPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AnimParentView {

    /** A popup of a page shows in the layer over the pages. */
    override val isPopLayerShowing: Boolean
        get() = findViewById<ReaderPopupLayerView>(R.id.reader_popup_layer_view)?.isPopupShowing == true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBusUtils.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        invalidate()
        for (i in 0 until childCount) getChildAt(i).invalidate()
    }

    /** An operation of the selection's menu is done: the menu closes and the selection is dropped. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectedTextOperationFinishedEvent) {
        findViewById<ReaderPopupLayerView>(R.id.reader_popup_layer_view)?.dismiss()
        SelectionManager.clear()
    }

    /** The selection is dropped; its menu stays (adding an underline keeps the style buttons at hand). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DismissTextSelectionEvent) = SelectionManager.clear()

    companion object {
        /** Pages turn sideways (horizontal or paper), not scrolled vertically. */
        @JvmStatic
        val isReaderModeHorizon: Boolean
            get() = ReaderActivity.settingOrientation == RecyclerView.HORIZONTAL

        @JvmName("readerModeHorizon")
        fun isReaderModeHorizon(): Boolean = isReaderModeHorizon
    }
}
