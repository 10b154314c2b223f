/*
 * Builds a row of filter chips inside a scroll view from a list of Tag entries, tracking the
 * checked chip by id string in currentCheckedTagId and mirroring it into tagsData. Assigning tags
 * rebuilds every chip, prepending a synthetic id -1 chip for some tag types, and a price-ascending
 * sort tag becomes a SortTextView instead of a chip. Taps uncheck all other chips, store the new
 * id and report through onChange; sort view changes report through onCheckPrice. The setters for
 * tags, mTop and mBottom each reapply the layout params.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.forEach
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.databinding.ViewFilterHighlightTagBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf

class HighlightTagsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding = ViewFilterHighlightTagBinding.inflate(inflator(), this, true)

    init {
        params {
            height(MAX_HEIGHT)
            widthMatchParent()
            topMargin(10.dp)
        }
    }

    /**
     * Null is ignored and keeps the old data; a non-null value also rebuilds the chips from its
     * list.
     */
    var tagsData: TagsData? = null
        set(value) {
            if (value == null) {
                return
            }
            field = value
            tags = value.list
        }

    /**
     * Null is ignored; an empty list hides the view but still clears the old chips.
     */
    var tags: List<Tag>? = emptyList()
        set(value) {
            if (value == null) {
                return
            }
            field = value
            showIf(value.isNotEmpty())
            binding.tagsContainer?.removeAllViews()

            val firstTag = value.firstOrNull()

            // Only these four types get the synthetic leading chip, given id -1 so it matches the
            // ALL check in createButton.
            when (firstTag?.type) {
                "kind", "tag", "sub_kind", "price" -> {
                    binding.tagsContainer.addView(
                        createButton(
                            Tag().apply {
                                name = "全部"
                                id = -1
                                type = value.firstOrNull()?.type ?: ""
                            }
                        )
                    )
                }
            }

            for (tag in value) {
                binding.tagsContainer?.addView(createButton(tag))
            }

            // Reapplying the fixed height and top margin here undoes disableDefaultLayoutParams,
            // so that call must follow any tags assignment.
            params {
                height(MAX_HEIGHT)
                widthMatchParent()
                topMargin(10.dp)
            }
        }

    var mTop: Int = 0
        set(value) {
            field = value
            params {
                height(MAX_HEIGHT)
                widthMatchParent()
                bottomMargin(10.dp)
                topMargin(value.dp)
            }
            requestLayout()
        }
    var mBottom: Int = 0
        set(value) {
            field = value
            params {
                height(MAX_HEIGHT)
                widthMatchParent()
                topMargin(10.dp)
                bottomMargin(value.dp)
            }
            requestLayout()
        }

    /**
     * Lets the row wrap its content with no margins, for hosts that lay it out themselves.
     */
    fun disableDefaultLayoutParams() {
        params {
            heightWrapContent()
            topMargin(0)
            bottomMargin(0)
        }
    }

    /**
     * Holds the id string of the checked chip, or ALL before any chip has claimed it.
     */
    var currentCheckedTagId: String = ALL
        set(value) {
            field = value
            tagsData?.currentCheckedTagId = value
        }

    private fun createButton(tag: Tag): View {
        var shouldSelectTag = currentCheckedTagId == tag.id.toString()
        if (currentCheckedTagId == ALL && (tag.id == -1 || tag.id == 0)) {
            shouldSelectTag = true
        }
        // The sort view ignores shouldSelectTag; its initial state comes from tag.extra, falling
        // back to Default.
        if (tag.type == "sort" && tag.data != null && tag.data is FilterItem.Item) {
            if ((tag.data as FilterItem.Item).key == FilterItem.PRICE_ASC.key) {
                return SortTextView(context).also {
                    it.onCheckNewState = { state ->
                        binding.tagsContainer.forEach { view ->
                            if (view is TagsView) {
                                view.isChecked = false
                            }
                        }
                        onCheckPrice?.invoke(state)
                    }
                    it.state = tag.extra as? Int ?: SortTextView.State.Default
                    tag.title?.let { title ->
                        it.content = title
                    }
                }
            }
        }
        val button = TagsView(context).also { tagsView ->
            tagsView.enableShadow = enableShadow
            tagsView.entity = tag
            tagsView.enableCheck = true
            tagsView.isChecked = shouldSelectTag
            // A tap clears all chips and resets sort views to Default before recording the new id.
            tagsView.onTagClick = { t ->
                binding.tagsContainer.forEach { view ->
                    when (view) {
                        is TagsView -> view.isChecked = false
                        is SortTextView -> {
                            view.state = SortTextView.State.Default
                        }
                    }
                }
                this.currentCheckedTagId = t.id.toString()

                onChange?.onChange(tag)
            }
            if (shouldSelectTag) {
                if (currentCheckedTagId == tag.id.toString()) {
                    val it = tagsView
                    // Posted so the chip has been laid out and its bounds are known; the row
                    // scrolls only when the chip's right edge lies beyond the scroll view's right
                    // edge.
                    post {
                        val left = it.left
                        if (it.right > binding.scrollView.right) {
                            binding.scrollView?.scrollTo(left, 0)
                        }
                    }
                }
                currentCheckedTagId = tag.id.toString()
            }
        }

        return button
    }

    var onChange: OnChangeListener? = null
    var onCheckPrice: ((state: Int) -> Unit)? = null

    companion object {
        const val ALL = "all"

        val MAX_HEIGHT = 28.dp
        val MIN_HEIGHT = 28.dp
    }

    var enableShadow = true

    interface OnChangeListener {
        fun onChange(tag: Tag)
    }
}
