/*
 * Shows a summit-streak panel for a work. setData checks off the UI thread whether there is streak
 * data that differs from what is already shown, and only then rebuilds its single child on the UI
 * thread. shouldDisplay both decides and caches, so it must run before the UI block reads
 * summitStreakInfo.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.entity.SummitStreak
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.repo.WorksV2Repo

class SummitStreakInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Last streak data accepted by shouldDisplay. Comparing against it stops repeated setData
     * calls with equal data from rebuilding the child.
     */
    private var summitStreakInfo: SummitStreak? = null

    init {
        clipChildren = false
        applyElevation(4.dpF)
        applyShadow(4.dp)
    }

    fun setData(column: WorksV2?, summitStreak: SummitStreak?, chapterId: Int = 0) {
        doAsync {
            column ?: return@doAsync
            if (!shouldDisplay(column, summitStreak)) {
                return@doAsync
            }
            uiThread {
                this@SummitStreakInfoView.visible()
                // Clearing first keeps exactly one SummitStreakInfoViewS1 inside this frame,
                // however many times new data arrives.
                this@SummitStreakInfoView.removeAllViews()
                val summitStreakInfoView = SummitStreakInfoViewS1(context)
                this@SummitStreakInfoView.addView(summitStreakInfoView)

                // Reads the value cached by shouldDisplay, which is the passed summitStreak or,
                // when that is null, the repository lookup by column.id.
                summitStreakInfoView.setSummitStreakInfo(summitStreakInfo ?: return@uiThread, column.id, chapterId)
            }
        }
    }

    fun shouldDisplay(column: WorksV2, mSummitStreak: SummitStreak?): Boolean {
        if (column.summitStreak == null) {
            return false
        }
        val summitStreakInfo = mSummitStreak ?: WorksV2Repo.getSummitStreakInfo(column.id)
        // A null lookup while the cache is still null counts as equal, so nothing is shown until
        // non-null data arrives.
        if (this.summitStreakInfo == summitStreakInfo) {
            return false
        }
        this.summitStreakInfo = summitStreakInfo
        return true
    }
}
