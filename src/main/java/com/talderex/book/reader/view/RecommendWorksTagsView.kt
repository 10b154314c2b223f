/*
 * Lets the user attach up to five named tags to a work, shown as removable chips in a scrollable
 * container. Setting worksId wires the edit button to open a picker fragment, and each tag the
 * picker delivers goes through addTags. addTags checks the chip count, the name length and
 * duplicate names before it adds both a chip and an entry in tags. Deleting a chip or calling
 * cleanTags removes from both, so the two stay in step.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewRecommendWorksSelectTagsBinding
import com.talderex.book.reader.databinding.ViewRecommendWorksTagBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.WorksRecommendTagsFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils

class RecommendWorksTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {
    /**
     * The edit button does nothing until this is set. Each assignment replaces the click listener,
     * and the listener captures the new value for the picker.
     */
    var worksId: Int = 0
        set(value) {
            field = value
            val editBtn = binding.editBtn
            editBtn.setOnClickListener {
                WorksRecommendTagsFragment().apply {
                    worksId = value
                    onSelectTag = {
                        addTags(it)
                    }
                    show(this@RecommendWorksTagsView)
                }
            }
        }

    private val binding: ViewRecommendWorksSelectTagsBinding
    /**
     * Mirrors the chips on screen. Entries are added and removed only together with their chip
     * views.
     */
    val tags = mutableListOf<Tag>()

    init {
        binding = ViewRecommendWorksSelectTagsBinding.inflate(inflator(), this, true)

        // [添加]
        binding.editBtn.text = RichText()
            .append('\u200b')
            .appendIcon(
                IconFontSpan(R.drawable.v_add)
                    .paddingRight(5.dp)
                    .setDrawOnCenter(true)
            )
            .append("添加")

        // The tip is shown once per user: the flag defaults to true and is cleared as soon as the
        // tip has been shown.
        if (Pref.ofUser().getBoolean(SHOW_TAG_TIPS, true)) {
            IconTipView(context).apply {
                text = "你可以为作品添加标签了"
                bgColor = R.attr.white_ffffff
                arrowOffset = 0.1f
                show(binding.title)
            }
            Pref.ofUser().set(SHOW_TAG_TIPS, false)
        }
    }

    /**
     * This clears the chips on screen and the tags list, so names removed here can be added again.
     */
    fun cleanTags() {
        binding.tagsContainer.removeAllViews()
        tags.clear()
    }

    /**
     * The scroll area is made visible before the checks, so it shows even when the tag is refused.
     */
    fun addTags(tag: Tag) {
        binding.scrollView.visible()

        // The limit counts chip views, not tags. With five chips present, a sixth tag is refused
        // with a toast.
        if (binding.tagsContainer.childCount >= 5) {
            ToastUtils.showToast("最多可添加 5 个标签")
            return
        }

        // Names of more than 7 characters are refused, so at most 7 fit. A null name counts as
        // length 0.
        if ((tag.name?.length ?: 0) > 7) {
            ToastUtils.showToast("标签长度不超过 7 个字")
            return
        }

        // A tag whose name equals an existing one is silently ignored, and two null names count as
        // equal.
        tags.firstOrNull { it.name == tag.name }?.let {
            return
        }
        tags.add(tag)

        val tagBinding = ViewRecommendWorksTagBinding.inflate(
            inflator(), binding.tagsContainer, false
        )
        tagBinding.title.text = tag.name
        // The chip's root view stores the tag id in its view tag.
        tagBinding.root.tag = tag.id

        tagBinding.delete.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)

        // Removes this chip and its entry in the list, and hides the scroll area once no tags
        // remain.
        tagBinding.delete.setOnClickListener {
            binding.tagsContainer.removeView(tagBinding.root)
            tags.remove(tag)

            binding.scrollView.showIf(tags.isNotEmpty())
        }
        binding.tagsContainer.addView(tagBinding.root)
    }

    companion object {
        /**
         * User preference key for the one-time tip flag.
         */
        const val SHOW_TAG_TIPS = "reader_tags_tip"
    }
}
