/*
 * Shows a toast when one works' download turns to downloading or ready. It registers itself with
 * EventBusUtils when constructed. Events for worksId lead to checkDownloadStatus, which shows a
 * toast only when WorksData's status differs from lastStatus.
 */
package com.talderex.book.reader.delegate

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PackageDownloadFinishedEvent
import com.talderex.book.reader.extension.showToast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 下载状态改变时显示提示

 */
class DownloadStatusToastDelegate(val view: View) {

    /**
     * Set this before events arrive; it selects which events are handled.
     */
    var worksId: Int = 0

    /**
     * Starts as EMPTY, so a first READY event shows a toast; a second DOWNLOADING event after
     * DOWNLOADING shows none.
     */
    var lastStatus = WorksData.Status.EMPTY

    var onReadyCallback = {}

    init {
        EventBusUtils.register(this)
    }

    private fun checkDownloadStatus() {
        // The status is read again inside the lock, and lastStatus takes every new status, so
        // READY→EMPTY→READY shows the success toast twice.
        if (WorksData[worksId].status != lastStatus) {
            synchronized(this) {
                val worksData = WorksData[worksId]
                when (worksData.status) {
                    WorksData.Status.READY -> {

                        view.showToast(R.string.works_purchase_status_download_success)
                        // Runs after the success toast, once for each change into READY.
                        onReadyCallback()
                    }
                    WorksData.Status.DOWNLOADING -> {
                        view.showToast(R.string.works_purchase_status_downloading)
                    }
                    else -> {}
                }
                lastStatus = worksData.status
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // Both event types are handled the same way.
        if (event is DownloadStatusChangedEvent) {
            if (!event.isValidFor(worksId)) {
                return
            }
            checkDownloadStatus()

        } else if (event is PackageDownloadFinishedEvent) {
            if (!event.isValidFor(worksId)) {
                return
            }
            checkDownloadStatus()
        }
    }

}
