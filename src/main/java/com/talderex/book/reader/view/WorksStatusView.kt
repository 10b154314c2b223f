/*
 * Shows a works' download state as centred text, worked out each time by refresh() from
 * WorksData.get(worksId) and the two display flags. Setting the id or either flag, attaching to a
 * window, and any progress or status event for the same works all call refresh(), so the text
 * always reflects the latest stored state. The view registers with the default EventBus while
 * attached and unregisters on detach, so a detached view gets no events and catches up when it is
 * attached again.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.event.PackageDownloadProgressChangedEvent
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The download state of a works, in words: its progress while it downloads and, with
 * [setShowStatusText], the waiting, paused and failed states; a works not downloaded counts as
 * failed with [treatEmptyAsFailed]. It follows the download events of its works.
 */
class WorksStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Any id of zero or below means no works, and refresh() then clears the text.
     */
    private var worksId = -1
    private var showStatusText = true
    private var emptyAsFailed = false

    /** Size of the progress text in pixels. */
    var progressTextSize: Float
        get() = textSize
        /**
         * Renamed on the JVM because the property's setter would otherwise have the same signature
         * as setProgressTextSize(Float) below.
         */
        @JvmName("setProgressTextSizeProperty") set(value) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    init {
        gravity = Gravity.CENTER
    }

    fun worksId(worksId: Int) {
        this.worksId = worksId
        refresh()
    }

    fun setShowStatusText(show: Boolean) {
        showStatusText = show
        refresh()
    }

    fun treatEmptyAsFailed(treat: Boolean) {
        emptyAsFailed = treat
        refresh()
    }

    /** Outlines the text so it reads over a cover. */
    fun showProgressTextStroke(show: Boolean) {
        // A radius of 2 with no offset draws a black halo around the glyphs; a radius of 0 removes
        // the shadow layer.
        if (show) setShadowLayer(2f, 0f, 0f, Color.BLACK) else setShadowLayer(0f, 0f, 0f, 0)
    }

    fun setProgressTextSize(size: Float) {
        progressTextSize = size
    }

    fun setShowingInDarkBackground(dark: Boolean) {
        setTextColor(if (dark) Color.WHITE else Res.getColor(R.color.gray))
    }

    private fun refresh() {
        if (worksId <= 0) {
            text = null
            return
        }
        val data = WorksData.get(worksId)
        // Download progress is shown whatever showStatusText says; for example, DOWNLOADING with
        // displayDownloadProgress 42 shows "42%". EMPTY shows the failed text only when both
        // emptyAsFailed and showStatusText are true, and any other status clears the text.
        text = when (data.status) {
            WorksData.Status.DOWNLOADING -> StringUtils.format("%d%%", data.displayDownloadProgress)
            WorksData.Status.PENDING -> if (showStatusText) Res.getString(R.string.works_download_status_pending) else null
            WorksData.Status.PAUSED -> if (showStatusText) Res.getString(R.string.works_download_status_paused) else null
            WorksData.Status.FAILED -> if (showStatusText) Res.getString(R.string.works_download_status_failed) else null
            WorksData.Status.EMPTY -> if (emptyAsFailed && showStatusText) Res.getString(R.string.works_download_status_failed) else null
            else -> null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws if a subscriber registers twice, so a second attach without a detach in
        // between must skip registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Events sent while the view was detached were missed, so the text is rebuilt from the
        // stored state.
        refresh()
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PackageDownloadProgressChangedEvent) {
        // Events for other works are ignored; MAIN mode delivers them on the UI thread, where
        // refresh() can set the text.
        if (event.worksId == worksId) refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadStatusChangedEvent) {
        if (event.worksId == worksId) refresh()
    }
}
