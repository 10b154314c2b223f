package com.talderex.book.reader.view.store.card.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.store.item.StoreWorksItemView
import com.talderex.book.reader.view.store.item.StoreWorksItemView_

/**
 * The store's new works: the first [COLUMNS] works side by side, in equal columns.
 */
class NewWorksWidgetContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val margin = Utils.dp2pixel(15f)

    init {
        orientation = HORIZONTAL
    }

    var worksList: List<WorksV1> = emptyList()
        set(value) {
            field = value
            val shown = value.take(COLUMNS)
            shown.forEachIndexed { idx, works ->
                itemView(idx).apply {
                    visibility = VISIBLE
                    // The outer items keep the full margin outside; inner gaps share it.
                    setCoverMargin(if (idx == 0) margin else margin / 3, if (idx == COLUMNS - 1) margin else margin / 3)
                    setWorks(works)
                }
            }
            for (idx in shown.size until childCount) {
                getChildAt(idx).visibility = INVISIBLE
            }
        }

    private fun itemView(idx: Int): StoreWorksItemView {
        while (childCount <= idx) {
            addView(StoreWorksItemView_.build(context), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        return getChildAt(idx) as StoreWorksItemView
    }

    companion object {
        const val COLUMNS = 3
    }
}
