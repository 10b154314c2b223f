/*
 * Clickable text span that opens the profile screen for a work. It uses the given WorksV1 object
 * when there is one, otherwise the works id read from the summary view at click time.
 */
package com.talderex.book.reader.view

import android.view.View
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.span.TouchableSpan

class WorksTitleSpan(private val work: WorksV1?, private val summaryView: ReviewSummaryView) : TouchableSpan() {
    override fun onClick(widget: View) {
        if (work != null) {
            ProfileActivity().from(summaryView).open(work as BaseWorks)
        } else {
            ProfileActivity().from(summaryView).open(summaryView.mWorksId)
        }
    }
}
