/*
 * Lays out hot search words as tappable items in a flex box limited to three lines. Assigning
 * itemList posts a rebuild that clears the children and inflates one item per word. Each item gets
 * a tag and a background tint from its hot level, and a tap passes its text to onItemClick.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.SimpleColorFilter
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.widget.HotTag

class HotWordsFlexBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LimitedFlexBoxView(context, attrs, defStyle) {

    companion object {
        const val MAX_LINES = 3
        const val HIGH_LIGHT_ITEM_COUNT = 3
    }

    init {
        lineLimit = MAX_LINES
    }

    var itemList: List<HotWord>? = null
        set(value) {
            field = value
            if (!value.isNullOrEmpty()) {
                // A null or empty list leaves the current items in place; otherwise the rebuild
                // runs later from the view's message queue.
                post { initItems() }
            }

        }

    var onItemClick: (String) -> Unit = {

    }

    private fun initItems() {
        removeAllViews()
        // A word with null text is shown as an empty string.
        itemList?.map { createItem(it.text ?: "", it.hot_level) }?.toList()?.also {
            addItems(it)
        }
    }


    private fun createItem(word: CharSequence, hotLevel: Int): View {
        val v = View.inflate(context, R.layout.view_search_hot_words_item, null) as ViewGroup
        val textView = v.findViewById<TextView>(R.id.string_item)
        v.findViewById<HotTag>(R.id.tag).setHotLevel(hotLevel)
        textView.text = word
        textView.background?.apply {
            setColorFilter(
                    when (hotLevel) {
                        1 -> SimpleColorFilter(getThemedColor(R.attr.yellow_10))
                        2 -> SimpleColorFilter(getColor(R.color.red_10))
                        else -> SimpleColorFilter(getThemedColor(R.attr.white_ffffff))
                    })
        }
        textView.setOnClickListener {
            onItemClick.invoke(word.toString())
        }
        return v
    }


}
