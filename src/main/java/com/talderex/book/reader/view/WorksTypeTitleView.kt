/*
 * Shows a title and subtitle taken from a BaseMixedKindItem's name and subname, refreshed whenever
 * a non-null item is assigned.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.ViewWorksTypeTitleBinding
import com.talderex.book.reader.entity.BaseMixedKindItem
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params

class WorksTypeTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWorksTypeTitleBinding = ViewWorksTypeTitleBinding.inflate(inflator(), this, true)

    var item: BaseMixedKindItem? = null
        set(value) {
            // Null assignments are ignored, so once an item is set, the view keeps showing it.
            if (value == null) return
            field = value
            initView()
        }

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        // Runs while item is still null, so both texts start out set to null.
        initView()
    }

    private fun initView() {
        binding.title.text = item?.name
        binding.subTitle.text = item?.subname
    }
}
