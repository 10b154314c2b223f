/*
 * Horizontal row of sort headers. The init block builds one SortTextView for each entry in sorts,
 * wraps it in a FrameLayout for its gravity, and gives it a weighted column. Tapping a header
 * reports its new state through onCheckNewState to onFilterChanged. That method resets every other
 * header to the default state, so only the last tapped header keeps a direction.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StringDef
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

class SortFilterContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : androidx.appcompat.widget.LinearLayoutCompat(
    context, attrs, defStyle) {

    /**
     * Marks String parameters that must hold one of the two constants. With source retention, only
     * tooling checks this; it is not kept at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(Sorting.Descending, Sorting.Ascending)
    annotation class Sorting {
        companion object {
            const val Descending = "desc"
            const val Ascending = "asc"
        }
    }

    init {
        // The columns are given width 0 and weights 4, 2, 2 and 2, which sum to 10. So the chapter
        // column gets 4/10 of the row's width and each other column gets 2/10.
        sorts.forEachIndexed { index, sort ->
            val container = FrameLayout(context)
            val item = createItem(sort.tag, sort.desc)
            item.horizontalPadding = 5.dp
            item.content = sort.desc
            if (index == 0) {
                //设置总章节第一个状态为升序
                item.state = SortTextView.State.Ascending
            }
            // The FrameLayout wrapper lets each item keep its wrap-content size while being
            // aligned left or right inside its weighted column.
            container.addView(item, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = sort.gravity
            })
            addView(container, LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = sort.layoutWeight
            })
        }
    }

    fun createItem(tag: String, desc: String): SortTextView {
        val view = SortTextView(context)
        // onFilterChanged compares this tag to tell the tapped item from the others.
        view.tag = tag
        view.text = desc
        view.textColor = view.getThemedColor(R.attr.gray_black50_777777)
        view.textSize = 12f
        view.verticalPadding = 5.dp
        // state 2 means descending, any other state ascending
        view.onCheckNewState = {
            onFilterChanged(tag, if (it == 2) Sorting.Descending else Sorting.Ascending)
        }
        return view
    }

    private fun onFilterChanged(tag: String, @Sorting sort: String) {
        // Each child is cast to ViewGroup and its first child is taken as the item, matching the
        // structure built in init. Any other kind of child would make the cast throw.
        children.forEach {
            val child = (it as ViewGroup)
            val childView = child.getChildAt(0)
            if (childView is SortTextView) {
                // Comparing tags works because every tag in sorts is distinct.
                if (childView.tag != tag) {
                    // reset the other items to the idle state
                    childView.state = SortTextView.State.Default
                }
            }

        }
    }

    /**
     * tag identifies the column in callbacks, desc is the shown text, and layoutWeight and gravity
     * place the column in the row.
     */
    private data class Sort(val tag: String, val desc: String, val layoutWeight: Float, val gravity: Int)

    companion object {
        private val sorts = listOf(Sort("chapter", "章节", 4F, Gravity.LEFT), Sort("purchased_people", "购买人数", 2F, Gravity.RIGHT), Sort("sales_amount", "销售额", 2F, Gravity.RIGHT), Sort("flowers", "读者送花", 2F, Gravity.RIGHT))
    }
}
