/*
 * Builds a row with one SummitTagsItemView per streak entity and tracks which index is checked.
 * setData rebuilds every child and scrolls the checked one into view. A click maps the clicked tab
 * back to its index, fires onCheck only when the index changes, then refreshes every child's
 * checked state. Set checkedIndex before setData to preselect a tag.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import com.talderex.book.reader.databinding.ViewSummitStreakTagsBinding
import com.talderex.book.reader.entity.SummitStreakWidgetCardEntity.SummitStreakEntity
import com.talderex.book.reader.entity.SummitStreakWidgetCardEntity.SummitStreakTab
import com.talderex.book.reader.extension.inflator

class SummitTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    val binding =
        ViewSummitStreakTagsBinding.inflate(this.inflator, this, true)
    /**
     * Not checked against the list size; an out-of-range value leaves every tag unchecked and
     * skips the scroll.
     */
    var checkedIndex = 0
    private var data: List<SummitStreakEntity> = listOf()
    var onCheck: (SummitStreakEntity) -> Unit = {}
    fun setData(data: List<SummitStreakEntity>) {
        this.data = data
        // Clears old children so repeated setData calls don't stack duplicates.
        binding.tagsContainer.removeAllViews()

        data.forEachIndexed { index, item ->
            val tag = SummitTagsItemView(context)
            tag.onClickItem = {
                onItemClick(it)
            }
            // Set before setData: item is still null, so the setter only stores the flag and the
            // single bind uses the right style.
            tag.cheched = index == checkedIndex
            tag.setData(item.data.summit)
            binding.tagsContainer.addView(tag)
        }
        binding.tagsContainer.children.firstOrNull {
            it is SummitTagsItemView && it.cheched
        }?.let {
            // Posted so that left and right hold laid-out values. The scroll happens only when the
            // checked tag's right edge lies past the root's right edge.
            it.post {
                val left = it.left
                if (it.right > binding.root.right) {
                    binding.root.scrollTo(left, 0)
                }
            }
        }
    }

    fun onItemClick(item: SummitStreakTab) {
        // Matches tabs by equality, so duplicates resolve to the first; an unknown tab gives -1.
        val clickIndex = data.map { it.data.summit }.indexOf(item)
        if (clickIndex != checkedIndex) {
            // With -1, getOrNull yields null, so no callback fires, but checkedIndex still becomes
            // -1 and every tag is unchecked.
            data.getOrNull(clickIndex)?.let {
                onCheck.invoke(it)
            }
        }
        checkedIndex = clickIndex
        // Child order matches data order because setData adds one child per entity in sequence.
        binding.tagsContainer.children.forEachIndexed { index, view ->
            if (view is SummitTagsItemView) {
                view.cheched = index == checkedIndex
            }
        }
    }
}
