/*
 * Shows one item view per slot of a TwoKind, padding with empty slots until the kind's target
 * count is reached. Assigning kinds builds the padded list and passes it to setItems, which
 * rebuilds every child of the inflated binding root. After each layout, a posted pass makes all
 * item heights equal.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.talderex.book.reader.databinding.ViewWorksTwoKindItemBinding
import com.talderex.book.reader.entity.Kind
import com.talderex.book.reader.entity.TwoKind
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params

class WorkTypeItemsView : LinearLayout {

    var kinds: TwoKind? = null
        set(value) {
            // Null is ignored, so the current kinds and views stay unchanged.
            if (value == null)
                return
            field = value

            val itemKinds: MutableList<Kind?> = mutableListOf()
            val oldItems = value.kinds
            oldItems?.let { itemKinds.addAll(oldItems) }

            val oldItemSize = oldItems?.size ?: 0
            // Pads with nulls up to targetCount. For example, 2 kinds with targetCount 4 give two
            // kinds and then two empty slots. More kinds than targetCount are all kept, with no
            // trimming.
            for (i in oldItemSize until value.targetCount)
                itemKinds.add(null)

            setItems(itemKinds)
        }

    private var items: List<Kind?>? = null

    private val binding = ViewWorksTwoKindItemBinding.inflate(inflator, this, true)

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }

        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
    }

    private fun setItems(newItems: List<Kind?>?) {
        if (newItems == null)
            return

        // Clearing first makes each new assignment replace the old views rather than add to them.
        binding.root.removeAllViews()

        for (item in newItems) {
            WorkTypeItemView(context)
                    .apply {
                        entity = item
                    }
                    .let {
                        binding.root.addView(it)
                    }
        }

        items = newItems
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Give every item the height of the tallest one
        post {
            var maxHeight = 0
            binding.root.children
                .forEach { child ->
                    if (maxHeight < child.height) {
                        maxHeight = child.height
                    }
                }
            binding.root.children
                .forEach { child ->
                     (child as? WorkTypeItemView)?.setMaxSize(maxHeight)
                }
        }
    }
}
