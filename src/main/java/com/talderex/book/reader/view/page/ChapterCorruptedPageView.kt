/*
 * Shows a centred download button in place of a chapter page that can't be read. setPackage stores
 * the works and package ids, which stay 0 until it is called; a tap schedules a download of the
 * package URI built from those ids.
 */
package com.talderex.book.reader.view.page

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ReaderUri

/**
 * The page of a chapter that is not on this device or can not be read: a button downloads it
 * again.
 */
class ChapterCorruptedPageView(context: Context) : AbsPageView(context) {
    private var worksId = 0
    private var packageId = 0

    private val button = Button(context).apply {
        setText(R.string.download)
        setOnClickListener {
            // Disabling the button and showing the waiting text stops a second tap from scheduling
            // the same download. Nothing here enables the button again.
            isEnabled = false
            setText(R.string.download_waiting)
            WorksDownloadManager.scheduleDownload(ReaderUri.pack(worksId, packageId))
        }
    }

    init {
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(button)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setPackage(worksId: Int, packageId: Int) {
        this.worksId = worksId
        this.packageId = packageId
    }

    override fun isDraggable(): Boolean = true
}
