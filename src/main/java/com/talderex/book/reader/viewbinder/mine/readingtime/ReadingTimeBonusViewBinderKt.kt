/*
 * Fills a plain LinearLayout with one module's rows without a RecyclerView. It inflates a
 * data-bound row for each entry and puts a divider between neighbouring rows. JvmName fixes the
 * generated class name that Java callers see.
 */
@file:JvmName("ReadingTimeBonusViewBinderKt")

package com.talderex.book.reader.viewbinder.mine.readingtime

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.ViewReadingTimeBonusItemBinding

fun bindReadingTimeBonusList(parent: LinearLayout, data: ReadingTimeBonusListEntity) {
    // A null list returns before the parent is cleared, so the parent keeps whatever it showed. An
    // empty list clears the parent and adds nothing.
    if (data.listData == null) {
        return
    } else {
        parent.removeAllViews()
    }
    data.listData?.forEachIndexed { index, it ->
        val inflaterItem = app.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        ViewReadingTimeBonusItemBinding.inflate(inflaterItem, parent ,true).apply {
            item = it
        }
        // Dividers go only between rows: three entries give row, divider, row, divider, row, which
        // is five children.
        if (index != data.listData?.lastIndex) {
            app.getSystemService(Activity.LAYOUT_INFLATER_SERVICE).run {
                this as LayoutInflater
                val dividerView = this.inflate(R.layout.view_reading_time_bonus_divider, parent, false)
                parent.addView(dividerView)
            }
        }
    }
}
